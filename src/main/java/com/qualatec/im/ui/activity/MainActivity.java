/*
 * Drives the app's main screen: a bottom tab bar tied to a ViewPager2 whose pages come from the
 * fragments list, plus a "more" panel, side drawers, and tip banners for notifications, nickname
 * and calls. onCreate first checks storage and login and stops early if either fails. It then
 * inflates the views, builds the tab lists and fragments, attaches the pager adapter and
 * TabSwitcher, and hands further lifecycle work to five presenter objects that onDestroy releases.
 * Chat-mode switches, global-config changes and business-config changes each rebuild the tab lists
 * and fragments together and then call notifyDataSetChanged. New intents and deep-link URIs are
 * routed to tabs, meetings, team or group join screens, or conversation screens.
 */
package com.qualatec.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;
import androidx.window.embedding.ActivityEmbeddingController;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.AppThemeDarkManager;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.InviteShareUrlUtils;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.contacts.ui.MainContactsTwoModeFragment;
import com.qualatec.contacts2b.contactmanager.ContactManager;
import com.qualatec.im.DeepLinkHandleHelper;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.business.BusinessConfig;
import com.qualatec.im.business.BusinessConfigLevelChangeObserver;
import com.qualatec.im.business.DisbandTeamRefreshInfoObserver;
import com.qualatec.im.conversationlist.MainConversationFragment;
import com.qualatec.im.conversationlist.viewmodel.BlockUserViewModel;
import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.qualatec.im.group.ui.JoinGroupActionDialog;
import com.qualatec.im.login.ui.LoginActivity;
import com.qualatec.im.main.dialog.MainMorePanel;
import com.qualatec.im.main.fragment.MainSettingFragment;
import com.qualatec.im.model.business.BusinessLevelChange;
import com.qualatec.im.model.business.TabVisible;
import com.qualatec.im.setting.dialog.ToCModeBuyPackageDialog;
import com.qualatec.im.ui.fragment.FakeMainSettingsFragment;
import com.qualatec.im.ui.fragment.MainCalendarContainerFragment;
import com.qualatec.im.ui.fragment.MainCallsContainerFragment;
import com.qualatec.im.ui.fragment.MainScheduleMeetingContainerFragment;
import com.qualatec.im.ui.fragment.MainShimoContainerFragment;
import com.qualatec.im.ui.fragment.MainTodoContainerFragment;
import com.qualatec.im.viewmodel.MainViewModel;
import com.qualatec.im.widget.MainBottomTabGroupView;
import com.qualatec.im.widget.MainBottomTabItem;
import com.qualatec.im.widget.NicknameTipView;
import com.qualatec.im.widget.NotificationOpenTipView;
import com.qualatec.im.widget.TabGroupView;
import com.qualatec.im.widget.TipViewParams;
import com.qualatec.imkit.helper.StorageAlertHelper;
import com.qualatec.imkit.resend.ResendManager;
import com.qualatec.imkit.task.SaveToDriveManager;
import com.qualatec.protocol.account.DeleteAccountMonitor;
import com.qualatec.protocol.common.model.UserChatMode;
import com.qualatec.protocol.config.VersionConfigInfo;
import com.qualatec.protocol.model.DisbandTeamRefreshPageInfo;
import com.qualatec.protocol.model.OrgBusinessConfigInfo;
import com.qualatec.protocol.ondemand.OnDemandAssetManager;
import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.protocol.rtc.model.JoinMeetingParam;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.protocol.utils.ViewPreloader;
import com.qualatec.team.ui.TeamInfoActivity;
import com.qualatec.ultradrive.R;
import com.qualatec.widget.utils.ScreenLayoutHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.util.DeviceUtils;

import app.analytics.AnalyticsTracker;
import app.battery.PowerLimitManager;
import bus.LiveDataBus;
import app.main.DrawerPresenter;
import app.main.MainActivityPresenter;
import app.main.NotificationPresenter;
import app.main.TeamDataModule;
import app.main.VersionModule;
import dialog.AlertDialogBuilder;
import app.hook.SafeInvoker;
import morepanel.MoreItem;
import ui.dialog.NicknameDialogManager;
import router.ConversationRouter;
import stack.ActivityStack;
import startup.MainHandlerIdleStateListener;
import startup.PreLoader;
import status.sdk.AlriTix;
import tab.TabSwitcher;
import app.chat.util2.GlobalFlags;
import app.chat.util2.MediaFileUtils;
import app.chat.util2.TimeFormatUtils;
import app.util.Logger2;
import app.call6.UserCacheStore;
import app.util5.AppContext;
import app.util5.AppInfo;
import app.util5.ClickThrottle;
import app.util5.DensityUtils;
import app.util5.FileSizeFormatter;
import app.util5.GroupCallGuideCache;
import app.util5.KeyValueStore;
import util.NotificationPermissionUtils;
import util.ResourceUtils;
import app.util5.TaskExecutor;

import io.rong.imlib.model.Conversation;
import io.rongcloud.beemcall.main.utils.contacts.SystemContactsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the activity under this route path, so other modules can open it by route string
 * instead of by class.
 */
@Route(path = "/main_app/main_activity")
public class MainActivity extends BaseActivity implements UserChatModeManager.UserChatModeChangedListener {
    /**
     * Besides logging, this name is used as a prefix in the caller tags passed to RTCProvider,
     * such as TAG + "_onResume".
     */
    public static final String TAG = MainActivity.class.getCanonicalName();
    /**
     * Shows the entries of the fragments list. User swiping is turned off in
     * initFragmentViewPager, so pages change only through tab selection or setCurrentItem.
     */
    public ViewPager2 fragmentPager;
    /**
     * Pager position of the last selected page, written in onPageSelected. updateNotificationTip
     * compares it with messagesTab's getTextResId() value to decide whether the notification
     * banner may show.
     */
    public int currentPage = 0;
    public MainConversationFragment conversationFragment;
    public MainCallsContainerFragment callsFragment;
    public Fragment contactsFragment;
    public Fragment settingsFragment;
    public Fragment calendarFragment;
    public Fragment meetsFragment;
    public Fragment todoFragment;
    public MainShimoContainerFragment shimoFragment;
    /**
     * Hash codes of the fragments handed out by createFragment. MainPagerAdapter.containsItem
     * checks this list, so ViewPager2 can tell which item ids still have a live fragment after
     * notifyDataSetChanged.
     */
    public List<Long> loadedPageIds = new ArrayList<>();
    public MainBottomTabGroupView bottomTabGroup;
    public MainMorePanel morePanel;
    public NotificationOpenTipView notificationTipView;
    public MainViewModel mainViewModel;
    public BlockUserViewModel blockUserViewModel;
    /**
     * Value of the "from" extra read in onCreate. checkIsNeedSkip resets it to 0 after its first
     * run, so the contacts lookup it triggers happens at most once per creation.
     */
    public int sourceParams;
    /**
     * Kept so a new group-join deep link can dismiss the dialog that is already showing before it
     * opens another one.
     */
    public JoinGroupActionDialog joinGroupDialog;
    /**
     * Static hash of the most recently created instance. onDestroy calls RTCProvider.destroyViews
     * only when the instance being destroyed matches it, so an older instance finishing after a
     * newer one was created does not tear down the newer one's views.
     */
    public static int createdActivityHash;
    public TipViewParams callsTab;
    public TipViewParams messagesTab;
    public TipViewParams moreTab;
    public TipViewParams contactsTab;
    public TipViewParams driveTab;
    public TipViewParams meetsTab;
    public TipViewParams settingsTab;
    public TipViewParams workbenchTab;
    public MainPagerAdapter pagerAdapter;
    /**
     * True when the user chat mode is USER_CHAT_MODE_CHAT. It selects fullTabs over visibleTabs in
     * the TabSwitcher provider and blocks the workbench and drive additions.
     */
    public boolean isUserChatMode;
    /**
     * Set on every tab selection except the more tab. The more panel's dismiss listener returns to
     * it, and onSaveInstanceState stores it as "show_tab".
     */
    public TipViewParams pendingTab; // pending是由底部触发的，面板和dialog是非底部触发的
    /**
     * Links the bottom tab group to fragmentPager. It is created in initTabSwitcher and released
     * in onDestroy.
     */
    public TabSwitcher tabSwitcher;
    /**
     * Fixed five-tab list used by the TabSwitcher while isUserChatMode is true.
     * refreshTabAndFragment does not rebuild it.
     */
    public final List<TipViewParams> fullTabs = new ArrayList<>(); // 显示的所有Tab
    /**
     * Tab list used by the TabSwitcher outside user chat mode. It is rebuilt by buildVisibleTabs
     * and edited in place by addWorkbenchOrDriveTab.
     */
    public final List<TipViewParams> visibleTabs = new ArrayList<>(); // 显示的所有Tab
    /**
     * Holds only the night-mode bits of the configuration's uiMode. It stays -1 until updateUiMode
     * runs in onCreate, so a configuration change that arrives earlier counts as a change.
     */
    public int uiMode = -1;
    /**
     * Backing list for MainPagerAdapter. A pager position indexes this list directly, so its order
     * has to match the active tab list position for position.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * Position of the contacts page in the pager, or -1 when unknown. isCurrentTab,
     * refreshContactsFragment and refreshCurrentContacts all return early or false on -1.
     */
    public int contactsFragmentIndex = -1;
    /**
     * Main-looper handler. Before Android M it runs the delayed contacts-manager setup.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public NicknameTipView nicknameTipView;
    /**
     * Registered on the main MessageQueue on Android M and later, and removed in onDestroy.
     */
    public MainHandlerIdleStateListener idleHandler;
    public View storageFullView;
    /**
     * Cached by checkLoginState. The nickname tip code reads its user id, so it must be set before
     * initViews runs.
     */
    public UserCacheInfo userCacheInfo;
    public View topAreaView;
    /**
     * Copy of the "from" extra that outlives sourceParams. onContactCountLoaded clears it after
     * switching tabs, so that switch happens at most once.
     */
    public int fromSource;

    /**
     * Added in registerBusinessObservers and removed in onDestroy. Of its callbacks, only the
     * refresh one does any work.
     */
    public BusinessConfigLevelChangeObserver<OrgBusinessConfigInfo> businessConfigObserver = new BusinessConfigLevelChangeObserver<OrgBusinessConfigInfo>() {
        @Override
        public void onChange(OrgBusinessConfigInfo info) {
        }

        @Override
        public void onBusinessConfigChangeRefresh() {
            // refreshTabAndFragment is marked @MainThread and changes views and the adapter, so
            // the refresh is posted to the UI thread instead of running on the caller's thread.
            TaskExecutor.getInstance().runOnUiThread(this::refreshTabs);
        }

        public final void refreshTabs() {
            Logger.get().d("TAB_REFRESH", "onBusinessConfigChangeRefresh tabGroupView.setSelected");
            // Passing false rebuilds tabs and pages but keeps the user on the tab they are on now.
            refreshTabAndFragment(false);
        }

        @Override
        public void onBusinessConfigLevelChange(BusinessLevelChange type, OrgBusinessConfigInfo oldInfo, OrgBusinessConfigInfo newInfo) {

        }
    };

