/*
 * Shared do-nothing callback for calls that require a completion action.
 */
package com.ralveza.watermark.module.watermark

class NoOpAction : () -> Unit {
    override fun invoke() {}
    companion object { val instance = NoOpAction() }
}
