/*
 * Holds one group member's ids, names with their spellings, portrait, role, join time,
 * organisation and inviter. Room maps its fields to named columns, and it also carries the view
 * flags inherited from AbstractGroupMemberView. It can be passed as Serializable or through a
 * Parcel, and GroupInfoProvider builds it by copying ContactGroupMemberInfo items. getDisplayName
 * and getMemberRole derive display values from the stored fields, and equals treats two members as
 * equal when their view flag and all fields apart from inviterId match.
 */
package com.qualatec.protocol.group.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.model.AbstractGroupMemberView;

import java.io.Serializable;
import java.util.Objects;

public class GroupMemberInfo extends AbstractGroupMemberView implements Serializable {
    /**
     * Java serialization rejects a stream whose id differs, so changing this value stops
     * previously serialized members from being read back.
     */
    private static final long serialVersionUID = -7120367951373937333L;


    @ColumnInfo(name = "group_id")
    private String groupId;

    @ColumnInfo(name = "user_id")
    private String userId;

    @ColumnInfo(name = "portrait_uri")
    private String portraitUri;

    /**
     * Maps to the nickname column, not to name; the name column belongs to the name field below.
     */
    @ColumnInfo(name = "nickname")
    private String groupNickName;

    @ColumnInfo(name = "nickname_spelling")
    private String groupNickNameSpelling;

    @ColumnInfo(name = "name")
    private String name;

    /**
     * getDisplayName passes this value to CommonUserInfoUtils.userDisplayName along with userId
     * and name.
     */
    @ColumnInfo(name = "local_name")
    private String localName;

    @ColumnInfo(name = "name_spelling")
    private String nameSpelling;

    /**
     * Raw role code; getMemberRole turns it into a GroupMemberRoleType.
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

    public GroupMemberInfo() {

    }

    /**
     * Sets only the inherited viewFlags; every member field starts as null or zero.
     */
    @Ignore
    public GroupMemberInfo(int viewFlags){
        this.viewFlags = viewFlags;
    }

    /**
     * Compares role, joinTime, the view flag and ten string fields. inviterId is left out, so two
     * members that differ only in inviter are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupMemberInfo)) return false;
        GroupMemberInfo that = (GroupMemberInfo) o;
        return getRole() == that.getRole() &&
                getJoinTime() == that.getJoinTime() &&
                Objects.equals(getViewFlag(), that.getViewFlag()) &&
                Objects.equals(getGroupId(), that.getGroupId()) &&
                Objects.equals(getUserId(), that.getUserId()) &&
                Objects.equals(getPortraitUri(), that.getPortraitUri()) &&
                Objects.equals(getGroupNickName(), that.getGroupNickName()) &&
                Objects.equals(getGroupNickNameSpelling(), that.getGroupNickNameSpelling()) &&
                Objects.equals(getName(), that.getName()) &&
                Objects.equals(getLocalName(), that.getLocalName()) &&
                Objects.equals(getNameSpelling(), that.getNameSpelling()) &&
                Objects.equals(getOrgCode(), that.getOrgCode()) &&
                Objects.equals(getOrgName(), that.getOrgName());
    }

    /**
     * CommonUserInfoUtils chooses among userId, name and localName, so the rule for empty or null
     * names lives there.
     */
    public String getDisplayName(){
        return CommonUserInfoUtils.userDisplayName(userId, name, localName);
    }

    /**
     * Computed from role on each call, so a later setRole shows up here at once.
     */
    public GroupMemberRoleType getMemberRole(){
        return GroupMemberRoleType.getRole(role);
    }

    /**
     * Hashes a subset of the fields that equals compares; orgCode and inviterId are left out.
     * Equal members therefore still get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getViewFlag(), getGroupId(), getUserId(), getPortraitUri(), getGroupNickName(), getGroupNickNameSpelling(), getName(), getLocalName(), getNameSpelling(), getRole(), getJoinTime(), getOrgName());
    }

    /**
     * Leaves out inviterId and the view flags.
     */
    @Override
    public String toString() {
        return "GroupMemberInfo{" +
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
                '}';
    }

    /**
     * Reads the thirteen fields in exactly the order writeToParcel writes them; any change on one
     * side must be mirrored on the other, or values shift into the wrong fields.
     */
    public GroupMemberInfo(Parcel in) {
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
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an array of
     * nulls.
     */
    public static final Parcelable.Creator<GroupMemberInfo> CREATOR = new Parcelable.Creator<GroupMemberInfo>() {
        @Override
        public GroupMemberInfo createFromParcel(Parcel in) {
            return new GroupMemberInfo(in);
        }

        @Override
        public GroupMemberInfo[] newArray(int size) {
            return new GroupMemberInfo[size];
        }
    };

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(userId);
        dest.writeString(portraitUri);
        dest.writeString(groupNickName);
        dest.writeString(groupNickNameSpelling);
        dest.writeString(name);
        dest.writeString(localName);
        dest.writeString(nameSpelling);
        dest.writeInt(role);
        dest.writeLong(joinTime);
        dest.writeString(orgName);
        dest.writeString(orgCode);
        dest.writeString(inviterId);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupNickName() {
        return groupNickName;
    }

    public String getGroupNickNameSpelling() {
        return groupNickNameSpelling;
    }

    public String getInviterId() {
        return inviterId;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public String getLocalName() {
        return localName;
    }

    public String getName() {
        return name;
    }

    public String getNameSpelling() {
        return nameSpelling;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public int getRole() {
        return role;
    }

    public String getUserId() {
        return userId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupNickName(String groupNickName) {
        this.groupNickName = groupNickName;
    }

    public void setGroupNickNameSpelling(String groupNickNameSpelling) {
        this.groupNickNameSpelling = groupNickNameSpelling;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameSpelling(String nameSpelling) {
        this.nameSpelling = nameSpelling;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
