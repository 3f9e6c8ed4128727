package com.norratix.praisethewatermarkcamera.module.home

import com.luck.picture.lib.entity.LocalMedia
import com.ralveza.watermark.AddWatermarkBatchActivity
import picker.MainRoute

class PictureResultCallback(@JvmField val fragment: HomeFragment) : MainRoute<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        AddWatermarkBatchActivity.Launcher.start(
            fragment,
            ArrayList(result.map { item -> item.b_4 })
        )
    }

    /**
     * Cancelling the picker does nothing here.
     */
    override fun onCancel() {}
}
