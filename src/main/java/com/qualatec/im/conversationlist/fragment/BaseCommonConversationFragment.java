/*
 * Base fragment that shows one organization's conversation list and handles taps and swipe actions
 * on it. Arguments read in onCreate give the navigation entry and orgCode; onCreateView builds the
 * refresh layout and a swipeable RecyclerView; onViewCreated takes the view model from the parent
 * fragment and registers observers. Lists reach the screen through refreshConversationList, which
 * switches to the UI thread. It drops the list while user names are still being fetched, and it
 * skips cached lists once the dispatcher listener has delivered one, which it signals by clearing
 * refreshPending. onDestroy removes the connect and dispatcher listeners and clears cacheLoading,
 * so a new instance can load from cache again.
 */
package com.qualatec.im.conversationlist.fragment;

import provider.ConfigList;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.analytics.AnalyticsTracker;

import bot.BotManager;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.common.business.base.BaseFragment;
import com.qualatec.common.business.common.CommonUserInfoUtils;
import com.qualatec.im.cache.TopNavigationBean;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.ui.ConversationActivity;
import com.qualatec.im.conversationlist.ConversationListAdapter;
import com.qualatec.im.conversationlist.model.BaseUiConversation;
import com.qualatec.im.conversationlist.model.GatheredConversation;
import com.qualatec.im.conversationlist.viewmodel.ConversationListViewModel;
import com.qualatec.im.db.model.User;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.widget.BeemItemTouchCallBack;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;

import dialog.AlertDialogBuilder;

import navigator.GatheredNavigator;

import userprovider.UserInfoProvider2;

import utils.AppInfoHelper;
import app.util5.DensityUtils;
import util.ResourceUtils;
import app.util5.PermissionUtils;
import app.util5.TaskExecutor;

import bus.LiveDataBus;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import config.ConfigProvider;

import dispatcher.ConversationDispatcher;

import store.ConversationStore;

import sync.ConversationListCache;
import sync.SyncState;

import userinfo.UserInfoManager;

/**
 * Abstract list screen that acts as both click listener and swipe-action listener for its own
 * adapter; subclasses supply only the empty-state view through createEmptyView.
 */
