/*
 * Maps a PC status notification (user id, integer status, timestamp) between a UTF-8 JSON byte
 * array and a Parcel, extending the library's StatusMessage rather than MessageContent directly.
 * The byte[] constructor and encode share the uid, status and ts keys. writeToParcel pairs with
 * the Parcel constructor used by CREATOR, both in the order uid, status, ts.
 */
package com.qualatec.common.business.im.message.lastseen;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualatec.baselib.common.log.Logger;

import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.message.StatusMessage;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "BW:PCStatusNtf", flag = MessageTag.STATUS)
public class BeemPCOnlineStatusMessage extends StatusMessage {

    /**
     * Key names shared by the byte[] constructor and encode, so both sides always agree on the
     * payload layout.
     */
    private static final String USER_ID = "uid";
    private static final String STATUS = "status";
    private static final String TS = "ts";
    private static final String TAG = BeemPCOnlineStatusMessage.class.getSimpleName();

    private String uid;
    private int status;
    private long ts;

    /**
     * 通过json串重新构建的消息
     */
    public BeemPCOnlineStatusMessage(byte[] data) {
        // On null data, a UTF-8 failure or malformed JSON the message is left with uid null,
        // status 0 and ts 0; keys that are present are applied one by one through the setters.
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
            Logger.get().e(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has(USER_ID)) setUid(jsonObj.optString(USER_ID));
            if (jsonObj.has(STATUS)) setStatus(jsonObj.optInt(STATUS));
            if (jsonObj.has(TS)) setTs(jsonObj.optLong(TS));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * 返回json编码
     *
     * @return 包含了消息所有内容的json包
     */
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null uid is omitted from the output because org.json removes a key put with null,
            // while status and ts are always written.
            jsonObj.put(USER_ID, uid);
            jsonObj.put(STATUS, status);
            jsonObj.put(TS, ts);
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Returned only if the UTF-8 conversion throws.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
     * Reads in the same order writeToParcel writes, uid then status then ts; changing one side
     * alone would shift every later value.
     */
    public BeemPCOnlineStatusMessage(Parcel source) {
        uid = source.readString();
        status = source.readInt();
        ts = source.readLong();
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
