package clickext

import android.os.SystemClock
import android.view.View

/** Sets [listener] as the click listener, ignoring clicks that come within [intervalMs] of the last one taken. */
fun View.click(listener: View.OnClickListener, intervalMs: Int) {
    var last = 0L
    setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        if (now - last >= intervalMs) {
            last = now
            listener.onClick(v)
        }
    }
}
