/*
 * Login provider registered under an ARouter path and kept from code shrinking by @Keep. It
 * exposes the cached IM token, the country list and a country picker dialog.
 */
package com.qualatec.im.login;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentManager;

import app.util5.AppContext;
import app.country.CountryInfoCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.login.dialog.SelectCountryDialog;
import com.qualatec.protocol.account.intef.ILoginProvider;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import country.Country;
import country.CountryLoadErrorListener;

import java.util.List;

@Keep
@Route(path = "/login/provider/")
public class LoginProviderImpl implements ILoginProvider {
    @Override
    public void init(Context context) {


    }


    @Override
    public String getImToken() {
        UserCacheInfo personInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        // An empty string stands for no cached user, so the missing-user case never returns null.
        return personInfo != null ? personInfo.getIMToken() : "";
    }

    @Override
    public List<Country> getCountryInfoList(CountryLoadErrorListener errorListener) {
        return Country.loadCountryList(AppContext.getInstance().getApplication(), errorListener);
    }

    @Override
    public void showSelectCountryDialog(FragmentManager manager,CountryInfoCallback infoCallback) {
        // A new dialog is created on every call. The callback goes to that instance only and is
        // not kept by this provider.
        SelectCountryDialog dialog = new SelectCountryDialog();
        dialog.show(manager, "select_country_dialog");
        dialog.setCallback(infoCallback);
    }

}
