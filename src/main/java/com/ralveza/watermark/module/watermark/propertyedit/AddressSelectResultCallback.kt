/*
 * Receives the result of an address-selection screen and passes the chosen property on. It acts
 * only on RESULT_OK and only when the result intent carries a WatermarkPropertyWithProperty under
 * "data". A missing intent, a missing or mistyped extra, or any other result code means the
 * callback is never invoked.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.ralveza.watermark.module.watermark.PropertySelectCallback

class AddressSelectResultCallback(
    private val callback: PropertySelectCallback,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getParcelableExtra<WatermarkProperty.WatermarkPropertyWithProperty>("data")
                ?.let {
                    callback(it)
                }
        }
    }
}
