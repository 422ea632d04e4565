package io.rongcloud.beemcall.calllog.mainlist.view

/**
 * 通话日志构造对象
 * 通话记录使用对象
 * @param callType 会话类型：1-1/群，参考 [ConversationType]
 * @param isOutCall 是否为主动呼出
 * @param otherUserId 聚合为1个通话记录的他方id或会话id
 * @param callInfo 用于通话所需的通话信息，需自定义字段
 */
data class CallLogInfo(
    // 用来聚合，单聊时为用户 id，群聊时为会议 id
    val otherUserId: String,
    val duration: Long,
    val callTime: String,
    val callType: Int,
    val callStatus: Int,
    val mediaType: Int,
    val isOutCall: Boolean,
    // 用于排序
    val startTime: Long,
    val callInfo: CallInfo, // 发起该通话的 callId 及用户信息
    val logCount: Int = 1, // 聚合数量
    val firstPartName: String,
    val secondPartName: String,
    // 聚合第 1 条通话记录的类型
    val secretType: Int,
)
