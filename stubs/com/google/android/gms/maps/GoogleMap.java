// Part of the Google Maps SDK stand-in (see SupportMapFragment): the map the fragment hands over.
package com.google.android.gms.maps;

import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A map's state: its markers, its camera (at 0, 0, zoom 2 until moved), its type and settings; a camera move ends at
 * once (the idle listener hears it). The user's own location (the location layer, once enabled) is the phone's
 * last known fix (its GPS, else its network location).
 */
public final class GoogleMap {

    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }

    final List<Marker> markers = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    PlainMapView view;
    private final UiSettings uiSettings = new UiSettings();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private OnCameraIdleListener idleListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::changed, removed -> {
            markers.remove(removed);
            changed();
        });
        markers.add(marker);
        changed();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        changed();
        if (idleListener != null) {
            idleListener.onCameraIdle();
        }
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The user's location on the map: the phone's last known fix while the location layer is on, else none. */
    public Location getMyLocation() {
        if (!myLocationEnabled || view == null) {
            return null;
        }
        android.location.LocationManager locations = (android.location.LocationManager)
                view.getContext().getSystemService(android.content.Context.LOCATION_SERVICE);
        try {
            Location fix = locations.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
            return fix != null ? fix : locations.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException noPermission) {
            return null;
        }
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
    }

    public void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) {
    }

    /** A marker or the camera changed: the drawn map follows. */
    void changed() {
        if (view != null) {
            view.changed();
        }
    }
}
