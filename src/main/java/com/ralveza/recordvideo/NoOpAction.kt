/*
 * A shared function object whose invocation does nothing and returns Unit.
 */
package com.ralveza.recordvideo

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
