/*
 * Carries an expansion notification for a robot message: English and Arabic content beans and a
 * uuid. It is tagged so the messaging library neither stores it nor counts it as unread.
 * getJsonObject builds the JSON that encode turns into UTF-8 bytes, and both the byte[]
 * constructor and obtain(String) parse that same shape back. Because the no-argument constructor
 * is private, instances come only from obtain or the two decoding constructors. Parcel writing and
 * reading must keep the order en, ar, uuid.
 */
package com.qualatec.common.business.im.message.robot;

import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.common.business.im.message.robot.bean.BeemRobotMessageBean;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "BW:GlobalRobotExtNtf", flag = MessageTag.NONE)
public class BeemRobotExpNotifyMessage extends MessageContent {
    private final static String TAG = "BeemRobotExtNotifyMessage";
    private BeemRobotMessageBean en;
    private BeemRobotMessageBean ar;
    private String uuid;

    private BeemRobotExpNotifyMessage() {
    }

    /**
     * Stores the given beans by reference, and any of them may be null; getJsonObject leaves out
     * null beans and an empty uuid.
     */
    public static BeemRobotExpNotifyMessage obtain(BeemRobotMessageBean en, BeemRobotMessageBean ar, String uuid) {
        BeemRobotExpNotifyMessage model = new BeemRobotExpNotifyMessage();
        model.en = en;
        model.ar = ar;
        model.uuid = uuid;

        return model;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = getJsonObject();

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }

    @NonNull
    public JSONObject getJsonObject() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (null != getEnExpNotify()) {
                JSONObject jsonObject = new JSONObject();
                jsonObj.put("en", getEnExpNotify().encodeJson(jsonObject));
            }
            if (null != getArExpNotify()) {
                JSONObject jsonObject = new JSONObject();
                jsonObj.put("ar", getArExpNotify().encodeJson(jsonObject));
            }
            if (!TextUtils.isEmpty(getUuid())) {
                jsonObj.put("uuid", getUuid());
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        return jsonObj;
    }

    public BeemRobotExpNotifyMessage(byte[] data) {
        // The charset constant is used, so no UnsupportedEncodingException handling is needed
        // here.
        String jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            // Invalid JSON is logged and leaves all three fields null, whereas obtain(String)
            // returns null in that case.
            JSONObject jsonObj = new JSONObject(jsonStr);
            Logger.get().d(TAG, jsonStr);
            if (jsonObj.has("en")) {
                setEnExpNotify(BeemRobotMessageBean.obtainFromJson(jsonObj.optJSONObject("en")));
            }
            if (jsonObj.has("ar")) {
                setArExpNotify(BeemRobotMessageBean.obtainFromJson(jsonObj.optJSONObject("ar")));
            }
            if (jsonObj.has("uuid")) {
                setUuid(jsonObj.optString("uuid"));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public BeemRobotExpNotifyMessage(Parcel in) {
        en = ParcelUtils.readFromParcel(in, BeemRobotMessageBean.class);
        ar = ParcelUtils.readFromParcel(in, BeemRobotMessageBean.class);
        // uuid uses the plain Parcel string calls on both sides rather than ParcelUtils, so
        // writeToParcel must keep calling writeString to match.
        uuid = in.readString();
    }

    public static final Creator<BeemRobotExpNotifyMessage> CREATOR = new Creator<BeemRobotExpNotifyMessage>() {
        @Override
        public BeemRobotExpNotifyMessage createFromParcel(Parcel source) {
            return new BeemRobotExpNotifyMessage(source);
        }

        @Override
        public BeemRobotExpNotifyMessage[] newArray(int size) {
            return new BeemRobotExpNotifyMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, en);
        ParcelUtils.writeToParcel(dest, ar);
        dest.writeString(uuid);
    }

    public BeemRobotMessageBean getArExpNotify() {
        return ar;
    }

    public BeemRobotMessageBean getEnExpNotify() {
        return en;
    }

    public String getUuid() {
        return uuid;
    }

    public void setArExpNotify(BeemRobotMessageBean ar) {
        this.ar = ar;
    }

    public void setEnExpNotify(BeemRobotMessageBean en) {
        this.en = en;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Parses a JSON string of the shape getJsonObject produces, and returns null when the string
     * is not valid JSON; a missing key leaves its field null.
     */
    public static BeemRobotExpNotifyMessage obtain(String message) {
        try {
            BeemRobotExpNotifyMessage robotExpandMessage = new BeemRobotExpNotifyMessage();
            robotExpandMessage.setEnExpNotify(null);
            robotExpandMessage.setArExpNotify(null);
            JSONObject jsonObj = new JSONObject(message);
            Logger.get().d(message);
            if (jsonObj.has("en")) {
                robotExpandMessage.setEnExpNotify(BeemRobotMessageBean.obtainFromJson(jsonObj.optJSONObject("en")));
            }
            if (jsonObj.has("ar")) {
                robotExpandMessage.setArExpNotify(BeemRobotMessageBean.obtainFromJson(jsonObj.optJSONObject("ar")));
            }
            if (jsonObj.has("uuid")) {
                robotExpandMessage.setUuid(jsonObj.optString("uuid"));
            }
            return robotExpandMessage;
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
            return null;
        }

    }
}