public abstract class BaseCommonConversationFragment extends BaseFragment
        implements BaseAdapter.OnItemClickListener, ConversationListAdapter
        .ItemActionListener {
    public final String TAG = "ConversationListFragment";
    /**
     * Navigation entry taken from the arguments; it may stay null when no arguments are given, so
     * every use of it checks for null first.
     */
    public TopNavigationBean topNavigation;
    public ConversationListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public FrameLayout parentLayout;
    public RecyclerView recyclerView;
    public FrameLayout statusLayout;
    public SmartRefreshLayout refreshLayout;
    public ConversationListViewModel viewModel;
    public BeemItemTouchCallBack itemTouchCallBack;
    /**
     * Organization key copied from topNavigation in onCreate. It filters dispatcher callbacks, is
     * the key for registering and unregistering the dispatcher listener, and selects the load
     * path.
     */
    public String orgCode;
    /**
     * Held so onDestroy can unregister the same instance under the same orgCode it was registered
     * with.
     */
    public ConversationDispatcher.DispatchListener dispatchListener;
    /**
     * Held so a repeated registerObservers call and onDestroy can remove the exact callback that
     * was added to IMCenter.
     */
    public RongIMClient.ConnectCallback connectCallback;
    /**
     * Storage permissions that pair with permissionRequestCode; onRequestPermissionsResult reacts
     * only to results carrying that code.
     */
    public String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public final int permissionRequestCode = 130;
    /**
     * 首次登录进入应用
     */
    public boolean isFirstLogin = false;
    /**
     * Gates the one-time initData call in onResume; onResume clears it after the first call.
     */
    public boolean isFirstLoad = true;
    /**
     * Stays true until a dispatcher callback delivers a list. While it is true, cached lists
     * passed to refreshConversationList are still shown. It is volatile because the dispatcher
     * callbacks write it, and refreshConversationList reads it from a runnable posted to the UI
     * thread.
     */
    public volatile boolean refreshPending = true;
    /**
     * Whether the local cache load has already been started.
     */
    public boolean cacheLoading = false;

    @Override
    public void onItemClick(View view, ViewHolder holder, int position) {
        // Rejects negative positions and an empty adapter before getItem is reached, and logs the
        // position and item count for diagnosis.
        if (position < 0 || adapter.getItemCount() < position || adapter.getItemCount() == 0) {
            UmbrellaLog.e(1, LogTag.COMMON_S, "ver|tag|method", AppInfoHelper.getVersionTag(), TAG,
                    "line:326-onItemClick error,position=" + position + " , mAdapter.getItemCount() = " + adapter.getItemCount());
            return;
        }
        // A row with no core conversation cannot be opened, because every branch below reads
        // fields from mCore.
        BaseUiConversation uiConversation = adapter.getItem(position);
        if (uiConversation == null || uiConversation.mCore == null) {
            UmbrellaLog.e(1, LogTag.COMMON_S, "ver|tag|method", AppInfoHelper.getVersionTag(), TAG, "line:376-invalid conversation.");
            return;
        }

        // Gathered rows open the gathered screen with their type and title instead of a chat
        // screen.
        if (uiConversation instanceof GatheredConversation) {
            GatheredConversation gatheredConversation = (GatheredConversation) uiConversation;
            GatheredNavigator.openGatheredConversation(view.getContext(),
                    gatheredConversation.mGatheredType,
                    uiConversation.mCore.getConversationTitle());
        } else {
            // Encrypted chats take their title from the peer's user record instead of the
            // conversation title.
            if (uiConversation.mCore.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
                UserInfoProvider2 userInfo = UserInfoProvider2.getInstance();
                // The target id is split on ";;;" and the second segment is used as the user id,
                // so a target of "a;;;b" looks up user "b". If no user is found, both the title
                // and the senderName extra stay null.
                User userInfo2 = userInfo.findUser(uiConversation.mCore.getTargetId().split(";;;")[1], null);
                Bundle bundle = new Bundle();
                String title = null;
                if (null != userInfo2) {
                    title = CommonUserInfoUtils.userDisplayName(userInfo2);
                    bundle.putString("title", title);
                }
                // The intent carries the lower-cased conversation type name plus the target,
                // channel and sender ids, the same extras as in the ordinary branch below.
                String ConversationType = uiConversation.mCore.getConversationType().getName().toLowerCase();
                Intent intent = new Intent(getContext(), ConversationActivity.class);
                intent.putExtra("ConversationType", ConversationType);
                intent.putExtra("targetId", uiConversation.mCore.getTargetId());
                intent.putExtra("channelId", uiConversation.mCore.getChannelId());
                intent.putExtra("senderId", uiConversation.mCore.getSenderUserId());
                intent.putExtra("senderName", title);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            } else {
                // Despite the variable name, this is the sender's user name, and it is passed as
                // the senderName extra.
                String type = uiConversation.mCore.getSenderUserName();
                Bundle bundle = new Bundle();
                // The title is put in the bundle only when it is non-empty, so the chat screen
                // gets no title extra at all for an empty one.
                if (!TextUtils.isEmpty(uiConversation.mCore.getConversationTitle())) {
                    bundle.putString("title", uiConversation.mCore.getConversationTitle());
                }
                String ConversationType = uiConversation.mCore.getConversationType().getName()
                        .toLowerCase();
                Intent intent = new Intent(getContext(),
                        ConversationActivity.class);
                intent.putExtra("ConversationType", ConversationType);
                intent.putExtra("targetId", uiConversation.mCore.getTargetId());
                intent.putExtra("channelId", uiConversation.mCore.getChannelId());
                intent.putExtra("senderId", uiConversation.mCore.getSenderUserId());
                intent.putExtra("senderName", type);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        }
    }

    /**
     * Returns false, so long presses are not consumed and nothing happens here.
     */
    @Override
    public boolean onItemLongClick(View view, ViewHolder holder, final int position) {
        return false;
    }

    /**
     * Reads the first-login flag and the navigation entry from the arguments, derives orgCode, and
     * logs a startup trace only for the default organization.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isFirstLogin = getArguments().getBoolean("first_login");
            topNavigation = getArguments().getParcelable("topNavigation");
        }
        if (null != topNavigation && Consts.DefaultOrgCode.equals(topNavigation.getOrgCode())) {
            UmbrellaLog.d(4, LogTag.BEEM_START_D, "ver|className|methodName|time|pid", AppInfoHelper.getVersionTag(), PrivateConversationListFragment.class.getSimpleName(), "onCreate", System.currentTimeMillis(), Process.myPid());
        }
        if (topNavigation != null) {
            orgCode = topNavigation.getOrgCode();
        }
        // Resetting here makes sure onResume runs initData once after each creation of this
        // fragment.
        isFirstLoad = true;
    }
    /**
     * Inflates the list layout, keeps references to its four views, and then configures them.
     * initRefreshLayout and initRecyclerView both need those references to be set first.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_im_conversation_list_sub_layout, container, false);
        parentLayout = view.findViewById(R.id.fl_fragment_parent);
        statusLayout = view.findViewById(R.id.rc_sub_list_status_layout);
        refreshLayout = view.findViewById(R.id.rc_conversation_refresh);
        recyclerView = view.findViewById(R.id.rc_conversation_list);

        // Both setup steps run before the view is returned, so the adapter exists before
        // onViewCreated registers observers that call adapter methods.
        initRefreshLayout();
        initRecyclerView();
        if (null != topNavigation && Consts.DefaultOrgCode.equals(topNavigation.getOrgCode())) {
            UmbrellaLog.d(4, LogTag.BEEM_START_D, "ver|className|methodName|time|pid", AppInfoHelper.getVersionTag(), PrivateConversationListFragment.class.getSimpleName(), "onCreateView", System.currentTimeMillis(), Process.myPid());
        }
        return view;
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the parent fragment, so list fragments under the same parent
        // share one instance and the data it holds.
        viewModel = new ViewModelProvider(getParentFragment()).get(ConversationListViewModel.class);
        Logger.get().d("ConversationPagerEmpty_Sub"," --- ListFragment onViewCreated orgCode = " + orgCode + " , OrgName = " + (null == topNavigation ? "" : topNavigation.getOrgName()) + " , isFirstLoad = " + isFirstLoad);
        // Runs after viewModel is assigned, because the observers registered there call viewModel
        // directly.
        registerObservers();
        if (null != topNavigation && Consts.DefaultOrgCode.equals(topNavigation.getOrgCode())) {
            UmbrellaLog.d(4, LogTag.BEEM_START_D, "ver|className|methodName|time|pid", AppInfoHelper.getVersionTag(), PrivateConversationListFragment.class.getSimpleName(), "onViewCreated start", System.currentTimeMillis(), Process.myPid());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.get().d("ConversationPagerEmpty_Sub"," --- ListFragment onStart orgCode = " + orgCode + " , OrgName = " + (null == topNavigation ? "" : topNavigation.getOrgName()) + " , isFirstLoad = " + isFirstLoad);
    }

    /**
     * Data is first requested on the first resume, not at view creation. Later resumes skip
     * initData until onCreate sets isFirstLoad again.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.get().d("ConversationPagerEmpty_Sub"," --- ListFragment onResume orgCode = " + orgCode + " , OrgName = " + (null == topNavigation ? "" : topNavigation.getOrgName()) + " , isFirstLoad = " + isFirstLoad);
        if (isFirstLoad) {
            initData();
            isFirstLoad = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.get().d("ConversationPagerEmpty_Sub"," --- ListFragment onPause orgCode = " + orgCode + " , OrgName = " + (null == topNavigation ? "" : topNavigation.getOrgName()) + " , isFirstLoad = " + isFirstLoad);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.get().d("ConversationPagerEmpty_Sub"," --- ListFragment onStop orgCode = " + orgCode + " , OrgName = " + (null == topNavigation ? "" : topNavigation.getOrgName()) + " , isFirstLoad = " + isFirstLoad);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.get().d("ConversationPagerEmpty_Sub"," --- ListFragment onDestroyView orgCode = " + orgCode + " , OrgName = " + (null == topNavigation ? "" : topNavigation.getOrgName()) + " , isFirstLoad = " + isFirstLoad);
    }

    /**
     * Undoes what registration added. It clears cacheLoading, removes the IMCenter connect
     * listener, and unregisters the dispatcher listener under orgCode; each step is guarded by a
     * null check so it is skipped if that listener was never created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.get().d("ConversationPagerEmpty_Sub"," --- ListFragment onDestroy orgCode = " + orgCode + " , OrgName = " + (null == topNavigation ? "" : topNavigation.getOrgName()) + " , isFirstLoad = " + isFirstLoad);
        // Clearing this lets loadListFromCache start a new cache load afterwards.
        cacheLoading = false;
        if (null != connectCallback) {
            IMCenter.removeConnectStatusListener(connectCallback);
        }
        if (null != dispatchListener) {
            ConversationDispatcher.getInstance().unregisterListener(orgCode, dispatchListener);
        }
    }

    /**
     * Reacts only when some requested permission is still missing and the result carries
     * permissionRequestCode; the handler then shows the storage-required message, formatted with
     * the app name.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!PermissionUtils.hasPermissions(getActivity(), permissions)) {
            if (requestCode == permissionRequestCode) {
                PermissionUtils.handleDeniedPermissions(
                        getActivity(),
                        permissions,
                        grantResults,
                        ResourceUtils.getFormattedString(R.string.kit_permission_storage_required_toast, "Lumo")
                );
            }
        }
    }

    /**
     * Hook called from onResume on the first resume after creation; it does nothing here.
     */
    public void initData()
    {

    }
    /**
     * Report pin-to-top / unpin operations to analytics.
     * No-ops if channelId or targetId is empty.
     */
    public final void reportConversationOperation(Conversation conversation) {
        Logger.get().d("operationConversationList", "buriedPointSensorsData");
        // Skips reporting when the conversation is null or its channel or target id is empty, so
        // no event is sent with blank keys.
        if (conversation == null ||
                TextUtils.isEmpty(conversation.getChannelId()) ||
                TextUtils.isEmpty(conversation.getTargetId())) {
            return;
        }

        String channelId = conversation.getChannelId();
        String targetId = conversation.getTargetId();
        // Group conversations are reported with type 3; every other type is reported with 1.
        int conversationType = (conversation.getConversationType() == Conversation.ConversationType.GROUP)
                ? 3 : 1;
        // The value is inverted because this runs before the pin toggle. It records the state
        // after the toggle, so a conversation that is currently pinned reports "unpin".
        boolean isTop = !conversation.isTop();

        Logger.get().d("operationConversationList", "buriedPointSensorsData \n channelId = " + channelId + "\n targetId = " + targetId + "\n conversationtype = " + conversationType + "\n isBot ? " + BotManager.getInstance().isBot(targetId) + "\n isTop ? " + isTop);

        // The capacity of 7 matches the seven keys put below: team_id, contact_id,
        // conversationType, from_page, is_bot, obj_name and is_BU.
        ArrayMap<String, Object> properties = new ArrayMap<String, Object>(7);
        properties.put("team_id", channelId);
        properties.put("contact_id", targetId);
        properties.put("conversationType", conversationType);
        properties.put("from_page", "conversation_list");
        if (BotManager.getInstance().isBot(targetId)) {
            properties.put("is_bot", true);
        } else {
            properties.put("is_bot", false);
        }
        if (isTop) {
            properties.put("obj_name", "pin_to_top");
        } else {
            properties.put("obj_name", "unpin");
        }

        // is_BU is false only when the channel id equals the default organization code, and true
        // for any other channel.
        if (TextUtils.equals(Consts.DefaultOrgCode, channelId)) {
            properties.put("is_BU", false);
        } else {
            properties.put("is_BU", true);
        }
        AnalyticsTracker.get().sensors().track("operationConversationList", properties);
    }


    /**
     * Load the conversation list from local database cache,
     * at most once until onDestroy.
     */
    public void loadListFromCache(String orgCode) {
        Logger.get().d("syncConversationTag", " --- setConversationListWithMMKVCache ifSyncSessionFinish = " + SyncState.ifSyncSessionFinish + " , databaseopen = " + SyncState.databaseOpen);
        // A load that has already started blocks any further load until onDestroy clears the flag.
        if (cacheLoading) {
            return;
        }
        // Nothing happens until the database is open. cacheLoading stays false in that case, so
        // the call from onDatabaseOpened can still start the load later.
        if (SyncState.databaseOpen) {
            // Once session sync has finished, the cache is not read.
            if (SyncState.ifSyncSessionFinish) {
                return;
            }
            // The flag is set only when a request is actually made. The second argument is true
            // only when orgCode is the external-conversation tag. The parameter shadows the field
            // of the same name.
            if (viewModel != null && !TextUtils.isEmpty(orgCode)) {
                cacheLoading = true;
                viewModel.getListCacheData(orgCode, TextUtils.equals(orgCode, Consts.EXTERNAL_CONVERSATION_TAG));
            }
        }
    }

    /**
     * Hides the main conversation loading indicator if it is showing.
     */
    public void hideLoading() {
        // Posts the hide event only while the loading indicator is flagged as showing.
        if (SyncState.isConversationShowLoading) {
            LiveDataBus.get().event("main_conversation_hide_loading").setValue(true);
        }
    }
    /**
     * 注册消息变化 Listener
     */
    public void registerDispatchReceiver() {
        Logger.get().d(TAG," --- registerDispatchReceiveMessageListener mOrgCode: = " + orgCode);
        // Each callback acts only for this fragment's orgCode, except onDataSetChanged, which
        // redraws the whole adapter whatever organization triggered it.
        dispatchListener = new ConversationDispatcher.DispatchListener() {
            @Override
            public void onItemChanged(String targetOrgCode, int position) {
                // An empty org code is ignored. The position is shifted by the adapter's header
                // count, so data position 0 with one header refreshes adapter row 1.
                if (!TextUtils.isEmpty(targetOrgCode)) {
                    if (TextUtils.equals(orgCode, targetOrgCode)) {
                        adapter.notifyItemChanged(position + adapter.getHeaderCount());
                    }
                }
            }

            @Override
            public void onAttributeRefreshed(String targetOrgCode, List<BaseUiConversation> uiConversations) {
                // Clearing refreshPending before the org check means a list for any organization
                // stops later cached lists from being shown by this fragment.
                refreshPending = false;
                Logger.get().d("syncConversationTag"," onRefreshConversationListAttribute orgCode = " + targetOrgCode + " , size = " + (null == uiConversations ? 0 : uiConversations.size()) + " , mOgCode = " + orgCode + " , isFirstLogin = " + isFirstLogin);
                if (TextUtils.equals(targetOrgCode, orgCode)) {
                    refreshConversationList(targetOrgCode, uiConversations, false);
                }
            }

            @Override
            public void onPostUIList(String targetOrgCode, List<BaseUiConversation> uiConversations) {
                refreshPending = false;
                Logger.get().d(TAG," onPostUIConversationList orgCode = " + targetOrgCode + " , size = " + (null == uiConversations ? 0 : uiConversations.size()) + " , mOgCode = " + orgCode + " , isFirstLogin = " + isFirstLogin);
                if (TextUtils.equals(targetOrgCode, orgCode)) {
                    refreshConversationList(targetOrgCode, uiConversations, false);
                }
            }

            @Override
            public void onDataSetChanged() {
                // No org filter is applied here, so any change reported by the dispatcher rebinds
                // every row of this list.
                adapter.notifyDataSetChanged();
            }

        };
        // Registered under orgCode; onDestroy must unregister under the same key.
        ConversationDispatcher.getInstance().registerListener(orgCode, dispatchListener);
    }


    /**
     * 注册会话监听
     */
    public void registerObservers() {
        // Removes any earlier callback first, so repeated calls do not stack connect listeners on
        // IMCenter.
        if (null != connectCallback) {
            IMCenter.removeConnectStatusListener(connectCallback);
        }
        // Only the database-open event is acted on. A successful open starts the one-time cache
        // load for this fragment's organization, and the connect success and error callbacks are
        // empty.
        connectCallback = new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                if (databaseOpenStatus == RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS) {
                    Logger.get().d(TAG, " --- BaseCommonConversationFragment onDatabaseOpened ");
                    loadListFromCache(orgCode);
                }
            }
        };
        IMCenter.addConnectStatusListener(connectCallback);

        // Bus observers use the fragment's own lifecycle, while the view-model observers below use
        // the view lifecycle.
        LiveDataBus.get().liveEvent("START_SECRET_SUCCESS",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String type) {
                Logger.get().d("加载到渲染 ---  首页会话列表MainActivity   BusKey.START_SECRET_SUCCESS ------------------------");
                viewModel.getListCacheData(orgCode, false);
                Logger.get().d("LumoStart", "START_SECRET_SUCCESS getConversationList");
            }
        });

        // Both secret-chat events reload cached data with the external flag set to false, whatever
        // this fragment's organization. They bypass the cacheLoading guard used by
        // loadListFromCache.
        LiveDataBus.get().liveEvent("ENCRYP_ESTABLISH",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String type) {

                Logger.get().d("加载到渲染 ---  首页会话列表MainActivity   BusKey.ENCRYP_ESTABLISH ------------------------");
                viewModel.getListCacheData(orgCode, false);
                Logger.get().d("LumoStart", "ENCRYP_ESTABLISH getConversationList");
            }
        });
        LiveDataBus.get().liveEvent("DELETE_ENCRPY",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String targetId) {
                // Deleted encrypted chats are always refreshed under the default organization
                // code, and the event's payload is used as the target id.
                String channelIdNow =  Consts.DefaultOrgCode;
                viewModel.refreshConversation(channelIdNow,targetId);
                Logger.get().d("ConversationProvider", "DELETE_ENCRPY");
                adapter.notifyDataSetChanged();
            }
        });

        // Both view-model streams are observed with empty handlers tied to the view lifecycle.
        viewModel.getConversationListAttributeLiveData().observe(getViewLifecycleOwner(), new Observer<List<BaseUiConversation>>() {
            @Override
            public void onChanged(List<BaseUiConversation> uiConversations) {
                // Intentionally left empty.
            }
        });

        viewModel.getSingleConversationLiveData().observe(getViewLifecycleOwner(), new Observer<BaseUiConversation>() {
            @Override
            public void onChanged(BaseUiConversation uiConversation) {
                // Intentionally left empty.
            }
        });
    }

    /**
     * Configures the refresh layout and installs an image footer built from the refresh drawable.
     * It passes onRefresh as a method reference, so pulling at the footer ends in onLoadMore.
     */
    public final void initRefreshLayout() {
        // -------------------------
        // 1. Essential setup
        // -------------------------
        refreshLayout.G(false);
        refreshLayout.F(false);

        // -------------------------
        // 2. Footer (loadMore UI)
        // -------------------------
        AppCompatImageView imageFooter = new AppCompatImageView(getActivity());
        imageFooter.setImageDrawable(
                ResourcesCompat.getDrawable(
                        getResources(),
                        R.drawable.rc_refresh,
                        null
                )
        );

        // The plain image view is wrapped so the refresh layout can accept it as its footer.
        RefreshFooterWrapper footer =
                new RefreshFooterWrapper(imageFooter);

        refreshLayout.setRefreshFooter(footer);

        // -------------------------
        // 3. Listener
        // -------------------------
        refreshLayout.J(this::onRefresh);
    }
    /**
     * Creates the adapter and sends its click and swipe-action callbacks to this fragment. Then it
     * sets up layout, prefetch, animations, the view pool and swipe handling.
     */
    public final void initRecyclerView() {
        adapter = new ConversationListAdapter();
        adapter.setItemClickListener(this);
        adapter.setActionListener(this);
        // -------------------------
        // 1. LayoutManager
        // -------------------------
        layoutManager = new LinearLayoutManagerWrapper(getActivity());
        // Smooth scrollbar sizing is turned off on this layout manager.
        layoutManager.setSmoothScrollbarEnabled(false);

        layoutManager.setItemPrefetchEnabled(true);
        // Prefetch is enabled with an initial count of 4 items.
        layoutManager.setInitialPrefetchItemCount(4);
        recyclerView.setLayoutManager(layoutManager);
        // Declares that adapter changes do not change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        // -------------------------
        // 2. Bind adapter
        // -------------------------
        recyclerView.setAdapter(adapter);
        // -------------------------
        // 3. Item animator
        // -------------------------
        SimpleItemAnimator animator =
                (SimpleItemAnimator) recyclerView.getItemAnimator();
        // The cast relies on the default animator being a SimpleItemAnimator. Setting the animator
        // to null right after removes item animations entirely, change animations included.
        animator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(null);
        // -------------------------
        // 4. RecycledView pool
        // -------------------------
        final ConfigList<BaseUiConversation> configs = ConfigProvider.getInstance().getConfigList();
        // Caps the pool at 10 recycled views for each view type from 0 up to the config list size
        // minus one. With 3 configs, types 0, 1 and 2 each keep up to 10 views.
        for (int i = 0; i < configs.getList().size(); i++) {
            recyclerView.getRecycledViewPool().setMaxRecycledViews(i, 10);
        }
        // -------------------------
        // 5. ItemTouchHelper (swipe gesture)
        // -------------------------
        final int swipeLength = DensityUtils.dpToPx(176f);

        // Swipe travel is 176 dp, converted to pixels for the current screen density.
        itemTouchCallBack =
                new BeemItemTouchCallBack(
                        swipeLength
                );

        ItemTouchHelper itemTouchHelper =
                new ItemTouchHelper(itemTouchCallBack);

        // The callback and the adapter hold references to each other, which lets the action
        // handlers call resetScroll on a swiped row once the action succeeds.
        itemTouchCallBack.setOnItemMoveListener(adapter);
        adapter.setItemTouchCallBack(itemTouchCallBack);

        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    //上拉刷新
    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pulling at the footer only requests the next page; no separate refresh logic runs.
        onLoadMore();
    }

    /**
     * Clears and hides the status area before showing the list, so an old empty view does not stay
     * attached.
     */
    public void showList() {
        statusLayout.setVisibility(View.GONE);
        statusLayout.removeAllViews();
        refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing without an organization code. The external-conversation tag uses its own
     * refresh path; every other code loads the next page for that organization.
     */
    public final void onLoadMore() {
        if (topNavigation == null
                || TextUtils.isEmpty(topNavigation.getOrgCode())) {
            return;
        }
        if (TextUtils.equals(topNavigation.getOrgCode(), Consts.EXTERNAL_CONVERSATION_TAG)) {
            viewModel.refreshExternalConversationList(true);
        } else {
            viewModel.getConversationList(topNavigation.getOrgCode(), true);
        }
        Logger.get().d("LumoStart", "onConversationListLoadMore getConversationList");
    }

    /**
     * Applies a list to the screen on the UI thread. isCache marks lists read from the local
     * cache; the dispatcher callbacks here always pass false.
     */
    public void refreshConversationList(String targetOrgCode, List<BaseUiConversation> uiConversations,boolean  isCache) {
        if (null != uiConversations) {
            Logger.get().d("syncConversationTag"," refreshConversationList orgCode = " + targetOrgCode + " , size = " + uiConversations.size() + " , mOgCode = " + orgCode);
        }
        Logger.get().d(targetOrgCode + " refreshConversationList before runOnUiThread ");
        // Posted to the UI thread because the caller may run elsewhere; the checks below run when
        // the task executes, not when it is posted.
        TaskExecutor.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.get().d("syncConversationTag"," ****** conversation list onChanged. mOrgCode =" + orgCode + " , OrgName = " + (null == topNavigation ? "" : topNavigation.getOrgName()) + " , size = " + (null == uiConversations ? 0 : uiConversations.size()));
                Logger.get().d("syncConversationTag"," ****** conversation list onChanged. getUnFetchNameCount =" + UserInfoManager.getInstance().getUnFetchNameCount() + " , isConversationShowLoading = " + SyncState.isConversationShowLoading + " , ifSyncSessionFinish = " + SyncState.ifSyncSessionFinish);
                // While any user names are still being fetched, this list is dropped, not queued.
                if (UserInfoManager.getInstance().getUnFetchNameCount() != 0 ) {
                    Logger.get().d("onOffLine", "getUnFetchNameCount() left size:" + UserInfoManager.getInstance().getUnFetchNameCount() + "，NewUserInfoManager.getInstance().getUnFetchNameCount()=" + UserInfoManager.getInstance().getUnFetchNameCount());
                    return;
                }
                // A cached list is ignored once a dispatcher callback has cleared refreshPending,
                // so stale cache data does not overwrite a newer list.
                if (isCache && !refreshPending) {
                    Logger.get().d(targetOrgCode + " refreshConversationList don't need refresh cache conversations ");
                    return;
                }
                // Only the default organization clears and reloads the shared list cache.
                if (TextUtils.equals(orgCode, Consts.DefaultOrgCode)) {
                    ConversationListCache.clear();
                    ConversationListCache.reload();
                }
                // A null or empty list shows the empty view; any other list shows the list.
                if (null == uiConversations || uiConversations.size() == 0) {
                    showEmptyView();
                } else {
                    showList();
                }
                hideLoading();
                refreshLayout.l();
                // The adapter gets the list even when it is null or empty.
                adapter.setConversations(uiConversations);
                // The flag passed depends on list size: 99 items give false, and 100 or more give
                // true.
                if (null == uiConversations || uiConversations.size() < 100) {
                    refreshLayout.F(false);
                } else {
                    refreshLayout.F(true);
                }
            }
        });
    }

    /**
     * Subclasses build the empty-state view; a new one is requested each time showEmptyView runs.
     */
    public abstract View createEmptyView();

    public void showEmptyView() {
        // Returns when the fragment is not attached, because createEmptyView may need a context.
        if (getContext() == null) {
            return;
        }
        refreshLayout.setVisibility(View.GONE);
        statusLayout.removeAllViews();
        statusLayout.addView(createEmptyView());
        statusLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles the pinned state of the swiped row through IMCenter.
     */
    @Override
    public void onPinToTopClick(int position, ViewHolder holder) {
        BaseUiConversation uiConversation = adapter.getItem(position);
        final BaseUiConversation conversation = uiConversation;
        // Encrypted conversations cannot be pinned, and no analytics event is sent for them.
        if (conversation.mCore.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()){
            return;
        }

        // Reports before the IMCenter call, while isTop still holds the old state that
        // reportConversationOperation inverts.
        reportConversationOperation(conversation.mCore);
        IMCenter.getInstance()
                .setConversationToTop(
                        conversation.mCore.getConversationType(),
                        conversation.mCore.getTargetId(),
                        conversation.mCore.getChannelId(),
                        !conversation.mCore.isTop(),
                        false,
                        new IRongCoreCallback.ResultCallback<Boolean>() {

                            // On success the row's swipe offset is reset; the error callback is
                            // empty.
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                itemTouchCallBack.resetScroll(holder);
                            }


                            @Override
                            public void onError(IRongCoreEnum.CoreErrorCode e) {

                            }
                        });
    }

    /**
     * Encrypted conversations go through a confirmation dialog; every other type is removed from
     * IMCenter immediately.
     */
    @Override
    public void onDeleteClick(int position, ViewHolder holder) {
        BaseUiConversation uiConversation = adapter.getItem(position);
        final BaseUiConversation conversation = uiConversation;
        if (conversation.mCore.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()){
            showDeleteSecretChatDialog(conversation,holder);
        }else{
            IMCenter.getInstance()
                    .removeConversation(
                            conversation.mCore.getConversationType(),
                            conversation.mCore.getTargetId(),
                            conversation.mCore.getChannelId(),
                            new IRongCoreCallback.ResultCallback<Boolean>() {

                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    itemTouchCallBack.resetScroll(holder);
                                }


                                @Override
                                public void onError(IRongCoreEnum.CoreErrorCode e) {

                                }
                            });
        }
    }

    /**
     * Shows a centered confirmation dialog for deleting a secret chat; only the confirm button has
     * a listener.
     */
    public final void showDeleteSecretChatDialog(BaseUiConversation conversation, ViewHolder holder) {
        new AlertDialogBuilder(requireActivity())
                .setTitle(getString(R.string.beem_delete_chat))
                .setMessage(getActivity().getString(R.string.beem_delete_secret_chat_content))
                .setConfirmText(getString(R.string.baselib_common_confirm))
                .setCancelText(getString(R.string.baselib_cancel))
                .setGravity(Gravity.CENTER)
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the local store entry for the target and channel and then the
                        // secret-chat data for the target, before the IMCenter removal.
                        ConversationStore.getInstance().deleteByTarget(conversation.mCore.getTargetId(), conversation.mCore.getChannelId());
                        ConversationStore.getInstance().clearSecretChat(conversation.mCore.getTargetId());

                        // The swipe offset is reset only when the IMCenter removal succeeds; the
                        // error callback is empty.
                        IMCenter.getInstance()
                                .removeConversation(
                                        conversation.mCore.getConversationType(),
                                        conversation.mCore.getTargetId(),
                                        conversation.mCore.getChannelId(),
                                        new IRongCoreCallback.ResultCallback<Boolean>() {

                                            @Override
                                            public void onSuccess(Boolean aBoolean) {
                                                itemTouchCallBack.resetScroll(holder);
                                            }

                                            @Override
                                            public void onError(IRongCoreEnum.CoreErrorCode e) {

                                            }
                                        });
                    }
                }).show();
    }
}
