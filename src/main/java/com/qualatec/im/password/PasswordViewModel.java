/*
 * ViewModel for changing a password. The constructor registers message mappings for the password
 * error codes. resetPassword asks PasswordRepository for a result stream and hands it to
 * modifyPwdResult, which the screen reads through getModifyPwdResult.
 */
package com.qualatec.im.password;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.qualatec.baselib.BaseLibConfigProvider;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.error.CommonErrorCode;
import com.qualatec.im.livedata.SingleSourceLiveData;
import com.qualatec.im.model.ModifyPasswordResult;

import java.util.HashMap;
import java.util.Map;

import repository.PasswordRepository;

public class PasswordViewModel extends AndroidViewModel {

    private final SingleSourceLiveData<Resource<ModifyPasswordResult>> modifyPwdResult = new SingleSourceLiveData<>();

    private final PasswordRepository passwordTask = new PasswordRepository();

    public PasswordViewModel(@NonNull Application application) {
        super(application);

        // Each numeric server code maps to a CommonErrorCode.Message constant. The table is
        // registered with BaseLibConfigProvider and registered again each time a new instance is
        // constructed.
        Map<Integer, Integer> errorCodeMessageMap = new HashMap<>();
        errorCodeMessageMap.put(15041, CommonErrorCode.Message.PasswordCharacterWrong);
        errorCodeMessageMap.put(15042, CommonErrorCode.Message.TwiceInputPasswordNotEqual);
        errorCodeMessageMap.put(15043, CommonErrorCode.Message.PasswordError);
        errorCodeMessageMap.put(15044, CommonErrorCode.Message.PasswordNoBeDecrypted);
        errorCodeMessageMap.put(15045, CommonErrorCode.Message.NewPasswordSameToOld);
        errorCodeMessageMap.put(15046, CommonErrorCode.Message.PasswordInputErrorLimit);
        BaseLibConfigProvider.getInstance().registerErrorCodes(errorCodeMessageMap);
    }

    public void resetPassword(String oldPwd, String newPwd, String confirmPwd) {
        // Each call passes a fresh repository stream to setSource. The three strings are forwarded
        // as given, with no checks here.
        modifyPwdResult.setSource(passwordTask.resetPassword(oldPwd, newPwd, confirmPwd));
    }

    public SingleSourceLiveData<Resource<ModifyPasswordResult>> getModifyPwdResult() {
        return modifyPwdResult;
    }
}
