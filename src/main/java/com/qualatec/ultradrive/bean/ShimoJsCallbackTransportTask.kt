package com.qualatec.ultradrive.bean

/**
 * 传输任务的callback
 * id: 任务标识
 * state: 任务状态
 * payload: 传给sdk的数据
 * result: sdk的返回数据
 */
data class ShimoJsCallbackTransportTask(
    var id: String = "",
    var state: ShimoTransportTaskStatusData = ShimoTransportTaskStatusData(),
    var payload: String = "",
    var result: String = "",
)
