/*
 * Groups the uid, oid and deptId strings into one immutable value.
 */
package com.qualatec.ultralib.net.model.todotask.body

data class TodoStaffBody(
    val uid: String,
    val oid: String,
    val deptId: String,
)
