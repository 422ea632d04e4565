/*
 * Describes a chat group mapped to database columns by Room annotations and to JSON keys by Gson,
 * with id as the primary key. Most fields match those of GroupNetworkEntity, with some
 * differences. Here version is a long instead of a String, createUserId and shortName have no JSON
 * key, and there is no kickOutMessageDelay field. getOrgType turns the raw type code into one of
 * four OrgGroupType constants. equals and hashCode cover every field, so two instances are equal
 * only when all 31 values match.
 */
package com.qualatec.im.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import com.qualatec.im.db.model.type.OrgGroupType;
import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

public class GroupWithOrgEntity {

    @PrimaryKey
    @SerializedName("gid")
    @NonNull
    private String id;

    @NonNull
    @SerializedName("ocode")
    private String orgCode;

    @ColumnInfo(name = "portrait_url")
    @SerializedName("logo")
    private String portraitUri;

    @ColumnInfo(name = "name")
    @SerializedName("name")
    private String name;

    @ColumnInfo(name = "name_spelling")
    private String nameSpelling;

    @ColumnInfo(name = "name_spelling_initial")
    private String nameSpellingInitial;

    @ColumnInfo(name = "order_spelling")
    private String orderSpelling;

    @ColumnInfo(name = "member_count")
    @SerializedName("count")
    private int memberCount;

    @ColumnInfo(name = "max_member_count")
    private int maxMemberCount;

    @ColumnInfo(name = "owner_user_id")
    @SerializedName("owner")
    private String creatorId;

    /**
     * Has no JSON key here, unlike the "crtId" key GroupNetworkEntity uses for its createUserId.
     */
    @ColumnInfo(name = "create_user_id")
    private String createUserId;

    @ColumnInfo(name = "owner_logo")
    @SerializedName("ownerLogo")
    private String ownerLogo;

    @ColumnInfo(name = "owner_name")
    @SerializedName("ownerName")
    private String ownerName;

    @ColumnInfo(name = "type")
    @SerializedName("type")
    private int type;

    @ColumnInfo(name = "bulletin")
    @SerializedName("announcement")
    private String bulletin;

    @ColumnInfo(name = "bulletin_time")
    private long bulletinTime;

    @ColumnInfo(name = "is_delete")
    @SerializedName("isDel")
    private int isDelete;

    @ColumnInfo(name = "status")
    private int status;

    @ColumnInfo(name = "delete_at")
    private long deletedAt;

    @ColumnInfo(name = "is_in_contact")
    private int isInContact;

    @ColumnInfo(name = "regular_clear_state")
    private int regularClearState;

    /**
     * The column is named is_mute_all although the field is isMute; SQL queries must use the
     * column name.
     */
    @ColumnInfo(name = "is_mute_all")
    private int isMute;

    @ColumnInfo(name = "certification_status")
    private int certiStatus;

    @ColumnInfo(name = "member_protection")
    private int memberProtection;

    @ColumnInfo(name = "role")
    private int role;

    /**
     * Gson parses JSON key "ver" into a long here, so a non-numeric "ver" value cannot be read
     * into it. GroupNetworkEntity keeps the same key as a String.
     */
    @ColumnInfo(name = "version")
    @SerializedName("ver")
    private long version;

    @ColumnInfo(name = "member_list_version")
    private long memberListVersion;

    @ColumnInfo(name = "create_time")
    @SerializedName("crtTime")
    private long createTime;

    @ColumnInfo(name = "expiration_time")
    @SerializedName("expiration_time")
    private long expirationTime;


    @ColumnInfo(name = "qr_code_url")
    @SerializedName("qr_code_url")
    private String qrCodeUrl;

    /**
     * A column with no JSON key and no counterpart in GroupNetworkEntity; it is filled through
     * setShortName.
     */
    @ColumnInfo(name = "short_name")
    private String shortName;

    /**
     * The only constructor, so Room and Gson use it to create instances before filling fields. id
     * and orgCode start null.
     */
    public GroupWithOrgEntity() {

    }

    /**
     * Tests type against each constant's getValue() in turn and returns the first match. A code
     * that matches none of TYPE_ORG, TYPE_WORK or TYPE_DEPARTMENT falls back to TYPE_NORMAL. For
     * example, if type equals TYPE_WORK.getValue(), the first test fails and the second returns
     * TYPE_WORK.
     */
    public OrgGroupType getOrgType() {
        if (type == OrgGroupType.TYPE_ORG.getValue()) {
            return OrgGroupType.TYPE_ORG;
        } else if (type == OrgGroupType.TYPE_WORK.getValue()) {
            return OrgGroupType.TYPE_WORK;
        } else if (type == OrgGroupType.TYPE_DEPARTMENT.getValue()) {
            return OrgGroupType.TYPE_DEPARTMENT;
        } else {
            return OrgGroupType.TYPE_NORMAL;
        }
    }

    /**
     * Compares all 31 fields: the 17 primitives with == and the 14 object fields with Guava's
     * null-safe Objects.equal, so two null values count as equal. getClass() rather than
     * instanceof means an instance of a subclass never equals an instance of this class. Any field
     * added to hashCode must also be compared here, or equal objects could get different hashes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupWithOrgEntity that = (GroupWithOrgEntity) o;
        return memberCount == that.memberCount &&
                maxMemberCount == that.maxMemberCount &&
                type == that.type &&
                bulletinTime == that.bulletinTime &&
                isDelete == that.isDelete &&
                status == that.status &&
                deletedAt == that.deletedAt &&
                isInContact == that.isInContact &&
                regularClearState == that.regularClearState &&
                isMute == that.isMute &&
                certiStatus == that.certiStatus &&
                memberProtection == that.memberProtection &&
                role == that.role &&
                version == that.version &&
                memberListVersion == that.memberListVersion &&
                createTime == that.createTime &&
                expirationTime == that.expirationTime &&
                Objects.equal(id, that.id) &&
                Objects.equal(orgCode, that.orgCode) &&
                Objects.equal(portraitUri, that.portraitUri) &&
                Objects.equal(name, that.name) &&
                Objects.equal(nameSpelling, that.nameSpelling) &&
                Objects.equal(nameSpellingInitial, that.nameSpellingInitial) &&
                Objects.equal(orderSpelling, that.orderSpelling) &&
                Objects.equal(creatorId, that.creatorId) &&
                Objects.equal(createUserId, that.createUserId) &&
                Objects.equal(ownerLogo, that.ownerLogo) &&
                Objects.equal(ownerName, that.ownerName) &&
                Objects.equal(bulletin, that.bulletin) &&
                Objects.equal(qrCodeUrl, that.qrCodeUrl) &&
                Objects.equal(shortName, that.shortName);
    }

    /**
     * Hashes the same 31 fields as equals through Guava's Objects.hashCode. It boxes the
     * primitives into a varargs array and hashes that array as Arrays.hashCode does.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(id, orgCode, portraitUri, name, nameSpelling, nameSpellingInitial, orderSpelling, memberCount, maxMemberCount, creatorId, createUserId, ownerLogo, ownerName, type, bulletin, bulletinTime, isDelete, status, deletedAt, isInContact, regularClearState, isMute, certiStatus, memberProtection, role, version, memberListVersion, createTime, expirationTime, qrCodeUrl, shortName);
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

    /**
     * Every setter changes a field used by equals and hashCode. An instance changed while it sits
     * in a HashSet, or serves as a HashMap key, can no longer be found there.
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

    /**
     * Accepts any int; getOrgType maps unknown codes to TYPE_NORMAL.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
