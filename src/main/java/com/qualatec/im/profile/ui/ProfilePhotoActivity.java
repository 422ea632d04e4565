package com.qualatec.im.profile.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.widgets.dialog.SelectPictureBottomDialog;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.databinding.ActivityProfilePhotoBinding;
import com.qualatec.im.profile.viewmodel.ProfilePhotoViewModel;
import com.qualatec.imkit.picture.SelectImageEntranceDialog;
import com.qualatec.protocol.stream.UploadMediaType;

import app.util5.NetworkUtils;
import upload.MediaUploader;

/**
 * Shows a portrait full screen. In "PERSONAL_LOGO" mode the user can pick a new one: it is
 * uploaded and saved as the user's portrait. In "GROUP_LOGO" mode a new group logo is uploaded
 * and the caller saves it for the group. Either way the new URL goes back to the caller with
 * result code 101 under "RESULT_LOGO". Any other mode only shows the picture.
 */
public class ProfilePhotoActivity extends BaseActivity {
    public static final String MODE_PERSONAL_LOGO = "PERSONAL_LOGO";
    public static final String MODE_GROUP_LOGO = "GROUP_LOGO";
    public static final String EXTRA_MODE = "MODE";
    public static final String EXTRA_PORTRAIT_URL = "PORTRAIT_URL";
    public static final String EXTRA_FROM_PAGE = "FROM_PAGE";
    public static final String RESULT_LOGO = "RESULT_LOGO";
    public static final int RESULT_CODE_LOGO = 101;
    public static final int REQUEST_CODE = 1001;

    public ActivityProfilePhotoBinding binding;
    public String mode;
    public String portraitUrl;

    /**
     * Opens the screen for a result; the caller reads "RESULT_LOGO" in onActivityResult.
     */
    public static void start(Activity activity, String mode, String portraitUrl, @Nullable String fromPage) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ProfilePhotoActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_PORTRAIT_URL, portraitUrl);
        intent.putExtra(EXTRA_FROM_PAGE, fromPage);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void launch(Activity activity, String mode, String portraitUrl, @Nullable String fromPage) {
        start(activity, mode, portraitUrl, fromPage);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfilePhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mode = getIntent().getStringExtra(EXTRA_MODE);
        portraitUrl = getIntent().getStringExtra(EXTRA_PORTRAIT_URL);

        binding.tvToolbarPhotoTitle.setText(isGroupMode() ? R.string.group_avatar_photo : R.string.profile_photo);
        binding.imvPhotoToolbar.setOnClickListener(v -> finish());
        showPortrait(portraitUrl);
        if (isEditable()) {
            binding.tvEditPhoto.setVisibility(View.VISIBLE);
            binding.tvEditPhoto.setText(isGroupMode() ? R.string.group_avatar_photo_edit : R.string.edit_profile_photo);
            binding.tvEditPhoto.setOnClickListener(v -> showPictureSelector());
        } else {
            binding.tvEditPhoto.setVisibility(View.GONE);
        }
    }

    public boolean isEditable() {
        return MODE_PERSONAL_LOGO.equals(mode) || MODE_GROUP_LOGO.equals(mode);
    }

    public boolean isGroupMode() {
        return MODE_GROUP_LOGO.equals(mode) || "group_un_edit".equals(mode);
    }

    public void showPortrait(String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(binding.imvProfilePhoto);
        }
    }

    public void showPictureSelector() {
        SelectImageEntranceDialog dialog = SelectImageEntranceDialog.newInstanceDefault(this, 0, true,
                new SelectPictureBottomDialog.PictureSelectListener() {
                    @Override
                    public void onPictureSelected(String picPath, Uri uri) {
                        if (!NetworkUtils.isNetworkAvailable()) {
                            showToast(R.string.common_network_unavailable);
                            return;
                        }
                        uploadPortrait(uri);
                    }
                });
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * A personal portrait is uploaded and saved to the profile; a group logo is only uploaded.
     */
    public void uploadPortrait(Uri uri) {
        showLoadingDialog("loading...");
        LiveData<Resource<String>> source = MODE_PERSONAL_LOGO.equals(mode)
                ? new ViewModelProvider(this).get(ProfilePhotoViewModel.class).setPortrait(uri, UploadMediaType.AVATAR)
                : new MediaUploader().upload(uri, UploadMediaType.AVATAR);
        source.observe(this, resource -> {
            if (resource == null || resource.status == Status.LOADING) {
                return;
            }
            if (resource.status == Status.SUCCESS && !TextUtils.isEmpty(resource.data)) {
                dismissLoadingDialog();
                portraitUrl = resource.data;
                showPortrait(portraitUrl);
                Intent data = new Intent();
                data.putExtra(RESULT_LOGO, portraitUrl);
                setResult(RESULT_CODE_LOGO, data);
                finish();
            } else {
                dismissLoadingDialog(() -> showToast(R.string.info_img_upload_fail));
            }
        });
    }
}
