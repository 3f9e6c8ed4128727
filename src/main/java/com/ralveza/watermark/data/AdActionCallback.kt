package com.ralveza.watermark.data

/** What runs once an ad is closed. */
class AdActionCallback(val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
