/*
 * Reports a status value, a user ID and a timestamp as a status-type IM message built on the
 * library's StatusMessage. encode writes the three fields as UTF-8 JSON, and the byte[]
 * constructor reads them back under the keys uid, status and ts. writeToParcel and the Parcel
 * constructor carry the same fields in a fixed order for CREATOR. Neither direction throws:
 * failures are logged and unset fields stay null or 0.
 */
package com.qualatec.protocol.im.message.lastseen;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.Logger2;

import com.qualatec.baselib.common.log.Logger;

import io.rong.imlib.MessageTag;
import io.rong.message.StatusMessage;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * pc端在线状态
 */

@MessageTag(value = "BW:PCStatusNtf", flag = MessageTag.STATUS)
public class BeemPCOnlineStatusMessage extends StatusMessage {
    private static final String TAG = BeemPCOnlineStatusMessage.class.getSimpleName();

    /**
     * The Java name differs from the wire key: USER_ID maps to "uid".
     */
    private static final String USER_ID = "uid";
    private static final String STATUS = "status";

    private static final String TS = "ts";

    private String uid; // uid
    private int status; // 在线状态
    private long ts;// 时间戳


    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null uid removes the key under Android's org.json, so the payload then holds only
            // status and ts.
            jsonObj.put(USER_ID, uid);
            jsonObj.put(STATUS, status);
            jsonObj.put(TS, ts);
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
    public void writeToParcel(Parcel dest, int flags) {
        // The write order uid, status, ts must match the Parcel constructor.
        dest.writeString(uid);
        dest.writeInt(status);
        dest.writeLong(ts);
    }


    public static final Parcelable.Creator<BeemPCOnlineStatusMessage> CREATOR = new Parcelable.Creator<BeemPCOnlineStatusMessage>() {
        @Override
        public BeemPCOnlineStatusMessage createFromParcel(Parcel source) {
            return new BeemPCOnlineStatusMessage(source);
        }

        @Override
        public BeemPCOnlineStatusMessage[] newArray(int size) {
            return new BeemPCOnlineStatusMessage[size];
        }
    };

    /**
     * Takes the raw payload bytes; a null array is logged and yields an object with uid null,
     * status 0 and ts 0.
     */
    public BeemPCOnlineStatusMessage(byte[] data) {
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
        if (jsonStr == null) {
            Logger.get().e(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Only present keys are applied: {"status":1,"ts":5} sets those two and leaves uid
            // null.
            if (jsonObj.has(USER_ID)) {
                setUid(jsonObj.optString(USER_ID));
            }
            if (jsonObj.has(STATUS)) {
                setStatus(jsonObj.optInt(STATUS));
            }
            if (jsonObj.has(TS)) {
                // optLong falls back to 0 when the value cannot be read as a number.
                setTs(jsonObj.optLong(TS));
            }
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }
    }


    public BeemPCOnlineStatusMessage(Parcel in) {
        uid = in.readString();
        status = in.readInt();
        ts = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getStatus() {
        return status;
    }

    public long getTs() {
        return ts;
    }

    public String getUid() {
        return uid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
