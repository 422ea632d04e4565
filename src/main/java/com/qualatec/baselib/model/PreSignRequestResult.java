/*
 * Holds one pre-signed URL. Gson reads it from the JSON key presignedUrl, whose casing differs
 * from the field name.
 */
package com.qualatec.baselib.model;

import com.google.gson.annotations.SerializedName;

public class PreSignRequestResult {
    @SerializedName("presignedUrl")
    private String preSignedUrl;

    public String getPreSignedUrl() {
        return preSignedUrl;
    }

    public void setPreSignedUrl(String preSignedUrl) {
        this.preSignedUrl = preSignedUrl;
    }
}
