package com.ralveza.modulebase

import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralveza.camera.widget.Preview
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A camera tab (photo or video) over the activity's [Preview]: the view whose id the "previewId"
 * argument names holds it. The gallery thumbnail shows the newest item the app saved in DCIM/<app_name>.
 */
abstract class BaseTakePhotoFragment : Fragment() {

    abstract val galleryView: ImageView

    val takePhotoViewModel: TakePhotoViewModel by viewModels()

    fun cameraHost(): Preview {
        val host = requireActivity().findViewById<View>(requireArguments().getInt("previewId"))
        return host as? Preview ?: (host as ViewGroup).children.first { it is Preview } as Preview
    }

    /** The side buttons (gallery, watermark list...) are handled by the host activity. */
    fun clickListener(): View.OnClickListener = View.OnClickListener { v ->
        (activity as? View.OnClickListener)?.onClick(v)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        takePhotoViewModel.latestMedia.observe(viewLifecycleOwner) { file ->
            Glide.with(galleryView).load(file).diskCacheStrategy(DiskCacheStrategy.NONE).into(galleryView)
        }
        refreshMedia()
    }

    /** Looks up the newest photo or video in DCIM/<app_name> for the gallery thumbnail. */
    fun refreshMedia() {
        val folder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            getString(R.string.app_name)
        )
        viewLifecycleOwner.lifecycleScope.launch {
            takePhotoViewModel.latestMedia.value = withContext(Dispatchers.IO) {
                folder.listFiles { f -> f.extension == "jpg" || f.extension == "mp4" }?.maxByOrNull { it.lastModified() }
            }
        }
    }
}
