/*
 * Handles the editor's result in two independent steps. First an id extra is written into
 * savedLiveData. Then a parcelled mini watermark, if present and if the host is the batch
 * activity, is applied to its pages.
 */
package com.ralveza.watermark.module.miniwatermark

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.ralveza.watermark.AddWatermarkBatchActivity
import com.ralveza.watermark.SetMiniWatermarkAction
import com.ralveza.watermark.data.bean.MiniWatermark

/**
 * 右下角水印编辑页的结果：收藏的副本 id 选入 [savedLiveData]；批量页返回的水印副本用到当前页或全部页
 */
class SelectionCallback(
    private val savedLiveData: MutableLiveData<*>?,
    private val fragment: Fragment
) : ActivityResultCallback<ActivityResult> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        // A cancelled result, or one without data, changes nothing.
        if (result.resultCode != Activity.RESULT_OK || data == null) return
        // The id is written only when the extra exists, so the default of 0 is never stored. A
        // null savedLiveData skips this step.
        if (data.hasExtra("selectedMiniWatermarkId")) {
            (savedLiveData as MutableLiveData<Long>?)?.value = data.getLongExtra("selectedMiniWatermarkId", 0)
        }
        val item = data.getParcelableExtra<MiniWatermark>("selectedMiniWatermark") ?: return
        val activity = fragment.activity as? AddWatermarkBatchActivity ?: return
        // A missing isBatch extra is read as false.
        activity.applyToPages(data.getBooleanExtra("isBatch", false), SetMiniWatermarkAction(activity, item))
    }
}
