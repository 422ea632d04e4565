package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.imlib.MessageTag;
import io.rong.imlib.NativeClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every message type. A subclass is marked with io.rong.imlib.MessageTag, encodes itself to
 * the JSON bytes that travel to the IM service and is rebuilt from them through its byte[]
 * constructor. The sender's user info, the mention info and the burn-after-reading state travel in
 * the same JSON under "user", "mentionedInfo", "burnDuration". A content that quotes another message
 * carries the quoted content, its sender, and the conversation it was quoted from (see
 * encodeReferenceContentData / writeReferMsgParcel).
 */
public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;
    private boolean destruct;
    private long destructTime;
    private String extra;
    private MessageContent referenceContent;
    private String referMsgSenderId;
    private String referTargetId;
    private Conversation.ConversationType referConversationType;
    private String objName;

    protected MessageContent() {
    }

    protected MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    public boolean isDestruct() {
        return destruct;
    }

    public void setDestruct(boolean destruct) {
        this.destruct = destruct;
    }

    public long getDestructTime() {
        return destructTime;
    }

    public void setDestructTime(long destructTime) {
        this.destructTime = destructTime;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * The object name the sender gives this content (the type it goes out as, e.g. "RC:TxtMsg").
     * The client sends under the type's MessageTag; this is the sender's own note of it.
     */
    public void setObjName(String objName) {
        this.objName = objName;
    }

    public String getObjName() {
        return objName;
    }

    /** The content of the message this one quotes, or null when it quotes none. */
    public MessageContent getReferenceContent() {
        return referenceContent;
    }

    public void setReferenceContent(MessageContent referenceContent) {
        this.referenceContent = referenceContent;
    }

    /** The user who sent the quoted message. */
    public String getReferMsgSenderId() {
        return referMsgSenderId;
    }

    public void setReferMsgSenderId(String referMsgSenderId) {
        this.referMsgSenderId = referMsgSenderId;
    }

    /** The target of the conversation the quoted message is in. */
    public String getReferTargetId() {
        return referTargetId;
    }

    public void setReferTargetId(String referTargetId) {
        this.referTargetId = referTargetId;
    }

    public Conversation.ConversationType getReferConversationType() {
        return referConversationType;
    }

    public void setReferConversationType(Conversation.ConversationType referConversationType) {
        this.referConversationType = referConversationType;
    }

    /**
     * Puts the quoted message into the content JSON: the quoted content's own JSON under "referMsg"
     * with its object name under "referObjName", and the quote's sender, target and conversation
     * type. Nothing is written when no content is quoted.
     */
    public void encodeReferenceContentData(JSONObject json) {
        if (referenceContent == null) {
            return;
        }
        MessageTag tag = referenceContent.getClass().getAnnotation(MessageTag.class);
        byte[] data = referenceContent.encode();
        if (tag == null || data == null) {
            return;
        }
        try {
            json.put("referMsg", new JSONObject(new String(data, "UTF-8")));
            json.put("referObjName", tag.value());
            json.putOpt("referMsgUserId", referMsgSenderId);
            json.putOpt("referMsgTargetId", referTargetId);
            if (referConversationType != null) {
                json.put("referConversationType", referConversationType.getValue());
            }
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            json.remove("referMsg");
        }
    }

    /** Reads back what encodeReferenceContentData wrote; a quote of an unregistered type stays null. */
    public void decodeReferenceContentData(JSONObject json) {
        JSONObject referMsg = json.optJSONObject("referMsg");
        if (referMsg == null) {
            return;
        }
        try {
            referenceContent = NativeClient.getInstance().newMessageContent(json.optString("referObjName", null),
                    referMsg.toString().getBytes("UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            referenceContent = null;
        }
        referMsgSenderId = json.optString("referMsgUserId", null);
        referTargetId = json.optString("referMsgTargetId", null);
        if (json.has("referConversationType")) {
            referConversationType = Conversation.ConversationType.setValue(json.optInt("referConversationType"));
        }
    }

    /**
     * Writes the quote after a subclass's own fields: sender, target, conversation type (-1 for
     * none), then the quoted content as its object name and encoded bytes. readReferMsgParcel reads
     * the same order.
     */
    public void writeReferMsgParcel(Parcel dest) {
        dest.writeString(referMsgSenderId);
        dest.writeString(referTargetId);
        dest.writeInt(referConversationType == null ? -1 : referConversationType.getValue());
        MessageTag tag = referenceContent == null ? null : referenceContent.getClass().getAnnotation(MessageTag.class);
        dest.writeString(tag == null ? null : tag.value());
        dest.writeByteArray(tag == null ? null : referenceContent.encode());
    }

    public void readReferMsgParcel(Parcel in) {
        referMsgSenderId = in.readString();
        referTargetId = in.readString();
        int type = in.readInt();
        referConversationType = type == -1 ? null : Conversation.ConversationType.setValue(type);
        String objectName = in.readString();
        byte[] data = in.createByteArray();
        referenceContent = NativeClient.getInstance().newMessageContent(objectName, data);
    }

    /** Words that the local search matches this content by; none unless the type says. */
    public List<String> getSearchableWord() {
        return null;
    }

    /** Puts the fields every content shares (extra, user, mentionedInfo, burnDuration) into its JSON. */
    protected void putCommonFields(JSONObject json) throws JSONException {
        json.putOpt("extra", getExtra());
        json.putOpt("user", getJSONUserInfo());
        json.putOpt("mentionedInfo", getJsonMentionInfo());
        if (isDestruct()) {
            json.put("burnDuration", getDestructTime());
        }
    }

    /** Reads the fields every content shares back from its JSON. */
    protected void readCommonFields(JSONObject json) throws JSONException {
        setExtra(json.optString("extra", null));
        if (json.has("user")) {
            setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
        }
        if (json.has("mentionedInfo")) {
            setMentionedInfo(parseJsonToMentionInfo(json.getJSONObject("mentionedInfo")));
        }
        if (json.has("burnDuration")) {
            setDestruct(true);
            setDestructTime(json.optLong("burnDuration"));
        }
    }

    /** The "user" object of the content JSON, or null when no user info is set. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            if (!TextUtils.isEmpty(userInfo.getName())) {
                json.put("name", userInfo.getName());
            }
            if (userInfo.getPortraitUri() != null) {
                json.put("portrait", userInfo.getPortraitUri().toString());
            }
            if (!TextUtils.isEmpty(userInfo.getExtra())) {
                json.put("extra", userInfo.getExtra());
            }
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    public UserInfo parseJsonToUserInfo(JSONObject json) {
        if (json == null) {
            return null;
        }
        String id = json.optString("id");
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        String portrait = json.optString("portrait");
        UserInfo info = new UserInfo(id, json.optString("name"),
                TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
        info.setExtra(json.optString("extra", null));
        return info;
    }

    /** The "mentionedInfo" object of the content JSON, or null when nobody is mentioned. */
    public JSONObject getJsonMentionInfo() {
        if (mentionedInfo == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", mentionedInfo.getType().getValue());
            JSONArray ids = new JSONArray();
            if (mentionedInfo.getMentionedUserIdList() != null) {
                for (String id : mentionedInfo.getMentionedUserIdList()) {
                    ids.put(id);
                }
            }
            json.put("userIdList", ids);
            json.putOpt("mentionedContent", mentionedInfo.getMentionedContent());
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    public MentionedInfo parseJsonToMentionInfo(JSONObject json) {
        if (json == null) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        JSONArray array = json.optJSONArray("userIdList");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        }
        return new MentionedInfo(MentionedInfo.MentionedType.valueOf(json.optInt("type")), ids,
                json.optString("mentionedContent", null));
    }
}
