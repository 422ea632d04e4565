/*
 * Holds a reply-list interactive message (template name, type, optional header, body and footer,
 * and a ReplyListInteractiveAction) and moves it through Android Parcels. writeToParcel writes the
 * six fields in a fixed order, and the Parcel constructor reads them back in that same order, so
 * the two must change together. CREATOR passes the Parcel to that constructor.
 */
package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A reply list interactive message
 */
data class ReplyListInteractive(
    val templateName: String,
    val type: String,
    override val header: InteractiveHeader?,
    override val body: InteractiveBody?,
    override val footer: InteractiveFooter?,
    val action: ReplyListInteractiveAction?
) : OfficialAccountInteractive(header, body, footer) {

    /**
     * Each readString is followed by toString(), so a null string in the parcel comes back as the
     * text "null" instead of failing the non-null parameter; the nested objects may come back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readParcelable(InteractiveHeader::class.java.classLoader),
        parcel.readParcelable(InteractiveBody::class.java.classLoader),
        parcel.readParcelable(InteractiveFooter::class.java.classLoader),
        parcel.readParcelable(ReplyButtonInteractiveAction::class.java.classLoader)
    )

    override fun toString(): String {
        return "Interactive(templateName='$templateName', type='$type', header=$header, body=$body, footer=$footer, action=$action)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templateName)
        parcel.writeString(type)
        // writeParcelable also records a null value, so the nullable header, body, footer and
        // action keep the constructor's reads aligned.
        parcel.writeParcelable(header, flags)
        parcel.writeParcelable(body, flags)
        parcel.writeParcelable(footer, flags)
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReplyListInteractive> {
        override fun createFromParcel(parcel: Parcel): ReplyListInteractive {
            return ReplyListInteractive(parcel)
        }

        override fun newArray(size: Int): Array<ReplyListInteractive?> {
            return arrayOfNulls(size)
        }
    }


}
