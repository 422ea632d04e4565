/*
 * Converts block and unblock actions to and from MapRes rows kept under one fixed resource id,
 * with each row's childId naming the target user. buildBlockMapRes builds an outgoing row stamped
 * with the current time. queryBlockStatus and groupBlockStatuses read rows back from the manager's
 * status repository and fold them into BlockStatusBean values through parseBlockRecord.
 */
package com.qualatec.multiplatform.blocklist.support

import clock.Clock
import blocklist.BlockStatusBean
import com.qualatec.base.status.foundation.bean.const_.ResourceRowOperate
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import com.qualatec.base.status.foundation.bean.resource.MapRes
import com.qualatec.base.status.foundation.respository.MapRepository
import com.qualatec.multiplatform.blocklist.impl.BlockListManager2

internal fun buildBlockMapRes(
    curUserId: String,
    userid: String,
    isBlock: Boolean,
): MapRes {
    // A block becomes a subscribe operation and an unblock becomes unsubscribe, and the value
    // holds the current time in string form.
    return MapRes(
        resType = MapRepository.resType,
        oId = curUserId,
        resId = "RAUC9MVR",
        childId = userid,
        key = "createTime",
        value = Clock.now().toString(),
        operate = if (isBlock) ResourceRowOperate.RESOURCE_SUBSCRIBE.value else ResourceRowOperate.RESOURCE_UNSUBSCRIBE.value
    )
}

internal fun parseBlockRecord(userId: String, objList: List<MapRes>): BlockStatusBean {
    var isBlock = false
    var updateTime = 0L
    // Only rows keyed createTime count, and if several match, the last one in list order wins;
    // with no match the result is unblocked with time 0.
    objList.forEach { obj ->
        if (obj.key == "createTime") {
            val status = obj.status
            // A missing or non-numeric value yields 0 rather than throwing.
            updateTime = obj.value?.toLongOrNull() ?: 0L
            isBlock = status == ResourceRowOperate.RESOURCE_SUBSCRIBE.value
        }
    }
    return BlockStatusBean(
        userId = userId,
        isBlock = isBlock,
        createTime = updateTime,
    )

}

internal fun BlockListManager2.queryBlockStatus(curUserId: String, id: String): BlockStatusBean? {
    val repository = this.statusRepository
    val objList = repository.listResources(
        resType = MapRepository.resType,
        oId = curUserId,
        resId = "RAUC9MVR",
        childId = id,
        statusList = StatusParams.STATUS_ALL,
    )
    // Returning null lets callers tell apart a user with no rows from one whose rows parse as not
    // blocked.
    if (objList.isEmpty()) return null
    return parseBlockRecord(id, objList)
}

internal fun BlockListManager2.groupBlockStatuses(curUserId: String): List<BlockStatusBean> {
    val repository = statusRepository
    val objList = repository.queryByResId(MapRepository.resType, oId = curUserId, resId = "RAUC9MVR", statusList = StatusParams.STATUS_ALL)
    // Groups rows by childId so each user yields one bean; for example, rows for A, B, A give two
    // groups, with A holding two rows.
    val statusMap = mutableMapOf<String, MutableList<MapRes>>()
    objList.forEach { obj ->
        val key = obj.childId
        val list = statusMap.getOrPut(key) { mutableListOf() }
        list.add(obj)
    }
    val statuses = statusMap.map { entry ->
        val (userId, objList) = entry
        parseBlockRecord(userId, objList)
    }
    return statuses
}
