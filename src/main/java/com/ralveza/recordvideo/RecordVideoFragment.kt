/*
 * Runs video recording through a camera host, which this fragment is registered with for as long
 * as its view exists. A shutter tap starts a Recording, and each VideoRecordEvent is first passed
 * to a parent RecordVideoListener and then switches the controls. Start replaces the toolbar
 * contents with a running timer and hides the shutter, Status updates the timer, Pause and Resume
 * toggle their buttons, and Finalize restores everything. The stop, pause and resume buttons act
 * on the Recording handle, which lives from the shutter tap until Finalize.
 */
package com.ralveza.recordvideo

import android.Manifest
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.camera.video.Recording
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.PermissionChecker
import androidx.databinding.DataBindingUtil
import clickext.click
import com.ralveza.modulebase.BaseTakePhotoFragment
import com.rainy.dialog.bindDialog
import com.ralveza.recordvideo.databinding.FragmentRecordVideoBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.hypot

class RecordVideoFragment : BaseTakePhotoFragment() {

    lateinit var binding: FragmentRecordVideoBinding

    /**
     * Reads from binding, so it is usable only after onCreateView has assigned it.
     */
    override val galleryView: ImageView get() = binding.gallery
    /**
     * Resolved on first use and then cached. The parent fragment is tried before the activity, and
     * if neither implements RecordVideoListener the first access throws NotImplementedError.
     */
    val parentListener by lazy { parentFragment as? RecordVideoListener ?: (requireActivity() as? RecordVideoListener)
        ?: throw NotImplementedError("搭载 ${javaClass.name} 的父级 Fragment 或 Activity 需要实现 ${RecordVideoListener::class.qualifiedName} 接口") }

