/*
 * Edits the alignment and size of a watermark's brand image. onCreate watches the watermark named
 * by the "watermarkId" extra and shows Editor for its first brand-type property, previewing the
 * image at the "path" extra. Save writes the chosen gravity and scale into the brand value, stores
 * it on the property, keeps that property in edited and launches ClickCoroutine. ClickCoroutine
 * updates the property through the DAO and finishes with RESULT_OK. The companion's launch starts
 * this screen and finishes the launching fragment's activity when that result arrives.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.ralveza.watermark.data.db.dao.PropertyCustomDao
import com.ralveza.watermark.widget.compose.ComposeThemeSurface
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.registerResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import org.koin.android.ext.android.inject

/**
 * 品牌图的对齐方式与大小；保存后写入该水印的品牌属性
 */
class BrandEditActivity : AppCompatActivity() {

    private val watermarkDao: PropertyCustomDao by inject()

    /** The brand property as edited, which [ClickCoroutine] saves. */
    private var edited: WatermarkProperty.WatermarkPropertyWithProperty? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives id 0.
        val watermarkId = intent.getLongExtra("watermarkId", 0)
        val path = intent.getStringExtra("path") ?: ""
        setContent {
            ComposeThemeSurface {
                // remember keeps one flow across recompositions; the state is null until the first
                // emission.
                val watermarkView by remember { watermarkDao.getWatermarkViewById(watermarkId) }.collectAsState(null)
                val property = watermarkView?.properties?.firstOrNull { it.type == WatermarkProperty.Property.TYPE_BRAND }
                // Nothing is drawn while loading or when the watermark has no brand property.
                if (property != null) Editor(property, path)
            }
        }
    }

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun Editor(property: WatermarkProperty.WatermarkPropertyWithProperty, path: String) {
        // Rebuilt for each new property object. content is set to the previewed path so the saved
        // value carries it, and the !! throws if the value cannot be read.
        val brand = remember(property) {
            property.getJsonValueAs(WatermarkProperty.PropertyValueBrand())!!.apply { content = path }
        }
        // Keyed to property, so a new emission from the DAO resets unsaved choices to the stored
        // ones.
        val gravity = remember(property) { mutableIntStateOf(brand.gravity) }
        val scale = remember(property) { mutableFloatStateOf(brand.scale.toFloat()) }
        Column(modifier = Modifier.padding(16.dp)) {
            Text(property.name)
            GlideImage(
                path,
                contentDescription = property.name,
                alignment = when (gravity.intValue) {
                    // Only horizontal centre and end are mapped; any other gravity previews at the
                    // start.
                    Gravity.CENTER_HORIZONTAL -> Alignment.Center
                    Gravity.END -> Alignment.CenterEnd
                    else -> Alignment.CenterStart
                },
                modifier = Modifier.fillMaxWidth().height((60 * scale.floatValue / 100).dp)
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                listOf("居左" to Gravity.START, "居中" to Gravity.CENTER_HORIZONTAL, "居右" to Gravity.END).forEach { (name, value) ->
                    val selected = gravity.intValue == value || (value == Gravity.START && gravity.intValue == 0)
                    Row(
                        modifier = Modifier.selectable(selected = selected, onClick = { gravity.intValue = value }),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // onClick is null because the enclosing Row's selectable handles the click
                        // for the whole option.
                        RadioButton(selected = selected, onClick = null)
                        Text(name)
                    }
                }
            }
            Text("大小 ${scale.floatValue.toInt()}%")
            Slider(value = scale.floatValue, onValueChange = { scale.floatValue = it }, valueRange = 50f..200f)
            // The fields are written before setValueAsJson, and edited is set before the launch,
            // so the coroutine saves the final values. The scale is truncated, e.g. 149.7 becomes
            // 149.
            Button(onClick = {
                brand.gravity = gravity.intValue
                brand.scale = scale.floatValue.toInt()
                property.setValueAsJson(brand)
                edited = property
                lifecycleScope.launch(block = ClickCoroutine(this@BrandEditActivity, null))
            }) { Text("保存") }
        }
    }

    companion object BrandEditLauncher {
        /** The save click's work: stores the edited brand property, then closes with RESULT_OK. */
        fun ClickCoroutine(activity: BrandEditActivity, continuation: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = {
            activity.edited?.let { activity.watermarkDao.updateProperty(it) }
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }

        /** 打开品牌图编辑；保存后关闭发起的品牌图选择页 */
        fun launch(fragment: Fragment, watermarkId: Long, path: String) {
            val starter = IntentStarter(fragment)
            // These keys match the ones onCreate reads.
            starter.putExtras("watermarkId", watermarkId, "path", path)
            // Registered before the launch. A cancelled exit or an exit without saving leaves the
            // launching activity open.
            registerResultCallback(starter) { result ->
                if (result.resultCode == Activity.RESULT_OK) fragment.activity?.finish()
            }
            starter.startActivity(BrandEditActivity::class.java, null)
        }
    }
}
