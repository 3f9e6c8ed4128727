/*
 * Stateless callback ignoring its String and Int arguments, usable as a default.
 */
package com.ralveza.watermark.widget.compose

object NoOpStringIntCallback : Function2<String, Int, Unit> {
    override fun invoke(p1: String, p2: Int): Unit {
    }
}
