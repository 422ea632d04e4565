/*
 * Carries a robot message: English and Arabic content, a uuid, an optional expansion with more
 * content in both languages, and the robot's user info. encode writes these fields as UTF-8 JSON
 * and builds the expansion object itself from its two beans; the byte[] constructor parses that
 * JSON back through decode. The Parcel constructor and writeToParcel must keep the order en, ar,
 * uuid, expansion, user. getCurLanguageBeemRobotMsg picks the content bean for the device
 * language, and getSearchableWord offers the event topic for message search.
 */
package com.qualatec.common.business.im.message.robot;

import android.os.Parcel;
import android.text.TextUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.common.business.im.message.robot.bean.BeemRobotInfo;
import com.qualatec.common.business.im.message.robot.bean.BeemRobotMessageBean;

import app.util5.LanguageUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "BW:GlobalRobotMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class BeemRobotGlobalMessage extends MessageContent {
    public final static String TAG = "BeemRobotGlobalMessage";
    /**
     * Key names for the expansion and user objects, shared by encode and decode so the two stay in
     * step.
     */
    public final static String EXPANSION = "expansion";
    public final static String USER = "user";
    /**
     * Held only in memory: encode, decode and the parcel methods all leave it out, so it is lost
     * when the message is encoded or parcelled.
     */
    public String msgUId;
    public BeemRobotMessageBean en;
    public BeemRobotMessageBean ar;
    public String uuid;
    public BeemRobotExpansionBean expansion;
    public BeemRobotInfo user;

    public BeemRobotGlobalMessage() {

    }

    public static BeemRobotGlobalMessage obtain(BeemRobotMessageBean en,
                                                BeemRobotMessageBean ar, String uuid, BeemRobotExpansionBean expansion, BeemRobotInfo robotInfo) {
        BeemRobotGlobalMessage model = new BeemRobotGlobalMessage();
        model.en = en;
        model.ar = ar;
        model.uuid = uuid;
        model.expansion = expansion;
        model.user = robotInfo;
        return model;
    }

    /**
     * Public so a caller that already has a parsed JSONObject can fill a message. Absent keys
     * leave fields unchanged rather than cleared. An expansion key whose value is not an object
     * still yields an expansion bean, with both languages null.
     */
    public void decode(JSONObject jsonObj) throws JSONException {
        if (jsonObj.has("en")) {
            setMsgEn(BeemRobotMessageBean.obtainFromJson(jsonObj.optJSONObject("en")));
        }
        if (jsonObj.has("ar")) {
            setMsgAr(BeemRobotMessageBean.obtainFromJson(jsonObj.optJSONObject("ar")));
        }
        if (jsonObj.has("uuid")) {
            Logger.get().i(TAG, "jsonObj.optString(CommonExtras.UUID)=" + jsonObj.optString("uuid"));
            setUuid(jsonObj.optString("uuid"));
        }
        if (jsonObj.has(EXPANSION)) {
            // expansion
            setExpansion(BeemRobotExpansionBean.obtainFromJson(jsonObj.optJSONObject(EXPANSION)));
        }
        if (jsonObj.has(USER)) {
            // robot user info
            setUser(BeemRobotInfo.obtainFromJson(jsonObj.optJSONObject(USER)));
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();


        try {
            if (null != getMsgEn()) {
                JSONObject jsonObject = new JSONObject();
                jsonObj.put("en", getMsgEn().encodeJson(jsonObject));
            }
            if (null != getMsgAr()) {
                JSONObject jsonObject = new JSONObject();
                jsonObj.put("ar", getMsgAr().encodeJson(jsonObject));
            }
            if (!TextUtils.isEmpty(getUuid())) {
                jsonObj.put("uuid", getUuid());
            }
            // An expansion with both languages null is still written, as "expansion":{}, and
            // decodes back to an expansion bean whose fields are both null.
            if (null != getExpansion()) {
                JSONObject jsonObject = new JSONObject();
                if (null != getExpansion().getExpEn()) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject.put("en", getExpansion().getExpEn().encodeJson(jsonObject1));
                }
                if (null != getExpansion().getExpAr()) {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject.put("ar", getExpansion().getExpAr().encodeJson(jsonObject2));
                }
                jsonObj.put(EXPANSION, jsonObject);
            }
            if (null != getUser()) {
                JSONObject jsonObject3 = new JSONObject();
                jsonObj.put(USER, getUser().encodeJson(jsonObject3));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        return null;

    }

    /**
     * The charset constant is used, so no encoding exception can occur. If parsing or decode
     * throws, the exception is logged and the message keeps whatever fields were set before it.
     */
    public BeemRobotGlobalMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        Logger.get().d(TAG, jsonStr);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            decode(jsonObj);
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public BeemRobotGlobalMessage(Parcel in) {
        // Reads in the order writeToParcel writes; swapping any two lines would give one field the
        // bytes written for another.
        en = ParcelUtils.readFromParcel(in, BeemRobotMessageBean.class);
        ar = ParcelUtils.readFromParcel(in, BeemRobotMessageBean.class);
        uuid = ParcelUtils.readFromParcel(in);
        expansion = ParcelUtils.readFromParcel(in, BeemRobotExpansionBean.class);
        user = ParcelUtils.readFromParcel(in, BeemRobotInfo.class);
    }

    public static final Creator<BeemRobotGlobalMessage> CREATOR = new Creator<BeemRobotGlobalMessage>() {
        @Override
        public BeemRobotGlobalMessage createFromParcel(Parcel source) {
            return new BeemRobotGlobalMessage(source);
        }

        @Override
        public BeemRobotGlobalMessage[] newArray(int size) {
            return new BeemRobotGlobalMessage[size];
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
        ParcelUtils.writeToParcel(dest, uuid);
        ParcelUtils.writeToParcel(dest, expansion);
        ParcelUtils.writeToParcel(dest, user);
    }

    public BeemRobotExpansionBean getExpansion() {
        return expansion;
    }

    public BeemRobotMessageBean getMsgAr() {
        return ar;
    }

    public BeemRobotMessageBean getMsgEn() {
        return en;
    }

    public String getMsgUId() {
        return msgUId;
    }

    public BeemRobotInfo getUser() {
        return user;
    }

    public String getUuid() {
        return uuid;
    }

    public void setExpansion(BeemRobotExpansionBean expansion) {
        this.expansion = expansion;
    }

    public void setMsgAr(BeemRobotMessageBean ar) {
        this.ar = ar;
    }

    public void setMsgEn(BeemRobotMessageBean en) {
        this.en = en;
    }

    public void setMsgUId(String msgUId) {
        this.msgUId = msgUId;
    }

    public void setUser(BeemRobotInfo user) {
        this.user = user;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public List<String> getSearchableWord() {
        // Returns at most one word: the English event topic, or the Arabic one only when the
        // English bean is missing or its topic is empty. The list is empty when neither bean has a
        // topic.
        List<String> searchWords = new ArrayList<>();

        if (getMsgEn() != null && !TextUtils.isEmpty(getMsgEn().getEventTopic())) {
            searchWords.add(getMsgEn().getEventTopic());
        } else if (getMsgAr() != null && !TextUtils.isEmpty(getMsgAr().getEventTopic())) {
            searchWords.add(getMsgAr().getEventTopic());
        }

        return searchWords;
    }

    /**
     * There is no fallback: in a non-Arabic locale this returns the English bean even when it is
     * null and Arabic content exists. A null or empty language code counts as non-Arabic.
     */
    public BeemRobotMessageBean getCurLanguageBeemRobotMsg() {
        String language = LanguageUtils.getLanguageCode();
        // Arabic content only for an Arabic locale, English otherwise
        if (!TextUtils.isEmpty(language) && language.equals("ar")) {
            return getMsgAr();
        }
        return getMsgEn();
    }

}
