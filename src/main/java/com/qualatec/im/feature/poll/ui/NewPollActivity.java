/*
 * Lets a user compose a poll for a group and send it: a question field, option entries held in
 * PollOptionsContainerLayout, and an anonymity switch. The send button's enabled state is
 * recomputed from two places: two text watchers on the question, and NewPollUIChangeListenerImpl,
 * which the options container calls. Sending collects the non-empty option texts, numbers them,
 * and calls PollResultViewModel.createPoll. The outcome arrives through the view model's LiveData,
 * and on success the created poll is returned to the caller under "new_poll" before the screen
 * closes.
 */
package com.qualatec.im.feature.poll.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.Status;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.feature.poll.viewmodel.PollResultViewModel;
import com.qualatec.im.feature.poll.widget.PollOptionsContainerLayout;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.im.widget.switchbutton.SwitchButton;
import com.qualatec.protocol.im.message.poll.NewPollEntity;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;

import java.util.ArrayList;
import java.util.List;

import dialog.AlertDialogBuilder;

import util.ToastUtils;

/**
 * Registered with ARouter under this path, so the screen is opened by route.
 */
@Route(path = "/poll/activity_new_poll")
public class NewPollActivity extends BaseActivity {

    public TextView cancelTextView;
    public TextView sendTextView;
    public SettingItemView multipleChoicesSettingItem;
    public PollOptionsContainerLayout optionsContainerLayout;
    public EditText questionEditText;
    public TextView countDownTextView;
    public TextView optionsLimitTipTextView;
    public PollResultViewModel pollResultViewModel;
    public SwitchButton anonymousSwitchButton;
    /**
     * Anonymity as the int passed to createPoll: 1 while the switch is on, 0 otherwise. It starts
     * at 0 to match the switch being set unchecked in initView.
     */
    public int anonymousFlag = 0;

