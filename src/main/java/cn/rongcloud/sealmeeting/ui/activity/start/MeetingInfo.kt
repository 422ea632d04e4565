package cn.rongcloud.sealmeeting.ui.activity.start

import app.rule.ProfileProvider

/**
 * 用于承载从首页发布会议或快速发布会议传过来的信息；<br></br>
 * 站位方案：填自己的信息
 */
data class MeetingInfo(
    val recordId: Long = 0L,
    
    /**
     * 会议名
     */
    val meetingTitle: String?,
    
    /**
     * 用户名
     */
    val userName: String,
    
    /**
     * 是否是快速开始（区分是发起会议界面还是快速开始界面），<br></br>
     * 目前在快速开始中取 [MeetingInfo.meetingTitle] 为邀请码的值
     */
    val isQuickStart: Boolean,
    
    /**
     * 邀请码，目前在快速开始中取 [MeetingInfo.meetingTitle] 为邀请码的值
     */
    val inviteNum: String?
  
) : ProfileProvider {
    
    /**
     * Null meetingTitle and inviteNum become empty strings, so no value in the returned map is
     * null.
     */
    override val profile: Map<String, Any>
        get() = mapOf(
            "recordId" to recordId,
            "meetingTitle" to (meetingTitle ?: ""),
            "userName" to userName,
            "isQuickStart" to isQuickStart,
            "inviteNum" to (inviteNum ?: "")
        )
}
