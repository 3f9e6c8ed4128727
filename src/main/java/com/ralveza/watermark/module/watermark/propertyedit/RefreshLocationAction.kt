/*
 * Bundles the fragment, refresh flag, coordinate value, property and the two coordinate states so
 * that a parameterless callback can run LatLngTitleLambda.refreshLocation with them.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState

import com.ralveza.watermark.data.bean.WatermarkProperty.PropertyValueLatLng
import com.ralveza.watermark.data.bean.WatermarkProperty.WatermarkPropertyWithProperty

internal class RefreshLocationAction(
    private val fragment: PropertyEditDialogFragment,
    private val isRefreshing: MutableState<Boolean>,
    private val propertyLatLng: PropertyValueLatLng,
    private val property: WatermarkPropertyWithProperty,
    private val lat: MutableDoubleState,
    private val lng: MutableDoubleState
) : () -> Unit {
    /**
     * Each call passes the same captured objects, so repeated invocations work on shared state.
     */
    override fun invoke() {
        LatLngTitleLambda.refreshLocation(fragment, isRefreshing, propertyLatLng, property, lat, lng)
    }
}
