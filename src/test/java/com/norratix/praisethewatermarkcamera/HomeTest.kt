package com.norratix.praisethewatermarkcamera

import com.norratix.praisethewatermarkcamera.module.home.HomeFragment
import com.welsalia.modulecommon.base.FragmentAttachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.SpUtils

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun homeListsTheWatermarksOfTheDatabase() {
        SpUtils.put(AppRunner.app, "is_first", false)
        val home = AppRunner.runApp(AppRunner.launchApp()) as FragmentAttachActivity
        assertTrue(home.supportFragmentManager.fragments.single() is HomeFragment)
        val list = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        AppRunner.waitFor { list.childCount > 0 }
        val texts = AppRunner.texts(list)
        assertEquals(listOf("时间地点", "工程记录"), texts)
    }
}
