package com.ralveza.watermark.module.watermark

import androidx.activity.result.ActivityResult
import androidx.lifecycle.LifecycleOwner

/**
 * 编辑页返回之后。单张水印的修改编辑页已写入数据库，面板按返回的 id 从数据库重新读取，此处无需再写；
 * 批量页（返回 "selectedWatermark" 副本）由批量页面接入时在此把副本应用到各页。
 */
@Suppress("UNUSED_PARAMETER")
suspend fun WatermarkResultSaveJob(result: ActivityResult, owner: LifecycleOwner, selectedId: Long?) = Unit

