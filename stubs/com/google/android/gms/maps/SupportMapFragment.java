// Stands in for the Google Maps SDK's map fragment (play-services-maps draws its map only through Google Play
// services, which the host lacks): the fragment's map is a plain drawing of the camera's area, with each marker as a
// pin at its place and its coordinates written under the pin (PlainMapView); its GoogleMap keeps the markers and the
// camera that the page sets. Replaces the AAR's class on the class path, with GoogleMap, UiSettings, CameraUpdate,
// CameraUpdateFactory and model.Marker beside it.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** A map fragment: its view draws its map; getMapAsync hands the map over once the fragment's view is up. */
public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PlainMapView view = new PlainMapView(inflater.getContext(), map);
        map.view = view;
        return view;
    }

    /** Hands the map to the callback on the main thread, as the SDK does, never within the call. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
