/*
 * Shows a group's invite QR code and lets the user save it as an image or copy the invite URL. Two
 * view-model streams supply the group: getGroupInfo fills the header and invite URL, and
 * getRefreshResult also asks getGroupQRCode for a bitmap, which arrives through getResultQRCode.
 * The save button stays hidden until that bitmap arrives. A missing group or a failed QR request
 * opens one error dialog, and its only button closes the screen.
 */
package com.qualatec.im.group.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.im.dialog.CommonDialog;
import com.qualatec.im.group.viewmodel.GroupQRViewModel;
import com.qualatec.im.widget.SimpleView2QRCodeView;
import com.qualatec.widget.title.custom.BaseTitleBar;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

import app.hook.SafeInvoker;
import app.util5.BitmapUtils;
import app.util5.DensityUtils;
import app.util5.DateUtils2;
import app.util5.PermissionUtils;
import util.ResourceUtils;
import app.util5.TaskExecutor;
import app.util5.ClipboardUtil;
import util.ToastUtils;

public class GroupQRCodeActivity extends BaseActivity implements View.OnClickListener {

    public String groupId;

    public GroupQRViewModel viewModel;

    public BaseTitleBar titleBar;
    public ImageView groupImage;
    public TextView groupNameView;
    public ImageView qrCodeImage;
    public TextView expirationTimeView;
    public TextView saveButton;
    public TextView bottomExplainView;
    public SimpleView2QRCodeView qrCodeView;
    public ConstraintLayout copyInviteUrlLayout;

    /**
     * Checked on each save click, and requested first if not already granted.
     */
    public String[] permissions = PermissionUtils.getStoragePermissions();

    /**
     * 192 dp converted to pixels once, then used for both width and height, so the QR bitmap is
     * square.
     */
    public int qrCodeSize;

    /**
     * Set from whichever group stream delivers an entity. It stays null until then, so the copy
     * click does nothing before that.
     */
    public String inviteUrl;

