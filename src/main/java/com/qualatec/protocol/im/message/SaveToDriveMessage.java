/*
 * Carries the outcome of saving a message's file to a drive: the message uid, original and open
 * URLs, an org id and an int status. encode writes a UTF-8 JSON object that leaves out empty
 * strings but always includes status. The byte[] constructor reads each key back only when it is
 * present and non-empty, so absent keys leave the strings null and the status 0. Parcel transfer
 * writes the five values in a fixed order that the Parcel constructor reads back.
 */
package com.qualatec.protocol.im.message;

import android.os.Parcel;
import android.text.TextUtils;

import app.util.ParcelUtils;
import app.util.Logger2;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its flag is STATUS, not the ISCOUNTED used by the other message types here, which changes how
 * the IM library stores it.
 */
@MessageTag(value = "BW:SaveToDrive", flag = MessageTag.STATUS)
public class SaveToDriveMessage extends MessageContent {
    private static final String TAG = SaveToDriveMessage.class.getSimpleName();
    /**
     * These keys are shared by encode and the byte[] constructor, so renaming one stops payloads
     * that use the old key from decoding that field.
     */
    private static final String MESSAGE_UID = "messageUid";
    private static final String ORIGIN_URL = "originUrl";
    private static final String OPEN_URL = "openUrl";
    private static final String ORG_ID = "orgId";
    private static final String STATUS = "status";
    private String messageUid;
    private String originUrl;
    private String openUrl;
    private String orgId;
    private int saveDriveStatus;

    /**
     * Reads through the setters in the same order writeToParcel writes.
     */
    public SaveToDriveMessage(Parcel in) {
        setMessageUid(ParcelUtils.readString(in));
        setOriginUrl(ParcelUtils.readString(in));
        setOpenUrl(ParcelUtils.readString(in));
        setOrgId(ParcelUtils.readString(in));
        setSaveDriveStatus(ParcelUtils.readInt(in));
    }


    /**
     * Null or empty strings are left out, so {"status":0} is the smallest payload. A JSONException
     * while putting is only logged, and the partly filled object is still encoded.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {

            if (!TextUtils.isEmpty(getMessageUid())) {
                jsonObj.put(MESSAGE_UID, getMessageUid());
            }

            if (!TextUtils.isEmpty(getOriginUrl())) {
                jsonObj.put(ORIGIN_URL, getOriginUrl());
            }
            if (!TextUtils.isEmpty(getOpenUrl())) {
                jsonObj.put(OPEN_URL, getOpenUrl());
            }
            if (!TextUtils.isEmpty(getOrgId())) {
                jsonObj.put(ORG_ID, getOrgId());
            }
            jsonObj.put(STATUS, getSaveDriveStatus());
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }

        try {
            // Java always provides UTF-8, so the empty-array fallback below is reached only if
            // getBytes throws.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException", e);
        }

        return new byte[0];
    }

    /**
     * Invalid bytes or invalid JSON are logged and not thrown, and the object keeps its defaults.
     */
    public SaveToDriveMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error("BeemDocsFileMessage", "UnsupportedEncodingException", e);
        }
        if (jsonStr == null) {
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has(MESSAGE_UID) && !TextUtils.isEmpty(jsonObj.optString(MESSAGE_UID))) {
                setMessageUid(jsonObj.optString(MESSAGE_UID));
            }

            if (jsonObj.has(ORIGIN_URL) && !TextUtils.isEmpty(jsonObj.optString(ORIGIN_URL))) {
                setOriginUrl(jsonObj.optString(ORIGIN_URL));
            }

            if (jsonObj.has(OPEN_URL) && !TextUtils.isEmpty(jsonObj.optString(OPEN_URL))) {
                setOpenUrl(jsonObj.optString(OPEN_URL));
            }
            if (jsonObj.has(ORG_ID) && !TextUtils.isEmpty(jsonObj.optString(ORG_ID))) {
                setOrgId(jsonObj.optString(ORG_ID));
            }
            // Status is tested through optString, so a number or a numeric string passes. optInt
            // then coerces it: "status":"2" becomes 2, while a non-numeric string such as "done"
            // becomes 0.
            if (jsonObj.has(STATUS) && !TextUtils.isEmpty(jsonObj.optString(STATUS))) {
                setSaveDriveStatus(jsonObj.optInt(STATUS));
            }
        } catch (JSONException e) {
            Logger2.debug("FileMessage", "JSONException " + e.getMessage());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeString(dest, getMessageUid());
        ParcelUtils.writeString(dest, getOriginUrl());
        ParcelUtils.writeString(dest, getOpenUrl());
        ParcelUtils.writeString(dest, getOrgId());
        ParcelUtils.writeInt(dest, getSaveDriveStatus());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SaveToDriveMessage> CREATOR = new Creator<SaveToDriveMessage>() {
        @Override
        public SaveToDriveMessage createFromParcel(Parcel in) {
            return new SaveToDriveMessage(in);
        }

        @Override
        public SaveToDriveMessage[] newArray(int size) {
            return new SaveToDriveMessage[size];
        }
    };

    public String getMessageUid() {
        return messageUid;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public int getSaveDriveStatus() {
        return saveDriveStatus;
    }

    public void setMessageUid(String messageUid) {
        this.messageUid = messageUid;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public void setSaveDriveStatus(int saveDriveStatus) {
        this.saveDriveStatus = saveDriveStatus;
    }
}
