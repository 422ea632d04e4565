package com.qualatec.im.db.dbentity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.qualatec.im.db.model.GroupNetworkEntity;

/**
 * Room row of the group table.
 */
@Entity(tableName = "group")
public class GroupEntity {
    @PrimaryKey
    @ColumnInfo(name = "id")
    @NonNull
    private String id = "";

    @ColumnInfo(name = "orgCode")
    @NonNull
    private String orgCode = "";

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

    @ColumnInfo(name = "is_delete")
    private int isDelete;

    @ColumnInfo(name = "status")
    private int status;

    @ColumnInfo(name = "delete_at")
    private long deletedAt;

    @ColumnInfo(name = "is_in_contact")
    private int isInContact;

    @ColumnInfo(name = "regular_clear_state")
    private int regularClearState;

    @ColumnInfo(name = "is_mute_all")
    private int isMute;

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

    @ColumnInfo(name = "kick_out_message_delay")
    private int kickOutMessageDelay;

    public GroupEntity() {
    }

    /** The row of a group as the server describes it; the local-only columns keep their defaults. */
    @Ignore
    public GroupEntity(GroupNetworkEntity group) {
        this.id = group.getId() == null ? "" : group.getId();
        this.orgCode = group.getOrgCode() == null ? "" : group.getOrgCode();
        this.portraitUri = group.getPortraitUri();
        this.name = group.getName();
        this.nameSpelling = group.getNameSpelling();
        this.nameSpellingInitial = group.getNameSpellingInitial();
        this.orderSpelling = group.getOrderSpelling();
        this.memberCount = group.getMemberCount();
        this.maxMemberCount = group.getMaxMemberCount();
        this.creatorId = group.getCreatorId();
        this.createUserId = group.getCreateUserId();
        this.ownerLogo = group.getOwnerLogo();
        this.ownerName = group.getOwnerName();
        this.type = group.getType();
        this.bulletin = group.getBulletin();
        this.bulletinTime = group.getBulletinTime();
        this.isDelete = group.getIsDelete();
        this.status = group.getStatus();
        this.deletedAt = group.getDeletedAt();
        this.isInContact = group.getIsInContact();
        this.regularClearState = group.getRegularClearState();
        this.isMute = group.getIsMute();
        this.certiStatus = group.getCertiStatus();
        this.memberProtection = group.getMemberProtection();
        this.role = group.getRole();
        this.version = parseVersion(group.getVersion());
        this.memberListVersion = group.getMemberListVersion();
        this.createTime = group.getCreateTime();
        this.expirationTime = group.getExpirationTime();
        this.qrCodeUrl = group.getQrCodeUrl();
        this.kickOutMessageDelay = group.getKickOutMessageDelay();
    }

    /** The server sends the version as text; 0 when it sends none or no number. */
    private static long parseVersion(String version) {
        if (version == null || version.isEmpty()) {
            return 0L;
        }
        try {
            return Long.parseLong(version.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(@NonNull String orgCode) {
        this.orgCode = orgCode;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameSpelling() {
        return nameSpelling;
    }

    public void setNameSpelling(String nameSpelling) {
        this.nameSpelling = nameSpelling;
    }

    public String getNameSpellingInitial() {
        return nameSpellingInitial;
    }

    public void setNameSpellingInitial(String nameSpellingInitial) {
        this.nameSpellingInitial = nameSpellingInitial;
    }

    public String getOrderSpelling() {
        return orderSpelling;
    }

    public void setOrderSpelling(String orderSpelling) {
        this.orderSpelling = orderSpelling;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getMaxMemberCount() {
        return maxMemberCount;
    }

    public void setMaxMemberCount(int maxMemberCount) {
        this.maxMemberCount = maxMemberCount;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getOwnerLogo() {
        return ownerLogo;
    }

    public void setOwnerLogo(String ownerLogo) {
        this.ownerLogo = ownerLogo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBulletin() {
        return bulletin;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }

    public long getBulletinTime() {
        return bulletinTime;
    }

    public void setBulletinTime(long bulletinTime) {
        this.bulletinTime = bulletinTime;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(long deletedAt) {
        this.deletedAt = deletedAt;
    }

    public int getIsInContact() {
        return isInContact;
    }

    public void setIsInContact(int isInContact) {
        this.isInContact = isInContact;
    }

    public int getRegularClearState() {
        return regularClearState;
    }

    public void setRegularClearState(int regularClearState) {
        this.regularClearState = regularClearState;
    }

    public int getIsMute() {
        return isMute;
    }

    public void setIsMute(int isMute) {
        this.isMute = isMute;
    }

    public int getCertiStatus() {
        return certiStatus;
    }

    public void setCertiStatus(int certiStatus) {
        this.certiStatus = certiStatus;
    }

    public int getMemberProtection() {
        return memberProtection;
    }

    public void setMemberProtection(int memberProtection) {
        this.memberProtection = memberProtection;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public long getMemberListVersion() {
        return memberListVersion;
    }

    public void setMemberListVersion(long memberListVersion) {
        this.memberListVersion = memberListVersion;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public int getKickOutMessageDelay() {
        return kickOutMessageDelay;
    }

    public void setKickOutMessageDelay(int kickOutMessageDelay) {
        this.kickOutMessageDelay = kickOutMessageDelay;
    }
}
