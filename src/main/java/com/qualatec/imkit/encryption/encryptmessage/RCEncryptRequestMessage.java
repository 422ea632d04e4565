package com.qualatec.imkit.encryption.encryptmessage;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The request that opens an encrypted conversation: it carries the requester's encryption account (its identity and one-time keys, as JSON) from which the receiver builds the outbound session. A signal of the encryption handshake: neither stored nor counted.
 */
@MessageTag(value = "RC:EncryptRequestMsg", flag = MessageTag.NONE)
public class RCEncryptRequestMessage extends MessageContent {
    private String encryptAccount;

    public RCEncryptRequestMessage() {
    }

    public RCEncryptRequestMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            encryptAccount = json.optString("encryptAccount", null);
            readCommonFields(json);
        } catch (JSONException e) {
            // A body that is not JSON leaves the fields empty.
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("encryptAccount", encryptAccount);
            putCommonFields(json);
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getEncryptAccount() {
        return encryptAccount;
    }

    public void setEncryptAccount(String encryptAccount) {
        this.encryptAccount = encryptAccount;
    }

    public RCEncryptRequestMessage(Parcel in) {
        encryptAccount = in.readString();
        setExtra(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(encryptAccount);
        dest.writeString(getExtra());
    }

    public static final Creator<RCEncryptRequestMessage> CREATOR = new Creator<RCEncryptRequestMessage>() {
        @Override
        public RCEncryptRequestMessage createFromParcel(Parcel in) {
            return new RCEncryptRequestMessage(in);
        }

        @Override
        public RCEncryptRequestMessage[] newArray(int size) {
            return new RCEncryptRequestMessage[size];
        }
    };
}
