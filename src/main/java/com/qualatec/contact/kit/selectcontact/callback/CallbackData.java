/*
 * Parcelable wrapper that carries the selected contacts list and a checked flag between
 * components. The list is written first as a typed list and the flag second as one byte, and the
 * Parcel constructor reads them back in the same order. Each list element is rebuilt through
 * BaseSelectContactInfo.CREATOR, so elements come back as their own subclasses.
 */
package com.qualatec.contact.kit.selectcontact.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualatec.contact.kit.selectcontact.model.BaseSelectContactInfo;

import java.util.List;

/**
 * 选择联系人回调
 * */
public class CallbackData implements Parcelable {

    // 列表选择的列表数据
    public List<BaseSelectContactInfo> contacts;
    // 校验是否通过
    public boolean checked = false;

    public CallbackData(List<BaseSelectContactInfo> contacts) {
        this.contacts = contacts;
    }

    public CallbackData(Parcel in) {
        // createTypedArrayList runs BaseSelectContactInfo.CREATOR per element, which reads each
        // element's leading type int to choose the subclass.
        this.contacts = in.createTypedArrayList(BaseSelectContactInfo.CREATOR);
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.checked = in.readByte() != 0;
    }

    public static final Creator<CallbackData> CREATOR = new Creator<CallbackData>() {
        @Override
        public CallbackData createFromParcel(Parcel in) {
            return new CallbackData(in);
        }

        @Override
        public CallbackData[] newArray(int size) {
            return new CallbackData[size];
        }
    };

    public List<BaseSelectContactInfo> getContacts() {
        return contacts;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (list, then flag byte) must match the Parcel constructor's read order
        // exactly.
        dest.writeTypedList(this.contacts);
        dest.writeByte((byte) (this.checked ? 1 : 0));
    }
}
