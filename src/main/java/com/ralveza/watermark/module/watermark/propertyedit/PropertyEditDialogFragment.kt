/*
 * Shows a top-anchored dialog that edits one watermark property and picks its editor layout from
 * the property's type. The view model supplies the property as LiveData. Each editor writes
 * changes straight into that same object's value, either as plain text or as JSON made with the
 * Moshi instance from Koin. The shared footer hands the edited object to saveProperty and then to
 * ConfirmResultAction. The view tree is built in a fixed order: an empty vertical root from
 * onCreateView, then a system-bar placeholder, then the ComposeView added in onViewCreated.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.ralveza.watermark.R
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.ralveza.watermark.widget.compose.ComposeThemeSurface
import com.ralveza.watermark.widget.compose.EditTextField
import com.squareup.moshi.Moshi
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import util.setupDialogWindow

/**
 * The fragment arguments double as the view model's saved state, so the dialog must be created
 * with an arguments Bundle.
 */
class PropertyEditDialogFragment : DialogFragment() {

    /**
     * Built lazily because it needs a Context, which exists only once the fragment is attached.
     * The first access, in onViewCreated, creates it and installs the Compose content.
     */
    private val composeView by lazy {
        ComposeView(requireContext()).apply {
            setContent {
                Compose()
            }
        }
    }

