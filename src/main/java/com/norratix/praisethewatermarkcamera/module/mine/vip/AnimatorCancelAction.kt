/*
 * Wraps a ValueAnimator as a no-argument function that cancels it when invoked.
 */
package com.norratix.praisethewatermarkcamera.module.mine.vip

import android.animation.ValueAnimator

class AnimatorCancelAction(private val valueAnimator: ValueAnimator) : () -> Unit {
    override fun invoke() = valueAnimator.cancel()
}
