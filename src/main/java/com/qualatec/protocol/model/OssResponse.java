/*
 * Holds storage access details read from JSON: bucket, endpoint, protocol, signature and a UTC
 * date string, plus a nested pair of presigned addresses for an original and a thumbnail.
 */
package com.qualatec.protocol.model;

import com.google.gson.annotations.SerializedName;

public class OssResponse {
    String bucket;
    String endpoint;
    /**
     * This field has a getter but no setter, so outside deserialization only same-package code can
     * fill it. Otherwise it stays null.
     */
    @SerializedName("presignedUrl")
    PresignedUrl presignedUrl;
    String protocol;
    String signature;
    String utcDate;



    public String getBucket() {
        return bucket;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public PresignedUrl getPresignedUrl() {
        return presignedUrl;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getSignature() {
        return signature;
    }

    public String getUtcDate() {
        return utcDate;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUtcDate(String utcDate) {
        this.utcDate = utcDate;
    }


    /**
     * Because the class is static, its instances need no enclosing OssResponse. Both public fields
     * are bound to the JSON keys original and thumbnail.
     */
    public static class PresignedUrl {
        @SerializedName("original")
        public String original;
        @SerializedName("thumbnail")
        public String thumbnail;
    }
}
