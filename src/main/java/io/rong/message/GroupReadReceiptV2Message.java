package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The read counts of one group message under read receipts version 2: how many members read the message with this UId, out of how many.
 */
@MessageTag(value = "RC:GrpRRV2Msg", flag = MessageTag.NONE)
public class GroupReadReceiptV2Message extends MessageContent {
    private String messageUId;
    private int readCount;
    private int totalCount;

    public GroupReadReceiptV2Message() {
    }

    public GroupReadReceiptV2Message(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            messageUId = json.optString("messageUId", null);
            readCount = json.optInt("readCount");
            totalCount = json.optInt("totalCount");
            readCommonFields(json);
        } catch (JSONException e) {
            // A body that is not JSON leaves the fields empty.
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("messageUId", messageUId);
            json.put("readCount", readCount);
            json.put("totalCount", totalCount);
            putCommonFields(json);
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getMessageUId() {
        return messageUId;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public GroupReadReceiptV2Message(Parcel in) {
        messageUId = in.readString();
        readCount = in.readInt();
        totalCount = in.readInt();
        setExtra(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageUId);
        dest.writeInt(readCount);
        dest.writeInt(totalCount);
        dest.writeString(getExtra());
    }

    public static final Creator<GroupReadReceiptV2Message> CREATOR = new Creator<GroupReadReceiptV2Message>() {
        @Override
        public GroupReadReceiptV2Message createFromParcel(Parcel in) {
            return new GroupReadReceiptV2Message(in);
        }

        @Override
        public GroupReadReceiptV2Message[] newArray(int size) {
            return new GroupReadReceiptV2Message[size];
        }
    };
}
