/*
 * Drives a phone-number login screen. The user picks or types a country calling code and a
 * national number, and the fragment checks them and then either hands off to password login or
 * asks the login view model to send an SMS code. Area-code typing flows through an RxJava pipeline
 * (debounce, filter, switchMap lookup in the loaded country list) into onCountryCodeChecked. Phone
 * typing goes through a TextWatcher that keeps phoneNumber and phoneNumberValid current and calls
 * the subclass's updateNextButton. countryCode, phoneNumber, countryIso and ignoreCountryChange
 * are shared state, written by the country dialog, the view-model callback, SIM number reading and
 * the pipeline; onDestroyView undoes the subscription, the global error handler and the hide
 * timers set up from initData2.
 */
package com.qualatec.im.login.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.config.SwitchManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.baselib.widgets.dialog.PermissionDialog;
import com.qualatec.im.base.BaseFragment;
import com.qualatec.im.login.R;
import com.qualatec.im.login.dialog.SelectCountryDialog;
import com.qualatec.im.login.viewmodel.CountryViewModel;
import com.qualatec.im.login.viewmodel.LoginFragmentViewModel;
import com.qualatec.im.login.viewmodel.VerifySmsViewModel;
import com.qualatec.imkit.widget.phone.AnimatedPhoneNumberEditText;
import com.qualatec.protocol.account.model.CountryInfo;

import app.analytics.AnalyticsTracker;
import app.common.CountDownListener;
import app.common.CountDownTimerManager;
import country.Country;
import country.CountryLoadErrorListener;
import dialog.AlertDialogBuilder;
import app.hook.SafeInvoker;
import app.phone.PhoneNumberWatcher;
import app.util5.ClickThrottle;
import app.util5.DateUtils2;
import app.util5.FontScaleUtil;
import app.util5.KeyValueStore;
import app.util5.MccUtils;
import app.util5.NetworkUtils;
import app.util5.PermissionUtils;
import util.ResourceUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.json.JSONException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.functions.Consumer;

import binding.RxTextView;

/**
 * Subclasses must implement updateNextButton to reflect phoneNumberValid and countryCode on the
 * Next button, and may override onPasswordLogin; everything else here is shared login-screen
 * behaviour.
 */
public abstract class BaseLoginFragment extends BaseFragment {
    public static final String TAG = "BaseLoginFragment";

    /**
     * All view fields are bound in initView, so none of them may be touched before initData2 has
     * run.
     */
    public View rootContainer;

    public View phoneNumContainer;
    public AnimatedPhoneNumberEditText phoneInput;
    public ConstraintLayout phoneInputContainer;
    public TextView tipText;
    public TextView rulesLineText;
    public TextView loginButton;
    public TextView countryNameText;
    public EditText areaCodeInput;
    public TextView loginRulesText;
    public CircleImageView flagImage;
    public TextView toastText;
    public TextView whatMyNumberText;
    public View loginButtonContainer;
    public View loginArrow;

    public VerifySmsViewModel verifySmsViewModel;
    public CountryViewModel countryViewModel;
    public LoginFragmentViewModel loginViewModel;
    public CompositeDisposable disposables;
    public Consumer<Throwable> errorConsumer;
    public Consumer<? super Throwable> previousErrorHandler;

    /**
     * Calling code as digits without the leading plus, such as "44"; an empty string means no
     * valid country is chosen.
     */
    public String countryCode;
    /**
     * Whitespace-stripped digits from the phone field, or empty while fewer than seven digits are
     * typed; the Next click overwrites it with the parsed national number, and SIM reading may
     * also fill it.
     */
    public String phoneNumber;
    /**
     * The area code and number of the last SMS request, recorded by requestVerifyCode;
     * sendCodeIfNeeded compares them with the current input to decide whether to resend.
     */
    public String sentAreaCode;
    public String sentPhoneNumber;

    /**
     * Code validity window in seconds; sendCodeIfNeeded compares it with the seconds since
     * lastSendTimeMillis, and switchToVerifyCode passes it to the login view model.
     */
    public int msgExpireTime = 0;

    /**
     * One-shot flag set just before code writes a resolved code into areaCodeInput, so
     * validateAreaCodeInput drops the echoed text change instead of looking the country up again.
     */
    public boolean ignoreCountryChange = false;
    public boolean phoneNumberValid = false;
    /**
     * Set to true after either button of the permission dialog is pressed, and checked as an
     * alternative to a real permission check before moving focus to the phone field.
     */
    public boolean phonePermissionGranted = false;
    public int pendingRequestCode = -1;
    /**
     * Holds whole seconds rather than milliseconds; see requestVerifyCode for how it is written.
     */
    public long lastSendTimeMillis = 0L;
    /**
     * When false, initView makes the input container take focus and focusInputIfAllowed leaves
     * focus and keyboard alone.
     */
    public boolean autoFocusEnabled = true;

    /**
     * Replaced on each successful country-list result in onInitViewModel and scanned by
     * subscribeCountryByCode; empty until the first result, during which every typed area code
     * resolves to no country.
     */
    public List<CountryInfo> countryList = new ArrayList<>();
    public boolean passwordLoginEnabled = false;
    public PermissionDialog permissionDialog;

    // 本地sim卡的国家号码信息
    public Country localSimInfo;
    // 当前国家的iso
    public String countryIso;

