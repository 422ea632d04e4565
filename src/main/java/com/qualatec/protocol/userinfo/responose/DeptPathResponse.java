/*
 * Holds one department entry on a contact's path. deptId and deptName fill departmentId and
 * departmentName, while deptPath maps under its own field name.
 */
package com.qualatec.protocol.userinfo.responose;

import com.google.gson.annotations.SerializedName;

public class DeptPathResponse {
    @SerializedName("deptId")
    private String departmentId;
    @SerializedName("deptName")
    private String departmentName;
    private String deptPath;

    public String toString() {
        // deptPath is not included in this output.
        return "DeptPathResponse{departmentName='" + this.departmentName + '\'' + ", departmentId='" + this.departmentId + '\'' + '}';
    }

    public String getDepartmentId() {
        return this.departmentId;
    }

    public String getDepartmentName() {
        return this.departmentName;
    }

    public String getDeptPath() {
        return this.deptPath;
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
}
