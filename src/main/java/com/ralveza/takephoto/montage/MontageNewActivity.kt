/*
 * Builds a photo montage from gallery images, with a chosen grid layout and an optional header
 * image, and saves it. The view model holds the shared state as LiveData: selectedType,
 * selectedTableHead and mediaList. Observers in initView react to each one: a header change
 * resizes the header view, and a layout change rebuilds the grid spacing, resets the span count
 * and trims the image list. A list change refreshes the grid adapter. Saving loads every selected
 * image as a Bitmap off the main thread and hands the bitmaps to MontageFragment.saveMontage
 * behind a blocking dialog, while onCreate also schedules interstitial ads on a timer.
 */
package com.ralveza.takephoto.montage

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.IntentStarter
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.welsalia.common.topon.TopOnAdHelper
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.modulecommon.util.addRightButton
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.norratix.praisethewatermarkcamera.BR
import com.rainy.dialog.bindDialog
import com.ralveza.takephoto.R
import com.ralveza.takephoto.bean.LayoutConfig
import com.ralveza.takephoto.bean.TableHead
import com.ralveza.takephoto.databinding.ActivityMontageBinding
import com.ralveza.takephoto.databinding.DialogMontageSavingBinding
import com.ralveza.watermark.data.AdActionCallback
import engine.GlideEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.koin.core.context.GlobalContext
import statusbar.StatusBarUtils
import util.DensityUtils
import util.ToastUtils

/**
 * A fragment shown inside FragmentAttachActivity through Launcher.launch, whose views come from
 * ActivityMontageBinding through mViewBinding.
 */
class MontageNewActivity : BaseFragment<ActivityMontageBinding>() {
    val viewModel: MontageViewModel by viewModels()
    /**
     * Created and started in onCreate and cancelled in onPause; nullable so the ad callback can
     * reach it with a safe call.
     */
    var countDownTimer: CountDownTimer? = null


    companion object Launcher {
        /**
         * Passes selectedImagePath, which may be null, under the key "selectedImagePath" and
         * starts this fragment by class name inside FragmentAttachActivity.
         */
        fun launch(fragmentOrActivity: LifecycleOwner, selectedImagePath: String?) {
            val starter = IntentStarter(fragmentOrActivity)
            starter.putExtra("selectedImagePath", selectedImagePath)
            starter.startFragment(MontageNewActivity::class.java.name, FragmentAttachActivity::class.java, null)
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mTopBar?.setTitle("拼图汇报")
        // Saving happens only when mediaList has a value; lifecycleScope cancels the suspend save
        // if the fragment's lifecycle is destroyed.
        mTopBar?.addRightButton(R.id.save) {
            viewModel.mediaList.value?.let { selectedList ->
                lifecycleScope.launch { saveImages(selectedList) }
            }
        }
        // Lets the layout's LiveData expressions update while the view lifecycle is active.
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.vm = viewModel

        // 监听选择的表头
        viewModel.selectedTableHead.observe(viewLifecycleOwner) { head ->
            mViewBinding.tableHead.setImageResource(head.imageRes)
            val tableHead = mViewBinding.tableHead
            (tableHead.layoutParams as ConstraintLayout.LayoutParams).apply {
                // A resource of 0 means no header, so the previous dimension ratio is kept.
                if (head.imageRes != 0) {
                    val imageSize = requireContext().let {
                        ContextCompat.getDrawable(
                            it, head.imageRes
                        )!!
                    }.run { this.intrinsicWidth.toString() + ":" + this.intrinsicHeight }
                    // A drawable with intrinsic size 750×200 gives the ratio string "750:200", so
                    // the header view keeps the image's proportions.
                    dimensionRatio = imageSize
                }
                // Assigning the params back makes the view lay out again with the new ratio.
                tableHead.layoutParams = this
            }
        }
        viewModel.selectedType.observe(viewLifecycleOwner) { type ->
            val recyclerView = mViewBinding.recyclerView

            // 获取 RecyclerView 中的装饰项数量
            val decorationCount = recyclerView.itemDecorationCount

            // 逐个移除已有的装饰项
            for (i in 0 until decorationCount) {
                // Index 0 is always removed because each removal shifts the rest down; with 2
                // decorations, the loop removes at 0 twice and leaves none.
                recyclerView.removeItemDecorationAt(0)
            }

            // The 10dp spacing is converted with the Context that Koin provides, and the column
            // count matches the new span count below.
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    type.columnCount,
                    DensityUtils.dp2px(10, GlobalContext.get().get<Context>()),
                    true
                )
            )
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            layoutManager.spanCount = type.columnCount
            // Trims the images to the grid's capacity: with 2 columns and 3 rows, the first 6 are
            // kept. A null list becomes empty, and the new list triggers the mediaList observer.
            viewModel.mediaList.value = ArrayList<LocalMedia>().apply {
                viewModel.mediaList.value?.take(type.columnCount * type.rowCount)?.let { addAll(it) }
            }
        }

