/*
 * Simple bean that pairs a mobile number with a region string. Both fields stay null until they
 * are set.
 */
package com.qualatec.imkit.model;

public class RequestApprovePhoneResult {

    private String region;
    private String mobile;


    public String getMobile() {
        return mobile;
    }

    public String getRegion() {
        return region;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
