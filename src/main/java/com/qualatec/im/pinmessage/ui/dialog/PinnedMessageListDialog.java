/*
 * Bottom sheet listing the pinned messages of one conversation, identified by target id, channel
 * id and conversation type read from the fragment arguments in onCreate. onViewCreated binds the
 * views, builds a MessageListAdapter in PINNED mode and then subscribes to view models scoped to
 * the parent fragment and to LiveDataBus events. A change in the stored pinned entities or a
 * delete or recall event asks PinnedMessageViewModel to reload; the result arrives in
 * onPinnedMessagesLoaded, which closes the sheet when nothing is left or maps the messages to
 * UiMessages and diffs them into the adapter. A group manager can also unpin everything after
 * confirming in UnpinMessageBottomDialog, with the outcome shown as toasts and sent to analytics.
 */
package com.qualatec.im.pinmessage.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.event.uievent.PageEvent;
import com.qualatec.im.conversation.event.uievent.RefreshMessageEvent;
import com.qualatec.im.conversation.event.uievent.ShowHistoryRefreshEvent;
import com.qualatec.im.conversation.messgelist.viewmodel.MessageViewModel;
import com.qualatec.im.conversation.messgelist.viewmodel.PinnedMessageViewModel;
import com.qualatec.im.conversation.ui.ConversationActivity;
import com.qualatec.im.db.dbentity.PinnedMessageEntity;
import com.qualatec.im.widget.CenterLayoutManager;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.contact.kit.contactbook.ui.dialog.BaseBottomSheetDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import utils.AppContextHolder;
import util.ToastUtils;

import io.rong.common.RLog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.MediaMessageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import bus.LiveDataBus;

/**
 * 置顶消息列表弹窗
 */

public class PinnedMessageListDialog extends BaseBottomSheetDialogFragment {
    public String targetId;
    public String channelId;
    public int conversationType;

    /**
     * UId of the message to highlight and scroll to on the first load; empty or absent means no
     * message is singled out.
     */
    public String msgUid;

    public RecyclerView messageList;
    public TextView titleView;

    public MessageListAdapter adapter;

    public MessageViewModel messageViewModel;

    public PinnedMessageViewModel pinnedViewModel;

    public CenterLayoutManager layoutManager;

    /**
     * Cleared by the first non-empty load, so highlighting and scrolling happen once and later
     * reloads keep the user's scroll position.
     */
    public boolean firstLoad = true;

    /**
     * Raw list from the latest load, null entries included; unpinAllMessages passes it whole and
     * counts its size as the total.
     */
    public List<Message> pinnedMessages = new ArrayList<>();

    /**
     * New side of every diff; after showMessages it is also handed to the adapter as its data
     * collection.
     */
    public List<UiMessage> uiMessages = new ArrayList<>();

    /**
     * Fallback manager flag used when the host is not a ConversationActivity; the is_group_manager
     * event keeps it current.
     */
    public boolean groupManager;

    public View unpinAllView;

    /**
     * RefreshMessageEvent always triggers a rediff, while ShowHistoryRefreshEvent does so only for
     * PINNED mode, so refreshes aimed at other message lists are ignored.
     */
    public Observer<PageEvent> pageEventObserver = new Observer<PageEvent>() {
        @Override
        public void onChanged(PageEvent event) {
            if (event instanceof RefreshMessageEvent) {
                updateList();
            } else if (event instanceof ShowHistoryRefreshEvent) {
                ShowHistoryRefreshEvent refreshEvent = (ShowHistoryRefreshEvent) event;
                RLog.d("PinnedMessageListDialog", "刷新列表  " + refreshEvent.getMessageId());
                if (refreshEvent.getMode() == MessageListAdapter.Mode.PINNED) {
                    updateList();
                }
            }
        }
    };