        // 监听图片列表变化
        viewModel.mediaList.observe(viewLifecycleOwner) { mediaList ->
            viewModel.adapter.submitList(mediaList)
            // Rebinds every row in addition to the diff that submitList computes.
            viewModel.adapter.notifyDataSetChanged()
        }
        mViewBinding.addImage.setOnClickListener {
            // Until a layout is chosen, the click does nothing.
            val layoutConfig = viewModel.selectedType.value ?: return@setOnClickListener
            // Opens the gallery with the current images preselected and a cap of columns × rows;
            // the result goes to MontageResultCallback.
            PictureSelector.create(context as Activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectedData(viewModel.mediaList.value)
                .setImageEngine(GlideEngine)
                .setMaxSelectNum(layoutConfig.columnCount * layoutConfig.rowCount)
                .forResult(MontageResultCallback(this))
        }

        mViewBinding.include.run {
            rootLayout.setBackgroundColor(Color.WHITE)
            val selectedType = viewModel.selectedType
            // Each layout item uses item_montage_type and gets selectedType as BR.selected; clicks
            // go to a listener that holds selectedType and this fragment.
            val typeAdapter = object : CommonAdapter<LayoutConfig>(
                BR.item,
                0,
                460,
                ListHelper.getSimpleItemCallback<LayoutConfig>(),
                LayoutConfigAdClickListener(selectedType, this@MontageNewActivity),
                mapOf(BR.selected to selectedType)
            ) {
                override fun getItemLayoutId(): Int = R.layout.item_montage_type
            }
            typeAdapter.submitList(viewModel.layoutConfigs)
            typeRecycler.adapter = typeAdapter
            // The header list is given selectedTableHead, the same LiveData the header observer
            // above reacts to.
            val tableHeadAdapter: ListAdapter<TableHead, BaseViewHolder<ViewDataBinding>> =
                MontageTableHeadAdapter(viewModel.selectedTableHead)
            tableHeadAdapter.submitList(viewModel.tableHeads)
            tableHeadRecycler.adapter = tableHeadAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dark status bar icons, so they stay readable on the white bar set next.
        StatusBarUtils.setStatusBarDarkText(requireActivity())
        requireActivity().window.statusBarColor = Color.WHITE
        // A 15-second countdown with 1-second ticks; onTick is empty, so only onFinish has an
        // effect.
        countDownTimer = object : CountDownTimer(15 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {

            }

            // Shows an interstitial and passes a callback that starts the same timer again, so the
            // cycle repeats each time that callback runs.
            override fun onFinish() {
                TopOnAdHelper.showInterstitial(
                    requireActivity(), "AD_PLACEMENT_ID", "ad_home_inter", null, null,
                    AdActionCallback { countDownTimer?.start() }, 120
                )
            }
        }.start()

        // One more interstitial right away; its empty callback starts no timer.
        TopOnAdHelper.showInterstitial(
            requireActivity(), "AD_PLACEMENT_ID", "ad_home_inter", null, null,
            AdActionCallback { }, 120
        )
    }

    override fun onPause() {
        super.onPause()
        // Stops the ad countdown while paused; the timer is created and started in onCreate.
        countDownTimer?.cancel()
    }

    private suspend fun saveImages(selectedList: List<LocalMedia>) {
        // A dialog at 70% size that the user can neither cancel nor dismiss by touching outside,
        // so no second save can start while one runs.
        val dialog = bindDialog<DialogMontageSavingBinding> {
            size(0.7f)
            layoutId = R.layout.dialog_montage_saving
            cancelable(false)
            canceledOnTouchOutside(false)
        }
        dialog.show(this@MontageNewActivity)
        try {
            // loadBitmaps blocks on every image, so it runs on the IO dispatcher.
            val bitmapList = withContext(Dispatchers.IO) {
                loadBitmaps(selectedList)
            }
            // A null selectedType throws here and is logged like any other failure, and a missing
            // header is passed as resource 0.
            MontageFragment.saveMontage(
                this@MontageNewActivity,
                viewModel.selectedType.value!!.columnCount,
                bitmapList,
                viewModel.selectedTableHead.value?.imageRes ?: 0
            )
            ToastUtils.show(this@MontageNewActivity, "已保存到本地")
        } catch (e: Exception) {
            // A failure is only logged, so no toast appears; the finally block still dismisses the
            // dialog.
            AppLogger.w(e)
        } finally {
            dialog.dismiss()
        }
    }

    // 在后台线程中阻塞加载图片为 Bitmap
    private fun loadBitmaps(selectedList: List<LocalMedia>): List<Bitmap> {
        // Each get() blocks until Glide has decoded that path, so the bitmaps keep the selection
        // order, and a single failed load throws and stops the whole batch.
        return selectedList.map { media ->
            Glide.with(this)
                .asBitmap()
                .load(media.path)
                .submit()
                .get()
        }
    }
}
