package com.ralveza.takephoto.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A montage layout type: its name and description, the grid's columns × rows, and its thumb spacing. */
@Parcelize
data class LayoutConfig(
    val name: String,
    val desc: String,
    val columnCount: Int,
    val rowCount: Int,
    val thumb: ThumbConfig,
) : Parcelable {

    @Parcelize
    data class ThumbConfig(val spacing: Int, val column: Int, val row: Int) : Parcelable
}
