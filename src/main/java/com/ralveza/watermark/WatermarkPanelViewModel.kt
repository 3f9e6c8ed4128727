/*
 * Backs a watermark panel by turning saved-state keys and database rows into observable widget
 * models and inflated data-binding layouts. The selected watermark id drives watermarkView, and
 * each property LiveData (brand, text items, time, place, weather, altitude, lat/lng) maps every
 * emission of it into a freshly built widget. The selected mini watermark id separately drives a
 * mini watermark and its binding. layoutResId is derived from watermarkView and feeds
 * rootViewMapper, which re-inflates a root binding for a given parent whenever the layout id
 * changes. The companion supplies lazy Koin accessors for fragments and activities.
 */
package com.ralveza.watermark

import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.welsalia.base.arch.BaseViewModel
import com.norratix.praisethewatermarkcamera.BR
import com.ralveza.watermark.data.bean.AltitudeWaterMarkWidget
import com.ralveza.watermark.data.bean.LocationWaterMarkWidget
import com.ralveza.watermark.data.bean.MiniWatermark
import com.ralveza.watermark.data.bean.PlaceWaterMarkWidget
import com.ralveza.watermark.data.bean.TextItemWaterMarkWidget
import com.ralveza.watermark.data.bean.TimeWaterMarkWidget
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.ralveza.watermark.data.bean.WeatherWaterMarkWidget
import com.ralveza.watermark.data.db.dao.MiniWatermarkDao
import com.ralveza.watermark.data.db.dao.PropertyCustomDao
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext

/**
 * Properties are initialised top to bottom, so watermarkView must stay above every LiveData mapped
 * from it, including layoutResId.
 */
