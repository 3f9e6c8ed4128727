package app.permission.dialog;

/** The permissions a rationale dialog asks for, and the request code their result comes back with. */
public final class PermissionRequest {
    public final int requestCode;
    public final String[] permissions;

    public PermissionRequest(int requestCode, String[] permissions) {
        this.requestCode = requestCode;
        this.permissions = permissions;
    }
}
