/*
 * Reads and writes SetRes rows for one resource table in a user's database, inherited from
 * ResourceModel. Every read has two query forms: with StatusParams.STATUS_ALL it runs the
 * unfiltered query, otherwise the "WithStatus" variant receives statusList.values. When the
 * database is null, reads give an empty list (or a flow emitting one empty list) and writes do
 * nothing. Each row is tagged with the table name from resTableEnum.
 */
package com.qualatec.base.status.foundation.model

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.qualatec.base.init.AppCoroutineScope
import com.qualatec.base.status.foundation.bean.const_.ResTableName
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import com.qualatec.base.status.foundation.bean.resource.SetRes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class SetResRepository(resTableEnum: ResTableName, userId: String) :
    ResourceModel<SetRes>(resTableEnum, userId) {
    /**
     * The getter reads this lazy value on every call, so the query object is fetched from the
     * inherited database on first use rather than when the repository is built.
     */
    private val lazyQueries = lazy { database?.setResourceQueries }
    private val queries get() = lazyQueries.value


    /**
     * The rows carry no table name, so the mapper appends resTableEnum.value to each SetRes.
     */
    private val rowMapper = {
            resType: Long,
            oId: String,
            resourceId: String,
            childId: String,
            version: String,
            status: Long,
            createtime: Long ->
        SetRes(
            resType,
            oId,
            resourceId,
            childId,
            version,
            status,
            createtime,
            resTableEnum.value
        )
    }



    override fun queryByKey(
        resType: Long,
        oId: String,
        resId: String,
        childId: String?,
        key: String?,
        statusList: StatusParams
    ): List<SetRes> {
        return if (statusList == StatusParams.STATUS_ALL) {
            // A null childId is sent as an empty string, so the query cannot tell null from empty.
            queries?.queryByKey(resType, oId, resId, childId ?: "", rowMapper)?.executeAsList()
                ?: listOf()
        } else {
            queries?.queryByKeyWithStatus(resType, oId, resId, childId ?: "", statusList.values, rowMapper)
                ?.executeAsList()
                ?: listOf()
        }
    }


    fun delete(resType: Long, oId: String, resId: String, childId: String?) {
        // Uses the same null-to-empty childId rule as queryByKey, so a delete targets the rows
        // those reads would return.
        queries?.deleteResource(resType, oId, resId, childId ?: "")
    }


    fun insert(baseRes: SetRes) {
        // Arguments follow insertResource's parameter order, createtime before status, which
        // differs from rowMapper's order of status then createtime.
        queries?.insertResource(
            baseRes.resType,
            baseRes.oId,
            baseRes.resId,
            baseRes.childId,
            baseRes.version,
            baseRes.createtime,
            baseRes.status
        )
    }

    /**
     * Matches on resource type and oId only, so every resource and child under that oId is
     * returned.
     */
    fun queryByOid(resType: Long, oId: String, statusList: StatusParams): List<SetRes> {
        return if (statusList == StatusParams.STATUS_ALL) {
            queries?.queryByOid(resType, oId, rowMapper)
                ?.executeAsList()
                ?: listOf()
        } else {
            queries?.queryByOidWithStatus(resType, oId, statusList.values, rowMapper)
                ?.executeAsList()
                ?: listOf()
        }
    }

    fun queryByResId(
        resType: Long,
        oId: String,
        resId: String,
        statusList: StatusParams
    ): List<SetRes> {
        return if (statusList == StatusParams.STATUS_ALL) {
            queries?.queryByResourceId(resType, oId, resId, rowMapper)?.executeAsList()
                ?: listOf()
        } else {
            queries?.queryByResIdWithStatus(resType, oId, resId, statusList.values, rowMapper)
                ?.executeAsList()
                ?: listOf()
        }
    }

    /**
     * asFlow re-runs the query whenever its tables change, and mapToList emits each new list using
     * what AppCoroutineScope.createScope() returns, created anew on every call.
     */
    fun observeByResId(
        resType: Long,
        oId: String,
        resId: String,
        statusList: StatusParams
    ): Flow<List<SetRes>> {
        return if (statusList == StatusParams.STATUS_ALL) {
            queries?.queryByResourceId(resType, oId, resId, rowMapper)
                ?.asFlow()
                ?.mapToList(AppCoroutineScope.createScope())
                ?: flowOf(listOf())
        } else {
            queries?.queryByResIdWithStatus(resType, oId, resId, statusList.values, rowMapper)
                ?.asFlow()
                ?.mapToList(AppCoroutineScope.createScope())
                ?: flowOf(listOf())
        }
    }


    /**
     * Filters by resource type alone, across all oIds and resource ids in this table.
     */
    fun queryByResType(resType: Long, statusList: StatusParams): List<SetRes> {
        return if (statusList == StatusParams.STATUS_ALL) {
            queries?.queryByResourceType(resType, rowMapper)?.executeAsList()
                ?: listOf()
        } else {
            queries?.queryByResTypeWithStatus(resType, statusList.values, rowMapper)
                ?.executeAsList()
                ?: listOf()
        }


    }

}
