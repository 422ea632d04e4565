/*
 * Carries a user's profile values, and each field has two mappings: a Gson @SerializedName for the
 * JSON key and a Room @ColumnInfo for the column name. Because of this, one object can be filled
 * from a server JSON payload and then handed to the database layer. The JSON keys differ from the
 * column names: for example, "mobile" goes to phone_number, "logo" to portrait_uri and "ver" to
 * version. A second way to build it is the copy constructor, which takes the values from a
 * ProfileInfo.
 */
package com.qualatec.im.db.action.update;

import androidx.room.ColumnInfo;

import com.qualatec.im.db.model.ProfileInfo;
import com.google.gson.annotations.SerializedName;

public class UpdateUserInfo
{
    /**
     * When Gson deserializes, a JSON key of either "alias" or "nickName" fills this field.
     */
    @SerializedName( value = "alias", alternate = { "nickName" } )
    @ColumnInfo( name = "alias" )
    private String alias;

    @SerializedName( "crtTime" )
    @ColumnInfo( name = "create_time" )
    private long createTime;

    @SerializedName( value = "mobile" )
    @ColumnInfo( name = "phone_number" )
    private String phoneNumber;

    @SerializedName( value = "region" )
    @ColumnInfo( name = "region" )
    private String region;

    @SerializedName( "status" )
    @ColumnInfo( name = "status" )
    private int status;

    @ColumnInfo( name = "stranger" )
    private int stranger;

    @SerializedName( "uid" )
    @ColumnInfo( name = "user_id" )
    private String userId;

    @SerializedName( "logo" )
    @ColumnInfo( name = "portrait_uri" )
    private String userLogo;

    @SerializedName( "name" )
    @ColumnInfo( name = "name" )
    private String userName;

    /**
     * userStatus is a separate column from status; the two are never derived from each other.
     */
    @SerializedName( "userStatus" )
    @ColumnInfo( name = "user_status" )
    private int userStatus;

    @SerializedName( "ver" )
    @ColumnInfo( name = "version" )
    private long version;

    /**
     * Copies ten values from the given profile, one per setter call, and leaves out stranger.
     * Passing a null profile throws NullPointerException at the first getter call.
     */
    public UpdateUserInfo( ProfileInfo userInfo )
    {
        this.setUserId( userInfo.getUserId() );
        this.setUserName( userInfo.getUserName() );
        this.setUserLogo( userInfo.getUserLogo() );
        this.setRegion( userInfo.getRegion() );
        this.setPhoneNumber( userInfo.getPhoneNumber() );
        this.setVersion( userInfo.getVersion() );
        this.setStatus( userInfo.getStatus() );
        this.setCreateTime( userInfo.getCreateTime() );
        this.setUserStatus( userInfo.getUserStatus() );
        this.setAlias( userInfo.getAlias() );
    }

    /**
     * Gives libraries that build instances reflectively, such as Gson, an empty object whose
     * fields they fill in afterwards.
     */
    public UpdateUserInfo()
    {
    }

    public String getAlias()
    {
        return alias;
    }

    public long getCreateTime()
    {
        return createTime;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public String getRegion()
    {
        return region;
    }

    public int getStatus()
    {
        return status;
    }

    public int getStranger()
    {
        return stranger;
    }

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

    public int getUserStatus()
    {
        return userStatus;
    }

    public long getVersion()
    {
        return version;
    }

    public void setAlias( String alias )
    {
        this.alias = alias;
    }

    public void setCreateTime( long createTime )
    {
        this.createTime = createTime;
    }

    public void setPhoneNumber( String phoneNumber )
    {
        this.phoneNumber = phoneNumber;
    }

    public void setRegion( String region )
    {
        this.region = region;
    }

    public void setStatus( int status )
    {
        this.status = status;
    }

    public void setStranger( int stranger )
    {
        this.stranger = stranger;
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

    public void setUserStatus( int userStatus )
    {
        this.userStatus = userStatus;
    }

    public void setVersion( long version )
    {
        this.version = version;
    }
}
