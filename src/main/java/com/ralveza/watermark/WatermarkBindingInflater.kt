/*
 * Builds a data binding for a widget layout id through DataBindingUtil with the application
 * context, then binds the panel view model before returning it.
 */
package com.ralveza.watermark

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.norratix.praisethewatermarkcamera.BR

/**
 * 按布局 id 动态 inflate 控件布局，并把 viewModel 注入 binding；id 为空或 0 时返回 null
 */
internal class WatermarkBindingInflater(
    private val app: Application,
    private val root: ViewGroup,
    private val viewModel: WatermarkPanelViewModel
) : Function1<Int?, ViewDataBinding?> {
    override fun invoke(layoutId: Int?): ViewDataBinding? {
        if (layoutId == 0 || layoutId == null) return null
        // Passing false keeps the view detached, so the root only supplies layout params and the
        // caller decides where the view is added.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(app),
            layoutId,
            root,
            false
        )
        binding.setVariable(BR.viewModel, viewModel)
        return binding
    }
}
