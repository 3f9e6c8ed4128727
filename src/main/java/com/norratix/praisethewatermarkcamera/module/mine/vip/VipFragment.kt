/*
 * Shows the membership purchase screen on top of AhzyVipFragment, which is handed the agreement,
 * recheck and price list views through the overridden properties. onActivityCreated sets up data
 * binding, reads the "wechat_pay" option into checkedLiveData, routes back presses to pressBack
 * and fills the banner with three drawables. After goods load, onLoadResult picks the selected and
 * trial goods and, when WeChat pay is off, switches that channel to Alipay. Back presses go
 * through onBackPressed, which either shows a retention dialog with a countdown or calls
 * exitToHome, while start launches the screen with the "isVip" and "from_guide" extras.
 */
package com.norratix.praisethewatermarkcamera.module.mine.vip

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.CommonWindowHelper
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.util.OptionUtil
import com.norratix.praisethewatermarkcamera.R
import com.norratix.praisethewatermarkcamera.databinding.ActivityVipBinding
import com.norratix.praisethewatermarkcamera.module.home.HomeFragment
import com.rainy.dialog.bindDialog
import com.to.aboomy.pager2banner.IndicatorView
import com.to.aboomy.pager2banner.ScaleInTransformer
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtils
import util.ToastUtils

class VipFragment : AhzyVipFragment<ActivityVipBinding, VipViewModel>() {

    /**
     * The fragment's arguments bundle is passed to VipViewModel as a Koin parameter, so the view
     * model is built from whatever extras the launch put there.
     */
    override val viewModel by viewModel<VipViewModel> { parametersOf(arguments) }
    override val vipAgreement: TextView
        get() = mViewBinding.vipAgreement
    override val reCheckVip: TextView
        get() = mViewBinding.reCheckVip
    override val priceRecyclerView: RecyclerView
        get() = mViewBinding.priceRecyclerView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarTranslucent(requireActivity())
        StatusBarUtils.setStatusBarDarkText(requireActivity())
        super.onActivityCreated(savedInstanceState)

        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        // Without a lifecycle owner, layout expressions bound to LiveData would not update when
        // those values change.
        mViewBinding.setLifecycleOwner(this)

        // A missing option gives null and so defaults to true; any present value other than "true"
        // (ignoring case) gives false, so "false" or "1" both turn WeChat pay off.
        viewModel.checkedLiveData.value = OptionUtil.getOptionValue("wechat_pay")?.toBoolean() ?: true

        // The callback is added to the host activity's dispatcher, so system back on this screen
        // runs the base class's pressBack.
        requireActivity().onBackPressedDispatcher.addCallback {
            pressBack()
        }

        val images = listOf(
            R.drawable.ic_icon_vip_banner_2,
            R.drawable.ic_icon_vip_banner_3,
            R.drawable.ic_icon_vip_banner_1
        )
        // Each banner item is a drawable id that is bound into item_vip_ad, and the items are
        // compared with the library's simple item callback.
        val adapter = object : CommonAdapter<Int>(
            variable = 52,
            diffCallback = ListHelper.getSimpleItemCallback<Int>(),
            listener = VipItemBinder()
        ) {
            override fun getItemLayoutId(): Int {
                return R.layout.item_vip_ad
            }
        }
        adapter.submitList(images)

