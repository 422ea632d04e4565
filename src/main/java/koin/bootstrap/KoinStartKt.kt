/*
 * Top-level shortcuts that pass module loading and application startup to the context returned by
 * KClassNameRegistry.instance.context().
 */
package koin.bootstrap

import app.clock.KClassNameRegistry
import app.koin.module.Module
import app.koin.core.KoinAppDeclaration

fun loadModule(module: Module) {
    KClassNameRegistry.instance.context().loadModule(module)
}

fun createApplication(appDeclaration: KoinAppDeclaration.() -> Unit): KoinAppDeclaration {
    return KClassNameRegistry.instance.context().startApplication(appDeclaration)
}