    /**
     * Old side is read from the adapter's current items and new side from uiMessages, so it must
     * be run before the adapter receives the new list.
     */
    public DiffUtil.Callback diffCallback = new DiffUtil.Callback() {
        @Override
        public int getOldListSize() {
            // A missing adapter counts as an empty old list, so everything shows up as inserted.
            return adapter != null ? adapter.getDataCount() : 0;
        }

        @Override
        public int getNewListSize() {
            return uiMessages.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Rows are matched by message id alone.
            return adapter.getItem(oldItemPosition).getId() == uiMessages.get(newItemPosition).getId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            UiMessage newMessage = uiMessages.get(newItemPosition);
            // Contents count as equal unless the new item has its force-refresh flag set, so only
            // flagged rows are rebound.
            return !newMessage.isForceRefresh();
        }
    };


    public PinnedMessageListDialog() {

    }

    /**
     * An empty result closes the sheet, for example once the last pinned message is unpinned or
     * deleted.
     */
    private void onPinnedMessagesLoaded(List<Message> messages) {

        Logger.get().d("PinnedMessageListDialog", "getAllPinnedMessagesLiveData:  messages " + messages.size());

        if (messages.isEmpty()) {
            dismissAllowingStateLoss();
        } else {
            showMessages(messages);
        }
    }

    /**
     * The activity's answer wins when the host is a ConversationActivity; otherwise the field set
     * by the is_group_manager event is used.
     */
    public final boolean isGroupManagerMode() {
        FragmentActivity activity = getActivity();
        boolean groupManager = this.groupManager;
        if (activity instanceof ConversationActivity) {
            groupManager = ((ConversationActivity) activity).isGroupManager();
        }
        return groupManager;
    }