        val indicatorView = IndicatorView(requireContext()).apply {
            g = Color.parseColor("#CCD2FF")
            h = Color.parseColor("#798BFF")
            p = 2F
            l = 2
        }
        mViewBinding.banner1.viewPager2.setPageTransformer(ScaleInTransformer())
        // Replace the banner's current indicator with the new one
        val banner1 = mViewBinding.banner1
        banner1.c?.let { banner1.removeView(it.view) }
        banner1.c = indicatorView
        banner1.addView(indicatorView.view, banner1.c.params)
        banner1.setAdapter(adapter)
    }

    override fun onResume() {
        super.onResume()
        // User info is read again on every resume, so a login or purchase finished on another
        // screen shows when this one returns.
        viewModel.userLiveData.value = CommonWindowHelper.getUserInfo(viewModel.app)
    }

    override val bindingVariable: Int
        get() = 52

    override val layoutId: Int
        get() = R.layout.activity_vip

    /**
     * On success, the first good with reducedSwitch true becomes the selection and the first good
     * with a blank name becomes the trial; if nothing matches, each is null. The trial dialog
     * appears only for a VIP with a trial good. On failure the user sees a toast and the screen
     * goes back.
     */
    override fun onLoadResult(state: Boolean) {
        super.onLoadResult(state)
        if (state) {
            viewModel.selectedGood = viewModel.goodWraps?.find { it.goodInfo.reducedSwitch == true }?.goodInfo
            viewModel.trialGood = viewModel.goodWraps?.find { it.goodInfo.name.isBlank() }?.goodInfo
            viewModel.selectedGood.toString()
            if (viewModel.isVip) {
                viewModel.trialGood?.also {
                    bindDialog(VipDialogConfigurator(this@VipFragment, it)).show(this)
                }
            }
        } else {
            ToastUtils.show(this, "加载商品信息失败，请稍后再试")
            pressBack()
        }

        // The observer uses the activity as its owner. Posting ALIPAY triggers it again, but that
        // second value fails the WEPAY check, so it does not loop.
        if (viewModel.checkedLiveData.value == false) {
            // 微信支付关闭时，把选中的微信支付换成支付宝
            viewModel.payChannelLiveData.observe(requireActivity()) {
                if (it == PayChannel.WEPAY) {
                    viewModel.payChannelLiveData.postValue(PayChannel.ALIPAY)
                }
            }
        }
    }

    /**
     * When the screen came from the guide, HomeFragment is started before the base class handles
     * the order result.
     */
    override fun onOrderStatus(bean: OrderStatusWithOutTokenResp?) {
        if (viewModel.fromGuide) {
            IntentStarter(requireActivity()).startFragment(HomeFragment::class.java)
        }
        super.onOrderStatus(bean)
    }

    override fun canExit(): Boolean {
        return false
    }

    /**
     * Every path returns true, so the back press is always consumed here. If no good is selected,
     * the dialog is skipped and the screen exits.
     */
    override fun onBackPressed(fromHostBackPress: Boolean): Boolean {
        if (!OptionUtil.isOptionOpen("vip_quit_confirm_dialog")) {
            exitToHome()
            return true
        }
        viewModel.selectedGood?.let {
            viewModel.startCountdown()

            // The scale goes from 0.9 to 1.1 in 500 ms and then reverses, so each full pulse takes
            // 1000 ms and repeats until AnimatorCancelAction stops it.
            val animator = ValueAnimator.ofFloat(0.9F, 1.1F).apply {
                duration = 500
                interpolator = AnticipateOvershootInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
            bindDialog {
                themeId = R.style.Theme_Common_CenterDialog
                dialogWidth = 0.86F
                dialogHeight = 0.8F
                layoutId = R.layout.dialog_vip_quit
                fullScreen = false
                backgroundDimEnabled = false
                onCancelAction = AnimatorCancelAction(animator)
                initBinding = DialogBindingInitializer(animator, this@VipFragment, it)
            }.show(this)
        } ?: exitToHome()
        return true
    }

    /**
     * The host is finished with RESULT_CANCELED. If it is null or already finishing, the call only
     * logs a message, though HomeFragment may still have been started.
     */
    fun exitToHome() {
        if (viewModel.fromGuide) {
            IntentStarter(this).startFragment(HomeFragment::class.java)
        }
        val hostActivity = activity
        if (hostActivity != null && !hostActivity.isFinishing) {
            hostActivity.setResult(Activity.RESULT_CANCELED)
            hostActivity.finish()
        } else {
            AppLogger.log("IntentUtils activity is null or is finishing")
        }
    }

    companion object {
        /**
         * The block runs right after the start request is issued, not when the VIP screen closes.
         */
        fun start(
            source: Any,
            fromGuide: Boolean = false,
            isVip: Boolean = false,
            block: (() -> Unit)? = null,
        ) {
            // The resolved host activity is not used further.
            when (source) {
                is Activity -> source
                is Fragment -> source.activity
            }
            val intents = IntentStarter(source)
            intents.putExtra("isVip", isVip)
            intents.putExtra("from_guide", fromGuide)
            intents.startFragment(VipFragment::class.java)
            block?.invoke()
        }
    }
}
