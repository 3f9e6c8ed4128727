/*
 * Shows a three-page onboarding pager of images inside a fragment, with one button. On earlier
 * pages the button moves to the next page; on the last page it opens the VIP page and finishes the
 * host activity. A page-change callback sets the button label, and the adapter reads the same
 * guideImages array. Adding an image therefore changes the page count, the last-page check and the
 * label switch together. The host's status bar is made translucent with dark text.
 */
package com.norratix.praisethewatermarkcamera.module.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.norratix.praisethewatermarkcamera.R
import com.norratix.praisethewatermarkcamera.databinding.ActivityGuideBinding
import com.norratix.praisethewatermarkcamera.databinding.ItemBannerGuideBinding
import com.norratix.praisethewatermarkcamera.module.mine.vip.VipFragment
import statusbar.StatusBarUtils

class GuideActivity : BaseFragment<ActivityGuideBinding>() {

    /**
     * Pages show in array order, and lastIndex of this array marks the final page for both the
     * button and the label.
     */
    val guideImages = arrayOf(
        R.drawable.bg_guide,
        R.drawable.bg_guide_1,
        R.drawable.bg_guide_2,
    )

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // On earlier pages the button moves the pager forward; on the last it closes the guide and
        // opens the VIP page, which goes on to home.
        mViewBinding.next.setOnClickListener {
            // Example: with three images lastIndex is 2, so taps on pages 0 and 1 move forward and
            // a tap on page 2 leaves the guide.
            if (mViewBinding.pager.currentItem < guideImages.lastIndex) mViewBinding.pager.currentItem += 1
            else ahzyLifeCycleScope.postMain {
                // The VIP page is started with fromGuide set before the host activity is finished,
                // so back does not return to the guide.
                VipFragment.start(this, fromGuide = true)
                requireActivity().finish()
            }
        }

        mViewBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The label reads "next page" on earlier pages and "try now" on the last.
                mViewBinding.next.text = if (position != guideImages.lastIndex) {
                    "下一页"
                } else {
                    "立即体验"
                }
            }
        })

        mViewBinding.pager.adapter = object : RecyclerView.Adapter<BaseViewHolder<ItemBannerGuideBinding>>() {
            override fun getItemCount(): Int = guideImages.size

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): BaseViewHolder<ItemBannerGuideBinding> {
                // attachToParent is false because RecyclerView adds the item view itself.
                val binding = ItemBannerGuideBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return BaseViewHolder(binding)
            }

            override fun onBindViewHolder(holder: BaseViewHolder<ItemBannerGuideBinding>, position: Int) {
                holder.binding.apply {
                    // Position indexes the array directly; it stays in range because getItemCount
                    // is the array size.
                    guideImages[position].let {
                        image.setImageResource(it)
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both calls act on the host activity's window, so they affect the whole screen while the
        // guide shows.
        StatusBarUtils.setStatusBarTranslucent(requireActivity())
        StatusBarUtils.setStatusBarDarkText(requireActivity())
    }
}
