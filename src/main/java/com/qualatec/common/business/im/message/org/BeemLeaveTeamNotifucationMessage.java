/*
 * Describes a member leaving a team through three strings, oid, operate and ts, and moves it
 * through the RongCloud SDK as JSON and as a Parcel. encode writes each field only when it is
 * non-empty, and also writes extra and the user info. The byte[] constructor reads the same keys
 * back, so a field left out comes back null. writeToParcel and the Parcel constructor move oid,
 * operate, ts, extra and user info through ParcelUtils in one fixed order, and that order must
 * match on both sides.
 */
package com.qualatec.common.business.im.message.org;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 团队离开rongcloud messagecontent bean类
 */
@MessageTag(value = "BW:LeaveTeamNtf", flag = MessageTag.STATUS)
public class BeemLeaveTeamNotifucationMessage extends MessageContent {
    private static final String TAG = BeemLeaveTeamNotifucationMessage.class.getSimpleName();
    private static final String OID = "oid";
    private static final String OPERATE = "operate";
    private static final String TS = "ts";
    /**
     * Operate codes "3" and "4" are kept as strings so they can be set straight into the String
     * operate field.
     */
    public static final String OPERATE_KICKED = "3";
    public static final String OPERATE_QUIT = "4";


    private String oid;
    private String operate;
    private String ts;

    /**
     * Must read in the order writeToParcel writes, which is oid, operate, ts, extra, then user
     * info. Any change has to be made on both sides.
     */
    public BeemLeaveTeamNotifucationMessage(Parcel in) {
        setOid(ParcelUtils.readFromParcel(in));
        setOperate(ParcelUtils.readFromParcel(in));
        setTs(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public byte[] encode() {
        // Extra is written here too, as the Parcel carries it and the byte[] constructor
        // reads "extra", so extra set on the sender comes through encode.
        JSONObject jsonObject = new JSONObject();
        try {

            // TextUtils.isEmpty treats null and zero-length strings alike, so a field with either
            // value is left out of the JSON and decodes as null.
            if (!TextUtils.isEmpty(getOid())) {
                jsonObject.put(OID, getOid());
            }

            if (!TextUtils.isEmpty(getOperate())) {
                jsonObject.put(OPERATE, getOperate());
            }

            if (!TextUtils.isEmpty(getTs())) {
                jsonObject.put(TS, getTs());
            }

            if (!TextUtils.isEmpty(getExtra())) {
                jsonObject.put("extra", getExtra());
            }

            if (getJSONUserInfo() != null) {
                // Written under "user", the key the byte[] constructor hands to
                // parseJsonToUserInfo.
                jsonObject.putOpt("user", getJSONUserInfo());
            }

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");//utf-8编码格式
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
        }

        return null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Five values are written through ParcelUtils, in the same order the Parcel constructor
        // reads them.
        ParcelUtils.writeToParcel(out, getOid());
        ParcelUtils.writeToParcel(out, getOperate());
        ParcelUtils.writeToParcel(out, getTs());
        ParcelUtils.writeToParcel(out, getExtra());
        ParcelUtils.writeToParcel(out, getUserInfo());
    }

    public static final Parcelable.Creator<BeemLeaveTeamNotifucationMessage> CREATOR = new Parcelable.Creator<BeemLeaveTeamNotifucationMessage>() {
        @Override
        public BeemLeaveTeamNotifucationMessage createFromParcel(Parcel source) {
            return new BeemLeaveTeamNotifucationMessage(source);
        }

        @Override
        public BeemLeaveTeamNotifucationMessage[] newArray(int size) {
            return new BeemLeaveTeamNotifucationMessage[size];
        }
    };

    public BeemLeaveTeamNotifucationMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("BeemDocsFileMessage", "UnsupportedEncodingException", e);
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // oid is taken only when it is non-empty, so it stays null otherwise. operate and ts,
            // by contrast, are set even when the value is empty.
            if (jsonObject.has(OID)) {
                String oid=jsonObject.optString(OID);
                if(!TextUtils.isEmpty(oid))
                    setOid(jsonObject.optString(OID));
            }
            if (jsonObject.has(OPERATE)) {
                setOperate(jsonObject.optString(OPERATE));
            }
            if (jsonObject.has(TS)) {
                setTs(jsonObject.optString(TS));
            }
            if (jsonObject.has("extra")) {
                setExtra(jsonObject.optString("extra"));
            }
            // getJSONObject throws if "user" is not a JSON object. The catch below logs it, and
            // the fields already read keep their values.
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }

        } catch (JSONException e) {
            RLog.e("FileMessage", "JSONException " + e.getMessage());
        }
    }

    public int describeContents() {
        return 0;
    }

    public String getOid() {
        return oid;
    }

    public String getOperate() {
        return operate;
    }

    public String getTs() {
        return ts;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }


    /**
     * Prints oid, operate and ts only. extra and the user info are left out.
     */
    @Override
    public String toString() {
        return "BeemLeaveTeamNotifucationMessage{" +
                "oid='" + oid + '\'' +
                ", operate='" + operate + '\'' +
                ", ts='" + ts + '\'' +
                '}';
    }
}
