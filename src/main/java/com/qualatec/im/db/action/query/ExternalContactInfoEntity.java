/*
 * Holds one external contact row as Room reads it from a query, with each field bound to a column
 * by @ColumnInfo, and carries it between Android components as a Parcelable. writeToParcel lays
 * the fields down in a fixed order. Both the Parcel constructor and readFromParcel read them back
 * in exactly that order and with the same types, so all three must change together. selectSate is
 * marked @Ignore, so Room neither fills nor stores it, yet it still travels in the parcel.
 */
package com.qualatec.im.db.action.query;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import util2.DisplayNameUtils;

public class ExternalContactInfoEntity implements Parcelable {
    @NonNull
    @ColumnInfo(name = "org_code")
    private String orgCode;
    @NonNull
    @ColumnInfo(name = "external_org_id")
    private String externalOrgId;
    @NonNull
    @ColumnInfo(name = "external_contact_user_id")
    private String externalUserId;
    @NonNull
    @ColumnInfo(name = "invite_user_id")
    private String inviteUserId;
    /**
     * type is a long while status is an int. The parcel writes them with writeLong and writeInt,
     * and both readers must use the same widths or every later field is read shifted.
     */
    @ColumnInfo(name = "type")
    private long type;
    @ColumnInfo(name = "status")
    private int status;
    @ColumnInfo(name = "create_time")
    private long createTime;
    @ColumnInfo(name = "create_user")
    private String createUser;
    @ColumnInfo(name = "update_time")
    private long updateTime;
    @ColumnInfo(name = "update_user")
    private String updateUser;
    @ColumnInfo(name = "local_name")
    private String localName;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "org_name")
    private String orgName;
    @ColumnInfo(name = "short_name")
    private String shortName;
    @ColumnInfo(name = "portrait_uri")
    private String portraitUri;
    @Ignore
    private int selectSate;

    /**
     * Leaves every string null and every number 0 until Room or the setters fill them.
     */
    public ExternalContactInfoEntity() {

    }

    /**
     * The choice among the three values is made inside DisplayNameUtils.chooseDisplayName. The
     * arguments go in the order user id, name, local name, so they must match that method's
     * parameters.
     */
    public String getDisplayName() {
        return DisplayNameUtils.chooseDisplayName(getExternalUserId(), this.name, this.localName);
    }
    /**
     * Refills an existing instance from a parcel in the same order as the Parcel constructor.
     * Reading out of order mixes values, for example the type long would be read as the status
     * int.
     */
    public void readFromParcel(Parcel in) {
        this.orgCode = in.readString();
        this.externalOrgId = in.readString();
        this.externalUserId = in.readString();
        this.inviteUserId = in.readString();
        type = in.readLong();
        status = in.readInt();
        createTime = in.readLong();
        createUser = in.readString();
        updateTime = in.readLong();
        updateUser = in.readString();
        localName = in.readString();
        name = in.readString();
        orgName = in.readString();
        shortName = in.readString();
        portraitUri = in.readString();
        selectSate = in.readInt();

    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. It runs: four id strings, type as a long, status as an
        // int, the create and update pairs, five name and portrait strings, then selectSate as an
        // int. Both readers mirror it.
        dest.writeString(this.orgCode);
        dest.writeString(this.externalOrgId);
        dest.writeString(this.externalUserId);
        dest.writeString(this.inviteUserId);
        dest.writeLong(this.type);
        dest.writeInt(this.status);
        dest.writeLong(this.createTime);
        dest.writeString(this.createUser);
        dest.writeLong(this.updateTime);
        dest.writeString(this.updateUser);
        dest.writeString(this.localName);
        dest.writeString(this.name);
        dest.writeString(this.orgName);
        dest.writeString(this.shortName);
        dest.writeString(this.portraitUri);
        dest.writeInt(this.selectSate);
    }

    public ExternalContactInfoEntity(Parcel in) {
        this.orgCode = in.readString();
        this.externalOrgId = in.readString();
        this.externalUserId = in.readString();
        this.inviteUserId = in.readString();
        this.type = in.readLong();
        this.status = in.readInt();
        this.createTime = in.readLong();
        this.createUser = in.readString();
        this.updateTime = in.readLong();
        this.updateUser = in.readString();
        this.localName = in.readString();
        this.name = in.readString();
        this.orgName = in.readString();
        this.shortName = in.readString();
        this.portraitUri = in.readString();
        this.selectSate = in.readInt();

    }

    /**
     * Android looks up this public static field by the exact name CREATOR to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Creator<ExternalContactInfoEntity> CREATOR = new Creator<ExternalContactInfoEntity>() {
        @Override
        public ExternalContactInfoEntity createFromParcel(Parcel source) {
            return new ExternalContactInfoEntity(source);
        }

        @Override
        public ExternalContactInfoEntity[] newArray(int size) {
            return new ExternalContactInfoEntity[size];
        }
    };

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    @NonNull
    public String getExternalOrgId() {
        return externalOrgId;
    }

    @NonNull
    public String getExternalUserId() {
        return externalUserId;
    }

    @NonNull
    public String getInviteUserId() {
        return inviteUserId;
    }

    public String getLocalName() {
        return localName;
    }

    public String getName() {
        return name;
    }

    @NonNull
    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    /**
     * The value comes only from setSelectSate or a parcel, because Room never fills it.
     */
    public int getSelectSate() {
        return selectSate;
    }

    public String getShortName() {
        return shortName;
    }

    public int getStatus() {
        return status;
    }

    public long getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setExternalOrgId(@NonNull String externalOrgId) {
        this.externalOrgId = externalOrgId;
    }

    public void setExternalUserId(@NonNull String externalUserId) {
        this.externalUserId = externalUserId;
    }

    public void setInviteUserId(@NonNull String inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgCode(@NonNull String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public void setSelectSate(int selectSate) {
        this.selectSate = selectSate;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(long type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
