/*
 * Shows the home screen: a RecyclerView of watermarks fed by a WatermarkListDialogViewModel, plus
 * buttons that open other pages. The list view model's `categories` LiveData drives the adapter,
 * and the same adapter listener handles the item rows and the layout's `onItemClick` variable.
 * Each entry button either gets its own listener object with the fragment and 0, or a lambda
 * routed through `runAction`.
 */
package com.norratix.praisethewatermarkcamera.module.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norratix.praisethewatermarkcamera.BR
import com.norratix.praisethewatermarkcamera.R
import com.norratix.praisethewatermarkcamera.databinding.FragmentHomeBinding
import com.norratix.praisethewatermarkcamera.module.main.MainActivity
import com.ralveza.takephoto.montage.MontageNewActivity
import com.ralveza.watermark.data.bean.Watermarks
import com.ralveza.watermark.module.watermark.WatermarkListDialogViewModel
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The home screen: the watermark list (all categories) and the entries to the other pages. */
class HomeFragment : BaseVMFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * Koin creates this view model with an empty Bundle as its saved state, so it never restores
     * anything earlier.
     */
    private val listViewModel by viewModel<WatermarkListDialogViewModel>(state = { Bundle() })

    override fun provideViewModel(): BaseViewModel = getViewModel<HomeViewModel>()

    override fun showTitleBar(): Boolean = false

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Rows bind to the `viewModel` layout variable, and the stock item callback from
        // ListHelper decides which rows changed. WatermarkItemClickListener receives the fragment.
        val adapter = object : CommonAdapter<Watermarks>(BR.viewModel, ListHelper.getSimpleItemCallback(), WatermarkItemClickListener(this)) {
            override fun getItemLayoutId() = R.layout.home_watermark_item
        }
        mViewBinding.page = this
        mViewBinding.vm = listViewModel
        mViewBinding.onItemClick = adapter.listener
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.recyclerView.adapter = adapter
        // Observing with `viewLifecycleOwner` stops updates once the view is destroyed, so
        // `submitList` never touches a dead RecyclerView.
        listViewModel.categories.observe(viewLifecycleOwner, adapter::submitList)

        mViewBinding.toMine.setOnClickListener(HomePopupClickListener(this, 0))
        mViewBinding.addWatermark.setOnClickListener(HomeClickDispatcher(this, 0))
        mViewBinding.batchAddWatermark.setOnClickListener(HomeNavClickListener(this, 0))
        // A null second argument is passed to the montage launcher.
        mViewBinding.montage.setOnClickListener { runAction { MontageNewActivity.launch(this, null) } }
        // 拍照：默认水印 2
        mViewBinding.ivCamera.setOnClickListener { runAction { MainActivity.start(this, 2) } }
    }

    /** Opens an entry page. */
    fun runAction(action: () -> Unit) = action()
}
