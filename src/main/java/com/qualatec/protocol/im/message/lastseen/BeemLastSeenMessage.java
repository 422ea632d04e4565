/*
 * Carries one user's presence change as an IM message: a status of online 0, offline 1 or logged
 * out 2, with a timestamp and an OS string. encode turns the four fields into UTF-8 JSON, and the
 * byte[] constructor parses such JSON back. writeToParcel pairs with the Parcel constructor,
 * readFromParcel and CREATOR. Both paths log and swallow their exceptions, so a bad payload yields
 * an object whose unread fields keep null, 0 or 0L.
 */
package com.qualatec.protocol.im.message.lastseen;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.Logger2;

import com.qualatec.baselib.common.log.Logger;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上下线消息ntf
 */
@MessageTag(value = "BW:LastSeenNtf", flag = MessageTag.STATUS)
public class BeemLastSeenMessage extends MessageContent {
    private static final String TAG = BeemLastSeenMessage.class.getSimpleName();

    /**
     * JSON keys shared by encode and the byte[] constructor; changing one breaks decoding of
     * payloads written under the old key.
     */
    private static final String UID = "uid";
    private static final String ONLINESTATUS = "onlineStatus";
    private static final String TS = "ts";
    private static final String OS = "os";

    public static final int ONLINE = 0; // 0在线
    public static final int OFFLINE = 1; // 1下线
    public static final int LOGOUT = 2; // 2注销

    private String uid; // 用户 ID
    private int onlineStatus;//在线 0 OR 下线 1 OR 注销 2
    private long ts;//time
    private String os;//操作系统

    public BeemLastSeenMessage(String uid, int onlineStatus, long ts, String os) {
        this.uid = uid;
        this.onlineStatus = onlineStatus;
        this.ts = ts;
        this.os = os;
    }

    /*
        使用对象的状态设置 Message 数据.
        uid       用户 ID
        onlineStatus     在线状态
        ts         时间
        os       操作系统
     */
    public static BeemLastSeenMessage obtain(String uid, int onlineStatus, long ts, String os) {
        BeemLastSeenMessage model = new BeemLastSeenMessage(uid, onlineStatus, ts, os);
        return model;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // With Android's org.json, putting a null uid or os removes the key, so the output
            // simply lacks it and decoding later leaves that field null.
            jsonObj.put(UID, uid);
            jsonObj.put(ONLINESTATUS, onlineStatus);
            jsonObj.put(TS, ts);
            jsonObj.put(OS, os);
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the same order writeToParcel writes (uid, onlineStatus, ts, os); reordering either
     * side would shift values into the wrong fields.
     */
    public void readFromParcel(Parcel source) {
        uid = source.readString();
        onlineStatus = source.readInt();
        ts = source.readLong();
        os = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeInt(onlineStatus);
        dest.writeLong(ts);
        dest.writeString(os);
    }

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

    /**
     * Parses a JSON payload such as {"uid":"u1","onlineStatus":1,"ts":1000,"os":"ios"}; a null
     * array only logs and returns, leaving every field at its default.
     */
    public BeemLastSeenMessage(byte[] data) {
        if (data == null) {
            Logger.get().e("data is null ");
            return;
        }
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
        }

        // jsonStr stays null only when the UTF-8 decode threw.
        if (jsonStr == null) {
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Each key is applied only if present, so a payload of {"onlineStatus":2} sets the
            // status to 2 and leaves uid, ts and os at their defaults.
            if (jsonObj.has(UID)) {
                setUid(jsonObj.optString(UID));
            }

            if (jsonObj.has(ONLINESTATUS)) {
                // optInt coerces numeric strings, so "1" gives 1, and falls back to 0 for a value
                // it cannot convert, which reads as ONLINE.
                setOnlineStatus(jsonObj.optInt(ONLINESTATUS));
            }

            if (jsonObj.has(TS)) {
                setTs(jsonObj.optLong(TS));
            }

            if (jsonObj.has(OS)) {
                setOs(jsonObj.optString(OS));
            }
        } catch (JSONException e) {
            // Only the JSONObject constructor throws in this block, so malformed text leaves all
            // four fields at their defaults.
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }


    }

    public BeemLastSeenMessage(Parcel in) {
        uid = in.readString();
        onlineStatus = in.readInt();
        ts = in.readLong();
        os = in.readString();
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

}
