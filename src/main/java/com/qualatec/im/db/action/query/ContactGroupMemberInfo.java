/*
 * Holds one group member row read from Room. The row combines membership columns (group, role,
 * join time, group nickname, inviter, status) with the user's name, local name, portrait and
 * organisation. The object can be sent through an Android Parcel: writeToParcel and the Parcel
 * constructor handle the same sixteen fields in the same order, so any field added to one must be
 * added to the other at the same position. equals and hashCode also take in the view flag
 * inherited from AbstractGroupMemberView. The CommonUser methods expose userId, name and localName
 * to code that handles users generically.
 */
package com.qualatec.im.db.action.query;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import com.qualatec.im.db.interf.AbstractGroupMemberView;
import com.qualatec.im.db.interf.CommonUser;
import com.qualatec.im.db.model.type.GroupMemberRoleType;

import java.io.Serializable;
import java.util.Objects;

import util2.DisplayNameUtils;

public class ContactGroupMemberInfo extends AbstractGroupMemberView implements Serializable, CommonUser {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable after the class changes;
     * change it only to break compatibility on purpose.
     */
    private static final long serialVersionUID = -7120367951373937333L;

    @ColumnInfo(name = "group_id")
    private String groupId;

    @ColumnInfo(name = "user_id")
    private String userId;

    @ColumnInfo(name = "portrait_uri")
    private String portraitUri;

    /**
     * The groupNickName field reads the column "nickname", so its name does not match the column.
     */
    @ColumnInfo(name = "nickname")
    private String groupNickName;

