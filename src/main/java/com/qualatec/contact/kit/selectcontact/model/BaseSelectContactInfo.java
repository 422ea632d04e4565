/*
 * Model for one row in the contact-selection lists; subclasses cover conversations, headers and
 * other row kinds. The parcel format starts with a type int read by CREATOR: the subclass's
 * ContactListItemType ordinal, or -1 for a plain base item. After it come seven strings, the
 * contactType ordinal or -1, and originOrgCode, followed by any subclass fields. The member map,
 * list positions, select state, highlight indexes and the repeat and member counts are never
 * parceled, so they are back at their defaults after unparceling. membersSize is derived from the
 * member map size and repeatCount at the moment setMembersData runs.
 */
package com.qualatec.contact.kit.selectcontact.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.contacts2.ContactListItemType;

import java.util.Map;

/**
 * 联系人数据信息类
 *
 */
public class BaseSelectContactInfo implements Parcelable {

    public String avatar;                   // 联系人头像
    /**
     * uid, showName, orgCode and departmentId start as "" while avatar, firstChar and shortName
     * start null; a parcel round trip keeps whatever was written, nulls included.
     */
    public String uid = "";                 // 联系人id/部门id/团体id
    public String showName = "";            // 联系人名称/部门名称/团体名称
    public String firstChar;                // 拼音首字母
    public String orgCode = "";             // 所属团体id
    public String departmentId = "";        // 所属部门id

    public ContactListItemType contactType;           // 类型
    public String shortName;                // 联系人/部门/团体 名称缩写
    public String originOrgCode;            // 记录联系人原来所属的团体id

    private Map<String, BaseSelectContactInfo> membersDataMap; // 用于存储部门成员数据
    private int membersSize;                    // 用于存储部门成员数量(在membersDataMap置有数据时设置数量)
    /**
     * -1 marks an item that has not been placed in the common list yet.
     */
    private int positionInAdapter = -1;         // 在列表上的位置
    private int positionInSearchAdapter;        // 在搜索列表的位置

    private int selectState = 0;        // 联系人列表数据在选择时的状态

    // 用于存储搜索联系人时的关键字标记
    private int[] lightIndex = null;
    /**
     * Subtracted from the member map size in setMembersData.
     */
    private int repeatCount = 0;
    // 这项用于存储团体/部门的人数
    private int departmentMembersSize;

    public BaseSelectContactInfo() {
    }

    /**
     * CREATOR has already consumed the leading type int, so reading starts at avatar; the order
     * mirrors writeToParcel.
     */
    public BaseSelectContactInfo(Parcel in) {
        this.avatar = in.readString();
        this.uid = in.readString();
        this.showName = in.readString();
        this.firstChar = in.readString();
        this.orgCode = in.readString();
        this.departmentId = in.readString();
        this.shortName = in.readString();
        int tmpContactsDataType = in.readInt();
        // -1 stands for a null type. Any other value indexes ContactListItemType.values(), so reordering
        // the enum constants changes what stored parcels decode to.
        this.contactType = tmpContactsDataType == -1 ? null : ContactListItemType.values()[tmpContactsDataType];
        this.originOrgCode = in.readString();
    }

