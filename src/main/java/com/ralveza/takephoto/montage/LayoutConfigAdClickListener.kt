package com.ralveza.takephoto.montage

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.topon.TopOnAdHelper
import com.ralveza.takephoto.bean.LayoutConfig
import com.ralveza.watermark.data.AdActionCallback
import listener.OnItemClickListener

class LayoutConfigAdClickListener(
    private val configLiveData: MutableLiveData<LayoutConfig>,
    private val activity: MontageNewActivity
) : OnItemClickListener<Any?> {
    override fun onItemClick(itemView: View, view: View, item: Any?) {
        // The item must be a LayoutConfig; any other type throws ClassCastException.
        // The layout is published before the interstitial is requested, so it is already set even
        // if the ad call throws.
        configLiveData.value = item as LayoutConfig
        // Show the home interstitial ad after a layout was picked
        TopOnAdHelper.showInterstitial(
            activity.requireActivity(),
            "YOUR_AD_PLACEMENT_ID",
            "ad_home_inter",
            null,
            null,
            AdActionCallback(EmptyUnitLambda.instance),
            120
        )
    }
}
