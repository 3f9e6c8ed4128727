/*
 * A second type-indexed click listener for the home and related screens: it opens the multi-image
 * picker, triggers photo capture, undoes the last montage selection, cancels a dialog, or goes
 * back from brand search, and then reports the click to analytics.
 */
package com.norratix.praisethewatermarkcamera.module.home

import android.app.Dialog
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.ralveza.takephoto.TakePhotoFragment
import com.ralveza.takephoto.montage.MontageFragment
import com.ralveza.watermark.module.watermark.propertyedit.BrandSearchActivity

class HomeNavClickListener(
    @JvmField val target: View.OnCreateContextMenuListener?,
    @JvmField val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = target as HomeFragment
                fragment.runAction(PictureSelectAction(fragment))
            }
            1 -> (target as TakePhotoFragment).takePhotoClickListener().onClick(view)
            2 -> {
                with(target as MontageFragment) {
                    // Removes the newest selection and lowers the count by one so both stay in
                    // step; removeLast throws on an empty list, and the count must already hold a
                    // value.
                    montageViewModel.selectedItems.removeLast()
                    montageViewModel.selectedCount.value = montageViewModel.selectedCount.value!! - 1
                }
            }
            3 -> (target as Dialog?)?.cancel()
            else -> (target as BrandSearchActivity).requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
