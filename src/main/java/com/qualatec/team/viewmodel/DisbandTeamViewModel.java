package com.qualatec.team.viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.org.net.response.DisbandCountDownResult;
import com.qualatec.baselib.org.net.response.DisbandVerifyCodeResult;

import app.im.ImManager;
import app.org.OrgRepository;

/**
 * The disband flow of a team: the SMS verification code (with its resend countdown), starting
 * the disband countdown with that code, and undoing a running disband.
 */
public class DisbandTeamViewModel extends ViewModel {

    private final OrgRepository orgRepository = new OrgRepository();

    /**
     * Seconds left before a new verification code may be requested; 0 when resend is allowed.
     */
    private final MutableLiveData<Integer> codeCountDown = new MutableLiveData<>();

    private CountDownTimer countDownTimer;

    public LiveData<Integer> getCodeCountDown() {
        return codeCountDown;
    }

    /**
     * Emits seconds, seconds-1, ... 0 on codeCountDown, one per second. A running countdown is
     * replaced. A value of 0 or less emits 0 at once.
     */
    public void startCodeCountDown(int seconds) {
        stopCodeCountDown();
        if (seconds <= 0) {
            codeCountDown.setValue(0);
            return;
        }
        codeCountDown.setValue(seconds);
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeCountDown.setValue((int) Math.ceil(millisUntilFinished / 1000.0));
            }

            @Override
            public void onFinish() {
                codeCountDown.setValue(0);
            }
        };
        countDownTimer.start();
    }

    /**
     * Cancels the running countdown without emitting.
     */
    public void stopCodeCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Requests the disband verification code for teamCode, bound to this device.
     */
    public LiveData<Resource<DisbandVerifyCodeResult>> sendTeamDisbandVerifyCode(String teamCode) {
        return orgRepository.requestDisbandVerifyCode(teamCode, ImManager.getInstance().getDeviceId());
    }

    /**
     * Starts the server-side disband countdown with the code the user typed.
     */
    public LiveData<Resource<DisbandCountDownResult>> teamDisbandStartCountDown(String teamCode, String verifyCode) {
        return orgRepository.requestDisbandCountDown(teamCode, verifyCode);
    }

    /**
     * Cancels a running disband of orgCode.
     */
    public void teamDisbandUndo(String orgCode, ResultCallback<Void> callback) {
        orgRepository.undoDisbandOrg(orgCode, callback);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        stopCodeCountDown();
    }
}
