/*
 * Adapts a no-argument action into a Float callback that ignores the value.
 */
package com.ralveza.watermark

class FloatChangeAction(
    private val action: () -> Unit,
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        action()
    }
}
