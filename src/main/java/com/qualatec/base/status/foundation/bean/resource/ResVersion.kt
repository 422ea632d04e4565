/*
 * Pairs a table name with a version and creation time.
 */
package com.qualatec.base.status.foundation.bean.resource

data class ResVersion(val resTable: String, val version: String, val createtime: Long)
