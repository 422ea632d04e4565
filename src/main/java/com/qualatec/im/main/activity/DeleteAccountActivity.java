/*
 * Runs the account deletion form, where the user picks a country or types an area code, enters a
 * phone number and confirms deletion. Area code text is debounced and resolved to a country on an
 * IO thread, which updates the flag and name and normalizes the text. Each phone number edit is
 * checked for length, and 300 ms after the last valid edit the view model is asked for a check
 * token; the delete button is enabled only while that check passes. When the view model reports a
 * successful deletion, local account data is cleared on a background executor. The screen also
 * listens on a bus event for a message to show in a confirm dialog, and onDestroy removes that
 * listener and disposes the area code pipeline.
 */
package com.qualatec.im.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.LeadingMarginSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.hook.SafeInvoker;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.util5.DensityUtils;
import util.ResourceUtils;
import app.util5.TaskExecutor;
import util.ToastUtils;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.dialog.CommonDialog;
import com.qualatec.im.main.R;
import com.qualatec.im.main.databinding.ActivityDeleteAccountBinding;
import com.qualatec.im.main.viewmodel.DeleteAccountModel;
import com.qualatec.protocol.account.AccountCleaner;
import com.qualatec.protocol.account.DeleteAccountMonitor;
import com.qualatec.protocol.account.model.CountryInfo;

import bus.LiveDataBus;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.disposables.Disposable;

import binding.RxTextView;

