/*
 * Header entry at the top of the contact list with a caption and an icon resource, which
 * getIconRes returns.
 */
package com.qualatec.widget.selectcontact.model;

import android.os.Parcel;

import androidx.annotation.DrawableRes;

import app.contacts2.ContactListItemType;

/**
 * 通讯录头部列表信息
 *
 */
public class HeadersItemInfo extends BaseSelectContactInfo {

    @DrawableRes
    public int iconResId;

    public HeadersItemInfo(String display, @DrawableRes int iconResId) {
        this.iconResId = iconResId;
        setDisplayName(display);
        setContactType(ContactListItemType.HeadersItem);
    }

    @Override
    public int getIconRes() {
        return iconResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the HeadersItem ordinal for CREATOR, then the base fields, then the icon id that
        // the Parcel constructor reads last.
        dest.writeInt(ContactListItemType.HeadersItem.ordinal());
        super.writeToParcel(dest, flags);
        dest.writeInt(this.iconResId);
    }

    public HeadersItemInfo(Parcel in) {
        super(in);
        this.iconResId = in.readInt();
    }

}
