package io.rongcloud.beemcall.main.model

import io.rongcloud.beemcall.main.model.beans.CallUserInfo

/**
 * One page of the group video grid: its position among the pages and the users shown on it.
 */
data class VideoPageInfo(
    val page: Int,
    val users: List<CallUserInfo>
)
