package listener

import android.view.View
import androidx.fragment.app.Fragment
import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.module.watermark.WatermarkListOthersFragment
import kotlin.jvm.internal.Ref

/**
 * The close button of a reward dialog; [type] 2: the dialog of a [WatermarkListOthersFragment] (stops its
 * countdown, closes the dialog held by [dialogRef]).
 */
class CloseClickListener(
    private val type: Int,
    private val fragment: Fragment,
    private val dialogRef: Ref.ObjectRef<*>
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            2 -> {
                (fragment as WatermarkListOthersFragment).countDownTimer?.cancel()
                (dialogRef.element as CommonBindDialog<*>?)?.dismiss()
            }
        }
    }
}
