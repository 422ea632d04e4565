/*
 * Models an interactive message built from optional header, body and footer parts, offers header
 * type checks, and builds a plain-text preview by joining the parts' text. Parceling writes each
 * part together with its concrete class, so the matching subtype is restored on read, and a
 * missing part travels as null.
 */
package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 类描述:交互消息<br/>
 */
open class OfficialAccountInteractive(
        open val header: InteractiveHeader?,
        open val body: InteractiveBody?,
        open val footer: InteractiveFooter?
) : Parcelable {

    /**
     * A null header counts as the text type, so a message without a header is treated like one
     * with a text header.
     */
    fun isHeaderTextType(): Boolean = header == null || header is InteractiveHeaderText
    fun isHeaderImageType(): Boolean = header is InteractiveHeaderImage
    fun isHeaderVideoType(): Boolean = header is InteractiveHeaderVideo
    fun isHeaderDocumentType(): Boolean = header is InteractiveHeaderDocument

    fun getSpliceContent(join: String = " "):String {
        val stringBuilder = StringBuilder()
        // The explicit casts are needed because header is an open property, which Kotlin cannot
        // smart-cast; only a non-empty text header or a document header with a name contributes,
        // and the join is added after it whatever follows.
        if (header is InteractiveHeaderText && (header as InteractiveHeaderText).text.isNotEmpty()) {
            stringBuilder.append((header as InteractiveHeaderText).text)
            if (join.isNotEmpty()) {
                stringBuilder.append(join)
            }
        } else if (header is InteractiveHeaderDocument && !(header as InteractiveHeaderDocument).document?.name.isNullOrEmpty()) {
            stringBuilder.append((header as InteractiveHeaderDocument).document?.name)
            if (join.isNotEmpty()) {
                stringBuilder.append(join)
            }
        }

        body?.text?.let {
            if(it.isNotEmpty()) {
                stringBuilder.append(it)
                // The join after the body is added only when footer text exists, e.g. body "Pick
                // one" with footer "Thanks" gives "Pick one Thanks", while a null footer gives
                // just "Pick one".
                if (join.isNotEmpty() && !footer?.text.isNullOrEmpty()) {
                    stringBuilder.append(join)
                }
            }
        }

        footer?.text?.let { stringBuilder.append(it) }

        return stringBuilder.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(header, flags)
        parcel.writeParcelable(body, flags)
        parcel.writeParcelable(footer, flags)
    }

    /**
     * Reads the parts in write order; the class loaders let readParcelable load the concrete
     * subtype recorded by writeParcelable.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<InteractiveHeader>(InteractiveHeader::class.java.classLoader),
            parcel.readParcelable<InteractiveBody>(InteractiveBody::class.java.classLoader),
            parcel.readParcelable<InteractiveFooter>(InteractiveFooter::class.java.classLoader)
    )

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfficialAccountInteractive> {
        override fun createFromParcel(parcel: Parcel): OfficialAccountInteractive {
            return OfficialAccountInteractive(parcel)
        }

        override fun newArray(size: Int): Array<OfficialAccountInteractive?> {
            return arrayOfNulls(size)
        }
    }

}
