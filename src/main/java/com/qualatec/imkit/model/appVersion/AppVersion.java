/*
 * Holds one app version record: creation and update timestamps, a name, an update note and a
 * version string. Gson maps the JSON keys crtTime, uptTime and ver onto the renamed fields. The
 * Parcelable support lets the object pass between Android components. writeToParcel and the Parcel
 * constructor must handle the five fields in the same order and types: long, string, string, long,
 * string.
 */
package com.qualatec.imkit.model.appVersion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 版本信息。
 */
public class AppVersion implements Parcelable {
    @SerializedName("crtTime")
    private long createTime;    // 版本创建时间
    private String name;        // 名称
    private String note;        // 更新说明
    @SerializedName("uptTime")
    private long updateTime;    // 版本更新时间
    @SerializedName("ver")
    private String version;     // 版本号

    /**
     * Android looks up this public static field by the name CREATOR to unparcel instances, and it
     * rebuilds each one through the Parcel constructor.
     */
    public static final Creator<AppVersion> CREATOR = new Creator<AppVersion>() {
        @Override
        public AppVersion createFromParcel(Parcel in) {
            return new AppVersion(in);
        }

        @Override
        public AppVersion[] newArray(int size) {
            return new AppVersion[size];
        }
    };

    public AppVersion(long createTime, String name, String note, long updateTime, String version) {
        this.createTime = createTime;
        this.name = name;
        this.note = note;
        this.updateTime = updateTime;
        this.version = version;
    }

    /**
     * The write order here must match the read order in AppVersion(Parcel); a new field has to be
     * added to both in the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(createTime);
        dest.writeString(name);
        dest.writeString(note);
        dest.writeLong(updateTime);
        dest.writeString(version);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public AppVersion(Parcel in) {
        this.createTime = in.readLong();
        this.name = in.readString();
        this.note = in.readString();
        this.updateTime = in.readLong();
        this.version = in.readString();
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getVersion() {
        return version;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
