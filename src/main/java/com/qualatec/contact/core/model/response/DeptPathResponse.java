/*
 * Holds one department in a member's department path. deptPath has no @SerializedName, so Gson
 * binds it to a JSON key of the same name, while the id and name come from deptId and deptName.
 */
package com.qualatec.contact.core.model.response;

import com.google.gson.annotations.SerializedName;

public class DeptPathResponse {
    private String deptPath;
    /**
     * 部门id
     */
    @SerializedName(value = "deptId")
    private String departmentId;
    /**
     * 部门名称
     */
    @SerializedName(value = "deptName")
    private String departmentName;

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDeptPath() {
        return deptPath;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDeptPath(String deptPath) {
        this.deptPath = deptPath;
    }

    @Override
    public String toString() {
        // Prints only the name and id; deptPath is left out of the text.
        return "DeptPathResponse{" +
                "departmentName='" + departmentName + '\'' +
                ", departmentId='" + departmentId + '\'' +
                '}';
    }
}
