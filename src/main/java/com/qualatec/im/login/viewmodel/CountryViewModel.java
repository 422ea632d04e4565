/*
 * Holds the login screen's country and phone-number state: the selected Country, a number read
 * from the SIM, the outcome of the phone permission request, and a searchable country list sorted
 * by first letter. The constructor builds a mapping LiveData that turns Resource<List<Country>>
 * into a sorted Resource<List<CountryInfo>>. It also starts a background read of the countries.txt
 * asset into per-code phone formats. loadCountryDatas fills filterCountryList, either with the
 * whole mapped list or with a filtered copy of it, so a non-empty search only gives results after
 * the full list has loaded once. A country can come from the picker dialog, the SIM number or the
 * device locale, and each of these posts to mCountry.
 */
package com.qualatec.im.login.viewmodel;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.PermissionUIModel;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.widgets.dialog.BaseDialogFragment;
import com.qualatec.baselib.widgets.dialog.PermissionDialog2;
import com.qualatec.im.livedata.SingleSourceMapLiveData;
import com.qualatec.im.login.R;
import com.qualatec.im.login.dialog.SelectCountryDialog;
import com.qualatec.protocol.account.model.CountryInfo;

import country.Country;
import country.CountryLoadErrorListener;

import app.country.CountryDialogCallback;

import app.analytics.AnalyticsTracker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

import app.util5.PinyinHelper;
import app.util5.TaskExecutor;
import app.util5.PermissionUtils;

import app.hook.SafeInvoker;

public class CountryViewModel extends AndroidViewModel {
    private static final String TAG = "login_model";

    /**
     * Output seen by the country picker; it is a MediatorLiveData so it can forward
     * countryInfoList for as long as a load is still in progress.
     */
    private final MediatorLiveData<Resource<List<CountryInfo>>> filterCountryList = new MediatorLiveData<>();
    /**
     * Mapped view of whatever source is given through setSource; its current value is the cached
     * full list that searches filter.
     */
    private final SingleSourceMapLiveData<Resource<List<Country>>, Resource<List<CountryInfo>>> countryInfoList;
    private final MutableLiveData<Country> mCountry = new MutableLiveData<>();
    private final MutableLiveData<String> mPhoneNum = new MutableLiveData<>(); //自动获取的手机号码
    private final MutableLiveData<Boolean> photoPermissionResult = new MutableLiveData<>();//请求读取手机号码权限结果

    /**
     * Filled from the asset on a worker thread and read from callers' threads, so every access
     * locks on the map itself. Each value is a one-element list holding the fourth field of an
     * asset line.
     */
    private final HashMap<String, List<String>> phoneFormatMap = new HashMap<>();  // country code to List<phone format>

    /**
     * Set once a non-empty number has been posted; later tryGetLocalPhoneNumber calls then return
     * true without reading the SIM again.
     */
    private boolean hasGottonLocalPhoneNumber = false;//标识是否获取到本地手机号码
    /**
     * Set only when the user chooses to request permissions in the dialog; declining leaves it
     * false, so the dialog can be offered again.
     */
    private boolean hasRequestPermission = false;//标识是否请求过读取号码权限

    private final PinyinHelper characterParser = PinyinHelper.getInstance();
    public static final int RC_PERMISSION = 100;