    public static final Creator<BaseSelectContactInfo> CREATOR = new Creator<BaseSelectContactInfo>() {
        @Override
        public BaseSelectContactInfo createFromParcel(Parcel in) {
            // Subclasses write their ContactListItemType ordinal before the base fields, and this int
            // picks the class to build. An unmatched value falls back to the base class.
            int dataType = in.readInt();
            if(ContactListItemType.PrivateContact.ordinal() == dataType){
                return new PrivateContactInfo(in);
            } else if (ContactListItemType.TeamContact.ordinal() == dataType) {
                return new TeamContactInfo(in);
            } else if (ContactListItemType.TeamDepartment.ordinal() == dataType) {
                return new TeamDepartmentInfo(in);
            } else if (ContactListItemType.TeamExternalContact.ordinal() == dataType) {
                return new TeamExternalContactInfo(in);
            } else if (ContactListItemType.Conversation.ordinal() == dataType) {
                return new ConversationInfo(in);
            } else if (ContactListItemType.HeadersItem.ordinal() == dataType) {
                return new HeadersItemInfo(in);
            } else {
                // The type int is already consumed here, so a -1 written by a plain base item, or
                // any unmatched value, continues straight into the base fields.
                return new BaseSelectContactInfo(in);
            }
        }

        @Override
        public BaseSelectContactInfo[] newArray(int size) {
            return new BaseSelectContactInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A plain base item writes -1 as the leading type int read by CREATOR, so it falls back to the base class.
        if (getClass() == BaseSelectContactInfo.class) {
            dest.writeInt(-1);
        }
        dest.writeString(this.avatar);
        dest.writeString(this.uid);
        dest.writeString(this.showName);
        dest.writeString(this.firstChar);
        dest.writeString(this.orgCode);
        dest.writeString(this.departmentId);
        dest.writeString(this.shortName);
        // The -1 written for a null contactType is decoded back to null by both the Parcel
        // constructor and readFromParcel.
        dest.writeInt(this.contactType == null ? -1 : this.contactType.ordinal());
        dest.writeString(this.originOrgCode);
    }

    /**
     * Expects the parcel positioned after the leading type int and reads the same sequence as the
     * Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.avatar = source.readString();
        this.uid = source.readString();
        this.showName = source.readString();
        this.firstChar = source.readString();
        this.orgCode = source.readString();
        this.departmentId = source.readString();
        this.shortName = source.readString();
        int tmpContactsDataType = source.readInt();
        this.contactType = tmpContactsDataType == -1 ? null : ContactListItemType.values()[tmpContactsDataType];
        this.originOrgCode = source.readString();
    }

    public int[] getLightIndex() {
        return lightIndex;
    }

    public void setLightCharIndex(int... index) {
        this.lightIndex = index;
    }

    public String getShowName() {
        return showName;
    }

    public void setOriginOrgCode(String originOrgCode) {
        this.originOrgCode = originOrgCode;
    }

    public String getOriginOrgCode() {
        return originOrgCode;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }

    public String getUserAvatar() {
        return avatar;
    }

    /**
     * By default the cache key is the user id; subclasses may derive it differently.
     */
    public String getCacheKey() {
        return getUserId();
    }

    /**
     * Returns 0, which is never a valid resource id, so the base item has no drawable; subclasses
     * override it.
     */
    public int getAvatarResId() {
        return 0;
    }

    public int getSelectedAvatarResId() {
        return 0;
    }

    public void setUserAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentMembersSize(int departmentMembersSize) {
        this.departmentMembersSize = departmentMembersSize;
    }

    public int getDepartmentMembersSize() {
        return departmentMembersSize;
    }

    public String getUserId() {
        return uid;
    }

    public void setUserId(String userId) {
        this.uid = userId;
    }

    /**
     * membersSize is computed once here; for example, a map of 5 entries with repeatCount 2 gives
     * 3, so setRepeatCount must be called first. A null map resets both counts to 0.
     */
    public void setMembersData(Map<String, BaseSelectContactInfo> dataMap) {
        membersDataMap = dataMap;
        if (null != membersDataMap) {
            membersSize = membersDataMap.size() - repeatCount;
        } else {
            membersSize = 0;
            repeatCount = 0;
        }
    }

    public Map<String, BaseSelectContactInfo> getMembersData() {
        return membersDataMap;
    }

    public int getMembersSize() {
        return membersSize;
    }

    public int getPositionInCommonAdapter() {
        return positionInAdapter;
    }

    public void setPositionInCommonAdapter(int positionInAdapter) {
        this.positionInAdapter = positionInAdapter;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    /**
     * Changing repeatCount does not recompute membersSize; call setMembersData again afterwards.
     */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setPositionInSearchAdapter(int positionInSearchAdapter) {
        this.positionInSearchAdapter = positionInSearchAdapter;
    }

    public int getPositionInSearchAdapter() {
        return positionInSearchAdapter;
    }

    public void setSelectState(int selectState) {
        this.selectState = selectState;
    }

    public int getSelectState() {
        return selectState;
    }

    public void setContactType(ContactListItemType contactType) {
        this.contactType = contactType;
    }

    /**
     * Returns the contactType field; a subclass may override it to report a fixed type.
     */
    public ContactListItemType getDataType() {
        return contactType;
    }
}
