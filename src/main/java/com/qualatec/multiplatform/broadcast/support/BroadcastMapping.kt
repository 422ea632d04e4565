/*
 * Converts broadcast data to and from status-repository rows, and rebuilds a BroadcastSession from
 * those rows. Both loaders read object rows, set rows (one per member user ID) and the first
 * relation row for an org and broadcast ID. They then build a session whose state comes from the
 * relation row's subscribe status and whose name and createTime come from applyObjectResList. The
 * to* functions turn a create response and a user into ObjectRes, SetRes and RelationRes rows.
 */
package com.qualatec.multiplatform.broadcast.support

import broadcast.BroadcastState
import broadcast2.Broadcast
import com.qualatec.base.status.foundation.bean.const_.ResourceRowOperate
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import com.qualatec.base.status.foundation.bean.resource.ObjectRes
import com.qualatec.base.status.foundation.bean.resource.RelationRes
import com.qualatec.base.status.foundation.bean.resource.SetRes
import com.qualatec.base.status.foundation.respository.ObjectRepository
import com.qualatec.base.status.foundation.respository.RelationBaseRepository
import com.qualatec.base.status.foundation.respository.SetRepository
import com.qualatec.base.status.foundation.respository.impl.base.RelationRepository
import com.qualatec.multiplatform.broadcast.BroadcastManager
import com.qualatec.multiplatform.broadcast.BroadcastSession
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastCreateResp
import com.qualatec.multiplatform.modules.broadcast.bean.BroadcastUser
import clock.Clock

/**
 * Only name and createTime rows are applied and other keys are ignored; if several rows share a
 * key, the last one wins.
 */
fun BroadcastSession.applyObjectResList(objList: List<ObjectRes>) {
    for (res in objList) {
        when (res.key) {
            "name" -> getInfo().name = res.value?.takeIf { it.isNotEmpty() }
            "createTime" -> getInfo().createTime = res.value?.toLongOrNull() ?: res.createtime
            else -> Unit
        }
    }

    // When a createTime row exists, its value stands and the fallback below must not overwrite it.
    if (objList.any { it.key == "createTime" }) {
        return
    }

    // Without a createTime entry, fall back to the creation time of the name entry
    val ownerCreateTime = objList.firstOrNull { it.key == "name" }?.createtime ?: 0L
    // If there is no name row either, createTime becomes 0.
    getInfo().createTime = ownerCreateTime
}

/**
 * Builds the name row first, then the createTime row, whose value and createtime come from
 * Clock.now() rather than crtTime.
 */
fun toObjectResList(broadcast: BroadcastCreateResp): List<ObjectRes> {
    return listOf(
        ObjectRes(
            ObjectRepository.resType,
            broadcast.oid,
            broadcast.id,
            "name",
            broadcast.name,
            createtime = broadcast.crtTime,
        ),
        ObjectRes(
            ObjectRepository.resType,
            broadcast.oid,
            broadcast.id,
            "createTime",
            Clock.now().toString(),
            createtime = Clock.now(),
        )
    )
}

/**
 * One set row links the broadcast to one member user ID and is stamped with the broadcast's
 * crtTime.
 */
fun toSetRes(broadcast: BroadcastCreateResp, user: BroadcastUser): SetRes {
    return SetRes(
        SetRepository.resType,
        broadcast.oid,
        broadcast.id,
        user.userId,
        createtime = broadcast.crtTime,
    )
}

/**
 * Copies objRes's type, org, resource ID and table into a relation row for the repository's
 * current user, with its status taken from the subscribe flag.
 */
fun toRelationRes(
    objRes: ObjectRes,
    subscribe: Boolean,
    relationRepo: RelationRepository = RelationBaseRepository.get(),
): RelationRes {
    return RelationRes(
        relationRepo.userId,
        resType = objRes.resType,
        oId = objRes.oId,
        resId = objRes.resId,
        status = if (subscribe) ResourceRowOperate.RESOURCE_SUBSCRIBE.value
        else ResourceRowOperate.RESOURCE_UNSUBSCRIBE.value,
        resTable = objRes.resTable,
    )
}

fun BroadcastManager.loadBroadcast(orgId: String, broadcastId: String): BroadcastSession? {
    val objectRepo = getStatusRepository()
    val setRepo = getSetRepository()
    val relationRepo = getStatusCache()
    // Object rows are required: with none, no session is built and the set and relation queries
    // are skipped.
    val baseResList = objectRepo.queryByResId(objectRepo.resType, orgId, broadcastId)
    if (baseResList.isEmpty()) {
        return null
    }
    val subResList = setRepo.queryByResId(setRepo.resType, orgId, broadcastId)
    val users = subResList.map { BroadcastUser(userId = it.childId) }.toMutableList()

    val relationResList =
        relationRepo.queryByResId(objectRepo.resType, orgId, broadcastId).firstOrNull()
    // A missing relation row counts as unsubscribed.
    val subscribe =
        (relationResList?.status ?: ResourceRowOperate.RESOURCE_UNSUBSCRIBE.value) == ResourceRowOperate.RESOURCE_SUBSCRIBE.value

    return BroadcastSession(broadcastId, users).apply {
        getInfo().orgId = orgId
        getInfo().id = broadcastId
        // The state takes the negation of subscribe, so a subscribed broadcast gets
        // BroadcastState(false).
        setState(BroadcastState(!subscribe))
        // Runs after orgId and id are set, filling in name and createTime from the object rows.
        applyObjectResList(baseResList)
    }
}

/**
 * Unlike loadBroadcast, queries with StatusParams.STATUS_ALL and requires a relation row instead
 * of object rows, so the returned session may have no name or createTime applied.
 */
fun BroadcastManager.loadBroadcastIfPresent(orgId: String, broadcastId: String): BroadcastSession? {
    val objectRepo = getStatusRepository()
    val setRepo = getSetRepository()
    val relationRepo = getStatusCache()
    val subResList = setRepo.queryByResId(setRepo.resType, orgId, broadcastId)
    val users = subResList.map { BroadcastUser(userId = it.childId) }.toMutableList()

    // The relation lookup uses the object repository's resType, and finding no row of any status
    // returns null.
    val relationResList =
        relationRepo.queryByResId(objectRepo.resType, orgId, broadcastId, StatusParams.STATUS_ALL)
            .firstOrNull() ?: return null

    val subscribe = relationResList.status == ResourceRowOperate.RESOURCE_SUBSCRIBE.value

    val objResList = objectRepo.queryByResId(objectRepo.resType, orgId, broadcastId, StatusParams.STATUS_ALL)
    return BroadcastSession(broadcastId, users).apply {
        getInfo().orgId = orgId
        getInfo().id = broadcastId
        setState(BroadcastState(!subscribe))
        // Skipping an empty list keeps the existing createTime instead of letting
        // applyObjectResList's fallback reset it to 0.
        if (objResList.isNotEmpty()) {
            applyObjectResList(objResList)
        }
    }
}
