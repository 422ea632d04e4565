package com.qualatec.im.db.model.type;

/**
 * Whose org an org_info row is (column org_owner). The org lists show only rows with 0, the
 * user's own orgs; orgs known only through others (external contacts, groups) are written as 1.
 */
public enum OrgOwnerType {
    //我的企业
    ORG_OWNER_TYPE_MY(0),
    //其他企业
    ORG_OWNER_TYPE_OTHER(1);

    int value;
    OrgOwnerType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
