package com.qualatec.ultralib.net.model.todotask.body

import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff

data class TodoTransferAssigneeBody(
    val tid: String,
    val source: TodoDataStaff,
    val target: TodoDataStaff,
)
