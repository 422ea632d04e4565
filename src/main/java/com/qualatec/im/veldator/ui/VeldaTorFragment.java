/*
 * Drives the starred-message screen. onViewCreated builds the list, footer and click listeners in
 * initViews, then initData gets the view models, reads the conversation from the activity intent,
 * registers every observer and requests the first page. Pages come back through
 * getStarredUiMessageLocalLiveData into onStarredMessagesLoaded, which either replaces or appends
 * adapter data depending on the view model's load-more flag. Star changes arrive as uid lists:
 * added uids are resolved on an io thread and inserted by sent time, removed uids are dropped by
 * adapter position and may trigger a refill. LiveDataBus keys drive unstar, delete, forward, file
 * opening and tracking, and a page size of 10 recurs in the footer and refill checks.
 */
package com.qualatec.im.veldator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Logger2;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.widgets.progress.ProgressWheel;
import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.event.uievent.PageEvent;
import com.qualatec.im.conversation.event.uievent.RefreshMessageEvent;
import com.qualatec.im.conversation.event.uievent.ShowLongClickDialogEvent;
import com.qualatec.im.conversation.messgelist.viewmodel.MessageDeleteViewModel;
import com.qualatec.im.conversation.messgelist.viewmodel.MessageItemBean;
import com.qualatec.im.veldator.viewmodel.VeldaTorChangedViewModel;
import com.qualatec.im.veldator.viewmodel.VeldaTorViewModel;
import com.qualatec.im.util.MessageRecallUtils;
import com.qualatec.imkit.helper.StorageAlertHelper;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.adapter.OptionPopupAdapter;
import com.qualatec.protocol.forward.model.ForwardParams;
import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.model.MaterialDialogItem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.forward.MeetingForwarder;

import io.rong.imlib.model.Message;
import io.rong.message.E2EEDecryptingMessage;
import io.rong.message.FileMessage;
import io.rong.message.MediaMessageContent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.util5.DensityUtils;
import util.ResourceUtils;
import util.ToastUtils;

import tracking.DeleteTracker;
import app.menu.ProviderManager;

import app.analytics.AnalyticsTracker;

import bus.LiveDataBus;

import dialogs.DialogBuilder;

import voiceplayer.AudioPlayerManager;

/**
 * Lists the starred messages of one conversation, identified by the host intent. It pages through
 * them with load-more and stays in sync with star and unstar changes reported through
 * VeldaTorChangedViewModel and the message event bus.
 */
public class VeldaTorFragment extends Fragment implements OnLoadMoreListener {
    private static final String TAG = "VeldaTorFragment";
    public RecyclerView recyclerView;
    public VeldaTorListAdapter adapter;

    public LinearLayoutManager layoutManager;
    public SmartRefreshLayout refreshLayout;
    public View footerLoadingView;
    public View footerView;
    /**
     * Created in initData and used by nearly every method here, including UidToMessageMapper, so
     * nothing that touches it may run before onViewCreated.
     */
    public VeldaTorViewModel starredViewModel;
    public MessageDeleteViewModel deleteViewModel;

    public DividerItemDecoration dividerDecoration;
    /**
     * Supplies the uid lists for starred and unstarred messages that addedObserver and
     * removedObserver consume.
     */
    public VeldaTorChangedViewModel starredChangedViewModel;
    /**
     * These three stay null, null and -1 when the activity has no intent, and are passed unchanged
     * to every page request.
     */
    public String targetId;
    public String channelId;
    public int conversationType = -1;

    public ProgressWheel loadingWheel;

