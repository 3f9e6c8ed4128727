/*
 * Renders bitmaps into a column montage and writes it as a JPEG into pathFile under a timestamped
 * name. save runs the block, which measures a TypeThumb to size an RGB_565 bitmap, paints it
 * white, draws the thumbs and then compresses. The block's result is compress's Boolean.
 */
package com.ralveza.takephoto.montage

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.LifecycleOwner
import com.welsalia.modulecommon.util.LifecycleContextUtil
import com.ralveza.takephoto.view.TypeThumb
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

class SaveThumbnailLambda(
    private val lifecycleOwner: LifecycleOwner,
    private val column: Int,
    private val bitmapList: List<Bitmap>,
    private val pathFile: File,
    private val file: Ref.ObjectRef<File?>,
    private val tableHeadRes: Int
) {

    private val block: suspend () -> Boolean = {
        val typeThumb = TypeThumb(LifecycleContextUtil.getContext(lifecycleOwner)).apply {
            setThumbColumn(column, bitmapList.size)
            setThumbTableHead(tableHeadRes)
        }
        typeThumb.measure(0, 0)
        val bitmap = Bitmap.createBitmap(
            typeThumb.measuredWidth, typeThumb.measuredHeight, Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        typeThumb.drawThumbs(canvas, bitmapList.map { BitmapDrawable(it) })

        if (!pathFile.exists()) pathFile.mkdirs()
        val destFile = File(pathFile, System.currentTimeMillis().toString() + ".jpg").also {
            // The ref is set before writing, so the caller sees the path even if compression
            // fails.
            file.element = it
        }

        FileOutputStream(destFile).use { out ->
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                (70 + typeThumb.thumbColumn * 10).coerceAtMost(100),
                out
            )
        }
    }

    // 执行函数，供调用使用
    suspend fun save(): Boolean {
        return block()
    }
}
