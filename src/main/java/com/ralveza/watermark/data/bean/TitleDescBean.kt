package com.ralveza.watermark.data.bean

/**
 * 地址列表的一项：城市、区县、标题（地址）、描述
 */
data class TitleDescBean(
    val cityName: String,
    val adName: String,
    val title: String,
    val desc: String,
)
