/*
 * Holds a user row read from Room, plus an extra string that Room does not fill. The stranger
 * column is read as a flag in which only the value 1 means stranger. equals and hashCode use id,
 * name, localName, portraitUrl, userStatus and that flag; channelId, role and extra are ignored.
 * toCompareString joins the same fields, but it uses the raw stranger number instead of the flag.
 */
package com.qualatec.im.db.action.query;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import java.io.Serializable;
import java.util.Objects;

/**
 * @describe 用户信息实体类
 */

public class DbUser implements Serializable {

    private static final long serialVersionUID = 1933980856762135137L;

    @Ignore
    public String extra;

    @NonNull
    @ColumnInfo(name = "user_id")
    public String id;

    @NonNull
    @ColumnInfo(name = "org_code")
    public String channelId;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "local_name")
    public String localName;

    @ColumnInfo(name = "role")
    public int role;

    /**
     * Starts at 0, which isStranger reads as not a stranger.
     */
    @ColumnInfo(name = "stranger")
    public int stranger = 0;

    @ColumnInfo(name = "user_status")
    public int userStatus;

    @ColumnInfo(name = "portrait_uri")
    public String portraitUrl;

    public boolean isStranger() {
        // Only exactly 1 counts as a stranger; 0, 2 or any other value returns false.
        return stranger == 1;
    }

    public DbUser() {
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DbUser)) {
            return false;
        }

        DbUser dis = (DbUser) obj;

        // Calls id.equals directly, so id must be non-null. Stranger values 0 and 2 compare as
        // equal here, because only isStranger is compared.
        return isStranger() == dis.isStranger() && id.equals(dis.id) &&
                userStatus == dis.userStatus && Objects.equals(name, dis.name)&&Objects.equals(localName, dis.localName)&&
                Objects.equals(portraitUrl,dis.portraitUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, localName,portraitUrl, isStranger(), userStatus);
    }

    /**
     * The raw stranger number is appended, so users with stranger 0 and stranger 2 are equal by
     * equals but give different strings. For example, id "u1", name "Ann", null localName,
     * portrait "p", status 0 and stranger 0 give "u1Annnullp00".
     */
    public String toCompareString() {
        StringBuilder result = new StringBuilder();
        result.append(id).append(name).append(localName).append(portraitUrl).append(userStatus).append(stranger);
        return result.toString();
    }
}