    /**
     * Reacts when a team is disbanded. It is registered and removed together with
     * businessConfigObserver.
     */
    public DisbandTeamRefreshInfoObserver<DisbandTeamRefreshPageInfo> disbandTeamObserver = new DisbandTeamRefreshInfoObserver<DisbandTeamRefreshPageInfo>() {
        @Override
        public void onChange(@Nullable DisbandTeamRefreshPageInfo info) {
        }

        @Override
        public void onDisbandTeamRefreshPage() {
            // The drawer is closed before the rebuild, so it does not stay open over pages that
            // are being replaced.
            if (mainController != null) {
                mainController.closeDrawerIfOpen();
            }
            Logger.get().d("TAB_REFRESH", "onDisbandTeamRefreshPage refreshTabAndFragment");
            // Passing true moves the user to the messages tab after the rebuild, unless that tab
            // is already selected.
            refreshTabAndFragment(true);
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onNightModeChanged(int mode) {
        super.onNightModeChanged(mode);
        Logger.get().d(TAG, " +++!!! MainActivity onNightModeChanged = " + mode);
    }

    @Override
    public int padViewColor() {
        return R.color.base_lib_main_activity_background_color;
    }

    @Override
    public boolean autoStatusBarHeight() {
        return false;
    }

    public DrawerPresenter mainController;
    public TeamDataModule sessionController;
    public NotificationPresenter contactController;
    public VersionModule callController;
    public MainActivityPresenter workbenchController;


    /**
     * Recreates the activity only when the night-mode bits change, so other configuration changes
     * keep the current instance. For example, a change from UI_MODE_NIGHT_NO (0x10) to
     * UI_MODE_NIGHT_YES (0x20) stores 0x20 and calls recreate(), and the tab icons are then
     * rebuilt for the new theme.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int newUiMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (uiMode != newUiMode) {
            uiMode = newUiMode;
            recreate();
        }
    }

    /**
     * Registers an account with SystemContactsManager using the application context. Before
     * Android M, onCreate calls it through a 5-second delayed post.
     */
    public static void initContactsManager() {
        SystemContactsManager.INSTANCE.addAccount(AppContext.getInstance().getApplication());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, so the views inflated later
        // use it.
        setTheme(cn.rongcloud.sealmeeting.R.style.AppTheme);
        // The saved fragment state must be removed before super.onCreate, because super.onCreate
        // is where the FragmentManager restores it.
        clearSavedFragments(savedInstanceState);

        // The phone-only portrait lock is also applied before super.onCreate.
        if (ScreenLayoutHelper.INSTANCE.isPhone()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
        // When storage is almost full, only the storage notice is added and the method returns.
        // Tabs, presenters and observers are never set up, so later callbacks find those fields
        // still null.
        if (StorageAlertHelper.INSTANCE.isStorageAlmostFull()) {
            showStorageFullView();
            return;
        }
        // When no valid login is cached, checkLoginState has already started LoginActivity and
        // called finish(), so setup stops here.
        if (!checkLoginState()) {
            return;
        }

        registerIdleCallback();
        PreLoader.preloadSessions();
        // 开启delete account的监听
        DeleteAccountMonitor.getInstance().startMonitor();
        Logger.get().d("ListEmpty", " +++!!! MainActivity onCreate hashCode = " + this.hashCode() + " task id =" + getTaskId());
        FirebaseAnalytics.getInstance(this);
        UmbrellaLog.d(4, LogTag.BEEM_START_D, "ver|className|methodName|time|pid", AppInfo.getAppVersionName(), MainActivity.class.getSimpleName(), "onCreate start", System.currentTimeMillis(), Process.myPid());
        Logger.get().i("BeemStart", "MainActivity onCreate()  开始  ---  ");

        Logger2.verbose(TAG, "加载到渲染 --- 首页会话列表 页面创建 onCreate ------------------------");

        // Recorded so that onDestroy can tell whether this instance is the latest one created.
        createdActivityHash = this.hashCode();
        saveUserCacheInfo();

        try {
            sourceParams = getIntent().getIntExtra("from", 0);
            fromSource = sourceParams;
            // Uses a pre-inflated layout if ViewPreloader has one. The resulting flag is passed to
            // initViews and initMorePanel, which then adjust the tab bar height and the more panel
            // margin.
            View customView = ViewPreloader.getInstance().takeView(this, R.layout.activity_main, "0");
            boolean mHasCustomView = customView != null;
            if (mHasCustomView) {
                setContentView(customView);
            } else {
                setContentView(R.layout.activity_main);
            }
            InviteShareUrlUtils.generateShareUrl(this);
            // Snapshot of the chat mode taken before initViews, because building the tabs and the
            // TabSwitcher reads this flag.
            isUserChatMode = UserChatModeManager.getInstance().getUserChatMode() == UserChatMode.USER_CHAT_MODE_CHAT;
            Logger.get().i("BeemStart", "MainActivity onCreate()   isUserChatMode  :" + isUserChatMode);
            updateUiMode();
            // initViews runs before initViewModel. The LiveData observers registered there read
            // bottomTabGroup and the tab fields that initViews creates.
            initViews(mHasCustomView);
            initViewModel();
            initData();
            // The five presenters are created after the views exist and each receives the saved
            // state. onDestroy releases each one that is non-null.
            mainController = new DrawerPresenter(this);
            mainController.onCreate(savedInstanceState);
            sessionController = new TeamDataModule(this);
            sessionController.onCreate(savedInstanceState);
            contactController = new NotificationPresenter(this);
            contactController.onCreate(savedInstanceState);
            callController = new VersionModule(this);
            callController.onCreate(savedInstanceState);
            workbenchController = new MainActivityPresenter(this);
            workbenchController.onCreate(savedInstanceState);

            // The tab from the launching intent wins. Only when the intent has no "show_tab" is
            // the value from onSaveInstanceState used, so an intent value of -1 with a saved value
            // of 3 selects tab 3.
            int tabIndex = getIntent().getIntExtra("show_tab", -1);
            if (tabIndex == -1 && savedInstanceState != null) {
                tabIndex = savedInstanceState.getInt("show_tab", -1);
            }

            if (tabIndex > -1 && bottomTabGroup != null) {
                Logger.get().d("TAB_REFRESH", "onCreate tabGroupView.setSelected");
                bottomTabGroup.setSelected(tabIndex);
            }

            UmbrellaLog.d(4, LogTag.BEEM_START_D, "ver|className|methodName|time|pid", AppInfo.getAppVersionName(), MainActivity.class.getSimpleName(), "onCreate end", System.currentTimeMillis(), Process.myPid());
        } catch (Exception e) {
            new StringBuilder().append("error stacks ===> ").append(Log.getStackTraceString(e));
            UmbrellaLog.d(1, LogTag.BEEM_MAIN_E, "ver|className|methodName|dec", AppInfo.getAppVersionName(), MainActivity.class.getSimpleName(), "onCreate end", e.getMessage());
        }

        OnDemandAssetManager.INSTANCE.checkOnDemandAssetState();
        Logger.get().i("BeemStart", "MainActivity onCreate()  结束  ---  ");

        // Looper.getQueue() exists only from Android M. Older versions skip the idle handler and
        // instead run initContactsManager after 5000 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            idleHandler = new MainHandlerIdleStateListener();
            Looper.getMainLooper().getQueue().addIdleHandler(idleHandler);
        } else {
            mainHandler.postDelayed(() -> initContactsManager(), 5000L);
        }
        enableKeyboardStateListener(true);
        // Runs after setup, so a conversation requested by the launching intent opens on top of
        // the finished main screen.
        handleConversationBundle();
    }

    public void updateUiMode() {
        uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    /**
     * setIntent runs first, because handleConversationBundle, the deep_link fallback in handleUri
     * and handleOpenCallIntent all read getIntent() rather than the parameter.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleConversationBundle();
        Logger.get().d("ListEmpty", " +++!!! MainActivity onNewIntent  task id =" + getTaskId());
        handleUri(intent.getData());
        // The share URL is generated again only when the shared static value is still empty.
        if (TextUtils.isEmpty(InviteShareUrlUtils.BEEM_SHARE_URL)) {
            InviteShareUrlUtils.generateShareUrl(this);
        }


        // A "from" value of 3 selects the messages tab and, when an org code is given, switches
        // the conversation list to it. If messagesTab was never built, the case is logged as an
        // error.
        int fromIndex = intent.getIntExtra("from", -1);
        if ((fromIndex == 3) && bottomTabGroup != null) {
            if (messagesTab != null) {
                Logger.get().d("TAB_REFRESH", "onNewIntent 1 tabGroupView.setSelected");
                bottomTabGroup.setSelected(messagesTab.getTextResId());
                String orgCode = intent.getStringExtra("orgCode");
                if (!TextUtils.isEmpty(orgCode)) {
                    conversationFragment.changePageTab(orgCode);
                }
            } else {
                Logger.get().e(TAG, "Occur some error ,the Messages tab is null");
            }
        }
        // Also selects any explicit tab. Index 0 also asks the calls page to reload its call log.
        int tabIndex = intent.getIntExtra("show_tab", -1);
        if (tabIndex > -1 && bottomTabGroup != null) {
            Logger.get().d("TAB_REFRESH", "onNewIntent 2 tabGroupView.setSelected");
            bottomTabGroup.setSelected(tabIndex);
            if (tabIndex == 0) {
                if (callsFragment != null) {
                    callsFragment.refreshCallLog();
                }
            }
        }
        handleOpenCallIntent();
    }

    /**
     * Forwards the cached user id and IM token to AlriTix.onLogin, but only when both are
     * non-empty. An absent or incomplete cache does nothing.
     */
    public final void saveUserCacheInfo() {
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        if (userCacheInfo == null || TextUtils.isEmpty(userCacheInfo.getUserId()) || TextUtils.isEmpty(userCacheInfo.getIMToken())) {
            return;
        }
        AlriTix.INSTANCE.onLogin(userCacheInfo.getUserId(), userCacheInfo.getIMToken());
    }

    /**
     * Handles the launching intent's URI and call request. SaveToDriveManager is initialised
     * afterwards.
     */
    private void initData() {
        handleUri(getIntent().getData());
        handleOpenCallIntent();
        SaveToDriveManager.INSTANCE.init();
    }

    /**
     * Subscribes to LiveDataBus channels with this activity as the lifecycle owner, so each
     * observer stops delivering when the activity is destroyed.
     */
    private void initViewModel() {
        Logger.get().d("首页会话列表 开始加载viewModel ------------------------");
        LiveDataBus.get().with("open_start_drawer", Boolean.class).observe(this, this::onOpenStartDrawer);
        LiveDataBus.get().with("close_start_drawer", Boolean.class).observe(this, this::onCloseStartDrawer);
        LiveDataBus.get().with("open_end_drawer", Boolean.class).observe(this, this::onOpenEndDrawer);
        LiveDataBus.get().with("show_end_drawer", Boolean.class).observe(this, this::onShowEndDrawer);
        LiveDataBus.get().with("refresh_unread_num", Integer.class).observe(this, this::onUnreadNumRefresh);
        LiveDataBus.get().with("conversation_loading_hide", Boolean.class).observe(this, this::onLoadingHide);

        LiveDataBus.get().with("check_skip_to_contact", Boolean.class).observe(this, this::onCheckSkipToContact);

        Logger.get().d("加载到渲染 ---  首页会话列表MainActivity   initViewModel ------------------------");
        LiveDataBus.get().with("set_conversation_list_fragment_show", Boolean.class).observe(this, this::onShowConversationList);

        // Both ViewModels are scoped to this activity, so recreation on a night-mode change keeps
        // the stored unread count.
        mainViewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(MainViewModel.class);

        blockUserViewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(BlockUserViewModel.class);
        LiveDataBus.get().with("BLOCK_STATUS", Boolean.class).observe(this, this::onBlockStatusChanged);

        //开始检查是否有未发送的消息
        ResendManager.getInstance().start();
        // Both user-info LiveData sources feed the same nickname-tip update, so a change from
        // either one refreshes the banner for the selected tab.
        UserCacheStore.getInstance(this).getUserInfoLiveData().observe(this, this::onUserCacheInfoChanged);

        UserCacheStore.getInstance(this).getSecondaryUserInfoLiveData().observe(this, this::onUserCacheInfoUpdated);
        UserCacheStore.getInstance(this).setUserInfo(null);
    }

    /**
     * User chat mode always counts as having a more tab, because fullTabs contains moreTab.
     * Otherwise the business config decides.
     */
    public final boolean isMoreTabOrUserChat() {
        if (isUserChatMode) {
            return true;
        } else {
            return isMoreTabVisible();
        }
    }

    public final boolean isMoreTabVisible() {
        return BusinessConfig.getInstance().isVisible(TabVisible.TAB_VISIBLE_MORE);
    }

    public final void initFragments() {
        addMainFragments();
    }

    /**
     * The order matters. Fragments must exist before the pager adapter reads them, tab items must
     * be built before the TabSwitcher provider reads the tab lists, and currentPage needs
     * messagesTab, which initTabItems creates.
     */
    public final void initTabs() {
        initFragments();
        initFragmentViewPager();
        initTabItems();
        registerGlobalConfigObserver();
        registerBusinessObservers();
        initTabSwitcher();
        currentPage = messagesTab.getTextResId();
        initTabListeners();
        registerMissedCountCallback();
        registerGroupCallCallback();
    }

    /**
     * With no data URI, a "deep_link" string extra is parsed instead. The extra is removed after
     * it is read, so a later call on the same intent does not handle it again.
     */
    private void handleUri(Uri uri) {
        if (uri == null) {
            String deepLink = getIntent().getStringExtra("deep_link");
            getIntent().removeExtra("deep_link");
            if (!TextUtils.isEmpty(deepLink)) {
                uri = Uri.parse(deepLink);
            }
        }

        if (uri == null) {
            return;
        }

        new StringBuilder().append("uri=").append(uri);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String basePath = uri.getPath();
        // Drops the leading slash, so a path of "/join" becomes "join" and can be compared
        // directly.
        if (basePath != null && basePath.startsWith("/")) {
            basePath = basePath.substring(1);
        }
        String urlStr = uri.toString();
        // This substring check is tried first and applies to any scheme that contains "shimo". In
        // user chat mode it shows a notice dialog; otherwise it switches to the drive tab and
        // reloads the "url" query parameter there.
        if (!TextUtils.isEmpty(urlStr) && urlStr.contains("shimo")) {
            if (isUserChatMode) {
                new AlertDialogBuilder(this).setTitle(getString(R.string.dialog_tips)).setMessage(getString(R.string.bud_no_function_tip)).show();
            } else {
                if (bottomTabGroup == null) {
                    return;
                }
                if (driveTab != null) {
                    Logger.get().d("TAB_REFRESH", "handleUri tabGroupView.setSelected");
                    bottomTabGroup.setSelected(driveTab.getTextResId());
                }
                String targetUrl = uri.getQueryParameter("url");
                new StringBuilder().append("pathUrl=").append(targetUrl);
                if (!TextUtils.isEmpty(targetUrl) && shimoFragment != null) {
                    shimoFragment.reloadIntentUrl(targetUrl);
                }
            }
        } else if (TextUtils.equals(scheme, "beem")) {
            String isStart = uri.getQueryParameter("isQuick");
            String meetingNumber = uri.getQueryParameter("meetsID");
            String meetingName = uri.getQueryParameter("meetingName");
            String password = uri.getQueryParameter("ticket");
            boolean isQuick = TextUtils.equals("1", isStart);
            //会议url加入会议
            if (TextUtils.equals(host, "joinmeets")) {
                joinMeeting(meetingNumber, meetingName, isQuick, false, password);
            } else if (TextUtils.equals(host, "joinnewmeeting")) {
                joinMeeting(meetingNumber, meetingName, isQuick, true, password);
            }
        } else if (TextUtils.equals(scheme, "bw") && TextUtils.equals(host, "team") && TextUtils.equals(basePath, "join")) {
            String teamId = uri.getQueryParameter("c");
            String ownerName = uri.getQueryParameter("u");
            String timestampStr = uri.getQueryParameter("ts");
            openTeamInfo(ownerName, teamId, TextUtils.isEmpty(timestampStr) ? 0L : Long.parseLong(timestampStr));
        } else if (TextUtils.equals(scheme, "bw") && TextUtils.equals(host, "group") && TextUtils.equals(basePath, "join")) {
            // Dismisses any join dialog that is still showing, so only one is open at a time.
            if (joinGroupDialog != null) {
                joinGroupDialog.dismiss();
            }
            joinGroupDialog = new JoinGroupActionDialog();
            Bundle args = new Bundle();
            args.putParcelable("uri", uri);
            joinGroupDialog.setArguments(args);
            joinGroupDialog.show(getSupportFragmentManager(), "JoinGroupActionDialog");
        } else if (TextUtils.equals(scheme, Consts.PUSH_CONVERSATION_SCHEME) && TextUtils.equals(host, "com.qualatec.im") &&
                basePath != null && basePath.contains(Consts.PUSH_CONVERSATION)) {
            String targetId = "";
            String channelId = Consts.DefaultOrgCode;
            // Only paths with a further segment are opened. Links whose encrypt-request parameter
            // is "true" are dropped here.
            if (basePath.contains("/")) {
                targetId = uri.getQueryParameter(Consts.PUSH_CONVERSATION_PARAM_TARGETID);
                String isRequestUserEncrypt = uri.getQueryParameter(Consts.PUSH_CONVERSATION_PARAM_ENCRYPT_REQUEST);
                if (TextUtils.equals(isRequestUserEncrypt, "true")) {
                    return;
                }
                openConversationFromPath(this, basePath, targetId, channelId, false);
            }
        } else if (TextUtils.equals(scheme, "bw")
                && TextUtils.equals(host, Consts.PUSH_CONVERSATION_OFFICIAL_ACCOUNT_HOST)) {
            DeepLinkHandleHelper.INSTANCE.handleUri(uri, this);
        }
    }

    /**
     * Each "global_config_changed" event re-inserts the workbench and drive entries in both lists
     * at position 2.
     */
    public final void registerGlobalConfigObserver() {
        LiveDataBus.get().with("global_config_changed", Boolean.class).observe(this, this::onWorkbenchConfigChanged);
    }

    /**
     * Removes the "android:support:fragments" entry from the saved-state registry bundle, so
     * super.onCreate restores no old fragment instances and the pager starts from the freshly
     * built fragments list.
     */
    public final void clearSavedFragments(Bundle savedInstanceState) {
        // 清除保存的 fragment 状态，避免重建时恢复旧的 fragment
        if (savedInstanceState != null) {
            Bundle bundleSaved = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            if (bundleSaved != null) {
                bundleSaved.remove("android:support:fragments");
            }
        }
    }

    /**
     * Instead of finishing, back moves the task behind others. If moveTaskToBack returns false, it
     * launches the home screen. Default back handling runs only if one of those steps throws.
     */
    @Override
    public void onBackPressed() {
        if (interceptorOnBackPressed()) {
            return;
        }

        try {
            if (!moveTaskToBack(true)) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    SafeInvoker.safeStartActivity(this, intent);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                    super.onBackPressed();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();
        }
    }

    /**
     * A storage level of 1 skips all resume work. Level 2 schedules the storage alert and then
     * continues with the normal checks.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.get().d("ListEmpty", " +++!!! MainActivity onResume hashCode = " + this.hashCode() + " task id =" + getTaskId());
        if (StorageAlertHelper.INSTANCE.getLastStorageLevel() == 1) {
            return;
        }
        if (StorageAlertHelper.INSTANCE.getLastStorageLevel() == 2) {
            StorageAlertHelper.INSTANCE.scheduleStorageAlert(this);
        }

        scheduleNotificationCheck();
        RTCProvider.INSTANCE.updateCallLogState(TAG + "_onResume");
        RTCProvider.INSTANCE.updateGroupCallState(TAG + "_onResume");
        // The power-limit guide is posted on the pager after one second, and only when the pager
        // exists.
        if (PowerLimitManager.INSTANCE.shouldShowGuide()) {
            if (fragmentPager != null) {
                fragmentPager.postDelayed(this::showPowerLimitGuide, 1000L);
            }
        }

        // After 500 ms, the offscreen page limit is raised from the 2 set in initFragmentViewPager
        // to 7.
        scheduleOffscreenLimit();
    }

    /**
     * Reading the stored show time and the permission state happens inside an executor task rather
     * than in the lifecycle callback.
     */
    public final void scheduleNotificationCheck() {
        TaskExecutor.getInstance().execute(this::checkNotificationTip);
    }

    /**
     * Reads the last banner show time and whether notifications are enabled, then passes both
     * values on through a second executor task.
     */
    public final void checkNotificationTip() {
        long time = KeyValueStore.getInstance("notification_open_dialog_sp").getLong("notification_open_dialog_show_time");
        boolean notificationsEnabled = NotificationPermissionUtils.areNotificationsEnabled(this);
        TaskExecutor.getInstance().execute(() -> onNotificationPermissionResult(time, notificationsEnabled));
    }

    public final void onNotificationPermissionResult(long time, boolean notificationsEnabled) {
        updateNotificationTip(time, notificationsEnabled);
    }

    public final void scheduleOffscreenLimit() {
        TaskExecutor.getInstance().executeDelayed(this::applyOffscreenPageLimit, 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.get().d("ListEmpty", " +++!!! MainActivity onPause hashCode = " + this.hashCode() + " task id =" + getTaskId());
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.get().d("ListEmpty", " +++!!! MainActivity onStop hashCode = " + this.hashCode() + " task id =" + getTaskId());
    }

    /**
     * Listeners and callbacks registered during setup are removed here. Presenters are destroyed,
     * and fragment references are cleared so nothing keeps the old pages after this instance is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.get().d("ListEmpty", " +++!!! MainActivity onDestroy hashCode = " + this.hashCode() + " task id =" + getTaskId());
        UserChatModeManager.getInstance().unregisterUserChatModeChangedListener(this);
        RTCProvider.INSTANCE.setOnGroupCallRunningCallback(null);
        // The idle handler is removed under the same version check used when it was added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Looper.getMainLooper().getQueue().removeIdleHandler(idleHandler);
        }
        mainHandler.removeCallbacks(null);
        ViewPreloader.getInstance().clear();
        // RTC views are destroyed only when this is the most recently created instance.
        if (this.hashCode() == createdActivityHash) {
            RTCProvider.INSTANCE.destroyViews();
        }
        BusinessConfig.getInstance().removeMaxBusinessConfigChangeObserver(businessConfigObserver);
        BusinessConfig.getInstance().removeDisbandTeamRefreshChangeObserver(disbandTeamObserver);
        if (tabSwitcher != null) {
            tabSwitcher.release();
        }
        if (sessionController != null) {
            sessionController.onDestroy();
        }
        if (mainController != null) {
            mainController.onDestroy();
        }
        if (contactController != null) {
            contactController.onDestroy();
        }
        if (callController != null) {
            callController.onDestroy();
        }
        if (workbenchController != null) {
            workbenchController.onDestroy();
        }
        clearFragmentReferences();
        Logger.get().i("BeemStart", "MainActivity OnDestory");
    }

    /**
     * Forwards the keyboard height to each page that has a handler for it, skipping pages of other
     * types and doing nothing once the activity is finishing or destroyed.
     */
    @Override
    public void onKeyboardStateChanged(boolean isShow, int keyboardHeight) {
        if (!isFinishing() && !isDestroyed()) {
            if (callsFragment != null) {
                callsFragment.setCallLogHeight(keyboardHeight);
            }
            if (conversationFragment != null) {
                conversationFragment.onKeyboardHeightChanged(keyboardHeight);
            }
            if (contactsFragment instanceof MainContactsTwoModeFragment) {
                ((MainContactsTwoModeFragment) contactsFragment).selectChatPosition(keyboardHeight);
            }
            if (calendarFragment instanceof MainCalendarContainerFragment) {
                ((MainCalendarContainerFragment) calendarFragment).setCalendarHeight(keyboardHeight);
            }
            if (todoFragment instanceof MainTodoContainerFragment) {
                ((MainTodoContainerFragment) todoFragment).setTodoHeight(keyboardHeight);
            }
        }
    }

    /**
     * Drops every page reference and empties the adapter's backing list.
     */
    public final void clearFragmentReferences() {
        conversationFragment = null;
        callsFragment = null;
        contactsFragment = null;
        calendarFragment = null;
        meetsFragment = null;
        todoFragment = null;
        shimoFragment = null;
        settingsFragment = null;
        fragments.clear();
    }

    /**
     * Saves the last non-more tab chosen, under the key that onCreate reads back when the intent
     * carries no "show_tab".
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (pendingTab != null) {
            outState.putInt("show_tab", pendingTab.textResId);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.get().d("ListEmpty", " +++!!! MainActivity onStart hashCode = " + this.hashCode() + " task id =" + getTaskId());
    }

    @Override
    public void onUserChatModeChanged(UserChatMode oldMode, UserChatMode newUserChatMode) {
        Logger.get().i(TAG, "MainActivity oldMode = " + oldMode + "," + "newMode" + newUserChatMode);
        isUserChatMode = newUserChatMode == UserChatMode.USER_CHAT_MODE_CHAT;
        tabSwitcher.setUserChatMode(isUserChatMode);
        TipViewParams currentTab = bottomTabGroup.getSelectedTab();
        if (isUserChatMode) {
            // In chat mode, the contacts position is taken from contactsTab's getTextResId() value
            // rather than from the fragments list.
            contactsFragmentIndex = contactsTab.getTextResId();

            fragments.remove(shimoFragment);
            fragments.remove(meetsFragment);
            fragments.remove(calendarFragment);
            fragments.remove(todoFragment);

            // Collects the tabs that disappear in chat mode. For example, if the drive tab was
            // selected, its id is in this list and the selection moves to calls.
            List<Integer> invisibleTabs = new ArrayList<>(3);
            if (driveTab != null) {
                invisibleTabs.add(driveTab.getTextResId());
            }
            if (workbenchTab != null) {
                invisibleTabs.add(workbenchTab.getTextResId());
            }
            invisibleTabs.add(moreTab.getTextResId());
            if (invisibleTabs.contains(currentTab.getTextResId())) {
                Logger.get().d("TAB_REFRESH", "onUserChatModeChanged 1 tabGroupView.setSelected");
                bottomTabGroup.setSelected(callsTab.getTextResId());
            }
            // The adapter is told about the change only after the fragments list has been edited,
            // so the pager never sees a partly changed list.
            fragmentPager.getAdapter().notifyDataSetChanged();
        } else {
            // 切换到 Chat2B 模式，重新添加 workbench
            addWorkbenchOrDriveTab(2);
            // Runs only after the listener above has set isUserChatMode to false; otherwise the
            // drive page would be skipped.
            addWorkbenchOrDriveFragment(2);
            addWorkbenchFragments(true);

            fragmentPager.getAdapter().notifyDataSetChanged();
            if (currentTab != null) {
                Logger.get().d("TAB_REFRESH", "onUserChatModeChanged 2 tabGroupView.setSelected");
                bottomTabGroup.setSelected(currentTab);
            } else {
                Logger.get().d("TAB_REFRESH", "onUserChatModeChanged 3 tabGroupView.setSelected");
                bottomTabGroup.setSelected(callsTab.getTextResId());
            }
        }
    }

    /**
     * Only non-null updates change the nickname tip, and the tip is judged against the currently
     * selected tab.
     */
    public final void onUserCacheInfoChanged(UserCacheInfo info) {
        if (info != null) {
            updateNicknameTip(bottomTabGroup.getSelectedPosition(), info.isDefName());
        }
    }

    public final void onUserCacheInfoUpdated(UserCacheInfo info) {
        if (info != null) {
            updateNicknameTip(bottomTabGroup.getSelectedPosition(), info.isDefName());
        }
    }


    // check 模式中 Contacts 和 Settings 只需要加其中一个
    public final void addMainFragments() {
        if (callsFragment == null) {
            callsFragment = new MainCallsContainerFragment();
        }
        fragments.add(callsFragment);

        // The conversation fragment is created once, with the "first_login" extra. On later
        // rebuilds the existing instance is reused.
        if (conversationFragment == null) {
            conversationFragment = MainConversationFragment.newInstance(getIntent().getBooleanExtra("first_login", false));
        }
        // The org-code switch is applied on every rebuild, not only when the fragment is first
        // created.
        String orgCode = getIntent().getStringExtra("orgCode");
        if (!TextUtils.isEmpty(orgCode)) {
            conversationFragment.changePageTab(orgCode);
        }
        fragments.add(conversationFragment);

        boolean isWorkMode = UserChatModeManager.getInstance().getUserChatMode() == UserChatMode.USER_CHAT_MODE_WORK;
        if (isWorkMode) {
            // Chat2B
            addWorkbenchOrDriveFragment(-1);
            if (contactsFragment == null) {
                contactsFragment = new MainContactsTwoModeFragment();
            }

            // Contacts is added only if neither this instance nor any other contacts fragment is
            // already in the list.
            if (!fragments.contains(contactsFragment) && noContactsFragment()) {
                fragments.add(contactsFragment);
            }
            // Marks contacts as the last entry added so far; the pages that addWorkbenchFragments
            // appends come after it.
            contactsFragmentIndex = fragments.size() - 1;


            addWorkbenchFragments(false);
        } else {
            // In chat mode the list ends with contacts followed by the settings placeholder.
            if (contactsFragment == null) {
                contactsFragment = new MainContactsTwoModeFragment();
            }

            if (!fragments.contains(contactsFragment) && noContactsFragment()) {
                fragments.add(contactsFragment);
            }
            contactsFragmentIndex =  fragments.size() - 1;

            if (settingsFragment == null) {
                settingsFragment = new FakeMainSettingsFragment();
            }
            if (!fragments.contains(settingsFragment) && noSettingsFragment()) {
                fragments.add(settingsFragment);
            }
        }
    }

    /**
     * Scans by type rather than by instance, so any MainContactsTwoModeFragment already in the
     * list counts.
     */
    public final boolean noContactsFragment() {
        boolean isNoContactsFragment = true;
        for (Fragment fg : fragments) {
            if (fg instanceof MainContactsTwoModeFragment) {
                isNoContactsFragment = false;
                break;
            }
        }
        return isNoContactsFragment;
    }

    /**
     * Checks for the real MainSettingFragment, which is what the adapter puts in place of the
     * placeholder. An unloaded placeholder does not count here, so it is guarded by the contains
     * check instead.
     */
    public final boolean noSettingsFragment() {
        boolean isNoSettingsFragment = true;
        for (Fragment fg : fragments) {
            if (fg instanceof MainSettingFragment) {
                isNoSettingsFragment = false;
                break;
            }
        }
        return isNoSettingsFragment;
    }

    public final void addWorkbenchFragments(boolean chatMode) {
        if (settingsFragment != null && fragments.contains(settingsFragment)) {
            fragments.remove(settingsFragment);
            settingsFragment = null;
        }
        if (meetsFragment == null) {
            meetsFragment = new MainScheduleMeetingContainerFragment();
        }
        if (BusinessConfig.getInstance().isVisible(TabVisible.TAB_VISIBLE_MEETS)) {
            fragments.add(meetsFragment);
        }
        if (calendarFragment == null) {
            calendarFragment = new MainCalendarContainerFragment();
        }
        if (BusinessConfig.getInstance().isVisible(TabVisible.TAB_VISIBLE_CALENDAR)) {
            // The calendar receives fromType "main" only when it is added as part of leaving chat
            // mode.
            if (chatMode) {
                Bundle bundle = new Bundle();
                bundle.putString("fromType", "main");
                calendarFragment.setArguments(bundle);
            }
            fragments.add(calendarFragment);
        }
        if (todoFragment == null) {
            todoFragment = new MainTodoContainerFragment();
        }
        if (BusinessConfig.getInstance().isVisible(TabVisible.TAB_VISIBLE_TODO)) {
            fragments.add(todoFragment);
        }
        if (settingsFragment == null) {
            settingsFragment = new FakeMainSettingsFragment();
        }
        if (!fragments.contains(settingsFragment) && noSettingsFragment()) {
            fragments.add(settingsFragment);
        }
    }


    /**
     * The event value is ignored. Both lists are rebuilt at position 2 and the adapter is then
     * notified.
     */
    public final void onWorkbenchConfigChanged(Boolean ignore) {
        Logger.get().e("observeWorkbenchConfigChanged on GlobalConfig channed");
        addWorkbenchOrDriveTab(2);
        addWorkbenchOrDriveFragment(2);
        fragmentPager.getAdapter().notifyDataSetChanged();
    }

    /**
     * Both tabs are removed first, so repeated calls never duplicate them. With pos 2 and [calls,
     * messages, contacts, ...], workbench goes to index 2 and drive to 3. With pos -1, both are
     * appended. List.add with an index larger than the list size throws.
     */
    @MainThread
    public final void addWorkbenchOrDriveTab(int pos) {
        visibleTabs.remove(driveTab);
        visibleTabs.remove(workbenchTab);
        if (isUserChatMode) {
            Logger.get().e("Now is user chat mode, can't add workbench or drive tab");
            return;
        }
        GlobalConfigCache globalConfig = GlobalConfigCache.getInstance();
        if (globalConfig.featureEnable(VersionConfigInfo.WorkbenchEntity.TAG)) {
            // pos moves forward after workbench is inserted, so drive lands right after it.
            if (pos >= 0) {
                visibleTabs.add(pos, workbenchTab);
                pos = pos + 1;
            } else {
                visibleTabs.add(workbenchTab);
            }
        }

        if (globalConfig.featureEnable(VersionConfigInfo.ShimoEntity.TAG)) {
            Logger.get().e("observeWorkbenchConfigChanged on GlobalConfig channed addWorkbenchOrDriveTab " + pos);
            if (pos >= 0) {
                //收取是否隐藏drive的返回配置
                if (BusinessConfig.getInstance().isVisible(TabVisible.TAB_VISIBLE_DRIVE)) {
                    visibleTabs.add(pos, driveTab);
                }
            } else {
                if (BusinessConfig.getInstance().isVisible(TabVisible.TAB_VISIBLE_DRIVE)) {
                    visibleTabs.add(driveTab);
                }
            }
        }
    }

    /**
     * Only the drive page is handled here. It is removed and then re-inserted at pos, or appended
     * when pos is negative, and only when the feature is enabled and the business config shows
     * drive.
     */
    @MainThread
    public final void addWorkbenchOrDriveFragment(int pos) {
        if (isUserChatMode) {
            Logger.get().e("Now is user chat mode, can't add workbench or drive fragment");
            return;
        }
        fragments.remove(shimoFragment);

        GlobalConfigCache globalConfig = GlobalConfigCache.getInstance();

        if (globalConfig.featureEnable(VersionConfigInfo.ShimoEntity.TAG)) {
            Logger.get().e("observeWorkbenchConfigChanged on GlobalConfig channed addWorkbenchOrDriveFragment " + pos);
            if (shimoFragment == null) {
                shimoFragment = new MainShimoContainerFragment();
            }

            if (pos >= 0) {
                if (BusinessConfig.getInstance().isVisible(TabVisible.TAB_VISIBLE_DRIVE)) {
                    fragments.add(pos, shimoFragment);
                }
            } else {
                if (BusinessConfig.getInstance().isVisible(TabVisible.TAB_VISIBLE_DRIVE)) {
                    fragments.add(shimoFragment);
                }
            }
        }
    }

    /**
     * Only a true value moves the selection to messages. False does nothing.
     */
    public final void onShowConversationList(Boolean show) {
        if (show && messagesTab != null && bottomTabGroup != null) {
            Logger.get().d("TAB_REFRESH", "LiveDataBus tabGroupView.setSelected");
            bottomTabGroup.setSelected(messagesTab.getTextResId());
        }
    }

    /**
     * Replays the stored unread count once the conversation list has stopped loading.
     */
    public final void onLoadingHide(Boolean ignore) {
        Logger.get().d("refreshTabAndFragment", "isLoadingHide = " + ignore);
        if (!GlobalFlags.conversationShowLoading) {
            refreshUnreadNumView(mainViewModel.getUnreadMessageCount());
        }
    }

    public final void onCheckSkipToContact(Boolean event) {
        checkIsNeedSkip();
    }

    /**
     * While the conversation list is loading, the badge is not updated. The count is still stored
     * and written into the messages tab title, so onLoadingHide can show it later.
     */
    public final void onUnreadNumRefresh(Integer num) {
        Logger.get().d("refreshTabAndFragment", "unReadNum = " + num);
        if (!GlobalFlags.conversationShowLoading) {
            refreshUnreadNumView(num);
        }
        mainViewModel.setUnreadMessageCount(num);
        if (messagesTab != null) {
            messagesTab.setTitle(String.valueOf(num));
        }
    }

    /**
     * Hides the activity's own toolbar while a new top-area view is attached.
     * detachedFromTopAreaNewView shows it again.
     */
    @Override
    public void attachedToTopAreaNewView(RelativeLayout defaultLayout, View topAreaNewView) {
        if (topAreaView == null) {
            return;
        }
        topAreaView.setVisibility(View.GONE);
    }

    @Override
    public void detachedFromTopAreaNewView() {
        super.detachedFromTopAreaNewView();
        if (topAreaView == null) {
            return;
        }
        topAreaView.setVisibility(View.VISIBLE);
    }

    /**
     * True shows the right-side drawer view; false detaches the drawer container.
     */
    public final void onShowEndDrawer(Boolean event) {
        if (mainController != null) {
            if (event) {
                mainController.showDrawRightView();
            } else {
                mainController.detachDrawerContainer();
            }
        }
    }

    /**
     * True opens the right drawer through showDriveTab; false closes it.
     */
    public final void onOpenEndDrawer(Boolean event) {
        if (event) {
            showDriveTab();
        } else {
            if (mainController != null) {
                mainController.closeRightDrawer();
            }
        }
    }

    public final void onCloseStartDrawer(Boolean event) {
        if (mainController != null) {
            mainController.closeLeftDrawer();
        }
    }

    /**
     * The value is ignored. Any event opens the left drawer through hideDriveTab.
     */
    public final void onOpenStartDrawer(Boolean event) {
        hideDriveTab();
    }

    public final void onBlockStatusChanged(Boolean event) {
        //刷新封禁列表
        blockUserViewModel.initBlockList();
    }

    /**
     * Group-call callback for RTCProvider. A positive count shows the green dot on the calls tab;
     * null or zero hides it.
     */
    public final Void onGroupCallRunning(Integer callCount) throws Exception {
        if (callCount != null && callCount > 0) {
            showGreenTip();
        } else {
            hideGreenTipOnEmpty();
        }
        return null;
    }
    /**
     * The missed-count callback may arrive off the main thread, so the badge change is posted to
     * the UI thread.
     */
    public final Void onMissedCountCallback(Integer missedCount) throws Exception {
        runOnUiThread(() -> onMissedCountChanged(missedCount));
        return null;
    }

    /**
     * Selecting or reselecting the messages tab refreshes the group-call state.
     */
    public final void onTabClick(TipViewParams tab, View view) {
        if (tab == messagesTab) {
            RTCProvider.INSTANCE.updateGroupCallState(TAG + "_onMessagesTabClick");
        }
    }

    public final void showPowerLimitGuide() {
        PowerLimitManager.INSTANCE.showGuideDialog(this);
    }

    /**
     * Keeps up to 7 pages alive on each side of the current one, which may cover every page.
     */
    public final void applyOffscreenPageLimit() {
        if (fragmentPager == null) {
            return;
        }
        fragmentPager.setOffscreenPageLimit(7);
    }

    public final void updateGreenTipFromCalls() {
        if (RTCProvider.INSTANCE.getProgressCallCount() > 0) {
            showGreenTip();
        }
    }

    /**
     * Zero hides the calls badge and brings back the green dot if a call is still in progress. Any
     * other count shows the badge and lets hideGreenTip hide the dot.
     */
    public final void onMissedCountChanged(Integer missedCount) {
        if (missedCount == 0) {
            ((MainBottomTabItem) bottomTabGroup.getTabView(callsTab.getTextResId())).setNumVisibility(View.GONE);
            ((MainBottomTabItem) bottomTabGroup.getTabView(callsTab.getTextResId())).setNum(missedCount);
            updateGreenTipFromCalls();
        } else {
            updateMessageBadge(missedCount);
            hideGreenTip();
        }
    }

    /**
     * The calls badge is shown only while GroupCallGuideCache does not report guide 1 as shown.
     * onPageSelected resets that flag when the calls page is selected.
     */
    public void updateMessageBadge(int num) {
        if (!GroupCallGuideCache.getInstance().isGuideShown(1)) {
            ((MainBottomTabItem) bottomTabGroup.getTabView(callsTab.getTextResId())).setNumVisibility(View.VISIBLE);
            ((MainBottomTabItem) bottomTabGroup.getTabView(callsTab.getTextResId())).setNum(num);
        }
    }

    /**
     * Used when no group call is running. It hides the green dot on the calls tab if that tab view
     * exists.
     */
    public final void hideGreenTipOnEmpty() {
        MainBottomTabItem mainBottomTabItem = (MainBottomTabItem) bottomTabGroup.getTabView(callsTab.getTextResId());
        if (mainBottomTabItem != null) {
            mainBottomTabItem.setGreenVisibility(View.GONE);
            hideGreenTip();
        }
    }

    /**
     * The green dot is hidden only when the number badge or the red new-tip is visible, so those
     * two take priority over it.
     */
    public final void hideGreenTip() {
        MainBottomTabItem mainBottomTabItem = (MainBottomTabItem) bottomTabGroup.getTabView(callsTab.getTextResId());
        if (mainBottomTabItem != null) {
            if (mainBottomTabItem.getNumVisibility() == View.VISIBLE || mainBottomTabItem.getRedNewTipVisibility() == View.VISIBLE) {
                mainBottomTabItem.setGreenVisibility(View.GONE);
            }
        }
    }

    /**
     * The provider reads isUserChatMode on every call, so the same switcher serves fullTabs or
     * visibleTabs after a mode change without being rebuilt.
     */
    public final void initTabSwitcher() {
        // 将Tab效果和ViewPager2结合管理
        tabSwitcher = new TabSwitcher(bottomTabGroup, fragmentPager, new TabSwitcher.TabProvider() {
            @Override
            public TipViewParams getTab(int index) {
                if (isUserChatMode) {
                    return fullTabs.get(index);
                }
                return visibleTabs.get(index);
            }

            @Override
            public int getItemCount() {
                if (isUserChatMode) {
                    return fullTabs.size();
                }
                return visibleTabs.size();
            }
        });

        tabSwitcher.setUserChatMode(isUserChatMode);
        tabSwitcher.attach();
        // After each switch the green dot is reapplied if a call is in progress.
        tabSwitcher.addOnSwitchListener(this::updateGreenTipFromCalls);
    }

    /**
     * Returns true only for the contacts position, and returns false whenever that position is
     * unknown (-1).
     */
    public final boolean isCurrentTab(int position) {
        if (contactsFragmentIndex == -1) {
            return false;
        }
        if (contactsFragmentIndex == position) {
            return true;
        }
        return false;
    }

    /**
     * On each selection: remember the tab unless it is more, start a contacts sync if contacts was
     * chosen and the sync has expired, open or close the more panel, update the nickname tip, and
     * send analytics.
     */
    public final void initTabListeners() {
        bottomTabGroup.setOnTabClickListener(this::onTabClick);
        bottomTabGroup.registerOnTabSelectedListener(new TabGroupView.OnTabSelectedListener() {

            @Override
            public void onTabSelected(View child, TipViewParams tab, int index) {
                if (moreTab == null || tab.getTextResId() != moreTab.getTextResId()) {
                    pendingTab = tab;
                }
                if (isCurrentTab(index) && ContactManager.getInstance().isSyncExpired()) {
                    ContactManager.getInstance().startSync();
                }
                onMoreTabSelected(index);
                updateNicknameTip(index, UserCacheInfoManager.getInstance().getUserCacheInfo().isDefName());
                trackTabShow(index);
            }

            // Reselecting the more tab toggles the panel. Reselecting calls, messages or contacts
            // refreshes that page or scrolls it to the top.
            @Override
            public void onTabReselected(View child, TipViewParams tab, int index) {
                if (isMoreTabOrUserChat() && index == moreTab.getTextResId()) {
                    if (morePanel.isShowing()) {
                        dismissMorePanel();
                    } else {
                        toggleMorePanel();
                    }
                }
                scrollTabToTop(index);
            }
        });
    }

    /**
     * Calls reloads its log, messages scrolls the conversation list, and contacts is scrolled
     * through a LiveDataBus event because no direct reference is kept here.
     */
    public final void scrollTabToTop(int index) {
        if (index == callsTab.getTextResId()) {
            callsFragment.refreshCallLog();
        } else if (index == messagesTab.getTextResId()) {
            // 点击会话列表 tab
            conversationFragment.scrollToTop();
        } else if (index == contactsTab.getTextResId()) {
            LiveDataBus.get().channel("contact_scroll_to_top").post(Boolean.TRUE);
        }
    }

    /**
     * The first matching tab gives the event name. An index that matches none of these tabs, such
     * as the workbench, sends no event.
     */
    public final void trackTabShow(int index) {
        String objName = null;
        if (messagesTab != null && index == messagesTab.getTextResId()) {
            objName = "Messages";
        } else if (callsTab != null && index == callsTab.getTextResId()) {
            objName = "Calls";
        } else if (contactsTab != null && index == contactsTab.getTextResId()) {
            objName = "Contacts";
        } else if (driveTab != null && index == driveTab.getTextResId()) {
            objName = "Drive";
        } else if ((moreTab) != null && index == moreTab.getTextResId()) {
            objName = "More";
        } else if ((meetsTab) != null && index == meetsTab.getTextResId()) {
            objName = "Meets";
        } else if ((settingsTab) != null && index == settingsTab.getTextResId()) {
            objName = "Settings";
        }
        if (!TextUtils.isEmpty(objName)) {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("obj_name", objName);
            AnalyticsTracker.getInstance().getTracker().track("ViewDetailTabClick", params);
        }
    }

    public final void dismissMorePanel() {
        if (morePanel.isShowing()) {
            morePanel.dismiss();
        }
    }

    /**
     * The panel opens only when the pager is not already on the more tab's position. Selecting any
     * other tab closes the panel.
     */
    public final void onMoreTabSelected(int index) {
        if (isMoreTabOrUserChat() && (index == moreTab.getTextResId())) {
            if (fragmentPager.getCurrentItem() != moreTab.getTextResId()) {
                toggleMorePanel();
            }
        } else {
            dismissMorePanel();
        }
    }

    /**
     * Despite the name, this only shows the panel. Hiding it goes through dismissMorePanel.
     */
    public final void toggleMorePanel() {
        Logger.get().i("toggleMoreActionPanel isShowing -> " + morePanel.isShowing());
        if (!morePanel.isShowing()) {
            morePanel.show();
        }
    }

    /**
     * Finds the views, sets up the nickname banner and more panel, and then builds the tabs.
     * initTabs needs bottomTabGroup, fragmentPager and morePanel to be set first.
     */
    public final void initViews(boolean isCustomViewCreate) {
        topAreaView = findViewById(R.id.toolbar);
        // The inherited isAttachedToTopAreaNewView flag decides whether the toolbar starts hidden.
        topAreaView.setVisibility(isAttachedToTopAreaNewView ? View.GONE : View.VISIBLE);

        nicknameTipView = findViewById(R.id.nickname_tip_view);
        nicknameTipView.onSetNowClickListener(new NicknameTipView.OnNicknameTipListener() {
            @Override
            public void onSetNowClick() {
                NicknameDialogManager.getInstance().show(MainActivity.this);
                HashMap<String, Object> params = new HashMap<>();
                params.put("from_page", "conversation_list");
                AnalyticsTracker.getInstance().getTracker().track("setNicknameTipsClick", params);
            }

            @Override
            public void onCloseClick() {
                // Closing the banner records it as shown for this user, so updateNicknameTip keeps
                // it hidden from then on.
                NicknameDialogManager.markShown(userCacheInfo.getUserId(), "nickname_tip_main");
                HashMap<String, Object> params = new HashMap<>();
                params.put("from_page", "conversation_list");
                AnalyticsTracker.getInstance().getTracker().track("closeNicknameTipsClick", params);
            }
        });
        if (NicknameDialogManager.isNotShownBefore(userCacheInfo.getUserId(), "nickname_tip_main") && UserCacheInfoManager.getInstance().getUserCacheInfo().isDefName()) {
            nicknameTipView.setVisibility(View.VISIBLE);
        }

        bottomTabGroup = findViewById(R.id.bottom_tabs);
        // A pre-inflated layout gets its tab bar height set to 54 dp in code.
        if (isCustomViewCreate) {
            ViewGroup.LayoutParams tabViewLayoutParams = bottomTabGroup.getLayoutParams();
            tabViewLayoutParams.height = DensityUtils.dpToPx(54.0f);
            bottomTabGroup.setLayoutParams(tabViewLayoutParams);
        }
        fragmentPager = findViewById(R.id.fragment_pager);
        notificationTipView = findViewById(R.id.notification_open_tip);
        notificationTipView.setVisibility(View.GONE);

        initMorePanel(isCustomViewCreate);
        Logger.get().i("BeemStart", "MainActivity onCreate() initTabs  ---  ");
        initTabs();
        Logger.get().i("BemStart", "MainActivity onCreate() initTabs  end---  ");
        // The "tab_index" extra picks the first tab, defaulting to messages.
        int index = getIntent().getIntExtra("tab_index", messagesTab.getTextResId());

        // On one specific device model in right-to-left layout, messages is selected first before
        // the requested tab.
        if ("SM-G9550".equals(DeviceUtils.getModel()) && ResourceUtils.isRtlLayout()) {
            Logger.get().d("TAB_REFRESH", "initView 1 tabGroupView.setSelected");
            bottomTabGroup.setSelected(messagesTab.getTextResId());
        }
        Logger.get().d("TAB_REFRESH", "initView 2 tabGroupView.setSelected");
        bottomTabGroup.setSelected(index);

        notificationTipView = findViewById(R.id.notification_open_tip);
        notificationTipView.setVisibility(View.GONE);
        notificationTipView.setOnClickListener(v -> onNotificationTipClick(v));
        // This registration is undone in onDestroy.
        UserChatModeManager.getInstance().registerUserChatModeChangedListener(this);
        Logger.get().i("BeemStart", "MainActivity onCreate() initview  end---  ");
    }

    @SensorsDataInstrumented
    public static void onNotificationTipClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * If notifications are off and messages is the current page, the banner shows when it was
     * never shown (time 0) or last shown in a different week. If notifications are on, a stored
     * time is reset to 0 and a visible banner is hidden.
     */
    public final void updateNotificationTip(long time, boolean notificationsEnabled) {
        if (time > 0 && notificationsEnabled) {
            KeyValueStore.getInstance("notification_open_dialog_sp").putInt("notification_open_dialog_show_time", 0);
        }

        if (!notificationsEnabled) {
            if (currentPage == messagesTab.getTextResId()) {
                if (time > 0) {
                    if (!TimeFormatUtils.isSameWeek(time)) {
                        notificationTipView.setVisibility(View.VISIBLE);
                    }
                } else {
                    notificationTipView.setVisibility(View.VISIBLE);
                }
            }
        } else if (KeyValueStore.getInstance("notification_open_dialog_sp").getLong("notification_open_dialog_show_time") <= 0 && (notificationTipView != null && notificationTipView.getVisibility() == View.VISIBLE)) {
            notificationTipView.setVisibility(View.GONE);
        }
    }

    // 检测是否存在多个 MainActivity 实例
    public final void checkDuplicateActivity() {
        // Counts MainActivity instances on the activity stack and logs an error with the full
        // stack list when there is more than one. registerIdleCallback runs it when the app is
        // idle.
        List<Activity> allActivityList = ActivityStack.getInstance().getActivities();
        if (allActivityList != null && allActivityList.size() > 1) {
            int duplicatedCount = 0;
            for (Activity activity : allActivityList) {
                if (activity instanceof MainActivity) {
                    duplicatedCount++;
                }
            }
            if (duplicatedCount > 1) {
                UmbrellaLog.e(1, "Dup-MainActivity", "ver|className|methodName|pid|stack",
                        AppInfo.getAppVersionName(), MainActivity.class.getSimpleName(), "onCreate start", Process.myPid(), allActivityList.toString());
            }

        }
    }

    /**
     * Night mode picks the dark or light raw resource for each tab. The workbench tab has no raw
     * resource. Both tab lists are built from these objects.
     */
    public final void initTabItems() {
        boolean isNightMode = AppThemeDarkManager.isNightMode(getApplicationContext());
        messagesTab = new TipViewParams().setSubtitle(getString(R.string.bud_messages_)).setIconResId(R.drawable.selector_main_messages).setRawResId(isNightMode ? R.raw.text0 : R.raw.text1);
        callsTab = new TipViewParams().setSubtitle(getString(R.string.bud_calls)).setIconResId(R.drawable.selector_main_calls).setRawResId(isNightMode ? R.raw.text2 : R.raw.text3);
        driveTab = new TipViewParams().setSubtitle(getString(R.string.bud_drive)).setIconResId(R.drawable.selector_main_drive).setRawResId(isNightMode ? R.raw.text6 : R.raw.text7);
        contactsTab = new TipViewParams().setSubtitle(getString(R.string.bud_contact)).setIconResId(R.drawable.selector_main_contacts).setRawResId(isNightMode ? R.raw.text4 : R.raw.text5);
        moreTab = new TipViewParams().setSubtitle(getString(R.string.bud_tab_more)).setIconResId(R.drawable.selector_main_more).setRawResId(isNightMode ? R.raw.text8 : R.raw.text9);
        settingsTab = new TipViewParams().setSubtitle(getString(R.string.bud_settings_)).setIconResId(R.drawable.selector_main_settings).setRawResId(isNightMode ? R.raw.text10 : R.raw.text11);
        workbenchTab = new TipViewParams().setSubtitle(getString(R.string.main_fourth_tab_name_work)).setIconResId(R.drawable.icon_wprkbench);
        meetsTab = new TipViewParams().setSubtitle(getString(R.string.Meets)).setIconResId(R.drawable.selector_main_meets).setRawResId(isNightMode ? R.raw.text_meet_dark : R.raw.text_meet_light);


        buildVisibleTabs();
        buildFullTabs();
    }

    /**
     * Rebuilds visibleTabs and the fragments list from the current config and refreshes the more
     * panel. fullTabs is left as it is. Afterwards the unread badge and title are restored from
     * the ViewModel.
     */
    @MainThread
    public final void refreshTabAndFragment(boolean switchTab) {
        Logger.get().d("BusinessConfig", "refreshTabAndFragment function,refresh!");
        visibleTabs.clear();
        buildVisibleTabs();
        morePanel.refresh();
        fragments.clear();
        addMainFragments();
        fragmentPager.getAdapter().notifyDataSetChanged();
        Logger.get().d(TAG, "refreshTabAndFragment function");
        if (mainViewModel != null) {
            Logger.get().d(TAG, "refreshTabAndFragment function，getUnreadMessageCount = " + mainViewModel.getUnreadMessageCount());
            if (!GlobalFlags.conversationShowLoading) {
                refreshUnreadNumView(mainViewModel.getUnreadMessageCount());
            }

            if (messagesTab != null) {
                messagesTab.setTitle(String.valueOf(mainViewModel.getUnreadMessageCount()));
            }
        }
        //不在一个界面刷新，不切换界面
        if (switchTab && (messagesTab != null) && bottomTabGroup != null && bottomTabGroup.getSelectedTab() != null) {
            // With switchTab true, nothing happens when messages is already selected; otherwise
            // messages is selected.
            if (bottomTabGroup.getSelectedPosition() == messagesTab.getTextResId()) {
                return;
            }
            bottomTabGroup.setSelected(messagesTab);
        }
    }

    /**
     * Negative counts are treated as 0. For example, -3 hides the badge, while 5 shows it with 5.
     */
    public final void refreshUnreadNumView(int unReadNum) {
        Logger.get().d("refreshTabAndFragment", "refreshUnreadNumView,unReadNum = " + unReadNum);
        int num = Math.max(unReadNum, 0);
        MainBottomTabItem unReadNumView = (MainBottomTabItem) bottomTabGroup.getTabView(messagesTab.getTextResId());
        if (num == 0) {
            unReadNumView.setNumVisibility(View.GONE);
        } else {
            unReadNumView.setNumVisibility(View.VISIBLE);
            unReadNumView.setNum(num);
        }
    }

    /**
     * The panel shows 5 items per row. With a pre-inflated layout, its bottom margin is set to
     * 54.5 dp, just above the 54 dp tab bar set in initViews.
     */
    public final void initMorePanel(boolean isCustomViewCreate) {
        morePanel = findViewById(R.id.more_ext_panel_new);
        morePanel.refresh();
        morePanel.setSpanCount(5);

        // 若支持自定义预加载，需要移除 main container margin，移到 more panel margin 上，以实现点击区域位移
        if (isCustomViewCreate) {
            FrameLayout.LayoutParams morePanelLayoutParams = (FrameLayout.LayoutParams) morePanel.getLayoutParams();
            morePanelLayoutParams.setMargins(morePanelLayoutParams.leftMargin, morePanelLayoutParams.topMargin, morePanelLayoutParams.rightMargin, DensityUtils.dpToPx(54.5f));
            morePanel.setLayoutParams(morePanelLayoutParams);
        }

        morePanel.setOnDismissListener(new MainMorePanel.OnDismissListener() {
            @Override
            public void onDismiss(View panel) {
                // If the pager stayed below the more tab's position, the selection returns to the
                // last real tab, or to messages when none was recorded. pendingTab is always
                // cleared afterwards.
                if (fragmentPager.getCurrentItem() < moreTab.getTextResId()) {
                    if (pendingTab != null) {
                        Logger.get().d("TAB_REFRESH", "onDismiss 1 tabGroupView.setSelected");
                        bottomTabGroup.setSelected(pendingTab);
                    } else {
                        Logger.get().d("TAB_REFRESH", "onDismiss 2 tabGroupView.setSelected");
                        bottomTabGroup.setSelected(messagesTab);
                    }
                }
                pendingTab = null;
            }
        });

        morePanel.setOnMoreItemClickListener(new MainMorePanel.OnMoreItemClickListener() {
            @Override
            public void onMoreItemClick(@NonNull MoreItem item, int pos) {
                // 面板中的条目对应 fragments 末尾的页面
                int targetFragmentIndex = fragments.size() - (morePanel.getItemCount() - pos);
                Fragment targetFragment = fragments.get(targetFragmentIndex);
                String objName = null;
                if (targetFragment instanceof MainCalendarContainerFragment) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fromType", "main");
                    // Calendar opened from the panel always receives fromType "main" before it is
                    // shown.
                    targetFragment.setArguments(bundle);
                    objName = "Calendar";
                } else if (targetFragment instanceof MainScheduleMeetingContainerFragment) {
                    objName = "Meets";
                } else if (targetFragment instanceof MainTodoContainerFragment) {
                    objName = "Todo";
                } else if (targetFragment instanceof MainContactsTwoModeFragment) {
                    objName = "Contacts";
                }

                if (!TextUtils.isEmpty(objName)) {
                    ArrayMap<String, Object> params = new ArrayMap<>();
                    params.put("obj_name", objName);
                    AnalyticsTracker.getInstance().getTracker().track("ViewDetailTabClick", params);
                }

                // Jumps to the page without animation and then closes the panel.
                fragmentPager.setCurrentItem(targetFragmentIndex, false);
                morePanel.dismiss();
            }

            @Override
            public void onViewModeClick() {
                // The view-mode entry closes the panel and opens the package purchase dialog.
                morePanel.dismiss();
                new ToCModeBuyPackageDialog().show(getSupportFragmentManager(), "ToCModeBuyPackageDialog");
            }
        });
    }

    /**
     * Order: calls, messages, optional workbench and drive, contacts, optional meets, then more or
     * settings (never both). This order has to match the fragments built by addMainFragments.
     */
    public final void buildVisibleTabs() {
        visibleTabs.add(callsTab);
        visibleTabs.add(messagesTab);
        addWorkbenchOrDriveTab(-1);
        visibleTabs.add(contactsTab);

        if (isNeedMoveMeetingToDrive2()) {
            visibleTabs.add(meetsTab);
        }
        if (isMoreTabVisible()) {
            visibleTabs.add(moreTab);
        } else {
            visibleTabs.add(settingsTab);
        }
    }

    /**
     * Fixed five tabs for user chat mode. It is called once from initTabItems.
     */
    public final void buildFullTabs() {
        fullTabs.add(callsTab);
        fullTabs.add(messagesTab);
        fullTabs.add(contactsTab);
        fullTabs.add(settingsTab);
        fullTabs.add(moreTab);
    }

    /**
     * Swiping is disabled, and with save state turned off, together with clearSavedFragments, the
     * pager always starts from the current fragments list instead of restored state.
     */
    public final void initFragmentViewPager() {
        Logger.get().i("BeemStart", "MainActivity initFragmentViewPager ---  ");
        pagerAdapter = new MainPagerAdapter(this);
        fragmentPager.setUserInputEnabled(false);
        fragmentPager.setSaveEnabled(false);
        fragmentPager.setAdapter(pagerAdapter);
        fragmentPager.setOffscreenPageLimit(2);
        fragmentPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                if (position != messagesTab.getTextResId()) {
                    refreshConversationFragment();
                }
                refreshCurrentContacts();
                if (position == callsTab.getTextResId()) {
                    RTCProvider.INSTANCE.clearMissedCount();
                    GroupCallGuideCache.getInstance().setGuideShown(1, false);
                    MainBottomTabItem mainBottomTabItem = (MainBottomTabItem) bottomTabGroup.getTabView(callsTab.getTextResId());
                    mainBottomTabItem.setRedNewTipVisibility(View.GONE);
                }
                scheduleNotificationCheck();
            }
        });
        Logger.get().i("BeemStart", "MainActivity initFragmentViewPager  end---  ");

    }

