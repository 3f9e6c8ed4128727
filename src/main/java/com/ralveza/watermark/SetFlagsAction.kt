/*
 * Marks the panel as unlocked and clears its pending unlock when invoked.
 */
package com.ralveza.watermark

internal class SetFlagsAction(private val fragment: WatermarkPanelFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.isUnlocked = true
        fragment.pendingUnlock = false
    }
}
