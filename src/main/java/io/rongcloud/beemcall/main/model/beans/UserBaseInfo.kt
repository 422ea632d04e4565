package io.rongcloud.beemcall.main.model.beans

/**
 * 用户基本信息
 */
data class UserBaseInfo(
    val userName: String = "",
    val profileUrl: String = "",
    val callState: Int = 0,
    val secreteUserId: String? = null,
    val orgId: String = "",
    val preCallState: Int = 0  //呼叫之前的状态
) {
}
