/*
 * Picker item for a group conversation, built from a GroupWithOrgEntity. Its setters mirror values
 * into the base fields the shared list code reads: the title becomes displayName, the portrait URL
 * becomes portraitUri, and the channel id becomes both orgCode and departmentId. Its key is the
 * target id plus the channel id, computed once and cached. When parcelled, it writes its fields
 * after the base fields, with the Conversation type ordinal first.
 */
package com.qualatec.widget.selectcontact.model;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.qualatec.im.db.model.GroupWithOrgEntity;

import app.contacts2.ContactListItemType;

/**
 * 会话 --- 列表
 *
 */
public class ConversationInfo extends BaseSelectContactInfo {

    /**
     * 会话类型
     */
    public int conversationType;

    /**
     * 会话ID， group/private
     */
    public String targetId;

    /**
     * 机构的会话ID
     */
    public String channelId;

    /**
     * 会话标题
     */
    public String conversationTitle;

    /**
     * 头像
     */
    public String portraitUrl;

    /**
     * 群组类型
     */
    public int groupType;

    /**
     * 唯一key
     */
    public String cachedKey;

    public String getChannelId() {
        return channelId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public int getConversationType() {
        return conversationType;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * Refreshes an existing item from an entity and, unlike the constructor, also copies the group
     * type; a null entity leaves the item unchanged.
     */
    public void bindGroupEntity(GroupWithOrgEntity entity) {
        if (entity == null) {
            return;
        }

        setPortraitUrl(entity.getPortraitUri());
        setChannelId(entity.getOrgCode());
        setTargetId(entity.getId());
        setShortName(entity.getShortName());
        setConversationTitle(entity.getName());
        setGroupType(entity.getType());
        // sortOrder holds the group's member count.
        setSortOrder(entity.getMemberCount());

        // The conversation type is fixed at 3 on both construction paths.
        setConversationType(3);

    }

    /**
     * Sets contactType directly and the rest through the mirroring setters, so orgCode,
     * departmentId, displayName and portraitUri are filled too.
     */
    public ConversationInfo(GroupWithOrgEntity entity) {
        contactType = ContactListItemType.Conversation;

        setShortName(entity.getShortName());
        setTargetId(entity.getId());
        setChannelId(entity.getOrgCode());
        setConversationTitle(entity.getName());
        setConversationType(3);

        setSortOrder(entity.getMemberCount());

        setPortraitUrl(entity.getPortraitUri());
    }

    public void setCachedKey(String cachedKey) {
        this.cachedKey = cachedKey;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;

        this.orgCode = channelId;
        this.departmentId = channelId;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
        this.displayName = this.conversationTitle;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
        this.portraitUri = portraitUrl;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public ConversationInfo() {
        contactType = ContactListItemType.Conversation;
    }

    @Override
    public String getKey() {
        // Computed on first use and then reused, so later setTargetId or setChannelId calls do not
        // change the key unless setCachedKey resets it; for example, target g1 and channel c1 give
        // g1c1.
        if (cachedKey == null) {
            cachedKey = getTargetId() + getChannelId();
        }

        return cachedKey;
    }

    @NonNull
    @Override
    public String toString() {
        return "RecentConversationInfo{" +
                "conversationType=" + conversationType +
                ", targetId='" + targetId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", conversationTitle='" + conversationTitle + '\'' +
                ", portraitUrl='" + portraitUrl + '\'' +
                ", shortName='" + shortName + '\'' +
                ", contactType=" + contactType +
                ", type=" + groupType +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type ordinal goes first so CREATOR picks this class, then the base fields, then this
        // class's fields in the order the Parcel constructor reads them.
        dest.writeInt(ContactListItemType.Conversation.ordinal());
        super.writeToParcel(dest, flags);
        dest.writeInt(this.conversationType);
        dest.writeString(this.targetId);
        dest.writeString(this.channelId);
        dest.writeString(this.conversationTitle);
        dest.writeString(this.portraitUrl);
        dest.writeInt(this.groupType);
    }

    public ConversationInfo(Parcel in) {
        // cachedKey is not parcelled and is rebuilt by getKey on first use.
        super(in);
        this.conversationType = in.readInt();
        this.targetId = in.readString();
        this.channelId = in.readString();
        this.conversationTitle = in.readString();
        this.portraitUrl = in.readString();
        this.groupType = in.readInt();
    }

}
