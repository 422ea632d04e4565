package calllog

import io.rongcloud.beemcall.api.CurrentUserLoader

/**
 * 是否是当前用户发起的通话
 */
fun CallLogEntity.isCurrentUserCall() = callingUserId == CurrentUserLoader.getUserSync().userId
