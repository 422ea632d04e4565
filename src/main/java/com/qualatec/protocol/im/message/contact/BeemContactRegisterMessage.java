/*
 * Carries a contact registration notice as an IM message body: the new user's id, the phone number
 * and nickname given at registration, a region, an operation time and extra text. The byte[]
 * constructor reads these from UTF-8 JSON, and encode writes them back under the same key strings.
 * writeToParcel and the Parcel constructor copy the same six fields in one fixed order. Sender,
 * mention and burn-after-read state from MessageContent is neither encoded nor parceled.
 */
package com.qualatec.protocol.im.message.contact;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.Logger2;

import com.qualatec.baselib.common.log.Logger;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * NONE asks the IM library neither to store this message nor to count it as unread.
 */
@MessageTag(value = "BC:CtrReg", flag = MessageTag.NONE)
public class BeemContactRegisterMessage extends MessageContent {
    private static final String TAG = "BeemContactRegisterMessage";
    /**
     * JSON keys read by the byte[] constructor. encode spells the same strings out inline, so a
     * key change must be made in both places.
     */
    private static final String NEW_USER_ID = "newUserId";
    /**
     * 用户注册时手机号码
     **/
    private static final String USER_PHONE = "userPhone";
    private static final String NICK_NAME = "nickName";
    private static final String REGION = "region";
    private static final String OP_TIME = "opTime";
    private static final String EXTRA = "extra";
    private String newUserId;
    /**
     * 用户注册时手机号码
     **/
    private String userPhone;
    private String nickName;
    private String region;
    private long opTime;
    private String extra;

    /**
     * Null data, undecodable bytes or malformed JSON are logged, not thrown, and leave every field
     * null or 0. Keys missing from valid JSON likewise leave their fields unset, so
     * {"newUserId":"42"} sets only newUserId.
     */
    public BeemContactRegisterMessage(byte[] data) {
        if (data == null) {
            Logger.get().e("data is null ");
        } else {
            String jsonStr = null;
            try {
                jsonStr = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Logger2.error(TAG, "UnsupportedEncodingException ", e);
            }

            if (jsonStr == null) {
                Logger.get().e(TAG, "jsonStr is null ");
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    if (jsonObject.has(NEW_USER_ID)) {
                        this.setNewUserId(jsonObject.optString(NEW_USER_ID));
                    }

                    if (jsonObject.has(USER_PHONE)) {
                        this.setUserPhone(jsonObject.optString(USER_PHONE));
                    }

                    if (jsonObject.has(NICK_NAME)) {
                        this.setNickName(jsonObject.optString(NICK_NAME));
                    }

                    if (jsonObject.has(REGION)) {
                        this.setRegion(jsonObject.optString(REGION));
                    }

                    if (jsonObject.has(OP_TIME)) {
                        this.setOpTime(jsonObject.optLong(OP_TIME));
                    }

                    if (jsonObject.has(EXTRA)) {
                        this.setExtra(jsonObject.optString(EXTRA));
                    }
                } catch (JSONException e) {
                    Logger2.debug(TAG, "JSONException " + e.getMessage());
                }

            }
        }
    }

    /**
     * Puts all six keys on every call, opTime included even when 0, though a null string drops its
     * key because org.json's put removes a key given null. A JSONException skips the remaining
     * puts, but the partial object is still serialized. null is returned only if UTF-8 is
     * unsupported.
     */
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("newUserId", this.newUserId);
            jsonObject.put("userPhone", this.userPhone);
            jsonObject.put("nickName", this.nickName);
            jsonObject.put("region", this.region);
            jsonObject.put("opTime", this.opTime);
            jsonObject.put("extra", this.extra);
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor exactly: four strings, the long opTime,
     * then extra.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.newUserId);
        dest.writeString(this.userPhone);
        dest.writeString(this.nickName);
        dest.writeString(this.region);
        dest.writeLong(this.opTime);
        dest.writeString(this.extra);
    }

    public BeemContactRegisterMessage(Parcel in) {
        this.newUserId = in.readString();
        this.userPhone = in.readString();
        this.nickName = in.readString();
        this.region = in.readString();
        this.opTime = in.readLong();
        this.extra = in.readString();
    }

    public String getNewUserId() {
        return this.newUserId;
    }

    public void setNewUserId(String newUserId) {
        this.newUserId = newUserId;
    }

    public String getUserPhone() {
        return this.userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public long getOpTime() {
        return this.opTime;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Lets Android rebuild the message from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<BeemContactRegisterMessage> CREATOR = new Parcelable.Creator<BeemContactRegisterMessage>() {
        @Override
        public BeemContactRegisterMessage createFromParcel(Parcel source) {
            return new BeemContactRegisterMessage(source);
        }

        @Override
        public BeemContactRegisterMessage[] newArray(int size) {
            return new BeemContactRegisterMessage[size];
        }
    };
}
