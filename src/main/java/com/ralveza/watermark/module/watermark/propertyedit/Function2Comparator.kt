/*
 * Adapts a two-argument Kotlin function into a java.util.Comparator by delegating each comparison
 * to it.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import java.util.Comparator

class Function2Comparator<T>(val comparison: (T, T) -> Int) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return comparison(a, b)
    }
}
