/*
 * Defines an instant-messaging content type that names a target message by uid and carries an
 * emoji and an extra string. obtain builds an outgoing message, encode writes it as UTF-8 JSON,
 * and the byte[] constructor reads it back. The Parcel constructor and writeToParcel copy the same
 * three strings plus the user info in a fixed order. The fields are protected, so a subclass can
 * reuse this whole path under a different tag.
 */
package com.qualatec.protocol.im.message.group;

import android.os.Parcel;
import android.text.TextUtils;

import app.util.ParcelUtils;
import app.util.Logger2;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "BC:ThumUpNoti", flag = MessageTag.NONE)
public class QuickActionEmojiPushMessage extends MessageContent {
    private static final String TAG = "QuickActionEmojiPushMessage";

    public static final Creator<QuickActionEmojiPushMessage> CREATOR = new Creator<QuickActionEmojiPushMessage>() {
        @Override
        public QuickActionEmojiPushMessage createFromParcel(Parcel source) {
            return new QuickActionEmojiPushMessage(source);
        }

        @Override
        public QuickActionEmojiPushMessage[] newArray(int size) {
            return new QuickActionEmojiPushMessage[size];
        }
    };

    /**
     * Protected so a subclass's obtain can set these directly without going through the setters.
     */
    protected String targetMessageUId;
    protected String emoji;
    protected String extra;

    public QuickActionEmojiPushMessage() {
    }

    public static QuickActionEmojiPushMessage obtain(String targetMessageUId, String emoji, String extra) {
        QuickActionEmojiPushMessage model = new QuickActionEmojiPushMessage();
        model.targetMessageUId = targetMessageUId;
        model.emoji = emoji;
        model.extra = extra;
        return model;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // Null or empty values are left out of the payload. The decoder's optString then
            // yields "" for each missing key.
            if (!TextUtils.isEmpty(getTargetMessageUId())) {
                jsonObj.put("targetMessageUId", getTargetMessageUId());
            }
            if (!TextUtils.isEmpty(getEmoji())) {
                jsonObj.put("emoji", getEmoji());
            }
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObj.put("extra", getExtra());
            }
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
        }

        return null;
    }

    public QuickActionEmojiPushMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // A missing key gives "" rather than null.
            setTargetMessageUId(jsonObj.optString("targetMessageUId"));
            // The emoji may arrive under "content" instead of "emoji". When both keys are present
            // "content" wins, so {"content":"a","emoji":"b"} sets emoji to "a".
            if (jsonObj.has("content")) {
                setEmoji(jsonObj.optString("content"));
            } else {
                setEmoji(jsonObj.optString("emoji"));
            }
            setExtra(jsonObj.optString("extra"));
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeString(dest, targetMessageUId);
        ParcelUtils.writeString(dest, emoji);
        ParcelUtils.writeString(dest, extra);
        // The order target uid, emoji, extra, then user info must match the reads in the Parcel
        // constructor.
        ParcelUtils.writeParcelable(dest, getUserInfo());
    }

    public QuickActionEmojiPushMessage(Parcel in) {
        setTargetMessageUId(ParcelUtils.readString(in));
        setEmoji(ParcelUtils.readString(in));
        setExtra(ParcelUtils.readString(in));
        setUserInfo(ParcelUtils.readParcelable(in, UserInfo.class));
    }

    public String getEmoji() {
        return emoji;
    }

    /**
     * Overrides the base class's extra accessors, so the extra in the JSON payload and in the
     * Parcel is held in this class's own field.
     */
    @Override
    public String getExtra() {
        return extra;
    }

    public String getTargetMessageUId() {
        return targetMessageUId;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setTargetMessageUId(String targetMessageUId) {
        this.targetMessageUId = targetMessageUId;
    }
}
