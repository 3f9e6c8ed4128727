package com.norratix.praisethewatermarkcamera.module.main

/**
 * No-op singleton; invoking it has no side effects and returns Unit.
 */
internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
