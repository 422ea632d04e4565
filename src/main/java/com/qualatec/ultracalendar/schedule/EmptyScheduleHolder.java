/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.qualatec.ultracalendar.schedule;

public final class EmptyScheduleHolder {}
