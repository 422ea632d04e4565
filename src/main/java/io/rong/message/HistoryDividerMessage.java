package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The local divider that the message list puts above the first unread message ("RC:HistoryDivider").
 * It is made on the device only: it is neither stored nor counted.
 */
@MessageTag(value = "RC:HistoryDivider", flag = MessageTag.NONE)
public class HistoryDividerMessage extends MessageContent {
    private String content;

    private HistoryDividerMessage(String content) {
        this.content = content;
    }

    public HistoryDividerMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content", null);
        } catch (JSONException e) {
            content = null;
        }
    }

    public HistoryDividerMessage(Parcel in) {
        content = in.readString();
    }

    public static HistoryDividerMessage obtain(String content) {
        return new HistoryDividerMessage(content);
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("content", content);
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }

    public static final Creator<HistoryDividerMessage> CREATOR = new Creator<HistoryDividerMessage>() {
        @Override
        public HistoryDividerMessage createFromParcel(Parcel source) {
            return new HistoryDividerMessage(source);
        }

        @Override
        public HistoryDividerMessage[] newArray(int size) {
            return new HistoryDividerMessage[size];
        }
    };
}
