/*
 * Function object that dismisses the given dialog fragment when invoked.
 */
package com.ralveza.watermark.module.watermark.propertyedit

class DismissDialogAction(private val fragment: PropertyEditDialogFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismiss()
    }
}
