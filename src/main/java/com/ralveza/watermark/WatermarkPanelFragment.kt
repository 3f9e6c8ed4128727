/*
 * Hosts the watermark preview panel. It inflates the watermark layout picked by the view model
 * into an attach layout, attaches the mini badge's binding, and lets the user drag the watermark
 * through a ViewDragHelper driven by DragCallback. Two LiveData observers in onViewCreated rebuild
 * these views whenever the selected watermark or mini badge changes. A recursive fragment
 * lifecycle callback lifts the views above a list dialog while it is open and undoes the offset
 * when it closes. isUnlocked and pendingUnlock are shared with DragCallback and SetFlagsAction to
 * gate editing behind a reward dialog or the VIP page.
 */
package com.ralveza.watermark

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.appcompat.view.menu.MenuAdapter
import androidx.appcompat.view.menu.MenuBuilder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.customview.widget.ViewDragHelper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.welsalia.common.CommonWindowHelper
import com.welsalia.common.topon.TopOnAdHelper
import com.welsalia.common.util.AdOptionUtil
import com.welsalia.modulecommon.util.ActivityUtils
import com.norratix.praisethewatermarkcamera.BR
import com.qmuiteam.qmui.widget.QMUIWrapContentListView
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.rainy.dialog.BaseDialog
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.bindDialog
import com.ralveza.watermark.WatermarkPanelViewModel.Companion.watermarkPanelViewModel
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.ralveza.watermark.data.AdActionCallback
import com.ralveza.watermark.databinding.DialogRewardEditBinding
import com.ralveza.watermark.databinding.WatermarkFragmentPanelBinding
import com.ralveza.watermark.databinding.WatermarkToastBinding
import com.ralveza.watermark.module.miniwatermark.MiniWatermarkListDialogFragment
import com.ralveza.watermark.module.watermark.WatermarkListDialogFragment
import com.squareup.moshi.Moshi
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import util.DensityUtils
import util.ToastUtils

class WatermarkPanelFragment : Fragment(), View.OnClickListener {

    companion object {
        /**
         * Builds a centered toast from the watermark_toast layout and lets the caller fill in its
         * binding.
         */
        fun toast(
            watermarkPanelFragment: WatermarkPanelFragment,
            function: WatermarkToastBinding.() -> Unit,
        ) {
            val toast = Toast(watermarkPanelFragment.requireContext())
            val binding = DataBindingUtil.inflate<WatermarkToastBinding>(
                watermarkPanelFragment.layoutInflater, R.layout.watermark_toast, null, false
            )

            toast.view = binding.root
            toast.setGravity(Gravity.CENTER, 0, 0)

            // The caller's block runs after the view is attached to the toast, so the icon and
            // text are set before ToastUtils shows it.
            binding.function()

            ToastUtils.show(toast)
        }

        /**
         * Looks for an open list dialog, first the full list in the activity's fragment manager
         * and then the mini list in this panel's child manager. It pairs that dialog with the
         * layout that has to move. If neither dialog is open, nothing runs.
         */
        fun liftAboveOpenList(watermarkPanelFragment: WatermarkPanelFragment) {
            watermarkPanelFragment.activity?.supportFragmentManager?.let { fragmentManager ->
                (fragmentManager.findFragmentByTag("WatermarkListDialogFragment")?.run {
                    this to watermarkPanelFragment.binding.watermarkAttachLayout
                }
                    ?: watermarkPanelFragment.childFragmentManager.findFragmentByTag("MiniWatermarkListDialogFragment")?.run {
                        this to watermarkPanelFragment.binding.watermarkMiniAttachLayout
                    })?.let { pair ->
                        watermarkPanelFragment.lifecycleScope.launch {
                            // The adjustment runs in the fragment's lifecycle scope, so it is
                            // cancelled when the fragment is destroyed.
                            PanelOffsetAdjuster(pair, watermarkPanelFragment).adjust()
                        }
                    }
            }
        }
    }

    val viewModel: WatermarkPanelViewModel by watermarkPanelViewModel()
    lateinit var binding: WatermarkFragmentPanelBinding

    var countDownTimer: CountDownTimer? = null
    /**
     * The callback object is kept so onDestroyView can unregister that same object.
     */
    private var dialogCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    /**
     * Created on first use, which must come after the binding exists. A sensitivity of 1 keeps
     * ViewDragHelper's normal touch slop.
     */
    val viewDragHelper by lazy {
        ViewDragHelper.create(binding.watermarkAttachLayout, 1f, DragCallback(binding.watermarkAttachLayout, this))
    }

