/*
 * Shows the device's images and videos in a pager, newest modified first, with actions on the item
 * of the current page. The list is filled by queryGalleryItems on each resume and after a delete.
 * A page callback starts video playback and shows the montage button only for images. Sharing and
 * montage run after an interstitial ad, watermarking after a reward video, and deleting goes
 * through a confirm dialog. A 15-second timer is started in onCreate, cancelled in onPause and
 * restarted in onResume; it shows an interstitial each time it finishes.
 */
package com.norratix.praisethewatermarkcamera.module.gallery

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.MediaStore
import android.view.View
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import callback.ResultCallback
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.modulecommon.util.showSingleRewardVideo
import com.welsalia.common.topon.TopOnAdHelper
import com.norratix.praisethewatermarkcamera.R
import com.norratix.praisethewatermarkcamera.databinding.ActivityGalleryBinding
import com.norratix.praisethewatermarkcamera.module.gallery.GalleryAdapter.GalleryItem
import com.luck.picture.lib.entity.LocalMedia
import com.ralveza.takephoto.montage.MontageNewActivity
import com.ralveza.watermark.AddWatermarkBatchActivity
import com.ralveza.watermark.data.AdActionCallback
import engine.GlideEngine
import kotlinx.coroutines.launch
import picker.MediaPicker
import picker.MediaPickerModel
import statusbar.StatusBarUtils
import util.ToastUtils

class GalleryActivity : BaseFragment<ActivityGalleryBinding>(), View.OnClickListener {

    companion object GalleryLauncher {
        fun start(fragmentOrActivity: LifecycleOwner) {
            IntentStarter(fragmentOrActivity).startFragment(GalleryActivity::class.java.name, FragmentAttachActivity::class.java, null)
        }

        /**
         * Runs one query over the external files table for rows whose media type is image or
         * video, sorted by modification time descending; a null cursor gives an empty list. Column
         * reads follow the projection order (0 is the id, 1 the media type, 2 the path), so
         * reordering the projection means reordering the reads.
         */
        fun queryGalleryItems(activity: GalleryActivity) = mutableListOf<GalleryItem>().apply {
            activity.requireContext().contentResolver.query(GalleryItem.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.DATA),
                "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?",
                arrayOf("${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}", "${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}"),
                "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC")?.use {
                while (it.moveToNext()) {
                    add(
                        GalleryItem(
                            type = it.getInt(1),
                            id = it.getLong(0),
                            path = it.getString(2),
                        )
                    )
                }
            }
        }
    }

    private var countDownTimer: CountDownTimer? = null

    override fun showTitleBar() = false

    val adapter = GalleryAdapter()

    override fun initView(view: View, savedInstanceState: Bundle?) {

        mViewBinding.onClickListener = this
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        StatusBarUtils.setStatusBarTranslucent(requireActivity())
        StatusBarUtils.setStatusBarLightText(requireActivity())

        mViewBinding.pager.let { pager ->
            pager.adapter = adapter
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Ignores a position past the end of the current list, for example after a
                    // shorter list was submitted.
                    if (position >= adapter.currentList.size) return
                    if (adapter.currentList[position].type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                        (pager.getChildAt(0) as RecyclerView).findViewHolderForLayoutPosition(position)?.let {
                            it.itemView.findViewById<VideoView>(R.id.videoView)?.start()
                        }
                    }
                    mViewBinding.galleryMontage.visibility = if (adapter.currentList[position].type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) View.VISIBLE else View.GONE
                }
            })
        }


        mViewBinding.backGallay.setOnClickListener { requireActivity().finish() }
    }

    override fun onClick(v: View) {
        // Every action works on the visible page's item; with an empty list or a stale index,
        // getOrNull yields null and the click is ignored.
        val path = adapter.currentList.getOrNull(mViewBinding.pager.currentItem) ?: return
        when (v.id) {
            // 分享到微信
            R.id.galleryShare -> TopOnAdHelper.showInterstitial(requireActivity(), "YOUR_AD_PLACEMENT_ID", "ad_home_inter", null, null, AdActionCallback {
                Intent(Intent.ACTION_SEND).apply {
                    // The MIME type defaults to images and is switched to video for video items.
                    setType("image/*")
                    if (path.type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                        type = "video/*"
                    }
                    putExtra(Intent.EXTRA_STREAM, path.uri)
                    setPackage("com.tencent.mm")
                    // The intent is bound to one package; if nothing there can handle it, a toast
                    // is shown instead.
                    if (this.resolveActivity(requireContext().packageManager) == null) {
                        ToastUtils.show(this@GalleryActivity, "您的设备没有微信，无法分享到微信")
                    } else {
                        startActivity(this)
                    }
                }
            })

            // 给当前图片加水印
            R.id.galleryAddWatermark -> showSingleRewardVideo(requireActivity()) {
                AddWatermarkBatchActivity.Launcher.start(this, listOf(path.path))
            }

            // 拼图
            R.id.galleryMontage -> TopOnAdHelper.showInterstitial(requireActivity(), "YOUR_AD_PLACEMENT_ID", "ad_home_inter", null, null, AdActionCallback {
                IntentStarter(this).apply {
                    putExtra("selectedImagePath", path.path)
                }.startFragment(MontageNewActivity::class.java.name, FragmentAttachActivity::class.java, null)
            })

            // 删除
            R.id.galleryDelete -> delete(path)

            // 选择图片后批量加水印
            R.id.galleryBatch -> MediaPickerModel(MediaPicker(context as Activity)).apply {
                // The picker opens with the current file preselected and allows up to nine files.
                // Only a confirmed selection leads, after the reward video, to batch watermarking
                // with each file's real path; cancel does nothing.
                setSelectedMedia(listOf(LocalMedia.generateLocalMedia(requireContext(), path.path)))
                setImageEngine(GlideEngine)
                setMaxCount(9)
                forResult(object : ResultCallback<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        showSingleRewardVideo(requireActivity()) {
                            AddWatermarkBatchActivity.Launcher.start(this@GalleryActivity, result.map { it.realPath })
                        }
                    }

                    override fun onCancel() {

                    }
                })
            }
        }
    }

    /**
     * 删除图片
     */
    private fun delete(path: GalleryItem) {
        val deleteConfirm = DeleteConfirmListener(this, path)
        AlertDialog.Builder(requireContext())
            .setMessage("确定将此" + (if (path.type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) "视频" else "图片") + "\n从本机永久删除?")
            .setPositiveButton("删除", deleteConfirm)
            .setNegativeButton("取消", deleteConfirm)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarTranslucent(requireActivity())
        StatusBarUtils.setStatusBarDarkText(requireActivity())
        requireActivity().window.statusBarColor = Color.WHITE

        // 15000 ms in total with 1 s ticks; the ticks do nothing, and only the finish matters.
        countDownTimer = object : CountDownTimer(15000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                // The timer restarts only from the ad callback, so the next wait begins once that
                // callback runs.
                TopOnAdHelper.showInterstitial(requireActivity(), "YOUR_AD_PLACEMENT_ID", "ad_home_inter", null, null, AdActionCallback {
                    countDownTimer?.start()
                })
            }
        }.start()
    }

    override fun onPause() {
        super.onPause()
        // Keeps the ad timer from firing while the screen is paused.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The interstitial cycle starts again from its full 15 s.
        countDownTimer?.cancel()
        countDownTimer?.start()
        // Reloads on every resume so files changed elsewhere appear; submitList diffs the new list
        // against the old one using the adapter's item callback.
        lifecycleScope.launch { adapter.submitList(queryGalleryItems(this@GalleryActivity)) }
    }
}
