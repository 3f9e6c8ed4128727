/*
 * Compose Indication that adds no press or focus feedback, so clickable elements draw exactly as
 * they would without interaction.
 */
package com.ralveza.watermark.widget.compose

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

object NoIndication : Indication {
    @Composable
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance = NoIndicationInstance

    object NoIndicationInstance : IndicationInstance {
        /**
         * Drawing only the content keeps the element visible while adding no overlay.
         */
        override fun ContentDrawScope.drawIndication() {
            drawContent()
        }
    }
}
