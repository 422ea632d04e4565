/*
 * Defines a RongCloud custom message content that points at another message by its UId and carries
 * an emoji string, an optional extra string and the sender's user info. obtain builds an outgoing
 * instance, encode turns it into UTF-8 JSON, and the byte-array constructor reads that JSON back.
 * writeToParcel and the Parcel constructor carry the same four values in one fixed order.
 */
package com.qualatec.common.business.im.message.group;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value must match on both ends for the SDK to route incoming content to this class; flag
 * NONE sets neither the persisted nor the counted bit.
 */
@MessageTag(value = "BC:ThumUpNoti", flag = MessageTag.NONE)
public class QuickActionEmojiPushMessage extends MessageContent {

    private static final String TAG = "QuickActionEmojiPushMessage";
    private String targetMessageUId; //目标消息Id

    private String emoji;

    private String extra;

    private QuickActionEmojiPushMessage() {
    }

    public static QuickActionEmojiPushMessage obtain(String targetMessageUId, String emoji, String extra) {
        QuickActionEmojiPushMessage model = new QuickActionEmojiPushMessage();
        model.targetMessageUId = targetMessageUId;
        model.emoji = emoji;
        model.extra = extra;
        return model;
    }

    /**
     * Each field is written only when non-empty, so an empty or null value is simply absent from
     * the JSON; user is added only when user info is set. On a JSONException the entries written
     * so far are still encoded; null is returned only if UTF-8 is unavailable.
     */
    public byte[] encode() {
        JSONObject object = new JSONObject();

        try {
            if (!TextUtils.isEmpty(getTargetMessageUId())) {
                object.put("targetMessageUId", getTargetMessageUId());
            }
            if (!TextUtils.isEmpty(getEmoji())) {
                object.put("emoji", getEmoji());
            }
            if (!TextUtils.isEmpty(getExtra())) {
                object.put("extra", getExtra());
            }
            if (getJSONUserInfo() != null) {
                object.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return object.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException exception) {
            RLog.e(TAG, "UnsupportedEncodingException ", exception);
            return null;
        }
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * The order is the contract with the Parcel constructor: targetMessageUId, emoji, extra, then
     * user info.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.targetMessageUId);
        ParcelUtils.writeToParcel(dest, this.emoji);
        ParcelUtils.writeToParcel(dest, this.extra);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QuickActionEmojiPushMessage> CREATOR = new Parcelable.Creator<QuickActionEmojiPushMessage>() {
        @Override
        public QuickActionEmojiPushMessage createFromParcel(Parcel source) {
            return new QuickActionEmojiPushMessage(source);
        }

        @Override
        public QuickActionEmojiPushMessage[] newArray(int size) {
            return new QuickActionEmojiPushMessage[size];
        }
    };

    public QuickActionEmojiPushMessage(Parcel in) {
        this.targetMessageUId = ParcelUtils.readFromParcel(in);
        this.emoji = ParcelUtils.readFromParcel(in);
        this.extra = ParcelUtils.readFromParcel(in);
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * optString turns each absent key into an empty string, so a value that encode left out for
     * being null or empty is read back as ""; for example, obtain("m1", "x", null) decodes with
     * extra "". If the bytes are not a JSON object, the error is logged and all fields stay null.
     */
    public QuickActionEmojiPushMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            this.setTargetMessageUId(jsonObj.optString("targetMessageUId"));
            this.setEmoji(jsonObj.optString("emoji"));
            this.setExtra(jsonObj.optString("extra"));
            if (jsonObj.has("user"))
                this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

    }

    public String getTargetMessageUId() {
        return targetMessageUId;
    }

    public void setTargetMessageUId(String targetMessageUId) {
        this.targetMessageUId = targetMessageUId;
    }

    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }
}
