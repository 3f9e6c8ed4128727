package com.ralveza.takephoto.montage

/**
 * Click callback that does nothing. Use the shared instance.
 */
class ClickNoOpLambda : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val instance = ClickNoOpLambda()
    }
}
