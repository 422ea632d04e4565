/*
 * Abstract base for events; each instance starts with type EVENT, which subclasses may reassign.
 */
package com.qualatec.ultralib.model;

public abstract class BMBaseEvent {
    public EventType type =  EventType.EVENT;
}