    /**
     * Non-null from a shutter tap until the Finalize event. The control buttons call it through ?.
     * so taps while idle do nothing.
     */
    var recording: Recording? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, because the fragment framework attaches the returned root to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_record_video, container, false)
        return binding.apply {
            vm = takePhotoViewModel
            lifecycleOwner = viewLifecycleOwner
            // Paired with unregister in onDestroyView, so the host holds this fragment only while
            // its view exists.
            cameraHost().register(this@RecordVideoFragment)
            // These views use the base class's shared click listener, which is looked up again on
            // every click.
            gallery.setOnClickListener { clickListener().onClick(it) }
            cameraGallery.setOnClickListener { clickListener().onClick(it) }
            cameraWaterMark.setOnClickListener { clickListener().onClick(it) }
            cameraWaterMarkEdit.setOnClickListener { clickListener().onClick(it) }
            cameraWaterMarkLocation.setOnClickListener { clickListener().onClick(it) }
        }.root
    }

    override fun onDestroyView() {
        cameraHost().unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraHost().prepareCamera()
        // Captured by the event lambda below and shared across its calls. It is set on Start, read
        // on Status and cleared on Finalize, and it stays null when the host has no toolbar.
        var timeTextView: TextView? = null
        // UTC stops the formatter from adding the local zone offset, so a duration in milliseconds
        // prints as elapsed time: 75000 ms gives 01:15.
        val simpleDateFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // The parent sees every event before the local UI reacts, including a Start that ends in
        // the permission dialog.
        val recordVideoEventListener: (VideoRecordEvent) -> Unit = { event ->
            parentListener.onRecordEvent(event)
            when (event) {
                is VideoRecordEvent.Start -> {
                    // 录音权限检查
                    val checkType = PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
                    // Without audio permission only the dialog is shown, and none of the recording
                    // UI below is set up, so no timer appears and the shutter stays visible.
                    if (checkType != PermissionChecker.PERMISSION_GRANTED) {
                        bindDialog(RecordAudioPermissionDialog(this)).show(this)
                    } else {
                        // 录制中计时器
                        cameraHost().toolbar?.let { toolbar ->
                            timeTextView = TextView(requireContext()).also {
                                it.textSize = 20f
                                it.setTextColor(Color.WHITE)
                                it.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(it.context, R.drawable.point), null, null, null)
                                it.gravity = Gravity.CENTER
                                // The timer sizes to its text and is
                                // centred in the toolbar.
                                toolbar.addView(it, Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
                            }
                            // Every menu item is hidden while recording, and Finalize makes them
                            // all visible again.
                            toolbar.menu.run {
                                for (i in 0 until size()) {
                                    getItem(i).isVisible = false
                                }
                            }
                            toolbar.navigationIcon = null
                        }
                        // Collapses the shutter while the stop button fades in. The prepare group
                        // is then hidden and the take-photo and pause controls appear.
                        revealTakePhoto(this, false)
                        binding.recordPrepareGroup.visibility = View.GONE
                        binding.recordingTakePhoto.visibility = View.VISIBLE
                        binding.recordingToPause.visibility = View.VISIBLE
                    }
                }
                is VideoRecordEvent.Pause -> {
                    binding.recordingToPause.visibility = View.GONE
                    binding.recordingToResume.visibility = View.VISIBLE
                }
                is VideoRecordEvent.Resume -> {
                    binding.recordingToPause.visibility = View.VISIBLE
                    binding.recordingToResume.visibility = View.GONE
                }
                is VideoRecordEvent.Status -> {
                    // Dividing nanoseconds by 1,000,000 gives the milliseconds the formatter
                    // expects: 5,000,000,000 ns becomes 5000 ms and shows 00:05.
                    timeTextView?.text = simpleDateFormat.format(event.recordingStats.recordedDurationNanos/1000_000)
                }
                is VideoRecordEvent.Finalize -> {
                    // Undoes the toolbar changes made on Start by dropping the timer, showing the
                    // menu items again and setting a navigation icon.
                    cameraHost().toolbar?.let { toolbar ->
                        toolbar.removeView(timeTextView)
                        timeTextView = null
                        toolbar.menu.run {
                            for (i in 0 until size()) {
                                getItem(i).isVisible = true
                            }
                        }
                        // Sets this fixed drawable rather than the icon that was present before
                        // Start.
                        toolbar.setNavigationIcon(R.drawable.camera_mine)
                    }
                    recording = null
                    // Grows the shutter back and fades the stop button out.
                    revealTakePhoto(this, true)
                    binding.recordPrepareGroup.visibility = View.VISIBLE
                    binding.recordingTakePhoto.visibility = View.GONE
                    binding.recordingToPause.visibility = View.GONE
                    // Resume is hidden too, whichever state the recording ended in.
                    binding.recordingToResume.visibility = View.GONE
                }
            }
        }
        // video set
        binding.recordingVideoStop.setOnClickListener { recording?.stop() }
        binding.recordingToResume.setOnClickListener { recording?.resume() }
        binding.recordingToPause.setOnClickListener { recording?.pause() }
        // While recording, this button uses mode 0 of ViewClickHandler, which copies the preview
        // into the gallery thumbnail and takes a still picture.
        binding.recordingTakePhoto.click(ViewClickHandler(this, 0), 100)
        binding.takePhoto.setOnClickListener {
            // The returned Recording becomes the handle used by the other buttons. Events go to
            // the lambda above, and the error callback forwards results to the parent.
            recording = cameraHost().startRecording(recordVideoEventListener, ResultErrorCallback(this))
        }
    }


    /**
     * Passes the whole Result, unchanged, to the parent's onFailure.
     */
    private class ResultErrorCallback(private val fragment: RecordVideoFragment) : (Result<File>) -> Unit {
        override fun invoke(result: Result<File>) {
            fragment.parentListener.onFailure(result)
        }
    }

    companion object {
        /**
         * 拍照按钮揭露/遮盖动画
         */
        private fun revealTakePhoto(fragment: RecordVideoFragment, show: Boolean) {
            val takePhoto = fragment.binding.takePhoto
            // The radius is half the view's diagonal, so the circle covers the whole view from its
            // centre. For example, a 200 by 200 view has its centre at (100, 100) and a radius of
            // about 141.4.
            val centerX = takePhoto.width / 2
            val centerY = takePhoto.height / 2
            val radius = hypot(centerX.toDouble(), centerY.toDouble()).toFloat()
            // Showing grows the circle from 0 to that radius, and hiding shrinks it from the
            // radius back to 0.
            val reveal = if (show) {
                ViewAnimationUtils.createCircularReveal(takePhoto, centerX, centerY, 0f, radius)
            } else {
                ViewAnimationUtils.createCircularReveal(takePhoto, centerX, centerY, radius, 0f)
            }
            reveal.duration = 500
            reveal.addListener(RevealAnimatorListener(fragment, show))
            // The stop button fades the opposite way to the shutter. Hiding the shutter animates
            // alpha from 0 to 255, and showing reverses this to 255 to 0.
            val imageAlphas = intArrayOf(0, 255).apply { if (show) reverse() }
            // ObjectAnimator drives this through the view's setImageAlpha, over the same 500 ms as
            // the reveal.
            ObjectAnimator.ofInt(fragment.binding.recordingVideoStop, "ImageAlpha", *imageAlphas).setDuration(500).start()
            reveal.start()
        }
    }
}
