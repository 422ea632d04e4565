/*
 * Bundles what one forward request needs (messages, source conversation, org and channel id lists,
 * include flags and screen options) and carries it as a Parcelable. Callers fill a Builder and
 * call build(), which settles the meeting versus conversation jump flags and then copies each
 * builder field into a new instance. writeToParcel and the two readers, the Parcel constructor and
 * readFromParcel, walk the same seventeen values in the same order, so a field added to one must
 * be added at the same position in all three.
 */
package com.qualatec.protocol.forward.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ForwardParams implements Parcelable {

    /**
     * Typed as List here but ArrayList in the Builder; after a parcel round trip it is an
     * ArrayList, or null if null was written.
     */
    private List<Message> messages;
    /**
     * The three String arrays keep the reference the caller passed to the varargs setter, with no
     * copy, and the getters return that same array.
     */
    private String[] includeOrgCode;
    private String[] includeOrgName;
    private String[] conversationChannelIds;
    private Conversation fromConversation;
    private boolean jumpToConversation;
    private boolean jumpToMeeting;
    private int forwardType;
    private ArrayList<WhatsAppMessage> whatsAppMessages;
    /**
     * These false initializers never survive: both constructors assign includeExternal and
     * includePrivateContacts, and the Builder defaults them to true.
     */
    private boolean includeExternal = false;
    private boolean includePrivateContacts = false;
    /**
     * Set only through setForwardMessagePreCount. The Builder does not carry it and the parcel
     * methods neither write nor read it, so it is 0 on a fresh or unparcelled instance.
     */
    private int forwardMessagePreCount;
    private String extra;
    private int shareFrom;
    private String forwardKey;
    private boolean canSwitchChoiceType = false;
    String title;
    private String confirmBtnContent = "";

    /**
     * build() settles the jump flags before calling this. Passing a builder here directly skips
     * that step, so jumpToMeeting and jumpToConversation can both end up true.
     */
    public ForwardParams(Builder builder) {
        this.forwardType = builder.forwardType;
        this.messages = builder.messages;
        this.fromConversation = builder.fromConversation;
        this.jumpToConversation = builder.jumpToConversation;
        this.jumpToMeeting = builder.jumpToMeeting;
        this.whatsAppMessages = builder.whatsAppMessages;
        this.shareFrom = builder.shareFrom;
        this.extra = builder.extra;
        this.includeOrgCode = builder.includeOrgCode;
        this.includeOrgName = builder.includeOrgName;
        this.conversationChannelIds = builder.conversationChannelIds;
        this.includeExternal = builder.includeExternal;
        this.includePrivateContacts = builder.includePrivateContacts;
        this.title = builder.title;
        this.confirmBtnContent = builder.confirmBtnContent;
        this.canSwitchChoiceType = builder.canSwitchChoiceType;
        this.forwardKey = builder.forwardKey;
    }

    public String getForwardKey() {
        return forwardKey;
    }

    public boolean isCanSwitchChoiceType() {
        return canSwitchChoiceType;
    }

    public String getConfirmBtnContent() {
        return confirmBtnContent;
    }

    /**
     * Apart from setMessages this is the only setter; other fields change only through
     * readFromParcel.
     */
    public void setForwardMessagePreCount(int forwardMessagePreCount) {
        this.forwardMessagePreCount = forwardMessagePreCount;
    }

    public boolean isIncludePrivateContacts() {
        return includePrivateContacts;
    }

    public boolean isIncludeExternal() {
        return includeExternal;
    }

    public String[] getIncludeOrgCode() {
        return includeOrgCode;
    }

    public String[] getIncludeOrgName() {
        return includeOrgName;
    }

    public String[] getConversationChannelIds() {
        return conversationChannelIds;
    }

    public int getForwardMessagePreCount() {
        return forwardMessagePreCount;
    }

    public String getTitle() {
        return title;
    }

    public int getShareFrom() {
        return shareFrom;
    }

    public String getExtra() {
        return extra;
    }

    public ArrayList<WhatsAppMessage> getWhatsAppMessages() {
        return whatsAppMessages;
    }

    public boolean isJumpToMeeting() {
        return jumpToMeeting;
    }

    public boolean isJumpToConversation() {
        return jumpToConversation;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public Conversation getFromConversation() {
        return fromConversation;
    }

    public int getForwardType() {
        return forwardType;
    }

    /**
     * Required by Parcelable; it rebuilds an instance through the Parcel constructor.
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


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a count and then each Message, or a -1 marker for a null list, which
        // createTypedArrayList turns back into null.
        dest.writeTypedList(messages);
        dest.writeParcelable(fromConversation, flags);
        dest.writeInt(forwardType);
        // Booleans go out as one byte, 1 or 0, and the readers treat any nonzero byte as true.
        dest.writeByte((byte) (jumpToConversation ? 1 : 0));
        dest.writeByte((byte) (jumpToMeeting ? 1 : 0));
        dest.writeTypedList(whatsAppMessages);
        dest.writeInt(shareFrom);
        dest.writeString(extra);
        // A null array writes a marker that createStringArray reads back as null, so an unset list
        // stays distinct from an empty one.
        dest.writeStringArray(includeOrgCode);
        dest.writeStringArray(includeOrgName);
        dest.writeStringArray(conversationChannelIds);
        dest.writeByte((byte) (includeExternal ? 1 : 0));
        dest.writeByte((byte) (includePrivateContacts ? 1 : 0));
        dest.writeString(title);
        dest.writeByte((byte) (canSwitchChoiceType ? 1 : 0));
        dest.writeString(confirmBtnContent);
        dest.writeString(forwardKey);

    }

    /**
     * Reads in the same order as the Parcel constructor but into this existing instance,
     * overwriting every parcelled field; forwardMessagePreCount is left as it was.
     */
    public void readFromParcel(Parcel in) {
        this.messages = in.createTypedArrayList(Message.CREATOR);
        // Passes Conversation's class loader so the nested Parcelable can be found when reading.
        this.fromConversation = in.readParcelable(Conversation.class.getClassLoader());
        this.forwardType = in.readInt();
        this.jumpToConversation = in.readByte() != 0;
        this.jumpToMeeting = in.readByte() != 0;
        this.whatsAppMessages = in.createTypedArrayList(WhatsAppMessage.CREATOR);
        this.shareFrom = in.readInt();
        this.extra = in.readString();
        this.includeOrgCode = in.createStringArray();
        this.includeOrgName = in.createStringArray();
        this.conversationChannelIds = in.createStringArray();
        this.includeExternal = in.readByte() != 0;
        this.includePrivateContacts = in.readByte() != 0;
        this.title = in.readString();
        this.canSwitchChoiceType = in.readByte() != 0;
        this.confirmBtnContent = in.readString();
        this.forwardKey = in.readString();
    }

    /**
     * Mirrors writeToParcel read for read. Swapping the two jump flag reads, for example, would
     * set jumpToMeeting from the byte written for jumpToConversation.
     */
    public ForwardParams(Parcel in) {
        this.messages = in.createTypedArrayList(Message.CREATOR);
        this.fromConversation = in.readParcelable(Conversation.class.getClassLoader());
        this.forwardType = in.readInt();
        this.jumpToConversation = in.readByte() != 0;
        this.jumpToMeeting = in.readByte() != 0;
        this.whatsAppMessages = in.createTypedArrayList(WhatsAppMessage.CREATOR);
        this.shareFrom = in.readInt();
        this.extra = in.readString();
        this.includeOrgCode = in.createStringArray();
        this.includeOrgName = in.createStringArray();
        this.conversationChannelIds = in.createStringArray();
        this.includeExternal = in.readByte() != 0;
        this.includePrivateContacts = in.readByte() != 0;
        this.title = in.readString();
        this.canSwitchChoiceType = in.readByte() != 0;
        this.confirmBtnContent = in.readString();
        this.forwardKey = in.readString();
    }

    /**
     * Defaults: jumpToConversation true, jumpToMeeting false, includeExternal and
     * includePrivateContacts true, shareFrom 0 (the value of Forward.ShareFrom.NoShare),
     * forwardType 0 (the value of Forward.Type.MULTI_MESSAGE_ONE_BY_ONE), confirmBtnContent empty,
     * and every other reference null.
     */
    public static class Builder {
        private ArrayList<Message> messages;
        String[] includeOrgCode;
        String[] includeOrgName;
        String[] conversationChannelIds;
        private Conversation fromConversation;
        private boolean jumpToConversation = true;
        private boolean jumpToMeeting = false;
        private int forwardType;
        private ArrayList<WhatsAppMessage> whatsAppMessages;
        private int shareFrom = 0;
        private String extra;

        boolean includeExternal = true;
        boolean includePrivateContacts = true;
        String title;
        private String forwardKey;
        private boolean canSwitchChoiceType = false;
        private String confirmBtnContent = "";

        /**
         * Varargs: a call with no arguments stores an empty array, while an explicit null stores
         * null.
         */
        public Builder setConversationChannelIds(String... conversationChannelIds) {
            this.conversationChannelIds = conversationChannelIds;
            return this;
        }

        public Builder setForwardKey(String forwardKey) {
            this.forwardKey = forwardKey;
            return this;
        }

        public Builder setIncludeExternal(boolean includeExternal) {
            this.includeExternal = includeExternal;
            return this;
        }

        public Builder setIncludePrivateContacts(boolean includePrivateContacts) {
            this.includePrivateContacts = includePrivateContacts;
            return this;
        }

        public String getForwardKey() {
            return forwardKey;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCanSwitchChoiceType(boolean canSwitchChoiceType) {
            this.canSwitchChoiceType = canSwitchChoiceType;
            return this;
        }

        public Builder setConfirmBtnContent(String confirmBtnContent) {
            this.confirmBtnContent = confirmBtnContent;
            return this;
        }

        public Builder setIncludeOrgCode(String... includeOrgCode) {
            this.includeOrgCode = includeOrgCode;
            return this;
        }

        public Builder setIncludeOrgName(String... includeOrgName) {
            this.includeOrgName = includeOrgName;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        /**
         * Clears jumpToConversation only if setJumpingToMeeting(true) already ran. build() repeats
         * the check, so the final result does not depend on call order.
         */
        public Builder setShareFrom(int shareFrom) {
            this.shareFrom = shareFrom;
            if (jumpToMeeting) jumpToConversation = false;
            return this;
        }

        public Builder setWhatsAppMessages(ArrayList<WhatsAppMessage> whatsAppMessages) {
            this.whatsAppMessages = whatsAppMessages;
            return this;
        }

        public Builder setFromConversation(Conversation fromConversation) {
            this.fromConversation = fromConversation;
            return this;
        }

        /**
         * A true set here is overridden at build() whenever jumpToMeeting is true.
         */
        public Builder setJumpingToConversation(boolean jumpToConversation) {
            this.jumpToConversation = jumpToConversation;
            return this;
        }

        public Builder setJumpingToMeeting(boolean jumpToMeeting) {
            this.jumpToMeeting = jumpToMeeting;
            return this;
        }

        public Builder setForwardType(int forwardType) {
            this.forwardType = forwardType;
            return this;
        }

        /**
         * Stores the list reference itself, so the built ForwardParams shares the list with the
         * builder.
         */
        public Builder setMessages(ArrayList<Message> messages) {
            this.messages = messages;
            return this;
        }

        /**
         * Meeting wins over conversation. Calling setJumpingToConversation(true) then
         * setJumpingToMeeting(true) yields jumpToConversation false and jumpToMeeting true. The
         * builder itself is changed too, so a reused builder keeps jumpToConversation false.
         */
        public ForwardParams build() {
            if (jumpToMeeting) jumpToConversation = false;
            return new ForwardParams(this);
        }
    }
}
