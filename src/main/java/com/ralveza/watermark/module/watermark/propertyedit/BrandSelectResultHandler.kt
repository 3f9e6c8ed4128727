/*
 * Opens the brand editor for the activity's watermark using the first selected item, which must be
 * a String.
 */
package com.ralveza.watermark.module.watermark.propertyedit

class BrandSelectResultHandler(private val activity: BrandSelectActivity) : (List<*>) -> Unit {
    override fun invoke(value: List<*>) {
        BrandEditActivity.launch(
            activity,
            activity.watermarkId,
            value[0] as String
        )
    }
}
