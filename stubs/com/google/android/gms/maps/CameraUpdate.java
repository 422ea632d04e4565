// Part of the Google Maps SDK stand-in (see SupportMapFragment): a camera move.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** Where a move takes the camera: a whole position, or a target with or without a new zoom. */
public final class CameraUpdate {

    private final CameraPosition position;
    private final boolean keepZoom;

    CameraUpdate(CameraPosition position, boolean keepZoom) {
        this.position = position;
        this.keepZoom = keepZoom;
    }

    CameraPosition applyTo(CameraPosition from) {
        return keepZoom ? new CameraPosition(position.target, from.zoom, from.tilt, from.bearing) : position;
    }
}
