package com.norratix.praisethewatermarkcamera.module.main

/**
 * Completion callback for the rewarded video after the countdown; does nothing.
 */
internal object CountdownFinishAction : () -> Unit {
    override fun invoke() = Unit
}
