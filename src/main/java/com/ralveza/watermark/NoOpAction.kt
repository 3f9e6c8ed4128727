package com.ralveza.watermark

/**
 * A shared singleton callback for places where a function is required but nothing should happen.
 * Return action for openVipPage where nothing should follow.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
