/*
 * Decodes a property's JSON value into a PropertyValueAddress with Koin's Moshi, returning a
 * default instance when decoding fails or yields null.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import com.ralveza.watermark.data.bean.WatermarkProperty.PropertyValueAddress
import com.ralveza.watermark.data.bean.WatermarkProperty.WatermarkPropertyWithProperty
import com.squareup.moshi.Moshi
import org.koin.core.context.GlobalContext

internal object AddressParser : (WatermarkPropertyWithProperty) -> PropertyValueAddress {
    override fun invoke(property: WatermarkPropertyWithProperty): PropertyValueAddress {
        val koin = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
        val moshi: Moshi = koin.get()
        return try {
            // A null value throws here inside the try, so it also falls back to the default.
            moshi.adapter(PropertyValueAddress::class.java).fromJson(property.value!!)
        } catch (e: Exception) {
            null
        } ?: PropertyValueAddress()
    }
}
