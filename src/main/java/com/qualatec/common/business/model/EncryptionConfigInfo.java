/*
 * Gson-mapped pair of strings read from the JSON keys g and p.
 */
package com.qualatec.common.business.model;

import com.google.gson.annotations.SerializedName;

public class EncryptionConfigInfo {

    /**
     * Keeps "3" when the JSON has no g key, because Gson leaves field initialisers in place for
     * absent keys; p has no default and stays null.
     */
    @SerializedName(value = "g")
    private String gStrDefault = "3";

    @SerializedName(value = "p")
    private String pStrDefault;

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
}
