/*
 * Watches for a verification text through Google's SMS Retriever and publishes the first six-digit
 * code it finds as LiveData. A caller first runs registerSmsMonitor with a live activity. That
 * checks Play services, creates the retriever client and registers the receiver on the application
 * context. Only after that can startMonitorBeemVerifySms start a retrieval, since it returns early
 * while mCanMonitorSms is false or the client is null. The receiver parses each retrieved message
 * and posts the code, clearVerifyCode posts null, and onCleared removes a registered receiver.
 */
package com.qualatec.im.login.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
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
 * 通过 SMS Retriever API 监听验证码短信，需要 google play 服务的支持
 */
public class VerifySmsViewModel extends AndroidViewModel {

    /**
     * Latest extracted code, written only through postValue so observers receive it on the main
     * thread; null means no code is pending.
     */
    private MediatorLiveData<String> mVerifyCodeLiveData = new MediatorLiveData<>();

    private static final String TAG = "VerifySmsViewModel";
    /**
     * Set once the receiver is added, so onCleared only unregisters a receiver that was actually
     * registered; Android throws IllegalArgumentException when unregistering one that never was.
     */
    private boolean isRegisterSmsReceiver;

    public VerifySmsViewModel(@NonNull Application application) {
        super(application);
        this.mSignatures = getSignatures(application);
    }

    /**
     * Only broadcasts with the retriever action are handled, and of those only a SUCCESS status;
     * any other status code falls through the switch with no effect.
     */
    private BroadcastReceiver mSmsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            Logger.get().d(TAG, "smsBroadcastReceiver onReceive");
            //消息广播
            if (SMS_RECEIVER_ACTION.equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                Status status = (Status) bundle.get(SmsRetriever.EXTRA_STATUS);

                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS://成功
                        String message = (String) bundle.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        Logger.get().d("beem_loginFrament", "smsBroadcastReceiver onReceive message received=" + (message != null));
                        if (message == null) {
                            return;
                        }
                        // 取短信中第一个六位数字作为验证码
                        Pattern p = Pattern.compile("(\\d{6})");
                        // Example: "Your code is 482913, valid 10 min" gives "482913", and a
                        // longer digit run such as "12345678" yields its first six, "123456". A
                        // match always has six digits, so the first find posts it and the loop
                        // stops.
                        Matcher m = p.matcher(message);
                        while (m.find()) {
                            String code = m.group();
                            if (!TextUtils.isEmpty(code)) {
                                mVerifyCodeLiveData.postValue(code);
                                break;
                            }
                        }
                        break;
                }
            }
        }
    };

    public void clearVerifyCode() {
        mVerifyCodeLiveData.postValue(null);
    }

    private boolean mCanMonitorSms = false;

    private String mSignatures;
    public String getSignatures(){
        return mSignatures;
    }

    /**
     * Returns true only when the Play services package is found and GoogleApiAvailability reports
     * SUCCESS. A user-resolvable failure shows Google's error dialog on the activity, with 2404 as
     * the request code, and the method still returns false.
     */
    private boolean canMonitorSms(Activity activity) {

        // 先判断 gms 是否存在

        //线上监测google play services 是否可用
        PackageInfo googlePlayservice = null;
        try {
            // A NameNotFoundException leaves googlePlayservice null, which skips the availability
            // check and makes the result false.
            googlePlayservice = ProviderInitializer.getCachedPackageInfo(activity.getPackageManager(),
                    GOOGLE_PLAY_SERVICE, 0/* no flags */, "com.qualatec.im.login.viewmodel.VerifySmsViewModel");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Logger.get().d(TAG, "canMonitorSms googlePlayservice Installed " + (googlePlayservice != null));

        boolean canMonitor = false;
        if (googlePlayservice != null) {
            //监测设备上 google play 服务是否可用
            GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
            int result = googleAPI.isGooglePlayServicesAvailable(activity);
            if (result != ConnectionResult.SUCCESS) {
                if (googleAPI.isUserResolvableError(result)) {
                    googleAPI.getErrorDialog(activity, result,
                            2404).show();
                }
            } else {
                canMonitor = true;
            }
        }

        Logger.get().d(TAG, "canMonitorSms ? "+ canMonitor);

        return canMonitor;
    }

    private SmsRetrieverClient mSmsRetrieverClient;
    private static final String SMS_RECEIVER_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    private static final String SMS_RECEIVER_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";
    private static final String GOOGLE_PLAY_SERVICE = "com.google.android.gms";

    /**
     * Needs an activity that is neither finishing nor destroyed, because the check may show a
     * dialog on it. Each call overwrites mCanMonitorSms, so a later failed check also blocks
     * startMonitorBeemVerifySms.
     */
    public void registerSmsMonitor(Activity activity) {
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        mCanMonitorSms = canMonitorSms(activity);

        if (!mCanMonitorSms) {
            return;
        }

        mSignatures = getSignatures(getApplication());

        mSmsRetrieverClient = SmsRetriever.getClient(activity);

        IntentFilter smsFilter = new IntentFilter();
        smsFilter.addAction(SMS_RECEIVER_ACTION);

        // Registered on the application so the receiver survives activity recreation until
        // onCleared; the permission argument limits delivery to senders holding the Play services
        // send permission.
        getApplication().registerReceiver(mSmsReceiver, smsFilter, SMS_RECEIVER_PERMISSION, null);
        isRegisterSmsReceiver = true;
        Logger.get().d(TAG, "registeSMSrReceiver");
    }

    public void startMonitorBeemVerifySms() {
        if (!mCanMonitorSms || mSmsRetrieverClient == null) {
            Logger.get().e(TAG, "startMonitorBeemVerifySms occur error, can't monitor sms or client is null");
            return;
        }

        Logger.get().d(TAG, "startMonitorBeemVerifySms");
        // Success only means the retriever is listening; the code itself arrives later through
        // mSmsReceiver, and a failure is just logged.
        Task<Void> task = mSmsRetrieverClient.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Successfully started retriever, expect broadcast intent
                Logger.get().d(TAG, "Successfully started retriever");
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Failed to start retriever, inspect Exception for more details
                Logger.get().d(TAG, "Failed to start retriever");
            }
        });
    }


    @Override
    public void onCleared() {
        super.onCleared();

        if (isRegisterSmsReceiver) {
            // 取消注册
            getApplication().unregisterReceiver(mSmsReceiver);
        }
    }

    /**
     * Joins the hashes with commas and no trailing separator, e.g. ["aa", "bb"] gives "aa,bb"; a
     * null or empty list gives "".
     */
    private String getSignatures(Context context) {
        AppSignatureHelper appSignature = new AppSignatureHelper(context);
        ArrayList<String> signatureHashes = appSignature.getSignatureHashes();
        String signatures = "";
        if (signatureHashes != null && signatureHashes.size() > 0) {
            for (int i = 0; i < signatureHashes.size(); i++) {
                if(i == signatureHashes.size() -1){
                    signatures += signatureHashes.get(i);
                } else{
                    signatures += signatureHashes.get(i) + ",";
                }
            }
        }
        Logger.get().d(TAG, "getSignatures signatures=" + signatures);
        return signatures;
    }

    public MediatorLiveData<String> getVerifyCodeLiveData(){
        return this.mVerifyCodeLiveData;
    }
}
