/*
 * Maps a private-chat kick-out delay request to key/value object records plus a subscription
 * relation, and reads such rows back into a PrivateChatStatus. Writes and reads use channelId as
 * oId and combineTargetId as resId. queryPrivateChatStatus loads the first relation and all object
 * rows for one oId/resId pair. It passes them to toPrivateChatStatus, which rebuilds the status
 * from the four keys the builder writes.
 */
package com.qualatec.multiplatform.privatechat.support

import clock.Clock
import com.qualatec.base.status.foundation.bean.const_.ResourceRowOperate
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import com.qualatec.base.status.foundation.bean.resource.ObjectRes
import com.qualatec.base.status.foundation.bean.resource.RelationRes
import com.qualatec.base.status.foundation.respository.ObjectRepositoryV2
import com.qualatec.base.status.foundation.respository.RelationBaseRepository
import com.qualatec.multiplatform.modules.privatechat.bean.KickOutMsgDelayReq
import com.qualatec.multiplatform.modules.privatechat.bean.PrivateChatStatus
import com.qualatec.multiplatform.privatechat.impl.PrivateChatManagerImpl

// 构建 conversationType、kickOutMessageDelay 及双方 userId 的 ObjectRes 列表，userId1 取较小值，userId2 取较大值
fun buildKickOutRecords(req: KickOutMsgDelayReq): List<ObjectRes> {
    // One timestamp is shared so all four records carry the same createtime.
    val local = Clock.now()
    // These four keys are exactly the ones toPrivateChatStatus reads back, so renaming one breaks
    // the round trip; the min/max ordering stores the same pair whichever side is self.
    return listOf(
        ObjectRes(
            resType = ObjectRepositoryV2.resType,
            oId = req.channelId,
            resId = req.combineTargetId,
            key = "conversationType",
            value = req.conversationType.toString(),
            createtime = local
        ),
        ObjectRes(
            resType = ObjectRepositoryV2.resType,
            oId = req.channelId,
            resId = req.combineTargetId,
            key = "kickOutMessageDelay",
            value = req.kickOutMessageDelay.toString(),
            createtime = local
        ),
        ObjectRes(
            resType = ObjectRepositoryV2.resType,
            oId = req.channelId,
            resId = req.combineTargetId,
            key = "userId1",
            value = listOf(req.selfUserId, req.otherUserId).min(),
            createtime = local
        ),
        ObjectRes(
            resType = ObjectRepositoryV2.resType,
            oId = req.channelId,
            resId = req.combineTargetId,
            key = "userId2",
            value = listOf(req.selfUserId, req.otherUserId).max(),
            createtime = local
        ),
    )
}

// 构建 Relation 订阅记录，表示订阅该独立聊天状态
fun buildSubscribeRelation(req: KickOutMsgDelayReq): RelationRes {
    val repository = ObjectRepositoryV2.get()
    // The relation's userId is the current RelationBaseRepository user, not either user id from
    // req.
    return RelationRes(
        resType = repository.resType,
        userId = RelationBaseRepository.get().userId,
        oId = req.channelId,
        resId = req.combineTargetId,
        status = ResourceRowOperate.RESOURCE_SUBSCRIBE.value,
        resTable = repository.resTable.value
    )
}

// 将资源记录和订阅关系转成 PrivateChatStatus domain 对象。返回 null 时表示资源不存在
fun toPrivateChatStatus(
    resId: String,
    subRecord: RelationRes?,
    objList: List<ObjectRes>,
): PrivateChatStatus? {
    // Relation values are only defaults; a kickOutMessageDelay row later overrides oId and resId.
    var organizationId = subRecord?.oId ?: ""
    var resId = subRecord?.resId ?: ""
    // Stays null when there is no relation, so isJoined is null rather than false in that case.
    var subscribe = subRecord?.let {
        it.status == ResourceRowOperate.RESOURCE_SUBSCRIBE.value
    }
    var mUserId1 = ""
    var mUserId2 = ""
    // Zero doubles as "absent or unparsable", which the check below treats as no status.
    var conversationType = 0L
    var kickOutMessageDelay = 0L
    objList.forEach {
        when (it.key) {
            "conversationType" -> {
                // Non-numeric values are skipped, leaving the earlier value in place.
                it.value?.toLongOrNull()?.let {
                    conversationType = it
                }
            }
            "kickOutMessageDelay" -> {
                // Only this key's row supplies ids; the oId/resId of other rows are never read.
                organizationId = it.oId
                resId = it.resId
                it.value?.toLongOrNull()?.let {
                    kickOutMessageDelay = it
                }
            }
            "userId1" -> {
                it.value?.let {
                    mUserId1 = it
                }
            }
            "userId2" -> {
                it.value?.let {
                    mUserId2 = it
                }
            }
        }
    }
    // E.g. a relation with no object rows gives resId from the relation but conversationType 0, so
    // the result is null; a missing relation and missing kickOutMessageDelay row leave resId
    // empty.
    if (resId.isEmpty() || conversationType == 0L) return null
    return PrivateChatStatus(
        channelId = organizationId,
        conversationType = conversationType,
        combineTargetId = resId,
        isJoined = subscribe,
        kickOutMessageDelay = kickOutMessageDelay,
        userId1 = mUserId1,
        userId2 = mUserId2
    )
}

// 查询指定频道和目标 id 的聊天状态。订阅记录与资源记录均不存在时返回 null，否则通过 toPrivateChatStatus 转为 domain 对象
internal fun PrivateChatManagerImpl.queryPrivateChatStatus(
    orgId: String,
    resId: String,
): PrivateChatStatus? {
    val objectRepository = this.repository
    val subResRepository = this.statusRepository
    // Only the first matching relation is used; any others are ignored.
    val subs =
        subResRepository.queryByResId(
            ObjectRepositoryV2.resType,
            orgId,
            resId,
            StatusParams.STATUS_ALL
        ).firstOrNull()
    val objList = objectRepository.queryByResId(
        ObjectRepositoryV2.resType,
        orgId,
        resId,
        StatusParams.STATUS_ALL
    )
    // Even when either source exists, toPrivateChatStatus can still return null if the rows lack a
    // usable conversationType or resId.
    return if ((subs == null) && (objList.isEmpty())) { // 任意一个存在，就认为有订阅内容
        null
    } else {
        toPrivateChatStatus(resId, subs, objList)
    }
}
