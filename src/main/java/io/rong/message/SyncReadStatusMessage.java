package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Tells the user's other devices that a conversation was read up to lastMessageSendTime ("RC:SRSMsg").
 */
@MessageTag(value = "RC:SRSMsg", flag = MessageTag.NONE)
public class SyncReadStatusMessage extends MessageContent {
    private long lastMessageSendTime;

    public SyncReadStatusMessage() {
    }

    public SyncReadStatusMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            lastMessageSendTime = json.optLong("lastMessageSendTime");
            readCommonFields(json);
        } catch (JSONException e) {
            // A body that is not JSON leaves the fields empty.
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("lastMessageSendTime", lastMessageSendTime);
            putCommonFields(json);
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public long getLastMessageSendTime() {
        return lastMessageSendTime;
    }

    public SyncReadStatusMessage(Parcel in) {
        lastMessageSendTime = in.readLong();
        setExtra(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(lastMessageSendTime);
        dest.writeString(getExtra());
    }

    public static final Creator<SyncReadStatusMessage> CREATOR = new Creator<SyncReadStatusMessage>() {
        @Override
        public SyncReadStatusMessage createFromParcel(Parcel in) {
            return new SyncReadStatusMessage(in);
        }

        @Override
        public SyncReadStatusMessage[] newArray(int size) {
            return new SyncReadStatusMessage[size];
        }
    };
}
