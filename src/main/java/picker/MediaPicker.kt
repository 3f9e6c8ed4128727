/*
 * Wraps PictureSelector so a caller can build an image-only gallery pick and then launch it.
 * MediaPicker creates the selector from the activity. Each MediaPickerModel opens an image gallery
 * model on that selector, and its setters pass options straight through.
 */
package picker

import android.app.Activity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/** Opens the picture picker (PictureSelector) from [activity]. */
class MediaPicker(val activity: Activity?) {
    internal val selector: PictureSelector = PictureSelector.create(activity)
}

/** One pick of images: its settings, then [forResult] opens the picker. */
class MediaPickerModel(picker: MediaPicker) {

    private val model = picker.selector.openGallery(SelectMimeType.ofImage())

    fun setSelectedMedia(list: List<LocalMedia>) {
        model.setSelectedData(list)
    }

    fun setMaxCount(count: Int) {
        model.setMaxSelectNum(count)
    }

    fun setSelectionMode(mode: Int) {
        model.setSelectionMode(mode)
    }

    fun setImageEngine(engine: ImageEngine) {
        model.setImageEngine(engine)
    }

    /**
     * Make every setting before this call, because forResult launches the picker with the options
     * set so far and delivers the chosen media to callback.
     */
    fun forResult(callback: OnResultCallbackListener<LocalMedia>) = model.forResult(callback)
}