    /**
     * Holds the error dialog that is showing, or null. A bitmap that arrives later dismisses it.
     */
    public CommonDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        initView();
        initViewModel();
    }

    private void initView() {
        titleBar = findViewById(R.id.setting_toolbar);
        groupImage = findViewById(R.id.iv_group_img);
        groupNameView = findViewById(R.id.tv_group_name);
        qrCodeImage = findViewById(R.id.iv_group_qr_code);
        expirationTimeView = findViewById(R.id.tv_expiration_time);
        qrCodeView = findViewById(R.id.sqr_view);
        saveButton = findViewById(R.id.button_save);
        copyInviteUrlLayout = findViewById(R.id.cl_copy_invite_url);
        bottomExplainView = findViewById(R.id.tv_bottom_explain);
        // The literal "Lumo" is inserted into the formatted explanation string.
        bottomExplainView.setText(ResourceUtils.getFormattedString(R.string.beem_invite_group_share_explain, "Lumo"));
        copyInviteUrlLayout.setOnClickListener(this);
        // Stays hidden until a QR bitmap arrives, so a save never captures an empty code view.
        saveButton.setVisibility(View.GONE);
        saveButton.setOnClickListener(this);
    }

    private void initViewModel() {
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(GroupQRViewModel.class);
        groupId = getIntent().getStringExtra("groupId");
        qrCodeSize = DensityUtils.dp2px(this, 192.0F);
        // Both streams are observed with this activity as lifecycle owner, so their callbacks stop
        // once it is destroyed.
        viewModel.getGroupInfo(groupId, qrCodeSize, qrCodeSize).observe(this, this::onGroupInfoChanged);
        viewModel.getResultQRCode().observe(this, new Observer<Resource<Bitmap>>() {
            @Override
            public void onChanged(Resource<Bitmap> resource) {
                Bitmap bitmap = resource.data;
                if (bitmap != null) {
                    // A bitmap that arrives after an error dialog clears that dialog, so the user
                    // is not told to leave a screen that now works.
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    qrCodeImage.setImageBitmap(bitmap);
                    qrCodeView.setImageData(bitmap);
                    saveButton.setVisibility(View.VISIBLE);
                } else if (resource.status.equals(Status.ERROR)) {
                    showErrorDialog();
                }
            }

        });
        viewModel.getRefreshResult().observe(this, new Observer<Resource<GroupEntity>>() {
            @Override
            public void onChanged(Resource<GroupEntity> groupEntityResource) {
                // LOADING updates are ignored. Any other status without data counts as failure.
                if (groupEntityResource.status != Status.LOADING) {
                    GroupEntity groupEntity = groupEntityResource.data;
                    if (groupEntity != null) {
                        inviteUrl = groupEntity.getQrCodeUrl();
                        // The QR bitmap for this URL comes back through the getResultQRCode
                        // observer, not as a return value.
                        viewModel.getGroupQRCode(groupEntity.getQrCodeUrl(), qrCodeSize, qrCodeSize);
                        bindGroupEntity(groupEntityResource.data);
                    } else {
                        showErrorDialog();
                    }
                }
            }

        });
    }

    /**
     * Status is not checked here, so any resource without data, LOADING included, opens the error
     * dialog.
     */
    private void onGroupInfoChanged(Resource<GroupEntity> resource) {
        GroupEntity groupEntity = resource.data;
        if (groupEntity != null) {
            inviteUrl = groupEntity.getQrCodeUrl();
            bindGroupEntity(resource.data);
        } else {
            showErrorDialog();
        }
    }

    public final void bindGroupEntity(GroupEntity groupEntity) {
        Glide.with(groupImage)
                .load(groupEntity.getPortraitUri())
                .placeholder(R.mipmap.ic_detault_group_header_place_holder)
                .into(groupImage);
        groupNameView.setText(groupEntity.getName());
        // An expiration time of 0 skips both the expiry text and the code view's bind, so those
        // views keep whatever they already showed.
        if (groupEntity.getExpirationTime() != 0) {
            // The timestamp is passed as a string and formatted as a date, for example
            // "2024-05-01". The same text goes to both the label and the code view.
            String timeString = DateUtils2.formatTimestampString(String.valueOf(groupEntity.getExpirationTime()), "yyyy-MM-dd");
            expirationTimeView.setText(getString(R.string.qrcode_expiration_time, timeString));
            // 绑定 SimpleQRCodeView 数据
            qrCodeView.bind(getString(R.string.qrcode_expiration_time, timeString),
                    groupEntity.getName(), groupEntity.getPortraitUri());
        }
    }


    public void saveQRCodeToAlbum() {
        // The view is captured on the main thread, together with its bound name, expiry and
        // bitmap. Only the file write runs on the executor, and the result is posted back to the
        // main thread for toasts and the broadcast.
        Bitmap bitmap = BitmapUtils.captureView(this, qrCodeView);
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // File name is the group id plus a suffix, for example "g42" gives
                // "g42_qr_code.jpg".
                String savedPath = BitmapUtils.saveToPictures(GroupQRCodeActivity.this, bitmap, groupId + "_qr_code.jpg");
                TaskExecutor.getInstance().postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty path is treated as a failed save.
                        if (TextUtils.isEmpty(savedPath)) {
                            showToast(getString(R.string.failed_to_save));
                            return;
                        }
                        showToast(getString(R.string.save_to_album));
                        // 通知图库更新
                        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(new File(savedPath));
                        scannerIntent.setData(contentUri);
                        sendBroadcast(scannerIntent);

                    }

                });
            }

        });
    }


    /**
     * Entry point. initViewModel reads the "groupId" extra set here.
     */
    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, GroupQRCodeActivity.class);
        intent.putExtra("groupId", groupId);
        SafeInvoker.safeStartActivity(context, intent);
    }

    /**
     * At most one error dialog exists at a time: any previous one is dismissed before a new one is
     * built and shown.
     */
    public final void showErrorDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new CommonDialog.DialogBuilder()
                .titleBold(true)
                .titleResId(R.string.tip)
                .message(ResourceUtils.getStringRes(R.string.beem_invite_group_error_dialog_content))
                .singleButton(true)
                .listener(new CommonDialog.ButtonListener() {
                    @Override
                    public void onPositiveClick(View view, Bundle data) {
                        // Single-button dialog, so the positive click is the only exit, and it
                        // closes the whole screen.
                        finish();
                    }

                    @Override
                    public void onNegativeClick(View view, Bundle data) {

                    }

                }).build();

        dialog.show(getSupportFragmentManager(), "errorDialog");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_save) {
            if (!PermissionUtils.hasPermissions(this, permissions)) {
                // If permissions are missing, saving happens only after all are granted.
                // onRequestPermissionsResult also saves when request code 200 comes back fully
                // granted.
                PermissionUtils.requestPermissions(GroupQRCodeActivity.this, permissions, new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                    @Override
                    public void onAllGranted() {
                        saveQRCodeToAlbum();
                    }

                });
            } else {
                saveQRCodeToAlbum();
            }
        } else if (id == R.id.cl_copy_invite_url) {
            // Copies only after a group stream has supplied a non-empty invite URL.
            if (!TextUtils.isEmpty(inviteUrl)) {
                ClipboardUtil.copyText(this, inviteUrl);
                ToastUtils.show(this, getString(R.string.copy_string));
            }
        }
        // Runs for every click, including ids that match neither branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200 && PermissionUtils.isAllGranted(grantResults)) {
            Logger.get().d("用户同意了读取权限  ");
            saveQRCodeToAlbum();
        }
    }

    @Override
    public void setCutOutHeight(int cutoutHeight) {
        super.setCutOutHeight(cutoutHeight);
    }

}
