/*
 * Shows one organization's conversations, picked by the orgCode in the fragment arguments, in a
 * RecyclerView inside a SmartRefreshLayout, and swaps in an import empty view when there is
 * nothing to list. Lists arrive from several places: a cache manager on first load, ViewModel
 * cache reads once the database is open, and a dispatch listener that pushes live updates. All of
 * them funnel through refreshConversationList, which moves to the main thread and calls
 * applyConversationList. The shared needRefresh flag stops late cache results from overwriting
 * live data. onCreate reads the arguments, onCreateView binds views, onViewCreated gets the
 * parent-scoped ViewModel and registers the dispatch listener, the first onResume after that
 * registers observers and loads data, and the destroy callbacks unregister listeners and reset the
 * flags.
 */
package com.qualatec.im.conversationlist.fragment;

import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.window.embedding.ActivityEmbeddingController;

import app.util.Logger2;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.cache.TopNavigationBean;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversationlist.adapter.ConversationListAdapter;
import com.qualatec.im.conversationlist.model.BaseUiConversation;
import com.qualatec.im.conversationlist.model.GatheredConversation;
import com.qualatec.im.conversationlist.viewmodel.ConversationListViewModel;
import com.qualatec.im.db.model.User;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.imkit.manager.ImUserInfoManager;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.widget.ImportWhatsappEmptyView;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.userinfo.NewUserInfoManager;
import com.qualatec.widget.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;

import clientholder.ServiceRegistry;

import bus.LiveDataBus;

import app.util5.AppContext;
import app.util5.AppInfo;
import app.util5.ClickThrottle;
import app.util5.TaskExecutor;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.RongIMClient;

import java.util.List;

import im.conversation.sync.ConversationCacheManager;
import im.conversation.sync.MainConversationDispatchManager;

import app.chat.util2.AppStartTimeStats;
import app.chat.util2.GlobalFlags;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import router.ConversationRouter;

import message.ProviderRegistry;

import navigation.ChatNavigator;

public class ConversationListFragment extends BaseFragment implements BaseAdapter.ItemClickListener {

    /**
     * Created in initRecyclerView; it may hold header rows, so data-list positions coming from the
     * dispatcher are shifted by getHeaderCount before notifying.
     */
    public ConversationListAdapter adapter;
    public ConversationListViewModel viewModel;
    /**
     * Read from the "first_login" argument; when true, initData shows the empty view instead of
     * requesting cached conversations.
     */
    public boolean firstLogin = false;

    /**
     * Copied from navigationBean in onCreate and left null when there is none; it filters dispatch
     * callbacks and scroll-to-top events, and keys listener registration and removal.
     */
    public String orgCode;
    public TopNavigationBean navigationBean;
    public ImportWhatsappEmptyView importEmptyView;
    public FrameLayout statusLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public FrameLayout parentLayout;
    /**
     * Set true in onCreate and onDestroyView and cleared after onResume has run registerObservers
     * and initData, so those run once for each created view.
     */
    public boolean firstLoad = true; //标记重建fragment - 用于重建绑定事物
    /**
     * Starts true and is only ever set to false, by the dispatch callbacks, which
     * refreshConversationList treats as possibly running off the main thread. Once it is false,
     * onCacheListReady and applyConversationList drop cache-sourced lists.
     */
    public volatile boolean needRefresh = true;
    /**
     * Only assigned when the database was not yet open in registerObservers; kept so onDestroyView
     * or onDestroy can remove it from IMCenter.
     */
    public RongIMClient.ConnectCallback connectStatusListener;
    public MainConversationDispatchManager.DispatchListener dispatchListener;

    /**
     * The two argument keys written here are the ones onCreate reads back; navigationBean supplies
     * the orgCode that drives the whole fragment.
     */
    public static ConversationListFragment newInstance(TopNavigationBean navigationBean, boolean isFirstLogin) {
        Bundle args = new Bundle();

        args.putParcelable("topNavigation", navigationBean);
        args.putBoolean("first_login", isFirstLogin);

        ConversationListFragment ft = new ConversationListFragment();

        ft.setArguments(args);

        return ft;
    }

