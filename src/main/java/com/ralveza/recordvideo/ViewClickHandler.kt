/*
 * Handles a click according to its mode, casting the held fragment to the type that mode expects,
 * so a mismatched pair throws ClassCastException. Mode 0 shows the current preview frame in the
 * gallery thumbnail and takes a picture. Mode 1 passes the click to the montage fragment's own
 * listener, and any other mode triggers a back press.
 */
package com.ralveza.recordvideo

import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ralveza.takephoto.montage.MontageFragment
import com.ralveza.watermark.module.watermark.propertyedit.AddressSelectActivity

class ViewClickHandler(private val fragment: Fragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            // 相机相关
            0 -> (fragment as RecordVideoFragment).run {
                binding.gallery.run {
                    // 图片预览
                    Glide.with(this)
                        .asDrawable()
                        .load(cameraHost().preview.bitmap)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                        .override(width, height)
                        .into(this)
                }
                // 拍摄
                cameraHost().takePicture(null) {
                    // On success, the second component of the result value is passed on as the
                    // file. A failed Result passes through map unchanged.
                    parentListener.onFileResult(it.map { entry -> entry.second })
                }
            }
            // 蒙太奇相关
            1 -> (fragment as MontageFragment).run {
                clickListener().onClick(view)
            }
            // 地址选择
            else -> (fragment as AddressSelectActivity).run {
                requireActivity().onBackPressed()
            }
        }
    }

}
