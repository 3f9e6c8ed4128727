/*
 * Base of the mine page: every subclass gets the fixed fragment_mine layout. In initView it writes
 * "V" followed by the installed versionName into the view that the subclass supplies.
 */
package com.welsalia.common.module.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.norratix.praisethewatermarkcamera.R
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel

/**
 * The "mine" page on layout fragment_mine: shows the app version; the layout's VIP entry calls [onClickVip].
 */
abstract class AhzyMineFragment : BaseVMFragment<ViewDataBinding, BaseViewModel>() {

    /**
     * Called during initView, after createBinding, so the view can come from the inflated binding.
     */
    abstract fun getVersionTextView(): TextView

    abstract fun onClickVip()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        val context = requireContext()
        getVersionTextView().text = "V" + context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
