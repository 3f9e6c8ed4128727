package util

import android.widget.Toast

object ToastUtils {
    /** Shows a toast built by the caller (e.g. with its own view). */
    fun show(toast: Toast) = toast.show()
}
