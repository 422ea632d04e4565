/*
 * Shows one group's announcement and lets a group admin or owner edit and save it, with links in
 * the read-only view opening on tap. The caller passes the org code and group id as extras, and
 * two LiveData streams then drive the page. One stream carries the user's role and membership
 * status, and the other carries the stored announcement. Both feed shared fields (isAdmin,
 * isRemoved, announcementText) and a four-state machine applied through setState. setState
 * switches the title-bar actions and swaps between a read-only text view and an edit field. A text
 * watcher moves between the two editing states by comparing the trimmed input with the saved text,
 * and both save and exit rely on that comparison.
 */
package com.qualatec.im.group.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsTracker;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.databinding.ActivityGroupAnnouncementLayoutBinding;
import com.qualatec.im.db.dbentity.GroupAnnouncementEntity;
import com.qualatec.im.db.model.GroupInfoAndMemberInfoEntity;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.im.db.model.type.GroupMemberStatusType;
import com.qualatec.im.group.viewmodel.GroupAnnouncementViewModel;
import com.qualatec.im.group.viewmodel.GroupSettingViewModel;
import com.qualatec.im.util.DeepLinkUtils;
import com.qualatec.imkit.widget.AutoLinkUtils;
import com.qualatec.kit.widget.AutoLinkListener;
import com.qualatec.kit.widget.LinkMovementHandler;
import com.qualatec.protocol.widget.keyboard.SoftKeyBoardManager;

import dialog.AlertDialogBuilder;

import util.ToastUtils;
import util.ResourceUtils;

import app.hook.SafeInvoker;

/**
 * 群公告页面:外链可点击
 */
