package com.qualatec.im.start;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the phone's geocoder (a platform service that answers nothing here): the address of a point is
 * the point's own coordinates, in its one address line.
 */
@Implements(Geocoder.class)
public class ShadowPointGeocoder {

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, String.format(Locale.ROOT, "%.5f %.5f", latitude, longitude));
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return new java.util.ArrayList<>(List.of(address));
    }
}
