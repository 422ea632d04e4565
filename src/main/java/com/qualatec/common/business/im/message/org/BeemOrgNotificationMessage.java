/*
 * Holds an organization notice as a RongCloud message content: operator uid, orgId, name, message
 * text, ts, content and extra. Outgoing instances are built through obtain, and received ones are
 * rebuilt from JSON or from a Parcel. encode writes these fields plus user info, mention info, and
 * the burn-after-read flag and duration, and the byte[] constructor reads those keys back.
 * writeToParcel and the Parcel constructor move the same eleven values in one fixed order. extra
 * lives in this class's own public field, which getExtra and setExtra read and write.
 */
package com.qualatec.common.business.im.message.org;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义的组织通知的MessageContent
 */
@MessageTag(value = "BW:OrgAprNtf", flag = MessageTag.ISCOUNTED)
public class BeemOrgNotificationMessage extends MessageContent {
    private static final String TAG = "BeemOrgNotificationMessage";
    /**
     * 操作人ID
     */
    private String uid;
    /**
     * 组织ID
     */
    private String orgId;
    /**
     * 组织名
     */
    private String name;
    /**
     * 操作项
     */
    private String message;
    /**
     * 通知发送时间
     */
    private String ts;
    /**
     * 附加信息
     */
    private String content;
    /**
     * 额外信息，保留字段
     */
    public String extra;

    /**
     * JSON 键字段
     */
    public static final String ORGID = "orgId";
    public static final String NAME = "name";
    public static final String CONTENT = "content";
    public static final String TS = "ts";
    public static final String EXTRA = "extra";
    public static final String MESSAGE = "message";
    public static final String UID = "uid";
    public static final String USER = "user";


    /**
     * Private, so outside code builds outgoing notices through obtain. The two public constructors
     * are only for decoding.
     */
    private BeemOrgNotificationMessage() {
    }

    /**
     * 构建BeemOrgNotificationMessage
     */
    public static BeemOrgNotificationMessage obtain(String uid, String orgId, String name, String message, String ts, String content, String extra) {

        // Copies each argument as given with no checks, so null or empty values pass through to
        // encode, which decides what to drop.
        BeemOrgNotificationMessage notificationMessage = new BeemOrgNotificationMessage();
        notificationMessage.uid = uid;
        notificationMessage.orgId = orgId;
        notificationMessage.name = name;
        notificationMessage.message = message;
        notificationMessage.ts = ts;
        notificationMessage.content = content;
        notificationMessage.extra = extra;

        return notificationMessage;
    }


    /**
     * 构建消息内容，将消息内容属性转为json
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObject = new JSONObject();
        try {
            // uid and orgId are put without an emptiness check. org.json removes a key put with
            // null, so a null one is still absent from the body, but an empty one is written.
            jsonObject.put(UID, uid);
            jsonObject.put(ORGID, orgId);
            if (!TextUtils.isEmpty(name))
                jsonObject.put(NAME, name);
            if (!TextUtils.isEmpty(message)) {
                jsonObject.put(MESSAGE, message);
            }
            if (!TextUtils.isEmpty(ts))
                jsonObject.put(TS, ts);
            if (!TextUtils.isEmpty(content))
                jsonObject.put(CONTENT, content);
            if (!TextUtils.isEmpty(extra))
                jsonObject.put(EXTRA, extra);
            // User and mention info are nested as JSON objects under the keys the byte[]
            // constructor parses with parseJsonToUserInfo and parseJsonToMentionInfo.
            if (getJSONUserInfo() != null)
                jsonObject.putOpt(USER, getJSONUserInfo());
            if (getJsonMentionInfo() != null)
                jsonObject.putOpt("mentionedInfo", getJsonMentionInfo());

            // The burn flag and duration are written on every encode, so a receiver built from
            // this body always finds both keys.
            jsonObject.put("isBurnAfterRead", isDestruct());
            jsonObject.put("burnDuration", getDestructTime());
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");//utf-8编码格式
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }

        return null;

    }

    /**
     * 重写方法，将类型写入到一个Parcel类型的容器中
     *
     * @param out 写入的 Parcel。
     * @param flags 写入的方式。
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelUtils.writeToParcel(out, uid);
        ParcelUtils.writeToParcel(out, orgId);
        ParcelUtils.writeToParcel(out, name);
        ParcelUtils.writeToParcel(out, message);
        ParcelUtils.writeToParcel(out, ts);
        ParcelUtils.writeToParcel(out, content);
        ParcelUtils.writeToParcel(out, extra);
        ParcelUtils.writeToParcel(out, getUserInfo());
        ParcelUtils.writeToParcel(out, getMentionedInfo());
        // The boolean travels as an int, 1 or 0, and the Parcel constructor treats only 1 as true.
        ParcelUtils.writeToParcel(out, isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(out, getDestructTime());
    }

    /**
     * 将 in 对象转换成 BeemOrgNotificationMessage 对象。
     *
     * @param in BeemOrgNotificationMessage 类型的 Parcel 对象。
     */
    public BeemOrgNotificationMessage(Parcel in) {
        // Reads the eleven values in the order writeToParcel writes them. A field added or moved
        // on one side must be matched on the other.
        uid = ParcelUtils.readFromParcel(in);
        orgId = ParcelUtils.readFromParcel(in);
        name = ParcelUtils.readFromParcel(in);
        message = ParcelUtils.readFromParcel(in);
        ts = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        setDestruct((ParcelUtils.readIntFromParcel(in) == 1) ? true : false);
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }


