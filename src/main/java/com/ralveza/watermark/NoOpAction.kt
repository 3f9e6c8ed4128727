package com.ralveza.watermark

/**
 * Return action for openVipPage where nothing should follow.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
