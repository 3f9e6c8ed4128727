/*
 * Room access to saved and recently used addresses. Each table is keyed by the address text and
 * listed newest first.
 */
package com.ralveza.watermark.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ralveza.watermark.data.bean.WatermarkAddressCollect
import com.ralveza.watermark.data.bean.WatermarkAddressHistory
import kotlinx.coroutines.flow.Flow

/**
 * 地址收藏与历史
 */
@Dao
interface AddressDao {

    /**
     * REPLACE on the address key means saving an address again overwrites its row with the new
     * time. The address then moves to the top of the list instead of appearing twice.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAddressCollect(address: WatermarkAddressCollect): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAddressHistory(address: WatermarkAddressHistory): Long

    /**
     * The flow emits a fresh list each time the table changes.
     */
    @Query("SELECT * FROM WatermarkAddressCollect ORDER BY time DESC")
    fun getAddressCollects(): Flow<List<WatermarkAddressCollect>>

    @Query("SELECT * FROM WatermarkAddressHistory ORDER BY time DESC")
    fun getAddressHistories(): Flow<List<WatermarkAddressHistory>>

    @Query("DELETE FROM WatermarkAddressCollect WHERE address = :address")
    suspend fun deleteAddressCollect(address: String)

    @Query("DELETE FROM WatermarkAddressHistory WHERE address = :address")
    suspend fun deleteAddressHistory(address: String)
}
