/*
 * Stateless String callback that ignores its argument, usable as a default.
 */
package com.ralveza.watermark.widget.compose

object NoOpStringCallback : Function1<String, Unit> {
    override fun invoke(p1: String): Unit {
    }
}
