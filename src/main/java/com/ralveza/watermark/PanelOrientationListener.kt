package com.ralveza.watermark

import android.content.Context
import android.view.OrientationEventListener
import android.view.View

/**
 * Keeps the watermark upright while the phone turns: its rotation follows the device's orientation,
 * snapped to quarter turns, within the view model's rotationRange.
 */
class PanelOrientationListener(private val fragment: WatermarkPanelFragment, context: Context) :
    OrientationEventListener(context) {
    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN || fragment.view == null) return
        val quarter = ((orientation + 45) / 90 % 4) * 90
        val rotation = if (quarter > fragment.viewModel.rotationRange) quarter - 360 else quarter
        fragment.binding.watermarkAttachLayout.findViewById<View>(R.id.watermark_layout)?.rotation = -rotation.toFloat()
    }
}
