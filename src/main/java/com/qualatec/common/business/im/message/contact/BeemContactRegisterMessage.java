/*
 * Carries a contact-registration notice as an IM message content: a new user's id, phone,
 * nickname, region, operation time and extra text. encode turns these six fields into a UTF-8 JSON
 * object. The byte[] constructor reads the same keys back through the setters, so both sides
 * depend on the shared key constants. writeToParcel and the Parcel constructor copy the same six
 * fields in one fixed order so the object can be passed between Android components.
 */
package com.qualatec.common.business.im.message.contact;

import android.os.Parcel;

import com.qualatec.baselib.common.log.Logger;

import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系人注册消息。
 */
@MessageTag(value = "BC:CtrReg", flag = MessageTag.NONE)
public class BeemContactRegisterMessage extends MessageContent {

    /**
     * The log tag is the simple class name. The other constants are the JSON keys used by both the
     * byte[] constructor and encode, so renaming one changes the message format in both
     * directions.
     */
    private static final String TAG = BeemContactRegisterMessage.class.getSimpleName();
    private static final String NEW_USER_ID = "newUserId";
    private static final String USER_PHONE = "userPhone";
    private static final String NICK_NAME = "nickName";
    private static final String REGION = "region";
    private static final String OP_TIME = "opTime";
    private static final String EXTRA = "extra";
    /**
     * 新用户ID
     */
    private String newUserId;
    /**
     * 新用户电话
     */
    private String userPhone;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 区域信息
     */
    private String region;
    /**
     * 时间
     */
    private long opTime;
    /**
     * 额外附加信息
     */
    private String extra;

    /**
     * Decodes the UTF-8 JSON body. If data is null, cannot be decoded or is not a JSON object, it
     * logs and returns, leaving the strings null and opTime 0. Keys absent from the JSON are
     * skipped: for example {"newUserId":"u1"} sets only newUserId.
     */
    public BeemContactRegisterMessage(byte[] data) {
        if (data == null) {
            Logger.get().e("data is null ");
            return;
        }
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }

        // jsonStr is still null here only when the UTF-8 decode above threw.
        if (jsonStr == null) {
            Logger.get().e(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(NEW_USER_ID))
                setNewUserId(jsonObject.optString(NEW_USER_ID));
            if (jsonObject.has(USER_PHONE))
                setUserPhone(jsonObject.optString(USER_PHONE));
            if (jsonObject.has(NICK_NAME))
                setNickName(jsonObject.optString(NICK_NAME));
            if (jsonObject.has(REGION))
                setRegion(jsonObject.optString(REGION));
            if (jsonObject.has(OP_TIME))
                setOpTime(jsonObject.optLong(OP_TIME));
            if (jsonObject.has(EXTRA))
                setExtra(jsonObject.optString(EXTRA));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }


    }

    @Override
    public byte[] encode() {
        // Writes all six fields under the keys the byte[] constructor reads. A null string field
        // is dropped from the object by put, while opTime is always written, even when it is 0.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(NEW_USER_ID, newUserId);
            jsonObject.put(USER_PHONE, userPhone);
            jsonObject.put(NICK_NAME, nickName);
            jsonObject.put(REGION, region);
            jsonObject.put(OP_TIME, opTime);
            jsonObject.put(EXTRA, extra);
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            // Returns the UTF-8 bytes of the JSON text, or null if that encoding throws.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }

    public String getNewUserId() {
        return newUserId;
    }

    public void setNewUserId(String newUserId) {
        this.newUserId = newUserId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public long getOpTime() {
        return opTime;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    /**
     * Overrides the base class's extra accessors so they read and write this class's own field,
     * which is the field that encode and the parcel carry.
     */
    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor exactly: four strings, the long, then
     * extra. Adding a field means changing both methods at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.newUserId);
        dest.writeString(this.userPhone);
        dest.writeString(this.nickName);
        dest.writeString(this.region);
        dest.writeLong(this.opTime);
        dest.writeString(this.extra);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    public BeemContactRegisterMessage(Parcel in) {
        this.newUserId = in.readString();
        this.userPhone = in.readString();
        this.nickName = in.readString();
        this.region = in.readString();
        this.opTime = in.readLong();
        this.extra = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<BeemContactRegisterMessage> CREATOR = new Creator<BeemContactRegisterMessage>() {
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
