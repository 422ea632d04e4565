/*
 * Stores and reads map-type resources for one user through a lazily built MapResModel, answering
 * each BaseResRepository query from the matching model call. saveResource looks up any stored row
 * with the same key fields so that its version carries forward. Remote rows arrive through
 * saveRemoteList and are checked for keyless unsubscribe markers. The transaction helpers run only
 * when the model's database is non-null.
 */
package com.qualatec.base.status.foundation.respository.impl.base

import app.cash.sqldelight.TransactionWithoutReturn

import com.qualatec.base.status.foundation.bean.const_.ResTableName
import com.qualatec.base.status.foundation.bean.const_.ResourceRowOperate
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import com.qualatec.base.status.foundation.bean.resource.BaseRes
import com.qualatec.base.status.foundation.bean.resource.MapRes
import com.qualatec.base.status.foundation.model.MapResModel
import com.qualatec.base.status.foundation.network.bean.ResourceRow
import com.qualatec.base.status.foundation.respository.BaseResRepository

import kotlinx.coroutines.flow.Flow

abstract class MapRepository(userId: String, imToken: String) :
        BaseResRepository<MapRes>(ResTableName.MAP_TABLE, userId, imToken) {

    // Used instead of a newly created model when set
    private var presetModel: MapResModel? = null
    /**
     * Built on first access, so presetModel takes effect only if it is set before any method
     * touches mapModel.
     */
    private val mapModel by lazy { presetModel ?: MapResModel(ResTableName.MAP_TABLE, userId) }

    /**
     * Keeps the stored version when a row with the same type, owner, resource, child and key
     * exists; otherwise the version comes from BaseRes.maxVersion on the incoming value. Value,
     * create time and status are taken from the argument, and the returned object is the one
     * actually saved.
     */
    override fun saveResource(baseRes: MapRes): MapRes {
        val baseResource = baseRes
        // 查询
        val queryResource = mapModel.queryByKey(
                resType = baseResource.resType,
                oId = baseResource.oId,
                resId = baseResource.resId,
                childId = baseResource.childId,
                key = baseResource.key
        ).firstOrNull()
        val saved = MapRes(baseResource.resType, baseResource.oId, baseResource.resId, baseResource.childId,
                baseResource.key, baseResource.value,
                queryResource?.version ?: BaseRes.maxVersion(baseResource.version, ""),
                baseResource.createtime, baseResource.status)
        mapModel.save(saved)
        return saved
    }

    /**
     * Returns the argument rather than the saved copy, so its version can differ from what was
     * stored; when the database is null nothing is saved.
     */
    fun saveResourceInTransaction(baseRes: MapRes): MapRes {
        mapModel.database?.transaction { saveResource(baseRes) }
        return baseRes
    }

    fun listResources(resType: Long, oId: String, resId: String, childId: String?, statusList: StatusParams): List<MapRes> =
            mapModel.queryByResource(resType, oId, resId, childId, statusList)

    fun observeResources(resType: Long, statusList: StatusParams): Flow<List<MapRes>> =
            mapModel.observeByType(resType, statusList)

    fun insert(baseRes: MapRes): MapRes {
        mapModel.save(baseRes)
        return baseRes
    }

    /**
     * With noEnclosing true, SQLDelight rejects the call if a transaction is already open; does
     * nothing when the database is null.
     */
    fun runTransaction(noEnclosing: Boolean, body: TransactionWithoutReturn.() -> Unit) {
        mapModel.database?.transaction(noEnclosing, body)
    }

    /**
     * Removes matching rows through the model's delete and reports true regardless of what the
     * delete affected.
     */
    fun markUnsubscribed(
        status: Long,
        resType: Long,
        oId: String,
        resId: String,
        childId: String?
    ): Boolean {
        mapModel.delete(status, resType, oId, resId, childId)
        return true
    }

    override fun queryByKey(
            resType: Long,
            oId: String,
            resId: String,
            childId: String?,
            key: String,
            statusList: StatusParams
    ): List<MapRes> {
        return mapModel.queryByKey(resType, oId, resId, childId, key, statusList)
    }

    override fun queryByOid(resType: Long, oId: String, statusList: StatusParams): List<MapRes> {
        return mapModel.queryByOid(resType, oId, statusList)
    }

    override fun queryByResId(
            resType: Long,
            oId: String,
            resId: String,
            statusList: StatusParams
    ): List<MapRes> {
        return mapModel.queryByResId(resType, oId, resId, statusList)
    }


    override fun queryByResIdAsFlow(
            resType: Long,
            oId: String,
            resId: String,
            statusList: StatusParams
    ): Flow<List<MapRes>> {
        return mapModel.observeByResId(resType, oId, resId, statusList)
    }

    override fun queryByResType(resType: Long, statusList: StatusParams): List<MapRes> {
        return mapModel.queryByType(resType, statusList)
    }

    /**
     * Rows are converted with toMapResource inside saveRemoteData. The callback also passes each
     * row whose key is empty and whose status equals the unsubscribe operation, with its childId,
     * to markUnsubscribed.
     */
    override fun saveRemoteList(remoteList: List<ResourceRow>): String {
        return saveRemoteData(remoteList, ResourceRow::toMapResource) {
            if ((it.key == "" ) && it.status == ResourceRowOperate.RESOURCE_UNSUBSCRIBE.value ) {
                markUnsubscribed(it.status, it.resType, it.oId, it.resId, it.childId)
            }
        }
    }
}
