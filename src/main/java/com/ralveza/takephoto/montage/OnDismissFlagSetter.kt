/*
 * Marks the given MontageFragment as dismissed when invoked.
 */
package com.ralveza.takephoto.montage

class OnDismissFlagSetter(private val fragment: MontageFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismissed = true
    }
}
