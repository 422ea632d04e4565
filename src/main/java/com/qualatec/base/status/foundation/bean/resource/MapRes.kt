/*
 * Map-table resource row keyed by child id and key with a nullable value; the operate argument is
 * stored as BaseRes.status, and resTable defaults to the resourcesMap table.
 */
package com.qualatec.base.status.foundation.bean.resource

import com.qualatec.base.status.foundation.bean.const_.ResTableName
import com.qualatec.base.status.foundation.bean.const_.ResourceRowOperate

class MapRes(resType: Long, oId: String, resId: String,  val childId : String = DEFAULT_CHILD_ID,
             val key : String = DEFAULT_KEY, val value :  String? = DEFAULT_VALUE,
             version: String = DEFAULT_VERSION, createtime: Long = DEFAULT_CREATETIME,
             operate : Long = ResourceRowOperate.RESOURCE_SUBSCRIBE.value,
             resTable: String = ResTableName.MAP_TABLE.value)
    : BaseRes(resTable, resType, oId, resId, version, createtime, operate)
