/*
 * Set-table resource row identified by child id, with no key or value; operate is stored as
 * BaseRes.status, and resTable defaults to the resourcesSet table.
 */
package com.qualatec.base.status.foundation.bean.resource

import com.qualatec.base.status.foundation.bean.const_.ResTableName
import com.qualatec.base.status.foundation.bean.const_.ResourceRowOperate

class SetRes(resType: Long, oId: String, resId: String, val childId : String = DEFAULT_CHILD_ID,
             version: String = DEFAULT_VERSION, createtime: Long = DEFAULT_CREATETIME,
             operate: Long = ResourceRowOperate.RESOURCE_SUBSCRIBE.value,
             resTable: String = ResTableName.SET_TABLE.value)
    : BaseRes(resTable, resType, oId, resId, version, createtime, operate)
