package com.ralveza.watermark.module.miniwatermark

import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.AddWatermarkBatchActivity
import com.ralveza.watermark.R
import com.ralveza.watermark.SetMiniWatermarkIdAction
import com.ralveza.watermark.data.bean.MiniWatermark
import com.ralveza.watermark.databinding.DialogWatermarkBinding

/** The batch screen's "切换水印提示" for a mini watermark: confirm puts [item] on every page, cancel only closes. */
class BatchSwitchDialogAction(private val item: MiniWatermark) : (CommonBindDialog<DialogWatermarkBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogWatermarkBinding>) {
        dialog.layoutId = R.layout.dialog_watermark
        dialog.bindAction = { binding, innerDialog ->
            binding.tvTitle.text = "切换水印提示"
            binding.tvContent.text = "本次切换的水印样式是否运用到全部照片上？"
            binding.tvSure.setOnClickListener {
                val activity = dialog.requireActivity() as AddWatermarkBatchActivity
                activity.applyToPages(true, SetMiniWatermarkIdAction(activity, item.id))
                innerDialog.cancel()
            }
            binding.tvCancel.setOnClickListener { innerDialog.cancel() }
        }
    }
}
