package com.ralveza.watermark

import android.view.View
import com.bumptech.glide.Glide
import com.ralveza.watermark.data.bean.WatermarkProperty

/**
 * Applies the watermark's brand and size to the panel: the logo (brand content: a file, asset or URL)
 * above the watermark, shown while the brand property is on and has a logo, at the brand's scale; the
 * watermark itself at the watermark's scale (percent).
 */
suspend fun applyBrandAndScale(
    fragment: WatermarkPanelFragment,
    wmRoot: View,
    brand: WatermarkProperty.PropertyValueBrand,
    property: WatermarkProperty.WatermarkPropertyWithProperty?,
    watermarkView: WatermarkProperty.WatermarkView,
) {
    val scale = watermarkView.scaleObservable / 100f
    wmRoot.scaleX = scale
    wmRoot.scaleY = scale
    val logo = fragment.binding.watermarkLogoImage
    if (property?.enabled == true && brand.content.isNotEmpty()) {
        logo.visibility = View.VISIBLE
        logo.pivotX = 0f
        logo.pivotY = logo.height.toFloat()
        logo.scaleX = scale * brand.scale / 100f
        logo.scaleY = logo.scaleX
        Glide.with(fragment).load(brand.content).into(logo)
    } else {
        logo.visibility = View.GONE
        Glide.with(fragment).clear(logo)
    }
}
