/*
 * Receives the media the picker chose and starts the batch watermark screen with their file paths;
 * a cancelled pick does nothing.
 */
package com.norratix.praisethewatermarkcamera.module.home

import com.luck.picture.lib.entity.LocalMedia
import com.ralveza.watermark.AddWatermarkBatchActivity
import callback.ResultCallback

class PictureResultCallback(@JvmField val fragment: HomeFragment) : ResultCallback<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        AddWatermarkBatchActivity.Launcher.start(
            fragment,
            ArrayList(result.map { item -> item.realPath })
        )
    }

    override fun onCancel() {}
}
