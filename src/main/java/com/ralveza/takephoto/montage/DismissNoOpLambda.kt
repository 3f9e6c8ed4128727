package com.ralveza.takephoto.montage

/**
 * Dismiss callback that does nothing. Use the shared instance.
 */
class DismissNoOpLambda : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val instance = DismissNoOpLambda()
    }
}
