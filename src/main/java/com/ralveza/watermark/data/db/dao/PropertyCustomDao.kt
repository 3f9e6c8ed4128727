/*
 * Room access for watermark views, categories with their watermarks, the built-in and collected
 * lists, and saving or deleting properties. Reads are flows that emit again when their tables
 * change; writes are suspend calls.
 */
package com.ralveza.watermark.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import com.ralveza.watermark.data.bean.WatermarkCategoryWithWatermarks
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.ralveza.watermark.data.bean.Watermarks
import kotlinx.coroutines.flow.Flow

/**
 * 水印、分类与属性
 */
@Dao
abstract class PropertyCustomDao {

    @Transaction
    @Query("SELECT * FROM Watermarks WHERE id = :id")
    abstract fun getWatermarkView(id: Long): Flow<WatermarkProperty.WatermarkView>

    /**
     * Same query as getWatermarkView, but the id and the result are nullable. A null id matches no
     * row, because id = NULL is never true in SQL, so the flow emits null.
     */
    @Transaction
    @Query("SELECT * FROM Watermarks WHERE id = :id")
    abstract fun getWatermarkViewById(id: Long?): Flow<WatermarkProperty.WatermarkView?>

    /**
     * Categories with equal sort values fall back to id order: with sort 0 on ids 4 and 2, id 2 is
     * listed first.
     */
    @Transaction
    @Query("SELECT * FROM WatermarkCategory ORDER BY sort, id")
    abstract fun getCategories(): Flow<List<WatermarkCategoryWithWatermarks>>

    /**
     * 收藏的水印（副本，collectId 不为空）；categoryId 为 null 时不按分类过滤
     */
    @Query("SELECT * FROM Watermarks WHERE collectId IS NOT NULL AND (:categoryId IS NULL OR categoryId = :categoryId) ORDER BY id DESC")
    abstract fun getCollectedWatermarks(categoryId: Long?): Flow<List<Watermarks>>

    /**
     * 内置水印；categoryId 为 null 时不按分类过滤
     */
    @Query("SELECT * FROM Watermarks WHERE collectId IS NULL AND (:categoryId IS NULL OR categoryId = :categoryId) ORDER BY id")
    abstract fun getWatermarksByCategory(categoryId: Long?): Flow<List<Watermarks>>

    @Update
    abstract suspend fun update(property: WatermarkProperty)

    /**
     * Converts the joined view back to its WatermarkProperty row and updates that row by primary
     * key.
     */
    suspend fun updateProperty(property: WatermarkProperty.WatermarkPropertyWithProperty) =
        update(property.getWatermarkProperty())

    /**
     * Inserts the row, or updates the existing row with the same primary key.
     */
    @Upsert
    abstract suspend fun save(propertyCustom: WatermarkProperty.PropertyCustom): Long

    /** Its watermark rows go with it (CASCADE). */
    @Delete
    abstract suspend fun delete(propertyCustom: WatermarkProperty.PropertyCustom)
}
