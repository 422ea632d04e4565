/*
 * Groups a retry count, a retry interval and a coroutine scope. Unless a scope is supplied, each
 * instance gets its own scope from a new createScope() call.
 */
package com.qualatec.rtc.meeting.domain.repository

import com.qualatec.rtc.meeting.domain.common.createScope
import kotlinx.coroutines.CoroutineScope

data class RetryConfig(
    val retryCount: Int = 3, // 设置重试次数
    val retryInterval: Long = 3000, // 设置重试间隔
    val coroutineScope: CoroutineScope = createScope() // 设置协程作用域
)
