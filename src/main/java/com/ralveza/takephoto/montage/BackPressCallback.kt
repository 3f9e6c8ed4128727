/*
 * Resets the montage selection on back press by clearing the view model's selected bitmaps and
 * returning the selected position to zero.
 */
package com.ralveza.takephoto.montage

import androidx.activity.OnBackPressedCallback

class BackPressCallback(
    private val fragment: MontageFragment,
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.apply {
            montageViewModel.apply {
                selectedBitmaps.clear()
                selectedPosition.value = 0
            }
        }
    }
}
