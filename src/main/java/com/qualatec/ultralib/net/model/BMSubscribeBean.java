/*
 * Pairs a user id with a color for one calendar subscription entry.
 */
package com.qualatec.ultralib.net.model;

public class BMSubscribeBean {
    public String color;
    public String userId;
}
