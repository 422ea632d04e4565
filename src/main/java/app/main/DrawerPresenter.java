/*
 * Manages the main screen's side drawer and the user data it needs. On creation the drawer
 * container is taken out of the drawer layout and only reattached, with a lazily built
 * DrawRightView, when showDrawRightView is called. The profile is requested through MainViewModel;
 * its observer caches the portrait, reruns the team-creation check when the user id changes and
 * refreshes the missed-call badge. On a network error it waits for connectivity to ask again.
 * Privacy settings are fetched on a background thread at start and again whenever the privacy bus
 * channel posts an update.
 */
package app.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.qualatec.baselib.BaseLibConfigProvider;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.connect.NetworkConnectStatusManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.error.CommonErrorCode;
import com.qualatec.baselib.org.net.response.CreateTeamAllowResponseEntity;
import com.qualatec.im.R;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.livedata.SingleSourceLiveData;
import com.qualatec.im.privacy.PrivacyTask;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.im.viewmodel.MainViewModel;
import com.qualatec.protocol.im.message.lastseen.BeemPrivacySetMessage;
import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.team.viewmodel.CreateTeamViewModel;
import com.qualatec.ultracalendar.widget.DrawRightView;

import io.rong.imlib.RongIMClient;

import app.call6.UserCacheStore;

import bus.LiveDataBus;

import app.util5.KeyValueStore;
import app.util5.NetworkUtils;
import app.util5.TaskExecutor;

public class DrawerPresenter extends HostActivityPresenter<MainActivity> implements View.OnClickListener {
    public DrawerLayout drawerLayout;
    public LinearLayout drawerContainer;
    public MainViewModel viewModel;
    public CreateTeamViewModel createTeamViewModel;
    public String userId;
    public DrawRightView drawRightView;
    /**
     * Kept as one field so the exact instance registered after a network error can be removed in
     * onDestroy.
     */
    public NetworkConnectStatusManager.NetworkChangeListener networkChangeListener = this::onNetworkChanged;

    public DrawerPresenter(@NonNull MainActivity activity) {
        super(activity);
    }

