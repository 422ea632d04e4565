/*
 * Carries a user's presence change (uid, online status, timestamp and os) as IM message content
 * and converts it between forms. encode writes a UTF-8 JSON byte array, and the byte[] constructor
 * parses one back using the same private key constants. writeToParcel pairs with the Parcel
 * constructor, CREATOR and readFromParcel, and obtain builds an instance directly. Parcel reads
 * are positional and must keep the order uid, onlineStatus, ts, os.
 */
package com.qualatec.common.business.im.message.lastseen;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualatec.baselib.common.log.Logger;

import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "BW:LastSeenNtf", flag = MessageTag.STATUS)
public class BeemLastSeenMessage extends MessageContent {
    /**
     * Values stored in onlineStatus; a decoded message that lacks the onlineStatus key keeps the
     * int default 0, which reads as ONLINE.
     */
    public static final int ONLINE = 0;
    public static final int OFFLINE = 1;
    public static final int LOGOUT = 2;
    private static final String TAG = BeemLastSeenMessage.class.getSimpleName();
    /**
     * 用户uid
     */
    private static final String UID = "uid";
    /**
     * 在线状态
     */
    private static final String ONLINESTATUS = "onlineStatus";
    private static final String TS = "ts";
    private static final String OS = "os";
    /**
     * Rebuilds instances through the Parcel constructor, so it depends on the same field order as
     * writeToParcel.
     */
    public static final Parcelable.Creator<BeemLastSeenMessage> CREATOR = new Parcelable.Creator<BeemLastSeenMessage>() {
        @Override
        public BeemLastSeenMessage createFromParcel(Parcel source) {
            return new BeemLastSeenMessage(source);
        }

        @Override
        public BeemLastSeenMessage[] newArray(int size) {
            return new BeemLastSeenMessage[size];
        }
    };
    private String uid;//用户uid
    private int onlineStatus;//在线状态
    private long ts;
    private String os;

    public BeemLastSeenMessage(String uid, int onlineStatus, long ts, String os) {
        this.uid = uid;
        this.onlineStatus = onlineStatus;
        this.ts = ts;
        this.os = os;
    }

    // Provide a constructor for the BLOB data
    public BeemLastSeenMessage(byte[] data) {
        if (data == null) {
            Logger.get().e("data is null ");
            return;
        }
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            RLog.e(TAG, "UnsupportedEncodingException ", e1);
        }
        if (jsonStr == null) {
            return;
        }

        try {
            // If parsing throws here no setter has run yet, so malformed JSON leaves all four
            // fields at their defaults.
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has(UID)) setUid(jsonObj.optString(UID));
            if (jsonObj.has(ONLINESTATUS)) setOnlineStatus(jsonObj.optInt(ONLINESTATUS));
            if (jsonObj.has(TS)) setTs(jsonObj.optLong(TS));
            if (jsonObj.has(OS)) setOs(jsonObj.optString(OS));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * 构造函数
     */
    public BeemLastSeenMessage(Parcel in) {
        uid = in.readString();//用户uid
        onlineStatus = in.readInt();//在线状态
        ts = in.readLong();
        os = in.readString();
    }

    public static BeemLastSeenMessage obtain(String uid, int onlineStatus, long ts, String os) {
        return new BeemLastSeenMessage(uid, onlineStatus, ts, os);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public String getOs() {
        return os;
    }

    public long getTs() {
        return ts;
    }

    public String getUid() {
        return uid;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Same reads as the Parcel constructor, but fills an existing instance; it must stay in step
     * with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        uid = in.readString();//用户uid
        onlineStatus = in.readInt();//在线状态
        ts = in.readLong();
        os = in.readString();
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null uid or os is simply omitted and
            // decodes back to null.
            jsonObj.put(UID, uid);
            jsonObj.put(ONLINESTATUS, onlineStatus);
            jsonObj.put(TS, ts);
            jsonObj.put(OS, os);
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Reached only when UTF-8 encoding fails, so the caller gets null instead of bytes.
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);//用户uid
        dest.writeInt(onlineStatus);//在线状态
        dest.writeLong(ts);
        dest.writeString(os);
    }
}
