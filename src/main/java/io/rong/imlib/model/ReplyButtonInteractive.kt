/*
 * Models a reply-button interactive message made of a template name, a type, the header, body and
 * footer passed up to OfficialAccountInteractive, and a button action. writeToParcel writes the
 * six fields in a fixed order, and the Parcel constructor, called from CREATOR.createFromParcel,
 * rebuilds them in that same order.
 */
package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

data class ReplyButtonInteractive(
    val templateName: String?,
    val type: String?,
    override val header: InteractiveHeader?,
    override val body: InteractiveBody?,
    override val footer: InteractiveFooter?,
    val action: ReplyButtonInteractiveAction?
) : OfficialAccountInteractive(
    header = header,
    body = body,
    footer = footer
) {
    /**
     * Field order here must match writeToParcel exactly. Each nested object is read with its own
     * class's loader, and null strings or objects come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(InteractiveHeader::class.java.classLoader),
        parcel.readParcelable(InteractiveBody::class.java.classLoader),
        parcel.readParcelable(InteractiveFooter::class.java.classLoader),
        parcel.readParcelable(ReplyButtonInteractiveAction::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templateName)
        parcel.writeString(type)
        parcel.writeParcelable(header, flags)
        parcel.writeParcelable(body, flags)
        parcel.writeParcelable(footer, flags)
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReplyButtonInteractive> {
        override fun createFromParcel(parcel: Parcel): ReplyButtonInteractive {
            return ReplyButtonInteractive(parcel)
        }

        override fun newArray(size: Int): Array<ReplyButtonInteractive?> {
            return arrayOfNulls(size)
        }
    }
}
