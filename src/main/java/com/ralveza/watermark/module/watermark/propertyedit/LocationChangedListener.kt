/*
 * Forwards a location callback into a flow producer and then closes it, so the flow ends after
 * that location.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class LocationChangedListener(val producerScope: ProducerScope<AMapLocation>) : AMapLocationListener {
    override fun onLocationChanged(location: AMapLocation) {
        producerScope.trySendBlocking(location)
        // Closing ends the flow normally, which lets `awaitClose` in the producer run its cleanup.
        producerScope.close()
    }

}
