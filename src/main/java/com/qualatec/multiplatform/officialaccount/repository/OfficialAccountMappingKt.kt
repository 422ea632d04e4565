/*
 * Turns an official account's info response into one key/value object row per field, builds
 * subscription relation rows, and turns stored rows back into an OfficialAccountState.
 * loadAccountState queries the relation repository and the object repository for one account id,
 * then passes both results to buildAccountState. buildAccountState copies each row into the state
 * field that matches its key. The keys written in toObjectResList must stay identical to the keys
 * matched in buildAccountState, or fields come back empty.
 */
package com.qualatec.multiplatform.officialaccount.repository

import app.request.ResourceRequest
import com.qualatec.base.status.foundation.bean.const_.ResourceRowOperate
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import com.qualatec.base.status.foundation.bean.resource.ObjectRes
import com.qualatec.base.status.foundation.bean.resource.RelationRes
import com.qualatec.base.status.foundation.respository.ObjectRepositoryV3
import com.qualatec.base.status.foundation.respository.RelationBaseRepository
import com.qualatec.base.status.foundation.respository.impl.base.RelationRepository
import com.qualatec.multiplatform.officialaccount.network.bean.OfficialAccountInfoResp

fun createRelationRes(
    relationRepo: RelationRepository,
    resRepo: ResourceRequest,
    orgId: String,
    accountId: String,
    subscribe: Boolean
): RelationRes {
    // The row's status is the subscribe or unsubscribe operation value; buildAccountState treats
    // only the subscribe value as followed.
    val opType =
        if (subscribe) ResourceRowOperate.RESOURCE_SUBSCRIBE.value else ResourceRowOperate.RESOURCE_UNSUBSCRIBE.value
    return RelationRes(
        userId = relationRepo.userId,
        resType = resRepo.resType,
        resId = accountId,
        oId = orgId,
        status = opType,
        resTable = resRepo.resTable.value
    )
}

/**
 * Gives seven rows that all share the response's oid and id. Numeric fields are turned into text
 * with string templates, so a null there becomes the text "null", which toIntOrNull or
 * toLongOrNull later turn into the default.
 */
fun toObjectResList(resp: OfficialAccountInfoResp): List<ObjectRes> {
    return listOf(
        createObjectRes(
            resp = resp,
            key = "appName",
            valueBlock = resp::name
        ),
        createObjectRes(
            resp = resp,
            key = "appLogo",
            valueBlock = resp::logo
        ),
        createObjectRes(
            resp = resp,
            key = "description",
            valueBlock = resp::description
        ),
        createObjectRes(
            resp = resp,
            key = "certifiedMark",
            valueBlock = { "${resp.certifiedMark}" }
        ),
        createObjectRes(
            resp = resp,
            key = "certifiedName",
            valueBlock = resp::certifiedName
        ),
        createObjectRes(
            resp = resp,
            key = "status",
            valueBlock = { "${resp.status}" }
        ),
        createObjectRes(
            resp = resp,
            key = "createTime",
            valueBlock = { "${resp.crtTime}" }
        )
    )
}

/**
 * valueBlock is called once here, so each row keeps the value read at build time.
 */
fun createObjectRes(
    resp: OfficialAccountInfoResp,
    key: String,
    valueBlock: () -> String?
): ObjectRes {
    return ObjectRes(
        ObjectRepositoryV3.resType,
        resp.oid,
        resp.id,
        key,
        valueBlock()
    )
}

fun buildAccountState(
    objList: List<ObjectRes>,
    subRecord: RelationRes?,
    relationRepo: RelationRepository = RelationBaseRepository.get(),
    resRepo: ResourceRequest = ObjectRepositoryV3.get(),
): OfficialAccountState {
    val state = OfficialAccountState()
    // Without a relation row, follow keeps its default false.
    if (subRecord != null) {
        state.follow = subRecord.status == ResourceRowOperate.RESOURCE_SUBSCRIBE.value
    }
    // Fields without a matching row stay null, unknown keys are ignored, and if a key repeats the
    // last row wins.
    objList.forEach {
        when (it.key) {
            "appName" -> {
                state.name = it.value ?: ""
            }

            "appLogo" -> {
                state.logo = it.value ?: ""
            }

            "status" -> {
                // Missing or non-numeric text gives a default, so "abc" becomes status 1, and
                // certifiedMark and createTime fall back to 0.
                state.status = it.value?.toIntOrNull() ?: 1
            }

            "certifiedMark" -> {
                state.certifiedMark = it.value?.toIntOrNull() ?: 0
            }

            "certifiedName" -> {
                state.certifiedName = it.value ?: ""
            }

            "createTime" -> {
                state.crtTime = it.value?.toLongOrNull() ?: 0L
            }

            "description" -> {
                state.desc = it.value ?: ""
            }

            else -> {

            }
        }
    }
    return state
}

fun loadAccountState(
    orgId: String,
    id: String,
    relationRepo: RelationRepository = RelationBaseRepository.get(),
    resRepo: ResourceRequest = ObjectRepositoryV3.get()
): OfficialAccountState {
    // The relation query uses the object repository's resType and all statuses, and only the first
    // matching row is kept.
    val subRecord = relationRepo.queryByResId(
        resRepo.resType,
        orgId,
        id,
        StatusParams.STATUS_ALL
    ).firstOrNull()
    val objList = resRepo.queryByResId(
        resRepo.resType,
        orgId,
        id,
        StatusParams.STATUS_ALL
    )

    // The state is built with the default repositories, not the ones passed in
    return buildAccountState(objList, subRecord)
}
