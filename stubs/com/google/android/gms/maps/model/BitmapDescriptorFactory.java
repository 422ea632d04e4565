// Part of the Google Maps SDK stand-in (see SupportMapFragment): a marker's picture, named by what it is made
// from (the SDK's own factory needs Google Play services' map renderer, which no package runs here).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import com.google.android.gms.dynamic.ObjectWrapper;

/** Each picture wraps its source (a resource id, a bitmap, a file's path); the plain map draws its pins itself. */
public final class BitmapDescriptorFactory {

    public static final float HUE_RED = 0.0f;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker() {
        return defaultMarker(HUE_RED);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(ObjectWrapper.wrap(hue));
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(ObjectWrapper.wrap(resourceId));
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(ObjectWrapper.wrap(image));
    }

    public static BitmapDescriptor fromPath(String absolutePath) {
        return new BitmapDescriptor(ObjectWrapper.wrap(absolutePath));
    }
}
