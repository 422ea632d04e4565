/*
 * Pairs an organisation code with a department identifier, both set by the constructor; the fields
 * are public as well as behind getters and setters, so either route changes the same values.
 */
package com.qualatec.selectcontact2b.model;

public class ContactOrgInfo {
    public String orgCode;
    public String departmentId;

    public ContactOrgInfo(String orgCode, String departmentId) {
        this.orgCode = orgCode;
        this.departmentId = departmentId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
}
