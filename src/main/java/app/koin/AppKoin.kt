/*
 * Builds a Koin module that binds BroadcastNetworkApi to one BroadcastApiImpl made from
 * AlriTix.params.baseUrl, and adds that module to the running Koin context.
 */
package app.koin

import com.qualatec.multiplatform.broadcast.network.BroadcastApiImpl
import com.qualatec.multiplatform.broadcast.network.BroadcastNetworkApi
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.KoinAppDeclaration
import org.koin.dsl.module
import status.sdk.AlriTix

/** 创建 Koin 模块 */
fun createModule(enableNetworkLogs: Boolean = false): Module = module {
    // Koin runs this lambda the first time the singleton is requested, so baseUrl is read at that
    // point.
    single<BroadcastNetworkApi> { BroadcastApiImpl(AlriTix.params.baseUrl) }
}

/** 加载 Koin 模块 */
internal fun startKoinWithModule(enableNetworkLogs: Boolean = false, appDeclaration: KoinAppDeclaration = {}) {
    loadKoinModules(createModule())
}