    public static final Parcelable.Creator<BeemOrgNotificationMessage> CREATOR = new Parcelable.Creator<BeemOrgNotificationMessage>() {

        @Override
        public BeemOrgNotificationMessage createFromParcel(Parcel source) {
            return new BeemOrgNotificationMessage(source);
        }

        @Override
        public BeemOrgNotificationMessage[] newArray(int size) {
            return new BeemOrgNotificationMessage[size];
        }
    };

    /**
     * 给消息赋值的构造方法。
     *
     * @param data json 数据。
     */
    public BeemOrgNotificationMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }

        try {
            // optString returns an empty string for a missing key, so these five fields are never
            // null after decoding. For example, {"orgId":"o1"} gives orgId "o1" and an empty uid,
            // name, message and ts, while content and extra stay null unless their keys are
            // present.
            JSONObject jsonObject = new JSONObject(jsonStr);

            setUid(jsonObject.optString(UID));
            setOrgId(jsonObject.optString(ORGID));
            setName(jsonObject.optString(NAME));
            setMessage(jsonObject.optString(MESSAGE));
            setTs(jsonObject.optString(TS));

            if (jsonObject.has(CONTENT)) {
                setContent(jsonObject.optString(CONTENT));
            }
            if (jsonObject.has(EXTRA)) {
                setExtra(jsonObject.optString(EXTRA));
            }
            // getJSONObject, getBoolean and getLong throw on a value they cannot convert. The
            // catch then logs the error and skips every later key, so a malformed "user" also
            // loses the mention info and burn settings.
            if (jsonObject.has(USER)) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject(USER)));
            }
            if (jsonObject.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("mentionedInfo")));
            }
            if (jsonObject.has("isBurnAfterRead")) {
                setDestruct(jsonObject.getBoolean("isBurnAfterRead"));
            }
            if (jsonObject.has("burnDuration")) {
                setDestructTime(jsonObject.getLong("burnDuration"));
            }

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return content;
    }

    /**
     * Overrides the base getter and returns this class's own extra field, the value that encode
     * and the Parcel carry.
     */
    public String getExtra() {
        return extra;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getTs() {
        return ts;
    }

    public String getUid() {
        return uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Sets the same field getExtra returns and encode writes under "extra".
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Lists only the seven text fields. User info, mention info and the burn settings are not
     * printed.
     */
    @Override
    public String toString() {
        return "BeemOrgNotificationMessage{" +
                "uid='" + uid + '\'' +
                ", orgId='" + orgId + '\'' +
                ", name='" + name + '\'' +
                ", message='" + message + '\'' +
                ", ts='" + ts + '\'' +
                ", content='" + content + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }
}
