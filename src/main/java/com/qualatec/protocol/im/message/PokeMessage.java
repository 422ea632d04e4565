/*
 * Carries one content string as a counted IM message. It is encoded as a UTF-8 JSON object with a
 * single "content" key and passed through a Parcel as that one string.
 */
package com.qualatec.protocol.im.message;

import android.os.Parcel;

import app.util.ParcelUtils;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.util5.AppInfo;

@MessageTag(value = "ST:PokeMsg", flag = MessageTag.ISCOUNTED)
public class PokeMessage extends MessageContent {
    private String content;
    private PokeMessage() {
    }

    /**
     * Content may be null, and JSONObject.put with a null value removes the key, so encode then
     * yields {}.
     */
    public static PokeMessage obtain(String content) {
        PokeMessage message = new PokeMessage();
        message.content = content;
        return message;
    }

    /**
     * Returns null, not an empty array, when building the JSON fails.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            String jsonStr = jsonObject.toString();
            return jsonStr.getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
            UmbrellaLog.e(1, LogTag.IM_E, "ver|desc", AppInfo.getAppVersionName(), " PokeMessage encode error:" + e.toString());
        }
        return null;
    }

    /**
     * A missing "content" key leaves content as the empty string, since optString defaults to "".
     * Bytes that do not parse are logged and leave content null.
     */
    public PokeMessage(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(jsonStr);
            this.content = jsonObject.optString("content");
        } catch (Exception e) {
            UmbrellaLog.e(1, LogTag.IM_E, "ver|desc", AppInfo.getAppVersionName(), " PokeMessage parse error:" + e.toString());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeString(dest, this.content);
    }

    public PokeMessage(Parcel in) {
        this.content = ParcelUtils.readString(in);
    }

    public static final Creator<PokeMessage> CREATOR = new Creator<PokeMessage>() {
        @Override
        public PokeMessage createFromParcel(Parcel in) {
            return new PokeMessage(in);
        }

        @Override
        public PokeMessage[] newArray(int size) {
            return new PokeMessage[size];
        }
    };

    public String getContent() {
        return content;
    }
}