    /**
     * Null messages are skipped when mapping, so the title count can be lower than
     * pinnedMessages.size(); each remaining message is mapped through MessageViewModel.
     */
    public final void showMessages(List<Message> messages) {
        List<UiMessage> uiMessages = new ArrayList<>();
        for (Message message : messages) {
            if (message == null) {
                continue;
            }
            uiMessages.add(messageViewModel.findUIMessageOrMapUiMessage(message));
        }
        this.pinnedMessages.clear();
        this.pinnedMessages.addAll(messages);

        this.uiMessages.clear();
        this.uiMessages.addAll(uiMessages);

        // Computed before setDataCollection, because the callback reads the old items from the
        // adapter and the diff has to see the previous contents.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(diffCallback, false);
        adapter.setDataCollection(this.uiMessages);
        diff.dispatchUpdatesTo(adapter);

        // Title is filled with the number of mapped messages, e.g. four non-null pinned messages
        // give a count of 4.
        titleView.setText(AppContextHolder.getInstance().getContext().getString(R.string.beem_conversation_pinned_messages_title, uiMessages.size()));

        // With msgUid matching the third item, index is 2: item 2 is marked highlighted and the
        // list scrolls to position 2; no match leaves the list as is.
        if (firstLoad) {
            firstLoad = false;
            int index = findMessageIndex(uiMessages, msgUid);
            if (index != -1) {
                uiMessages.get(index).setHighLight(true);
                scrollToMessage(index);
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            targetId = bundle.getString("target_id");
            channelId = bundle.getString("channel_id");
            conversationType = bundle.getInt("conversation_type");
            msgUid = bundle.getString("msg_uid");
        }

        // Without a target id nothing can be loaded, so the sheet closes right away with a toast.
        if (TextUtils.isEmpty(targetId)) {
            dismissAllowingStateLoss();
            ToastUtils.show("Occur error, please try again later");
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.beem_conversation_dailog_pinned_message_list, container);

        setCancelable(true);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = view.findViewById(R.id.pinned_message_list_title);
        messageList = view.findViewById(R.id.pinned_message_list);
        View closeView = view.findViewById(R.id.pinned_message_list_close);

        closeView.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        unpinAllView = view.findViewById(R.id.unpin_all_message);
        if (isGroupManagerMode()) {
            unpinAllView.setVisibility(View.VISIBLE);
        }
        // The listener is set even while the row is hidden; the manager check is repeated when the
        // user confirms.
        unpinAllView.setOnClickListener(this::onUnpinAllClick);
        // Runs before observeData, because the observers feed results into the adapter, list and
        // layout manager created here.
        initAdapter();

        observeData();

    }

    @SensorsDataInstrumented
    private void onUnpinAllClick(View view) {
        showUnpinAllDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Linear scan returning the first position whose message UId equals uid; an empty uid, a null
     * or empty list or no match all give -1.
     */
    public int findMessageIndex(List<UiMessage> models, String uid) {

        if (TextUtils.isEmpty(uid)) {
            return -1;
        }

        if (models == null || models.size() == 0) {
            return -1;
        }

        for (int i = 0, size = models.size(); i < size; i++) {
            UiMessage message = models.get(i);
            if (TextUtils.equals(message.getMessage().getUId(), uid)) {
                return i;
            }
        }

        return -1;
    }

    public final void initAdapter() {

        // PINNED mode is the mode that pageEventObserver filters ShowHistoryRefreshEvent on.
        adapter = new MessageListAdapter(getParentFragment(), null, MessageListAdapter.Mode.PINNED);

        // Media taps go to messageViewModel, which is assigned later in observeData but before any
        // row can be tapped.
        adapter.setOnMediaClickListener(new MessageListAdapter.OnMediaClickListener() {
            @Override
            public void onFileClick(UiMessage message, MediaMessageContent content) {
                messageViewModel.onFileClick(message, content);
            }

            @Override
            public void onImageClick(UiMessage message, MediaMessageContent content) {
                messageViewModel.onImageClick(message, content);
            }

            @Override
            public void onPauseDownload(UiMessage message, MediaMessageContent content) {
                messageViewModel.pauseDownloadMediaMessage(message, content);
            }
        });

        messageList.setAdapter(adapter);

        layoutManager = new CenterLayoutManager(getContext());

        messageList.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) messageList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public final void observeData() {
        // The parent fragment is the ViewModel owner, so the sheet shares that fragment's view
        // model instances and must be shown from a fragment that has a parent.
        messageViewModel = new ViewModelProvider(getParentFragment()).get(MessageViewModel.class);
        pinnedViewModel = new ViewModelProvider(getParentFragment()).get(PinnedMessageViewModel.class);
        // The entity list itself is not used; each change only starts a reload whose messages
        // arrive through getAllPinnedMessagesLiveData.
        pinnedViewModel.getAllPinnedMessage(channelId, targetId, conversationType).observe(getViewLifecycleOwner(), new Observer<List<PinnedMessageEntity>>() {
            @Override
            public void onChanged(List<PinnedMessageEntity> pinnedMessageEntities) {
                pinnedViewModel.getAllExistsPinnedMessage(channelId, targetId, conversationType);
            }
        });
        pinnedViewModel.getAllPinnedMessagesLiveData().observe(getViewLifecycleOwner(), this::onPinnedMessagesLoaded);
        // A deleted or recalled message may have been pinned, so the same reload runs.
        LiveDataBus.get().of("delete_or_recall_event").observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                pinnedViewModel.getAllExistsPinnedMessage(channelId, targetId, conversationType);
            }
        });
        messageViewModel.getPageActionLiveData().observe(getViewLifecycleOwner(), pageEventObserver);

