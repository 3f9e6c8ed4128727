/*
 * Brand picker page, hosted as a fragment, that shows a grid of bundled brand pictures and passes
 * the chosen one, with the watermark id, to BrandEditActivity's launcher. There are three paths. A
 * grid tap launches the editor directly. A tap on the read-only search box opens
 * BrandSearchActivity, whose pick arrives in BrandSelectResultCallback. The upload button opens
 * the media picker and sends its results to BrandSelectResultHandler.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import callback.PictureResultListener
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.ralveza.watermark.databinding.WatermarkActivityBrandSelectBinding
import di.KoinHolder
import engine.GlideEngine
import listener.OnItemClickListener
import picker.MediaPicker
import picker.MediaPickerModel
import request.PictureRequest
import util.DensityUtils
import statusbar.StatusBarUtils
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.registerResultCallback

class BrandSelectActivity : BaseFragment<WatermarkActivityBrandSelectBinding>() {

    override fun showTitleBar(): Boolean = false

    /**
     * Read lazily from the host activity's intent on first use, and 0 when the extra is absent. It
     * is internal so the nested callback can pass it to the editor.
     */
    internal val watermarkId by lazy { requireActivity().intent.getLongExtra("watermarkId", 0) }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        requireActivity().window.statusBarColor = Color.WHITE
        StatusBarUtils.setStatusBarTranslucent(requireActivity())
        mViewBinding.back.setOnClickListener {
            requireActivity().finish()
        }
        mViewBinding.upload.setOnClickListener {
            PictureSelectAction(this).invoke()
        }
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        // TYPE_NULL, no key listener and no focus together keep the box from accepting text or
        // raising a keyboard, so a tap only opens the search page.
        with(mViewBinding.include.editInput) {
            inputType = InputType.TYPE_NULL
            keyListener = null
            isFocusable = false
            setOnClickListener {
                // The search's pick comes back as "data" to BrandSelectResultCallback.
                val starter = IntentStarter(this@BrandSelectActivity)
                registerResultCallback(starter, BrandSelectResultCallback(this@BrandSelectActivity))
                starter.startFragment(BrandSearchActivity::class.java)
            }
        }
        mViewBinding.onItemClick = OnItemClickListener { _, _, item ->
            BrandEditActivity.BrandEditLauncher.launch(
                this,
                watermarkId,
                item as String
            )
        }
        mViewBinding.list = requireContext().resources.assets.list("brand/pics")
            ?.run {
                map { "file:///android_asset/brand/pics/${it}" }
            }
        val koinApplication = KoinHolder.koinApplication
            ?: error("KoinApplication has not been started")
        mViewBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(2, DensityUtils.dp2px(10, koinApplication.koin.get<Context>()), false)
        )

    }

    /**
     * Opens the picture picker with the Glide image engine. No crop engine is set (none is served
     * here), so the picked picture is used as it is.
     */
    class PictureSelectAction(private val owner: BrandSelectActivity) : () -> Unit {
        override fun invoke() {
            val activity = owner.requireActivity()
            // Only the request's selectionMode is read below.
            val request = PictureRequest(true, 62)
            val action = BrandSelectResultHandler(owner)
            val selector = MediaPickerModel(MediaPicker(activity))
            selector.setImageEngine(GlideEngine)
            selector.setSelectionMode(request.selectionMode)
            selector.forResult(PictureResultListener(null, action))
        }
    }

    class BrandSelectResultCallback(
        private val owner: BrandSelectActivity,
    ) : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
            // An OK result with no intent or no "data" string throws NullPointerException at the
            // !! checks; other result codes do nothing.
            BrandEditActivity.BrandEditLauncher.launch(
                owner,
                owner.watermarkId,
                result.data!!.getStringExtra("data")!!,
            )
            }

        }
    }
}
