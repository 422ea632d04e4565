package com.qualatec.protocol.im.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Tells a group's admins that someone applied to join the group; the application list is fetched again. A command: neither stored nor counted.
 */
@MessageTag(value = "BW:GrpApply", flag = MessageTag.NONE)
public class GroupApplyMessage extends MessageContent {

    public GroupApplyMessage() {
    }

    public GroupApplyMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            readCommonFields(json);
        } catch (JSONException e) {
            // A body that is not JSON leaves the fields empty.
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            putCommonFields(json);
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public GroupApplyMessage(Parcel in) {
        setExtra(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getExtra());
    }

    public static final Creator<GroupApplyMessage> CREATOR = new Creator<GroupApplyMessage>() {
        @Override
        public GroupApplyMessage createFromParcel(Parcel in) {
            return new GroupApplyMessage(in);
        }

        @Override
        public GroupApplyMessage[] newArray(int size) {
            return new GroupApplyMessage[size];
        }
    };
}
