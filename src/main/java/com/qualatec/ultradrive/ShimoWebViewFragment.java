/*
 * Shows a web document page in a BisonView, either embedded in another screen or inside
 * ShimoWebViewActivity, and connects the page to native UI. The start URL comes from the host
 * intent's "url" query, a file preview request, a pending reload URL or the fragment arguments.
 * initWebView sets the user agent, the clients and a JavaScript bridge named "__BEEM_CONTEXT__".
 * Through that bridge the page calls the methods marked @ShimoJsCallbackResponseMethod to drive
 * the title bar, menus, editor toolbar, collaborators, loading and error state.
 * shouldOverrideUrlLoading routes login, logout, foreign-host and other-document links. Behaviour
 * branches on fromSource and on whether the host is ShimoWebViewActivity; a main-looper handler
 * carries a two-minute load timeout and the posted view updates.
 */
package com.qualatec.ultradrive;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.hook.SafeInvoker;
import app.sdk.SdkFacade;
import app.share2.ShareFileListener;
import app.util5.AppInfo;

import bus.LiveDataBus;

import calendar.net.DriveFileApi;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.protocol.common.interf.OnBackPressedInterceptor;
import com.qualatec.protocol.config.GlobalConfigCache;
import com.qualatec.protocol.config.VersionConfigInfo;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.ultra.drive.bean.ShareDocInfo;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.utils.ThemeUtils;
import com.qualatec.ultradrive.adapter.ShimoCollaboratorItemDecoration;
import com.qualatec.ultradrive.adapter.ShimoCollaboratorListAdapter;
import com.qualatec.ultradrive.annotations.ShimoJsCallbackResponseMethod;
import com.qualatec.ultradrive.bean.ShimoFileImportData;
import com.qualatec.ultradrive.bean.ShimoJsCallbackSetEditorStatusData;
import com.qualatec.ultradrive.bean.ShimoJsEditToolBar;
import com.qualatec.ultradrive.bean.ShimoSelectSharedFileData;
import com.qualatec.ultradrive.dialog.MeetingShareFileConfirmDialog;
import com.qualatec.ultradrive.manager.ShareFileGuideManager;
import com.qualatec.ultradrive.manager.ShimoFileChooser;
import com.qualatec.ultradrive.manager.ShimoFileManager;
import com.qualatec.ultradrive.manager.ShimoSaveToDriveTask;
import com.qualatec.ultradrive.util.CookieIsolationUtil;
import com.qualatec.ultradrive.util.JsJsonToBean;
import com.qualatec.ultradrive.util.ShimoConst;
import com.qualatec.ultradrive.util.ShimoDebugUtil;
import com.qualatec.ultradrive.util.ShimoMediaFileScanner;
import com.qualatec.ultradrive.util.ShimoUtil;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.IBMCallback;
import com.qualatec.ultralib.net.model.BMShimoFilePreviewResponseBean;
import com.qualatec.ultralib.net.model.Result;
import com.qualatec.ultralib.net.model.ToDriveResult;
import com.qualatec.widget.base.BaseActivity;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;


import im.shimo.bison.BisonView;
import im.shimo.bison.RenderProcessGoneDetail;
import im.shimo.bison.ErrorCode;
import im.shimo.bison.BisonViewClient;
import im.shimo.bison.BisonResourceRequest;
import im.shimo.bison.WebResourceResponse;
import im.shimo.bison.BisonViewRenderProcessClient;
import im.shimo.bison.BisonViewSettings;
import im.shimo.bison.BisonCookieManager;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.RongCoreClient;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import dialog.AlertDialogBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as a route and an OnBackPressedInterceptor, so a hosting BaseActivity other than
 * ShimoWebViewActivity asks this fragment first when back is pressed.
 */
@Route(path = "/cal_shimo/cal_shimo_web_fragment/")
public class ShimoWebViewFragment extends Fragment implements OnBackPressedInterceptor {
    private static final String TAG = "ShimoWebViewFragment";
    // 石墨首页url
    private String shimoHomeUrl = "http://shimo.dev.example";
    /**
     * Replaced in getUrlFromConfig by the configured OAuth URL plus "/login-view";
     * checkOverrideUrl compares navigations against this exact string to start the token login.
     */
    private String shimoLoginUrl = "http://login.dev.example/login-view";
    /**
     * The token endpoint that checkOverrideUrl loads, with the beemToken and clientId headers,
     * whenever the page reaches the login page or a logout URL.
     */
    private String requestUrl = "http://login.dev.example/oauth/system/sendToken";
    /**
     * Read from the "shimo_target_path" argument; source 4 appends it to targetUrl, and source 5
     * builds targetUrl from it through autoAuthUrl.
     */
    public String targetPath;
    /**
     * Matched as a substring, so any navigation whose URL contains this path clears every cookie
     * before the token endpoint is loaded again.
     */
    private String logoutUrl = "/oauth/system/logout";
    /**
     * Set when a finished page has the path "/oops"; the next refresh click then rebuilds the
     * whole web view with initWebView instead of reloading the current page.
     */
    private boolean needInitWebView = false;

    /**
     * Script the page registers through setBackButton; while non-empty, onBackPressed consumes
     * back and lets the script's result decide what happens.
     */
    private String backJsScriptStr;
    /**
     * Route parameters; getObjFromBundle also copies the same keys from the fragment arguments
     * whenever an argument is present, so arguments win over earlier values.
     */
    @Autowired(name = "targetUrl")
    public String targetUrl;
    /**
     * Passed to reportPermission in notifyApplyStatus and to saveToDrive in the save-to-drive
     * click handler.
     */
    @Autowired(name = "oid")
    public String oid;
    @Autowired(name = "uuid")
    public String uuid;
    /**
     * When both downloadUrl and ext are non-empty, loadUrl asks previewFile for a preview URL and
     * loads that instead of targetUrl.
     */
    @Autowired(name = "downloadUrl")
    public String downloadUrl;
    @Autowired(name = "ext")
    public String ext;
    /**
     * Fallback title in setPage; updateFileTitle overwrites it with each page title, and
     * saveLoadingTime reports it with the loading statistics.
     */
    @Autowired(name = "fileName")
    public String fileName;

    /**
     * Identifies the message for saveToDrive and getDriveStatus and is put into the result intent
     * as "msgUid".
     */
    @Autowired(name = "msgUid")
    public String msgUid;

    /**
     * True shows the save icon and makes the drive button save; false shows the open icon and
     * makes it open saveOrOpenUrl in ShimoWebViewActivity. A save result with data sets it back to
     * false.
     */
    @Autowired(name = "need_save_drive")
    public boolean needSaveDrive;

    /**
     * Replaced with the open URL returned by saveToDrive, so a second click opens the saved copy.
     */
    @Autowired(name = "save_or_open_url")
    public String saveOrOpenUrl;

    /**
     * Cookie of the previous overridden navigation; it starts null, so the first navigation always
     * counts as a change and saves the main cookie.
     */
    private String mLastCookie;

    /**
     * onCreate replaces this with the "shimo_from_source" argument, defaulting to 1, so 2 only
     * applies when there are no arguments. 2 sets fromPreview, 3 sets fromConversation, 4 and 5
     * count as meeting share, and 4 also uses the dark colours.
     */
    public int fromSource = 2; // 来源类型
    public boolean fromPreview = false; // 是否是预览页
    public boolean fromConversation = false; // 是否是从会话进来的
    /**
     * Read from the "isFromShimoActivity" argument; it shows a working back arrow and lets
     * checkPath extract docId.
     */
    private boolean isFromShimo;
    /**
     * Set in onResume and cleared in onPause so the bus observers only act for the fragment that
     * is currently resumed.
     */
    private boolean isOnResume;
    private LinearLayout llRoot;
    private CustomLayoutTitleBar titleBar;
    private TextView tvTitle;
    private TextView tvMenu;
    private ImageView ivMenu;
    private ImageView ivBack;
    private ImageView ivShare ;
    private ImageView ivSearch;
    private LinearLayout mLayoutMenu;

    /**
     * Looked up again on every initWebView call and destroyed in onDestroyView; most methods
     * assume initWebView has already run.
     */
    protected BisonView bisonView;
    /**
     * Created in setBisonViewSettings; onRequestPermissionsResult reads its pending file callback.
     */
    private BisonChromeClient mBisonChromeClient;
    private FrameLayout loadingBar;
    private LottieAnimationView loadingAnimView;
    private RelativeLayout rlError;
    private Button btnRefresh;
    private FrameLayout editLayout;
    private ImageView imgUndo;
    private ImageView imgRedo;
    private ImageView imgSwitch;
    private ImageView imgCommit;
    private View collaboratorsLayout;
    private TextView collaboratorsTitle;
    private ShimoCollaboratorListAdapter shimoCollaboratorListAdapter;
    private View saveToDriveLayout;
    private ImageView drive;
    private LottieAnimationView driveAnim;
    /**
     * Message id (what) for the load timeout, not its delay; the delay is 2 * 60 * 1000 = 120000
     * ms, set in sendLoadingTimeOutMessage.
     */
    private final int MSG_LOADING_TIME_OUT = 2000;

    /**
     * The four title-bar action views, hidden together when a page starts and whenever
     * setMenuButtons runs, before the page chooses which to show.
     */
    private final List<View> menuList = new ArrayList<>();

    private InputMethodManager inputMethodManager;

    /**
     * Created in initSaveToDrive; used by the save click handler and by dispatchEvent to record
     * save or delete results.
     */
    private ShimoSaveToDriveTask shimoSaveToDriveTask;

    /**
     * Written as a side effect of getUserAgent and then passed to previewFile; initWebView runs
     * setBisonViewSettings before loadUrl, so it is set before the preview request.
     */
    private String localLang;

    /**
     * Main-looper handler: bridge methods post their view work here so it runs on the main thread,
     * and it carries the load timeout message. onDestroyView removes all its callbacks and
     * messages.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_LOADING_TIME_OUT) {
                // The fragment may already be detached when the message is handled, and the views
                // below must not be touched then.
                if(!isAdded()) {
                    // 页面未依附，中断处理
                    return;
                }
                // On timeout the loading overlay goes away, the error page with its refresh button
                // appears and the load is recorded as failed with "time out".
                hideLoadingView();
                if (rlError != null) {
                    rlError.setVisibility(View.VISIBLE);
                    UmbrellaLog.d(4, LogTag.DRIVE, "error_type|error_value", "time out", "");
                    saveLoadingTime("time out");
                }
            }
        }
    };

    private View rootView;

    private final ShimoWebViewBridge mShimoWebViewBridge = new ShimoWebViewBridge();
    /**
     * Receives the chooser result from fileLauncher and replies to the page's photo and file pick
     * requests.
     */
    private ShimoFileChooser shimoFileChooser = new ShimoFileChooser();
    private ActivityResultLauncher<Intent> fileLauncher;

