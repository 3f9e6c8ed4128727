/*
 * initView loads the image, makes sure the child panel exists, and links the panel's view model
 * into the page's view model. It then watches locationRequest so the panel's update-location
 * dialog opens whenever the page view model asks for it.
 */
package com.ralveza.watermark.module.batch

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.rainy.dialog.bindDialog
import com.ralveza.watermark.R
import com.ralveza.watermark.UpdateLocationDialogBuilder
import com.ralveza.watermark.WatermarkPanelFragment
import com.ralveza.watermark.databinding.WatermarkFragmentBatchPagerBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * One page of the batch screen: the picture of argument "image" with a watermark panel over it. The panel
 * shares this page's view model store, so each page has its own watermark.
 */
class AddWatermarkBatchPagerFragment :
    BaseVMFragment<WatermarkFragmentBatchPagerBinding, AddWatermarkBatchPagerViewModel>() {

    override fun showTitleBar() = false

    override fun provideViewModel(): BaseViewModel = getViewModel<AddWatermarkBatchPagerViewModel>()

    /**
     * Casts without a check, so it throws if no child with this tag has been committed yet. It is
     * safe to call only after initView has added the panel.
     */
    fun getWatermarkView() = childFragmentManager.findFragmentByTag("WatermarkPanelFragment") as WatermarkPanelFragment

    override fun initView(view: View, savedInstanceState: Bundle?) {
        Glide.with(this).load(requireArguments().getString("image")).into(mViewBinding.image)
        if (savedInstanceState == null) {
            // The panel is added only on first creation, because after recreation the fragment
            // manager restores the child itself. commitNow makes the panel findable by
            // getWatermarkView on the very next line.
            childFragmentManager.beginTransaction()
                .replace(R.id.panel_fragment, WatermarkPanelFragment(), "WatermarkPanelFragment").commitNow()
        }
        mViewModel.watermarkPanelViewModel = getWatermarkView().viewModel
        mViewModel.locationRequest.observe(viewLifecycleOwner) {
            if (it) {
                // Reset to false before showing the dialog, so a later observer on a new view does
                // not see a stale true and reopen it.
                mViewModel.locationRequest.value = false
                bindDialog(UpdateLocationDialogBuilder(getWatermarkView())).show(getWatermarkView())
            }
        }
    }
}
