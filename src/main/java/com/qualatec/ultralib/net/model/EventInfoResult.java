/*
 * Names a calendar, an event and an instance together with start and end times, and implements
 * Serializable so Java serialization can write it.
 */
package com.qualatec.ultralib.net.model;

import java.io.Serializable;

public class EventInfoResult implements Serializable {
    public String calId;
    public String eventId;
    public String instanceId;
    public long orderEndTime;
    public long orderStartTime;
}
