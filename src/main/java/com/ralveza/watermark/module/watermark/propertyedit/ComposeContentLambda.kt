/*
 * Wraps the fragment's `Compose()` so it can be passed as a composable, no-argument content
 * lambda.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.runtime.Composable

class ComposeContentLambda(private val fragment: PropertyEditDialogFragment) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        fragment.Compose()
    }
}
