/*
 * Decides where the app goes at launch, using the privacy-policy flag, a first-run animation, the
 * auto-login result, the cached user profile and any launch URI. onCreate inflates the layout
 * asynchronously; only when inflation finishes does it run initView and then initViewModel, whose
 * LiveData observers pick the destination. Every route goes through the fields canNavigate and
 * pendingIntent: while the animation plays, the chosen Intent is parked and onAnimationEnd starts
 * it later. A launch URI makes goToMain defer to handleLaunchUri, which maps scheme, host and path
 * to a target activity or conversation.
 */
package com.qualatec.im.ui.activity;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import base.ConstructorMarker;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.common.business.user.model.UserCacheInfo;
import com.qualatec.im.R;
import com.qualatec.im.conversation.ui.ConversationActivity;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.group.ui.GroupDetailActivity;
import com.qualatec.im.login.ui.LoginActivity;
import com.qualatec.im.login.widget.SplashAnimLottieView;
import com.qualatec.im.model.SplashToType;
import com.qualatec.im.profile.ui.ProfileActivity;
import com.qualatec.im.ui.fragment.WelcomeFragment;
import com.qualatec.im.viewmodel.MainViewModel;
import com.qualatec.im.viewmodel.SplashViewModel;
import com.qualatec.imkit.manager.IMConnector;
import com.google.firebase.analytics.FirebaseAnalytics;

import utils.AppContextHolder;
import utils.AppInfoHelper;
import app.util5.KeyValueStore;
import app.util5.DensityUtils;
import app.util5.StatusBarUtils;
import app.util5.TaskExecutor;
import utils.ActivityHelper;

import io.rong.common.RLog;
import io.rong.imlib.model.Conversation;

import sdk.SdkManager;
import service.AppServiceLocator;
import stack.ActivityStack;

/**
 * 启动页面
 */
@Deprecated
public class SplashActivity extends AppCompatActivity implements ConstructorMarker {

    /**
     * Tag used by the RLog call that logs the screen size after inflation.
     */
    public final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Lottie view, played only while the privacy policy has not been accepted.
     */
    public SplashAnimLottieView animView;

    /**
     * Navigation gate, false while the first-run animation plays. Every navigation helper checks
     * it, and when it is false it leaves its target in pendingIntent for onAnimationEnd to start.
     */
    public boolean canNavigate = true;
    /**
     * Static, so it is shared by all instances. For OTHER it holds the deferred target Intent; for
     * WELCOME it only has to be non-null, which is why showWelcome stores an empty Intent.
     */
    public static Intent pendingIntent;
    /**
     * Baseline for every duration logged below.
     */
    public long startTime;
    /**
     * Data of the start intent, set after inflation; when non-null, goToMain routes through
     * handleLaunchUri instead of opening MainActivity directly.
     */
    public Uri launchUri;
    /**
     * Becomes WELCOME only in the no-token, policy-not-accepted branch, and decides what
     * onAnimationEnd does.
     */
    public SplashToType targetType = SplashToType.OTHER;
    /**
     * Asked for the user profile when the cached user has no name; its profile observer then
     * finishes the routing.
     */
    public MainViewModel mainViewModel;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        StatusBarUtils.setupStatusBar(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics.getInstance(this);
        startTime = System.currentTimeMillis();
        // Start marker whose values follow the pipe-separated field header in order.
        UmbrellaLog.d(4,
                LogTag.BEEM_START_D,
                "ver|className|methodName|time|pid",
                AppInfoHelper.getVersionName(),
                SplashActivity.class.getSimpleName(),
                "onCreate start",
                System.currentTimeMillis(),
                android.os.Process.myPid());

        Logger.get().i("BeemStart", "SplashActivity onCreate()  开始  ---  ");
        // Finishing a launcher MAIN intent when another activity already sits below this one in
        // the task returns the user to that task instead of running the splash flow again.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // Inflation runs off the main thread, so all view-dependent work lives in this callback,
        // and the end marker below is logged without waiting for it.
        new inflater.AsyncViewInflater(this).inflate(R.layout.activity_splash, null, new inflater.AsyncViewInflater.OnInflateFinishedListener() {
            @Override
            public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
                setContentView(view);
                initView();
                final int ScreenWidth = DensityUtils.getScreenWidth();
                final int screenHeight = DensityUtils.getScreenHeight();
                RLog.d(TAG, "屏幕尺寸  ---- " + ScreenWidth + "-------宽  ---- " + screenHeight);
                final Intent startIntent = getIntent();
                if (startIntent != null) {
                    launchUri = startIntent.getData();
                    // Resetting the extra on the same intent keeps a later read of it from
                    // clearing the activity stack a second time.
                    if (startIntent.getBooleanExtra("clear_activity_without_itself", false)) {
                        //关闭除 SplashActivity 以外的所有activity
                        startIntent.putExtra("clear_activity_without_itself", false);
                        Logger.get().d("CommonActivityGlobalManager+++", "finishOtherAllActivity");
                        ActivityStack.getInstance().finishOtherActivities(SplashActivity.class);
                    }
                }
                // Observers are registered only after initView has set canNavigate, so the first
                // routing decision sees the correct gate.
                initViewModel();
            }
        });

