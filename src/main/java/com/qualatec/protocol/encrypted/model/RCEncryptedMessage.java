package com.qualatec.protocol.encrypted.model;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The envelope of a message in an encrypted conversation: the cipher text of the real content,
 * the real content's object name, the sender's encryption id as the receiver knows it (remoteEncId),
 * the MAC over the cipher text and the session version. Neither stored nor counted: the decrypted
 * message is.
 */
@MessageTag(value = "RC:EncryptedMsg", flag = MessageTag.NONE)
public class RCEncryptedMessage extends MessageContent {
    private String encryptedContent;
    private String originalObjName;
    private String remoteEncId;
    private String macString;
    private int encryptVersion;

    public RCEncryptedMessage() {
    }

    public RCEncryptedMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            encryptedContent = json.optString("encryptedContent", null);
            originalObjName = json.optString("originalObjName", null);
            remoteEncId = json.optString("remoteEncId", null);
            macString = json.optString("macString", null);
            encryptVersion = json.optInt("encryptVersion");
            readCommonFields(json);
        } catch (JSONException e) {
            encryptedContent = null;
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("encryptedContent", encryptedContent);
            json.putOpt("originalObjName", originalObjName);
            json.putOpt("remoteEncId", remoteEncId);
            json.putOpt("macString", macString);
            json.put("encryptVersion", encryptVersion);
            putCommonFields(json);
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getEncryptedContent() {
        return encryptedContent;
    }

    public void setEncryptedContent(String encryptedContent) {
        this.encryptedContent = encryptedContent;
    }

    public String getOriginalObjName() {
        return originalObjName;
    }

    public void setOriginalObjName(String originalObjName) {
        this.originalObjName = originalObjName;
    }

    public String getRemoteEncId() {
        return remoteEncId;
    }

    public void setRemoteEncId(String remoteEncId) {
        this.remoteEncId = remoteEncId;
    }

    public String getMacString() {
        return macString;
    }

    public void setMacString(String macString) {
        this.macString = macString;
    }

    public void setEncryptVersion(int encryptVersion) {
        this.encryptVersion = encryptVersion;
    }

    public RCEncryptedMessage(Parcel in) {
        encryptedContent = in.readString();
        originalObjName = in.readString();
        remoteEncId = in.readString();
        macString = in.readString();
        encryptVersion = in.readInt();
        setExtra(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(encryptedContent);
        dest.writeString(originalObjName);
        dest.writeString(remoteEncId);
        dest.writeString(macString);
        dest.writeInt(encryptVersion);
        dest.writeString(getExtra());
    }

    public static final Creator<RCEncryptedMessage> CREATOR = new Creator<RCEncryptedMessage>() {
        @Override
        public RCEncryptedMessage createFromParcel(Parcel in) {
            return new RCEncryptedMessage(in);
        }

        @Override
        public RCEncryptedMessage[] newArray(int size) {
            return new RCEncryptedMessage[size];
        }
    };
}
