/*
 * Base fragment whose binding is inflated from the layout derived from its class name, for example
 * PrivacyCenterFragment to fragment_privacy_center.
 */
package com.norratix.praisethewatermarkcamera.module.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel

/**
 * A page whose binding is the layout its class names ([pageLayoutId]).
 */
abstract class MYBaseFragment : BaseVMFragment<ViewDataBinding, BaseViewModel>() {

    /**
     * The container only supplies layout params, and attaching the view is left to the caller.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate(inflater, pageLayoutId(requireContext(), javaClass), container, false)
}
