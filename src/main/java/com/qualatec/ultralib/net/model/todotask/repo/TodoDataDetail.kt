/*
 * Holds the full record of one to-do item with its nested label, people and attachments. It is
 * Serializable, which also requires each nested type to be Serializable for the whole object graph
 * to serialize.
 */
package com.qualatec.ultralib.net.model.todotask.repo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * myDoneStatus is read from the JSON key assigneesDoneStatus. followers is the only list declared
 * nullable, so it must be null-checked.
 */
data class TodoDataDetail(
        val id: String,
        val title: String,
        val todoDoneStatus: Int,
        @SerializedName("assigneesDoneStatus")
        val myDoneStatus: Int,
        val goingStatus: Int,
        val createTime: Long,
        val deadline: Long,
        val assigneesCount: Int,
        val followersCount: Int,
        val label: TodoDataLabel,
        val description: String,
        val assignees: List<TodoDataStaff>,
        val followers: List<TodoDataStaff>?,
        val creator: TodoDataStaff,
        val attaches: List<TodoDataAttachment>
): Serializable
