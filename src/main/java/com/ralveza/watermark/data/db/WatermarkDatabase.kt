/*
 * Room database for watermarks, categories, properties, corner watermarks and saved addresses,
 * exposing three DAOs. create opens the watermark.db file and attaches CatalogueCallback. That
 * callback seeds the tables from a bundled JSON file when the database file is first created;
 * later opens skip the seeding.
 */
package com.ralveza.watermark.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ralveza.watermark.data.bean.MiniWatermark
import com.ralveza.watermark.data.bean.WatermarkAddressCollect
import com.ralveza.watermark.data.bean.WatermarkAddressHistory
import com.ralveza.watermark.data.bean.WatermarkCategory
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.ralveza.watermark.data.bean.Watermarks
import com.ralveza.watermark.data.db.dao.AddressDao
import com.ralveza.watermark.data.db.dao.MiniWatermarkDao
import com.ralveza.watermark.data.db.dao.PropertyCustomDao
import org.json.JSONObject

@Database(
    entities = [
        Watermarks::class,
        WatermarkCategory::class,
        WatermarkProperty::class,
        WatermarkProperty.Property::class,
        WatermarkProperty.PropertyCustom::class,
        MiniWatermark::class,
        WatermarkAddressCollect::class,
        WatermarkAddressHistory::class,
    ],
    views = [WatermarkProperty.WatermarkPropertyWithProperty::class],
    version = 1,
    exportSchema = false,
)
/**
 * Room supplies the concrete class, and each abstract DAO getter returns its implementation.
 */
abstract class WatermarkDatabase : RoomDatabase() {

    abstract fun propertyCustomDao(): PropertyCustomDao

    abstract fun miniWatermarkDao(): MiniWatermarkDao

    abstract fun addressDao(): AddressDao

    /**
     * 首次建库时写入随应用发布的水印目录（assets/[CATALOGUE]：表名 -> 行，按文件顺序插入）
     */
    class CatalogueCallback(private val context: Context) : Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            // The whole asset is read into one JSONObject, so a missing file or malformed JSON
            // throws here and database creation fails.
            val catalogue = context.assets.open(CATALOGUE).bufferedReader().use { JSONObject(it.readText()) }
            for (table in catalogue.keys()) {
                val rows = catalogue.getJSONArray(table)
                for (i in 0 until rows.length()) {
                    val row = rows.getJSONObject(i)
                    val columns = row.keys().asSequence().toList()
                    // Table and column names come from the JSON keys and are quoted with
                    // backticks; values go in as bind arguments. Example: {"WatermarkCategory":
                    // [{"id": 1, "name": "Work"}]} runs INSERT INTO `WatermarkCategory` (`id`,
                    // `name`) VALUES (?, ?) with 1 and "Work". Each row may list its own columns,
                    // and any column a row leaves out gets its default.
                    db.execSQL(
                        "INSERT INTO `$table` (${columns.joinToString { "`$it`" }}) VALUES (${columns.joinToString { "?" }})",
                        columns.map { row.get(it) }.toTypedArray()
                    )
                }
            }
        }
    }

    companion object {
        const val CATALOGUE = "watermark/catalogue.json"

        /**
         * Each call builds a new RoomDatabase instance on the watermark.db file, with the
         * catalogue seeding attached.
         */
        fun create(context: Context): WatermarkDatabase =
            Room.databaseBuilder(context, WatermarkDatabase::class.java, "watermark.db")
                .addCallback(CatalogueCallback(context))
                .build()
    }
}
