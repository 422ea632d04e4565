package io.rong.imlib.model;

/** Device hardware that IM extension modules (calls, meetings) hand between them. */
public class HardwareResource {

    public enum ResourceType {
        VIDEO,
        AUDIO
    }
}
