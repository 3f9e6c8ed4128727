/*
 * Switch listener that, on each toggle, calls activity.selectAddress with a block copying its
 * receiver with isLockAddress set to the new checked state.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import android.widget.CompoundButton

class AddressSwitchListener(
    private val activity: AddressSelectActivity
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isLock: Boolean) {
        activity.selectAddress {
            copy(isLockAddress = isLock)
        }
    }
}
