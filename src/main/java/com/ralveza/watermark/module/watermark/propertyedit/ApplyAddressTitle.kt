/*
 * Sets an address value's content to the chosen item's title. If the address is locked, it shows a
 * toast instead and leaves the content unchanged.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import com.ralveza.watermark.data.bean.TitleDescBean
import com.ralveza.watermark.data.bean.WatermarkProperty
import util.ToastUtils

class ApplyAddressTitle(
    private val activity: AddressSelectActivity,
    private val item: TitleDescBean
) : (WatermarkProperty.PropertyValueAddress) -> Unit {
    override fun invoke(address: WatermarkProperty.PropertyValueAddress) {
        // The lock is checked first, so a locked address can never be overwritten by this
        // function.
        if (address.lock) {
            ToastUtils.show(activity, "请先解除锁定后再修改地址")
        } else {
            address.content = item.title
        }
    }
}
