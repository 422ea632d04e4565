/*
 * Header row holding a title and a drawable icon; the icon id is returned through getAvatarResId.
 * It is parceled as the HeadersItem ordinal, then the base fields, then the icon id. CREATOR
 * routes that ordinal back to the Parcel constructor.
 */
package com.qualatec.contact.kit.selectcontact.model;

import android.os.Parcel;

import androidx.annotation.DrawableRes;

import app.contacts2.ContactListItemType;

/**
 * 列表头部数据项
 */
public class HeadersItemInfo extends BaseSelectContactInfo {

    @DrawableRes
    private int mIconResId;

    public HeadersItemInfo(Parcel in) {
        super(in);
        // The icon id follows the base fields, matching where writeToParcel places it.
        this.mIconResId = in.readInt();
    }

    public HeadersItemInfo(String title, @DrawableRes int iconResId) {
        this.mIconResId = iconResId;
        setShowName(title);
        setContactType(ContactListItemType.HeadersItem);
    }

    @Override
    public int getAvatarResId() {
        return this.mIconResId;
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.mIconResId = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // save for create item object
        dest.writeInt(ContactListItemType.HeadersItem.ordinal());
        super.writeToParcel(dest, flags);
        // Written after the base fields, because both the Parcel constructor and readFromParcel
        // read it last.
        dest.writeInt(this.mIconResId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