    public void showDrawRightView() {
        // A parent-less container means initViews or detachDrawerContainer detached it: the right
        // view is created only once and added only if it is not already inside, then the container
        // is attached to the drawer layout; an attached container is just made visible.
        if (drawerContainer.getParent() == null) {
            if (drawRightView == null) {
                drawRightView = new DrawRightView(activity);
            }
            if (drawRightView.getParent() == null) {
                // The right view fills the container in both directions.
                drawerContainer.addView(drawRightView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            drawerLayout.addView(drawerContainer);
        } else {/*显示 隐藏 */
            drawerContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * initViews must run before registerDrawerListener, which dereferences drawerLayout.
     */
    public void onCreate(Bundle savedInstanceState) {
        initViews();
        initViewModels();
        registerDrawerListener();

        //设置监听事件
        registerPrivacyListener();
        loadPrivacySettings();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkConnectStatusManager.getInstance().removeNetworkChangeListener(networkChangeListener);
    }

    public final void checkCreateTeamAllowed() {
        // Skipped without a user id or view model; the profile observer calls it again when a
        // different id arrives.
        if (TextUtils.isEmpty(userId) || createTeamViewModel == null)
            return;
        ArrayMap<Integer, Integer> arrayMap = new ArrayMap<>();
        // Server code 23020 is mapped to the can't-create-team message before the request is sent.
        arrayMap.put(23020, CommonErrorCode.Message.CanNotCreateTeam);
        BaseLibConfigProvider.getInstance().registerErrorCodes(arrayMap);
        createTeamViewModel.createTeamAllow().observe(activity, new Observer<Resource<CreateTeamAllowResponseEntity>>() {
            @Override
            public void onChanged(Resource<CreateTeamAllowResponseEntity> resource) {
                if (resource.status == Status.SUCCESS) {
                    CreateTeamAllowResponseEntity responseEntity = resource.data;
                    if (responseEntity != null) {
                        // The flag is stored per user, e.g. user id "u1" gives key
                        // "can_create_team_u1"; errors or null data leave any stored flag
                        // unchanged.
                        KeyValueStore.getDefault().putBoolean("can_create_team_" + userId, responseEntity.isAllow());
                    }
                }
            }
        });
    }

    public void closeDrawerIfOpen() {
        // isOpen and close act on the start-edge drawer, so an open end drawer is left as is.
        if (drawerLayout.isOpen()) {
            drawerLayout.close();
        }
    }

    public void closeRightDrawer() {
        drawerLayout.closeDrawer(GravityCompat.END);
    }

    public void closeLeftDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    public void openRightDrawer() {
        drawerLayout.openDrawer(GravityCompat.END);
    }

    public void openLeftDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public final void registerDrawerListener() {
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {}

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {}

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {}

            @Override
            public void onDrawerStateChanged(int newState) {}
        });
    }

    @Override
    public void onClick(View v) {}

    public final void initViews() {
        drawerLayout = findView(R.id.drawer);
        drawerContainer = findView(R.id.drawerContainer);
        // The container is removed from the layout right after lookup, so the drawer has no
        // content until showDrawRightView reattaches it.
        drawerLayout.removeView(drawerContainer);
    }

    public final void initViewModels() {
        // Both models are scoped to the activity, so other presenters asking the same activity for
        // MainViewModel get this same instance.
        viewModel = new ViewModelProvider(this.activity).get(MainViewModel.class);
        createTeamViewModel = new ViewModelProvider(this.activity).get(CreateTeamViewModel.class);
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        // A cached user id lets the team check start before the profile request answers.
        if (userCacheInfo != null) {
            userId = userCacheInfo.getUserId();
            checkCreateTeamAllowed();
        }
        viewModel.getUserInfo();
        SingleSourceLiveData profileLiveData = viewModel.getProfileInfoData();
        profileLiveData.observe(this.activity, new Observer<Resource<ProfileInfo>>() {
            @Override
            public void onChanged(Resource<ProfileInfo> success) {
                if (success == null) {
                    return;
                }
                // Only a network error registers the listener, and this observer stays attached so
                // the result of the refetch from onNetworkChanged comes back here.
                if (Status.ERROR == success.status && ErrorCode.NETWORK_ERROR.getCode() == success.code) {
                    // 网络恢复后重新获取
                    NetworkConnectStatusManager.getInstance().addNetworkChangeListener(networkChangeListener);
                    return;
                }
                if (Status.SUCCESS == success.status) {
                    // After the first success the observer detaches itself, so later profile
                    // emissions are ignored; the rest of this call still runs.
                    profileLiveData.removeObserver(this);
                }
                UserCacheInfo oldUserCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
                ProfileInfo profileInfo = success.data;
                // Non-success results without data also end here.
                if (profileInfo == null || profileInfo.getUserId() == null) {
                    return;
                }
                // A changed id reruns the team check for the new user.
                if (!TextUtils.equals(userId, profileInfo.getUserId())) {
                    userId = profileInfo.getUserId();
                    checkCreateTeamAllowed();
                }
                String userLogo = profileInfo.getUserLogo();
                String userName = profileInfo.getUserName();
                String oldName = oldUserCacheInfo != null ? oldUserCacheInfo.getName() : "";
                // Stops only when both the new name and the cached name are empty; either one is
                // enough to go on.
                if (TextUtils.isEmpty(userName) && TextUtils.isEmpty(oldName)) {
                    Logger.get().e("DrawerBusiness", "user name is null!");
                    return;
                }
                // The cached info is updated and saved only when the profile carries a non-empty
                // logo.
                if (!TextUtils.isEmpty(userLogo)) {
                    if (oldUserCacheInfo != null) {
                        oldUserCacheInfo.setPortraitUri(userLogo);
                    }
                    UserCacheInfoManager.getInstance().saveUserCache(oldUserCacheInfo);
                }
                UserCacheStore.getInstance(activity).setSecondaryUserInfo(oldUserCacheInfo);
                // The badge is updated only for a positive missed count; the callback must return
                // a value, so it returns null.
                RTCProvider.INSTANCE.getMissedCount(missedCount -> {
                    if (missedCount > 0) {
                        activity.updateMessageBadge(missedCount);
                    }
                    return null;
                });
            }
        });

        UserCacheStore.getInstance(this.activity).getSecondaryUserInfoLiveData().observe(activity, new Observer<UserCacheInfo>() {
            @Override
            public void onChanged(UserCacheInfo userCacheInfo) {
                if (userCacheInfo == null) {
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                Logger.get().d("BeemStart", "getObserverUserPhotoInfo cost"
                        + (System.currentTimeMillis() - currentTimeMillis));
            }
        });
    }

    public final void onNetworkChanged(boolean networkConnected) {
        // Only a reconnect triggers a new profile request; disconnects are ignored.
        if (networkConnected) {
            viewModel.getUserInfo();
        }
    }

    public final void onPrivacySettingUpdate(BeemPrivacySetMessage msg) {
        // The message content is not read; any non-null update reloads the whole setting set.
        if (msg == null) {
            return;
        }
        loadPrivacySettings();
    }

    public final void registerPrivacyListener() {
        LiveDataBus
                .getInstance()
                .channel("PRIVACY_SETTING_UPDATE", BeemPrivacySetMessage.class)
                .observe(activity, msg -> onPrivacySettingUpdate(msg));
    }

    public void detachDrawerContainer() {
        // After removal the container has no parent, so the next showDrawRightView call attaches
        // it again.
        ViewParent viewParent = drawerContainer.getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(drawerContainer);
        }
    }

    /**
     * 查询隐私配置信息
     */
    public final void loadPrivacySettings() {
        // Nothing is fetched or retried when the network is unavailable at call time.
        if (NetworkUtils.isNetworkAvailable()) {
            PrivacyTask task = new PrivacyTask();
            // The task is built on the calling thread; only the request setup runs on the
            // executor.
            TaskExecutor.getInstance().execute(() -> fetchPrivacySetting(task));
        }
    }

    public final void fetchPrivacySetting(PrivacyTask task) {
        // The id comes from the IM client's current user, not the cached userId field; enqueue
        // returns at once and PrivacySettingCallback writes the result to the cache.
        task.getPrivacySetting(RongIMClient.getInstance().getCurrentUserId()).enqueue(new PrivacySettingCallback(this));
    }
}
