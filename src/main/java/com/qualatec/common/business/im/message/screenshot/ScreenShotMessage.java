/*
 * Screenshot notice sent through the IM library, holding a name and an operator id plus the
 * inherited sender and mention info. encode turns these into UTF-8 JSON, and the byte[]
 * constructor parses name, operatorId and user back. The Parcel pair carries only name and
 * operatorId.
 */
package com.qualatec.common.business.im.message.screenshot;

import android.os.Parcel;

import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under BW:SCScreenShotMsg with the counted flag, unlike the missed-call message, which
 * uses the persisted flag.
 */
@MessageTag(value = "BW:SCScreenShotMsg",
        flag = MessageTag.ISCOUNTED)
public class ScreenShotMessage extends MessageContent {

    private final String TAG = "ScreenShotMessage";
    private String name;

    private String operatorId;

    public ScreenShotMessage() {

    }

    public ScreenShotMessage(Parcel in) {
        name = in.readString();
        operatorId = in.readString();
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // org.json's put removes the key when the value is null, so unset fields are simply
            // absent from the output.
            jsonObj.put("name", name);
            jsonObj.put("operatorId", operatorId);

            // putOpt ignores null as well, so these checks only skip the call; mention info is
            // written here but not read back by the byte[] constructor.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }

            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    public ScreenShotMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "RCEncryptedMessage", e);
        }

        try {
            // Any JSONException, such as a non-object value under user, stops the remaining reads,
            // so fields not yet read stay unset.
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("name")) {
                setName(jsonObj.optString("name"));
            }

            if (jsonObj.has("operatorId")) {
                // getString turns a non-string value, such as a number, into its text form.
                setOperatorId(jsonObj.getString("operatorId"));
            }

            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor: name first, then operatorId; user info is not
     * carried.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(operatorId);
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorId() {
        return operatorId;
    }
}
