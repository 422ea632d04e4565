/*
 * Carries a join-approval notice holding a user id, an organization id and a timestamp. The JSON
 * keys (uid, orgId, ts) are the same as the field names. encode and the byte[] constructor handle
 * the wire format, while writeToParcel and the Parcel constructor carry the same three fields in
 * the same order through ParcelUtils. The NONE flag in the tag means the IM library neither stores
 * the message nor counts it as unread.
 */
package com.qualatec.protocol.im.message;

import android.os.Parcel;

import app.util.ParcelUtils;
import app.util.Logger2;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = MessageTag.NONE, value = "BW:OrgAprJoinNtf")
public class OrgAprJoinNtfMessage extends MessageContent {
    private String uid;
    private String orgId;
    private long ts;

    /**
     * Builds the instance through the private constructor and fills the three carried fields
     * directly.
     */
    public static OrgAprJoinNtfMessage obtain(String certId, String wid, String uid, String orgId, long ts, String nickname) {
        OrgAprJoinNtfMessage message = new OrgAprJoinNtfMessage();
        message.uid = uid;
        message.orgId = orgId;
        message.ts = ts;
        return message;
    }

    // 编码
    @Override
    public byte[] encode() {
        // A null uid or orgId is dropped from the output, because org.json removes a key whose
        // value is put as null. ts is always written.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("orgId", orgId);
            jsonObject.put("ts", ts);
        } catch (JSONException e) {
            Logger2.debug("GroupNotificationMessage", "JSONException " + e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error("GroupNotificationMessage", "UnsupportedEncodingException ", e);
        }
        // Null is returned only when UTF-8 encoding is unavailable.
        return null;
    }

    @Override
    public String toString() {
        return "OrgAprJoinNtfMessage{" + "uid='" + uid + '\'' + ", orgId='" + orgId + '\'' + ", ts=" + ts + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeString(dest, uid);
        ParcelUtils.writeString(dest, orgId);
        ParcelUtils.writeLong(dest, ts);
    }

    public static final Creator<OrgAprJoinNtfMessage> CREATOR = new Creator<OrgAprJoinNtfMessage>() {
        @Override
        public OrgAprJoinNtfMessage createFromParcel(Parcel source) {
            return new OrgAprJoinNtfMessage(source);
        }

        @Override
        public OrgAprJoinNtfMessage[] newArray(int size) {
            return new OrgAprJoinNtfMessage[size];
        }
    };

    public OrgAprJoinNtfMessage(Parcel in) {
        uid = ParcelUtils.readString(in);
        orgId = ParcelUtils.readString(in);
        ts = ParcelUtils.readLong(in);
    }

    /**
     * optString returns an empty string for a missing key and optLong returns 0. For example,
     * {"orgId":"o1"} decodes to uid "", orgId "o1" and ts 0. A uid that encode left out because it
     * was null therefore comes back as "" and not as null.
     */
    public OrgAprJoinNtfMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error("OrgAprJoinNtfMessage", "UnsupportedEncodingException ", e);
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            setUid(jsonObject.optString("uid"));
            setOrgId(jsonObject.optString("orgId"));
            setTs(jsonObject.optLong("ts"));

        } catch (JSONException e) {
            Logger2.debug("OrgAprJoinNtfMessage", "JSONException " + e.getMessage());
        }
    }

    /**
     * Used only by obtain, so outside code builds instances through obtain, the bytes or a Parcel.
     */
    private OrgAprJoinNtfMessage() {
    }

    public String getOrgId() {
        return orgId;
    }

    public long getTs() {
        return ts;
    }

    public String getUid() {
        return uid;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
