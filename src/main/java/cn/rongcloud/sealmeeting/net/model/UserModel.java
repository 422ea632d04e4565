/*
 * Wraps the account endpoints: login, sending a code, changing profile fields, refreshing the IM
 * token and getting an image-upload token. Each method builds a request object where one is needed
 * and returns the LiveData from the Retrofit service.
 */
package cn.rongcloud.sealmeeting.net.model;

import androidx.lifecycle.LiveData;

import cn.rongcloud.sealmeeting.bean.repo.LoginRepo;
import cn.rongcloud.sealmeeting.bean.repo.RefreshIMTokenRepo;
import cn.rongcloud.sealmeeting.bean.repo.UploadImgTokenRepo;
import cn.rongcloud.sealmeeting.bean.req.LoginReq;
import cn.rongcloud.sealmeeting.bean.req.SendCodeReq;
import cn.rongcloud.sealmeeting.bean.req.UserModifyReq;
import cn.rongcloud.sealmeeting.net.service.UserService;

import com.qualatec.baselib.net.RetrofitClient;
import com.qualatec.baselib.net.resultBean.Result;

public class UserModel {
    private UserService userService;

    public UserModel(RetrofitClient retrofitClient) {
        userService = retrofitClient.createService(UserService.class);
    }

    public LiveData<Result<LoginRepo>> login(String name, String code) {
        // Every login carries a fixed agent value of "Android" along with the name and code.
        return userService.login(new LoginReq(name, code, new LoginReq.Agent("Android")));
    }

    public LiveData<Result<Void>> modify(String nick) {
        // Both modify overloads hit the same PUT endpoint; this one sends only a nickname, while
        // the other sends an arbitrary key and value.
        return userService.modify(new UserModifyReq(nick));
    }

    public LiveData<Result<RefreshIMTokenRepo>> refreshIMToken() {
        // Sends no body; the server must know the user some other way, which this class does not
        // set up.
        return userService.refreshToken();
    }

    public LiveData<Result<Void>> sendCode(String phone) {
        return userService.sendCode(new SendCodeReq(phone));
    }

    public LiveData<Result<UploadImgTokenRepo>> uploadImgToken() {
        return userService.uploadImgToken();
    }

    public LiveData<Result<Void>> modify(String key, String value) {
        return userService.modify(new UserModifyReq(key, value));
    }
}
