/*
 * Builds scopes on a single-lane view of the given dispatcher, paired with a SupervisorJob.
 */
package com.qualatec.multiplatform.blocklist.support

import app.threads.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * 创建统一配置的 CoroutineScope
 * - 使用 SupervisorJob 避免子任务失败影响整个 scope
 * - 可自定义调度器
 */
internal fun createScope(dispatcher: CoroutineDispatcher = AppDispatchers.default): CoroutineScope {
    // limitedParallelism(1) lets at most one coroutine of this scope run at a time, so its tasks
    // never overlap.
    return CoroutineScope(dispatcher.limitedParallelism(1) + SupervisorJob())
}
