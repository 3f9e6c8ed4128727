/*
 * Composable column content that edits a latitude/longitude property through LatLngEditor. The
 * caller supplies latitude and longitude as MutableDoubleState objects, while the dynamic flag and
 * the selected pattern position are remembered here, seeded from propertyLatLng. Each editor event
 * goes to its own callback object. Every callback receives the same propertyLatLng and property,
 * so they all change one shared value object.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.ralveza.watermark.widget.compose.LatLngEditor

class LatLngEditContent(
    val propertyLatLng: WatermarkProperty.PropertyValueLatLng,
    val latState: MutableDoubleState,
    val property: WatermarkProperty.WatermarkPropertyWithProperty,
    val lngState: MutableDoubleState,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // remember reads the initial value from propertyLatLng only on first composition and keeps
        // the state across recompositions after that.
        val dynamicSetting = remember {
            mutableStateOf(propertyLatLng.dynamicSetting)
        }

        val selectedPosition = remember {
            mutableIntStateOf(propertyLatLng.selectedPosition)
        }

        Column {
            Spacer(modifier = Modifier.height(16.dp))

            LatLngEditor(
                currentLatitude = latState.doubleValue,
                onLatitudeChanged = LatitudeChangedCallback(
                    propertyLatLng,
                    property,
                    latState
                ),
                longitude = lngState.doubleValue,
                onLongitudeChanged = LongitudeChangedCallback(
                    propertyLatLng,
                    property,
                    lngState
                ),
                dynamic = dynamicSetting.value,
                onDynamicCheckedChanged = DynamicSettingCallback(
                    propertyLatLng,
                    property,
                    dynamicSetting
                ),
                patterns = WatermarkProperty.PropertyValueLatLng.PATTERN.map {
                    // Each PATTERN entry is rendered through currentPatternContent, so there is
                    // one label per pattern in PATTERN order, and selectPosition indexes into this
                    // list.
                    propertyLatLng.currentPatternContent(it)
                },
                selectPosition = selectedPosition.intValue,
                onPositionSelected = LatLngPositionSelectCallback(
                    propertyLatLng,
                    property,
                    selectedPosition
                ),
            )
        }
    }
}