public class DeleteAccountActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "DeleteAccount_Activity";
    /**
     * Message code used for the delayed check-token request.
     */
    private static final int HANDLER_DELAY = 0;
    private static final long DELAY_TIME = 300;
    public ActivityDeleteAccountBinding binding;
    public DeleteAccountModel viewModel;
    /**
     * Set by onCountryLookedUp just before it rewrites the area code text, so that rewrite is not
     * looked up again. shouldLookupCountry clears it after skipping once.
     */
    public boolean skipNextAreaCodeCheck;
    /**
     * Holds the last country whose dial code is "+1". emitCountryInfo returns it when the typed
     * area code matches its area code, instead of doing a new lookup.
     */
    public CountryInfo selectedUsCountry;
    public Disposable phoneCheckDisposable;
    public Observer<String> dialogObserver;
    /**
     * Delayed messages run on the main thread through handleCheckTokenMessage.
     */
    public Handler delayHandler = new Handler(Looper.getMainLooper(), this::handleCheckTokenMessage);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = com.qualatec.im.main.databinding.ActivityDeleteAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initListener();
    }

    private void initData() {
        // The view model must exist before initObserver subscribes to its LiveData.
        viewModel = new ViewModelProvider(this).get(com.qualatec.im.main.viewmodel.DeleteAccountModel.class);
        initObserver();
        showReminder();
    }

    /**
     * Returns false, so the Handler's own handleMessage also receives the message.
     */
    private boolean handleCheckTokenMessage(Message msg) {
        if (msg.what == HANDLER_DELAY) {
            // 获取Token
            if (viewModel != null) {
                // Reads the fields when the message fires, not when it was scheduled, so the
                // request uses the final input.
                viewModel.getPhoneNumCheckToken(readAreaCode(), readPhoneNum());
            }
        }
        return false;
    }

    private void initListener() {
        binding.clNation.setOnClickListener(this);
        binding.tvDeleteAccount.setOnClickListener(this);
        // observeForever is not tied to the lifecycle, so onDestroy removes this observer
        // explicitly. getDialogObserver returns the same instance both times.
        LiveDataBus.get().with("DELETE_ACCOUNT_IS_ORG_OWNER", String.class).observeForever(getDialogObserver());
    }

    private void initObserver() {
        viewModel.getCountryList();
        viewModel.getCheckPhoneNumLiveData().observe(this, DeleteAccountActivity::onCheckPhoneNumResult);
        viewModel.getCurrentUserCountryInfoLiveData().observe(this, this::updateCountryInfo);
        viewModel.getShowingToastLiveData().observe(this, this::showToastOrDialog);
        viewModel.getDeleteAccountLiveData().observe(this, this::onDeleteAccountResult);
        bindAreaCodeInput();
        addPhoneTextWatcher();
    }

    public final void showToastOrDialog(String text) {
        // Only the number-mismatch text, matched exactly against the resource string, gets a
        // single-button dialog. Any other text is shown as a toast.
        if (TextUtils.equals(text, ResourceUtils.getString(R.string.common_business_delete_account_num_dismatch))) {
            new CommonDialog.DialogBuilder()
                    .message(text)
                    .singleButton(true)
                    .build()
                    .show(getSupportFragmentManager(), "");
        } else {
            ToastUtils.showToast(this, text);
        }
    }

    public static void onCheckPhoneNumResult(Resource resource) {
    }

    public final void onDeleteAccountResult(Resource resource) {
        // Local cleanup starts only on SUCCESS; other statuses are ignored here.
        if (resource.status == Status.SUCCESS) {
            deleteLocalData();
        }
    }

    public final void addPhoneTextWatcher() {
        binding.edittextPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phoneNum = editable.toString();
                boolean isValid = false;
                if (delayHandler != null) {
                    // Any pending token request is cancelled on every edit, so only the last edit
                    // fires. For example, three digits typed 100 ms apart trigger one request 300
                    // ms after the third.
                    delayHandler.removeMessages(HANDLER_DELAY);
                }
                // Empty text leaves isValid false, which disables the button and sends no request.
                if (!TextUtils.isEmpty(phoneNum)) {
                    // Validity depends on the current area code as well as the number.
                    isValid = viewModel.checkPhoneNumLength(readAreaCode(), phoneNum);
                    if (isValid && delayHandler != null) {
                        delayHandler.removeMessages(HANDLER_DELAY);
                        delayHandler.sendEmptyMessageDelayed(HANDLER_DELAY, DELAY_TIME);
                    }
                }
                updateDeleteButton(isValid);
            }
        });
    }

    public final void showReminder() {
        SpannableStringBuilder spacing = new SpannableStringBuilder();
        String[] reminders = ResourceUtils.getStringArray(R.array.delete_account_reminder_array);
        if (reminders != null) {
            // Formatting is applied only when the array has exactly six entries. Any other length
            // is shown as-is.
            if (reminders.length == 6) {
                String lockReminder = reminders[reminders.length - 1];
                if (!TextUtils.isEmpty(lockReminder)) {
                    // The unit is chosen from the config limit. For example, a limit of 1 uses the
                    // singular hour string and 24 uses the plural; the last entry is then filled
                    // with the app name, the limit and that unit.
                    String seconds = ResourceUtils.getString(R.string.common_hour);
                    String secondsPlural = ResourceUtils.getString(R.string.common_hours);
                    int registerAgainLimit = GlobalConfigCache.getInstance().getRegisterAgainLimit();
                    reminders[reminders.length - 1] =
                            String.format(lockReminder, "Nimbus", registerAgainLimit, registerAgainLimit > 1 ? secondsPlural : seconds);
                }
                // Entries 1, 2 and 4 take the app name; entry 3 is left untouched.
                reminders[1] = formatReminder(reminders[1]);
                reminders[2] = formatReminder(reminders[2]);
                reminders[4] = formatReminder(reminders[4]);
            }
            // Entry 0 becomes a 17 dp heading, and each later entry starts on a new line prefixed
            // with "* ".
            for (int i = 0; i < reminders.length; i++) {
                if (i == 0) {
                    spacing.append(reminders[i]);
                    spacing.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(17)), 0, reminders[i].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spacing.append("\n* ");
                    spacing.append(reminders[i]);
                }
            }
            // A first-line margin of 0 and a 15 dp margin for the other lines indent every line
            // after the first.
            spacing.setSpan(new LeadingMarginSpan.Standard(0, DensityUtils.dpToPx(15)), 0, spacing.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        binding.tvReminder.setText(spacing);
    }

    public final String formatReminder(String text) {
        // Returns an empty string for null or empty input, so String.format never receives null.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return String.format(text, "Nimbus");
    }

    public final void updateDeleteButton(boolean enabled) {
        binding.tvDeleteAccount.setEnabled(enabled);
        int textColor = enabled ? ResourceUtils.getColor(this, R.color.color_FF4545) : ResourceUtils.getColor(this, R.color.color_4DFF4545);
        binding.tvDeleteAccount.setTextColor(textColor);
    }

    public final void updateCountryInfo(CountryInfo countryInfo) {
        Logger.get().i(TAG, "updateCurrentCountryInfo countryInfo=" + countryInfo);
        if (countryInfo != null) {
            // Remembers a "+1" country for emitCountryInfo; any other country clears it.
            if ("+1".equals(countryInfo.getDialCode())) {
                selectedUsCountry = countryInfo;
            } else {
                selectedUsCountry = null;
            }
            // The field is rewritten only when it differs, so a matching value does not feed the
            // text-change stream again.
            if (!TextUtils.equals(readAreaCode(), countryInfo.getAreaCode())) {
                binding.edittextAreacode.setText(countryInfo.getAreaCode());
            }
            binding.ivNationalFlag.setVisibility(View.VISIBLE);
            binding.ivNationalFlag.setImageResource(countryInfo.getFlagResId());
            binding.tvNationalName.setTextColor(getResources().getColor(R.color.baselib_app_text_color));
            if (ResourceUtils.useLocalizedName()) {
                binding.tvNationalName.setText(countryInfo.getLocalizedName());
            } else {
                binding.tvNationalName.setText(countryInfo.getDefaultName());
            }
        } else {
            // A null country hides the flag and shows the invalid-country prompt in the hint
            // color.
            binding.ivNationalFlag.setVisibility(View.GONE);
            binding.tvNationalName.setText(R.string.login_choose_country_invalid_text);
            binding.tvNationalName.setTextColor(getResources().getColor(R.color.verify_code_title_text_color));
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == binding.clNation.getId()) {
            viewModel.selectCountry(getSupportFragmentManager());
        } else {
            if (viewId == binding.tvDeleteAccount.getId()) {
                viewModel.deleteAccount(readAreaCode(), readPhoneNum(), getSupportFragmentManager());
                // Records the delete click for analytics after handing the request to the view
                // model.
                DeleteAccountModel.buriedPointSensorsDataForDeleteViewClick(true, null);
            }
        }
    }

    /**
     * Looks up the country for the typed area code once typing pauses.
     */
    public final void bindAreaCodeInput() {
        // Debounces for 500 ms, then moves to the main thread because the filter touches views.
        // switchMap drops an earlier lookup when new text arrives, so only the latest code's
        // result reaches onCountryLookedUp, which also runs on the main thread.
        phoneCheckDisposable = RxTextView.textChanges(binding.edittextAreacode)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::shouldLookupCountry)
                .switchMap(this::lookupCountry)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCountryLookedUp);
    }

    public final boolean shouldLookupCountry(CharSequence text) throws Throwable {
        String currentAreaCode = text.toString().trim();
        // An empty emission falls back to the field's current text.
        if (TextUtils.isEmpty(currentAreaCode)) {
            currentAreaCode = readAreaCode();
        }
        if (TextUtils.isEmpty(currentAreaCode)) {
            // With no code at all, the country is cleared, the button is disabled and no lookup
            // runs.
            updateCountryInfo(null);
            updateDeleteButton(false);
            return false;
        }
        if (skipNextAreaCodeCheck) {
            skipNextAreaCodeCheck = false;
            return false;
        }
        // Codes shorter than four characters are looked up directly. Longer ones first make the
        // phone field focusable and move its cursor to the end, then are looked up too.
        if (currentAreaCode.length() < 4) {
            return true;
        }
        binding.edittextPhoneNum.setFocusable(true);
        if (TextUtils.isEmpty(readPhoneNum())) {
            return true;
        }
        binding.edittextPhoneNum.setSelection(readPhoneNum().length());
        return true;
    }

    public final ObservableSource<CountryInfo> lookupCountry(CharSequence text) throws Throwable {
        // Each area code gets its own source on the IO scheduler, which switchMap disposes when
        // newer text arrives.
        return Observable.create((ObservableEmitter<CountryInfo> emitter) -> emitCountryInfo(text, emitter)).subscribeOn(Schedulers.io());
    }

    public final void emitCountryInfo(CharSequence text, ObservableEmitter<CountryInfo> emitter) throws Throwable {
        String areaCode = text.toString();
        if (selectedUsCountry != null && TextUtils.equals(areaCode, selectedUsCountry.getAreaCode())) {
            emitter.onNext(selectedUsCountry);
            emitter.onComplete();
            return;
        }
        CountryInfo country = viewModel.getCountryInfoByCode(areaCode);
        // An unknown code yields a blank CountryInfo rather than null, because RxJava rejects null
        // items. onCountryLookedUp then clears the country when the dial code is empty.
        if (country == null) {
            country = new CountryInfo();
        }
        emitter.onNext(country);
        emitter.onComplete();
    }

    public final void onCountryLookedUp(CountryInfo country) throws Throwable {
        if (TextUtils.isEmpty(country.getDialCode())) {
            updateCountryInfo(null);
            return;
        }
        // Must be set before setText below, or the rewritten text would start another lookup.
        skipNextAreaCodeCheck = true;
        binding.edittextAreacode.clearFocus();
        // Strips the plus sign, so a dial code of "+86" leaves "86" in the field.
        binding.edittextAreacode.setText(country.getDialCode().replace("+", ""));
        binding.edittextPhoneNum.setFocusable(true);
        binding.edittextPhoneNum.requestFocus();
        updateCountryInfo(country);
    }

    public final void deleteLocalData() {
        showLoadingDialog(R.string.common_business_state_deleting);
        Logger.get().d(TAG, "deleteLocalData");
        // The cleanup runs off the main thread while the loading dialog is shown.
        TaskExecutor.getInstance().execute(DeleteAccountActivity::clearLocalAccount);
    }

    public static void clearLocalAccount() {
        // The delete monitor is stopped only when clearAccountData reports true.
        if (AccountCleaner.getInstance().clearAccountData()) {
            DeleteAccountMonitor.getInstance().stopMonitor();
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, DeleteAccountActivity.class);
        SafeInvoker.safeStartActivity(context, starter);
    }

    public final void showConfirmDialog(String message) {
        // Does nothing when the screen is finishing or the message is empty.
        if (isFinishing() || TextUtils.isEmpty(message)) {
            return;
        }
        new CommonDialog.DialogBuilder()
                .message(message)
                .singleButton(true)
                .buttonTexts(R.string.beem_ok, R.string.beem_cancle_string)
                .cancelable(false)
                .build()
                .show(getSupportFragmentManager(), "");
    }
    @Override
    public void onDestroy() {
        if (dialogObserver != null) {
            LiveDataBus.get().with("DELETE_ACCOUNT_IS_ORG_OWNER", String.class).removeObserver(dialogObserver);
        }
        if (phoneCheckDisposable != null) {
            // Disposing stops debounced lookups from touching views after the activity is
            // destroyed.
            phoneCheckDisposable.dispose();
        }
        super.onDestroy();
    }
    @NonNull
    public final Observer<String> getDialogObserver() {
        if (dialogObserver == null) {
            // Created lazily once, so the instance registered in initListener is the same one
            // removed in onDestroy.
            dialogObserver = this::showConfirmDialog;
        }
        return dialogObserver;
    }

    /**
     * Returns the trimmed text, or null when the field has no Editable. The result is passed
     * straight to the view model.
     */
    private String readAreaCode() {
        Editable text = binding.edittextAreacode.getText();
        if (text != null) {
            return text.toString().trim();
        }
        return null;
    }

    public final String readPhoneNum() {
        Editable text = binding.edittextPhoneNum.getText();
        if (text != null) {
                return text.toString().trim();
        }
        return null;
    }

}
