/*
 * Room result row that joins a contact's profile fields with an organization code. It exposes id,
 * name and local name through CommonUser and is tagged with ContactUserMarker. The CommonUser
 * methods return the same fields as the plain getters, so both paths always agree.
 */
package com.qualatec.im.db.model;

import androidx.room.ColumnInfo;

import com.qualatec.im.db.interf.CommonUser;
import com.qualatec.im.db.interf.ContactUserMarker;

public class ContactAndOrgUserInfo implements CommonUser, ContactUserMarker {

    /**
     * This field has no ColumnInfo, so Room maps it from a column literally named userId, unlike
     * the snake_case names of the annotated fields.
     */
    private String userId;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "portrait_uri")
    private String portraitUri;

    @ColumnInfo(name = "local_name")
    private String localName;

    @ColumnInfo(name = "short_name")
    private String shortName;

    @ColumnInfo(name = "phone_number")
    private String phoneNumber;

    /**
     * This field is unannotated, so the query must return a column named region.
     */
    private String region;

    @ColumnInfo(name = "first_char")
    private String firstChar;

    /**
     * This field is also unannotated, so the query must return a column named orgCode for it to be
     * filled.
     */
    private String orgCode;

    /**
     * These three overrides read the same fields as getUserId, getName and getLocalName, so either
     * accessor gives the same value.
     */
    @Override
    public String getCommonUserId() {
        return userId;
    }

    @Override
    public String getCommonUserName() {
        return name;
    }

    @Override
    public String getCommonUserLocalName() {
        return localName;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public String getLocalName() {
        return localName;
    }

    public String getName() {
        return name;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getRegion() {
        return region;
    }

    public String getShortName() {
        return shortName;
    }

    public String getUserId() {
        return userId;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
