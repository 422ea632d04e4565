/*
 * Recent-conversation row, built from a GroupWithOrgEntity either by its constructor or by
 * cloneData. Its setters copy values into the base fields: channelId goes to orgCode and
 * departmentId, the title to showName, and the portrait to avatar. Base-level list code can
 * therefore show the row without knowing the subclass. The parcel holds the Conversation ordinal,
 * the base fields, then conversationType, targetId, channelId, title, portrait and type, in that
 * order. cacheKey is built lazily and is not parceled.
 */
package com.qualatec.contact.kit.selectcontact.model;

import android.os.Parcel;

import app.contacts2.ContactListItemType;
import com.qualatec.im.db.model.GroupWithOrgEntity;

/**
 * 最近会话列表的数据
 */
public class ConversationInfo extends BaseSelectContactInfo {

    /**
     * Built on first getCacheKey and then kept, even if targetId or channelId change later;
     * setCacheKey replaces it outright.
     */
    private String cacheKey;

    private String targetId;
    private String channelId;

    private String conversationTitle;
    private String portraitUrl;

    private int conversationType;
    private int type;

    public ConversationInfo() {
        this.contactType = ContactListItemType.Conversation;
    }

    /**
     * Goes through the setters so the base fields get their copies; unlike cloneData, it leaves
     * type at 0.
     */
    public ConversationInfo(GroupWithOrgEntity coversation) {
        this.contactType = ContactListItemType.Conversation;
        setShortName(coversation.getShortName());
        setTargetId(coversation.getId());
        setChannelId(coversation.getOrgCode());
        setConversationTitle(coversation.getName());
        setConversationType(3);
        setDepartmentMembersSize(coversation.getMemberCount());
        setPortraitUrl(coversation.getPortraitUri());
    }

    /**
     * A null entity leaves the item unchanged; otherwise every field, including type, is
     * overwritten through the setters.
     */
    public void cloneData(GroupWithOrgEntity coversation) {
        if(coversation == null){
            return;
        }
        setPortraitUrl(coversation.getPortraitUri());
        setChannelId(coversation.getOrgCode());
        setTargetId(coversation.getId());
        setShortName(coversation.getShortName());
        setConversationTitle(coversation.getName());
        setType(coversation.getType());
        setDepartmentMembersSize(coversation.getMemberCount());
        setConversationType(3);
    }

    /**
     * The leading type int was consumed by CREATOR; the subclass fields follow the base fields in
     * the order writeToParcel writes them.
     */
    public ConversationInfo(Parcel in) {
        super(in);
        // These assignments bypass the setters, so orgCode, showName and avatar come from the base
        // part of the parcel, which already held their copies at write time.
        this.conversationType = in.readInt();
        this.targetId = in.readString();
        this.channelId = in.readString();
        this.conversationTitle = in.readString();
        this.portraitUrl = in.readString();
        this.type = in.readInt();
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.conversationType = source.readInt();
        this.targetId = source.readString();
        this.channelId = source.readString();
        this.conversationTitle = source.readString();
        this.portraitUrl = source.readString();
        this.type = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // save for create item object
        dest.writeInt(ContactListItemType.Conversation.ordinal());
        // The base class writes no extra -1 here, because this object's class is not
        // BaseSelectContactInfo.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.conversationType);
        dest.writeString(this.targetId);
        dest.writeString(this.channelId);
        dest.writeString(this.conversationTitle);
        dest.writeString(this.portraitUrl);
        dest.writeInt(this.type);
    }

    @Override
    public String getCacheKey() {
        if (null == cacheKey) {
            // Concatenates the two ids: targetId "g1" and channelId "o2" give "g1o2". A null id
            // appears as the text "null", so two null ids give "nullnull".
            cacheKey = getTargetId() + getChannelId();
        }
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * Also written into orgCode and departmentId, so base-level getters return the channel id.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
        this.orgCode = channelId;
        this.departmentId = channelId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
        // Mirrored into showName, which base-level list code reads through getShowName.
        this.showName = conversationTitle;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
        // Mirrored into avatar, so getUserAvatar returns the portrait URL.
        this.avatar = portraitUrl;
    }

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
                ", type=" + type +
                '}';
    }
}
