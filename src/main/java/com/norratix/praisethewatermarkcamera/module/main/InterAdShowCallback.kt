/*
 * Logs one fixed message when invoked. INSTANCE gives Java callers a shared instance as a static
 * field.
 */
package com.norratix.praisethewatermarkcamera.module.main

import logging.AppLogger

/** The camera tabs' interstitial was shown. */
class InterAdShowCallback : () -> Unit {
    override fun invoke() = AppLogger.log("camera tab interstitial shown")

    companion object {
        @JvmField
        val INSTANCE = InterAdShowCallback()
    }
}
