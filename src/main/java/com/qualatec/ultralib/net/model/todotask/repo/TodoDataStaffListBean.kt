/*
 * One page of staff results: pager metadata plus that page's people.
 */
package com.qualatec.ultralib.net.model.todotask.repo

data class TodoDataStaffListBean(
        val page: TodoDataPager,
        val list: List<TodoDataStaff>
)
