/*
 * Handles the buttons of an EasyPermissions rationale dialog. The positive button notifies
 * rationaleCallback and then asks the host for the permissions. A Fragment requests them itself,
 * and an Activity goes through AppCompatPermissionRequester or ActivityPermissionRequester
 * depending on its type. Any other button notifies onRationaleDenied and reports the whole
 * permission list as denied. The host is fixed at construction, and every path reports the click
 * to Sensors analytics, the error path just before it throws.
 */
package app.permission.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import permissionrequest.ActivityPermissionRequester;
import permissionrequest.AppCompatPermissionRequester;

import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.RationaleDialogFragmentCompat;

public final class PermissionRationaleListener implements DialogInterface.OnClickListener {
    public final EasyPermissions.PermissionCallbacks callbacks;
    /**
     * Either a Fragment or an Activity, hence Object; its type is tested with instanceof on each
     * positive click.
     */
    public final Object host;
    public final PermissionRequest request;
    public final RationaleCallback rationaleCallback;

    public PermissionRationaleListener(DialogHost dialogHost, PermissionRequest permissionRequest, EasyPermissions.PermissionCallbacks callbacks, RationaleCallback rationaleCallback) {
        this.host = dialogHost.getActivity();
        this.request = permissionRequest;
        this.callbacks = callbacks;
        this.rationaleCallback = rationaleCallback;
    }

    public PermissionRationaleListener(RationaleDialogFragmentCompat rationaleDialogFragmentCompat, PermissionRequest permissionRequest, EasyPermissions.PermissionCallbacks callbacks, RationaleCallback rationaleCallback) {
        // A parent fragment is preferred over the activity, so the request and its result belong
        // to the enclosing fragment.
        this.host = rationaleDialogFragmentCompat.getParentFragment() != null ? rationaleDialogFragmentCompat.getParentFragment() : rationaleDialogFragmentCompat.getActivity();
        this.request = permissionRequest;
        this.callbacks = callbacks;
        this.rationaleCallback = rationaleCallback;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        int requestCode = this.request.requestCode;
        String[] permissions = this.request.permissions;
        RationaleCallback rationaleCallback = this.rationaleCallback;
        // Negative, neutral or any other button is handled as a denial.
        if (i == DialogInterface.BUTTON_POSITIVE) {
            if (rationaleCallback != null) {
                rationaleCallback.onRationaleAccepted();
            }
            Object host = this.host;
            if (host instanceof Fragment) {
                ((Fragment) host).requestPermissions(permissions, requestCode);
            } else if (host instanceof Activity) {
                // The AppCompatActivity test must come first because every AppCompatActivity is
                // also an Activity.
                Activity activity = (Activity) host;
                (activity instanceof AppCompatActivity ? new AppCompatPermissionRequester((AppCompatActivity) activity) : new ActivityPermissionRequester(activity)).request(requestCode, permissions);
            } else {
                // A null host also lands here, since instanceof is false for null.
                RuntimeException runtimeException = new RuntimeException("Host must be an Activity or Fragment!");
                // Tracked before the throw because the throw skips the tracking call at the end.
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                throw runtimeException;
            }
        } else {
            if (rationaleCallback != null) {
                rationaleCallback.onRationaleDenied();
            }
            EasyPermissions.PermissionCallbacks callbacks = this.callbacks;
            if (callbacks != null) {
                // Arrays.asList wraps the same array as a fixed-size list.
                callbacks.onPermissionsDenied(requestCode, Arrays.asList(permissions));
            }
        }
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
