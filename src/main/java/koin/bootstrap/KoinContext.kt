/*
 * Contract to start an application from a declaration block, add modules to it later, and fetch
 * the resulting component scope.
 */
package koin.bootstrap

import app.koin.module.Module
import app.koin.core.ComponentScope
import app.koin.core.KoinAppDeclaration

interface KoinContext {
    fun startApplication(appDeclaration: KoinAppDeclaration.() -> Unit): KoinAppDeclaration
    fun loadModule(module: Module)
    fun get(): ComponentScope
}
