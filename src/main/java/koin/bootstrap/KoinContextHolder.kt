/*
 * Holds the one process-wide component scope. startApplication creates a declaration, registers
 * it, runs the caller's block on it and then calls createKoin. get and loadModule work only after
 * that registration: before it, get throws through checkNotNull with the message shown. A second
 * registration throws KoinAlreadyStartedException.
 */
package koin.bootstrap

import app.koin.module.Module
import app.koin.core.ComponentScope
import app.koin.core.KoinAppDeclaration
import app.koin.error.KoinAlreadyStartedException

/**
 * 全局唯一的koin上下文
 */
internal object KoinContextHolder: KoinContext {
    private var koin: ComponentScope? = null
    private var koinApplication: KoinAppDeclaration? = null

    @Synchronized
    override fun startApplication(appDeclaration: KoinAppDeclaration.() -> Unit): KoinAppDeclaration {
        val app = KoinAppDeclaration.init()
        // Registering before the block runs means a repeated start fails before any of its
        // declarations execute.
        registerApplication(app)
        appDeclaration.invoke(app)
        app.createKoin()
        return app
    }

    @Synchronized
    override fun loadModule(module: Module) {
        get().apply { loadModules(listOf(module)) }
    }

    fun registerApplication(koinApplication: KoinAppDeclaration) {
        if (koin != null) {
            throw KoinAlreadyStartedException("A Koin Application has already been started")
        }
        this.koinApplication = koinApplication
        koin = koinApplication.koin
    }

    override fun get(): ComponentScope {
        return checkNotNull(koin) {
            "KoinApplication has not been started"
        }
    }

}
