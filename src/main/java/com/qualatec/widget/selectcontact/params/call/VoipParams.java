/*
 * Carries the settings for a contact picker that starts a VoIP call: the media type, members
 * already picked, a member cap, the scene the picker was opened from, members to include, and
 * group identifiers. Callers fill a Builder, where callType starts as Audio and totalMembers as
 * 31. Its build() hands the Builder to the constructor, which copies each field through the
 * Builder's static getters. The object travels in a Parcel, so writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, with the enums stored as ordinals and
 * -1 for null.
 */
package com.qualatec.widget.selectcontact.params.call;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import voip.CallMediaType2;
import voip.CallScene;

import java.util.ArrayList;
import java.util.List;

public class VoipParams implements Parcelable {

    public CallMediaType2 callType;
    public List<BaseSelectContactInfo> alreadySelectedList;
    public int totalMembers;
    public CallScene callFrom;
    public List<BaseSelectContactInfo> includeUsers;
    public String groupId;
    public String groupOrgCode;

    /**
     * Copies references, not contents: the lists here are the same objects the Builder holds, so
     * later changes to a list passed to the Builder show up in this object too.
     */
    public VoipParams(Builder builder) {
        this.callType = Builder.getCallType(builder);
        this.alreadySelectedList = Builder.getAlreadySelectedList(builder);
        this.totalMembers = Builder.getTotalMembers(builder);
        this.callFrom = Builder.getCallFrom(builder);
        this.includeUsers = Builder.getIncludeUsers(builder);
        this.groupId = Builder.getGroupId(builder);
        this.groupOrgCode = Builder.getGroupOrgCode(builder);
    }

    public List<BaseSelectContactInfo> getAlreadySelectedList() {
        return alreadySelectedList;
    }

    public CallScene getCallFrom() {
        return callFrom;
    }

    public CallMediaType2 getCallType() {
        return callType;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupOrgCode() {
        return groupOrgCode;
    }

    public List<BaseSelectContactInfo> getIncludeUsers() {
        return includeUsers;
    }

    public int getTotalMembers() {
        return totalMembers;
    }


    @Override
    public String toString() {
        return "VoipParams{" +
                "callType=" + callType +
                ", alreadySelectedList=" + alreadySelectedList +
                ", totalMembers=" + totalMembers +
                ", callFrom=" + callFrom +
                ", includeUsers=" + includeUsers +
                ", groupId='" + groupId + '\'' +
                ", groupOrgCode='" + groupOrgCode + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Enums are stored by position: null writes -1, otherwise the ordinal, so a callType at
        // ordinal 1 writes 1 and is read back as CallMediaType2.values()[1]. Reordering the enum
        // constants would change which constant a stored number maps to.
        dest.writeInt(this.callType == null ? -1 : this.callType.ordinal());
        // writeTypedList stores a null list as a marker that createTypedArrayList turns back into
        // null, and it flattens each element through that element's own writeToParcel.
        dest.writeTypedList(this.alreadySelectedList);
        dest.writeInt(this.totalMembers);
        dest.writeInt(this.callFrom == null ? -1 : this.callFrom.ordinal());
        dest.writeTypedList(this.includeUsers);
        dest.writeString(this.groupId);
        dest.writeString(this.groupOrgCode);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; Parcel data carries no field
     * names, so a mismatch in order or type would misread every later field.
     */
    public VoipParams(Parcel in) {
        int tmpCallType = in.readInt();
        // -1 is the null marker; any other value indexes values() directly, so a number outside
        // the enum's range throws ArrayIndexOutOfBoundsException.
        this.callType = tmpCallType == -1 ? null : CallMediaType2.values()[tmpCallType];
        this.alreadySelectedList = in.createTypedArrayList(BaseSelectContactInfo.CREATOR);
        this.totalMembers = in.readInt();
        int tmpCallFrom = in.readInt();
        this.callFrom = tmpCallFrom == -1 ? null : CallScene.values()[tmpCallFrom];
        this.includeUsers = in.createTypedArrayList(BaseSelectContactInfo.CREATOR);
        this.groupId = in.readString();
        this.groupOrgCode = in.readString();
    }

    /**
     * The Android framework looks up this public static field named CREATOR to rebuild instances
     * from a Parcel, for example from Intent extras or a Bundle.
     */
    public static final Creator<VoipParams> CREATOR = new Creator<VoipParams>() {
        @Override
        public VoipParams createFromParcel(Parcel source) {
            return new VoipParams(source);
        }

        @Override
        public VoipParams[] newArray(int size) {
            return new VoipParams[size];
        }
    };


    /**
     * Mutable holder whose public fields and chained setters can be mixed. Nothing is validated,
     * so a null callFrom or list, or a totalMembers of zero or below, passes to VoipParams
     * unchanged.
     */
    public static final class Builder {

        //选择的媒体类型
        public CallMediaType2 callType = CallMediaType2.Audio;
        //已经选择的成员
        public List<BaseSelectContactInfo> alreadySelectedList;
        //最大成员数
        public int totalMembers = 31;
        //界面的来源
        public CallScene callFrom;
        //需要包含的成员
        public List<BaseSelectContactInfo> includeUsers;

        public String groupId;

        public String groupOrgCode;


        public Builder() {
        }

        /**
         * The static getters let the VoipParams constructor read a Builder's fields; each returns
         * the field as it is, with no defaults or checks applied.
         */
        public static List getAlreadySelectedList(Builder vp) {
            return vp.alreadySelectedList;
        }

        public static int getTotalMembers(Builder vp) {
            return vp.totalMembers;
        }

        public static CallScene getCallFrom(Builder vp) {
            return vp.callFrom;
        }

        public static List getIncludeUsers(Builder vp) {
            return vp.includeUsers;
        }

        public static String getGroupId(Builder vp) {
            return vp.groupId;
        }

        public static CallMediaType2 getCallType(Builder vp) {
            return vp.callType;
        }

        public static String getGroupOrgCode(Builder vp) {
            return vp.groupOrgCode;
        }


        /**
         * Each call makes a new VoipParams, but repeated builds share the same list objects.
         */
        public VoipParams build() {
            return new VoipParams(this);
        }

        public Builder alreadySelectedList(List<BaseSelectContactInfo> val) {
            alreadySelectedList = val;
            return this;
        }

        public Builder callFrom(CallScene val) {
            callFrom = val;
            return this;
        }

        public Builder callType(CallMediaType2 val) {
            callType = val;
            return this;
        }

        public Builder groupId(String val) {
            groupId = val;
            return this;
        }

        public Builder groupOrgCode(String val) {
            groupOrgCode = val;
            return this;
        }

        /**
         * Takes only an ArrayList, while alreadySelectedList accepts any List.
         */
        public Builder includeUsers(ArrayList<BaseSelectContactInfo> val) {
            includeUsers = val;
            return this;
        }

        public Builder totalMembers(int val) {
            totalMembers = val;
            return this;
        }

    }
}
