/*
 * Keeps one organization's record as Room columns keyed by orgCode and flattens it into an Android
 * Parcel and back. writeToParcel and the Parcel constructor walk the same fields in the same
 * order, and CREATOR hands Parcel data to that constructor, so those three must change together.
 * The four list-version counters start at 0, and the two list-initialized flags start true in code
 * and carry a column default of 1, so rows and new objects agree when nothing sets them.
 * getNeedOrgApprove turns the text field orgApprove into a boolean.
 */
package com.qualatec.common.business.db.dbentity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.qualatec.im.db.utils.AbstractCopyObject;

/**
 * The Parcelable methods below are overrides inherited through AbstractCopyObject, since this
 * class names no interface itself.
 */
public class OrgInfoEntity  extends AbstractCopyObject {

	@ColumnInfo(name = "org_code")
	@NonNull
	@PrimaryKey
	private String orgCode;

	@ColumnInfo(name = "org_name")
	private String orgName;

	@ColumnInfo(name = "logo_url")
	private String logoUrl;

	@ColumnInfo(name = "member_count")
	private int memberCount;

	/**
	 * Has no initializer, so a new object starts at 0 like the four list-version counters that
	 * follow.
	 */
	@ColumnInfo(name = "version")
	private long version;

	//组织成员版本号
	@ColumnInfo(name = "member_list_version")
	private long memberListVersion = 0;

	//组织部门成员关系列表版本号
	@ColumnInfo(name = "department_member_list_version")
	private long departmentMemberListVersion = 0;

	//外部联系人关系列表版本号
	@ColumnInfo(name = "external_contact_list_version")
	private long externalContactListVersion = 0;

	//组织的部门列表版本号
	@ColumnInfo(name = "department_list_version")
	private long departmentListVersion = 0;

	@ColumnInfo(name = "create_time")
	private long createTime;

	@ColumnInfo(name = "create_user")
	private String createUser;

	@ColumnInfo(name = "update_time")
	private long updateTime;

	@ColumnInfo(name = "update_user")
	private String updateUser;

	@ColumnInfo(name = "org_description")
	private String description;

	@ColumnInfo(name = "short_name")
	private String shortName;

	@ColumnInfo(name = "order_number")
	private int orderNumber;

	@ColumnInfo(name = "org_owner")
	private int orgOwner;

	@ColumnInfo(name = "status")
	private int status;

	@ColumnInfo(name = "qrcode_uri")
	private String qrcodeUri;

	/**
	 * Held as text, unlike the long createTime and updateTime; nothing in this class parses or
	 * compares it.
	 */
	@ColumnInfo(name = "qrcode_uri_expiration_time")
	private String qrcodeUriExpirationTime;

	@ColumnInfo(name = "invite_code")
	private String inviteCode;

	/**
	 * The column name reads invite_cod_expiration_time; raw SQL and migrations must use that
	 * spelling, not the field name.
	 */
	@ColumnInfo(name = "invite_cod_expiration_time")
	private String inviteCodeExpirationTime;

	/**
	 * Free text here; getNeedOrgApprove treats only the exact value "1" as true.
	 */
	@ColumnInfo(name = "org_approve")
	private String orgApprove;

	//组织成员列表是否已经初始化
	@ColumnInfo(name = "org_member_list_initial",
			defaultValue = "1")
	private boolean orgMemberListInitial = true;

	//部门成员绑定关系列表是否已经初始化
	@ColumnInfo(name = "org_department_member_list_initial",
			defaultValue = "1")
	private boolean orgDepartmentMemberListInitial = true;

