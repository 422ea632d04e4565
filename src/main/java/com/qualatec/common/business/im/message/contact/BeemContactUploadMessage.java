/*
 * Carries a phone-contact upload notice as an IM message content holding a user id, an operation
 * time and extra text. encode writes the three fields as a UTF-8 JSON object under the key
 * constants below, and the byte[] constructor reads the same keys back. writeToParcel and the
 * Parcel constructor copy the same fields in a fixed order.
 */
package com.qualatec.common.business.im.message.contact;

import android.os.Parcel;

import com.qualatec.baselib.common.log.Logger;

import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机通讯录上传消息。
 */
@MessageTag(value = "BC:ContactUpload", flag = MessageTag.NONE)
public class BeemContactUploadMessage extends MessageContent {
    private static final String TAG = BeemContactUploadMessage.class.getSimpleName();
    /**
     * The id travels under the key "uid". Both decoding and encoding use this constant, so they
     * stay in step.
     */
    private static final String USER_ID = "uid";
    private static final String OP_TIME = "opTime";
    private static final String EXTRA = "extra";
    /**
     * 用户ID
     */
    private String uid;
    /**
     * 操作时间
     */
    private long opTime;
    /**
     * 额外信息字段
     */
    private String extra;

    /**
     * Leaves the fields at their defaults (null strings, opTime 0) when data is null, cannot be
     * decoded as UTF-8, or is not a JSON object. Otherwise it sets only the keys that are present.
     */
    public BeemContactUploadMessage(byte[] data) {
        if (data == null) {
            Logger.get().e("data is null ");
            return;
        }

        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }

        if (jsonStr == null) {
            Logger.get().e(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(USER_ID))
                setUid(jsonObject.optString(USER_ID));
            if (jsonObject.has(OP_TIME))
                setOpTime(jsonObject.optLong(OP_TIME));
            if (jsonObject.has(EXTRA))
                setExtra(jsonObject.optString(EXTRA));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getOpTime() {
        return opTime;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    /**
     * Overrides the base class's extra accessors so they use this class's field, which encode and
     * the parcel carry.
     */
    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }


    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(USER_ID, uid);
            jsonObject.put(OP_TIME, opTime);
            jsonObject.put(EXTRA, extra);
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeLong(this.opTime);
        dest.writeString(this.extra);
    }

    public BeemContactUploadMessage(Parcel in) {
        this.uid = in.readString();
        this.opTime = in.readLong();
        this.extra = in.readString();
    }

    public static final Creator<BeemContactUploadMessage> CREATOR = new Creator<BeemContactUploadMessage>() {
        @Override
        public BeemContactUploadMessage createFromParcel(Parcel source) {
            return new BeemContactUploadMessage(source);
        }

        @Override
        public BeemContactUploadMessage[] newArray(int size) {
            return new BeemContactUploadMessage[size];
        }
    };
}
