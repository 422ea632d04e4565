/*
 * Holds the success and failure counts, and lists only the tids that succeeded.
 */
package com.qualatec.ultralib.net.model.todotask.repo

data class TodoDataBatchTasks(
    val successTotal: Int,
    val failTotal: Int,
    val successTids: List<String>,
)
