/*
 * Extension helpers that label any object as its cached class name, '@' and hashCode, or wrap its
 * runtime KClass in PersonBuilders.
 */
package app.koin2

import app.koin2.qualifier.PersonBuilders
import app.util.reflect.getCachedName

inline fun <reified T : Any> T.describe(): String {
    return this::class.getCachedName() + '@' + hashCode()
}

inline fun <reified T : Any> T.toKClassInfo(): PersonBuilders {
    return PersonBuilders(this::class)
}