    /**
     * requireArguments() throws if no arguments were set, so the view model cannot be created
     * without them.
     */
    private val viewModel: PropertyEditViewModel by viewModel(state = { requireArguments() })

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the dialog created later has no title bar and uses the
        // TopDialogTheme style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TopDialogTheme)
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns an empty vertical container; onViewCreated fills it, so its children stack top to
     * bottom in the order they are added.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
        LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }

    override fun onStart() {
        super.onStart()
        // Window attributes are set here because by onStart the dialog and its window exist. The
        // !! calls throw if the fragment is not shown as a dialog.
        dialog!!.window!!.run {
            setupDialogWindow(this)
            // Reassigning attributes passes them back through Window.setAttributes, so the new
            // gravity and size take effect. Full width, content height and top gravity make the
            // panel hang from the top edge, which fits Main's rounded bottom-only corners.
            attributes = attributes.also {
                it.gravity = Gravity.TOP
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 占位视图，适配系统栏
        view as ViewGroup
        // fitsSystemWindows gives this white view padding equal to the system bar insets. Added
        // before composeView, it fills the status bar area above the editor.
        view.addView(TextView(requireContext()).apply {
            fitsSystemWindows = true
            setBackgroundColor(android.graphics.Color.WHITE)
        })
        view.addView(composeView)
    }

    /**
     * Observes the property and draws title, content and foot through Main. Every editor updates
     * both a Compose state, which triggers redraws, and property.value, which is what gets saved.
     */
    @Composable
    fun Compose() {
        ComposeThemeSurface {
            // Draws nothing until the LiveData holds a property.
            val property = viewModel.watermarkProperty.observeAsState().value ?: return@ComposeThemeSurface
            // Seeded once, from the first property observed; a null value becomes the empty
            // string. The state object itself is also handed to the date/time slider content, so
            // both share it.
            val propertyValueState = remember { mutableStateOf(property.value ?: "") }
            var propertyValue by propertyValueState
            val title: @Composable ColumnScope.() -> Unit = {
                TitleNormal(property.name)
            }
            // Shared by every branch. It reads the property's current value only when the confirm
            // button is clicked, so all edits made so far are included.
            val foot: @Composable ColumnScope.() -> Unit = {
                FootButtonArea {
                    // Edits mutate property in place, so saveProperty receives the edited object.
                    // The editor receives it as the dialog's result and saves it, then the dialog
                    // closes.
                    viewModel.saveProperty(property)
                    ConfirmResultAction(this@PropertyEditDialogFragment, property)()
                }
            }
            // Types not listed below fall through to the else branch, which has the same two-field
            // multi-line layout as TYPE_MARK.
            when (property.type) {
                // Title field plus a single-line content field.
                WatermarkProperty.Property.TYPE_NORMAL_SINGLE_LINE -> Main(
                    title = title,
                    content = {
                        ContentNormal(property.name, propertyValue, singleLine = true) {
                            propertyValue = it
                            property.value = it
                        }
                    },
                    foot = foot
                )

                // The text field and PropertyEditSliderContent receive the same
                // propertyValueState, so the field shows whatever value that state holds.
                WatermarkProperty.Property.TYPE_DATE_TIME -> Main(
                    title = {
                        Text(
                            text = property.name,
                            style = MaterialTheme.typography.titleLarge
                        )
                    },
                    content = {
                        EditTextField(
                            "内容",
                            propertyValue,
                            singleLine = true,
                            onContentChange = {
                                propertyValue = it
                                property.value = it
                            }
                        )
                        // 日期、时间滚轮（值为毫秒文本）
                        with(PropertyEditSliderContent(propertyValueState, property)) { invoke() }
                    },
                    foot = foot
                )

                // The value is stored as JSON holding the chosen text and the index of the chosen
                // option. Live weather is fetched separately to build the options.
                WatermarkProperty.Property.TYPE_WEATHER -> {
                    // Stays null until the LaunchedEffect in the title stores a query result.
                    val weatherResult = remember { mutableStateOf<LocalWeatherLiveResult?>(null) }
                    val moshi = GlobalContext.get().get<Moshi>()
                    // Parsed again on every recomposition from the current property.value. A null
                    // value throws at !! and malformed JSON throws too; both are caught. A JSON
                    // null literal makes fromJson return null. In all three cases the default
                    // PropertyValueWeather is used.
                    val weather = try {
                        moshi.adapter(WatermarkProperty.PropertyValueWeather::class.java)
                            .fromJson(property.value!!)
                    } catch (e: Exception) {
                        null
                    } ?: WatermarkProperty.PropertyValueWeather()
                    // Remembered, so clicks can change the displayed text without waiting for a
                    // reparse.
                    val weatherValue = remember { mutableStateOf(weather.content) }
                    val liveResult = weatherResult.value?.liveResult
                    // coerceAtLeast(0) maps a negative stored index, for example -1, to the first
                    // option.
                    val selectedPosition = remember { mutableIntStateOf(weather.selectedPosition.coerceAtLeast(0)) }
                    // With no live result this becomes "- ℃": a "-" for the weather, a space, an
                    // empty temperature and the unit.
                    val weatherText = "${liveResult?.weather ?: "-"} ${liveResult?.temperature ?: ""}℃"
                    // Five formats of increasing detail; the index of the chosen one is stored as
                    // selectedPosition.
                    val weatherItems = listOf(
                        weatherText,
                        "$weatherText ${liveResult?.windDirection ?: "-"}",
                        "$weatherText ${liveResult?.windDirection ?: "-"} 湿度${liveResult?.humidity ?: "-"}%",
                        "$weatherText ${liveResult?.windDirection ?: "-"} 风力${liveResult?.windPower ?: "-"}",
                        "$weatherText 风力${liveResult?.windPower ?: "-"} 湿度${liveResult?.humidity ?: "-"}%",
                    )
                    // 首次获取到天气时写入默认选项
                    if (weather.content.isEmpty() && weatherResult.value != null) {
                        // Runs during composition on the first result when nothing has been stored
                        // yet. With the default index 0 it stores weatherText. The JSON written to
                        // property.value now has non-empty content, so the next reparse makes the
                        // condition false and this block does not repeat.
                        weatherValue.value = weatherItems[selectedPosition.intValue]
                        weather.content = weatherValue.value
                        weather.selectedPosition = selectedPosition.intValue
                        property.value =
                            GlobalContext.get().get<Moshi>().adapter(WatermarkProperty.PropertyValueWeather::class.java)
                                .toJson(weather)
                    }
                    Main(
                        title = {
                            TitleNormal(property.name)
                            LaunchedEffect(Unit) {
                                // LaunchedEffect(Unit) runs once when the title enters
                                // composition. Assigning the result triggers a recomposition that
                                // builds the options from live data.
                                weatherResult.value = viewModel.queryLiveWeather()
                            }
                        },
                        content = {
                            if (liveResult == null) {
                                // Before the query returns, or if it yields nothing, only the
                                // stored text is shown and no options can be chosen.
                                Text(text = weatherValue.value)
                            } else {
                                // The whole row handles the click; the RadioButton's onClick is
                                // null, so it only shows the selection.
                                weatherItems.forEachIndexed { index, item ->
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable {
                                                // Updates the selection, the shown text and the
                                                // parsed object, then reserialises it into
                                                // property.value so the footer saves the new JSON.
                                                selectedPosition.intValue = index
                                                weatherValue.value = item
                                                weather.content = item
                                                weather.selectedPosition = index
                                                property.value = GlobalContext.get().get<Moshi>()
                                                    .adapter(WatermarkProperty.PropertyValueWeather::class.java)
                                                    .toJson(weather)
                                            },
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        RadioButton(
                                            selected = selectedPosition.intValue == index,
                                            onClick = null
                                        )
                                        Text(text = item)
                                    }
                                }
                            }
                        },
                        foot = foot
                    )
                }

                WatermarkProperty.Property.TYPE_LAT_LNG -> {
                    // Uses the same fallback as the weather branch: a missing or unparsable value
                    // yields a default PropertyValueLatLng.
                    val latLng = try {
                        GlobalContext.get().get<Moshi>()
                            .adapter(WatermarkProperty.PropertyValueLatLng::class.java).fromJson(property.value!!)
                    } catch (e: Exception) {
                        null
                    } ?: WatermarkProperty.PropertyValueLatLng()
                    // Seeded once from the first parse. After that these states, not
                    // property.value, drive what the fields display.
                    val latState = remember { mutableDoubleStateOf(latLng.lat) }
                    val lngState = remember { mutableDoubleStateOf(latLng.lng) }
                    // Each field shows its Double as text. Input that does not parse, such as "-",
                    // keeps the previous number. Input that parses is shown in Double form, so
                    // typing "30.10" becomes 30.1 and displays "30.1". Both coordinates are
                    // written on every change, so the JSON always carries the current pair.
                    Main(
                        title = {
                            TitleNormal(property.name)
                        },
                        content = {
                            EditTextField(
                                "纬度",
                                latState.doubleValue.toString(),
                                singleLine = true,
                                onContentChange = {
                                    latState.doubleValue = it.toDoubleOrNull() ?: latState.doubleValue
                                    latLng.lat = latState.doubleValue
                                    latLng.lng = lngState.doubleValue
                                    property.value = GlobalContext.get().get<Moshi>()
                                        .adapter(WatermarkProperty.PropertyValueLatLng::class.java).toJson(latLng)
                                }
                            )
                            EditTextField(
                                "经度",
                                lngState.doubleValue.toString(),
                                singleLine = true,
                                onContentChange = {
                                    lngState.doubleValue = it.toDoubleOrNull() ?: lngState.doubleValue
                                    latLng.lat = latState.doubleValue
                                    latLng.lng = lngState.doubleValue
                                    property.value = GlobalContext.get().get<Moshi>()
                                        .adapter(WatermarkProperty.PropertyValueLatLng::class.java).toJson(latLng)
                                }
                            )
                        },
                        foot = foot
                    )
                }

                // Same two-field layout as the single-line type, but the content field allows
                // multiple lines.
                WatermarkProperty.Property.TYPE_MARK -> Main(
                    title = title,
                    content = {
                        ContentNormal(property.name, propertyValue) {
                            propertyValue = it
                            property.value = it
                        }
                    },
                    foot = foot
                )

                // Only the content field is shown, single-line, with no field for the name.
                WatermarkProperty.Property.TYPE_NORMAL_UNIT -> Main(
                    title = title,
                    content = {
                        EditTextField(
                            "内容",
                            propertyValue,
                            singleLine = true,
                            onContentChange = {
                                propertyValue = it
                                property.value = it
                            }
                        )
                    },
                    foot = foot
                )

                // Only the content field is shown, and it allows multiple lines.
                WatermarkProperty.Property.TYPE_CUSTOM -> Main(
                    title = {
                        TitleNormal(property.name)
                    },
                    content = {
                        EditTextField(
                            "内容",
                            propertyValue,
                            singleLine = false,
                            onContentChange = {
                                propertyValue = it
                                property.value = it
                            }
                        )
                    },
                    foot = foot
                )

                else -> Main(
                    title = title,
                    content = {
                        ContentNormal(property.name, propertyValue) {
                            // Any type not matched above lands here and is edited as plain text.
                            propertyValue = it
                            property.value = it
                        }
                    },
                    foot = foot
                )
            }
        }
    }


    /**
     * Lays out the slots on a white panel with rounded bottom corners, with dividers and fixed
     * spacing around the content.
     */
    @Composable
    fun Main(
        title: @Composable ColumnScope.() -> Unit,
        content: @Composable ColumnScope.() -> Unit,
        foot: @Composable ColumnScope.() -> Unit,
    ) {
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp))
                .padding(20.dp)
        ) {
            title()
            Spacer(modifier = Modifier.height(10.dp))
            HorizontalDivider(thickness = 0.5.dp)
            // Content is capped at 400dp and scrolls inside that height, so long editors cannot
            // push the footer out of the dialog.
            Column(
                modifier = Modifier
                    .heightIn(max = 400.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                content()
            }
            Spacer(modifier = Modifier.height(20.dp))
            HorizontalDivider(thickness = 0.5.dp)
            Spacer(modifier = Modifier.height(18.dp))
            foot()
        }
    }

    /**
     * The default name only serves the preview; real calls pass the property's name.
     */
    @Preview
    @Composable
    fun TitleNormal(
        propertyName: String = "备注"
    ) {
        Text(
            text = propertyName,
            style = MaterialTheme.typography.titleLarge
        )
    }

    /**
     * Shows the name in a field whose change callback does nothing, so only the second, content
     * field reports edits through onContentChange. A null value is shown as empty text.
     */
    @Preview
    @Composable
    fun ContentNormal(
        propertyName: String = "备注",
        propertyValue: String? = "",
        singleLine: Boolean = false,
        onContentChange: (String) -> Unit = {}
    ) {
        ComposeThemeSurface {
            Column(modifier = Modifier.fillMaxWidth()) {
                EditTextField(
                    "标题",
                    propertyName,
                    false,
                    onContentChange = {}
                )
                EditTextField(
                    "内容",
                    propertyValue ?: "",
                    singleLine = singleLine,
                    fieldTips = {
                        Text(text = propertyName)
                    },
                    onContentChange = onContentChange
                )
            }
        }
    }

    /**
     * Cancel only dismisses the dialog. Unlike the confirm action, it calls neither saveProperty
     * nor the result action.
     */
    @Composable
    fun FootButtonArea(
        onclickSave: () -> Unit = {}
    ) {
        ComposeThemeSurface {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                //取消按钮
                OutlinedButton(
                    onClick = {
                        dismiss()
                    },
                    modifier = Modifier.fillMaxHeight(),
                    border = BorderStroke(1.dp, Color(0xFF8F8F8F)),
                    shape = RoundedCornerShape(6.dp)
                ) {
                    Text(
                        stringResource(android.R.string.cancel),
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
                // weight(1f) gives the confirm button all the width left after the cancel button
                // and the 10dp spacer.
                Button(
                    onClick = onclickSave,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    shape = RoundedCornerShape(6.dp)
                ) {
                    Text(stringResource(android.R.string.ok))
                }
            }
        }
    }
}
