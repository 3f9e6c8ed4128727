/*
 * Room queries for corner watermarks: watch one row or all rows, update a row, or insert one.
 */
package com.ralveza.watermark.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ralveza.watermark.data.bean.MiniWatermark
import kotlinx.coroutines.flow.Flow

@Dao
interface MiniWatermarkDao {

    /**
     * Emits null while no row has that id, and emits again on each change to the table.
     */
    @Query("SELECT * FROM MiniWatermark WHERE id = :id")
    fun getById(id: Long): Flow<MiniWatermark?>

    /** The mini watermark list: the catalogue's and the collected copies. */
    @Query("SELECT * FROM MiniWatermark ORDER BY id")
    fun getAll(): Flow<List<MiniWatermark>>

    @Update
    suspend fun update(miniWatermark: MiniWatermark)

    /**
     * No conflict strategy is set, so inserting an id that already exists fails with a constraint
     * error.
     */
    @Insert
    suspend fun insert(miniWatermark: MiniWatermark): Long
}
