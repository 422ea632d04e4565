/*
 * Listens for a verification-code SMS through the Play services SMS Retriever API and publishes
 * the first six-digit number it finds as LiveData. Callers must first call registerSmsMonitor,
 * which checks that Play services is installed and available, refreshes the signature hashes,
 * creates the retriever client and registers the broadcast receiver on the Application context.
 * Only after that does startMonitorBeemVerifySms actually start the retriever; otherwise it just
 * logs an error. The receiver parses the message on a SUCCESS status and posts the code, and
 * onCleared unregisters the receiver if it was registered.
 */
package com.qualatec.imkit.sms.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.qualatec.baselib.common.log.Logger;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util5.AppSignatureHelper;

import app.hook.ProviderInitializer;

/**
 * 监听验证码
 * 使用 Google Play Services 提供的 SMS Retriever API。
 */
public class VerifySmsViewModel extends AndroidViewModel {

    private static final String TAG = "VerifySmsViewModel";

    // 用于判断当前系统是否安装了Google Play Services
    private static final String GOOGLE_PLAY_SERVICE = "com.google.android.gms";

    //  com.google.android.gms Google Play Service 发送的短信String Action
    private static final String SMS_RECEIVER_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    /**
     * Passed to registerReceiver so that only a broadcaster holding this permission can deliver
     * the SMS broadcast to the receiver.
     */
    private static final String SMS_RECEIVER_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";

    // 收到验证码之后回调数据
    private MediatorLiveData<String> mVerifyCodeLiveData = new MediatorLiveData<>();
    /**
     * Comma-joined signature hashes, computed in the constructor and recomputed by
     * registerSmsMonitor; empty when no hashes are returned.
     */
    private String mSignatures;
    /**
     * Set only by registerSmsMonitor and checked by startMonitorBeemVerifySms, so starting the
     * retriever is refused until a successful register call.
     */
    private boolean mCanMonitorSms = false;
    /**
     * Set after registration so onCleared unregisters only a receiver that was registered;
     * unregistering one that never was throws IllegalArgumentException.
     */
    private boolean isRegisterSmsReceiver;

    /**
     * Created only when monitoring is possible, so it stays null if Play services is missing or
     * unavailable.
     */
    private SmsRetrieverClient mSmsRetrieverClient;

    public VerifySmsViewModel(@NonNull Application application) {
        super(application);
        mSignatures = getSignatures(application);
    }

    public MediatorLiveData<String> getVerifyCodeLiveData() {
        return mVerifyCodeLiveData;
    }

    /**
     * postValue delivers the null asynchronously on the main thread, so observers must treat null
     * as "no code".
     */
    public void clearVerifyCode() {
        mVerifyCodeLiveData.postValue(null);
    }

    public String getSignatures() {
        return mSignatures;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // 取消广播注册
        if (isRegisterSmsReceiver) {
            // Uses the same Application context the receiver was registered on; unregistering
            // through another context would not match.
            getApplication().unregisterReceiver(mSmsReceiver);
        }
    }

