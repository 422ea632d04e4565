/*
 * Caches one org entry for selection lists; it implements OrgAddDeleteData, and it is Parcelable
 * so it can be written to an Android Parcel. Data arrives by JSON through the "ver" and "ocode"
 * keys, by copying an OrgInfoEntity, or by reading a Parcel. Selection state lives in mSelect and
 * is reached through several getters and setters, all of which touch that one field. The
 * OrgAddDeleteData getters and Iml setters alias the name, logo and orgCode fields.
 */
package com.qualatec.imkit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualatec.baselib.common.OrgAddDeleteData;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 缓存的组织架构信息
 */

public class OrgCacheInfo implements OrgAddDeleteData, Parcelable {
    private String logo;
    private int status;
    private int role;
    private String name;
    @SerializedName("ver")
    private long version;

    @SerializedName("ocode")
    private String orgCode;
    private boolean mSelect;

    /**
     * Not written to the Parcel, so a copy read back through CREATOR has a null type.
     */
    private ItemType type;

    /**
     * Boxes mSelect into a Boolean for the interface; isSelect returns the same value unboxed.
     */
    @Override
    public Boolean getSelect() {
        return mSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly; the boolean travels as one
     * byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orgCode);
        dest.writeLong(this.version);
        dest.writeString(this.logo);
        dest.writeInt(this.status);
        dest.writeInt(this.role);
        dest.writeString(this.name);
        dest.writeByte(this.mSelect ? (byte) 1 : (byte) 0);
    }

    public OrgCacheInfo(Parcel in) {
        this.orgCode = in.readString();
        this.version = in.readLong();
        this.logo = in.readString();
        this.status = in.readInt();
        this.role = in.readInt();
        this.name = in.readString();
        // Any nonzero byte reads as true.
        this.mSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<OrgCacheInfo> CREATOR = new Parcelable.Creator<OrgCacheInfo>() {
        @Override
        public OrgCacheInfo createFromParcel(Parcel source) {
            return new OrgCacheInfo(source);
        }

        @Override
        public OrgCacheInfo[] newArray(int size) {
            return new OrgCacheInfo[size];
        }
    };

    /**
     * Has the same effect as setSelect.
     */
    public void setthisSelect(boolean select) {
        this.mSelect = select;
    }

    public OrgCacheInfo() {
    }

    /**
     * Copies the name, logo, org code and version only; status and role stay 0, the selection
     * stays false and the type stays null.
     */
    public OrgCacheInfo(OrgInfoEntity orgInfoEntity) {
        this.setName(orgInfoEntity.getOrgName());
        this.setLogo(orgInfoEntity.getLogoUrl());
        this.setOrgCode(orgInfoEntity.getOrgCode());
        this.setVersion(orgInfoEntity.getVersion());
    }

    @Override
    public ItemType getType() {
        return type;
    }

    public void setType(ItemType type) {
        this.type = type;
    }

    public boolean isSelect() {
        return mSelect;
    }


    @Override
    public void setSelect(boolean select) {
        mSelect = select;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getOrgName() {
        return name;
    }

    @Override
    public String getOrgLogo() {
        return logo;
    }

    @Override
    public String getOrgId() {
        return orgCode;
    }

    /**
     * These setters write the same fields as setName, setLogo and setOrgCode.
     */
    @Override
    public void setOrgNameIml(String orgName) {
        this.name = orgName;
    }

    @Override
    public void setOrgLogoIml(String orgLogoUrl) {
        this.logo = orgLogoUrl;
    }

    @Override
    public void setOrgCodeIml(String orgCode) {
        this.orgCode = orgCode;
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
}
