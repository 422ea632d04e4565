/*
 * Pairs a calendar id and a user id as two public strings, with no logic.
 */
package com.qualatec.ultralib.net.model;

public class SubCalendarInfo {

    public String cid;
    public String uid;

}
