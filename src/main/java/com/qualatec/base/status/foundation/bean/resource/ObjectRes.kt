/*
 * Key-value resource row with a key and nullable value but no child id; operate is stored as
 * BaseRes.status, and resTable defaults to the resourcesKv table.
 */
package com.qualatec.base.status.foundation.bean.resource

import com.qualatec.base.status.foundation.bean.const_.ResTableName
import com.qualatec.base.status.foundation.bean.const_.ResourceRowOperate

class ObjectRes(resType: Long, oId: String, resId: String, val key : String = DEFAULT_KEY,
                val value :  String? = DEFAULT_VALUE,
                version: String = DEFAULT_VERSION, createtime: Long = DEFAULT_CREATETIME,
                operate: Long = ResourceRowOperate.RESOURCE_SUBSCRIBE.value,
                resTable: String = ResTableName.OBJECT_TABLE.value)
    : BaseRes(resTable, resType, oId, resId, version, createtime, operate)
