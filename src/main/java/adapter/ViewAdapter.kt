package adapter

import android.view.View

/** Binding adapter: shows the view when [visible], else removes it from the layout. */
object ViewAdapter {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
