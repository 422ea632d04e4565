/*
 * Bundles what a forward screen needs and carries it across Android components as a Parcelable:
 * the Rong IM messages or WhatsApp messages to send, the forward type, the share source,
 * organisation filters, channel ids, the title and the confirm-button text. Callers set values on
 * Builder and call build, which copies each Builder field into a new instance; after that only
 * getters are exposed, apart from the public title field and readFromParcel. writeToParcel, the
 * Parcel constructor and readFromParcel must keep exactly the same field order, since Parcel data
 * has no names and a mismatch shifts every later value.
 */
package com.qualatec.common.business.forward.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

public class ForwardParams implements Parcelable {

    private int forwardType;
    private ArrayList<Message> messages;
    private boolean jumpToConversation;
    private boolean jumpToMeeting;
    private ArrayList<WhatsAppMessage> whatsAppMessages;
    private int shareFrom;
    private String extra;
    private String[] includeOrgCode;
    /**
     * Both constructors assign every field, so these initialisers are always replaced; with
     * Builder the defaults come from Builder's own fields, which are true for the two include
     * flags.
     */
    private boolean includeExternal = false;
    private boolean includePrivateContacts = false;
    public String title;
    private boolean canSwitchChoiceType = false;
    private String confirmBtnContent = "";
    private String[] includeOrgName;
    private String[] conversationChannelIds;

    /**
     * Copies Builder references rather than cloning, so the lists and arrays stay shared with
     * whatever the caller handed to the Builder.
     */
    public ForwardParams(Builder builder) {
        forwardType = builder.forwardType;
        messages = builder.messages;
        jumpToConversation = builder.jumpToConversation;
        jumpToMeeting = builder.jumpToMeeting;
        whatsAppMessages = builder.whatsAppMessages;
        shareFrom = builder.shareFrom;
        extra = builder.extra;
        includeOrgCode = builder.includeOrgCode;
        includeOrgName = builder.includeOrgName;
        conversationChannelIds = builder.conversationChannelIds;
        includeExternal = builder.includeExternal;
        includePrivateContacts = builder.includePrivateContacts;
        title = builder.title;
        confirmBtnContent = builder.confirmBtnContent;
        canSwitchChoiceType = builder.canSwitchChoiceType;
    }

    /**
     * Refills an existing instance from a Parcel in the same sequence as the Parcel constructor,
     * and must stay in step with writeToParcel too; a list or array written as null comes back
     * null.
     */
    public void readFromParcel(Parcel in) {
        messages = in.createTypedArrayList(Message.CREATOR);
        forwardType = in.readInt();
        jumpToConversation = in.readByte() != 0;
        jumpToMeeting = in.readByte() != 0;
        whatsAppMessages = in.createTypedArrayList(WhatsAppMessage.CREATOR);
        shareFrom = in.readInt();
        extra = in.readString();
        includeOrgCode = in.createStringArray();
        includeOrgName = in.createStringArray();
        conversationChannelIds = in.createStringArray();
        includeExternal = in.readByte() != 0;
        includePrivateContacts = in.readByte() != 0;
        title = in.readString();
        canSwitchChoiceType = in.readByte() != 0;
        confirmBtnContent = in.readString();
    }

    /**
     * Used by Android to rebuild instances on the receiving side; newArray only allocates an empty
     * array of the requested size.
     */
    public static final Creator<ForwardParams> CREATOR = new Creator<ForwardParams>() {
        @Override
        public ForwardParams createFromParcel(Parcel in) {
            return new ForwardParams(in);
        }

        @Override
        public ForwardParams[] newArray(int size) {
            return new ForwardParams[size];
        }
    };

    public String getConfirmBtnContent() {
        return confirmBtnContent;
    }

    public String[] getConversationChannelIds() {
        return conversationChannelIds;
    }

    public String getExtra() {
        return extra;
    }

    public int getForwardType() {
        return forwardType;
    }

    public String[] getIncludeOrgCode() {
        return includeOrgCode;
    }

    public String[] getIncludeOrgName() {
        return includeOrgName;
    }

    public ArrayList<Message> getMessages() {
        return messages;
    }

