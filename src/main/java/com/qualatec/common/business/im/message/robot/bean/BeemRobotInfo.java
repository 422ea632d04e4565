/*
 * Describes a robot: its id, logo, names in English, Arabic and Chinese, and a type. Gson can fill
 * it through the SerializedName fields, and the org.json helpers can read and write it. The type
 * field goes through Gson and the Parcel but never through obtainFromJson or encodeJson, so a JSON
 * round trip through those helpers drops it. getCurLanguageName chooses one of the three names
 * from the current language code.
 */
package com.qualatec.common.business.im.message.robot.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.util5.LanguageUtils;

import io.rong.common.RLog;

import org.json.JSONException;
import org.json.JSONObject;

public class BeemRobotInfo implements Parcelable {

    private static final String TAG = "BeemRobotInfo";

    /**
     * These strings match the SerializedName values, so the Gson path and the org.json path use
     * the same JSON keys.
     */
    private static final String ARNAME = "arName";
    private static final String ENNAME = "enName";
    private static final String ZHNAME = "zhName";
    private static final String ID = "id";
    private static final String LOGO = "logo";

    @SerializedName("id")
    private String id;

    @SerializedName("logo")
    private String logo;

    @SerializedName("enName")
    private String enName;

    @SerializedName("arName")
    private String arName;

    @SerializedName("zhName")
    private String zhName;

    /**
     * Only Gson and the Parcel carry this field. The org.json helpers below ignore it.
     */
    @SerializedName("type")
    private String type;//机器人种类

    public BeemRobotInfo() {
    }

    /**
     * Sets only the keys that are present, so missing ones stay null. type is never read here.
     */
    public static BeemRobotInfo obtainFromJson(JSONObject jsonObject) {
        BeemRobotInfo bean = new BeemRobotInfo();
        if (jsonObject.has(ID)) {
            bean.setId(jsonObject.optString(ID));
        }
        if (jsonObject.has(LOGO)) {
            bean.setLogo(jsonObject.optString(LOGO));
        }
        if (jsonObject.has(ENNAME)) {
            bean.setEnName(jsonObject.optString(ENNAME));
        }
        if (jsonObject.has(ARNAME)) {
            bean.setArName(jsonObject.optString(ARNAME));
        }
        if (jsonObject.has(ZHNAME)) {
            bean.setZhName(jsonObject.optString(ZHNAME));
        }
        return bean;
    }

    /**
     * Skips null or empty values. It returns the object passed in, so the caller can place the
     * result inside a larger payload.
     */
    public JSONObject encodeJson(JSONObject jsonObject) {
        try {

            if (!TextUtils.isEmpty(getId())) {
                jsonObject.put(ID, getId());
            }
            if (!TextUtils.isEmpty(getLogo())) {
                jsonObject.put(LOGO, getLogo());
            }
            if (!TextUtils.isEmpty(getArName())) {
                jsonObject.put(ARNAME, getArName());
            }
            if (!TextUtils.isEmpty(getEnName())) {
                jsonObject.put(ENNAME, getEnName());
            }
            if (!TextUtils.isEmpty(getZhName())) {
                jsonObject.put(ZHNAME, getZhName());
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        return jsonObject;
    }

    /**
     * 获取当前语言的机器人名字
     */
    public String getCurLanguageName(){
        // "ar" selects arName, "zh" selects zhName, and any other code, including null or empty,
        // selects enName. For example, "fr" returns enName. If the chosen name is unset, null is
        // returned, with no fallback to another language.
        String language = LanguageUtils.getLanguageCode();
        if (!TextUtils.isEmpty(language)) {
            // Needs an exact match: a code such as "zh-CN" would not match and would fall through
            // to the English name.
            if (language.equals("ar")) {
                return getArName();
            } else if (language.equals("zh")) {
                return getZhName();
            } else {
                return getEnName();
            }
        } else {
            return getEnName();
        }
    }

    /**
     * Writes all six fields in a fixed order. The Parcel constructor has to read them back in that
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.logo);
        dest.writeString(this.enName);
        dest.writeString(this.arName);
        dest.writeString(this.zhName);
        dest.writeString(this.type);
    }

    /**
     * Reads in the order writeToParcel used: id, logo, enName, arName, zhName, type.
     */
    public BeemRobotInfo(Parcel in) {
        this.id = in.readString();
        this.logo = in.readString();
        this.enName = in.readString();
        this.arName = in.readString();
        this.zhName = in.readString();
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this creator. It rebuilds instances through the Parcel constructor.
     */
    public static final Creator<BeemRobotInfo> CREATOR = new Creator<BeemRobotInfo>() {
        @Override
        public BeemRobotInfo createFromParcel(Parcel source) {
            return new BeemRobotInfo(source);
        }

        @Override
        public BeemRobotInfo[] newArray(int size) {
            return new BeemRobotInfo[size];
        }
    };

    public String getArName() {
        return arName;
    }

    public String getEnName() {
        return enName;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getType() {
        return type;
    }

    public String getZhName() {
        return zhName;
    }

    public void setArName(String arName) {
        this.arName = arName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZhName(String zhName) {
        this.zhName = zhName;
    }
}
