package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * A text that quotes another message ("RC:ReferenceMsg"): the text typed with the quote under
 * "content", the quoted message's uId under "referMsgUid", and the quoted content with its sender
 * and conversation as MessageContent carries them. Counted as unread.
 */
@MessageTag(value = "RC:ReferenceMsg", flag = MessageTag.ISCOUNTED)
public class ReferenceMessage extends MessageContent {
    private String editSendText;
    private String referMsgUid;

    private ReferenceMessage() {
    }

    /**
     * A reference to the message with the given uId, its sender and content, in the conversation
     * of targetId and conversationType. Null when there is no content to quote.
     */
    public static ReferenceMessage obtainMessage(String referMsgSenderId, MessageContent referenceContent,
            String referMsgUid, String targetId, Conversation.ConversationType conversationType) {
        if (referenceContent == null) {
            return null;
        }
        ReferenceMessage message = new ReferenceMessage();
        message.setReferMsgSenderId(referMsgSenderId);
        message.setReferenceContent(referenceContent);
        message.referMsgUid = referMsgUid;
        message.setReferTargetId(targetId);
        message.setReferConversationType(conversationType);
        return message;
    }

    public ReferenceMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            editSendText = json.optString("content", null);
            referMsgUid = json.optString("referMsgUid", null);
            readCommonFields(json);
            decodeReferenceContentData(json);
        } catch (JSONException e) {
            editSendText = null;
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("content", editSendText);
            json.putOpt("referMsgUid", referMsgUid);
            putCommonFields(json);
            encodeReferenceContentData(json);
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Sets the text typed with the quote; this message is returned. */
    public ReferenceMessage buildSendText(String text) {
        editSendText = text;
        return this;
    }

    public String getEditSendText() {
        return editSendText;
    }

    public void setEditSendText(String editSendText) {
        this.editSendText = editSendText;
    }

    /** The uId of the quoted message. */
    public String getReferMsgUid() {
        return referMsgUid;
    }

    public void setReferMsgUid(String referMsgUid) {
        this.referMsgUid = referMsgUid;
    }

    @Override
    public List<String> getSearchableWord() {
        return editSendText == null ? null : Collections.singletonList(editSendText);
    }

    public ReferenceMessage(Parcel in) {
        editSendText = in.readString();
        referMsgUid = in.readString();
        setExtra(in.readString());
        setUserInfo(in.readParcelable(UserInfo.class.getClassLoader()));
        setMentionedInfo(in.readParcelable(MentionedInfo.class.getClassLoader()));
        setDestruct(in.readInt() == 1);
        setDestructTime(in.readLong());
        readReferMsgParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(editSendText);
        dest.writeString(referMsgUid);
        dest.writeString(getExtra());
        dest.writeParcelable(getUserInfo(), flags);
        dest.writeParcelable(getMentionedInfo(), flags);
        dest.writeInt(isDestruct() ? 1 : 0);
        dest.writeLong(getDestructTime());
        writeReferMsgParcel(dest);
    }

    public static final Creator<ReferenceMessage> CREATOR = new Creator<ReferenceMessage>() {
        @Override
        public ReferenceMessage createFromParcel(Parcel in) {
            return new ReferenceMessage(in);
        }

        @Override
        public ReferenceMessage[] newArray(int size) {
            return new ReferenceMessage[size];
        }
    };
}
