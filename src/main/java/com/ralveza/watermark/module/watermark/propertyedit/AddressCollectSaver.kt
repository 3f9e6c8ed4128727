/*
 * Wraps an address in a WatermarkAddressCollect and inserts it via addressDao.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import com.ralveza.watermark.data.bean.WatermarkAddressCollect

internal suspend fun AddressViewModel.saveAddressCollect(address: String) = addressDao.insertAddressCollect(
    WatermarkAddressCollect(address)
)
