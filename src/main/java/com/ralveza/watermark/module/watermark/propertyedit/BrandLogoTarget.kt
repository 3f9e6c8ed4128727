/*
 * Receives a bitmap loaded by Glide and passes it to applyBrandLogo, along with the view, point,
 * listener and brand captured at construction.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralveza.watermark.data.bean.WatermarkProperty
import kotlinx.coroutines.launch

class BrandLogoTarget(
    val activity: BrandEditActivity,
    val view: View,
    val point: Point,
    val propertyChangedListener: BrandEditPropertyChangedListener,
    val brand: WatermarkProperty.PropertyValueBrand,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // applyBrandLogo runs in the activity's lifecycleScope, so the coroutine is cancelled if
        // the activity is destroyed before it finishes.
        activity.lifecycleScope.launch {
            applyBrandLogo(
                view,
                resource,
                point,
                propertyChangedListener,
                brand,
            )
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
