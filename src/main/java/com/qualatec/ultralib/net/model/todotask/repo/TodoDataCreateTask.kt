/*
 * Pairs a tid with a ts string, and both are required.
 */
package com.qualatec.ultralib.net.model.todotask.repo

data class TodoDataCreateTask(
    val tid: String,
    val ts: String,
)
