/*
 * Holds one group row as returned by a search query, filled by Room through column names or by
 * Gson through field names, with JSON key "gid" going to id. Most flags and states are kept as
 * ints, not booleans, and the timestamps and versions as longs, exactly as the columns supply
 * them. It has no behaviour beyond accessors, except toString, which dumps every field for
 * logging. Several field names differ from their columns (creatorId, isMute, certiStatus,
 * deletedAt), so queries must use the column names given in the annotations.
 */
package com.qualatec.im.db.action.query;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;

public class SearchGroupEntity {
	/**
	 * Gson reads JSON key "gid" here; with no ColumnInfo, Room maps this field to a column named
	 * id. NonNull tells Room and lint that it must not hold null.
	 */
	@SerializedName("gid")
	@NonNull
	private String id;
	/**
	 * No ColumnInfo or SerializedName, so both Room and Gson use the name orgCode.
	 */
	@NonNull
	private String orgCode;
	/**
	 * Column name is portrait_url while the field is portraitUri; a query must select portrait_url
	 * for Room to fill it.
	 */
	@ColumnInfo(name = "portrait_url")
	private String portraitUri;
	@ColumnInfo(name = "name")
	private String name;
	@ColumnInfo(name = "name_spelling")
	private String nameSpelling;
	@ColumnInfo(name = "name_spelling_initial")
	private String nameSpellingInitial;
	@ColumnInfo(name = "order_spelling")
	private String orderSpelling;
	@ColumnInfo(name = "member_count")
	private int memberCount;
	@ColumnInfo(name = "max_member_count")
	private int maxMemberCount;
	/**
	 * creatorId reads column owner_user_id; createUserId below reads a different column,
	 * create_user_id, so the two can differ.
	 */
	@ColumnInfo(name = "owner_user_id")
	private String creatorId;
	@ColumnInfo(name = "create_user_id")
	private String createUserId;
	@ColumnInfo(name = "owner_logo")
	private String ownerLogo;
	@ColumnInfo(name = "owner_name")
	private String ownerName;
	@ColumnInfo(name = "type")
	private int type;
	@ColumnInfo(name = "bulletin")
	private String bulletin;
	@ColumnInfo(name = "bulletin_time")
	private long bulletinTime;
	/**
	 * The initializer sets 0 when the no-argument constructor runs, so an object whose source
	 * lacks is_delete keeps 0.
	 */
	@ColumnInfo(name = "is_delete")
	private int isDelete = 0;
	@ColumnInfo(name = "status")
	private int status;
	@ColumnInfo(name = "delete_at")
	private long deletedAt;
	@ColumnInfo(name = "is_in_contact")
	private int isInContact;
	@ColumnInfo(name = "regular_clear_state")
	private int regularClearState;
	/**
	 * Field isMute is stored in column is_mute_all.
	 */
	@ColumnInfo(name = "is_mute_all")
	private int isMute;
	/**
	 * Field certiStatus is stored in column certification_status.
	 */
	@ColumnInfo(name = "certification_status")
	private int certiStatus;
	@ColumnInfo(name = "member_protection")
	private int memberProtection;
	@ColumnInfo(name = "role")
	private int role;
	@ColumnInfo(name = "version")
	private long version;
	@ColumnInfo(name = "member_list_version")
	private long memberListVersion;
	@ColumnInfo(name = "create_time")
	private long createTime;
	@ColumnInfo(name = "expiration_time")
	private long expirationTime;
	@ColumnInfo(name = "qr_code_url")
	private String qrCodeUrl;
	//群聊自定义昵称
	@ColumnInfo(name = "short_name")
	private String shortName;

