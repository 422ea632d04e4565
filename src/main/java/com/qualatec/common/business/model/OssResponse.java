/*
 * Plain bean of five public String fields, each with a getter and setter that neither validate nor
 * convert. Because the fields are public, direct field access and the accessors read and write the
 * same value.
 */
package com.qualatec.common.business.model;

public class OssResponse {
    public String bucket;
    public String endpoint;
    public String protocol;
    public String signature;
    /**
     * Held as a String, so nothing here parses or checks its date format.
     */
    public String utcDate;

    public String getBucket() {
        return bucket;
    }

    public String getEndpoint() {
        return endpoint;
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
}
