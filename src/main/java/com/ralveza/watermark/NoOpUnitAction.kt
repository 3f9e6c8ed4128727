package com.ralveza.watermark

/**
 * An empty callback for places that require a function but need no work.
 */
val NoOpUnitAction = fun() {}
