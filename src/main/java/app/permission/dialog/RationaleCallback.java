package app.permission.dialog;

/** Hears which button of the rationale dialog was pressed. */
public interface RationaleCallback {
    void onRationaleAccepted();

    void onRationaleDenied();
}
