/*
 * Single-method interface, usable as a lambda, that receives each org list result.
 */
package com.qualatec.im.module

import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole

fun interface OrgListResultCallback {
    /**
     * 获取org结果
     */
    fun onOrgListResult(resultList: List<OrgInfoWithCurrentUserJoinTimeRole>?)
}
