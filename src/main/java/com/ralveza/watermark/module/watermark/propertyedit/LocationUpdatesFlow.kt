/*
 * Requests location permissions and, once they are granted, starts a one-shot location request
 * whose fix is sent into the calling flow producer. `requestLocation` extends `ProducerScope`, so
 * it is run inside a `callbackFlow` builder. The listener closes the producer after a fix, and a
 * denial cancels it. Either way `awaitClose` returns and cleans up the client.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import android.Manifest
import androidx.lifecycle.LifecycleOwner
import com.welsalia.modulecommon.util.LifecycleContextUtil
import com.welsalia.permission.PermissionRequester
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class LocationUpdatesFlow(private val owner: LifecycleOwner) {

    suspend fun ProducerScope<AMapLocation>.requestLocation() {

        val permissionList = mutableListOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // The client started once permission is granted, released when the flow closes.
        var client: AMapLocationClient? = null
        PermissionRequester.request(
            LifecycleContextUtil.getActivity(owner), permissionList,
            "为了获取位置信息，我们需要位置权限",
            "您拒绝了位置权限，相关功能将不可用",
            {
                // Cancelling the producer ends the flow with a cancellation cause, which the
                // caller's `onCompletion` sees. In this case `client` is still null, so cleanup
                // has nothing to release.
                cancel()
            },
            {
                val mLocationClient = AMapLocationClient(LifecycleContextUtil.getContext(owner))
                client = mLocationClient
                val mLocationOption = AMapLocationClientOption()
                // Once-location makes the client report a single fix, matching the listener, which
                // closes the producer after its first callback.
                mLocationOption.setOnceLocation(true)
                mLocationOption.setOnceLocationLatest(true)
                mLocationClient.setLocationOption(mLocationOption)

                // `this` is the `ProducerScope` receiver, so the listener sends into this same
                // flow.
                mLocationClient.setLocationListener(LocationChangedListener(this))

                mLocationClient.startLocation()
            }
        )

        // Keeps the producer open until the listener closes it or a denial cancels it, then stops
        // and releases the client.
        awaitClose {
            client?.stopLocation()
            client?.onDestroy()
        }
    }
}
