/*
 * Flattens an external contact entity into plain fields, including its external organization,
 * inviter, type, status and names, and parcels them without keeping the entity itself. cloneData
 * fills every field except departmentId and createGroupChat from the entity. The Parcel
 * constructor and readFromParcel restore the twelve values, then the DataType ordinal and the
 * group-chat byte, in the order writeToParcel writes them. The class is package-private, so only
 * code in this package can build it directly.
 */
package com.qualatec.common.business.contacts.model;

import android.os.Parcel;

import com.qualatec.im.db.action.query.ExternalContactInfoEntity;

class AlreadySelectedExternalInfo implements ISelectContact {


    public String userId = "";

    public String userName = "";

    public String userAvatar = "";

    public String orgCode = "";

    public String departmentId = "";

    /**
     * Starts as DATA_TYPE_EXTERNAL_CONTACT, unlike AlreadySelectedContactInfo whose type starts
     * null. setDataType is private, so only cloneData or a parcel changes it.
     */
    public DataType dataType = DataType.DATA_TYPE_EXTERNAL_CONTACT;
    /**
     * False on a new instance; changed through createGroupChat(boolean) or a parcel.
     */
    public boolean createGroupChat;

    public String externalOrgId;

    public String inviteUserId;

    /**
     * Copied unchanged from the entity's getType, and parceled as a long, while status goes as an
     * int.
     */
    public long type;

    public int status;

    public String orgName;

    public String shortName;

    public String localName;

    /**
     * departmentId and createGroupChat are not fed from the entity and keep their current values,
     * so a fresh instance keeps "" and false.
     */
    public void cloneData(ExternalContactInfoEntity entity) {
        setUserId(entity.getExternalUserId());
        setUserName(entity.getName());
        setUserAvatar(entity.getPortraitUri());
        setOrgCode(entity.getOrgCode());
        setExternalOrgId(entity.getExternalOrgId());
        setInviteUserId(entity.getInviteUserId());
        setType(entity.getType());
        setStatus(entity.getStatus());
        setLocalName(entity.getLocalName());
        setOrgName(entity.getOrgName());
        setShortName(entity.getShortName());
        setDataType(DataType.DATA_TYPE_EXTERNAL_CONTACT);
    }

    public AlreadySelectedExternalInfo() {
        this.createGroupChat = false;
    }

    /**
     * Read order must mirror writeToParcel: seven strings, the long type, the int status, three
     * more strings, then the DataType ordinal and the boolean byte.
     */
    public AlreadySelectedExternalInfo(Parcel in) {
        createGroupChat = false;
        userId = in.readString();
        userName = in.readString();
        userAvatar = in.readString();
        orgCode = in.readString();
        departmentId = in.readString();
        externalOrgId = in.readString();
        inviteUserId = in.readString();
        type = in.readLong();
        status = in.readInt();
        localName = in.readString();
        orgName = in.readString();
        shortName = in.readString();
        int tmpDataType = in.readInt();
        // -1 restores null; otherwise the ordinal indexes DataType.values(), e.g. 1 restores
        // DATA_TYPE_EXTERNAL_CONTACT.
        this.dataType = tmpDataType == -1 ? null : DataType.values()[tmpDataType];
        this.createGroupChat = in.readByte() != 0;
    }

    /**
     * Same reads as the Parcel constructor, applied to an existing instance, so both must change
     * together with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        userAvatar = in.readString();
        orgCode = in.readString();
        departmentId = in.readString();
        externalOrgId = in.readString();
        inviteUserId = in.readString();
        type = in.readLong();
        status = in.readInt();
        localName = in.readString();
        orgName = in.readString();
        shortName = in.readString();
        int tmpDataType = in.readInt();
        this.dataType = tmpDataType == -1 ? null : DataType.values()[tmpDataType];
        this.createGroupChat = in.readByte() != 0;
    }

    public static final Creator<AlreadySelectedExternalInfo> CREATOR = new Creator<AlreadySelectedExternalInfo>() {
        @Override
        public AlreadySelectedExternalInfo createFromParcel(Parcel in) {
            return new AlreadySelectedExternalInfo(in);
        }

        @Override
        public AlreadySelectedExternalInfo[] newArray(int size) {
            return new AlreadySelectedExternalInfo[size];
        }
    };

    private void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    public void createGroupChat(boolean isCreateGroupChat) {
        this.createGroupChat = isCreateGroupChat;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String getUserAvatar() {
        return userAvatar;
    }

    @Override
    public String getOrgCode() {
        return orgCode;
    }

    @Override
    public String getDepartmentId() {
        return departmentId;
    }

    @Override
    public DataType getDataType() {
        return dataType;
    }

    @Override
    public boolean isCreatingGroupChat() {
        return createGroupChat;
    }

    @Override
    public String getLocalName() {
        return localName;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setExternalOrgId(String externalOrgId) {
        this.externalOrgId = externalOrgId;
    }

    public void setInviteUserId(String inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    public void setType(long type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public String getExternalOrgId() {
        return externalOrgId;
    }

    public String getInviteUserId() {
        return inviteUserId;
    }

    public long getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This layout is shared with both readers. A null dataType is written as -1, and the
     * group-chat flag as byte 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userAvatar);
        dest.writeString(orgCode);
        dest.writeString(departmentId);
        dest.writeString(externalOrgId);
        dest.writeString(inviteUserId);
        dest.writeLong(type);
        dest.writeInt(status);
        dest.writeString(localName);
        dest.writeString(orgName);
        dest.writeString(shortName);
        dest.writeInt(this.dataType == null ? -1 : this.dataType.ordinal());
        dest.writeByte(this.createGroupChat ? (byte) 1 : (byte) 0);
    }
}
