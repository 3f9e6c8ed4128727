package com.ralveza.watermark.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.ralveza.watermark.data.bean.WatermarkAddressCollect
import com.ralveza.watermark.data.bean.WatermarkAddressHistory

/**
 * 地址收藏与历史
 */
@Dao
interface AddressDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAddressCollect(address: WatermarkAddressCollect): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAddressHistory(address: WatermarkAddressHistory): Long
}
