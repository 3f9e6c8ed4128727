/*
 * Wraps an address in a WatermarkAddressHistory and inserts it via addressDao.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import com.ralveza.watermark.data.bean.WatermarkAddressHistory

internal suspend fun AddressViewModel.saveAddressHistory(address: String) = addressDao.insertAddressHistory(
    WatermarkAddressHistory(address)
)
