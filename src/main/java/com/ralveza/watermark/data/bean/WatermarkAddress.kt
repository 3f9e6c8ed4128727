package com.ralveza.watermark.data.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 收藏的地址
 */
@Entity
data class WatermarkAddressCollect(
    @PrimaryKey
    val address: String,
    val time: Long = System.currentTimeMillis(),
)

/**
 * 使用过的地址
 */
@Entity
data class WatermarkAddressHistory(
    @PrimaryKey
    val address: String,
    val time: Long = System.currentTimeMillis(),
)
