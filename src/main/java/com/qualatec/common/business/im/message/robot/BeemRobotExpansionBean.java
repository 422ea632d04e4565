/*
 * Holds the English and Arabic content beans attached to a robot message as its expansion.
 * obtainFromJson builds it from JSON, and it moves between processes as a Parcelable. It has no
 * JSON writer of its own; BeemRobotGlobalMessage.encode builds the expansion JSON from the two
 * getters.
 */
package com.qualatec.common.business.im.message.robot;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualatec.common.business.im.message.robot.bean.BeemRobotMessageBean;

import org.json.JSONObject;

public class BeemRobotExpansionBean implements Parcelable {
    private BeemRobotMessageBean en;
    private BeemRobotMessageBean ar;

    public BeemRobotExpansionBean() {
    }

    /**
     * Never returns null: a null input gives a bean with both languages null, and a missing key
     * leaves that language null.
     */
    public static BeemRobotExpansionBean obtainFromJson(JSONObject jsonObject) {
        BeemRobotExpansionBean expansionBean = new BeemRobotExpansionBean();
        if (jsonObject == null) {
            return expansionBean;
        }
        if (jsonObject.has("en")) {
            expansionBean.setExpEn(BeemRobotMessageBean.obtainFromJson(jsonObject.optJSONObject("en")));
        }
        if (jsonObject.has("ar")) {
            expansionBean.setExpAr(BeemRobotMessageBean.obtainFromJson(jsonObject.optJSONObject("ar")));
        }
        return expansionBean;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads en and then ar, so this write order must stay the same.
        dest.writeParcelable(en, flags);
        dest.writeParcelable(ar, flags);
    }

    public BeemRobotExpansionBean(Parcel in) {
        // The content bean's class loader is passed so the nested Parcelable class can be found
        // while unparcelling.
        en = in.readParcelable(BeemRobotMessageBean.class.getClassLoader());
        ar = in.readParcelable(BeemRobotMessageBean.class.getClassLoader());
    }

    public static final Creator<BeemRobotExpansionBean> CREATOR = new Creator<BeemRobotExpansionBean>() {
        @Override
        public BeemRobotExpansionBean createFromParcel(Parcel source) {
            return new BeemRobotExpansionBean(source);
        }

        @Override
        public BeemRobotExpansionBean[] newArray(int size) {
            return new BeemRobotExpansionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public BeemRobotMessageBean getExpAr() {
        return ar;
    }

    public BeemRobotMessageBean getExpEn() {
        return en;
    }

    public void setExpAr(BeemRobotMessageBean ar) {
        this.ar = ar;
    }

    public void setExpEn(BeemRobotMessageBean en) {
        this.en = en;
    }

}
