/*
 * Carries the settings for starting a meeting, made directly or through Builder, and passed
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must stay
 * in step: each field is written and read in the same order, and the conversation type is preceded
 * by a presence flag.
 */
package com.qualatec.protocol.rtc.model

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.model.Conversation

data class StartMeetingParam(
        val conversationType: Conversation.ConversationType?,
        val targetId: String?,
        val channelId: String?,
        val isQuickStart: Boolean,
        val entryType: String,
        val fromPage: String,
        var joinLimit: Long = -1L,
        var selectOrgCode:String? = null) : Parcelable {


    /**
     * A null entryType or fromPage from the builder becomes an empty string, so the non-null
     * properties and the later parcel reads never see null.
     */
    constructor(builder: Builder) : this(builder.conversationType, builder.targetId
            , builder.channelId, builder.isQuickStart, builder.entryType ?: "", builder.fromPage
            ?: "", builder.joinLimit,builder.selectOrgCode)


    class Builder {
        internal var conversationType: Conversation.ConversationType? = null
        internal var targetId: String? = null
        internal var channelId: String? = null
        internal var isQuickStart: Boolean = false
        internal var entryType: String? = null
        internal var fromPage: String? = null
        // Starts at 0, so an instance made by the Builder gets 0 unless joinLimit is called, while
        // the primary constructor defaults to -1.
        internal var joinLimit: Long = 0L
        internal var selectOrgCode:String? = null

        fun conversationType(conversationType: Conversation.ConversationType?) = apply {
            this.conversationType = conversationType
        }

        fun targetId(targetId: String?) = apply {
            this.targetId = targetId
        }

        fun channelId(channelId: String?) = apply {
            this.channelId = channelId
        }

        fun isQuickStart(isQuickStart: Boolean) = apply {
            this.isQuickStart = isQuickStart
        }

        fun entryType(entryType: String?) = apply {
            this.entryType = entryType
        }

        fun fromPage(fromPage: String?) = apply {
            this.fromPage = fromPage
        }

        fun joinLimit(joinLimit: Long) = apply {
            this.joinLimit = joinLimit
        }

        fun selectOrgCode(selectOrgCode:String?) = apply {
            this.selectOrgCode = selectOrgCode
        }
        fun build() = StartMeetingParam(this)

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes 0 when there is no type, or 1 followed by the enum name, which createFromParcel
        // turns back into the type with valueOf.
        if (conversationType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(conversationType.name)
        }
        out.writeString(targetId)
        out.writeString(channelId)
        // The flag is stored as an int: 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        out.writeInt(if (isQuickStart) 1 else 0)
        out.writeString(entryType)
        out.writeString(fromPage)
        out.writeLong(joinLimit)
        out.writeString(selectOrgCode)

    }

    class Creator : Parcelable.Creator<StartMeetingParam> {
        override fun createFromParcel(parcel: Parcel) = StartMeetingParam(
                if (parcel.readInt() == 0) null else {
                    Conversation.ConversationType.valueOf(parcel.readString()!!)
                }, parcel.readString(), parcel.readString(), parcel.readInt() != 0
                , parcel.readString()!!, parcel.readString()!!,
                parcel.readLong(),parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<StartMeetingParam>(size)

    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartMeetingParam> = Creator()
    }

}
