/*
 * Shows a group's portrait, name, member count and owner avatar, and lets the user join the group.
 * Join parameters come either from a deep-link URI parsed by handleJoinUri or from Intent extras,
 * and both fill the same fields (groupId, inviterId, joinTime, joinType) that the join button
 * later passes to the view model. Two LiveData observers drive the screen. The group-info observer
 * fills the views and sets group, which the button requires before joining. The join-result
 * observer toasts, opens the group conversation and finishes the activity.
 */
package com.qualatec.im.group.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.im.group.viewmodel.GroupDetailViewModel;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.protocol.utils.AvatarUtils;
import com.qualatec.widget.title.custom.BaseTitleBar;
import com.bumptech.glide.Glide;

import io.rong.imlib.model.Conversation;

import com.bumptech.glide.request.RequestOptions;





import router.ConversationRouter;

import app.util5.DensityUtils;
import util.ToastUtils;

/**
 * ARouter opens this screen by the path given here.
 */
@Route(path = "/beem_conversation/group_detail")
public class GroupDetailActivity extends BaseActivity {

    public BaseTitleBar toolbar;
    public GroupDetailViewModel viewModel;
    public ImageView groupImage;
    public ImageView ownerImage;
    public TextView groupName;
    public TextView memberCount;
    public Button joinButton;

