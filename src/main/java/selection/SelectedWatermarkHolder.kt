package selection

/** The watermark chosen on the home screen, handed on to the camera's watermark list. */
object SelectedWatermarkHolder {

    var selectedWatermarkId: Long = 0L
}
