/*
 * Drives the phone-login screen: it checks a phone number with libphonenumber, then either asks
 * for a slide-verified SMS code or posts a "direct jump" result when a code for the same number is
 * still counting down. It also runs the resend countdown, starts SMS-code and password logins, and
 * recomputes layout values as the soft keyboard moves. Each request goes through a LoginViewModel,
 * and the LiveData it returns is handed to setSource on the matching result stream. The send-code
 * stream inspects each result to store the server's message expiry or cancel the countdown.
 * initUiState must run before calculateNewUI, which does nothing while the UI state is unset.
 */
package com.qualatec.im.login.viewmodel;

import app.login.LoginViewModel;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.baselib.BaseLibConfigProvider;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.code.ErrorCodeMap;
import com.qualatec.baselib.net.error.CommonErrorCode;
import com.qualatec.im.livedata.SingleSourceLiveData;
import com.qualatec.im.livedata.SingleSourceMapLiveData;
import com.qualatec.im.login.R;
import com.qualatec.im.login.bean.LoginUIState;
import com.qualatec.im.login.entity.CodeCallResult;
import com.qualatec.im.login.entity.LoginResult;
import com.qualatec.im.login.entity.VerifyCodeResult;
import com.qualatec.im.login.entity.WelcomeProductWithLottieBean;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util5.AppSignatureHelper;

import app.util5.DensityUtils;

public class LoginFragmentViewModel extends AndroidViewModel {

    /**
     * Local error code posted to sendCodeState when the number fails parsing or validation; no
     * request is made in that case.
     */
    public static final int SEND_CODE_ERROR_UN_VALIDNUMBER = -1300;
    /**
     * Local error code meaning a code for the same number and area code is still counting down, so
     * no new request is sent and the screen can move on.
     */
    public static final int SEND_CODE_ERROR_DIRECT_JUMP = -1301;
    //send code fail 12002 error code
    public static final int SEND_CODE_ERROR_SEND_LIMIT = 12002;
    private static final String TAG = "login_model";
    /**
     * The map function set in the constructor sees each send-code result before observers do and
     * returns it unchanged.
     */
    private final SingleSourceMapLiveData<Resource<VerifyCodeResult>, Resource<VerifyCodeResult>> sendCodeState;
    /**
     * Identity map: call results reach observers as they arrive.
     */
    private final SingleSourceMapLiveData<Resource<CodeCallResult>, Resource<CodeCallResult>> callState;
    private final SingleSourceLiveData<Resource<LoginResult>> loginResult = new SingleSourceLiveData<>();
    private final LoginViewModel mLoginTask;
    /**
     * Seconds left before a code may be re-sent. It is null until a timer first ticks, and 0 after
     * a timer finishes; sendCodeOrDirectJump treats both as "no countdown".
     */
    private final MutableLiveData<Integer> codeCountDown = new MutableLiveData<>();
    /**
     * Built for 60 seconds but never started here; startCodeCountDown replaces it with a running
     * timer of the requested length.
     */
    private CountDownTimer countDownTimer = getCountDownTimer(60);
    private final MutableLiveData<LoginUIState> loginUIState = new MutableLiveData<>();
    private String mAreaCode;
    private String mPhoneNumber;
    /**
     * Server-supplied SMS expiry, stored from each successful send-code result; getMsgExpireTime
     * falls back to 180 when it is 0 or less.
     */
    private int mMsgExpireTime;
    private boolean showVoiceCall;
    private long showVoiceCallDuration;
    private boolean verifyCodeFragmentShowing;

