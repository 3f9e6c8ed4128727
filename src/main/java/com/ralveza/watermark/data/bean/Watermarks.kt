/*
 * Room entities for the watermark catalogue: watermarks, their categories, and a read model that
 * pairs each category with its watermarks.
 */
package com.ralveza.watermark.data.bean

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Relation
import kotlinx.parcelize.Parcelize

/**
 * Shared read view of a watermark row, implemented by Watermarks.
 */
interface IWatermark {
    val id: Long
    val imageUrl: String
    val name: String
    val scale: Int
}

/**
 * 底图水印；收藏的水印是一份副本，collectId 指向原水印（布局 layout_watermark_{collectId ?: id}）
 */
@Entity
@Parcelize
data class Watermarks(
    @PrimaryKey
    override val id: Long,
    override val name: String,
    @ColumnInfo(defaultValue = "")
    override val imageUrl: String = "",
    @ColumnInfo(defaultValue = "100")
    override var scale: Int = 100,
    @ColumnInfo(defaultValue = "NULL")
    val collectId: Long? = null,
    @ColumnInfo(index = true)
    val categoryId: Long? = null,
) : IWatermark, Parcelable

/**
 * 水印分类
 */
@Entity
data class WatermarkCategory(
    @PrimaryKey
    val id: Long,
    val name: String,
    @ColumnInfo(defaultValue = "0")
    val sort: Int = 0,
)

/**
 * Room fills watermarks with every Watermarks row whose categoryId equals the category's id.
 * Collected copies are included, since the relation has no collectId filter. The index on
 * categoryId serves this lookup.
 */
data class WatermarkCategoryWithWatermarks(
    @Embedded
    val item: WatermarkCategory,
    @Relation(parentColumn = "id", entityColumn = "categoryId")
    val watermarks: List<Watermarks>,
)
