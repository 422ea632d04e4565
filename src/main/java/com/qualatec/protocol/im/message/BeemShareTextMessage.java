/*
 * Extends the library's text message with the original message's time and sender for shared text.
 * obtain sets the content and both strings, and encode writes them with the base text keys,
 * mention info included, as UTF-8 JSON. The byte-array constructor lets the superclass parse the
 * base keys and then reads the two extra ones. The Parcel methods append and read sender, then
 * time, after the superclass data, and toString lists both with content and extra for logging.
 */
package com.qualatec.protocol.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.ParcelUtils;
import app.util.Logger2;

import io.rong.imlib.MessageTag;
import io.rong.message.TextMessage;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike the image and video variants, no message handler is named; the tag value identifies the
 * type and must match across clients.
 */
@MessageTag(value = "UMB:WhatsAppTxtMsg", flag = MessageTag.ISPERSISTED)
public class BeemShareTextMessage extends TextMessage {

    private static final String TAG = "BeemShareTextMessage";

    private String originalTime;

    private String originalSender;

    public BeemShareTextMessage() {
    }



    /**
     * 构造函数。
     *
     * @param content 文本消息内容。
     * @param originalTime:原消息时间
     * @param originalSender:原消息发送者
     */
    public static BeemShareTextMessage obtain(String content,String originalTime, String originalSender) {
        // Any of the three strings may be null; encode then leaves out the matching key.
        BeemShareTextMessage textMessage=new BeemShareTextMessage();
        textMessage.setContent(content);
        textMessage.setOriginalSender(originalSender);
        textMessage.setOriginalTime(originalTime);
        return textMessage;
    }

    /**
     * Writes the whole JSON body itself, so base fields such as mentionedInfo must be added here
     * to be sent.
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {
            if(!TextUtils.isEmpty(getOriginalSender())) {
                jsonObj.put("originalSender", getOriginalSender());
            }

            if(!TextUtils.isEmpty(getOriginalTime())) {
                jsonObj.put("originalTime", getOriginalTime());
            }

            if (!TextUtils.isEmpty(getContent())) {
                jsonObj.put("content", getContent());
            }

            // The if without braces covers only the single put that follows it.
            if (!TextUtils.isEmpty(getExtra()))
                jsonObj.put("extra", getExtra());

            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }


            // Mention info goes under mentionedInfo and is left out when there is none.
            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }

            // The burn flag and duration are always written.
            jsonObj.put("isBurnAfterRead", this.isDestruct());
            jsonObj.put("burnDuration", this.getDestructTime());

        } catch (JSONException e) {
            // On a JSONException the keys added before it are still encoded.
            Logger2.debug("TextMessage", "JSONException " + e.getMessage());
        }

        try {

            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error("TextMessage", "UnsupportedEncodingException ", e);
        }

        // Reached only when the UTF-8 encoding throws.
        return null;
    }

    public BeemShareTextMessage(Parcel in) {
        // The superclass fields are read first, then sender and time in the order writeToParcel
        // writes them.
        super(in);
        setOriginalSender(ParcelUtils.readString(in));
        setOriginalTime(ParcelUtils.readString(in));
    }

    /**
     * 从收到的消息数据中读取原消息时间和原消息发送者。
     *
     * @param data 收到的消息数据。
     */
    public BeemShareTextMessage(byte[] data) {
        super(data);

        if (data == null) {
            Logger2.debug(TAG, "data is null ");
            return;
        }

        String jsonStr = null;

        try {
            // 40 * 1024 is 40960 bytes; data at or above that size is only logged and is still
            // decoded in full.
            if (data.length >= 40 * 1024) {
                Logger2.debug("TextMessage", "TextMessage length is larger than 40KB, length :" + data.length);
            }

            // Decodes as UTF-8, matching encode.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error("TextMessage", "UnsupportedEncodingException ", e);
        }

        // jsonStr stays null only when the UTF-8 decode threw, so parsing is skipped and the share
        // fields stay null.
        if (jsonStr == null) {
            Logger2.debug("TextMessage", "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // has() keeps a missing key's field null instead of letting optString store an empty
            // string.
            if (jsonObj.has("originalTime")) {
                setOriginalTime(jsonObj.optString("originalTime"));
            }

            if (jsonObj.has("originalSender")) {
                setOriginalSender(jsonObj.optString("originalSender"));
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged; the fields the superclass parsed are kept.
            Logger2.debug("TextMessage", "JSONException " + e.getMessage());

        }
    }

    @Override
    public String toString() {
        // Includes content and extra, so logging this value writes out the message text.
        return "BeemShareTextMessage{" +
                "originalTime='" + originalTime + '\'' +
                ", originalSender='" + originalSender + '\'' +
                ", content='"+getContent()+
                ", extra='" + getExtra() + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Must mirror the Parcel constructor: superclass data, then sender, then time.
        super.writeToParcel(parcel, flags);

        ParcelUtils.writeString(parcel, getOriginalSender());
        ParcelUtils.writeString(parcel, getOriginalTime());
    }

    /**
     * Android uses this to rebuild this subclass, with both share fields, from a Parcel.
     */
    public static final Parcelable.Creator<BeemShareTextMessage> CREATOR = new Parcelable.Creator<BeemShareTextMessage>() {
        @Override
        public BeemShareTextMessage createFromParcel(Parcel parcel) {
            return new BeemShareTextMessage(parcel);
        }

        @Override
        public BeemShareTextMessage[] newArray(int size) {
            return new BeemShareTextMessage[size];
        }
    };

    public String getOriginalSender() {
        return originalSender;
    }

    public String getOriginalTime() {
        return originalTime;
    }

    public void setOriginalSender(String originalSender) {
        this.originalSender = originalSender;
    }

    public void setOriginalTime(String originalTime) {
        this.originalTime = originalTime;
    }
}
