package com.qualatec.imkit.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A broadcast list's notice in the conversation: the list was created, or users were added to it
 * or removed from it. The payload names the users concerned (id => display name) and when.
 */
@MessageTag(value = "BW:BroadcastNtf", flag = MessageTag.ISPERSISTED)
public class BeemNotifyMessage extends MessageContent {

    public enum Operation {
        Create, Add, Remove
    }

    private Operation operation;
    private BroadcastNotifyPayload broadcastNotifyPayload;

    public BeemNotifyMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            readCommonFields(json);
            String name = json.optString("operation", null);
            for (Operation value : Operation.values()) {
                if (value.name().equals(name)) {
                    operation = value;
                }
            }
            JSONObject payload = json.optJSONObject("data");
            if (payload != null) {
                broadcastNotifyPayload = new BroadcastNotifyPayload(payload);
            }
        } catch (JSONException e) {
            // A body that is not JSON leaves the notice without operation and payload.
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            putCommonFields(json);
            if (operation != null) {
                json.put("operation", operation.name());
            }
            if (broadcastNotifyPayload != null) {
                JSONObject payload = new JSONObject();
                payload.put("timestamp", broadcastNotifyPayload.getTimestamp());
                JSONArray ids = new JSONArray();
                JSONArray names = new JSONArray();
                for (Map.Entry<String, String> entry : broadcastNotifyPayload.getDisplayNames().entrySet()) {
                    ids.put(entry.getKey());
                    names.put(entry.getValue());
                }
                payload.put("targetUserIds", ids);
                payload.put("targetUserDisplayNames", names);
                json.put("data", payload);
            }
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** What happened to the broadcast list; null for an operation this client does not know. */
    public Operation getOperation() {
        return operation;
    }

    public BroadcastNotifyPayload getBroadcastNotifyPayload() {
        return broadcastNotifyPayload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<BeemNotifyMessage> CREATOR = new Creator<BeemNotifyMessage>() {
        @Override
        public BeemNotifyMessage createFromParcel(Parcel in) {
            return new BeemNotifyMessage(in.createByteArray());
        }

        @Override
        public BeemNotifyMessage[] newArray(int size) {
            return new BeemNotifyMessage[size];
        }
    };
}
