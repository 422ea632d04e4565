/*
 * Carries uid, orgId and ts as message content registered under "BW:OrgAprJoinNtf". It converts
 * them to and from UTF-8 JSON (encode and the byte-array constructor) and an Android Parcel
 * (writeToParcel and the Parcel constructor via CREATOR). The no-argument constructor is private,
 * so code outside the class creates new instances only through obtain or by decoding.
 */
package com.qualatec.common.business.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "BW:OrgAprJoinNtf", flag = MessageTag.NONE)
public class OrgAprJoinNtfMessage extends MessageContent {

    public static final Parcelable.Creator<OrgAprJoinNtfMessage> CREATOR = new Parcelable.Creator<OrgAprJoinNtfMessage>() {

        @Override
        public OrgAprJoinNtfMessage createFromParcel(Parcel source) {
            return new OrgAprJoinNtfMessage(source);
        }

        @Override
        public OrgAprJoinNtfMessage[] newArray(int size) {
            return new OrgAprJoinNtfMessage[size];
        }

    };
    private String uid;
    private String orgId;
    private long ts;

    private OrgAprJoinNtfMessage() {
    }

    /**
     * Stores targetUserId as uid, targetOrgId as orgId and timestamp as ts.
     */
    public static OrgAprJoinNtfMessage obtain(String operatorUserId, String operation, String targetUserId, String targetOrgId, long timestamp, String message) {
        OrgAprJoinNtfMessage groupRelationMessage = new OrgAprJoinNtfMessage();
        groupRelationMessage.uid = targetUserId;
        groupRelationMessage.orgId = targetOrgId;
        groupRelationMessage.ts = timestamp;
        return groupRelationMessage;
    }

    /**
     * Writes uid, orgId and ts under keys of the same names and returns the UTF-8 bytes.
     * org.json's put drops a null uid or orgId from the JSON. Null is returned only if UTF-8 is
     * unsupported.
     */
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("uid", this.uid);
            jsonObj.put("orgId", this.orgId);
            jsonObj.put("ts", this.ts);
        } catch (JSONException e) {
            RLog.e("GroupNotificationMessage", "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("GroupNotificationMessage", "UnsupportedEncodingException ", e);
            return null;
        }
    }

    /**
     * The order uid, orgId, ts must match the reads in the Parcel constructor, where ts comes back
     * through readLongFromParcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.uid);
        ParcelUtils.writeToParcel(dest, this.orgId);
        ParcelUtils.writeToParcel(dest, this.ts);
    }

    public OrgAprJoinNtfMessage(Parcel in) {
        this.uid = ParcelUtils.readFromParcel(in);
        this.orgId = ParcelUtils.readFromParcel(in);
        this.ts = ParcelUtils.readLongFromParcel(in);
    }

    /**
     * The keys are read without any presence check, so a missing uid or orgId becomes an empty
     * string and a missing ts becomes 0. A JSON parse failure is logged and leaves the fields at
     * null, null and 0.
     */
    public OrgAprJoinNtfMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("OrgAprJoinNtfMessage", "UnsupportedEncodingException ", e);
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            this.setUid(jsonObj.optString("uid"));
            this.setOrgId(jsonObj.optString("orgId"));
            this.setTs(jsonObj.optLong("ts"));
        } catch (JSONException e) {
            RLog.e("OrgAprJoinNtfMessage", "JSONException " + e.getMessage());
        }
    }

    public int describeContents() {
        return 0;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public long getTs() {
        return this.ts;
    }

    public String getUid() {
        return this.uid;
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

    public String toString() {
        return "OrgAprJoinNtfMessage{uid='" + this.uid + '\'' + ", orgId='" + this.orgId + '\'' + ", ts=" + this.ts + '}';
    }
}
