package com.qualatec.ultralib.net.model.todotask.repo

import java.io.Serializable

data class TodoDataLabel(
        val id: String,
        val title: String,
        val color: Int,
        val type: Int
): Serializable
