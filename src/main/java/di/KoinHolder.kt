package di

import org.koin.core.KoinApplication

/**
 * Koin 的入口：应用启动时保存 startKoin 返回的 KoinApplication
 */
object KoinHolder {
    var koinApplication: KoinApplication? = null
}
