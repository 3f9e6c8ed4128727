package com.norratix.praisethewatermarkcamera.module.home

import android.app.Activity
import com.luck.picture.lib.config.PictureSelectionConfig
import engine.SelectionEngine
import selector.ImagePicker
import selector.ImagePickerRequest

class PictureSelectAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // A null context passes through as null. A non-Activity context throws on the cast.
        val request = ImagePickerRequest(ImagePicker(fragment.context as Activity?))
        // This is a static field, so it holds for later selections too, not just this request.
        PictureSelectionConfig.H0 = SelectionEngine.Holder.INSTANCE
        // At most 9 images per batch.
        request.setMaxCount(9)
        request.start(PictureResultCallback(fragment))
    }
}
