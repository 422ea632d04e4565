/*
 * Describes one external organisation group for contact selection: its name and code, a count, a
 * list of contact entities with mixed payload types, and a selection state, all held in plain
 * getters and setters.
 */
package com.qualatec.selectcontact2b.model;

import androidx.room.Ignore;

import com.qualatec.contacts2b.model.CDHDataEntity;

import java.util.ArrayList;

public class ExternalContactInfo{
    private String orgName;
    private String orgCode;
    /**
     * Stored separately from list, so nothing here keeps it equal to the list's size.
     */
    private int count;
    /**
     * The wildcard lets entities with different payload types share one list; setList stores the
     * given list itself, so later changes to it show here.
     */
    private ArrayList<CDHDataEntity<?>> list;
    @Ignore
    private int selectSate;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<CDHDataEntity<?>> getList() {
        return list;
    }

    public void setList(ArrayList<CDHDataEntity<?>> list) {
        this.list = list;
    }

    public int getSelectSate() {
        return selectSate;
    }

    public void setSelectSate(int selectSate) {
        this.selectSate = selectSate;
    }
}
