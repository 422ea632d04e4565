/*
 * Holds one organization's code, full name, short name and portrait address as Room-mapped
 * columns, and can produce a copy of itself.
 */
package com.qualatec.protocol.userinfo.cache.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

public class Organization implements Cloneable {
    /**
     * Stored in the org_code column and marked non-null, so the constructor expects a non-null
     * code.
     */
    @NonNull
    @ColumnInfo(name="org_code")
    public String channelId;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "short_name")
    public String shortName;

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
        return "Group{" +
                "channelId='" + channelId + '\'' +
                ", name='" + name + '\'' +
                ", shortName='" + shortName + '\'' +
                ", portraitUrl='" + portraitUrl + '\'' +
                '}';
    }

    @NonNull
    @Override
    public Organization clone() {
        try {
            // super.clone already copies every field shallowly, so the assignments below set the
            // same values again; the String values are shared, not duplicated.
            Organization clone = (Organization) super.clone();
            clone.channelId = channelId;
            clone.name = name;
            clone.shortName = shortName;
            clone.portraitUrl = portraitUrl;
            return clone;
        } catch (CloneNotSupportedException e) {
            // Unreachable in practice: the class implements Cloneable, so Object.clone does not
            // throw here.
            throw new AssertionError();
        }

    }
}
