/*
 * A RecyclerView of mini watermarks read from the database. The DAO stream is observed as LiveData
 * and submitted to a CommonAdapter, which binds each row with its item and with the panel view
 * model's selected mini watermark id. Every row receives the same LiveData, so a change of
 * selection re-marks the rows through their bindings.
 */
package com.ralveza.watermark.module.miniwatermark

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norratix.praisethewatermarkcamera.BR
import com.ralveza.watermark.R
import com.ralveza.watermark.WatermarkPanelStoreProvider
import com.ralveza.watermark.WatermarkPanelViewModel
import com.ralveza.watermark.data.bean.MiniWatermark
import com.ralveza.watermark.data.db.dao.MiniWatermarkDao
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The mini watermark list: the database's mini watermarks; a tap goes to [MiniWatermarkItemClickListener]. */
class MiniWatermarkListOthersFragment : Fragment() {

    /** The panel's view model (the batch page's holding the sheet, else the activity's), so the badge and this list share the selected mini watermark. */
    val viewModel: WatermarkPanelViewModel by viewModel(state = { Bundle() }, owner = WatermarkPanelStoreProvider(this))

    var countDownTimer: CountDownTimer? = null

    /**
     * A bare vertical RecyclerView is the whole view; no layout file is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The extra-variable map pairs the row variable BR.selectedId with the panel's
        // selectedMiniWatermarkId LiveData. Taps go to MiniWatermarkItemClickListener, which gets
        // this fragment.
        val adapter = object : CommonAdapter<MiniWatermark>(BR.item, 0, 0, ListHelper.getSimpleItemCallback(),
            MiniWatermarkItemClickListener(this), mapOf(BR.selectedId to viewModel.selectedMiniWatermarkId)) {
            override fun getItemLayoutId() = R.layout.watermark_mini_list_item
        }
        (view as RecyclerView).adapter = adapter
        // The view lifecycle owner stops delivery once the view is destroyed. Each emitted list
        // goes to submitList and is diffed with ListHelper's simple item callback.
        get<MiniWatermarkDao>().getAll().asLiveData().observe(viewLifecycleOwner, adapter::submitList)
    }
}
