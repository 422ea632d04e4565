/*
 * Maps one department record onto Room columns through @ColumnInfo names, with a plain getter and
 * setter for each field. The department id and org code are marked non-null. The member list is
 * kept out of the table by @Ignore and is attached only in memory through setAllMemberList.
 * toString builds a debug string from most of the stored columns.
 */
package com.qualatec.protocol.db.dbentity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import com.qualatec.common.business.db.model.DepartmentMemberListInfoEntity;

import java.util.ArrayList;

public class DepartmentEntity{
    /**
     * Non-null for Room, so a non-primitive field like this maps to a NOT NULL column and must be
     * set before the row is written.
     */
    @ColumnInfo(name = "department_id")
    @NonNull
    private String departmentId;

    @ColumnInfo(name="org_code")
    @NonNull
    private String orgCode;

    @ColumnInfo(name="department_name")
    private String departmentName;

    @ColumnInfo(name="department_describe")
    private String departmentDescribe;

    @ColumnInfo(name="parent_department_id")
    private String parentDepartmentId;

    @ColumnInfo(name="level_code")
    private String levelCode;

    /**
     * type and departmentType are two separate int columns; both read 0 until a setter assigns
     * them.
     */
    @ColumnInfo(name="type")
    private int type;

    @ColumnInfo(name="department_type")
    private int departmentType;

    @ColumnInfo(name="full_path")
    private String fullPath;

    @ColumnInfo(name="status")
    private int status;

    /**
     * Stored as a long; it stays 0 until setCreateTime is called, and updateTime behaves the same
     * way.
     */
    @ColumnInfo(name="create_time")
    private long createTime;

    @ColumnInfo(name="create_user")
    private String createUser;

    @ColumnInfo(name="update_time")
    private long updateTime;

    @ColumnInfo(name="update_user")
    private String updateUser;

    @Ignore
    private ArrayList<DepartmentMemberListInfoEntity> allMembers;

    @Override
    public String toString() {
        // Leaves out levelCode, departmentType and allMembers, so two entities that differ only in
        // those fields print the same.
        return "DepartmentEntity{" +
                "departmentId='" + departmentId + '\'' +
                ", orgCode='" + orgCode + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", departmentDescribe='" + departmentDescribe + '\'' +
                ", parentDepartmentId='" + parentDepartmentId + '\'' +
                ", type=" + type +
                ", fullPath='" + fullPath + '\'' +
                ", status=" + status +
                ", createTime=" + createTime +
                ", createUser='" + createUser + '\'' +
                ", updateTime=" + updateTime +
                ", updateUser=" + updateUser +
                '}';
    }

    /**
     * getter or setter
     */

    public ArrayList<DepartmentMemberListInfoEntity> getAllMembers() {
        // Returns the very list object passed to setAllMemberList, or null if none was set;
        // changing that list changes what this entity holds.
        return allMembers;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDepartmentDescribe() {
        return departmentDescribe;
    }

    @NonNull
    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public int getDepartmentType() {
        return departmentType;
    }

    public String getFullPath() {
        return fullPath;
    }

    public String getLevelCode() {
        return levelCode;
    }

    @NonNull
    public String getOrgCode() {
        return orgCode;
    }

    public String getParentDepartmentId() {
        return parentDepartmentId;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }


    /**
     * Stores the reference as given, without copying. The matching getter is getAllMembers, not
     * getAllMemberList.
     */
    public void setAllMemberList(ArrayList<DepartmentMemberListInfoEntity> allMembers) {
        this.allMembers = allMembers;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDepartmentDescribe(String departmentDescribe) {
        this.departmentDescribe = departmentDescribe;
    }

    public void setDepartmentId(@NonNull String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDepartmentType(int departmentType) {
        this.departmentType = departmentType;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    /**
     * Same non-null contract as setDepartmentId, for the org code column.
     */
    public void setOrgCode(@NonNull String orgCode) {
        this.orgCode = orgCode;
    }

    public void setParentDepartmentId(String parentDepartmentId) {
        this.parentDepartmentId = parentDepartmentId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
