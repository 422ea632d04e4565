/*
 * Settings object with an enable flag and two strings read from the keys g and p, where g starts
 * as "3" and p as null.
 */
package com.qualatec.protocol.model;

import com.google.gson.annotations.SerializedName;

public class EncryptionConfigInfo {
    public  static  final  String TAG = "EncryptionConfigInfo";

    /**
     * Because a public no-arg constructor exists, Gson builds the object through it, so JSON
     * without the key g leaves "3" in place.
     */
    @SerializedName("g")
    private String gStrDefault = "3";
    @SerializedName("p")
    private String pStrDefault;
    @SerializedName("enable")
    private boolean enable;

    public EncryptionConfigInfo() {
    }

    public String getgStrDefault() {
        return gStrDefault;
    }

    public String getpStrDefault() {
        return pStrDefault;
    }

    public void setgStrDefault(String gStrDefault) {
        this.gStrDefault = gStrDefault;
    }

    public void setpStrDefault(String pStrDefault) {
        this.pStrDefault = pStrDefault;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
