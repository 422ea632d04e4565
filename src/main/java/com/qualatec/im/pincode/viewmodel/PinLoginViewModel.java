package com.qualatec.im.pincode.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.imkit.task.MessageSender;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

/**
 * The PIN screen's calls: verify the PIN (the server answers with the login token) and turn the
 * PIN off. The user is the one the login left in the cache (signed in or waiting for the PIN).
 */
public class PinLoginViewModel extends AndroidViewModel {

    private final MessageSender userTask;

    public PinLoginViewModel(@NonNull Application application) {
        super(application);
        userTask = new MessageSender(application);
    }

    public LiveData<Resource<String>> verifyPinCode(String pinCode) {
        UserCacheInfo user = UserCacheInfoManager.getInstance().getUserCacheInfo();
        return userTask.verifyPincode2(pinCode, user == null ? "" : user.getUserId());
    }

    public LiveData<Resource<Void>> closePinCode(String pinCode) {
        return userTask.disablePinCode2(pinCode);
    }
}
