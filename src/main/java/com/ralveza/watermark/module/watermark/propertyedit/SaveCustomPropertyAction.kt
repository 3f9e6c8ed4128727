/*
 * Persists the edited property's custom part through the view model's DAO, suspending until the
 * DAO call returns.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import com.ralveza.watermark.data.bean.WatermarkProperty

class SaveCustomPropertyAction(
    private val viewModel: PropertyEditViewModel,
    private val property: WatermarkProperty.WatermarkPropertyWithProperty
) {
    suspend fun save() {
        viewModel.propertyCustomDao.save(property.propertyCustom)
    }
}
