package com.norratix.praisethewatermarkcamera.module.home

import com.norratix.praisethewatermarkcamera.databinding.FragmentHomeBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The home screen. */
class HomeFragment : BaseVMFragment<FragmentHomeBinding, HomeViewModel>() {

    override fun provideViewModel(): BaseViewModel = getViewModel<HomeViewModel>()

    override fun showTitleBar(): Boolean = false
}
