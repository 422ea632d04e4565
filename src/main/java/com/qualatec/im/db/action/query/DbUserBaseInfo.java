/*
 * Holds a smaller user row than DbUser: the id, name, local name, portrait, stranger flag and
 * status, with no organisation code or role. equals and hashCode follow the same rules as in
 * DbUser. toCompareString appends userStatus before portraitUrl, so its strings do not line up
 * with DbUser's for the same user.
 */
package com.qualatec.im.db.action.query;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

import java.io.Serializable;
import java.util.Objects;

/**
 * @describe 用户信息实体类
 */

public class DbUserBaseInfo implements Serializable {

    private static final long serialVersionUID = 5431021993779341177L;

    @NonNull
    @ColumnInfo(name = "user_id")
    public String id;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "local_name")
    public String localName;


    @ColumnInfo(name = "portrait_uri")
    public String portraitUrl;

    /**
     * Defaults to 0; only the value 1 makes isStranger true.
     */
    @ColumnInfo(name = "stranger")
    public int stranger = 0;

    @ColumnInfo(name = "user_status")
    public int userStatus;


    public boolean isStranger() {
        return stranger == 1;
    }

    public DbUserBaseInfo() {
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DbUserBaseInfo)) {
            return false;
        }

        DbUserBaseInfo dis = (DbUserBaseInfo) obj;

        // id is compared with equals directly and must be non-null; name, localName and
        // portraitUrl may be null.
        return isStranger() == dis.isStranger()  &&
                userStatus == dis.userStatus && id.equals(dis.id)&& Objects.equals(name, dis.name)&&Objects.equals(localName, dis.localName)&&
                Objects.equals(portraitUrl,dis.portraitUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, localName,portraitUrl, isStranger(), userStatus);
    }

    /**
     * The field order here is id, name, localName, userStatus, portraitUrl, then the raw stranger
     * number. Values 0 and 2 give different strings even though equals treats them alike.
     */
    public String toCompareString() {
        StringBuilder result = new StringBuilder();
        result.append(id).append(name).append(localName).append(userStatus).append(portraitUrl).append(stranger);
        return result.toString();
    }
}
