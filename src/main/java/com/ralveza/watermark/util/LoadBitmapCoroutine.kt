package com.ralveza.watermark.util

import android.app.Activity
import android.graphics.Bitmap

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import h1.l_2

import java.security.InvalidParameterException

/**
 * Only Activity and Fragment owners are accepted; any other LifecycleOwner throws.
 */
suspend fun loadBitmap(
    owner: LifecycleOwner,
    originBitmapFile: Any
): Bitmap {
    // The Activity check comes first, so an owner that is an Activity always takes that branch.
    val glideRequestManager = when (owner) {
        is Activity -> com.bumptech.glide.b.c(owner).e(owner)
        is Fragment -> com.bumptech.glide.b.f(owner)
        else -> throw InvalidParameterException("LifecycleOwner 必须是 Activity 或 Fragment")
    }

    return glideRequestManager
        .f()
        .s()
        .e(l_2.a)
        .D(originBitmapFile)
        .F()
        .get()
}
