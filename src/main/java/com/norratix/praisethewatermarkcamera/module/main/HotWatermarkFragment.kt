/*
 * Shows a grid of watermarks from the list view model and scrolls it to whichever watermark the
 * panel view model reports. The binding getter reuses the binding already attached to the current
 * view, or creates and configures one. Because of that, the first access in onViewCreated wires
 * the view model, the click listener and the extra data. A collector launched afterwards follows
 * the panel's watermarkView LiveData as a flow.
 */
package com.norratix.praisethewatermarkcamera.module.main

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.norratix.praisethewatermarkcamera.BR
import com.norratix.praisethewatermarkcamera.R
import com.ralveza.watermark.WatermarkPanelViewModel.Companion.watermarkPanelViewModel
import com.ralveza.watermark.databinding.HomeHotWatermarkBinding
import com.ralveza.watermark.module.watermark.WatermarkListDialogViewModel
import util.DensityUtils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext

class HotWatermarkFragment : Fragment(R.layout.home_hot_watermark) {

    private val panelViewModel by watermarkPanelViewModel()
    private val listViewModel by viewModel<WatermarkListDialogViewModel>(state = { Bundle() })

    /** Bound to each new view on first access from requireView(), so it must not be read before the view exists. */
    val binding: HomeHotWatermarkBinding
        get() = DataBindingUtil.getBinding(requireView()) ?: DataBindingUtil.bind<HomeHotWatermarkBinding>(requireView())!!.apply {
            // The view's lifecycle owner ties LiveData bindings to this view rather than to the
            // fragment, which can outlive several views.
            lifecycleOwner = viewLifecycleOwner
            vm = listViewModel
            onItemClick = HotWatermarkItemClickListener(this@HotWatermarkFragment)

            // Six slogan drawables and the upload_name strings go into extendBindingData under
            // separate binding ids. How they are paired is left to the layout.
            val drawableList = arrayListOf<Int>()
            drawableList.add(R.drawable.slogan1)
            drawableList.add(R.drawable.slogan2)
            drawableList.add(R.drawable.slogan3)
            drawableList.add(R.drawable.slogan4)
            drawableList.add(R.drawable.slogan5)
            drawableList.add(R.drawable.slogan6)
            val quotes = requireContext().resources.getStringArray(R.array.upload_name).toList()
            // extendBindingData maps generated binding variable ids to values, including the
            // panel's selectedWatermarkId.
            extendBindingData = mapOf(
                BR.selectedId to panelViewModel.selectedWatermarkId,
                BR.imgRs to drawableList,
                BR.names to quotes
            )
        }
    companion object {
        const val defaultIndex = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The decoration gets a span count of 4 and 10 dp of spacing, converted to pixels with the
        // Context from Koin's global container.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                DensityUtils.dp2px(10, GlobalContext.get().get<Context>()),
                true
            )
        )
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed, including during the 300 ms delay.
        viewLifecycleOwner.lifecycleScope.launch {
            panelViewModel.watermarkView.asFlow().collect(WatermarkViewCollector(this@HotWatermarkFragment))
        }
    }
}