    /**
     * Counterpart of showEmptyView: clears the status container so the next showEmptyView starts
     * from an empty container, then reveals the list.
     */
    public void showConversationList() {
        statusLayout.setVisibility(View.GONE);
        statusLayout.removeAllViews();
        refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Inflated without a parent so the caller can add it to statusLayout. The field keeps the
     * latest view so onResume can restart its animation. The animation is posted so it starts
     * after the view is attached, and the null check guards the field at run time.
     */
    public final View createImportEmptyView() {
        View parentView = View.inflate(getContext(), R.layout.rc_conversationlist_invite_empty_view, null);

        importEmptyView = (parentView.findViewById(R.id.layout_import_empty_view));
        importEmptyView.post(new Runnable() {
            @Override
            public void run() {
                if (importEmptyView != null) {
                    importEmptyView.startAnimation();
                }
            }
        });
        return parentView;
    }

    public boolean cacheRequested = false;

    /**
     * Asks the ViewModel for cached list data only while the database is open and session sync has
     * not finished; once sync has finished, initData makes the same request instead. The boolean
     * argument is true only for the external conversation tag.
     */
    public void loadConversationCache(String orgCode) {
        Logger.get().d("syncConversationTag", " --- setConversationListWithMMKVCache ifSyncSessionFinish = " + GlobalFlags.syncSessionFinished + " , databaseopen = " + GlobalFlags.databaseOpened);
        // Ensures that loadConversationCache asks for cache data at most once per instance,
        // whether it is called directly or from the database-open callback; onDestroyView and
        // onDestroy reset it.
        if (cacheRequested) {
            return;
        }
        if (GlobalFlags.databaseOpened && !GlobalFlags.syncSessionFinished && viewModel != null) {
            // An empty orgCode returns before cacheRequested is set, so a later call can still
            // make the request.
            if (TextUtils.isEmpty(orgCode)) {
                return;
            }
            cacheRequested = true;
            viewModel.getListCacheData(orgCode, TextUtils.equals(orgCode, Consts.EXTERNAL_CONVERSATION_TAG));
        }
    }

    /**
     * Every callback compares its orgCode with this fragment's own and ignores other
     * organizations, logging only the mismatch.
     */
    public void registerDispatchListener() {
        Logger.get().d("ConversationListFragment", " --- registerDispatchReceiveMessageListener mOrgCode: = " + orgCode);
        dispatchListener = new MainConversationDispatchManager.DispatchListener() {
            @Override
            public void onUnreadCountChanged(String orgCode, int unreadCount) {
                // The unread total is shown by the title bar, not by the list.
            }

            public void onNotifySingleConversationRefresh(String orgCode, int position) {
                //刷新单个item状态
                if (!TextUtils.equals(orgCode, ConversationListFragment.this.orgCode)) {
                    Logger2.verbose("ConversationListFragment", " onNotifySingleConversationRefresh orgCode = " + orgCode + " , mOgCode = " + ConversationListFragment.this.orgCode);
                    return;
                }
                // The dispatcher's position indexes the data list; adding the header count gives
                // the adapter position. With one header, data position 3 refreshes adapter item 4.
                adapter.notifyItemChanged(position + adapter.getHeaderCount());
            }

            @Override
            public void onConversationUpdated(String orgCode, List<BaseUiConversation> conversations) {
                //刷新会话列表的视图
                if (!TextUtils.equals(orgCode, ConversationListFragment.this.orgCode)) {
                    Logger2.verbose("ConversationListFragment", " onRefreshConversationListAttribute orgCode = " + orgCode + " , size = " + (conversations != null ? conversations.size() : 0) + " , mOgCode = " + ConversationListFragment.this.orgCode + " , isFirstLogin = " + firstLogin);
                    return;
                }
                needRefresh = false; //走完，可以不用刷新mmkv中cache的对应会话列表了
                // Passing false marks the list as live, so applyConversationList's cache gate
                // never drops it.
                refreshConversationList(orgCode, conversations, false);
            }

            @Override
            public void onUiConversationsLoaded(String orgCode, List<BaseUiConversation> conversations) {
                if (!TextUtils.equals(orgCode, ConversationListFragment.this.orgCode)) {
                    Logger2.verbose("ConversationListFragment", " onPostUIConversationList orgCode = " + orgCode + " , size = " + (conversations != null ? conversations.size() : 0) + " , mOgCode = " + ConversationListFragment.this.orgCode + " , isFirstLogin = " + firstLogin);
                    return;
                }
                needRefresh = false; //走完，可以不用刷新mmkv中cache的对应会话列表了
                refreshConversationList(orgCode, conversations, false);
            }

            @Override
            public void onRefresh() {
                // Redraws every row without changing the data set.
                adapter.notifyDataSetChanged();
            }
        };

        // Registered under orgCode and removed under the same orgCode in onDestroy, so orgCode
        // must not change between the two.
        MainConversationDispatchManager.getInstance().addListener(orgCode, dispatchListener);
    }

    /**
     * Loads cache now if the database is open; otherwise it waits for a successful
     * onDatabaseOpened and ignores errors and connect success. LiveData observers are bound to the
     * view lifecycle, so this must run after onViewCreated and they detach on onDestroyView.
     */
    public void registerObservers() {
        if (GlobalFlags.databaseOpened) { //如果数据库已经初始化，可以直接从数据库获取DB，然后刷新会话列表
            loadConversationCache(orgCode);
        } else {
            // Stored in the field so the destroy callbacks can unregister it; other database open
            // statuses are ignored.
            IMCenter.addConnectStatusListener(connectStatusListener = new RongIMClient.ConnectCallback() {
                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
                    if (status == RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS) {
                        Logger.get().d("ConversationListFragment", " --- BaseCommonConversationFragment onDatabaseOpened ");
                        loadConversationCache(orgCode);
                    }
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {

                }

                @Override
                public void onSuccess(String userId) {

                }
            });
        }

        //创建新的密聊会话
        LiveDataBus.get().with("START_SECRET_SUCCESS", String.class).observe(getViewLifecycleOwner(), this::onSecretStarted);
        //跟对方建立链接
        LiveDataBus.get().with("ENCRYP_ESTABLISH", String.class).observe(getViewLifecycleOwner(), this::onEncryptEstablished);
        //删除会话
        LiveDataBus.get().with("DELETE_ENCRPY", String.class).observe(getViewLifecycleOwner(), this::onSecretDeleted);

        viewModel.getConversationListAttributeLiveData().observe(getViewLifecycleOwner(), this::onConversationAttributesChanged);

        viewModel.getSingleConversationLiveData().observe(getViewLifecycleOwner(), this::onSingleConversationChanged);

        // scroll to top
        LiveDataBus.get().with("key_conversation_list_scroll_top", String.class).observe(getViewLifecycleOwner(), this::scrollToTop);
    }

    public void onConversationAttributesChanged(List<BaseUiConversation> conversations) {
    }

    public void onSingleConversationChanged(BaseUiConversation conversation) {
    }

    /**
     * Must run after recyclerView is bound in onCreateView. The adapter reports clicks back to
     * this fragment through onItemClick and onItemLongClick.
     */
    public final void initRecyclerView() {
        adapter = new ConversationListAdapter();
        adapter.setItemClickListener(this);

        // Smooth scrollbar sizing is turned off, so the scrollbar is sized from item positions
        // rather than from measured content.
        layoutManager = new LinearLayoutManagerWrapper(getActivity());
        layoutManager.setSmoothScrollbarEnabled(false);

        // 启用预加载
        layoutManager.setItemPrefetchEnabled(true);
        layoutManager.setInitialPrefetchItemCount(4); // 预加载4个item的视图

        recyclerView.setLayoutManager(layoutManager);
        // Declares that adapter changes do not resize the RecyclerView itself, which lets it skip
        // a full relayout on item updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With no animator, updates from notifyItemChanged and setData apply immediately without
        // change animations.
        recyclerView.setItemAnimator(null);

        ProviderRegistry<BaseUiConversation> providerRegistry = ChatNavigator.getInstance().getProviderRegistry();

        // Raises the recycled-view cap to 10 for view types 0 up to the provider count minus one;
        // with 5 registered providers, types 0 to 4 each keep 10 spare views.
        for (int i = 0; i < providerRegistry.getProviders().size(); i++) {
            recyclerView.getRecycledViewPool().setMaxRecycledViews(i, 10);
        }
    }

    /**
     * Pull-to-refresh stays off. Load-more also starts off and is turned on by
     * applyConversationList only for lists of 100 or more; loading more goes through onLoadMore to
     * loadMoreConversations.
     */
    public final void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        AppCompatImageView iv = new AppCompatImageView(getActivity());
        iv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.rc_refresh, null));
        refreshLayout.setRefreshFooter(new RefreshFooterWrapper(iv));
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Returns true when the click was used to flip selection in title edit mode, so onItemClick
     * stops there; outside edit mode nothing changes and it returns false.
     */
    public final boolean toggleConversationSelection(BaseUiConversation conversation, int position) {
        if (viewModel.isTitleEditMode()) {
            boolean selected = !conversation.isSelected();

            conversation.setSelected(selected);
            viewModel.updateSelectedConversation(selected, conversation);
            adapter.notifyItemChanged(position);
            return true;
        }

        return false;
    }

    /**
     * Callback handed to ConversationCacheManager in initData; returns Void, always null, to fit
     * that callback type. It drops the result once live data has arrived (needRefresh false) or
     * when the list is empty or null; otherwise it stores the list in the ViewModel map and shows
     * it as cache-sourced.
     */
    public final Void onCacheListReady(List<BaseUiConversation> cachedList) {
        Logger.get().d("ConversationListFragment", "refreshConversationList initData name = " + (navigationBean != null ? navigationBean.getOrgName() : "为空了"));

        if (!needRefresh) {
            Logger.get().d("refreshConversationList don't need to refresh  cache of " + orgCode);
            return null;
        }

        if (cachedList == null || cachedList.isEmpty()) {
            Logger.get().d("refreshConversationList cache conversation list is empty or null " + orgCode);
            return null;
        }

        viewModel.addConversationListToMap(orgCode, cachedList);
        refreshConversationList(orgCode, cachedList, true);
        return null;
    }

    /**
     * Reloads this organization's list data with the external flag false whenever a secret
     * conversation is started.
     */
    public final void onSecretStarted(String s) {
        viewModel.getListCacheData(orgCode, false);
        Logger.get().d("BeemStart", "START_SECRET_SUCCESS getConversationList");
    }

    public final void onEncryptEstablished(String s) {
        viewModel.getListCacheData(orgCode, false);
        Logger.get().d("BeemStart", "ENCRYP_ESTABLISH getConversationList");
    }

    /**
     * Refreshes the conversation named by the event payload under the default org code, whatever
     * this fragment's own org is, then redraws all rows.
     */
    public final void onSecretDeleted(String s) {
        viewModel.refreshConversation(Consts.DefaultOrgCode, s);
        Logger.get().d("ConversationProvider", "DELETE_ENCRPY");
        adapter.notifyDataSetChanged();
    }


    /**
     * The event payload is an org code, so only the fragment whose orgCode matches scrolls, and
     * only if it is not already at the top.
     */
    public final void scrollToTop(String s) {
        if (orgCode.equals(s) && layoutManager.findFirstVisibleItemPosition() != 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    public final void onLoadMore(RefreshLayout refreshLayout) {
        loadMoreConversations();
    }

    /**
     * Main-thread target posted by refreshConversationList when a list arrives off the main
     * thread.
     */
    public final void refreshConversationListOnMain(String s, List<BaseUiConversation> uiConversations, boolean isFromCache) {
        applyConversationList(s, uiConversations, isFromCache);
    }

    /**
     * The external conversation tag has its own reload path; every other org asks for its list
     * with the load-more flag true. Nothing happens without a non-empty org code in
     * navigationBean.
     */
    public final void loadMoreConversations() {
        if (navigationBean != null && !TextUtils.isEmpty(navigationBean.getOrgCode())) {
            if (TextUtils.equals(navigationBean.getOrgCode(), Consts.EXTERNAL_CONVERSATION_TAG)) {
                viewModel.refreshExternalConversationList(true);
            } else {
                viewModel.getConversationList(navigationBean.getOrgCode(), true);
            }
            Logger.get().d("BeemStart", "onConversationListLoadMore getConversationList");
        }
    }

    /**
     * Single entry point for every list update. It applies at once on the main thread and
     * otherwise posts to the main thread, because applyConversationList touches views.
     */
    public void refreshConversationList(String s, List<BaseUiConversation> list, boolean loadFromCache) {
        if (list != null) {
            Logger.get().d("syncConversationTag", " refreshConversationList orgCode = " + s + " , size = " + list.size() + " , mOgCode = " + orgCode + ", fromCache = " + loadFromCache + ", threadName = " + Thread.currentThread().getName());
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            applyConversationList(s, list, loadFromCache);
        } else {
            TaskExecutor.getInstance().runOnMainThread(() -> refreshConversationListOnMain(s, list, loadFromCache));
        }
    }

    /**
     * A null context means the fragment is detached, so no views are touched.
     */
    public void showEmptyView() {
        if (getContext() == null) {
            return;
        }
        refreshLayout.setVisibility(View.GONE);
        statusLayout.removeAllViews();
        statusLayout.addView(createImportEmptyView());
        statusLayout.setVisibility(View.VISIBLE);
    }


    /**
     * A first login shows the empty view; otherwise it requests cached conversations while
     * needRefresh is still true. Separately, once session sync has finished, it asks the ViewModel
     * for list data, which loadConversationCache skips in that state.
     */
    public void initData() {
        if (firstLogin) {
            showEmptyView();
        } else if (needRefresh) {
            ConversationCacheManager.getInstance().requestConversations(
                    AppContext.getInstance().getApplication(),
                    orgCode,
                    this::onCacheListReady
            );
        }

        if (GlobalFlags.syncSessionFinished) {
            viewModel.getListCacheData(orgCode, TextUtils.equals(orgCode, Consts.EXTERNAL_CONVERSATION_TAG));
        }
    }

    /**
     * Gates run in order. While user titles are still pending, the update is skipped but
     * finishLoadMore still runs, so the footer stops and a later update fills the list.
     * Cache-sourced lists are skipped once needRefresh is false.
     */
    public final void applyConversationList(String orgCode, List<BaseUiConversation> conversationList, boolean isFromCache) {
        Logger2.verbose("ConversationListFragment", " ****** conversation list onChanged. getUnFetchNameCount =" + ImUserInfoManager.getInstance().getPendingTitleCount() + " , isConversationShowLoading = " + GlobalFlags.conversationShowLoading + " , ifSyncSessionFinish = " + GlobalFlags.syncSessionFinished);

        if (ImUserInfoManager.getInstance().getPendingTitleCount() != 0) {
            Logger2.verbose("ConversationListFragment", "getUnFetchNameCount() left size:" + ImUserInfoManager.getInstance().getPendingTitleCount());
            refreshLayout.finishLoadMore();
            return;
        }

        // 判断该会话列表是否来自缓存，若是，并且needRefresh为false，则不需要刷新
        if (isFromCache && !needRefresh) {
            Logger2.verbose("ConversationListFragment", orgCode + " refreshConversationList don't need refresh cache conversations ");
            refreshLayout.finishLoadMore();
            return;
        }

        // Start-time stats are reported only for the default organization's list.
        if (TextUtils.equals(this.orgCode, Consts.DefaultOrgCode)) {
            AppStartTimeStats.reportSessionInfo();
            AppStartTimeStats.reportMessageLoad();
        }
        // A null list counts as empty: the empty view is shown and setData still receives the
        // null.
        boolean isEmpty = conversationList == null || conversationList.isEmpty();
        //数据为空
        if (isEmpty) {
            showEmptyView();
            refreshLayout.setEnableLoadMore(false);
        } else {
            showConversationList();
            // Load-more is enabled only for 100 or more rows; 100 enables it, 99 leaves it
            // disabled.
            refreshLayout.setEnableLoadMore(conversationList.size() >= 100);
        }

        hideLoading();
        refreshLayout.finishLoadMore();
        // Data is set after visibility and loading state change, whichever branch ran above.
        adapter.setData(conversationList);
    }

    /**
     * Runs before any view exists. orgCode stays null when the arguments carry no navigation bean.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            firstLogin = getArguments().getBoolean("first_login");
        }
        navigationBean = getArguments().getParcelable("topNavigation");
        if (navigationBean != null && Consts.DefaultOrgCode.equals(navigationBean.getOrgCode())) {
            //beemstart onCreate
            UmbrellaLog.d(4, LogTag.BEEM_START_D, "ver|className|methodName|time|pid", AppInfo.getAppVersionName(),
                    ConversationListFragment.class.getSimpleName(),
                    "onCreate", System.currentTimeMillis(), android.os.Process.myPid());
        }
        if (navigationBean != null) {
            orgCode = navigationBean.getOrgCode();
        }

        this.firstLoad = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Views are bound before initRefreshLayout and initRecyclerView because both read these
        // fields.
        View view = inflater.inflate(R.layout.rc_im_conversation_list_sub_layout, container, false);
        parentLayout = view.findViewById(R.id.fl_fragment_parent);
        statusLayout = view.findViewById(R.id.rc_sub_list_status_layout);
        refreshLayout = view.findViewById(R.id.rc_conversation_refresh);
        recyclerView = view.findViewById(R.id.rc_conversation_list);
        initRefreshLayout();
        initRecyclerView();
        if (navigationBean != null && Consts.DefaultOrgCode.equals(navigationBean.getOrgCode())) {
            //beemstart onCreateView
            UmbrellaLog.d(4, LogTag.BEEM_START_D, "ver|className|methodName|time|pid", AppInfo.getAppVersionName(),
                    ConversationListFragment.class.getSimpleName(),
                    "onCreateView", System.currentTimeMillis(), android.os.Process.myPid());
        }
        return view;
    }

    /**
     * The dispatch listener is removed only here, under the same orgCode used to register it.
     * connectStatusListener is normally already cleared by onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.get().d("ConversationPagerEmpty_Sub", " --- ListFragment onDestroy orgCode = " + orgCode + " , OrgName = " + (navigationBean == null ? "" : navigationBean.getOrgName()) + " , isFirstLoad = " + firstLoad);
        cacheRequested = false;
        if (connectStatusListener != null) {
            IMCenter.removeConnectStatusListener(connectStatusListener);
        }
        if (dispatchListener != null) {
            MainConversationDispatchManager.getInstance().removeListener(orgCode, dispatchListener);
        }
    }

    /**
     * Nulls the connect listener so onDestroy will not remove it again, and resets cacheRequested
     * and firstLoad so a recreated view loads its data once more.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.get().d("ConversationPagerEmpty_Sub", " --- ListFragment onDestroyView orgCode = " + orgCode + " , OrgName = " + (navigationBean == null ? "" : navigationBean.getOrgName()) + " , isFirstLoad = " + firstLoad);
        if (connectStatusListener != null) {
            IMCenter.removeConnectStatusListener(connectStatusListener);
            connectStatusListener = null;
        }
        cacheRequested = false;
        firstLoad = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.get().d("ConversationPagerEmpty_Sub", " --- ListFragment onPause orgCode = " + orgCode + " , OrgName = " + (navigationBean == null ? "" : navigationBean.getOrgName()) + " , isFirstLoad = " + firstLoad);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.get().d("ConversationPagerEmpty_Sub", " --- ListFragment onResume orgCode = " + orgCode + " , OrgName = " + (navigationBean == null ? "" : navigationBean.getOrgName()) + " , isFirstLoad = " + firstLoad);
        // Observers and data loading run only on the first resume after the view is created. They use
        // getViewLifecycleOwner, so they must run after onViewCreated.
        if (firstLoad) {
            registerObservers();
            initData();
            firstLoad = false;
        }
        // Restarts the empty-view animation on every resume, not just the first.
        if (importEmptyView != null) {
            importEmptyView.startAnimation();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.get().d("ConversationPagerEmpty_Sub", " --- ListFragment onStart orgCode = " + orgCode + " , OrgName = " + (navigationBean == null ? "" : navigationBean.getOrgName()) + " , isFirstLoad = " + firstLoad);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.get().d("ConversationPagerEmpty_Sub", " --- ListFragment onStop orgCode = " + orgCode + " , OrgName = " + (navigationBean == null ? "" : navigationBean.getOrgName()) + " , isFirstLoad = " + firstLoad);
    }

    /**
     * The ViewModel comes from the parent fragment's store, so this fragment must be hosted as a
     * child and shares the ViewModel with the parent and its other children. The dispatch listener
     * is registered here, before onResume loads data.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(getParentFragment()).get(ConversationListViewModel.class);
        Logger.get().d("ConversationPagerEmpty_Sub", " --- ListFragment onViewCreated orgCode = " + orgCode + " , OrgName = " + (navigationBean == null ? "" : navigationBean.getOrgName()) + " , isFirstLoad = " + firstLoad);
        registerDispatchListener();
        if (navigationBean != null && Consts.DefaultOrgCode.equals(navigationBean.getOrgCode())) {
            //beemstart onViewCreated
            UmbrellaLog.d(4, LogTag.BEEM_START_D, "ver|className|methodName|time|pid", AppInfo.getAppVersionName(),
                    ConversationListFragment.class.getSimpleName(),
                    "onViewCreated start", System.currentTimeMillis(), android.os.Process.myPid());
        }
    }

    @Override
    public boolean onItemLongClick(View view, ViewHolder holder, int position) {
        // Returns false in edit mode so a long press doesn't start a second edit session; only a
        // row with a core conversation enters edit mode.
        if (position >= 0 && adapter.getItemCount() >= position && adapter.getItemCount() != 0) {
            if (viewModel.isTitleEditMode()) {
                return false;
            }
            BaseUiConversation uiConversation = adapter.getItem(position);
            if (uiConversation != null && uiConversation.mCore != null) {
                //通知外部屏幕显示编辑UI
                viewModel.enterConversationEditMode(orgCode, uiConversation);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemClick(View view, ViewHolder holder, int position) {
        if (position >= 0 && adapter.getItemCount() >= position && adapter.getItemCount() != 0) {
            // Clicks within 250 ms of the previous one are dropped, which keeps one conversation
            // from being opened twice.
            if (ClickThrottle.isFastClickWithin(250L)) {
                return;
            }
            //如果选择模式，选中状态反转，并通知。
            BaseUiConversation uiConversation = adapter.getItem(position);
            if (uiConversation == null || uiConversation.mCore == null) {
                return;
            }
            if (toggleConversationSelection(uiConversation, position)) {
                return;
            }
            // Gathered rows open a grouped view by type and title; all other rows build a Bundle
            // for the conversation screen.
            if (uiConversation instanceof GatheredConversation) {
                GatheredConversation gatheredConversation = (GatheredConversation) uiConversation;
                ConversationRouter.openGatheredConversation(view.getContext(), gatheredConversation.mGatheredType, uiConversation.mCore.getConversationTitle());
            } else {
                if (uiConversation.mCore.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
                    User user;
                    NewUserInfoManager userInfoManager = ServiceRegistry.INSTANCE.getUserInfoManager();
                    // For encrypted conversations the target id holds parts joined by ";;;", and
                    // the second part is used as the user id; with "a;;;b" the lookup uses "b".
                    // The user's display name becomes both title and sender name, and both stay
                    // null when no user is found.
                    user = userInfoManager.getUserInfo(uiConversation.mCore.getTargetId().split(";;;")[1], null);
                    Bundle bundle = new Bundle();
                    String userName = null;
                    if (user != null) {
                        userName = CommonUserInfoUtils.userDisplayName(user);
                        bundle.putString("title", userName);
                    }
                    bundle.putString("ConversationType", uiConversation.mCore.getConversationType().getName().toLowerCase());
                    bundle.putString("targetId", uiConversation.mCore.getTargetId());
                    bundle.putString("channelId", uiConversation.mCore.getChannelId());
                    bundle.putString("senderId", uiConversation.mCore.getSenderUserId());
                    bundle.putString("senderName", userName);
                    bundle.putString("portrait_url", uiConversation.mCore.getPortraitUrl());
                    bundle.putBoolean("use_load_cache", true);
                    // In an embedded split layout, clicking the conversation already shown does
                    // nothing; otherwise it opens in the embedded route, and outside a split it
                    // opens through the normal route.
                    if (ActivityEmbeddingController.getInstance(getContext()).isActivityEmbedded(getActivity())) {
                        if (ConversationRouter.isCurrentConversation(bundle)) {
                            return;
                        }
                        ConversationRouter.buildEmbeddedConversationRoute(bundle, true).navigation(getActivity());
                    } else {
                        ConversationRouter.buildConversationRoute(bundle).navigation(getActivity());
                    }
                } else {
                    // Non-encrypted conversations take their title and sender name from the
                    // conversation itself and also pass the stranger flag.
                    String senderUserName = uiConversation.mCore.getSenderUserName();
                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(uiConversation.mCore.getConversationTitle())) {
                        bundle.putString("title", uiConversation.mCore.getConversationTitle());
                    }
                    bundle.putString("ConversationType", uiConversation.mCore.getConversationType().getName().toLowerCase());
                    bundle.putString("targetId", uiConversation.mCore.getTargetId());
                    bundle.putString("channelId", uiConversation.mCore.getChannelId());
                    bundle.putString("senderId", uiConversation.mCore.getSenderUserId());
                    bundle.putString("senderName", senderUserName);
                    bundle.putBoolean("is_stranger", uiConversation.isStranger());
                    bundle.putString("portrait_url", uiConversation.mCore.getPortraitUrl());
                    bundle.putBoolean("use_load_cache", true);
                    if (ActivityEmbeddingController.getInstance(getContext()).isActivityEmbedded(getActivity())) {
                        if (ConversationRouter.isCurrentConversation(bundle)) {
                            return;
                        }
                        ConversationRouter.buildEmbeddedConversationRoute(bundle, true).navigation(getActivity());
                    } else {
                        ConversationRouter.buildConversationRoute(bundle).navigation(getActivity());
                    }
                }
            }
        } else {
            // Reached only when the position fails the range check or the adapter is empty.
            UmbrellaLog.e(1, LogTag.COMMON_S, "ver|tag|method", AppInfo.getAppVersionName(), "ConversationListFragment", "line:326-onItemClick error,position=" + position + " , mAdapter.getItemCount() = " + adapter.getItemCount());
        }

    }

    /**
     * 会话列表加载结束
     */
    public void hideLoading() {
        // Does nothing unless GlobalFlags.conversationShowLoading is set; the
        // "main_conversation_hide_loading" event uses postValue on the main thread and post from
        // other threads.
        if (GlobalFlags.conversationShowLoading) {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                LiveDataBus.get().with("main_conversation_hide_loading").postValue(true);
            } else {
                LiveDataBus.get().with("main_conversation_hide_loading").post(true);
            }
        }
    }
}