        // Measures only the synchronous part of onCreate, not the inflation.
        Logger.get().d("BeemStart", "SplashActivity onCreate duration:" + (System.currentTimeMillis() - startTime));
        UmbrellaLog.d(4,
                LogTag.BEEM_START_D,
                "ver|className|methodName|time|pid",
                AppInfoHelper.getVersionName(),
                SplashActivity.class.getSimpleName(),
                "onCreate end",
                System.currentTimeMillis(),
                android.os.Process.myPid());
    }

    /**
     * Run from the delayed task posted by showWelcome.
     */
    private void hideAnimView() {
        if (animView != null) {
            animView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.get().d("BeemStart", "SplashActivity  duration:" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onDestroy() {
        // Deregisters this activity and clears the shared cleanup manager before the framework
        // teardown.
        ActivityHelper.removeActivity(this);
        cleanup.CleanupManager.instance.clear();
        super.onDestroy();
    }

    public final void initView() {
        animView = findViewById(R.id.lottieView);
        // Accepted policy means no animation and immediate navigation; otherwise the animation
        // plays and navigation waits for its end.
        final boolean acceptPolicy = KeyValueStore.getDefault().getBoolean("accept_privacy_policy");
        if (acceptPolicy) {
            canNavigate = true;
            animView.setVisibility(View.GONE);
        } else {
            canNavigate = false;
            animView.setVisibility(View.VISIBLE);
            animView.startAnim();
            animView.setAnimFinishCallBack(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animator) {

                }

                @Override
                public void onAnimationEnd(@NonNull Animator animator) {
                    // Opens the gate, then replays whatever was deferred. Example: auto-login
                    // answers 300 ms into the animation, goToLogin stores a LoginActivity intent
                    // without starting it, and here that intent is started and the splash
                    // finishes.
                    canNavigate = true;
                    if (targetType == SplashToType.OTHER) {
                        if (canNavigate && pendingIntent != null) {
                            startActivity(pendingIntent);
                            pendingIntent = null;
                            finish();
                        }
                    } else if (targetType == SplashToType.WELCOME) {
                        if (canNavigate && pendingIntent != null) {
                            showWelcome();
                        }
                    }
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animator) {

                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animator) {

                }
            });
        }
    }

    public final void initViewModel() {
        // The factory's create call builds a fresh instance that is not stored in this activity's
        // ViewModelStore.
        mainViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(MainViewModel.class);
        // Reached after getUserInfo. A user id with an empty user name goes to ProfileActivity
        // with fragment_flag 1; any other user id goes to main. Null data or a null user id leaves
        // the splash where it is.
        mainViewModel.getProfileInfoData().observe(this, new Observer<Resource<ProfileInfo>>() {
            @Override
            public void onChanged(Resource<ProfileInfo> resource) {
                ProfileInfo profileInfo = resource.data;
                if (profileInfo != null) {
                    if (profileInfo.getUserId() != null) {
                        if (TextUtils.isEmpty(profileInfo.getUserName())) {
                            pendingIntent = new Intent(SplashActivity.this, ProfileActivity.class);
                            pendingIntent.putExtra("fragment_flag", 1);
                            if (canNavigate) {
                                if (pendingIntent != null) {
                                    startActivity(pendingIntent);
                                    pendingIntent = null;
                                    finish();
                                }
                            }
                        } else {
                            goToMain();
                        }
                    }
                }
            }
        });
        // Scoped to this activity; its auto-login result drives the main routing decision.
        SplashViewModel splashViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        // With a cached login token, routing goes to main, or through a profile fetch when the
        // cached name is null, or through an IM connection when auto-login failed. Without a
        // token, it goes to login or to the welcome fragment depending on the privacy flag.
        splashViewModel.getAutoLoginResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                Logger.get().d("BeemStart", "SplashActivity autoLogin start duration:" + (System.currentTimeMillis() - startTime));
                Logger.get().d("BeemStart", "getAutoLoginResult" + result);
                long currentTime = System.currentTimeMillis();
                UmbrellaLog.d(1, LogTag.IM_S, "desc", "ss_auto result = " + result);
                UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance(SplashActivity.this).getUserCacheInfo();
                if (result && userCacheInfo != null && !TextUtils.isEmpty(userCacheInfo.getLoginToken())
                        && !TextUtils.equals(Consts.DefaultOrgCode, Consts.DefaultOrgCode)) {
                    SdkManager.getInstance().getService().relationUid(userCacheInfo.getUserId());
                    goToMain();
                } else if (userCacheInfo != null && !TextUtils.isEmpty(userCacheInfo.getLoginToken())) {
                    Logger.get().d("xxxx" + Consts.DefaultOrgCode);
                    if (userCacheInfo.getName() == null) {
                        // The routing decision moves to the profile observer registered above.
                        mainViewModel.getUserInfo();
                    } else {
                        // Auto-login failed but a name is cached: it connects IM with the cached
                        // IM token and does not navigate, and the return skips the closing
                        // duration log.
                        if (!result) {
                            final String imToken = userCacheInfo.getIMToken();
                            Logger.get().d("BeemStart", "getAutoLoginResult connect im");
                            IMConnector.getInstance().connect(imToken);
                            return;
                        } else {
                            goToMain();
                        }
                    }

                } else {
                    boolean isAccept = KeyValueStore.getDefault().getBoolean("accept_privacy_policy");
                    if (isAccept) {
                        goToLogin();
                    } else {
                        // Tells onAnimationEnd to show the welcome fragment rather than start
                        // pendingIntent.
                        targetType = SplashToType.WELCOME;
                        showWelcome();
                    }
                }
                Logger.get().d("BeemStart", "SplashActivity autoLogin duration:" + (System.currentTimeMillis() - currentTime));
            }
        });
        // Runs synchronously after both observers are registered; user services are set up only
        // when both a user id and a login token are cached.
        String uid = UserCacheInfoManager.getInstance(this).getCurrentUserId();
        String token = UserCacheInfoManager.getInstance(this).getUserCacheInfo().getLoginToken();
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
            AppServiceLocator.getInstance().initUser(uid);
        }
    }

    /**
     * Always stores the login intent first, so that a closed gate can still replay it when the
     * animation ends.
     */
    public final void goToLogin() {
        pendingIntent = new Intent(SplashActivity.this, LoginActivity.class);
        if (canNavigate && pendingIntent != null) {
            startActivity(pendingIntent);
            pendingIntent = null;
            finish();
        }
    }

    /**
     * With a launch URI, handleLaunchUri starts its targets without checking the gate, and the
     * splash finishes only if canNavigate is true. Without one, MainActivity goes through the
     * usual deferred pattern.
     */
    public final void goToMain() {
        if (launchUri != null) {
            handleLaunchUri();
            if (canNavigate) {
                finish();
            }
        } else {
            pendingIntent = new Intent(SplashActivity.this, MainActivity.class);
            if (canNavigate && pendingIntent != null) {
                startActivity(pendingIntent);
                pendingIntent = null;
                finish();
            }
        }
    }

    public final void showWelcome() {
        // The empty Intent is only a non-null marker for the WELCOME branch of onAnimationEnd;
        // while the gate is closed nothing else happens here.
        pendingIntent = new Intent();
        if (canNavigate) {
            final WelcomeFragment welcomeFragment = new WelcomeFragment();
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(com.qualatec.im.R.id.fragment_container, welcomeFragment);
            transaction.commitAllowingStateLoss();
            //延迟，最好是等待欢迎的fragment显示完毕，然后隐藏掉animView
            TaskExecutor.getInstance().postDelayed(() -> hideAnimView(), 500);
        }
    }

    /**
     * Checked in order: team join, group join, push conversation list, push conversation, and
     * otherwise MainActivity.
     */
    public final void handleLaunchUri() {
        if (launchUri == null) {
            return;
        }
        String scheme = launchUri.getScheme();
        String host = launchUri.getHost();
        String path = launchUri.getPath();
        Logger.get().d("beemPush", "splash intent uri:" + launchUri.toString());
        if (path != null && path.startsWith("/")) {
            path = path.substring(1);
        }
        Logger.get().d("beemPush", "splash intent uri path:" + path);

        // Team join links open MainActivity with the URI as data; group join links open
        // GroupDetailActivity instead.
        if (TextUtils.equals(scheme, "bw") && TextUtils.equals(host, "team") && TextUtils.equals(path, "join")) {
            final Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            intent.setData(launchUri);
            startActivity(intent);
        } else if (TextUtils.equals(scheme, "bw") && TextUtils.equals(host, "group") && TextUtils.equals(path, "join")) {
            final Intent intent = new Intent(SplashActivity.this, GroupDetailActivity.class);
            intent.setData(launchUri);
            startActivity(intent);
        } else if (TextUtils.equals(scheme, Consts.PUSH_CONVERSATION_SCHEME) && TextUtils.equals(host, AppContextHolder.getInstance().getContext().getPackageName()) && path.contains(Consts.PUSH_CONVERSATION_LIST)) {
            Logger.get().d("beemPush", "push Splash jump conversation list");
            final UserCacheInfoManager userCacheInfoManager = UserCacheInfoManager.getInstance(SplashActivity.this);
            // Without a cached login token the push link is dropped and the user is sent to login.
            if (userCacheInfoManager != null && TextUtils.isEmpty(userCacheInfoManager.getUserCacheInfo().getLoginToken())) {
                Logger.get().d("beemPush", "push conversationlist Splash token is null");
                goToLogin();
                return;
            }
            final Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(mainIntent);
        } else if (TextUtils.equals(scheme, Consts.PUSH_CONVERSATION_SCHEME) && TextUtils.equals(host, AppContextHolder.getInstance().getContext().getPackageName()) && path.contains(Consts.PUSH_CONVERSATION)) {
            final UserCacheInfoManager userCacheInfoManager = UserCacheInfoManager.getInstance(SplashActivity.this);
            if (userCacheInfoManager != null && TextUtils.isEmpty(userCacheInfoManager.getUserCacheInfo().getLoginToken())) {
                goToLogin();
                return;
            }
            // Only paths containing a slash are handled; for any other path no activity is
            // started.
            if (path.contains("/")) {
                String id = launchUri.getQueryParameter(Consts.PUSH_CONVERSATION_PARAM_TARGETID);
                // The channel is always the default org code, not a value read from the URI.
                String channelId = Consts.DefaultOrgCode;

                final String encryptRequest = launchUri.getQueryParameter(Consts.PUSH_CONVERSATION_PARAM_ENCRYPT_REQUEST);
                // An encrypt-request value equal to the string true hands the whole URI to
                // MainActivity instead of opening the conversation directly.
                if (TextUtils.equals(encryptRequest, String.valueOf(true))) {
                    final Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.setData(launchUri);
                    startActivity(intent);
                } else {
                    Conversation.ConversationType type = null;
                    // Substrings are tested in the order encryption, private, group, and the first
                    // match wins. A path matching none of them leaves type null, so no activity is
                    // started.
                    if (path.contains(Consts.PUSH_CONVERSATION_PATH_ENCRYPTION)) {
                        type = Conversation.ConversationType.ENCRYPTED;
                    } else if (path.contains(Consts.PUSH_CONVERSATION_PATH_PRIVATE)) {
                        type = Conversation.ConversationType.PRIVATE;
                    } else if (path.contains(Consts.PUSH_CONVERSATION_PATH_GROUP)) {
                        type = Conversation.ConversationType.GROUP;
                    }
                    if (type != null) {
                        openConversation(type, id, channelId);
                    }
                }
            }
        } else {
            // Any URI not matched above still lands on MainActivity.
            final Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(mainIntent);
        }
    }

    /**
     * The conversation type is passed as its lower-cased name, sender id and name are passed as
     * empty strings, and the splash finishes right after the start, whatever the state of
     * canNavigate.
     */
    public final void openConversation(Conversation.ConversationType type, String targetId, String channelId) {
        final Intent intent = new Intent(SplashActivity.this, ConversationActivity.class);
        intent.putExtra("ConversationType", type.getName().toLowerCase());
        intent.putExtra("targetId", targetId);
        intent.putExtra("channelId", channelId);
        intent.putExtra("senderId", "");
        intent.putExtra("senderName", "");
        startActivity(intent);
        finish();
    }

}
