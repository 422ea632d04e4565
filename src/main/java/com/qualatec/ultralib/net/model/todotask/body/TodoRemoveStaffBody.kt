/*
 * Pairs a tid with a uid; both fields are required.
 */
package com.qualatec.ultralib.net.model.todotask.body

data class TodoRemoveStaffBody(
    val tid: String,
    val uid: String
)
