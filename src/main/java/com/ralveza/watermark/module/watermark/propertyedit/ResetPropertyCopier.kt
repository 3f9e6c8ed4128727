/*
 * Function returning a new property object made by copy() with no arguments, so every field keeps
 * its value.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import com.ralveza.watermark.data.bean.WatermarkProperty

val ResetPropertyCopier:
        (WatermarkProperty.WatermarkPropertyWithProperty) -> WatermarkProperty.WatermarkPropertyWithProperty =
    {
        it.copy()
    }
