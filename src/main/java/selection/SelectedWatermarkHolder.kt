package selection

/** The watermark chosen on the home screen, handed on to the camera's watermark list. */
object SelectedWatermarkHolder {

    var selectedWatermarkId: Long = 0L

    var selectedId: Long
        get() = selectedWatermarkId
        set(value) { selectedWatermarkId = value }

    val watermarkId: Long get() = selectedWatermarkId
}
