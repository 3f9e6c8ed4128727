/*
 * Writes the string extra "data" from a finished activity result into an address value's content.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.activity.result.ActivityResult
import com.ralveza.watermark.data.bean.WatermarkProperty

class ApplyAddressResult(private val result: ActivityResult) : (WatermarkProperty.PropertyValueAddress) -> Unit {
    override fun invoke(address: WatermarkProperty.PropertyValueAddress) {
        // If the intent or the extra is missing, content is set to an empty string rather than
        // left unchanged.
        address.content = result.data?.getStringExtra("data") ?: ""
    }
}
