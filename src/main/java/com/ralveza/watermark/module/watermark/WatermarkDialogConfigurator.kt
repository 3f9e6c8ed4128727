/*
 * Configures a CommonBindDialog that asks whether a watermark switch should apply to all photos.
 * On confirm, if the host is AddWatermarkBatchActivity, it builds the page action from pageAction
 * and passes it to applyToPages with true. The secondary constructor builds that action as
 * SetWatermarkIdAction using a Watermarks item's id.
 */
package com.ralveza.watermark.module.watermark

import com.rainy.dialog.CommonBindDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.ralveza.watermark.AddWatermarkBatchActivity
import com.ralveza.watermark.R
import com.ralveza.watermark.SetWatermarkIdAction
import com.ralveza.watermark.data.bean.Watermarks
import com.ralveza.watermark.databinding.DialogWatermarkBinding

/**
 * 水印对话框配置器
 */
class WatermarkDialogConfigurator(
    // What confirm does on each page (the mini watermark's dialog passes its own).
    private val pageAction: (AddWatermarkBatchActivity) -> (Int) -> Unit
) : (CommonBindDialog<DialogWatermarkBinding>) -> Unit {

    // 水印项目
    constructor(item: Watermarks) : this({ SetWatermarkIdAction(it, item.id) })

    override fun invoke(dialog: CommonBindDialog<DialogWatermarkBinding>) {
        // 配置 dialog
        dialog.layoutId = R.layout.dialog_watermark
        dialog.bindAction = { binding, innerDialog ->
            // 设置提示文案
            binding.tvTitle.text = "切换水印提示"
            binding.tvContent.text = "本次切换的水印样式是否运用到全部照片上？"
            // 确定切换到当前水印
            binding.tvSure.setOnClickListener { v ->
                val activity = dialog.requireActivity()
                if (activity is AddWatermarkBatchActivity) {
                    // With any other host activity nothing is applied, but the dialog is still
                    // cancelled and the click is still tracked.
                    activity.applyToPages(true, pageAction(activity))
                }
                // innerDialog may be null, in which case the cancel is skipped.
                innerDialog?.cancel()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // 取消
            binding.tvCancel.setOnClickListener {
                // 关闭dialog
                innerDialog?.cancel()
            }
        }
    }
}
