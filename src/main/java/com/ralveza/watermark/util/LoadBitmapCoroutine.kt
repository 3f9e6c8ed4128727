/*
 * Loads any Glide-supported source into a Bitmap, skipping memory and disk caches so each call
 * decodes afresh.
 */
package com.ralveza.watermark.util

import android.app.Activity
import android.graphics.Bitmap

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import java.security.InvalidParameterException

suspend fun loadBitmap(
    owner: LifecycleOwner,
    originBitmapFile: Any
): Bitmap {
    // Only an Activity or Fragment can scope the request; any other LifecycleOwner throws.
    val glideRequestManager = when (owner) {
        is Activity -> Glide.with(owner)
        is Fragment -> Glide.with(owner)
        else -> throw InvalidParameterException("LifecycleOwner 必须是 Activity 或 Fragment")
    }

    // submit().get() blocks the calling thread until the bitmap is ready, and Glide rejects it on
    // the main thread.
    return glideRequestManager
        .asBitmap()
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .load(originBitmapFile)
        .submit()
        .get()
}
