/*
 * Compose screen over WatermarkEditViewModel's watermarkState. The header shows the watermark
 * name, and a lazy list shows its properties in sort order; each row opens PropertyClickAction on
 * tap and PropertyEnabledCallback on its switch. Edited properties come back as a fragment result,
 * and PropertyUpdater swaps them into the state. Back, 返回 and 完成 all leave through
 * finishWithResult, so the caller always gets RESULT_OK with the current watermark.
 */
package com.ralveza.watermark.module.watermark

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.ralveza.watermark.widget.compose.ComposeThemeSurface
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.registerResultCallback
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 水印编辑：每个属性一行（开关、当前值），点击行编辑该属性。
 * 关闭时把所选水印（id，批量时为编辑后的副本）作为结果返回。
 */
class WatermarkEditActivity : AppCompatActivity() {

    /**
     * The launching intent's extras, including what start puts (selectedWatermarkId,
     * selectedWatermark, isBatch), become the view model's state bundle. When there are no extras,
     * an empty Bundle is used.
     */
    val viewModel: WatermarkEditViewModel by viewModel(state = { intent.extras ?: Bundle() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 属性编辑弹窗确认后的结果
        supportFragmentManager.setFragmentResultListener("requestKey", this) { _, bundle ->
            val property = if (Build.VERSION.SDK_INT >= 33)
                // API 33 and above use the typed getParcelable. Older versions fall back to the
                // deprecated untyped call.
                bundle.getParcelable("data", WatermarkProperty.WatermarkPropertyWithProperty::class.java)
            else @Suppress("DEPRECATION") bundle.getParcelable("data")
            val watermarkView = viewModel.watermarkState.value
            // A result with no parcel, or one that arrives before the state holds a watermark, is
            // dropped.
            if (property != null && watermarkView != null) PropertyUpdater.update(property, watermarkView, this)
        }
        // The callback is enabled from the start, so system back never just closes the screen and
        // always returns a result.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = finishWithResult()
        })
        setContent { ComposeThemeSurface { Screen() } }
    }

    fun finishWithResult() {
        // The state value may be null and is then put as a null extra. The id extra is added only
        // when the view model has an id.
        val data = Intent().putExtra("selectedWatermark", viewModel.watermarkState.value)
        viewModel.selectedWatermarkId?.let { data.putExtra("selectedWatermarkId", it) }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    @Composable
    fun Screen() {
        // collectAsState recomposes the screen whenever the state emits, for example after
        // PropertyUpdater swaps a property.
        val watermarkView by viewModel.watermarkState.collectAsState()
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxWidth().height(50.dp).padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(onClick = { finishWithResult() }) { Text("返回") }
                Text(
                    text = watermarkView?.name ?: "",
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.weight(1f)
                )
                TextButton(onClick = { finishWithResult() }) { Text("完成") }
            }
            HorizontalDivider(thickness = 0.5.dp)
            // Until a watermark is loaded, only the header and the divider are drawn.
            val view = watermarkView ?: return@Column
            LazyColumn {
                // sortedBy is stable, so properties with equal sort values keep their list order.
                items(view.properties.sortedBy { it.sort }) { property ->
                    PropertyRow(property, view)
                    HorizontalDivider(thickness = 0.5.dp)
                }
            }
        }
    }

    @Composable
    fun PropertyRow(property: WatermarkProperty.WatermarkPropertyWithProperty, view: WatermarkProperty.WatermarkView) {
        // Keyed on the property, so when an edit replaces it with a different value, the switch
        // restarts from the new enabled flag.
        val enabledState = remember(property) { mutableStateOf(property.enabled) }
        // Rebuilt only when the property or the view changes, so the same debounced action is
        // reused across recompositions.
        val click = remember(property, view) { DebounceClickModifier(500, PropertyClickAction(property, view, this)) }
        Row(
            modifier = with(click) { Modifier.clickableWithDebounce() }
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = property.name, modifier = Modifier.padding(end = 12.dp))
            // PropertyRowContent draws the value part between the name and the switch, inside this
            // row's scope.
            with(PropertyRowContent(property)) { invoke() }
            // The callback is handed enabledState, the same state the switch reads its checked
            // value from.
            Switch(
                checked = enabledState.value,
                onCheckedChange = PropertyEnabledCallback(property, this@WatermarkEditActivity, enabledState),
                modifier = Modifier.padding(start = 12.dp)
            )
        }
    }

    /**
     * 编辑后的属性替换水印中的同一属性；非批量模式写入数据库，批量模式只改副本
     */
    object PropertyUpdater {
        fun update(
            property: WatermarkProperty.WatermarkPropertyWithProperty,
            watermarkView: WatermarkProperty.WatermarkView,
            activity: WatermarkEditActivity
        ) {
            val viewModel = activity.viewModel
            // Prefers the live state over the view that was passed in, so successive edits build
            // on each other rather than on an old snapshot.
            val current = viewModel.watermarkState.value ?: watermarkView
            // Example: properties with ids 1, 2 and 3 plus an edited 2 give 1, the edited 2, and
            // 3. An unknown id leaves the list as it was but still emits a new copy.
            viewModel.watermarkState.value =
                current.copy(properties = current.properties.map { if (it.id == property.id) property else it })
            if (viewModel.selectedWatermark == null) {
                // Launched in viewModelScope, so the database write is tied to the view model
                // rather than to this call.
                viewModel.viewModelScope.launch { viewModel.watermarkDao.updateProperty(property) }
            }
        }
    }

    companion object {
        /**
         * 打开编辑页；返回的所选水印 id 写入 [liveData]
         */
        fun start(
            fragment: Fragment,
            selectedWatermarkId: Long?,
            liveData: MutableLiveData<Long>,
            watermarkView: WatermarkProperty.WatermarkView?,
            isBatch: Boolean?
        ) {
            val starter = IntentStarter(fragment)
            starter.putExtras(
                "selectedWatermarkId", selectedWatermarkId,
                "selectedWatermark", watermarkView,
                "isBatch", isBatch
            )
            // The result callback is registered on the starter before startActivity, so
            // WatermarkResultCallback receives the editor's result together with liveData and
            // fragment.
            registerResultCallback(starter, WatermarkResultCallback(liveData, fragment))
            starter.startActivity(WatermarkEditActivity::class.java, null)
        }
    }
}
