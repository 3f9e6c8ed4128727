package com.welsalia.common.util

import android.content.Context
import org.koin.core.context.GlobalContext
import java.util.Properties

/**
 * The app's remote options. The maker's option server can't be had, so they are read from the settings
 * file shipped in the app (assets/options.properties); an option is open when its value is "1".
 */
object OptionUtil {

    private val options: Properties by lazy {
        Properties().apply {
            GlobalContext.get().get<Context>().assets.open("options.properties").reader().use { load(it) }
        }
    }

    fun getOptionValue(key: String): String? = options.getProperty(key)

    fun isOptionOpen(key: String): Boolean = getOptionValue(key) == "1"
}
