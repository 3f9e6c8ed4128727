package com.ralveza.recordvideo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Ends the shutter's circular reveal: shown from the start when revealing, hidden at the end when covering.
 */
class RevealAnimatorListener(private val fragment: RecordVideoFragment, private val show: Boolean) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (show) fragment.binding.takePhoto.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!show) fragment.binding.takePhoto.visibility = View.INVISIBLE
    }
}
