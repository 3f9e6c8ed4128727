/*
 * Turns the picker's selection into a list of paths and hands it to a lambda.
 */
package callback

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 选图结果：把所选图片的路径（裁剪后的优先）交给 [onResult]；取消时什么也不做
 */
class PictureResultListener(
    private val tag: Any?,
    private val onResult: (List<*>) -> Unit,
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        // An empty selection skips the call, so onResult is never handed an empty list.
        if (result.isNotEmpty()) onResult(result.map { it.availablePath })
    }

    override fun onCancel() {}
}
