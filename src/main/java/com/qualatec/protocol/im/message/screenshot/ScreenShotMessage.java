/*
 * A screenshot notice in chat that carries a name and an operator id. The JSON form also holds the
 * sender's user info and mention info from the base class. encode produces UTF-8 JSON bytes, and
 * the byte-array constructor reads name, operatorId and user back. Parcels carry only name and
 * operatorId.
 */
package com.qualatec.protocol.im.message.screenshot;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.Logger2;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value identifies this message type to the IM library, and ISPERSISTED keeps it in stored
 * history.
 */
@MessageTag(value = "BW:SCScreenShotMsg", flag = MessageTag.ISPERSISTED)
public class ScreenShotMessage extends MessageContent {

    private final String TAG = "ScreenShotMessage";

    private String name;          //名字

    private String operatorId;


    public ScreenShotMessage() {
    }

    /**
     * name and operatorId are always put. A null value makes JSONObject.put remove the key, so
     * null fields produce no key. User and mention info are added only when the base class returns
     * an object for them. If a JSONException occurs, the keys written so far are still encoded.
     */
    @Override
    public byte[] encode() {
        JSONObject jSONObject = new JSONObject();

        try {
            jSONObject.put("name", this.name);
            jSONObject.put("operatorId", this.operatorId);

            JSONObject jsonObject = getJSONUserInfo();
            if (jsonObject != null) {
                jSONObject.putOpt("user", jsonObject);
            }

            JSONObject mentionObject = getJsonMentionInfo();
            if (mentionObject != null) {
                jSONObject.putOpt("mentionedInfo", mentionObject);
            }

        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jSONObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            return null;
        }
    }

    public static final Creator<ScreenShotMessage> CREATOR = new Creator<ScreenShotMessage>() {

        @Override
        public ScreenShotMessage createFromParcel(Parcel source) {
            return new ScreenShotMessage(source);
        }

        @Override
        public ScreenShotMessage[] newArray(int size) {
            return new ScreenShotMessage[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only name and operatorId are written, in this order. The Parcel constructor reads them in
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(name);
        dest.writeString(operatorId);
    }

    /**
     * Each key is applied only when present, so absent keys leave fields null. If any step throws
     * a JSONException, the remaining keys are skipped. For example, a malformed "user" value stops
     * parsing after name and operatorId have already been set.
     */
    public ScreenShotMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error("ScreenShotMessage", "RCEncryptedMessage", e);
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("name"))
                setName(jsonObj.optString("name"));
            if (jsonObj.has("operatorId"))
                setOperatorId(jsonObj.getString("operatorId"));


            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }

    }

    /**
     * Reads name and then operatorId, mirroring writeToParcel. User info does not travel through
     * the parcel.
     */
    public ScreenShotMessage(Parcel in) {
        name = in.readString();
        operatorId = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }
}
