/*
 * Describes a new task; only oid, title, scheduleRule and assignees lack defaults.
 */
package com.qualatec.ultralib.net.model.todotask.body

/**
 * assignees is nullable yet must be passed explicitly, unlike followers and attaches.
 */
data class TodoCreateTaskBody(
    val id: String = "",
    val oid: String,
    val deptId: String = "",
    val pid: String = "",
    val icon: String = "",
    val title: String,
    val description: String = "",
    val labelId: String = "",
    val scheduleRule: TodoTaskScheduleRuleBody,
    val assignees: List<TodoStaffBody>?,
    val followers: List<TodoStaffBody> = ArrayList(),
    val attaches: List<TodoAttacheBody> = ArrayList(),
)
