/*
 * Routes a click by kind to either a payment start or a menu callback, casting target, data and
 * extra to the types each branch expects.
 */
package com.norratix.praisethewatermarkcamera.module.mine.vip

import android.app.Dialog
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.view.menu.MenuItemImpl
import com.welsalia.common.data.bean.GoodInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ActionClickListener(private val kind: Int, private val target: Any?, private val data: Any?, private val extra: Any?) :
    View.OnClickListener {
    override fun onClick(it: View) {
        // Kind 0 pays for the GoodInfo, then closes the dialog if there is one. Any other kind
        // calls the menu callback, then dismisses the PopupWindow, which must be non-null.
        when (kind) {
            0 -> {
                (target as VipFragment).startPay(data as GoodInfo, true)
                (extra as Dialog?)?.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            else -> {
                (target as ((menuItem: MenuItemImpl) -> Unit))(data as MenuItemImpl)
                (extra as PopupWindow).dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

    }

}
