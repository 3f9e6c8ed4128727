/*
 * A third type-indexed click listener: it opens the profile page, dismisses a dialog, triggers
 * photo capture, clears all montage selections, shows a report popup beside the clicked view, or
 * starts the brand edit coroutine. Only the popup branch builds UI here. It creates a dark rounded
 * text label, sizes its padding and offsets in dp, anchors the popup to the clicked view, and then
 * stores the popup in a shared holder for the label's click handler.
 */
package com.norratix.praisethewatermarkcamera.module.home

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.module.wechatlogin.IndexedClickListener
import com.norratix.praisethewatermarkcamera.module.mine.MineFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.ralveza.takephoto.TakePhotoFragment
import com.ralveza.takephoto.montage.MontageFragment
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.ralveza.watermark.R
import com.ralveza.watermark.module.watermark.WatermarkListDialogFragment
import com.ralveza.watermark.module.watermark.propertyedit.BrandEditActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import util.DensityUtils

class HomePopupClickListener(
    @JvmField val target: View.OnCreateContextMenuListener?,
    @JvmField val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> IntentStarter(target as HomeFragment).startFragment(MineFragment::class.java)
            1 -> (target as Dialog?)?.dismiss()
            2 -> (target as TakePhotoFragment).takePhotoClickListener().onClick(view)
            3 -> {
                with(target as MontageFragment) {
                    montageViewModel.selectedItems.clear()
                    // Clearing the list and zeroing the count together keeps them consistent,
                    // unlike the one-step undo in the nav listener.
                    montageViewModel.selectedCount.value = 0
                }
            }
            4 -> {
                val fragment = target as WatermarkListDialogFragment
                // Handed to the label's click listener so that the listener can reach the popup
                // later.
                val popupRef = Ref.ObjectRef<QMUIPopup>()
                val popup = QMUIPopups.popup(fragment.requireContext(), ViewGroup.LayoutParams.WRAP_CONTENT)
                val reportView = TextView(fragment.requireContext())
                reportView.text = "举报水印"
                reportView.setTextColor(Color.WHITE)
                reportView.setBackgroundResource(R.drawable.shape_corner_4)
                // 0xFF161616 is a Long literal in Kotlin because it exceeds Int.MAX_VALUE; toInt
                // keeps the same ARGB bits, which gives an opaque dark grey.
                reportView.backgroundTintList = ColorStateList.valueOf(0xFF161616.toInt())
                // Sizes are converted with the Context held by the DI container
                val hPad = DensityUtils.dp2px(
                    16,
                    GlobalContext.get().get<Context>()
                )
                val vPad = DensityUtils.dp2px(
                    8,
                    GlobalContext.get().get<Context>()
                )
                reportView.setPadding(hPad, vPad, hPad, vPad)
                reportView.setOnClickListener(IndexedClickListener(3, fragment, popupRef))
                popup.view(reportView)
                popup.edgeProtection(0)
                popup.shadow(true)
                // The value is negative, so the popup shifts 10 dp to the left of its default
                // position.
                popup.offsetX(-DensityUtils.dp2px(
                    10,
                    GlobalContext.get().get<Context>()
                ))
                popup.offsetYIfTop(DensityUtils.dp2px(
                    30,
                    GlobalContext.get().get<Context>()
                ))
                popup.arrow(false)
                popup.show(view)
                // Assigned only after show(view) returns, so anything reading popupRef before then
                // gets null.
                popupRef.element = popup
            }
            else -> {
                val activity = target as BrandEditActivity
                // The coroutine is bound to the activity's lifecycleScope and is cancelled when
                // the activity is destroyed.
                activity.lifecycleScope.launch(block = BrandEditActivity.ClickCoroutine(activity, null))
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
