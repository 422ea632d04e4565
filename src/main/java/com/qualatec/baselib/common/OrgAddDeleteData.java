/*
 * Describes an organization list item, either an add entry or a named one, with selection state.
 */
package com.qualatec.baselib.common;

public interface OrgAddDeleteData {
    String getOrgLogo();
    String getOrgName();
    void setOrgLogoIml(String url);
    void setOrgNameIml(String url);
    void setOrgCodeIml(String url);
    ItemType getType();
    String getOrgId();
    void setSelect(boolean isSelect);
    Boolean getSelect();
    enum ItemType {
        ADD,NAME
    }
}
