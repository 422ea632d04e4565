/*
 * Plain mutable holder of three public int fields.
 */
package com.qualatec.ultracalendar.bean;

public class SchemeType {
    public int viewPosition;
    public int countPosition;
    public int count;
}
