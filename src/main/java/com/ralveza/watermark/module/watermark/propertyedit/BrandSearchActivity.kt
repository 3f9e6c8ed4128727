/*
 * Full-screen brand search page, hosted as a fragment, where the user types into a search box and
 * picks an item from a grid. Typed text goes through BrandSearchTextWatcher to a
 * BrandSearchSortListener bound to this fragment. Tapping a grid item returns that item's string
 * to the caller under the "data" extra and closes the host activity.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.ralveza.watermark.databinding.WatermarkActivityBrandSearchBinding
import di.KoinHolder
import listener.OnItemClickListener
import util.DensityUtils
import statusbar.StatusBarUtils

class BrandSearchActivity : BaseFragment<WatermarkActivityBrandSearchBinding>() {


    override fun showTitleBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().window.statusBarColor = Color.WHITE
        StatusBarUtils.setStatusBarTranslucent(requireActivity())

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Lets data binding observe lifecycle-aware data only while this fragment's view exists.
        mViewBinding.lifecycleOwner = viewLifecycleOwner

        mViewBinding.cancel.setOnClickListener {
            requireActivity().finish()
        }
        // Throws IllegalStateException when Koin has not been started; the Koin Context converts
        // 10 dp into pixels for the grid spacing.
        val koinApplication = KoinHolder.koinApplication
            ?: error("KoinApplication has not been started")
        mViewBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(2, DensityUtils.dp2px(10, koinApplication.koin.get<Context>()), false)
        )
        val sortListener = BrandSearchSortListener(this)
        mViewBinding.include.editInput.also {
            it.addTextChangedListener(
                BrandSearchTextWatcher(sortListener)
            )
        }

        // Focus the search box once the view has been laid out
        view.postDelayed({
            mViewBinding.include.editInput.requestFocus()
        }, 500)
        // The item is cast to String, so the bound list must hold strings or a ClassCastException
        // is thrown. setResult runs before finish() so the result is set when the activity closes.
        mViewBinding.onItemClick = OnItemClickListener { _, _, item ->
            requireActivity().setResult(
                Activity.RESULT_OK,
                Intent()
                    .apply {
                        putExtra("data", item as String)
                    })
            requireActivity().finish()
        }

    }
}
