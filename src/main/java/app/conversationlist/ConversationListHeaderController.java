/*
 * Drives the header of the conversation list screen: the title bar's search, menu and connecting
 * icons, a lazily built drop-down menu with scan, new group, new broadcast and invite entries, the
 * notice strip, and a container for a call-notice view. The constructor binds all views, and it
 * also locates the status bar placeholder that the edit-mode title bar animations need.
 * observeLiveData then subscribes to notice content and connection status, and
 * refreshConversationList wires edit-mode events and the unread badge. A CONNECTING or SUSPEND
 * status is debounced through a main-looper Handler, so the spinning icon appears only if the
 * status still holds 500 ms later. onDestroy stops the animations and releases the handler.
 */
package app.conversationlist;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.PopupWindowCompat;
import androidx.lifecycle.LiveData;

import app.analytics.AnalyticsTracker;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.InviteShareUrlUtils;
import com.qualatec.baselib.common.config.SwitchManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversationlist.MainConversationFragment;
import com.qualatec.im.group.ui.NewGroupActivity;
import com.qualatec.im.lastseen.LastSeenStatusManager;
import com.qualatec.im.selectmember.ui.SelectMemberActivity;
import com.qualatec.im.util.CreateGroupHelper;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.kit.model.NoticeContent;
import com.qualatec.protocol.common.model.UserChatMode;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.widget.statusbar.StatusBarStanceView;
import com.qualatec.widget.title.home.ConversationListTitleBar;
import com.qualatec.widget.title.home.action.entity.ConversationEditActionEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.attribution.AttributionManager;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util5.DensityUtils;
import app.util5.ClickThrottle;
import util.ResourceUtils;

import app.hook.SafeInvoker;

import selectmode.SelectMode;

import ui.dialog.NicknameDialogManager;

import bus.LiveDataBus;

import app.conversationedit.ConversationEditManager;
import app.conversationedit.ConversationUnreadManager;

import router.RouteNavigator;

import contactselect.ArgKeys;

/**
 * 会话列表头部控制器
 * 管理 MainConversationFragment 中 titleBar、通知条、更多菜单、连接状态等头部 UI 及交互。
 */
public class ConversationListHeaderController implements View.OnClickListener {
    public final String logTag = "IM_CONNECTING_LOG";
    public ConversationListTitleBar titleBar;
    public MainConversationFragment fragment;
    public ImageView menuIcon, searchIcon, connectingIcon;
    public ObjectAnimator connectingAnimator;
    /**
     * Built on the first showPlusMenu call and reused after that; every menu action dismisses it
     * if it exists.
     */
    public PopupWindow popupMenu;

