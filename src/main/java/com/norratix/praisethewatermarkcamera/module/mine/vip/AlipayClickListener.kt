/*
 * Switches the back dialog's payment choice to Alipay by marking ivQq selected and ivWechat
 * unselected. It then records ALIPAY in the fragment's view model and logs the click to Sensors
 * analytics.
 */
package com.norratix.praisethewatermarkcamera.module.mine.vip

import android.view.View
import com.welsalia.common.data.bean.PayChannel
import com.norratix.praisethewatermarkcamera.R
import com.norratix.praisethewatermarkcamera.databinding.DialogVipBackBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AlipayClickListener(
    private val binding: DialogVipBackBinding,
    private val fragment: VipFragment
) : View.OnClickListener {
    override fun onClick(it: View?) {
        binding.ivWechat.setImageResource(R.drawable.ic_pay_unselected)
        binding.ivQq.setImageResource(R.drawable.ic_pay_selected)
        fragment.viewModel.selectPayChannel(PayChannel.ALIPAY)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

}
