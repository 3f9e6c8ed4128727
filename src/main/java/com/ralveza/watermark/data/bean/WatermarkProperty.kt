/*
 * Room schema and JSON value models for the properties shown on a watermark. A WatermarkProperty
 * row links one watermark to a built-in Property or to a PropertyCustom, and deleting any of the
 * three parents removes the link. The database view joins each link to its definition, and
 * WatermarkView gathers those joined rows under their watermark. Row values are stored as strings,
 * often JSON, and are read and written through the Moshi instance fetched from the Koin global
 * context. The PropertyValue classes are the shapes that JSON decodes into.
 */
package com.ralveza.watermark.data.bean

import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.room.ColumnInfo
import androidx.room.DatabaseView
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.Relation
import com.norratix.praisethewatermarkcamera.BR
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import java.io.IOException
import java.util.Locale
import kotlin.properties.Delegates
import kotlin.reflect.typeOf
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.koin.core.context.GlobalContext

/**
 * 关联表，使用以下之一值:
 *          [Property] - id 或是 [PropertyCustom] - id
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = Watermarks::class,
            parentColumns = ["id"],
            childColumns = ["watermarkId"],
            onDelete = ForeignKey.CASCADE,
        ),
        ForeignKey(
            entity = WatermarkProperty.Property::class,
            parentColumns = ["id"],
            childColumns = ["propertyId"],
            onDelete = ForeignKey.CASCADE,
        ),
        ForeignKey(
            entity = WatermarkProperty.PropertyCustom::class,
            parentColumns = ["id"],
            childColumns = ["propertyCustomId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ]
)
/**
 * The value column holds either plain text or a JSON object whose shape depends on the linked
 * definition's type, and sort has a default of 0.
 */