    // 区号不能以0开头
    public static class LeadingZeroFilter implements InputFilter {
        /**
         * Rejects only an inserted text of exactly "0" at position 0, returning "" to drop it;
         * null keeps the input. Typing 0 into an empty field is dropped, 0 after 4 is kept, and
         * pasting "01" passes because the source is not exactly "0".
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            if ("0".contentEquals(source) && dstart == 0) {
                return "";
            }
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_fragment_login_layout;
    }

    /**
     * The 800 ms throttle is checked before the id dispatch, so it applies to every click routed
     * here, including the number-reading link.
     */
    @Override
    public void onViewClick(View view, int id) {
        super.onViewClick(view, id);
        // 防止快速重复点击
        if (ClickThrottle.isFastClickWithin(800)) {
            return;
        }

        Logger.get().d(TAG, "onClick mCodeResult = " + countryCode + " , mSplitPhoneNum = " + phoneNumber);

        // The button is disabled first; every failure path re-enables it through
        // setLoginLoading(false), while the success path leaves it disabled for onNextClicked to
        // take over.
        if (id == R.id.btn_login_container) {
//登录
            setLoginLoading(true);
            Logger.get().d("chatly_loginFragment", "click Next");
            trackClickNext();

            if(!NetworkUtils.isConnected()){
                setLoginLoading(false);
                showErrorRes(R.string.baselib_common_network_unavailable);
                return;
            }
            if (TextUtils.isEmpty(countryCode)) {
                // Confirming the dialog runs onCountryClearClick, which empties the area code and
                // focuses it so the user can type a new one.
                new AlertDialogBuilder(getContext()).init().setMessage(R.string.login_choose_country_invalid_text).setMessageGravity(Gravity.CENTER).setSingleButton().setConfirmText(getContext().getString(R.string.rc_dialog_ok)).setConfirmListener(v -> onCountryClearClick(v)).show();
                setLoginLoading(false);
                return;
            }

            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            try {
                // The calling code is mapped to a region (44 becomes GB) so libphonenumber can
                // parse the number; phoneNumber then becomes the parsed national number, a long,
                // so any leading zeros are dropped from it.
                Phonenumber.PhoneNumber phone = phoneUtil.parse(phoneNumber, phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(countryCode)));
                phoneNumber = String.valueOf(phone.getNationalNumber());
                Logger.get().d(TAG, "isOpen  OPEN_PHONE_NUMBER_CHECK = true");

                if (phoneUtil.isValidNumber(phone)) {
                    Logger.get().d("chatly_loginFragment", "click Next phoneNumber is validNumber");
                    onNextClicked();
                } else {
                    Logger.get().d("chatly_loginFragment", "click Next phoneUtil is not validNumber");
                    setLoginLoading(false);
                    showErrorRes(R.string.login_phone_invalid_text);
                }
            } catch (NumberParseException e) {
                e.printStackTrace();
                setLoginLoading(false);
                showErrorRes(R.string.login_phone_invalid_text);
            }
        } else if (id == R.id.ll_login_country_select) {
//请选择地区
            SelectCountryDialog dialog = new SelectCountryDialog();
            dialog.show(requireActivity().getSupportFragmentManager(),
                    "select_country_dialog");
            dialog.setCallback(selected -> applyCountrySelection(selected));
            AnalyticsTracker.getInstance().getTracker().track("registNumberPageCountryClick");
        } else if (id == R.id.tv_recent_code) {
//发送验证码
            if (TextUtils.isEmpty(phoneInput.getText().toString().trim()) || TextUtils.isEmpty(phoneNumber)) {
                showToast(R.string.beem_login_toast_phone_number_is_null);
                return;
            }

            // This length check counts the trimmed field text, including any spaces that
            // formatting inserts.
            if (phoneInput.getText().toString().trim().length() < 7) {
                showToast(R.string.toast_rightnumber);
                return;
            }

            // The resend path always sends zero coordinates.
            requestVerifyCode(countryCode, phoneNumber,0,0);
        } else if (id ==R.id.tv_what_my_number) {
//读取本机手机号
            AnalyticsTracker.getInstance().getTracker().track("registAuthPhoneClick");
            // tryFillLocalPhoneNumber returns false both when permission is missing (it shows the
            // permission dialog) and when no number could be read; the toast is shown only in the
            // second case, when both permissions are held.
            if (!tryFillLocalPhoneNumber()) {
                if (PermissionUtils.hasPermissions(getContext(),
                        new String[]{Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE})) {
                    showToast(R.string.unable_get_phone_tips);
                }
            }
        }
    }

    /**
     * Hides the arrow and disables both button and container while loading; the reverse restores
     * them, leaving the arrow visible again.
     */
    public void setLoginLoading(boolean show) {
        if (show) {
            loginArrow.setVisibility(View.GONE);
            loginButtonContainer.setEnabled(false);
            loginButton.setEnabled(false);
        } else {
            loginButtonContainer.setEnabled(true);
            loginButton.setEnabled(true);
            loginArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty hook called by onNextClicked when password login is switched on in the app config.
     */
    public void onPasswordLogin() {
    }

    @Override
    public void initData2(Bundle savedInstanceState, Intent intent) {
        // The password-login switch is read once here, so onNextClicked keeps this value for the
        // fragment's lifetime.
        passwordLoginEnabled = SwitchManager.getInstance().getAppConfig().isOpenPasswordLogin();
        initView();
        // The group name is the class's simple name, which equals TAG, the same name
        // hideAfterDelay and onDestroyView pass to the timer manager.
        CountDownTimerManager.getInstance().ensureGroup(BaseLoginFragment.class.getSimpleName());
    }

    /**
     * Creates the container lazily, so adding after releaseDisposables starts a fresh one rather
     * than adding to a disposed container.
     */
    public void addDisposable(Disposable subscription) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(subscription);
    }

    /**
     * Clears and disposes the container, then nulls it so the next addDisposable creates a new
     * one.
     */
    public void releaseDisposables() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
            disposables.dispose();
            disposables = null;
        }

