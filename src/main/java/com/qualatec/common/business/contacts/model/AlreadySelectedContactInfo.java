/*
 * Holds one selected person taken from an organization member, a private contact-book entry or an
 * external contact, and passes it between screens as a Parcelable. The cloneData and
 * cloneDataToPrivate overloads copy the shared identity fields out of a source entity, keep that
 * entity in its own field and stamp a DataType. writeToParcel, the Parcel constructor and
 * readFromParcel must handle the same fields in the same order. Getters return the stored values
 * unchanged.
 */
package com.qualatec.common.business.contacts.model;

import android.os.Parcel;

import com.qualatec.common.business.db.model.DepartmentMemberListInfoEntity;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.im.db.model.ContactBookUserInfo;

public class AlreadySelectedContactInfo implements ISelectContact {


    /**
     * Set only by the two member-based copy methods; every other copy method leaves it as it was,
     * which is null on a fresh instance.
     */
    public DepartmentMemberListInfoEntity departmentMemberInfo;

    /**
     * The identity and display strings start as "", so a fresh instance returns "" rather than
     * null until a copy method or setter runs; a parcel can still restore null if null was
     * written.
     */
    public String userId = "";

    public String userName = "";

    public String userAvatar = "";

    public String orgCode = "";

    public String departmentId = "";

    /**
     * Null until a copy method or setDataType runs. It is parceled by ordinal, so the order of
     * DataType's constants is part of the parcel format.
     */
    public DataType dataType;

    /**
     * Returned by isCreatingGroupChat and changed only through createGroupChat(boolean) or a
     * parcel.
     */
    public boolean createGroupChat = false;

    public ContactBookUserInfo privateContactInfo;


    public String localName;

    @Override
    public String getLocalName() {
        return localName;
    }

    public ExternalContactInfoEntity externalContactInfo;

    public AlreadySelectedContactInfo() {
    }


    /**
     * Reads in exactly the order writeToParcel writes: five strings, the DataType ordinal, the
     * group-chat byte, two parcelables, localName, then the external parcelable. Any mismatch
     * shifts every later read.
     */
    public AlreadySelectedContactInfo(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        userAvatar = in.readString();
        orgCode = in.readString();
        departmentId = in.readString();
        int tmpDataType = in.readInt();
        // -1 restores null, and any other value indexes DataType.values(), e.g. 1 gives
        // DATA_TYPE_EXTERNAL_CONTACT.
        this.dataType = tmpDataType == -1 ? null : DataType.values()[tmpDataType];
        this.createGroupChat = in.readByte() != 0;
        departmentMemberInfo = in.readParcelable(DepartmentMemberListInfoEntity.class.getClassLoader());
        privateContactInfo = in.readParcelable(ContactBookUserInfo.class.getClassLoader());
        localName = in.readString();
        externalContactInfo = in.readParcelable(ExternalContactInfoEntity.class.getClassLoader());
    }

    public static final Creator<AlreadySelectedContactInfo> CREATOR = new Creator<AlreadySelectedContactInfo>() {
        @Override
        public AlreadySelectedContactInfo createFromParcel(Parcel in) {
            return new AlreadySelectedContactInfo(in);
        }

        @Override
        public AlreadySelectedContactInfo[] newArray(int size) {
            return new AlreadySelectedContactInfo[size];
        }
    };

    /**
     * Repeats the Parcel constructor's reads onto an existing instance, so both must change
     * together with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        userAvatar = in.readString();
        orgCode = in.readString();
        departmentId = in.readString();
        int tmpDataType = in.readInt();
        this.dataType = tmpDataType == -1 ? null : DataType.values()[tmpDataType];
        this.createGroupChat = in.readByte() != 0;
        departmentMemberInfo = in.readParcelable(DepartmentMemberListInfoEntity.class.getClassLoader());
        privateContactInfo = in.readParcelable(ContactBookUserInfo.class.getClassLoader());
        localName = in.readString();
        externalContactInfo = in.readParcelable(ExternalContactInfoEntity.class.getClassLoader());
    }


    /**
     * orgCode comes from the caller, not the entry; departmentId and the other source fields are
     * not touched and keep their current values.
     */
    public void cloneData(ContactBookUserInfo userInfo, String orgCode) {
        setUserAvatar(userInfo.getPortraitUri());
        setUserId(userInfo.getUserId());
        setUserName(userInfo.getName());
        setOrgCode(orgCode);
        setPrivateContactInfo(userInfo);
        setLocalName(userInfo.getLocalName());
        setDataType(DataType.DATA_TYPE_PRIVATE_CONTACT);

    }

