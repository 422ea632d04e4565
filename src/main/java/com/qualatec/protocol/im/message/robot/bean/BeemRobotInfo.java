/*
 * Describes a robot by id, logo, type and a display name in English, Arabic and Chinese, and moves
 * it between JSON, Gson and Android Parcels. The Gson annotations map all six fields, but
 * obtainFromJson and encodeJson handle only five, leaving out type; the parcel format carries all
 * six. getCurLanguageName picks one of the three names from the device language code.
 */
package com.qualatec.protocol.im.message.robot.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.Logger2;

import app.util5.LanguageUtils;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class BeemRobotInfo implements Parcelable {

    private static final String TAG = "BeemRobotInfo";
    private static final String ID = "id";
    private static final String LOGO = "logo";
    private static final String ENNAME = "enName";
    private static final String ARNAME = "arName";
    private static final String ZHNAME = "zhName";

    /**
     * These names are what Gson matches, separate from the constants used by the manual JSON
     * methods.
     */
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
     * Set only by Gson, setType or a parcel; the org.json methods never read or write it.
     */
    @SerializedName("type")
    private String type;

    public BeemRobotInfo() {
    }

    /**
     * Requires non-null data; each missing key leaves its field null, and type is always left null
     * here.
     */
    public static BeemRobotInfo obtainFromJson(JSONObject data) {
        BeemRobotInfo info = new BeemRobotInfo();
        if (data.has("id")) {
            info.setId(data.optString("id"));
        }
        if (data.has(LOGO)) {
            info.setLogo(data.optString(LOGO));
        }
        if (data.has(ENNAME)) {
            info.setEnName(data.optString(ENNAME));
        }
        if (data.has(ARNAME)) {
            info.setArName(data.optString(ARNAME));
        }
        if (data.has(ZHNAME)) {
            info.setZhName(data.optString(ZHNAME));
        }
        return info;
    }

    /**
     * Adds non-empty fields to the given object and returns that same object; the order of the put
     * calls does not affect the resulting JSON. On JSONException the error is logged and whatever
     * was already added is returned.
     */
    public JSONObject encodeJson(JSONObject data) {
        try {
            if (!TextUtils.isEmpty(getId())) {
                data.put(ID, getId());
            }
            if (!TextUtils.isEmpty(getLogo())) {
                data.put(LOGO, getLogo());
            }
            if (!TextUtils.isEmpty(getArName())) {
                data.put(ARNAME, getArName());
            }
            if (!TextUtils.isEmpty(getEnName())) {
                data.put(ENNAME, getEnName());
            }
            if (!TextUtils.isEmpty(getZhName())) {
                data.put(ZHNAME, getZhName());
            }
        } catch (JSONException jsone) {
            Logger2.debug(TAG, "JSONException " + jsone.getMessage());
        }
        return data;
    }

    /**
     * 根据当前语言获取名称
     */
    public String getCurLanguageName() {
        // Only exact matches count: "ar" selects arName and "zh" selects zhName. Any other code,
        // an empty one or a null one falls through to enName, and a code such as "zh-CN" also gets
        // enName because it does not equal "zh".
        String languageCode = LanguageUtils.getLanguageCode();
        if (!TextUtils.isEmpty(languageCode)) {
            if (languageCode.equals("ar")) {
                // Returns the Arabic name even when it is null or empty; there is no fallback to
                // English here.
                return getArName();
            }
            if (languageCode.equals("zh")) {
                return getZhName();
            }
        }
        return getEnName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The six strings are written in a fixed order that the Parcel constructor reads back in
        // the same sequence.
        out.writeString(id);
        out.writeString(logo);
        out.writeString(enName);
        out.writeString(arName);
        out.writeString(zhName);
        out.writeString(type);
    }

    public static final Creator<BeemRobotInfo> CREATOR = new Creator<BeemRobotInfo>() {
        @Override
        public BeemRobotInfo createFromParcel(
                Parcel in) {
            return new BeemRobotInfo(in);
        }

        @Override
        public BeemRobotInfo[] newArray(int size) {
            return new BeemRobotInfo[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding a field means changing
     * both methods together.
     */
    public BeemRobotInfo(Parcel in) {
        id = in.readString();
        logo = in.readString();
        enName = in.readString();
        arName = in.readString();
        zhName = in.readString();
        type = in.readString();
    }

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
