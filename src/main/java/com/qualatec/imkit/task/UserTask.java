/*
 * Sends a logout request through UserService as fire-and-forget: logout3 builds a network-only
 * resource whose body is the default organisation code encoded as JSON, observes it once and
 * ignores whatever comes back.
 */
package com.qualatec.imkit.task;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.baselib.net.RetrofitUtil;
import com.qualatec.baselib.net.resultBean.NetworkOnlyResource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.imkit.api.UserService;

import java.util.Map;

import config.ApiConstants;

public class UserTask {

    public UserService userService;

    /**
     * The service is created once, when the task is constructed, and reused by every logout3 call.
     */
    public UserTask() {
        userService = HttpClientManager.getInstance().getClient().createService(UserService.class);
    }

    public void logout3() {
        // observeForever must run on the main thread, so logout3 must be called from it.
        LiveData<Resource<Void>> result =
                new NetworkOnlyResource<Void, Result<Void>>() {


                    @Override
                    public @NonNull LiveData<Result<Void>> createCall() {
                        String organCode = Consts.DefaultOrgCode;
                        Map<String, String> params = new ArrayMap<>();
                        params.put("ocode", organCode);
                        params.put("ocode", organCode);
                        // The parameter map is turned into a JSON request body, with the
                        // content-type string passed as a separate argument to the service method.
                        return userService.logout(ApiConstants.appCode, RetrofitUtil.createJsonRequest(params), "application/x-www-form-urlencoded");
                    }

                }.asLiveData();

        // 只观察一次结果
        result.observeForever(new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> voidResource) {
                // The observer removes itself on the first value it receives, whatever that
                // value's status, so nothing stays subscribed after that.
                result.removeObserver(this);
            }
        });

    }

}
