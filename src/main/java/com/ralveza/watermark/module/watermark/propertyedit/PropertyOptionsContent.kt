/*
 * Composable content that shows a property's value as a list of preset options. The current
 * selection is read from the shared propertyValue state. Picking an option goes through
 * PropertyValueChangeHandler, and onCssAdd goes through PropertyStringCallback, which writes the
 * string into both the state and the property.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ralveza.watermark.R
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.ralveza.watermark.widget.compose.PropertyEditOptions
import com.squareup.moshi.Moshi
import org.koin.core.context.GlobalContext
import java.util.Locale

class PropertyOptionsContent(
    private val propertyValue: MutableState<String>,
    private val property: WatermarkProperty.WatermarkPropertyWithProperty,
    private val fragment: PropertyEditDialogFragment
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(
        columnScope: ColumnScope,
    ) {
        PropertyEditOptions(
            currentSelect = PropertyEditDialogFragment.PropertyValueReader.readFromProperty(propertyValue),
            onItemSelected = PropertyValueChangeHandler(
                property = property,
                propertyValue = propertyValue
            ),
            // The option list is stored as a JSON array of format strings in the property's extra
            options = GlobalContext.get().get<Moshi>().adapter(List::class.java)
                .fromJson(property.property.extra!!)!!
                .map {
                    // Each option is a format string whose placeholder is filled with the app
                    // name, and Locale.CHINA fixes the formatting locale.
                    String.format(Locale.CHINA, it as String, fragment.getString(R.string.app_name))
                },
            onCssAdd = PropertyStringCallback(
                propertyValue = propertyValue,
                property = property
            )
        )
    }
}
