package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The handshake a client sends when it opens a conversation ("RC:HsMsg"); neither stored nor counted.
 * The app only tells it apart from other contents (recall and action checks); its body keeps the
 * fields every content shares.
 */
@MessageTag(value = "RC:HsMsg", flag = MessageTag.NONE)
public class HandshakeMessage extends MessageContent {

    public HandshakeMessage() {
    }

    public HandshakeMessage(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            readCommonFields(new JSONObject(new String(data, StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            // A body that is not JSON leaves the fields empty.
        }
    }

    public HandshakeMessage(Parcel in) {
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

    public static final Creator<HandshakeMessage> CREATOR = new Creator<HandshakeMessage>() {
        @Override
        public HandshakeMessage createFromParcel(Parcel in) {
            return new HandshakeMessage(in);
        }

        @Override
        public HandshakeMessage[] newArray(int size) {
            return new HandshakeMessage[size];
        }
    };
}
