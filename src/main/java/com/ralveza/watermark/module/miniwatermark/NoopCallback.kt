package com.ralveza.watermark.module.miniwatermark

/**
 * Like EmptyCallback, this no-argument callback ignores the call.
 */
internal object NoopCallback : () -> Unit {
  override fun invoke() = Unit
}
