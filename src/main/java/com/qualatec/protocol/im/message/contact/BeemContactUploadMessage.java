/*
 * Carries a contact upload notice as an IM message body with a user id, an operation time and
 * extra text. The byte[] constructor reads those from UTF-8 JSON, and encode writes them back
 * under the same key constants. writeToParcel and the Parcel constructor copy them in one fixed
 * order. Base MessageContent state such as sender or mention info is neither encoded nor parceled.
 */
package com.qualatec.protocol.im.message.contact;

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
 * NONE asks the IM library neither to store this message nor to count it as unread.
 */
@MessageTag(value = "BC:ContactUpload", flag = MessageTag.NONE)
public class BeemContactUploadMessage extends MessageContent {
    private static final String TAG = "BeemContactUploadMessage";
    /**
     * The uid field travels under the JSON key "uid"; encode and the byte[] constructor share
     * these constants.
     */
    private static final String USER_ID = "uid";
    private static final String OP_TIME = "opTime";
    private static final String EXTRA = "extra";
    private String uid;

    private long opTime;
    private String extra;

    /**
     * Null data, undecodable bytes or malformed JSON are logged, not thrown, and leave uid and
     * extra null and opTime 0. Each key present sets its own field, so {"opTime":5} sets only
     * opTime.
     */
    public BeemContactUploadMessage(byte[] data) {
        if (data == null) {
            Logger.get().e("data is null ");
        } else {
            String jsonStr = null;
            try {
                jsonStr = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Logger2.error(TAG, "UnsupportedEncodingException ", e);
            }

            if (jsonStr == null) {
                Logger.get().e(TAG, "jsonStr is null ");
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    if (jsonObject.has(USER_ID)) {
                        this.setUid(jsonObject.optString(USER_ID));
                    }
                    if (jsonObject.has(OP_TIME)) {
                        this.setOpTime(jsonObject.optLong(OP_TIME));
                    }
                    if (jsonObject.has(EXTRA)) {
                        this.setExtra(jsonObject.optString(EXTRA));
                    }
                } catch (JSONException e) {
                    Logger2.debug(TAG, "JSONException " + e.getMessage());
                }

            }
        }
    }

    /**
     * Puts all three keys on every call, opTime included even when 0, though a null string drops
     * its key under org.json's put. The result is UTF-8 bytes, or null if that charset is
     * unsupported.
     */
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(USER_ID, this.uid);
            jsonObject.put(OP_TIME, this.opTime);
            jsonObject.put(EXTRA, this.extra);
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order uid, opTime, extra must match the reads in the Parcel constructor.
     */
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

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getOpTime() {
        return this.opTime;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Lets Android rebuild the message from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<BeemContactUploadMessage> CREATOR = new Parcelable.Creator<BeemContactUploadMessage>() {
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
