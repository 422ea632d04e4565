/*
 * Common Parcelable view of a selected entry, giving identity, display fields and a DataType
 * source tag. getLocalName defaults to "" and isCreatingGroupChat to false unless an
 * implementation overrides them.
 */
package com.qualatec.common.business.contacts.model;

import android.os.Parcelable;

public interface ISelectContact extends Parcelable {


    /**
     * 获取本地别名
     */
    default String getLocalName() {
        return "";
    }

    /**
     * id
     */
    String getUserId();


    /**
     * 用户名称
     */
    String getUserName();

    /**
     * @return 头像地址
     */
    String getUserAvatar();


    /**
     * 所有者公司的code
     */
    String getOrgCode();


    /**
     * @return 所在部门的id
     */
    String getDepartmentId();


    DataType getDataType();


    default boolean isCreatingGroupChat() {
        return false;
    }


}
