/*
 * Drives a banner ad through BannerAdListener and checks what reaches the mediation callbacks. It
 * runs under Robolectric so a real activity can host the UnifiedBannerView.
 */
package ads.listeners

import android.app.Activity
import android.util.SparseArray
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannerAdTest {
    @Test
    fun bannerEventsReachTheMediationCallbacks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val loads = mutableListOf<SparseArray<Any?>>()
        val events = mutableListOf<SparseArray<Any?>>()
        val lossReasons = mutableListOf<Int>()
        val controller = AdBannerController().apply { adCallback = recorder(loads) }
        val listener = BannerAdListener(controller)
        // This anonymous subclass records the reason passed to sendLossNotification in place of
        // the SDK's own handling.
        controller.bannerView = object : UnifiedBannerView(activity, "banner", listener) {
            override fun sendLossNotification(price: Int, reason: Int, winner: String?) {
                lossReasons += reason
            }
        }

        listener.onADReceive()
        assertEquals(listOf(60008), loads.codes)
        val bridge = loads[0].get(50005) as BannerBridge
        // Call 40035 on the bridge is expected to hand back the controller's own bannerView.
        assertEquals(controller.bannerView, bridge.call(40035, valueSet(), Any::class.java))
        // Call 40009 gives the bridge an event recorder under key 50009, so the listener events
        // that follow land in events rather than loads.
        bridge.call(40009, valueSet(50009 to recorder(events)), Void::class.java)
        listener.onADExposure()
        listener.onADClicked()
        listener.onADLeftApplication()
        listener.onADClosed()
        assertEquals(listOf(60009, 60004, 60012, 60006), events.codes)

        // The lose reason arrives as the string "2" and must reach sendLossNotification as the Int
        // 2.
        bridge.call(40014, valueSet(50010 to mapOf("bidding_lose_reason" to "2")), Void::class.java)
        assertEquals(listOf(2), lossReasons)

        // The no-ad error goes to the load callback as a second record. Key 50006 of that record
        // holds an AdErrorInfo carrying the SDK code 5004.
        listener.onNoAD(AdError(5004, "no ad"))
        assertEquals(listOf(60008, 60001), loads.codes)
        assertEquals(5004, (loads[1].get(50006) as AdErrorInfo).code)
    }
}
