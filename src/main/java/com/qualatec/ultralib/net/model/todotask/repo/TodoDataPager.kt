/*
 * Paging metadata for a list response: total size, starting offset, item count.
 */
package com.qualatec.ultralib.net.model.todotask.repo

data class TodoDataPager(
        val total: Long,
        val offset: Long,
        val count: Int
)
