/*
 * Declares the read-only view of a department member: name, id, logo, role, local name and display
 * name.
 */
package com.qualatec.contact.core.model.iml;

public interface DepartmentMemberIml {
    //用户名
     public String getUserName();
    //用户Id
     public String getUserId();
    //用户Logo
     public String getUserLogo();
    //用户角色
    public int getRole();
    //本地名称
     public String getLocalName();
    /**
     * 员工名称
     */
     public String getDisplayName();
}
