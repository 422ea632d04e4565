package com.qualatec.im.lastseen;

/**
 * Marker type for the access constructor of {@link LastSeenStatusManager}.
 */

public final class AccessMarker {
}
