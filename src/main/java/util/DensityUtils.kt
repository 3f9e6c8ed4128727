/*
 * Converts dp to whole pixels, rounded; for example, 10 dp at density 2.75 gives 28.
 */
package util

import android.content.Context

object DensityUtils {

    fun dp2px(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
