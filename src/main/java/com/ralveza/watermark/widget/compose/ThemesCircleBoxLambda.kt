/*
 * Callable composable object that draws a Box filled with the theme's primary color, clipped to a
 * circle.
 */
package com.ralveza.watermark.widget.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ThemesCircleBoxLambda {
    @Composable
    operator fun invoke() {
        // With no size modifier or children, the Box takes its size only from the incoming
        // constraints.
        Box(
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.primary, shape = CircleShape)
        )
    }
}
