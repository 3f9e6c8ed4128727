/*
 * Checks the interstitial loader and its show bridges under Robolectric. The load helper sends
 * call 40017 with the activity and the position id, then call 40002 with a recorder, so each load
 * appends one record to loads.
 */
package ads.listeners

import android.app.Activity
import android.util.SparseArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterstitialAdTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val loads = mutableListOf<SparseArray<Any?>>()

    private fun load(posId: String) = InterstitialLoaderBridge().apply {
        call(40017, valueSet(10000 to activity, 50000 to posId), Void::class.java)
        call(40002, valueSet(10004 to recorder(loads)), Void::class.java)
    }

    @Test
    fun loadedAdIsShownThroughTheShowBridge() {
        load("interstitial")
        assertEquals(listOf(60008), loads.codes)
        val show = loads[0].get(50005) as InterstitialShowBridge
        val events = mutableListOf<SparseArray<Any?>>()
        show.call(40009, valueSet(50009 to recorder(events)), Void::class.java)
        // With a recorder registered, call 40010 on the show bridge is expected to return true.
        assertEquals(true, show.call(40010, valueSet(), Any::class.java))
        show.call(40008, valueSet(50008 to activity), Void::class.java)
        // Showing on the activity must produce exactly these three event codes, in this order.
        assertEquals(listOf(60011, 60009, 60006), events.codes)
    }

    @Test
    fun aNewAdOnTheSameLoaderIsShownThroughItsOwnBridge() {
        val loader = load("interstitial")
        val first = loads[0].get(50005) as InterstitialShowBridge
        // Loading again on the same loader appends a second record. Its bridge must wrap the
        // loader's current ad, which differs from the one the first bridge holds.
        loader.call(40017, valueSet(10000 to activity, 50000 to "interstitial"), Void::class.java)
        loader.call(40002, valueSet(10004 to recorder(loads)), Void::class.java)
        val second = loads[1].get(50005) as InterstitialShowBridge
        assertSame(loader.ad, second.ad)
        assertNotSame(first.ad, second.ad)
    }

    @Test
    fun noAdIsReportedWithItsError() {
        // An empty position id is expected to end the load with a single 60001 record and no
        // bridge. That record's key 50006 holds an AdErrorInfo with code 4001.
        load("")
        assertEquals(listOf(60001), loads.codes)
        assertEquals(4001, (loads[0].get(50006) as AdErrorInfo).code)
    }
}
