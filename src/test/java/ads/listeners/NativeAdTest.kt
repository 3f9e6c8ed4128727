/*
 * Tests two native ad paths: a cached express ad view behind CachedNativeExpressAdBridge, and a
 * self-render ad whose listener feeds the callback of NativeAdHolder.
 */
package ads.listeners

import android.app.Activity
import android.util.SparseArray
import com.qq.e.ads.nativ.NativeExpressADView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeAdTest {
    /**
     * Both tests share this list. JUnit 4 creates a new test instance for each method, so the list
     * starts empty in each test.
     */
    private val events = mutableListOf<SparseArray<Any?>>()

    @Test
    fun expressAdForwardsVideoAndLossAndLeavesTheCache() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val lossReasons = mutableListOf<Int>()
        val view = object : NativeExpressADView(activity, null) {
            override fun sendLossNotification(price: Int, reason: Int, winner: String?) {
                lossReasons += reason
            }
        }
        val cache = NativeExpressAdCache()
        // The bridge is put into the cache by hand, keyed by its view, so that call 40011 can
        // later be seen removing it.
        val bridge = CachedNativeExpressAdBridge(cache, view).also { cache.adViews[view] = it }
        bridge.call(40009, valueSet(50009 to recorder(events)), Void::class.java)
        bridge.call(40022, valueSet(), Void::class.java)
        // After the recorder is set, calls 40022 and 40034 together are expected to record only
        // the code 60005.
        bridge.call(40034, valueSet(), Void::class.java)
        assertEquals(listOf(60005), events.codes)

        // Here the lose reason is the Int 3, where the banner test passes a string, and it must
        // arrive unchanged.
        bridge.call(40014, valueSet(50010 to mapOf("bidding_lose_reason" to 3)), Void::class.java)
        assertEquals(listOf(3), lossReasons)

        bridge.call(40011, valueSet(), Void::class.java)
        assertTrue(cache.adViews.isEmpty())
        // Once call 40011 has emptied the cache, call 40012 is expected to return true.
        assertEquals(true, bridge.call(40012, valueSet(), Any::class.java))
    }

    @Test
    fun selfRenderAdForwardsExposureAndClick() {
        val container = NativeAdHolder().apply { callback = recorder(events) }
        NativeAdListener(container).apply {
            onADExposed()
            onADClicked()
        }
        assertEquals(listOf(60009, 60004), events.codes)
    }
}
