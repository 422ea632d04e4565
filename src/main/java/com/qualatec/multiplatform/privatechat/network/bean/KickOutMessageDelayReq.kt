/*
 * Holds the JSON body for the kick-out delay request. channelId is sent as busChannel and targetId
 * as targetUid, while the other two fields keep their names.
 */
package com.qualatec.multiplatform.privatechat.network.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KickOutMessageDelayReq constructor(
    @SerialName("busChannel")
    val channelId: String,
    @SerialName("conversationType")
    val conversationType: Long,
    @SerialName("targetUid")
    val targetId: String,
    @SerialName("kickOutMessageDelay")
    val kickOutMessageDelay: Long
)
