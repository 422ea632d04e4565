/*
 * Empty base type with no fields or methods; BMRecurrenceRule extends it.
 */
package com.qualatec.ultralib.model;

public class BaseEventRecurrence {
}
