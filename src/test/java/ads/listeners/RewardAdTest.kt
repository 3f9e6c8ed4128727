/*
 * Checks that an InterstitialBridge wrapping a loaded UnifiedInterstitialAD passes video and
 * reward events to its recorder, under Robolectric.
 */
package ads.listeners

import android.app.Activity
import android.util.SparseArray
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardAdTest {
    @Test
    fun videoCompletionAndRewardReachTheCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The ad listens through the listener of a new InterstitialLoaderBridge, and it is loaded
        // before the bridge wraps it.
        val ad = UnifiedInterstitialAD(activity, "reward", InterstitialLoaderBridge().listener).apply { loadAD() }
        val bridge = InterstitialBridge(ad)
        val events = mutableListOf<SparseArray<Any?>>()
        bridge.call(40009, valueSet(50009 to recorder(events)), Void::class.java)
        bridge.call(40022, valueSet(), Void::class.java)
        bridge.call(40023, valueSet(), Void::class.java)
        bridge.call(40008, valueSet(50008 to activity), Void::class.java)
        // Calls 40022, 40023 and showing with 40008 are expected to yield two records, 60005 then
        // 60007.
        assertEquals(listOf(60005, 60007), events.codes)
        // Key 50010 of the second record must hold a map that contains transId.
        assertTrue((events[1].get(50010) as Map<*, *>).containsKey("transId"))

        bridge.call(40011, valueSet(), Void::class.java)
        assertEquals(true, bridge.call(40012, valueSet(), Any::class.java))
    }
}
