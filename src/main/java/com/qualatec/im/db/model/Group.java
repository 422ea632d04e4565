/*
 * Room-mapped group record holding an id, a channel id, a name, a portrait url, a type and a
 * member count. It provides value equality, a matching hash and a field-by-field clone. The
 * portrait url getter turns null into "", and equals and hashCode both go through the getters, so
 * a null and an empty url behave alike.
 */
package com.qualatec.im.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

import java.util.Objects;

public class Group implements Cloneable {

    @NonNull
    @ColumnInfo(name = "id")
    public String id;

    /**
     * The Java field is channelId but the column is orgCode, so SQL queries must refer to it as
     * orgCode.
     */
    @NonNull
    @ColumnInfo(name = "orgCode")
    public String channelId;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "portrait_url")
    public String portraitUrl;

    @ColumnInfo(name = "type")
    public int type;

    @ColumnInfo(name = "member_count")
    public int memberCount;

    /**
     * Sets all six fields. Only id and channelId are declared non-null; name and portraitUrl may
     * be null.
     */
    public Group(@NonNull String id, @NonNull String channelId, String name, String portraitUrl,
                 int type, int memberCount) {
        this.id = id;
        this.channelId = channelId;
        this.name = name;
        this.portraitUrl = portraitUrl;
        this.type = type;
        this.memberCount = memberCount;
    }

    /**
     * Name is compared null-safely, so a null name is allowed; portrait url goes
     * through its getter, so null and "" compare and hash the same.
     */
    @Override
    public boolean equals(Object o) {
        // Returning true early for the same reference skips the field comparisons. Other types and
        // null fall to false at the instanceof check.
        if (this == o) return true;
        if (!(o instanceof Group)) return false;
        Group group = (Group) o;
        // id and channelId are compared with .equals directly, so both must be non-null here or
        // equals throws.
        return getType() == group.getType() &&
                getMemberCount() == group.getMemberCount() &&
                getId().equals(group.getId()) &&
                getChannelId().equals(group.getChannelId()) &&
                Objects.equals(getName(), group.getName()) &&
                getPortraitUrl().equals(group.getPortraitUrl());
    }

    @Override
    public int hashCode() {
        // Hashes the same six values equals compares, keeping HashMap and HashSet lookups
        // consistent with equality.
        return Objects.hash(getId(), getChannelId(), getName(), getPortraitUrl(), getType(), getMemberCount());
    }

    @Override
    public String toString() {
        return "Group{" +
                "id='" + id + '\'' +
                ", channelId='" + channelId + '\'' +
                ", name='" + name + '\'' +
                ", portraitUrl='" + portraitUrl + '\'' +
                ", type=" + type +
                ", memberCount=" + memberCount +
                '}';
    }

    @NonNull
    @Override
    public Group clone() {
        try {
            Group cloneObj = (Group) super.clone();
            cloneObj.id = this.id;
            cloneObj.channelId = this.channelId;
            cloneObj.name = this.name;
            cloneObj.portraitUrl = this.portraitUrl;
            cloneObj.type = this.type;
            cloneObj.memberCount = this.memberCount;
            return cloneObj;
        } catch (CloneNotSupportedException e) {
            // Unreachable in practice: Group implements Cloneable, so super.clone never throws
            // here.
            throw new AssertionError();
        }
    }

    @NonNull
    public String getChannelId() {
        return channelId;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUrl() {
        // Callers never receive null from this getter. The field itself may still be null, and
        // toString prints it as "null".
        return portraitUrl == null ? "" : portraitUrl;
    }

    public int getType() {
        return type;
    }

    public void setChannelId(@NonNull String channelId) {
        this.channelId = channelId;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
