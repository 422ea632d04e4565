/*
 * Wraps an English and an Arabic BeemRobotMessageBean plus a uuid as a non-counted IM
 * notification. getJsonObject builds the JSON form and encode turns it into UTF-8 bytes; the
 * byte[] constructor and the static obtain(String) both parse that same shape, with "en", "ar" and
 * "uuid" each optional. Each bean does its own JSON work through encodeJson and obtainFromJson,
 * and it is parceled as a Parcelable next to the uuid string.
 */
package com.qualatec.protocol.im.message.robot;

import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.Logger2;
import app.util.ParcelUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotMessageBean;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = MessageTag.NONE, value = "BW:GlobalRobotExtNtf")
public class BeemRobotExpNotifyMessage extends MessageContent {
    public static final Creator<BeemRobotExpNotifyMessage> CREATOR = new Creator<BeemRobotExpNotifyMessage>() {
        public BeemRobotExpNotifyMessage createFromParcel(Parcel source) {
            return new BeemRobotExpNotifyMessage(source);
        }

        public BeemRobotExpNotifyMessage[] newArray(int size) {
            return new BeemRobotExpNotifyMessage[size];
        }
    };
    private static final String TAG = "BeemRobotExtNotifyMessage";
    private BeemRobotMessageBean en;
    private BeemRobotMessageBean ar;
    private String uuid;

    /**
     * Private, so callers get instances through the obtain factories or the Parcel and byte[]
     * constructors.
     */
    private BeemRobotExpNotifyMessage() {

    }

    /**
     * Stores the given beans by reference, so later changes to them show up in this message.
     */
    public static BeemRobotExpNotifyMessage obtain(BeemRobotMessageBean en, BeemRobotMessageBean ar, String uuid) {
        BeemRobotExpNotifyMessage beemRobotExpNotifyMessage = new BeemRobotExpNotifyMessage();
        beemRobotExpNotifyMessage.en = en;
        beemRobotExpNotifyMessage.ar = ar;
        beemRobotExpNotifyMessage.uuid = uuid;

        return beemRobotExpNotifyMessage;
    }

    public byte[] encode() {
        JSONObject jsonObject = getJsonObject();
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }

    /**
     * Never returns null: null beans and an empty uuid are simply left out. Each bean gets a fresh
     * JSONObject to fill, and whatever encodeJson returns is stored under its key. A JSONException
     * stops adding keys but still returns the partial object.
     */
    @NonNull
    public JSONObject getJsonObject() {
        JSONObject jsonObject = new JSONObject();

        try {
            if (getEnExpNotify() != null) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject.put("en", getEnExpNotify().encodeJson(jsonObject1));
            }
            if (getArExpNotify() != null) {
                JSONObject jsonObject2 = new JSONObject();
                jsonObject.put("ar", getArExpNotify().encodeJson(jsonObject2));
            }
            if (!TextUtils.isEmpty(getUuid())) {
                jsonObject.put("uuid", getUuid());
            }
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Order en, ar, uuid must match the Parcel constructor's reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeParcelable(dest, en);
        ParcelUtils.writeParcelable(dest, ar);
        dest.writeString(uuid);
    }

    public BeemRobotExpNotifyMessage(Parcel in) {
        en = ParcelUtils.readParcelable(in, BeemRobotMessageBean.class);
        ar = ParcelUtils.readParcelable(in, BeemRobotMessageBean.class);
        uuid = in.readString();
    }

    /**
     * Parses an extension JSON string into a new instance and returns null if it is not valid
     * JSON. Absent keys leave their fields null, e.g. {"uuid":"x"} gives null beans and uuid "x".
     */
    public static BeemRobotExpNotifyMessage obtain(String ext) {
        try {
            BeemRobotExpNotifyMessage entity = new BeemRobotExpNotifyMessage();
            entity.setEnExpNotify(null);
            entity.setArExpNotify(null);

            // Parsing happens only after the instance exists, so a JSONException drops that
            // instance and the method returns null, unlike the byte[] constructor, which keeps a
            // partly filled object.
            JSONObject jsonObject = new JSONObject(ext);
            Logger.get().d(ext);
            if (jsonObject.has("en")) {
                entity.setEnExpNotify(BeemRobotMessageBean.obtainFromJson(jsonObject.optJSONObject("en")));
            }
            if (jsonObject.has("ar")) {
                entity.setArExpNotify(BeemRobotMessageBean.obtainFromJson(jsonObject.optJSONObject("ar")));
            }
            if (jsonObject.has("uuid")) {
                entity.setUuid(jsonObject.optString("uuid"));
            }
            return entity;
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }
        return null;
    }

    /**
     * data must be non-null, since the String constructor throws on null. Malformed JSON is only
     * logged and leaves every field null.
     */
    public BeemRobotExpNotifyMessage(byte[] data) {
        // StandardCharsets.UTF_8 throws no checked exception, so no encoding catch is needed here.
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Logger.get().d(TAG, jsonStr);
            if (jsonObject.has("en")) {
                setEnExpNotify(BeemRobotMessageBean.obtainFromJson(jsonObject.optJSONObject("en")));
            }
            if (jsonObject.has("ar")) {
                setArExpNotify(BeemRobotMessageBean.obtainFromJson(jsonObject.optJSONObject("ar")));
            }
            if (jsonObject.has("uuid")) {
                setUuid(jsonObject.optString("uuid"));
            }
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }
    }

    public int describeContents() {
        return 0;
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
}
