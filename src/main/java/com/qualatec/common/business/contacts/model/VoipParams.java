/*
 * Bundles call options (call type, call state, member limit, caller, preselected and included
 * users, group id) so they can travel inside SelectContactsParams or any Parcel. The nested
 * Builder collects values with defaults of call type Audio and a member limit of 31. build()
 * passes the builder to the constructor, which reads each field through static getters.
 * writeToParcel and readFromParcel walk the same seven fields in the same order. Enums go as
 * ordinals with -1 for null, and the two contact lists go as typed lists.
 */
package com.qualatec.common.business.contacts.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualatec.common.business.contacts.model.call.CallFrom;

import java.util.ArrayList;

public class VoipParams implements Parcelable {

    /**
     * Defaults to CallType.Audio through the builder; it is null only if a caller sets null or
     * copies a null.
     */
    private CallType callType;
    // 已选联系人
    private ArrayList<AlreadySelectedContactInfo> alreadySelectedList;
    // 呼叫状态
    private CallState callState;
    // 最大可成员人数
    private int totalMembers;
    // 拨打人指定
    private CallFrom callFrom;
    // 包括的用户
    private ArrayList<AlreadySelectedContactInfo> includeUsers;
    /**
     * Null unless set; it is written with writeString, which round-trips null.
     */
    private String groupId;

    /**
     * The lists are taken by reference from the builder, so the builder and the instance share the
     * same ArrayList objects.
     */
    public VoipParams(Builder builder) {
        callType = Builder.getCallType2(builder);
        callState = Builder.getCallState(builder);
        alreadySelectedList = Builder.getAlreadySelectedList2(builder);
        totalMembers = Builder.getTotalMembers2(builder);
        callFrom = Builder.getCallFrom2(builder);
        includeUsers = Builder.getIncludeUsers2(builder);
        groupId = Builder.getGroupId2(builder);
    }

    /**
     * 从 Parcel 反序列化
     */
    public VoipParams(Parcel in) {
        readFromParcel(in);
    }

    /**
     * 从 Parcel 读取各字段
     */
    public void readFromParcel(Parcel in) {
        // Read order must mirror writeToParcel: callType, selected list, callState, totalMembers,
        // callFrom, included users, then groupId.
        int tmpCallType = in.readInt();
        this.callType = tmpCallType == -1 ? null : CallType.values()[tmpCallType];
        // Decodes each element with AlreadySelectedContactInfo.CREATOR. A list written as null
        // comes back null, and an empty list comes back empty.
        this.alreadySelectedList = in.createTypedArrayList(AlreadySelectedContactInfo.CREATOR);
        int tmpCallState = in.readInt();
        this.callState = tmpCallState == -1 ? null : CallState.values()[tmpCallState];
        // Written as a plain int, so 0 and negative values survive unchanged; nothing here checks
        // the range.
        this.totalMembers = in.readInt();
        int tmpCallFrom = in.readInt();
        // CallFrom ordinals must match between writer and reader, with -1 marking null.
        this.callFrom = tmpCallFrom == -1 ? null : CallFrom.values()[tmpCallFrom];
        this.includeUsers = in.createTypedArrayList(AlreadySelectedContactInfo.CREATOR);
        this.groupId = in.readString();
    }

    /**
     * 生成器
     */
    public static final Creator<VoipParams> CREATOR = new Creator<VoipParams>() {
        @Override
        public VoipParams createFromParcel(Parcel in) {
            return new VoipParams(in);
        }

        @Override
        public VoipParams[] newArray(int size) {
            return new VoipParams[size];
        }
    };

    /**
     * 描述
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 序列化，枚举为 null 时写入 -1
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(callType == null ? -1 : callType.ordinal());
        // writeTypedList writes the size and then each element's own writeToParcel output, or -1
        // for a null list.
        dest.writeTypedList(alreadySelectedList);
        dest.writeInt(callState == null ? -1 : callState.ordinal());
        dest.writeInt(totalMembers);
        dest.writeInt(callFrom == null ? -1 : callFrom.ordinal());
        dest.writeTypedList(includeUsers);
        dest.writeString(groupId);
    }

    /**
     * Starts with callType Audio, totalMembers 31 and all other fields null. mCallState is the
     * builder's name for the outer callState.
     */
    public static final class Builder {

        private CallType callType = CallType.Audio;
        private ArrayList<AlreadySelectedContactInfo> alreadySelectedList;
        private CallState mCallState;
        private int totalMembers = 31;
        private CallFrom callFrom;
        private ArrayList<AlreadySelectedContactInfo> includeUsers;
        private String groupId;

        /**
         * params must be non-null because its getters are called directly. Every field is
         * overwritten, and the lists are shared rather than cloned.
         */
        public Builder copy(VoipParams params) {
            this.callType = params.getCallType();
            this.alreadySelectedList = params.getAlreadySelectedList();
            this.mCallState = params.getCallSate();
            this.callFrom = params.getCallFrom();
            this.totalMembers = params.getTotalMembers();
            this.includeUsers = params.getIncludeUsers();
            this.groupId = params.getGroupId();
            return this;
        }

        public Builder setCallType(CallType callType) {
            this.callType = callType;
            return this;
        }

        public Builder setAlreadySelectedList(ArrayList<AlreadySelectedContactInfo> alreadySelectedList) {
            this.alreadySelectedList = alreadySelectedList;
            return this;
        }

        public Builder setCallState(CallState callState) {
            this.mCallState = callState;
            return this;
        }

        public Builder setCallFrom(CallFrom callFrom) {
            this.callFrom = callFrom;
            return this;
        }

        /**
         * Stored as given with no bounds check; the default of 31 applies only when this setter is
         * never called.
         */
        public Builder setTotalMembers(int totalMembers) {
            this.totalMembers = totalMembers;
            return this;
        }

        public Builder setIncludeUsers(ArrayList<AlreadySelectedContactInfo> includeUsers) {
            this.includeUsers = includeUsers;
            return this;
        }

        public Builder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public VoipParams build() {
            return new VoipParams(this);
        }

        /**
         * Static readers used by the outer constructor; each hands back the stored reference.
         */
        public static CallType getCallType2(Builder builder) {
            return builder.callType;
        }

        public static ArrayList getAlreadySelectedList2(Builder builder) {
            return builder.alreadySelectedList;
        }

        public static CallState getCallState(Builder builder) {
            return builder.mCallState;
        }

        public static int getTotalMembers2(Builder builder) {
            return builder.totalMembers;
        }

        public static CallFrom getCallFrom2(Builder builder) {
            return builder.callFrom;
        }

        public static ArrayList getIncludeUsers2(Builder builder) {
            return builder.includeUsers;
        }

        public static String getGroupId2(Builder builder) {
            return builder.groupId;
        }
    }

    public CallType getCallType() {
        return callType;
    }

    public ArrayList<AlreadySelectedContactInfo> getAlreadySelectedList() {
        return alreadySelectedList;
    }

    /**
     * The name is spelled getCallSate, and Builder.copy calls it by that spelling.
     */
    public CallState getCallSate() {
        return callState;
    }

    public int getTotalMembers() {
        return totalMembers;
    }

    public CallFrom getCallFrom() {
        return callFrom;
    }

    public ArrayList<AlreadySelectedContactInfo> getIncludeUsers() {
        return includeUsers;
    }

    public String getGroupId() {
        return groupId;
    }
}
