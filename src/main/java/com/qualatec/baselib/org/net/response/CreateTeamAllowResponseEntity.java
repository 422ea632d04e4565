/*
 * Gson response model holding one flag that says whether a team may be created.
 */
package com.qualatec.baselib.org.net.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CreateTeamAllowResponseEntity {

    /**
     * Reads the JSON key allowCreateTeam; if the key is absent the primitive stays false.
     */
    @SerializedName("allowCreateTeam")
    private boolean allow;

    public boolean isAllow() {
        return allow;
    }

    public void setAllow(boolean allow) {
        this.allow = allow;
    }
}
