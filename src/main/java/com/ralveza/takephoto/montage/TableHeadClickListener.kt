/*
 * Sets the clicked item on the LiveData as a TableHead. Any other item type throws
 * ClassCastException.
 */
package com.ralveza.takephoto.montage

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ralveza.takephoto.bean.TableHead
import listener.OnItemClickListener

class TableHeadClickListener(private val headLiveData: MutableLiveData<TableHead>) : OnItemClickListener<Any?> {
    override fun onItemClick(itemView: View, view: View, item: Any?) {
        headLiveData.value = item as TableHead
    }
}
