/*
 * Renders the value side of a property row. Brand properties show a logo image; every other type
 * shows one line of grey, end-aligned text. The text is taken from value, jsonValueContent or
 * extra depending on the type, and a placeholder is shown when value is null or empty. Both
 * branches use weight(1f), so the value fills whatever space is left in the row.
 */
package com.ralveza.watermark.module.watermark

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.ralveza.watermark.R
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.squareup.moshi.Moshi
import org.koin.core.context.GlobalContext
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 属性行内容
 */
class PropertyRowContent(
    private val property: WatermarkProperty.WatermarkPropertyWithProperty
) {
    /**
     * Declared as an operator extension on RowScope, so it can only be called from inside a Row,
     * for example with(content) { invoke() }. This is what gives it access to weight.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    operator fun RowScope.invoke() {
        when (property.type) {
            // An empty jsonValueContent falls back to the add-brand drawable, so GlideImage
            // receives either a string model or a resource id.
            WatermarkProperty.Property.TYPE_BRAND -> {
                // 处理品牌logo的显示
                GlideImage(
                    property.jsonValueContent.ifEmpty { R.drawable.watermark_brand_add },
                    contentDescription = "",
                    modifier = Modifier.weight(1f),
                    alignment = Alignment.CenterEnd
                )
            }

            else -> {
                // 处理其他类型属性的显示
                val text =
                    if (property.value.isNullOrEmpty()) "点击编辑"
                    else when (property.type) {
                        WatermarkProperty.Property.TYPE_DATE_TIME -> {
                            // 将时间戳转换为日期字符串
                            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                            // The value is read as epoch milliseconds. The !! holds because empty
                            // values were handled above, but non-numeric text makes toLong throw.
                            sdf.format(property.value!!.toLong())
                        }

                        WatermarkProperty.Property.TYPE_WEATHER -> {
                            property.jsonValueContent
                        }

                        WatermarkProperty.Property.TYPE_ADDRESS -> {
                            property.jsonValueContent
                        }

                        WatermarkProperty.Property.TYPE_LAT_LNG -> {
                            // 解析位置JSON字符串，解析失败时使用默认值
                            var location = WatermarkProperty.PropertyValueLatLng()
                            // Moshi is fetched from Koin's global container every time this branch
                            // runs.
                            val moshi = GlobalContext.get().get<Moshi>()
                            try {
                                val parsed = moshi.adapter(WatermarkProperty.PropertyValueLatLng::class.java)
                                    .fromJson(property.value!!)
                                if (parsed != null) {
                                    location = parsed
                                }
                            } catch (e: Exception) {
                            }
                            // A parse exception and a null result both leave the default
                            // PropertyValueLatLng in place, and its content is shown.
                            location.content
                        }

                        WatermarkProperty.Property.TYPE_NORMAL_UNIT -> {
                            // Value and unit are joined with no separator, so value 5 and extra km
                            // give 5km.
                            property.value + property.extra
                        }

                        else -> property.value!!
                    }
                // 显示文本内容
                Text(
                    text = text,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.End,
                    color = Color(0xFF8F8F8F),
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
