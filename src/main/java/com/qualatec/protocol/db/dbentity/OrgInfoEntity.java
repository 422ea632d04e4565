/*
 * Maps one organization record onto Room columns keyed by org code, and lets it travel between
 * Android components as a Parcelable. Several long list-version fields start at 0. Two boolean
 * "initial" flags start true in three places: their field initializers, their SQL column defaults,
 * and the no-arg constructor. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, because that order is the only thing that ties a written parcel to the object
 * read back. getNeedOrgApprove reads the approval setting as a boolean.
 */
package com.qualatec.protocol.db.dbentity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.qualatec.im.db.utils.AbstractCopyObject;

public class OrgInfoEntity extends AbstractCopyObject {
    /**
     * Primary key of the table, so each org code maps to at most one stored row.
     */
    @PrimaryKey
    @ColumnInfo(name = "org_code")
    @NonNull
    private String orgCode;

    @ColumnInfo(name = "org_name")
    private String orgName;

    @ColumnInfo(name = "logo_url")
    private String logoUrl;

    @ColumnInfo(name = "member_count")
    private int memberCount;

    /**
     * version and the four list-version longs below are separate counters; the list versions are
     * set to 0L explicitly, and version starts at 0 by Java default.
     */
    @ColumnInfo(name = "version")
    private long version;

    @ColumnInfo(name = "member_list_version")
    private long memberListVersion = 0L;

    @ColumnInfo(name = "department_member_list_version")
    private long departmentMemberListVersion = 0L;

    @ColumnInfo(name = "external_contact_list_version")
    private long externalContactListVersion = 0L;

    @ColumnInfo(name = "department_list_version")
    private long departmentListVersion = 0L;

    @ColumnInfo(name = "create_time")
    private long createTime;

    @ColumnInfo(name = "create_user")
    private String createUser;

    @ColumnInfo(name = "update_time")
    private long updateTime;

    @ColumnInfo(name = "update_user")
    private String updateUser;

    /**
     * The Java name description maps to the column org_description, so queries must use the column
     * name.
     */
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
     * Both expiration times are kept as strings, not longs, so any comparison with a clock needs
     * parsing elsewhere.
     */
    @ColumnInfo(name = "qrcode_uri_expiration_time")
    private String qrcodeUriExpirationTime;

    @ColumnInfo(name = "invite_code")
    private String inviteCode;

    /**
     * The column is spelled invite_cod_expiration_time; that exact name, not the field name, is
     * what SQL sees.
     */
    @ColumnInfo(name = "invite_cod_expiration_time")
    private String inviteCodeExpirationTime;

    /**
     * Raw approval setting as text; getNeedOrgApprove turns it into a boolean.
     */
    @ColumnInfo(name = "org_approve")
    private String orgApprove;

    /**
     * True only when orgApprove is exactly "1". For example "1" gives true, while "0", "true" or
     * null give false; calling equals on the literal avoids a NullPointerException when the field
     * is null.
     */
    public boolean getNeedOrgApprove() {
        return "1".equals(this.orgApprove);
    }

    /**
     * The field initializer covers new Java objects, while defaultValue "1" covers rows inserted
     * in SQL without this column, so both paths start as true.
     */
    @ColumnInfo(name = "org_member_list_initial", defaultValue = "1")
    private boolean orgMemberListInitial = true;

    /**
     * Uses the same dual default as orgMemberListInitial, one for Java objects and one for SQL
     * inserts.
     */
    @ColumnInfo(name = "org_department_member_list_initial", defaultValue = "1")
    private boolean orgDepartmentMemberListInitial = true;

    @Override
    public String toString() {
        // Omits departmentMemberListVersion and orgDepartmentMemberListInitial, so those two
        // values never show in logs built from this string.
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


    /**
     * getter or setter
     */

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

    /**
     * Returns the department-member flag that starts true in all three default paths.
     */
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

    public void setOrgDepartmentMemberListInitial(boolean orgDepartmentMemberListInitial) {
        this.orgDepartmentMemberListInitial = orgDepartmentMemberListInitial;
    }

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
     * parcelable
     */

    public static final Parcelable.Creator<OrgInfoEntity> CREATOR = new Parcelable.Creator<OrgInfoEntity>() {
        @Override
        public OrgInfoEntity createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the fields back in the order
            // writeToParcel wrote them.
            return new OrgInfoEntity(source);
        }

        @Override
        public OrgInfoEntity[] newArray(int size) {
            // Returns an array of the given size whose slots are all null, as Parcelable.Creator
            // expects.
            return new OrgInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format: the Parcel constructor reads the same 25 fields in
        // the same order. Adding, removing or moving a field in one method without the other
        // shifts every later read, so strings and numbers come back in the wrong fields.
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
        // Each boolean goes out as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (this.orgMemberListInitial ? 1 : 0));
        dest.writeByte((byte) (this.orgDepartmentMemberListInitial ? 1 : 0));
    }

    @Ignore
    public OrgInfoEntity(Parcel parcel){
        // Mirrors writeToParcel step for step. Each read must use the same type as its write,
        // readString for writeString and readLong for writeLong, or the parcel position drifts.
        this.orgCode = parcel.readString();
        this.orgName = parcel.readString();
        this.logoUrl = parcel.readString();
        this.memberCount = parcel.readInt();
        this.version = parcel.readLong();
        // The field initializers have already set the list versions to 0L, but these reads replace
        // them with whatever was parceled.
        this.memberListVersion = parcel.readLong();
        this.departmentMemberListVersion = parcel.readLong();
        this.externalContactListVersion = parcel.readLong();
        this.departmentListVersion = parcel.readLong();
        this.createTime = parcel.readLong();
        this.createUser = parcel.readString();
        this.updateTime = parcel.readLong();
        this.updateUser = parcel.readString();
        this.description = parcel.readString();
        this.shortName = parcel.readString();
        this.orderNumber = parcel.readInt();
        this.orgOwner = parcel.readInt();
        this.status = parcel.readInt();
        this.qrcodeUri = parcel.readString();
        this.qrcodeUriExpirationTime = parcel.readString();
        this.inviteCode = parcel.readString();
        this.inviteCodeExpirationTime = parcel.readString();
        this.orgApprove = parcel.readString();
        // A byte of 1 becomes true and 0 becomes false, which round-trips the two flags written
        // last.
        this.orgMemberListInitial = parcel.readByte() != 0;
        this.orgDepartmentMemberListInitial = parcel.readByte() != 0;
    }


    /**
     * init
     */
    @Ignore
    public OrgInfoEntity() {
        // Repeats the field initializers, so a fresh object starts with both list-initial flags
        // true and every other field at its Java default: null strings and zero numbers.
        this.orgMemberListInitial = true;
        this.orgDepartmentMemberListInitial = true;
    }

}