        // Keeps the fallback flag and the unpin-all row in step with the user's current manager
        // status.
        LiveDataBus.get().ofType("is_group_manager", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isManager) {
                groupManager = isManager;
                unpinAllView.setVisibility(isManager ? View.VISIBLE : View.GONE);
            }
        });


        // Jumping to a message in the conversation closes this sheet.
        LiveDataBus.get().of("jump_message").observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Jumps first so the target row gets laid out, then after 100 ms smooth-scrolls to it through
     * layoutManager, but only if a view exists at that position by then; -1 is ignored.
     */
    public final void scrollToMessage(int position) {
        if (position == -1) {
            return;
        }
        messageList.scrollToPosition(position);
        messageList.postDelayed(new Runnable() {
            @Override
            public void run() {
                View targetView = layoutManager.findViewByPosition(position);
                if (targetView == null) {
                    return;
                }
               messageList.smoothScrollToPosition(position);
            }
        }, 100);
    }

    /**
     * Sends one unpinedAllMessagesComplete event; targetId goes in as group_id, and an empty
     * reason means full success.
     */
    public final void trackUnpinAllComplete(String groupId, int totalMsgNum, int failMsgNum, String unpinResult) {

        Map<String, Object> args = new ArrayMap<>();
        args.put("group_id", groupId);
        args.put("messages_num", totalMsgNum);
        args.put("fail_num", failMsgNum);
        args.put("fail_reason", unpinResult);

        analytics.AnalyticsTracker.getInstance().getTracker().track("unpinedAllMessagesComplete", args);

    }

    /**
     * RecyclerView does not allow adapter updates while it is computing layout, so such a refresh
     * is dropped rather than deferred; otherwise the current adapter items are diffed against
     * uiMessages.
     */
    public final void updateList() {

        if (messageList.isComputingLayout()) {
            return;
        }

        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback, false);
        diffResult.dispatchUpdatesTo(adapter);
    }

    public final void showUnpinAllDialog() {
        UnpinMessageBottomDialog dialog = new UnpinMessageBottomDialog.UnpinMessageBottomDialogBuilder().setTip(AppContextHolder.getInstance().getContext().getString(R.string.beem_conversation_unpin_all_message_tips)).create(new UnpinMessageBottomDialog.UnpinMessageSelectListener() {
            @Override
            public void onUnpinConfirmed() {
                // Checked again at confirm time, since manager status can change while the
                // confirmation is open.
                if (!isGroupManagerMode()) {
                    ToastUtils.show(AppContextHolder.getInstance().getContext().getString(R.string.beem_conversation_unpin_no_permissions_tips));
                    return;
                }
                unpinAllMessages();
            }
        });
        FragmentActivity activity = getActivity();
        // Shown through the activity's fragment manager and only while the activity is neither
        // finishing nor destroyed.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show(activity.getSupportFragmentManager(), "unpin message");
        }
    }

    public final void unpinAllMessages() {
        // Captured before the call, so every callback reports against the same total even if a
        // reload changes pinnedMessages meanwhile.
        int totalMsgNum = pinnedMessages.size();
        pinnedViewModel.unpinMessages(targetId, pinnedMessages, new callback.UnpinMessagesCallback() {
            @Override
            public void onSuccess() {
                // On full success the sheet closes; the list does not need a rediff first.
                dismissAllowingStateLoss();
                trackUnpinAllComplete(targetId, totalMsgNum, 0, "");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // A total failure shows the multi-message string with the full count and tracks
                // every message as failed, with the error code as text.
                ToastUtils.show(AppContextHolder.getInstance().getContext().getString(R.string.beem_conversation_failed_to_unpin_multiple_messages, totalMsgNum));
                trackUnpinAllComplete(targetId, totalMsgNum, totalMsgNum, String.valueOf(errorCode.code));
            }

            @Override
            public void onPartialFailure(@NonNull List<String> list) {
                // With 5 pinned and 2 failing, this shows the multiple-message toast with 2 and
                // tracks 5 total and 2 failed.
                int failMsgNum = list.size();
                if (failMsgNum == 1) {
                    ToastUtils.show(AppContextHolder.getInstance().getContext().getString(R.string.beem_conversation_failed_to_unpin_one_message, failMsgNum));
                } else if (failMsgNum > 1) {
                    ToastUtils.show(AppContextHolder.getInstance().getContext().getString(R.string.beem_conversation_failed_to_unpin_multiple_messages, failMsgNum));
                }
                // Tracked even when the list is empty and no toast was shown.
                trackUnpinAllComplete(targetId, totalMsgNum, failMsgNum, "Partially Success");
            }
        }, true);
    }


}
