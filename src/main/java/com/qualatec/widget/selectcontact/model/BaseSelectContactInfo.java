/*
 * Parcelable list item shared by the kinds of entry in the contact picker. It holds identity,
 * display and organisation strings, plus the position, hierarchy and selection fields the list
 * uses. Subclasses fill the strings from their own sources, override getKey or the icon getters,
 * and write their ContactListItemType ordinal before calling writeToParcel here. CREATOR reads
 * that leading int to build the matching subclass. Only the strings, contactType and extraInfo are
 * parcelled, so position, hierarchy, selection and sort fields come back at their defaults.
 */
package com.qualatec.widget.selectcontact.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import app.contacts2.ContactListItemType;

import java.util.Map;

/**
 * 联系人通用model
 *
 *
 */
public class BaseSelectContactInfo implements Parcelable {

    /**
     * 一些跟列表item相关的字段
     */
    @Nullable
    public ContactListItemType contactType;

    /**
     * 联系人id
     */
    public String userId = "";

    /**
     * 联系人显示的名字
     */
    public String displayName = "";

    /**
     * 联系人名称
     */
    public String userName = "";

    /**
     * 所属机构
     */
    public String orgCode = "";

    /**
     * 所属部门
     */
    public String departmentId = "";

    /**
     * 联系人头像
     */
    public String portraitUri;

    public String shortName;

    /**
     * 选择index
     */
    public int sectionIndex = -1; // 在parent组别的下标

    public int groupPosition = 0; // 在parent的组别位置

    public int[] pathIndices = null; // 在parent的层级位置

    /**
     * Number of entries in children that setChildren leaves out of childCount.
     */
    public int childOffset = 0;

    /**
     * 层级关系
     */
    public int level;
    public Map<String, BaseSelectContactInfo> children;
    public int childCount;// 当前组别大小

    public boolean selected;

    public String firstChar;

    /**
     * 排序大小
     */
    public int sortOrder;

    /**
     * 图标
     */
    @DrawableRes
    public int getIconRes() {
        // A base item has no icon resource; subclasses with an icon override this and
        // getSelectedIconRes.
        return 0;
    }

    @DrawableRes
    public int getSelectedIconRes() {
        return 0;
    }

    public String getKey() {
        // The base key is just the user id; subclasses override it, so keys of different item
        // types are not built the same way.
        return getUserId();
    }

    public String getUniqueKey() {
        // Plain concatenation: for example, user id u1 with org code o2 gives u1o2.
        return getUserId() + getOrgCode();
    }

    public ContactListItemType getContactType() {
        return contactType;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getUserName() {
        return userName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getDepartmentId2() {
        return departmentId;
    }

    public String getShortName() {
        return shortName;
    }

    public int[] getPathIndices() {
        return pathIndices;
    }

    /**
     * Stores the given array itself, not a copy.
     */
    public void setPathIndices(int... pathIndices) {
        this.pathIndices = pathIndices;
    }

    public Map<String, BaseSelectContactInfo> getChildren() {
        return children;
    }

    public void setChildren(Map<String, BaseSelectContactInfo> children) {
        this.children = children;
        if (children != null) {
            // childOffset is only subtracted if it was set before this call; for example, 10
            // children with an offset of 2 give a childCount of 8. A null map resets both count
            // and offset to 0.
            childCount = children.size() - childOffset;
        } else {
            childCount = 0;
            childOffset = 0;
        }
    }

    public int getChildCount() {
        return childCount;
    }

    public BaseSelectContactInfo() {

    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public void setContactType(ContactListItemType contactType) {
        this.contactType = contactType;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getChildOffset() {
        return childOffset;
    }

    public void setChildOffset(int childOffset) {
        this.childOffset = childOffset;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }


    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }



    public static final Creator<BaseSelectContactInfo> CREATOR = new Creator<BaseSelectContactInfo>() {

        public BaseSelectContactInfo createFromParcel(Parcel source) {
            // The leading int is the ordinal a subclass writeToParcel wrote before the shared
            // fields; -1 or any unmatched value builds a plain BaseSelectContactInfo.
            int type = source.readInt();
            if (ContactListItemType.PrivateContact.ordinal() == type) {
                return new PrivateContactInfo(source);
            } else if (ContactListItemType.TeamContact.ordinal() == type) {
                return new TeamContactInfo(source);
            } else if (ContactListItemType.TeamDepartment.ordinal() == type) {
                return new TeamDepartmentInfo(source);
            } else if (ContactListItemType.TeamExternalContact.ordinal() == type) {
                return new TeamExternalContactInfo(source);
            } else if (ContactListItemType.Conversation.ordinal() == type) {
                return new ConversationInfo(source);
            } else if (ContactListItemType.HeadersItem.ordinal() == type) {
                return new HeadersItemInfo(source);
            } else {
                return new BaseSelectContactInfo(source);
            }
        }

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
        dest.writeString(this.portraitUri);
        dest.writeString(this.userId);
        dest.writeString(this.displayName);
        dest.writeString(this.userName);
        dest.writeString(this.firstChar);
        dest.writeString(this.orgCode);
        dest.writeString(this.departmentId);
        dest.writeString(this.shortName);
        // A null type is written as -1 and read back as null.
        dest.writeInt(this.contactType == null ? -1 : this.contactType.ordinal());
        dest.writeString(this.extraInfo);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; CREATOR has already
     * consumed the type int, and subclass constructors read their extra fields after this.
     */
    public BaseSelectContactInfo(Parcel in) {
        this.portraitUri = in.readString();
        this.userId = in.readString();
        this.displayName = in.readString();
        this.userName = in.readString();
        this.firstChar = in.readString();
        this.orgCode = in.readString();
        this.departmentId = in.readString();
        this.shortName = in.readString();
        int tmpContactType = in.readInt();
        // Any value other than -1 is used as an index into ContactListItemType.values(), so both
        // sides must share the same enum order.
        this.contactType = tmpContactType == -1 ? null : ContactListItemType.values()[tmpContactType];
        this.extraInfo = in.readString();
    }

    public String extraInfo;
}