    private final ShimoMediaFileScanner shimoMediaFileScanner = new ShimoMediaFileScanner();

    /**
     * True while the page shows its editor toolbar; setEditorStatus ignores collaborator updates
     * until setEditorToolBar receives "null".
     */
    private boolean isEditStatus = false;
    /**
     * Set when the login page is intercepted, and reported with every loading-time record
     * afterwards.
     */
    private boolean isFirstLogin = false;
    /**
     * Set when the render process dies while the fragment is not resumed; onResume then reloads
     * and onWebViewReload clears it.
     */
    private boolean needReload = false;
    /**
     * Scripts posted on the "execute_script_by_current_page" channel run only in the resumed
     * fragment, so a page in the back stack does not receive them.
     */
    private Observer<String> currentObserverExecuteScript = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            if(isOnResume) {
                bisonView.post(() -> bisonView.evaluateJavascript(s, null));
            }
        }
    };
    /**
     * Makes a downloaded file visible to the media store, choosing the scanner call by whether the
     * device is below API 29 (Q); again only while resumed.
     */
    private Observer<String> currentObserverRefreshAfterDownload = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            if(isOnResume) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    shimoMediaFileScanner.refreshMinApi29(requireActivity(), s, "");
                } else {
                    shimoMediaFileScanner.refreshApi29(requireActivity(), s, "");
                }
            }
        }
    };

    /**
     * Registered only outside ShimoWebViewActivity; it fires when a conversation or source 5
     * fragment posts to "reset_cookie" from onDestroyView.
     */
    private Observer<String> resetCookieObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            resetMainCookie(); // 重置main cookie内容
        }
    };

    /**
     * Registered with ShimoMonitor for the main page and handed to the download listener, so
     * download results can run scripts in this page.
     */
    private MainPageWebViewScriptCallback mainPageWebViewScriptCallback = new MainPageWebViewScriptCallback() {
        @Override
        public void evaluateJavascript(String script) { 
            bisonView.post(() -> bisonView.evaluateJavascript(script, null));
        }
    };

    /**
     * Pending URL that reloadIntentUrl stores when targetUrl is still null; loadUrl uses it once
     * and then clears it.
     */
    private String reloadUrl;
    /**
     * Last URL given to autoAuthUrl, before rewriting; saveLoadingTime reports it.
     */
    private String originalUrl;
    /**
     * Last URL passed to checkPath, kept as its string form.
     */
    private String originalTargetUrl;
    /**
     * Document id taken from the path by checkPath; isNeedOpenOther compares new URLs against it
     * to decide whether they belong to another document.
     */
    private String docId;

    // 生成 URL 并补齐 query 参数
    private String autoAuthUrl(String originalTargetUrl) {
        this.originalUrl = originalTargetUrl;
        try {
            Uri uri = Uri.parse(originalTargetUrl);

            // 1. 取出 path 中的类型和 GUID
            List<String> pathSegments = uri.getPathSegments();
            // A path with fewer than two segments makes get throw; the catch below then returns
            // the input unchanged.
            String type = pathSegments.get(0);  // 如 "se"
            String fileGuid = pathSegments.get(1);

            if (TextUtils.isEmpty(fileGuid)) {
                return originalTargetUrl;
            }

            // 2. 构造新的 URL
            String baseUrl = uri.getScheme() + "://" + uri.getAuthority() + "/lizard-api/auth/beem/login";
            String redirectPath = "/" + type + "/" + fileGuid + "/";

            String newUrl = baseUrl;
            newUrl = addQuery(newUrl, "file_guid", fileGuid);
            newUrl = addQuery(newUrl, "redirect_url", redirectPath);

            return newUrl;
        } catch (Exception e) {
            return originalTargetUrl;
        }
    }

    // 拼接 Query 参数
    private String addQuery(String url, String key, String value) {
        // Picks "?" or "&" by whether the URL already has a "?": the first call adds
        // "?file_guid=g1", the second "&redirect_url=/docs/g1/". Keys and values are appended as
        // given.
        if (!url.contains("?")) {
            return url + "?" + key + "=" + value;
        } else {
            return url + "&" + key + "=" + value;
        }
    }

    /**
     * Prefers the server config and saves the three URLs through ShimoUtil; without config it
     * reads the last saved ones. onViewCreated calls it before initWebView because isShimoUrl,
     * checkLoadUrl and setAnalysisArguments read these fields.
     */
    private void getUrlFromConfig() {
        VersionConfigInfo versionConfigInfo = GlobalConfigCache.getInstance().getGlobalConfigCache();
        if (versionConfigInfo != null && versionConfigInfo.getShimo() != null) {
            shimoHomeUrl = versionConfigInfo.getShimo().getShimoUrl();
            shimoLoginUrl = versionConfigInfo.getShimo().getShimoOauthUrl() + "/login-view";
            requestUrl = versionConfigInfo.getShimo().getShimoOauthUrl() + "/oauth/system/sendToken";
            ShimoUtil.getInstance().saveDriveBaseUrl(shimoHomeUrl, shimoLoginUrl, requestUrl);
        } else {
            shimoHomeUrl = ShimoUtil.getInstance().getDriveHomeUrlFromSp();
            shimoLoginUrl = ShimoUtil.getInstance().getDriveLoginUrlFromSp();
            requestUrl = ShimoUtil.getInstance().getDriveRequestUrlFromSp();
        }
    }

    /**
     * Builds the user agent from the platform default plus the app version and a bracketed block
     * with lang and dir. With version name "3.2.0-rc1" and a Chinese locale it appends "
     * Beem/3.2.0" and "lang: zh-CN; dir: ltr"; source 4 adds "; theme: dark" and source 5 adds "
     * BeemMeeting/3.2.0".
     */
    private String getUserAgent() {
        String defaultUserAgent = WebSettings.getDefaultUserAgent(getContext());
        // API 24 and above take the first entry of the locale list; older versions use the single
        // locale field.
        localLang = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? requireContext().getResources().getConfiguration().getLocales().get(0)
                : requireContext().getResources().getConfiguration().locale).getLanguage();
        new StringBuilder().append("getUserAgent, lang:").append(localLang);
        // A substring check, so any language code containing "zh" maps to "zh-CN", "ar" to
        // "ar-SA", and everything else to "en".
        if (localLang.contains("zh")) {
            localLang = "zh-CN";
        } else if (localLang.contains("ar")) {
            localLang = "ar-SA";
        } else {
            localLang = "en";
        }
        String dir = isRtl(getResources()) ? "rtl" : "ltr";
        // Only the part before the first "-" of the version name is used.
        String versionName = AppInfo.getVersionName(requireContext()).split("-")[0];
        String theme = fromSource == 4 ? "; theme: dark" : "";
        String shimoInfo = " (Shimo 1330; lang: " + localLang + "; dir: " + dir + theme + ")";
        StringBuilder userAgent = new StringBuilder(defaultUserAgent);
        userAgent.append(" Beem/");
        userAgent.append(versionName);
        userAgent.append(shimoInfo);
        if (fromSource == 5) {
            userAgent.append(" BeemMeeting/");
            userAgent.append(versionName);
        }
        return userAgent.toString();
    }

    /**
     * Receives the document selected in the meeting share dialog and, for source 5, every page
     * title change.
     */
    public void setShareFileListener(ShareFileListener shareFileListener) {
        this.shareFileListener = shareFileListener;
    }

    private ShareFileListener shareFileListener;

    private ShimoFragmentListener listener;

    /**
     * The host's onParentClose runs when the page declines back, when a desk-jump URL is opened
     * inside ShimoWebViewActivity, and on the back arrow there.
     */
    public void setListener(ShimoFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true only when the page registered a back script; the real decision then happens
     * asynchronously in the script callback, so returning true never waits for it. Without a
     * script the host handles back.
     */
    @Override
    public boolean onBackPressed() {
        // 由页面返回脚本的结果决定是否拦截返回
        if (!TextUtils.isEmpty(backJsScriptStr)) {
            bisonView.evaluateJavascript(backJsScriptStr, s -> {
                FragmentActivity fragmentActivity = getActivity();
                // The activity can be gone by the time the script result arrives.
                if (fragmentActivity == null ) {
                    return;
                }

                if (fragmentActivity instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) fragmentActivity;
                    // A conversation-opened ShimoWebViewActivity closes with RESULT_OK whatever
                    // the page answers.
                    if (baseActivity instanceof ShimoWebViewActivity && fromConversation) {
                        baseActivity.setResult(Activity.RESULT_OK, new Intent());
                        baseActivity.finish();
                        return;
                    }
                    // A result of "true" means the page handled back itself; otherwise the
                    // listener, the web history or finishing the activity takes over, in that
                    // order.
                    if (!"true".equals(s)) {
                        if (listener != null) {
                            listener.onParentClose();
                        } else {
                            if (bisonView.canGoBack()) {
                                bisonView.goBack();
                            } else {
                                baseActivity.setResult(Activity.RESULT_OK, new Intent());
                                baseActivity.finish();
                            }
                        }
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Re-applies the dark-mode setting after a uiMode change; bisonView must already exist.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setBisonViewThemeMode();
        bisonView.getSettings().setLayoutAlgorithm(BisonViewSettings.LayoutAlgorithm.NORMAL);
    }

    /**
     * Callback for the host to close or leave this page.
     */
    public interface ShimoFragmentListener {

        void onParentClose();
    }


    /**
     * fromSource must be known before onViewCreated, because the layout, colours, user agent and
     * routing all branch on it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fromSource = getArguments().getInt("shimo_from_source", 1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Adjust-resize is set on the host window unless fromSource is 4 or 5.
        View root = inflater.inflate(R.layout.bud_fragement_shimo_web_view, null, false);
        if (!isFromMeetingShareFile()) {
            // 分享会议时，打开石墨页面不再适用 adjustResize。
            requireActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            );
        }
        // Paired with removeBackCallback in onDestroyView so the interceptor lives as long as this
        // fragment's view.
        setBackCallback();
        // Gives the monitor the shared cookie manager used by this page.
        ShimoMonitor.INSTANCE.setCookieManager(BisonCookieManager.getInstance());
        return root;
    }

    /**
     * Order matters here: views are found, the file launcher is registered, the configured URLs
     * are loaded, and then initWebView resolves arguments and starts loading. initSaveToDrive
     * comes last because it reads fromPreview and needSaveDrive, which getObjFromBundle sets
     * during initWebView.
     */
    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.rootView = view;
        llRoot = view.findViewById(R.id.ll_root);
        titleBar = view.findViewById(R.id.web_title_bar);
        mLayoutMenu = view.findViewById(R.id.ll_right_item);
        loadingBar = view.findViewById(R.id.fl_loading);
        loadingAnimView = view.findViewById(R.id.pl_loading);
        rlError = view.findViewById(R.id.rl_error);
        btnRefresh = view.findViewById(R.id.btn_refresh);
        inputMethodManager = (InputMethodManager) SafeInvoker.safeGetSystemService(requireContext(), Context.INPUT_METHOD_SERVICE);
        // registerForActivityResult must be called before the fragment is started; each result is
        // forwarded to the file chooser.
        fileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), o -> shimoFileChooser.onActivityResult(o.getResultCode(), o.getData()));
        getUrlFromConfig();
        ivBack = view.findViewById(R.id.iv_back);
        tvTitle = view.findViewById(R.id.tv_title);
        saveToDriveLayout = view.findViewById(R.id.save_to_drive_layout);
        drive = view.findViewById(R.id.vi_drive_btn);
        driveAnim = view.findViewById(R.id.drive_lottie_view);
        drive.setOnClickListener(saveToDriveClickListener);
        ivShare = view.findViewById(R.id.iv_share);
        ivSearch = view.findViewById(R.id.iv_search);
        ivMenu = view.findViewById(R.id.iv_menu);
        tvMenu = view.findViewById(R.id.tv_menu);
        initCollaboratorsTopBar(view);
        initEditorTopBar(view);
        menuList.add(ivMenu);
        menuList.add(tvMenu);
        menuList.add(ivShare);
        menuList.add(ivSearch);
        initUi();
        initWebView();
        controlTitleBarVisible();
        initData();
        registerCurrentPageLiveData();
        initSaveToDrive();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Shows the drive button only when fromPreview (source 2) and picks its icon from
     * needSaveDrive.
     */
    private void initSaveToDrive() {
        saveToDriveLayout.setVisibility(fromPreview ? View.VISIBLE : View.GONE);
        setSaveToDriveIcon(needSaveDrive);
        shimoSaveToDriveTask = new ShimoSaveToDriveTask();
    }

    /**
     * Observes "shimoActivityClose" with this fragment's lifecycle. When a ShimoWebViewActivity
     * closes with URL s, an embedded fragment loads s if it differs from targetUrl and needs a
     * desk jump. targetUrl is non-null here because setAnalysisArguments defaults it to the home
     * URL.
     */
    private void initData() {
        LiveDataBus.get().with("shimoActivityClose", String.class).observe(this, s -> {
            boolean notShimoActivityRunning = !(getActivity() instanceof ShimoWebViewActivity);
            boolean isTargetUrlNeedChange = !targetUrl.equals(s);
            boolean isTargetUrlNeedUserDeskJump = ShimoUtil.getInstance().isNeedDeskJump(s);

            if (notShimoActivityRunning && isTargetUrlNeedChange && isTargetUrlNeedUserDeskJump) {
                targetUrl = s;
                checkPath(targetUrl);
                bisonView.loadUrl(targetUrl);
            }
        });

    }

    /**
     * Registration is skipped inside ShimoWebViewActivity and for hosts that are not a
     * BaseActivity.
     */
    private void setBackCallback() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) fragmentActivity;
            if (baseActivity instanceof ShimoWebViewActivity) {
                return;
            }
            baseActivity.addOnBackPressedInterceptor(this);
        }
    }

    /**
     * Mirrors setBackCallback so only an interceptor that was added is removed.
     */
    private void removeBackCallback() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) fragmentActivity;
            if (baseActivity instanceof ShimoWebViewActivity) {
                return;
            }
            baseActivity.removeOnBackPressedInterceptor(this);
        }
    }

    private void initEditorTopBar(View view) {
        editLayout = view.findViewById(R.id.edit_layout);
        imgUndo = view.findViewById(R.id.img_undo);
        imgRedo = view.findViewById(R.id.img_redo);
        imgSwitch = view.findViewById(R.id.img_switch);
        imgCommit = view.findViewById(R.id.img_commit);
    }

    /**
     * The collaborators list scrolls horizontally and is filled by setEditorStatus.
     */
    private void initCollaboratorsTopBar(View view) {
        collaboratorsLayout = view.findViewById(R.id.collaborators_layout);
        collaboratorsTitle = view.findViewById(R.id.collaborators_title);
        RecyclerView collaboratorsList = view.findViewById(R.id.collaborators_list);
        collaboratorsList.setLayoutManager(new LinearLayoutManagerWrapper(requireContext(), RecyclerView.HORIZONTAL, false));
        shimoCollaboratorListAdapter = new ShimoCollaboratorListAdapter();
        collaboratorsList.setAdapter(shimoCollaboratorListAdapter);
        collaboratorsList.addItemDecoration(new ShimoCollaboratorItemDecoration(requireContext()));
    }

    /**
     * The back arrow starts hidden. The refresh button rebuilds the web view after an "/oops" page
     * and otherwise just reloads the current page.
     */
    private void initUi() {

        if (fromSource == 4) {
            forceDarkBackground();
        }

        updateTopBar(View.GONE, null);
        btnRefresh.setOnClickListener((View v) ->  {
                if (needInitWebView) {
                    initWebView();
                    needInitWebView = false;
                } else {
                    onWebViewReload();
                }
                ShimoDebugUtil.INSTANCE.onWebViewReload("btnRefresh onClick");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Source 4 paints the root, title bar, error page and loading overlay with the dark colour.
     */
    private void forceDarkBackground() {
        llRoot.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.base_lib_app_color_ff0f1c24));
        titleBar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.base_lib_app_color_ff0f1c24));
        rlError.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.base_lib_app_color_ff0f1c24));
        loadingBar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.base_lib_app_color_ff0f1c24));
    }

    /**
     * 检查同一个页面，是否需要跳转。
     *
     */
    private boolean checkOverrideUrl(Map<String, String> finalMap, BisonResourceRequest request) {
        // Returns true when this code handled the navigation and BisonView must not load it.
        // Checks run in order: autoRedirect links, logout, login page, then main-frame clicks that
        // are not redirects. Anything else returns false and loads normally.
        Uri mUri = request.getUrl();
        String url = request.getUrl().toString();

        // Only matches when autoRedirect follows another query parameter: "…?a=1&autoRedirect=1"
        // matches, "…?autoRedirect=1" does not. A match is loaded directly in this view.
        if (url.contains("&autoRedirect=1")) {
            new StringBuilder().append("OverrideUrlLoadingFrg, originalTargetUrl=").append(originalTargetUrl);
            bisonView.loadUrl(url);
            return true;
        }

        // Cookies are cleared first so the token endpoint starts a fresh login; targetUrl becomes
        // the logout URL.
        if (url.contains(logoutUrl)) {
            BisonCookieManager.getInstance().removeAllCookies(null);
            bisonView.loadUrl(requestUrl, finalMap);
            targetUrl = url;
            return true;
        } else if (url.equals(shimoLoginUrl)) {
            bisonView.loadUrl(requestUrl, finalMap);
            targetUrl = url;
            isFirstLogin = true;
            return true;
        } else if (request.isForMainFrame() && !request.isRedirect()) {
            boolean deskJump = ShimoUtil.getInstance().isNeedDeskJump(url);

            boolean isDriveActivity = requireActivity() instanceof ShimoWebViewActivity;
            // Inside ShimoWebViewActivity a desk-jump URL also closes the parent, but routing
            // still continues below.
            if (deskJump && isDriveActivity && listener != null) {
                listener.onParentClose();
            }
            boolean isShimoUrl = this.isShimoUrl(url);
            // 跳转是否为外部，在外部正常进行 url 跳转
            boolean isNeedOpenOther = ShimoUtil.getInstance().isNeedOpenOther(url, docId);
            // targetUrl is updated before routing, so showErrorTip compares later errors against
            // this URL.
            targetUrl = url;

            new StringBuilder().append("OverrideUrlLoadingFrg, url isShimoUrl").append(isShimoUrl).append(" isNeedOpenOther").append(isNeedOpenOther);
            // A host other than the home and login hosts is not loaded; the user is asked whether
            // to open it in a browser.
            if (!isShimoUrl) {
                showDialog(url);
                return true;
            } else if (isNeedOpenOther || ShimoUtil.getInstance().isCollaboratorsUrl(mUri)) {
                if (isFromMeetingShareFile()) {
                    bisonView.loadUrl(url);
                } else {
                    startActivityByUrl(url);
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Also called to rebuild after an "/oops" page, a failed heartbeat or a null view on resume.
     * Each call re-runs setAnalysisArguments, so when the arguments carry a URL the rebuilt view
     * returns to that start page.
     */
    private void initWebView() {
        bisonView = rootView.findViewById(R.id.bison_view);
        if (fromSource != 4) {
            bisonView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bu_common_content_bg));
        } else {
            bisonView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.base_lib_app_color_ff0f1c24));
        }
        setAnalysisArguments(); //设置一些参数
        setBisonViewClient();
        setBisonViewSettings();
        loadUrl();
    }

    /**
     * The bridge must be injected before addJavascriptInterface exposes it. The main-page script
     * callback is registered only for embedded, non-meeting fragments, the same condition
     * onDestroyView uses to clear it.
     */
    private void setBisonViewSettings() {
        mShimoWebViewBridge.injectMethod(this);

        if (!(requireActivity() instanceof ShimoWebViewActivity) && !isFromMeetingShareFile()) {
            ShimoMonitor.INSTANCE.setMainPageWebViewScriptCallback(mainPageWebViewScriptCallback);
        }
        if (isFromMeetingShareFile()) {
            bisonView.setWebContentsRenderView(1);
        }
        String userAgent = getUserAgent();
        bisonView.getSettings().setUserAgentString(userAgent);

        new StringBuilder().append("initUI:").append(userAgent);
        // 获取文件用的chromeClient
        mBisonChromeClient = new BisonChromeClient(this, shimoFileChooser, fileLauncher);

        bisonView.setBisonWebChromeClient(mBisonChromeClient);

        // File access is off; JavaScript and DOM storage are on because the page reaches native
        // code through the bridge; zoom is disabled.
        bisonView.getSettings().setAllowFileAccess(false);
        bisonView.getSettings().setJavaScriptEnabled(true);
        bisonView.getSettings().setDomStorageEnabled(true);
        bisonView.getSettings().setUseWideViewPort(true);
        bisonView.getSettings().setSupportZoom(false);
        bisonView.getSettings().setBuiltInZoomControls(false);
        bisonView.getSettings().setDisplayZoomControls(false);

        // Page scripts call the annotated public methods of this fragment through this name.
        bisonView.addJavascriptInterface(mShimoWebViewBridge, "__BEEM_CONTEXT__");
        bisonView.getSettings().setMixedContentMode(1);
        bisonView.getSettings().setLayoutAlgorithm(BisonViewSettings.LayoutAlgorithm.NORMAL);

        // Downloads go to ShimoFileManager, which reports back through the main-page script
        // callback.
        bisonView.setDownloadListener((url, userAgentValue, contentDisposition, mimeType, contentLength) -> {
            ShimoFileManager.getInstance().downloadFileFromWebViewCallback(url, contentDisposition, mimeType, mainPageWebViewScriptCallback);
        });

        // 渲染进程崩溃时，页面可见则重新加载，否则等 onResume 时重新加载
        bisonView.setBisonViewRenderProcessClient(new BisonViewRenderProcessClient() {
            // Reloads at once if the fragment is resumed; otherwise sets needReload so onResume
            // reloads.
            @Override
            public boolean onRenderProcessGone(BisonView view, RenderProcessGoneDetail detail) {
                if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    onWebViewReload();
                    UmbrellaLog.d(4, LogTag.DRIVE, "reload|reason", "reload with error", "onRenderProcessGone");
                    ShimoDebugUtil.INSTANCE.onWebViewReload("onRenderProcessGone");
                } else {
                    needReload = true;
                }
                return BisonViewRenderProcessClient.super.onRenderProcessGone(view, detail);
            }

        });

        // Remote debugging follows the app's debuggable flag.
        BisonView.setRemoteDebuggingEnabled((requireContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        setBisonViewThemeMode();
    }

    /**
     * Precedence: source 4 and source 5 fixed values, then the app theme name "dark" or "light",
     * then the system night mode. An undefined system night mode matches neither case and leaves
     * the setting as it was.
     */
    private void setBisonViewThemeMode() {
        // 日夜模式兼容
        if (fromSource == 4) {
            bisonView.getSettings().setForceDarkMode(2);
        } else if (fromSource == 5){
            bisonView.getSettings().setForceDarkMode(0);
        } else if (ThemeUtils.getNightModeName().equals("dark")) {
            bisonView.getSettings().setForceDarkMode(2);
        } else if (ThemeUtils.getNightModeName().equals("light")) {
            bisonView.getSettings().setForceDarkMode(0);
        } else {
            int nightMode= requireContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (nightMode) {
                case Configuration.UI_MODE_NIGHT_YES:
                    bisonView.getSettings().setForceDarkMode(2);

                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                    bisonView.getSettings().setForceDarkMode(0);

                    break;
            }
        }
    }

    /**
     * Sources 4 and 5 both count as meeting share for routing, keyboard mode and the back arrow.
     */
    private boolean isFromMeetingShareFile() {
        return fromSource == 5 || fromSource == 4;
    }

    /**
     * The header map is built once per call with the login token current at that moment, and
     * reused for every token-endpoint load; a new token only takes effect after initWebView runs
     * again.
     */
    private void setBisonViewClient() {
        Map<String, String> finalMap = new HashMap<>(16);
        finalMap.put("beemToken", UserInfoProvider.getInstance().getUserInfo().getLoginToken());
        finalMap.put("clientId", "shimo");

        bisonView.setBisonViewClient(new BisonViewClient() {

            @Override
            public void doUpdateVisitedHistory(BisonView view, String url, boolean isReload) {
                new StringBuilder().append("doUpdateVisitedHistory, url=").append(url).append(" ,isReload=").append(isReload);
                super.doUpdateVisitedHistory(view, url, isReload);
                // Orientation follows each URL entered into history, including in-page
                // navigations.
                updateOrientation(url);
            }

            // Shows the view hidden in onPageStarted, then checks for the "/oops" page and starts
            // the heartbeat check.
            @Override
            public void onPageFinished(BisonView view, String url) {
                super.onPageFinished(view, url);
                new StringBuilder().append("ShimoWebViewFragment, onPageFinished:").append(url);
                bisonView.setVisibility(View.VISIBLE);
                checkOopsUrl(url);
                checkHeartbeat();
            }

            // The view stays invisible while loading, behind the loading overlay, and the load
            // timeout restarts.
            @Override
            public void onPageStarted(BisonView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                new StringBuilder().append("ShimoWebViewFragment,onPageStarted:").append(url);
                bisonView.setVisibility(View.INVISIBLE);
                updateUiOnPageStarted();
            }

            @Override
            public void onReceivedError(BisonView view, BisonResourceRequest request, ErrorCode error) {
                super.onReceivedError(view, request, error);
                new StringBuilder().append("ShimoWebViewFragment, onReceivedError:1 = ").append(error.getErrorCode());
                // Error code -1 is returned here without showing the error page.
                if (error.getErrorCode() == -1) {
                    return;
                }

                showErrorTip("onReceivedError_1 " + error.getErrorCode(), request.getUrl().toString());
            }

            // Sub-resource HTTP errors only record the failure; the error page is shown for
            // main-frame requests outside ShimoWebViewActivity.
            @Override
            public void onReceivedHttpError(BisonView view, BisonResourceRequest request, WebResourceResponse errorResponse) {
                new StringBuilder().append("ShimoWebViewFragment, onReceivedError: getStatusCode = ")
                        .append(errorResponse.getStatusCode())
                        .append(" , getReasonPhrase = ")
                        .append(errorResponse.getReasonPhrase());
                super.onReceivedHttpError(view, request, errorResponse);
                showErrorTip(request.isForMainFrame(), "onReceivedError: getStatusCode: " + errorResponse.getStatusCode() + " , getReasonPhrase: " + errorResponse.getReasonPhrase());
            }

            // Never replaces the response; it only inspects what the default handling returns and
            // shows the error page for status 400 or above.
            @Override
            public WebResourceResponse shouldInterceptRequest(BisonView view, BisonResourceRequest request) {
                new StringBuilder().append("ShimoWebViewFragment, shouldInterceptRequest:")
                        .append(request.getUrl().toString());

                WebResourceResponse response = super.shouldInterceptRequest(view, request);

                /*链接错误*/
                if (response != null && response.getStatusCode() >= 400) {
                    if (rlError != null) {
                        rlError.setVisibility(View.VISIBLE);
                        UmbrellaLog.d(4, LogTag.DRIVE, "error_type|error_value", "shouldInterceptRequest Error", "status code = " + response.getStatusCode());
                        saveLoadingTime("response status code 400");
                    }
                }
                return response;
            }

            // After routing, a changed cookie saves the main cookie for targetUrl, not for the
            // request URL, and checkPath refreshes docId before the page loads.
            @Override
            public boolean shouldOverrideUrlLoading(BisonView view, BisonResourceRequest request) {
                if (checkOverrideUrl(finalMap, request)) {
                    return true;
                }
                String cookie = BisonCookieManager.getInstance().getCookie(request.getUrl().toString());
                if(mLastCookie == null || !mLastCookie.equals(cookie)) {
                    if (!(getActivity() instanceof ShimoWebViewActivity)) { // cookie 变化时保存主域cookie；ShimoWebViewActivity中不处理
                        saveMainCookie(targetUrl);
                    }
                }
                mLastCookie = cookie;
                checkPath(request.getUrl().toString());
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(BisonView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                new StringBuilder().append("ShimoWebViewFragment, onReceivedError:").append(errorCode).append(" description").append(description);
                showErrorTip("onReceivedError_2 error code: " + errorCode, failingUrl);
            }
        });
    }

    /**
     * Always records originalTargetUrl; docId is only taken when isFromShimo. For "/docs/g1/edit"
     * the split gives ["", "docs", "g1", "edit"]; if "docs" is in ShimoConst.pathArray then docId
     * is "g1". Call it before loading so isNeedOpenOther compares against the current document.
     */
    private void checkPath(String targetUrl) {
        originalTargetUrl = String.valueOf(targetUrl);
        if (isFromShimo && !TextUtils.isEmpty(targetUrl) ) {
            Uri uri = Uri.parse(targetUrl);

            // 获取 path 部分
            String path = uri.getPath();

            if (!TextUtils.isEmpty(path)) {
                // 按 "/" 分割，path 以 "/" 开头，首段为空
                String[] segments = path.split("/");
                if (segments.length > 2 && Arrays.asList(ShimoConst.pathArray).contains(segments[1])) {
                    docId = segments[2];
                }
            }
        }
    }

    /**
     * Reports the permission request status and shows the returned message in a dialog while the
     * fragment is still attached.
     */
    @ShimoJsCallbackResponseMethod
    public void notifyApplyStatus(String text, int status) {
        new StringBuilder().append("ShimoJsCallbackResponseMethod:notifyApplyStatus: ").append(status);
        SdkFacade.INSTANCE.getAccountManager().reportPermission(oid, status, uuid, null, message -> {
            if (isAdded() && requireActivity()!= null) {
                new AlertDialogBuilder(requireActivity())
                        .hideTitle()
                        .setSingleButton()
                        .setMessageGravity(Gravity.CENTER)
                        .setMessage(message)
                        .show();
            }
        });
    }

    /**
     * Parses the selection and opens the confirm dialog on the main thread; its results go through
     * fileListener.
     */
    @ShimoJsCallbackResponseMethod
    public void selectSharedFile(String strData) throws JSONException {
        new StringBuilder().append("selectSharedFile: ").append(strData);
        ShimoSelectSharedFileData shimoSelectSharedFileData = JsJsonToBean.INSTANCE.getJsCallbackSelectSharedFileData(strData);
        handler.post(() -> new MeetingShareFileConfirmDialog(getContext(), shimoSelectSharedFileData, fileListener).show());
    }

    /**
     * Forwards dialog events to whatever shareFileListener is set at that moment, and drops them
     * when none is set.
     */
    private ShareFileListener fileListener = new ShareFileListener() {
        @Override
        public void onShareFileNameChanged(@NonNull String s) {
            if (shareFileListener != null) {
                shareFileListener.onShareFileNameChanged(s);
            }
        }

        @Override
        public void onShareFileSelected(@NonNull ShareDocInfo shareDocInfo) {
            if (shareFileListener != null) {
                shareFileListener.onShareFileSelected(shareDocInfo);
            }
        }
    };

    /**
     * Opens the profile card as a private conversation, with the current user id as the channel.
     */
    @ShimoJsCallbackResponseMethod
    public void openProfile(String orgCode, String targetUid, String targetOrgId) {
        Bundle bundle = new Bundle();
        bundle.putString("CHANNEL_ID", RongCoreClient.getInstance().getCurrentUserId());
        bundle.putString("ORG_CODE", orgCode);
        bundle.putString("BIZ", "shimo");
        bundle.putString("TARGET_UID", targetUid);
        bundle.putString("TARGET_ORG_ID", targetOrgId);
        bundle.putInt("CONVERSATION_TYPE", Conversation.ConversationType.PRIVATE.getValue());
        RouterUtils.routerActivity(getActivity(), "/profile_pub/ProfileCardActivity", bundle);

    }

    /**
     * Only the exact path "/oops" counts; it flags a full rebuild for the next refresh and shows
     * the error page.
     */
    private void checkOopsUrl(String url) {
        Uri uri = Uri.parse(url);
        if (uri != null && uri.getPath() != null) {
            if (uri.getPath().equals("/oops")) {
                needInitWebView = true;
                UmbrellaLog.d(4, LogTag.DRIVE, "error_type|error_value", "checkOopsUrl Error", "url=" + url);
                rlError.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Restarts the timeout, then posts the swap from error page to loading overlay. The back arrow
     * closes the parent only inside ShimoWebViewActivity, and all menu buttons stay hidden until
     * the page calls setMenuButtons.
     */
    private void updateUiOnPageStarted() {
        sendLoadingTimeOutMessage();
        //链接开始访问的时候，可以取消网络错误的页面，重新loading
        handler.post(() -> {
            showLoadingView();
            if (rlError != null) {
                rlError.setVisibility(View.GONE);
            }
        });

        ShimoDebugUtil.INSTANCE.onLoadingStart();

        if (getActivity() instanceof ShimoWebViewActivity) {
            updateTopBar(View.VISIBLE, view -> {
                if (listener != null) {
                    listener.onParentClose();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            updateTopBar(View.GONE, null);
        }

        for (View menu : menuList) {
            menu.setVisibility(View.GONE);
        }
    }

    /**
     * No timeout inside ShimoWebViewActivity. A pending timeout is replaced, so the 120000 ms
     * countdown always runs from the latest load.
     */
    private void sendLoadingTimeOutMessage() {
        if (requireActivity() instanceof ShimoWebViewActivity) {
            return;
        }
        if (handler.hasMessages(MSG_LOADING_TIME_OUT)) {
            handler.removeMessages(MSG_LOADING_TIME_OUT);
        }
        handler.sendEmptyMessageDelayed(MSG_LOADING_TIME_OUT, 2 * 60 * 1000);
    }

    /**
     * Only ShimoWebViewActivity changes orientation: sensor rotation for URLs isSensor accepts,
     * portrait for everything else.
     */
    private void updateOrientation(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (requireActivity() instanceof ShimoWebViewActivity) {
            if (ShimoUtil.getInstance().isSensor(url)) {
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    private void setLoadingViewBgColor() {
        if (requireActivity() == null) {
            return;
        }
        if (fromSource == 4) {
            loadingBar.setBackgroundColor(requireActivity().getResources().getColor(R.color.base_lib_app_color_ff0f1c24));
        } else {
            loadingBar.setBackgroundColor(requireActivity().getResources().getColor(R.color.base_lib_main_drive_fragment_title_background_color));
        }
    }

    /**
     * An animation that is already playing is not restarted.
     */
    private void showLoadingView() {
        if (loadingBar != null) {
            setLoadingViewBgColor();
            loadingBar.setVisibility(View.VISIBLE);
        }
        if (loadingAnimView != null && !loadingAnimView.isAnimating()) {
            loadingAnimView.playAnimation();
        }
    }

    private void hideLoadingView() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }

        if (loadingAnimView != null && loadingAnimView.isAnimating()) {
            loadingAnimView.cancelAnimation();
        }
    }

    // 解决页面卡死等不回调 onPageFinished 情况走刷新逻辑
    private void checkHeartbeat() {
        // Skipped inside ShimoWebViewActivity. The monitor's first callback does nothing; the
        // second rebuilds the web view unless the fragment is detached.
        if (getActivity() instanceof ShimoWebViewActivity) {
            return;
        }
        ShimoMonitor.INSTANCE.startHeartBeat(bisonView, () -> Unit.INSTANCE, () -> {
            if (isDetached()) {
                return Unit.INSTANCE;
            }
            initWebView();
            UmbrellaLog.d(4, LogTag.DRIVE, "reload|reason", "reload with error", "JS checkHeartbeat false");
            ShimoDebugUtil.INSTANCE.onWebViewReload("checkHeartbeat false");
            return Unit.INSTANCE;
        });
    }

    private boolean isRtl(Resources resources) {
        return resources.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * GONE hides the back arrow; any other value shows it. A null listener keeps the previous
     * click handler.
     */
    private void updateTopBar(int visible, View.OnClickListener listener) {
        if (visible == View.GONE) {
            ivBack.setVisibility(View.GONE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            if (listener != null) {
                ivBack.setOnClickListener(listener);
            }
        }
    }

    /**
     * Back-arrow handler for pages opened with isFromShimo: a conversation-opened
     * ShimoWebViewActivity finishes with RESULT_OK; otherwise the web history goes back, and with
     * no history the parent is closed.
     */
    private void updateTopBarClick() {
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }

        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity instanceof ShimoWebViewActivity && fromConversation) {
            baseActivity.setResult(Activity.RESULT_OK, new Intent());
            baseActivity.finish();
            return;
        }

        if (bisonView.canGoBack()) {
            bisonView.goBack();
        } else {
            if (listener != null) {
                listener.onParentClose();
            }
        }
    }

    /**
     * Reloads the current page in place, clears needReload and restarts the timeout and loading
     * statistics.
     */
    private void onWebViewReload() {
        showLoadingView();
        bisonView.reload();
        bisonView.setVisibility(View.VISIBLE);
        sendLoadingTimeOutMessage();
        needReload = false;
        ShimoDebugUtil.INSTANCE.onLoadingStart();
    }

    private boolean isShimoUrl(String url) {
        Uri urlUri = Uri.parse(url);
        if (urlUri == null) {
            return false;
        }
        String domain = urlUri.getHost();
        Uri homeUrlUri = Uri.parse(shimoHomeUrl);
        String homeUrl = homeUrlUri.getHost();
        Uri loginUrlUri = Uri.parse(shimoLoginUrl);
        String loginUrl = loginUrlUri.getHost();
        if (TextUtils.equals(homeUrl, domain) || TextUtils.equals(loginUrl, domain)) {
            return true;
        }
        return false;
    }


    /**
     * Cancels the timeout and records the failure every time. Inside ShimoWebViewActivity only an
     * error for targetUrl shows the error page; other failing URLs stay silent.
     */
    private void showErrorTip(String error, String url) {
        removeLoadingTimeOutMessage();

        handler.post(() -> {
            if (!isAdded()) {
                return;
            }

            hideLoadingView();

            boolean needShowErrorPage = true;
            boolean isShimoActivity = (requireActivity() instanceof ShimoWebViewActivity);

            if (isShimoActivity && !Objects.equals(targetUrl, url)) {
                // 只有target url进入rlError的提醒界面，其余的链接异常不需要提示
                needShowErrorPage = false;
            }

            if (rlError != null && needShowErrorPage) {
                UmbrellaLog.d(4, LogTag.DRIVE, "error_type|error_value", "onReceivedError", "error:" + error + " url:" + url);
                rlError.setVisibility(View.VISIBLE);
            }
            saveLoadingTime(error);
        });
    }

    /**
     * An empty error string means success, which is what setPageLoaded passes. It also reports
     * whether the page was embedded, the first-login flag and the URLs.
     */
    private void saveLoadingTime(String error) {
        if (isAdded()) {
            boolean isShimoActivity = requireActivity() instanceof ShimoWebViewActivity;
            boolean isLoadingTimeSuccess = error.isEmpty();
            ShimoDebugUtil.INSTANCE.onLoadingFinish(isLoadingTimeSuccess, error, !isShimoActivity, isFirstLogin, originalUrl, targetUrl, fileName);
        }
    }

    /**
     * HTTP-error variant: the error page appears only for main-frame requests and never inside
     * ShimoWebViewActivity.
     */
    private void showErrorTip(boolean isRequestFormMainFrame, String error) {
        removeLoadingTimeOutMessage();

        handler.post(() -> {
            if (!isAdded()) {
                return;
            }

            hideLoadingView();

            boolean needShowErrorPage = isRequestFormMainFrame;
            boolean isShimoActivity = (requireActivity() instanceof ShimoWebViewActivity);

            // 只有主frame请求的error，才显示错误页
            if (rlError != null && needShowErrorPage && !isShimoActivity) {
                UmbrellaLog.d(4, LogTag.DRIVE, "error_type|error_value", "onReceivedHttpError", error);
                rlError.setVisibility(View.VISIBLE);
            }
            saveLoadingTime("onReceivedHttpError");
        });
    }

    private void removeLoadingTimeOutMessage() {
        if (handler.hasMessages(MSG_LOADING_TIME_OUT)) {
            handler.removeMessages(MSG_LOADING_TIME_OUT);
        }
    }

    /**
     * Picks the first source that applies: the host intent's "url" query, then the file preview
     * for downloadUrl plus ext, then a pending reloadUrl, then targetUrl.
     */
    private void loadUrl() {
        if (checkLoadUrl()) {
            return;
        }
        if (!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(ext)) {
            // On success the preview URL becomes targetUrl and is loaded, and fileName, when set,
            // becomes the title. The last argument shows any message from the request in a dialog.
            SdkFacade.INSTANCE.getAccountManager().previewFile(downloadUrl, ext, localLang, new IBMCallback.ResultCallback<BMShimoFilePreviewResponseBean>() {
                @Override
                public void onSuccess(BMShimoFilePreviewResponseBean data) {
                    if (data != null && !TextUtils.isEmpty(data.previewUrl)) {
                        new StringBuilder().append("PreviewFile, previewFile url:").append(data.previewUrl);
                        targetUrl = data.previewUrl;
                        checkPath(targetUrl);
                        bisonView.loadUrl(targetUrl);
                        if (!TextUtils.isEmpty(fileName) && tvTitle != null) {
                            tvTitle.post(() -> {
                                tvTitle.setText(fileName);
                            });
                        }
                    }
                }

                @Override
                public void onError(BMCalendarConst.BMCalendarErrorCode bmCalendarErrorCode) {

                }
            }, message -> {
                if (isAdded() && requireActivity()!= null) {
                    new AlertDialogBuilder(requireActivity())
                            .hideTitle()
                            .setSingleButton()
                            .setMessageGravity(Gravity.CENTER)
                            .setMessage(message)
                            .show();
                }
            });
        } else {
            // A pending URL for another document opens in ShimoWebViewActivity while this view
            // still loads its own targetUrl; a URL for the same document replaces targetUrl.
            // Clearing it makes it apply once.
            if (!TextUtils.isEmpty(reloadUrl)) {

                if (ShimoUtil.getInstance().isNeedOpenOther(reloadUrl, docId)) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ShimoWebViewActivity.class);
                    intent.putExtra("targetUrl", String.valueOf(reloadUrl));
                    intent.putExtra("from_conversation", false);
                    SafeInvoker.safeFragmentStartActivity(this, intent);
                } else {
                    targetUrl = String.valueOf(reloadUrl);
                }
                reloadUrl = null;
            } 
            checkPath(targetUrl);
            bisonView.loadUrl(targetUrl);
        }
    }

    private boolean checkLoadUrl() {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        Intent intent = activity.getIntent();
        if (intent == null) return false;
        Uri uri = intent.getData();
        if (uri == null) return false;
        String url = uri.getQueryParameter("url");
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!isOnHomeAuthority(shimoHomeUrl + url)) {
            return false;
        }

        // Another document opens in ShimoWebViewActivity and this view loads its unchanged
        // targetUrl; returning true skips the rest of loadUrl either way.
        if (ShimoUtil.getInstance().isNeedOpenOther(shimoHomeUrl + url, docId)) {
            Intent intent2 = new Intent();
            intent2.setClass(getActivity(), ShimoWebViewActivity.class);
            intent2.putExtra("targetUrl", shimoHomeUrl + url);
            intent2.putExtra("from_conversation", false);
            SafeInvoker.safeFragmentStartActivity(this, intent2);
        } else {
            targetUrl = shimoHomeUrl + url;
        }
        checkPath(targetUrl);
        bisonView.loadUrl(targetUrl);
        return true;
    }

    /**
     * False when the home URL has no authority, so nothing is loaded from an unusable home URL.
     */
    private boolean isOnHomeAuthority(String url) {
        String homeAuthority = Uri.parse(shimoHomeUrl).getAuthority();
        return !TextUtils.isEmpty(homeAuthority) && homeAuthority.equals(Uri.parse(url).getAuthority());
    }

    /**
     * Source 4 only: the path is concatenated to targetUrl as a plain string.
     */
    private void appendTargetPath() {
        if (!TextUtils.isEmpty(targetPath) && fromSource == 4) {
            targetUrl = targetUrl + targetPath;
            new StringBuilder().append("appendTargetPath targetUrl = ").append(targetUrl);
        }
    }

    /**
     * targetUrl falls back to the home URL first, so later code can assume it is non-null. With
     * arguments, they are copied and the target path appended; an isFromShimoActivity flag also
     * makes the back arrow call updateTopBarClick.
     */
    private void setAnalysisArguments() {
        if (TextUtils.isEmpty(targetUrl)) {
            targetUrl = shimoHomeUrl;
        }
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        getObjFromBundle();
        appendTargetPath();
        // 来自石墨首页，或外链
        Object isFromShimoActivity = bundle.get("isFromShimoActivity");
        if (isFromShimoActivity != null) {
            // The argument must hold a boolean; any other stored type fails this cast.
            isFromShimo = (boolean) isFromShimoActivity;
        }

        if (!isFromShimo) {
            return;
        }

        // 初始化设置
        updateTopBar(View.VISIBLE, view -> {
            updateTopBarClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Each field is only replaced when its key is present, so missing keys keep earlier values;
     * needSaveDrive is the exception and becomes false when missing. Source 5 overrides targetUrl
     * with one built from targetPath.
     */
    private void getObjFromBundle() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        Object targetUrlObject = bundle.get("targetUrl");
        Object oidObject = bundle.get("oid");
        Object uuidObject = bundle.get("uuid");
        Object downloadUrlObj = bundle.get("downloadUrl");
        Object extObj = bundle.get("ext");
        Object fileNameObj = bundle.get("fileName");
        Object msgUidObj = bundle.get("msgUid");
        Object needSaveDriveObj = bundle.get("need_save_drive");
        boolean needSaveDrive = false;
        if (needSaveDriveObj != null) {
            needSaveDrive = (boolean) needSaveDriveObj;
        }
        Object saveOrOpenUrlObj = bundle.get("save_or_open_url");
        // Defaults to an empty string, so targetPath is never null after this.
        targetPath = bundle.getString("shimo_target_path", "");
        if (targetUrlObject != null) {
            targetUrl = autoAuthUrl(targetUrlObject.toString());
        }
        if (fromSource == 5) {
            targetUrl = autoAuthUrl(targetPath);
        }
        if (oidObject != null) {
            oid = oidObject.toString();
        }
        if (uuidObject != null) {
            uuid = uuidObject.toString();
        }
        if (downloadUrlObj != null) {
            downloadUrl = downloadUrlObj.toString();
        }
        if (extObj != null) {
            ext = extObj.toString();
        }
        if (fileNameObj != null) {
            fileName = fileNameObj.toString();
        }
        if (msgUidObj != null) {
            msgUid = msgUidObj.toString();
        }
        this.needSaveDrive = needSaveDrive;
        if (saveOrOpenUrlObj != null) {
            saveOrOpenUrl = saveOrOpenUrlObj.toString();

        }
        // Both flags are derived from fromSource here, so they are only valid after this method
        // runs.
        fromPreview = fromSource == 2;
        fromConversation = fromSource == 3;
    }

    /**
     * Source 4 uses the dark loading animation and hides the title bar; sources 4 and 5 keep
     * whatever title the layout had.
     */
    private void controlTitleBarVisible() {
        if (fromSource == 4) {
            loadingAnimView.setAnimation(R.raw.shimo_loading_view_dark);
            titleBar.setVisibility(View.GONE);
        } else {
            loadingAnimView.setAnimation(R.raw.shimo_loading_view);
            titleBar.setVisibility(View.VISIBLE);
        }
        if (!isFromMeetingShareFile()) {
            tvTitle.setText(R.string.bud_default_title);
        }
    }

    /**
     * Only "file-deleted" events are handled. Once getDriveStatus succeeds, whatever value it
     * returns, the saved record is deleted and the activity result carries status 3 and url
     * "STATUS_PREFIX_3".
     */
    @ShimoJsCallbackResponseMethod
    public void dispatchEvent(String data) throws JSONException {
        boolean isCollaboratorWithdrawStatus = "file-deleted".equals(JsJsonToBean.INSTANCE.getJavaScriptEventData(data).getType());
        if (isCollaboratorWithdrawStatus) {
            DriveFileApi.getInstance().getDriveStatus(msgUid, new IBMCallback.ResultCallback<Result<Boolean>>() {
                @Override
                public void onSuccess(Result<Boolean> driveStatus) {
                    shimoSaveToDriveTask.saveToDriveDelete(msgUid);
                    Intent returnToDrive = new Intent();
                    returnToDrive.putExtra("msgUid", msgUid);
                    returnToDrive.putExtra("url", "STATUS_PREFIX_3");
                    returnToDrive.putExtra("status", 3);
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.setResult(Activity.RESULT_OK, returnToDrive);
                    }
                }

                @Override
                public void onError(BMCalendarConst.BMCalendarErrorCode bmCalendarErrorCode) {
                    // no op
                }
            });
        }
    }

    /**
     * The page's callback name is passed along so the chooser can answer the page with the picked
     * photo.
     */
    @ShimoJsCallbackResponseMethod
    public void openCameraRoll(String data) throws JSONException {
        if (isAdded()) {
            ShimoFileImportData fileImportData = null;
            fileImportData = JsJsonToBean.INSTANCE.getFileImportTypeData(data);
            shimoFileChooser.toSelectPhoto(this, fileImportData.getCallback());
        }
    }

    /**
     * Uses the launcher registered in onViewCreated and limits the picker to the types the page
     * sent.
     */
    @ShimoJsCallbackResponseMethod
    public void openFilePicker(String data) throws JSONException {
        if (isAdded()) {
            ShimoFileImportData fileImportData = null;
            fileImportData = JsJsonToBean.INSTANCE.getFileImportTypeData(data);
            shimoFileChooser.toSelectFile(fileLauncher, this, fileImportData.getCallback(), fileImportData.getTypes());
        }
    }

    @ShimoJsCallbackResponseMethod
    public void getUploadList(String cb) {
        // The page passes a complete script, and it is run as is; the download, clipboard and
        // upload queries below work the same way.
        bisonView.evaluateJavascript(cb, null);
    }

    @ShimoJsCallbackResponseMethod
    public void getDownloadList(String cb) {
        bisonView.evaluateJavascript(cb, null);
    }

    @ShimoJsCallbackResponseMethod
    public void hasClipboardData(String cb) {
        bisonView.evaluateJavascript(cb, null);
    }

    @ShimoJsCallbackResponseMethod
    public void getClipboardData(String cb) {
        bisonView.evaluateJavascript(cb, null);
    }

    /**
     * Posts hiding every action first, then for each entry shows the matching view and binds its
     * callback script. For [{"type":"text","payload":"Done","callback":"cb()"}] tvMenu shows
     * "Done" and a click runs cb(). Posts run in order, so the hide always comes before the shows.
     */
    @ShimoJsCallbackResponseMethod
    public void setMenuButtons(String data) {
        new StringBuilder().append("ShimoJsCallbackResponseMethod:setMenuButtons: ").append(data);
        handler.post(() -> {
            for (View menu : menuList) {
                menu.setVisibility(View.GONE);
            }
        });

        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(data);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    View currentView = null;
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if (jsonObject != null) {
                        String type = jsonObject.optString("type");
                        String params = jsonObject.optString("payload");
                        String callback = jsonObject.optString("callback");
                        int menuType = -1;
                        // A missing or unknown type leaves menuType at -1, so no view is shown or
                        // bound for that entry.
                        switch (type) {
                            case "text": {
                                menuType = 0;
                                break;
                            }
                            case "menu": {
                                menuType = 1;
                                break;
                            }
                            case "share": {
                                menuType = 2;
                                break;
                            }
                            case "search": {
                                menuType = 3;
                                break;
                            }
                        }
                        switch (menuType) {
                            case 0: {
                                currentView = tvMenu;
                                handler.post(() -> {
                                    tvMenu.setVisibility(View.VISIBLE);
                                    tvMenu.setText(params);
                                });
                                break;
                            }
                            case 1: {
                                currentView = ivMenu;
                                handler.post(() -> {
                                    ivMenu.setVisibility(View.VISIBLE);
                                });
                                break;
                            }
                            case 2: {
                                currentView = ivShare;
                                handler.post(() -> {
                                    ivShare.setVisibility(View.VISIBLE);
                                });
                                // Only the share button can trigger the guide popup, and only for
                                // source 5.
                                showGuidePopupWindow();
                                break;
                            }
                            case 3: {
                                currentView = ivSearch;
                                handler.post(() -> {
                                    ivSearch.setVisibility(View.VISIBLE);
                                });
                                break;
                            }
                        }

                        // A later entry with the same type rebinds the same view, so its callback
                        // replaces the earlier one.
                        View finalCurrentView = currentView;
                        handler.post(() -> {
                            if (finalCurrentView != null) {
                                finalCurrentView.setOnClickListener(v -> {
                                    if (!TextUtils.isEmpty(callback)) {
                                        bisonView.evaluateJavascript(callback, null);
                                    }
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                });
                            }
                        });
                    }
                }
            } else {
                handler.post(() -> {
                    for (View menu : menuList) {
                        menu.setVisibility(View.GONE);
                    }
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs 300 ms after the share icon was posted as visible and only while the fragment is still
     * attached, anchoring the guide on ivShare.
     */
    private void showGuidePopupWindow() {
        new StringBuilder().append(" targetUrl = ").append(targetUrl);
        // 分享外部文件展示引导只对分享流程生效
        if (fromSource != 5) {
            return;
        }
        handler.postDelayed(() -> {
            if (getActivity() != null && isAdded()) {
                ShareFileGuideManager.INSTANCE.showShareFileGuidePopup(getActivity(), ivShare);
            }
        }, 300);

    }

    /**
     * The string "null" leaves edit mode. Any other data enters it, hides title, back and action
     * views, and binds the toolbar. While isEditStatus is true, setEditorStatus is ignored.
     */
    @ShimoJsCallbackResponseMethod
    public void setEditorToolBar(String data) {
        handler.post(() -> {
            if ("null".equals(data)) {
                isEditStatus = false;
                editLayout.setVisibility(View.GONE);
            } else {
                isEditStatus = true;
                editLayout.setVisibility(View.VISIBLE);
                collaboratorsLayout.setVisibility(View.GONE);
                ivBack.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                ivMenu.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                tvMenu.setVisibility(View.GONE);
                ivSearch.setVisibility(View.GONE);
                saveToDriveLayout.setVisibility(fromPreview ? View.VISIBLE : View.GONE);
                setShimoJsEditToolBar(JsJsonToBean.INSTANCE.getJsCallbackEditToolBar(data));
            }
        });
    }

    /**
     * Parsed off the main thread, applied on it. An empty collaborator list shows the title
     * instead of the collaborators bar.
     */
    @ShimoJsCallbackResponseMethod
    public void setEditorStatus(String data) throws JSONException {
        new StringBuilder().append("ShimoJsCallbackResponseMethod:setEditorStatus: ").append(data);
        ShimoJsCallbackSetEditorStatusData shimoEditorStatusData = JsJsonToBean.INSTANCE.getJsCallbackSetEditorStatusBean(data);
        handler.post(() -> {
            if (isEditStatus) {
                return;
            }
            collaboratorsLayout.setVisibility(View.VISIBLE);
            collaboratorsTitle.setText(shimoEditorStatusData.getStatus().getText());
            shimoCollaboratorListAdapter.setDataList(shimoEditorStatusData.getCollaborators());
            shimoCollaboratorListAdapter.notifyDataSetChanged();
            if (shimoEditorStatusData.getCollaborators().isEmpty()) {
                tvTitle.setVisibility(View.VISIBLE);
                collaboratorsLayout.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.GONE);
                collaboratorsLayout.setVisibility(View.VISIBLE);
            }
            saveToDriveLayout.setVisibility(fromPreview ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * The page's own load-complete signal: cancels the timeout, hides loading and records success
     * with an empty error.
     */
    @ShimoJsCallbackResponseMethod
    public void setPageLoaded() {
        removeLoadingTimeOutMessage();
        handler.post(this::hideLoadingView);
        saveLoadingTime("");
    }

    /**
     * Same path as a timeout, but triggered by the page; recorded as "setPageError".
     */
    @ShimoJsCallbackResponseMethod
    public void setPageError() {
        removeLoadingTimeOutMessage();
        handler.post(() -> {
            hideLoadingView();
            if (rlError != null) {
                UmbrellaLog.d(4, LogTag.DRIVE, "error_type|error_value", "js callback setPageError", "");
                rlError.setVisibility(View.VISIBLE);
            }
        });
        saveLoadingTime("setPageError");
    }

    /**
     * Falls back to fileName, then to an empty title. updateFileTitle stores the shown title, so
     * the next fallback uses the last page title.
     */
    @ShimoJsCallbackResponseMethod
    public void setPage(String title) {
        new StringBuilder().append("ShimoJsCallbackResponseMethod:setPage:").append(title);
        if (tvTitle !=  null) {
            tvTitle.post(() -> {
                if (!TextUtils.isEmpty(title)) {
                    updateFileTitle(title);
                    tvTitle.setText(title);
                } else if (!TextUtils.isEmpty(fileName)) {
                    updateFileTitle(fileName);
                    tvTitle.setText(fileName);
                } else {
                    updateFileTitle("");
                    tvTitle.setText("");
                }
            });

        }
    }

    /**
     * Stores the title in fileName; only source 5 forwards it to the share listener.
     */
    private void updateFileTitle(String title) {
        this.fileName = title;
        if (fromSource != 5) {
            return;
        }
        if (shareFileListener != null) {
            shareFileListener.onShareFileNameChanged(title);
        }
    }

    /**
     * Stores the script for onBackPressed and binds it to the back arrow when the host is a
     * BaseActivity or this is meeting share. Unlike onBackPressed, a "false" result with no
     * listener and no history does nothing. An empty script hides the arrow unless isFromShimo.
     */
    @ShimoJsCallbackResponseMethod
    public void setBackButton(String jsScriptStr) {
        new StringBuilder().append("ShimoJsCallbackResponseMethod:setBackButton: ").append(jsScriptStr);
        backJsScriptStr = jsScriptStr;
        handler.post(() -> {
            if (!TextUtils.isEmpty(jsScriptStr) && (getActivity() instanceof BaseActivity || isFromMeetingShareFile())) {
                Activity fragmentActivity = getActivity();
                updateTopBar(View.VISIBLE, view -> {
                    bisonView.evaluateJavascript(jsScriptStr, s -> {
                        if (fragmentActivity instanceof ShimoWebViewActivity && fromConversation) {
                            fragmentActivity.setResult(Activity.RESULT_OK, new Intent());
                            fragmentActivity.finish();
                            return;
                        }
                        if (!"true".equals(s)) {
                            if (listener != null) {
                                listener.onParentClose();
                            } else {
                                if (bisonView.canGoBack()) {
                                    bisonView.goBack();
                                }
                            }
                        }
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            } else if (!isFromShimo) {
                updateTopBar(View.GONE, null);
            }
        });
    }

    @ShimoJsCallbackResponseMethod
    public void showKeyboard() {
        bisonView.requestFocus();
        // Toggles the soft keyboard after the view takes focus, so input goes to the page.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Bound to the view lifecycle; the cookie reset is only observed outside ShimoWebViewActivity.
     * onDestroyView also removes the two script observers explicitly.
     */
    private void registerCurrentPageLiveData() {
        LiveDataBus.getInstance().with("/ultra_shimo/execute_script_by_current_page", String.class).observe(getViewLifecycleOwner(), currentObserverExecuteScript);
        LiveDataBus.getInstance().with("/ultra_shimo/refresh_after_download", String.class).observe(getViewLifecycleOwner(), currentObserverRefreshAfterDownload);
        if (!(requireActivity() instanceof ShimoWebViewActivity)) {
            LiveDataBus.getInstance().with("/ultra_shimo/reset_cookie", String.class).observe(getViewLifecycleOwner(), resetCookieObserver);
        }
    }

    /**
     * Binds undo, redo and done to the page's scripts. setClickable has to run after
     * setOnClickListener, because setting a listener makes the view clickable again. A null
     * toolbar clears every listener.
     */
    private void setShimoJsEditToolBar(ShimoJsEditToolBar shimoJsEditToolBar) {
        if (shimoJsEditToolBar != null) {
            imgUndo.setOnClickListener(v -> {
                bisonView.evaluateJavascript(shimoJsEditToolBar.undo.getOnPress(), null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            imgRedo.setOnClickListener(v -> {
                bisonView.evaluateJavascript(shimoJsEditToolBar.redo.getOnPress(), null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            imgCommit.setOnClickListener(v -> {
                bisonView.evaluateJavascript(shimoJsEditToolBar.done.getOnPress(), null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            imgUndo.setImageResource(shimoJsEditToolBar.undo.getDisabled() ? R.drawable.common_business_ic_title_drive_undo_dis : R.drawable.common_business_ic_title_drive_undo);
            imgRedo.setImageResource(shimoJsEditToolBar.redo.getDisabled() ? R.drawable.common_business_ic_title_drive_redo_dis : R.drawable.common_business_ic_title_drive_redo);
            imgUndo.setClickable(!shimoJsEditToolBar.undo.getDisabled());
            imgRedo.setClickable(!shimoJsEditToolBar.redo.getDisabled());
            imgCommit.setClickable(!shimoJsEditToolBar.done.getDisabled());

            if (shimoJsEditToolBar.layoutSwitch != null) {
                imgSwitch.setVisibility(View.VISIBLE);
                imgSwitch.setOnClickListener(v -> {
                    bisonView.evaluateJavascript(shimoJsEditToolBar.layoutSwitch.getOnPress(), null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // The state "inactive" shows the paging icon; any other state shows the full-page
                // icon.
                imgSwitch.setImageResource(
                        "inactive".equals(shimoJsEditToolBar.layoutSwitch.getState()) ?
                                R.drawable.common_business_ic_title_drive_paging :
                                R.drawable.common_business_ic_title_drive_full_page
                );
            } else {
                imgSwitch.setVisibility(View.GONE);
                imgSwitch.setOnClickListener(null);
            }
        } else {
            imgUndo.setOnClickListener(null);
            imgRedo.setOnClickListener(null);
            imgCommit.setOnClickListener(null);
            imgSwitch.setOnClickListener(null);
        }

    }

    /**
     * Skipped when the activity is finishing or destroyed; confirming opens the URL with
     * ACTION_VIEW.
     */
    private void showDialog(String url) {
        Activity activity = getActivity();
        if ( activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new AlertDialogBuilder(activity)
                .setTitle(getString(R.string.bu_common_dialog_tip_title))
                .setMessage(requireContext().getString(R.string.bud_jump_browser_tip))
                .setConfirmListener(v -> {
                    final Intent intent = new Intent(
                            Intent.ACTION_VIEW, Uri.parse(url)
                    );
                    SafeInvoker.safeFragmentStartActivity(this, intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }).show();
    }

    /**
     * Opens the URL in a new ShimoWebViewActivity, not as from a conversation.
     */
    private void startActivityByUrl(String url) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ShimoWebViewActivity.class);
        intent.putExtra("targetUrl", url);
        intent.putExtra("from_conversation", false);
        SafeInvoker.safeFragmentStartActivity(this, intent);
    }

    // 重新设置主域的cookie
    private void resetMainCookie() {
        // Restores the stored "main" cookie string after clearing all cookies. "a=1; b=2" splits
        // into "a=1" and " b=2", and each piece is set for targetUrl before flushing.
        String cookies = CookieIsolationUtil.INSTANCE.getCookie("main");
        if (TextUtils.isEmpty(cookies)) {
            return;
        }
        String[] cookieList = cookies.split(";");
        BisonCookieManager.getInstance().setAcceptCookie(true);
        BisonCookieManager.getInstance().removeAllCookies(null);
        for (String cookie : cookieList) {
            BisonCookieManager.getInstance().setCookie(targetUrl, cookie);
        }
        BisonCookieManager.getInstance().flush();
    }

    // 保存主域的cookie
    private void saveMainCookie(String mTargetUrl) {
        // Only a non-empty cookie is stored, so an earlier saved value survives an empty read.
        String cookie = BisonCookieManager.getInstance().getCookie(mTargetUrl);
        if (!TextUtils.isEmpty(cookie)) {
            CookieIsolationUtil.INSTANCE.putCookie("main", cookie);
        }
    }

    /**
     * Embedded fragments save their cookie whenever they stop, ready for a later resetMainCookie.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!(getActivity() instanceof ShimoWebViewActivity)) {
            saveMainCookie(targetUrl);
        }
    }

    /**
     * Treats the argument as a path on the home URL and ignores it unless the authority matches. A
     * null targetUrl defers it to loadUrl; the same URL does nothing; another document opens
     * ShimoWebViewActivity; otherwise it loads here.
     */
    public void reloadIntentUrl(String reloadIntentUrl) { // 唤醒页面时，进行跳转
        new StringBuilder().append("OverrideUrlLoadingFr,  reloadIntentUrl=").append(reloadIntentUrl);
        if (!TextUtils.isEmpty(reloadIntentUrl) && isOnHomeAuthority(shimoHomeUrl + reloadIntentUrl)) {

            if (targetUrl == null) {
                reloadUrl = shimoHomeUrl + reloadIntentUrl;
            } else if (!targetUrl.equals(shimoHomeUrl + reloadIntentUrl)) {
                if (ShimoUtil.getInstance().isNeedOpenOther(shimoHomeUrl + reloadIntentUrl, docId)) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ShimoWebViewActivity.class);
                    intent.putExtra("targetUrl", shimoHomeUrl + reloadIntentUrl);
                    intent.putExtra("from_conversation", false);
                    SafeInvoker.safeFragmentStartActivity(this, intent);
                } else {
                    targetUrl = shimoHomeUrl + reloadIntentUrl;
                    checkPath(targetUrl);
                    bisonView.loadUrl(targetUrl);
                }

            }

            new StringBuilder().append("==ShimoWeb==, reloadIntentUrl targetUrl:").append(targetUrl);
        }
    }

    /**
     * In save mode it shows the looping saving animation and calls saveToDrive; status 1 sets the
     * activity result, plays the saved animation once and switches to the open icon. Other
     * outcomes stop the animation. In open mode it opens saveOrOpenUrl.
     */
    View.OnClickListener saveToDriveClickListener = v -> {
        if (needSaveDrive) {
            startSavingDriveAnim();
            DriveFileApi.getInstance().saveToDrive(oid, msgUid, saveOrOpenUrl, new IBMCallback.ResultCallback<Result<ToDriveResult>>() {
                @Override
                public void onSuccess(Result<ToDriveResult> result) {
                    if (result != null && result.getData() != null) {
                        // Any response with data switches to open mode and stores its URL, even
                        // when the status is not 1.
                        needSaveDrive = false;
                        saveOrOpenUrl = result.getData().getOpenUrl();
                        shimoSaveToDriveTask.onSaveToDriveResult(msgUid, getChildFragmentManager(), result);
                        if (result.getData() != null && result.getData().getStatus() == 1) {
                            Intent intent = new Intent();
                            intent.putExtra("msgUid", msgUid);
                            intent.putExtra("url", result.getData().getOpenUrl());
                            intent.putExtra("status", 1);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            startSavedDriveAnim(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    stopSaveDriveAnim();
                                }
                            });
                            setSaveToDriveIcon(false);

                        } else {
                            stopSaveDriveAnim();
                        }

                    } else {
                        stopSaveDriveAnim();
                    }
                }

                @Override
                public void onError(BMCalendarConst.BMCalendarErrorCode bmCalendarErrorCode) {
                    stopSaveDriveAnim();
                }
            });
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ShimoWebViewActivity.class);
            intent.putExtra("targetUrl", saveOrOpenUrl);
            intent.putExtra("from_conversation", false);
            SafeInvoker.safeFragmentStartActivity(this, intent);

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    };


    private void setSaveToDriveIcon(boolean needSaveDrive) {
        if (needSaveDrive) {
            drive.setImageResource(R.drawable.ic_save_to_drive);
        } else {
            drive.setImageResource(R.drawable.ic_open_in_drive);
        }

    }

    /**
     * Any running animation is cancelled before the looping saving animation replaces the drive
     * icon.
     */
    private void startSavingDriveAnim() {
        if (driveAnim.isAnimating()) {
            driveAnim.cancelAnimation();
        }
        drive.setVisibility(View.GONE);
        driveAnim.setVisibility(View.VISIBLE);
        driveAnim.setAnimation(R.raw.shimo_page_saving_to_drive);
        driveAnim.setRepeatCount(LottieDrawable.INFINITE);
        driveAnim.playAnimation();
    }

    /**
     * Plays the saved animation once; the caller's listener stops it and brings the icon back at
     * the end.
     */
    private void startSavedDriveAnim(Animator.AnimatorListener animatorListener) {
        if (driveAnim.isAnimating()) {
            driveAnim.cancelAnimation();
        }
        drive.setVisibility(View.GONE);
        driveAnim.setVisibility(View.VISIBLE);
        driveAnim.setAnimation(R.raw.shimo_page_saved_to_drive);
        driveAnim.setRepeatCount(0);
        driveAnim.addAnimatorListener(animatorListener);
        driveAnim.playAnimation();
    }

    /**
     * Restores the static drive icon in place of the animation.
     */
    private void stopSaveDriveAnim() {
        if (driveAnim.isAnimating()) {
            driveAnim.cancelAnimation();
        }
        driveAnim.setVisibility(View.GONE);
        drive.setVisibility(View.VISIBLE);
    }

    /**
     * Allows heartbeats again; a missing view is rebuilt, a pending render crash is reloaded,
     * otherwise the heartbeat check restarts.
     */
    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        ShimoMonitor.INSTANCE.setHeartBeatAllowed(true);
        isOnResume = true;
        if(bisonView == null) { // bisonView 为空时重新初始化
            initWebView();
            UmbrellaLog.d(4, LogTag.DRIVE, "reload|reason", "reload with error", "webView is null");
            ShimoDebugUtil.INSTANCE.onWebViewReload("webView is null");
        } else {
            if (needReload) {
                onWebViewReload();
                ShimoDebugUtil.INSTANCE.onWebViewReload("onResume nee reload");
            } else {
                checkHeartbeat();
            }
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * Stops heartbeats and tells the bus observers this page is no longer current.
     */
    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        Logger.get().d(TAG, "onPause");
        ShimoMonitor.INSTANCE.setHeartBeatAllowed(false);
        isOnResume = false;
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * Clears every pending handler message, the timeout included, after destroying the view.
     * Conversation and source 5 fragments post "reset_cookie" so embedded pages restore the main
     * cookie. The monitor callback is cleared under the same condition it was set.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeBackCallback();
        if (bisonView != null) {
            bisonView.setVisibility(View.INVISIBLE);
            bisonView.destroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (fromConversation || fromSource == 5) {
            LiveDataBus.getInstance().with("/ultra_shimo/reset_cookie").postValue(null); // 离开会话或会议分享时重置cookie
        }
        LiveDataBus.getInstance().with("/ultra_shimo/execute_script_by_current_page", String.class).removeObserver(currentObserverExecuteScript);
        LiveDataBus.getInstance().with("/ultra_shimo/refresh_after_download", String.class).removeObserver(currentObserverRefreshAfterDownload);

        if (!(requireActivity() instanceof ShimoWebViewActivity) && !isFromMeetingShareFile()) {
            ShimoMonitor.INSTANCE.setMainPageWebViewScriptCallback(null);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Any permission result answers the pending file chooser with an empty array and clears it, so
     * the page does not wait forever; mBisonChromeClient must already exist.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mBisonChromeClient.getDriveCallback() != null) {
            mBisonChromeClient.getDriveCallback().onReceiveValue(new Uri[0]);
            mBisonChromeClient.setDriveCallback(null);
        }
    }

    /**
     * Hides the web view together with the fragment and shows it again when unhidden.
     */
    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (bisonView != null) {
            bisonView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * 防止混淆
     */
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
    public @interface NotProguard {
    }

}
