package callback

import android.view.View
import com.rainy.dialog.BaseDialog
import com.ralveza.takephoto.montage.MontageFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref

/** The close button of the montage's reward dialog (type 1): stops its countdown and closes it. */
class IndexedAction(
    private val type: Int,
    private val fragment: MontageFragment,
    private val dialogRef: Ref.ObjectRef<BaseDialog>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (type == 1) {
            fragment.countDownTimer?.cancel()
            dialogRef.element?.dismissAllowingStateLoss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
