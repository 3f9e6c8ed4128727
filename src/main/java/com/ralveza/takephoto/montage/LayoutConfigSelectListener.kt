/*
 * Publishes the clicked item to the LiveData. The item must be a LayoutConfig, or the cast throws
 * ClassCastException.
 */
package com.ralveza.takephoto.montage

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ralveza.takephoto.bean.LayoutConfig
import listener.OnItemClickListener

class LayoutConfigSelectListener(private val configLiveData: MutableLiveData<LayoutConfig>) : OnItemClickListener<Any?> {
    override fun onItemClick(itemView: View, view: View, item: Any?) {
        configLiveData.value = item as LayoutConfig
    }
}
