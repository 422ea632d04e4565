package calllog

import io.rongcloud.beemcall.api.e_2

/**
 * 是否是当前用户发起的通话
 */
fun CallLogEntity.isCurrentUserCall() = callingUserId == e_2.c().c()