    /**
     * Returns true only when the Play services package is found and isGooglePlayServicesAvailable
     * reports SUCCESS. A user-resolvable error shows the Play services error dialog but still
     * returns false.
     */
    private boolean canMonitorSms(Activity activity) {
        boolean canMonitorSms = false;
        PackageInfo googlePlayServicePackageInfo = null;
        try {
            // When this throws NameNotFoundException the info stays null, which makes the check
            // fail without showing any dialog.
            googlePlayServicePackageInfo = ProviderInitializer.getCachedPackageInfo(activity.getPackageManager(), GOOGLE_PLAY_SERVICE, 0,"com.qualatec.imkit.sms.viewmodel.VerifySmsViewModel");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Logger.get().d(TAG, "canMonitorSms googlePlayservice Installed " + (googlePlayServicePackageInfo != null));

        // 如果Google Play Service未安装，同收不到验证码的都不做注册监听。
        if (googlePlayServicePackageInfo != null) {
            // 判断Google Play Service是否可用
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            int result = googleApiAvailability.isGooglePlayServicesAvailable(activity);
            if (result != ConnectionResult.SUCCESS) {
                // 可以弹出一个弹框，提示用户有什么问题。比如这些场景：google play不可用；google play版本太旧；google play被禁用；在用户界面禁用google play service；
                // 等各种问题。
                if (googleApiAvailability.isUserResolvableError(result)) {
                    // The number is the request code handed to the error dialog, which the
                    // activity receives back if the user follows the dialog's resolution.
                    Dialog dialog = googleApiAvailability.getErrorDialog(activity, result, 2404);
                    dialog.show();
                }
            } else {
                canMonitorSms = true;
            }

        }

        Logger.get().d(TAG, "canMonitorSms ? " + canMonitorSms);
        return canMonitorSms;
    }

    // 注册短信监听
    public void registerSmsMonitor(Activity activity) {
        // Returning early leaves mCanMonitorSms and the client as they were from any earlier call.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        mCanMonitorSms = canMonitorSms(activity);
        if (mCanMonitorSms) {
            // 获取应用签名hash
            mSignatures = getSignatures(getApplication());
            mSmsRetrieverClient = SmsRetriever.getClient(activity);
            // The receiver must be registered before startMonitorBeemVerifySms starts the
            // retriever, or the result broadcast could arrive with nobody listening.
            registeSMSrReceiver();
        }
    }

    public void startMonitorBeemVerifySms() {
        if (mCanMonitorSms && mSmsRetrieverClient != null) {
            Logger.get().d(TAG, "startMonitorAppVerifySms");
            // Both listeners only log; the code itself arrives later through mSmsReceiver, not
            // through this task.
            Task<Void> task = mSmsRetrieverClient.startSmsRetriever();
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Logger.get().d(TAG, "Successfully started retriever");
                }
            });
            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Logger.get().d(TAG, "Failed to start retriever");
                }
            });
        } else {
            Logger.get().e(TAG, "startMonitorAppVerifySms occur error, can't monitor sms or client is null");
        }
    }

    private void registeSMSrReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SMS_RECEIVER_ACTION);
        getApplication().registerReceiver(mSmsReceiver, intentFilter, SMS_RECEIVER_PERMISSION, null);
        isRegisterSmsReceiver = true;
        Logger.get().d(TAG, "registeSMSrReceiver");
    }


    /**
     * Joins the hashes with commas and no trailing separator, e.g. ["abc","def"] gives "abc,def"
     * and a single entry gives "abc"; a null or empty list yields "".
     */
    private String getSignatures(Context context) {
        AppSignatureHelper appSignature = new AppSignatureHelper(context);
        ArrayList<String> args = appSignature.getSignatureHashes();
        String msg = "";
        if (args != null && args.size() > 0) {
            for (int i = 0; i < args.size(); i++) {
                if (i == (args.size() - 1)) {
                    msg += args.get(i);
                } else {
                    msg += (args.get(i) + ",");
                }
            }
        }
        Logger.get().d(TAG, "getSignatures signatures=" + msg);
        return msg;
    }

    private BroadcastReceiver mSmsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Notifies the analytics helper of every broadcast before any filtering.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            Logger.get().d(TAG, "smsBroadcastReceiver onReceive");
            if (SMS_RECEIVER_ACTION.equals(intent.getAction())) {
                BaseBundle extras = intent.getExtras();
                // The status extra decides whether a message is present; only SUCCESS carries
                // EXTRA_SMS_MESSAGE.
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        Logger.get().d("app_loginFrament", "smsBroadcastReceiver onReceive hasMessage=" + (message != null));
                        if (message != null) {
                            // Matches any six consecutive digits, so in "Code 482913 expires" the
                            // result is "482913", and in a longer run such as "12345678" the first
                            // match is "123456".
                            Pattern p = Pattern.compile("(\\d{6})");
                            Matcher m = p.matcher(message);
                            // 取第一个非空的6位数字作为验证码
                            while (m.find()) {
                                String code = m.group();
                                if (TextUtils.isEmpty(code)) {
                                    continue;
                                }
                                mVerifyCodeLiveData.postValue(code);
                                break;
                            }
                        }
                        break;

                    // On timeout nothing is posted, so observers keep whatever value they last
                    // saw.
                    case CommonStatusCodes.TIMEOUT:
                        break;
                }
            }
        }
    };
}
