package com.ralveza.watermark.module.miniwatermark

import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.SetMiniWatermarkIdAction
import com.ralveza.watermark.data.bean.MiniWatermark
import com.ralveza.watermark.databinding.DialogWatermarkBinding
import com.ralveza.watermark.module.watermark.WatermarkDialogConfigurator

/** The batch screen's "切换水印提示" for a mini watermark: the watermark's dialog, its confirm putting [item] on every page. */
class BatchSwitchDialogAction(item: MiniWatermark) :
    (CommonBindDialog<DialogWatermarkBinding>) -> Unit by WatermarkDialogConfigurator({ SetMiniWatermarkIdAction(it, item.id) })