    /**
     * Enabled in onViewCreated and disabled in onDestroyView.
     */
    private val orientationListener: PanelOrientationListener by lazy {
        PanelOrientationListener(this, requireContext())
    }

    /**
     * The reward dialog's confirm button sets this. While it is false and ads are on, a tap on the
     * watermark shows the reward dialog instead of the editor.
     */
    var isUnlocked = false
    /**
     * Set when DragCallback sends a non-VIP user to the VIP page. onResume shows the reward dialog
     * as long as it stays true, and only SetFlagsAction clears it.
     */
    var pendingUnlock = false

    /**
     * Returns a bitmap built from the panel's drawing cache. When no mini watermark is selected,
     * the badge area is hidden during the capture so its placeholder stays out of the image. The
     * area is made visible again afterwards in every case.
     */
    fun captureBitmap(): Bitmap {
        val view = requireView()
        viewModel.selectedMiniWatermark.value ?: apply {
            binding.watermarkMiniAttachLayout.visibility = View.GONE
        }
        // Dropping the old cache first makes the capture show the current state.
        view.destroyDrawingCache()
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val drawingCache = view.drawingCache
        binding.watermarkMiniAttachLayout.visibility = View.VISIBLE
        return Bitmap.createBitmap(drawingCache)
    }

    @SuppressLint("RestrictedApi")
    fun showPopup(v: View) {
        val menuBuilder = MenuBuilder(requireContext())
        menuBuilder.add("当前时间").setIcon(R.drawable.watermark_update_time)
        menuBuilder.add("实时定位").setIcon(R.drawable.watermark_update_location)
        val menuAdapter = MenuAdapter(
            menuBuilder, layoutInflater, true, androidx.appcompat.R.layout.abc_popup_menu_item_layout
        ).apply { setForceShowIcon(true) }
        // Declared before the click listener and assigned after show, so the listener can dismiss
        // the popup it belongs to.
        var popup: QMUIPopup? = null
        val onMenuItemClick: (AdapterView<*>, View, Int, Long) -> Unit = { _, _, position, _ ->
            when (position) {
                0 -> {
                    bindDialog(UpdateTimeDialogBuilder(this@WatermarkPanelFragment))
                        .show(this@WatermarkPanelFragment)
                }

                1 -> {
                    bindDialog(UpdateLocationDialogBuilder(this@WatermarkPanelFragment))
                        .show(this@WatermarkPanelFragment)
                }

                else -> {}
            }
            popup?.dismiss()
        }
        val context = requireContext()
        // Sizes are converted from dp using the Context held by Koin.
        val width = DensityUtils.dp2px(140, GlobalContext.get().get<Context>())
        val listView = QMUIWrapContentListView(context).apply {
            adapter = menuAdapter
            isVerticalScrollBarEnabled = false
            onItemClickListener = AdapterView.OnItemClickListener(onMenuItemClick)
            divider = null
        }
        val menuPopup = QMUIPopups.popup(context, width)
        menuPopup.view(listView)
        menuPopup.radius(DensityUtils.dp2px(6, GlobalContext.get().get<Context>()))
        menuPopup.edgeProtection(0)
        menuPopup.offsetX(0)
        val distance = DensityUtils.dp2px(10, GlobalContext.get().get<Context>())
        menuPopup.dimAmount(0.3f)
        menuPopup.offsetYIfTop(distance)
        menuPopup.shadow(true)
        menuPopup.arrow(false)
        menuPopup.show(v)
        popup = menuPopup
    }

