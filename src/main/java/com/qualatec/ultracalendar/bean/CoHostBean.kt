package com.qualatec.ultracalendar.bean

import com.qualatec.protocol.userinfo.model.KitUserInfo

/**
 * One row of the co-host picker: a meeting member and whether they are a host.
 */
data class CoHostBean(val userInfo: KitUserInfo, val isHost: Boolean)
