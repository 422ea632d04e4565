package io.rongcloud.beemcall.calllog.mainlist.view

import io.rongcloud.beemcall.main.model.beans.UserInfo2

/**
 * 记录需要保存的字段
 */
data class CallInfo(val callIds: List<String>, val users: List<UserInfo2>)
