package com.welsalia.common.module.wechatlogin

import android.view.View
import android.widget.Toast
import com.norratix.praisethewatermarkcamera.databinding.DialogVipTipsBinding
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.welsalia.wechatloginpay.LoginService

/** Type 1: the trial-tips dialog's WeChat sign-in button. */
class WechatLoginClickListener(
    private val type: Int,
    private val binding: DialogVipTipsBinding,
    private val fragment: Fragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (type == 1) signIn(fragment, "wechat")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/** Signs in through [platform] (the sign-in service), tells the user, then runs [then]. */
internal fun signIn(fragment: Fragment, platform: String, then: () -> Unit = {}) =
    LoginService.login(fragment.requireContext(), platform) {
        Toast.makeText(fragment.requireContext(), "登录成功", Toast.LENGTH_SHORT).show()
        then()
    }