    public int getShareFrom() {
        return shareFrom;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<WhatsAppMessage> getWhatsAppMessages() {
        return whatsAppMessages;
    }

    public boolean isCanSwitchChoiceType() {
        return canSwitchChoiceType;
    }

    public boolean isIncludeExternal() {
        return includeExternal;
    }

    public boolean isIncludePrivateContacts() {
        return includePrivateContacts;
    }

    public boolean isJumpToConversation() {
        return jumpToConversation;
    }

    public boolean isJumpToMeeting() {
        return jumpToMeeting;
    }

    /**
     * Builder defaults differ from the outer fields: jumpToConversation, includeExternal and
     * includePrivateContacts start true, shareFrom starts at 0 and confirmBtnContent starts empty.
     * The three arrays, the two include flags and title are public and can also be assigned
     * directly.
     */
    public static class Builder {
        private int forwardType;
        private ArrayList<Message> messages;
        private boolean jumpToConversation = true;
        private boolean jumpToMeeting;
        private ArrayList<WhatsAppMessage> whatsAppMessages;
        private int shareFrom = 0;
        private String extra;
        public String[] includeOrgCode;
        public String[] includeOrgName;
        public String[] conversationChannelIds;
        public boolean includeExternal = true;
        public boolean includePrivateContacts = true;
        public String title;
        private boolean canSwitchChoiceType = false;
        private String confirmBtnContent = "";

        /**
         * 最终构建ForwardParams
         */
        public ForwardParams build() {
            // A meeting jump takes priority over a conversation jump. For example,
            // setJumpingToMeeting(true) followed by setJumpingToConversation(true) still yields
            // jumpToConversation false here, because this check runs last.
            if (jumpToMeeting) {
                jumpToConversation = false;
            }
            return new ForwardParams(this);
        }

        public Builder setForwardType(int forwardType) {
            this.forwardType = forwardType;
            return this;
        }

        /**
         * 待转发的消息
         */
        public Builder setMessages(ArrayList<Message> messages) {
            this.messages = messages;
            return this;
        }

        public Builder setWhatsAppMessages(ArrayList<WhatsAppMessage> whatsAppMessages) {
            this.whatsAppMessages = whatsAppMessages;
            return this;
        }

        public Builder setJumpingToConversation(boolean jumpToConversation) {
            this.jumpToConversation = jumpToConversation;
            return this;
        }

        /**
         * 是否跳转到会议
         */
        public Builder setJumpingToMeeting(boolean jumpToMeeting) {
            this.jumpToMeeting = jumpToMeeting;
            return this;
        }

        /**
         * 转发（分享）来源key，取值见 Forward.ShareFrom
         */
        public Builder setShareFrom(int shareFrom) {
            this.shareFrom = shareFrom;

            //跳转到会议时不跳转到会话
            if (jumpToMeeting) {
                jumpToConversation = false;
            }
            return this;
        }

        /**
         * 扩展字段
         */
        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        /**
         * Varargs: calling it with no arguments stores an empty array, not null; the array is kept
         * as passed.
         */
        public Builder setIncludeOrgCode(String... orgCode) {
            includeOrgCode = orgCode;
            return this;
        }

        /**
         * Stored the same way as setIncludeOrgCode; if it is never called the field stays null,
         * and writeStringArray parcels it as null.
         */
        public Builder setConversationChannelIds(String... channelIds) {
            conversationChannelIds = channelIds;
            return this;
        }


        public Builder setIncludeOrgName(String... orgName) {
            includeOrgName = orgName;
            return this;
        }

        public Builder setIncludeExternal(boolean flag) {
            includeExternal = flag;
            return this;
        }

        public Builder setCanSwitchChoiceType(boolean flag) {
            canSwitchChoiceType = flag;
            return this;
        }

        /**
         * The default is an empty string rather than null; a null passed here is stored and
         * parcelled as null.
         */
        public Builder setConfirmBtnContent(String content) {
            confirmBtnContent = content;
            return this;
        }

        public Builder setIncludePrivateContacts(boolean flag) {
            includePrivateContacts = flag;
            return this;
        }

        public Builder setTitle(String Title) {
            title = Title;
            return this;
        }
    }

    /**
     * Reads fields in the order writeToParcel wrote them: messages first, then forwardType, with
     * each boolean stored as one byte where any non-zero byte means true.
     */
    public ForwardParams(Parcel in) {
        messages = in.createTypedArrayList(Message.CREATOR);
        forwardType = in.readInt();
        jumpToConversation = in.readByte() != 0;
        jumpToMeeting = in.readByte() != 0;
        whatsAppMessages = in.createTypedArrayList(WhatsAppMessage.CREATOR);
        shareFrom = in.readInt();
        extra = in.readString();
        includeOrgCode = in.createStringArray();
        includeOrgName = in.createStringArray();
        conversationChannelIds = in.createStringArray();
        includeExternal = in.readByte() != 0;
        includePrivateContacts = in.readByte() != 0;
        title = in.readString();
        canSwitchChoiceType = in.readByte() != 0;
        confirmBtnContent = in.readString();
    }


    /**
     * Reports no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes each boolean as byte 1 or 0 and the typed lists through each element's own
     * writeToParcel; the order here is the contract that both readers follow.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(messages);
        dest.writeInt(forwardType);
        dest.writeByte((byte) (jumpToConversation ? 1 : 0));
        dest.writeByte((byte) (jumpToMeeting ? 1 : 0));
        dest.writeTypedList(whatsAppMessages);
        dest.writeInt(shareFrom);
        dest.writeString(extra);
        dest.writeStringArray(includeOrgCode);
        dest.writeStringArray(includeOrgName);
        dest.writeStringArray(conversationChannelIds);
        dest.writeByte((byte) (includeExternal ? 1 : 0));
        dest.writeByte((byte) (includePrivateContacts ? 1 : 0));
        dest.writeString(title);
        dest.writeByte((byte) (canSwitchChoiceType ? 1 : 0));
        dest.writeString(confirmBtnContent);
    }
}
