/*
 * Shared defaults for resource rows.
 */
package com.qualatec.base.status.foundation.bean.const_

const val DEFAULT_RESOURCE_VERSION: String = ""

/**
 * Derived from FieldIndex, so adding an index entry changes it.
 */
val FIELD_NUM: Int = FieldIndex.values().size

const val DEFAULT_DATABASE_PREFIX_: String = "status_platform_"

const val DEFAULT_NULL_IM_TOKEN: String = ""

const val DEFAULT_NULL_USER_ID: String = ""
