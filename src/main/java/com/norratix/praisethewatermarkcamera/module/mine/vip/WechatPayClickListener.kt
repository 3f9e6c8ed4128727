/*
 * Switches the back dialog's payment choice to WeChat Pay by marking ivWechat selected and ivQq
 * unselected. It then stores WEPAY as the channel in the fragment's view model and logs the click
 * to Sensors analytics.
 */
package com.norratix.praisethewatermarkcamera.module.mine.vip

import android.view.View
import com.welsalia.common.data.bean.PayChannel
import com.norratix.praisethewatermarkcamera.R
import com.norratix.praisethewatermarkcamera.databinding.DialogVipBackBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class WechatPayClickListener(
    private val binding: DialogVipBackBinding,
    private val fragment: VipFragment
) : View.OnClickListener {
    override fun onClick(it: View) {
        binding.ivWechat.setImageResource(R.drawable.ic_pay_selected)
        binding.ivQq.setImageResource(R.drawable.ic_pay_unselected)

        fragment.viewModel.selectPayChannel(PayChannel.WEPAY)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}
