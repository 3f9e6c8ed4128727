package com.welsalia.common.module.mine.vip

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norratix.praisethewatermarkcamera.R
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.CommonWindowHelper
import com.welsalia.common.common.User
import com.welsalia.common.common.UserCache
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.huifualipay.HuifuPay
import listener.OnItemClickListener

/**
 * The VIP purchase page: the goods in a list (item_good), the agreement and re-check views, pay through the
 * selected channel. A subclass names its views either as properties (vipAgreement, reCheckVip, priceRecyclerView,
 * bindingVariable) or as functions (getProtocolView, getReCheckView, getRecyclerView, getPageId).
 */
abstract class AhzyVipFragment<B : ViewDataBinding, VM : AhzyVipViewModel> : BaseFragment<B>() {

    abstract val viewModel: VM

    open val vipAgreement: TextView? get() = getProtocolView()
    open val reCheckVip: TextView? get() = getReCheckView()
    open val priceRecyclerView: RecyclerView? get() = getRecyclerView()
    /** The goods row's binding variable. */
    open val bindingVariable: Int get() = getPageId()
    open val layoutId: Int get() = 0

    open fun getProtocolView(): TextView? = null
    open fun getReCheckView(): TextView? = null
    open fun getRecyclerView(): RecyclerView? = null
    open fun getPageId(): Int = 52
    open fun isTitleBarShown(): Boolean = false
    /** The good selected first (the first one when out of range). */
    open fun getDefaultTabIndex(): Int = 0
    open fun getEmptyViewId(): Int? = null
    /** Whether a back press that the page did not take leaves it. */
    open fun canExit(): Boolean = true

    override fun showTitleBar(): Boolean = isTitleBarShown()

    private val goodsAdapter by lazy {
        object : CommonAdapter<GoodInfoWrap>(bindingVariable, ListHelper.getSimpleItemCallback(),
            OnItemClickListener { _, _, item -> viewModel.select(item) }) {
            override fun getItemLayoutId(): Int = R.layout.item_good
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        priceRecyclerView?.let {
            if (it.layoutManager == null) it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            it.adapter = goodsAdapter
        }
        vipAgreement?.setOnClickListener {
            AlertDialog.Builder(requireContext()).setTitle("会员服务协议").setMessage(R.string.vip_agreement)
                .setPositiveButton("我知道了", null).show()
        }
        reCheckVip?.setOnClickListener {
            if (CommonWindowHelper.isVip(requireContext())) onOrderStatus(null) else toast("未查询到会员，请开通后再试")
        }
        // the goods come as from a server: after the page is up
        mViewBinding.root.post { if (isAdded) onLoadResult(viewModel.loadGoods()) }
    }

    /** The goods are loaded (or not): they fill the list and the first good is selected. */
    open fun onLoadResult(state: Boolean) {
        val wraps = viewModel.goodWraps ?: return
        goodsAdapter.submitList(wraps)
        (wraps.getOrNull(getDefaultTabIndex()) ?: wraps.firstOrNull())?.let { viewModel.select(it) }
    }

    fun pay(good: GoodInfo, extra: Any?) = startPay(good, true)

    /** Pays for [good] through the selected channel; a paid order makes the user VIP. */
    fun startPay(good: GoodInfo, agreed: Boolean) {
        if (!agreed) return toast("请先阅读并同意《会员服务协议》")
        val channel = viewModel.payChannelLiveData.value ?: return toast("请选择支付方式")
        if (!viewModel.isChannelAvailable(channel)) return toast("暂不支持该支付方式，请选择其他支付方式")
        HuifuPay.pay(requireActivity(), channel, good) { resp ->
            if (!isAdded) return@pay
            if (resp.paid) UserCache.saveUser(requireContext(), User(true, resp.expireTime))
            onOrderStatus(resp)
        }
    }

    /** An order ended, paid or not; null: the re-check found the user VIP. */
    open fun onOrderStatus(bean: OrderStatusWithOutTokenResp?) = onOrderStatusResult(bean)

    open fun onOrderStatusResult(resp: OrderStatusWithOutTokenResp?) {
        if (resp?.paid == false) return toast("支付未完成，未开通会员")
        toast("会员开通成功")
        activity?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /** Back: the page may keep the user (onBackPressed), else it closes when it can. */
    fun pressBack() {
        if (!onBackPressed(true) && canExit()) requireActivity().finish()
    }

    private fun toast(msg: String) = Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
}
