/*
 * Immutable pair of tallies counting undone and done to-do items.
 */
package com.qualatec.ultralib.net.model.todotask.repo

data class TodoDataStatusCount(
    val undoneCount: Int,
    val doneCount: Int
)
