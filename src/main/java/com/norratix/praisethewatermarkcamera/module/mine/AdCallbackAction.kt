/*
 * A singleton no-argument ad callback that does nothing when invoked.
 */
package com.norratix.praisethewatermarkcamera.module.mine

internal object AdCallbackAction : () -> Unit {
    override fun invoke() = Unit
}
