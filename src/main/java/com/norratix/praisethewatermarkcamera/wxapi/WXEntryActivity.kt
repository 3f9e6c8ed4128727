/*
 * A bare activity with no content view. onCreate hands the activity first to
 * WeChatEntryHandler.handle and then to EntryActivityHelper.onEntryCreate.
 */
package com.norratix.praisethewatermarkcamera.wxapi

import android.app.Activity
import android.os.Bundle
import com.welsalia.wechatloginpay.WeChatEntryHandler
import support.EntryActivityHelper

class WXEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatEntryHandler.handle(this)
        EntryActivityHelper.onEntryCreate(this)
    }
}
