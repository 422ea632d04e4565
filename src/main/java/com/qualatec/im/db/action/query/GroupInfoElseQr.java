/*
 * Carries one group's details for Room queries and Android parcels, and can also be built by
 * copying a GroupEntity field by field. Fields map to query columns through @ColumnInfo. Several
 * Java names differ from their column, such as creatorId from owner_user_id, isMute from
 * is_mute_all and certiStatus from certification_status. writeToParcel fixes a field order that
 * the Parcel constructor reads back exactly. A new field therefore has to be added to the
 * GroupEntity copy, the writer and the reader at matching positions. getOrgType and getRoleType
 * turn the stored int codes into enum values for callers.
 */
package com.qualatec.im.db.action.query;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.im.db.model.type.OrgGroupType;

public class GroupInfoElseQr implements Parcelable {
    @NonNull
    @PrimaryKey
    private String id;
    private String orgCode;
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
     * creatorId reads owner_user_id, while createUserId reads create_user_id. They are separate
     * columns, and each is copied and parcelled on its own.
     */
    @ColumnInfo(name = "owner_user_id")
    private String creatorId;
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
     * The column is delete_at, not deleted_at, so a query must return that exact name for Room to
     * fill this field.
     */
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
    @ColumnInfo(name = "create_time")
    private long createTime;
    @ColumnInfo(name = "create_user_id")
    private String createUserId;
    @ColumnInfo(name = "is_delete")
    private int isDelete;
    @ColumnInfo(name = "status")
    private int status;

    @ColumnInfo(name = "kick_out_message_delay")
    private int kickOutMessageDelay;

    /**
     * Maps the int code to the enum. A code of 1 gives TYPE_ORG, while 0, 2 or any other value
     * gives TYPE_NORMAL, so an unknown code never fails here.
     */
    public OrgGroupType getOrgType() {
        if (type == 1) {
            return OrgGroupType.TYPE_ORG;
        } else {
            return OrgGroupType.TYPE_NORMAL;
        }
    }

    /**
     * How the stored code is turned into a role, including a code it does not recognise, is
     * decided by GroupMemberRoleType.getRole.
     */
    public GroupMemberRoleType getRoleType() {
        return GroupMemberRoleType.getRole(role);
    }

    /**
     * Stores the enum's int value. Passing null throws NullPointerException, because getValue is
     * called on it.
     */
    public void setRoleType(GroupMemberRoleType roleType) {
        this.role = roleType.getValue();
    }

    /**
     * Builds a debug string of the fields. version and createTime appear in quotes even though
     * they are longs, for example version='3'.
     */
    @Override
    public String toString() {
        return "GroupEntity{" +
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
                ", type=" + type +
                ", bulletin='" + bulletin + '\'' +
                ", bulletinTime=" + bulletinTime +
                ", deletedAt=" + deletedAt +
                ", isInContact=" + isInContact +
                ", regularClearState=" + regularClearState +
                ", isMute=" + isMute +
                ", certiStatus=" + certiStatus +
                ", memberProtection=" + memberProtection +
                ", role=" + role +
                ", version='" + version + '\'' +
                ", createTime='" + createTime + '\'' +
                ", createUserId='" + createUserId + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", ownerLogo='" + ownerLogo + '\'' +
                '}';
    }

    /**
     * Copies all 28 fields from the GroupEntity one by one through the setters. A null argument
     * throws NullPointerException at the first call. Any field added to this class but not copied
     * here stays at its default value.
     */
    public GroupInfoElseQr(GroupEntity groupEntity) {
        setId(groupEntity.getId());
        setBulletin(groupEntity.getBulletin());
        setBulletinTime(groupEntity.getBulletinTime());
        setCertiStatus(groupEntity.getCertiStatus());
        setCreateTime(groupEntity.getCreateTime());
        setCreateUserId(groupEntity.getCreateUserId());
        setCreatorId(groupEntity.getCreatorId());
        setDeletedAt(groupEntity.getDeletedAt());
        setIsInContact(groupEntity.getIsInContact());
        setIsMute(groupEntity.getIsMute());
        setMaxMemberCount(groupEntity.getMaxMemberCount());
        setMemberCount(groupEntity.getMemberCount());
        setMemberProtection(groupEntity.getMemberProtection());
        setName(groupEntity.getName());
        setNameSpelling(groupEntity.getNameSpelling());
        setNameSpellingInitial(groupEntity.getNameSpellingInitial());
        setOrderSpelling(groupEntity.getOrderSpelling());
        setOrgCode(groupEntity.getOrgCode());
        setOwnerLogo(groupEntity.getOwnerLogo());
        setOwnerName(groupEntity.getOwnerName());
        setPortraitUri(groupEntity.getPortraitUri());
        setRegularClearState(groupEntity.getRegularClearState());
        setRole(groupEntity.getRole());
        setType(groupEntity.getType());
        setVersion(groupEntity.getVersion());
        setStatus(groupEntity.getStatus());
        setIsDelete(groupEntity.getIsDelete());
        setKickOutMessageDelay(groupEntity.getKickOutMessageDelay());
    }

