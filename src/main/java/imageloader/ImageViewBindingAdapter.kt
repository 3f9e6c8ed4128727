package imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Image views bound to a picture address (binding adapter "imageUrl", placeholder, error). */
object ImageViewBindingAdapter {

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Any?, error: Any?) {
        Glide.with(view).load(url)
            .placeholder(placeholder as? Drawable)
            .error(error as? Drawable)
            .into(view)
    }
}
