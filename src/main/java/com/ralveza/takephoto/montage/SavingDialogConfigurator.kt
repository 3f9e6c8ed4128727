package com.ralveza.takephoto.montage

import com.rainy.dialog.CommonBindDialog
import com.ralveza.takephoto.R

// 保存中 Dialog 的配置函数
val savingDialogConfigurator: (CommonBindDialog) -> Unit = { dialog ->
    dialog.apply {
        e(0.7f)
        w = R.layout.dialog_montage_saving
        d(false)
        c(false)
    }
}
