/*
 * Mutable progress record: a status string starting as "loading" plus total and loaded counts.
 */
package com.qualatec.ultradrive.bean

import androidx.annotation.Keep

@Keep
data class ShimoTransportTaskStatusData(
    var status: String = "loading",
    var total: Long = 0,    // 总共任务数
    var loaded: Long = 0    // 加载完成的数量
)
