/*
 * Screen that creates a team from a full name and a short name. Two text watchers check each field
 * as it is typed. They set the shared nameValid and shortNameValid flags and enable the create
 * button only while both are true. A create tap, filtered by an 800 ms click gate, sends both
 * trimmed names to CreateTeamViewModel and observes the result. On success it refreshes the stored
 * create-team permission, registers the new org, opens CreateTeamSuccessActivity, and finishes
 * this screen and AddTeamActivity. Keyboard changes move the button, and touches outside both
 * fields hide the keyboard.
 */
package com.qualatec.team.ui;

import stack.ActivityStack;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.BaseLibConfigProvider;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.error.CommonErrorCode;
import com.qualatec.baselib.org.net.response.CreateTeamAllowResponseEntity;
import com.qualatec.baselib.org.net.response.CreateTeamResponseEntity;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.business.BusinessConfig;
import com.qualatec.im.team.R;
import com.qualatec.im.team.databinding.ActivityCreateTeamLayoutBinding;
import com.qualatec.protocol.org.AvailableOrgListManger;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.team.util.TeamUtils;
import com.qualatec.team.viewmodel.CreateTeamViewModel;
import com.qualatec.widget.utils.SoftKeyboardHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import bus.LiveDataBus;

import app.common.OrgCodeTabStore;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util5.KeyValueStore;
import app.util5.DensityUtils;
import util.ToastUtils;

import app.hook.SafeInvoker;

/**
 * Reached through the ARouter path below or through launch; every method that touches views relies
 * on binding having been set in onCreate first.
 */
@Route(path = "/team/create_team")
public class CreateTeamActivity extends BaseActivity {

    public static final String TAG = "CreateTeamActivity";
    public ActivityCreateTeamLayoutBinding binding;
    public CreateTeamViewModel viewModel;
    /**
     * Compiled from invalidCharPattern in initData and shared by both watchers, so it must exist
     * before any text can change.
     */
    public Pattern pattern;
    /**
     * Elapsed-realtime of the last create tap, 0 until the first one; read and overwritten by
     * isRapidClick.
     */
    public long lastClickTime;

    /**
     * Both flags start false, so the create button stays disabled until each field has been edited
     * into a valid value; each watcher reads the other field's flag in afterTextChanged.
     */
    public boolean nameValid;
    public boolean shortNameValid;
     //正则表达式匹配 字母数字空格阿拉伯语以外的字符
    public String invalidCharPattern = "[^a-zA-Z0-9\\u0020\\p{InArabic}]";

    /**
     * Stays null when there is no cached user info, in which case checkCreateTeamAllow does
     * nothing.
     */
    public String userId;

    private void initData() {
        pattern = Pattern.compile(invalidCharPattern);
        UserCacheInfo cacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        if (cacheInfo != null) {
            userId = cacheInfo.getUserId();
        }
    }

