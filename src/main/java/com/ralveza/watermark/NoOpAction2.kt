package com.ralveza.watermark

/**
 * A shared singleton callback for places where a function is required but nothing should happen.
 */
object NoOpAction2 : () -> Unit {
    override fun invoke() { /* no-op */ }
}
