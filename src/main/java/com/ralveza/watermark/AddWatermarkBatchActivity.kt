/*
 * Shows a swipeable pager with one page fragment per image path from the intent, and routes the
 * bottom toolbar clicks to the page on screen. Page fragments are found by the ViewPager2 tag "f"
 * plus the position, both in onClick and through getViewModelAt. Helper actions use getViewModelAt
 * to write into a page's watermark panel view model, and applyToPages runs such an action on every
 * page in batch mode or only on the visible one. A countdown timer shows an interstitial ad and
 * restarts itself after each ad until the activity pauses. Opening the editor depends on the ad
 * option and VIP status; otherwise a reward dialog appears.
 */
package com.ralveza.watermark

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.CommonWindowHelper
import com.welsalia.common.topon.TopOnAdHelper
import com.welsalia.common.util.AdOptionUtil
import com.welsalia.modulecommon.base.registerResultCallback
import com.welsalia.modulecommon.util.LifecycleContextUtil
import com.norratix.praisethewatermarkcamera.module.home.BackClickListener
import com.norratix.praisethewatermarkcamera.module.home.HomeClickDispatcher
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.bindDialog
import com.ralveza.watermark.databinding.DialogRewardEditBinding
import com.ralveza.watermark.databinding.WatermarkActivityAddWatermarkBatchBinding
import com.ralveza.watermark.module.batch.AddWatermarkBatchPagerFragment
import com.ralveza.watermark.module.miniwatermark.MiniWatermarkListDialogFragment
import com.ralveza.watermark.module.watermark.WatermarkEditActivity
import com.ralveza.watermark.module.watermark.WatermarkListDialogFragment
import com.ralveza.watermark.module.watermark.WatermarkResultCallback
import kotlin.jvm.internal.Ref
import statusbar.StatusBarUtils
import statusbar.setStatusHeight

