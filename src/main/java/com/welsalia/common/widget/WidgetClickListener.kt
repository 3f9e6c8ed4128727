package com.welsalia.common.widget

import android.view.View
import androidx.fragment.app.Fragment
import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.module.miniwatermark.MiniWatermarkListOthersFragment
import kotlin.jvm.internal.Ref

/**
 * The close button of a reward dialog; [type] 4: the dialog of a [MiniWatermarkListOthersFragment] (stops its
 * countdown, closes the dialog held by [dialogRef]).
 */
class WidgetClickListener(
    private val type: Int,
    private val fragment: Fragment,
    private val dialogRef: Ref.ObjectRef<*>
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (type == 4) {
            (fragment as MiniWatermarkListOthersFragment).countDownTimer?.cancel()
            (dialogRef.element as CommonBindDialog<*>?)?.dismissAllowingStateLoss()
        }
    }
}
