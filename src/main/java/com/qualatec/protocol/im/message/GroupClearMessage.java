package com.qualatec.protocol.im.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The command that clears a group's history for every member: messages sent up to clearTime are removed. A command: neither stored nor counted.
 */
@MessageTag(value = "BW:GrpClear", flag = MessageTag.NONE)
public class GroupClearMessage extends MessageContent {
    private long clearTime;

    public GroupClearMessage() {
    }

    public GroupClearMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            clearTime = json.optLong("clearTime");
            readCommonFields(json);
        } catch (JSONException e) {
            // A body that is not JSON leaves the fields empty.
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("clearTime", clearTime);
            putCommonFields(json);
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public long getClearTime() {
        return clearTime;
    }

    public GroupClearMessage(Parcel in) {
        clearTime = in.readLong();
        setExtra(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(clearTime);
        dest.writeString(getExtra());
    }

    public static final Creator<GroupClearMessage> CREATOR = new Creator<GroupClearMessage>() {
        @Override
        public GroupClearMessage createFromParcel(Parcel in) {
            return new GroupClearMessage(in);
        }

        @Override
        public GroupClearMessage[] newArray(int size) {
            return new GroupClearMessage[size];
        }
    };
}
