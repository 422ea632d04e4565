/*
 * Holds one organization's settings as a serializable record and exposes its id, creation time and
 * join flag through the StoreStatus overrides.
 */
package com.qualatec.multiplatform.modules.org.bean

import app.state4.StoreStatus
import kotlinx.serialization.Serializable

@Serializable
data class OrganizationStatus(
    val orgId: String,//租户编号
    val orgName: String,//租户名称
    val shortName: String,//缩写名称
    val logo: String,//租户logo
    val isNeedApprove: Int,//加入是否需要审批，0,不需要，1, 需要
    val allowUserQuit: Int,//是否允许成员退出 0，不允许，1, 允许
    val description: String,//描述
    val ownerId: String,//拥有者id
    val status: Int,//是否有效
    val gid: String,//投教群id
    val createTime: Long,//创建时间
    val createId: String,//创建人id
    val screenshotProtect: Int?,//是否开启截屏保护 1开启
    val isJoined: Boolean?,//是否已加入该租户
    val messageProtect: Int?//是否开启消息保护
): StoreStatus {

    override fun toLogString(): String = toString()

    /**
     * Instances sharing an orgId give the same key.
     */
    override fun cacheKey(): String = orgId

    override fun createTime(): Long = createTime

    /**
     * Null when join state is unknown.
     */
    override fun isAdded(): Boolean? = isJoined

    companion object {
        /**
         * Only orgId is real; status is 1, createTime 0, and the three nullable flags null.
         */
        fun defaultInstance(orgId: String) = OrganizationStatus(orgId, "", "", "", 0, 0, "", "",
            1, "", 0L, "", null, null, null)
    }
}
