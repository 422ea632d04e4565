package com.qualatec.baselib.org.net.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to joining a team by QR code or invite code: the code of the team joined, under the
 * server's "oid" key as in the other team responses. It is empty when the join still waits for
 * approval.
 */
@Keep
public class JoinOrgResponseEntity {

    @SerializedName("oid")
    private String orgCode;

    public String getOrgCode() {
        return orgCode;
    }
}
