package com.qualatec.contact.core.model;

/**
 * One department segment of a business card's department field, read from the field's JSON value
 * (key "deptName", as the other department entities carry it). The card joins the segments of one
 * path into a single entity whose name reads "Sales / East".
 */
public class CustomFieldDepartmentEntity {

    String deptName;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
