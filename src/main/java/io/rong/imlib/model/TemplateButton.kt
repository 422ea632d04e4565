/*
 * Describes one template button (type, id, title, link and payload) and parcels its five strings
 * in declaration order, which the Parcel constructor must mirror exactly.
 */
package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 模板动作
 * @param type 动作类型
 * @param id 动作 id
 * @param title 动作显示名称
 * @param url 链接地址
 * @param payload 点击事件接收者能收到
 */
data class TemplateButton(
    val type: String,
    val id: String,
    val title: String,
    val url: String,
    val payload: String
) : Parcelable {

    /**
     * Should the parcel hold a null string, toString() turns it into the text "null", so every
     * non-null parameter still receives a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(payload)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateButton> {
        override fun createFromParcel(parcel: Parcel): TemplateButton {
            return TemplateButton(parcel)
        }

        override fun newArray(size: Int): Array<TemplateButton?> {
            return arrayOfNulls(size)
        }
    }
}
