/*
 * Configures the save dialog's texts and buttons. Either button ends the hosting activity with
 * RESULT_OK; the two differ only in the isBatch flag.
 */
package com.ralveza.watermark.module.miniwatermark

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.databinding.DialogWatermarkBinding

/**
 * 批量模式下保存右下角水印：询问是否运用到全部照片（结果 "isBatch"），然后带着 [result] 返回
 */
class DialogSaveAction(
    private val dialog: CommonBindDialog<*>,
    private val result: Intent
) : (DialogWatermarkBinding, Dialog) -> Unit {

    override fun invoke(binding: DialogWatermarkBinding, innerDialog: Dialog) {
        binding.tvTitle.text = "保存水印提示"
        binding.tvContent.text = "本次修改的水印样式是否运用到全部照片上？"
        binding.tvSure.setOnClickListener { finishWith(true) }
        binding.tvCancel.setOnClickListener { finishWith(false) }
    }

    private fun finishWith(allPages: Boolean) {
        // The activity is fetched before dismiss, so the reference is already held while the
        // dialog closes.
        val activity = dialog.requireActivity()
        dialog.dismiss()
        // putExtra writes into the given Intent and returns it, so the caller's Intent carries the
        // flag back.
        activity.setResult(Activity.RESULT_OK, result.putExtra("isBatch", allPages))
        activity.finish()
    }
}
