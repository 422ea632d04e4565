/*
 * Holds a Room query result that combines an organization's stored columns with a role column,
 * read into private fields through the public setters below. It has most of the fields of
 * OrgInfoWithCurrentUserJoinTimeRole. It has no member count, department member list version,
 * department member list flag or join time, and it is not Serializable. The only logic is
 * getNeedOrgApprove, which turns the string orgApprove into a yes or no. Everything else is plain
 * storage that callers read.
 */
package com.qualatec.im.db.action.query;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

public class OrgInfoWithMemberRoleEntity {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "org_code")
    private String orgCode;

    @ColumnInfo(name = "org_name")
    private String orgName;

    @ColumnInfo(name = "logo_url")
    private String logoUrl;

    /**
     * These longs start at 0, whether by Java default for version or by explicit initializer for
     * the three list versions, until Room or a setter assigns them.
     */
    @ColumnInfo(name = "version")
    private long version;

    @ColumnInfo(name = "member_list_version")
    private long memberListVersion = 0;

    @ColumnInfo(name = "external_contact_list_version")
    private long externalContactListVersion = 0;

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

    /**
     * role is an int whose codes are not interpreted anywhere in this class.
     */
    @ColumnInfo(name = "role")
    private int role;

    @ColumnInfo(name = "status")
    private int status;

    @ColumnInfo(name = "qrcode_uri")
    private String qrcodeUri;

    @ColumnInfo(name = "qrcode_uri_expiration_time")
    private String qrcodeUriExpirationTime;

    @ColumnInfo(name = "invite_code")
    private String inviteCode;

    /**
     * The column is spelled invite_cod_expiration_time. The query must produce exactly that name
     * for this field to be filled.
     */
    @ColumnInfo(name = "invite_cod_expiration_time")
    private String inviteCodeExpirationTime;

    /**
     * Kept as a String. getNeedOrgApprove is the only place in this class that gives it meaning.
     */
    @ColumnInfo(name = "org_approve")
    private String orgApprove;

    /**
     * A new instance starts true, the same state as the schema default "1", until Room reads 0 or
     * the setter changes it.
     */
    @ColumnInfo(name = "org_member_list_initial", defaultValue = "1")
    private boolean orgMemberListInitial = true; // true表示未初始化过组织人员、 false表示已经初始化过

    /**
     * Returns true only when orgApprove is exactly "1"; null, "0", "" and " 1" all give false.
     * Calling equals on the literal keeps a null orgApprove from throwing. For example, orgApprove
     * "1" yields true and orgApprove null yields false.
     */
    public boolean getNeedOrgApprove() {
        return "1".equals(orgApprove);
    }

    /**
     * Prints all 23 fields for logging. orgApprove is printed as its raw string, not as the result
     * of getNeedOrgApprove.
     */
    @Override
    public String toString() {
        return "OrgInfoEntity{" +
                "orgCode='" + orgCode + '\'' +
                ", orgName='" + orgName + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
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
                ", role=" + role +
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
     * Room writes the private fields through these setters. Each accessor name has to keep
     * matching its field for the column to map.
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
