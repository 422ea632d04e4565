/*
 * Singleton facade over an ILoginProvider that ARouter injects when the instance is built. Each
 * method forwards to that provider and falls back to a default when the field is null.
 */
package com.qualatec.protocol.account;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualatec.protocol.account.intef.ILoginProvider;

import app.country.CountryInfoCallback;

import country.Country;
import country.CountryLoadErrorListener;

import java.util.ArrayList;
import java.util.List;

@Keep
public class LoginProvider {


    @Autowired(name = "/login/provider/")
    ILoginProvider mILoginProvider;

    public static LoginProvider getInstance() {
        return LoginProviderHolder.instance;
    }

    public static class LoginProviderHolder {
        public static final LoginProvider instance = new LoginProvider();
    }

    private LoginProvider() {
        // Fills mILoginProvider through ARouter autowiring; every method below checks it for null
        // before use.
        ARouter.getInstance().inject(this);
    }

    public List<Country> getCountryInfoList(CountryLoadErrorListener callback) {
        // Without a provider, a new, empty, mutable list is returned rather than null.
        return mILoginProvider != null ? mILoginProvider.getCountryInfoList(callback) : new ArrayList<>();
    }

    public void showSelectCountryDialog(FragmentManager manager, CountryInfoCallback callback) {
        if (mILoginProvider != null) {
            mILoginProvider.showSelectCountryDialog(manager, callback);
        }
    }

    /**
     * An empty string is returned when there is no provider.
     */
    public String getImToken() {
        return mILoginProvider == null ? "" : mILoginProvider.getImToken();
    }
}
