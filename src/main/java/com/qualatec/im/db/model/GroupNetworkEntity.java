/*
 * Holds one chat group's data as parsed from JSON by Gson and carries it between Android
 * components as a Parcelable. Gson fills fields through their @SerializedName keys; the other
 * fields have no explicit key. The Parcel constructor and writeToParcel are a pair: both must
 * handle the same 31 fields in the same order and with the same types, because a Parcel stores no
 * field names. CREATOR calls that constructor when the system rebuilds an instance. A few
 * accessors turn the raw int codes for deletion, group type and member role into enum values.
 */
package com.qualatec.im.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.im.db.model.type.OrgGroupType;
import com.google.gson.annotations.SerializedName;

public class GroupNetworkEntity implements Parcelable {

    /**
     * Reads values strictly in the order writeToParcel wrote them. Reading one field out of place
     * shifts every later read. For example, swapping the readInt calls for memberCount and
     * maxMemberCount would silently exchange their values. Reading an int where a long was written
     * misaligns everything after it. A new field must go in at the same position in both methods.
     */
    public GroupNetworkEntity(Parcel in) {
        id = in.readString();
        orgCode = in.readString();
        portraitUri = in.readString();
        name = in.readString();
        nameSpelling = in.readString();
        nameSpellingInitial = in.readString();
        orderSpelling = in.readString();
        memberCount = in.readInt();
        maxMemberCount = in.readInt();
        creatorId = in.readString();
        ownerLogo = in.readString();
        ownerName = in.readString();
        type = in.readInt();
        bulletin = in.readString();
        bulletinTime = in.readLong();
        deletedAt = in.readLong();
        isInContact = in.readInt();
        regularClearState = in.readInt();
        isMute = in.readInt();
        certiStatus = in.readInt();
        memberProtection = in.readInt();
        role = in.readInt();
        isDelete = in.readInt();
        status = in.readInt();
        version = in.readString();
        memberListVersion = in.readLong();
        createTime = in.readLong();
        createUserId = in.readString();
        expirationTime = in.readLong();
        qrCodeUrl = in.readString();
        kickOutMessageDelay = in.readInt();
    }

    @SerializedName("gid")
    private String id;
    @SerializedName("ocode")
    private String orgCode;
    @SerializedName("logo")
    private String portraitUri;
    @SerializedName("name")
    private String name;
    /**
     * These three spelling fields have no explicit JSON key and are not derived from name anywhere
     * in this class.
     */
    private String nameSpelling;
    private String nameSpellingInitial;
    private String orderSpelling;
    @SerializedName("count")
    private int memberCount;
    private int maxMemberCount;
    @SerializedName("owner")
    private String creatorId;
    @SerializedName("ownerLogo")
    private String ownerLogo;
    @SerializedName("ownerName")
    private String ownerName;
    @SerializedName("type")
    private int type;
    @SerializedName("announcement")
    private String bulletin;
    private long bulletinTime;
    private long deletedAt;
    /**
     * These three are plain int flags, kept exactly as received or set. No accessor here turns
     * them into booleans or enums.
     */
    private int isInContact;
    private int regularClearState;
    private int isMute;

    private int certiStatus;//认证状态
    private int memberProtection;//群组安全


    /**
     * Raw role code. getRoleType and setRoleType convert between it and GroupMemberRoleType, while
     * getRole and setRole use it directly.
     */
    private int role;

    /**
     * Deletion code from JSON key "isDel". getDeleteStatus treats 0 as not deleted and any other
     * value as deleted.
     */
    @SerializedName("isDel")
    private int isDelete;

    private int status;
    /**
     * Kept as a String here, separate from the long memberListVersion.
     */
    @SerializedName("ver")
    private String version;

    private long memberListVersion;

    @SerializedName("crtTime")
    private long createTime;

    @SerializedName("crtId")
    private String createUserId;


    @SerializedName("expiration_time")
    private long expirationTime;

    @SerializedName("qr_code_url")
    private String qrCodeUrl;

    @SerializedName("kickOutMessageDelay")
    private int kickOutMessageDelay;

    /**
     * Used by Gson and by callers that fill fields through setters; every field starts at null or
     * 0.
     */
    public GroupNetworkEntity() {

    }

