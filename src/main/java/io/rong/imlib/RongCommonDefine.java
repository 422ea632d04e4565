package io.rong.imlib;

/**
 * Shared definitions of the IM client's calls.
 */
public class RongCommonDefine {

    /** Which side of a point in a conversation's history to read: older (FRONT) or newer (BEHIND) messages. */
    public enum GetMessageDirection {
        BEHIND,
        FRONT
    }
}
