package app.di

import com.qualatec.multiplatform.privatechat.network.KickOutDelayService
import com.qualatec.multiplatform.privatechat.network.KickOutDelayServiceImpl
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.KoinAppDeclaration
import org.koin.dsl.module
import status.sdk.AlriTix

/** The private chat services: one kick-out-delay client on the core client's base URL, built lazily. */
fun createPrivateChatModule() = module {
    single<KickOutDelayService> { KickOutDelayServiceImpl(AlriTix.params.baseUrl) }
}

/**
 * Starts the global Koin context with the caller's declaration (Android context and the like)
 * and the private chat module.
 */
fun initKoin(appDeclaration: KoinAppDeclaration = {}) {
    startOrLoadKoin(appDeclaration, createPrivateChatModule())
}

/**
 * Starts the global Koin context with the declaration and the modules. Koin holds one global
 * context: when it already runs, only the modules are loaded into it.
 */
fun startOrLoadKoin(appDeclaration: KoinAppDeclaration, vararg modules: Module) {
    if (GlobalContext.getOrNull() == null) {
        startKoin {
            appDeclaration()
            modules(*modules)
        }
    } else {
        loadKoinModules(modules.toList())
    }
}
