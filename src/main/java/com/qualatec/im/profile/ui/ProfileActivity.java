/*
 * Shows one of two profile screens in a single activity, chosen by the "fragment_flag" extra: flag
 * 0 shows the current user's name and avatar for editing, and any other value shows a first-time
 * setup form for name and avatar. Both modes read the cached UserCacheInfo, send changes through
 * UserProfileViewModel or ProfilePhotoViewModel, and write the results back to the user caches.
 * The field portraitUrl is the avatar state shared by every path, and the title bar must be looked
 * up before either init method runs because both configure it. In setup mode the hardware back key
 * is swallowed, and leaving the screen happens through routeToMainPage or a logout.
 */
package com.qualatec.im.profile.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.baselib.widgets.dialog.SelectPictureBottomDialog;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.profile.viewmodel.ProfilePhotoViewModel;
import com.qualatec.im.profile.viewmodel.UserProfileViewModel;
import com.qualatec.imkit.manager.ImManager;
import com.qualatec.imkit.picture.SelectImageEntranceDialog;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.model.event.ContactDataEvent;
import com.qualatec.protocol.router.BeemRouterUtils;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.stream.UploadMediaType;
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.protocol.utils.AvatarUtils;
import com.qualatec.protocol.utils.MimeUtils;
import com.qualatec.widget.title.custom.BaseTitleBar;
import com.bumptech.glide.Glide;

import app.ralsavio.CostTimeTracker;

import app.logout.LogoutManager;
import app.loginstatus.LoginCallbacks;

import app.call6.UserCacheStore;

import app.util5.DensityUtils;
import app.util5.InputMethodLeakFixer;
import app.util5.NetworkUtils;
import util.ResourceUtils;

import app.hook.SafeInvoker;

import clientholder.ServiceRegistry;

import ui.dialog.OrgNameDialog;

import stack.ActivityStack;
import app.analytics.AnalyticsTracker;
import bus.LiveDataBus;
import org.greenrobot.eventbus.EventBus;

/**
 * 根据 fragment_flag 显示编辑用户信息的布局（0）或完善用户信息的布局（1）
 */
