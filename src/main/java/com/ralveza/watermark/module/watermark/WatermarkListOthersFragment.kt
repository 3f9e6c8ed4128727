package com.ralveza.watermark.module.watermark

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.norratix.praisethewatermarkcamera.BR
import com.ralveza.watermark.R
import com.ralveza.watermark.WatermarkPanelStoreProvider
import com.ralveza.watermark.WatermarkPanelViewModel
import com.ralveza.watermark.databinding.HomeHotWatermarkBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One tab of the watermark list sheet: the database's watermarks ("收藏" ones when the argument
 * `isCollect` is true) in a grid; a tap goes to [WatermarkItemClickListener].
 */
class WatermarkListOthersFragment : Fragment() {

    /** The panel's view model (the batch page's holding the sheet, else the activity's), so the panel and this list share the selected watermark. */
    val viewModel: WatermarkPanelViewModel by viewModel(state = { Bundle() }, owner = WatermarkPanelStoreProvider(this))

    private val listViewModel: WatermarkListDialogViewModel by viewModel(state = { arguments ?: Bundle() })

    /** Set once the reward video was watched: the selected watermark then opens the editor. */
    var editUnlocked = false

    var countDownTimer: CountDownTimer? = null

    private lateinit var binding: HomeHotWatermarkBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_hot_watermark, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = listViewModel
        binding.onItemClick = WatermarkItemClickListener(this)
        val slogans = listOf(R.drawable.slogan1, R.drawable.slogan2, R.drawable.slogan3, R.drawable.slogan4, R.drawable.slogan5, R.drawable.slogan6)
        val quotes = resources.getStringArray(R.array.upload_name).toList()
        binding.extendBindingData = mapOf(BR.selectedId to viewModel.selectedWatermarkId, BR.imgRs to slogans, BR.names to quotes)
    }
}
