/*
 * Carries a user's profile together with their org and a member role, filled by Room from column
 * names and by Gson from the listed keys. getDisplayName chooses between alias and user name. The
 * UserInfoEntity constructor copies only the basic profile fields, leaving contact, org, role and
 * status data at their defaults.
 */
package com.qualatec.im.db.action.query;

import android.text.TextUtils;

import androidx.room.ColumnInfo;

import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.google.gson.annotations.SerializedName;

public class UserInfoWithMemberRole {
	@SerializedName("uid")
	@ColumnInfo(name = "user_id")
	private String userId;
	/**
	 * Defaults to 0, which is also what the UserInfoEntity constructor leaves here.
	 */
	@ColumnInfo(name = "contact_id")
	private long contactId = 0;
	@ColumnInfo(name = "org_code")
	private String orgCode;
	@SerializedName("logo")
	@ColumnInfo(name = "portrait_uri")
	private String userLogo;
	@SerializedName("name")
	@ColumnInfo(name = "name")
	private String userName;
	@SerializedName("mobile")
	@ColumnInfo(name = "phone_number")
	private String phoneNumber;
	@SerializedName("region")
	@ColumnInfo(name = "region")
	private String region;
	/**
	 * Without SerializedName, Gson uses key "userStatus"; JSON key "status" goes to the separate
	 * status field.
	 */
	@ColumnInfo(name = "user_status")
	private int userStatus;
	@SerializedName("status")
	@ColumnInfo(name = "status")
	private int status;
	@SerializedName("ver")
	@ColumnInfo(name = "version")
	private long version;
	@ColumnInfo(name = "create_time")
	@SerializedName("crtTime")
	private long createTime;
	@ColumnInfo(name = "local_name")
	private String localName;
	@ColumnInfo(name = "alias")
	private String alias;
	@ColumnInfo(name = "org_name")
	private String orgName;
	/**
	 * Role has no SerializedName, so Gson reads key "role"; both constructors leave it 0.
	 */
	@ColumnInfo(name = "role")
	private int role;

	public UserInfoWithMemberRole() {
	}

	/**
	 * Returns alias unless it is null or empty, in which case it returns userName; for example,
	 * alias "" with userName "Li" gives "Li". After the UserInfoEntity constructor alias is null,
	 * so the result is always the copied name.
	 */
	public String getDisplayName() {
		return TextUtils.isEmpty(alias) ? userName : alias;
	}

	/**
	 * Copies user id, name, portrait, region and phone number; orgCode, localName, alias, orgName,
	 * status, version and createTime stay null or zero until set.
	 */
	public UserInfoWithMemberRole(UserInfoEntity info) {
		this.setUserId(info.getUserId());
		this.setUserName(info.getName());
		this.setUserLogo(info.getPortraitUri());
		this.setRegion(info.getRegion());
		this.setPhoneNumber(info.getPhoneNumber());
	}

	public String getAlias() {
		return alias;
	}

	public long getContactId() {
		return contactId;
	}

	public long getCreateTime() {
		return createTime;
	}

	public String getLocalName() {
		return localName;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public String getOrgName() {
		return orgName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getRegion() {
		return region;
	}

	public int getRole() {
		return role;
	}

	public int getStatus() {
		return status;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserLogo() {
		return userLogo;
	}

	public String getUserName() {
		return userName;
	}

	public int getUserStatus() {
		return userStatus;
	}

	public long getVersion() {
		return version;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setContactId(long contactId) {
		this.contactId = contactId;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setLocalName(String localName) {
		this.localName = localName;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserLogo(String userLogo) {
		this.userLogo = userLogo;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserStatus(int userStatus) {
		this.userStatus = userStatus;
	}

	public void setVersion(long version) {
		this.version = version;
	}
}