    public GroupInfoElseQr() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout. Each field must keep its width, for example version
        // and createTime as longs and type as an int. Otherwise the Parcel constructor reads
        // shifted bytes for every field after the change.
        dest.writeString(this.id);
        dest.writeString(this.orgCode);
        dest.writeString(this.portraitUri);
        dest.writeString(this.name);
        dest.writeString(this.nameSpelling);
        dest.writeString(this.nameSpellingInitial);
        dest.writeString(this.orderSpelling);
        dest.writeInt(this.memberCount);
        dest.writeInt(this.maxMemberCount);
        dest.writeString(this.creatorId);
        dest.writeString(this.ownerLogo);
        dest.writeString(this.ownerName);
        dest.writeInt(this.type);
        dest.writeString(this.bulletin);
        dest.writeLong(this.bulletinTime);
        dest.writeLong(this.deletedAt);
        dest.writeInt(this.isInContact);
        dest.writeInt(this.regularClearState);
        dest.writeInt(this.isMute);
        dest.writeInt(this.certiStatus);
        dest.writeInt(this.memberProtection);
        dest.writeInt(this.role);
        dest.writeLong(this.version);
        dest.writeLong(this.createTime);
        dest.writeString(this.createUserId);
        dest.writeInt(this.isDelete);
        dest.writeInt(this.status);
        dest.writeInt(this.kickOutMessageDelay);
    }

    /**
     * Reads in exactly the order and widths writeToParcel used. CREATOR calls it for each incoming
     * instance.
     */
    public GroupInfoElseQr(Parcel in) {
        this.id = in.readString();
        this.orgCode = in.readString();
        this.portraitUri = in.readString();
        this.name = in.readString();
        this.nameSpelling = in.readString();
        this.nameSpellingInitial = in.readString();
        this.orderSpelling = in.readString();
        this.memberCount = in.readInt();
        this.maxMemberCount = in.readInt();
        this.creatorId = in.readString();
        this.ownerLogo = in.readString();
        this.ownerName = in.readString();
        this.type = in.readInt();
        this.bulletin = in.readString();
        this.bulletinTime = in.readLong();
        this.deletedAt = in.readLong();
        this.isInContact = in.readInt();
        this.regularClearState = in.readInt();
        this.isMute = in.readInt();
        this.certiStatus = in.readInt();
        this.memberProtection = in.readInt();
        this.role = in.readInt();
        this.version = in.readLong();
        this.createTime = in.readLong();
        this.createUserId = in.readString();
        this.isDelete = in.readInt();
        this.status = in.readInt();
        this.kickOutMessageDelay = in.readInt();
    }

    /**
     * Android finds this field by the exact name CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<GroupInfoElseQr> CREATOR = new Creator<GroupInfoElseQr>() {
        @Override
        public GroupInfoElseQr createFromParcel(Parcel source) {
            return new GroupInfoElseQr(source);
        }

        @Override
        public GroupInfoElseQr[] newArray(int size) {
            return new GroupInfoElseQr[size];
        }
    };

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

    public int getKickOutMessageDelay() {
        return kickOutMessageDelay;
    }

    public int getMaxMemberCount() {
        return maxMemberCount;
    }

    public int getMemberCount() {
        return memberCount;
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

    public int getRegularClearState() {
        return regularClearState;
    }

    /**
     * Returns the raw int code; getRoleType gives the enum form.
     */
    public int getRole() {
        return role;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the raw int code; only the value 1 makes getOrgType report an organisation group.
     */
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

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setDeletedAt(long deletedAt) {
        this.deletedAt = deletedAt;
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

    public void setKickOutMessageDelay(int kickOutMessageDelay) {
        this.kickOutMessageDelay = kickOutMessageDelay;
    }

    public void setMaxMemberCount(int maxMemberCount) {
        this.maxMemberCount = maxMemberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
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

    public void setRegularClearState(int regularClearState) {
        this.regularClearState = regularClearState;
    }

    /**
     * Accepts any int without checking; getRoleType decides later how the value is read.
     */
    public void setRole(int role) {
        this.role = role;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Any value other than 1 makes getOrgType return TYPE_NORMAL.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
