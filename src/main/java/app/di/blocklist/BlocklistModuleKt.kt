package app.di.blocklist

import app.di.startOrLoadKoin
import com.qualatec.multiplatform.blocklist.network.BlockListApi
import com.qualatec.multiplatform.blocklist.network.BlockListApiClient
import org.koin.core.context.loadKoinModules
import org.koin.dsl.KoinAppDeclaration
import org.koin.dsl.module
import status.sdk.AlriTix

fun createBlocklistModule(enableNetworkLogs: Boolean = false) = module {
    // Koin creates one client, lazily, from the core client's base URL.
    single<BlockListApi> { BlockListApiClient(AlriTix.params.baseUrl) }
}

// Both parameters are accepted but not used; the module is always built with its defaults.
fun startBlocklist(
    enableNetworkLogs: Boolean = false,
    appDeclaration: KoinAppDeclaration = {},
) {
    // Needs Koin already started, and enableNetworkLogs stays false here.
    loadKoinModules(createBlocklistModule())
}

/**
 * Starts the global Koin context with the caller's declaration and the block-list module; when
 * Koin already runs, only the module is loaded into it.
 */
fun initKoin(appDeclaration: KoinAppDeclaration = {}) {
    startOrLoadKoin(appDeclaration, createBlocklistModule())
}