    public CountryViewModel(@NonNull Application application) {
        super(application);
        // LOADING and ERROR pass through with no data, and ERROR keeps its code; any other status
        // converts each Country, gives it a sort letter and sorts the list.
        countryInfoList = new SingleSourceMapLiveData<>((input) -> {
            if (input.status == Status.LOADING) {
                return Resource.loading(null);
            } else if (input.status == Status.ERROR) {
                return Resource.error(input.code, null);
            }
            List<Country> countryList = input.data;
            List<CountryInfo> outCountryList = new ArrayList<>();
            if (countryList != null) {
                CountryInfo countryInfo;
                for (Country oldCountry : countryList) {
                    countryInfo = new CountryInfo();
                    countryInfo.setLocale(oldCountry.locale);
                    countryInfo.setArabicName(oldCountry.arabicName);
                    countryInfo.setNativeName(oldCountry.nativeName);
                    countryInfo.setName(oldCountry.name);
                    countryInfo.setShortName(oldCountry.shortName);
                    countryInfo.setFullName(oldCountry.fullName);
                    // The dialing code is stored twice: with a leading plus for display and search
                    // matching (code 44 gives "+44"), and bare so showCountryDialog can parse it
                    // back to an int.
                    countryInfo.setPhoneCode("+" + oldCountry.code);
                    countryInfo.setCode(String.valueOf(oldCountry.code));
                    String selling;
                    // The UI locale is read for each country: when its language contains "ar", the
                    // sort letter comes from the Arabic name, otherwise from the default name.
                    Locale locale = application.getResources().getConfiguration().locale;
                    String language = locale.getLanguage();
                    if (language.contains("ar")) {
                        selling = characterParser.firstLetter(countryInfo.getArabicName()).toUpperCase();
                    } else {
                        selling = characterParser.firstLetter(countryInfo.getName()).toUpperCase();

                    }
                    countryInfo.setSortLetters(selling);
                    outCountryList.add(countryInfo);
                }


                // Only the first-letter keys are compared, and Collections.sort is stable, so
                // countries sharing a letter keep their input order.
                Collections.sort(outCountryList, new Comparator<CountryInfo>() {
                    @Override
                    public int compare(CountryInfo o1, CountryInfo o2) {
                        return o1.getSortLetters().compareTo(o2.getSortLetters());
                    }
                });
            }
            // Status and code are copied from the input; when the input data is null, the list is
            // empty rather than null.
            return new Resource<>(input.status, outCountryList, input.code);
        });
        // Starting the asset read at construction makes the formats usually ready before use;
        // until it finishes, getCountryFormat returns null.
        loadCountries();
    }

