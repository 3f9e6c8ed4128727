/*
 * Applies each animated value to the confirm button's X and Y scale, so the animator must be built
 * with Float values.
 */
package com.norratix.praisethewatermarkcamera.module.mine.vip

import android.animation.ValueAnimator
import com.norratix.praisethewatermarkcamera.databinding.DialogVipBackBinding

class ScaleAnimatorListener(val binding: DialogVipBackBinding) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        binding.confirm.scaleX = it.animatedValue as Float
        binding.confirm.scaleY = it.animatedValue as Float
    }

}
