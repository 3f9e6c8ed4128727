/*
 * Returns `address.copy()` for any address value, so it can be passed wherever an
 * address-to-address function is expected.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import com.ralveza.watermark.data.bean.WatermarkProperty

object AddressCopier : (WatermarkProperty.PropertyValueAddress) -> WatermarkProperty.PropertyValueAddress {
    override fun invoke(address: WatermarkProperty.PropertyValueAddress): WatermarkProperty.PropertyValueAddress {
        return address.copy()
    }
}
