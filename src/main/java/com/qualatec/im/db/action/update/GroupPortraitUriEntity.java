/*
 * Carries a group's id, organization code and portrait address between JSON, Android Parcels and
 * Room columns. Gson fills the fields from the keys gid, ocode and logo, and the portrait_url
 * column name ties portraitUri to its table column. The Parcel constructor and writeToParcel move
 * the same three strings in a fixed order. A second constructor copies the three values out of a
 * GroupNetworkEntity.
 */
package com.qualatec.im.db.action.update;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import com.qualatec.im.db.model.GroupNetworkEntity;
import com.google.gson.annotations.SerializedName;

public class GroupPortraitUriEntity implements Parcelable {

    @NonNull
    @PrimaryKey
    @SerializedName(value = "gid")
    private String id;

    @NonNull
    @SerializedName(value = "ocode")
    private String orgCode;

    @ColumnInfo(name = "portrait_url")
    @SerializedName(value = "logo")
    private String portraitUri;

    /**
     * Reads the strings in the exact order writeToParcel writes them: id, orgCode, portraitUri.
     * Changing one side without the other would shift each value into the wrong field.
     */
    public GroupPortraitUriEntity(Parcel in) {
        id = in.readString();
        orgCode = in.readString();
        portraitUri = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR field, which Android uses to rebuild single instances
     * and typed arrays from a Parcel.
     */
    public static final Creator<GroupPortraitUriEntity> CREATOR = new Creator<GroupPortraitUriEntity>() {
        @Override
        public GroupPortraitUriEntity createFromParcel(Parcel in) {
            return new GroupPortraitUriEntity(in);
        }

        @Override
        public GroupPortraitUriEntity[] newArray(int size) {
            return new GroupPortraitUriEntity[size];
        }
    };

    @Override
    public String toString() {
        return "GroupEntity{" +
                "id='" + id + '\'' +
                ", orgCode='" + orgCode + '\'' +
                ", portraitUri='" + portraitUri + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel content holds no file descriptors, only the three strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(orgCode);
        dest.writeString(portraitUri);
    }

    public GroupPortraitUriEntity(GroupNetworkEntity groupNetworkEntity) {
        setId(groupNetworkEntity.getId());
        setOrgCode(groupNetworkEntity.getOrgCode());
        setPortraitUri(groupNetworkEntity.getPortraitUri());
    }

    public GroupPortraitUriEntity() {

    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getOrgCode() {
        return orgCode;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setOrgCode(@NonNull String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }
}
