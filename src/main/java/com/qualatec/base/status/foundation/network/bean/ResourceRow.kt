package com.qualatec.base.status.foundation.network.bean

import com.qualatec.base.status.foundation.bean.resource.MapRes
import com.qualatec.base.status.foundation.bean.resource.ObjectRes
import com.qualatec.base.status.foundation.bean.resource.RelationRes
import com.qualatec.base.status.foundation.bean.resource.SetRes
import kotlinx.serialization.Serializable

/**
 * One synced resource record, one field per column of the server's CSV rows (the columns follow
 * FieldIndex: table, oid, type, resource id, child resource id, operate, version, timestamp, key,
 * value, resource version).
 */
@Serializable
data class ResourceRow(
    val tableName: String,
    val oid: String,
    val resourceType: Long,
    val resourceId: String,
    val childResourceId: String,
    /** The operate column: a ResourceRowOperate value. */
    val status: Long,
    val version: String,
    val timestamp: Long,
    val key: String,
    val value: String?,
    val resourceVersion: String,
) {

    fun toObjectResource(): ObjectRes = ObjectRes(
        resType = resourceType, oId = oid, resId = resourceId, key = key, value = value,
        version = version, createtime = timestamp, operate = status,
    )

    fun toMapResource(): MapRes = MapRes(
        resType = resourceType, oId = oid, resId = resourceId, childId = childResourceId, key = key,
        value = value, version = version, createtime = timestamp, operate = status,
    )

    fun toSetResource(): SetRes = SetRes(
        resType = resourceType, oId = oid, resId = resourceId, childId = childResourceId,
        version = version, createtime = timestamp, operate = status,
    )

    /** A relation row names the related person in its child resource id column. */
    fun toRelationResource(): RelationRes = RelationRes(
        userId = childResourceId, resVersion = resourceVersion, resType = resourceType, oId = oid,
        resId = resourceId, version = version, createtime = timestamp, status = status,
    )
}
