/*
 * Reads and writes settings in the private shared preferences file app_prefs, opening it from the
 * given context on each call.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's preferences, in one file. */
object SpUtils {

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean = prefs(context).getBoolean(key, defValue)

    fun getLong(context: Context, key: String, defValue: Long): Long = prefs(context).getLong(key, defValue)

    fun putLong(context: Context, key: String, value: Long) = put(context, key, value)
    fun getInt(context: Context, key: String, defValue: Int): Int = prefs(context).getInt(key, defValue)

    /**
     * Stores value by its runtime type. Boolean, Int, Long and Float keep their type, and anything
     * else is saved as its toString text. A Double 1.5, for example, is saved as the string "1.5",
     * and reading that key with getLong throws ClassCastException. The write is applied
     * asynchronously.
     */
    fun put(context: Context, key: String, value: Any) {
        prefs(context).edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }
}
