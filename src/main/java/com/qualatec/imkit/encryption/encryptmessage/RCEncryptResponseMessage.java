package com.qualatec.imkit.encryption.encryptmessage;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The answer to an encryption request: the first cipher message of the session, from which the requester builds the inbound session. A signal of the encryption handshake: neither stored nor counted.
 */
@MessageTag(value = "RC:EncryptResponseMsg", flag = MessageTag.NONE)
public class RCEncryptResponseMessage extends MessageContent {
    private String cipherMessage;

    public RCEncryptResponseMessage() {
    }

    public RCEncryptResponseMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            cipherMessage = json.optString("cipherMessage", null);
            readCommonFields(json);
        } catch (JSONException e) {
            // A body that is not JSON leaves the fields empty.
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("cipherMessage", cipherMessage);
            putCommonFields(json);
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getCipherMessage() {
        return cipherMessage;
    }

    public void setCipherMessage(String cipherMessage) {
        this.cipherMessage = cipherMessage;
    }

    public RCEncryptResponseMessage(Parcel in) {
        cipherMessage = in.readString();
        setExtra(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cipherMessage);
        dest.writeString(getExtra());
    }

    public static final Creator<RCEncryptResponseMessage> CREATOR = new Creator<RCEncryptResponseMessage>() {
        @Override
        public RCEncryptResponseMessage createFromParcel(Parcel in) {
            return new RCEncryptResponseMessage(in);
        }

        @Override
        public RCEncryptResponseMessage[] newArray(int size) {
            return new RCEncryptResponseMessage[size];
        }
    };
}
