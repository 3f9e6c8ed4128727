/*
 * Round-trips typed property values through WatermarkPropertyWithProperty's setValueAsJson and
 * getJsonValueAs, and checks jsonValueContent, the text the property shows. The property helper
 * builds a bean of a given type, optionally holding a raw stored value. The brand test also parses
 * a stored string whose keys carry an underscore prefix. The address test checks that a non-JSON
 * value yields the supplied default instead of failing.
 */
package com.ralveza.watermark.data.bean

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The JSON forms the property values are stored in, through the bean's own setValueAsJson / getJsonValueAs. */
@RunWith(RobolectricTestRunner::class)
class PropertyValueJsonTest {

    /**
     * Only the type and the stored value vary; all other constructor arguments stay fixed.
     */
    private fun property(type: Int, value: String? = null) =
        WatermarkProperty.WatermarkPropertyWithProperty(1, 2, 1, null, true, value, false, 0, "p", type)

    @Test
    fun brandKeepsContentGravityAndScale() {
        val p = property(WatermarkProperty.Property.TYPE_BRAND)
        p.setValueAsJson(WatermarkProperty.PropertyValueBrand("file:///android_asset/brand/pics/brand_3.png").apply {
            gravity = 1
            scale = 150
        })
        val back = p.getJsonValueAs<WatermarkProperty.PropertyValueBrand>()!!
        assertEquals("file:///android_asset/brand/pics/brand_3.png", back.content)
        assertEquals(1, back.gravity)
        assertEquals(150, back.scale)
        assertEquals("file:///android_asset/brand/pics/brand_3.png", p.jsonValueContent)
        // the catalogue's stored form
        val seed = property(2, """{"content":"","_gravity":5,"_scale":80}""").getJsonValueAs<WatermarkProperty.PropertyValueBrand>()!!
        assertEquals(5, seed.gravity)
        assertEquals(80, seed.scale)
    }

    @Test
    fun latLngKeepsPositionDynamicFlagAndCoordinates() {
        val p = property(WatermarkProperty.Property.TYPE_LAT_LNG)
        p.setValueAsJson(WatermarkProperty.PropertyValueLatLng(4, true, 30.5, 120.25))
        val back = p.getJsonValueAs<WatermarkProperty.PropertyValueLatLng>()!!
        assertEquals(WatermarkProperty.PropertyValueLatLng(4, true, 30.5, 120.25), back)
        // The content shows degrees and decimal minutes. For example, 30.5 gives 30° and 0.5 × 60
        // = 30 minutes, and 120.25 gives 120° and 15 minutes, each with six decimals.
        assertEquals("30°30.000000',120°15.000000'", back.content)
    }

    @Test
    fun weatherAndAddressKeepTheirFieldsAndShowTheirContent() {
        val weather = property(WatermarkProperty.Property.TYPE_WEATHER)
        weather.setValueAsJson(WatermarkProperty.PropertyValueWeather("多云 28℃", 1))
        assertEquals(WatermarkProperty.PropertyValueWeather("多云 28℃", 1), weather.getJsonValueAs<WatermarkProperty.PropertyValueWeather>())
        assertEquals("多云 28℃", weather.jsonValueContent)

        val address = property(WatermarkProperty.Property.TYPE_ADDRESS)
        address.setValueAsJson(WatermarkProperty.PropertyValueAddress("故宫博物院", true))
        assertEquals(WatermarkProperty.PropertyValueAddress("故宫博物院", true), address.getJsonValueAs<WatermarkProperty.PropertyValueAddress>())
        assertEquals("故宫博物院", address.jsonValueContent)
        // a value that is no JSON falls back to the default
        assertEquals(WatermarkProperty.PropertyValueAddress(), property(6, "not json").getJsonValueAs(WatermarkProperty.PropertyValueAddress()))
    }
}
