/*
 * A contract a module implements to fetch a cached state holder by key, log events as a tag with
 * pairs, and expose its name.
 */
package app.module

import app.state4.ObservableStateHolder
import app.state4.StoreStatus

/**
 * 模块上下文。
 *
 * 它负责：
 * - 获取缓存实例；
 * - 获取日志输出入口；
 * - 约束模块必须拥有自己的模块名。
 */
interface ModuleContext<STATUS : StoreStatus, OBJECT : ObservableStateHolder<STATUS>> {
    fun getCache(cacheKey: String): OBJECT

    fun logEvent(tag: String, vararg content: Pair<String, Any?>)

    val moduleName: String
}
