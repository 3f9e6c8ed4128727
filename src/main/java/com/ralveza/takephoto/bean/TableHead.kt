/*
 * Wraps a drawable resource id as a parcelable table head, so it can travel in intents and
 * bundles. The companion holds the built-in choices.
 */
package com.ralveza.takephoto.bean

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.ralveza.takephoto.R
import kotlinx.parcelize.Parcelize

/** A table head: the image drawn above the montage's pictures. */
@Parcelize
data class TableHead(@DrawableRes val imageRes: Int) : Parcelable {
    /**
     * Three heads, in the fixed order 1 to 3.
     */
    companion object {
        val defaults = listOf(
            TableHead(R.drawable.montage_table_head_1),
            TableHead(R.drawable.montage_table_head_2),
            TableHead(R.drawable.montage_table_head_3),
        )
    }
}
