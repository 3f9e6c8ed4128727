/*
 * A function object that does nothing when invoked and returns Unit.
 */
package com.ralveza.watermark.module.miniwatermark

internal object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
