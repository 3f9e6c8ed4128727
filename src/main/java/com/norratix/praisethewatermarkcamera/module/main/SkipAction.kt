package com.norratix.praisethewatermarkcamera.module.main

/**
 * Skip callback that does nothing when invoked.
 */
internal object SkipAction : () -> Unit {
    override fun invoke() = Unit
}
