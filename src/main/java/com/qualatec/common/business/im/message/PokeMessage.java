/*
 * Carries one content string as message content registered under "ST:PokeMsg". It converts that
 * string to and from a UTF-8 JSON object with a single content key and to and from an Android
 * Parcel. New instances come from obtain, since the no-argument constructor is private.
 */
package com.qualatec.common.business.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;

import app.util5.AppInfo;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "ST:PokeMsg", flag = MessageTag.ISCOUNTED)
public class PokeMessage extends MessageContent {
    private String content;

    public static final Parcelable.Creator<PokeMessage> CREATOR = new Parcelable.Creator<PokeMessage>() {
        @Override
        public PokeMessage createFromParcel(Parcel source) {
            return new PokeMessage(source);
        }

        @Override
        public PokeMessage[] newArray(int size) {
            return new PokeMessage[size];
        }
    };

    private PokeMessage() {

    }

    public static PokeMessage obtain(String content) {
        PokeMessage msg = new PokeMessage();
        msg.content = content;
        return msg;
    }

    /**
     * org.json's put drops a null content, which gives an empty JSON object. A JSONException is
     * logged and null is returned.
     */
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", this.content);
            return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
            UmbrellaLog.e(1, LogTag.IM_E, "ver|desc",
                    AppInfo.getAppVersionName(), " PokeMessage encode error:" + e.toString());
        }
        return null;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.content);
    }

    /**
     * optString gives an empty string when the key is missing. Any failure, such as invalid JSON,
     * is logged and leaves content null.
     */
    public PokeMessage(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObj = new JSONObject(jsonStr);
            content = jsonObj.optString("content");
        } catch (Exception e) {
            UmbrellaLog.e(1, LogTag.IM_E, "ver|desc",
                    AppInfo.getAppVersionName(), " PokeMessage parse error:" + e.toString());
        }
    }


    /**
     * Reads back the single string that writeToParcel writes.
     */
    public PokeMessage(Parcel in) {
        this.content = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return content;
    }
}