@Route(path = "/profile/profile_activity")
public class ProfileActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for a suggested default name, which is shown in the empty-name hint on the
     * setup form.
     */
    private static final String DEF_NAME = "default_name";

    /**
     * Parent layout. Only one of the two inflated screens is added to it for the life of the
     * activity.
     */
    public ConstraintLayout container;

    /**
     * 完善信息布局文件指向
     */
    public ViewGroup editInfoView;

    /**
     * 用户信息布局文件指向
     */
    public ViewGroup profileView;

    /**
     * 1：完善用户信息，0：直接跳转过来，编辑用户信息
     */
    public int fragmentFlag;
    /**
     * Its back button routes to onClick with id back_btn. Setup mode hides its left image and may
     * add a right-hand skip action.
     */
    public BaseTitleBar titleBar;

    /**
     * 编辑用户名称
     */
    public EditText nameEdit;

    /**
     * 完成按钮
     */
    public TextView nextButton;

    /**
     * 编辑姓名的整个布局
     */
    public ConstraintLayout privateInfoLayout;

    /**
     * The button's original layout params, captured once in initEditInfoView. They are copied to
     * make a shifted version when the keyboard opens and are restored as-is when it closes, so
     * this object itself is never modified.
     */
    public ConstraintLayout.LayoutParams nextButtonParams;

    public ImageView editNameImage;

    /**
     * 完善用户信息页面选择图像
     */
    public ImageView privateInfoImage;

    /**
     * 完善用户信息页面的拍照图标
     */
    public ImageView takePhotoImage;

    public TextView profileNameText;

    public TextView teamNameText;

    /**
     * Shown only when the trimmed name reaches 64 characters.
     */
    public TextView lengthLeftText;

    /**
     * Hint that shows the default name. It is only made visible when defaultName is non-empty.
     */
    public TextView emptyNameText;

    public CircleImageView profilePhoto;


    public ConstraintLayout nameLayout;
    public ConstraintLayout photoLayout;


    /**
     * Created in both modes: by loadProfileInfo on the profile screen and by initViewModels on the
     * setup form.
     */
    public UserProfileViewModel userProfileViewModel;
    /**
     * Created only by initViewModels, that is, only in setup mode. That mode is the only one where
     * the avatar picker that uses it can be opened.
     */
    public ProfilePhotoViewModel profilePhotoViewModel;

    /**
     * Current avatar URI. It is seeded from the cache or a generated avatar, then replaced by the
     * server profile, by an upload result, or by the ProfilePhotoActivity result. The save paths
     * copy it into the cache.
     */
    public String portraitUrl;
    public OrgNameDialog editNameDialog;
    /**
     * Built on the first back press in setup mode, reused after that, and unregistered in
     * onDestroy.
     */
    public LoginStatusCallback loginStatusCallback;
    /**
     * Read from the DEF_NAME extra. It is empty or null when the caller passes none, and then the
     * empty-name hint stays hidden.
     */
    public String defaultName;

    /**
     * Picks the mode from the intent. If there is no intent or no extra, the flag stays 0 and the
     * profile screen is used. The title bar is resolved before either branch because both init
     * methods call methods on it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_layout);
        container = findViewById(R.id.contener);
        LayoutInflater inflater = LayoutInflater.from(this);
        ConstraintLayout.LayoutParams layoutParams =
                new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Intent intent = getIntent();
        if (intent != null) {
            //进入的fragment 标志，1：完善用户信息，0：编辑用户信息
            fragmentFlag = intent.getIntExtra("fragment_flag", 0);
        }
        titleBar = findViewById(R.id.profile_toolbar);
        titleBar.setBackBtnClickListener(this);
        // Flag 0 builds the profile screen and requests server data. Any other value builds the
        // setup form and its view models, without a server fetch.
        if (fragmentFlag == 0) {
            initProfileView(inflater, layoutParams);
            loadProfileInfo();
        } else {
            initEditInfoView(inflater, layoutParams);
            initViewModels();
        }
    }

    /**
     * In setup mode (flag exactly 1), every back-key event, both down and up, is consumed so the
     * hardware key cannot close the form. The title-bar path in onClick calls onBackPressed
     * directly and so is not affected.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && fragmentFlag == 1) {
            //完善信息页面屏蔽返回键
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Moves the setup form's button above the soft keyboard. maxViewHeight is the visible part of
     * the form, in the form's own coordinates. For example, a 2000px form with an 800px keyboard
     * gives 1200. With desHeight 84px, nameEdit bottom at 600 and a 150px button, the room check
     * passes because 600 ≥ 318. A button bottom of 1300 then gives an offset of 1300 − 1116 = 184,
     * so the top margin shrinks by 184 and the button ends 84px above the keyboard.
     */
    @Override
    public void onKeyboardStateChanged(boolean visible, int height) {
        if (fragmentFlag != 1) {
            return;
        }
        if (visible) {
            int desHeight = DensityUtils.dpToPx(28);
            // Assumes the form's bottom edge lines up with the window bottom, so subtracting the
            // keyboard height gives the keyboard's top edge.
            int maxViewHeight = this.privateInfoLayout.getHeight() - height;
            //剩余空间放不下完成按钮时不调整
            if (maxViewHeight - this.nameEdit.getBottom() < this.nextButton.getHeight() + desHeight * 2) {
                return;
            }
            //预留 desHeight 的宽度
            int currentButtonBottom = this.nextButton.getBottom();
            // Returns when the button's bottom already sits at least desHeight above the
            // keyboard's top edge.
            if (currentButtonBottom <= maxViewHeight && currentButtonBottom <= maxViewHeight - desHeight) {
                return;
            }
            int offSet = currentButtonBottom - (maxViewHeight - desHeight);
            int targuetTopMargin = this.nextButtonParams.topMargin - offSet;
            // Copying keeps nextButtonParams as the untouched original, so the hide branch can
            // restore it exactly.
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(this.nextButtonParams);
            lp.topMargin = targuetTopMargin;
            this.nextButton.setLayoutParams(lp);
        } else {
            // Keyboard hidden: restores the original params, undoing any earlier shift.
            this.nextButton.setLayoutParams(this.nextButtonParams);
        }
    }

    /**
     * Builds the profile screen from cached data so something shows at once. loadProfileInfo later
     * overwrites it with server data. Keyboard tracking is turned off because only the setup form
     * reacts to it.
     */
    public final void initProfileView(LayoutInflater inflater, ConstraintLayout.LayoutParams layoutParams) {
        // Inflated with no parent, so the MATCH_PARENT params passed to addView decide its size.
        profileView = (ViewGroup) inflater.inflate(R.layout.fragment_profile, null);
        //不监听键盘的变化
        super.setEnableListenKeyboardState(false);
        container.addView(profileView, layoutParams);
        titleBar.setLeftBtnImgVisible(true);
        profilePhoto = profileView.findViewById(R.id.imv_profile_photo);
        editNameImage = profileView.findViewById(R.id.imv_edit_name);
        editNameImage.setOnClickListener(this);
        profileNameText = profileView.findViewById(R.id.tv_profile_name);
        teamNameText = profileView.findViewById(R.id.tv_profile_team_name);
        nameLayout = profileView.findViewById(R.id.layout_name);
        nameLayout.setOnClickListener(this);
        photoLayout = profileView.findViewById(R.id.layout_photo);
        photoLayout.setOnClickListener(this);
        UserCacheInfo cache = UserCacheInfoManager.getInstance().getUserCacheInfo();
        profileView.findViewById(R.id.layout_org_name).setVisibility(View.GONE);
        if (cache != null) {
            profileNameText.setText(cache.getName());
            Logger.get().d("当前用户id：" + cache.getUserId());
            portraitUrl = cache.getPortraitUri();
        }
        // With no cached avatar, a generated one is built from the user id and name. If there is
        // no cache at all, portraitUrl stays null when it is loaded.
        if (TextUtils.isEmpty(portraitUrl) && cache != null) {
            portraitUrl = AvatarUtils.getOrCreateAvatarUri(this, cache.getUserId(), cache.getName());
        }
        if (MimeUtils.isExternalHttpUrl(portraitUrl)) {
            Glide.with(this).load(portraitUrl).into(profilePhoto);
        } else {
            Glide.with(this).load(portraitUrl).into(profilePhoto);
        }
    }

    /**
     * Creates the view model directly through the factory and observes its profile LiveData for
     * this activity's lifecycle. Only a SUCCESS with non-null data updates the screen. Org name
     * and logo are applied only when non-empty, so the cached avatar stays when the server has
     * none.
     */
    public final void loadProfileInfo() {
        UserProfileViewModel userProfileViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(UserProfileViewModel.class);
        this.userProfileViewModel = userProfileViewModel;
        userProfileViewModel.getProfile().observe(this, new Observer<Resource<ProfileInfo>>() {
            @Override
            public void onChanged(Resource<ProfileInfo> profileInfoResource) {
                if (profileInfoResource.status != Status.SUCCESS) {
                    return;
                }
                ProfileInfo info = profileInfoResource.data;
                if (info == null) {
                    return;
                }
                profileNameText.setText(info.getUserName());
                if (info.getOrgName() != null && info.getOrgName().length() > 0) {
                    teamNameText.setText(info.getOrgName());
                }
                if (info.getUserLogo() != null && info.getUserLogo().length() > 0) {
                    portraitUrl = info.getUserLogo();
                    Glide.with(ProfileActivity.this).load(portraitUrl).into(profilePhoto);
                }
            }
        });
    }


    /**
     * Builds the setup form: it turns on keyboard tracking for onKeyboardStateChanged, optionally
     * adds a skip action, captures the button's original params, and wires name validation. The
     * skip action only exists when the global config says to ignore the profile name. It routes
     * with first_login true and records an analytics event.
     */
    public final void initEditInfoView(LayoutInflater inflater, ConstraintLayout.LayoutParams layoutParams) {
        editInfoView = (ViewGroup) inflater.inflate(R.layout.fragment_edit_private_info, null);
        //监听键盘的变化
        super.setEnableListenKeyboardState(true);
        container.addView(editInfoView, layoutParams);
        if (GlobalConfigCache.getInstance().isIgnoreProfileName()) {
            titleBar.setRightText(getString(R.string.profile_skip));
            titleBar.setRightTextColor(R.color.color_0A84FF);
            titleBar.setRightBtnClickListener(view -> {
                routeToMainPage(true);
                AnalyticsTracker.getInstance().getTracker().track("reigistProfileLaterEnterClick");
            });
        }
        titleBar.setLeftBtnImgVisible(false);
        titleBar.setTitleTextColor(getResources().getColor(R.color.new_user_profile_title_color));
        nameEdit = editInfoView.findViewById(R.id.et_privateinfo_name);
        lengthLeftText = editInfoView.findViewById(R.id.tv_length_left);
        emptyNameText = editInfoView.findViewById(R.id.tv_empty_name);
        privateInfoImage = editInfoView.findViewById(R.id.imv_privateinfo);
        takePhotoImage = editInfoView.findViewById(R.id.imv_take_photo);
        nextButton = editInfoView.findViewById(R.id.btn_privateinfo_next);
        privateInfoLayout = editInfoView.findViewById(R.id.layout_private_info);
        nextButtonParams = (ConstraintLayout.LayoutParams) nextButton.getLayoutParams();
        privateInfoImage.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        nextButton.setText(ResourceUtils.getFormattedString(R.string.start_beem, "Quillchat"));
        // With no key event (an IME action such as Done), the action is consumed and does nothing.
        // With a key event, only the Enter key is consumed.
        nameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event == null) {
                    //没有按键事件时直接消费
                    return true;
                }
                return event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();
                if (trim.length() > 0 && trim.length() < 64) {
                    lengthLeftText.setVisibility(View.GONE);
                    emptyNameText.setVisibility(View.GONE);
                    nextButton.setEnabled(true);
                    nextButton.setTextColor(getResources().getColor(R.color.color_text_enable));
                } else if (trim.length() >= 64) {
                    lengthLeftText.setText(getString(R.string.characters_remaining));
                    lengthLeftText.setVisibility(View.VISIBLE);
                    emptyNameText.setVisibility(View.GONE);
                    nextButton.setEnabled(false);
                    nextButton.setTextColor(getResources().getColor(R.color.color_text_unable));
                } else {
                    lengthLeftText.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(defaultName)) {
                        emptyNameText.setText(String.format(getString(R.string.beem_conversation_new_user_empty_name), defaultName));
                        emptyNameText.setVisibility(View.VISIBLE);
                    }
                    nextButton.setEnabled(false);
                    nextButton.setTextColor(getResources().getColor(R.color.color_text_unable));
                }
            }
        });

        // Read after the watcher is attached, so the hint is visible before the user types
        // anything when a default name was passed.
        defaultName = getIntent().getStringExtra(DEF_NAME);
        if (!TextUtils.isEmpty(defaultName)) {
            emptyNameText.setText(String.format(getString(R.string.beem_conversation_new_user_empty_name), defaultName));
            emptyNameText.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Both view models come straight from the factory rather than a ViewModelStore-backed
     * provider, so each call creates new instances.
     */
    public final void initViewModels() {
        this.userProfileViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(UserProfileViewModel.class);
        this.profilePhotoViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(ProfilePhotoViewModel.class);
    }

    /**
     * Routes clicks by view id. The photo row opens ProfilePhotoActivity, whose result comes back
     * through onActivityResult. The name row and pencil icon open the rename dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            // Leaving the setup form this way logs the user out: registerLoginCallback registers
            // the logout hooks and then starts the logout.
            if (fragmentFlag == 1) {
                //完善信息页面返回时，重新注册登录状态回调
                registerLoginCallback();
            }
            onBackPressed();
        } else if (id == R.id.imv_privateinfo) {
            showAvatarPicker();
            ArrayMap<String, Object> trackingProperties = new ArrayMap<>();
            trackingProperties.put("from_page", "regist_profile_view");
            AnalyticsTracker.getInstance().getTracker().trackWithProperties("settingProfileImageClick", trackingProperties);
        } else if (id == R.id.btn_privateinfo_next) {
            // The cached user is read here, on the click, and then updated in place when the save
            // succeeds.
            UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
            t_editProfileAndRoute(userCacheInfo);
        } else if (id == R.id.layout_photo) {
            ProfilePhotoActivity.launch(this, "PERSONAL_LOGO", portraitUrl, "setting_profile_view");
        } else if (id == R.id.layout_name || id == R.id.imv_edit_name) {
            showEditNameDialog();
        }
    }

    /**
     * Submits the trimmed name with the default org code and a null third argument. SUCCESS
     * updates the cache and leaves through routeToMainPage, ERROR shows a toast, and any other
     * status is ignored. If portraitUrl is empty or does not start with "http", a generated avatar
     * is built from the new name, so a local placeholder avatar matches the saved name.
     */
    private void t_editProfileAndRoute(UserCacheInfo userCacheInfo) {
        userProfileViewModel.editProfile(UserCacheInfoManager.getInstance().getDefaultOrgCode(), nameEdit.getText().toString().trim(), null).observe(this, profileInfoResource -> {
            if (profileInfoResource.status == Status.SUCCESS) {
                //更新用户缓存中的name url等信息
                if (TextUtils.isEmpty(portraitUrl) || !portraitUrl.startsWith("http")) {
                    portraitUrl = AvatarUtils.getOrCreateAvatarUri(this, userCacheInfo.getUserId(), nameEdit.getText().toString().trim());
                }
                userCacheInfo.setPortraitUri(portraitUrl);
                userCacheInfo.setName(nameEdit.getText().toString().trim());
                userCacheInfo.setDefName(false);
                UserCacheInfoManager.getInstance().saveUserCache(userCacheInfo);
                // Passes the caller's "first_login" extra on to routeToMainPage, defaulting to
                // false.
                boolean isFirstLogin = getIntent().getBooleanExtra("first_login", false);
                routeToMainPage(isFirstLogin);
            } else if (profileInfoResource.status == Status.ERROR) {
                showToast(R.string.beem_info_update_fail);
            }
        });
    }

    /**
     * Registers the logout hooks and then starts a logout. The callback object is created once and
     * reused on later calls. Inside it, this means the callback, which is what the LoginCallbacks
     * helpers receive. Registration comes before logout() so the hooks are in place when the
     * logout starts.
     */
    private void registerLoginCallback() {
        if (loginStatusCallback == null) {
            loginStatusCallback = new LoginStatusCallback() {
                @Override
                public void onLogin(boolean success) {
                }

                @Override
                public boolean isCanLogout(boolean isForce) {
                    return LoginCallbacks.isCanLogout(this, isForce);
                }

                @Override
                public void preLogout(LogoutCallback callback) {
                    LoginCallbacks.preLogout(this, callback);
                }

                // After logout, cancels all of the app's notifications and clears the timing
                // tracker. It then navigates to the main activity class, posts true on the
                // "app_logout" bus channel, and clears the mention bitmap.
                @Override
                public void postLogout() {
                    LoginCallbacks.postLogout(this);
                    NotificationManager systemService = (NotificationManager) SafeInvoker.safeGetSystemService(ProfileActivity.this, Context.NOTIFICATION_SERVICE);
                    systemService.cancelAll();
                    CostTimeTracker.getInstance().clearAll();
                    //退出登录到首页
                    ActivityStack.getInstance().navigateTo(BeemRouterUtils.getClassByPath("/main_app/main_activity"));
                    //发送退出登录通知
                    LiveDataBus.get().with("app_logout").post(Boolean.TRUE);
                    ServiceRegistry.INSTANCE.getUserInfoManager().setMentionBitmap(null);
                }

                @Override
                public boolean clearLocalData() {
                    return LoginCallbacks.clearLocalData(this);
                }
            };
        }
        LoginServiceProvider.getInstance().registerLoginStatusCallback(loginStatusCallback);
        LogoutManager.getInstance().logout();
    }

    /**
     * Opens the image picker. A chosen image is uploaded as an AVATAR only when the network is
     * available, with a loading dialog shown during the upload. The cached user is read once,
     * before the upload, and that same object gets the new URI. Both outcomes record a
     * "settingProfileImageComplete" event: success sets is_success true, and failure sets false
     * plus the code and message as fail_reason.
     */
    private void showAvatarPicker() {
        SelectImageEntranceDialog imageDialogGeneral = SelectImageEntranceDialog.newInstanceDefault(this, 0, true, new SelectPictureBottomDialog.PictureSelectListener() {
            @Override
            public void onPictureSelected(String from, Uri uri) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    showToast(R.string.common_network_unavailable);
                    return;
                }
                showLoadingDialog("loading...");
                UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
                profilePhotoViewModel.setPortrait(uri, UploadMediaType.AVATAR).observe(ProfileActivity.this, stringResource -> {
                    if (stringResource.status == Status.SUCCESS) {
                        String data = stringResource.data;
                        // A SUCCESS with an empty URL changes nothing on screen or in the caches,
                        // but is still recorded as a success.
                        if (data != null && data.length() > 0) {
                            portraitUrl = data;
                            Glide.with(ProfileActivity.this).load(portraitUrl).placeholder(R.mipmap.img_private_info_logo).into(privateInfoImage);
                            takePhotoImage.setVisibility(View.GONE);
                            // The success toast runs as the dismiss callback, so it appears after
                            // the loading dialog has closed.
                            dismissLoadingDialog(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(R.string.toast_upload_successful_txt);
                                }
                            });
                            if (userCacheInfo != null) {
                                userCacheInfo.setPortraitUri(portraitUrl);
                                UserCacheInfoManager.getInstance().saveUserCache(userCacheInfo);
                                // The new URI is written both to UserCacheInfoManager and to the
                                // secondary store in UserCacheStore.
                                UserCacheStore.getInstance(ProfileActivity.this).setSecondaryUserInfo(userCacheInfo);
                            }
                        }
                        ArrayMap<String, Object> trackingProperties = new ArrayMap<>();
                        trackingProperties.put("from_page", "regist_profile_view");
                        trackingProperties.put("profile_source", from);
                        trackingProperties.put("is_success", true);
                        AnalyticsTracker.getInstance().getTracker().trackWithProperties("settingProfileImageComplete", trackingProperties);
                    } else if (stringResource.status == Status.ERROR) {
                        dismissLoadingDialog(new Runnable() {
                            @Override
                            public void run() {
                                showToast(R.string.info_img_upload_fail);
                            }
                        });
                        ArrayMap<String, Object> trackingProperties = new ArrayMap<>();
                        trackingProperties.put("from_page", "regist_profile_view");
                        trackingProperties.put("profile_source", from);
                        trackingProperties.put("is_success", false);
                        trackingProperties.put("fail_reason", stringResource.code + " " + stringResource.message);
                        AnalyticsTracker.getInstance().getTracker().trackWithProperties("settingProfileImageComplete", trackingProperties);
                    }

                });
            }
        });
        // Shown with a null tag, so it cannot be found later by tag.
        imageDialogGeneral.show(getSupportFragmentManager(), null);
    }

    /**
     * Handles the avatar chosen in ProfilePhotoActivity. The result is only used when the data is
     * non-null, the result code matches RESULT_CODE_LOGO, and the logo string is non-empty. The
     * new logo is then shown and saved to both user caches, like an upload on the setup form.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == ProfilePhotoActivity.RESULT_CODE_LOGO) {
            String logo = data.getStringExtra(ProfilePhotoActivity.RESULT_LOGO);
            if (logo != null && logo.length() > 0) {
                portraitUrl = logo;
                if (MimeUtils.isExternalHttpUrl(portraitUrl)) {
                    Glide.with(ProfileActivity.this).load(logo).into(profilePhoto);
                } else {
                    Glide.with(ProfileActivity.this).load(logo).into(profilePhoto);
                }
                showToast(R.string.toast_upload_successful_txt);

                UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
                if (userCacheInfo != null) {
                    userCacheInfo.setPortraitUri(portraitUrl);
                    UserCacheInfoManager.getInstance().saveUserCache(userCacheInfo);
                    UserCacheStore.getInstance(ProfileActivity.this).setSecondaryUserInfo(userCacheInfo);
                }
            }
        }
    }

    /**
     * Builds the rename dialog pre-filled with the displayed name. A blank entry shows the
     * dialog's tip, and no network shows a toast with the dialog kept open. Otherwise the name is
     * submitted. On SUCCESS with a cached user, the screen, the cache, the IM kit's user cache,
     * the contact event and the secondary store are all updated before the dialog closes. On ERROR
     * a toast is shown and the dialog closes.
     */
    public final void showEditNameDialog() {
        editNameDialog = new OrgNameDialog(this)
                .setTitle(getString(R.string.profile_edit_name_title))
                .setSureTextRes(R.string.beem_org_base_info_name_edit_sure)
                .setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String nickNameStr = editNameDialog.getText().trim();
                        if (!TextUtils.isEmpty(nickNameStr)) {
                            if (!NetworkUtils.isNetworkAvailable()) {
                                showToast(R.string.common_network_unavailable);
                                return;
                            }
                            editNameDialog.hideTip();
                            UserCacheInfo cache = UserCacheInfoManager.getInstance().getUserCacheInfo();
                            //提交修改后的昵称
                            userProfileViewModel.editProfile(UserCacheInfoManager.getInstance().getDefaultOrgCode(), nickNameStr, null).observe(ProfileActivity.this, new Observer<Resource<ProfileInfo>>() {
                                @Override
                                public void onChanged(Resource<ProfileInfo> vResource) {
                                    if (vResource.status == Status.SUCCESS && cache != null) {
                                        //设置主页面的昵称信息
                                        profileNameText.setText(nickNameStr);
                                        cache.setName(nickNameStr);
                                        cache.setDefName(false);
                                        // A "file:" avatar is a generated local one, so it is
                                        // rebuilt from the new name and shown, keeping the
                                        // placeholder in step with the name. Remote avatars are
                                        // kept.
                                        if (portraitUrl.startsWith("file:")) {
                                            portraitUrl = AvatarUtils.getOrCreateAvatarUri(ProfileActivity.this, cache.getUserId(), cache.getName());
                                            cache.setPortraitUri(portraitUrl);
                                            Glide.with(ProfileActivity.this).load(portraitUrl).into(profilePhoto);
                                        }
                                        //更新本地缓存中的信息
                                        UserCacheInfoManager.getInstance().saveUserCache(cache);
                                        //更新IMKit中的信息
                                        ImManager.getInstance().updateUserCache(cache.getUserId(), Consts.DefaultOrgCode, nickNameStr, Uri.parse(portraitUrl));
                                        EventBus.getDefault().post(new ContactDataEvent(cache.getUserId(), nickNameStr));
                                        UserCacheStore.getInstance(ProfileActivity.this).setSecondaryUserInfo(cache);
                                        // Clears the cached mention bitmap, as the logout path
                                        // also does, so it is not reused after the name changes.
                                        ServiceRegistry.INSTANCE.getUserInfoManager().setMentionBitmap(null);
                                        editNameDialog.dismiss();
                                    } else if (vResource.status == Status.ERROR) {
                                        showToast(R.string.beem_info_update_fail);
                                        editNameDialog.dismiss();
                                    }
                                }
                            });
                        } else {
                            editNameDialog.showTip();
                        }
                    }
                })
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editNameDialog.dismiss();
                    }
                }).setContentText(profileNameText.getText().toString());
        editNameDialog.setHint2("");
        editNameDialog.show();
    }

    /**
     * Clears the input-method view references before the base teardown. The login callback is only
     * unregistered if a back press in setup mode created it.
     */
    @Override
    public void onDestroy() {
        InputMethodLeakFixer.clearInputViews(this);
        super.onDestroy();
        if (loginStatusCallback != null) {
            LoginServiceProvider.getInstance().unregisterLoginStatusCallback(loginStatusCallback);
        }
    }


    /**
     * Opens the main activity with a "first_login" flag, and adds "from" = 4 only on a first
     * login. Once the route arrives, it asks ActivityStack to navigate to the login activity's
     * class and finishes this screen.
     */
    public final void routeToMainPage(boolean isFirstLogin) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("first_login", isFirstLogin);
        if (isFirstLogin) {
            bundle.putInt("from", 4);
        }
        RouterUtils.routeToMainActivity(this, bundle, false, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                ActivityStack.getInstance().navigateTo(BeemRouterUtils.getClassByPath("/login/login_activity"));
                finish();
            }
        });
    }
}
