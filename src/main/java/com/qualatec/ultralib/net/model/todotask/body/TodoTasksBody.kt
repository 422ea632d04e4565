package com.qualatec.ultralib.net.model.todotask.body

/**
 * One organization id is sent with the whole list of task ids.
 */
data class TodoTasksBody(
    val oid: String,//Organization's ID
    val tids: List<String>,//Tids Of Todo Task
)
