package com.qualatec.imkit.encryption.encryptmessage;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Confirms that the encrypted session of a conversation is set up on both sides. A signal of the encryption handshake: neither stored nor counted.
 */
@MessageTag(value = "RC:EncryptConfirmMsg", flag = MessageTag.NONE)
public class RCEncryptConfirmMessage extends MessageContent {

    public RCEncryptConfirmMessage() {
    }

    public RCEncryptConfirmMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            readCommonFields(json);
        } catch (JSONException e) {
            // A body that is not JSON leaves the fields empty.
        }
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

    public RCEncryptConfirmMessage(Parcel in) {
        setExtra(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getExtra());
    }

    public static final Creator<RCEncryptConfirmMessage> CREATOR = new Creator<RCEncryptConfirmMessage>() {
        @Override
        public RCEncryptConfirmMessage createFromParcel(Parcel in) {
            return new RCEncryptConfirmMessage(in);
        }

        @Override
        public RCEncryptConfirmMessage[] newArray(int size) {
            return new RCEncryptConfirmMessage[size];
        }
    };
}
