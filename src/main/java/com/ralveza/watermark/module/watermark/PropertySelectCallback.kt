package com.ralveza.watermark.module.watermark

import com.ralveza.watermark.data.bean.WatermarkProperty

/** 属性编辑结果的回调 */
typealias PropertySelectCallback = (WatermarkProperty.WatermarkPropertyWithProperty) -> Unit
