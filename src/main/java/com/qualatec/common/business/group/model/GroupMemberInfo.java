/*
 * Holds one group member's details: ids, portrait, group nickname, names with their spelling
 * forms, role, join time, organization and inviter. Its columns map through Room, it travels
 * through an Android Parcel, and it is Java-serializable. GroupInfoProvider creates instances by
 * copying from ContactGroupMemberInfo. equals and hashCode also cover the view flag inherited from
 * AbstractGroupMemberView, so two entries for the same user compare unequal when their view flags
 * differ. The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.qualatec.common.business.group.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import com.qualatec.common.business.common.CommonUserInfoUtils;
import com.qualatec.common.business.model.AbstractGroupMemberView;
import com.qualatec.im.db.model.type.GroupMemberRoleType;

import java.io.Serializable;
import java.util.Objects;

public class GroupMemberInfo extends AbstractGroupMemberView implements Serializable {
    /**
     * Fixed so that serialized instances stay readable across compatible class changes.
     */
    private static final long serialVersionUID = -7120367951373937333L;

    /**
     * Rebuilds instances through the Parcel constructor, so it depends on the field order in
     * writeToParcel.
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
     * Room maps columns by these names, so renaming a column here requires a matching source
     * column.
     */
    @ColumnInfo(name = "group_id")
    private String groupId;
    @ColumnInfo(name = "user_id")
    private String userId;
    @ColumnInfo(name = "portrait_uri")
    private String portraitUri;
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
     * Compares every stored field except inviterId, plus the inherited view flag. Two members who
     * differ only by inviter are therefore equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupMemberInfo)) return false;
        GroupMemberInfo that = (GroupMemberInfo) o;
        return getRole() == that.getRole() &&
                getJoinTime() == that.getJoinTime() &&
                Objects.equals(this.getViewFlag(), that.getViewFlag()) &&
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

    @Override
    public int hashCode() {
        // Hashes a subset of the fields equals compares (orgCode is left out), so objects that are
        // equal still get equal hashes.
        return Objects.hash(getViewFlag(), getGroupId(), getUserId(), getPortraitUri(), getGroupNickName(), getGroupNickNameSpelling(), getName(), getLocalName(), getNameSpelling(), getRole(), getJoinTime(), getOrgName());
    }

    /**
     * Writes thirteen values in a fixed order that the Parcel constructor reads back one for one.
     * The inherited view flag is not part of the parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.groupId);
        parcel.writeString(this.userId);
        parcel.writeString(this.portraitUri);
        parcel.writeString(this.groupNickName);
        parcel.writeString(this.groupNickNameSpelling);
        parcel.writeString(this.name);
        parcel.writeString(this.localName);
        parcel.writeString(this.nameSpelling);
        parcel.writeInt(this.role);
        parcel.writeLong(this.joinTime);
        parcel.writeString(this.orgName);
        parcel.writeString(this.orgCode);
        parcel.writeString(this.inviterId);
    }

    /**
     * Room skips this constructor and uses the no-argument one. This one sets only the inherited
     * viewFlags and leaves every member field null or zero.
     */
    @Ignore
    public GroupMemberInfo(int viewFlags) {
        this.viewFlags = viewFlags;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Inserting or reordering a field on one side
     * only would shift every later value.
     */
    public GroupMemberInfo(Parcel in) {
        this.groupId = in.readString();
        this.userId = in.readString();
        this.portraitUri = in.readString();
        this.groupNickName = in.readString();
        this.groupNickNameSpelling = in.readString();
        this.name = in.readString();
        this.localName = in.readString();
        this.nameSpelling = in.readString();
        this.role = in.readInt();
        this.joinTime = in.readLong();
        this.orgName = in.readString();
        this.orgCode = in.readString();
        this.inviterId = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * CommonUserInfoUtils chooses the text from the user id, name and local name. The group
     * nickname is not passed to it.
     */
    public String getDisplayName() {
        return CommonUserInfoUtils.userDisplayName(userId, name, localName);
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

    /**
     * Converts the stored int through GroupMemberRoleType.getRole. The raw value remains available
     * from getRole.
     */
    public GroupMemberRoleType getMemberRole() {
        return GroupMemberRoleType.getRole(this.role);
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


    /**
     * Leaves out inviterId and the view flag.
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
}
