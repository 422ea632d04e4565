package com.qualatec.ultralib.model;

/**
 * Declaration order fixes ordinal(): AllDay 0, PartTime 1, All 2.
 */
public enum ScheduleType {
    AllDay,         //全天
    PartTime,       //非全天
    All;            //全部
}
