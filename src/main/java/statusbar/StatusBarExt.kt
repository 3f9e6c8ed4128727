package statusbar

import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** The window draws behind the status bar; its content keeps clear of it by the bar's height. */
fun Window.setStatusHeight() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    val content = findViewById<View>(android.R.id.content)
    ViewCompat.setOnApplyWindowInsetsListener(content) { v, insets ->
        v.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
        insets
    }
}