	/**
	 * Zero means the Parcel holds no file descriptors; every written value is a string, number or
	 * byte.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order is the wire format: the Parcel constructor reads the same 25 values in the
	 * same sequence. Adding a field means adding it at the same position in both, or each later
	 * read lands on the wrong bytes, for example memberCount picking up part of a long.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.orgCode);
		dest.writeString(this.orgName);
		dest.writeString(this.logoUrl);
		dest.writeInt(this.memberCount);
		dest.writeLong(this.version);
		dest.writeLong(this.memberListVersion);
		dest.writeLong(this.departmentMemberListVersion);
		dest.writeLong(this.externalContactListVersion);
		dest.writeLong(this.departmentListVersion);
		dest.writeLong(this.createTime);
		dest.writeString(this.createUser);
		dest.writeLong(this.updateTime);
		dest.writeString(this.updateUser);
		dest.writeString(this.description);
		dest.writeString(this.shortName);
		dest.writeInt(this.orderNumber);
		dest.writeInt(this.orgOwner);
		dest.writeInt(this.status);
		dest.writeString(this.qrcodeUri);
		dest.writeString(this.qrcodeUriExpirationTime);
		dest.writeString(this.inviteCode);
		dest.writeString(this.inviteCodeExpirationTime);
		dest.writeString(this.orgApprove);
		// Booleans go out as one byte each, 1 for true and 0 for false, because the reader
		// compares the byte against 0.
		dest.writeByte((byte)(this.orgMemberListInitial ? 1 : 0));
		dest.writeByte((byte)(this.orgDepartmentMemberListInitial ? 1 : 0));
	}

	@Ignore
	public OrgInfoEntity() {
	}

	@Ignore
	public OrgInfoEntity(Parcel in) {
		this.orgCode = in.readString();
		this.orgName = in.readString();
		this.logoUrl = in.readString();
		this.memberCount = in.readInt();
		this.version = in.readLong();
		this.memberListVersion = in.readLong();
		this.departmentMemberListVersion = in.readLong();
		this.externalContactListVersion = in.readLong();
		this.departmentListVersion = in.readLong();
		this.createTime = in.readLong();
		this.createUser = in.readString();
		this.updateTime = in.readLong();
		this.updateUser = in.readString();
		this.description = in.readString();
		this.shortName = in.readString();
		this.orderNumber = in.readInt();
		this.orgOwner = in.readInt();
		this.status = in.readInt();
		this.qrcodeUri = in.readString();
		this.qrcodeUriExpirationTime = in.readString();
		this.inviteCode = in.readString();
		this.inviteCodeExpirationTime = in.readString();
		this.orgApprove = in.readString();
		// Any non-zero byte reads as true, matching the 1 or 0 written in writeToParcel.
		this.orgMemberListInitial = in.readByte() != 0;
		this.orgDepartmentMemberListInitial = in.readByte() != 0;
	}

	/**
	 * Android rebuilds this type from a Parcel through the public static field named CREATOR;
	 * createFromParcel delegates to the Parcel constructor.
	 */
	public static final Parcelable.Creator<OrgInfoEntity> CREATOR = new Parcelable.Creator<OrgInfoEntity>() {
		@Override
		public OrgInfoEntity createFromParcel(Parcel source) {
			return new OrgInfoEntity(source);
		}

		// Returns an array of the requested size with every slot null.
		@Override
		public OrgInfoEntity[] newArray(int size) {
			return new OrgInfoEntity[size];
		}
	};

	public long getCreateTime() {
		return createTime;
	}

	public String getCreateUser() {
		return createUser;
	}

	public long getDepartmentListVersion() {
		return departmentListVersion;
	}

	public long getDepartmentMemberListVersion() {
		return departmentMemberListVersion;
	}

	public String getDescription() {
		return description;
	}

