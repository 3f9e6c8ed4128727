package com.ralveza.watermark.module.watermark

/**
 * Shared do-nothing callback for calls that require a completion action.
 */
class NoOpCallback : () -> Unit {
    override fun invoke() {}
    companion object { val instance = NoOpCallback() }
}
