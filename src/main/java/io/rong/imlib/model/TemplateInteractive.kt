/*
 * Holds a template message: an optional template name, header, body and footer, plus a list of
 * TemplateButton entries, and round-trips them through a Parcel. writeToParcel writes the name,
 * then the three nested parcelables, then the button list. The Parcel constructor reads the same
 * sequence, and CREATOR builds instances through it.
 */
package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 模板消息
 * @param templateName 模板名称
 * @param buttons Interactive 里的菜单选项
 */
data class TemplateInteractive(
    val templateName:String?,
    override val header: InteractiveHeader?,
    override val body: InteractiveBody?,
    override val footer: InteractiveFooter?,
    val buttons:ArrayList<TemplateButton>
) : OfficialAccountInteractive(header, body, footer) {

    /**
     * The cast to a non-null list throws if createTypedArrayList returns null, which it does for a
     * written null-list marker; this class does not write one, because buttons is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(InteractiveHeader::class.java.classLoader),
        parcel.readParcelable(InteractiveBody::class.java.classLoader),
        parcel.readParcelable(InteractiveFooter::class.java.classLoader),
        parcel.createTypedArrayList(TemplateButton.CREATOR) as ArrayList<TemplateButton>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templateName)
        parcel.writeParcelable(header, flags)
        parcel.writeParcelable(body, flags)
        parcel.writeParcelable(footer, flags)
        // The buttons go last so that they line up with the constructor's final read.
        parcel.writeTypedList(buttons)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateInteractive> {
        override fun createFromParcel(parcel: Parcel): TemplateInteractive {
            return TemplateInteractive(parcel)
        }

        override fun newArray(size: Int): Array<TemplateInteractive?> {
            return arrayOfNulls(size)
        }
    }
}
