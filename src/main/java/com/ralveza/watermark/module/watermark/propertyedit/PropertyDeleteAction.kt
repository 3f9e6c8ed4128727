/*
 * Deletes the property's custom record through the fragment's view model, then closes the dialog.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.lifecycle.viewModelScope
import com.ralveza.watermark.data.bean.WatermarkProperty
import kotlinx.coroutines.launch

class PropertyDeleteAction(
    private val property: WatermarkProperty.WatermarkPropertyWithProperty,
    private val fragment: PropertyEditDialogFragment,
) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel.value
        // 在 ViewModel 作用域中执行自定义属性的后台任务
        vm.viewModelScope.launch { vm.propertyCustomDao.delete(property.propertyCustom) }
        // Dismiss runs right after the launch and does not wait for the delete to finish.
        fragment.dismiss()
    }
}