    // 连接状态 Loading 显示防抖
    // 当 IM 连接状态变为 CONNECTING/SUSPEND 时不立即显示 loading，
    // 而是通过 500ms 延迟处理，避免短暂的状态切换造成 loading 闪烁。
    public int loadingMessageWhat = 1;
    /**
     * Set to elapsedRealtime each time a delayed show is scheduled.
     */
    public long lastLoadingShowTime = 0;
    /**
     * Bound to the main looper, so showConnectingLoading always touches the views on the UI
     * thread, whichever thread scheduled the message.
     */
    public Handler loadingHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == loadingMessageWhat) {
                showConnectingLoading();
            }
        }
    };

    public View statusBarView;
    public FrameLayout headerViewContainer;

    public View noticeContainer;
    public TextView noticeText;
    public ImageView noticeIcon;

    /**
     * The fragment must already be attached to an activity, because initViews calls
     * requireActivity.
     */
    public ConversationListHeaderController(MainConversationFragment fragment, View rootView) {
        this.fragment = fragment;
        initViews(rootView);
    }

    /**
     * rootView must contain the title bar and the notice and header-container ids, otherwise the
     * later field uses fail on null.
     */
    public final void initViews(View rootView) {
        // 绑定标题栏及 menu
        titleBar = rootView.findViewById(R.id.title_bar);
        searchIcon = titleBar.getImageView1();
        menuIcon = titleBar.getImageView2();
        connectingIcon = titleBar.getImageConnect();
        connectingIcon.setImageDrawable(fragment.getContext().getDrawable(R.drawable.common_business_ic_title_net_connect));
        menuIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        // their words under their images
        searchIcon.setContentDescription(fragment.getString(R.string.search));
        menuIcon.setContentDescription(fragment.getString(R.string.main_tab_more));
        // A one-second 0 to 360 degree rotation that repeats until ended; showConnectingLoading
        // starts it, and syncConnectingIcon(false) and onDestroy end it.
        connectingAnimator = ObjectAnimator.ofFloat(connectingIcon, "rotation", 0f, 360f);
        connectingAnimator.setDuration(1000);
        connectingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // 移除Logo
        titleBar.getTitleLogo().setVisibility(View.GONE);
        // The cast assumes the title text sits inside a ConstraintLayout. The 16dp start margin is
        // applied after the logo is set to GONE.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) titleBar.getTitleText().getLayoutParams();
        params.setMarginStart(DensityUtils.dp2px(16f));
        titleBar.getTitleText().setLayoutParams(params);
        // 编辑标题栏
        titleBar.hideEditModeBar();
        // header 通知和容器
        noticeContainer = rootView.findViewById(R.id.rc_conversationlist_notice_container);
        noticeText = rootView.findViewById(R.id.rc_conversationlist_notice_tv);
        noticeIcon = rootView.findViewById(R.id.rc_conversationlist_notice_icon_iv);
        headerViewContainer = rootView.findViewById(R.id.fl_header_view_container);
        // 查找 status_bar_container 视图
        findStatusBarView(fragment.requireActivity().getWindow().getDecorView().getRootView());
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // The click is still reported to tracking when the fragment is detached; only the
        // navigation is skipped.
        if (fragment == null || fragment.getContext() == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        // The popup item ids can reach this method because showPlusMenu registers this controller
        // as their click listener.
        if (id == searchIcon.getId()) {
            RouterUtils.routerActivity(fragment.getContext(), "/search/search_activity", null);
        } else if (id == menuIcon.getId()) {
            showPlusMenu();
        } else if (id == R.id.view_container_scan) {
            openScanQrcode();
        } else if (id == R.id.view_container_new_group) {
            openNewGroup();
        } else if (id == R.id.view_container_new_broadcast) {
            openNewBroadcast();
        } else if (id == R.id.view_container_friends) {
            openInviteFriends();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void openNewBroadcast() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("obj_name", "createNewBroadCastList");
        AnalyticsTracker.getInstance().getTracker().trackEvent("home_createBtn", params);
        AttributionManager.getInstance().logEvent(AttributionManager.getInstance().getEvents().getNewBroadcastClickEvent());
        // 如果不是微信模式的时候，需要传选择的企业
        if (hasOrganization()) {
            Bundle bundle = new Bundle();
            bundle.putString(ArgKeys.EXTRA_GROUP_TYPE, ArgKeys.GROUP_TYPE_BROADCAST);
            RouterUtils.routerActivity("/conversation/new_group_activity", bundle);
        } else {
            CreateGroupHelper.INSTANCE.openSelector(fragment.getActivity(), Consts.DefaultOrgCode, Consts.DefaultOrgName, ResourceUtils.getStringRes(R.string.beem_create), ArgKeys.CREATE_TYPE_BROADCAST, 1);
        }
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
    }


    /**
     * True only when the list is non-null and non-empty and the chat mode is work. For example,
     * work mode with an empty list gives false.
     */
    public final boolean hasOrganization() {
        List<String> organizationIds = fragment.getBroadcastMemberViewModel().getOrgListSync();
        return organizationIds != null && !organizationIds.isEmpty() && UserChatMode.USER_CHAT_MODE_WORK == UserChatModeManager.getInstance().getUserChatMode();
    }

    public final void openScanQrcode() {
        AttributionManager.getInstance().logEvent(AttributionManager.getInstance().getEvents().getScanQrcodeClickEvent());
        Bundle bundle = new Bundle();
        bundle.putString("from_page", "plus_sign_popup");
        RouteNavigator.getInstance().build("/app/scan_qrcode").with(bundle).navigation(fragment.getContext());
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
    }

    public final void openNewGroup() {
        AnalyticsTracker.getInstance().getTracker().track("NewGroup");
        AttributionManager.getInstance().logEvent(AttributionManager.getInstance().getEvents().getNewGroupClickEvent());

        // Work mode opens NewGroupActivity directly; any other mode opens the member selector in
        // new-group mode with the default organization code.
        if (UserChatModeManager.getInstance().getUserChatMode() == UserChatMode.USER_CHAT_MODE_WORK) {
            Intent intent = new Intent(fragment.getActivity(),
                    NewGroupActivity.class);
            SafeInvoker.safeStartActivity(fragment.getActivity(), intent);
        } else {
            Activity activity = fragment.getActivity();
            SelectMemberActivity.startSelectMember(activity,
                    null,
                    null,
                    Consts.DefaultOrgCode,
                    SelectMode.SELECT_MODE_NEW_GROUP);
        }
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
    }

    public final void openInviteFriends() {
        // A second tap within 1000 ms returns before anything else runs, so the popup stays open
        // on that tap.
        if (ClickThrottle.isFastClickWithin(1000)) {
            return;
        }
        // When the nickname dialog is shown, sharing starts from its dismiss listener; when no
        // dialog is shown, sharing starts at once.
        boolean showing = showAppDialog(dialog -> startInviteShare(dialog));
        if (!showing) {
            InviteShareUrlUtils.startSystemShare(fragment.getContext(), "plus_shareInviteLInk");
        }
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
    }

    public void refreshTitleBar() {
        titleBar.notifyEditAdapterChanged();
    }

    public void updateUnreadBadge() {
        int unReadNum = ConversationUnreadManager.getInstance().getUnreadCount();
        titleBar.setSelectedCount(unReadNum);
    }

    public final void clearTitleBar() {
        if (titleBar != null) {
            titleBar.cancelAnimator();
        }
    }

    /**
     * Removing callbacks and messages drops any queued delayed show. Setting the handler to null
     * makes the null check here skip on a repeated call.
     */
    public void onDestroy() {
        clearTitleBar();
        connectingAnimator.end();
        if (loadingHandler != null) {
            loadingHandler.removeCallbacksAndMessages(null);
            loadingHandler = null;
        }
    }

    /**
     * Showing is debounced, but hiding takes effect at once. Hiding does not remove a queued show;
     * showConnectingLoading checks the live status again when that show fires.
     */
    public void syncConnectingIcon(boolean isShow) {
        if (connectingIcon != null) {
            Logger.get().d("syncConversationTag", " --- ivConnecting.visible = " + connectingIcon.getVisibility() + " , isShow = " + isShow + ", fragment.hash = " + fragment.hashCode());
            if (isShow) {
                scheduleLoadingShow();
            } else {
                if (connectingIcon.getVisibility() == View.VISIBLE) {
                    connectingIcon.setVisibility(View.GONE);
                    connectingAnimator.end();
                }
            }
        }
    }

    public final void showPlusMenu() {
        // The view tree is built only once. The invite entry's visibility is read from the config
        // at that moment and is not refreshed on later opens.
        if (popupMenu == null) {
            View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_message_list_menu, null, false);
            View scanView = view.findViewById(R.id.view_container_scan);
            View groupView = view.findViewById(R.id.view_container_new_group);
            View broadcastView = view.findViewById(R.id.view_container_new_broadcast);
            View friendsView = view.findViewById(R.id.view_container_friends);
            ImageView groupIcon = view.findViewById(R.id.iv_new_group);
            TextView groupTxt = view.findViewById(R.id.tv_new_group);
            scanView.setOnClickListener(this);
            groupView.setOnClickListener(this);
            friendsView.setVisibility(SwitchManager.getInstance().getAppConfig().isInviteFriendsEnable() ? View.VISIBLE : View.GONE);
            friendsView.setOnClickListener(this);
            groupView.setVisibility(View.VISIBLE);
            groupIcon.setVisibility(View.VISIBLE);
            groupTxt.setVisibility(View.VISIBLE);
            broadcastView.setOnClickListener(this);
            int width = DensityUtils.dp2px(210f);
            // The popup is 210dp wide and its height wraps the content. It is created focusable,
            // and the transparent background drawable lets a touch outside the popup dismiss it.
            popupMenu = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupMenu.setTouchable(true);
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            popupMenu.setBackgroundDrawable(colorDrawable);
        }
        // Anchored below menuIcon with offsets of 10 and 20 pixels.
        PopupWindowCompat.showAsDropDown(popupMenu, menuIcon, 10, 20, 8388613);
        // The dismiss listener is set again on every open; it restores the window alpha to fully
        // opaque.
        popupMenu.setOnDismissListener(() -> resetWindowAlpha());
    }

    public final void resetWindowAlpha() {
        setWindowAlpha(1f);
    }

    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = fragment.getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        fragment.getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Returns true only when the activity is alive and the nickname dialog manager reports that it
     * showed a dialog; a false result makes the caller share directly.
     */
    public final boolean showAppDialog(DialogInterface.OnDismissListener dismissListener) {
        Activity activity = fragment.getActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            return NicknameDialogManager.getInstance().showIfNeeded(activity, dismissListener);
        }
        return false;
    }

    //region ========== Loading 显示 ==========

    /**
     * 实际执行 loading 显示（由 loadingHandler 回调触发）。
     * 检查当前连接状态是否仍为 CONNECTING/SUSPEND，若不是则不显示。
     */
    public final void showConnectingLoading() {
        if (connectingIcon == null) {
            return;
        }
        // The status is checked when the delayed message fires, not when it was scheduled. A
        // connection that recovers within 500 ms therefore shows nothing.
        if (!isConnectingStatus(IMCenter.getInstance().getCurrentConnectionStatus())) {
            logLoading("!!! current connectStatus can not show loading : " + IMCenter.getInstance().getCurrentConnectionStatus());
            return;
        }

        // This guard keeps an already running animator from being restarted.
        if (connectingIcon.getVisibility() == View.VISIBLE) {
            logLoading("!!! im loading view is visible ");
            return;
        }
        connectingIcon.setVisibility(View.VISIBLE);
        connectingAnimator.start();
    }

    /**
     * 调度 loading 显示的防抖逻辑：
     * - 若 loadingHandler 中已有待执行的消息（500ms 内再次收到连接中状态），静默跳过，不重复调度
     * - 记录当前时间戳，延迟 500ms 后发送 loadingMessageWhat 消息
     * - 目的：过滤掉快速的重连／状态切换，避免 loading 闪烁
     */
    public final void scheduleLoadingShow() {
        // For example, CONNECTING at 0 ms and SUSPEND at 200 ms queue only one message, which
        // fires at 500 ms. A status arriving after that message has fired schedules a new one.
        if (loadingHandler.hasMessages(loadingMessageWhat)) {
            logLoading(" -- time interval less than 500ms, return -- ");
            return;
        }
        lastLoadingShowTime = SystemClock.elapsedRealtime();
        logLoading("3 -- start to show im loading view ");
        loadingHandler.sendEmptyMessageDelayed(loadingMessageWhat, 500);
    }

    //endregion

    public void refreshConversationList() {
        // Nothing is refreshed until the view model exists and the fragment has a non-empty
        // organization code.
        if (fragment == null || fragment.getConversationListViewModel() == null) {
            return;
        }
        String orgCode = fragment.getCurrentOrgCode();
        if (TextUtils.isEmpty(orgCode)) {
            return;
        }
        // Edit-mode wiring is done before the badge is updated, so the badge count is set on the
        // bar that showEditMode prepared.
        setupTitleBarEdit();
        updateUnreadBadge();
    }

    public void refreshStatusBar(){
        titleBar.animateOutEditBar(statusBarView);
    }

    /**
     * 显示通知条内容
     */
    public final void showNotice(NoticeContent noticeContent) {
        // A null value hides the strip, just as isShowNotice returning false does.
        if (noticeContent == null) {
            noticeContainer.setVisibility(View.GONE);
            return;
        }
        if (noticeContent.isShowNotice()) {
            noticeContainer.setVisibility(View.VISIBLE);
            noticeText.setText(noticeContent.getContent());
            // An icon id of 0 leaves the previously set icon in place.
            if (noticeContent.getIconResId() != 0) {
                noticeIcon.setImageResource(noticeContent.getIconResId());
            }

        } else {
            noticeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 查找 StatusBarStanceView 视图
     */
    public final List<View> findStatusBarView(View rootView) {
        // A depth-first search that collects every view it visits until it finds the first view
        // whose class simple name matches StatusBarStanceView. Once statusBarView is set, each
        // further call on a ViewGroup returns an empty list at once, which also stops the sibling
        // loop in the callers through their early return.
        List<View> views = new ArrayList<>();
        if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            if (statusBarView != null) {
                return views;
            }
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                String name = child.getClass().getSimpleName();
                views.add(child);
                // Matching is by simple class name, so a subclass with a different name is not
                // found.
                if (TextUtils.equals(name, StatusBarStanceView.class.getSimpleName())) {
                    statusBarView = child;
                    return views;
                }
                views.addAll(findStatusBarView(child));
            }
        }
        return views;
    }

    //region ========== 编辑标题栏初始化 ==========

    /**
     * 初始化 titleBar 编辑模式的返回及操作事件，通过事件总线接收事件
     */
    public final void setupTitleBarEdit() {
        // When showEditMode returns true, the method returns without registering observers.
        // Otherwise both edit channels are observed with the view lifecycle owner, so the
        // observers are removed when the fragment's view is destroyed.
        boolean isOnce = titleBar.showEditMode(statusBarView, ConversationUnreadManager.getInstance().getEditModeData());
        if (isOnce) {
            return;
        }
        LiveDataBus.getInstance().getChannel("home_title_bar_edit_back").observe(fragment.getViewLifecycleOwner(), this::onEditBackClick);
        LiveDataBus.getInstance().getChannel("home_title_bar_edit_action", ConversationEditActionEntity.class).observe(fragment.getViewLifecycleOwner(), this::handleEditAction);
    }

    public final void onEditBackClick(Object event) {
        fragment.exitEditModeOnBack();
    }

    public final void exitEditMode() {
        fragment.exitEditModeOnBack();
    }

    public final void handleEditAction(ConversationEditActionEntity event) {
        // The exit callback is installed before each action is handled, so an action that ends
        // edit mode reaches fragment.exitEditModeOnBack.
        ConversationEditManager.getInstance().setExitCallback(this::exitEditMode)
                .handleAction(event);
    }

    //endregion

    public final void logLoading(String message) {
        // 不输出日志
    }

    public final void showNewCallNotice() {
        LastSeenStatusManager.getInstance().syncPcOnlineStatus();
        // 处理header中的新来电提示
        View view = RTCProvider.INSTANCE.getNewCallNoticeView(fragment.getContext());
        if (view != null) {
            // The container holds at most one header view. The view is detached from any previous
            // parent first, because a View that already has a parent cannot be added again.
            headerViewContainer.removeAllViews();
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            headerViewContainer.addView(view);
        }
    }

    //region ========== LiveData 订阅 ==========

    /**
     * 订阅 ViewModel 中的通知条变化和连接状态变化 LiveData。
     * - noticeContent：显示/更新通知条
     * - connectionStatus：跟随 IM 连接状态控制 loading 显示
     * - RTCProvider 自定义 header 视图（来电通知等）
     */
    public void observeLiveData() {
        if (fragment == null) {
            return;
        }
        LiveData<NoticeContent> noticeContentLiveData = fragment.getHomeViewModel().getNoticeContentLiveData();
        noticeContentLiveData.observe(fragment.getViewLifecycleOwner(), content -> {
            if (noticeContainer == null) {
                return;
            }
            // While the strip is hidden, the update waits 4000 ms and then shows the LiveData's
            // value at that moment, not the value delivered here. While the strip is visible, the
            // value is applied at once. For example, two values posted 1 s apart while the strip
            // is hidden lead to two delayed runs that both show the second value.
            if(noticeContainer.getVisibility() == View.GONE){
                noticeContainer.postDelayed(() -> refreshNoticeDelayed(noticeContentLiveData), 4000);
            }else {
                showNotice(content);
            }

        });
        // This observer uses the fragment itself as owner rather than its view lifecycle. Only
        // connecting states act here; other statuses do not hide the icon through this path.
        fragment.getHomeViewModel().getConnectionStatusLiveData().observe(fragment, status -> {
            logLoading("1 -- connectionStatus changed: " + status.getMessage());
            if (isConnectingStatus(status)) {
                logLoading("2 -- match to show im loading view, connectionStatus: " + status.getMessage());
                syncConnectingIcon(true);
            }
        });
        showNewCallNotice();
    }

    public final boolean isConnectingStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        return status.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING)
                || status.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.SUSPEND);
    }

    /**
     * Runs as the nickname dialog's dismiss listener; the dialog argument is not read.
     */
    public final void startInviteShare(DialogInterface dialog) {
        InviteShareUrlUtils.startSystemShare(fragment.getContext(), "plus_shareInviteLInk");
    }

    /**
     * Reads the current value when the delay expires, so it shows the latest notice, or hides the
     * strip if the value is null.
     */
    public final void refreshNoticeDelayed(LiveData<NoticeContent> noticeContentLiveData) {
        NoticeContent noticeContent = noticeContentLiveData.getValue();
        showNotice(noticeContent);
    }

    //endregion
}
