/*
 * Covers `VipNewFragment` and the two WeChat entry activities. The page is hosted by the `vipNew`
 * controller, so one test can drive the same activity through pause, stop and destroy;
 * `openVipNew` sets it up and returns host and page. The tests check the protocol view's pulse and
 * its end on destroy, unpaid and paid purchases, and the expiry text the Mine view model shows
 * afterwards. They also check that each entry activity passes its response code to
 * `WeChatEntryHandler.onResp` and finishes.
 */
package com.norratix.praisethewatermarkcamera

import android.content.Intent
import com.norratix.praisethewatermarkcamera.module.mine.MineViewModel
import com.norratix.praisethewatermarkcamera.module.mine.vip.VipNewFragment
import com.norratix.praisethewatermarkcamera.wxapi.WXEntryActivity
import com.norratix.praisethewatermarkcamera.wxapi.WXPayEntryActivity
import com.welsalia.common.CommonWindowHelper
import com.welsalia.huifualipay.HuifuPay
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.wechatloginpay.WeChatEntryHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class VipTest {

    /**
     * JUnit creates a new test instance per test, so each test gets a fresh controller for its own
     * activity.
     */
    private val vipNew = Robolectric.buildActivity(FragmentAttachActivity::class.java, Intent(AppRunner.app, FragmentAttachActivity::class.java)
        .putExtra(FragmentAttachActivity.FRAGMENT_NAME, VipNewFragment::class.java.name))

    private fun openVipNew(): Pair<FragmentAttachActivity, VipNewFragment> {
        // `setup()` takes the activity through create, start and resume; idling then lets the
        // fragment attach.
        val host = vipNew.setup().get().also { AppRunner.idle() }
        return host to host.supportFragmentManager.fragments.single() as VipNewFragment
    }

    @Test
    fun secondVipPageShowsTheFirstGoodAndPulsesItsProtocol() {
        // With frames paused, the animation only advances as the clock moves, so each `idle(70)`
        // below yields a new sample.
        ShadowChoreographer.setPaused(true) // frames only as the clock moves: the pulse is seen while it runs
        val (host, page) = openVipNew()
        val protocol = page.getProtocolView()
        // Eight samples, 70 apart. More than three distinct values, all within 0.7..1.1, show a
        // running scale animation that stays in range.
        val scales = (1..8).map { AppRunner.idle(70); protocol.scaleX }
        assertTrue(scales.toString(), scales.distinct().size > 3 && scales.all { it in 0.7f..1.1f })
        val texts = AppRunner.texts(host)
        assertTrue(texts.toString(), "《会员服务协议》" in texts && "开通会员享超多权益" in texts && "198" in texts)
        // leaving the page ends the pulse
        host.onBackPressedDispatcher.onBackPressed()
        assertTrue(host.isFinishing)
        // Back only marks the activity finishing; the controller drives it to destroyed.
        vipNew.pause().stop().destroy()
        val left = protocol.scaleX
        AppRunner.idle(500)
        // An unchanged scale after another 500 shows the pulse stopped with the page. The 0 delta
        // demands exact equality.
        assertEquals(left, protocol.scaleX, 0f)
    }

    @Test
    fun unpaidPurchaseLeavesTheUserNotVip() {
        val (host, page) = openVipNew()
        // Without `payNextOrder` this order ends unpaid, and the page stays open.
        page.mViewBinding.btn.performClick()
        AppRunner.idle()
        assertEquals("支付未完成，未开通会员", ShadowToast.getTextOfLatestToast())
        assertFalse(CommonWindowHelper.isVip(AppRunner.app))
        assertFalse(host.isFinishing)
    }

    @Test
    fun paidPurchaseMakesTheUserVipUntilTheGoodsEnd() {
        val (host, page) = openVipNew()
        // Marks the next order as paid before the purchase button starts it.
        HuifuPay.payNextOrder()
        page.mViewBinding.btn.performClick()
        AppRunner.idle()
        assertTrue(CommonWindowHelper.isVip(AppRunner.app))
        assertTrue(host.isFinishing)
        var text: String? = null
        // A new `MineViewModel` reads the stored membership; the test expects the text to arrive
        // as soon as it subscribes.
        MineViewModel(AppRunner.app).vipTextLiveData.observeForever { text = it }
        // The paid good is expected to last 36500 days from today, formatted as yyyy-MM-dd.
        val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 36500) }.time
        assertEquals("会员有效期：" + SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(end), text)
    }

    @Test
    fun weChatEntryActivitiesHandOnTheResultAndClose() {
        val codes = mutableListOf<Int>()
        // Replacing the handler collects each activity's code in launch order.
        WeChatEntryHandler.onResp = { codes += it }
        for (cls in listOf(WXEntryActivity::class.java, WXPayEntryActivity::class.java)) {
            val intent = Intent(AppRunner.app, cls).putExtra("_wxapi_baseresp_errcode", -2)
            // Each entry activity finishes once it has handed on the code, so one -2 is expected
            // per class.
            assertTrue(AppRunner.launch(cls, intent).isFinishing)
        }
        assertEquals(listOf(-2, -2), codes)
    }
}