class WatermarkPanelViewModel(
    app: Application,
    val savedStateHandle: SavedStateHandle,
    val miniWatermarkDao: MiniWatermarkDao,
    private val watermarkDao: PropertyCustomDao
) : BaseViewModel(app) {


    val rotationRange: Int = 180

    // 小图水印
    val selectedMiniWatermarkId = savedStateHandle.getLiveData<Long>("selectedMiniWatermarkId", 0)
    /**
     * A MiniWatermark already stored under "selectedMiniWatermark" takes precedence over the id,
     * which is then ignored; otherwise the row with that id is observed from the DAO.
     */
    val selectedMiniWatermark: LiveData<MiniWatermark?> =
        selectedMiniWatermarkId.switchMap { id ->
            savedStateHandle.get<MiniWatermark>("selectedMiniWatermark")?.let {
                MutableLiveData<MiniWatermark?>(it)
            } ?: run {
                miniWatermarkDao.getById(id).asLiveData()
            }
        }
    /**
     * Each emitted mini watermark is inflated into a new binding, and null gives a null binding.
     */
    val miniWatermarkBinding: LiveData<ViewDataBinding?> =
        selectedMiniWatermark.map(MiniWatermarkBinder(app, this))

    // 底图水印
    /**
     * 当前选中的底图水印
     */
    val selectedWatermarkId = savedStateHandle.getLiveData("selectedWatermarkId", 2L)
    /**
     * The "isAddWatermarkBatch" key is read once, so the mode is fixed for the life of the view
     * model.
     */
    val watermarkView: LiveData<WatermarkProperty.WatermarkView> =
        if (savedStateHandle.get<Boolean>("isAddWatermarkBatch") == true) {
            // 批量添加水印管理
            MediatorLiveData<WatermarkProperty.WatermarkView>().apply {
                // In batch mode each new id attaches a DAO source, keeps only its first emission
                // and then detaches it. The panel therefore holds one snapshot per selection
                // rather than following later database changes.
                addSource(selectedWatermarkId) { id ->
                    val next = watermarkDao.getWatermarkView(id).asLiveData()
                    addSource(next) { watermark ->
                        value = watermark
                        removeSource(next)
                    }
                }
            }
        } else {
            // Outside batch mode switchMap drops the previous id's query and keeps following
            // database updates for the current one.
            selectedWatermarkId.switchMap {
                watermarkDao.getWatermarkView(it).asLiveData()
            }
        }

    // 属性值
    /**
     * 品牌
     */
    val propertyBrand: LiveData<WatermarkProperty.PropertyValueBrand?> =
        watermarkView.map {
            // Without a property of type 2 there is no brand (null).
            it.properties.firstOrNull { p ->
                p.type == WatermarkProperty.Property.TYPE_BRAND
            }?.let { p ->
                var brand = WatermarkProperty.PropertyValueBrand()
                // Moshi is taken from the global Koin context rather than being injected.
                val moshi = GlobalContext.get().get<Moshi>()
                try {
                    // A null value throws inside the try and, like malformed JSON, leaves the
                    // default brand in place.
                    moshi.adapter(WatermarkProperty.PropertyValueBrand::class.java).fromJson(p.value!!)?.let { parsed ->
                        brand = parsed
                    }
                } catch (e: Exception) {
                    // keep the default brand when the value can't be parsed
                }
                brand
            }?.apply {
                // logo地址
                savedStateHandle.get<String>("logoPath")?.let {
                    // A saved "logoPath" overrides the parsed brand content whenever a brand
                    // exists.
                    content = it
                }
            }
        }

    /**
     * 文字组件
     */
    val textItems: LiveData<List<TextItemWaterMarkWidget?>?> = watermarkView.map {
        // Every property becomes one text item whatever its type, showing its name and value, with
        // visibility taken from enabled.
        it.properties.map { p ->
            TextItemWaterMarkWidget(ObservableField(p.name), ObservableField(p.value)).apply {
                isShow.set(p.enabled)
            }
        }
    }
    private var updateJob: Job? = null

    /**
     * 时间组件
     */
    val timeWidget: LiveData<TimeWaterMarkWidget?> =
        watermarkView.map {
            // A new widget is built on each emission, so observers see a replaced object rather
            // than updated fields.
            TimeWaterMarkWidget().apply {
                it.properties.find { p ->
                    p.type == WatermarkProperty.Property.TYPE_DATE_TIME
                }?.let { p ->
                    isShow.set(p.enabled)
                    // Cancelling the previous ticker stops an earlier widget from ticking
                    // alongside the new one.
                    updateJob?.cancel()
                    updateJob = viewModelScope.launch {
                        TimeTickerCoroutine(this@apply).tick()
                    }
                    // A null value leaves the widget's default time. A non-numeric value such as
                    // "abc" falls back to the current time, while "1700000000000" is used as-is.
                    p.value?.let {
                        time.set(runCatching {
                            it.toLong()
                        }.getOrElse { System.currentTimeMillis() })
                    }
                }
            }
        }

    /**
     * 地址组件
     */
    val placeWidget: LiveData<PlaceWaterMarkWidget?> = watermarkView.map {
        // With no address property the widget keeps its defaults.
        PlaceWaterMarkWidget().apply {
            it.properties.find { p ->
                p.type == WatermarkProperty.Property.TYPE_ADDRESS
            }?.let { p ->
                isShow.set(p.enabled)
                // Empty content is stored as null, not as an empty string.
                place.set(p.jsonValueContent.takeIf { it.isNotEmpty() })
            }
        }
    }

    /**
     * 天气组件
     */
    val weatherWidget: LiveData<WeatherWaterMarkWidget?> = watermarkView.map {
        // Weather content is copied as-is, including when it is empty.
        WeatherWaterMarkWidget().apply {
            it.properties.find { p ->
                p.type == WatermarkProperty.Property.TYPE_WEATHER
            }?.let { p ->
                isShow.set(p.enabled)
                weather.set(p.jsonValueContent)
            }
        }
    }

    /**
     * 海拔高度
     */
    val altitudeWidget: LiveData<AltitudeWaterMarkWidget?> = watermarkView.map {
        // Matches on propertyId rather than on type like the other widgets.
        AltitudeWaterMarkWidget().apply {
            it.properties.find { p ->
                p.propertyId == 9L
            }?.let { p ->
                isShow.set(p.enabled)
                // A null value gives 0.0 and an unparsable one also falls back to 0.0, while
                // "12.5" becomes 12.5.
                altitude.set(runCatching {
                    p.value?.toDouble() ?: 0.0
                }.getOrElse { 0.0 })
            }
        }
    }

    /**
     * 经度纬度
     */
    val locationWidget: LiveData<LocationWaterMarkWidget?> = watermarkView.map {
        LocationWaterMarkWidget().apply {
            it.properties.find { p ->
                p.type == WatermarkProperty.Property.TYPE_LAT_LNG
            }?.let { p ->
                isShow.set(p.enabled)
                // A null value or malformed JSON yields null, and propertyValue is then left
                // unchanged.
                val moshi = GlobalContext.get().get<Moshi>()
                val parsed = try {
                    moshi.adapter(WatermarkProperty.PropertyValueLatLng::class.java).fromJson(p.value!!)
                } catch (e: Exception) {
                    null
                }
                parsed?.let { location ->
                    propertyValue.set(location)
                }
            }
        }
    }

    /**
     * Serves as the map function for miniWatermarkBinding and only reads the view model when
     * invoked, so passing it during construction does not touch uninitialised fields.
     */
    class MiniWatermarkBinder(
        private val app: Application,
        private val viewModel: WatermarkPanelViewModel
    ) : (MiniWatermark?) -> ViewDataBinding? {
        override fun invoke(watermark: MiniWatermark?): ViewDataBinding? {
            if (watermark == null) {
                return null
            }
            // The layout name uses collectId when present, else id. A null collectId with id 5
            // looks up layout_mini_watermark_5.
            val layoutResId = app.resources.getIdentifier(
                "layout_mini_watermark_${watermark.collectId ?: watermark.id}",
                "layout",
                app.packageName
            )
            // The binding receives the selectedMiniWatermark LiveData itself, not the current
            // value.
            return DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(app), layoutResId, null, false
            ).apply {
                // data binding variable id for the selected mini watermark
                setVariable(BR.viewModel, viewModel.selectedMiniWatermark)
            }
        }
    }

    /**
     * Gives the caller a LiveData that inflates a new binding into the supplied parent each time
     * layoutResId emits.
     */
    class WatermarkRootMapper(
        private val app: Application,
        private val viewModel: WatermarkPanelViewModel
    ) : (ViewGroup) -> LiveData<ViewDataBinding?> {
        override fun invoke(parent: ViewGroup): LiveData<ViewDataBinding?> =
            viewModel.layoutResId.map(WatermarkBindingInflater(app, parent, viewModel))
    }

    /**
     * This is declared before layoutResId, but it reads layoutResId only when invoked, so its
     * invoke must not run during construction.
     */
    val rootViewMapper: WatermarkRootMapper = WatermarkRootMapper(app, this)
    /**
     * This MediatorLiveData is written only by WatermarkLayoutIdMapper, through the source on
     * watermarkView.
     */
    val layoutResId: MediatorLiveData<Int?> = MediatorLiveData<Int?>().apply {
        addSource(watermarkView, WatermarkLayoutIdMapper(app, this@WatermarkPanelViewModel))
    }

    class WatermarkLayoutIdMapper(
        private val app: Application,
        private val viewModel: WatermarkPanelViewModel
    ) : (WatermarkProperty.WatermarkView?) -> Unit {
        /**
         * A null watermark sets Resources.ID_NULL.
         */
        override fun invoke(watermark: WatermarkProperty.WatermarkView?) {
            if (watermark == null) {
                viewModel.layoutResId.value = Resources.ID_NULL
                return
            }
            // This uses the same collectId-then-id rule as mini watermarks. Id 3 with no collectId
            // resolves layout_watermark_3.
            val id = watermark.watermark.collectId ?: watermark.watermark.id
            val layoutResId = app.resources.getIdentifier(
                "layout_watermark_$id",
                "layout",
                app.packageName
            )
            // Assigning only on change keeps property-only updates from re-inflating the root
            // layout.
            if (viewModel.layoutResId.value != layoutResId) {
                viewModel.layoutResId.value = layoutResId
            }
        }
    }

    companion object {
        /** The panel of a batch page shares the view model of that page, or else of its activity. */
        fun Fragment.watermarkPanelViewModel(): Lazy<WatermarkPanelViewModel> =
            viewModel(state = { Bundle() }, owner = WatermarkPanelStoreProvider(this))

        /**
         * The activity seeds the SavedStateHandle from its intent extras, so keys such as
         * "isAddWatermarkBatch" and "logoPath" come from the launching intent, while the fragment
         * variant starts from an empty Bundle.
         */
        fun ComponentActivity.watermarkPanelViewModel(): Lazy<WatermarkPanelViewModel> =
            viewModel(state = { intent.extras ?: Bundle() })
    }
}
