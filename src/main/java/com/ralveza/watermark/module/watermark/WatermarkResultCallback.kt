/*
 * Handles the result of the watermark picker. On RESULT_OK it publishes the selected id to the
 * optional LiveData, then calls applyEditedWatermark in the owner's lifecycleScope. Any other
 * result code is ignored.
 */
package com.ralveza.watermark.module.watermark

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 水印结果回调
 */
class WatermarkResultCallback(
    private val resultLiveData: MutableLiveData<Long>?,
    private val owner: LifecycleOwner
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedId =
                result.data?.getLongExtra("selectedWatermarkId", -1)
            // A value of -1 means the extra was missing and is not posted. A null id, which comes
            // from a result with no Intent, is posted as null.
            if (selectedId == null || selectedId != -1L) {
                resultLiveData?.value = selectedId
            }
            // 启动协程处理返回结果
            owner.lifecycleScope.launch {
                // This call runs even when the id is -1 or null, and receives that value
                // unchanged.
                applyEditedWatermark(result, owner, selectedId)
            }
        }
    }
}