    private void initView() {
        // Disabled to match the two flags starting false.
        binding.btnCreateNewTeam.setEnabled(false);
        binding.evCreateTeamName.setClearDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_clear_team_name));
        binding.evCreateTeamShortName.setClearDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_clear_team_name));
        binding.evCreateTeamName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.get().d(TAG, "NAME beforeTextChanged S=" + s + " start=" + start + " count=" + count + " after=" + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.get().d(TAG, "NAME onTextChanged S=" + s + " start=" + start + " count=" + count);
                // Assume valid, then let each failing check below flip it; only blank or all-space
                // text skips the checks and forces false.
                nameValid=true;
                if (s!=null&&!TextUtils.isEmpty(s.toString().trim())){
                    String text = s.toString();
                    String trim = TeamUtils.getTrimHeadString(text);
                    // Length is measured on the helper's result, against a limit of 100, while the
                    // character check runs on the raw text: "Team_1" fails on the underscore,
                    // while "Team 1" and Arabic letters pass.
                    if (TextUtils.isEmpty(trim)||trim.length()<=100) {
                        Matcher m = pattern.matcher(s.toString());
                        nameValid = !m.find();
                        if (!nameValid) {
                            binding.tvCreateTeamNameTip.setText(R.string.create_team_name_text_tip);
                        }
                    } else {
                        nameValid = false;
                        binding.tvCreateTeamNameTip.setText(getString(R.string.create_team_name_lengh_tip,100));
                        // Over the limit, the field is rewritten with the helper's result for 101,
                        // one more than allowed, only when that result is non-empty and differs
                        // from what was typed.
                        String trimText=TeamUtils.getTrimHeadAndTrimLastLimitText(text, 101);
                        if (!TextUtils.isEmpty(trimText)&&!TextUtils.equals(text,trimText)){
                            // Detach the watcher while rewriting, since setText would otherwise
                            // re-enter this onTextChanged from inside itself; the cursor is then
                            // put at the end of the new text.
                            binding.evCreateTeamName.removeTextChangedListener(this);
                            binding.evCreateTeamName.setText(trimText);
                            binding.evCreateTeamName.setSelection(trimText.length());
                            binding.evCreateTeamName.addTextChangedListener(this);
                        }
                    }
                    if (!nameValid) {
                        binding.tvCreateTeamNameTip.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            binding.evCreateTeamName.setTextCursorDrawable(R.drawable.team_edit_custom_cursor_error_colr);
                        }
                        binding.evCreateTeamName.setBackground(AppCompatResources.getDrawable(CreateTeamActivity.this, R.drawable.enter_team_invite_code_edittext_focused_error_bg));
                        // Return early so the error tip, cursor and background are not replaced by
                        // the normal style below.
                        return;
                    }
                }else{
                    // Blank text shows no tip and keeps the normal style but still counts as
                    // invalid.
                    nameValid = false;
                }
                binding.tvCreateTeamNameTip.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    binding.evCreateTeamName.setTextCursorDrawable(R.drawable.baselib_beem_edit_text_custom_cursor_color);
                }
                binding.evCreateTeamName.setBackground(AppCompatResources.getDrawable(CreateTeamActivity.this, R.drawable.enter_team_invite_code_edittext_focused_bg));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text disables the button whatever the short name holds; otherwise both
                // flags must be true, so a valid name with an untouched short name keeps it
                // disabled.
                if (s == null || TextUtils.isEmpty(s.toString().trim())) {
                    nameValid = false;
                    binding.btnCreateNewTeam.setEnabled(false);
                    return;
                }
                if(shortNameValid&&nameValid){
                    binding.btnCreateNewTeam.setEnabled(true);
                }else{
                    binding.btnCreateNewTeam.setEnabled(false);
                }
            }
        });
        // Same flow as the name watcher, with a 20-character limit and 21 passed to the trimming
        // helper; it writes shortNameValid and its own tip view.
        binding.evCreateTeamShortName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.get().d(TAG, "SHORTnAME beforeTextChanged S=" + s + " start=" + start + " count=" + count + " after=" + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.get().d(TAG, "SHORTnAME onTextChanged S=" + s + " start=" + start + " count=" + count);
                shortNameValid=true;
                if (s!=null&&!TextUtils.isEmpty(s.toString().trim())){
                    String text = s.toString();
                    String trim = TeamUtils.getTrimHeadString(text);
                    if (TextUtils.isEmpty(trim)||trim.length()<=20) {
                        Matcher m = pattern.matcher(s.toString());
                        shortNameValid = !m.find();
                        if (!shortNameValid) {
                            binding.tvCreateTeamShortNameTip.setText(R.string.create_team_name_text_tip);
                        }
                    } else {
                        shortNameValid = false;
                        binding.tvCreateTeamShortNameTip.setText(getString(R.string.create_team_name_lengh_tip,20));
                        String trimText=TeamUtils.getTrimHeadAndTrimLastLimitText(text, 21);
                        if (!TextUtils.isEmpty(trimText)&&!TextUtils.equals(text,trimText)){
                            binding.evCreateTeamShortName.removeTextChangedListener(this);
                            binding.evCreateTeamShortName.setText(trimText);
                            binding.evCreateTeamShortName.setSelection(trimText.length());
                            binding.evCreateTeamShortName.addTextChangedListener(this);
                        }
                    }
                    if (!shortNameValid) {
                        binding.tvCreateTeamShortNameTip.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            binding.evCreateTeamShortName.setTextCursorDrawable(R.drawable.team_edit_custom_cursor_error_colr);
                        }
                        binding.evCreateTeamShortName.setBackground(AppCompatResources.getDrawable(CreateTeamActivity.this, R.drawable.enter_team_invite_code_edittext_focused_error_bg));
                        return;
                    }
                }else{
                    shortNameValid = false;
                }
                binding.tvCreateTeamShortNameTip.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    binding.evCreateTeamShortName.setTextCursorDrawable(R.drawable.baselib_beem_edit_text_custom_cursor_color);
                }
                binding.evCreateTeamShortName.setBackground(AppCompatResources.getDrawable(CreateTeamActivity.this, R.drawable.enter_team_invite_code_edittext_focused_bg));
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString().trim())) {
                    shortNameValid = false;
                    binding.btnCreateNewTeam.setEnabled(false);
                    return;
                }
                if(shortNameValid&&nameValid){
                    binding.btnCreateNewTeam.setEnabled(true);
                }else{
                    binding.btnCreateNewTeam.setEnabled(false);
                }
            }
        });
        // Touches on the scroll container also run the keyboard-dismiss check, through
        // onContainerTouch.
        binding.svCreateTeamContainer.setOnTouchListener((v, event) -> onContainerTouch(v, event));
        binding.createTeamToolbar.setBackBtnClickListener((v) -> onBackClick(v));
    }

    private void initViewModel() {
        // Created directly by the application factory instead of through a ViewModelProvider with
        // an owner, so each onCreate builds a new instance.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(CreateTeamViewModel.class);
    }

    public void createNewTeam(View view) {
        // Rapid taps are dropped before anything else, including the check for a missing view
        // model.
        if (isRapidClick())return;
        if (viewModel == null) {
            return;
        }
        // Both names are trimmed here, so the request carries no leading or trailing spaces even
        // though validation ran on the untrimmed text.
        String teamName = binding.evCreateTeamName.getText().toString().trim();
        String teamShortName = binding.evCreateTeamShortName.getText().toString().trim();
        // Maps server codes 23020 and 23014 to the base library's messages for not being allowed
        // to create a team and for a name already in use, before the request is sent.
        ArrayMap<Integer, Integer> errorCodes = new ArrayMap<>();
        errorCodes.put(23020,CommonErrorCode.Message.CanNotCreateTeam);
        errorCodes.put(23014,CommonErrorCode.Message.TeamNameExists);
        BaseLibConfigProvider.getInstance().registerErrorCodes(errorCodes);
        long ts = TeamUtils.getDifTimeForCurrentAndLastTimeOfCurrentDay();
        // Each tap builds a new LiveData observed with this activity as owner, so observation ends
        // with the screen's lifecycle.
        viewModel.createNewTeam(teamName, teamShortName, ts)
                .observe(this, new Observer<Resource<CreateTeamResponseEntity>>() {
                    @Override
                    public void onChanged(Resource<CreateTeamResponseEntity> createTeamResponseEntityResource) {
                        if (createTeamResponseEntityResource == null) {
                            return;
                        }
                        // LOADING shows the dialog, and both SUCCESS and ERROR dismiss it before
                        // acting.
                        if (createTeamResponseEntityResource.status == Status.LOADING) {
                            showLoadingDialog("");
                        } else if (createTeamResponseEntityResource.status == Status.SUCCESS) {
                            dismissLoadingDialog();
                            // Refreshes the stored create-team permission for this user before the
                            // screen is left.
                            checkCreateTeamAllow();
                            // Without an org code nothing is joined or opened, and the user stays
                            // on this screen with a toast.
                            if (createTeamResponseEntityResource.data != null && !TextUtils.isEmpty(createTeamResponseEntityResource.data.getOrgCode())) {
                                List<String> codeList = new ArrayList<>();
                                codeList.add(createTeamResponseEntityResource.data.getOrgCode());
                                // Joins the new org, posts the event that asks for the
                                // conversation list, and makes the new org the selected one before
                                // the success screen opens.
                                AvailableOrgListManger.getInstance().joinOrg(codeList);
                                LiveDataBus.get().with("set_conversation_list_fragment_show").post(Boolean.TRUE);
                                OrgCodeTabStore.getInstance().saveSelectedOrgCode(createTeamResponseEntityResource.data.getOrgCode());
                                // Extras handed to CreateTeamSuccessActivity; the three invite
                                // keys are left out when the response has no invite info.
                                Bundle bundle = new Bundle();
                                bundle.putString("ORG_CODE", createTeamResponseEntityResource.data.getOrgCode());
                                bundle.putString("ORG_NAME", createTeamResponseEntityResource.data.getOrgName());
                                bundle.putString("ORG_SHORT_NAME", createTeamResponseEntityResource.data.getOrgShortName());
                                if (createTeamResponseEntityResource.data.getInviteInfo() != null) {
                                    bundle.putString("ORG_INVITE_CODE", createTeamResponseEntityResource.data.getInviteInfo().getInviteCode());
                                    bundle.putString("ORG_QR_URL", createTeamResponseEntityResource.data.getInviteInfo().getOrgQrUrl());
                                    bundle.putString("ORG_INVITE_INFO_EXPIRE_TIME", createTeamResponseEntityResource.data.getInviteInfo().getExpireTime());
                                }
                                CreateTeamSuccessActivity.start(CreateTeamActivity.this, bundle);
                                // Closes this screen and any AddTeamActivity tracked by
                                // ActivityStack, so going back does not land in the create flow
                                // again.
                                finish();
                                ActivityStack.getInstance().finishActivity(AddTeamActivity.class);
                                Logger.get().d("create team success, check login or request config");
                                BusinessConfig.getInstance().checkLoginOrRequestConfig();
                            } else {
                                Logger.get().d("create team success, data invalid not request config");
                                ToastUtils.show("Incomplete team information");
                            }
                        } else if (createTeamResponseEntityResource.status == Status.ERROR) {
                            dismissLoadingDialog();
                            // The message carried by the error resource is shown as given.
                            ToastUtils.show(createTeamResponseEntityResource.message);
                        }
                    }
                });
    }

    public final void checkCreateTeamAllow(){
        // Without a user id there is no key to store the result under, so no request is made.
        if (TextUtils.isEmpty(userId))return;
        // Observed without a lifecycle owner because this screen finishes right after the call;
        // the observer removes itself once a final result arrives.
        final LiveData<Resource<CreateTeamAllowResponseEntity>> allowLiveData = viewModel.createTeamAllow();
        allowLiveData.observeForever(new Observer<Resource<CreateTeamAllowResponseEntity>>() {
            @Override
            public void onChanged(Resource<CreateTeamAllowResponseEntity> createTeamAllowResponseEntityResource) {
                if (createTeamAllowResponseEntityResource == null) {
                    return;
                }
                // Detach on the first non-LOADING result, before handling it, so only one final
                // result is processed; a null value is ignored and leaves the observer attached.
                if (createTeamAllowResponseEntityResource.status != Status.LOADING) {
                    allowLiveData.removeObserver(this);
                }
                if (createTeamAllowResponseEntityResource.status == Status.LOADING){
                    showLoadingDialog("");
                } else if (createTeamAllowResponseEntityResource.status == Status.ERROR){
                    dismissLoadingDialog();
                    ToastUtils.show(createTeamAllowResponseEntityResource.message);
                } else if (createTeamAllowResponseEntityResource.status == Status.SUCCESS && createTeamAllowResponseEntityResource.data != null){
                    dismissLoadingDialog();
                    CreateTeamAllowResponseEntity entity = createTeamAllowResponseEntityResource.data;
                    // Stored per user, for example under can_create_team_42 for user 42; a SUCCESS
                    // with null data stores nothing.
                    KeyValueStore.getDefault().putBoolean("can_create_team_" + userId, entity.isAllow());
                }
            }
        });
    }

    /**
     * Every call records the current time, including a rejected one, so steady tapping keeps being
     * rejected. Taps at 10000, 10500, 11200 and 12100 ms give gaps of 500, 700 and 900, so the
     * second and third are rapid and the fourth passes. The first tap is compared against 0, so it
     * passes once uptime exceeds 800 ms.
     */
    public final boolean isRapidClick() {
        long currentClickTime = SystemClock.elapsedRealtime();
        long elapsedTime = currentClickTime - lastClickTime;
        lastClickTime = currentClickTime;
        if (elapsedTime <= 800) {
            return true;
        }
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: binding must exist before initData and initView, and pattern must be
        // compiled before a watcher can fire. The view model comes last, and createNewTeam returns
        // early while it is still null.
        super.onCreate(savedInstanceState);
        binding = ActivityCreateTeamLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
        // Turns on keyboard-state listening in the base activity.
        setEnableListenKeyboardState(true);
        initViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setCutOutHeight(int statusBarHeight) {
        super.setCutOutHeight(statusBarHeight);
    }

    @Override
    public void onKeyboardStateChanged(boolean keyboardState, int keyboardHeight) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.btnCreateNewTeam.getLayoutParams();
        if (keyboardState) {
            binding.tvCreateTeamStatement.setVisibility(View.GONE);
            layoutParams.bottomMargin = keyboardHeight + DensityUtils.dp2px(16f);
            scrollToFocusedView();
        } else {
            binding.tvCreateTeamStatement.setVisibility(View.VISIBLE);
            layoutParams.startToStart = layoutParams.endToEnd = R.id.sv_create_team_container;
            layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.baselib_16dp);
            layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.baselib_16dp);
            layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.baselib_16dp);
        }
        // The edited params object is set back on the button so the new margins and constraints
        // are applied.
        binding.btnCreateNewTeam.setLayoutParams(layoutParams);
        binding.btnCreateNewTeam.postInvalidate();
    }

    private void scrollToFocusedView() {
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            int margin = DensityUtils.dp2px(16f);
            // getBottom is relative to the focused view's parent, and the scroll goes 16dp past
            // it.
            binding.svCreateTeamContainer.scrollTo(0, focusedView.getBottom() + margin);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always consumes the event, because dismissKeyboardOnTouch returns true.
        return dismissKeyboardOnTouch(event);
    }

    public final boolean onContainerTouch(View v, MotionEvent event) {
        dismissKeyboardOnTouch(event);
        // Calls the superclass onTouchEvent, not this class's override, so the dismiss check runs
        // once per event; that result decides whether the container still handles the touch.
        return super.onTouchEvent(event);
    }

    /**
     * 关闭键盘 因为点击layout里面的控件导致无法触发activity的onTouchEvent
     */
    public final boolean dismissKeyboardOnTouch(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        // Only ACTION_DOWN is acted on, and a down inside either field keeps focus and the
        // keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!isPointInView(binding.evCreateTeamName, x, y) && !isPointInView(binding.evCreateTeamShortName, x, y)) {
                binding.evCreateTeamName.clearFocus();
                binding.evCreateTeamShortName.clearFocus();
                // Hiding through the name field's window token covers both fields, since they
                // share this window.
                InputMethodManager imm = (InputMethodManager) SafeInvoker.safeGetSystemService(getApplication().getApplicationContext(), Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.evCreateTeamName.getWindowToken(), 0);
            }
        }
        return true;
    }

    public final boolean isPointInView(View v, int absoluteX, int absoluteY) {
        if (v == null) {
            return false;
        }
        // Screen coordinates match getRawX and getRawY, bounds are inclusive and use the measured
        // size: a 1000x120 view at (32, 400) contains (500, 520) but not (500, 521).
        int[] l = new int[2];
        v.getLocationOnScreen(l);
        int viewLeft = l[0];
        int viewTop = l[1];
        int viewRight = viewLeft + v.getMeasuredWidth();
        int viewBottom = viewTop + v.getMeasuredHeight();
        return absoluteY >= viewTop && absoluteY <= viewBottom && absoluteX >= viewLeft && absoluteX <= viewRight;
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // The keyboard is hidden before the screen finishes.
        SoftKeyboardHelper.INSTANCE.hideKeyboard(binding.getRoot());
        finish();

        // Reports the back click to the Sensors Data analytics SDK after finish has been called.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, CreateTeamActivity.class);
        // Callers only need a Context; the screen can also be opened through its route path.
        SafeInvoker.safeStartActivity(context, intent);
    }
}
