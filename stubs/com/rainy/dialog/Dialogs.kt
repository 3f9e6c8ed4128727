// Stand-in for the com.rainy.dialog library (not served): its builders.
package com.rainy.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import androidx.databinding.ViewDataBinding

/** A bound dialog set up by [config] (a configurer object or a `bindDialog { ... }` block). */
fun <B : ViewDataBinding> bindDialog(config: CommonBindDialog<B>.() -> Unit): CommonBindDialog<B> =
    CommonBindDialog<B>().apply(config)

/** A reward-task dialog: a 5 s task countdown ends with [onTaskFinish]; its button runs [positiveAction]. */
fun buildDialog(block: TaskDialog.() -> Unit): BaseDialog = TaskDialog().apply(block)

object DialogFactory {
    fun <B : ViewDataBinding> create(config: (CommonBindDialog<B>) -> Unit): BaseDialog = bindDialog(config)
}

class TaskDialog : BaseDialog() {

    var onTaskFinish: (() -> Unit)? = null

    var positiveAction: (() -> Unit)? = null

    private var timer: CountDownTimer? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(TEXT)
            .setPositiveButton("确定") { _, _ -> positiveAction?.invoke() }
            .create()
        timer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                dialog.setMessage("$TEXT(${millisUntilFinished / 1000}S)")
            }

            override fun onFinish() {
                onTaskFinish?.invoke()
            }
        }.start()
        return dialog
    }

    private companion object {
        const val TEXT = "免费使用该功能"
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }
}
