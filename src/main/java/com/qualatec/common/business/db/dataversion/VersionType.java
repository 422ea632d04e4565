/*
 * Names seven kinds of version numbers, three for organization data and four for group data, each
 * tagging one list or info record.
 */
package com.qualatec.common.business.db.dataversion;

public enum VersionType {

	//组织列表版本号
	VERSION_TYPE_ORGANIZATION_LIST_VERSION,

	//组织成员列表版本
	VERSION_TYPE_ORGANIZATION_MEMBER_LIST_VERSION,

	//组织成员信息版本
	VERSION_TYPE_ORGANIZATION_MEMBER_INFO_VERSION,

	//群组信息版本
	VERSION_TYPE_GROUP_INFO_VERSION,

	//群组成员列表版本
	VERSION_TYPE_GROUP_MEMBERS_LIST_VERSION,

	//群组成员信息版本
	VERSION_TYPE_GROUP_MEMBER_INFO_VERSION,

	//群组列表版本号
	VERSION_TYPE_GROUP_LIST_VERSION,
}
