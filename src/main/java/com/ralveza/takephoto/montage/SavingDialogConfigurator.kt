/*
 * Sets up the saving dialog at 0.7 size with its layout, so that neither a back press nor an
 * outside touch dismisses it.
 */
package com.ralveza.takephoto.montage

import com.rainy.dialog.CommonBindDialog
import com.ralveza.takephoto.R

// 保存中 Dialog 的配置函数
val savingDialogConfigurator: (CommonBindDialog<*>) -> Unit = { dialog ->
    dialog.apply {
        size(0.7f)
        layoutId = R.layout.dialog_montage_saving
        cancelable(false)
        canceledOnTouchOutside(false)
    }
}
