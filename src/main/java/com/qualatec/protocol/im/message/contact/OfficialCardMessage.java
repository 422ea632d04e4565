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
 * An official account's card ("BW:OfficialCardMsg"): the account's id, name and avatar. Counted as
 * unread.
 */
@MessageTag(value = "BW:OfficialCardMsg", flag = MessageTag.ISCOUNTED)
public class OfficialCardMessage extends MessageContent {
    private String id;
    private String name;
    private String imgUrl;
    private String sendUserId;
    private String sendUserName;

    protected OfficialCardMessage() {
    }

    /** A card of the official account id (its name and portrait), sent by sendUserId. */
    public static OfficialCardMessage obtain(String id, String name, String imgUrl, String sendUserId,
                                             String sendUserName, String extra) {
        OfficialCardMessage message = new OfficialCardMessage();
        message.id = id;
        message.name = name;
        message.imgUrl = imgUrl;
        message.sendUserId = sendUserId;
        message.sendUserName = sendUserName;
        message.setExtra(extra);
        return message;
    }

    public OfficialCardMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            id = json.optString("userId");
            name = json.optString("name");
            imgUrl = json.optString("portraitUri");
            sendUserId = json.optString("sendUserId");
            sendUserName = json.optString("sendUserName");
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

    public void setName(String name) {
        this.name = name;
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

    public OfficialCardMessage(Parcel in) {
        id = in.readString();
        name = in.readString();
        imgUrl = in.readString();
        sendUserId = in.readString();
        sendUserName = in.readString();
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
        dest.writeString(getExtra());
        dest.writeParcelable(getUserInfo(), flags);
        dest.writeParcelable(getMentionedInfo(), flags);
        dest.writeInt(isDestruct() ? 1 : 0);
        dest.writeLong(getDestructTime());
    }

    public static final Creator<OfficialCardMessage> CREATOR = new Creator<OfficialCardMessage>() {
        @Override
        public OfficialCardMessage createFromParcel(Parcel in) {
            return new OfficialCardMessage(in);
        }

        @Override
        public OfficialCardMessage[] newArray(int size) {
            return new OfficialCardMessage[size];
        }
    };
}
