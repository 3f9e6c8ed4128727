/*
 * Turns a no-argument action into a Float-price callback that ignores the price.
 */
package com.norratix.praisethewatermarkcamera.module.mine

internal class MineActionWrapper(
    private val action: () -> Unit,
) : (Float) -> Unit {
    override fun invoke(price: Float) {
        action()
    }
}