public class GroupAnnouncementActivity extends BaseActivity {
    /**
     * The two extras use the same keys that readIntentExtras reads back, and the launch goes
     * through SafeInvoker rather than a direct startActivity.
     */
    public static void start(Context context, String mOrgCode, String mGroupId) {
        Intent intent = new Intent(context, GroupAnnouncementActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orgCode", mOrgCode);
        bundle.putString("groupId", mGroupId);
        intent.putExtras(bundle);
        SafeInvoker.safeStartActivity(context, intent);
    }

    public ActivityGroupAnnouncementLayoutBinding binding;
    public GroupInfoAndMemberInfoEntity groupInfoEntity;
    /**
     * This is reset to PREVIEW whenever setState runs while isAdmin is false, so a non-admin never
     * leaves PREVIEW.
     */
    public EditState editState = EditState.PREVIEW;
    public GroupAnnouncementViewModel announcementViewModel;
    public GroupAnnouncementEntity announcementEntity;
    public String groupId;
    public String orgCode;
    /**
     * Holds the baseline saved text. It is null until the first announcement arrives, "" when the
     * announcement is empty, and the trimmed field text once a save starts.
     */
    public String announcementText;
    public GroupSettingViewModel groupSettingViewModel;
    /**
     * True only for the admin or owner role. It stays false until the role LiveData delivers.
     */
    public boolean isAdmin;
    public LinkMovementHandler linkMovementHandler;
    /**
     * True when the membership status is quit or removed.
     */
    public boolean isRemoved;

    /**
     * PREVIEW is read-only with no actions, EDIT is read-only with an edit icon, DONE_UN is
     * editing with Done disabled because nothing changed, and DONE is editing with unsaved changes
     * and Done enabled.
     */
    public enum EditState {
        PREVIEW,
        EDIT,
        DONE_UN,
        DONE
    }

    @Override
    public void onBackPressed() {
        // Sends system back through the same unsaved-change check as the title-bar back button.
        confirmExit();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupAnnouncementLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AnalyticsTracker.getInstance().getTracker().track("editGroupAnnouceExposure");
        // initView must run first because it creates linkMovementHandler. readIntentExtras must
        // run before initViewModel because the view-model queries need groupId and orgCode.
        initView();
        readIntentExtras();
        initViewModel();
        setEnableListenKeyboardState(true);
    }

    @Override
    public void onKeyboardStateChanged(boolean isShow, int keyboardHeight) {
        // The cast assumes the edit field sits inside a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.evGroupAnnouncementText.getLayoutParams();
        // A non-zero height fits the field between the title bar and the keyboard. For example, a
        // measured rect of 1200 px and a title bar of 150 px give a field height of 1050 px. If no
        // rect can be measured, the layout is left unchanged. A zero height restores the full
        // height.
        if (keyboardHeight != 0) {
            Rect rect = SoftKeyBoardManager.getInstance().getSoftInputBoardMeasureViewRect(this);
            if (rect == null) {
                return;
            }
            params.height = rect.height() - binding.announcementTitleBar.getHeight();
        } else {
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        }
        binding.evGroupAnnouncementText.setLayoutParams(params);
    }

    private void initView() {
        binding.announcementTitleBar.setBackBtnClickListener(this::onBackButtonClick);
        binding.announcementTitleBar.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit icon only acts in EDIT. A removed member is sent away, a non-admin is
                // told they cannot edit, and an admin enters editing with Done disabled.
                if (editState == EditState.EDIT) {
                    if (isRemoved) {
                        ToastUtils.show(R.string.group_announcement_member_out_group_tip);
                        finish();
                        return;
                    }
                    if (!isAdmin) {
                        ToastUtils.show(R.string.group_announcement_not_admin_can_not_edit_tip);
                        // With isAdmin false, setState ignores the requested state and falls back
                        // to PREVIEW, which hides the edit icon.
                        setState(EditState.EDIT);
                        return;
                    }
                    // Puts the cursor after the existing text before the field becomes visible.
                    binding.evGroupAnnouncementText.setSelection(binding.evGroupAnnouncementText.getText().toString().length());
                    setState(EditState.DONE_UN);
                }
            }
        });
        binding.announcementTitleBar.getRightTextBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only DONE saves, and clicks in any other state do nothing.
                switch (editState) {
                    case DONE: {
                        if (isRemoved) {
                            ToastUtils.show(R.string.group_announcement_member_out_group_tip);
                            trackEditComplete(false, ResourceUtils.getStringRes(R.string.group_announcement_member_out_group_tip));
                            finish();
                            return;
                        }
                        if (!isAdmin) {
                            ToastUtils.show(R.string.group_announcement_not_admin_can_not_edit_tip);
                            setState(EditState.EDIT);
                            // Restores the saved text into both views, which discards the user's
                            // edit. Its own setState call also stays in PREVIEW because isAdmin is
                            // false.
                            refreshAnnouncementView();
                            trackEditComplete(false, ResourceUtils.getStringRes(R.string.group_announcement_not_admin_can_not_edit_tip));
                            return;
                        }
                        saveAnnouncement();
                    }
                    break;
                }
            }
        });
        binding.evGroupAnnouncementText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reacts only while editing. For example, with a saved text of "Hi", typing "Hi "
                // trims back to "Hi" and keeps Done disabled, while "Hi!" enables it. Moving to
                // DONE only from DONE_UN avoids calling setState, and so posting a keyboard
                // toggle, on every keystroke. setText calls in refreshAnnouncementView also pass
                // through here.
                if (editState == EditState.DONE_UN || editState == EditState.DONE) {
                    if (s != null && TextUtils.equals(announcementText, s.toString().trim())) {
                        setState(EditState.DONE_UN);
                    } else {
                        if (editState == EditState.DONE_UN) {
                            setState(EditState.DONE);
                        }
                        // The length-limit toast appears only when the text is exactly 1000
                        // characters long.
                        if (s != null && s.length() == 1000) {
                            ToastUtils.show(R.string.group_announcement_lengh_limit);
                        }
                    }
                }
            }
        });
        linkMovementHandler = new LinkMovementHandler(new AutoLinkListener() {
            @Override
            public boolean onLinkClick(String url) {
                // Every branch returns true. An empty url opens nothing.
                if (TextUtils.isEmpty(url)) {
                    return true;
                }
                if (!url.startsWith("http")) {
                    url = "http://" + url;
                }
                // Taps open links only in the read-only states, so taps during editing are
                // swallowed.
                if (editState == EditState.PREVIEW || editState == EditState.EDIT) {
                    DeepLinkUtils.handleTextLink(GroupAnnouncementActivity.this, url);
                }
                return true;
            }
        });


    }


    public final void readIntentExtras() {
        // If there is no intent, groupId and orgCode stay null and no initial state is applied.
        Intent intent = getIntent();
        if (intent != null) {
            orgCode = intent.getStringExtra("orgCode");
            groupId = intent.getStringExtra("groupId");
            // Clearing isAdmin makes the setState below take the non-admin path, so the page
            // starts read-only with no actions until the role arrives.
            isAdmin = false;
            setState(EditState.PREVIEW);
        }
    }

    private void initViewModel() {
        groupSettingViewModel = new ViewModelProvider(this).get(GroupSettingViewModel.class);
        announcementViewModel = new ViewModelProvider(this).get(GroupAnnouncementViewModel.class);
        LiveData<GroupInfoAndMemberInfoEntity> groupInfoEntityLiveData = groupSettingViewModel.getGroupMemberRole(groupId);
        groupInfoEntityLiveData.observe(this, new Observer<GroupInfoAndMemberInfoEntity>() {
            @Override
            public void onChanged(GroupInfoAndMemberInfoEntity groupInfoAndMemberInfoEntity) {
                // The first non-null role delivery sets the role flags and either closes the page
                // for a removed member or applies EDIT. EDIT becomes PREVIEW for a non-admin.
                // Later deliveries refresh the flags and react if admin rights were lost.
                if (groupInfoAndMemberInfoEntity != null) {
                    if (groupInfoEntity == null) {
                        groupInfoEntity = groupInfoAndMemberInfoEntity;
                        isRemoved = groupInfoAndMemberInfoEntity.getStatus() == GroupMemberStatusType.TYPE_QUIT.getValue() || groupInfoAndMemberInfoEntity.getStatus() == GroupMemberStatusType.TYPE_REMOVE.getValue();
                        isAdmin = groupInfoAndMemberInfoEntity.getRoleType() == GroupMemberRoleType.TYPE_ADMIN || groupInfoAndMemberInfoEntity.getRoleType() == GroupMemberRoleType.TYPE_OWNER;
                        if (isRemoved) {
                            ToastUtils.show(R.string.group_announcement_member_out_group_tip);
                            finish();
                            return;
                        }
                        setState(EditState.EDIT);
                    } else {
                        groupInfoEntity = groupInfoAndMemberInfoEntity;
                        isRemoved = groupInfoAndMemberInfoEntity.getStatus() == GroupMemberStatusType.TYPE_QUIT.getValue() || groupInfoAndMemberInfoEntity.getStatus() == GroupMemberStatusType.TYPE_REMOVE.getValue();
                        isAdmin = groupInfoAndMemberInfoEntity.getRoleType() == GroupMemberRoleType.TYPE_ADMIN || groupInfoAndMemberInfoEntity.getRoleType() == GroupMemberRoleType.TYPE_OWNER;
                        if (!isAdmin) {
                            /*如果已经被删除了，就退出*/
                            if (announcementEntity != null && TextUtils.isEmpty(announcementText)) {
                                ToastUtils.show(R.string.group_announcement_has_been_delete);
                                finish();
                                return;
                            }
                            // A user who loses admin rights while in DONE_UN is told so and
                            // dropped back to read-only.
                            if (editState == EditState.DONE_UN) {
                                ToastUtils.show(R.string.group_announcement_not_admin_can_not_edit_tip);
                                setState(EditState.EDIT);
                            }
                        }

                    }
                    // An admin in a read-only state with no saved text goes straight into editing.
                    // announcementText is also empty when it is still null, so this can happen
                    // before the announcement has loaded. A non-empty announcement arriving later
                    // resets the page to EDIT through refreshAnnouncementView.
                    if (isAdmin && TextUtils.isEmpty(announcementText) && (editState == EditState.PREVIEW || editState == EditState.EDIT)) {
                        binding.evGroupAnnouncementText.setSelection(binding.evGroupAnnouncementText.getText().toString().length());
                        setState(EditState.DONE_UN);
                    }
                }
            }
        });
        LiveData<Resource<GroupAnnouncementEntity>> announcementEntityLiveData = announcementViewModel.getGroupAnnouncement(orgCode, groupId);
        announcementEntityLiveData.observe(this, new Observer<Resource<GroupAnnouncementEntity>>() {
            @Override
            public void onChanged(Resource<GroupAnnouncementEntity> groupAnnouncementEntityResource) {
                // The first delivery sets the baseline. Later deliveries react only when the
                // stored text differs from the baseline.
                if (groupAnnouncementEntityResource != null && groupAnnouncementEntityResource.data != null) {
                    announcementEntity = groupAnnouncementEntityResource.data;
                    if (announcementText == null) {
                        if (TextUtils.isEmpty(groupAnnouncementEntityResource.data.getAnnouncement())) {
                            announcementText = "";
                            // The deletion check needs the role to be known first. If the role is
                            // still unknown, this first empty load closes nothing.
                            if (groupInfoEntity != null && !isAdmin) {
                                ToastUtils.show(R.string.group_announcement_has_been_delete);
                                finish();
                            }
                        } else {
                            announcementText = groupAnnouncementEntityResource.data.getAnnouncement();
                            refreshAnnouncementView();
                        }
                    } else if (!TextUtils.equals(groupAnnouncementEntityResource.data.getAnnouncement(), announcementText)) {
                        if (TextUtils.isEmpty(groupAnnouncementEntityResource.data.getAnnouncement())) {
                            announcementText = "";
                            if (groupInfoEntity != null && !isAdmin) {
                                ToastUtils.show(R.string.group_announcement_has_been_delete);
                                finish();
                                return;
                            }
                        } else {
                            ToastUtils.show(R.string.group_announcement_modified_by_admin_tip);
                            announcementText = groupAnnouncementEntityResource.data.getAnnouncement();
                        }
                        refreshAnnouncementView();

                    }
                }
            }
        });
    }

    private void onBackButtonClick(View view) {
        AnalyticsTracker.getInstance().getTracker().track("editGroupAnnouceBackButtonClick");
        // Records the back-button tap, then follows the same exit path as system back.
        confirmExit();
    }


    public final void trackEditComplete(boolean isSuccess, String failReason) {
        ArrayMap<String, Object> properties = new ArrayMap<>();
        properties.put("group_id", groupId);
        properties.put("is_success", isSuccess);
        // A null or empty reason is left out, so success events carry only group_id and
        // is_success.
        if (!TextUtils.isEmpty(failReason)) {
            properties.put("fail_reason", failReason);
        }
        AnalyticsTracker.getInstance().getTracker().trackWithProperties("editGroupAnnouceComplete", properties);
    }

    public final void setState(EditState state) {
        // A non-admin always ends in PREVIEW whatever state was requested. An admin requesting
        // PREVIEW falls to the default branch, so editState and the UI stay as they were.
        if (!isAdmin) {
            binding.announcementTitleBar.getRightTextBtn().setVisibility(View.GONE);
            binding.announcementTitleBar.hideRightImage();
            binding.announcementTitleBar.setRightTextEnable(false);
            setEditingVisible(false);
            editState = EditState.PREVIEW;
            return;
        }
        switch (state) {
            case EDIT: {
                // Read-only view with the edit icon shown, the Done text hidden, and the enabled
                // text color set.
                binding.announcementTitleBar.showRightImage();
                binding.announcementTitleBar.setRightBtnImg(R.drawable.common_business_ic_title_edit);
                binding.announcementTitleBar.rightImageView.setContentDescription(getString(R.string.todo_edit));
                binding.announcementTitleBar.getRightTextBtn().setVisibility(View.GONE);
                binding.announcementTitleBar.setRightTextColor(R.color.baselib_title_right_text_color_enable);
                binding.announcementTitleBar.setRightTextEnable(true);
                setEditingVisible(false);
                editState = EditState.EDIT;
            }
            break;
            case DONE_UN: {
                // Editing with Done visible but disabled and grayed, since the text still equals
                // the saved announcement.
                binding.announcementTitleBar.hideRightImage();
                binding.announcementTitleBar.getRightTextBtn().setVisibility(View.VISIBLE);
                binding.announcementTitleBar.setRightText(R.string.group_announcement_done);
                binding.announcementTitleBar.setRightTextColor(R.color.baselib_title_right_text_color_un_enable);
                binding.announcementTitleBar.setRightTextEnable(false);
                setEditingVisible(true);
                editState = EditState.DONE_UN;

            }
            break;
            case DONE: {
                // Editing with Done enabled because the trimmed text differs from the saved text.
                binding.announcementTitleBar.hideRightImage();
                binding.announcementTitleBar.getRightTextBtn().setVisibility(View.VISIBLE);
                binding.announcementTitleBar.setRightText(R.string.group_announcement_done);
                binding.announcementTitleBar.setRightTextColor(R.color.baselib_title_right_text_color_enable);
                binding.announcementTitleBar.setRightTextEnable(true);
                setEditingVisible(true);
                editState = EditState.DONE;
            }
            break;
            default:
                break;
        }

    }

    public final void confirmExit() {
        // Only DONE can hold unsaved changes, so every other state closes at once.
        if (editState != EditState.DONE) {
            finish();
            return;
        }
        // If the text matches the saved announcement, there is nothing to discard and the page closes.
        if (binding.evGroupAnnouncementText.getText() == null || TextUtils.equals(binding.evGroupAnnouncementText.getText().toString().trim(), announcementText)) {
            finish();
            return;
        }
        // Closes only if the user confirms. The dialog warns that changes are not saved.
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
        dialogBuilder.setTitle(getString(R.string.tip)).setMessage(R.string.group_announcement_no_save_tip).setConfirmText(getString(R.string.activity_enterteamcode_tip_confirm_text)).setCancelText(getString(R.string.rc_cancel)).setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).show();
    }

    public final void saveAnnouncement() {
        // The baseline changes before the request finishes. Later watcher and exit comparisons use
        // the new text even if the save fails, and an announcement delivery matching it raises no
        // modified-by-admin toast.
        announcementText = binding.evGroupAnnouncementText.getText().toString().trim();
        LiveData<Resource<Result<Void>>> resource = announcementViewModel.saveGroupAnnouncement(orgCode, groupId, binding.evGroupAnnouncementText.getText().toString().trim());
        // Each save adds an observer to a new LiveData. Success closes the page, error keeps it
        // open with a toast, and any other status is ignored.
        resource.observe(this, new Observer<Resource<Result<Void>>>() {
            @Override
            public void onChanged(Resource<Result<Void>> resultResource) {
                if (resultResource.status == Status.SUCCESS) {
                    trackEditComplete(true, null);
                    finish();
                } else if (resultResource.status == Status.ERROR) {
                    ToastUtils.show(R.string.group_announcement_save_error_tips);
                    trackEditComplete(false, resultResource.message);
                }
            }
        });

    }

    public final void setEditingVisible(boolean isEditing) {
        // Exactly one of the two views is visible: the edit field while editing, and the read-only
        // text view otherwise.
        binding.tvGroupAnnouncementText.setVisibility(isEditing ? View.GONE : View.VISIBLE);
        binding.evGroupAnnouncementText.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        InputMethodManager imm = (InputMethodManager) SafeInvoker.safeGetSystemService(getApplicationContext(), Context.INPUT_METHOD_SERVICE);
        /*做个延时，切换键盘状态*/
        binding.evGroupAnnouncementText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isEditing) {
                    // Focus is requested first because showSoftInput acts on the focused view.
                    // Hiding uses the field's window token, which works whichever view is visible.
                    binding.evGroupAnnouncementText.requestFocus();
                    imm.showSoftInput(binding.evGroupAnnouncementText, 0);
                } else {
                    imm.hideSoftInputFromWindow(binding.evGroupAnnouncementText.getWindowToken(), 0);
                }
            }
        }, 50);
    }

    public final void refreshAnnouncementView() {
        // Plain text goes into both views first, so the edit field always starts from the saved
        // text.
        binding.tvGroupAnnouncementText.setText(announcementText);
        binding.evGroupAnnouncementText.setText(announcementText);
        if (!TextUtils.isEmpty(announcementText)) {
            // The linkified copy replaces the display text only when linkify returns a result. The
            // movement handler routes taps to onLinkClick.
            Spannable spannable = AutoLinkUtils.linkify(GroupAnnouncementActivity.this, new SpannableString(announcementText));
            if (spannable != null) {
                binding.tvGroupAnnouncementText.setText(spannable);
            }
            binding.tvGroupAnnouncementText.setMovementMethod(linkMovementHandler);
            setState(EditState.EDIT);
        } else {
            // With no announcement, an admin lands in the editor with the cursor at position 0 and
            // Done disabled. A non-admin ends in PREVIEW through setState.
            binding.evGroupAnnouncementText.setSelection(binding.evGroupAnnouncementText.getText().toString().length());
            setState(GroupAnnouncementActivity.EditState.DONE_UN);
        }
    }
}
