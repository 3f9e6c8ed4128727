package permissionrequest;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Asks the system for permissions on behalf of an activity. */
public class ActivityPermissionRequester {
    private final Activity activity;

    public ActivityPermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public void request(int requestCode, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