    /**
     * Shows the dot first, then lets hideGreenTip take it away again if a number badge or red tip
     * is visible.
     */
    public final void showGreenTip() {
        MainBottomTabItem mainBottomTabItem = (MainBottomTabItem) bottomTabGroup.getTabView(callsTab.getTextResId());
        if (mainBottomTabItem != null) {
            mainBottomTabItem.setGreenVisibility(View.VISIBLE);
            hideGreenTip();
        }
    }

    /**
     * Opens the right drawer through the drawer presenter. mainController must already exist.
     */
    public void showDriveTab() {
        mainController.openRightDrawer();
    }

    /**
     * Opens the left drawer. The method name does not match what it does.
     */
    public void hideDriveTab() {
        mainController.openLeftDrawer();
    }

    /**
     * Refreshes the contacts page only when the entry at the stored index really is the contacts
     * fragment.
     */
    public final void refreshContactsFragment() {
        if (contactsFragmentIndex == -1) {
            return;
        }
        Fragment fg = fragments.get(contactsFragmentIndex);
        if (fg instanceof MainContactsTwoModeFragment) {
            ((MainContactsTwoModeFragment) fg).refreshChatIfNeeded();
        }
    }

    /**
     * Does nothing unless the current pager position is the contacts position.
     */
    public final void refreshCurrentContacts() {
        if (contactsFragmentIndex == -1) {
            return;
        }
        if (currentPage == contactsFragmentIndex) {
            refreshContactsFragment();
        }
    }

