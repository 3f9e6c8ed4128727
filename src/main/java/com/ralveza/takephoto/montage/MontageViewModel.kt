/*
 * Holds the montage screen state. Layout and table-head choices survive process death through
 * SavedStateHandle, while bitmap selections and counters live only in memory. The adapter observes
 * the same media LiveData that the view model exposes.
 */
package com.ralveza.takephoto.montage

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.luck.picture.lib.entity.LocalMedia
import com.ralveza.takephoto.bean.LayoutConfig
import com.ralveza.takephoto.bean.TableHead
import org.koin.core.context.GlobalContext
import prefs.SpUtils
import util.DensityUtils

class MontageViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(app) {

    /**
     * Uses the restored list when present, otherwise four defaults of one to four columns.
     * Building the defaults calls dp, so Koin must already be started.
     */
    val layoutConfigs: List<LayoutConfig> = savedStateHandle.get<ArrayList<LayoutConfig>>("layoutConfigs") ?: listOf(
        LayoutConfig(
            "单列", "单列 | 10张", 1, 10, LayoutConfig.ThumbConfig(
                dp(9), 1, 4
            )
        ),
        LayoutConfig(
            "双列", "双列 | 10张", 2, 5, LayoutConfig.ThumbConfig(
                dp(9), 2, 5
            )
        ),
        LayoutConfig(
            "三列", "三列 | 9张", 3, 3, LayoutConfig.ThumbConfig(
                dp(9), 3, 3
            )
        ),
        LayoutConfig(
            "四列", "四列 | 12张", 4, 3, LayoutConfig.ThumbConfig(
                dp(9), 4, 3
            )
        ),
    )
    /**
     * The stored preference index picks the initial layout only when no saved value exists. It
     * must lie within layoutConfigs, or the indexing throws.
     */
    val selectedType = savedStateHandle.getLiveData(
        "selectedType",
        layoutConfigs[SpUtils.getInt(app, "layout_config_position", 0)]
    )
    val tableHeads = TableHead.defaults
    /**
     * Assumes TableHead.defaults is non-empty.
     */
    val selectedTableHead = savedStateHandle.getLiveData(
        "selectedTableHead",
        tableHeads[0]
    )
    /**
     * BackPressCallback clears this list and resets selectedPosition to 0.
     */
    val selectedBitmaps = ObservableArrayList<Bitmap>()
    val selectedPosition = MutableLiveData(0)

    /** MontageFragment's pictures (the camera's older flow), their count, and each one watermarked. */
    val selectedItems = mutableListOf<LocalMedia>()
    val selectedCount = MutableLiveData(0)
    val bitmaps = mutableListOf<Bitmap?>()
    val totalCount = MutableLiveData(0)

    /**
     * A restored list wins. Otherwise this builds one item from selectedImagePath, or an empty
     * list when that key is absent.
     */
    val mediaList = savedStateHandle.getLiveData(
        "list", savedStateHandle.get<String>("selectedImagePath")?.let {
            mutableListOf(LocalMedia.generateLocalMedia(app, it))
        } ?: mutableListOf<LocalMedia>()
    )

    val adapter = MontageAdapter(mediaList)

    // dp 转像素，Context 取自 Koin（未启动时抛出 IllegalStateException）
    private fun dp(value: Int): Int =
        DensityUtils.dp2px(value, GlobalContext.get().get<Context>())
}
