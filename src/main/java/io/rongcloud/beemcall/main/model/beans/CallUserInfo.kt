/*
 * Holds one participant of a multi-person call, with base, device and stream state each in its own
 * MutableStateFlow so each part can be observed and replaced separately. findUserEntry looks this
 * user up among the local user's remote users.
 */
package io.rongcloud.beemcall.main.model.beans

import call.model.CallService
import call.model.CallSnapshot
import kotlinx.coroutines.flow.MutableStateFlow

/** 多人通话用户信息 */
data class CallUserInfo(

    /** 用户 id */
    val userId: String = "",

    /** 基础信息 */
    val baseInfoFlow: MutableStateFlow<UserBaseInfo> = MutableStateFlow(UserBaseInfo()),

    /** 设备信息 */
    val deviceInfoFlow: MutableStateFlow<DeviceInfo> = MutableStateFlow(DeviceInfo()),

    /** 流信息 */
    val streamInfoFlow: MutableStateFlow<StreamInfo> = MutableStateFlow(StreamInfo())

) {
    /**
     * Delegates to the four-argument constructor with an empty name and avatar and a null
     * secreteUserId.
     */
    constructor(userId: String) : this(userId, "", "")

    /** 创建基础信息空实例 */
    constructor(
        userId: String,
        userName: String,
        profileUrl: String,
        secreteUserId: String? = null

    ) : this(
        userId,
        MutableStateFlow(UserBaseInfo(userName, profileUrl, 0, secreteUserId)),
        MutableStateFlow(DeviceInfo())
    )

    /**
     * Returns the flow's current value at the moment of the read; updates go through baseInfoFlow.
     */
    val baseInfo: UserBaseInfo get() = baseInfoFlow.value
    val deviceInfo: DeviceInfo get() = deviceInfoFlow.value

    /** 查找用户实体 */
    fun findUserEntry(): CallSnapshot? =
        CallService.getInstance().localUser?.remoteUsers?.find {
            // Compares each snapshot's callId with this userId; gives null when there is no local
            // user or no match.
            it.callId == this.userId
        }
}