    /**
     * The nickname banner can appear only on the messages, calls and contacts tabs, and only while
     * the user has a default nickname and has not closed the banner before.
     */
    public final void updateNicknameTip(int tabIndex, boolean isNicknameDefault) {
        if (tabIndex == messagesTab.getTextResId() || tabIndex == callsTab.getTextResId() || tabIndex == contactsTab.getTextResId()) {
            if (NicknameDialogManager.isNotShownBefore(userCacheInfo.getUserId(), "nickname_tip_main") && isNicknameDefault) {
                nicknameTipView.setVisibility(View.VISIBLE);
            } else {
                nicknameTipView.setVisibility(View.GONE);
            }
        } else {
            nicknameTipView.setVisibility(View.GONE);
        }
    }

    public final void refreshConversationFragment() {
        if (conversationFragment != null) {
            conversationFragment.exitEditModeOnBack();
        }
    }

    /**
     * A login needs a cached login token and user id. On success, the cache is stored in
     * userCacheInfo for the nickname code.
     */
    public final boolean checkLoginState() {
        userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        if (userCacheInfo == null || TextUtils.isEmpty(userCacheInfo.getLoginToken()) || TextUtils.isEmpty(userCacheInfo.getUserId())) {
            navigateToLogin();
            return false;
        }
        return true;
    }

