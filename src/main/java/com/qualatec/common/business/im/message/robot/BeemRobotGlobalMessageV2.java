/*
 * Carries a robot chat message that adds a per-platform availableVersion object to the fields held
 * by its parent class. Decoding hands the JSON to the parent first and then reads
 * availableVersion. Encoding builds the whole payload here, with nested objects for en, ar,
 * expansion, user and availableVersion, and it leaves out any part that is null or empty. The
 * Parcel write and the Parcel read both put availableVersion after the parent's data, so the two
 * sides must keep the same order. The MessageTag registers the wire type name with the ISCOUNTED
 * flag.
 */
package com.qualatec.common.business.im.message.robot;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.common.business.im.message.robot.bean.AvailableVersion;
import com.qualatec.common.business.im.message.robot.bean.BeemRobotInfo;
import com.qualatec.common.business.im.message.robot.bean.BeemRobotMessageBean;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "BW:GlobalRobotMsgV2", flag = MessageTag.ISCOUNTED)
public class BeemRobotGlobalMessageV2 extends BeemRobotGlobalMessage {

    /**
     * Key used by both decode and encode, so the JSON name stays the same in both directions.
     */
    private static final String AVAILABLE_VERSION = "availableVersion";

    //可用版本
    private AvailableVersion availableVersion;

    /**
     * Private, so code outside the class builds instances only through obtain, the Parcel
     * constructor or the byte[] constructor.
     */
    private BeemRobotGlobalMessageV2() {
    }

    /**
     * Assigns every argument as given, with no copying or checks, so null arguments are kept and
     * encode later leaves out those keys.
     */
    public static BeemRobotGlobalMessageV2 obtain(BeemRobotMessageBean en, BeemRobotMessageBean ar,
            String uuid, BeemRobotExpansionBean expansion,
            BeemRobotInfo user, AvailableVersion availableVersion) {
        BeemRobotGlobalMessageV2 rmm = new BeemRobotGlobalMessageV2();
        rmm.en = en;
        rmm.ar = ar;
        rmm.uuid = uuid;
        rmm.expansion = expansion;
        rmm.user = user;
        rmm.availableVersion = availableVersion;
        return rmm;
    }

    @Override
    public void decode(JSONObject jsonObject) throws JSONException {
        super.decode(jsonObject);
        // If the key is absent, the current field value is kept. If the key is present but holds
        // no object (for example a string or JSON null), optJSONObject yields null and the field
        // is cleared.
        if (jsonObject.has(AVAILABLE_VERSION)) {
            JSONObject availableVersionJson = jsonObject.optJSONObject(AVAILABLE_VERSION);
            setAvailableVersion(availableVersionJson == null ? null
                    : AvailableVersion.obtainFromJson(availableVersionJson));
        }
    }

    @Override
    public byte[] encode() {
        // Does not call the parent's encode, so every field that should be sent has to be written
        // in this method.
        JSONObject jsonObject = new JSONObject();
        try {
            if (getMsgEn() != null) {
                JSONObject jsonEn = new JSONObject();
                jsonObject.put("en", getMsgEn().encodeJson(jsonEn));
            }

            if (getMsgAr() != null) {
                JSONObject jsonAr = new JSONObject();
                jsonObject.put("ar", getMsgAr().encodeJson(jsonAr));
            }

            // A null or empty uuid is left out rather than sent as "".
            if (!TextUtils.isEmpty(getUuid())) {
                jsonObject.put("uuid", getUuid());
            }

            if (getExpansion() != null) {
                // An expansion object is written even when both of its language parts are null,
                // which produces "expansion": {}.
                JSONObject jsonObject1 = new JSONObject();
                if (getExpansion().getExpEn() != null) {
                    JSONObject jsonObjectExpEn = new JSONObject();
                    jsonObject1.put("en", getExpansion().getExpEn().encodeJson(jsonObjectExpEn));
                }
                if (getExpansion().getExpAr() != null) {
                    JSONObject jsonObjectExpAr = new JSONObject();
                    jsonObject1.put("ar", getExpansion().getExpAr().encodeJson(jsonObjectExpAr));
                }
                jsonObject.put("expansion", jsonObject1);
            }

            if (getUser() != null) {
                JSONObject jsonObjectUser = new JSONObject();
                jsonObject.put("user", getUser().encodeJson(jsonObjectUser));
            }

            if (getAvailableVersion() != null) {
                JSONObject jsonObjectUser = new JSONObject();
                jsonObject.put(AVAILABLE_VERSION,
                        getAvailableVersion().encodeJson(jsonObjectUser));
            }

        } catch (JSONException e) {
            RLog.e("BeemRobotGlobalMessage", "JSONException " + e.getMessage());
        }
        try {
            // UTF-8 matches the charset the byte[] constructor uses to read the payload back.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("BeemRobotGlobalMessage", "UnsupportedEncodingException ", e);
        }
        // Reached only when the conversion to bytes throws.
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first and availableVersion goes last, which mirrors the read
        // order in the Parcel constructor.
        super.writeToParcel(dest, flags);
        ParcelUtils.writeToParcel(dest, availableVersion);
    }

    /**
     * Reads in the same order writeToParcel wrote, so the parent's data is read before
     * availableVersion.
     */
    public BeemRobotGlobalMessageV2(Parcel in) {
        super(in);
        availableVersion = ParcelUtils.readFromParcel(in, AvailableVersion.class);
    }

    /**
     * Decodes the bytes as UTF-8, logs the raw JSON and parses it. On malformed JSON it only logs,
     * leaving every field at its default.
     */
    public BeemRobotGlobalMessageV2(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        Logger.get().d("BeemRobotGlobalMessage", jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            decode(jsonObject);
        } catch (JSONException e) {
            RLog.e("BeemRobotGlobalMessage", "JSONException " + e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this creator. It rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<BeemRobotGlobalMessageV2> CREATOR
            = new Parcelable.Creator<BeemRobotGlobalMessageV2>() {
        @Override
        public BeemRobotGlobalMessageV2 createFromParcel(Parcel source) {
            return new BeemRobotGlobalMessageV2(source);
        }

        @Override
        public BeemRobotGlobalMessageV2[] newArray(int size) {
            return new BeemRobotGlobalMessageV2[size];
        }
    };

    public AvailableVersion getAvailableVersion() {
        return availableVersion;
    }

    public void setAvailableVersion(AvailableVersion availableVersion) {
        this.availableVersion = availableVersion;
    }
}
