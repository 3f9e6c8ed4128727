/*
 * Stands in for the system media provider with one in-memory SQLite table. `install` registers it
 * under `MediaStore.AUTHORITY`, so app queries and `save` both reach it through the content
 * resolver. `save` writes a real file and then inserts its row. `insert` tags `media_type` from
 * the collection URI, so images and videos share one table and can still be filtered by type.
 * `query` and `delete` share `where`, which narrows the call to one row when the URI ends in an
 * id. `install` must run before `save` or any app query.
 */
package com.norratix.praisethewatermarkcamera

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/**
 * The device's media store for tests (Robolectric has none): one files table behind the "media"
 * authority, answering the app's queries, inserts and deletes as the system's provider does.
 */
class MediaStoreFake : ContentProvider() {
    /**
     * Set in `onCreate`, which runs when `install` sets up the provider; every other method relies
     * on that.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A null path gives an in-memory database, so each installed provider starts empty.
        db = SQLiteDatabase.create(null)
        // AUTOINCREMENT keeps ids from being reused after a delete, so an old item URI never names
        // a newer row.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, media_type INTEGER, _data TEXT, mime_type TEXT, date_modified INTEGER)")
        return true
    }

    /**
     * For a URI ending in a number, e.g. `.../files/7` with selection `"media_type = ?"`, this
     * returns `"(media_type = ?) AND _id = ?"` and `["7"]`. For a collection URI the selection
     * passes through with no extra argument. The id is appended after the caller's arguments
     * because its `?` comes last.
     */
    private fun where(uri: Uri, selection: String?): Pair<String?, Array<String>?> {
        val id = uri.lastPathSegment?.toLongOrNull() ?: return selection to null
        return (if (selection == null) "_id = ?" else "($selection) AND _id = ?") to arrayOf(id.toString())
    }

    /**
     * A null projection returns all columns, as `SQLiteDatabase.query` does.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
        where(uri, selection).let { (w, idArg) -> db.query("files", projection, w, args.orNone() + idArg.orNone(), null, null, sortOrder) }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Works on a copy, so the caller's values are not changed by the `media_type` put.
        val v = ContentValues(values)
        val segments = uri.pathSegments
        // The image and video collection URIs carry "images" and "video" in their paths. An insert
        // on any other URI leaves `media_type` as given.
        if ("images" in segments) v.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        if ("video" in segments) v.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
        // The new row id is appended to the external files URI, so the returned URI can later be
        // queried or deleted through `where`.
        return ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), db.insert("files", null, v))
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int =
        where(uri, selection).let { (w, idArg) -> db.delete("files", w, args.orNone() + idArg.orNone()) }

    private fun Array<String>?.orNone() = this ?: emptyArray()

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null

    companion object {
        /**
         * Registers under the authority that all `MediaStore` URIs share, so every store call the
         * app makes lands here.
         */
        fun install() = Robolectric.setupContentProvider(MediaStoreFake::class.java, MediaStore.AUTHORITY)

        /** A photo (or video) saved as the camera saves it: a file in DCIM/<app_name>/, then listed in the store. */
        fun save(name: String, modified: Long, video: Boolean = false): String {
            // `mkdirs` does nothing if the directory already exists, so repeated saves are fine.
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), AppRunner.app.getString(R.string.app_name))
            dir.mkdirs()
            val file = File(dir, name)
            // A video gets 16 zero bytes. An image gets a real 8x8 JPEG, so code that decodes it
            // can open it.
            if (video) file.writeBytes(ByteArray(16)) else file.outputStream().use {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            val collection = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            AppRunner.app.contentResolver.insert(collection, ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, file.path)
                put(MediaStore.MediaColumns.MIME_TYPE, if (video) "video/mp4" else "image/jpeg")
                // Callers pass increasing values to fix the order of items, e.g. 1000, 2000, 3000
                // in the gallery tests.
                put(MediaStore.MediaColumns.DATE_MODIFIED, modified)
            })
            // Tests compare this path with the paths the app lists or sends.
            return file.path
        }
    }
}
