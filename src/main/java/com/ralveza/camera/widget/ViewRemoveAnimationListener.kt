/*
 * Removes the view from the preview once its animation ends, so the view stays visible for the
 * whole animation. The start and repeat callbacks do nothing.
 */
package com.ralveza.camera.widget

import android.view.View
import android.view.animation.Animation

class ViewRemoveAnimationListener(
    private val preview: Preview,
    private val view: View
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        preview.removeView(view)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
