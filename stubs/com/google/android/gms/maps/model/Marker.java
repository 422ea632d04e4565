// Part of the Google Maps SDK stand-in (see SupportMapFragment): a marker on the map.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

/** A pin at a place, with its title; moving or removing it redraws its map. */
public final class Marker {

    private final Runnable moved;
    private final Consumer<Marker> removed;
    private LatLng position;
    private final String title;

    /** A marker as the options give it; its map hears when it moves (moved) and when it is removed. */
    public Marker(MarkerOptions options, Runnable moved, Consumer<Marker> removed) {
        this.moved = moved;
        this.removed = removed;
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        moved.run();
    }

    public String getTitle() {
        return title;
    }

    public void setAnchor(float u, float v) {
    }

    public void remove() {
        removed.accept(this);
    }
}
