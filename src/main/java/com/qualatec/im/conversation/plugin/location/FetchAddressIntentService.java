/*
 * Reverse-geocodes one coordinate on the IntentService worker thread and reports the outcome
 * through a ResultReceiver. Each intent carries the LatLng and the receiver as extras.
 * onHandleIntent asks Geocoder for up to 5 addresses. It then calls deliverResult with code 0, the
 * first address line, the address list and the query coordinates, or with code 1, an error text, a
 * null list and zero coordinates. deliverResult uses the receiver stored by the current intent, so
 * it relies on onHandleIntent having set it first.
 */
package com.qualatec.im.conversation.plugin.location;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FetchAddressIntentService extends IntentService {
    private ResultReceiver resultReceiver;
    private final String threadName;

    /**
     * The system creates the service through this public no-argument constructor.
     */
    public FetchAddressIntentService() {
        this("AddressIntentService");
    }

    public FetchAddressIntentService(String name) {
        super(name);
        threadName = "FetchAddress";
    }

    void deliverResult(int resultCode, String resultData, ArrayList<Address> listAddress, double queryLat, double queryLng) {
        Bundle mBundle = new Bundle();
        // These key strings must match the ones the receiving side reads.
        mBundle.putString("com.qualatec.imkit.feature.location.RESULT_DATA_KEY", resultData);
        mBundle.putParcelableArrayList("com.qualatec.imkit.feature.location.RESULT_DATA_LIST_KEY", listAddress);
        mBundle.putDouble("QUERY_LAT", queryLat);
        mBundle.putDouble("QUERY_LNG", queryLng);
        resultReceiver.send(resultCode, mBundle);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Geocoder geocoder = new Geocoder(FetchAddressIntentService.this, Locale.getDefault());
        // Stays empty unless a Geocoder exception sets it, so the empty check below tells an
        // exception apart from no results.
        String errorMessage = "";
        List<Address> addresses = null;
        LatLng addressPosition = intent.getParcelableExtra("com.qualatec.imkit.feature.location.LATLNG_DATA_EXTRA");
        resultReceiver = intent.getParcelableExtra("com.qualatec.imkit.feature.location.RECEIVER");
        try {
            // Geocoder throws IOException when its backend or network is unavailable, and
            // IllegalArgumentException for latitude or longitude out of range.
            addresses = geocoder.getFromLocation(addressPosition.latitude, addressPosition.longitude, 5);
        } catch (IOException ioException) {
            errorMessage = "service_not_available";
        } catch (IllegalArgumentException illegalArgumentException) {
            errorMessage = "invalid_lat_long_used";
        }
        if (addresses != null && addresses.size() != 0) {
            Address address = addresses.get(0);
            ArrayList<String> addressFragments = new ArrayList<>();
            if (address.getMaxAddressLineIndex() == 0) {
                addressFragments.add(address.getAddressLine(0));
            } else {
                for (int i = 0; i < address.getMaxAddressLineIndex(); i++) {
                    addressFragments.add(address.getAddressLine(i));
                }
            }
            // The result text is the first line of the first address, while the full list goes
            // along for the caller to choose from.
            deliverResult(0, address.getAddressLine(0), (ArrayList<Address>) addresses, addressPosition.latitude, addressPosition.longitude);
        } else {
            if (errorMessage.isEmpty()){
                errorMessage = "no_address_found";
            }
            // An error text from an exception takes priority; a null or empty result without one
            // is reported as no_address_found.
            deliverResult(1, errorMessage, null, 0, 0);
        }

    }
}
