package io.rong.calllib.message;

import android.os.Parcel;

import com.qualatec.common.business.rtc.model.RongCallCommon;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The summary a one-to-one call leaves in the chat when it ends ("RC:VCSummary"): why it ended,
 * audio or video, and which way it went ("MO" placed by this side, "MT" received). The extra
 * carries the call length text (or the reason text when the call never connected).
 */
@MessageTag(value = "RC:VCSummary", flag = MessageTag.ISCOUNTED)
public class CallSTerminateMessage extends MessageContent {
    private RongCallCommon.CallDisconnectedReason reason;
    private RongCallCommon.CallMediaType mediaType;
    private String direction;

    public CallSTerminateMessage() {
    }

    public CallSTerminateMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // Unknown codes decode as null; the item provider shows nothing for a null reason.
            reason = json.has("reason") ? RongCallCommon.CallDisconnectedReason.valueOf(json.optInt("reason")) : null;
            mediaType = json.has("mediaType") ? RongCallCommon.CallMediaType.valueOf(json.optInt("mediaType")) : null;
            direction = json.optString("direction", null);
            setExtra(json.optString("extra", null));
        } catch (JSONException e) {
            reason = null;
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            if (reason != null) {
                json.put("reason", reason.getValue());
            }
            if (mediaType != null) {
                json.put("mediaType", mediaType.getValue());
            }
            json.putOpt("direction", direction);
            json.putOpt("extra", getExtra());
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public RongCallCommon.CallDisconnectedReason getReason() {
        return reason;
    }

    public void setReason(RongCallCommon.CallDisconnectedReason reason) {
        this.reason = reason;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(RongCallCommon.CallMediaType mediaType) {
        this.mediaType = mediaType;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public CallSTerminateMessage(Parcel in) {
        int reasonCode = in.readInt();
        reason = reasonCode == -1 ? null : RongCallCommon.CallDisconnectedReason.valueOf(reasonCode);
        int mediaCode = in.readInt();
        mediaType = mediaCode == -1 ? null : RongCallCommon.CallMediaType.valueOf(mediaCode);
        direction = in.readString();
        setExtra(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(reason == null ? -1 : reason.getValue());
        dest.writeInt(mediaType == null ? -1 : mediaType.getValue());
        dest.writeString(direction);
        dest.writeString(getExtra());
    }

    public static final Creator<CallSTerminateMessage> CREATOR = new Creator<CallSTerminateMessage>() {
        @Override
        public CallSTerminateMessage createFromParcel(Parcel in) {
            return new CallSTerminateMessage(in);
        }

        @Override
        public CallSTerminateMessage[] newArray(int size) {
            return new CallSTerminateMessage[size];
        }
    };
}
