/*
 * Holds a group member row read from Room, with identity and display fields used to detect
 * changes. Identity is groupId, userId and channelId, where channelId reads the org_code column.
 * The display fields are name, avatar and local name. equals and hashCode cover these six fields;
 * toCompareString leaves out groupId and channelId. role is filled from its column but plays no
 * part in any comparison.
 */
package com.qualatec.im.db.action.query;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

import java.util.Objects;

public class DbGroupMember {
    @NonNull
    @ColumnInfo(name = "group_id")
    public String groupId;

    @NonNull
    @ColumnInfo(name = "user_id")
    public String userId;

    /**
     * The field name channelId maps to the column org_code.
     */
    @NonNull
    @ColumnInfo(name = "org_code")
    public String channelId;

    @ColumnInfo(name = "name")
    public String memberName;

    @ColumnInfo(name = "portrait_uri")
    public String memberAvatar;

    @ColumnInfo(name = "local_name")
    public String localName;

    /**
     * Not used by equals, hashCode or toCompareString, so a change of role alone does not make two
     * members differ.
     */
    @ColumnInfo(name = "role")
    public int role;

    /**
     * localName and role are not constructor parameters and stay null and 0 until assigned.
     */
    public DbGroupMember(@NonNull String groupId, @NonNull String userId, @NonNull String channelId, String memberName, String memberAvatar) {
        this.groupId = groupId;
        this.userId = userId;
        this.channelId = channelId;
        this.memberName = memberName;
        this.memberAvatar = memberAvatar;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DbGroupMember)) {
            return false;
        }

        DbGroupMember dis = (DbGroupMember) obj;

        // Calls equals directly on groupId, userId and channelId, so these three must be non-null
        // or a NullPointerException is thrown. The other fields go through Objects.equals and may
        // be null.
        return groupId.equals(dis.groupId) &&
                userId.equals(dis.userId) &&
                channelId.equals(dis.channelId) &&
                Objects.equals(memberName, dis.memberName)&&
                Objects.equals(localName, dis.localName)&&
                Objects.equals(memberAvatar, dis.memberAvatar);


    }

    @Override
    public int hashCode() {
        return Objects.hash(groupId, userId, channelId, memberName,localName, memberAvatar);
    }

    /**
     * Joins userId, memberName, localName and memberAvatar with no separator between them, and a
     * null appears as "null". For example, userId "u1", memberName "Ann", a null localName and
     * avatar "a.png" give "u1Annnulla.png".
     */
    public String toCompareString() {
        StringBuilder result = new StringBuilder();
        result.append(userId).append(memberName).append(localName).append(memberAvatar);
        return result.toString();
    }
}
