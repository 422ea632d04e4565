/*
 * A call-missed chat message whose only payload is the base class's extra string. It is stored as
 * JSON bytes for the wire and carried as one string across Parcels. encode and the byte-array
 * constructor are inverses over the "extra" key.
 */
package com.qualatec.protocol.im.message.rtc;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.ParcelUtils;
import app.util.Logger2;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value names this message type for the IM library, and ISPERSISTED marks it as kept in
 * stored history.
 */
@MessageTag(value = "Call:CallMissMsg", flag = MessageTag.ISPERSISTED)
public class CallMissMessage extends MessageContent {

    private static final String TAG = "CallMissMessage";

    /**
     * Media-type codes for a call: 0 for a voice call and 1 for a video call.
     */
    public static final int CALL_MEDIA_TYPE_VOICE = 0;   //语音
    public static final int CALL_MEDIA_TYPE_VIDEO = 1;   //视频


    public CallMissMessage() {
    }

    /**
     * An empty or null extra produces the bytes of "{}". A UTF-8 failure returns null instead of
     * bytes.
     */
    @Override
    public byte[] encode() {
        JSONObject jSONObject = new JSONObject();

        try{
            if(!TextUtils.isEmpty(getExtra())) {
                jSONObject.put("extra", getExtra());
            }
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jSONObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e1);
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CallMissMessage> CREATOR = new Creator<CallMissMessage>() {
        @Override
        public CallMissMessage createFromParcel(Parcel in) {
            return new CallMissMessage(in);
        }

        @Override
        public CallMissMessage[] newArray(int size) {
            return new CallMissMessage[size];
        }
    };


    /**
     * Only extra goes into the parcel. It is read back by the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeString(parcel, getExtra());
    }

    public CallMissMessage(Parcel in) {
        setExtra(ParcelUtils.readString(in));
    }

    /**
     * Each failure path returns early and leaves extra unset: null data, a decoding failure or
     * invalid JSON. For example, bytes of "{}" give an object with no extra.
     */
    public CallMissMessage(byte[] data) {

        if (data == null) {
            Logger2.debug(TAG, "data is null ");
            return;
        }

        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e1);
        }

        if (jsonStr == null) {
            Logger2.debug(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }

        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }
    }
}