    public LoginFragmentViewModel(@NonNull Application application) {
        super(application);
        mLoginTask = new LoginViewModel(application);
        // On SUCCESS with data, the expiry is stored. On ERROR with any code other than
        // CAN_NOT_SEND_SHORT_MESSAGE, the countdown timer is cancelled. Cancelling does not call
        // onFinish, so codeCountDown keeps its last posted value. Other statuses pass through
        // untouched.
        sendCodeState = new SingleSourceMapLiveData<>(verifyCodeResultResource -> {
            //对返回的结果进行拦截
            if (verifyCodeResultResource.status == Status.SUCCESS) {
                final VerifyCodeResult verifyCodeResult = verifyCodeResultResource.data;
                if (verifyCodeResult != null) {
                    mMsgExpireTime = verifyCodeResult.getMsgExpireTime();
                }
            } else if (verifyCodeResultResource.status == Status.ERROR
                    && verifyCodeResultResource.code != ErrorCode.CAN_NOT_SEND_SHORT_MESSAGE.getCode()) {
                countDownTimer.cancel();
            }
            return verifyCodeResultResource;
        });
        callState = new SingleSourceMapLiveData<>(arg -> arg);
    }

    /**
     * Posts null so observers can tell the previous login outcome was consumed; postValue delivers
     * it on the main thread later, not at once.
     */
    public void clearLoginResult() {
        if (loginResult != null) {
            loginResult.postValue(null);
        }
    }

    /**
     * Joins the app signature hashes with commas, so [a, b] gives "a,b". A null or empty list
     * gives an empty string, which is still sent with the code request.
     */
    private String getSignatures(Context context) {
        // 获取包签名
        final AppSignatureHelper appSignatureHelper = new AppSignatureHelper(context);
        final ArrayList<String> signatures = appSignatureHelper.getSignatureHashes();
        String sign = "";
        if (signatures != null && signatures.size() > 0) {
            for (int i = 0; i < signatures.size(); i++) {
                if (i == signatures.size() - 1) {
                    sign += signatures.get(i);
                } else {
                    sign += signatures.get(i) + ",";
                }
            }
        }
        Logger.get().d(TAG, "getSignatures signatures=" + sign);
        return sign;
    }

