package app.permission.dialog;

import android.app.Activity;

/** The rationale dialog's host: the activity it is shown over. */
public interface DialogHost {
    Activity getActivity();
}