    private void loadCountries() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Each line is split on ';', and a line with at least four fields maps field 0 to
                // field 3, with later duplicate keys overwriting earlier ones. Any failure stops
                // the reading and only prints the stack trace, so the map keeps whatever was read
                // up to that point.
                try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(getApplication().getAssets().open("countries.txt")))) {
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        String[] split = line.split(";");
                        if (split.length > 3) {
                            synchronized (phoneFormatMap) {
                                phoneFormatMap.put(split[0], Collections.singletonList(split[3]));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void trackCountryChange(Country targetCountry) {
        Map<String, Object> properties = new HashMap<>(2);
        // Read before the new value is posted, so initial_country is the previous selection, or
        // empty when there was none.
        Country startCountry = mCountry.getValue();
        properties.put("initial_country", startCountry == null ? "" : String.valueOf(startCountry.code));
        properties.put("click_country", String.valueOf(targetCountry.code));
        AnalyticsTracker.getInstance().getTracker().trackEvent("registCountryViewSelectClick", properties);
    }

    private void trackLocalCountry(Country localCountry) {
        Map<String, Object> properties = new HashMap<>(1);
        properties.put("region", String.valueOf(localCountry.code));
        AnalyticsTracker.getInstance().getTracker().trackEvent("loginPage", properties);
    }

    /**
     * When the SIM number starts with "+", the first country whose "+code" prefixes it becomes the
     * selection and that prefix is removed: "+441234" with code 44 gives "1234". A number without
     * "+" is returned unchanged, and locale detection runs instead. If no number is read or the
     * country list is empty, mCountry is left as it is.
     */
    private String getLocalPhoneNumber(@NonNull FragmentActivity activity) {
        AnalyticsTracker.getInstance().getTracker().track("GooglePlay");
        //获取本机号码
        TelephonyManager telephonyManager = (TelephonyManager) SafeInvoker.safeGetSystemService(activity, Context.TELEPHONY_SERVICE);
        String line1Number = "";
        // Any exception here leaves the empty default, which later skips country detection.
        try {
            line1Number = telephonyManager.getLine1Number();
        } catch (Exception e) {

        }
        Logger.get().d(TAG, "getLocalPhoneNumber line1Number = " + line1Number);
        List<Country> countryList = Country.loadCountryList(activity, new CountryLoadErrorListener() {
            @Override
            public void onIOException(IOException e) {
                Logger.get().d("IOException：  " + e.toString());
            }

            @Override
            public void onJSONException(JSONException e) {
                Logger.get().d("JSONException：  " + e.toString());
            }
        });
        if (countryList != null && !countryList.isEmpty() && !TextUtils.isEmpty(line1Number)) {
            Country localCountry = null;
            if (line1Number.startsWith("+")) {
                // The first matching list entry wins, so list order decides between codes that
                // prefix one another, such as "+1" and "+12".
                for (Country country : countryList) {
                    if (line1Number.startsWith("+" + country.code)) {
                        localCountry = country;
                        break;
                    }
                }
                if (localCountry != null) {
                    line1Number = line1Number.replace("+" + localCountry.code, "");
                    trackCountryChange(localCountry);
                    mCountry.postValue(localCountry);
                }
            } else {
                getLocalCountry();
            }
        }
        // Guards against getLine1Number having returned null.
        return line1Number != null ? line1Number : "";
    }

    /**
     * Looks up a bare code string such as "44" and returns its first stored format, or null when
     * the code is unknown or the asset has not been read yet.
     */
    public String getCountryFormat(String stringCountryCode) {
        synchronized (phoneFormatMap) {
            if (phoneFormatMap.containsKey(stringCountryCode)) {
                return phoneFormatMap.get(stringCountryCode).get(0);
            }
        }
        return null;
    }

    /**
     * Loads synchronously on the calling thread and always wraps the result as a success; loader
     * errors are only logged, and the result can then hold whatever the loader returned.
     */
    public LiveData<Resource<List<Country>>> getCountryList() {

        ArrayList<Country> countries = Country.loadCountryList(getApplication(), new CountryLoadErrorListener() {
            @Override
            public void onIOException(IOException e) {
                Logger.get().d("IOException：  " + e.toString());
            }

            @Override
            public void onJSONException(JSONException e) {
                Logger.get().d("JSONException：  " + e.toString());
            }
        });

        return new MutableLiveData<>(Resource.success(countries));

    }

    public HashMap<String, Country> getCountryMap() {
        return Country.loadCountryMap(getApplication(), new CountryLoadErrorListener() {
            @Override
            public void onIOException(IOException e) {
                Logger.get().d("IOException：  " + e.toString());
            }

            @Override
            public void onJSONException(JSONException e) {
                Logger.get().d("JSONException：  " + e.toString());
            }
        });
    }

    /**
     * Runs on a worker thread and uses the default locale's country string as the map key; a
     * missing map or key leaves mCountry unchanged and sends no tracking event.
     */
    public void getLocalCountry() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Country> map = getCountryMap();
                if (map == null) return;
                Country country = map.get(Locale.getDefault().getCountry());
                if (country == null) return;
                trackLocalCountry(country);
                mCountry.postValue(country);
            }
        });
    }

    /**
     * With empty text, the cached full list is republished if it loaded successfully; otherwise
     * countryInfoList is attached as a source and then given its loader. With non-empty text, the
     * cached data is filtered instead.
     */
    public void loadCountryDatas(String text) {
        if (TextUtils.isEmpty(text)) {
            if (countryInfoList.getValue() != null && countryInfoList.getValue().status == Status.SUCCESS) {
                filterCountryList.postValue(countryInfoList.getValue());
            } else {
                // MediatorLiveData rejects adding a source that is already attached with a
                // different observer, so any earlier attachment is removed first.
                filterCountryList.removeSource(countryInfoList);
                filterCountryList.addSource(countryInfoList, new Observer<Resource<List<CountryInfo>>>() {
                    @Override
                    public void onChanged(Resource<List<CountryInfo>> listResource) {
                        // The source is detached after the first value that is not LOADING, so
                        // later changes to countryInfoList are not forwarded automatically.
                        if (listResource.status != Status.LOADING) {
                            filterCountryList.removeSource(countryInfoList);
                        }
                        filterCountryList.postValue(listResource);
                    }
                });
                // Set after the observer is attached, so the mapped result reaches
                // filterCountryList.
                countryInfoList.setSource(getCountryList());
            }
        } else {
            // Before the first load there is no cached value, so nothing is posted and
            // filterCountryList keeps its previous result.
            if (countryInfoList != null && countryInfoList.getValue() != null) {
                List<CountryInfo> dataList = countryInfoList.getValue().data;
                if (dataList != null) {
                    List<CountryInfo> tempList = new ArrayList<>();
                    // Text made only of digits is matched anywhere in the "+code" string, so "4"
                    // matches both "+44" and "+34". Any other text is a case-insensitive substring
                    // match against the default name only.
                    if (text.matches("[0-9]+")) {
                        //纯数字按区号匹配
                        for (CountryInfo countryInfo : dataList) {
                            if (countryInfo.getPhoneCode().contains(text)) {
                                tempList.add(countryInfo);
                            }
                        }
                    } else {
                        for (CountryInfo countryInfo : dataList) {
                            if (countryInfo.getName().toLowerCase().contains(text.toLowerCase())) {
                                tempList.add(countryInfo);
                            }
                        }
                    }
                    Collections.sort(tempList, new Comparator<CountryInfo>() {
                        @Override
                        public int compare(CountryInfo o1, CountryInfo o2) {
                            return o1.getSortLetters().compareTo(o2.getSortLetters());
                        }
                    });
                    // The filtered result keeps the cached list's status and code.
                    Resource<List<CountryInfo>> resourceTemp = new Resource<>(countryInfoList.getValue().status, tempList, countryInfoList.getValue().code);
                    filterCountryList.postValue(resourceTemp);
                }
            }
        }
    }


    /**
     * The dialog callback rebuilds a Country from the chosen CountryInfo. A code that fails to
     * parse, or is negative, drops the choice without calling onDismiss. Otherwise onDismiss runs
     * first, and then the choice is tracked and posted.
     */
    public void showCountryDialog(FragmentActivity activity, CountryDialogCallback callback) {
        SelectCountryDialog selectCountryDialog = new SelectCountryDialog();
        selectCountryDialog.setCallback(countryInfo -> {
            int code = -1;
            try {
                code = Integer.parseInt(countryInfo.getCode());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            if (code < 0) return;
            callback.onDismiss();
            Country country = new Country(code,
                    countryInfo.getLocale(),
                    countryInfo.getNativeName(),
                    countryInfo.getShortName(),
                    countryInfo.getName(),
                    countryInfo.getFullName(),
                    countryInfo.getArabicName());
            trackCountryChange(country);
            mCountry.postValue(country);
        });
        selectCountryDialog.show(activity.getSupportFragmentManager(), "GuideAndLoginFragment");
    }

    /**
     * Accepting the dialog requests READ_PHONE_NUMBERS and READ_PHONE_STATE and posts whether both
     * were granted; declining posts false directly. Both paths log registPhoneAuth with the user's
     * choice. The dialog is shown only while the fragment is attached to an activity.
     */
    public void showPermissionDialog(Fragment activity) {
        List<PermissionUIModel> models = new ArrayList<>();
        PermissionUIModel model = new PermissionUIModel(R.drawable.baselib_permission_icon_photo_call,
                activity.getString(R.string.baselib_permission_item_photo_call),
                activity.getString(R.string.baselib_permission_item_photo_call_summary));
        models.add(model);
        BaseDialogFragment permissionDialog = new PermissionDialog2(models,
                () -> {
                    hasRequestPermission = true;
                    PermissionUtils.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE},
                            new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                                @Override
                                public void onAllGranted() {
                                    photoPermissionResult.postValue(true);
                                }

                                @Override
                                public void onDenied(@NonNull List<String> permissions, boolean quick) {
                                    super.onDenied(permissions, quick);
                                    photoPermissionResult.postValue(false);
                                }
                            });
                    Map<String, Object> properties = new HashMap<>(4);
                    properties.put("authorization", true);
                    AnalyticsTracker.getInstance().getTracker().trackEvent("registPhoneAuth", properties);
                    return null;
                },
                () -> {
                    photoPermissionResult.postValue(false);
                    Map<String, Object> properties = new HashMap<>(4);
                    properties.put("authorization", false);
                    AnalyticsTracker.getInstance().getTracker().trackEvent("registPhoneAuth", properties);
                    return null;
                }
        );
        if (activity.getActivity() != null) {
            permissionDialog.show(activity.getActivity().getSupportFragmentManager(), "baseLoginPermissionDialog");
        }

    }

    /**
     * Returns true only when a number is available now or was found earlier. Without permissions
     * it may show the permission dialog, and the outcome then arrives later through
     * getPhotoPermissionResult while this call returns false.
     */
    public boolean tryGetLocalPhoneNumber(Fragment fragment, boolean autoRequestPermission) {
        if (fragment.getActivity() == null) return false;
        String[] permissions = new String[]{Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE};
        if (PermissionUtils.isGranted(fragment.getActivity(), permissions)) {
            //已经获取到号码直接返回true
            if (hasGottonLocalPhoneNumber) return true;
            String phoneNum = getLocalPhoneNumber(fragment.getActivity());
            // An empty number leaves the flag unset, so a later call reads the SIM again.
            if (!phoneNum.isEmpty()) {
                mPhoneNum.postValue(phoneNum);
                hasGottonLocalPhoneNumber = true;
                return true;
            }
        } else if (autoRequestPermission && !hasRequestPermission) {
            showPermissionDialog(fragment);
        }
        return false;
    }

    public LiveData<Country> getCountry() {
        return mCountry;
    }

    public LiveData<Resource<List<CountryInfo>>> getFilterCountryList() {
        return filterCountryList;
    }

    public LiveData<String> getPhoneNum() {
        return mPhoneNum;
    }

    public LiveData<Boolean> getPhotoPermissionResult() {
        return photoPermissionResult;
    }
}
