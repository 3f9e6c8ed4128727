/*
 * Builds the "mine" page. It hands its Koin-injected MineViewModel to the base fragment. After the
 * base setup it styles the status bar, binds itself, the view model and the lifecycle owner to the
 * layout, and requests an ad. The ad listener ignores its Float and runs a callback that does
 * nothing.
 */
package com.norratix.praisethewatermarkcamera.module.mine

import android.os.Bundle
import android.widget.TextView
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.topon.TopOnAdHelper
import com.norratix.praisethewatermarkcamera.databinding.FragmentMineBinding
import com.norratix.praisethewatermarkcamera.module.mine.vip.VipFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtils

class MineFragment : AhzyMineFragment() {

    /**
     * Resolved lazily by Koin on first access.
     */
    private val viewModel by viewModel<MineViewModel>()

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each cast assumes the base fragment inflated a FragmentMineBinding; any other type
        // throws ClassCastException.
        StatusBarUtils.setupStatusBar(requireActivity())

        (mViewBinding as FragmentMineBinding).lifecycleOwner = this
        (mViewBinding as FragmentMineBinding).page = this
        (mViewBinding as FragmentMineBinding).viewModel = viewModel

        // The listener wraps AdCallbackAction, so the ad result has no effect here.
        TopOnAdHelper.showAd(
            activity = requireActivity(),
            adId = "YOUR_AD_PLACEMENT_ID",
            listener = MineActionWrapper(AdCallbackAction),
        )
    }

    override fun getVersionTextView(): TextView { // 显示版本号的View
        return (mViewBinding as FragmentMineBinding).versionTv
    }

    override fun onClickVip() { // 跳转到会员页
        VipFragment.start(this)
    }

    /**
     * Opens PrivacyCenterFragment through IntentStarter, whereas the VIP page uses
     * VipFragment.start.
     */
    fun onClickPrivacyCenter() { // 跳转到隐私中心
        IntentStarter(this).startFragment(PrivacyCenterFragment::class.java)
    }

}
