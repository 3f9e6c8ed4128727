/*
 * Handles taps on watermark list items. A tap on an unselected item selects it, or in batch mode
 * opens a dialog for it. A tap on the item that is already selected tries to open the editor.
 * Non-VIP users with ads enabled and editing still locked first see the reward dialog. On one
 * particular channel, non-VIP users get a rewarded video instead. Otherwise the editor opens, with
 * batch pager data when such a pager is an ancestor fragment.
 */
package com.ralveza.watermark.module.watermark

import listener.OnItemClickListener
import android.view.View
import androidx.fragment.app.Fragment
import com.welsalia.common.CommonWindowHelper
import com.welsalia.common.util.AdOptionUtil
import com.welsalia.modulecommon.util.showSingleRewardVideo
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.bindDialog
import com.ralveza.takephoto.montage.DialogClickListener
import com.ralveza.takephoto.montage.PopupClickListener
import com.ralveza.watermark.AddWatermarkBatchActivity
import com.ralveza.watermark.data.bean.Watermarks
import com.ralveza.watermark.databinding.DialogRewardEditBinding
import com.ralveza.watermark.module.batch.AddWatermarkBatchPagerFragment
import kotlin.jvm.internal.Ref
import listener.CloseClickListener

class WatermarkItemClickListener(
    private val fragment: WatermarkListOthersFragment
) : OnItemClickListener<Watermarks> {

    override fun onItemClick(itemView: View, view: View, watermarks: Watermarks) {


        // 判断是否连续点击
        if (fragment.viewModel.selectedWatermarkId.value == watermarks.id) {
            val id = watermarks.id

            // Computed up front but used only by the second gate below.
            val isHuawei = CommonWindowHelper.getChannel(fragment.requireContext()) == "huawei"

            // All three conditions must hold to show the reward dialog; EnableFlagAction sets
            // editUnlocked, which ends this branch.
            if (AdOptionUtil.isAdEnabled()
                && !CommonWindowHelper.isVip(fragment.requireContext())
                && !fragment.editUnlocked
            ) {

                // The holder is created empty because the listeners need a reference to a dialog
                // that does not exist yet.
                val dialogRef = Ref.ObjectRef<CommonBindDialog<DialogRewardEditBinding>>()


                val closeClickListener = CloseClickListener(2, fragment, dialogRef)
                val confirmClickListener = DialogClickListener(fragment, dialogRef, 1)
                //购买
                val confirmPayClickListener = PopupClickListener(fragment, dialogRef, 2)

                val dialog = bindDialog(
                    RewardDialogConfigurator(
                        fragment,
                        closeClickListener,
                        confirmClickListener,
                        confirmPayClickListener,
                        dialogRef
                    )
                )
                // This must be filled before show, so that the listeners and the countdown's
                // onFinish can dismiss the dialog.
                dialogRef.element = dialog


                dialog.show(fragment)

                // Returns without opening the editor on this tap.
                return
            }

            if (isHuawei && !CommonWindowHelper.isVip(fragment.requireContext())) {

                //特殊渠道用激励视频
                showSingleRewardVideo(fragment, NoOpAction.instance)
                return
            }

            // 查找外层的批量添加水印页面
            var watermarkManageFragment: AddWatermarkBatchPagerFragment? = null

            // Walks up the parent chain to the nearest AddWatermarkBatchPagerFragment; the result
            // stays null if none is found.
            var parent: Fragment? = fragment.parentFragment
            while (parent != null) {
                if (parent is AddWatermarkBatchPagerFragment) {
                    watermarkManageFragment = parent
                    break
                }
                parent = parent.parentFragment
            }

            if (watermarkManageFragment != null) {

                // Inside the batch pager no id is passed, only the current watermark view; the
                // batch flag is null when the activity isn't an AddWatermarkBatchActivity.
                WatermarkEditActivity.start(
                    fragment,
                    null,
                    fragment.viewModel.selectedWatermarkId,
                    fragment.viewModel.watermarkView.value,
                    (fragment.requireActivity() as? AddWatermarkBatchActivity)?.isBatch()
                )


            } else {
                //进入编辑页
                WatermarkEditActivity.start(
                    fragment,
                    id,
                    fragment.viewModel.selectedWatermarkId,
                    null,
                    false
                )
            }
        } else {
            //不是已经点击过
            val isBatch =
                (fragment.requireActivity() as? AddWatermarkBatchActivity)?.isBatch() == true
            // A null from the as? cast compares unequal to true, so any other activity falls
            // through to selection.
            if (isBatch) {
                bindDialog(
                    WatermarkDialogConfigurator(watermarks)
                ).show(fragment)
            } else {
                // Storing the id makes the next tap on this same item take the edit branch above.
                fragment.viewModel.selectedWatermarkId.value = watermarks.id
            }
        }
    }
}