	public long getExternalContactListVersion() {
		return externalContactListVersion;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public String getInviteCodeExpirationTime() {
		return inviteCodeExpirationTime;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public int getMemberCount() {
		return memberCount;
	}

	public long getMemberListVersion() {
		return memberListVersion;
	}

	/**
	 * True only when orgApprove is exactly "1": null, "0" or "01" give false, and calling equals
	 * on the literal keeps a null field from throwing.
	 */
	public boolean getNeedOrgApprove() {
		return "1".equals(orgApprove);
	}

	public int getOrderNumber() {
		return orderNumber;
	}

	public String getOrgApprove() {
		return orgApprove;
	}

	@NonNull
	public String getOrgCode() {
		return orgCode;
	}

	public String getOrgName() {
		return orgName;
	}

	public int getOrgOwner() {
		return orgOwner;
	}

	public String getQrcodeUri() {
		return qrcodeUri;
	}

	public String getQrcodeUriExpirationTime() {
		return qrcodeUriExpirationTime;
	}

	public String getShortName() {
		return shortName;
	}

	public int getStatus() {
		return status;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public String getUpdateUser() {
		return updateUser;
	}

	public long getVersion() {
		return version;
	}

	public boolean isOrgDepartmentMemberListInitial() {
		return orgDepartmentMemberListInitial;
	}

	public boolean isOrgMemberListInitial() {
		return orgMemberListInitial;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public void setDepartmentListVersion(long departmentListVersion) {
		this.departmentListVersion = departmentListVersion;
	}

	public void setDepartmentMemberListVersion(long departmentMemberListVersion) {
		this.departmentMemberListVersion = departmentMemberListVersion;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setExternalContactListVersion(long externalContactListVersion) {
		this.externalContactListVersion = externalContactListVersion;
	}

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	public void setInviteCodeExpirationTime(String inviteCodeExpirationTime) {
		this.inviteCodeExpirationTime = inviteCodeExpirationTime;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public void setMemberListVersion(long memberListVersion) {
		this.memberListVersion = memberListVersion;
	}

	public void setOrderNumber(int orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setOrgApprove(String orgApprove) {
		this.orgApprove = orgApprove;
	}

	public void setOrgCode(@NonNull String orgCode) {
		this.orgCode = orgCode;
	}

	/**
	 * Stored in org_department_member_list_initial; a caller that never sets it leaves true.
	 */
	public void setOrgDepartmentMemberListInitial(boolean orgDepartmentMemberListInitial) {
		this.orgDepartmentMemberListInitial = orgDepartmentMemberListInitial;
	}

	/**
	 * Stored in org_member_list_initial; objects and rows default to true until this is called
	 * with false.
	 */
	public void setOrgMemberListInitial(boolean orgMemberListInitial) {
		this.orgMemberListInitial = orgMemberListInitial;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public void setOrgOwner(int orgOwner) {
		this.orgOwner = orgOwner;
	}

	public void setQrcodeUri(String qrcodeUri) {
		this.qrcodeUri = qrcodeUri;
	}

	public void setQrcodeUriExpirationTime(String qrcodeUriExpirationTime) {
		this.qrcodeUriExpirationTime = qrcodeUriExpirationTime;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	/**
	 * Leaves out departmentMemberListVersion and orgDepartmentMemberListInitial, so neither
	 * appears in the text.
	 */
	@Override
	public String toString() {
		return "OrgInfoEntity{" +
				"orgCode='" + orgCode + '\'' +
				", orgName='" + orgName + '\'' +
				", logoUrl='" + logoUrl + '\'' +
				", memberCount=" + memberCount +
				", version=" + version +
				", memberListVersion=" + memberListVersion +
				", externalContactListVersion=" + externalContactListVersion +
				", departmentListVersion=" + departmentListVersion +
				", createTime=" + createTime +
				", createUser='" + createUser + '\'' +
				", updateTime=" + updateTime +
				", updateUser='" + updateUser + '\'' +
				", description='" + description + '\'' +
				", shortName='" + shortName + '\'' +
				", orderNumber=" + orderNumber +
				", orgOwner=" + orgOwner +
				", status=" + status +
				", qrcodeUri='" + qrcodeUri + '\'' +
				", qrcodeUriExpirationTime='" + qrcodeUriExpirationTime + '\'' +
				", inviteCode='" + inviteCode + '\'' +
				", inviteCodeExpirationTime='" + inviteCodeExpirationTime + '\'' +
				", orgApprove='" + orgApprove + '\'' +
				", orgMemberListInitial=" + orgMemberListInitial +
				'}';
	}
}
