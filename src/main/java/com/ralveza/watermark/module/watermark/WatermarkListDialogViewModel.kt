/*
 * Supplies watermark lists for the selected category. Whether it lists collected watermarks or the
 * whole category is fixed at construction by the saved isCollect flag.
 */
package com.ralveza.watermark.module.watermark

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.ralveza.watermark.data.bean.Watermarks
import com.ralveza.watermark.data.db.dao.PropertyCustomDao
import kotlinx.coroutines.flow.map

class WatermarkListDialogViewModel( savedStateHandle: SavedStateHandle, watermarkDao:PropertyCustomDao
) : ViewModel() {

    /**
     * This is false when the key is absent from saved state.
     */
    val isCollect:Boolean = savedStateHandle["isCollect"]?:false

    /**
     * This is a saved-state LiveData that starts as null. Every new value re-runs the query in
     * categories.
     */
    val selectedCategoryId: MutableLiveData<Long?> = savedStateHandle.getLiveData("selectedCategoryId", null)

    /**
     * A Flow of categories keyed by item.id. If two categories share an id, associateBy keeps the
     * later one.
     */
    val categoryWatermarkMap = watermarkDao.getCategories().map { categories -> categories.associateBy { it.item.id } }

    /**
     * switchMap drops the previous query's LiveData when the id changes. Because isCollect never
     * changes, each instance always takes the same branch.
     */
    val categories: LiveData<List<Watermarks>> = selectedCategoryId.switchMap { categoryId ->
        when {
            isCollect -> watermarkDao.getCollectedWatermarks(categoryId).asLiveData()
            else -> watermarkDao.getWatermarksByCategory(categoryId).asLiveData()
        }
    }
}
