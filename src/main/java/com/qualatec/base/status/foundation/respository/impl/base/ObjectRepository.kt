/*
 * Stores and reads object-type resources for one user through a lazily built ObjectResStore,
 * mapping each BaseResRepository query onto the store's owner, resource and type selectors.
 * saveResource merges an incoming object with any stored row of the same key, keeping the stored
 * version, create time and status. The list and transaction variants wrap that merge in a database
 * transaction. Remote rows come in through saveRemoteList, where keyless unsubscribe rows update
 * the status of matching rows.
 */
package com.qualatec.base.status.foundation.respository.impl.base

import app.cash.sqldelight.TransactionWithoutReturn

import com.qualatec.base.status.foundation.bean.const_.ResTableName
import com.qualatec.base.status.foundation.bean.const_.ResourceRowOperate
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import com.qualatec.base.status.foundation.bean.resource.BaseRes
import com.qualatec.base.status.foundation.bean.resource.ObjectRes
import com.qualatec.base.status.foundation.model.ObjectResStore
import com.qualatec.base.status.foundation.network.bean.ResourceRow
import com.qualatec.base.status.foundation.respository.BaseResRepository

import kotlinx.coroutines.flow.Flow

abstract class ObjectRepository(userId: String, imToken: String) :
        BaseResRepository<ObjectRes>(ResTableName.OBJECT_TABLE, userId, imToken) {

    // Used instead of a newly created store when set
    private var presetModel: ObjectResStore? = null
    /**
     * Created on first use, so presetModel is honoured only if it is assigned before any access.
     */
    private val objectModel by lazy { presetModel ?: ObjectResStore(ResTableName.OBJECT_TABLE, userId) }

    fun runTransaction(noEnclosing: Boolean, body: TransactionWithoutReturn.() -> Unit) {
        objectModel.database?.transaction(noEnclosing, body)
    }

    /**
     * Updates the status of matching rows instead of deleting them, and returns true whatever the
     * update affected.
     */
    fun markUnsubscribed(
            status: Long,
            resType: Long,
            oId: String,
            resId: String,
            childId: String?
    ): Boolean {
        objectModel.updateStatus(status, resType, oId, resId, childId)
        return true
    }
    override fun queryByKey(
            resType: Long,
            oId: String,
            resId: String,
            childId: String?,
            key: String,
            statusList: StatusParams
    ): List<ObjectRes> {
        return objectModel.queryByKey(resType, oId, resId, childId, key, statusList)
    }

    override fun queryByOid(resType: Long, oId: String, statusList: StatusParams): List<ObjectRes> {
        return objectModel.selectByOwner(resType, oId, statusList)
    }

    override fun queryByResId(
            resType: Long,
            oId: String,
            resId: String,
            statusList: StatusParams
    ): List<ObjectRes> {
        return objectModel.selectByOwnerAndResId(resType, oId, resId, statusList)
    }

    override fun queryByResIdAsFlow(
            resType: Long,
            oId: String,
            resId: String,
            statusList: StatusParams
    ): Flow<List<ObjectRes>> {
        return objectModel.observeByOwnerAndResId(resType, oId, resId, statusList)
    }

    override fun queryByResType(resType: Long, statusList: StatusParams): List<ObjectRes> {
        return objectModel.selectByResType(resType, statusList)
    }

    /**
     * The lookup passes childId as null. Example: if a row with the same type, owner, resource and
     * key is stored at version v1, the new object keeps v1, that row's create time and its status,
     * and only the value changes. With no match, the version comes from BaseRes.maxVersion on the
     * incoming version, and the create time from BaseRes.maxCreateTime on the incoming create time
     * with Long.MIN_VALUE as the other operand.
     */
    override fun saveResource(baseRes: ObjectRes): ObjectRes {
        val baseResource = baseRes
        // 查询
        val queryResource = objectModel.queryByKey(
                resType = baseResource.resType,
                oId = baseResource.oId,
                resId = baseResource.resId,
                childId = null,
                key = baseResource.key
            ).firstOrNull()
        val saved = ObjectRes(baseResource.resType, baseResource.oId, baseResource.resId, baseResource.key, baseResource.value,
                queryResource?.version ?: BaseRes.maxVersion(baseResource.version, ""),
                queryResource?.createtime ?: BaseRes.maxCreateTime(baseResource.createtime, Long.MIN_VALUE),
                queryResource?.status ?: baseResource.status)
        objectModel.insert(saved)
        return saved
    }

    /**
     * Returns the argument, not the merged copy, so callers do not see the preserved version,
     * create time or status; nothing is saved if the database is null.
     */
    fun saveResourceInTransaction(baseRes: ObjectRes): ObjectRes {
        objectModel.database?.transaction { saveResource(baseRes) }
        return baseRes
    }

    /**
     * All items are merged in one transaction, so an exception part way rolls back the earlier
     * saves in the list; the input list is returned as passed in.
     */
    fun saveResourceList(baseResourceList: List<ObjectRes>): List<ObjectRes> {
        objectModel.database?.transaction {
            baseResourceList.forEach { saveResource(it) }
        }
        return baseResourceList
    }

    fun observeResources(resType: Long, statusList: StatusParams): Flow<List<ObjectRes>> =
            objectModel.observeByResType(resType, statusList)

    /**
     * Stores the object as given, without the lookup of the existing row that saveResource does
     * first.
     */
    fun insert(baseRes: ObjectRes): ObjectRes {
        objectModel.insert(baseRes)
        return baseRes
    }

    /**
     * Rows are converted with toObjectResource inside saveRemoteData. Keyless rows whose status
     * equals the unsubscribe operation go to markUnsubscribed with childId passed as null,
     * whatever childId the row carries.
     */
    override fun saveRemoteList(remoteList: List<ResourceRow>): String {
        return saveRemoteData(remoteList, ResourceRow::toObjectResource) {
            if ((it.key == "") && it.status == ResourceRowOperate.RESOURCE_UNSUBSCRIBE.value) {
                markUnsubscribed(it.status, it.resType, it.oId, it.resId, null)
            }
        }
    }
}
