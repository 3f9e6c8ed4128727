/*
 * Dialog click handler that finishes the given activity on the positive button and only dismisses
 * the dialog on the negative one.
 */
package com.ralveza.watermark.util

import android.app.Activity
import android.content.DialogInterface

import androidx.fragment.app.FragmentActivity

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ActivityFinishClickListener(private val activity: FragmentActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                dialog.dismiss()
                activity.finish()
            }

            DialogInterface.BUTTON_NEGATIVE -> {
                dialog.dismiss()
            }
        }
        // Runs for every button value, including ones matching neither branch, which the when
        // block otherwise ignores.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
