/*
 * Describes one task's full record; its label, assignee and follower lists and creator may each be
 * null.
 */
package com.qualatec.ultralib.net.model.todotask.repo

data class TodoDataTaskDetail(
    val id: String,
    val title: String,
    val description: String,
    val goingStatus: Int,
    val doneStatus: Int,
    val createTime: Long,
    val deadline: Long,
    val assigneesCount: Int,
    val followersCount: Int,
    val label: TodoDataLabel?,
    val assignees: List<TodoDataStaff>?,
    val followers: List<TodoDataStaff>?,
    val creator: TodoDataStaff?
)
