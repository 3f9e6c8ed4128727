package com.norratix.praisethewatermarkcamera

import android.content.Intent
import com.norratix.praisethewatermarkcamera.module.mine.MineViewModel
import com.norratix.praisethewatermarkcamera.module.mine.PrivacyCenterFragment
import com.welsalia.modulecommon.base.FragmentAttachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MinePagesTest {

    @Test
    fun privacyCentreOpensWithItsContent() {
        val intent = Intent(AppRunner.app, FragmentAttachActivity::class.java)
            .putExtra(FragmentAttachActivity.FRAGMENT_NAME, PrivacyCenterFragment::class.java.name)
        val host = AppRunner.launch(FragmentAttachActivity::class.java, intent)
        val texts = AppRunner.texts(host)
        assertTrue(texts.toString(), "隐私中心" in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith("我们仅在您使用相应功能时收集必要的信息") })
    }

    @Test
    fun userWhoIsNotVipIsOfferedMembership() {
        val viewModel = MineViewModel(AppRunner.app)
        var text: String? = null
        viewModel.vipTextLiveData.observeForever { text = it }
        assertEquals("开通会员享超多权益", text)
    }
}
