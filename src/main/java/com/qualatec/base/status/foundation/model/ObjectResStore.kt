/*
 * Reads and writes rows of the object-resource table, turning each row into an ObjectRes through
 * one shared row mapper. Every query goes through database2, which is taken from the inherited
 * database on first use. When that database is null, reads return an empty list or a flow that
 * emits one empty list, and writes do nothing. Each read has two variants chosen by the
 * StatusParams argument: STATUS_ALL runs the unfiltered query, and any other value runs the
 * WithStatus query filtered by its values. The observe methods wrap the same queries in flows.
 */
package com.qualatec.base.status.foundation.model

import com.qualatec.base.init.AppCoroutineScope
import com.qualatec.base.status.foundation.bean.const_.ResTableName
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import com.qualatec.base.status.foundation.bean.resource.ObjectRes
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * 对象-资源 表 存储层
 */
class ObjectResStore(resTableEnum: ResTableName, userId: String) :
    ResourceModel<ObjectRes>(resTableEnum, userId) {
    /**
     * Takes the columns in query order and appends resTableEnum.value as the last field, so each
     * ObjectRes carries the name of the table it was read from.
     */
    private val rowMapper= { resType: Long, oId: String, resourceId: String, key: String,
                             value: String?, version: String, createtime: Long, status: Long ->
        ObjectRes(resType, oId, resourceId, key, value, version, createtime, status, resTableEnum.value)
    }


    /**
     * childId is not used here, and a null key is queried as an empty string, so it is matched
     * against stored keys rather than left out of the filter.
     */
    override fun queryByKey(
        resType: Long,
        oId: String,
        resId: String,
        childId: String?,
        key: String?,
        statusList: StatusParams
    ): List<ObjectRes> {
        return if(statusList == StatusParams.STATUS_ALL){
            database2?. queryByKey(resType, oId, resId, key?:"", rowMapper)?.executeAsList()?: listOf()
        }else{
            database2?. queryByKeyWithStatus(
                resType,
                oId,
                resId,
                key?:"",
                statusList.values,
                rowMapper
                )?.executeAsList()?: listOf()
        }
    }

    /**
     * Lazy, so the queries object is read from database on first access rather than at
     * construction; lazy also keeps a null result, so a database missing at that moment stays
     * missing for this store.
     */
    private val database2 by lazy {  database?.objectResourceQueries }
    fun insert(baseRes: ObjectRes) {
        // Fields are passed in the column order of insertObjectResource, and the table name held
        // in ObjectRes is not written.
        database2?.insertObjectResource(baseRes.resType, baseRes.oId, baseRes.resId, baseRes.key, baseRes.value, baseRes.version, baseRes.createtime, baseRes.status)
    }

    /**
     * Returns every row of one owner (oId) within a resource type, across all resource ids and
     * keys.
     */
    fun selectByOwner(resType: Long, oId: String, statusList: StatusParams): List<ObjectRes> {
        return if(statusList == StatusParams.STATUS_ALL){
            database2?. queryByOid(resType, oId, rowMapper)?.executeAsList()?: listOf()
        }else{
            database2?. queryByOidWithStatus(
                resType,
                oId,
                statusList.values,
                rowMapper
            )?.executeAsList()?: listOf()
        }
    }

    fun selectByOwnerAndResId(
        resType: Long,
        oId: String,
        resId: String,
        statusList: StatusParams
    ): List<ObjectRes> {
        return if(statusList == StatusParams.STATUS_ALL){
            database2?. queryByResId(resType, oId, resId, rowMapper)?.executeAsList()?: listOf()
        }else{
            database2?. queryByResIdWithStatus(
                resType,
                oId,
                resId,
                statusList.values,
                rowMapper
            )?.executeAsList()?: listOf()
        }
    }

    /**
     * The query is wrapped with asFlow, and mapToList, given the result of
     * AppCoroutineScope.createScope(), re-executes it and maps the rows again on each change
     * notification.
     */
    fun observeByOwnerAndResId(
        resType: Long,
        oId: String,
        resId: String,
        statusList: StatusParams
    ): Flow<List<ObjectRes>> {
        return if(statusList == StatusParams.STATUS_ALL){
            database2?. queryByResId(resType, oId, resId, rowMapper)?.asFlow()?.mapToList(AppCoroutineScope.createScope())?: flowOf(emptyList())
        }else{
            database2?. queryByResIdWithStatus(
                resType,
                oId,
                resId,
                statusList.values,
                rowMapper
            )?.asFlow()?.mapToList(AppCoroutineScope.createScope())?: flowOf(emptyList())
        }
    }


    fun selectByResType(resType: Long, statusList: StatusParams): List<ObjectRes> {
        return if(statusList == StatusParams.STATUS_ALL){
            database2?. queryByResType(resType, rowMapper)?.executeAsList()?: listOf()
        }else{
            database2?. queryByResTypeWithStatus(
                resType,
                statusList.values,
                rowMapper
            )?.executeAsList()?: listOf()
        }
    }

    /**
     * Follows the same pattern for a whole resource type; with a null database the flow emits a
     * single empty list.
     */
    fun observeByResType(resType: Long, statusList: StatusParams): Flow<List<ObjectRes>> {
        return if(statusList == StatusParams.STATUS_ALL){
            database2?. queryByResType(resType, rowMapper)?.asFlow()?.mapToList(AppCoroutineScope.createScope())?: flowOf(emptyList())
        }else{
            database2?. queryByResTypeWithStatus(
                resType,
                statusList.values,
                rowMapper
            )?.asFlow()?.mapToList(AppCoroutineScope.createScope())?: flowOf(emptyList())
        }
    }

    /**
     * Only status, resource type, oId and resId reach the query, so childId is ignored and the key
     * does not narrow which rows change.
     */
    fun updateStatus(status: Long, resType: Long, oId: String, resId: String, childId: String?) {
         database2?.updateStatus(status = status, resourceType = resType, oId = oId, resourceId = resId)
    }

}
