package permissionrequest;

import androidx.appcompat.app.AppCompatActivity;

/** The requester for an AppCompatActivity host. */
public class AppCompatPermissionRequester extends ActivityPermissionRequester {
    public AppCompatPermissionRequester(AppCompatActivity activity) {
        super(activity);
    }
}
