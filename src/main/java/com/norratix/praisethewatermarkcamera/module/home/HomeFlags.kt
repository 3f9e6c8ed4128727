/*
 * Holds a process-wide boolean switch and an Observer that wraps a plain Kotlin function.
 */
package com.norratix.praisethewatermarkcamera.module.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

object HomeFlags {
    @JvmField var enabled: Boolean = false

    class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) = function(value)
        /**
         * Equality and hash follow the wrapped function, so two adapters around the same function
         * count as the same observer.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter &&
                function == other.getFunctionDelegate()
        override fun hashCode(): Int = function.hashCode()
        override fun getFunctionDelegate(): Function<*> = function
    }
}
