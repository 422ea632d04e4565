/*
 * A bottom sheet for editing a meeting's password and its password and waiting-room switches. The
 * constructor takes the current values and bindViews copies them into the views. The Done button
 * reads them back and passes them to the save listener as 1 or 0 flags plus the password text,
 * then dismisses. While the password is typed, disallowed characters are stripped, and the Done
 * button and clear icon are enabled only when the field is non-empty. Back dismisses without
 * saving.
 */
package com.qualatec.ultracalendar.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracommon.dialog.BaseBottomDialogFragment;
import com.qualatec.widget.SwitchButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Pattern;

import util.ResourceUtils;

public class MeetingSettingsBottomDialogFragment extends BaseBottomDialogFragment {
    public View clearPasswordView;
    public View rootLayout;
    public EditText passwordEdit;
    public SwitchButton passwordSwitch;
    public SwitchButton waitingRoomSwitch;
    public TextView doneView;
    public View backView;

    /**
     * 1 means on; any other value shows the matching switch as off.
     */
    public int passwordEnabled;
    public int waitingRoomEnabled;
    public String password;

    public interface OnSaveListener {
        void onSave(int passwordEnabled, int waitingRoomEnabled, String password);
    }

    public OnSaveListener saveListener;

    /**
     * @param passwordEnabled 1为打开 其他为关闭
     */
    public MeetingSettingsBottomDialogFragment(String password, int passwordEnabled, int waitingRoomEnabled) {
        this.password = password;
        this.passwordEnabled = passwordEnabled;
        this.waitingRoomEnabled = waitingRoomEnabled;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_schedule_meeting_settings;
    }

    @Override
    public void bindViews(View rootView) {
        rootLayout = rootView.findViewById(R.id.root_layout);
        passwordSwitch = rootView.findViewById(R.id.switch_enable_password);
        waitingRoomSwitch = rootView.findViewById(R.id.switch_enable_waiting_room);
        clearPasswordView = rootView.findViewById(R.id.im_clear_pass);
        doneView = rootView.findViewById(R.id.tv_done);
        passwordEdit = rootView.findViewById(R.id.ed_pass);
        backView = rootView.findViewById(R.id.btn_back);
        // Text aligns to the start edge in right-to-left layouts and to the end edge otherwise.
        passwordEdit.setGravity(ResourceUtils.isRtlLayout() ? Gravity.START : Gravity.END);
        passwordEdit.setText(password);
        passwordSwitch.setChecked(passwordEnabled == 1);
        waitingRoomSwitch.setChecked(waitingRoomEnabled == 1);
        bindListeners();
    }

    public final void bindListeners() {
        backView.setOnClickListener(this::onBackClick);
        clearPasswordView.setOnClickListener(this::onClearPasswordClick);
        doneView.setOnClickListener(this::onDoneClick);
        passwordEdit.setOnFocusChangeListener(this::onPasswordFocusChange);

        //密码输入框逻辑处理
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Removes every character other than letters, digits and the listed symbols, then
                // trims. For example, typing "a b@1" leaves "ab1".
                String editable = passwordEdit.getText().toString();
                String filtered = Pattern.compile("[^a-zA-Z0-9~!#$%^*()_+\\[\\]{}\\|;:'\",./<>]")
                        .matcher(editable)
                        .replaceAll("")
                        .trim();
                if (!editable.equals(filtered)) {
                    // Setting the text re-enters this watcher, but on that pass the text already
                    // matches the filter, so it stops. The caret is moved to the end of the
                    // filtered text.
                    passwordEdit.setText(filtered);
                    passwordEdit.setSelection(filtered.length());
                }

                // Done is clickable only while the field is non-empty, e.g. it is disabled again
                // after the clear icon empties the field.
                if (!TextUtils.isEmpty(passwordEdit.getText())) {
                    doneView.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_event_create_save));
                    doneView.setClickable(true);
                    clearPasswordView.setVisibility(View.VISIBLE);
                } else {
                    doneView.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_btn_unable_color));
                    doneView.setClickable(false);
                    clearPasswordView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rootLayout.setOnClickListener(this::onRootClick);
    }

    @SensorsDataInstrumented
    public final void onBackClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onClearPasswordClick(View v) {
        passwordEdit.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onDoneClick(View v) {
        // Switch states are read at tap time, so toggles made in the sheet are saved even if the
        // password is untouched.
        int passwordEnabled = passwordSwitch.isChecked() ? 1 : 0;
        int waitingRoomEnabled = waitingRoomSwitch.isChecked() ? 1 : 0;
        String password = passwordEdit.getText().toString();
        if (null != saveListener) {
            saveListener.onSave(passwordEnabled, waitingRoomEnabled, password);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void onPasswordFocusChange(View v, boolean hasFocus) {
        if ((hasFocus)) {
            doneView.setCursorVisible(true);
            if (!TextUtils.isEmpty(passwordEdit.getText().toString())) {
                clearPasswordView.setVisibility(View.VISIBLE);
            }
        } else {
            doneView.setCursorVisible(false);
            // Losing focus always hides the clear icon, while gaining it shows the icon only when
            // there is text.
            clearPasswordView.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    public final void onRootClick(View v) {
        // Making the root focusable and requesting focus takes focus from the password field. That
        // runs onPasswordFocusChange with false, which hides the clear icon.
        rootLayout.setFocusable(true);
        rootLayout.setFocusableInTouchMode(true);
        rootLayout.requestFocus();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setSaveListener(OnSaveListener listener) {
        this.saveListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
