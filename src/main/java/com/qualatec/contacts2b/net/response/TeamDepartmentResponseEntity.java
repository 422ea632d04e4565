/*
 * Gson-mapped response body holding a version number and a list of department records under the
 * key "depts". Each nested DepartmentResponseEntity carries an id, a name, a type code, an
 * organisation code, a parent id, a level code, a description, a status, a path and its own
 * version. Annotated fields read short server keys such as "id", "pid" and "oid", and unannotated
 * fields read keys spelled exactly like the field.
 */
package com.qualatec.contacts2b.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamDepartmentResponseEntity {

    @SerializedName("ver")
    private long version;
    @SerializedName("depts")
    private List<DepartmentResponseEntity> departmentResponseEntities;

    public List<DepartmentResponseEntity> getDepartmentResponseEntities() {
        return departmentResponseEntities;
    }

    public long getVersion() {
        return version;
    }

    public void setDepartmentResponseEntities(List<DepartmentResponseEntity> departmentResponseEntities) {
        this.departmentResponseEntities = departmentResponseEntities;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * The department's own id arrives under "id" and its parent's under "pid". The Java names can
     * change freely, but the annotation strings must match the server keys.
     */
    public static class DepartmentResponseEntity {
        @SerializedName("id")
        private String departmentId;
        @SerializedName("deptName")
        private String departmentName;
        /**
         * Numeric type code, 0 when the key is absent; its values are not interpreted in this
         * class.
         */
        @SerializedName("deptType")
        private int departmentType;
        @SerializedName("oid")
        private String orgCode;
        private String levelCode;
        private String description;
        private int status;
        /**
         * 部门全路径id
         */
        private String allPath;
        @SerializedName("pid")
        private String parentDepartmentId;
        /**
         * Per-department version, independent of the list-level version in the enclosing class.
         */
        @SerializedName("ver")
        private long version;

        public String getAllPath() {
            return allPath;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public int getDepartmentType() {
            return departmentType;
        }

        public String getDescription() {
            return description;
        }

        public String getLevelCode() {
            return levelCode;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getParentDepartmentId() {
            return parentDepartmentId;
        }

        public int getStatus() {
            return status;
        }

        public long getVersion() {
            return version;
        }

        public void setAllPath(String allPath) {
            this.allPath = allPath;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public void setDepartmentType(int departmentType) {
            this.departmentType = departmentType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setLevelCode(String levelCode) {
            this.levelCode = levelCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setParentDepartmentId(String parentDepartmentId) {
            this.parentDepartmentId = parentDepartmentId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setVersion(long version) {
            this.version = version;
        }
    }
}