    /**
     * The long-press options popup while it is showing, otherwise null; its dismiss listener
     * clears it, and onStarredMessagesRemoved dismisses it so it cannot act on a row that was just
     * removed.
     */
    public PopupWindow popupWindow = null;
    /**
     * Kept as fields so onDestroyView removes the exact instances registered with observeForever;
     * a second method reference could be a different object, and removeObserver would then miss
     * it.
     */
    public final Observer<List<String>> addedObserver = this::onStarredMessagesAdded;
    public final Observer<List<String>> removedObserver = this::onStarredMessagesRemoved;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rc_starred_message_fragment, container, false);

    }

    /**
     * Undoes onViewCreated: detaches the adapter, stops audio only if a voice message was played
     * from this list, and removes the two forever observers, which would otherwise keep calling
     * into this fragment after its views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.setOwner(null);
            adapter.unbindLifecycle(this);
            adapter = null;
        }
        if (starredViewModel.isClickAudioMsg()) {
            AudioPlayerManager.getInstance().stopPlaying();
        }
        starredChangedViewModel.getVeldaTorAddedLiveData().removeObserver(addedObserver);
        starredChangedViewModel.getVeldaTorRemoved().removeObserver(removedObserver);
    }

    /**
     * Fired by the footer when the user scrolls past the end; the true argument asks for a
     * following page, unlike the false used for the first request in initData.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Logger.get().d(TAG, "onLoadMore ");
        starredViewModel.loadStarredMessagesLimit(targetId, channelId, conversationType, true);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews must come first, because initData shows loadingWheel and registers observers
        // that immediately use adapter, refreshLayout and layoutManager.
        initViews(view);
        initData();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    private void initViews(View view){
        loadingWheel = view.findViewById(R.id.starred_message_loading);
        refreshLayout = view.findViewById(R.id.rc_refresh);
        refreshLayout.setNestedScrollingEnabled(false);

        // The footer is inflated without a parent; footerLoadingView inside it is the spinner that
        // addToAdapterSort and onStarredMessagesLoaded show or hide to signal whether more pages
        // may follow.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.starred_footer_view,null, false);
        footerLoadingView = footerView.findViewById(R.id.loading);
        RefreshFooterWrapper refreshFooter= new RefreshFooterWrapper(footerView);
        refreshLayout.setRefreshFooter(refreshFooter);
        // Only load-more is used; pull-to-refresh and over-scroll dragging are turned off, so
        // onLoadMore is the only gesture that requests data.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnLoadMoreListener(this);

        recyclerView = view.findViewById(R.id.rc_message_list);
        layoutManager = new LinearLayoutManagerWrapper(getActivity());
        // With no item animator, inserts and removals done by the many notify calls below appear
        // at once.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VeldaTorListAdapter(this);
        recyclerView.setAdapter(adapter);

        // updateEmptyState removes this divider when the list empties and adds it back when rows
        // return.
        dividerDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.kit_shape_horizontal_line));
        recyclerView.addItemDecoration(dividerDecoration);
        adapter.setMessageClickListener(new MessageListAdapter.MediaActionListener() {
            @Override
            public void onMediaItemClick(UiMessage data, MediaMessageContent content, boolean isClick) {
                // The low-storage guard applies only when isClick is true; with false the image
                // opens without the check.
                if (isClick) {
                    if (StorageAlertHelper.INSTANCE.showOperationFailedIfLowStorage(getActivity())) {
                        return;
                    }
                }
                getStarredViewModel().onImageClick(data);
            }

            @Override
            public boolean onMediaItemLongClick(UiMessage data, MediaMessageContent message, boolean isClick) {
                // Same guard; returning false reports the long click as not handled, while every
                // other path reports true after opening the file.
                if (isClick) {
                    if (StorageAlertHelper.INSTANCE.showOperationFailedIfLowStorage(getActivity())) {
                        return false;
                    }
                }
                getStarredViewModel().onFileClick(data, message);
                return true;
            }

            @Override
            public void onMediaAction(UiMessage data, MediaMessageContent content) {
                getStarredViewModel().pauseDownloadMediaMessage(data);
            }
        });
        adapter.setMessageLongClickListener(new MessageListAdapter.ListenerMarker() {
        });
        adapter.setItemClickListener(new BaseAdapter.ItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // The bounds check rejects stale positions such as RecyclerView's -1 for a
                // detached holder, and positions past a list shrunk by removals.
                if (position >= 0 && position < adapter.getData().size()) {
                    UiMessage item = adapter.getData().get(position);
                    if (item == null) {
                        return;
                    }
                    // Opens the chat at the starred message, highlighted, from the starred list (source 1001).
                    Message message = item.getMessage();
                    Bundle extras = new Bundle();
                    extras.putInt("from", 1001);
                    IMCenter.getInstance().startConversation(holder.getContext(), message.getConversationType(),
                            message.getTargetId(), message.getChannelId(), null, message.getSentTime(), true, extras);
                }
            }
        });
    }

    private void initData(){

        // All three view models are scoped to this fragment, so they survive configuration changes
        // with it and are cleared when it is removed for good.
        starredViewModel = new ViewModelProvider(this).get(VeldaTorViewModel.class);
        deleteViewModel = new ViewModelProvider(this).get(MessageDeleteViewModel.class);
        starredChangedViewModel = new ViewModelProvider(this).get(VeldaTorChangedViewModel.class);

        // getActivity() is assumed non-null here; only a missing intent is tolerated.
        Intent intent = getActivity().getIntent();
        if (intent != null){
            targetId = intent.getStringExtra("targetId");
            channelId = intent.getStringExtra("channelId");
            conversationType = intent.getIntExtra("conversationType", -1);
        }

        // Observed with the activity as lifecycle owner, so this observer lives as long as the
        // activity rather than this fragment's view.
        LiveDataBus.getInstance().with("REMOVE_STARRED_MESSAGE", UiMessage.class)
            .observe(getActivity(), new Observer<UiMessage>() {
                @Override
                public void onChanged(UiMessage uiMessage) {
                    // Events for other modules sent on the same key are ignored, as are events
                    // with no Message.
                    if (uiMessage == null || uiMessage.getMessage() == null || !"Starred_Message".equals(uiMessage.getModule())) {
                        return;
                    }

                    getStarredViewModel().removeVeldaTor(uiMessage.getMessage()).observe(
                        getActivity(),
                        resource -> {
                            // An error with code 1000 shows no toast and is tracked as a success
                            // below; any other error code shows the delete-failed toast.
                            if (resource.status == Status.ERROR && "Starred_Message".equals(
                                uiMessage.getModule())) {
                                if (resource.code != 1000) {
                                    ToastUtils.show(
                                        R.string.kit_sticker_del_fail_tip);
                                }
                            }

                            // LOADING emissions are skipped, so tracking happens only on a
                            // finished status, with code 1000 counted together with SUCCESS.
                            if (resource.status != Status.LOADING) {
                                DeleteTracker.track(resource.status == Status.SUCCESS
                                                || (resource.status == Status.ERROR
                                                && resource.code == 1000),
                                        uiMessage,
                                        "unstar",
                                        "Starred_Message", false, false, "");
                            }
                        });

                }
            });
        LiveDataBus.getInstance().with("delete_log_event", UiMessage.class).observe(this,
            new Observer<UiMessage>() {
                @Override
                public void onChanged(UiMessage uiMessage) {
                    // Records whatever outcome the sender stored in isMsgOperationSuccess; no
                    // module filter is applied on this key or on copy_log_event.
                    DeleteTracker.track(uiMessage.isMsgOperationSuccess(), uiMessage, "delete",
                        "Starred_Message", false, false, "");
                }
            });
        LiveDataBus.getInstance().with("copy_log_event", UiMessage.class).observe(this,
            new Observer<UiMessage>() {
                @Override
                public void onChanged(UiMessage uiMessage) {
                    DeleteTracker.track(uiMessage.isMsgOperationSuccess(), uiMessage, "copy",
                        "Starred_Message", false, false, "");
                }
            });

        LiveDataBus.getInstance().with("delete_message", UiMessage.class).observe(this, new Observer<UiMessage>() {
            @Override
            public void onChanged(UiMessage uiMessage) {
                if (uiMessage == null || uiMessage.getMessage() == null || !"Starred_Message".equals(
                    uiMessage.getModule())) {
                    return;
                }
                // Only starred-module delete requests open the dialog; the actual delete or recall
                // is done by deleteViewModel from the dialog items.
                showDeleteDialog(uiMessage);
            }
        });

        getStarredViewModel().getPageActionLiveData().observe(getActivity(), new Observer<PageEvent>() {
            @Override
            public void onChanged(PageEvent event) {
                // Other PageEvent types are ignored.
                if (event instanceof ShowLongClickDialogEvent){
                    showLongClickMenu(event);
                }else if (event instanceof RefreshMessageEvent){
                    refreshList();
                }
            }
        });

        // observeForever is not tied to any lifecycle, which is why onDestroyView removes both
        // observers by hand.
        starredChangedViewModel.getVeldaTorRemoved().observeForever(removedObserver);
        starredChangedViewModel.getVeldaTorAddedLiveData().observeForever(addedObserver);

        // Both the first page and every load-more page arrive here.
        starredViewModel.getStarredUiMessageLocalLiveData().observe(getActivity(), new Observer<List<UiMessage>>() {
            @Override
            public void onChanged(List<UiMessage> uiMessages) {
                onStarredMessagesLoaded(uiMessages);
            }
        });

        // The spinner is shown before the first request and hidden again in
        // onStarredMessagesLoaded.
        loadingWheel.setVisibility(View.VISIBLE);
        starredViewModel.loadStarredMessagesLimit(targetId, channelId, conversationType, false);

        // Handles any FileMessage or BeemShareFileMessage regardless of module; other content
        // types return early.
        LiveDataBus.getInstance().with("OPEN_DOCS_LOCAL_FILE", UiMessage.class)
            .observe(getActivity(), new Observer<UiMessage>() {
                @Override
                public void onChanged(UiMessage uiMessage) {
                    if (uiMessage == null || uiMessage.getMessage() == null || uiMessage.getMessage()
                        .getContent() == null) {
                        return;
                    }
                    String mediaUrl = null;
                    String name = null;
                    String type = null;

                    if (uiMessage.getMessage().getContent() instanceof FileMessage) {
                        FileMessage fileMessage = (FileMessage) uiMessage.getMessage().getContent();
                        if (fileMessage.getMediaUrl() != null) {
                            mediaUrl = fileMessage.getMediaUrl().toString();
                        }
                        name = fileMessage.getName();
                        type = fileMessage.getType();
                    } else if (uiMessage.getMessage().getContent() instanceof BeemShareFileMessage) {
                        BeemShareFileMessage shareFileMessage =
                                (BeemShareFileMessage) uiMessage.getMessage().getContent();
                        if (shareFileMessage.getMediaUrl() != null) {
                            mediaUrl = shareFileMessage.getMediaUrl().toString();
                        }
                        name = shareFileMessage.getName();
                        type = shareFileMessage.getType();
                    } else {
                        return;
                    }

                    // Both a URL and a type are required to open the web document view; name may
                    // still be null.
                    if (!TextUtils.isEmpty(mediaUrl) && !TextUtils.isEmpty(type)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("downloadUrl", mediaUrl);
                        bundle.putString("fileName", name);
                        bundle.putString("ext", type);
                        RouterUtils.routerActivity(getActivity(), "/cal_shimo/cal_shimo_web_activity/", bundle);
                    }
                }
            });

        // Both forward keys end in forwardMessage after the same null checks.
        LiveDataBus.getInstance().with("forward_message", UiMessage.class)
            .observe(this, this::onForwardMessage);
        LiveDataBus.getInstance().with("forward_message_star", UiMessage.class)
            .observe(this, this::onForwardStarMessage);
        LiveDataBus.getInstance().with("file_auth_sync", List.class)
            .observe(this, this::onFileAuthSync);
    }

    /**
     * Skipping while the RecyclerView computes its layout avoids the IllegalStateException that
     * notifyDataSetChanged throws in that state; the refresh is simply dropped.
     */
    private void refreshList() {
        if (recyclerView.isComputingLayout()) {
            return;
        }

        Logger.get().d("消息加载  ---  refreshList    数据开始刷新");
        adapter.notifyDataSetChanged();
        Logger.get().d("消息加载  ---  refreshList    数据刷新完成");

        // The visible range is passed to the view model after each refresh so it knows which rows
        // are on screen.
        int first = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        starredViewModel.setVisiblePosition(first, end);
    }

    /**
     * Keeps the list sorted newest first by sent time. A row whose uid is already present is
     * ignored, so a star change for a loaded message adds no duplicate. The new message goes
     * before the first older row: with times 50, 40, 30 and a new 45, index becomes 1, giving 50,
     * 45, 40, 30. If no row is older and at least 10 rows are shown, it is not inserted and only
     * the footer spinner is shown; with fewer rows it is appended at the end.
     */
    public final void addToAdapterSort(UiMessage uiMessage) {
        List<UiMessage> data = adapter.getData();
        for (UiMessage message : data) {
            if (TextUtils.equals(message.getMessage().getUId(), uiMessage.getMessage().getUId())) {
                Logger.get().d(TAG, "addToAdapterSort the same Message is existing ");
                return;
            }
        }
        long messageTime = uiMessage.getMessage().getSentTime();
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
            UiMessage msg = data.get(i);
            if (msg.getMessage().getSentTime() < messageTime) {
                index = i;
                break;
            }
        }
        if (index == -1 && data.size() >= 10) {
            footerLoadingView.setVisibility(View.VISIBLE);
        } else {
            if (index == -1) {
                adapter.addItem(uiMessage);
            } else {
                adapter.addItemAt(uiMessage, index);
            }
            // The view model's offset advances by one for each row inserted here.
            starredViewModel.incrementOffset();
            adapter.notifyDataSetChanged();

            updateEmptyState();
        }
    }

    /**
     * Returns the adapter index of the first row whose uid matches, or -1. Rows with no Message
     * are skipped but still counted, so the index stays aligned with adapter positions. Any
     * exception thrown during the scan also yields -1.
     */
    public final int findPositionByUid(String messageUid) {
        try {
            int i = 0;
            for (UiMessage uiMessage : adapter.getData()) {
                if (uiMessage.getMessage() != null) {
                    String newUid = uiMessage.getMessage().getUId();
                    if (TextUtils.equals(messageUid, newUid)) {
                        return i;
                    }
                }
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Forwards one message; the same type 2 goes to the forwardable filter and to ForwardParams,
     * and nothing opens when the filter leaves no message.
     */
    public void forwardMessage(UiMessage message) {
        ArrayList<Message> messages = new ArrayList<>();
        messages.add(message.getMessage());

        if (MeetingForwarder.filterForwardableMessages(getContext(), messages, 2)
                .size() == 0) {
            Logger2.debug(TAG, "startSelectConversationActivity the size of messages is 0!");
            return;
        }

        Bundle forwardParams = new Bundle();
        forwardParams.putParcelable("params",
                new ForwardParams.Builder()
                        .setForwardType(2)
                        .setMessages(messages)
                        .setCanSwitchChoiceType(true)
                        .setConfirmBtnContent(ResourceUtils.getStringRes(R.string.kit_forward))
                        .build());
        RouterUtils.routerActivity(getActivity(), "/beem_conversation/forward/forward_new", forwardParams);
    }

    /**
     * E2EE decrypting placeholders are dropped before display. On load-more, 10 or more remaining
     * rows keep the footer spinner visible and fewer hide it, so a page of 10 with one placeholder
     * counts as 9 and hides it. A first load replaces all rows instead of appending.
     */
    public final void onStarredMessagesLoaded(List<UiMessage> uiMessages) {
        loadingWheel.setVisibility(View.GONE);

        List<UiMessage> beemMessages = new ArrayList<>();
        for (int i = 0; i < uiMessages.size(); i++) {
            UiMessage uiMessage = uiMessages.get(i);
            if (!(uiMessage.getMessage()
                    .getContent() instanceof E2EEDecryptingMessage)) {
                beemMessages.add(uiMessage);
            }
        }

        if (starredViewModel.isLoadMore()) {
            if (beemMessages.size() >= 10) {
                refreshLayout.finishLoadMore();
                footerLoadingView.setVisibility(View.VISIBLE);
            } else {
                refreshLayout.finishLoadMore();
                footerLoadingView.setVisibility(View.GONE);

            }
            Logger.get().d(TAG, "getStarredUiMessageLiveData uiMessages.size " + uiMessages.size());
            Logger.get().d(TAG, "getStarredUiMessageLiveData no e2ee uiMessages.size " + beemMessages.size());

            // Appending can refill a list emptied by removals, so both branches update the empty
            // state.
            adapter.appendMessages(beemMessages);
            adapter.notifyDataSetChanged();
            updateEmptyState();
        } else {
            adapter.setData(beemMessages);
            adapter.notifyDataSetChanged();
            updateEmptyState();
        }
    }

    public final void onForwardMessage(UiMessage uiMessage) {
        if (uiMessage == null || uiMessage.getMessage() == null) {
            return;
        }
        forwardMessage(uiMessage);
    }

    public final void onForwardStarMessage(UiMessage uiMessage) {
        if (uiMessage == null || uiMessage.getMessage() == null) {
            return;
        }
        forwardMessage(uiMessage);
    }

    public final void onFileAuthSync(List<?> files) {
        // The list contents are ignored; every row is simply rebound.
        refreshList();
    }

    /**
     * Null or empty lists are ignored. Each uid is looked up on the io scheduler and inserted on
     * the main thread in list order, and an error is only logged and stops the remaining uids.
     */
    public final void onStarredMessagesAdded(List<String> messageUids) {
        Logger.get().d(TAG, "getVeldaTorAddedLiveData");
        if (messageUids == null || messageUids.size() == 0) {
            Logger.get().d(TAG, "getVeldaTorAddedLiveData return");
            return;
        }
        Observable.fromIterable(messageUids)
                .map(new UidToMessageMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VeldaTorAddConsumer(this),
                        new LoadErrorConsumer(this));
    }

    public final void onStarredMessagesRemoved(List<String> messageUids) {
        Logger.get().d(TAG, "getVeldaTorRemoved " + messageUids.size());
        if (messageUids.size() == 0) {
            Logger.get().d(TAG, "mVeldaTorRemovedObserver messageUids size is zero ");
            return;
        }

        // The popup may belong to a row removed below, so it is closed first.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        for (String messageUid : messageUids) {
            int index = findPositionByUid(messageUid);
            Logger.get().d(TAG, "getVeldaTorRemoved uiMessage index " + index);
            // A uid not shown in the list is skipped. For a shown one the star flag is cleared and
            // the row removed, and notifyItemRemoved uses the index found before that removal.
            if (index != -1) {
                UiMessage delMessage = adapter.getItem(index);
                delMessage.setVeldaTor(false);
                delMessage.setForceRefresh(true);
                adapter.remove(delMessage);
                adapter.notifyItemRemoved(index);

                updateEmptyState();
            }
        }

        // Refill check: with 10 rows of which 2 are removed, 8 remain, and if the view model
        // reports 25 starred messages the next page is requested; a reported total of exactly 10
        // never triggers it.
        if (adapter.getData()
                .size() < 10 && starredViewModel.getStarredMessagesSize() > 10) {
            starredViewModel.loadStarredMessagesLimit(targetId,
                    channelId,
                    conversationType,
                    true);
        }
    }

    /**
     * 展示气泡弹窗
     */
    public final void showLongClickMenu(PageEvent event) {
        // getView() is assumed non-null, so this must only run while the view exists.
        View rootView = getView();
        rootView.requestFocus();
        ShowLongClickDialogEvent showLongClickDialogEvent = ((ShowLongClickDialogEvent) event);
        MessageItemBean bean = showLongClickDialogEvent.getBean();
        if (bean == null || bean.uiMessage == null
                || bean.uiMessage.getMessage() == null) {
            return;
        }

        final ViewHolder holder = showLongClickDialogEvent.getHolder();
        final List<ProviderManager> options = bean.options;
        // 创建弹窗View
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.kit_dialog_popup_starred_options, null, false);

        // 创建RecyclerView
        RecyclerView optionsView = contentView.findViewById(R.id.kit_rv_dialog_popup_starred_options);
        // 创建适配器
        OptionPopupAdapter optionsPopAdapter = new OptionPopupAdapter(requireContext(), options);
        // 设置布局管理器,横向布局
        optionsView.setLayoutManager(new LinearLayoutManagerWrapper(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // 绑定适配器
        optionsView.setAdapter(optionsPopAdapter);
        //计算界面大小，给popupWindow做边界判断使用
        contentView.measure(0, 0);
        // measure(0, 0) is an UNSPECIFIED spec for both axes, so these are the popup's natural
        // size, used for the placement below.
        int realHeight = contentView.getMeasuredHeight();
        int realWidth = contentView.getMeasuredWidth();
        // 创建 PopupWindow
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(true);
        // Each option is tracked for analytics, the message receives its position from the view
        // model, the option's action runs, and the popup closes.
        optionsPopAdapter.setmItemClickListener((itemView, pos) -> {
            ProviderManager option = options.get(pos);
            ArrayMap<String, Object> properties = new ArrayMap<>();
            properties.put("content_name", "function");
            properties.put("content_show_type", option.getShowType(itemView.getContext()));
            AnalyticsTracker.getInstance().getTracker().track("messageEditClick", properties);
            bean.uiMessage.setMessagePosition(getStarredViewModel().findPositionByMessageId(bean.uiMessage.getMessage().getMessageId()));
            option.action.onClick(getContext(), bean.uiMessage);
            popupWindow.dismiss();
        });

        // 设置 PopupWindow 的一些属性
        popupWindow.setTouchable(true);
        // 计算弹出位置
        int[] location = new int[2];
        // The on-screen position of the bubble is captured now, before the posted placement runs.
        View contentLayout = holder.itemView.findViewById(R.id.ll_content);
        contentLayout.getLocationOnScreen(location);

        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        // Placement is posted to the row's root view and skipped if the activity is gone or
        // finishing by then.
        holder.getRootView().post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing()) return;
                int tarX = 0;
                // The popup sits above the bubble by its own height, clamped below title bar plus
                // status bar: bubble top 300 and height 120 give 180, raised to 200 if those bars
                // total 200.
                int tarY = location[1] - realHeight;
                int screenWidth = DensityUtils.getScreenWidth();
                // The host must be VeldaTorActivity, or this cast throws.
                tarY = Math.max(tarY, ((VeldaTorActivity) requireActivity()).getTitleBarHeight()
                    + DensityUtils.getStatusBarHeight(holder.getContext()));
                // X starts 50dp from the edge, or less when the popup is too wide. In
                // left-to-right layouts sent messages keep it and all others are mirrored; in
                // right-to-left layouts received messages keep it. Screen 1080, popup 600 and
                // 150px for 50dp give 150, mirrored to 330.
                if (screenWidth <= realWidth) {
                    tarX = 0;
                } else {
                    if ((screenWidth - realWidth) > DensityUtils.dp2px(50.0F)) {
                        tarX = DensityUtils.dp2px(50.0F);
                    } else {
                        tarX = screenWidth - realWidth;
                    }
                }
                if (ResourceUtils.isRtl()) {
                    if (bean.uiMessage.getMessage().getMessageDirection() != Message.MessageDirection.RECEIVE) {
                        tarX = screenWidth - realWidth - tarX;
                    }
                } else {
                    if (bean.uiMessage.getMessage().getMessageDirection() != Message.MessageDirection.SEND) {
                        tarX = screenWidth - realWidth - tarX;
                    }
                }

                popupWindow.showAtLocation(holder.getRootView(),
                    Gravity.NO_GRAVITY, tarX, tarY);
            }
        });
        // 处理PopupWindow 消失
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the field lets onStarredMessagesRemoved tell that no popup is showing.
                popupWindow = null;
            }
        });

    }

    /**
     * An empty list shows the empty view, drops the divider and disables load-more; otherwise
     * load-more is enabled again.
     */
    public final void updateEmptyState() {
        if (adapter.getData()
                .size() == 0) {
            adapter.setEmptyView(R.layout.starred_empty_view);
            recyclerView.removeItemDecoration(dividerDecoration);
            refreshLayout.setEnableLoadMore(false);
        } else {
            // The count check treats the divider as the only decoration, so it is not added twice
            // when rows return.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(dividerDecoration);
            }
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Returns null until initData has run.
     */
    public VeldaTorViewModel getStarredViewModel() {
        return starredViewModel;
    }

    public MessageDeleteViewModel getDeleteViewModel(){
        return deleteViewModel;
    }

    /**
     * Offers delete-for-everyone only for recallable messages, then delete-for-me and cancel; each
     * item dismisses the dialog itself.
     */
    public final void showDeleteDialog(UiMessage uiMessage) {
        boolean canRecallMessage = MessageRecallUtils.isMessageRecallable(uiMessage.getMessage());
        String title = getString(R.string.beem_conversation_ask_delete_message_tips);

        final List<MaterialDialogItem> items = new ArrayList<>();
        if (canRecallMessage) {
            items.add(new MaterialDialogItem(getString(R.string.kit_delete_message_for_everyone))
                    .setOnItemClick((dialogFragment, aBoolean, o) -> {
                        getDeleteViewModel().onMessageRecallClick(getActivity(), uiMessage);
                        dialogFragment.dismiss();
                        return null;
                    }));
        }

        items.add(new MaterialDialogItem(getString(R.string.kit_delete_message_for_me))
                .setOnItemClick((dialogFragment, aBoolean, o) -> {
                    getDeleteViewModel().deleteMessageForMe(uiMessage);
                    dialogFragment.dismiss();
                    return null;
                }));
        items.add(new MaterialDialogItem(getString(R.string.baselib_cancel))
                .setOnItemClick((dialogFragment, aBoolean, o) -> {
                    dialogFragment.dismiss();
                    return null;
                }));

        // Two items are laid out side by side and three stacked vertically.
        int orientation = items.size() < 3 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL;

        DialogFragment dialog =
                DialogBuilder.Companion.create(DialogFragment.STYLE_NORMAL)
                        .setTitle(title,
                                16.0F,
                                R.color.common_widget_color_1A1A1A_night_FFFFFF)
                        .setOrientation(orientation)
                        .setItems(items)
                        .build();
        // The dialog is shown only while the activity is alive, to avoid showing it on a destroyed
        // fragment manager.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            dialog.show(getActivity().getSupportFragmentManager(), "delete message type");
        }
    }

    /**
     * These lifecycle overrides only forward state changes to FragmentTrackHelper for analytics
     * page tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