        // This puts back the handler that setupAreaCodeInput replaced. With none before, the
        // logging handler (a static method, holding no fragment) stays installed.
        if (previousErrorHandler != null && RxJavaPlugins.getErrorHandler() == errorConsumer) {
            RxJavaPlugins.setErrorHandler(previousErrorHandler);
        }
        errorConsumer = null;
    }

    /**
     * Installed as the global RxJava error handler by setupAreaCodeInput; it logs the message and
     * stack trace and never rethrows, so undeliverable errors do not crash the app.
     */
    public static void logError(Throwable throwable) throws Throwable {
        Logger.get().e(TAG, throwable.getMessage());
        throwable.printStackTrace();
    }

    /**
     * Starts SMS monitoring before the request so the incoming code can be caught. It records the
     * pair that was sent for sendCodeIfNeeded and switchToVerifyCode, then passes the verifier
     * signatures and coordinates to the view model.
     */
    public final void requestVerifyCode(String areaCode, String phoneNumber,float longitude,float latitude) {
        Logger.get().d("chatly_loginFragment", "sendCode(" + areaCode + " , " + phoneNumber + ")");
        verifySmsViewModel.startMonitorBeemVerifySms();
        sentAreaCode = areaCode;
        sentPhoneNumber = phoneNumber;
        loginViewModel.sendCode(areaCode, phoneNumber,verifySmsViewModel.getSignatures(),longitude,latitude,"unknow");
        // Keeps the first ten digits of the current epoch milliseconds, which is the epoch second
        // count while the millisecond value has thirteen digits.
        lastSendTimeMillis = Long.parseLong(String.valueOf(System.currentTimeMillis()).substring(0, 10));
    }

    @Override
    public void initViews() {
        super.initViews();
        // All three view models are scoped to the activity, so their state is shared with other
        // fragments of the same activity; switchToVerifyCode relies on this when it writes values
        // into loginViewModel.
        verifySmsViewModel = new ViewModelProvider(requireActivity()).get(VerifySmsViewModel.class);
        verifySmsViewModel.registerSmsMonitor(getActivity());

        countryViewModel = new ViewModelProvider(requireActivity()).get(CountryViewModel.class);
        // The observer is tied to this fragment's lifecycle; the load started on the next line
        // delivers its results to onInitViewModel.
        countryViewModel.getFilterCountryList().observe(this, this::onInitViewModel);
        countryViewModel.loadCountryDatas("");
        loginViewModel = new ViewModelProvider(requireActivity()).get(LoginFragmentViewModel.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AnalyticsTracker.getInstance().getTracker().setChannel("GooglePlay");
        // Only request code 100 is acted on; granting every permission immediately retries reading
        // the SIM number, and both outcomes are recorded as a user property.
        if (requestCode == 100) {
//授权手机号
            if (PermissionUtils.isAllGranted(grantResults)) {
                trackPhoneAuthResult(true);
                tryFillLocalPhoneNumber();
            } else {
                trackPhoneAuthResult(false);
            }
        }
    }

    /**
     * Without both phone permissions it shows the explanation dialog and returns false. Otherwise
     * it reads the SIM number, which may also set countryCode, strips plus signs and fills both
     * fields. It returns true only when a number was found.
     */
    public final boolean tryFillLocalPhoneNumber() {
        if (!PermissionUtils.hasPermissions(getContext(),
                new String[]{Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE})) {
            showPhonePermissionDialog();
            return false;
        }

        String phone = readLocalPhoneNumber();
        // 去掉+号
        if (phone.contains("+")) {
            phone = phone.replace("+", "");
        }

        // readLocalPhoneNumber runs first and may have set countryCode from the SIM number's
        // prefix, so the area code written here reflects that match.
        if (!TextUtils.isEmpty(countryCode)) {
            areaCodeInput.setText(countryCode);
            updateHintForCountry(countryCode);
        }
        phoneNumber = phone;
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneInput.setText(phone);
        }
        focusPhoneInput();
        return !TextUtils.isEmpty(phone);
    }

    /**
     * Reads the SIM line number and, if the country list loads, takes the first country in list
     * order whose "+code" starts the number. It stores that country, its code and iso, and removes
     * the prefix: "+447700…" with code 44 yields countryCode "44" and returns "7700…". When codes
     * share leading digits, list order decides the match.
     */
    public final String readLocalPhoneNumber() {
        AnalyticsTracker.getInstance().getTracker().setChannel("GooglePlay");
        TelephonyManager tm = (TelephonyManager) SafeInvoker.safeGetSystemService(getActivity(), Context.TELEPHONY_SERVICE);
        String line1Number = "";
        // Any exception from the telephony call is swallowed, leaving the empty default.
        try {
            line1Number = tm.getLine1Number();
        } catch (Exception e) {
        }
        Logger.get().d(TAG, "getLocalPhoneNumber line1Number = " + line1Number);
        List<Country> locales = Country.loadCountryList(getActivity(), new CountryLoadErrorListener() {
            @Override
            public void onIOException(IOException e) {
                Logger.get().d("IOException：  " + e.toString());
            }

            @Override
            public void onJSONException(JSONException e) {
                Logger.get().d("JSONException：  " + e.toString());
            }
        });
        // With no country list or no number, the raw value is returned unchanged, or empty when
        // the call returned null.
        if (locales == null || locales.isEmpty() || TextUtils.isEmpty(line1Number)) {
            return line1Number != null ? line1Number : "";
        }
        for (Country country : locales) {
            if (line1Number.startsWith("+" + country.code)) {
                localSimInfo = country;
                countryCode = "" + country.code;
                countryIso = country.iso;
                line1Number = line1Number.replace("+" + country.code, "");
                break;
            }
        }
        return line1Number != null ? line1Number : "";
    }

    /**
     * Moves focus to the phone field (if auto focus is allowed) and puts the caret after the last
     * character.
     */
    public final void focusPhoneInput() {
        focusInputIfAllowed(phoneInput);
        if (!TextUtils.isEmpty(phoneInput.getText().toString())) {
            phoneInput.setSelection(phoneInput.getText().length());
        }
    }

    private void focusInputIfAllowed(EditText input) {
        if (isAutoFocusEnabled()) {
            input.requestFocus();
            toggleSoftInput(input, true);
        }
    }

    public boolean isAutoFocusEnabled() {
        return autoFocusEnabled;
    }

    /**
     * Showing is delayed 50 ms and happens only if the view still has focus then, since a keyboard
     * request made before focus settles can be ignored; hiding is immediate and also clears focus.
     */
    private void toggleSoftInput(View view, boolean visible) {
        Context context = getContext().getApplicationContext();
        InputMethodManager inputMethodManager = (InputMethodManager) SafeInvoker.safeGetSystemService(context, Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            if (visible) {
                view.postDelayed(() -> {
                    if (view.isFocused()) {
                        view.requestFocus();
                        inputMethodManager.showSoftInput(view, 0);
                    }
                }, 50);
            } else {
                inputMethodManager.hideSoftInputFromWindow(
                        view.getWindowToken(), 0);
                view.clearFocus();
            }
        }
    }

    /**
     * Runs when the fragment is shown again, such as after returning from the verify-code fragment
     * that switchToVerifyCode hid it behind.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshPhoneValidity();
        }
    }

    /**
     * Large system font scales get 18sp so the code and number still fit; otherwise both fields
     * use 24sp.
     */
    public final void applyTextSize() {
        if (FontScaleUtil.INSTANCE.isLargeFontScale()) {
            areaCodeInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            phoneInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            // 默认字体大小设置为24
            areaCodeInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            phoneInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }
    }

    /**
     * With a known format for the code, the format becomes the animated hint and the length cap is
     * the number of space-separated groups plus 15; a three-group format allows 18 characters.
     * Without one, a plain hint and a 15-character cap are used.
     */
    public void updateHintForCountry(String countryCode) {
        String phoneNumberFormat = countryViewModel.getCountryFormat(countryCode);
        boolean useFormat = !TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(phoneNumberFormat);

        if (useFormat) {
            phoneInput.setHint("");
            phoneInput.setHintText(phoneNumberFormat);
            String[] groupSizes = phoneNumberFormat.split(" ");
            phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(groupSizes.length + 15)});

            boolean permissionGranted = phonePermissionGranted || PermissionUtils.hasPermissions(getContext(),
                    new String[]{Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE});
            boolean ignoreLoginPermission = GlobalConfigCache.getInstance().isForceAskForPhonePermission();
            // Focus moves to the phone field unless the forced permission prompt is configured and
            // permission is still missing, so the keyboard does not cover that prompt.
            if (!ignoreLoginPermission || permissionGranted) {
                // 选择国家码完毕后让用户输入手机号码，如果开启隐私登录界面配置，则根据手机权限来判断
                focusPhoneInput();
            }
        } else {
            // An empty field without a format hint drops to 16sp so the plain text hint fits.
            if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
                phoneInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            phoneInput.setHint(R.string.beem_login_phone_number);
            phoneInput.setHintText("");
            phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

            // With no country chosen, focus is left where it is and only the caret is moved to the
            // end of the field.
            if (TextUtils.isEmpty(countryCode)) {
                if (phoneInput.isFocused() && !TextUtils.isEmpty(phoneInput.getText().toString())) {
                    phoneInput.setSelection(phoneInput.getText().length());
                }
            } else {
                // 选择国家码完毕后让用户输入手机号码
                focusPhoneInput();
            }
        }
    }

    /**
     * Binds every view, starts with Next disabled until updateNextButton enables it, and installs
     * both input pipelines before scheduling number detection.
     */
    private void initView() {
        tipText = (TextView) findView(R.id.tv_login_tip);
        phoneNumContainer = findView(R.id.ll_phone_num_container);
        rootContainer = findView(R.id.cl_container);
        phoneInputContainer = (ConstraintLayout) findView(R.id.cl_login_input_edit);

        if (!autoFocusEnabled) {
            // 不自动聚焦时，由容器获取焦点
            phoneInputContainer.setFocusable(true);
            phoneInputContainer.setFocusableInTouchMode(true);
        }

        areaCodeInput = (EditText) findView(R.id.edittext_areacode);
        phoneInput = (AnimatedPhoneNumberEditText) findView(R.id.edittext_phonenum);
        loginButton = (TextView) findViewAndBind(R.id.button_login, false);
        loginButtonContainer = findViewAndBind(R.id.btn_login_container, true);
        loginArrow = findView(R.id.iv_login_arrow);
        countryNameText = (TextView) findViewAndBind(R.id.countr_name, false);
        flagImage = (CircleImageView) findView(R.id.iv_nation_flag);
        toastText = (TextView) findView(R.id.tv_login_number_toast);
        whatMyNumberText = (TextView) findView(R.id.tv_what_my_number);
        whatMyNumberText.setOnClickListener(this);
        loginRulesText = (TextView) findView(R.id.tv_login_rules);
        loginRulesText.setText(ResourceUtils.getString(R.string.login_rules, "Chatly"));

        findViewAndBind(R.id.ll_login_country_select, true);
        // This uses the same id as loginRulesText, so both fields refer to one view, which
        // adjustLineSpacing then adjusts.
        rulesLineText = (TextView) findView(R.id.tv_login_rules);
        loginButton.setEnabled(false);
        loginButtonContainer.setEnabled(false);
        setupAreaCodeInput();
        setupPhoneInput();

        // Detection is posted 200 ms later so the view is attached before any permission dialog or
        // focus change.
        getView().postDelayed(() -> initPhoneNumberDetection(), 200);
        AnalyticsTracker.getInstance().getTracker().track("NumberPage");
        adjustLineSpacing();
    }

    /**
     * Records the current permission state as a user property. In forced mode it tries to fill the
     * number at once, which may show the permission dialog; otherwise it only reveals the link
     * that does this on demand.
     */
    private void initPhoneNumberDetection() {
        trackPhoneAuthResult(PermissionUtils.hasPermissions(getContext(),
                new String[]{Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE}));
        // 手机权限设置为强制拉起模式
        if (GlobalConfigCache.getInstance().isForceAskForPhonePermission()) {
            tryFillLocalPhoneNumber();
            return;
        }

        // 显示获取本机号码的按钮
        whatMyNumberText.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the lookup on the main thread because it reads countryList, which onInitViewModel
     * changes on the main thread.
     */
    public final Observable<CountryInfo> queryCountryByPrefix(@NonNull String phonePrefix) {
        return Observable.<CountryInfo>create(emitter -> subscribeCountryByCode(phonePrefix, emitter)).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits exactly one CountryInfo and completes: the first list entry whose phone code equals
     * the prefix, or an empty CountryInfo when nothing matches or the list is empty. "+1" is
     * instead matched by the stored last iso (default "US"), so if that iso is absent from the
     * list, "+1" yields the empty object.
     */
    public final void subscribeCountryByCode(String phoneNum, ObservableEmitter<CountryInfo> emitter) throws Throwable {
        CountryInfo countryInfo = null;
        if (countryList != null && countryList.size() > 0) {
            // 获取上次输入的iso国家简称
            String localLastIso = KeyValueStore.getDefault().getStringOrDefault("last_country_local", "US");
            for (int i = 0; i < countryList.size(); i++) {
                CountryInfo tmpCountryInfo = countryList.get(i);
                if (tmpCountryInfo != null) {
                    // +1 为多个国家共用，需根据上次选择的iso国家简称来匹配
                    if ("+1".equals(phoneNum)) {
                        if (localLastIso.equals(tmpCountryInfo.getIso())) {
                            countryInfo = tmpCountryInfo;
                            break;
                        }
                    } else if (phoneNum.equals(tmpCountryInfo.getPhoneCode())) {
                        countryInfo = tmpCountryInfo;
                        break;
                    }
                }
            }

            // 判断电话区号是否已存在
            if (countryInfo != null) {
                // 已找到对应的国家区号
                emitter.onNext(countryInfo);
            } else {
                // 没有找到对应的国家区号，则发射一个空的对象
                emitter.onNext(new CountryInfo());
            }
        } else {
            emitter.onNext(new CountryInfo());
        }
        emitter.onComplete();
    }

    /**
     * Used by retryWhen: each upstream error is logged and turned into one item, which
     * resubscribes the area-code pipeline so later typing is still looked up instead of the
     * subscription ending.
     */
    public static ObservableSource<Integer> recoverFromCountryError(Observable<Throwable> upstream) throws Throwable {
        return upstream.flatMap(throwable -> emptyCountryOnError(throwable));
    }

    public static ObservableSource<Integer> emptyCountryOnError(Throwable throwable) throws Throwable {
        Logger.get().d(TAG, " checkCountryCodeInput throwable = " + throwable.getMessage());
        throwable.printStackTrace();
        return Observable.just(0);
    }

    /**
     * Filter step of the area-code pipeline. Empty input resets the country display and returns
     * false. Otherwise a pending ignoreCountryChange flag is consumed with false, and any other
     * text returns true to trigger a lookup.
     */
    public final boolean validateAreaCodeInput(CharSequence character) throws Throwable {
        String trimCharacter = character.toString().trim();
        // An empty emitted value falls back to the field's current text before being treated as
        // empty.
        if (TextUtils.isEmpty(trimCharacter)) {
            trimCharacter = areaCodeInput.getText().toString().trim();
        }
        // 国家地区号为空时
        if (TextUtils.isEmpty(trimCharacter)) {
            countryCode = "";
            flagImage.setVisibility(View.GONE);
            countryNameText.setText(R.string.login_choose_country_text);
            countryNameText.setTextColor(getResources().getColor(R.color.verify_code_title_text_color));
            updateNextButton();
            return false;
        }

        if (ignoreCountryChange) {
            ignoreCountryChange = false;
            return false;
        }

        // 当地区号位数大于等于4时，焦点自动移动到手机号输入框
        if (trimCharacter.length() >= 4) {
            phoneInput.setFocusable(true);
            focusInputIfAllowed(phoneInput);
            if (!TextUtils.isEmpty(phoneInput.getText().toString())) {
                phoneInput.setSelection(phoneInput.getText().length());
            }
        }
        return true;
    }

    /**
     * Adds the plus so "44" is looked up as "+44", the form CountryInfo phone codes are compared
     * in.
     */
    public final ObservableSource<CountryInfo> mapToCountryQuery(CharSequence character) throws Throwable {
        return queryCountryByPrefix("+" + character.toString());
    }

    /**
     * The placeholder CountryInfo carries no phone code, which maps to the invalid-country state.
     * A match fills the name in the locale's language, the iso and the flag, and stores the code
     * without the plus ("+44" becomes "44").
     */
    public final void onCountryCodeChecked(CountryInfo countryInfo) throws Throwable {
        String countryCode = countryInfo.getPhoneCode();
        Logger.get().d(TAG, "----checkCountryCodeInput result -- = " + countryCode);

        if (TextUtils.isEmpty(countryCode)) {
            this.countryCode = "";
            flagImage.setVisibility(View.GONE);
            countryNameText.setText(R.string.login_choose_country_invalid_text);
            countryNameText.setTextColor(getResources().getColor(R.color.verify_code_title_text_color));
            updateHintForCountry(this.countryCode);
        } else {
            if (phonePermissionGranted || PermissionUtils.hasPermissions(getContext(),
                    new String[]{Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE})) {
                phoneInput.setFocusable(true);
                focusInputIfAllowed(phoneInput);
            }

            areaCodeInput.clearFocus();

            // 中文
            if (ResourceUtils.isChineseLocale()) {
                countryNameText.setText(countryInfo.getChineseName());
            } else {
                countryNameText.setText(countryInfo.getEnglishName());
            }

            countryIso = countryInfo.getIso();
            countryNameText.setTextColor(getResources().getColor(R.color.baselib_app_text_color));
            this.countryCode = countryInfo.getPhoneCode().replace("+", "");
            // Set before the setText below so the echoed text change is dropped by
            // validateAreaCodeInput rather than starting another lookup.
            ignoreCountryChange = true;
            areaCodeInput.setText(this.countryCode);
            updateHintForCountry(this.countryCode);

            flagImage.setImageResource(countryInfo.getFlagResId());
            flagImage.setVisibility(View.VISIBLE);
        }
        refreshPhoneValidity();
    }

    /**
     * Error consumer of the area-code subscription; it puts the screen into the invalid-country
     * state and rechecks the phone number.
     */
    public final void onCountryCodeCheckFailed(Throwable throwable) throws Throwable {
        Logger.get().d(TAG, "----checkCountryCodeInput result -- throwable");
        countryCode = "";
        flagImage.setVisibility(View.GONE);
        countryNameText.setText(R.string.login_choose_country_invalid_text);
        countryNameText.setTextColor(getResources().getColor(R.color.verify_code_title_text_color));
        refreshPhoneValidity();
    }

    /**
     * Debounce emits on RxJava's computation scheduler, so observeOn moves work back to the main
     * thread before the filter touches views. switchMap drops a lookup still pending when newer
     * text arrives, so only the latest code is shown.
     */
    public final void setupAreaCodeInput() {
        areaCodeInput.setFilters(new InputFilter[]{
                new LeadingZeroFilter(),
                new InputFilter.LengthFilter(4)
        });

        areaCodeInput.setOnFocusChangeListener((v, hasFocus) -> trackCountryFocus(v, hasFocus));

        Disposable disposable = RxTextView.textChanges(areaCodeInput).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(seq -> validateAreaCodeInput(seq))
                .switchMap(seq -> mapToCountryQuery(seq))
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(upstream -> recoverFromCountryError(upstream))
                .subscribe(countryInfo -> onCountryCodeChecked(countryInfo), (throwable -> onCountryCodeCheckFailed(throwable)));

        // releaseDisposables puts back the handler replaced here when the view is destroyed.
        errorConsumer = BaseLoginFragment::logError;
        // The current handler is saved before replacing it so releaseDisposables can restore it
        // later.
        previousErrorHandler = RxJavaPlugins.getErrorHandler();
        RxJavaPlugins.setErrorHandler(errorConsumer);
        addDisposable(disposable);
    }

    public static void trackCountryFocus(View v, boolean hasFocus) {
        if (hasFocus) {
            AnalyticsTracker.getInstance().getTracker().track("registEditCountryRegion");
        }
    }

    /**
     * The formatting watcher is registered before the state watcher. The state watcher strips all
     * whitespace and needs at least seven digits: "555 1234" becomes "5551234" and is valid only
     * when a countryCode is also set. Every change ends in updateNextButton.
     */
    public final void setupPhoneInput() {
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneInput.setPadding(0, 0, 0, 0);
        applyTextSize();
        phoneInput.setMaxLines(1);
        phoneInput.setBackground(null);

        phoneInput.addTextChangedListener(new PhoneNumberWatcher(phoneInput));

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field with no format hint uses 16sp so the plain hint fits; any other
                // state goes back to the normal size.
                if (TextUtils.isEmpty(s) && TextUtils.isEmpty(phoneInput.getHintText())) {
                    phoneInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } else {
                    applyTextSize();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNumberInput = s.toString();
                if (TextUtils.isEmpty(phoneNumberInput)) {
                    phoneNumber = "";
                    phoneNumberValid = false;
                } else {
                    String normalizedNumber = phoneNumberInput.replaceAll("\\s", "");
                    if (normalizedNumber.length() >= 7) {
                        phoneNumber = normalizedNumber;
                        phoneNumberValid = !TextUtils.isEmpty(countryCode);
                    } else {
                        phoneNumber = "";
                        phoneNumberValid = false;
                    }
                }
                updateNextButton();
            }
        });
    }

    /**
     * Within the validity window, an unchanged code and number jumps straight to code entry
     * without a new SMS; an expired window or changed input sends again. With msgExpireTime 60, a
     * resend of the same number 20 s later jumps, while at 70 s it sends.
     */
    public final void sendCodeIfNeeded() {
        long nowSeconds = DateUtils2.secondsAgo(lastSendTimeMillis);
        if (nowSeconds >= msgExpireTime) {
            // 验证码过期，则重新发送
            Logger.get().d("chatly_loginFragment", "clickNextToSendCode verifcode timeout");
        } else {
            // 验证码未过期，则判断区号和手机号是否相同
            Logger.get().d("chatly_loginFragment", "clickNextToSendCode verifcode not timeout");
            if (TextUtils.equals(countryCode, sentAreaCode) && TextUtils.equals(phoneNumber, sentPhoneNumber)) {
                Logger.get().d("chatly_loginFragment", "clickNextToSendCode areacode or phoneNum not changed");
                Logger.get().d(TAG, "jump areaCode and phoneNum not changed and not timeout and not login success");
                // 和输入手机号码一致的话直接跳到输入验证码页面
                switchToVerifyCode(true);
                return;
            } else {
                Logger.get().d("chatly_loginFragment", "clickNextToSendCode areacode or phoneNum changed");
            }
        }

        Logger.get().d("chatly_loginFragment", "clickNextToSendCode needRequestVerifCode");
        requestVerifyCode(countryCode, phoneNumber,0,0);
    }

    /**
     * Does nothing when manualInput is false or the activity is gone or finishing. Otherwise it
     * passes the sent code, number and expiry through the shared view model, then adds the verify
     * fragment on top and hides this one, on the back stack, so Back returns here and
     * onHiddenChanged runs.
     */
    public void switchToVerifyCode(boolean manualInput) {
        Logger.get().d("chatly_loginFragment", "changeVerifyCodeContainer(" + manualInput + ")");
        if (manualInput) {
            FragmentActivity activity = getActivity();
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            VerifyCodeFragment verifyCodeFragment = new VerifyCodeFragment();
            loginViewModel.setAreaCode(sentAreaCode);
            loginViewModel.setPhoneNumber(sentPhoneNumber);
            loginViewModel.setMsgExpireTime(msgExpireTime);
            fragmentTransaction.add(R.id.fragment_container, verifyCodeFragment, VerifyCodeFragment.class.getCanonicalName())
                    .hide(this)
                    .addToBackStack(null)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .commit();
        }
    }

    /**
     * Both error methods show the message in the inline toast view and hide it after the same
     * keyed delay.
     */
    public final void showErrorRes(@StringRes int msgResId) {
        toastText.setVisibility(View.VISIBLE);
        toastText.setText(msgResId);
        hideAfterDelay(toastText, "INPUT_PHONE_NUMBER");
    }

    public void showErrorText(String text) {
        toastText.setVisibility(View.VISIBLE);
        toastText.setText(text);
        hideAfterDelay(toastText, "INPUT_PHONE_NUMBER");
    }

    /**
     * Both buttons mark the dialog as answered and drop the reference; only the positive button
     * asks for the permissions. Showing is skipped once state is saved or the fragment is
     * detached, because a fragment transaction cannot be committed then.
     */
    public final void showPhonePermissionDialog() {
        PermissionDialog.Builder builder = new PermissionDialog.Builder();
        builder.setIconResId(R.mipmap.app_phone_num_permission);
        builder.setContentText(ResourceUtils.getString(R.string.kit_phone_num_permission_comment, "Chatly"));
        builder.setListener(new PermissionDialog.ActionListener() {
            @Override
            public void onPositiveClick(View view, Bundle extras) {
                PermissionUtils.requestPermissions(BaseLoginFragment.this,
                        new String[]{Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE});
                phonePermissionGranted = true;
                permissionDialog = null;
                Map<String, Object> params = new HashMap<>(4);
                params.put("authorization", true);
                AnalyticsTracker.getInstance().getTracker().trackEvent("registPhoneAuth", params);
            }

            @Override
            public void onNegativeClick(View view, Bundle extras) {
                phonePermissionGranted = true;
                permissionDialog = null;
                Map<String, Object> params = new HashMap<>(4);
                params.put("authorization", false);
                AnalyticsTracker.getInstance().getTracker().trackEvent("registPhoneAuth", params);
            }
        });
        if (!isStateSaved() && isAdded()) {
            permissionDialog = builder.build();
            permissionDialog.show(getChildFragmentManager(), "baseLoginPermissionDialog");
        }
    }

    /**
     * Called whenever phoneNumberValid or countryCode may have changed; implementations decide how
     * the Next button reflects them.
     */
    public abstract void updateNextButton();

    /**
     * Only a non-empty phoneNumber is rechecked, and only by its length of at least seven; an
     * empty value leaves phoneNumberValid as it was.
     */
    public final void refreshPhoneValidity() {
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneNumberValid = phoneNumber.length() >= 7;
            updateNextButton();
        }
    }

    /**
     * With no activity, a bare event is sent; with an activity but no intent, nothing is tracked;
     * otherwise the intent's extras and the current number and code go with the event.
     */
    public final void trackClickNext() {
        Activity activity = getActivity();
        if (activity == null) {
            AnalyticsTracker.getInstance().getTracker().track("ClickNext");
            return;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }

        HashMap<String, Object> clientParams = new HashMap<>(8);

        String showContent = intent.getStringExtra("show_content");
        String btnContent = intent.getStringExtra("button_content");
        String authRequestType = intent.getStringExtra("auth_request_type");

        clientParams.put("show_content", showContent);
        clientParams.put("button_content", btnContent);
        clientParams.put("auth_request_type", authRequestType);
        clientParams.put("mobile", phoneNumber);
        clientParams.put("region", countryCode);
        AnalyticsTracker.getInstance().getTracker().trackEvent("ClickNext", clientParams);
    }

    public final void trackPhoneAuthResult(boolean hasPermission) {
        Map<String, Object> clientParams = new HashMap<>(4);
        clientParams.put("is_phone_auth", hasPermission);
        AnalyticsTracker.getInstance().getTracker().setUserProperties(clientParams);
    }

    /**
     * Starts a 3000 ms countdown with 1000 ms ticks, keyed under the TAG group that onDestroyView
     * cancels, and hides the view when it finishes.
     */
    public final void hideAfterDelay(View view, String key) {
        CountDownTimerManager.getInstance().startTimer(TAG, key, 3000, 1000, new CountDownListener() {
            @Override
            public void onFinish(String timerKey) {
                super.onFinish(timerKey);
                view.setVisibility(View.GONE);
            }

            @Override
            public void onStart(String timerKey) {
                super.onStart(timerKey);
            }

            @Override
            public void onTick(String timerKey, long remainMs) {
                super.onTick(timerKey, remainMs);
            }
        });
    }

    // 设置行高
    public final void adjustLineSpacing() {
        // Line height is 1.4 times the text size, rounded up, so 40 px text gets 56 px. From API
        // 28 it is set directly; older versions use a 1.4 spacing multiplier instead.
        int whatMyNumberHeight = (int) Math.ceil(tipText.getTextSize() * 1.4f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            tipText.setLineHeight(whatMyNumberHeight);
        } else {
            tipText.setLineSpacing(0, 1.4f);
        }

        int rulesHeight = (int) Math.ceil(rulesLineText.getTextSize() * 1.4f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            rulesLineText.setLineHeight(rulesHeight);
        } else {
            rulesLineText.setLineSpacing(0, 1.4f);
        }
    }

    /**
     * Password login, when switched on, replaces the SMS code flow entirely.
     */
    public final void onNextClicked() {
        if (passwordLoginEnabled) {
            onPasswordLogin();
        } else {
            sendCodeIfNeeded();
        }
    }

    /**
     * Handles a choice from the country dialog. It shows the name in the locale's language, stores
     * the iso and plus-less code, and sets ignoreCountryChange before writing the field so no
     * lookup follows.
     */
    public final void applyCountrySelection(CountryInfo countryInfo) {
        if (ResourceUtils.isChineseLocale()) {
            countryNameText.setText(countryInfo.getChineseName());
        } else {
            countryNameText.setText(countryInfo.getEnglishName());
        }

        countryNameText.setTextColor(getResources().getColor(R.color.baselib_app_text_color));
        countryIso = countryInfo.getIso();
        // 去掉+号
        countryCode = countryInfo.getPhoneCode().replace("+", "");
        ignoreCountryChange = true;
        areaCodeInput.setText(this.countryCode);

        updateHintForCountry(countryCode);
        flagImage.setImageResource(countryInfo.getFlagResId());
        flagImage.setVisibility(View.VISIBLE);
        refreshPhoneValidity();

        // +1 为多个国家共用
        if ("+1".equals(countryInfo.getPhoneCode())) {
            // 保存用户选择的iso国家简称
            KeyValueStore.getDefault().putString("last_country_local", countryInfo.getIso());
        }
    }

    /**
     * Emptying the field sends empty text through the area-code pipeline, whose empty branch then
     * resets countryCode and the flag after the debounce.
     */
    public final void onCountryClearClick(View view) {
        areaCodeInput.setText("");
        updateHintForCountry(this.countryCode);

        focusInputIfAllowed(areaCodeInput);
        // Forces the window's soft keyboard to stay visible so the user can type a new code
        // straight away.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        areaCodeInput.setSelection(0);
        countryNameText.setText(R.string.login_choose_country_text);
        countryNameText.setTextColor(getResources().getColor(R.color.verify_code_title_text_color));
    }

    /**
     * Runs on each country-list result. Without a SIM country code and with code or number
     * missing, the default country from resources is applied. With both already known, they are
     * restored into the fields. Otherwise the SIM code is mapped to a calling code and the first
     * matching entry is applied.
     */
    public final void onInitViewModel(Resource<List<CountryInfo>> result) {
        if (result == null || result.data == null) {
            return;
        }

        // Only a successful result replaces countryList, but the defaulting below still runs for
        // any status that carries data.
        if (result.status == Status.SUCCESS) {
            countryList.clear();
            countryList.addAll(result.data);
        }

        String mcc = MccUtils.getMcc(requireActivity()); // 获取mcc
        Logger.get().d(TAG, "----onInitViewModel mcc = " + mcc);

        if (mcc.isEmpty() && (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(phoneNumber))) {
            countryNameText.setText(R.string.beem_login_register_default_country_name);
            countryNameText.setTextColor(getResources().getColor(R.color.baselib_app_text_color));
            countryIso = "";
            countryCode = getString(R.string.beem_login_register_default_country_code);

            areaCodeInput.setText(this.countryCode);
            updateHintForCountry(countryCode);
            flagImage.setImageResource(R.mipmap.flag_sa);
            flagImage.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(countryCode)) {
                areaCodeInput.setText(this.countryCode);
                phoneInput.setText(phoneNumber);
                focusPhoneInput();
                updateHintForCountry(countryCode);
            } else {
                Map<String, Integer> mccMap = MccUtils.getMccToCallingCodeMap(requireActivity());
                // A SIM code absent from the map gives a null calling code, so the compared text
                // is "+null", nothing matches and the fields stay as they were.
                Integer callCode = mccMap.get(mcc);

                for (int i = 0; i < result.data.size(); i++) {
                    CountryInfo info = result.data.get(i);
                    if (info.getPhoneCode().equals("+" + callCode)) {
                        // 系统简体中文
                        if (ResourceUtils.isChineseLocale()) {
                            countryNameText.setText(info.getChineseName());
                        } else {
                            countryNameText.setText(info.getEnglishName());
                        }
                        countryNameText.setTextColor(getResources().getColor(R.color.baselib_app_text_color));
                        // 去掉+号
                        this.countryCode = info.getPhoneCode().replace("+", "");
                        countryIso = info.getIso();
                        Logger.get().d(TAG, "----onInitViewModel mcc mInputCountryCode = " + this.countryCode);

                        areaCodeInput.setText(this.countryCode);
                        updateHintForCountry(this.countryCode);
                        flagImage.setImageResource(info.getFlagResId());
                        flagImage.setVisibility(View.VISIBLE);
                        updateNextButton();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onLoadingDismissed() {
        super.onLoadingDismissed();
    }

    /**
     * Releases the area-code subscription, restores the previous RxJava error handler and cancels
     * pending hide timers; a newly created view sets these up again through initView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseDisposables();
        CountDownTimerManager.getInstance().cancelGroup(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.get().d("ActivityStack", "LoginFragment onDestroy");
    }

    @Override
    public void onStart() {
        Logger.get().d(TAG, "onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.get().d("ActivityStack", "LoginFragment onStop");
    }
}
