/*
 * Holds the options for picking message recipients: whether several contacts may be chosen,
 * whether all contacts are shown, users to add to the result, and a title and message. A Builder
 * collects the values, which are false or null by default, and build() passes it to the
 * constructor, which copies each field through the Builder's static getters. The object is sent
 * through a Parcel, so writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.qualatec.widget.selectcontact.params.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import java.util.List;

/**
 * 用于选择消息接收人
 */
public class MessageParams implements Parcelable {

    public boolean multiSelect;// 是否多选
    public boolean showAllContacts;// 是否多选所有联系人
    public List<BaseSelectContactInfo> includeUsers;//需要include到结果中的人
    public String title;
    public String message;


    /**
     * Keeps the Builder's list reference itself, so the list is shared with the Builder and with
     * any other object built from it.
     */
    public MessageParams(Builder builder) {
        this.showAllContacts = Builder.isShowAllContacts(builder);
        this.multiSelect = Builder.isMultiSelect(builder);
        this.includeUsers = Builder.getIncludeUsers(builder);
        this.title = Builder.getTitle(builder);
        this.message = Builder.getMessage(builder);
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public List<BaseSelectContactInfo> getIncludeUsers() {
        return includeUsers;
    }

    public boolean isShowAllContacts() {
        return showAllContacts;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go into the Parcel as one byte each, 1 for true and 0 for false; the reader
        // treats any nonzero byte as true.
        dest.writeByte(this.multiSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showAllContacts ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.includeUsers);
        dest.writeString(this.title);
        dest.writeString(this.message);
    }

    /**
     * Reads in write order: multiSelect, showAllContacts, includeUsers, title, message. Swapping
     * the two byte reads would silently exchange the two flags, since both have the same type.
     */
    public MessageParams(Parcel in) {
        this.multiSelect = in.readByte() != 0;
        this.showAllContacts = in.readByte() != 0;
        // A null list written by writeTypedList comes back as null, not as an empty list.
        this.includeUsers = in.createTypedArrayList(BaseSelectContactInfo.CREATOR);
        this.title = in.readString();
        this.message = in.readString();
    }

    public static final Creator<MessageParams> CREATOR = new Creator<MessageParams>() {
        @Override
        public MessageParams createFromParcel(Parcel source) {
            return new MessageParams(source);
        }

        @Override
        public MessageParams[] newArray(int size) {
            return new MessageParams[size];
        }
    };

    /**
     * No field is required or checked; a Builder built without calling any setter yields false
     * flags and a null list, title and message.
     */
    public static final class Builder {

        public boolean multiSelect;// 是否多选
        public boolean showAllContacts;// 是否多选所有联系人
        public String title;
        public String message;
        public List<BaseSelectContactInfo> includeUsers;//需要include到结果中的人


        public Builder() {
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static String getMessage(Builder builder) {
            return builder.message;
        }

        public static List getIncludeUsers(Builder builder) {
            return builder.includeUsers;
        }

        public static boolean isShowAllContacts(Builder builder) {
            return builder.showAllContacts;
        }

        public static boolean isMultiSelect(Builder builder) {
            return builder.multiSelect;
        }

        /**
         * Can be called more than once; each result shares the Builder's current list reference.
         */
        public MessageParams build() {
            return new MessageParams(this);
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder message(String val) {
            message = val;
            return this;
        }

        public Builder includeUsers(List<BaseSelectContactInfo> val) {
            includeUsers = val;
            return this;
        }

        public Builder showAllContacts(boolean val) {
            showAllContacts = val;
            return this;
        }

        public Builder multiSelect(boolean val) {
            multiSelect = val;
            return this;
        }
    }


}
