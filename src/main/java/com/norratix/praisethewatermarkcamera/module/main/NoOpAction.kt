/*
 * A shared singleton no-argument callback that does nothing when it is invoked.
 */
package com.norratix.praisethewatermarkcamera.module.main

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
