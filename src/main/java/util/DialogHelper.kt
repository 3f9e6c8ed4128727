package util

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Short messages to the user, shown as a toast. The owner is a Fragment, an Activity or a Context. */
object DialogHelper {

    fun show(owner: Any, msg: String) {
        val context = if (owner is Fragment) owner.requireContext() else owner as Context
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