	@Override
	public String toString() {
		// Lists every field in declaration order; string fields are quoted, so a null name prints
		// as name='null' and cannot be told apart from the literal text "null".
		return "SearchGroupEntity{" +
				"id='" + id + '\'' +
				", orgCode='" + orgCode + '\'' +
				", portraitUri='" + portraitUri + '\'' +
				", name='" + name + '\'' +
				", nameSpelling='" + nameSpelling + '\'' +
				", nameSpellingInitial='" + nameSpellingInitial + '\'' +
				", orderSpelling='" + orderSpelling + '\'' +
				", memberCount=" + memberCount +
				", maxMemberCount=" + maxMemberCount +
				", creatorId='" + creatorId + '\'' +
				", createUserId='" + createUserId + '\'' +
				", ownerLogo='" + ownerLogo + '\'' +
				", ownerName='" + ownerName + '\'' +
				", type=" + type +
				", bulletin='" + bulletin + '\'' +
				", bulletinTime=" + bulletinTime +
				", isDelete=" + isDelete +
				", status=" + status +
				", deletedAt=" + deletedAt +
				", isInContact=" + isInContact +
				", regularClearState=" + regularClearState +
				", isMute=" + isMute +
				", certiStatus=" + certiStatus +
				", memberProtection=" + memberProtection +
				", role=" + role +
				", version=" + version +
				", memberListVersion=" + memberListVersion +
				", createTime=" + createTime +
				", expirationTime=" + expirationTime +
				", qrCodeUrl='" + qrCodeUrl + '\'' +
				", shortName='" + shortName + '\'' +
				'}';
	}

	public String getBulletin() {
		return bulletin;
	}

	public long getBulletinTime() {
		return bulletinTime;
	}

	public int getCertiStatus() {
		return certiStatus;
	}

	public long getCreateTime() {
		return createTime;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public String getCreatorId() {
		return creatorId;
	}

	public long getDeletedAt() {
		return deletedAt;
	}

	public long getExpirationTime() {
		return expirationTime;
	}

	/**
	 * Returns whatever Room, Gson or setId stored; the NonNull mark is a declaration checked by
	 * tools, not by this getter.
	 */
	public @NonNull
	String getId() {
		return id;
	}

	public int getIsDelete() {
		return isDelete;
	}

	public int getIsInContact() {
		return isInContact;
	}

	public int getIsMute() {
		return isMute;
	}

	public int getMaxMemberCount() {
		return maxMemberCount;
	}

	public int getMemberCount() {
		return memberCount;
	}

	public long getMemberListVersion() {
		return memberListVersion;
	}

	public int getMemberProtection() {
		return memberProtection;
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

	public @NonNull
	String getOrgCode() {
		return orgCode;
	}

	public String getOwnerLogo() {
		return ownerLogo;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public String getPortraitUri() {
		return portraitUri;
	}

	public String getQrCodeUrl() {
		return qrCodeUrl;
	}

	public int getRegularClearState() {
		return regularClearState;
	}

	public int getRole() {
		return role;
	}

	public String getShortName() {
		return shortName;
	}

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public long getVersion() {
		return version;
	}

	public void setBulletin(String bulletin) {
		this.bulletin = bulletin;
	}

	public void setBulletinTime(long bulletinTime) {
		this.bulletinTime = bulletinTime;
	}

	public void setCertiStatus(int certiStatus) {
		this.certiStatus = certiStatus;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	/**
	 * Writes the value Room keeps in owner_user_id; setCreateUserId sets the separate
	 * create_user_id value.
	 */
	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}

	public void setDeletedAt(long deletedAt) {
		this.deletedAt = deletedAt;
	}

	public void setExpirationTime(long expirationTime) {
		this.expirationTime = expirationTime;
	}

	/**
	 * Callers must pass a non-null id to keep the NonNull declaration on the field true.
	 */
	public void setId(@NonNull String id) {
		this.id = id;
	}

	/**
	 * Overrides the default 0 set at construction.
	 */
	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}

	public void setIsInContact(int isInContact) {
		this.isInContact = isInContact;
	}

	/**
	 * Sets the value stored in column is_mute_all.
	 */
	public void setIsMute(int isMute) {
		this.isMute = isMute;
	}

	public void setMaxMemberCount(int maxMemberCount) {
		this.maxMemberCount = maxMemberCount;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public void setMemberListVersion(long memberListVersion) {
		this.memberListVersion = memberListVersion;
	}

	public void setMemberProtection(int memberProtection) {
		this.memberProtection = memberProtection;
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

	/**
	 * Like setId, expects a non-null org code to match the field's NonNull declaration.
	 */
	public void setOrgCode(@NonNull String orgCode) {
		this.orgCode = orgCode;
	}

	public void setOwnerLogo(String ownerLogo) {
		this.ownerLogo = ownerLogo;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public void setPortraitUri(String portraitUri) {
		this.portraitUri = portraitUri;
	}

	public void setQrCodeUrl(String qrCodeUrl) {
		this.qrCodeUrl = qrCodeUrl;
	}

	public void setRegularClearState(int regularClearState) {
		this.regularClearState = regularClearState;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setVersion(long version) {
		this.version = version;
	}
}
