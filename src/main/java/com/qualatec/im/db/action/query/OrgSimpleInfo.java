/*
 * Holds a four-column projection of an organization (code, name, short name and status) for
 * queries that do not need the full row. orgCode is the only field marked @NonNull.
 */
package com.qualatec.im.db.action.query;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

public class OrgSimpleInfo {
    @NonNull
    @ColumnInfo(name = "org_code")
    private String orgCode;

    @ColumnInfo(name = "org_name")
    private String orgName;

    @ColumnInfo(name = "short_name")
    private String shortName;

    /**
     * status is an int whose codes are not interpreted in this class.
     */
    @ColumnInfo(name = "status")
    private int status;

    @NonNull
    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getShortName() {
        return shortName;
    }

    public int getStatus() {
        return status;
    }

    public void setOrgCode(@NonNull String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
