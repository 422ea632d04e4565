/*
 * Holds three task tallies: to-do, created and followed counts.
 */
package com.qualatec.ultralib.net.model.todotask.repo

data class TodoDataTaskCount(
    val todoCount: Int,
    val createdCount: Int,
    val followedCount: Int
)
