package app.di.officialaccount

import app.di.startOrLoadKoin
import com.qualatec.multiplatform.officialaccount.network.OfficialAccountInfoClient
import com.qualatec.multiplatform.officialaccount.network.OfficialAccountInfoService
import org.koin.dsl.KoinAppDeclaration
import org.koin.dsl.module
import status.sdk.AlriTix

/** The official-account services: one info client on the core client's base URL, built lazily. */
fun createOfficialAccountModule() = module {
    single<OfficialAccountInfoService> { OfficialAccountInfoClient(AlriTix.params.baseUrl) }
}

/**
 * Starts the global Koin context with the caller's declaration and the official-account module;
 * when Koin already runs, only the module is loaded into it.
 */
fun initKoin(appDeclaration: KoinAppDeclaration = {}) {
    startOrLoadKoin(appDeclaration, createOfficialAccountModule())
}
