/*
 * Carries a Rong status message tagged BC:CancelUser that holds a uid, a phone hash and a long ts,
 * plus the inherited extra string and sender user info. Over the wire it is UTF-8 JSON: encode
 * builds the object, and the byte-array constructor reads it back, skipping absent keys.
 * writeToParcel and the Parcel constructor copy the same five values in one fixed order when the
 * message passes between Android components. CREATOR is the entry point Android uses to rebuild
 * instances from a parcel.
 */
package com.qualatec.protocol.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.Logger2;
import app.util.ParcelUtils;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "BC:CancelUser", flag = MessageTag.STATUS)
public class BeemCancelUserMessage extends MessageContent {


    private static final String TAG = "BeemCancelUserMessage";
    private static final String PHONE_HASH = "phoneHash";
    private static final String UID = "uid";
    private static final String TS = "ts";
    private String phoneHash; //手机号哈希值
    private String uid;
    private long ts;

    /**
     * Decodes the JSON that encode produces; an absent key leaves its field at the default, null
     * for uid and phoneHash and 0 for ts.
     */
    public BeemCancelUserMessage(byte[] byteArray) {
        String jsonStr = null;

        try {
            jsonStr = new String(byteArray, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error("BeemDocsFileMessage", "UnsupportedEncodingException", e);
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // An empty uid counts as absent and stays unset, and encode also omits an empty uid,
            // so {"uid":"","ts":5} decodes to a null uid and encodes again as {"ts":5}.
            if (jsonObj.has(UID) && !TextUtils.isEmpty(jsonObj.optString(UID)))
                this.setUid(jsonObj.optString(UID));
            if (jsonObj.has(PHONE_HASH))
                this.setPhoneHash(jsonObj.optString(PHONE_HASH));

            if (jsonObj.has(TS))
                this.setTs(jsonObj.optLong(TS));

            if (jsonObj.has("extra"))
                this.setExtra(jsonObj.optString("extra"));

            // getJSONObject throws when user is not a JSON object; the catch below only logs it,
            // and because user is read last, every field before it keeps its value.
            if (jsonObj.has("user"))
                this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            Logger2.debug("FileMessage", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        // Only non-empty strings and a non-null user are written; a JSONException partway through
        // is logged, and whatever was put so far is still serialized.
        try {
            if (!TextUtils.isEmpty(this.getUid())) {
                jsonObj.put(UID, getUid());
            }
            if (!TextUtils.isEmpty(this.getPhoneHash())) {
                jsonObj.put(PHONE_HASH, this.getPhoneHash());
            }

            // ts is written unconditionally, so a message whose ts was never set sends 0.
            jsonObj.put(TS, this.getTs());

            if (!TextUtils.isEmpty(this.getExtra())) {
                jsonObj.put("extra", this.getExtra());
            }

            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException", e);
            // Without a UTF-8 charset, encode hands back null instead of bytes.
            return null;
        }
    }


    public static final Parcelable.Creator<BeemCancelUserMessage> CREATOR = new Parcelable.Creator<BeemCancelUserMessage>() {
        public BeemCancelUserMessage createFromParcel(Parcel source) {
            return new BeemCancelUserMessage(source);
        }

        public BeemCancelUserMessage[] newArray(int size) {
            return new BeemCancelUserMessage[size];
        }
    };

    /**
     * 0 reports that the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves out extra and the user info.
     */
    @Override
    public String toString() {
        return "BeemCancelUserMessage{" +
                "uid='" + uid + '\'' +
                ", phoneHash='" + phoneHash + '\'' +
                ", ts=" + ts +
                '}';
    }

    /**
     * Parcel values are read back by position, so this order must match the Parcel constructor
     * exactly; a new field has to go in at the same place in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeString(dest, this.getUid());

        ParcelUtils.writeString(dest, this.getPhoneHash());

        ParcelUtils.writeLong(dest, this.getTs());

        ParcelUtils.writeString(dest, this.getExtra());

        ParcelUtils.writeParcelable(dest, this.getUserInfo());
    }

    /**
     * Reads the values in the order writeToParcel wrote them.
     */
    public BeemCancelUserMessage(Parcel in) {

        this.setUid(ParcelUtils.readString(in));

        this.setPhoneHash(ParcelUtils.readString(in));

        this.setTs(ParcelUtils.readLong(in));

        this.setExtra(ParcelUtils.readString(in));

        this.setUserInfo(ParcelUtils.readParcelable(in, UserInfo.class));
    }


    public String getPhoneHash() {
        return phoneHash;
    }

    public long getTs() {
        return ts;
    }

    public String getUid() {
        return uid;
    }

    public void setPhoneHash(String phoneHash) {
        this.phoneHash = phoneHash;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
