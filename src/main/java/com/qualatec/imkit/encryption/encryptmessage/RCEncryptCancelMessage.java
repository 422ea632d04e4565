package com.qualatec.imkit.encryption.encryptmessage;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Withdraws an encryption request before it was answered. A signal of the encryption handshake: neither stored nor counted.
 */
@MessageTag(value = "RC:EncryptCancelMsg", flag = MessageTag.NONE)
public class RCEncryptCancelMessage extends MessageContent {

    public RCEncryptCancelMessage() {
    }

    public RCEncryptCancelMessage(byte[] data) {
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

    public RCEncryptCancelMessage(Parcel in) {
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

    public static final Creator<RCEncryptCancelMessage> CREATOR = new Creator<RCEncryptCancelMessage>() {
        @Override
        public RCEncryptCancelMessage createFromParcel(Parcel in) {
            return new RCEncryptCancelMessage(in);
        }

        @Override
        public RCEncryptCancelMessage[] newArray(int size) {
            return new RCEncryptCancelMessage[size];
        }
    };
}
