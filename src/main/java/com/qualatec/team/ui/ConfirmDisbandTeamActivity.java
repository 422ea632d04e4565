package com.qualatec.team.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.org.net.response.DisbandVerifyCodeResult;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.team.R;
import com.qualatec.team.viewmodel.DisbandTeamViewModel;
import com.qualatec.widget.title.custom.BaseTitleBar;

import app.hook.SafeInvoker;

/**
 * Second step of disbanding a team, opened from TeamInfoActivity's disband dialog. The owner reads
 * the consequences, types the team's name and confirms; the confirm button stays disabled for the
 * protocol's reading time. A matching name requests the SMS code and opens
 * DisbandTeamVerifyCodeActivity; a wrong one shows the input error.
 */
public class ConfirmDisbandTeamActivity extends BaseActivity implements View.OnClickListener {

    private static final String EXTRA_ORG_NAME = "org_name";
    private static final String EXTRA_ORG_CODE = "org_code";
    private static final String EXTRA_PROTOCOL_SECONDS = "protocol_seconds";

    private String orgName;
    private String orgCode;
    private int protocolSeconds;

    private EditText nameInput;
    private TextView inputErrorView;
    private TextView disbandButton;
    private CountDownTimer protocolTimer;
    private DisbandTeamViewModel disbandViewModel;

    public static void start(Context context, String orgName, String orgCode, int protocolSeconds) {
        Intent intent = new Intent(context, ConfirmDisbandTeamActivity.class);
        intent.putExtra(EXTRA_ORG_NAME, orgName);
        intent.putExtra(EXTRA_ORG_CODE, orgCode);
        intent.putExtra(EXTRA_PROTOCOL_SECONDS, protocolSeconds);
        SafeInvoker.safeStartActivity(context, intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_disband_confirm_layout);
        Intent intent = getIntent();
        if (intent != null) {
            orgName = intent.getStringExtra(EXTRA_ORG_NAME);
            orgCode = intent.getStringExtra(EXTRA_ORG_CODE);
            protocolSeconds = intent.getIntExtra(EXTRA_PROTOCOL_SECONDS, 0);
        }
        disbandViewModel = new ViewModelProvider(this).get(DisbandTeamViewModel.class);
        initView();
        startProtocolCountDown();
    }

    private void initView() {
        BaseTitleBar titleBar = findViewById(R.id.team_disband_confirm_toolbar);
        titleBar.setTitleName(R.string.beem_main_team_disband_confirm_title_txt);
        ((TextView) findViewById(R.id.tv_team_name_text)).setText(orgName);
        ((TextView) findViewById(R.id.tv_team_disband_text1)).setText(R.string.beem_main_team_disband_confirm_desc_txt1);
        ((TextView) findViewById(R.id.tv_team_disband_text2)).setText(R.string.beem_main_team_disband_confirm_desc_txt2);
        ((TextView) findViewById(R.id.tv_desc_text)).setText(R.string.beem_main_team_disband_confirm_desc_txt3);
        inputErrorView = findViewById(R.id.tv_input_error_text);
        inputErrorView.setText(R.string.beem_main_team_disband_input_error_text);
        inputErrorView.setVisibility(View.GONE);
        nameInput = findViewById(R.id.edit_text_name_input);
        nameInput.setHint(R.string.beem_main_team_disband_input_hint_text);
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new entry hides the previous mismatch message.
                inputErrorView.setVisibility(View.GONE);
            }
        });
        disbandButton = findViewById(R.id.tv_disband_again);
        disbandButton.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    /**
     * The confirm button shows the remaining reading seconds and is enabled once they run out.
     */
    private void startProtocolCountDown() {
        if (protocolSeconds <= 0) {
            enableDisbandButton();
            return;
        }
        disbandButton.setEnabled(false);
        protocolTimer = new CountDownTimer(protocolSeconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = (long) Math.ceil(millisUntilFinished / 1000.0);
                disbandButton.setText(getString(R.string.beem_main_team_disband_again_text) + " (" + seconds + "s)");
            }

            @Override
            public void onFinish() {
                enableDisbandButton();
            }
        };
        protocolTimer.start();
    }

    private void enableDisbandButton() {
        disbandButton.setText(R.string.beem_main_team_disband_again_text);
        disbandButton.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_disband_again) {
            String input = nameInput.getText() == null ? "" : nameInput.getText().toString().trim();
            if (TextUtils.isEmpty(orgName) || !TextUtils.equals(input, orgName.trim())) {
                inputErrorView.setVisibility(View.VISIBLE);
                return;
            }
            requestVerifyCode();
        }
    }

    private void requestVerifyCode() {
        disbandViewModel.sendTeamDisbandVerifyCode(orgCode).observe(this, this::onVerifyCodeResult);
    }

    private void onVerifyCodeResult(Resource<DisbandVerifyCodeResult> result) {
        if (result.status == Status.LOADING) {
            showLoadingDialog(R.string.beem_contact_loading);
            return;
        }
        dismissLoadingDialog();
        if (result.status == Status.SUCCESS) {
            int expire = result.data == null ? 0 : result.data.getMsgExpireTime();
            DisbandTeamVerifyCodeActivity.start(this, orgCode, expire);
            finish();
        } else if (result.status == Status.ERROR) {
            // A code was already sent and is still valid: go on to the code screen with the
            // default resend wait, as DisbandTeamVerifyCodeActivity does.
            if (result.code == ErrorCode.CAN_NOT_SEND_SHORT_MESSAGE.getCode()) {
                DisbandTeamVerifyCodeActivity.start(this, orgCode, 180);
                finish();
            } else {
                showToast(result.message);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (protocolTimer != null) {
            protocolTimer.cancel();
            protocolTimer = null;
        }
        super.onDestroy();
    }
}
