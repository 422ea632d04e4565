/*
 * Holds an organization's code, image and name as plain mutable fields, with one getter and one
 * setter each and no other logic. Each field stays null until its setter is called, since no
 * constructor or initializer assigns it.
 */
package com.qualatec.im.group.bean;

public class OrgList {

    /**
    * -------------------------------------------------------
    * 组织编码
    */
    private String orgCode;

    /**
    * -------------------------------------------------------
    * 组织头像
    */
    private String orgImage;

    /**
    * -------------------------------------------------------
    * 组织名称
    */
    private String orgName;
    public String getOrgCode() {
        return orgCode;
    }
    public String getOrgImage() {
        return orgImage;
    }
    public String getOrgName() {
        return orgName;
    }
    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
    public void setOrgImage(String orgImage) {
        this.orgImage = orgImage;
    }
    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

}
