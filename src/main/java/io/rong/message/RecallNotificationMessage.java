package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * What a recalled message becomes ("RC:RcNtf"): who recalled it, when, and the recalled content's
 * type and text.
 */
@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {
    private String operatorId;
    private long recallTime;
    private String originalObjectName;
    private String recallContent;
    private long recallActionTime;
    private MessageContent originalMessageContent;

    public RecallNotificationMessage(String operatorId, long recallTime, String originalObjectName) {
        this.operatorId = operatorId;
        this.recallTime = recallTime;
        this.originalObjectName = originalObjectName;
    }

    public RecallNotificationMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            operatorId = json.optString("operatorId");
            recallTime = json.optLong("recallTime");
            originalObjectName = json.optString("originalObjectName");
            recallContent = json.optString("recallContent", null);
            recallActionTime = json.optLong("recallActionTime");
            setExtra(json.optString("extra", null));
        } catch (JSONException e) {
            operatorId = null;
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("operatorId", operatorId);
            json.put("recallTime", recallTime);
            json.put("originalObjectName", originalObjectName);
            json.putOpt("recallContent", recallContent);
            json.put("recallActionTime", recallActionTime);
            json.putOpt("extra", getExtra());
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getOperatorId() {
        return operatorId;
    }

    public long getRecallTime() {
        return recallTime;
    }

    public String getOriginalObjectName() {
        return originalObjectName;
    }

    public String getRecallContent() {
        return recallContent;
    }

    public void setRecallContent(String recallContent) {
        this.recallContent = recallContent;
    }

    public long getRecallActionTime() {
        return recallActionTime;
    }

    public void setRecallActionTime(long recallActionTime) {
        this.recallActionTime = recallActionTime;
    }

    /** The content that was recalled, as the recalling client had it; null on other clients. */
    public MessageContent getOriginalMessageContent() {
        return originalMessageContent;
    }

    public void setOriginalMessageContent(MessageContent originalMessageContent) {
        this.originalMessageContent = originalMessageContent;
    }

    public RecallNotificationMessage(Parcel in) {
        operatorId = in.readString();
        recallTime = in.readLong();
        originalObjectName = in.readString();
        recallContent = in.readString();
        recallActionTime = in.readLong();
        setExtra(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operatorId);
        dest.writeLong(recallTime);
        dest.writeString(originalObjectName);
        dest.writeString(recallContent);
        dest.writeLong(recallActionTime);
        dest.writeString(getExtra());
    }

    public static final Creator<RecallNotificationMessage> CREATOR = new Creator<RecallNotificationMessage>() {
        @Override
        public RecallNotificationMessage createFromParcel(Parcel in) {
            return new RecallNotificationMessage(in);
        }

        @Override
        public RecallNotificationMessage[] newArray(int size) {
            return new RecallNotificationMessage[size];
        }
    };
}
