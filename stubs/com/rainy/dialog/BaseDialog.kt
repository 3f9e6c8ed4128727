// Stand-in for the com.rainy.dialog library (a small DialogFragment dialog library, not served): the dialog
// with its window settings (theme, width/height as a share of the screen, dim, cancel rules) and show/dismiss.
package com.rainy.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

open class BaseDialog : DialogFragment() {

    /** The dialog's theme (0: the default dialog theme). */
    var themeId: Int = 0

    /** Width as a share of the screen width (0: wrap the content). */
    var dialogWidth: Float = 0f

    /** Height as a share of the screen height (0: wrap the content). */
    var dialogHeight: Float = 0f

    var fullScreen: Boolean = false

    var backgroundDimEnabled: Boolean = true

    /** Runs when the user cancels the dialog (back press or outside tap). */
    var onCancelAction: (() -> Unit)? = null

    private var dim: Float = -1f
    private var cancelOnTouchOutside: Boolean = true

    fun style(themeId: Int) { this.themeId = themeId }

    fun widthScale(scale: Float) { dialogWidth = scale }

    fun setWidthScale(scale: Float) { dialogWidth = scale }

    fun setHeightScale(scale: Float) { dialogHeight = scale }

    /** Width share of the screen. */
    fun size(widthScale: Float) { dialogWidth = widthScale }

    fun dimAmount(amount: Float) { dim = amount }

    fun setDimAmount(amount: Float) { dim = amount }

    fun cancelable(cancelable: Boolean) { isCancelable = cancelable }

    fun cancelOutside(cancel: Boolean) { cancelOnTouchOutside = cancel }

    fun canceledOnTouchOutside(cancel: Boolean) { cancelOnTouchOutside = cancel }

    fun show(fragment: Fragment) = show(fragment.childFragmentManager, javaClass.simpleName)

    fun show(activity: FragmentActivity) = show(activity.supportFragmentManager, javaClass.simpleName)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, themeId)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        val window = dialog.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val metrics = resources.displayMetrics
        val width = if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT
        else if (dialogWidth > 0) (metrics.widthPixels * dialogWidth).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
        val height = if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT
        else if (dialogHeight > 0) (metrics.heightPixels * dialogHeight).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
        window.setLayout(width, height)
        if (!backgroundDimEnabled) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        else if (dim >= 0) window.setDimAmount(dim)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelAction?.invoke()
    }
}
