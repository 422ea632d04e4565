/*
 * Serializable request body holding a list of broadcast list ID strings.
 */
package com.qualatec.multiplatform.broadcast.network.bean

import kotlinx.serialization.Serializable

@Serializable
data class MultiBroadcastUserListReq(val broadcastListIds: List<String>)
