/*
 * Approves a PC login after a QR scan. It first fetches a key pair for the scanned id through
 * ChannelClient, then sends the country code, phone number and that key through LoginViewModel,
 * and reports the outcome to a ResultCallback. If the id is empty or key fetching fails, the
 * request still goes out with an empty key.
 */
package com.qualatec.im.login.viewmodel;

import app.login.LoginViewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.model.Resource;

import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


import app.util5.AppInfo;

public class PcScanQrLoginViewModel extends AndroidViewModel {
    private final static String TAG = "PcScanQrLoginViewModel";
    private LoginViewModel appTask;

    public PcScanQrLoginViewModel(@NonNull Application application) {
        super(application);
        appTask = new LoginViewModel(application);
    }

    /**
     * txtId and pcEncryptType go to getKeyPairs. On success its result string becomes the secret
     * key; on error the code is dropped and an empty key is used.
     */
    public void agreePcLogin(String codeCountry, String phoneNumber, String txtId, int pcEncryptType, ResultCallback<Resource<Void>> resultCallback) {
        if (!TextUtils.isEmpty(txtId)) {
            Logger.get().d(TAG, "agreePcLogin: key=" + txtId);
            ChannelClient.getInstance().getKeyPairs(txtId, pcEncryptType, new IRongCoreCallback.ResultCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    Logger.get().d(TAG, "getKeyPairs onSuccess");
                    agreePCToLogin(codeCountry, phoneNumber, s, resultCallback);
                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                    agreePCToLogin(codeCountry, phoneNumber, "", resultCallback);
                }
            });
        } else {
            agreePCToLogin(codeCountry, phoneNumber, "", resultCallback);
        }
    }

    /**
     * Maps the HTTP outcome onto resultCallback, which may be null. A present body goes to
     * onSuccess whatever status it carries. A transport failure gives onFail(0) and is then
     * logged.
     */
    private void agreePCToLogin(String countryCode, String phoneNumber, String secretKey, ResultCallback<Resource<Void>> resultCallback) {
        Logger.get().d(TAG, "agreePCToLogin secretKey present=" + !TextUtils.isEmpty(secretKey));
        appTask.sendCodeWithCallback(countryCode, phoneNumber, secretKey, new Callback<Resource<Void>>() {
            @Override
            public void onResponse(Call<Resource<Void>> call, Response<Resource<Void>> response) {
                // A response without a body is reported through onFail with the HTTP status code.
                if (response.body() == null) {
                    if (resultCallback != null) {
                        resultCallback.onFail(response.code());
                    }
                    return;
                }

                if (resultCallback != null) {
                    resultCallback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<Resource<Void>> call, Throwable t) {
                if (resultCallback != null) {
                    resultCallback.onFail(0);
                }
                // Logs the app version, screen name, method name and failure message in the order
                // named by the field list.
                UmbrellaLog.i(1, LogTag.COMMON_E, "ver|className|method|dec", AppInfo.getAppVersionName(), "PcScanQrLoginActivity", "agreePcLogin", t.getMessage());
                Logger.get().e(TAG, "agree Pc login failed:" + t.getMessage());
            }
        });
    }
}
