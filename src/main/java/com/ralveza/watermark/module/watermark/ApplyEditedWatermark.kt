/*
 * Only the batch activity acts on the result. It takes the edited copy from "selectedWatermark"
 * and applies it through applyToPages, with its own isBatch() choosing which pages.
 */
package com.ralveza.watermark.module.watermark

import androidx.activity.result.ActivityResult
import androidx.lifecycle.LifecycleOwner
import com.ralveza.watermark.AddWatermarkBatchActivity
import com.ralveza.watermark.SetWatermarkViewAction
import com.ralveza.watermark.data.bean.WatermarkProperty

/**
 * 编辑页返回之后。单张水印的修改编辑页已写入数据库，面板按返回的 id 从数据库重新读取，此处无需再写；
 * 批量页返回的 "selectedWatermark" 副本用到批量页的各页（单张图片时只用到当前页）。
 */
@Suppress("UNUSED_PARAMETER", "DEPRECATION")
suspend fun applyEditedWatermark(result: ActivityResult, owner: LifecycleOwner, selectedId: Long?) {
    // Any other owner returns with no effect.
    val activity = owner as? AddWatermarkBatchActivity ?: return
    // A result without data, or without the copy, also ends here.
    val watermark = result.data?.getParcelableExtra<WatermarkProperty.WatermarkView>("selectedWatermark") ?: return
    activity.applyToPages(activity.isBatch(), SetWatermarkViewAction(activity, watermark))
}