data class WatermarkProperty(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    @ColumnInfo(index = true)
    val watermarkId: Long,
    @ColumnInfo(index = true)
    val propertyId: Long? = null,
    @ColumnInfo(defaultValue = "NULL", index = true)
    var propertyCustomId: Long? = null,
    @ColumnInfo(defaultValue = "1")
    val enabled: Boolean = true,
    @ColumnInfo(defaultValue = "")
    val value: String = "",
    @ColumnInfo(defaultValue = "0")
    val highlight: Boolean = false,
    @ColumnInfo(defaultValue = "0")
    val sort: Int = 0,
) {
    /**
     * A built-in property definition, where type is one of the TYPE constants below and extra is
     * optional JSON read by getJsonExtraAs.
     */
    @Entity
    data class Property(
        @PrimaryKey(autoGenerate = true)
        val id: Long,
        val name: String,
        val type: Int,
        @ColumnInfo(defaultValue = "NULL")
        val extra: String? = null,
    ) {
        /**
         * These numbers are stored in the type column, so changing one changes how existing rows
         * are read; createEmptyCustom gives new custom rows TYPE_CUSTOM.
         */
        companion object {
            const val TYPE_NORMAL_SINGLE_LINE = 0
            const val TYPE_NORMAL = 1
            const val TYPE_BRAND = 2
            const val TYPE_DATE_TIME = 3
            const val TYPE_WEATHER = 4
            const val TYPE_LAT_LNG = 5
            const val TYPE_ADDRESS = 6
            const val TYPE_MARK = 7
            const val TYPE_NORMAL_UNIT = 8
            const val TYPE_CUSTOM = 9
        }

        /**
         * Decodes extra with the adapter for T::class.java. It throws NullPointerException when
         * extra is null or the JSON is the literal null, and IOException when the JSON is
         * malformed.
         */
        @Throws(IOException::class)
        inline fun <reified T> getJsonExtraAs(): T {
            val moshi = GlobalContext.get().get<Moshi>()
            return moshi.adapter(T::class.java).fromJson(extra!!)!!
        }
    }

    @Entity
    data class PropertyCustom(
        @PrimaryKey(autoGenerate = true)
        val id: Long? = null,
        val name: String,
        val type: Int,
        @ColumnInfo(defaultValue = "NULL")
        val extra: String? = null,
    )

    /**
     * Both SELECTs return the link columns followed by the definition's id, name, type and extra,
     * so the two can be UNIONed. In SQLite, ORDER BY propertyCustomId puts NULLs first, which
     * places built-in rows before custom rows.
     */
    @DatabaseView(
        """
        SELECT * FROM WatermarkProperty AS wp INNER JOIN Property AS p ON wp.propertyId = p.id
        UNION
        SELECT * FROM WatermarkProperty AS wp INNER JOIN PropertyCustom AS pc ON wp.propertyCustomId = pc.id
        ORDER BY propertyCustomId
    """
    )
    /**
     * A flattened, parcelable copy of one view row. The var fields are edited in place, and
     * getWatermarkProperty turns the edits back into an entity for saving.
     */
    @Parcelize
    data class WatermarkPropertyWithProperty(
        val id: Long?,
        val watermarkId: Long,
        val propertyId: Long?,
        val propertyCustomId: Long?,
        var enabled: Boolean,
        var value: String?,
        var highlight: Boolean,
        var sort: Int,
        var name: String,
        val type: Int,
        val extra: String? = null,
    ) : Parcelable {
        /**
         * This throws on custom rows because their propertyId is null, so use propertyCustom for
         * those rows.
         */
        val property: Property get() = Property(propertyId!!, name, type, extra)

        val propertyCustom: PropertyCustom get() =
            PropertyCustom(propertyCustomId, name, type, extra)

        /**
         * A null value becomes "" because the entity's value is non-null.
         */
        fun getWatermarkProperty() = WatermarkProperty(
            id, watermarkId, propertyId, propertyCustomId, enabled, value ?: "", highlight, sort
        )

        /**
         * Parses value as a generic map and returns the text of its "content" key. For example,
         * {"content":"Rain","selectedPosition":2} gives "Rain". An empty value or a missing key
         * gives "", and malformed JSON makes fromJson throw.
         */
        @OptIn(ExperimentalStdlibApi::class)
        val jsonValueContent: String get() {
            if (value.isNullOrEmpty()) {
                return ""
            }
            val moshi = GlobalContext.get().get<Moshi>()
            val type = typeOf<Map<String, Any>>()
            val adapter = moshi.adapter<Map<String, Any>>(type)
            val map = adapter.fromJson(value!!)
            return map?.get("content")?.toString() ?: ""
        }

        companion object {
            /**
             * Both ids are null, so Room assigns the row id on insert and the row is linked to a
             * PropertyCustom only when propertyCustomId is set later.
             */
            fun createEmptyCustom(watermarkId: Long) = WatermarkPropertyWithProperty(
                null, watermarkId, null, null, true, "", false, 0, "", Property.TYPE_CUSTOM
            )
        }

        /**
         * JSON value转换，失败使用默认值
         *
         * @param T 值的类型
         */
        inline fun <reified T> getJsonValueAs(defaultValue: T? = null): T? {
            // Any failure returns defaultValue, including a NullPointerException from a null
            // value, a decode error, or JSON that decodes to null.
            val moshi = GlobalContext.get().get<Moshi>()
            return try {
                val adapter = moshi.adapter(T::class.java)
                adapter.fromJson(value!!) ?: defaultValue
            } catch (ex: Exception) {
                defaultValue
            }
        }

        /**
         * Replaces value with the JSON of valueObject, encoded with the adapter for its erased
         * class.
         */
        inline fun <reified T> setValueAsJson(valueObject: T) {
            val moshi = GlobalContext.get().get<Moshi>()
            val adapter = moshi.adapter(T::class.java)
            value = adapter.toJson(valueObject)
        }

        /**
         * When the LiveData holds null, value is left unchanged.
         */
        inline fun <reified T> setValueAsJson(valueObject: LiveData<T>) {
            valueObject.value?.also {
                val moshi = GlobalContext.get().get<Moshi>()
                val adapter = moshi.adapter(T::class.java)
                value = adapter.toJson(it)
            }
        }
    }

    /**
     * Room fills properties with every view row whose watermarkId equals the embedded watermark's
     * id.
     */
    @Parcelize
    data class WatermarkView(
        @Embedded
        val watermark: Watermarks,
        @Relation(parentColumn = "id", entityColumn = "watermarkId")
        val properties: List<WatermarkPropertyWithProperty>,
    ) : BaseObservable(), IWatermark, Parcelable {

        /**
         * Starts from watermark.scale when the object is built. Setting it writes back to
         * watermark.scale before notifying bindings, but direct writes to watermark.scale do not
         * update it. Room ignores it, and after unparcelling it starts again from watermark.scale.
         */
        @delegate:Ignore
        @IgnoredOnParcel
        @get:Bindable
        var scaleObservable: Int by Delegates.observable(watermark.scale) { _, _, newValue ->
            watermark.scale = newValue
            notifyPropertyChanged(BR.scaleObservable)
        }

        override val id: Long
            get() = watermark.id

        override val imageUrl: String
            get() = watermark.imageUrl

        override val name: String
            get() = watermark.name

        override val scale: Int
            get() = watermark.scale
    }

    /**
     * 品牌内容+对齐方式+缩放
     */
    @Parcelize
    data class PropertyValueBrand(
        var content: String = "",
        private var _gravity: Int = 0,
        private var _scale: Int = 100,
    ) : BaseObservable(), Parcelable {

        /**
         * The observer copies each new value into _gravity, so the constructor field used for
         * parceling and equality stays in step with the bindable property.
         */
        @get:Bindable
        var gravity: Int by Delegates.observable(_gravity) { _, _, newValue ->
            _gravity = newValue
            notifyPropertyChanged(BR.gravity)
        }

        /**
         * The same mirroring applies here: a new scale is written to _scale, which defaults to
         * 100.
         */
        @get:Bindable
        var scale: Int by Delegates.observable(_scale) { _, _, newValue ->
            _scale = newValue
            notifyPropertyChanged(BR.scale)
        }
    }

    /**
     * 天气内容+天气类型
     */
    data class PropertyValueWeather(
        var content: String = "",
        var selectedPosition: Int = 0,
    )

    /**
     * 经纬度+格式的选择位置
     */
    data class PropertyValueLatLng(
        var selectedPosition: Int = 0,
        var dynamicSetting: Boolean = false,
        var lat: Double = 0.0,
        var lng: Double = 0.0,
    ) {

        /**
         * Formats with PATTERN[selectedPosition], so an index outside 0..9 throws
         * IndexOutOfBoundsException.
         */
        val content: String
            get() {
                return currentPatternContent(PATTERN[selectedPosition])
            }

        /**
         * The arguments are, in order: 1–2 decimal lat and lng; 3 and 5 whole degrees; 4 and 6
         * decimal minutes; 7 and 9 whole minutes; 8 and 10 decimal seconds; 11 and 12 whole
         * seconds. For lat 30.5125, the degrees are 30, lat*60 is 1830.75 so the minutes are 30.75
         * (whole minutes 30), and lat*3600 is 109845 so the seconds are 45. Locale.CHINA keeps "."
         * as the decimal separator.
         */
        fun currentPatternContent(pattern: String): String {
            return String.format(
                Locale.CHINA, pattern,
                lat, lng,
                lat.toInt(), (lat * 60) % 60,
                lng.toInt(), (lng * 60) % 60,
                ((lat * 60) % 60).toInt(), (lat * 60 * 60) % 60,
                ((lng * 60) % 60).toInt(), (lng * 60 * 60) % 60,
                ((lat * 60 * 60) % 60).toInt(), ((lng * 60 * 60) % 60).toInt()
            )
        }

        companion object {
            /**
             * Each pattern picks its numbers by explicit argument position; for example, index 8
             * renders lat 30.5125 as 北纬30°30'45".
             */
            val PATTERN = listOf(
                "%.6f,%.6f",
                "%.4f,%.4f",
                "%.6f°N,%.6f°E",
                "%.4f°N,%.4f°E",
                "%3\$d°%4\$.6f',%5\$d°%6\$.6f'",
                "%3\$d°%4\$.6f'N,%5\$d°%6\$.6f'E",
                "%3\$d°%7\$d'%8\$.6f\",%5\$d°%9\$d'%10\$.6f\"", // index 6
                "%3\$d°%7\$d'%8\$.6f\"N,%5\$d°%9\$d'%10\$.6f\"E", // 7
                "北纬%3\$d°%7\$d'%11\$d\",东经%5\$d°%9\$d'%12\$d\"", // 8
                "北纬%3\$d°%4\$.2f',东经%5\$d°%6\$.2f'", // 9
            )
        }
    }

    /**
     * Holds the address text and a lock flag, both decoded from a row's JSON value.
     */
    data class PropertyValueAddress(
        var content: String = "",
        var lock: Boolean = false,
    )
}
