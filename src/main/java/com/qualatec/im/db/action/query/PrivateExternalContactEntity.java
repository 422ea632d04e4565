/*
 * Holds one external contact's record under Room column names and Gson keys, and carries it across
 * Android process or component boundaries as a Parcelable. The parcel format is eight strings in a
 * fixed order. writeToParcel writes them, and both the Parcel constructor and readFromParcel read
 * them back in that same order, so adding, removing or reordering a field means changing all three
 * together. Through CommonUser it exposes the external user id, local name and nick name as its
 * common id, local name and name.
 */
package com.qualatec.im.db.action.query;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;

import com.qualatec.im.db.interf.CommonUser;
import com.google.gson.annotations.SerializedName;

public class PrivateExternalContactEntity implements Parcelable, CommonUser {
	/**
	 * Android finds this static field by the name CREATOR when unmarshalling; createFromParcel
	 * hands off to the Parcel constructor, and newArray only allocates an array of nulls.
	 */
	public static final Creator<PrivateExternalContactEntity> CREATOR = new Creator<PrivateExternalContactEntity>() {
		@Override
		public PrivateExternalContactEntity createFromParcel(Parcel source) {
			return new PrivateExternalContactEntity(source);
		}

		@Override
		public PrivateExternalContactEntity[] newArray(int size) {
			return new PrivateExternalContactEntity[size];
		}
	};
	/**
	 * Gson reads JSON key "oid" into this field while Room fills it from column org_code; the
	 * fields below without SerializedName use their own field names as JSON keys.
	 */
	@ColumnInfo(name = "org_code")
	@SerializedName("oid")
	private String orgCode;
	@ColumnInfo(name = "external_org_id")
	@SerializedName("externalOid")
	private String externalOrgCode;
	@ColumnInfo(name = "external_contact_user_id")
	@SerializedName("externalUid")
	private String externalUserId;
	@ColumnInfo(name = "invite_user_id")
	private String inviteUid;
	@ColumnInfo(name = "name")
	private String nickName;
	@ColumnInfo(name = "portrait_uri")
	private String avatarUrl;
	@ColumnInfo(name = "local_name")
	private String localName;
	@ColumnInfo(name = "short_name")
	private String shortName;

	public PrivateExternalContactEntity() {
	}

	/**
	 * Refills an existing instance instead of creating one, reading exactly as the Parcel
	 * constructor does; the parcel must be positioned at the first of the eight strings.
	 */
	public void readFromParcel(Parcel source) {
		this.orgCode = source.readString();
		this.externalOrgCode = source.readString();
		this.externalUserId = source.readString();
		this.inviteUid = source.readString();
		this.nickName = source.readString();
		this.avatarUrl = source.readString();
		this.localName = source.readString();
		this.shortName = source.readString();
	}

	/**
	 * Order here fixes the wire layout: orgCode, externalOrgCode, externalUserId, inviteUid,
	 * nickName, avatarUrl, localName, shortName; a null field is written as null and read back as
	 * null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.orgCode);
		dest.writeString(this.externalOrgCode);
		dest.writeString(this.externalUserId);
		dest.writeString(this.inviteUid);
		dest.writeString(this.nickName);
		dest.writeString(this.avatarUrl);
		dest.writeString(this.localName);
		dest.writeString(this.shortName);
	}

	public PrivateExternalContactEntity(Parcel in) {
		this.orgCode = in.readString();
		this.externalOrgCode = in.readString();
		this.externalUserId = in.readString();
		this.inviteUid = in.readString();
		this.nickName = in.readString();
		this.avatarUrl = in.readString();
		this.localName = in.readString();
		this.shortName = in.readString();
	}

	@Override
	public int describeContents() {
		// Zero because the parcel holds only strings and no file descriptors.
		return 0;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	/**
	 * The common id is the external user's id, not orgCode or inviteUid, so code that works on any
	 * CommonUser identifies this contact by externalUserId.
	 */
	@Override
	public String getCommonUserId() {
		return externalUserId;
	}

	@Override
	public String getCommonUserLocalName() {
		return localName;
	}

	@Override
	public String getCommonUserName() {
		return nickName;
	}

	public String getExternalOrgCode() {
		return externalOrgCode;
	}

	public String getExternalUserId() {
		return externalUserId;
	}

	public String getInviteUid() {
		return inviteUid;
	}

	public String getLocalName() {
		return localName;
	}

	public String getNickName() {
		return nickName;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public String getShortName() {
		return shortName;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setExternalOrgCode(String externalOrgCode) {
		this.externalOrgCode = externalOrgCode;
	}

	public void setExternalUserId(String externalUserId) {
		this.externalUserId = externalUserId;
	}

	public void setInviteUid(String inviteUid) {
		this.inviteUid = inviteUid;
	}

	public void setLocalName(String localName) {
		this.localName = localName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}


}
