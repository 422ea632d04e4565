/*
 * Pairs a user id with a portrait URI read from a query result.
 */
package com.qualatec.im.db.action.query;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

public class OrgUserPortraitEntity {

    @NonNull
    @ColumnInfo(name = "user_id")
    private String userId;

    @ColumnInfo(name = "portrait_uri")
    private String portraitUri;

    /**
     * Room can build instances through this constructor because its parameter names match the
     * fields userId and portraitUri. Renaming a parameter breaks that match.
     */
    public OrgUserPortraitEntity(@NonNull String userId, String portraitUri) {
        this.userId = userId;
        this.portraitUri = portraitUri;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
