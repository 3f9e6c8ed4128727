package com.ralveza.takephoto.montage

import androidx.lifecycle.MutableLiveData
import com.norratix.praisethewatermarkcamera.BR
import com.ralveza.takephoto.R
import com.ralveza.takephoto.bean.TableHead
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter

/** The table heads to choose from; a click makes the head [selected]'s value. */
class MontageTableHeadAdapter(selected: MutableLiveData<TableHead>) : CommonAdapter<TableHead>(
    BR.item, 0, 0, ListHelper.getSimpleItemCallback<TableHead>(), TableHeadClickListener(selected),
    mapOf(BR.selected to selected)
) {
    override fun getItemLayoutId(): Int = R.layout.item_montage_table_head
}
