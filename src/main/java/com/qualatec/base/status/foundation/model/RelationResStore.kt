/*
 * Reads and writes person-to-resource relation rows, mapping each row into a RelationRes. Every
 * query goes through database3, which is taken lazily from the inherited database. Each query also
 * passes the inherited userId, so one store instance reads only that user's rows. As in the object
 * store, StatusParams.STATUS_ALL selects the unfiltered query and any other value selects the
 * WithStatus query with its values. A null database yields an empty list or a flow that emits one
 * empty list.
 */
package com.qualatec.base.status.foundation.model

import com.qualatec.base.init.AppCoroutineScope
import com.qualatec.base.status.foundation.bean.const_.ResTableName
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import com.qualatec.base.status.foundation.bean.resource.RelationRes
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * 对象-资源 表 存储层
 */
class RelationResStore(resTableEnum: ResTableName, userId: String) :
    ResourceModel<RelationRes>(resTableEnum, userId) {
    /**
     * The parameters follow the query's column order, which differs from the RelationRes
     * constructor, so the lambda reorders them: resourceVersion moves to second place, createtime
     * comes before status, and resourceTable goes last. Its userId parameter comes from the row
     * and shadows the class's userId.
     */
    private val rowMapper = { userId: String, resourceTable: String, resType: Long, oId: String, resourceId: String,
                              resourceVersion: String, version: String, status: Long, createtime: Long, ->
        RelationRes(userId, resourceVersion, resType, oId, resourceId, version, createtime, status, resourceTable)
    }

    /**
     * Internal rather than private, so code elsewhere in the module can run these queries
     * directly; lazy caches the first result, including null.
     */
    internal val database3 by lazy {  database?.personToResourceQueries }
    /**
     * Neither key nor childId reaches the query, so the lookup uses only user, resource type, oId
     * and resId.
     */
    override fun queryByKey(
        resType: Long,
        oId: String,
        resId: String,
        childId: String?,
        key: String?,
        statusList: StatusParams
    ): List<RelationRes> {
        return if(statusList == StatusParams.STATUS_ALL){
            database3?.queryByKey(userId, resType, oId, resId, rowMapper)?.executeAsList()?: listOf()
        }else{
            database3?.queryByKeyWithStatus(userId, resType, oId, resId, statusList.values, rowMapper)
                ?.executeAsList()?: listOf()
        }
    }

    fun insert(baseRes: RelationRes) {
        // The arguments follow the same column order that rowMapper reads back, so changing one
        // order means changing the other.
        database3?.insertOrReplace(
            baseRes.userId,
            baseRes.resTable,
            baseRes.resType,
            baseRes.oId,
            baseRes.resId,
            baseRes.resVersion,
            baseRes.version,
            baseRes.status,
            baseRes.createtime)
    }
    fun selectByOwner(resType: Long, oId: String, statusList: StatusParams): List<RelationRes> {
        return if(statusList == StatusParams.STATUS_ALL){
            database3?.queryByOid(userId, resType, oId, rowMapper)?.executeAsList()?: listOf()
        }else{
            database3?.queryByOidWithStatus(userId, resType, oId, statusList.values, rowMapper)
                ?.executeAsList()?: listOf()
        }
    }

    /**
     * Covers every owner of the resource type, but only for this store's user.
     */
    fun selectByResType(resType: Long, statusList: StatusParams): List<RelationRes> {
        return if(statusList == StatusParams.STATUS_ALL){
            database3?.queryByResType(userId, resType, rowMapper)?.executeAsList()?: listOf()
        }else{
            database3?.queryByResTypeWithStatus(userId, resType, statusList.values, rowMapper)
                ?.executeAsList()?: listOf()
        }
    }

    fun selectByOwnerAndResId(
        resType: Long,
        oId: String,
        resId: String,
        statusList: StatusParams
    ): List<RelationRes> {
        return if(statusList == StatusParams.STATUS_ALL){
            database3?.queryByResId(userId, resType, oId, resId, rowMapper)?.executeAsList()?: listOf()
        }else{
            database3?.queryByResIdWithStatus(userId, resType, oId, resId, statusList.values, rowMapper)
                ?.executeAsList()?: listOf()
        }
    }

    fun observeByResType(resType: Long, statusList: StatusParams): Flow<List<RelationRes>> {
        return if(statusList == StatusParams.STATUS_ALL){
            database3?.queryByResType(userId, resType, rowMapper)?.asFlow()?.mapToList(AppCoroutineScope.createScope())?: flowOf(emptyList())
        }else{
            database3?.queryByResTypeWithStatus(userId, resType, statusList.values, rowMapper)?.asFlow()?.mapToList(AppCoroutineScope.createScope())?:
            flowOf(emptyList())
        }
    }

    /**
     * Each emission re-runs the query for this user and maps every row; mapToList is given the
     * result of AppCoroutineScope.createScope().
     */
    fun observeByOwnerAndResId(
        resType: Long,
        oId: String,
        resId: String,
        statusList: StatusParams
    ): Flow<List<RelationRes>> {
        return if(statusList == StatusParams.STATUS_ALL){
            database3?.queryByResId(userId, resType, oId, resId, rowMapper)?.asFlow()?.mapToList(AppCoroutineScope.createScope())?: flowOf(emptyList())
        }else{
            database3?.queryByResIdWithStatus(userId, resType, oId, resId, statusList.values, rowMapper)
                ?.asFlow()?.mapToList(AppCoroutineScope.createScope())?: flowOf(emptyList())
        }
    }

}
