/*
 * Builds the privacy center page. It provides its Koin-injected PrivacyViewModel to the base
 * fragment. In initView, after the base setup, it styles the status bar with dark text and binds
 * the lifecycle owner, the page and the view model to the layout.
 */
package com.norratix.praisethewatermarkcamera.module.mine

import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseViewModel
import com.norratix.praisethewatermarkcamera.databinding.FragmentPrivacyCenterBinding
import com.norratix.praisethewatermarkcamera.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtils

class PrivacyCenterFragment : MYBaseFragment() {

    private val viewModel by viewModel<PrivacyViewModel>()

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        StatusBarUtils.setupStatusBar(requireActivity())
        // Dark status-bar text is applied after setupStatusBar, unlike the mine page, which calls
        // only setupStatusBar.
        StatusBarUtils.setStatusBarDarkText(requireActivity())

        (mViewBinding as FragmentPrivacyCenterBinding).lifecycleOwner = this
        (mViewBinding as FragmentPrivacyCenterBinding).page = this
        (mViewBinding as FragmentPrivacyCenterBinding).viewModel = viewModel
    }
}
