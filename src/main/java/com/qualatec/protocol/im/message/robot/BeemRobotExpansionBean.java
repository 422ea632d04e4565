/*
 * Parcelable holder for up to three per-language BeemRobotMessageBean values (en, ar, zh).
 * obtainFromJson fills it from a JSON object, and the Parcel methods carry it between components
 * in a fixed field order.
 */
package com.qualatec.protocol.im.message.robot;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualatec.protocol.im.message.robot.bean.BeemRobotMessageBean;

import org.json.JSONObject;

public class BeemRobotExpansionBean implements Parcelable {
    public static final Creator<BeemRobotExpansionBean> CREATOR = new Creator<BeemRobotExpansionBean>() {
        public BeemRobotExpansionBean createFromParcel(Parcel source) {
            return new BeemRobotExpansionBean(source);
        }

        public BeemRobotExpansionBean[] newArray(int size) {
            return new BeemRobotExpansionBean[size];
        }
    };
    private BeemRobotMessageBean en;
    private BeemRobotMessageBean ar;
    private BeemRobotMessageBean zh;

    public BeemRobotExpansionBean() {

    }

    /**
     * jsonObject must be non-null; each of "en", "ar", "zh" is read only if present, so missing
     * keys leave the matching field null.
     */
    public static BeemRobotExpansionBean obtainFromJson(JSONObject jsonObject){
        BeemRobotExpansionBean entity=new BeemRobotExpansionBean();
        if(jsonObject.has("en")){
            entity.setExpEn(BeemRobotMessageBean.obtainFromJson(jsonObject.optJSONObject("en")));
        }
        if(jsonObject.has("ar")){
            entity.setExpAr(BeemRobotMessageBean.obtainFromJson(jsonObject.optJSONObject("ar")));
        }
        if(jsonObject.has("zh")){
            entity.setExpZh(BeemRobotMessageBean.obtainFromJson(jsonObject.optJSONObject("zh")));
        }
        return entity;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable also accepts null, so absent languages survive the round trip as null; the
     * en, ar, zh order must match the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.en, flags);
        dest.writeParcelable(this.ar, flags);
        dest.writeParcelable(this.zh, flags);
    }

    public BeemRobotExpansionBean(Parcel in) {
        // Uses the bean class's own class loader so the parcel can recreate BeemRobotMessageBean
        // instances.
        this.en = in.readParcelable(BeemRobotMessageBean.class.getClassLoader());
        this.ar = in.readParcelable(BeemRobotMessageBean.class.getClassLoader());
        this.zh = in.readParcelable(BeemRobotMessageBean.class.getClassLoader());
    }

    public BeemRobotMessageBean getExpAr() {
        return ar;
    }

    public BeemRobotMessageBean getExpEn() {
        return en;
    }

    public BeemRobotMessageBean getExpZh() {
        return zh;
    }

    public void setExpAr(BeemRobotMessageBean ar) {
        this.ar = ar;
    }

    public void setExpEn(BeemRobotMessageBean en) {
        this.en = en;
    }

    public void setExpZh(BeemRobotMessageBean zh) {
        this.zh = zh;
    }
}