    @NonNull
    public CountDownTimer getCountDownTimer(int countdown) {
        return new CountDownTimer(1000 * (long) countdown, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Logger.get().d(TAG, "CountDownTimer onTick " + millisUntilFinished);
                int count = Math.round(millisUntilFinished / 1000.0f);
                codeCountDown.postValue(count);
            }

            @Override
            public void onFinish() {
                Logger.get().d(TAG, "CountDownTimer onFinish");
                codeCountDown.postValue(0);
            }
        };
    }

    /**
     * Skips the request when the number and area code match the cached ones and the countdown is
     * above 0. The area code is compared as String.valueOf(codeCountry), so 44 matches "44" but
     * not "+44". This method never writes mPhoneNumber or mAreaCode, so callers must set them for
     * the check to match. Otherwise it sends a slide-verified code request tagged "ClickNext" with
     * the app signatures.
     */
    private void sendCodeOrDirectJump(Context context, String phoneNumber, int codeCountry, float x, float y) {
        //判断缓存时间，避免重复发送，发送则发送请求，不发送则直接跳转
        if ((mPhoneNumber != null && mPhoneNumber.equals(phoneNumber))
                && (mAreaCode != null && mAreaCode.equals(String.valueOf(codeCountry)))
                && codeCountDown.getValue() != null && codeCountDown.getValue() > 0) {
            Logger.get().d(TAG, "direct jump");
            //return error status
            sendCodeState.postValue(new Resource<>(Status.ERROR, null, SEND_CODE_ERROR_DIRECT_JUMP,
                    context.getString(R.string.login_phone_invalid_text)));
            return;
        }
        Logger.get().d(TAG, "send code");
        sendCode(String.valueOf(codeCountry), phoneNumber, getSignatures(context), x, y, "ClickNext");
    }

    /**
     * Interpolates layout values between the keyboard-hidden values kept in the state and fixed
     * keyboard-shown values, scaled by currentKeyBoardHeight / totalKeyBoardHeight. A height of 0
     * keeps the hidden values. totalKeyBoardHeight is a divisor whenever the current height is
     * positive.
     */
    public void calculateNewUI(int currentKeyBoardHeight, int lastKeyBoardHeight, int totalKeyBoardHeight) {
        LoginUIState originLoginUIState = loginUIState.getValue();
        if (originLoginUIState != null && currentKeyBoardHeight != lastKeyBoardHeight) {
            int currentTermsAndPolicyLayoutTopMargin = originLoginUIState.getTermsAndPolicyLayoutTopMarginWhenHidden();
            int currentTermsAndPolicyLayoutBottomMargin = originLoginUIState.getTermsAndPolicyLayoutBottomMarginWhenHidden();
            int currentEditLayoutTopMargin = originLoginUIState.getEditLayoutTopMarginWhenHidden();
            int bannerOriginTopPadding = originLoginUIState.getBannerOriginTopPadding();
            boolean isKeyBoardShow = false;
            // Keyboard rising: the banner padding moves from its original value toward 40dp in
            // step with the keyboard. With an original of 200dp, the gap to 40dp is 160dp, and at
            // half height the padding is 200 - 160 * 0.5 = 120dp. The edit margin snaps to 12dp
            // and both terms margins to 0.
            if (currentKeyBoardHeight > 0 && currentKeyBoardHeight > lastKeyBoardHeight) {
                //键盘弹起
                //努力顶对齐，但是不能超过终点元素的位置
                isKeyBoardShow = true;
                bannerOriginTopPadding = originLoginUIState.getBannerOriginTopPadding()
                        - (int) ((originLoginUIState.getBannerOriginTopPadding() - DensityUtils.dp(40.0F)) * ((float) currentKeyBoardHeight / totalKeyBoardHeight));
                currentEditLayoutTopMargin = DensityUtils.dp(12.0F);
                currentTermsAndPolicyLayoutTopMargin = 0;
                currentTermsAndPolicyLayoutBottomMargin = 0;
            } else if (currentKeyBoardHeight > 0) {
                float ratio = (float) (totalKeyBoardHeight - currentKeyBoardHeight) / totalKeyBoardHeight;
                currentTermsAndPolicyLayoutTopMargin = (int) (originLoginUIState.getTermsAndPolicyLayoutTopMarginWhenHidden() * ratio);
                currentTermsAndPolicyLayoutBottomMargin = (int) (originLoginUIState.getTermsAndPolicyLayoutBottomMarginWhenHidden() * ratio);
                currentEditLayoutTopMargin = (int) (originLoginUIState.getEditLayoutTopMarginWhenHidden() * ratio);
                if (currentEditLayoutTopMargin < DensityUtils.dp(12.0F)) {
                    currentEditLayoutTopMargin = DensityUtils.dp(12.0F);
                }
                bannerOriginTopPadding = DensityUtils.dp(40.0F) + (int) ((originLoginUIState.getBannerOriginTopPadding() - DensityUtils.dp(40.0F)) * ratio);
            }
            // Only the current values, the two heights and the shown flag change. The hidden
            // margins and the original banner margin and padding are carried over, so later calls
            // still interpolate from the same base.
            LoginUIState newLoginUIState = originLoginUIState.copy(currentKeyBoardHeight, lastKeyBoardHeight,
                    currentTermsAndPolicyLayoutTopMargin, currentTermsAndPolicyLayoutBottomMargin,
                    currentEditLayoutTopMargin,
                    originLoginUIState.getTermsAndPolicyLayoutTopMarginWhenHidden(),
                    originLoginUIState.getTermsAndPolicyLayoutBottomMarginWhenHidden(),
                    originLoginUIState.getEditLayoutTopMarginWhenHidden(),
                    originLoginUIState.getBannerOriginMargin(),
                    originLoginUIState.getBannerOriginTopPadding(), bannerOriginTopPadding, isKeyBoardShow);

            Logger.get().d(TAG, "calculateNewUI: currentKeyBoardHeight="+currentKeyBoardHeight+" ;currentTermsAndPolicyLayoutTopMargin ="+currentTermsAndPolicyLayoutTopMargin
             +" ;currentTermsAndPolicyLayoutBottomMargin ="+currentTermsAndPolicyLayoutBottomMargin
                    +" ;currentEditLayoutTopMargin ="+currentEditLayoutTopMargin);
            loginUIState.postValue(newLoginUIState);
        }
    }

    /**
     * Seeds the state with the keyboard hidden: the current and hidden margins start equal, while
     * both heights and the current banner padding start at 0. setValue must be called on the main
     * thread, unlike the postValue used elsewhere.
     */
    public void initUiState(int termsAndPolicyLayoutTopMargin, int termsAndPolicyLayoutBottomMargin,
                            int editLayoutTopMargin, int bannerOriginMargin, int bannerOriginTopPadding) {
        LoginUIState initLoginUIState = new LoginUIState(0, 0, termsAndPolicyLayoutTopMargin
                , termsAndPolicyLayoutBottomMargin, editLayoutTopMargin, termsAndPolicyLayoutTopMargin
                , termsAndPolicyLayoutBottomMargin, editLayoutTopMargin, bannerOriginMargin, bannerOriginTopPadding, 0, false);
        loginUIState.setValue(initLoginUIState);
    }

    /**
     * Builds a new list of the same three fixed welcome slides from local resources on every call.
     */
    public List<WelcomeProductWithLottieBean> getSlideImageFromLocal() {
        List<WelcomeProductWithLottieBean> resultList = new ArrayList<>();
        resultList.add(new WelcomeProductWithLottieBean(R.string.beem_login_product_friends, R.string.beem_login_product_friends_sub,
                R.color.beem_login_24BF71, R.raw.product1, R.drawable.beem_login_product_1, false));
        resultList.add(new WelcomeProductWithLottieBean(R.string.beem_login_product_family, R.string.beem_login_product_family_sub,
                R.color.beem_login_24BF71, R.raw.product2, R.drawable.beem_login_product_2, false));
        resultList.add(new WelcomeProductWithLottieBean(R.string.beem_login_product_all_in_one, R.string.beem_login_product_all_in_one_sub,
                R.color.beem_login_24BF71, R.raw.product3, R.drawable.beem_login_product_3, false));
        return resultList;
    }

    /**
     * Registers the message for server code 15003 before the SMS-code login starts; the returned
     * LiveData becomes loginResult's source.
     */
    public void login(@NonNull String areaCode, @NonNull String phoneNumber, @NonNull String code) {
        ErrorCodeMap.register(15003, CommonErrorCode.Message.RegisterNumberReachMax);
        loginResult.setSource(mLoginTask.loginByPhone(areaCode, phoneNumber, code));
    }

    /**
     * Registers messages for the password error codes 15041, 15043, 15044 and 15046 and for 15003
     * before the password login starts.
     */
    public void passwordLogin(String areaCode, String phoneNumber, String password) {
        Map<Integer, Integer> errorMaps = new HashMap<>();
        errorMaps.put(15041, CommonErrorCode.Message.PasswordCharacterWrong);
        errorMaps.put(15043, CommonErrorCode.Message.PasswordError);
        errorMaps.put(15044, CommonErrorCode.Message.PasswordNoBeDecrypted);
        errorMaps.put(15046, CommonErrorCode.Message.PasswordInputErrorLimit);
        errorMaps.put(15003, CommonErrorCode.Message.RegisterNumberReachMax);
        BaseLibConfigProvider.getInstance().registerErrorCodes(errorMaps);
        loginResult.setSource(mLoginTask.loginByPassword(areaCode, phoneNumber, password));
    }

    /**
     * Cancels the countdown timer so it stops posting once the ViewModel is cleared.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        stopCodeCountDown();
        stopCodeCountDownP();
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String mPhoneNumber) {
        this.mPhoneNumber = mPhoneNumber;
    }

    public String getAreaCode() {
        return mAreaCode;
    }

    public void setAreaCode(String mRegionCode) {
        this.mAreaCode = mRegionCode;
    }

    public int getMsgExpireTime() {
        return mMsgExpireTime > 0 ? mMsgExpireTime : 180;
    }

    public void setMsgExpireTime(int mMsgExpireTime) {
        this.mMsgExpireTime = mMsgExpireTime;
    }

    public LiveData<Resource<CodeCallResult>> getCallState() {
        return callState;
    }

    public LiveData<Resource<VerifyCodeResult>> getSendCodeState() {
        return sendCodeState;
    }

    public LiveData<Resource<LoginResult>> getLoginResult() {
        return loginResult;
    }

    public LiveData<Integer> getCodeCountDown() {
        return codeCountDown;
    }

    public LiveData<LoginUIState> getLoginUIState() {
        return loginUIState;
    }

    /**
     * Starts a slide-verified code request; x, y and clickAction go to verifySlideCode as given,
     * and results pass through the map set in the constructor.
     */
    public void sendCode(@NonNull String codeCountry, @NonNull String phoneNumber, @NonNull String sign, float x, float y, String clickAction) {
        sendCodeState.setSource(mLoginTask.verifySlideCode(codeCountry, phoneNumber, sign, x, y, clickAction));
    }

    public void sendCall(String pcid, String phoneNumber, String sign) {
        callState.setSource(mLoginTask.sendVerificationCode(pcid, phoneNumber, sign));
    }

    public boolean isVerifyCodeFragmentShowing() {
        return verifyCodeFragmentShowing;
    }

    public void setVerifyCodeFragmentShowing(boolean verifyCodeFragmentShowing) {
        this.verifyCodeFragmentShowing = verifyCodeFragmentShowing;
    }

    public boolean isShowVoiceCall() {
        return showVoiceCall;
    }

    public void setShowVoiceCall(boolean showVoiceCall) {
        this.showVoiceCall = showVoiceCall;
    }

    public long showVoiceCallDuration() {
        return showVoiceCallDuration;
    }

    public void setShowVoiceCallDuration(long showVoiceCallDuration) {
        this.showVoiceCallDuration = showVoiceCallDuration;
    }

    /**
     * 策略：
     * -1300 手机号非法，不跳转
     * -1301 手机号合法，但短信已经发送，且还未过期，则直接做跳转
     * 否则，和后端交互重启发送流程。
     */
    public void tryToSendCodeOrDirectJump(Context context, String phoneNumber, int codeCountry, float x, float y) {
        // Resolves the region from the numeric country code, so 1 gives "US", then parses the
        // number for that region and validates it. An invalid number and a NumberParseException
        // both post SEND_CODE_ERROR_UN_VALIDNUMBER.
        final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            final boolean validNumber = phoneUtil.isValidNumber(
                    phoneUtil.parse(phoneNumber, phoneUtil.getRegionCodeForCountryCode(codeCountry)));

            if (validNumber) {
                Logger.get().d(TAG, "click Next phoneNumber is validNumber");
                sendCodeOrDirectJump(context, phoneNumber, codeCountry, x, y);
            } else {
                Logger.get().d(TAG, "click Next phoneUtil is not validNumber");
                sendCodeState.postValue(new Resource<>(Status.ERROR, null, SEND_CODE_ERROR_UN_VALIDNUMBER,
                        context.getString(R.string.login_phone_invalid_text)));
            }
        } catch (NumberParseException e) {
            e.printStackTrace();
            sendCodeState.postValue(new Resource<>(Status.ERROR, null, SEND_CODE_ERROR_UN_VALIDNUMBER,
                    context.getString(R.string.login_phone_invalid_text)));
        }

    }

    /**
     * Cancels and drops any current timer before starting a fresh one, so the old timer stops
     * posting to codeCountDown.
     */
    public void startCodeCountDown(int countdown) {
        Logger.get().d(TAG, "startCodeCountDown = " + countdown);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = getCountDownTimer(countdown);
        countDownTimer.start();
    }

    private void stopCodeCountDown() {
        Logger.get().d(TAG, "stopCodeCountDown");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * Public counterpart of stopCodeCountDown with the same effect; neither one posts 0 to
     * codeCountDown.
     */
    public void stopCodeCountDownP() {
        Logger.get().d(TAG, "stopCodeCountDownP");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
