/*
 * Lists the column positions 0 to 10 of a resource row; FIELD_NUM in ResourceConst counts these
 * entries to get the field count.
 */
package com.qualatec.base.status.foundation.bean.const_

enum class FieldIndex(val index: Int) {

    FIELD_TABLE_INDEX(0),
    FIELD_OID_INDEX(1),
    FIELD_TYPE_INDEX(2),
    FIELD_RESOURCE_ID_INDEX(3),
    FIELD_CHILD_RESOURCE_ID_INDEX(4),
    FIELD_OPERATE_INDEX(5),
    FIELD_VERSION_INDEX(6),
    FIELD_TIMESTAMP_INDEX(7),
    FIELD_KEY_INDEX(8),
    FIELD_VALUE_INDEX(9),
    FIELD_RESOURCE_VERSION_INDEX(10)

}
