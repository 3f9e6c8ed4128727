package di

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** The app's Koin container (started by App). */
object KoinHolder {

    fun instance(): Koin = GlobalContext.get()
}
