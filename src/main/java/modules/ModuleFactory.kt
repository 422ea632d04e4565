/*
 * Builds an a_2 with the createdAtStart flag, then runs the declaration block on it.
 */
package modules

import app.koin.module.a_2

/**
 * 模块定义工厂函数
 */
fun createModule(createdAtStart: Boolean = false, moduleDeclaration: a_2.() -> Unit): a_2 {
    return a_2(createdAtStart).apply(moduleDeclaration)
}
