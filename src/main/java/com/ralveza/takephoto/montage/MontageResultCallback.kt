/*
 * Picker result callback that refills the view model's media list in place and sets it again so
 * observers are notified. Cancel does nothing.
 */
package com.ralveza.takephoto.montage

import com.luck.picture.lib.entity.LocalMedia
import callback.ResultCallback

class MontageResultCallback(private val activity: MontageNewActivity) : ResultCallback<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>) {
        // If mediaList holds null, the let yields null and the picked media are dropped.
        activity.viewModel.mediaList.value = activity.viewModel.mediaList.value?.let {
            it.clear()
            it.addAll(result)
            it
        }
    }

    override fun onCancel() {
    }
}
