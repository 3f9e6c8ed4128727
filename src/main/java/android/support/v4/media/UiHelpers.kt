/*
 * Standalone helpers for building an IntOffset with a replaced x and shifted y, creating a
 * TextView with a given id, joining strings through StringBuilder, restoring a Canvas save level,
 * and running a Composer lambda before closing its groups.
 */
package android.support.v4.media

import android.content.Context
import android.graphics.Canvas
import android.widget.TextView
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.functions.Function2

/**
 * Only offset.y is kept, and it is shifted by dy, while x replaces offset.x entirely; offset (5,
 * 10) with dy 3 and x 7 gives (7, 13).
 */
fun offsetIntOffset(offset: IntOffset, dy: Int, x: Int): IntOffset =
    IntOffset(x, offset.y + dy)

fun createTextView(context: Context, id: Int): TextView =
    TextView(context).apply { this.id = id }

fun concatWithInt(prefix: String, value: Int, suffix: String): String =
    StringBuilder(prefix).append(value).append(suffix).toString()

fun concatThree(a: String, b: String, c: String): String =
    StringBuilder(a).append(b).append(c).toString()

fun appendMessage(e: Throwable, builder: StringBuilder): String =
    builder.append(e.message).toString()

fun restoreCanvas(startToken: Int, canvas: Canvas, saveCount: Int, endToken: Int) {
    canvas.restoreToCount( saveCount)
}

fun invokeAndEndGroups(i: Int, function: Function2<Composer, Int, Unit>, composer: Composer) {
    // The lambda runs first so its content is emitted inside the groups and node that the end
    // calls below then close in order.
    function(composer, i)
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
}
