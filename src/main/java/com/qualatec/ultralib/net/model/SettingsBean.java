/*
 * Holds the settings of one calendar, with private fields behind plain getters and setters that
 * store values unchecked.
 */
package com.qualatec.ultralib.net.model;

import java.util.List;

public class SettingsBean {

    private String calId;
    private String name;
    /**
     * A single int named notices, written through setNotices, whose parameter has the singular
     * name notice.
     */
    private int notices;
    private int onlyDigest;
    private int permission;
    /**
     * Null until set, and the setter keeps the caller's list itself, so later edits to that list
     * show through getSyncs.
     */
    private List<String> syncs;
    /**
     * Stored as an int with no range check.
     */
    private int workStart;

    public String getCalId() {
        return this.calId;
    }

    public String getName() {
        return this.name;
    }

    public int getNotices() {
        return this.notices;
    }

    public int getOnlyDigest() {
        return this.onlyDigest;
    }

    public int getPermission() {
        return this.permission;
    }

    public List<String> getSyncs() {
        return this.syncs;
    }

    public int getWorkStart() {
        return this.workStart;
    }

    public void setCalId(String calId) {
        this.calId = calId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotices(int notice) {
        this.notices = notice;
    }

    public void setOnlyDigest(int onlyDigest) {
        this.onlyDigest = onlyDigest;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setSyncs(List<String> syncs) {
        this.syncs = syncs;
    }

    public void setWorkStart(int workStart) {
        this.workStart = workStart;
    }
}
