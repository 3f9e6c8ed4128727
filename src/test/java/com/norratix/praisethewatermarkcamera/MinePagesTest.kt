/*
 * Opens the Mine page directly in `FragmentAttachActivity` and checks its version and membership
 * texts. It also checks where its entries lead. The entries are found by position among the
 * siblings of `versionTv`: child 0 opens the VIP page and child 1 the privacy centre. The second
 * test launches the captured intent itself to check the privacy page's content.
 */
package com.norratix.praisethewatermarkcamera

import android.content.Intent
import android.widget.TextView
import com.norratix.praisethewatermarkcamera.module.mine.MineFragment
import com.norratix.praisethewatermarkcamera.module.mine.PrivacyCenterFragment
import com.norratix.praisethewatermarkcamera.module.mine.vip.VipFragment
import com.welsalia.modulecommon.base.FragmentAttachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MinePagesTest {

    /**
     * Naming the fragment class in the extra opens any page without going through splash or home.
     */
    private fun open(page: Class<*>): FragmentAttachActivity = AppRunner.launch(FragmentAttachActivity::class.java,
        Intent(AppRunner.app, FragmentAttachActivity::class.java).putExtra(FragmentAttachActivity.FRAGMENT_NAME, page.name))

    @Test
    fun minePageShowsVersionAndMembershipAndOpensVip() {
        val mine = open(MineFragment::class.java)
        assertEquals("V1.0.0", mine.findViewById<TextView>(R.id.versionTv).text.toString())
        val texts = AppRunner.texts(mine)
        // The message lists every visible text when the check fails.
        assertTrue(texts.toString(), "开通会员享超多权益" in texts)
        // The entry is taken by index in the row group that holds `versionTv`; reordering that
        // layout changes which page this clicks.
        val vipEntry = (mine.findViewById<TextView>(R.id.versionTv).parent as android.view.ViewGroup).getChildAt(0)
        vipEntry.performClick()
        val vip = shadowOf(mine).nextStartedActivity
        assertEquals(VipFragment::class.java.name, vip.getStringExtra(FragmentAttachActivity.FRAGMENT_NAME))
    }

    @Test
    fun privacyCentreOpensFromTheMinePageWithItsContent() {
        val mine = open(MineFragment::class.java)
        val privacyEntry = (mine.findViewById<TextView>(R.id.versionTv).parent as android.view.ViewGroup).getChildAt(1)
        privacyEntry.performClick()
        val intent = shadowOf(mine).nextStartedActivity
        assertEquals(PrivacyCenterFragment::class.java.name, intent.getStringExtra(FragmentAttachActivity.FRAGMENT_NAME))
        // The intent from the click is launched unchanged, so the privacy page gets exactly the
        // extras the Mine page sent.
        val privacy = AppRunner.launch(FragmentAttachActivity::class.java, intent)
        val texts = AppRunner.texts(privacy)
        assertTrue(texts.toString(), "隐私中心" in texts)
        // Only the start of the long body text is matched.
        assertTrue(texts.toString(), texts.any { it.startsWith("我们仅在您使用相应功能时收集必要的信息") })
    }
}
