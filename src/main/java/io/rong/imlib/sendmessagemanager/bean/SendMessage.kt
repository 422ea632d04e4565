/*
 * Bundles a message with its push text, push data, send options and recipient ids, plus the
 * mutable bookkeeping a send queue keeps for it: callbacks, resend and upload counters, and upload
 * and send status. It is Parcelable. The secondary constructor reads fields in exactly the order
 * writeToParcel writes them. The callbacks, uploadStatus and sentMessageStatus are not written to
 * the parcel, so a rebuilt instance has null callbacks, a Refresh upload status and an Idle send
 * status. cId groups messages by conversation type, channel and target.
 */
package io.rong.imlib.sendmessagemanager.bean

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.NativeClient
import io.rong.imlib.model.Message
import io.rong.imlib.model.SendMessageOption
import common.outcome.Idle
import common.outcome.Outcome
import common.outcome.Refresh
import common.outcome.Signal
import upload2.TokenResult

/**
 * @param message                  message
 * @param pushContent              自定义 push 信息
 * @param pushData                 push data
 * @param option                   send msg option
 * @param userIds                  发送到的用户列表
 */
class SendMessage(
    val message: Message,
    val pushContent: String?,
    val pushData: String?,
    val option: SendMessageOption?,
    val userIds: Array<String?>?
): Parcelable {


    var iSendMessageCallback: NativeClient.ISendMessageCallback<Message>? = null
    var iSendMediaMessageCallback: NativeClient.ISendMediaMessageCallback<Message>? = null

    var uploadMediaCallback: NativeClient.IResultProgressCallback<TokenResult>? = null

    /**
     * Starts as a one-byte array rather than null because the parcel constructor reads it back
     * with a non-null assertion.
     */
    var data = ByteArray(1)
    var type = 0

    var isMentioned = false
    var isVoIPPush = false
    var isFilterBlackList = false


    /**
     * 是否重发
     */
    var isResend: Boolean = false

    /**
     * 是否需要上传
     */
    var needUpload: Boolean = false

    /**
     * 重发次数，用于判断在本地队列中是否需要留存
     */
    var resentCount: Int = 0

    /**
     * 上传次数
     */
    var uploadCount: Int = 0

    /**
     * Computed once from the message at construction, in the form
     * conversationType_channelId_targetId, so two messages to the same target on the same channel
     * share a key.
     */
    val cId = "${message.conversationType}_${message.channelId}_${message.targetId}"

    /**
     * 该消息的上传状态
     */
    var uploadStatus: Outcome = Refresh

    /**
     * 该消息的发送状态
     */
    var sentMessageStatus: Signal = Idle



    override fun toString(): String {
        return "SendMessage(msgId=${message.messageId}, needUpload=$needUpload, resentCount=$resentCount," +
                " " +
                " uploadTime=$uploadCount, uploadStatus=$uploadStatus," +
                "sentMessageStatus=$sentMessageStatus)"
    }

    /**
     * A parcel with no message makes the non-null assertion throw, because message is the only
     * required parcelable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Message::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(SendMessageOption::class.java.classLoader),
        parcel.createStringArray()
    ) {
        data = parcel.createByteArray()!!
        type = parcel.readInt()
        // Each flag was written as one byte, 1 or 0, so any nonzero byte reads back as true.
        isMentioned = parcel.readByte() != 0.toByte()
        isVoIPPush = parcel.readByte() != 0.toByte()
        isFilterBlackList = parcel.readByte() != 0.toByte()
        isResend = parcel.readByte() != 0.toByte()
        needUpload = parcel.readByte() != 0.toByte()
        resentCount = parcel.readInt()
        uploadCount = parcel.readInt()
    }

    /**
     * Keep this order in step with the parcel constructor. Appending or reordering a field here
     * without changing both sides shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(message, flags)
        parcel.writeString(pushContent)
        parcel.writeString(pushData)
        parcel.writeParcelable(option, flags)
        parcel.writeStringArray(userIds)
        parcel.writeByteArray(data)
        parcel.writeInt(type)
        parcel.writeByte(if (isMentioned) 1 else 0)
        parcel.writeByte(if (isVoIPPush) 1 else 0)
        parcel.writeByte(if (isFilterBlackList) 1 else 0)
        parcel.writeByte(if (isResend) 1 else 0)
        parcel.writeByte(if (needUpload) 1 else 0)
        parcel.writeInt(resentCount)
        parcel.writeInt(uploadCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable looks up the creator through a static field with this exact name, so the
     * companion must keep it.
     */
    companion object CREATOR : Parcelable.Creator<SendMessage> {
        override fun createFromParcel(parcel: Parcel): SendMessage {
            return SendMessage(parcel)
        }

        override fun newArray(size: Int): Array<SendMessage?> {
            return arrayOfNulls(size)
        }
    }
}
