/*
 * Drives the delete-account screen. The typed area code and number are first compared with the
 * cached user's, then checked on the server for a token, and a confirmation dialog turns that
 * token into a delete request. Results reach the UI only through MediatorLiveData: the check
 * result, the delete result, toast strings, the country list and the selected country. The country
 * list is loaded on a background thread, kept in a map keyed by dial code and posted sorted by
 * first letter. A token fetched by getPhoneNumCheckToken before confirmation is reused; without
 * one, confirmation starts a fresh check.
 */
package com.qualatec.im.main.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.analytics.AnalyticsTracker;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.dialog.CommonDialog;
import com.qualatec.im.jni.PhoneNumberJni;
import com.qualatec.im.main.R;
import com.qualatec.imkit.model.CheckAccountResult;
import com.qualatec.imkit.task.MessageSender;
import com.qualatec.protocol.account.DeleteAccountMonitor;
import com.qualatec.protocol.account.LoginProvider;
import com.qualatec.protocol.account.model.CountryInfo;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import country.Country;
import country.CountryLoadErrorListener;

import app.account.DeleteAccountStrings;

import app.util5.PinyinHelper;
import util.ResourceUtils;
import app.util5.TaskExecutor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;

/**
 * account delete ViewModel
 */

public class DeleteAccountModel extends AndroidViewModel {
    private static final String TAG = "DeleteAccount_Model";

    /**
     * Filled by getCountryList and keyed by the numeric code as a string, for example "44"; it
     * stays null until a load returns a non-empty list, so getCountryInfoByCode answers null
     * before then.
     */
    private ConcurrentHashMap<String, CountryInfo> mCountryInfoMap;
    private final MediatorLiveData<List<CountryInfo>> mCountryInfoListLiveData = new MediatorLiveData<>();
    private MediatorLiveData<CountryInfo> mCurrentUserCountryInfoLiveData;
    /**
     * Holds the latest server check; a SUCCESS value with a non-empty token is reused by
     * confirmDeletingAccount, and null means there is no usable answer.
     */
    private MediatorLiveData<Resource<CheckAccountResult>> mCheckPhoneNumLiveData;
    /**
     * The forever observer added by confirmDeletingAccount, kept so it can remove itself, be
     * swapped on a new attempt and be dropped in onCleared.
     */
    private Observer<Resource<CheckAccountResult>> mCheckPhoneNumObserver;
    private MediatorLiveData<Resource<Void>> mDeleteAccountLiveData;
    private MediatorLiveData<String> mShowingToastLiveData;

    private MessageSender mUserTask;

    /**
     * Results of checkLocalPhoneNum: no cached number to compare with, an exact match of number
     * and area code, or a cached number that differs from the typed input.
     */
    private static final int UNEQUALS = 0;
    private static final int EQUALS = 1;
    private static final int NEED_SERVER_CHECK = 2;


    public DeleteAccountModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Compares with the cached user only. With 5551234 and area code 1 cached, typing 5551234 with
     * 1 gives EQUALS, 5551234 with 44 or 5559999 with 1 gives NEED_SERVER_CHECK, and any input
     * gives UNEQUALS when no user or number is cached.
     */
    private int checkLocalPhoneNum(String areaCode, String phoneNum) {
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        if (userCacheInfo == null) {
            return UNEQUALS;
        }
        String currentPhoneNum = userCacheInfo.getPhoneNumber();
        if (TextUtils.isEmpty(currentPhoneNum)) {
            return UNEQUALS;
        }
        if (TextUtils.equals(phoneNum, currentPhoneNum) && TextUtils.equals(areaCode, userCacheInfo.getAreaCode())) {
            return EQUALS;
        }
        return NEED_SERVER_CHECK;
    }


