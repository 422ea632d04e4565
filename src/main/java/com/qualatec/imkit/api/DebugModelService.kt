/*
 * Retrofit interface with one suspend GET that fetches the RTC debug mode configuration, sending
 * no uid header.
 */
package com.qualatec.imkit.api

import com.qualatec.baselib.net.resultBean.Result
import com.qualatec.imkit.model.debugmodel.DebugModelResult

import retrofit2.http.GET

interface DebugModelService {

    /**
     * 获取 RTC debug 模式配置
     */
    @GET("/config/v1/rtc/debugger")
    suspend fun getDebugger(): Result<DebugModelResult>
}
