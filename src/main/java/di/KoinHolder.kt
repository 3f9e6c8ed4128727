package di

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext

/**
 * Koin 的入口：应用启动时保存 startKoin 返回的 KoinApplication
 */
object KoinHolder {
    var koinApplication: KoinApplication? = null

    val koin: Koin? get() = GlobalContext.getOrNull()

    fun instance(): Koin = GlobalContext.get()
}
