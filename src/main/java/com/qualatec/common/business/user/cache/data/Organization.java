/*
 * Room-mapped value object for an organization: channelId is stored in the non-null org_code
 * column next to the name, short name and portrait URL columns. clone gives a separate object
 * holding the same four field values, and toString prints them for logging.
 */
package com.qualatec.common.business.user.cache.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

public class Organization implements Cloneable {
    @NonNull
    @ColumnInfo(name = "org_code")
    public String channelId; //!< 组织机构id
    @ColumnInfo(name = "name")
    public String name; //!< 组织机构成员群名称
    @ColumnInfo(name = "short_name")
    public String shortName; //!< 组织机构群缩写
    @ColumnInfo(name = "portrait_url")
    public String portraitUrl; //!< 组织机构群头像url


    public Organization(@NonNull String channelId, String name, String shortName, String portraitUrl) {
        this.channelId = channelId;
        this.name = name;
        this.shortName = shortName;
        this.portraitUrl = portraitUrl;
    }

    @Override
    @NonNull
    public Organization clone() {
        try {
            // super.clone already copies every field; the reassignments below set the same String
            // references again, which is enough because String is immutable.
            Organization clone = (Organization) super.clone();
            clone.channelId = channelId;
            clone.name = name;
            clone.shortName = shortName;
            clone.portraitUrl = portraitUrl;
            return clone;
        } catch (CloneNotSupportedException e) {
            // Cannot be reached in practice, because the class implements Cloneable.
            throw new AssertionError();
        }
    }

    @Override
    public String toString() {
        // The output is labelled Group, not Organization.
        return "Group{" +
                "channelId='" + channelId + '\'' +
                ", name='" + name + '\'' +
                ", shortName='" + shortName + '\'' +
                ", portraitUrl='" + portraitUrl + '\'' +
                '}';
    }
}
