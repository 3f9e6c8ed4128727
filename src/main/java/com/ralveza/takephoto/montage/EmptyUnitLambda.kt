/*
 * No-op callback whose companion instance is shared, such as in AdActionCallback.
 */
package com.ralveza.takephoto.montage

class EmptyUnitLambda : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val instance = EmptyUnitLambda()
    }
}
