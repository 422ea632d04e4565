/*
 * Holds one row of a Room query that combines organization columns (orgCode, org_name, logo_url
 * and similar) with group columns (name, member counts, owner, bulletin, versions) in one flat
 * object. Room fills each private field from the result column named in its @ColumnInfo, or from a
 * column spelled exactly like the field where no annotation is given, and writes it through the
 * matching public setter. The accessors only copy values, with no checks or derived state.
 * toString prints every field for logging.
 */
package com.qualatec.im.db.action.query;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

/**
 * 用于联表查询组织和组织中群组的实体类
 */
public class OrgInfoAndGroupInfo {

    @NonNull
    private String id;
    @NonNull
    private String orgCode;
    @ColumnInfo(name = "org_name")
    private String orgName;
    @ColumnInfo(name = "short_name")
    private String shortName;
    /**
     * Read from a column named orgStatus exactly, since no snake_case name is given; an SQL alias
     * is needed if the table spells it differently.
     */
    private int orgStatus;
    /**
     * The field name and column name differ here and on several fields below, so renaming the
     * field leaves the SQL untouched, while changing the annotation value must be matched in the
     * query projection.
     */
    @ColumnInfo(name = "logo_url")
    private String orgLogoUrl;
    @ColumnInfo(name = "portrait_url")
    private String portraitUri;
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
     * creatorId is filled from owner_user_id, while createUserId below is a separate column,
     * create_user_id; the two are not interchangeable.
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
    /**
     * Maps to a column named bulletin, as there is no annotation.
     */
    private String bulletin; // 群公告
    @ColumnInfo(name = "bulletin_time")
    private long bulletinTime; // 公告时间
    @ColumnInfo(name = "is_delete")
    private int isDelete; // 是否被删除
    @ColumnInfo(name = "status")
    private int status;
    /**
     * The column is spelled delete_at, not deleted_at, and the query must use that exact spelling.
     */
    @ColumnInfo(name = "delete_at")
    private long deletedAt; // 被删除的时间戳
    @ColumnInfo(name = "is_in_contact")
    private int isInContact;
    @ColumnInfo(name = "regular_clear_state")
    private int regularClearState; // 定时清理模式
    /**
     * The accessors are named after the field (getIsMute, setIsMute), not the column is_mute_all.
     */
    @ColumnInfo(name = "is_mute_all")
    private int isMute; // 全员禁言
    @ColumnInfo(name = "certification_status")
    private int certiStatus; // 认证状态
    @ColumnInfo(name = "member_protection")
    private int memberProtection; // 成员信息保护
    /**
     * Maps to a column named role; if the query omits it, Room leaves the int at its default of 0
     * and warns at compile time about the unmatched field.
     */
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
    private String qrCodeUrl; // 群组二维码

    /**
     * String fields are wrapped in single quotes and numbers are not, so a null string prints as
     * 'null'; a field added to the class must also be added here, or it will be missing from log
     * output.
     */
    @Override
    public String toString() {
        return "OrgInfoAndGroupInfo{" +
                "id='" + id + '\'' +
                ", orgCode='" + orgCode + '\'' +
                ", orgName='" + orgName + '\'' +
                ", shortName='" + shortName + '\'' +
                ", orgStatus=" + orgStatus +
                ", orgLogoUrl='" + orgLogoUrl + '\'' +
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
                '}';
    }

    /**
     * Like every getter below, this returns the stored value unchanged.
     */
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

    @NonNull
    public String getId() {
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

    @NonNull
    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgLogoUrl() {
        return orgLogoUrl;
    }

    public String getOrgName() {
        return orgName;
    }

    public int getOrgStatus() {
        return orgStatus;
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

    /**
     * Returns null when the query row had no QR code value or the column was not selected.
     */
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

    /**
     * Room locates setters by the JavaBean naming of each field, so renaming a setter without
     * renaming its field, or the reverse, stops Room from filling that column.
     */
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

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setDeletedAt(long deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsInContact(int isInContact) {
        this.isInContact = isInContact;
    }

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
     * The same applies here: null is stored without complaint despite the annotation.
     */
    public void setOrgCode(@NonNull String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgLogoUrl(String orgLogoUrl) {
        this.orgLogoUrl = orgLogoUrl;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgStatus(int orgStatus) {
        this.orgStatus = orgStatus;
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

    /**
     * The version is stored as given, with no comparison against the current value.
     */
    public void setVersion(long version) {
        this.version = version;
    }
}
