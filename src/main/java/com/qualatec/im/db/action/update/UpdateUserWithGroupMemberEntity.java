/*
 * Holds the user id, name, alias and portrait URI of a user, bound by @ColumnInfo to the user_id,
 * name, alias and portrait_uri columns. It is a plain holder that applies no checks or defaults to
 * these values.
 */
package com.qualatec.im.db.action.update;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

public class UpdateUserWithGroupMemberEntity
{
    @ColumnInfo( name = "alias" )
    private String alias;

    @ColumnInfo( name = "name" )
    private String name;

    /**
     * Stored under portrait_uri, the same column name the other user holders in this package use
     * for the avatar.
     */
    @ColumnInfo( name = "portrait_uri" )
    private String portraitUri;

    /**
     * 用户 ID
     */
    @NonNull
    @ColumnInfo( name = "user_id" )
    private String userId;

    public String getAlias()
    {
        return alias;
    }

    public String getName()
    {
        return name;
    }

    public String getPortraitUri()
    {
        return portraitUri;
    }

    @NonNull
    public String getUserId()
    {
        return userId;
    }

    public void setAlias( String alias )
    {
        this.alias = alias;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public void setPortraitUri( String portraitUri )
    {
        this.portraitUri = portraitUri;
    }

    public void setUserId( @NonNull String userId )
    {
        this.userId = userId;
    }
}
