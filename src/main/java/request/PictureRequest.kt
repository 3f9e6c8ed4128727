package request

/**
 * 一次选图的设置：是否裁剪，选择模式（PictureSelector 的 SelectModeConfig 值）
 */
data class PictureRequest(val isCrop: Boolean, val selectionMode: Int)
