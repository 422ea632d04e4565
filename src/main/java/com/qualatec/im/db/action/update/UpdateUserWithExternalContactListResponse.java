/*
 * Holds a user's id, display name and portrait URI, bound by @ColumnInfo to the user_id, name and
 * portrait_uri columns. It is a plain three-field holder with getters and setters and no checks.
 */
package com.qualatec.im.db.action.update;

import androidx.room.ColumnInfo;

public class UpdateUserWithExternalContactListResponse
{
    @ColumnInfo( name = "user_id" )
    private String userId;

    /**
     * The field name userLogo differs from its column portrait_uri, so queries must use the column
     * name.
     */
    @ColumnInfo( name = "portrait_uri" )
    private String userLogo;

    @ColumnInfo( name = "name" )
    private String userName;

    public String getUserId()
    {
        return userId;
    }

    public String getUserLogo()
    {
        return userLogo;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserId( String userId )
    {
        this.userId = userId;
    }

    public void setUserLogo( String userLogo )
    {
        this.userLogo = userLogo;
    }

    public void setUserName( String userName )
    {
        this.userName = userName;
    }
}
