/*
 * Describes one to-do task as a list entry, with its label, assignees, followers, creator and
 * counts, where the label and people may be null.
 */
package com.qualatec.ultralib.net.model.todotask.repo

/**
 * Only viewType and taskCheckedStatus are mutable, so they can change after the object is built.
 */
data class TodoDataTask(
    val id: String,
    val title: String,
    val description: String,
    val goingStatus: Int,
    val todoDoneStatus: Int,
    val createTime: Long,
    val deadline: Long,
    val assigneesCount: Int,
    val followersCount: Int,
    val label: TodoDataLabel?,
    val assignees: List<TodoDataStaff>?,
    val followers: List<TodoDataStaff>?,
    val attachesCount: Int,
    val creator: TodoDataStaff?,
    var viewType: Int,
    var taskCheckedStatus: Int
)
