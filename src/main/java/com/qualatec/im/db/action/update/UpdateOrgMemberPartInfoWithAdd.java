/*
 * Holds the organization code, role, status and user id of an organization member, with each field
 * tied to a database column name by Room's @ColumnInfo rather than by its Java name. The class is
 * a plain holder with no logic: a caller sets the four values and the persistence layer reads them
 * back through the getters.
 */
package com.qualatec.im.db.action.update;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

public class UpdateOrgMemberPartInfoWithAdd
{
    @ColumnInfo( name = "org_code" )
    private String orgCode;

    @ColumnInfo( name = "role" )
    private int role;

    @ColumnInfo( name = "status" )
    private int status;

    @ColumnInfo( name = "user_id" )
    private String userId;

    /**
     * Labels the output "OrgMemberInfo" and leaves out status, so the log text does not show every
     * field.
     */
    @Override
    public String toString()
    {
        return "OrgMemberInfo{" + "userId='" + userId + '\'' + ", orgCode='" + orgCode + '\'' + ", role=" + role + '}';
    }

    @NonNull
    public String getOrgCode()
    {
        return orgCode;
    }

    public int getRole()
    {
        return role;
    }

    public int getStatus()
    {
        return status;
    }

    @NonNull
    public String getUserId()
    {
        return userId;
    }

    public void setOrgCode( @NonNull String orgCode )
    {
        this.orgCode = orgCode;
    }

    public void setRole( int role )
    {
        this.role = role;
    }

    public void setStatus( int status )
    {
        this.status = status;
    }

    public void setUserId( @NonNull String userId )
    {
        this.userId = userId;
    }
}
