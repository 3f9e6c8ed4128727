/*
 * Handles taps on mini-watermark items in MiniWatermarkListOthersFragment, with the fragment as
 * the receiver for all work. A tap on an unselected item either opens a confirmation dialog (when
 * the host is an AddWatermarkBatchActivity in batch mode) or writes the id straight into the view
 * model's selectedMiniWatermarkId. A tap on the already selected item opens
 * MiniWatermarkEditActivity. When reward ads are enabled and the user is not VIP, a reward dialog
 * is shown instead. That dialog's listeners and config action share one Ref.ObjectRef, which is
 * filled with the dialog after it is built.
 */
package com.ralveza.watermark.module.miniwatermark

import android.view.View
import com.welsalia.common.CommonWindowHelper
import com.welsalia.common.util.AdOptionUtil
import com.welsalia.common.widget.WidgetClickListener
import com.norratix.praisethewatermarkcamera.module.main.ActionClickListener
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.DialogClickListener
import com.rainy.dialog.bindDialog
import com.ralveza.watermark.AddWatermarkBatchActivity
import com.ralveza.watermark.data.bean.MiniWatermark
import com.ralveza.watermark.databinding.DialogRewardEditBinding
import com.ralveza.watermark.module.batch.AddWatermarkBatchPagerFragment
import kotlin.jvm.internal.Ref
import listener.OnItemClickListener

//迷你水印item的点击事件
class MiniWatermarkItemClickListener(private val fragment: MiniWatermarkListOthersFragment) : OnItemClickListener<MiniWatermark> {
    override fun onItemClick(itemView: View, view: View, item: MiniWatermark) {
        fragment.run {

            //点击未选中的水印：批量模式下弹窗，否则直接选中
            if (item.id != viewModel.selectedMiniWatermarkId.value) {
                // Batch mode needs both conditions: the activity type and isBatch() returning
                // true. Any other host selects the item immediately.
                if (requireActivity().let { it is AddWatermarkBatchActivity && it.isBatch() }) {
                    bindDialog(BatchSwitchDialogAction(item)).show(this)
                } else {
                    viewModel.selectedMiniWatermarkId.value = item.id
                }
            } else {
                //点击已选中的水印：进入编辑
                viewModel.selectedMiniWatermark.value?.let { watermark ->
                    //非会员弹窗
                    if (AdOptionUtil.isRewardAdEnabled() && !CommonWindowHelper.isVip(requireContext())) {
                        // The ref starts empty because the listeners and the dialog config need a
                        // handle to a dialog that does not exist yet.
                        val bindDialogRef = Ref.ObjectRef<CommonBindDialog<DialogRewardEditBinding>?>()
                        // All three listeners get the same ref, so they can reach the dialog later
                        // through its element.
                        val closeClickListener = WidgetClickListener(4, this, bindDialogRef)
                        val confirmClickListener = ActionClickListener(this, bindDialogRef, 3)
                        val confirmPayClickListener = DialogClickListener(3, this, bindDialogRef)
                        val dialog = bindDialog(
                            RewardDialogConfigAction(
                                this,
                                closeClickListener,
                                confirmClickListener,
                                confirmPayClickListener,
                                bindDialogRef
                            )
                        )
                        // This must be set before show(), because the dialog's listeners and
                        // RewardCountDownTimer.onFinish read bindDialogRef.element to dismiss it.
                        bindDialogRef.element = dialog
                        dialog.show(this)
                        // run and let are inline, so this return exits onItemClick itself and the
                        // edit screen is not opened while the reward dialog is up.
                        return
                    }

                    // Walks the parent-fragment chain from the nearest ancestor outward and takes
                    // the first AddWatermarkBatchPagerFragment. The result is null when no
                    // ancestor is one.
                    val pagerFragment = generateSequence(parentFragment) { it.parentFragment }
                        .filterIsInstance<AddWatermarkBatchPagerFragment>()
                        .firstOrNull()

                    // 如果不是在批量操作环境中 (pagerFragment is null)
                    if (pagerFragment == null) {
                        // Outside a batch pager, the edit screen gets the watermark id, no
                        // watermark object and false.
                        MiniWatermarkEditActivity.show(this@run, watermark.id, viewModel.selectedMiniWatermarkId, null, false)
                    } else {
                        val selectedIdLiveData = viewModel.selectedMiniWatermarkId //选中的水印id
                        val selectedWatermark = viewModel.selectedMiniWatermark.value //当前选中的水印
                        // This is null when the host activity is not an AddWatermarkBatchActivity.
                        val isBatch = (requireActivity() as? AddWatermarkBatchActivity)?.isBatch()
                        // Inside a batch pager, the id is passed as null and the current watermark
                        // object is handed over instead.
                        MiniWatermarkEditActivity.show(
                            this@run,
                            null,
                            selectedIdLiveData,
                            selectedWatermark,
                            isBatch,
                        )
                    }
                }
            }

        }
    }

}