    /**
     * Takes an organization member but tags it DATA_TYPE_PRIVATE_CONTACT and uses the caller's
     * orgCode instead of the member's, while still keeping the member in departmentMemberInfo.
     */
    public void cloneDataToPrivate(DepartmentMemberListInfoEntity memberInfo, String orgCode) {
        setUserId(memberInfo.getUserId());
        setDepartmentId(memberInfo.getDepartmentId());
        setUserAvatar(memberInfo.getUserLogo());
        setUserName(memberInfo.getUserName());
        setDepartmentMemberInfo(memberInfo);
        setLocalName(memberInfo.getLocalName());
        setOrgCode(orgCode);
        setDataType(DataType.DATA_TYPE_PRIVATE_CONTACT);
    }

    /**
     * Keeps the member's own orgCode and departmentId and tags the entry
     * DATA_TYPE_DEPARTMENT_CONTACT.
     */
    public void cloneData(DepartmentMemberListInfoEntity orgMemberInfo) {
        setUserId(orgMemberInfo.getUserId());
        setOrgCode(orgMemberInfo.getOrgCode());
        setDepartmentId(orgMemberInfo.getDepartmentId());
        setUserAvatar(orgMemberInfo.getUserLogo());
        setUserName(orgMemberInfo.getUserName());
        setDepartmentMemberInfo(orgMemberInfo);
        setLocalName(orgMemberInfo.getLocalName());
        setDataType(DataType.DATA_TYPE_DEPARTMENT_CONTACT);
    }

    /**
     * Tags an external contact as a private contact under the caller's orgCode; departmentId is
     * left unchanged.
     */
    public void cloneDataToPrivate(ExternalContactInfoEntity external, String orgCode) {
        setUserId(external.getExternalUserId());
        setUserAvatar(external.getPortraitUri());
        setUserName(external.getName());
        setExternalContactInfo(external);
        setLocalName(external.getLocalName());
        setOrgCode(orgCode);
        setDataType(DataType.DATA_TYPE_PRIVATE_CONTACT);
    }

    /**
     * The external user id becomes userId, and the entity's own orgCode is kept under
     * DATA_TYPE_EXTERNAL_CONTACT.
     */
    public void cloneData(ExternalContactInfoEntity external) {
        setUserId(external.getExternalUserId());
        setOrgCode(external.getOrgCode());
        setUserAvatar(external.getPortraitUri());
        setUserName(external.getName());
        setExternalContactInfo(external);
        setLocalName(external.getLocalName());
        setDataType(DataType.DATA_TYPE_EXTERNAL_CONTACT);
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

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    /**
     * The three source setters are private, so source entities are set only by the copy methods or
     * a parcel.
     */
    private void setDepartmentMemberInfo(DepartmentMemberListInfoEntity departmentMemberInfo) {
        this.departmentMemberInfo = departmentMemberInfo;
    }

    private void setExternalContactInfo(ExternalContactInfoEntity externalContactInfo) {
        this.externalContactInfo = externalContactInfo;
    }

    private void setPrivateContactInfo(ContactBookUserInfo privateContactInfo) {
        this.privateContactInfo = privateContactInfo;
    }

    public DepartmentMemberListInfoEntity getDepartmentMemberInfo() {
        return departmentMemberInfo;
    }

    public ExternalContactInfoEntity getExternalContactInfo() {
        return externalContactInfo;
    }

    public ContactBookUserInfo getPrivateContactInfo() {
        return privateContactInfo;
    }

    public void createGroupChat(boolean isCreateGroupChat) {
        this.createGroupChat = isCreateGroupChat;
    }


    public void setLocalName(String localName) {
        this.localName = localName;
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
    public int describeContents() {
        return 0;
    }

    /**
     * This write order defines the layout that the constructor and readFromParcel read back. A
     * null dataType is written as -1 so it survives the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userAvatar);
        dest.writeString(orgCode);
        dest.writeString(departmentId);
        dest.writeInt(this.dataType == null ? -1 : this.dataType.ordinal());
        dest.writeByte(this.createGroupChat ? (byte) 1 : (byte) 0);
        dest.writeParcelable(departmentMemberInfo, flags);
        dest.writeParcelable(privateContactInfo, flags);
        dest.writeString(localName);
        dest.writeParcelable(externalContactInfo, flags);
    }
}
