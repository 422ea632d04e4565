/*
 * Names a task by tid, its target status, and an optional uid.
 */
package com.qualatec.ultralib.net.model.todotask.body

data class TodoChangeTaskStatusBody(
    val tid: String,
    val targetStatus: Int,
    val uid: String = ""
)
