/*
 * Carries a missed-call notice through the IM library as a message whose only payload is the
 * inherited extra string. encode writes extra into a JSON object as UTF-8 bytes, and the byte[]
 * constructor reads it back. writeToParcel and the Parcel constructor do the same for Parcel
 * transfer.
 */
package com.qualatec.common.business.im.message.rtc;

import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "Call:CallMissMsg", flag = MessageTag.ISPERSISTED)
public class CallMissMessage extends MessageContent {

    private final static String TAG = "CallMissMessage";

    public final static int CALL_MEDIA_TYPE_VOICE = 0;
    public final static int CALL_MEDIA_TYPE_VIDEO = 1;

    public CallMissMessage() {
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {

            // An empty or null extra is left out, so such a message encodes to the bytes of an
            // empty JSON object.
            if (!TextUtils.isEmpty(getExtra()))
                jsonObj.put("extra", getExtra());
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }

        // Reached only when the UTF-8 conversion throws.
        return null;
    }

    public CallMissMessage(byte[] data) {
        // Null data yields a message with no extra instead of throwing.
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }

        if (jsonStr == null) {
            RLog.e(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // A missing key leaves extra unset; malformed JSON is logged below and also leaves it
            // unset.
            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CallMissMessage(Parcel in) {
        // Reads the single value that writeToParcel writes, so the two must keep the same order
        // and count.
        setExtra(ParcelUtils.readFromParcel(in));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, getExtra());
    }

    public static final Creator<CallMissMessage> CREATOR = new Creator<CallMissMessage>() {

        @Override
        public CallMissMessage createFromParcel(Parcel source) {
            return new CallMissMessage(source);
        }

        @Override
        public CallMissMessage[] newArray(int size) {
            return new CallMissMessage[size];
        }
    };
}
