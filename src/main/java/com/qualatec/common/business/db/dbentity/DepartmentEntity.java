/*
 * Describes one department of an organization, with Room column mappings for its identity,
 * hierarchy, status and audit fields, plus an in-memory member list that Room never reads or
 * writes. Fields are set one by one through setters after the implicit no-arg constructor, so
 * departmentId and orgCode start null until set despite their @NonNull marks. toString gives a
 * one-line text dump of the mapped values.
 */
package com.qualatec.common.business.db.dbentity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import com.qualatec.common.business.db.model.DepartmentMemberListInfoEntity;

import java.util.ArrayList;

/**
 * parentDepartmentId links each department to its parent by ID, while levelCode and fullPath carry
 * the hierarchy as text; no code here checks that the three agree.
 */
public class DepartmentEntity {

	//部门ID
	@ColumnInfo(name = "department_id")
	@NonNull
	private String departmentId;

	//组织ID
	@ColumnInfo(name = "org_code")
	@NonNull
	private String orgCode;

	//部门名称
	@ColumnInfo(name = "department_name")
	private String departmentName;

	//部门描述
	@ColumnInfo(name = "department_describe")
	private String departmentDescribe;

	//上级部门ID
	@ColumnInfo(name = "parent_department_id")
	private String parentDepartmentId;

	//部门层级类型
	@ColumnInfo(name = "type")
	private int type;

	//部门名称类型
	@ColumnInfo(name = "department_type")
	private int departmentType;

	//层级关系code
	@ColumnInfo(name = "level_code")
	private String levelCode;

	//层级关系路径
	@ColumnInfo(name = "full_path")
	private String fullPath;

	//部门状态
	@ColumnInfo(name = "status")
	private int status;

	//创建时间
	@ColumnInfo(name = "create_time")
	private long createTime;

	//创建人ID
	@ColumnInfo(name = "create_user")
	private String createUser;

	//更新时间
	@ColumnInfo(name = "update_time")
	private long updateTime;

	//更新人ID
	@ColumnInfo(name = "update_user")
	private String updateUser;

	@Ignore
	private ArrayList<DepartmentMemberListInfoEntity> allMembers;

	public ArrayList<DepartmentMemberListInfoEntity> getAllMembers() {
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
	 * Sole writer of allMembers despite its name differing from getAllMembers; it keeps the
	 * caller's list reference, so later changes to that list show through the getter.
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

	/**
	 * Prints every mapped column except departmentType and levelCode, and skips allMembers, so
	 * none of those appear in the dump.
	 */
	@Override
	public String toString() {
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
}
