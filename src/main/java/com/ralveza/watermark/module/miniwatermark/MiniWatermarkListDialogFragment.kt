/*
 * Bottom sheet with a close button, the "more" button hidden, and a ViewPager2 whose only page is
 * MiniWatermarkListOthersFragment, labelled through TabLayoutMediator.
 */
package com.ralveza.watermark.module.miniwatermark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.ralveza.watermark.R
import com.ralveza.watermark.databinding.WatermarkDialogFragmentListBinding

/** The mini watermark list sheet (tag "MiniWatermarkListDialogFragment"): one page of mini watermarks, close. */
class MiniWatermarkListDialogFragment : BottomSheetDialogFragment() {

    lateinit var binding: WatermarkDialogFragmentListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so the dialog is built with the transparent
        // bottom-sheet style and no title.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTransparent)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WatermarkDialogFragmentListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener { dismiss() }
        binding.more.visibility = View.GONE
        // FragmentStateAdapter(this) keeps the page in this sheet's child fragment manager, which
        // makes the sheet the page's parent fragment.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 1

            override fun createFragment(position: Int): Fragment = MiniWatermarkListOthersFragment()
        }
        // attach links the tab layout to the pager, so the single tab shows "小水印".
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, _ -> tab.text = "小水印" }.attach()
    }
}
