package app.presence

import com.qualatec.im.privacy.LastSeenResult

// 在线状态查询结果数据类
data class LastSeenState(val isSubscribeSuccess: Boolean, val lastSeenResult: LastSeenResult?)
