/*
 * Names the table each resource kind is stored in, held in BaseRes.resTable.
 */
package com.qualatec.base.status.foundation.bean.const_

enum class ResTableName(val value: String) {
    OBJECT_TABLE("resourcesKv"),
    SET_TABLE("resourcesSet"),
    MAP_TABLE("resourcesMap"),
    RELATION_TABLE("relation");
}
