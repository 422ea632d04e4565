/*
 * Holds a user's id, name and portrait address as Room columns, with Gson naming for the name
 * field.
 */
package com.qualatec.im.db.action.update;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;

public class OrgUserInfo {
    @NonNull
    @ColumnInfo(name="user_id")
    private String userId = "";

    public OrgUserInfo() {

    }

    /**
     * Gson reads the name from either a "name" or a "realName" key and writes it back as "name".
     */
    @SerializedName(value = "name", alternate = "realName")
    @ColumnInfo(name="name")
    private String name;

    @ColumnInfo(name="portrait_uri")
    private String portraitUri;

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
