package com.welsalia.modulecommon.util

import com.rainy.dialog.CommonBindDialog

object DialogUtil {
    /** At the end of a reward dialog: the rewarded video, then [action]. */
    fun finishDialog(dialog: CommonBindDialog<*>, action: () -> Unit) = ActivityNavigator.navigate(dialog, action)
}
