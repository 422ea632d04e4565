package com.qualatec.im.group.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.group.viewmodel.RemoveGroupMemberViewModel;

import java.util.ArrayList;
import java.util.List;

import bus.LiveDataBus;
import dialog.AlertDialogBuilder;
import io.rong.imlib.model.Conversation;
import util.ResourceUtils;

/**
 * Asks once before members picked on the group settings screen are removed from the group, then
 * sends the removal. It has no screen of its own: only the confirm dialog and the saving dialog
 * show. Each removed member's id is posted on remove_group_member, which the settings screen
 * observes to drop the member from its list. Cancelling closes it without a request.
 */
public class RemoveGroupMemberConfirmActivity extends BaseActivity {

    public static final String EXTRA_CONVERSATION_TYPE = "conversation_type";
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_MEMBERS = "members";
    public static final String EXTRA_OPERATOR_IS_CURRENT_USER = "operator_is_current_user";

    public Conversation.ConversationType conversationType;
    public String groupId;
    public ArrayList<ContactGroupMemberInfo> members;
    public RemoveGroupMemberViewModel viewModel;

    /**
     * operatorIsCurrentUser: whether the screen that asks is still the signed-in user's; when it is
     * not (the account changed meanwhile), nothing is removed.
     */
    public static void start(Activity activity, Conversation.ConversationType conversationType, String groupId,
                             ArrayList<ContactGroupMemberInfo> members, boolean operatorIsCurrentUser) {
        Intent intent = new Intent(activity, RemoveGroupMemberConfirmActivity.class);
        intent.putExtra(EXTRA_CONVERSATION_TYPE, conversationType == null ? Conversation.ConversationType.GROUP.getValue() : conversationType.getValue());
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_MEMBERS, members);
        intent.putExtra(EXTRA_OPERATOR_IS_CURRENT_USER, operatorIsCurrentUser);
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        conversationType = Conversation.ConversationType.setValue(intent.getIntExtra(EXTRA_CONVERSATION_TYPE, Conversation.ConversationType.GROUP.getValue()));
        groupId = intent.getStringExtra(EXTRA_GROUP_ID);
        members = (ArrayList<ContactGroupMemberInfo>) intent.getSerializableExtra(EXTRA_MEMBERS);
        if (TextUtils.isEmpty(groupId) || members == null || members.isEmpty()
                || !intent.getBooleanExtra(EXTRA_OPERATOR_IS_CURRENT_USER, false)) {
            finish();
            return;
        }
        viewModel = new ViewModelProvider(this).get(RemoveGroupMemberViewModel.class);
        showConfirmDialog();
    }

    public final void showConfirmDialog() {
        String message = members.size() == 1
                ? ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_remove_member, memberName(members.get(0)))
                : ResourceUtils.getFormattedString(R.string.remove_group_member, members.size(), "s");
        AlertDialogBuilder builder = new AlertDialogBuilder(this, true)
                .setTitle(getString(R.string.tip))
                .setCancelVisible(true)
                .setCancelText(getString(R.string.baselib_cancel))
                .setConfirmText(getString(R.string.baselib_confirm))
                .setMessage(message)
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeMembers();
                    }
                })
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        builder.setCanceledOnTouchOutside(false);
        builder.setOnCancelListener(dialog -> finish());
        builder.show();
    }

    /** The local name when set, else the group nickname. */
    public static String memberName(ContactGroupMemberInfo info) {
        return TextUtils.isEmpty(info.getLocalName()) ? info.getGroupNickName() : info.getLocalName();
    }

    /**
     * On success every removed id is posted on remove_group_member and the screen closes. Lacking
     * permission and no longer being in the group get fixed messages; other errors show the server
     * message. Both close the screen.
     */
    public final void removeMembers() {
        final List<String> userIds = new ArrayList<>();
        for (ContactGroupMemberInfo info : members) {
            userIds.add(info.getUserId());
        }
        viewModel.removeMembers(groupId, userIds).observe(this, new Observer<Resource<Result>>() {
            @Override
            public void onChanged(Resource<Result> resource) {
                if (resource.status == Status.SUCCESS) {
                    dismissMessageDialog();
                    for (String userId : userIds) {
                        LiveDataBus.getInstance().with("remove_group_member").post(userId);
                    }
                    finish();
                } else if (resource.status == Status.ERROR) {
                    dismissMessageDialog();
                    if (resource.code == ErrorCode.OPERATION_NOT_PERMITTED.getCode()) {
                        showToast(R.string.kit_remove_group_admin);
                    } else if (resource.code == ErrorCode.USER_NOT_IN_GROUP.getCode()) {
                        showToast(getString(R.string.app_no_longer_in_group));
                    } else {
                        showToast(resource.message);
                    }
                    finish();
                } else {
                    showMessageDialog(getString(R.string.app_dialog_saving), true, R.drawable.baselib_message_anim_loading_dialog_bg, R.color.baselib_app_text_color);
                }
            }
        });
    }
}
