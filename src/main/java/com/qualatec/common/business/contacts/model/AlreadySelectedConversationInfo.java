/*
 * Wraps a chosen IM Conversation as an ISelectContact so it can sit in the same selection list as
 * people. The user, name, avatar, org and department getters all return empty strings. Only the
 * Conversation and the DataType ordinal are parceled, in that order, by writeToParcel, the Parcel
 * constructor and readFromParcel.
 */
package com.qualatec.common.business.contacts.model;

import android.os.Parcel;

import io.rong.imlib.model.Conversation;

public class AlreadySelectedConversationInfo implements ISelectContact {

    public Conversation mConversation;

    public DataType dataType;

    /**
     * A directly built entry is always tagged DATA_TYPE_CONVERSATION; only a parcel carrying -1
     * can yield a null type.
     */
    public AlreadySelectedConversationInfo(Conversation conversation) {
        mConversation = conversation;
        dataType = DataType.DATA_TYPE_CONVERSATION;
    }

    /**
     * Reads the Conversation first and then the ordinal, matching writeToParcel.
     */
    public AlreadySelectedConversationInfo(Parcel in) {
        mConversation = in.readParcelable(Conversation.class.getClassLoader());
        int tmpDataType = in.readInt();
        this.dataType = tmpDataType == -1 ? null : DataType.values()[tmpDataType];
    }

    public void readFromParcel(Parcel in) {
        mConversation = in.readParcelable(Conversation.class.getClassLoader());
        int tmpDataType = in.readInt();
        this.dataType = tmpDataType == -1 ? null : DataType.values()[tmpDataType];
    }

    public Conversation getConversation() {
        return mConversation;
    }

    public static final Creator<AlreadySelectedConversationInfo> CREATOR = new Creator<AlreadySelectedConversationInfo>() {
        @Override
        public AlreadySelectedConversationInfo createFromParcel(Parcel in) {
            return new AlreadySelectedConversationInfo(in);
        }

        @Override
        public AlreadySelectedConversationInfo[] newArray(int size) {
            return new AlreadySelectedConversationInfo[size];
        }
    };

    /**
     * Every conversation entry reports the same "" user id, so code that keys on user id cannot
     * tell these entries apart.
     */
    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public String getUserName() {
        return "";
    }

    @Override
    public String getUserAvatar() {
        return "";
    }

    @Override
    public String getOrgCode() {
        return "";
    }

    @Override
    public String getDepartmentId() {
        return "";
    }

    @Override
    public DataType getDataType() {
        return dataType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mConversation, flags);
        dest.writeInt(this.dataType == null ? -1 : this.dataType.ordinal());
    }
}
