/*
 * Handles a change to a property's enabled switch. It updates both the Compose state that drives
 * the switch and the property object. It persists the change through watermarkDao only while the
 * view model has no selected watermark.
 */
package com.ralveza.watermark.module.watermark

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.ralveza.watermark.data.bean.WatermarkProperty
import kotlinx.coroutines.launch

/**
 * 属性启用状态变化回调
 */
class PropertyEnabledCallback(
    private val property: WatermarkProperty.WatermarkPropertyWithProperty,          // 属性
    private val activity: WatermarkEditActivity,              // Activity 引用
    private val enabledState: MutableState<Boolean>                      // 是否启用
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // 更新状态
        enabledState.value = enabled
        property.enabled = enabled
        // 未选定水印时将属性写入数据库
        if (activity.viewModel.selectedWatermark == null) {
            // The database write is launched in viewModelScope and is not awaited.
            activity.viewModel.viewModelScope.launch { activity.viewModel.watermarkDao.updateProperty(property) }
        }
    }
}
