package com.qualatec.im.feature.location;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.qualatec.im.conversation.R;

/**
 * Shows the place of a location message on a Google map, with a button that starts navigation
 * to it in Google Maps.
 */
public class GMapPreviewActivity extends AppCompatActivity {

    private static final String EXTRA_LNG = "lng";
    private static final String EXTRA_LAT = "lat";
    private static final String EXTRA_MODE = "mode";
    private static final String GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps";
    private static final float ZOOM = 16f;
    private static final String STATE_MAP_CONTAINER_ID = "map_container_id";

    private int mapContainerId;

    /**
     * Opens the preview of the place at lng/lat; mode is the Google Maps travel mode used when
     * the user starts navigation ("d" driving, "w" walking, "b" bicycling).
     */
    public static void launch(Context context, double lng, double lat, String mode) {
        Intent intent = new Intent(context, GMapPreviewActivity.class);
        intent.putExtra(EXTRA_LNG, lng);
        intent.putExtra(EXTRA_LAT, lat);
        intent.putExtra(EXTRA_MODE, mode);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_google_location_preview_activity);
        double lng = getIntent().getDoubleExtra(EXTRA_LNG, 0);
        double lat = getIntent().getDoubleExtra(EXTRA_LAT, 0);
        String mode = getIntent().getStringExtra(EXTRA_MODE);
        LatLng place = new LatLng(lat, lng);

        View navigationButton = findViewById(R.id.navigation_button);
        // The map goes under the navigation button, filling the screen.
        ViewGroup root = (ViewGroup) navigationButton.getParent();
        FrameLayout mapContainer = new FrameLayout(this);
        mapContainerId = savedInstanceState == null
                ? View.generateViewId() : savedInstanceState.getInt(STATE_MAP_CONTAINER_ID);
        mapContainer.setId(mapContainerId);
        root.addView(mapContainer, 0, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(mapContainer.getId(), mapFragment).commit();
        mapFragment.getMapAsync(map -> {
            map.addMarker(new MarkerOptions().position(place));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(place, ZOOM));
        });

        navigationButton.setOnClickListener(v -> startNavigation(lat, lng, mode));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_MAP_CONTAINER_ID, mapContainerId);
    }

    private void startNavigation(double lat, double lng, String mode) {
        String query = lat + "," + lng;
        Intent navigation = new Intent(Intent.ACTION_VIEW,
                Uri.parse("google.navigation:q=" + query + (mode == null ? "" : "&mode=" + mode)));
        navigation.setPackage(GOOGLE_MAPS_PACKAGE);
        if (navigation.resolveActivity(getPackageManager()) != null) {
            startActivity(navigation);
            return;
        }
        // Without Google Maps: any map app that takes a geo uri.
        Intent geo = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + query + "?q=" + query));
        if (geo.resolveActivity(getPackageManager()) != null) {
            startActivity(geo);
        }
    }
}