    /**
     * The dialog offers close, confirm and pay. Confirm unlocks editing through SetFlagsAction,
     * and pay opens the VIP page with nothing to run afterwards.
     */
    fun showRewardDialog(text: String) {
        // Assigned before show. The three listeners capture this variable, so they find the dialog
        // when clicked.
        var rewardDialog: BaseDialog? = null
        val closeClickListener = View.OnClickListener {
            rewardDialog?.dismissAllowingStateLoss()
        }
        val confirmClickListener = View.OnClickListener {
            rewardDialog?.dismissAllowingStateLoss()
            SetFlagsAction(this).invoke()
        }
        val confirmPayClickListener = View.OnClickListener {
            rewardDialog?.dismissAllowingStateLoss()
            ActivityUtils.openVipPage(this, NoOpAction)
        }
        val dialog = bindDialog<DialogRewardEditBinding> {
            layoutId = R.layout.dialog_reward_edit
            setDimAmount(0f)
            setWidthScale(0.8f)
            bindAction = { binding: DialogRewardEditBinding, _ ->
                binding.onClickClose = closeClickListener
                binding.onClickConfirm = confirmClickListener
                binding.onClickPay = confirmPayClickListener
            }
        }
        rewardDialog = dialog
        dialog.show(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding gets the view lifecycle owner, the view model and this fragment as its click
        // handler, which routes the layout's clicks to onClick.
        binding = WatermarkFragmentPanelBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
            onClick = this@WatermarkPanelFragment
        }
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orientationListener.enable()
        // Holds the layout resource id of the watermark currently inflated. 0 means none, so any
        // watermark that arrives is inflated.
        var lastWmId = 0
        viewModel.miniWatermarkBinding.observe(viewLifecycleOwner) { databinding ->
            (binding.watermarkMiniAttachLayout.tag as? View).apply {
                binding.watermarkMiniAttachLayout.removeView(this)
            }
            binding.watermarkMiniAttachLayout.tag = null
            databinding?.run {
                lifecycleOwner = viewLifecycleOwner
                // A root that already has a parent is not added, and the tag then stays null.
                root.takeIf {
                    it.parent == null
                }?.let { databindingRoot ->
                    binding.watermarkMiniAttachLayout.addView(databindingRoot)
                    binding.watermarkMiniAttachLayout.tag = databindingRoot
                }
            }
            // An empty badge area shows its placeholder, so it can be seen and tapped.
            binding.watermarkMiniAttachLayout.setBackgroundResource(
                if (binding.watermarkMiniAttachLayout.tag == null) R.drawable.watermark_mini_placeholder else 0
            )
            // Runs the lift again so a newly attached badge moves above a list that is already
            // open.
            liftAboveOpenList(this)
        }
        viewModel.watermarkView.observe(viewLifecycleOwner) { watermarkView ->
            binding.watermarkAttachLayout.run {
                when {
                    watermarkView != null -> {
                        // collectId wins over id when it is set. The layout is looked up by the
                        // name layout_watermark_ followed by that id.
                        val wmId = watermarkView.watermark.collectId ?: watermarkView.watermark.id
                        val wmResId = this@WatermarkPanelFragment.resources.getIdentifier(
                            "layout_watermark_$wmId", "layout", requireContext().packageName
                        )
                        val wmRoot =
                            if (lastWmId != wmResId) {
                                lastWmId = wmResId
                                // Child 0 is kept, and every later child is removed before the new
                                // watermark is added.
                                children.forEachIndexed { index, child ->
                                    if (index > 0) {
                                        binding.watermarkAttachLayout.removeView(
                                            child
                                        )
                                    }
                                }
                                DataBindingUtil.inflate<ViewDataBinding>(
                                    layoutInflater, wmResId, binding.watermarkAttachLayout, false
                                ).apply {
                                    setVariable(BR.viewModel, viewModel)
                                    lifecycleOwner = viewLifecycleOwner
                                }.root.apply {
                                    // DragCallback captures views with this id, and the reuse
                                    // branch finds the watermark by it.
                                    id = R.id.watermark_layout
                                    // A top-left pivot makes scaling grow the view right and down
                                    // from that corner, which is what DragCallback's clamps
                                    // assume.
                                    pivotX = 0f
                                    pivotY = 0f
                                    binding.watermarkAttachLayout.addView(this)
                                    (layoutParams as ConstraintLayout.LayoutParams).also {
                                        // Anchored to the parent's bottom and start, so the
                                        // bottomMargin and leftMargin that DragCallback writes set
                                        // its place.
                                        it.bottomToBottom = ConstraintSet.PARENT_ID
                                        it.startToStart = ConstraintSet.PARENT_ID
                                        layoutParams = it
                                    }
                                }
                            } else {
                                binding.watermarkAttachLayout.findViewById<View>(R.id.watermark_layout)
                            }
                        val property = watermarkView.properties.find { it.type == WatermarkProperty.Property.TYPE_BRAND }
                        // Bad JSON, JSON null, a null value or no type 2 property all fall back
                        // to a default PropertyValueBrand.
                        val brand = (property?.let {
                            val moshi = GlobalContext.get().get<Moshi>()
                            try {
                                moshi.adapter(WatermarkProperty.PropertyValueBrand::class.java)
                                    .fromJson(it.value!!) ?: WatermarkProperty.PropertyValueBrand()
                            } catch (e: Exception) {
                                WatermarkProperty.PropertyValueBrand()
                            }
                        } ?: WatermarkProperty.PropertyValueBrand()).apply {
                            // A logo path saved in the view model's state replaces the brand
                            // content, whatever the JSON held.
                            viewModel.savedStateHandle.get<String>("logoPath")?.run {
                                content = this
                            }
                        }
                        // Brand and scale are applied in a coroutine tied to this fragment's
                        // lifecycle.
                        lifecycleScope.launch {
                            applyBrandAndScale(
                                this@WatermarkPanelFragment, wmRoot, brand, property, watermarkView
                            )
                        }
                    }
                    else -> {
                        // No watermark: everything except child 0 is removed, so the next one is
                        // inflated anew.
                        lastWmId = 0
                        children.forEachIndexed { index, child ->
                            when (index) {
                                0 -> {
                                }
                                else -> binding.watermarkAttachLayout.removeView(child)
                            }
                        }
                    }
                }
            }
        }
        // Registered with recursion, so the mini list in this panel's own manager is seen too;
        // unregistered with the view.
        requireActivity().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                // When either list dialog's view is created, the lift is posted to that view so it
                // runs after the current pass rather than during creation.
                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    v: View,
                    savedInstanceState: Bundle?,
                ) {
                    super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                    when (f) {
                        is MiniWatermarkListDialogFragment, is WatermarkListDialogFragment -> v.post {
                            liftAboveOpenList(this@WatermarkPanelFragment)
                        }
                        else -> {}
                    }
                }

