package com.qualatec.protocol.im.message.contact;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A personal card ("BW:CardMsg"): the card's user id, name and portrait, with the id and name of
 * the user who sent it. Counted as unread.
 */
@MessageTag(value = "BW:CardMsg", flag = MessageTag.ISCOUNTED)
public class NewContactMessage extends MessageContent {
    private String id;
    private String name;
    private String imgUrl;
    private String sendUserId;
    private String sendUserName;
    private String region;
    private String phoneNumber;

    protected NewContactMessage() {
    }

    public static NewContactMessage obtain(String userId, String name, String portraitUri,
                                           String sendUserId, String sendUserName, String region,
                                           String phoneNumber, String extra) {
        NewContactMessage message = new NewContactMessage();
        message.id = userId;
        message.name = name;
        message.imgUrl = portraitUri;
        message.sendUserId = sendUserId;
        message.sendUserName = sendUserName;
        message.region = region;
        message.phoneNumber = phoneNumber;
        message.setExtra(extra);
        return message;
    }

    public NewContactMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            id = json.optString("userId");
            name = json.optString("name");
            imgUrl = json.optString("portraitUri");
            sendUserId = json.optString("sendUserId");
            sendUserName = json.optString("sendUserName");
            region = json.optString("region");
            phoneNumber = json.optString("phoneNumber");
            readCommonFields(json);
        } catch (JSONException e) {
            id = null;
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", id);
            json.put("name", name);
            json.put("portraitUri", imgUrl);
            json.put("sendUserId", sendUserId);
            json.put("sendUserName", sendUserName);
            json.put("region", region);
            json.put("phoneNumber", phoneNumber);
            putCommonFields(json);
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getRegion() {
        return region;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public NewContactMessage(Parcel in) {
        id = in.readString();
        name = in.readString();
        imgUrl = in.readString();
        sendUserId = in.readString();
        sendUserName = in.readString();
        region = in.readString();
        phoneNumber = in.readString();
        setExtra(in.readString());
        setUserInfo(in.readParcelable(UserInfo.class.getClassLoader()));
        setMentionedInfo(in.readParcelable(MentionedInfo.class.getClassLoader()));
        setDestruct(in.readInt() == 1);
        setDestructTime(in.readLong());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(imgUrl);
        dest.writeString(sendUserId);
        dest.writeString(sendUserName);
        dest.writeString(region);
        dest.writeString(phoneNumber);
        dest.writeString(getExtra());
        dest.writeParcelable(getUserInfo(), flags);
        dest.writeParcelable(getMentionedInfo(), flags);
        dest.writeInt(isDestruct() ? 1 : 0);
        dest.writeLong(getDestructTime());
    }

    public static final Creator<NewContactMessage> CREATOR = new Creator<NewContactMessage>() {
        @Override
        public NewContactMessage createFromParcel(Parcel in) {
            return new NewContactMessage(in);
        }

        @Override
        public NewContactMessage[] newArray(int size) {
            return new NewContactMessage[size];
        }
    };
}
