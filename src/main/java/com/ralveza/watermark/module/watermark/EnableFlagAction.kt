/*
 * Sets the fragment's editUnlocked flag, which lets later taps skip the reward dialog.
 */
package com.ralveza.watermark.module.watermark

class EnableFlagAction(
    private val fragment: WatermarkListOthersFragment
) : () -> Unit {
    override fun invoke() {
        fragment.editUnlocked = true
    }
}
