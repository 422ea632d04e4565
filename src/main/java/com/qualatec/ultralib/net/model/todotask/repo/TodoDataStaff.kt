/*
 * Person entry used for a to-do item's assignees, followers and creator.
 */
package com.qualatec.ultralib.net.model.todotask.repo

import java.io.Serializable

/**
 * Only uid must be given when built in Kotlin. isCreator and doneStatus are var, so they can
 * change after construction.
 */
data class TodoDataStaff(
        val uid: String,
        val name: String = "",
        val portrait: String = "",
        val oid: String = "",
        val deptId: String = "",
        val orgName: String = "",
        val deptName: String = "",
        var isCreator: Boolean = false,
        var doneStatus: Int = 0
): Serializable
