/*
 * Holds one row of a Room query result that combines an organization's stored details with a join
 * time and a role. It is a result shape, not a table of its own. Room fills each field from the
 * cursor column named in its @ColumnInfo. Where a field has no @ColumnInfo, as with joinTime, Room
 * uses the column named after the field. Private fields are written through the public setters
 * below. The class is Serializable and every field is a primitive or a String, so a filled
 * instance can be passed whole through Java serialization.
 */
package com.qualatec.im.db.action.query;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

import java.io.Serializable;

/**
 * Nothing in the class checks or defaults a value. The only exceptions are the explicit
 * initializers on the version counters and the two initial flags, so any column the query leaves
 * NULL or empty shows up here as null or zero.
 */
public class OrgInfoWithCurrentUserJoinTimeRole implements Serializable {

    @NonNull
    @ColumnInfo(name = "org_code")
    private String orgCode;

    @ColumnInfo(name = "org_name")
    private String orgName;

    @ColumnInfo(name = "logo_url")
    private String logoUrl;

    @ColumnInfo(name = "member_count")
    private int memberCount;

    /**
     * version and the four list-version counters below are independent longs. Java starts all of
     * them at 0, and the list versions say so explicitly, so a freshly constructed instance
     * reports 0 for every version until Room or a setter assigns one.
     */
    @ColumnInfo(name = "version")
    private long version;

    @ColumnInfo(name = "member_list_version")
    private long memberListVersion = 0;

    @ColumnInfo(name = "department_member_list_version")
    private long departmentMemberListVersion = 0;

    @ColumnInfo(name = "external_contact_list_version")
    private long externalContactListVersion = 0;

    @ColumnInfo(name = "department_list_version")
    private long departmentListVersion = 0;

    /**
     * Create and update times are longs. The QR code and invite code expiration times further down
     * are Strings, so the two kinds cannot be compared without parsing.
     */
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

    /**
     * orgOwner, status and role are plain ints, and this class does not interpret their codes.
     */
    @ColumnInfo(name = "org_owner")
    private int orgOwner;

    @ColumnInfo(name = "status")
    private int status;

    @ColumnInfo(name = "qrcode_uri")
    private String qrcodeUri;

    @ColumnInfo(name = "qrcode_uri_expiration_time")
    private String qrcodeUriExpirationTime;

    @ColumnInfo(name = "invite_code")
    private String inviteCode;

    /**
     * The column name here is invite_cod_expiration_time, exactly as written. The query must yield
     * a column with that exact name, or this field is left unfilled.
     */
    @ColumnInfo(name = "invite_cod_expiration_time")
    private String inviteCodeExpirationTime;

    /**
     * orgApprove is kept as raw text. OrgInfoWithMemberRoleEntity reads the value "1" as needing
     * approval, but this class has no such helper, so callers compare the string themselves.
     */
    @ColumnInfo(name = "org_approve")
    private String orgApprove;

    /**
     * Room stores booleans as the integers 0 and 1, so defaultValue "1" and the Java initializer
     * true both mean the same state. A new instance starts true until Room reads 0 or
     * setOrgMemberListInitial(false) is called.
     */
    @ColumnInfo(name = "org_member_list_initial", defaultValue = "1")
    private boolean orgMemberListInitial = true; // true表示未初始化过组织人员、 false表示已经初始化过

    /**
     * This flag is tracked separately from orgMemberListInitial, so one can be false while the
     * other is still true.
     */
    @ColumnInfo(name = "org_department_member_list_initial", defaultValue = "1")
    private boolean orgDepartmentMemberListInitial = true; // true表示未初始化过组织架构到员工关系、 false表示已经初始化过

    private long joinTime;

    @ColumnInfo(name = "role")
    private int role;

    /**
     * Prints every one of the 27 fields for logging. A null String appears inside the quotes as
     * the text null, e.g. orgName='null', so a null value and the string "null" look the same in
     * the output.
     */
    @Override
    public String toString() {
        return "OrgInfoWithCurrentUsetJoinTimeRole{" +
                "orgCode='" + orgCode + '\'' +
                ", orgName='" + orgName + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", memberCount=" + memberCount +
                ", version=" + version +
                ", memberListVersion=" + memberListVersion +
                ", departmentMemberListVersion=" + departmentMemberListVersion +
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
                ", orgDepartmentMemberListInitial=" + orgDepartmentMemberListInitial +
                ", joinTime=" + joinTime +
                ", role=" + role +
                '}';
    }

    /**
     * Room reaches the private fields through these public accessors. Renaming one so it no longer
     * matches its field name stops Room from mapping that column.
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

    public long getJoinTime() {
        return joinTime;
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

    public int getRole() {
        return role;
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
     * The boolean flags use is-prefixed getters, which Room accepts as the accessor for a boolean
     * field.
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

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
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

    public void setRole(int role) {
        this.role = role;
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
}
