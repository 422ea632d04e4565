/*
 * Single-method callback interface that hands a CountryInfo object to the implementer.
 */
package app.country;

import com.qualatec.protocol.account.model.CountryInfo;

public interface CountryInfoCallback {
    void onCountryInfo(CountryInfo o);
}
