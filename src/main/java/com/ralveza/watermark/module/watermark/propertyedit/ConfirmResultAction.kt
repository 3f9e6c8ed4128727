/*
 * Confirm action that hands the edited property back as a fragment result, then closes the dialog.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.ralveza.watermark.data.bean.WatermarkProperty

class ConfirmResultAction(
    private val fragment: PropertyEditDialogFragment,
    private val property: WatermarkProperty.WatermarkPropertyWithProperty,
) : () -> Unit {
    override fun invoke() {
        // A listener must use the same "requestKey" to receive this result, and it finds the
        // property in the bundle under "data".
        fragment.setFragmentResult(
            "requestKey",
            bundleOf("data" to property),
        )
        // Dismiss runs after the result is set, so the result is posted before the dialog closes.
        fragment.dismiss()
    }
}
