package com.norratix.praisethewatermarkcamera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.utils.DoubleUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Runs the app as a user would under Robolectric: starts activities the app asks for, and reads the screen. */
object AppRunner {
    val app get() = RuntimeEnvironment.getApplication()

    fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets background work (Room queries) reach the screen: idles the main looper until [done], at most 2 s. */
    fun waitFor(done: () -> Boolean) {
        repeat(500) { if (done()) return; Thread.sleep(20); idle(20) }
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        // the picker ignores a tap within 600 ms of the last one, on a clock that each test starts anew
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /** The launcher activity from the manifest, as the home screen starts it. */
    fun launchApp(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return launch(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
    }

    /** Starts the activity the app last asked for (null when it asked for none). */
    fun next(): Activity? {
        val intent = shadowOf(app).nextStartedActivity ?: return null
        return launch(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
    }

    /** Lets the app run for [ms] and follows the activities it starts; returns the one showing. */
    fun runApp(from: Activity, ms: Long = 5000): Activity {
        var current = from
        idle(ms)
        while (true) current = next()?.also { idle(ms) } ?: return current
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** [view] is on screen below the top [bar]: it has a size and lies inside its window, under the bar. */
    fun shownBelow(view: View, bar: View): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val barAt = IntArray(2).also { bar.getLocationInWindow(it) }
        return view.isShown && view.width > 0 && view.height > 0 && at[1] >= barAt[1] + bar.height &&
            at[1] + view.height <= view.rootView.height
    }

    /** The view under [root] showing [text]. */
    fun view(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { view(root.getChildAt(it), text) }
        else -> null
    }

    fun describe(activity: Activity): String {
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.map { it.javaClass.simpleName }
        return "activity: ${activity.javaClass.name}\nfragments: $fragments\ntexts: ${texts(activity)}"
    }

    fun screenshot(activity: Activity, path: String): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(path).absoluteFile
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
