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
    fun setTranslucent(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    fun makeTranslucent(activity: Activity) = setTranslucent(activity)

    fun setStatusBarTranslucent(activity: Activity) = setTranslucent(activity)

    fun immersive(activity: Activity) = setTranslucent(activity)

    /** Dark status bar icons, for light pages. */
    fun setLightMode(activity: Activity) {
        controller(activity.window).isAppearanceLightStatusBars = true
    }

    fun setStatusBarDarkText(activity: Activity) = setLightMode(activity)

    /** Light status bar icons, for dark pages. */
    fun setDarkMode(activity: Activity) {
        controller(activity.window).isAppearanceLightStatusBars = false
    }

    fun setupStatusBar(activity: Activity) {
        setTranslucent(activity)
        setLightMode(activity)
    }

    fun applyStatusBarStyle(activity: Activity) = setupStatusBar(activity)

    /** The window draws behind the system bars. */
    fun setFullScreen(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    fun applyWindowStyle(window: Window) = setFullScreen(window)

    fun hideStatusBar(activity: Activity) {
        controller(activity.window).hide(WindowInsetsCompat.Type.statusBars())
    }
}
