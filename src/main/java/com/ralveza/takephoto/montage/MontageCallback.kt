/*
 * Provides a possibly null montage preview bitmap and receives the saving state.
 */
package com.ralveza.takephoto.montage

import android.graphics.Bitmap

interface MontageCallback {
    fun getPreviewBitmap(): Bitmap?

    fun setSaving(isSaving: Boolean)
}
