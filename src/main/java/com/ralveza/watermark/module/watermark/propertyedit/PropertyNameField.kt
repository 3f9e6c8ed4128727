/*
 * Shows an editable title together with a text field for one property's value. The title lives in
 * remembered local state, while value edits update both the shared text state and the property.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.ralveza.watermark.widget.compose.EditTextField

/** 单属性编辑弹窗中的属性名输入框 */
class PropertyNameField(
    private val property: WatermarkProperty.WatermarkPropertyWithProperty,
    private val propertyValue: MutableState<String>
) {
    @Composable
    fun ColumnScope.Content() {
        // The title is seeded from property.name only on first composition, so later
        // recompositions keep the edited title. TitleChangedCallback receives this same state.
        val title = remember { mutableStateOf(property.name) }
        EditTextField.show(
            title.value,
            callback = TitleChangedCallback(title = title, property = property),
            initialText = PropertyEditDialogFragment.PropertyValueReader.read(propertyValue),
            onTextChanged = PropertyValueChangeHandler(propertyValue, property)
        )
    }
}
