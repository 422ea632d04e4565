/*
 * Names one department in a contact hierarchy by display name and department id. It also carries a
 * member count that changes only through setMemberCount.
 */
package com.qualatec.contact.core.model;

public class ContactHierarchyDataEntity {
    
    private String departmentId;
    private int memberCount;
    private String name;
    
    /**
     * Takes the name first and the department id second. memberCount stays 0 until it is set.
     */
    public ContactHierarchyDataEntity(String name, String departmentId) {
        this.name = name;
        this.departmentId = departmentId;
    }
    
    public String getDepartmentId() {
        return departmentId;
    }
    
    public int getMemberCount() {
        return memberCount;
    }
    
    public String getName() {
        return name;
    }
    
    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }
    
    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }
    
    public void setName(String name) {
        this.name = name;
    }
}