    public final void registerBusinessObservers() {
        BusinessConfig.getInstance().addMaxBusinessConfigChangeObserver(businessConfigObserver);
        BusinessConfig.getInstance().addDisbandTeamRefreshChangeObserver(disbandTeamObserver);
    }

    /**
     * The launching intent's data string is preferred; otherwise a non-empty "deep_link" extra is
     * forwarded. This activity then finishes, so back does not return to an unauthenticated main
     * screen.
     */
    public final void navigateToLogin() {
        // 如果从分享的页面过来的，就传递深度链接过去
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("invoke_anim", true);

        Intent intent2 = getIntent();
        if (intent2 != null) {
            if (intent2.getData() != null) {
                intent.putExtra("deep_link", intent2.getDataString());
            } else if (intent2.getExtras() != null && !TextUtils.isEmpty(intent2.getExtras().getString("deep_link"))) {
                intent.putExtra("deep_link", intent2.getExtras().getString("deep_link"));
            }
        }
        SafeInvoker.safeStartActivity(this, intent);
        finish();
    }

    public final void openTeamInfo(String inviterId, String teamId, long timestamp) {
        // Team info is opened with the normal member role and -1 / null for the arguments not
        // known from the link.
        TeamInfoActivity.start(this, null, null, null, null, -1L, OrgMemberRoleType.TYPE_NORMAL.value, teamId, inviterId, timestamp);
    }

