/*
 * Shows a transparent bottom sheet with two tabs in a ViewPager2. Both tabs are
 * WatermarkListOthersFragment instances, and the collect tab gets isCollect=true. When the view is
 * created, it publishes the selected id to SelectedWatermarkHolder, wires the close and more
 * buttons, and links the TabLayout to the pager so each tab title comes from tabs.
 */
package com.ralveza.watermark.module.watermark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.norratix.praisethewatermarkcamera.module.home.HomePopupClickListener
import com.ralveza.watermark.R
import com.ralveza.watermark.databinding.WatermarkDialogFragmentListBinding
import selection.SelectedWatermarkHolder

class WatermarkListDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WatermarkDialogFragmentListBinding

    // 1. 标签页标题与创建对应 Fragment 的函数
    val tabs = arrayOf(
        "他人上传" to { WatermarkListOthersFragment() },
        "收藏" to { WatermarkListOthersFragment().apply { arguments = bundleOf("isCollect" to true) } }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // 设置无标题样式，并应用透明的底部弹窗主题
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTransparent)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WatermarkDialogFragmentListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 2. 设置关闭按钮的点击事件
        binding.close.setOnClickListener {
            dismiss()
        }
        // Bundle.getLong returns 0 for a missing key, so the 2L fallback applies only when
        // arguments itself is null.
        val selectedWatermarkIdFromHome = arguments?.getLong("selectedWatermarkIdFromHome") ?: 2L
        // This is written on every view creation, before the tab fragments are created.
        SelectedWatermarkHolder.selectedWatermarkId = selectedWatermarkIdFromHome


        // 3. ViewPager2 + Adapter
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // The pager size and the tab titles both come from tabs, so adding an entry there adds
            // a page and its title together.
            override fun getItemCount(): Int = tabs.size

            // Each call runs the factory, so a fresh fragment is made every time the adapter needs
            // that page.
            override fun createFragment(position: Int): Fragment {
                // 通过 tabs 来创建 Fragment
                return tabs[position].second()
            }
        }

        binding.more.setOnClickListener(HomePopupClickListener(this, 4))

        // 4. 将 TabLayout 和 ViewPager2 连接起来
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position].first
        }.attach()

    }



}
