/*
 * Shows the membership page on top of the shared AhzyVipFragment base and supplies its views and
 * settings through overrides. Setup runs in onActivityCreated, which styles the status bar, binds
 * the page and view model, and starts a looping pulse on the protocol text that onDestroyView
 * cancels. When the page is opened from the guide flow, both a finished order check and the back
 * key move on to HomeFragment.
 */
package com.norratix.praisethewatermarkcamera.module.mine.vip

import adapter.VipAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.util.VipUtils
import com.norratix.praisethewatermarkcamera.databinding.FragmentVipNewBinding
import com.norratix.praisethewatermarkcamera.module.home.HomeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtils

class VipNewFragment : AhzyVipFragment<FragmentVipNewBinding, VipViewModel>() {

    /**
     * The fragment arguments are handed to Koin as creation parameters, which gives the view model
     * its Bundle.
     */
    override val viewModel: VipViewModel by viewModel { parametersOf(arguments) }
    val adapter: VipAdapter by lazy { VipAdapter(this) }
    private var protocolAnimator: ValueAnimator? = null

    override fun onOrderStatusResult(resp: OrderStatusWithOutTokenResp?) {
        // In the guide flow, HomeFragment is opened before the base class handles the order
        // result.
        if (viewModel.fromGuide)
            IntentStarter(this).startFragment(HomeFragment::class.java)
        super.onOrderStatusResult(resp)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarTranslucent(requireActivity())
        StatusBarUtils.setStatusBarDarkText(requireActivity())
        super.onActivityCreated(savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this

        // A free-VIP state forces the flag on; otherwise the flag keeps the view model's starting
        // value of false.
        if (VipUtils.isVipFree()){
            viewModel.vipFlagLiveData.value = true
        }
        // Pulses the protocol text between 0.8x and 1x scale, 500 ms each way, reversing until the
        // view goes. The interpolator briefly goes past both ends of that range.
        ValueAnimator.ofFloat(0.8f, 1f).apply {
            duration = 500
            interpolator = AnticipateOvershootInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener {
                getProtocolView().scaleX = it.animatedValue as Float
                getProtocolView().scaleY = it.animatedValue as Float
            }
        }.also { protocolAnimator = it }.start()
    }

    override fun onDestroyView() {
        // The animator repeats forever, so it must be stopped here, or it keeps scaling the
        // protocol view after that view is destroyed.
        protocolAnimator?.cancel()
        super.onDestroyView()
    }

    override fun getRecyclerView(): RecyclerView? = null
    override fun isTitleBarShown(): Boolean = false
    override fun getProtocolView(): TextView = mViewBinding.protocol
    override fun getDefaultTabIndex(): Int = -1
    override fun getReCheckView(): TextView = mViewBinding.reCheckVip
    override fun getPageId(): Int = 52
    override fun getEmptyViewId(): Int? = null

    override fun onBackPressed(backPressed: Boolean): Boolean {
        // Only the guide case consumes the back press: it opens HomeFragment and finishes this
        // activity. Every other case returns false.
        if (viewModel.fromGuide) {
            IntentStarter(this).startFragment(HomeFragment::class.java)
            requireActivity().finish()
            return true
        }
        return false
    }
}
