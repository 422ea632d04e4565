package com.qualatec.widget.selectcontact.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import java.util.List;

/**
 * 回调数据
 *
 */
public class CallbackData implements Parcelable {

    public List<BaseSelectContactInfo> contacts;

    public boolean selectAll = false;

    /**
     * Set when the picker's create-group toggle was on at confirm: the receiver makes a new group
     * of the contacts instead of sending to them.
     */
    public boolean createGroup = false;

    public CallbackData(List<BaseSelectContactInfo> contacts) {
        this.contacts = contacts;
    }

    public List<BaseSelectContactInfo> getContacts() {
        return contacts;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public boolean isCreateGroup() {
        return createGroup;
    }

    public void setCreateGroup(boolean createGroup) {
        this.createGroup = createGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is contacts, then selectAll and createGroup as one byte each (1 or 0).
        // CallbackData(Parcel) must read in the same order.
        dest.writeTypedList(this.contacts);
        dest.writeByte(this.selectAll ? (byte) 1 : (byte) 0);
        dest.writeByte(this.createGroup ? (byte) 1 : (byte) 0);
    }

    public CallbackData(Parcel in) {
        // Each element goes through BaseSelectContactInfo.CREATOR, which uses its leading type int
        // to rebuild the right subclass.
        this.contacts = in.createTypedArrayList(BaseSelectContactInfo.CREATOR);
        this.selectAll = in.readByte() != 0;
        this.createGroup = in.readByte() != 0;
    }

    public static final Creator<CallbackData> CREATOR = new Creator<CallbackData>() {
        @Override
        public CallbackData createFromParcel(Parcel source) {
            return new CallbackData(source);
        }

        @Override
        public CallbackData[] newArray(int size) {
            return new CallbackData[size];
        }
    };
}
