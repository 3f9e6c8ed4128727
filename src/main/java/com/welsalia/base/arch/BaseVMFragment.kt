package com.welsalia.base.arch

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding

/** A page with a view model, handed to the binding as its `viewModel` variable. */
abstract class BaseVMFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseFragment<B>() {

    @Suppress("UNCHECKED_CAST")
    val mViewModel: VM by lazy { provideViewModel() as VM }

    abstract fun provideViewModel(): BaseViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewBinding.setVariable(VIEW_MODEL, mViewModel)
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /** BR.viewModel in every module's binding ids. */
        const val VIEW_MODEL = 52
    }
}
