package com.qualatec.ultralib.net.model.todotask.repo

import com.google.gson.annotations.SerializedName

data class TodoDataTaskBean(
    val page: TodoDataPager,
    @SerializedName(value = "todoInfo")
    val taskList: List<TodoDataTask>
)
