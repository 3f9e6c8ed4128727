/*
 * Wraps a CameraX PreviewView in a FrameLayout. `startCamera` rebinds the preview, still-capture
 * and video use cases on attach and whenever the ratio or lens changes. A photo first runs a
 * countdown of animated views added over the preview; during it, a back-press callback can cancel
 * the pending tick. Then it adds a white flash view and writes a JPEG to the cache directory,
 * posting the result through helper runnables. Recording uses the VideoCapture from the last bind.
 * Preview listeners hear each successful bind and each countdown tick.
 */
package com.ralveza.camera.widget

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.ralveza.camera.R
import com.ralveza.modulebase.BaseTakePhotoFragment
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The camera widget: the CameraX preview, photo capture (ratio, flash, delay countdown) and video
 * recording. Binding waits for the camera permission; without it the permission dialog shows first.
 */
class Preview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The CameraX preview surface; its bitmap is the frame now showing. */
    val preview = PreviewView(context)

    /** Dims the part of the preview outside the photo ratio; removed while a video records. */
    val overlayView = View(context).apply { setBackgroundColor(0x66000000) }

    /** The activity's toolbar (id `toolbar`) holding the camera menu, found once attached. */
    var toolbar: Toolbar? = null
        /**
         * This is set only in `onAttachedToWindow`, from the root view's `toolbar` id, so it stays
         * null before attach or when no such view exists.
         */
        private set

    /** 0 = 3:4, 1 = 9:16 */
    var photoRatio = 0
        set(value) {
            // The new ratio takes effect through a full rebind in `startCamera`, which also
            // resizes the overlay.
            field = value
            startCamera()
        }

    var frontCamera = false
        set(value) {
            // Switching lens needs a rebind, because the camera selector is chosen only inside
            // `startCamera`.
            field = value
            startCamera()
        }

    var flashMode = ImageCapture.FLASH_MODE_OFF
        set(value) {
            // This changes the live ImageCapture without a rebind. `startCamera` also reads the
            // field, so the mode survives later rebinds.
            field = value
            imageCapture?.flashMode = value
        }

    /** Seconds counted down before a capture; 0 captures at once. */
    var delaySeconds = 0

    /**
     * These listeners get `onPreviewAttached` after each successful bind and `onCountdownTick`
     * with each remaining second.
     */
    private val previewListeners = mutableListOf<PreviewListener>()
    /**
     * TakePhotoFragment adds itself in `onCreateView` and removes itself in `onDestroyView`.
     */
    private val fragments = mutableListOf<BaseTakePhotoFragment>()
    private var imageCapture: ImageCapture? = null
    private var videoCapture: VideoCapture<Recorder>? = null
    /**
     * The callback starts disabled and is enabled only while a countdown runs, so a back press
     * then cancels the countdown instead of leaving the screen.
     */
    private val countdownCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            cancelCountdown()
        }
    }
    /**
     * The pending next-tick Runnable, kept so that `cancelCountdown` can remove it from the
     * message queue.
     */
    private var countdown: Runnable? = null

    init {
        // The preview is added first, so the overlay, the countdown views and the flash added
        // later draw above it.
        addView(preview, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Back-press cancelling works only after this is called; without it, enabling
     * `countdownCallback` has no effect.
     */
    fun setBackPressedDispatcher(dispatcher: OnBackPressedDispatcher) {
        dispatcher.addCallback(countdownCallback)
    }

    fun addPreviewListener(listener: PreviewListener) {
        previewListeners.add(listener)
    }

    fun register(fragment: BaseTakePhotoFragment) {
        fragments.add(fragment)
    }

    fun unregister(fragment: BaseTakePhotoFragment) {
        fragments.remove(fragment)
    }

    /**
     * `startCamera` runs after the toolbar lookup, once the view is in a window, so
     * `findViewTreeLifecycleOwner` can succeed.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        toolbar = rootView.findViewById<Toolbar>(R.id.toolbar)?.also {
            CameraToolbarController(this).attach(it)
        }
        startCamera()
    }

    /** Binds the preview, capture and recording use cases to the chosen lens, or asks for the camera permission. */
    fun startCamera() {
        // Without a lifecycle owner or a FragmentActivity context, the method returns silently and
        // nothing is bound.
        val owner = findViewTreeLifecycleOwner() ?: return
        val activity = context as? FragmentActivity ?: return
        // When the camera permission is missing, only the dialog is shown. The camera stays
        // unbound until `startCamera` runs again.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            com.rainy.dialog.bindDialog(CameraPermissionDialogConfigurer(activity, this)).show(activity)
            return
        }
        val provider = ProcessCameraProvider.getInstance(context)
        // Earlier use cases are cleared first, so each ratio or lens change replaces the old bind
        // instead of adding to it.
        provider.unbindAll()
        // A `photoRatio` of 1 selects 16:9; any other value, including unexpected ones, gives 4:3.
        val ratio = if (photoRatio == 1) AspectRatio.RATIO_16_9 else AspectRatio.RATIO_4_3
        val previewUseCase = androidx.camera.core.Preview.Builder().setTargetAspectRatio(ratio).build()
        previewUseCase.setSurfaceProvider(preview.surfaceProvider)
        imageCapture = ImageCapture.Builder().setTargetAspectRatio(ratio).setFlashMode(flashMode).build()
        videoCapture = VideoCapture.withOutput(Recorder.Builder().build())
        val selector = if (frontCamera) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        // Both captures were assigned just above. Binding all three use cases together lets photo
        // and video work without another rebind.
        provider.bindToLifecycle(owner, selector, previewUseCase, imageCapture!!, videoCapture!!)
        // The overlay is added only once, but its size is reset on every bind because `photoRatio`
        // may have changed.
        if (overlayView.parent == null) addView(overlayView, overlayParams())
        overlayView.layoutParams = overlayParams()
        previewListeners.forEach { it.onPreviewAttached(this) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The params are applied in a post, so the change lands after the current layout pass
        // instead of during it.
        if (overlayView.parent != null) post { overlayView.layoutParams = overlayParams() }
    }

    /** The dimmed band below the photo frame (none for 9:16). */
    private fun overlayParams(): LayoutParams {
        // For example, 1080 × 1920 at 3:4 gives a frame of 1080 × 4 / 3 = 1440, so the band is 480
        // px. At 9:16 the frame is the full height and the band is 0.
        val frameHeight = if (photoRatio == 1) height else width * 4 / 3
        // When the view is wider than 3:4 (for example 1080 × 1300, where the frame would be
        // 1440), the negative height is clamped to 0.
        return LayoutParams(LayoutParams.MATCH_PARENT, (height - frameHeight).coerceAtLeast(0), Gravity.BOTTOM)
    }

    /** Readies the camera for recording: the whole frame is recorded, so the ratio band goes. */
    fun prepareCamera() {
        // This binds only when no ImageCapture exists yet; otherwise the current bind is kept.
        if (imageCapture == null) startCamera()
    }

    /**
     * Counts down [delaySeconds] (big numbers over the preview), then captures to a temporary JPEG
     * and reports `value to file`, or the capture error.
     */
    fun takePicture(value: Any?, result: (Result<Pair<Any?, File>>) -> Unit) {
        // The cast drops the generic type so that the helper runnables, which take `Pair<*, *>`,
        // can share one callback.
        @Suppress("UNCHECKED_CAST")
        val callback = result as (Result<Pair<*, *>>) -> Unit
        // The countdown starts at `factory.size()`; a size of 0 captures synchronously, inside
        // this call.
        val factory = NumberViewFactory(delaySeconds)
        countDown(factory, factory.size()) {
            // A millisecond timestamp keeps successive captures from overwriting each other in the
            // cache directory.
            val file = File(context.cacheDir, "capture_${System.currentTimeMillis()}.jpg")
            val flash = View(context).apply { setBackgroundColor(0xFFFFFFFF.toInt()) }
            addView(flash, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            // The pair carries the flash view and the caller's value to the result runnables.
            // `onCaptureFinished` later removes `pair.first`.
            val pair = Ref.ObjectRef<Pair<*, *>?>().apply { element = flash to value }
            val capture = imageCapture
            // When nothing is bound, for example because the permission dialog was shown, an
            // ERROR_CAMERA_CLOSED error is posted, and `return@countDown` leaves only this lambda.
            if (capture == null) {
                post(CaptureErrorRunnable(callback, ImageCaptureException(ImageCaptureException.ERROR_CAMERA_CLOSED, "相机未启动", null), pair, this))
                return@countDown
            }
            // Save callbacks arrive on the main executor; they are then posted again, to run on
            // this view's queue.
            capture.takePicture(
                ImageCapture.OutputFileOptions.Builder(file).build(),
                ContextCompat.getMainExecutor(context),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        post(PhotoSaveRunnable(this@Preview, file, value, callback, pair))
                    }

                    override fun onError(exception: ImageCaptureException) {
                        post(CaptureErrorRunnable(callback, exception, pair, this@Preview))
                    }
                })
        }
    }

    private fun countDown(factory: CountdownViewFactory, second: Int, then: () -> Unit) {
        // At zero, the state is cleared before `then` runs, so back presses behave normally again
        // during the capture.
        if (second <= 0) {
            countdown = null
            countdownCallback.isEnabled = false
            then()
            return
        }
        countdownCallback.isEnabled = true
        // With a size of 3, listeners hear 3, 2 and 1, a second apart, and the capture starts
        // about 3 seconds after the call.
        previewListeners.forEach { it.onCountdownTick(second) }
        val view = factory.createView(second, context)
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Each number shrinks from 1.5× to 0.5× around its centre while fading out over 1000 ms,
        // the same span as one tick. The view is handed to ViewRemoveAnimationListener.
        view.startAnimation(AnimationSet(true).apply {
            addAnimation(ScaleAnimation(1.5f, 0.5f, 1.5f, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f))
            addAnimation(AlphaAnimation(1f, 0f))
            duration = 1000
            setAnimationListener(ViewRemoveAnimationListener(this@Preview, view))
        })
        // The Runnable is stored so that `cancelCountdown` can remove it; the recursion continues
        // with `second - 1`.
        countdown = Runnable { countDown(factory, second - 1, then) }.also { postDelayed(it, 1000) }
    }

    private fun cancelCountdown() {
        // Once the tick is removed, `then` never runs, so the caller of `takePicture` gets no
        // result. Number views already added finish their animation.
        countdown?.let { removeCallbacks(it) }
        countdown = null
        countdownCallback.isEnabled = false
    }

    /** Called after a capture was reported: takes the shutter flash away. */
    fun onCaptureFinished(pair: Pair<*, *>?) {
        (pair?.first as? View)?.let { removeView(it) }
    }

    /**
     * Starts recording to a temporary MP4 (with sound when the audio permission is granted); the
     * events go to [listener] and the file, or the failure, to [callback].
     */
    fun startRecording(listener: ((VideoRecordEvent) -> Unit)?, callback: (Result<File>) -> Unit): Recording? {
        // Returns null when the camera has never been bound.
        val capture = videoCapture ?: return null
        val file = File(context.cacheDir, "record_${System.currentTimeMillis()}.mp4")
        return capture.output.prepareRecording(context, FileOutputOptions.Builder(file).build())
            .apply {
                // Audio is added only when RECORD_AUDIO is already granted; otherwise the
                // recording has no sound. This call never asks for the permission.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    withAudioEnabled()
                }
            }
            .start(ContextCompat.getMainExecutor(context), VideoRecordConsumer(this, callback, file, listener))
    }
}
