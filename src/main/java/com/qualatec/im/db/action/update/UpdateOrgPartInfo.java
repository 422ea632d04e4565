/*
 * Carries a set of organization columns (name, short name, description, logo, owner, approval,
 * order, status, version and creation time), each bound to a column name through @ColumnInfo. It
 * is a plain holder: values go in through setters and come out through getters, with nothing
 * checked or converted in between. Reference fields start as null, and int and long fields start
 * as 0. An unset number therefore cannot be told apart from a real zero.
 */
package com.qualatec.im.db.action.update;

import androidx.room.ColumnInfo;

public class UpdateOrgPartInfo
{
    /**
     * Creation time is kept as a String here, unlike the long timestamps used by the user classes.
     */
    @ColumnInfo( name = "create_time" )
    private String createTime;

    @ColumnInfo( name = "org_description" )
    private String description;

    @ColumnInfo( name = "logo_url" )
    private String logo;

    @ColumnInfo( name = "order_number" )
    private int orderNumber;

    @ColumnInfo( name = "org_approve" )
    private String orgApprove;

    @ColumnInfo( name = "org_code" )
    private String orgCode;

    @ColumnInfo( name = "org_name" )
    private String orgName;

    /**
     * Owner is stored as an int column named org_owner.
     */
    @ColumnInfo( name = "org_owner" )
    private int orgOwner;

    @ColumnInfo( name = "short_name" )
    private String shortName;

    @ColumnInfo( name = "status" )
    private int status;

    /**
     * Version is a long and is written and read without any comparison or increment in this class.
     */
    @ColumnInfo( name = "version" )
    private long version;

    /**
     * Prints every field except orgOwner, so that value never shows up in log output.
     */
    @Override
    public String toString()
    {
        return "UpdateOrgPartInfo{" + "createTime='" + createTime + '\'' + ", description='" + description + '\'' + ", orgCode='" + orgCode + '\'' + ", status=" + status + ", logo='" + logo + '\'' + ", orgName='" + orgName + '\'' + ", orderNumber=" + orderNumber + ", shortName='" + shortName + '\'' + ", version=" + version + ", orgApprove='" + orgApprove + '\'' + '}';
    }

    public String getCreateTime()
    {
        return createTime;
    }

    public String getDescription()
    {
        return description;
    }

    public String getLogo()
    {
        return logo;
    }

    public int getOrderNumber()
    {
        return orderNumber;
    }

    public String getOrgApprove()
    {
        return orgApprove;
    }

    public String getOrgCode()
    {
        return orgCode;
    }

    public String getOrgName()
    {
        return orgName;
    }

    public int getOrgOwner()
    {
        return orgOwner;
    }

    public String getShortName()
    {
        return shortName;
    }

    public int getStatus()
    {
        return status;
    }

    public long getVersion()
    {
        return version;
    }

    public void setCreateTime( String createTime )
    {
        this.createTime = createTime;
    }

    public void setDescription( String description )
    {
        this.description = description;
    }

    public void setLogo( String logo )
    {
        this.logo = logo;
    }

    public void setOrderNumber( int orderNumber )
    {
        this.orderNumber = orderNumber;
    }

    public void setOrgApprove( String orgApprove )
    {
        this.orgApprove = orgApprove;
    }

    public void setOrgCode( String orgCode )
    {
        this.orgCode = orgCode;
    }

    public void setOrgName( String orgName )
    {
        this.orgName = orgName;
    }

    public void setOrgOwner( int orgOwner )
    {
        this.orgOwner = orgOwner;
    }

    public void setShortName( String shortName )
    {
        this.shortName = shortName;
    }

    public void setStatus( int status )
    {
        this.status = status;
    }

    public void setVersion( long version )
    {
        this.version = version;
    }
}
