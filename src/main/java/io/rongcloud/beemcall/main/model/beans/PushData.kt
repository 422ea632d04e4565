/*
 * Holds the fields of a call push payload, which Gson fills by matching each JSON key named in
 * @SerializedName to a private property. Callers read the values only through the getter methods.
 */
package io.rongcloud.beemcall.main.model.beans

import com.google.gson.annotations.SerializedName

data class PushData(

    @SerializedName("sessionStatus")
    private var sessionStatus: Int = 0,

    @SerializedName("mediaType")
    private var mediaType: Int = 0,

    @SerializedName("inviteUserId")
    private var inviteUserId: String = "",

    @SerializedName("callType")
    private var callType: Int = 0,

    @SerializedName("callId")
    private var callId: String = ""
) {
    /**
     * The properties are private, so these getters are the only way to read them.
     */
    fun getCallId(): String = callId
    fun getCallType(): Int = callType
    fun getInviteUserId(): String = inviteUserId
    fun getMediaType(): Int = mediaType
    fun getSessionStatus(): Int = sessionStatus
}
