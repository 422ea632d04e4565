package com.qualatec.base.status.foundation.bean.const_

/**
 * Which row statuses (the [ResourceRowOperate] codes) a query accepts. STATUS_ALL means no
 * status filter at all; the queries then run without the status IN (...) clause.
 */
enum class StatusParams(val values: List<Long>) {

    STATUS_ALL(listOf(ResourceRowOperate.RESOURCE_SUBSCRIBE.value, ResourceRowOperate.RESOURCE_UNSUBSCRIBE.value)),
    STATUS_SUBSCRIBE(listOf(ResourceRowOperate.RESOURCE_SUBSCRIBE.value))

}
