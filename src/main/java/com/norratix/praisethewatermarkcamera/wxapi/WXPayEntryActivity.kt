/*
 * Same creation path as WXEntryActivity: after super.onCreate it calls WeChatEntryHandler.handle
 * and then EntryActivityHelper.onEntryCreate.
 */
package com.norratix.praisethewatermarkcamera.wxapi

import android.app.Activity
import android.os.Bundle
import com.welsalia.wechatloginpay.WeChatEntryHandler
import support.EntryActivityHelper

class WXPayEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatEntryHandler.handle(this)
        EntryActivityHelper.onEntryCreate(this)
    }
}
