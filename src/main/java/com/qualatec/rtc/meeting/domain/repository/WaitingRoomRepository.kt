package com.qualatec.rtc.meeting.domain.repository

import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.meeting.domain.repository.bean.down.WaitingRoomUserListResp

/**
 * 等待室管理接口
 *
 * 定义等待室相关操作，包括用户管理、等待室开关等功能。
 */
interface WaitingRoomRepository {
    /**
     * 允许全部用户入会
     *
     * 允许等待室中的所有用户进入会议。
     *
     * @param lastJoinTime 最后加入时间
     * @param callback 操作结果回调
     */
    fun admitAllUsers(lastJoinTime: Long, callback: ResultCallback2<Unit>)

    /**
     * 移除等待室中的用户
     *
     * 将用户从等待室中移除。
     *
     * @param userId 要移除的用户ID
     * @param resultCallback 操作结果回调
     */
    fun removeWaitingUser(userId: String, resultCallback: ResultCallback2<Unit>)

    /**
     * 通知主持人
     *
     * 等待室中的用户通知主持人。
     *
     * @param callback 操作结果回调
     */
    fun notifyHost(callback: ResultCallback2<Unit>)

    /**
     * 清空等待室
     *
     * 移除等待室中的所有用户。
     *
     * @param lastJoinTime 最后加入时间
     * @param callback 操作结果回调
     */
    fun removeAllWaitingUsers(lastJoinTime: Long, callback: ResultCallback2<Unit>)

    /**
     * 允许用户入会
     *
     * 允许等待室中的用户进入会议。
     *
     * @param userId 要允许的用户ID
     * @param callback 操作结果回调
     */
    fun admitUser(userId: String, callback: ResultCallback2<Unit>)

    /**
     * 获取等待室用户列表
     *
     * @param syncTime 同步时间
     * @param callback 操作结果回调，返回等待室用户列表
     */
    fun getWaitingUserList(syncTime: Long, callback: ResultCallback2<WaitingRoomUserListResp>)

    /**
     * 启用或禁用等待室
     *
     * @param enable 是否启用等待室
     * @param resultCallback 操作结果回调
     */
    fun setWaitingEnabled(enable: Boolean, resultCallback: ResultCallback2<Unit>)
}