    /**
     * Maps the int code to two states: 0 gives STATUS_NO, and every other value, for example 1 or
     * -1, gives STATUS_DELETE.
     */
    public DeleteStatus getDeleteStatus() {
        if (isDelete == 0) {
            return DeleteStatus.STATUS_NO;
        } else {
            return DeleteStatus.STATUS_DELETE;
        }
    }

    /**
     * Two-state view of isDelete, as produced by getDeleteStatus.
     */
    public enum DeleteStatus {
        STATUS_NO, STATUS_DELETE

    }

    /**
     * Only type 1 maps to TYPE_ORG. Every other value, including 0 and negative codes, yields
     * TYPE_NORMAL, so this method never returns TYPE_WORK or TYPE_DEPARTMENT.
     */
    public OrgGroupType getOrgType() {
        if (type == 1) {
            return OrgGroupType.TYPE_ORG;
        } else {
            return OrgGroupType.TYPE_NORMAL;
        }
    }

    /**
     * Delegates the lookup to GroupMemberRoleType.getRole, which decides what an unmatched code
     * becomes.
     */
    public GroupMemberRoleType getRoleType() {
        return GroupMemberRoleType.getRole(role);
    }

    /**
     * Stores the enum's int value, so getRoleType and getRole both reflect the change; a null
     * argument throws NullPointerException.
     */
    public void setRoleType(GroupMemberRoleType roleType) {
        this.role = roleType.getValue();
    }

    /**
     * Debug text for most fields; string values are wrapped in single quotes.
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
                ", status=" + status +
                ", version='" + version + '\'' +
                ", memberListVersion='" + memberListVersion + '\'' +
                ", createTime='" + createTime + '\'' +
                ", expirationTime='" + expirationTime + '\'' +
                ", qrCodeUrl='" + qrCodeUrl + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", ownerLogo='" + ownerLogo + '\'' +
                ", kickOutMessageDelay='" + kickOutMessageDelay + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them; the flags argument is
     * unused. writeString accepts null, and the matching readString returns null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(orgCode);
        parcel.writeString(portraitUri);
        parcel.writeString(name);
        parcel.writeString(nameSpelling);
        parcel.writeString(nameSpellingInitial);
        parcel.writeString(orderSpelling);
        parcel.writeInt(memberCount);
        parcel.writeInt(maxMemberCount);
        parcel.writeString(creatorId);
        parcel.writeString(ownerLogo);
        parcel.writeString(ownerName);
        parcel.writeInt(type);
        parcel.writeString(bulletin);
        parcel.writeLong(bulletinTime);
        parcel.writeLong(deletedAt);
        parcel.writeInt(isInContact);
        parcel.writeInt(regularClearState);
        parcel.writeInt(isMute);
        parcel.writeInt(certiStatus);
        parcel.writeInt(memberProtection);
        parcel.writeInt(role);
        parcel.writeInt(isDelete);
        parcel.writeInt(status);
        parcel.writeString(version);
        parcel.writeLong(memberListVersion);
        parcel.writeLong(createTime);
        parcel.writeString(createUserId);
        parcel.writeLong(expirationTime);
        parcel.writeString(qrCodeUrl);
        parcel.writeInt(kickOutMessageDelay);
    }

    /**
     * The system calls createFromParcel to rebuild an instance through the Parcel constructor, and
     * newArray to allocate a typed array whose slots start null.
     */
    public static final Creator<GroupNetworkEntity> CREATOR = new Creator<GroupNetworkEntity>() {
        @Override
        public GroupNetworkEntity createFromParcel(Parcel in) {
            return new GroupNetworkEntity(in);
        }

        @Override
        public GroupNetworkEntity[] newArray(int size) {
            return new GroupNetworkEntity[size];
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

    public int getKickOutMessageDelay() {
        return kickOutMessageDelay;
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

    /**
     * Raw code without conversion; getRoleType gives the enum form.
     */
    public int getRole() {
        return role;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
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

    public void setKickOutMessageDelay(int kickOutMessageDelay) {
        this.kickOutMessageDelay = kickOutMessageDelay;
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

    /**
     * Writes the raw code without checking it against GroupMemberRoleType values.
     */
    public void setRole(int role) {
        this.role = role;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Accepts any int; getOrgType maps only 1 to TYPE_ORG.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