    @ColumnInfo(name = "nickname_spelling")
    private String groupNickNameSpelling;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "local_name")
    private String localName;

    @ColumnInfo(name = "name_spelling")
    private String nameSpelling;

    /**
     * The raw role code from the database; getMemberRole turns it into a GroupMemberRoleType.
     */
    @ColumnInfo(name = "role")
    private int role;

    @ColumnInfo(name = "join_time")
    private long joinTime;

    @ColumnInfo(name = "org_name")
    private String orgName;

    @ColumnInfo(name = "org_code")
    private String orgCode;

    @ColumnInfo(name = "inviter_id")
    private String inviterId;

    @ColumnInfo(name = "origin_org_code")
    private String originOrgCode;

    @ColumnInfo(name = "status")
    private int status;

    private String phone;


    public GroupMemberRoleType getMemberRole() {
        return GroupMemberRoleType.getRole(role);
    }

    /**
     * The choice among userId, name and localName is made entirely by
     * DisplayNameUtils.chooseDisplayName.
     */
    public String getDisplayName() {
        return DisplayNameUtils.chooseDisplayName(userId, name, localName);
    }

    /**
     * Also accepts subclasses through instanceof. It compares the inherited view flag and every
     * field except inviterId.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ContactGroupMemberInfo)) {
            return false;
        }

        ContactGroupMemberInfo dis = (ContactGroupMemberInfo) obj;

        return getRole() == dis.getRole()
                && getJoinTime() == dis.getJoinTime()
                && Objects.equals(getViewFlag(), dis.getViewFlag())
                && Objects.equals(getGroupId(), dis.getGroupId())
                && Objects.equals(getUserId(), dis.getUserId())
                && Objects.equals(getPortraitUri(), dis.getPortraitUri())
                && Objects.equals(getGroupNickName(), dis.getGroupNickName())
                && Objects.equals(getGroupNickNameSpelling(), dis.getGroupNickNameSpelling())
                && Objects.equals(getName(), dis.getName())
                && Objects.equals(getLocalName(), dis.getLocalName())
                && Objects.equals(getNameSpelling(), dis.getNameSpelling())
                && Objects.equals(getOrgCode(), dis.getOrgCode())
                && Objects.equals(getOriginOrgCode(), dis.getOriginOrgCode())
                && Objects.equals(getOrgName(), dis.getOrgName())
                && Objects.equals(getStatus(), dis.getStatus())
                && Objects.equals(getPhone(), dis.getPhone());


    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields equals compares; orgCode and inviterId are left out. Equal
        // objects therefore still get equal hashes. Any field added here must also be compared in
        // equals.
        return Objects.hash(getViewFlag(), getGroupId(), getUserId(), getPortraitUri(), getGroupNickName(),
                getGroupNickNameSpelling(), getName(), getLocalName(), getNameSpelling(), getRole(),
                getJoinTime(), getOrgName(), getOriginOrgCode(), getStatus(), getPhone());
    }

    @Override
    public String toString() {
        // Includes inviterId, which equals ignores, but leaves out the inherited view flag.
        return "ContactGroupMemberInfo{" +
                "groupId='" + groupId + '\'' +
                ", userId='" + userId + '\'' +
                ", portraitUri='" + portraitUri + '\'' +
                ", groupNickName='" + groupNickName + '\'' +
                ", groupNickNameSpelling='" + groupNickNameSpelling + '\'' +
                ", name='" + name + '\'' +
                ", localName='" + localName + '\'' +
                ", nameSpelling='" + nameSpelling + '\'' +
                ", role=" + role +
                ", joinTime=" + joinTime +
                ", orgName='" + orgName + '\'' +
                ", orgCode='" + orgCode + '\'' +
                ", inviterId='" + inviterId + '\'' +
                ", originOrgCode='" + originOrgCode + '\'' +
                ", status='" + status + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }

    /**
     * Android uses this to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ContactGroupMemberInfo> CREATOR = new Parcelable.Creator<ContactGroupMemberInfo>() {
        @Override
        public ContactGroupMemberInfo createFromParcel(Parcel parcel) {
            return new ContactGroupMemberInfo(parcel);
        }

        @Override
        public ContactGroupMemberInfo[] newArray(int size) {
            return new ContactGroupMemberInfo[size];
        }
    };

    /**
     * No-argument constructor that Room uses before filling the fields.
     */
    public ContactGroupMemberInfo() {
    }

    @Ignore
    public ContactGroupMemberInfo(int viewFlags) {
        this.viewFlags = viewFlags;
    }

    /**
     * Reads in exactly the order writeToParcel writes: strings, then role as an int, joinTime as a
     * long, more strings, status as an int, and phone last. viewFlags is not part of the parcel,
     * so a rebuilt object does not carry the sender's flag.
     */
    public ContactGroupMemberInfo(Parcel in) {
        groupId = in.readString();
        userId = in.readString();
        portraitUri = in.readString();
        groupNickName = in.readString();
        groupNickNameSpelling = in.readString();
        name = in.readString();
        localName = in.readString();
        nameSpelling = in.readString();
        role = in.readInt();
        joinTime = in.readLong();
        orgName = in.readString();
        orgCode = in.readString();
        inviterId = in.readString();
        originOrgCode = in.readString();
        status = in.readInt();
        phone = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(groupId);
        parcel.writeString(userId);
        parcel.writeString(portraitUri);
        parcel.writeString(groupNickName);
        parcel.writeString(groupNickNameSpelling);
        parcel.writeString(name);
        parcel.writeString(localName);
        parcel.writeString(nameSpelling);
        parcel.writeInt(role);
        parcel.writeLong(joinTime);
        parcel.writeString(orgName);
        parcel.writeString(orgCode);
        parcel.writeString(inviterId);
        parcel.writeString(originOrgCode);
        parcel.writeInt(status);
        parcel.writeString(phone);
    }


    public String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getGroupNickName() {
        return groupNickName;
    }

    public String getGroupNickNameSpelling() {
        return groupNickNameSpelling;
    }

    public String getName() {
        return name;
    }

    public String getLocalName() {
        return localName;
    }

    public String getNameSpelling() {
        return nameSpelling;
    }

    public int getRole() {
        return role;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getInviterId() {
        return inviterId;
    }

    public String getOriginOrgCode() {
        return originOrgCode;
    }

    public int getStatus() {
        return status;
    }

    public String getPhone() {
        return phone;
    }


    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public void setGroupNickName(String groupNickName) {
        this.groupNickName = groupNickName;
    }

    public void setGroupNickNameSpelling(String groupNickNameSpelling) {
        this.groupNickNameSpelling = groupNickNameSpelling;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setNameSpelling(String nameSpelling) {
        this.nameSpelling = nameSpelling;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public void setOriginOrgCode(String originOrgCode) {
        this.originOrgCode = originOrgCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The CommonUser view maps to userId, name and localName, not to the group nickname.
     */
    @Override
    public String getCommonUserId() {
        return userId;
    }

    @Override
    public String getCommonUserName() {
        return name;
    }

    @Override
    public String getCommonUserLocalName() {
        return localName;
    }
}
