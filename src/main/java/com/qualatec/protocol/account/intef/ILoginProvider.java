package com.qualatec.protocol.account.intef;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.country.CountryInfoCallback;

import country.Country;
import country.CountryLoadErrorListener;

import java.util.List;

/**
 * The login module's services that other modules call, found by ARouter at "/login/provider/":
 * the IM token of the signed-in user, the country list and the country picker.
 */
public interface ILoginProvider extends IProvider {
    String getImToken();

    List<Country> getCountryInfoList(CountryLoadErrorListener errorListener);

    void showSelectCountryDialog(FragmentManager manager, CountryInfoCallback infoCallback);
}