    /**
     * Read from the "groupId" extra at the end of onCreate; only the send click uses it, and that
     * click cannot run before onCreate returns.
     */
    public String groupId;
    public final int maxOptionLength = 70;
    /**
     * Question length used by the countdown: the remaining count appears once the text reaches 186
     * characters (256 - 70).
     */
    public final int maxQuestionLength = 256;
    /**
     * Shared by the options container and the second question watcher, so option edits and
     * question edits both re-run the same send-enable rule.
     */
    public NewPollUIChangeListenerImpl uiChangeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_poll);
        // Views are bound first because initListener attaches handlers to them and reads
        // optionsContainerLayout.
        initView();
        initListener();
        initViewModel();

        groupId = getIntent().getStringExtra("groupId");
    }

    @Override
    public void finish() {
        super.finish();
        // Every close path goes through here (cancel, confirmed discard, successful send), so the
        // screen always exits with the bottom_out animation and no enter animation.
        overridePendingTransition(0, com.qualatec.im.conversation.R.anim.bottom_out);
    }

    private void initListener() {
        uiChangeListener = new NewPollUIChangeListenerImpl();
        cancelTextView.setOnClickListener(v -> {
            // The discard prompt appears if the question has any text (whitespace counts here) or
            // some option is filled; otherwise the screen closes at once.
            if (!TextUtils.isEmpty(questionEditText.getText().toString())
                    || optionsContainerLayout.hasFilledOptions()) {
                new AlertDialogBuilder(NewPollActivity.this)
                        .setTitle(getResources().getString(
                                R.string.beem_tips_dialog_default_title))
                        .setMessage(getResources().getString(R.string.beem_new_poll_result_discard_tip))
                        .setConfirmText(getResources().getString(
                                R.string.beem_tips_dialog_conform_text))
                        .setCancelText(getResources().getString(
                                R.string.beem_tips_dialog_cancel_text))
                        .setMessageGravity(Gravity.CENTER)
                        .setConfirmListener(v1 -> finish())
                        .show();
            } else {
                NewPollActivity.this.finish();
            }

        });

        questionEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the remaining character count is only shown near the limit
                if (s != null && s.length() < (maxQuestionLength - 70)) {
                    countDownTextView.setVisibility(View.INVISIBLE);
                } else if (s != null) {
                    int rest = maxQuestionLength - s.length();
                    countDownTextView.setText(String.valueOf(rest));
                    countDownTextView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Needs a non-blank question and more than two container children.
                // afterTextChanged runs after the second watcher's onTextChanged, so on question
                // edits this check sets the final state.
                if (s.toString().trim().length() > 0 && optionsContainerLayout.getChildCount() > 2) {
                    sendTextView.setEnabled(true);
                } else {
                    sendTextView.setEnabled(false);
                }
            }
        });

        sendTextView.setOnClickListener(v -> {
            String question = questionEditText.getText().toString();

            // Every container child except the last is read as an option entry, and empty entries
            // are dropped.
            ArrayList<NewPollEntity.OptionBean> options = new ArrayList<>(optionsContainerLayout.getChildCount() - 1);
            List<String> optionTexts = new ArrayList<>();
            for (int i = 0; i < optionsContainerLayout.getChildCount() - 1; i++) {
                EditText optionEditText = optionsContainerLayout.getChildAt(i).findViewById(R.id.new_poll_item_option_et);
                String optionText = optionEditText.getText().toString();
                if (!TextUtils.isEmpty(optionText)) {
                    optionTexts.add(optionText);
                }
            }

            // If no option is filled, a toast is shown and nothing is sent.
            if (optionTexts.size() == 0) {
                ToastUtils.show(getResources().getString(R.string.beem_new_poll_send_empty_option_tip));
                return;
            }

            for (int i = 0; i < optionTexts.size(); i++) {
                NewPollEntity.OptionBean optionBean = new NewPollEntity.OptionBean();
                optionBean.setOptionText(optionTexts.get(i));
                // seq is the position among the non-empty options only; for example, filled
                // entries at positions 0 and 2 get seq 0 and 1.
                optionBean.setSeq((byte) i);
                options.add(optionBean);
            }

            // The result comes back through getCreatePollLiveData, which is observed in
            // initViewModel.
            pollResultViewModel.createPoll(groupId, 0, anonymousFlag, question, options);
        });

        optionsContainerLayout.setNewPollUIChangeListener(uiChangeListener);
        questionEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each question keystroke using hasEnoughOptions, the same rule the
                // options container triggers through this listener.
                if (uiChangeListener != null) {
                    uiChangeListener.onDataChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initView() {
        CustomLayoutTitleBar mTitleBar = findViewById(R.id.title_bar);
        cancelTextView = (TextView) mTitleBar.findChildView(R.id.beem_new_poll_title_cancel_tx);
        sendTextView = (TextView) mTitleBar.findChildView(R.id.beem_new_poll_title_send_tx);
        countDownTextView = findViewById(R.id.beem_new_poll_question_number_count_down);

        questionEditText = findViewById(R.id.beem_new_poll_question_et);
        multipleChoicesSettingItem = findViewById(R.id.beem_poll_multiple_choices_siv);
        optionsContainerLayout = findViewById(R.id.beem_new_poll_options_container);
        optionsLimitTipTextView = findViewById(R.id.beem_poll_options_limit_tip_tx);
        // Starts with a limit of 10; onOptionsCountChanged later shows 10 minus the current option
        // count.
        optionsLimitTipTextView.setText(buildOptionsLimitTip(10));

        anonymousSwitchButton = findViewById(R.id.sb_anonymous);
        anonymousSwitchButton.setChecked(false);
        anonymousSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            anonymousFlag = isChecked ? 1 : 0;

        });
    }

    private void initViewModel() {
        // Built straight from the factory rather than through a ViewModelProvider, so this is a
        // fresh instance that is not kept in the activity's ViewModelStore.
        pollResultViewModel = ViewModelProvider.AndroidViewModelFactory
                .getInstance(getApplication()).create(PollResultViewModel.class);

        pollResultViewModel.getCreatePollLiveData().observe(this, newCreatePollEntityResource -> {
            // On success the loading dialog is dismissed, the created poll is set as the RESULT_OK
            // data and the screen finishes.
            if (newCreatePollEntityResource.status == Status.SUCCESS) {
                Intent intent = new Intent();
                intent.putExtra("new_poll", newCreatePollEntityResource.data);
                dismissLoadingDialog();
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if (newCreatePollEntityResource.status == Status.ERROR) {
                // The toast is shown from the dismiss callback, after the loading dialog closes;
                // the screen stays open.
                dismissLoadingDialog(() -> ToastUtils.show(getResources().getString(R.string.common_network_unavailable)));
            } else {
                // Any other status is treated as in progress and shows the loading dialog.
                showLoadingDialog("...loading");
            }
        });
    }

    /**
     * For counts above 1 it uses the beem_poll_options_tip_with_s suffix; for 1, 0 or a negative
     * count it uses the other resource. It then formats the count and suffix into the limit tip,
     * so 10 gives the plural form.
     */
    public final String buildOptionsLimitTip(int limitedCount) {
        String suffix = getResources().getString(limitedCount > 1 ? R.string.beem_poll_options_tip_with_s :
                R.string.beem_new_poll_option_et_hint);
        return String.format(getResources().getString(R.string.beem_poll_options_limit_tip), limitedCount, suffix);
    }

    public interface NewPollUIChangeListener {

        /**
         * notify the ui layer: options count changed
         * @param count number of options
         */
        void onOptionsCountChanged(int count);

        /**
         * notify listener the data changed
         */
        void onDataChanged();

    }

    public class NewPollUIChangeListenerImpl implements NewPollUIChangeListener {

        @Override
        public void onOptionsCountChanged(int count) {
            // The tip shows the remaining capacity; for example, 3 options gives a tip for 7.
            optionsLimitTipTextView.setText(buildOptionsLimitTip(10 - count));
        }


        @Override
        public void onDataChanged() {
            // Enabled only when the trimmed question is non-empty and the container reports enough
            // options.
            if (!TextUtils.isEmpty(questionEditText.getText().toString().trim())
                    && optionsContainerLayout.hasEnoughOptions()) {
                setSendButtonEnabled(true);
            } else {
                setSendButtonEnabled(false);
            }
        }

        public void setSendButtonEnabled(boolean enabled) {
            sendTextView.setEnabled(enabled);
        }

    }
}
