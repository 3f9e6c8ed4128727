package statusbar

import android.app.Activity
import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Status bar styles of the app's screens. */
object StatusBarUtils {

    private fun controller(window: Window) = WindowInsetsControllerCompat(window, window.decorView)

    /** Content under a transparent status bar. */
    fun setStatusBarTranslucent(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    /** Dark status bar icons, for light pages. */
    fun setStatusBarDarkText(activity: Activity) {
        controller(activity.window).isAppearanceLightStatusBars = true
    }

    /** Light status bar icons, for dark pages. */
    fun setStatusBarLightText(activity: Activity) {
        controller(activity.window).isAppearanceLightStatusBars = false
    }

    fun setupStatusBar(activity: Activity) {
        setStatusBarTranslucent(activity)
        setStatusBarDarkText(activity)
    }

    /** The window draws behind the system bars. */
    fun setFullScreen(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    fun hideStatusBar(activity: Activity) {
        controller(activity.window).hide(WindowInsetsCompat.Type.statusBars())
    }
}
