package com.qualatec.im.db.action.query;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;

import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.model.type.GroupMemberRoleType;

/**
 * What the group settings page shows: the group row (its columns aliased group_*, see
 * GroupDao.observeGroupSetting), the creator's user info and the creator's contact-book row.
 */
public class GroupSettingEntity {
    @ColumnInfo(name = "group_id")
    private String id;

    @ColumnInfo(name = "group_name")
    private String name;

    @ColumnInfo(name = "group_portrait_url")
    private String portraitUri;

    @ColumnInfo(name = "bulletin")
    private String bulletin;

    @ColumnInfo(name = "delete_at")
    private long deletedAt;

    @ColumnInfo(name = "max_member_count")
    private int maxMemberCount;

    @ColumnInfo(name = "member_count")
    private int memberCount;

    @ColumnInfo(name = "owner_user_id")
    private String creatorId;

    @ColumnInfo(name = "create_user_id")
    private String createUserId;

    @ColumnInfo(name = "name_spelling")
    private String nameSpelling;

    @ColumnInfo(name = "group_version")
    private long version;

    @ColumnInfo(name = "group_orgCode")
    private String orgCode;

    @ColumnInfo(name = "is_delete")
    private int isDelete;

    @ColumnInfo(name = "group_status")
    private int status;

    @ColumnInfo(name = "member_protection")
    private int memberProtection;

    @ColumnInfo(name = "group_role")
    private int role;

    @ColumnInfo(name = "member_list_version")
    private long memberListVersion;

    @ColumnInfo(name = "group_create_time")
    private long createTime;

    @ColumnInfo(name = "expiration_time")
    private long expirationTime;

    @ColumnInfo(name = "name_spelling_initial")
    private String nameSpellingInitial;

    @ColumnInfo(name = "order_spelling")
    private String orderSpelling;

    @ColumnInfo(name = "type")
    private int type;

    @ColumnInfo(name = "bulletin_time")
    private long bulletinTime;

    @ColumnInfo(name = "is_in_contact")
    private int isInContact;

    @ColumnInfo(name = "regular_clear_state")
    private int regularClearState;

    @ColumnInfo(name = "is_mute_all")
    private int isMute;

    @ColumnInfo(name = "certification_status")
    private int certiStatus;

    @Embedded
    private CreateGroupUserInfoEntity userInfo;

    @Embedded
    private ContactUserInfoEntity contactUserInfoEntity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String getBulletin() {
        return bulletin;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }

    public long getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(long deletedAt) {
        this.deletedAt = deletedAt;
    }

    public int getMaxMemberCount() {
        return maxMemberCount;
    }

    public void setMaxMemberCount(int maxMemberCount) {
        this.maxMemberCount = maxMemberCount;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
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

    public String getNameSpelling() {
        return nameSpelling;
    }

    public void setNameSpelling(String nameSpelling) {
        this.nameSpelling = nameSpelling;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getBulletinTime() {
        return bulletinTime;
    }

    public void setBulletinTime(long bulletinTime) {
        this.bulletinTime = bulletinTime;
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

    public CreateGroupUserInfoEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(CreateGroupUserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    public ContactUserInfoEntity getContactUserInfoEntity() {
        return contactUserInfoEntity;
    }

    public void setContactUserInfoEntity(ContactUserInfoEntity contactUserInfoEntity) {
        this.contactUserInfoEntity = contactUserInfoEntity;
    }

    /**
     * The user's role in this group as a constant; an unknown code reads as TYPE_NORMAL.
     */
    public GroupMemberRoleType getRoleType() {
        return GroupMemberRoleType.getRole(role);
    }
}