class AddWatermarkBatchActivity : BaseActivity<WatermarkActivityAddWatermarkBatchBinding>(),
    View.OnClickListener {

    override fun isFullScreen(): Boolean {
        return false
    }

    companion object Launcher {
        /**
         * The lookup relies on FragmentStateAdapter tagging each page with "f" plus its item id,
         * which by default equals its position. The !! throws if that page's fragment has not been
         * created yet.
         */
        fun getViewModelAt(activity: AddWatermarkBatchActivity, index: Int): WatermarkPanelViewModel {
            return ((activity.supportFragmentManager.findFragmentByTag("f" + index)!! as AddWatermarkBatchPagerFragment).mViewModel.watermarkPanelViewModel)
        }

        /**
         * Copies the paths into an ArrayList so they travel as a string array list extra, which
         * imageList reads back under the same key.
         */
        fun start(fragmentOrActivity: BaseFragment<*>, imageList: List<String>) {
            val intentStarter = IntentStarter(fragmentOrActivity)
            intentStarter.putExtras("imageList", arrayListOf(*imageList.toTypedArray()))
            intentStarter.startActivity(AddWatermarkBatchActivity::class.java, null)
        }
    }

    /**
     * Read lazily on first access; the !! means the activity must be started with the "imageList"
     * extra, as start does.
     */
    val imageList: ArrayList<String> by lazy {
        intent.getStringArrayListExtra("imageList")!!
    }

    var timer: CountDownTimer? = null

    override fun initView(savedInstanceState: Bundle?) {

        window.setStatusHeight()
        StatusBarUtils.setStatusBarDarkText(this)
        window.statusBarColor = Color.TRANSPARENT

        mViewBinding.title.text = if (isBatch()) {
            "批量加水印(1/${imageList.size})"
        } else {
            "加水印"
        }
        mViewBinding.backGallay.setOnClickListener(
            BackClickListener(
                this,
                3
            )
        )
        // One-shot five-second timer whose onFinish shows an interstitial and starts the timer
        // again once the ad is done, so ads repeat about every five seconds plus ad time until
        // onPause cancels it.
        timer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                showInterstitialAd { timer?.start() }
            }
        }.start()
        mViewBinding.save.setOnClickListener(
            HomeClickDispatcher(
                this,
                3
            )
        )
        mViewBinding.lifecycleOwner = this
        mViewBinding.onClickListener = this
        // Child 0 of a ViewPager2 is its internal RecyclerView, so overscroll is turned off there
        // rather than on the pager itself.
        mViewBinding.viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        // Keeps every page alive so getViewModelAt can find each fragment by tag in batch mode.
        // This needs at least one image, because ViewPager2 rejects a limit of zero.
        mViewBinding.viewPager.offscreenPageLimit = imageList.size
        mViewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int {
                return imageList.size
            }

            override fun createFragment(position: Int): Fragment {
                val fragment = AddWatermarkBatchPagerFragment()
                val bundle = Bundle()
                // Each page receives only its own image path, under the key "image".
                bundle.putString("image", imageList[position])
                fragment.arguments = bundle
                return fragment
            }
        }

        mViewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only batch titles carry a counter; selecting position 2 of 5 images shows 3/5.
                if (isBatch()) {
                    mViewBinding.title.text = "批量加水印(${position + 1}/${imageList.size})"
                }
            }
        })
    }

    /**
     * A single image counts as non-batch, so the title has no counter and applyToPages touches
     * only the current page.
     */
    fun isBatch(): Boolean {
        return imageList.size > 1
    }

    /**
     * With isBatch true and 3 images, the action runs for 0, 1 and 2. Otherwise it runs once, for
     * the visible page. The Set*Action classes fit this (Int) -> Unit parameter.
     */
    fun applyToPages(
        isBatch: Boolean, action: (index: Int) -> Unit
    ) {
        if (isBatch) {
            (0 until imageList.size).forEach {
                action.invoke(it)
            }
        } else {
            action.invoke(mViewBinding.viewPager.currentItem)
        }
    }

    fun showInterstitialAd(nextAction: () -> Unit) {
        TopOnAdHelper.showInterstitial(
            LifecycleContextUtil.getActivity(this),
            "YOUR_AD_PLACEMENT_ID",
            "ad_home_inter",
            afterShowAd = nextAction
        )
    }

    fun showRewardDialog(text: String) {
        // The ref lets the three listeners, built before the dialog exists, dismiss it later. It
        // is filled right after bindDialog and before show.
        val dialogRef = Ref.ObjectRef<CommonBindDialog<DialogRewardEditBinding>?>()
        val closeClickListener = View.OnClickListener { dialogRef.element?.dismiss() }
        val confirmClickListener = View.OnClickListener { dialogRef.element?.dismiss() }
        val confirmPayClickListener = View.OnClickListener { dialogRef.element?.dismiss() }
        val dialog = bindDialog<DialogRewardEditBinding> {
            layoutId = R.layout.dialog_reward_edit
            setHeightScale(0f)
            setWidthScale(0.8f)
            bindAction = RewardDialogInitializer(
                this@AddWatermarkBatchActivity,
                closeClickListener,
                confirmClickListener,
                confirmPayClickListener,
                text,
                dialogRef,
                this
            )
        }
        dialogRef.element = dialog
        dialog.show(this)
    }

    override fun onClick(v: View) {
        // Resolves the visible page with the same tag scheme as getViewModelAt; the !! throws if
        // that fragment is absent.
        val fragment =
            supportFragmentManager.findFragmentByTag("f" + mViewBinding.viewPager.currentItem)!! as AddWatermarkBatchPagerFragment
        // The list dialogs are shown on the page fragment's child manager, which ties them to that
        // page.
        val fragmentManager = fragment.childFragmentManager
        when (v.id) {
            R.id.watermark_select -> {
                showInterstitialAd {
                    WatermarkListDialogFragment().show(fragmentManager, "WatermarkListDialogFragment")
                }
            }

            R.id.watermark_edit -> {
                val viewModel = fragment.mViewModel.watermarkPanelViewModel
                // With no watermark view chosen yet, the click falls through to the select flow by
                // re-entering onClick with the select button.
                if (viewModel.watermarkView.value == null) {
                    onClick(mViewBinding.watermarkSelect)
                } else {
                    // The editor opens directly when ads are disabled or the user is VIP; in every
                    // other case the reward dialog is shown.
                    if (!AdOptionUtil.isAdEnabled() || CommonWindowHelper.isVip(this)) {
                        val intentStarter = IntentStarter(this)
                        intentStarter.putExtras(
                            "selectedWatermarkId", null,
                            "selectedWatermark", viewModel.watermarkView.value,
                            "isBatch", isBatch()
                        )
                        // Registered before startActivity so the editor's result reaches
                        // WatermarkResultCallback, which is given this page's selectedWatermarkId.
                        registerResultCallback(
                            intentStarter,
                            WatermarkResultCallback(viewModel.selectedWatermarkId, this)
                        )
                        intentStarter.startActivity(WatermarkEditActivity::class.java, null)
                    } else{
                        showRewardDialog("免费使用编辑水印功能")
                    }
                }
            }

            R.id.watermark_mini -> {
                showInterstitialAd {
                    MiniWatermarkListDialogFragment().show(fragmentManager, "MiniWatermarkListDialogFragment")
                }
            }

            R.id.watermark_location -> {
                // The ad is requested with an empty follow-up, so the location handling below runs
                // at once instead of after the ad.
                showInterstitialAd {  }
                val viewModel = fragment.mViewModel.watermarkPanelViewModel
                if (viewModel.watermarkView.value == null) {
                    onClick(mViewBinding.watermarkSelect)
                } else {
                    fragment.mViewModel.onLocationClick(v)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here stops the repeating ad cycle while the activity is not in the
        // foreground.
        timer?.cancel()
    }
}