    /**
     * 从uri中解析出会话信息
     *
     * @param path
     */
    public static void  openConversationFromPath(Activity activity, String path, String targetId, String channelId, boolean self) {
        // The checks run in order: encryption, then private, then group. The first substring found
        // decides the type. A path with none of them opens nothing and does not finish the
        // activity.
        Conversation.ConversationType conversationType = null;
        if (path.contains(Consts.PUSH_CONVERSATION_PATH_ENCRYPTION)) {
            conversationType = Conversation.ConversationType.ENCRYPTED;
        } else if (path.contains(Consts.PUSH_CONVERSATION_PATH_PRIVATE)) {
            conversationType = Conversation.ConversationType.PRIVATE;
        } else if (path.contains(Consts.PUSH_CONVERSATION_PATH_GROUP)) {
            conversationType = Conversation.ConversationType.GROUP;
        }

        if (conversationType != null) {
            openConversation(activity, conversationType, targetId, channelId);
            // self is true when the calling activity should close after launching the
            // conversation.
            if (self) {
                activity.finish();
            }
        }
    }

    /**
     * 打开会话
     *
     * @param conversationType
     * @param targetId
     */
    public static void openConversation(Activity activity, Conversation.ConversationType conversationType, String targetId, String channelId) {
        Intent intent = ConversationRouter.createIntent(activity);
        // The conversation type is passed as its lower-cased name, with empty sender fields.
        intent.putExtra("ConversationType", conversationType.getName().toLowerCase());
        intent.putExtra("targetId", targetId);
        intent.putExtra("channelId", channelId);

        intent.putExtra("senderId", "");
        intent.putExtra("senderName", "");
        SafeInvoker.safeStartActivity(activity, intent);
    }

