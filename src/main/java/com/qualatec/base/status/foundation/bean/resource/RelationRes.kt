/*
 * Relation row linking a user to a resource, carrying its own resVersion beside the inherited
 * version; status defaults to the subscribe code and resTable to the relation table.
 */
package com.qualatec.base.status.foundation.bean.resource

import com.qualatec.base.status.foundation.bean.const_.DEFAULT_RESOURCE_VERSION
import com.qualatec.base.status.foundation.bean.const_.ResTableName
import com.qualatec.base.status.foundation.bean.const_.ResourceRowOperate

/**
 * resVersion has a default but resType after it does not, so calls that skip resVersion must name
 * later arguments.
 */
class RelationRes(val userId: String, val resVersion: String = DEFAULT_RESOURCE_VERSION, resType: Long, oId: String, resId: String, version: String = DEFAULT_VERSION, createtime: Long = DEFAULT_CREATETIME, status: Long = ResourceRowOperate.RESOURCE_SUBSCRIBE.value, resTable: String = ResTableName.RELATION_TABLE.value) : BaseRes(resTable, resType, oId, resId, version, createtime, status){


}
