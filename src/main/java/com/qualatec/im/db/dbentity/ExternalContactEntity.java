/*
 * Defines a Room table linking an external contact to an organization, with one row per external
 * user id, organization code and inviting user id. The same external user can therefore appear
 * once per organization and inviter. The table also records the external organization id, status,
 * type, and create and update times and users. An isSelected flag sits on the object but is not
 * stored in the table.
 */
package com.qualatec.im.db.dbentity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(
        tableName = "external_contact_entity",
        primaryKeys = { "external_contact_user_id", "org_code", "invite_user_id" } )
public class ExternalContactEntity
{
    @ColumnInfo( name = "create_time" )
    private long createTime;

    @ColumnInfo( name = "create_user" )
    private String createUser;

    // Not part of the primary key, but marked @NonNull, so the setter's annotation expects a value
    // for it too.
    @NonNull
    @ColumnInfo( name = "external_org_id" )
    private String externalOrgId;

    // The field externalUserId is stored under external_contact_user_id, which is the column named
    // in the primary key.
    @NonNull
    @ColumnInfo( name = "external_contact_user_id" )
    private String externalUserId;

    @NonNull
    @ColumnInfo( name = "invite_user_id" )
    private String inviteUserId;

    // Room skips @Ignore fields, so this selection flag lives only in memory. It is false on every
    // object loaded from the database and is lost when a row is saved and reloaded.
    @Ignore
    private boolean isSelected;

    @NonNull
    @ColumnInfo( name = "org_code" )
    private String orgCode;

    @ColumnInfo( name = "status" )
    private int status;

    // Type is a long while status is an int, so code that compares them must respect the different
    // widths.
    @ColumnInfo( name = "type" )
    private long type;

    @ColumnInfo( name = "update_time" )
    private long updateTime;

    @ColumnInfo( name = "update_user" )
    private String updateUser;

    public long getCreateTime()
    {
        return createTime;
    }

    public String getCreateUser()
    {
        return createUser;
    }

    @NonNull
    public String getExternalOrgId()
    {
        return externalOrgId;
    }

    @NonNull
    public String getExternalUserId()
    {
        return externalUserId;
    }

    @NonNull
    public String getInviteUserId()
    {
        return inviteUserId;
    }

    @NonNull
    public String getOrgCode()
    {
        return orgCode;
    }

    public int getStatus()
    {
        return status;
    }

    public long getType()
    {
        return type;
    }

    public long getUpdateTime()
    {
        return updateTime;
    }

    public String getUpdateUser()
    {
        return updateUser;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setCreateTime( long createTime )
    {
        this.createTime = createTime;
    }

    public void setCreateUser( String createUser )
    {
        this.createUser = createUser;
    }

    public void setExternalOrgId( @NonNull String externalOrgId )
    {
        this.externalOrgId = externalOrgId;
    }

    public void setExternalUserId( @NonNull String externalUserId )
    {
        this.externalUserId = externalUserId;
    }

    public void setInviteUserId( @NonNull String inviteUserId )
    {
        this.inviteUserId = inviteUserId;
    }

    public void setOrgCode( @NonNull String orgCode )
    {
        this.orgCode = orgCode;
    }

    // Sets only the in-memory flag; it never changes a database row, because the field is ignored
    // by Room.
    public void setSelected( boolean selected )
    {
        isSelected = selected;
    }

    public void setStatus( int status )
    {
        this.status = status;
    }

    public void setType( long type )
    {
        this.type = type;
    }

    public void setUpdateTime( long updateTime )
    {
        this.updateTime = updateTime;
    }

    public void setUpdateUser( String updateUser )
    {
        this.updateUser = updateUser;
    }
}