    /**
     * The inner "ConversationBundle" is removed from the extras and written back, so a later call
     * on the same intent opens nothing. Navigation is posted to the root layout so it runs after
     * the current layout pass.
     */
    public final void handleConversationBundle() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }

        Bundle cbc = extras.getBundle("ConversationBundle");
        extras.remove("ConversationBundle");
        getIntent().replaceExtras(extras);

        if (cbc == null) {
            return;
        }

        boolean embedded = ActivityEmbeddingController.getInstance(this).isActivityEmbedded(this);
        findViewById(R.id.root_layout).post(() -> navigateToConversation(extras, embedded));
    }

    /**
     * Calls within 400 ms of the previous one are ignored, so the same conversation is not opened
     * twice.
     */
    public final void navigateToConversation(Bundle bundle, boolean embedded) {
        if (ClickThrottle.isFastClickWithin(400L)) {
            return;
        }

        ConversationRouter.build(bundle, embedded)
                .navigation(this);
    }

    /**
     * Schedules checkDuplicateActivity to run when the app is idle.
     */
    public final void registerIdleCallback() {
        // 在 app 空闲状态下执行
        TaskExecutor.getInstance().executeOnIdle(this::checkDuplicateActivity);
    }

    public final void registerGroupCallCallback() {
        // The callback set here is cleared in onDestroy.
        RTCProvider.INSTANCE.setOnGroupCallRunningCallback(this::onGroupCallRunning);
    }

    public final void registerMissedCountCallback() {
        RTCProvider.INSTANCE.setOnMissedCountChangedCallback(this::onMissedCountCallback);
    }

    // 存储空间不足时只显示提示页，引导用户退出应用
    public final void showStorageFullView() {
        // Built only once. The text shows the fixed threshold minus the free bytes, raised to at
        // least 1 MiB. For example, with 524,000,000 bytes free, 524288000 - 524000000 = 288,000
        // becomes 1,048,576.
        if (storageFullView == null) {
            storageFullView = LayoutInflater.from(this).inflate(R.layout.layout_storage_full, null);
            ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            storageFullView.setLayoutParams(lp);
            TextView content = storageFullView.findViewById(R.id.content);
            long available = 524288000L -  MediaFileUtils.getAvailableStorageBytes();
            if (available < 1024 * 1024) {
                available = 1024 * 1024;
            }
            content.setText(getResources().getString(R.string.bud_storage_full_content, FileSizeFormatter.formatSizeWithDecimals(available,0)));
            storageFullView.findViewById(R.id.exit_button).setOnClickListener(v -> onExitButtonClick(v));
            addContentView(storageFullView, lp);
        }
    }

    @SensorsDataInstrumented
    public final void onExitButtonClick(View view) {
        finish();
        Map<String, Object> params = new HashMap<>();
        params.put("suggestOperation", "exitBeem");
        params.put("freeStorage", MediaFileUtils.getAvailableStorageBytes());
        AnalyticsTracker.getInstance().getTracker().track("spaceNotificationClick", params);
        storageFullView.postDelayed(new ExitAppRunnable(this), 100L);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Accepts the call named by "callId" when "openCallActivity" is true. Both extras are then
     * removed, so handling the same intent again does not accept it a second time.
     */
    public final void handleOpenCallIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        boolean openCallActivity = intent.getBooleanExtra("openCallActivity", false);
        String callId = intent.getStringExtra("callId");
        if (openCallActivity) {
            RTCProvider.INSTANCE.openCallActivityAndAccept(callId);
        }
         intent.removeExtra("openCallActivity");
         intent.removeExtra("callId");
    }

    public final void joinMeeting(String meetingNumber, String meetingName, boolean isStart, boolean isNewMeeting, String password) {
        // A null password is sent as an empty string, and the source page is always "web_details".
        RTCProvider.INSTANCE.joinMeeting(this, new JoinMeetingParam.Builder().meetingNum(meetingNumber).meetingTitle(meetingName).isStart(isStart).isNewMeeting(isNewMeeting).fromPage("web_details").password(password == null ? "" : password).build());
    }

    public final boolean isNeedMoveMeetingToDrive2() {
        return BusinessConfig.getInstance().isNeedMoveMeetingToDrive();
    }

    /**
     * Only "from" values 1, 2 and 4 start the server contacts lookup. sourceParams is then reset,
     * so later events do nothing.
     */
    public void checkIsNeedSkip() {
        Logger.get().d(TAG, "checkIsNeedSkipm SourceParams=" + sourceParams);
        if (sourceParams == 1 || sourceParams == 2 || sourceParams == 4) {
            mainViewModel.getContactsInServerDb().observe(this, this::onContactCountLoaded);
            mainViewModel.reloadContactsInServerDbSource();
        }
        sourceParams = 0;
    }

    /**
     * When contacts exist and fromSource is still non-zero, the contacts tab is selected (only in
     * user chat mode) and fromSource is cleared, so this happens once.
     */
    public final void onContactCountLoaded(List countOfContact) {
        Logger.get().d(TAG, "countOfContact=" + countOfContact.size());
        if (countOfContact.size() > 0) {
            if (fromSource != 0) {
                if (isUserChatMode) {
                    bottomTabGroup.setSelected(contactsTab.getTextResId());
                }
                fromSource = 0;
            }
        }
    }

    /**
     * Item ids are fragment hash codes rather than positions, so after notifyDataSetChanged
     * ViewPager2 keeps pages whose fragment instance is still in the list and recreates the
     * others.
     */
    public class MainPagerAdapter extends FragmentStateAdapter {
        public MainPagerAdapter(@NonNull FragmentActivity activity) {
            super(activity);
        }

        @Override
        public boolean containsItem(long itemId) {
            // An id is recognised once createFragment has handed out that fragment.
            return loadedPageIds.contains(itemId);
        }

        @Override
        @NonNull
        public Fragment createFragment(int position) {
            // 设置页先用占位 fragment，真正创建页面时才替换为 MainSettingFragment
            if (fragments.get(position) instanceof FakeMainSettingsFragment) {
                fragments.set(position, new MainSettingFragment());
            }
            Fragment fragment = fragments.get(position);
            // The hash is recorded so containsItem recognises this id on later data changes.
            loadedPageIds.add((long) fragment.hashCode());
            return fragment;
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }

        @Override
        public long getItemId(int position) {
            if (fragments.get(position) instanceof FakeMainSettingsFragment) {
                fragments.set(position, new MainSettingFragment());
            }
            // The id is read after any placeholder swap, matching the fragment that createFragment
            // returns for this position.
            return fragments.get(position).hashCode();
        }
    }

}
