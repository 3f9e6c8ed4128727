package util

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Short messages to the user, shown as a toast. */
object ToastUtils {

    /** Shows [msg]; the owner is a Fragment, an Activity or a Context. */
    @JvmStatic
    fun show(owner: Any, msg: String) {
        val context = if (owner is Fragment) owner.requireContext() else owner as Context
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /** Shows a toast built by the caller (e.g. with its own view). */
    fun show(toast: Toast) = toast.show()
}
