/*
 * Enumerates seven version kinds, three for organization data and four for group data, as plain
 * constants with no fields or methods.
 */
package com.qualatec.protocol.db.dataversion;

public enum VersionType {
    VERSION_TYPE_ORGANIZATION_LIST_VERSION,
    VERSION_TYPE_ORGANIZATION_MEMBER_LIST_VERSION,
    VERSION_TYPE_ORGANIZATION_MEMBER_INFO_VERSION,
    VERSION_TYPE_GROUP_INFO_VERSION,
    VERSION_TYPE_GROUP_MEMBERS_LIST_VERSION,
    VERSION_TYPE_GROUP_MEMBER_INFO_VERSION,
    VERSION_TYPE_GROUP_LIST_VERSION,
}