    public String groupId;
    public GroupEntity group;
    public String inviterId;
    /**
     * Zero means no join time was supplied, and the join button then refuses to proceed.
     */
    public long joinTime;
    public int joinType = 0;
    /**
     * Set to true only by handleJoinUri when the URI matches the join pattern; it selects how the
     * conversation is opened after a successful join.
     */
    public boolean fromQrCode = false;
    /**
     * May come from an extra; otherwise it is filled from the loaded group data.
     */
    public String ownerName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        // initView must run first so the view fields are assigned before the observers registered
        // in initViewModel write to them.
        initView();
        initViewModel();
    }

    private void initView() {
        toolbar = (BaseTitleBar) findViewById(R.id.organization_toolbar);
        groupImage = (ImageView) findViewById(R.id.iv_group_image);
        groupName = (TextView) findViewById(R.id.tv_group_name);
        memberCount = (TextView) findViewById(R.id.tv_member_count);

        ownerImage = (ImageView) findViewById(R.id.iv_group_owner);

        // The cast assumes the image sits in a FrameLayout, and a different parent would throw
        // ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) groupImage.getLayoutParams();
        layoutParams.height = DensityUtils.getHeaderHeight();
        groupImage.setLayoutParams(layoutParams);

        joinButton = (Button) findViewById(R.id.btn_join_group);

        // Ignore repeated taps within 500 ms
        joinButton.setOnClickListener(new View.OnClickListener() {
                    // Holds the time of the last accepted tap; zero means no tap has been accepted
                    // yet.
                    private long lastClickTime;

                    @Override
                    public void onClick(View v) {
                        long now = SystemClock.elapsedRealtime();
                        // Ignored taps return before updating the time, so the window counts from
                        // the last accepted tap: taps at 1000 and 1300 ms drop the second, and a
                        // tap at 1600 ms passes because 600 is at least 500.
                        if (lastClickTime != 0 && now - lastClickTime < 500L) {
                            return;
                        }
                        lastClickTime = now;
                        // The tap time is already recorded, so a tap rejected here still blocks
                        // the next 500 ms; joining needs loaded group data, a nonzero time and a
                        // group id.
                        if (joinTime == 0 || group == null || TextUtils.isEmpty(groupId)) {
                            ToastUtils.show(getString(R.string.failed_to_join_group));
                            return;
                        }
                        // The outcome arrives through the getJoinGroupByQrCodeResult observer
                        // below.
                        viewModel.joinGroupByQrCode(groupId, inviterId, joinTime, joinType);
                    }
                });
    }

    private void initViewModel() {
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())
                .create(GroupDetailViewModel.class);

        // 处理Intent
        Intent intent = getIntent();
        Uri data = intent.getData();
        // A URI takes precedence, and extras are then not read at all.
        if (data != null) {
            handleJoinUri(data);
        } else {
            groupId = intent.getStringExtra("GROUP_ID");
            inviterId = intent.getStringExtra("inviterId");
            ownerName = intent.getStringExtra("groupOwnerName");
            // Missing time or type extras default to 0, so the join button will refuse.
            joinTime = getIntent().getLongExtra("time", 0);
            joinType = getIntent().getIntExtra("type", 0);
        }

        viewModel.getGroupInfo(groupId).observe(this, new Observer<Resource<GroupEntity>>() {
            @Override
            public void onChanged(Resource<GroupEntity> resource) {
                // A SUCCESS with null data still dismisses the dialog but leaves group null, which
                // keeps the join button from joining.
                if (resource.status == Status.SUCCESS) {
                    group = resource.data;
                    if (group != null) {
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.ic_group_nomal_portrai)
                                .centerCrop();
                        Glide.with(GroupDetailActivity.this)
                                .load(group.getPortraitUri())
                                .apply(options)
                                .into(groupImage);

                        RequestOptions ownerOptions = new RequestOptions()
                                .placeholder(R.drawable.ic_detault_header_place_holder)
                                .centerCrop();
                        String userAvatar = group.getOwnerLogo();

                        // A name passed in the Intent wins, and the group's owner name is only a
                        // fallback.
                        if (TextUtils.isEmpty(ownerName) && !TextUtils.isEmpty(group.getOwnerName())) {
                            ownerName = group.getOwnerName();
                        }

                        // The http prefix also matches https; anything else falls back to a bitmap
                        // from AvatarUtils keyed by inviterId and ownerName.
                        if (!TextUtils.isEmpty(userAvatar) && userAvatar.startsWith("http")) {
                            Glide.with(GroupDetailActivity.this)
                                    .load(userAvatar)
                                    .apply(ownerOptions).into(ownerImage);
                        } else {
                            Bitmap bitmap = AvatarUtils.getCachedAvatar(inviterId, ownerName);
                            ownerImage.setImageBitmap(bitmap);
                        }

                        groupName.setText(group.getName());
                        // A count of 12 is shown as "(12)".
                        memberCount.setText("(" + group.getMemberCount() + ")");
                    }

                    dismissLoadingDialog();
                } else if (resource.status == Status.ERROR) {
                    // The error toast is shown only after the dialog has been dismissed.
                    dismissLoadingDialog(new Runnable() {
                        @Override
                        public void run() {
                            showToast(resource.message);
                        }
                    });
                } else {
                    // Any status other than success or error is treated as loading.
                    showLoadingDialog("");
                }
            }
        });

        viewModel.getJoinGroupByQrCodeResult().observe(this, new Observer<Resource<Result<Long>>>() {
            @Override
            public void onChanged(Resource<Result<Long>> resource) {
                if (resource.status == Status.SUCCESS) {
                    // QR-code entries open the chat through the conversation router, and other
                    // entries go through IMCenter.
                    if (fromQrCode) {
                        dismissLoadingDialog();
                        showToast(getString(R.string.add_group_success));
                        openConversation();
                    } else {
                        dismissLoadingDialog();
                        showToast(getString(R.string.add_group_success));
                        if (group != null && !TextUtils.isEmpty(groupId)) {
                            IMCenter.getInstance().startConversation(GroupDetailActivity.this, Conversation.ConversationType.GROUP, groupId, Consts.DefaultOrgCode, group.getName());
                        }
                        finish();
                    }
                } else if (resource.status == Status.ERROR) {
                    // Unlike the group-info path, the toast is shown before the dialog is
                    // dismissed.
                    showToast(resource.message);
                    dismissLoadingDialog();
                } else {
                    showLoadingDialog("");
                }
            }
        });
    }

    public final void handleJoinUri(Uri data) {
        if (data == null) {
            return;
        }

        String scheme = data.getScheme();
        String host = data.getHost();
        String path = data.getPath();

        // getPath returns "/join", so the slash is stripped before comparing with "join".
        if (path != null && path.startsWith("/")) {
            path = path.substring(1);
        }

        if ("bw".equals(scheme) && "group".equals(host) && "join".equals(path)) {
            groupId = data.getQueryParameter("g");
            inviterId = data.getQueryParameter("u");

            try {
                joinTime = Long.parseLong(data.getQueryParameter("ts"));
                joinType = Integer.parseInt(data.getQueryParameter("t"));
            } catch (NumberFormatException e) {
            }
            // This is set even when the numbers failed to parse.
            fromQrCode = true;
        }
    }

    /**
     * Dereferences group without a null check; it is reached only after a join, which the button
     * allows only once group is loaded.
     */
    public final void openConversation() {
        Bundle bundle = new Bundle();
        // Title and index time are added only when the group has a name.
        if (!TextUtils.isEmpty(group.getName())) {
            bundle.putString("title", group.getName());
            bundle.putLong("indexTime", 0L);
        }
        // The router expects the lower-cased type name, for example "group".
        bundle.putString("ConversationType", Conversation.ConversationType.GROUP.getName().toLowerCase());
        bundle.putString("targetId", groupId);
        bundle.putString("channelId", Consts.DefaultOrgCode);
        bundle.putString("senderId", "");
        bundle.putString("senderName", "");
        // Finishing after navigation removes this screen from the back stack.
        ConversationRouter.build(bundle).navigation();
        finish();
    }

    @Override
    public void setCutOutHeight(int height) {
        super.setCutOutHeight(height);
    }

}
