/*
 * Holds one organization as a Room-mapped value: the non-null channelId stores the org_code
 * column, next to the name, short name and portrait URL, all public fields set by the constructor.
 * clone returns a field-for-field copy that shares the same String references.
 */
package com.qualatec.im.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

public class Organization implements Cloneable {
    /**
     * Holds the org_code column despite the field's name, and must not be null.
     */
    @ColumnInfo(name = "org_code")
    @NonNull
    public String channelId;

    /**
     * 机构名称
     */
    @ColumnInfo(name = "name")
    public String name;

    /**
     * 机构简称
     */
    @ColumnInfo(name = "short_name")
    public String shortName;

    /**
     * 机构头像地址
     */
    @ColumnInfo(name = "portrait_url")
    public String portraitUrl;

    public Organization(@NonNull String channelId, String name, String shortName, String portraitUrl) {
        this.channelId = channelId;
        this.name = name;
        this.shortName = shortName;
        this.portraitUrl = portraitUrl;
    }

    @Override
    public String toString() {
        // The printed label is Group rather than the class name.
        return "Group{" +
                "channelId='" + channelId + '\'' +
                ", name='" + name + '\'' +
                ", shortName='" + shortName + '\'' +
                ", portraitUrl='" + portraitUrl + '\'' +
                '}';
    }


    /**
     * clone 每个属性
     *
     * @return 返回clone结果
     */
    @NonNull
    @Override
    public Organization clone() {
        // Strings are immutable, so sharing them leaves the copy unaffected when the original's
        // public fields are reassigned later.
        try {
            Organization organization = (Organization) super.clone();
            organization.channelId = channelId;
            organization.name = name;
            organization.shortName = shortName;
            organization.portraitUrl = portraitUrl;
            return organization;
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable, because Object.clone throws
            // CloneNotSupportedException only without that interface.
            throw new AssertionError();
        }
    }
}
