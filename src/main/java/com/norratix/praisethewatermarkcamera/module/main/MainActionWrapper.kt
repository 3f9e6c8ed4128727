/*
 * Turns a no-argument action into a callback that takes a Float price, which it ignores, and then
 * runs the action.
 */
package com.norratix.praisethewatermarkcamera.module.main

internal class MainActionWrapper(
    private val action: () -> Unit,
) : (Float) -> Unit {
    override fun invoke(price: Float) {
        action()
    }
}
