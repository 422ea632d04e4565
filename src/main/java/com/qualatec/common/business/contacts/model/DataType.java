package com.qualatec.common.business.contacts.model;

/**
 * Parcels store these constants by ordinal, so their order is part of the parcel format.
 */
public enum DataType {
    DATA_TYPE_DEPARTMENT_CONTACT, ///标识当前的数据来源是来自 组织框架
    DATA_TYPE_EXTERNAL_CONTACT,///标识当前的数据来源是来自 外部联系人
    DATA_TYPE_CONVERSATION ,//标识当前的数据来源是会话
    DATA_TYPE_PRIVATE_CONTACT //标识当前的数据的来源是私有通讯录
}
