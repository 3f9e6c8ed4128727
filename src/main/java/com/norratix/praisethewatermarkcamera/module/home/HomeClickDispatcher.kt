/*
 * Routes a click to one of five unrelated screens, picked by the integer type given at
 * construction: the home gallery action, the photo capture listener, the montage save flow, the
 * batch watermark save, or hiding the watermark list sheet. The target is cast to the class that
 * each type expects, so a mismatched pair fails with a ClassCastException before any work is done.
 * Every branch is followed by the same analytics click report.
 */
package com.norratix.praisethewatermarkcamera.module.home

import android.view.View
import androidx.lifecycle.lifecycleScope
import callback.IndexedAction
import com.welsalia.common.CommonWindowHelper
import com.welsalia.common.util.AdOptionUtil
import com.welsalia.modulecommon.util.ActivityUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rainy.dialog.BaseDialog
import com.rainy.dialog.DialogFactory
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.ralveza.takephoto.TakePhotoFragment
import com.ralveza.takephoto.montage.DialogClickListener
import com.ralveza.takephoto.montage.MontageFragment
import com.ralveza.takephoto.montage.PopupClickListener
import com.ralveza.takephoto.montage.RewardEditDialogConfigurer
import com.ralveza.watermark.AddWatermarkBatchActivity
import com.ralveza.watermark.SaveWatermarkedImagesCoroutine
import com.ralveza.watermark.module.watermark.WatermarkListDialogFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class HomeClickDispatcher(@JvmField val target: Any, @JvmField val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Types 0 through 3 are matched exactly; any other value, negative ones included, takes
        // the last branch.
        when (type) {
            0 -> {
                val fragment = target as HomeFragment
                // The gallery launch is wrapped in an action and handed to the fragment's
                // runAction instead of being started here.
                fragment.runAction(OpenGalleryAction(fragment))
            }
            1 -> (target as TakePhotoFragment).takePhotoClickListener().onClick(view)
            2 -> {
                val fragment = target as MontageFragment
                // On the Huawei channel a non-VIP user is routed elsewhere first
                if (CommonWindowHelper.getChannel(fragment.requireContext()) == "huawei" &&
                    !CommonWindowHelper.isVip(fragment.requireContext())
                ) {
                    ActivityUtils.openVipPage(fragment, MontageFragment.VipPageCallback.INSTANCE)
                } else if (AdOptionUtil.isAdEnabled() &&
                    !CommonWindowHelper.isVip(fragment.requireContext()) && !fragment.rewardUnlocked
                ) {
                    // Non-VIP users get the reward dialog unless already unlocked
                    val ref = Ref.ObjectRef<BaseDialog>()
                    val action = IndexedAction(1, fragment, ref)
                    val clickListener = DialogClickListener(fragment, ref, 0)
                    val popupListener = PopupClickListener(fragment, ref, 0)
                    val dialog = DialogFactory.create(
                        RewardEditDialogConfigurer(fragment, action, clickListener, popupListener)
                    )
                    ref.element = dialog
                    dialog.show(fragment)
                } else {
                    // Reached by VIP users, and by non-VIP users off the Huawei channel when ads
                    // are disabled or the reward is already unlocked.
                    fragment.saveImage()
                }
            }
            3 -> {
                val activity = target as AddWatermarkBatchActivity
                if (AdOptionUtil.isAdEnabled() && !CommonWindowHelper.isVip(activity)) {
                    activity.showRewardDialog("免费使用保存功能")
                } else {
                    // The save runs in the activity's lifecycleScope, so it is cancelled if the
                    // activity is destroyed; SaveWatermarkedImagesCoroutine is the coroutine body
                    // and gets the clicked view and the activity.
                    activity.lifecycleScope.launch(block = SaveWatermarkedImagesCoroutine(view, activity, null))
                }
            }
            else -> {
                val fragment = target as WatermarkListDialogFragment
                (fragment.dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
