/*
 * Drives `VipFragment` reached in four ways: from the Mine entry, from the camera with a `vip`
 * extra, and through `VipFragment.start` with `isVip` or `fromGuide`. `openMine` and
 * `openVipFromMine` return the host and page. `dialog` finds the `CommonBindDialog` the page shows
 * as a child fragment. In these tests an order ends with the toast "支付未完成，未开通会员" and no membership
 * unless `HuifuPay.payNextOrder()` was called first. Membership is checked through
 * `CommonWindowHelper.isVip` and `UserCache`.
 */
package com.norratix.praisethewatermarkcamera

import android.content.Intent
import com.norratix.praisethewatermarkcamera.AppRunner.view
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.norratix.praisethewatermarkcamera.module.home.HomeFragment
import com.norratix.praisethewatermarkcamera.module.mine.MineFragment
import com.norratix.praisethewatermarkcamera.module.mine.vip.VipFragment
import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.CommonWindowHelper
import com.welsalia.common.common.User
import com.welsalia.common.common.UserCache
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.huifualipay.HuifuPay
import com.welsalia.modulecommon.base.FragmentAttachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipPageTest {

    /**
     * Hosting Mine directly skips the splash and guide.
     */
    private fun openMine(): FragmentActivity = AppRunner.launch(FragmentAttachActivity::class.java,
        Intent(AppRunner.app, FragmentAttachActivity::class.java)
            .putExtra(FragmentAttachActivity.FRAGMENT_NAME, MineFragment::class.java.name))

    /** The Mine page's VIP entry opens the VIP page. */
    private fun openVipFromMine(): Pair<FragmentActivity, VipFragment> {
        val mine = openMine()
        (view(mine.window.decorView, "开通会员享超多权益")!!.parent as View).performClick()
        // `next()` gives the activity the click started; idling lets its fragment attach before it
        // is read.
        val host = AppRunner.next() as FragmentActivity
        AppRunner.idle()
        return host to host.supportFragmentManager.fragments.single() as VipFragment
    }

    /**
     * `single()` fails if no dialog or more than one is open.
     */
    private fun dialog(page: VipFragment) = page.childFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().single()

    @Test
    fun cameraScreenWithVipExtraOpensTheVipPageInItsPlace() {
        // The extra value 1 makes the camera finish at once and start the VIP host in its place.
        val intent = Intent(AppRunner.app, com.norratix.praisethewatermarkcamera.module.main.MainActivity::class.java).putExtra("vip", 1)
        val camera = AppRunner.launch(com.norratix.praisethewatermarkcamera.module.main.MainActivity::class.java, intent)
        assertTrue(camera.isFinishing)
        val host = AppRunner.next() as FragmentActivity
        assertTrue(host.supportFragmentManager.fragments.single() is VipFragment)
    }

    @Test
    fun vipPageFromMineShowsBannerAndGoods() {
        val (host, page) = openVipFromMine()
        // The banner's pager holds three pages.
        assertEquals(3, page.mViewBinding.banner1.viewPager2.adapter!!.itemCount)
        val texts = AppRunner.texts(host)
        assertTrue(texts.toString(), listOf("永久会员", "￥68", "年度会员", "开通会员享超多权益", "《会员服务协议》").all { it in texts })
    }

    @Test
    fun selectingAGoodAndPayingUnpaidLeavesTheUserNotVip() {
        val (_, page) = openVipFromMine()
        val list = page.mViewBinding.priceRecyclerView
        // Position 1 is the annual good. Its selection shows in the view model and in the items'
        // selected state, with only the tapped item selected.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppRunner.idle()
        assertEquals("年度会员", page.viewModel.selectGoodLiveData.value!!.goodInfo.name)
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.isSelected)
        assertFalse(list.findViewHolderForAdapterPosition(0)!!.itemView.isSelected)
        // WeChat Pay is refused with a toast before any order runs. Alipay is then accepted as the
        // channel, and the order runs but ends unpaid.
        view(page.mViewBinding.root, "微信支付")!!.let { (it.parent as View).performClick() }
        view(page.mViewBinding.root, "立即开通")!!.performClick()
        AppRunner.idle()
        assertEquals("暂不支持该支付方式，请选择其他支付方式", ShadowToast.getTextOfLatestToast())
        view(page.mViewBinding.root, "支付宝")!!.let { (it.parent as View).performClick() }
        assertEquals(PayChannel.ALIPAY, page.viewModel.payChannelLiveData.value)
        view(page.mViewBinding.root, "立即开通")!!.performClick()
        AppRunner.idle()
        assertEquals("支付未完成，未开通会员", ShadowToast.getTextOfLatestToast())
        assertFalse(CommonWindowHelper.isVip(AppRunner.app))
    }

    @Test
    fun backShowsTheQuitDialogWithItsCountdownAndCouponPrice() {
        val (host, page) = openVipFromMine()
        // Back raises the quit dialog instead of leaving; the host must still be open below.
        host.onBackPressedDispatcher.onBackPressed()
        AppRunner.idle()
        val root = dialog(page).requireDialog().window!!.decorView
        val texts = AppRunner.texts(root)
        assertTrue(texts.toString(), "券后:￥58.00" in texts && "永久会员" in texts)
        // The countdown is found by its hh:mm:ss shape. It must change after `idle(1500)`, showing
        // the timer ticks while the dialog is open.
        val countdown = texts.first { it.matches(Regex("\\d\\d:\\d\\d:\\d\\d")) }
        AppRunner.idle(1500)
        assertNotEquals(countdown, AppRunner.texts(root).first { it.matches(Regex("\\d\\d:\\d\\d:\\d\\d")) })
        assertFalse(host.isFinishing)
        // Claiming the coupon starts an order too, which ends unpaid like the others.
        view(root, "立即领取并开通")!!.performClick()
        AppRunner.idle()
        assertEquals("支付未完成，未开通会员", ShadowToast.getTextOfLatestToast())
        assertFalse(CommonWindowHelper.isVip(AppRunner.app))
    }

    @Test
    fun trialTipsDialogSignsInAndOffersTheTrial() {
        val mine = openMine()
        // Starting with `isVip = true` shows the trial tips dialog as soon as the page opens.
        VipFragment.start(mine.supportFragmentManager.fragments.single(), isVip = true)
        val host = AppRunner.next() as FragmentActivity
        AppRunner.idle()
        val page = host.supportFragmentManager.fragments.single() as VipFragment
        val root = dialog(page).requireDialog().window!!.decorView
        assertTrue(AppRunner.texts(root).toString(), "免费试用3天" in AppRunner.texts(root))
        // Login reports success with a toast and stores a user before the trial order is tried.
        view(root, "微信登录")!!.performClick()
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertNotNull(UserCache.readUser(AppRunner.app))
        view(root, "立即试用")!!.performClick()
        AppRunner.idle()
        assertEquals("支付未完成，未开通会员", ShadowToast.getTextOfLatestToast())
        // The tips dialog is gone after the unpaid trial order.
        assertTrue(page.childFragmentManager.fragments.none { it is CommonBindDialog<*> })
    }

    @Test
    fun orderFromTheGuideGoesHomePaidOrNot() {
        val mine = openMine()
        // A page from the guide goes home after each order. An unpaid order leaves the host open;
        // a paid one makes the user VIP and finishes it.
        VipFragment.start(mine.supportFragmentManager.fragments.single(), fromGuide = true)
        val host = AppRunner.next() as FragmentActivity
        AppRunner.idle()
        view(host.window.decorView, "立即开通")!!.performClick()
        AppRunner.idle()
        assertEquals("支付未完成，未开通会员", ShadowToast.getTextOfLatestToast())
        // Popping the first home intent here means the final check reads the start caused by the
        // second order.
        assertEquals(HomeFragment::class.java.name, shadowOf(AppRunner.app).nextStartedActivity.getStringExtra(FragmentAttachActivity.FRAGMENT_NAME))
        HuifuPay.payNextOrder()
        view(host.window.decorView, "立即开通")!!.performClick()
        AppRunner.idle()
        assertTrue(CommonWindowHelper.isVip(AppRunner.app))
        assertTrue(host.isFinishing)
        val next = shadowOf(AppRunner.app).nextStartedActivity
        assertEquals(HomeFragment::class.java.name, next.getStringExtra(FragmentAttachActivity.FRAGMENT_NAME))
    }

    @Test
    fun minePageShowsTheEndOfAPaidMembership() {
        // Saved before Mine opens, so the page reads the stored end date when it is created.
        UserCache.saveUser(AppRunner.app, User(true, "2030-01-31"))
        assertTrue("会员有效期：2030-01-31" in AppRunner.texts(openMine()))
    }
}
