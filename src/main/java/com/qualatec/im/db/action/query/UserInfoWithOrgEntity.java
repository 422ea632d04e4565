/*
 * Holds a user's profile together with an org code, filled by Room from the column names and by
 * Gson from field names or the listed keys. Gson also accepts "realName" for name and "nickName"
 * for alias. Field defaults make a fresh instance a stranger (stranger = 1) with zero friend
 * status, version, create time and status. The ProfileInfo constructor fills the profile fields
 * and account, and getStrangerType turns the stranger int into a boolean.
 */
package com.qualatec.im.db.action.query;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import com.qualatec.im.db.model.ProfileInfo;
import com.google.gson.annotations.SerializedName;

public class UserInfoWithOrgEntity {
	/**
	 * Room treats userId as the primary key here, and it is declared never null.
	 */
	@NonNull
	@PrimaryKey
	@ColumnInfo(name = "user_id")
	private String userId;//用户id
	@ColumnInfo(name = "org_code")
	private String orgCode;
	@ColumnInfo(name = "portrait_uri")
	private String portraitUri;//头像
	/**
	 * Gson accepts either key "name" or "realName" into this field and writes it back as "name".
	 */
	@ColumnInfo(name = "name")
	@SerializedName(value = "name", alternate = {"realName"})
	private String name;//真实姓名
	@ColumnInfo(name = "name_spelling")
	private String nameSpelling;// 真实姓名拼音
	@ColumnInfo(name = "name_spelling_initial")
	private String nameSpellingInitial;// 真实姓名拼音首字母
	/**
	 * Gson accepts key "alias" or "nickName" into this field and writes it back as "alias".
	 */
	@SerializedName(value = "alias", alternate = {"nickName"})
	@ColumnInfo(name = "alias")
	private String alias;//昵称
	@ColumnInfo(name = "alias_spelling")
	private String aliasSpelling;// 昵称拼音
	@ColumnInfo(name = "alias_spelling_initial")
	private String aliasSpellingInitial;// 昵称拼音首字母
	@ColumnInfo(name = "region")
	private String region;//区号
	@ColumnInfo(name = "phone_number")
	private String phoneNumber;//手机号
	/**
	 * Starts at 0; neither constructor changes it.
	 */
	@ColumnInfo(name = "friend_status")
	private int friendStatus = 0;//好友状态
	@ColumnInfo(name = "order_spelling")
	private String orderSpelling;// 真实姓名、昵称、虚拟号优选项拼音
	@ColumnInfo(name = "st_account")
	private String stAccount;//账号
	@ColumnInfo(name = "gender")
	private String gender;//性别
	@ColumnInfo(name = "version")
	private long version = 0;//版本号
	@ColumnInfo(name = "create_time")
	private long createTime = 0;
	@ColumnInfo(name = "status")
	private int status = 0;
	/**
	 * Starts at 1, so an instance built by either constructor counts as a stranger until
	 * setStranger changes it.
	 */
	@ColumnInfo(name = "stranger")
	private int stranger = 1;

	public UserInfoWithOrgEntity() {
	}

	@Override
	public String toString() {
		// Labels the output "UserInfo" and leaves out orgCode and stranger. The numeric version,
		// createTime and status are printed in quotes like strings, so a fresh instance shows
		// version='0'.
		return "UserInfo{" +
				"userId='" + userId + '\'' +
				", portraitUri='" + portraitUri + '\'' +
				", name='" + name + '\'' +
				", nameSpelling='" + nameSpelling + '\'' +
				", nameSpellingInitial='" + nameSpellingInitial + '\'' +
				", alias='" + alias + '\'' +
				", aliasSpelling='" + aliasSpelling + '\'' +
				", aliasSpellingInitial='" + aliasSpellingInitial + '\'' +
				", region='" + region + '\'' +
				", phoneNumber='" + phoneNumber + '\'' +
				", friendStatus=" + friendStatus +
				", orderSpelling='" + orderSpelling + '\'' +
				", stAccount='" + stAccount + '\'' +
				", gender='" + gender + '\'' +
				", version='" + version + '\'' +
				", createTime='" + createTime + '\'' +
				", status='" + status + '\'' +
				'}';
	}

	/**
	 * Maps the profile's userName to name and userLogo to portraitUri, and copies region, phone
	 * number and alias. stAccount comes from the caller. Spellings, orgCode, gender and the
	 * numeric fields keep their defaults.
	 */
	public UserInfoWithOrgEntity(ProfileInfo info, String stAccount) {
		this.setUserId(info.getUserId());
		this.setName(info.getUserName());
		this.setPortraitUri(info.getUserLogo());
		this.setRegion(info.getRegion());
		this.setPhoneNumber(info.getPhoneNumber());
		this.setAlias(info.getAlias());
		this.setStAccount(stAccount);
	}

	public String getAlias() {
		return alias;
	}

	public String getAliasSpelling() {
		return aliasSpelling;
	}

	public String getAliasSpellingInitial() {
		return aliasSpellingInitial;
	}

	public long getCreateTime() {
		return createTime;
	}

	public int getFriendStatus() {
		return friendStatus;
	}

	public String getGender() {
		return gender;
	}

	public String getName() {
		return name;
	}

	public String getNameSpelling() {
		return nameSpelling;
	}

	public String getNameSpellingInitial() {
		return nameSpellingInitial;
	}

	public String getOrderSpelling() {
		return orderSpelling;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getPortraitUri() {
		return portraitUri;
	}

	public String getRegion() {
		return region;
	}

	public String getStAccount() {
		return stAccount;
	}

	public int getStatus() {
		return status;
	}

	public int getStranger() {
		return stranger;
	}

	/**
	 * True only when stranger equals 1; for example, 0 or 2 both give false, while the default 1
	 * gives true.
	 */
	public boolean getStrangerType() {
		return stranger == 1;
	}

	public String getUserId() {
		return userId;
	}

	public long getVersion() {
		return version;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setAliasSpelling(String aliasSpelling) {
		this.aliasSpelling = aliasSpelling;
	}

	public void setAliasSpellingInitial(String aliasSpellingInitial) {
		this.aliasSpellingInitial = aliasSpellingInitial;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setFriendStatus(int friendStatus) {
		this.friendStatus = friendStatus;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNameSpelling(String nameSpelling) {
		this.nameSpelling = nameSpelling;
	}

	public void setNameSpellingInitial(String nameSpellingInitial) {
		this.nameSpellingInitial = nameSpellingInitial;
	}

	public void setOrderSpelling(String orderSpelling) {
		this.orderSpelling = orderSpelling;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setPortraitUri(String portraitUri) {
		this.portraitUri = portraitUri;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setStAccount(String stAccount) {
		this.stAccount = stAccount;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Any int is accepted, but getStrangerType reports true only for 1.
	 */
	public void setStranger(int stranger) {
		this.stranger = stranger;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Overrides the default 0 set at construction; nothing in this class compares or checks
	 * versions.
	 */
	public void setVersion(long version) {
		this.version = version;
	}

}
