/*
 * Persists relation resources for one user through a RelationResStore and serves the
 * BaseResRepository contract. Every query and observe call forwards its arguments unchanged to the
 * store and returns either a list or a Flow. Writes come in three forms: saveResource inserts the
 * object as given, mergeRelation first looks up a stored row and keeps its version and createtime,
 * and saveRelationInTransaction runs that merge inside a database transaction. Remote rows are
 * converted with toRelationResource and handed to the base class's saveRemoteData.
 */
package com.qualatec.base.status.foundation.respository.impl.base

import app.cash.sqldelight.TransactionWithoutReturn
import com.qualatec.base.status.foundation.bean.const_.ResTableName
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import com.qualatec.base.status.foundation.bean.resource.BaseRes
import com.qualatec.base.status.foundation.bean.resource.RelationRes
import com.qualatec.base.status.foundation.model.RelationResStore
import com.qualatec.base.status.foundation.network.bean.ResourceRow
import com.qualatec.base.status.foundation.respository.BaseResRepository
import kotlinx.coroutines.flow.Flow

abstract class RelationRepository(userId: String, imToken: String) : BaseResRepository<RelationRes>(ResTableName.RELATION_TABLE,userId, imToken) {

    // 可由外部预先设置的存储实例，未设置时按需创建
    @JvmField
    var relationModelOverride: RelationResStore? = null

    /**
     * The override is read only on first access, so assigning relationModelOverride afterwards
     * does not replace a store that was already created.
     */
    val relationModel: RelationResStore by lazy {
        relationModelOverride ?: RelationResStore(ResTableName.RELATION_TABLE, userId)
    }

    /**
     * 合并保存：
     * 已存在相同 resType、oId、resId 的数据时，沿用其 version 和 createtime，
     * 否则取 newRes 的 version 和 createtime
     */
    fun mergeRelation(baseResource: RelationRes) {
        val baseModel = relationModel
        // Only the first returned row is used, and childId and key are both passed as null.
        val current: RelationRes? = baseModel.queryByKey(
            baseResource.resType, baseResource.oId, baseResource.resId, null, null
        ).firstOrNull()
        // The new row carries this repository's userId, and its resVersion, status and resTable
        // always come from the input. Version falls back to the input whenever the stored value is
        // missing, while createtime is taken from a stored row whenever one exists.
        val newResource = RelationRes(
            userId, baseResource.resVersion, baseResource.resType, baseResource.oId, baseResource.resId
            , current?.version ?: BaseRes.maxVersion(baseResource.version, ""),
            if (current != null) current.createtime else (BaseRes.maxCreateTime(baseResource.createtime, Long.MIN_VALUE)),
            baseResource.status,
            baseResource.resTable
        )
        baseModel.insert(newResource)
    }

    /**
     * 直接保存，不做新旧数据的合并
     */
    override fun saveResource(baseRes: RelationRes): RelationRes {
        // TODO check 是否存在，如果存在则判断状态，已删除的数据默认为false，需要外部设置可见性
        relationModel.insert(baseRes)
        return baseRes
    }



    open fun saveRelationInTransaction(baseRes: RelationRes): RelationRes {
        val db = relationModel.database3
        // If database3 is null, the block never runs and nothing is saved, yet baseRes is still
        // returned. The return value is the input object, not the merged row.
        db?.transaction {
            mergeRelation(baseRes)
        }
        return baseRes
    }


    open fun observeRelations(resType: Long, statusList: StatusParams): Flow<List<RelationRes>> {
        return relationModel
            .observeByResType(resType, statusList)
    }


    open fun runTransaction(noEnclosing: Boolean, body: TransactionWithoutReturn.() -> Unit) {
        // noEnclosing is passed straight to the SQLDelight transaction, and body is skipped
        // entirely when database3 is null.
        relationModel.database3?.transaction(noEnclosing, body)
    }


    override fun saveRemoteList(remoteList: List<ResourceRow>): String {
        // The second callback given to saveRemoteData is an empty lambda.
        return saveRemoteData(remoteList, { it.toRelationResource() }, { })
    }


    override fun queryByResId(resType: Long, oId: String, resId: String, statusList: StatusParams): List<RelationRes> {
        return relationModel.selectByOwnerAndResId(resType, oId, resId, statusList)
    }

    override fun queryByResIdAsFlow(resType: Long, oId: String, resId: String, statusList: StatusParams): Flow<List<RelationRes>> {
        return relationModel.observeByOwnerAndResId(resType, oId, resId, statusList)
    }

    override fun queryByOid(resType: Long, oId: String, statusList: StatusParams): List<RelationRes> {
        return relationModel.selectByOwner(resType, oId, statusList)
    }

    override fun queryByResType(resType: Long, statusList: StatusParams): List<RelationRes> {
        return relationModel.selectByResType(resType, statusList)
    }

    override fun queryByKey(
        resType: Long,
        oId: String,
        resId: String,
        childId: String?,
        key: String,
        statusList: StatusParams
    ): List<RelationRes> {
        return relationModel.queryByKey(resType,oId,resId,childId,key,statusList)
    }


}
