/*
 * Plain holder with getters and setters for an upload request's protocol, endpoint, bucket, UTC
 * date string and signature; it has no logic, so every field stays null until set.
 */
package com.qualatec.common.business.stream.upload;

import androidx.annotation.Keep;

/**
 * Keep prevents code shrinking from removing or renaming this class and its members, so access by
 * reflection using these names keeps working.
 */
@Keep
public class SignRequestResult {
    private String protocol;
    private String endpoint;
    private String bucket;
    private String utcDate;
    private String signature;

    public String getProtocol() {
        return protocol;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucket() {
        return bucket;
    }

    public String getUtcDate() {
        return utcDate;
    }

    public String getSignature() {
        return signature;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setUtcDate(String utcDate) {
        this.utcDate = utcDate;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
