/*
 * Holds the watermark being edited, either from an id or from an object, both read from saved
 * state. watermarkState starts as the passed object. When an id exists, the DAO flow for that id
 * is collected into the state, so database emissions replace the initial value.
 */
package com.ralveza.watermark.module.watermark

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.ralveza.watermark.data.db.dao.PropertyCustomDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class WatermarkEditViewModel(savedStateHandle: SavedStateHandle,val watermarkDao:PropertyCustomDao) : ViewModel() {

    val selectedWatermarkId: Long? = savedStateHandle["selectedWatermarkId"]

    val selectedWatermark: WatermarkProperty.WatermarkView? = savedStateHandle["selectedWatermark"]

    val watermarkState = MutableStateFlow(selectedWatermark)

    /**
     * The flow is requested even when the id is null, but it is only collected when the id is
     * non-null.
     */
    val watermarkFlow = watermarkDao.getWatermarkViewById(selectedWatermarkId)

    init {
        if(selectedWatermarkId != null){
            viewModelScope.launch {
                // A MutableStateFlow is a FlowCollector, so each emission becomes its value.
                // Collection lasts until viewModelScope is cancelled.
                watermarkFlow.collect(watermarkState)
            }
        }
    }

}
