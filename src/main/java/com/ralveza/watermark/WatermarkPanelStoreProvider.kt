package com.ralveza.watermark

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.ralveza.watermark.module.batch.AddWatermarkBatchPagerFragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Uses the nearest AddWatermarkBatchPagerFragment ancestor's ViewModelStore when one exists, so
 * fragments under it share ViewModels; otherwise the activity store is used.
 */
internal class WatermarkPanelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        // 检查父 Fragment 是否是 AddWatermarkBatchPagerFragment
        val viewModelStoreOwner: ViewModelStoreOwner? =
            generateSequence(fragment.parentFragment) { parent -> parent.parentFragment } // 从当前 Fragment 的父 Fragment 开始，逐级向上遍历
                .firstOrNull { parent -> parent is AddWatermarkBatchPagerFragment } // 查找第一个是 AddWatermarkBatchPagerFragment 的父 Fragment


        // Set only under a batch page; null arguments leave this flag unset.
        fragment.arguments?.putBoolean("isAddWatermarkBatch", viewModelStoreOwner != null)

        // 如果找到了 AddWatermarkBatchPagerFragment，则使用它的 ViewModelStore，否则使用 Activity 的 ViewModelStore
        val viewModelStore =
            viewModelStoreOwner?.viewModelStore ?: fragment.requireActivity().viewModelStore

        // 创建并返回 ViewModelOwner
        return ViewModelOwner(viewModelStore, fragment)
    }
}
