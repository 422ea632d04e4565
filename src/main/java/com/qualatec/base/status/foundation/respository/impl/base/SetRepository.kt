/*
 * Persists set resources for one user through a SetResRepository store and serves the
 * BaseResRepository contract. Reads forward unchanged to the store, either as lists or as a Flow.
 * Writes either insert as given, delete by key, or merge against a stored row matched on resType,
 * oId, resId and childId. saveSetInTransaction wraps a whole batch of merges in one transaction.
 */
package com.qualatec.base.status.foundation.respository.impl.base

import com.qualatec.base.status.foundation.bean.const_.ResTableName
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import com.qualatec.base.status.foundation.bean.resource.BaseRes
import com.qualatec.base.status.foundation.bean.resource.SetRes
import com.qualatec.base.status.foundation.model.SetResRepository
import com.qualatec.base.status.foundation.network.bean.ResourceRow
import com.qualatec.base.status.foundation.respository.BaseResRepository
import kotlinx.coroutines.flow.Flow

/**
 * 处理通用集合类型请求保存
 */
abstract class SetRepository(userId: String, imToken:String) : BaseResRepository<SetRes>(ResTableName.SET_TABLE,userId,imToken) {

    // 可由外部预先设置的存储实例，未设置时按需创建
    @JvmField
    var setModelOverride: SetResRepository? = null

    /**
     * The override is read only on first access, so setting setModelOverride later has no effect
     * on an existing store.
     */
    val setModel: SetResRepository by lazy {
        setModelOverride ?: SetResRepository(ResTableName.SET_TABLE, userId)
    }

    open fun removeSet(resType: Long, oId: String, resId: String, childId: String?): Boolean {
        setModel.delete(resType,oId,resId,childId)
        // true is returned whatever the delete did, so callers cannot tell whether a row was
        // removed.
        return true
    }

    /**
     * 合并保存：
     * 已存在相同 resType、oId、resId、childId 的数据时，沿用其 version、createtime 和 status，
     * 否则取 newRes 的值
     */
    fun mergeSet(baseResource: SetRes) {
        // childId takes part in the lookup and key is passed as null; only the first match counts.
        val current: SetRes? = setModel.queryByKey(
            baseResource.resType, baseResource.oId, baseResource.resId, baseResource.childId, null
        ).firstOrNull()
        // Version, createtime and status each fall back to the input on their own, so a stored row
        // missing only one of them still keeps the other two.
        val newResource = SetRes(
            baseResource.resType, baseResource.oId, baseResource.resId,
            baseResource.childId,
            current?.version ?: BaseRes.maxVersion(baseResource.version, ""),
            current?.createtime ?: BaseRes.maxCreateTime(baseResource.createtime, Long.MIN_VALUE),
            current?.status ?: baseResource.status
        )
        setModel.insert(newResource)
    }

    /**
     * 直接保存，不做新旧数据的合并
     */
    override fun saveResource(baseRes: SetRes): SetRes {
        // TODO check 是否存在，如果存在则判断状态，已删除的数据默认为false，需要外部设置可见性
        setModel.insert(baseRes)
        return baseRes
    }

    open fun saveSetInTransaction(baseResourceList: List<SetRes>): List<SetRes> {
        // This uses setModel.database, and if it is null no merge runs at all. The input list is
        // returned either way, not the merged rows.
        setModel.database?.transaction {
            baseResourceList.forEach {
                mergeSet(it)
            }
        }
        return baseResourceList
    }

    override fun saveRemoteList(remoteList: List<ResourceRow>): String {
        // Rows are converted with toSetResource, and the second callback is an empty lambda.
        return saveRemoteData(remoteList, { it.toSetResource() }, { })
    }


    override fun queryByKey(
        resType: Long,
        oId: String,
        resId: String,
        childId: String?,
        key: String,
        statusList: StatusParams
    ): List<SetRes> {
        return setModel.queryByKey(resType,oId,resId,childId,key,statusList)
    }


    override fun queryByResId(resType: Long, oId: String, resId: String, statusList: StatusParams): List<SetRes> {
        return setModel.queryByResId(resType, oId, resId, statusList)
    }

    override fun queryByResIdAsFlow(resType: Long, oId: String, resId: String, statusList: StatusParams): Flow<List<SetRes>> {
        return setModel.observeByResId(resType, oId, resId, statusList)
    }

    override fun queryByOid(resType: Long, oId: String, statusList: StatusParams): List<SetRes> {
        return setModel.queryByOid(resType, oId, statusList)
    }

    override fun queryByResType(resType: Long, statusList: StatusParams): List<SetRes> {
        return setModel.queryByResType(resType, statusList)
    }


}
