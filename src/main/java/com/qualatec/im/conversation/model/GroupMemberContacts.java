/*
 * Holds one group member's display data (photo, name, user id, org code, optional local name) plus
 * a selection state from the nested SelectSatus enum, all changeable through setters. The two
 * constructors start in different states, so the constructor a caller uses sets the initial state.
 */
package com.qualatec.im.conversation.model;

public class GroupMemberContacts {
    private String photo;
    private String name;
    private String userId;
    private String orgCode;
    private String localName;
    private SelectSatus selectSatus;

    /**
     * A bare instance starts as TYPE_UN_SELECTED with every string field null.
     */
    public GroupMemberContacts(){
        selectSatus=SelectSatus.TYPE_UN_SELECTED;
    }

    /**
     * Starts as TYPE_UN_CLICK rather than TYPE_UN_SELECTED; localName stays null until
     * setLocalName is called.
     */
    public GroupMemberContacts(String photo, String name,String userId,String orgCode) {
        this.photo = photo;
        this.name = name;
        this.userId = userId;
        selectSatus=SelectSatus.TYPE_UN_CLICK;
        this.orgCode = orgCode;

    }

    public String getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public SelectSatus getSelectSatus() {
        return selectSatus;
    }

    public void setSelectSatus(SelectSatus selectSatus) {
        this.selectSatus = selectSatus;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public enum SelectSatus{
        TYPE_UN_CLICK,
        TYPE_UN_SELECTED,
        TYPE__SELECTED
    }
}
