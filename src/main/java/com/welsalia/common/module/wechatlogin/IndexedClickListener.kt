package com.welsalia.common.module.wechatlogin

import android.view.View
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.ralveza.watermark.module.watermark.WatermarkListDialogFragment
import kotlin.jvm.internal.Ref
import util.ToastUtils

/**
 * A click told apart by [index]: 3 is "举报水印" in the watermark list's popup (reports the watermark, then
 * closes the popup held by [ref]).
 */
class IndexedClickListener(
    private val index: Int,
    private val target: Any,
    private val ref: Ref.ObjectRef<*>
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            3 -> {
                ToastUtils.show(target as WatermarkListDialogFragment, "水印已举报，平台将尽快处理")
                (ref.element as QMUIPopup?)?.dismiss()
            }
        }
    }
}
