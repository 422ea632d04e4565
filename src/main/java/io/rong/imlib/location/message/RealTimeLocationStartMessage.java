package io.rong.imlib.location.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Tells that a member started sharing the real-time location in a conversation ("RC:RLStart").
 * The app only tells it apart from other contents (recall and action checks); its body keeps the
 * fields every content shares.
 */
@MessageTag(value = "RC:RLStart", flag = MessageTag.ISCOUNTED)
public class RealTimeLocationStartMessage extends MessageContent {

    public RealTimeLocationStartMessage() {
    }

    public RealTimeLocationStartMessage(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            readCommonFields(new JSONObject(new String(data, StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            // A body that is not JSON leaves the fields empty.
        }
    }

    public RealTimeLocationStartMessage(Parcel in) {
        setExtra(in.readString());
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            putCommonFields(json);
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
        dest.writeString(getExtra());
    }

    public static final Creator<RealTimeLocationStartMessage> CREATOR = new Creator<RealTimeLocationStartMessage>() {
        @Override
        public RealTimeLocationStartMessage createFromParcel(Parcel in) {
            return new RealTimeLocationStartMessage(in);
        }

        @Override
        public RealTimeLocationStartMessage[] newArray(int size) {
            return new RealTimeLocationStartMessage[size];
        }
    };
}
