/*
 * Extends the robot message with an availableVersion object under its own tag. Decoding and
 * encoding run the parent's logic first and then handle the extra key. Encode re-parses the
 * parent's JSON bytes and adds availableVersion to that object. The parcel form is the parent's
 * fields followed by availableVersion. The no-arg constructor is private, so code builds instances
 * through obtain, the byte[] constructor or CREATOR.
 */
package com.qualatec.protocol.im.message.robot;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ParcelUtils;
import app.util.Logger2;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.protocol.im.message.robot.bean.AvailableVersion;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotInfo;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotMessageBean;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * beem robot消息内容
 */
@MessageTag(flag = MessageTag.ISCOUNTED, value = "BW:GlobalRobotMsgV2")
public class BeemRobotGlobalMessageV2 extends BeemRobotGlobalMessage {

    /**
     * This key sits beside the parent's keys in the same JSON object.
     */
    private static final String AVAILABLE_VERSION = "availableVersion"; //版本信息


    private AvailableVersion availableVersion;

    private BeemRobotGlobalMessageV2() {
    }

    /**
     * zh and pushContent are not parameters and stay null, so encode omits them and
     * getCurLanguageBeemRobotMsg falls back to English even for "zh".
     */
    public static BeemRobotGlobalMessageV2 obtain(BeemRobotMessageBean msgEn, BeemRobotMessageBean msgAr,
                                                  String uuid, BeemRobotExpansionBean expansion,
                                                  BeemRobotInfo user, AvailableVersion availableVersion) {
        BeemRobotGlobalMessageV2 beemRobotGlobalMessage = new BeemRobotGlobalMessageV2();
        beemRobotGlobalMessage.en = msgEn;
        beemRobotGlobalMessage.ar = msgAr;
        beemRobotGlobalMessage.uuid = uuid;
        beemRobotGlobalMessage.expansion = expansion;
        beemRobotGlobalMessage.user = user;
        beemRobotGlobalMessage.availableVersion = availableVersion;
        return beemRobotGlobalMessage;
    }


    @Override
    public void decode(JSONObject jsonObj) throws JSONException {
        super.decode(jsonObj);
        // A present key whose value is not an object clears availableVersion to null without
        // calling obtainFromJson. An absent key keeps the current value.
        if (jsonObj.has(AVAILABLE_VERSION)) {
            JSONObject availableVersionJson = jsonObj.optJSONObject(AVAILABLE_VERSION);
            this.setAvailableVersion(availableVersionJson == null ? null
                    : AvailableVersion.obtainFromJson(availableVersionJson));
        }
    }

    @Override
    public byte[] encode() {
        // The parent's bytes are parsed back so the extra key lands in the same object. If parsing
        // fails, the output falls back to an object holding only availableVersion.
        byte[] encode = super.encode();
        String jsonStr = new String(encode, StandardCharsets.UTF_8);
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(jsonStr);
        } catch (JSONException e) {
            jsonObj = new JSONObject();
        }
        try {
            if (this.getAvailableVersion() != null) {
                JSONObject json = new JSONObject();
                jsonObj.put(AVAILABLE_VERSION, this.getAvailableVersion().encodeJson(json));
            }
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }


    /**
     * Returns 0 as the parent does, since the extra field adds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields come first, matching the Parcel constructor, which reads them
        // through super(in) before availableVersion.
        super.writeToParcel(dest, flags);
        ParcelUtils.writeParcelable(dest, availableVersion);
    }

    public BeemRobotGlobalMessageV2(Parcel in) {
        super(in);
        availableVersion = ParcelUtils.readParcelable(in, AvailableVersion.class);
    }

    /**
     * Uses the implicit no-arg super constructor. The overridden decode runs once and covers both
     * the parent's keys and availableVersion.
     */
    public BeemRobotGlobalMessageV2(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        Logger.get().d(TAG, jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            decode(jsonObject);
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * This hides the parent's CREATOR, so parcels written by a V2 instance are read back through
     * the V2 Parcel constructor, including the trailing field.
     */
    public static final Parcelable.Creator<BeemRobotGlobalMessageV2> CREATOR =
            new Parcelable.Creator<BeemRobotGlobalMessageV2>() {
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
