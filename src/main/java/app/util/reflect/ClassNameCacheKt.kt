/*
 * Caches class names from KClassNameRegistry, storing each class's name on its first lookup so
 * later lookups read the map.
 */
package app.util.reflect

import app.clock.KClassNameRegistry
import kotlin.reflect.KClass

/**
 * 类名缓存，注意，混淆前后类名不是同一个
 */
val nameCache: MutableMap<KClass<*>, String> = KClassNameRegistry.classNames()

inline fun KClass<*>.getCachedName(): String {
    return nameCache[this] ?: computeCachedName()
}

fun KClass<*>.computeCachedName(): String {
    val className = KClassNameRegistry.nameOf(this)
    nameCache[this] = className
    return className
}