    /**
     * Checks presence and length only, not digits: "1234567" with any non-empty area code passes,
     * while "123456", or a null or empty area code, fails.
     */
    public boolean checkPhoneNumLength(String areaCode, String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            return false;
        }
        if (phoneNum.length() < 7) {
            return false;
        }
        if (TextUtils.isEmpty(areaCode)) {
            return false;
        }
        return true;
    }

    /**
     * Only UNEQUALS stops here with the mismatch toast; EQUALS and NEED_SERVER_CHECK both open the
     * dialog, so a differing number is left for the server to judge.
     */
    public void deleteAccount(String areaCode, String phoneNum, FragmentManager fragmentManager) {
        if (checkLocalPhoneNum(areaCode, phoneNum) == UNEQUALS) {
            getShowingToastLiveData().postValue(ResourceUtils.getStringRes(com.qualatec.im.main.R.string.common_business_delete_account_num_dismatch));
            return;
        }
        String dialogContent = ResourceUtils.getFormattedString(com.qualatec.im.main.R.string.delete_account_confirm_remind, "Lumo");
        // The dialog is shown under the tag "deleteAccount"; both buttons report the choice to
        // analytics, and only the positive one goes on to delete.
        new CommonDialog.DialogBuilder().titleResId(com.qualatec.im.main.R.string.confirm_delete_account_question)
                .titleBold(true)
                .message(dialogContent).listener(new CommonDialog.ButtonListener() {
            @Override
            public void onPositiveClick(View view, Bundle dialogResultBundle) {
                confirmDeletingAccount(areaCode, phoneNum);
                //弹框确认点击
                buriedPointSensorsDataForDeleteDialogChoice(true);
            }

            @Override
            public void onNegativeClick(View view, Bundle dialogResultBundle) {
                //弹框取消点击
                buriedPointSensorsDataForDeleteDialogChoice(false);
            }
        }).build().show(fragmentManager, "deleteAccount");
    }

    /**
     * Deletes with the cached token when the last check succeeded with one; otherwise it reruns
     * the server check and waits for the answer through a forever observer.
     */
    private void confirmDeletingAccount(String areaCode, String phoneNum) {
        Resource<CheckAccountResult> resource = getCheckPhoneNumLiveData().getValue();
        DeleteAccountMonitor.getInstance().startMonitor();
        if (resource == null || resource.status != Status.SUCCESS || resource.data == null || TextUtils.isEmpty(resource.data.getToken())) {
            Logger.get().d(TAG, "confirmDeletingAccount token 无效");
            // Drops the observer of an earlier attempt so that only one forever observer acts on
            // the next answer.
            if (mCheckPhoneNumObserver != null) {
                getCheckPhoneNumLiveData().removeObserver(mCheckPhoneNumObserver);
            }
            // An earlier check's answer (another number's) is no answer to this confirmation.
            getCheckPhoneNumLiveData().setValue(null);
            serverCheckPhoneNum(areaCode, phoneNum);
            // Because a value (null) was just set, observeForever delivers that null at once; the
            // observer's null guard ignores it and the real answer arrives later from
            // serverCheckPhoneNum.
            getCheckPhoneNumLiveData().observeForever(getCheckPhoneNumObserver());
        } else {
            Logger.get().d(TAG, "confirmDeletingAccount token is enable");
            // The delete mediator only listens to this source while it has an active observer;
            // LOADING answers are ignored.
            getDeleteAccountLiveData().addSource(getUserTask().confirmDeleteAccount(resource.data.getToken()), resource1 -> {
                if (resource1.status == Status.SUCCESS) {
                    getDeleteAccountLiveData().postValue(resource1);
                } else if (resource1.status == Status.ERROR) {
                    // Clearing the cached check makes the recursive call take the branch above and
                    // ask the server for a new token instead of reusing the refused one.
                    getCheckPhoneNumLiveData().setValue(null);
                    confirmDeletingAccount(areaCode, phoneNum);
                }
            });
        }
    }

    /**
     * Builds a new observer on each call and stores it in mCheckPhoneNumObserver, replacing any
     * earlier one; the removeObserver calls inside remove whatever that field holds when they run.
     */
    private Observer<Resource<CheckAccountResult>> getCheckPhoneNumObserver() {
        mCheckPhoneNumObserver = (Resource<CheckAccountResult> checkAccountResultResource) -> {
            // The null set by confirmDeletingAccount arrives here first; returning keeps the
            // observer attached until the server answers.
            if (checkAccountResultResource == null) {
                Logger.get().e(TAG, "getCheckPhoneNumObserver resource is null.");
                return;
            }
            if (checkAccountResultResource.status == Status.SUCCESS) {
                // Answered once: a later check (the text watcher's) must not delete the account.
                getCheckPhoneNumLiveData().removeObserver(mCheckPhoneNumObserver);
                if (checkAccountResultResource.data != null) {
                    // Unlike the cached-token path, a refused delete here is not retried and ends
                    // with the retry toast.
                    getDeleteAccountLiveData().addSource(getUserTask().confirmDeleteAccount(checkAccountResultResource.data.getToken()), resource1 -> {
                        if (resource1.status == Status.SUCCESS) {
                            getDeleteAccountLiveData().postValue(resource1);
                        } else if (resource1.status == Status.ERROR) {
                            // NetworkOnlyResource answers LOADING first (as at :160): only a refusal is a failure.
                            getShowingToastLiveData().postValue(ResourceUtils.getStringRes(R.string.delete_account_failed_retry));
                        }
                    });
                }
            } else if (checkAccountResultResource.status == Status.ERROR) {
                // Answered once: a later check (the text watcher's) must not delete the account.
                getCheckPhoneNumLiveData().removeObserver(mCheckPhoneNumObserver);
                // Code 15035 selects the number-mismatch toast; any other error code gets the
                // generic retry toast.
                if (checkAccountResultResource.code == 15035) {
                    getShowingToastLiveData().postValue(ResourceUtils.getStringRes(DeleteAccountStrings.deleteAccountNumMismatch));
                } else {
                    getShowingToastLiveData().postValue(ResourceUtils.getStringRes(R.string.delete_account_failed_retry));
                }
            }
        };
        return mCheckPhoneNumObserver;
    }


    /**
     * One MessageSender per model, built on first use with the application and reused for every
     * check and delete.
     */
    private MessageSender getUserTask() {
        if (mUserTask == null) {
            mUserTask = new MessageSender(getApplication());
        }
        return mUserTask;
    }

    /**
     * Does nothing without a cached user. The server is sent the typed number, paired with the
     * typed area code.
     */
    public void getPhoneNumCheckToken(String areaCode, String phoneNum) {
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        if (userCacheInfo == null) {
            return;
        }

        String currentPhoneNum = userCacheInfo.getPhoneNumber();
        Logger.get().d(TAG, "getPhoneNumCheckToken areaCode=" + areaCode + ",phoneNum=" + phoneNum);
        // EQUALS and NEED_SERVER_CHECK both go to the server; an absent cached number stops here
        // silently, unlike deleteAccount, which shows a toast.
        if (checkLocalPhoneNum(areaCode, phoneNum) != UNEQUALS) {
            // the typed phone number is checked on the server to obtain a token
            serverCheckPhoneNum(areaCode, phoneNum);
        }
    }

    /**
     * Parsing and encoding run on a background thread; the source is then added on the main
     * thread, where MediatorLiveData requires addSource to be called.
     */
    private void serverCheckPhoneNum(final String areaCode, final String phoneNumRaw) {
        TaskExecutor.getInstance().runOnBackground(() -> {
            try {
                PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                // The area code chooses the parsing region and only the national number is kept:
                // area code "44" with "07700900123" gives 7700900123, with the leading zero
                // dropped.
                long phoneNum = phoneNumberUtil.parse(phoneNumRaw, phoneNumberUtil.getRegionCodeForCountryCode(Integer.parseInt(areaCode))).getNationalNumber();
                String phoneNumEncode = PhoneNumberJni.encodePhoneNumber(String.valueOf(phoneNum));
                Logger.get().d(TAG, "deleteAccountCheckNum---phoneNum=" + phoneNumRaw);
                TaskExecutor.getInstance().runOnMainThread(() -> {
                    DeleteAccountMonitor.getInstance().startMonitor();
                    // LOADING answers are not forwarded, so they never overwrite an earlier
                    // result; postValue hands SUCCESS and ERROR to the main thread.
                    getCheckPhoneNumLiveData().addSource(getUserTask().checkAccountNumber(areaCode, phoneNumEncode), new Observer<Resource<CheckAccountResult>>() {
                        @Override
                        public void onChanged(Resource<CheckAccountResult> resource) {
                            Logger.get().d(TAG, "resource=" + resource.status);
                            // SUCCESS and ERROR are posted; errors are also sent to analytics
                            // with the numeric code as the reason.
                            if (resource.status == Status.SUCCESS) {
                                getCheckPhoneNumLiveData().postValue(resource);
                            } else if (resource.status == Status.ERROR) {
                                getCheckPhoneNumLiveData().postValue(resource);
                                String failReason = String.valueOf(resource.code);
                                buriedPointSensorsDataForDeleteViewClick(false, failReason);
                            }
                        }
                    });
                });
            } catch (NumberParseException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Reports only through postValue: an empty list for a failed or empty load, whose errors are
     * only logged; otherwise the user's country and the sorted list.
     */
    public void getCountryList() {
        TaskExecutor.getInstance().runOnBackground(() -> {
            List<Country> countryInfoList = LoginProvider.getInstance().getCountryInfoList(new CountryLoadErrorListener() {
                @Override
                public void onIOException(IOException e) {
                    Logger.get().e(TAG, "IOException e=" + e.getMessage());
                }

                @Override
                public void onJSONException(JSONException e) {
                    Logger.get().e(TAG, "JSONException e =" + e.getMessage());
                }
            });
            // On this path the current-country LiveData and the map are left untouched.
            if (countryInfoList == null || countryInfoList.isEmpty()) {
                getCountryInfoListLiveData().postValue(new ArrayList<>());
                return;
            }
            List<CountryInfo> countryInfoList1 = new ArrayList<>(countryInfoList.size());
            UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
            String currentUserCode = userCacheInfo == null ? null : userCacheInfo.getAreaCode();
            if (mCountryInfoMap == null) {
                mCountryInfoMap = new ConcurrentHashMap<>();
            }
            // Fallback country built from string resources and the flag_sa mipmap, used when no
            // user is cached or no loaded code matches the cached area code.
            CountryInfo currentCountryInfo = new CountryInfo();
            String defCountryName = ResourceUtils.getStringRes(R.string.beem_login_register_default_country_name);
            currentCountryInfo.setName(defCountryName);
            // The formatted default code gets another "+" in front for the dial code, while the
            // area code takes the raw resource string.
            String defCountryCode = ResourceUtils.getFormattedString(R.string.beem_login_register_default_country_code, "+");
            currentCountryInfo.setDialCode("+" + defCountryCode);
            currentCountryInfo.setAreaCode(ResourceUtils.getStringRes(R.string.beem_login_register_default_country_code));
            currentCountryInfo.setFlagResId(com.qualatec.im.main.R.mipmap.flag_sa);
            for (Country countryInfo : countryInfoList) {
                CountryInfo countryInfo1 = new CountryInfo();
                countryInfo1.setName(countryInfo.name);
                countryInfo1.setFlagResId(countryInfo.flagRes);
                countryInfo1.setIsoCode(countryInfo.iso);
                countryInfo1.setEnglishName(countryInfo.name);
                countryInfo1.setArabicName(countryInfo.arabicName);
                countryInfo1.setLocalName(countryInfo.nativeName);
                countryInfo1.setDialCode("+" + countryInfo.code);
                countryInfo1.setAreaCode(String.valueOf(countryInfo.code));
                // Read for each country; when the locale's language contains "ar" the sort letter
                // comes from the Arabic name, otherwise from the English name.
                boolean arabic = getApplication().getResources().getConfiguration().locale.getLanguage().contains("ar");
                countryInfo1.setSortLetter(arabic ? PinyinHelper.getInstance().firstLetter(countryInfo1.getArabicName()) : PinyinHelper.getInstance().firstLetter(countryInfo1.getEnglishName()));
                countryInfoList1.add(countryInfo1);
                //获取当前登录的手机号码所在国
                if (TextUtils.equals(String.valueOf(countryInfo.code), currentUserCode)) {
                    currentCountryInfo = countryInfo1;
                }
                // A later country with the same code replaces the earlier map entry, just as a
                // later match replaces currentCountryInfo above.
                mCountryInfoMap.put(String.valueOf(countryInfo.code), countryInfo1);
            }
            // The user's country is posted before the list is sorted and posted.
            getCurrentUserCountryInfoLiveData().postValue(currentCountryInfo);
            // String.compareTo orders by character code, and because Collections.sort is stable,
            // countries sharing a letter keep their load order.
            Collections.sort(countryInfoList1, (countryInfo, t1) -> countryInfo.getSortLetter().compareTo(t1.getSortLetter()));
            getCountryInfoListLiveData().postValue(countryInfoList1);
        });
    }


    /**
     * Created on first call and then kept for the model's life, so sources and observers added
     * earlier stay attached.
     */
    public MediatorLiveData<Resource<CheckAccountResult>> getCheckPhoneNumLiveData() {
        if (mCheckPhoneNumLiveData == null) {
            mCheckPhoneNumLiveData = new MediatorLiveData<>();
        }
        return mCheckPhoneNumLiveData;
    }

    private MediatorLiveData<List<CountryInfo>> getCountryInfoListLiveData() {
        return mCountryInfoListLiveData;
    }


    /**
     * Lazily created like the other mediators; fed by getCountryList and by selectCountry.
     */
    public MediatorLiveData<CountryInfo> getCurrentUserCountryInfoLiveData() {
        if (mCurrentUserCountryInfoLiveData == null) {
            mCurrentUserCountryInfoLiveData = new MediatorLiveData<>();
        }
        return mCurrentUserCountryInfoLiveData;
    }

    /**
     * Removes the forever observer, which would otherwise stay registered after the model is
     * cleared; sources added to the mediators are not removed here.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        if (mCheckPhoneNumLiveData != null && mCheckPhoneNumObserver != null) {
            mCheckPhoneNumLiveData.removeObserver(mCheckPhoneNumObserver);
        }
    }

    /**
     * The country picked in the dialog replaces the current country; the list and the map are
     * unaffected.
     */
    public void selectCountry(FragmentManager fragmentManager) {
        LoginProvider.getInstance().showSelectCountryDialog(fragmentManager, countryInfo ->
                getCurrentUserCountryInfoLiveData().postValue(countryInfo));
    }

    /**
     * Null before a successful country load or for a code not in the list.
     */
    public CountryInfo getCountryInfoByCode(String code) {
        if (mCountryInfoMap == null) {
            return null;
        }
        return mCountryInfoMap.get(code);
    }

    /**
     * Receives only SUCCESS results of confirmDeleteAccount, from both the cached-token and the
     * fresh-check paths.
     */
    public MediatorLiveData<Resource<Void>> getDeleteAccountLiveData() {
        if (mDeleteAccountLiveData == null) {
            mDeleteAccountLiveData = new MediatorLiveData<>();
        }
        return mDeleteAccountLiveData;
    }

    /**
     * Carries resource strings for the screen to show: number mismatches and delete failures.
     */
    public MediatorLiveData<String> getShowingToastLiveData() {
        if (mShowingToastLiveData == null) {
            mShowingToastLiveData = new MediatorLiveData<>();
        }
        return mShowingToastLiveData;
    }

    /**
     * Reports the dialog choice as "obj_name" set to "confirm" or "cancel".
     */
    private void buriedPointSensorsDataForDeleteDialogChoice(boolean isChecked) {
        ArrayMap<String, Object> properties = new ArrayMap<>(1);
        if (isChecked) {
            properties.put("obj_name", "confirm");
        } else {
            properties.put("obj_name", "cancel");
        }
        AnalyticsTracker.getInstance().getReporter().track("settingDeleteAccountUserChoice", properties);
    }

    /**
     * "fail_reason" is added only when non-empty, so a success reported with no reason carries
     * just "is_success".
     */
    public static void buriedPointSensorsDataForDeleteViewClick(boolean isSuccess, String failReason) {
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        properties.put("is_success", isSuccess);
        if (!TextUtils.isEmpty(failReason)) {
            properties.put("fail_reason", failReason);
        }
        AnalyticsTracker.getInstance().getReporter().track("settingNumberPageViewDeleteNext", properties);
    }
}
