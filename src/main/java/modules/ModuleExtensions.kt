/*
 * Merges the classes into the receiver's definition, then hands each class's derived name and that
 * definition to b().h, returning the receiver.
 */
package modules

import kotlin.reflect.KClass
import definition.e_2

/**
 * 注册新的一些类型到模块工厂中去
 */
fun e_2<*>.includeClasses(classes: Array<out KClass<*>>): e_2<*> {
    val definition = a().c()
    definition.g(definition.f() + classes)

    for (clazz in classes) {
        val name = mi0.b_2.a(clazz, a().c().d(), a().c().e())
        b().h(name, a())
    }

    return this
}