                // Undoes a lift using the Int stored under the bottom_offset tag. A positive value
                // is given back by moving the badge down (for the mini list) or by lowering the
                // last watermark child's bottomMargin (for the full list), and the tag is cleared
                // either way. Example: a tag of 120 moves the badge 120 px down.
                override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentViewDestroyed(fm, f)
                    when (f) {
                        is MiniWatermarkListDialogFragment -> {
                            (binding.watermarkMiniAttachLayout.getTag(R.id.bottom_offset) as? Int).apply {
                                this?.run {
                                    if (this > 0) {
                                        ViewCompat.offsetTopAndBottom(
                                            binding.watermarkMiniAttachLayout, this
                                        )
                                    }
                                    binding.watermarkMiniAttachLayout.setTag(
                                        R.id.bottom_offset, null
                                    )
                                }
                            }
                        }
                        is WatermarkListDialogFragment -> {
                            binding.watermarkAttachLayout.children.lastOrNull()?.run {
                                (getTag(R.id.bottom_offset) as? Int).apply {
                                    this?.run {
                                        if (this > 0) {
                                            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                                bottomMargin -= this@run
                                                layoutParams = this
                                            }
                                        }
                                        setTag(R.id.bottom_offset, null)
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }.also { dialogCallbacks = it }, true)
        binding.watermarkAttachLayout.setOnTouchListener(PanelTouchListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Back from the VIP page with ads on and still no VIP, the reward dialog is offered again.
        // This repeats on every resume until confirm clears pendingUnlock.
        if (AdOptionUtil.isAdEnabled() && !CommonWindowHelper.isVip(requireContext()) && pendingUnlock) {
            showRewardDialog("免费使用编辑水印功能")
        }
    }

    override fun onDestroyView() {
        orientationListener.disable()
        // Unregisters from the same activity manager the callback was registered with, before the
        // view is gone.
        dialogCallbacks?.let { requireActivity().supportFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // A tap on the badge area shows an interstitial first. The mini list opens in the ad
            // callback, in the child manager and under the tag that liftAboveOpenList looks for.
            R.id.watermark_mini_attach_layout -> TopOnAdHelper.showInterstitial(
                requireActivity(), "103706202", "ad_home_inter", null, null,
                AdActionCallback {
                    MiniWatermarkListDialogFragment().show(
                        childFragmentManager, "MiniWatermarkListDialogFragment"
                    )
                }
            )
        }
    }
}
