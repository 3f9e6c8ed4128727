/*
 * Copies each animation frame's value into both scale axes of the VIP page's btn view, so it grows
 * and shrinks evenly.
 */
package com.norratix.praisethewatermarkcamera.module.mine.vip

import android.animation.ValueAnimator

class ButtonScaleListener(val fragment: VipNewFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val binding = fragment.mViewBinding

        // The cast needs a Float animator, such as one from ValueAnimator.ofFloat; any other value
        // type throws here.
        binding.btn.scaleX = animation.animatedValue as Float
        binding.btn.scaleY = animation.animatedValue as Float
    }
}
