/*
 * Shared callback that ignores any text passed to it. Its single instance is also exposed as a
 * static field for Java callers.
 */
package com.ralveza.watermark.module.watermark.propertyedit

// 忽略输入文本的空回调，全局单例
class EmptyStringHandler : (@JvmSuppressWildcards String) -> Unit {
    companion object {
        @JvmField
        val instance = EmptyStringHandler()
    }

    override fun invoke(text: String) = Unit
}
