package com.ralveza.takephoto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ralveza.modulebase.BaseTakePhotoFragment
import com.ralveza.modulebase.TakePhotoHost

/**
 * The photo tab: the shutter captures through the camera host and hands the file to the activity.
 */
class TakePhotoFragment : BaseTakePhotoFragment() {

    override lateinit var galleryView: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_take_photo, container, false).apply {
            galleryView = findViewById(R.id.gallery)
            galleryView.setOnClickListener { clickListener().onClick(it) }
            findViewById<View>(R.id.takePhoto).setOnClickListener(takePhotoClickListener())
            cameraHost().register(this@TakePhotoFragment)
        }

    override fun onDestroyView() {
        cameraHost().unregister(this)
        super.onDestroyView()
    }

    fun takePhotoClickListener(): View.OnClickListener = View.OnClickListener { v ->
        (activity as? TakePhotoHost)?.onStartCapture(v)
        cameraHost().takePicture(null) { result ->
            (activity as TakePhotoCallback).savePhotoResult(result.map { it.second })
        }
    }
}
