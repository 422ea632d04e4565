package com.qualatec.contact.core.model;

/**
 * One crumb of the organisation breadcrumb: the organisation or department code (also the back
 * stack name of its fragment), the name shown, and the path of codes down to it, e.g. the
 * department "D7" under "/A1" has the path "/A1/D7".
 */
public class ContactHierarchyEntity {

    private String code;
    private String name;
    private String path;

    public ContactHierarchyEntity(String code, String name, String path) {
        this.code = code;
        this.name = name;
        this.path = path;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
