/*
 * Holds three string values, tid, uid and ts, all required, none nullable.
 */
package com.qualatec.ultralib.net.model.todotask.repo

data class TodoDataRemoveStaff(
        val tid: String,
        val uid: String,
        val ts: String
)
