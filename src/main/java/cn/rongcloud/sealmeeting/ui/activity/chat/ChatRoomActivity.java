/*
 * Shows the current meeting's chat room messages in a list and hosts the ChatRoomExtension input
 * bar for writing new ones. onCreate runs initView, then initData (which reads an optional last
 * message from the intent), then the meeting end and resume subscriptions, then initViewModel,
 * which binds the extension and requests local history. History arrives through two LiveData
 * streams and is prepended to mMessageList, the list the adapter was built on. Sent and received
 * messages come through LiveDataBus, are appended, and the list scrolls to the end. Pulling down
 * asks the view model for messages older than the first shown item.
 */
package cn.rongcloud.sealmeeting.ui.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.ui.activity.call.BeemMeetingActivity;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;

import com.qualatec.widget.title.custom.BaseTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import bus.LiveDataBus;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import util.ResourceUtils;
import app.util5.StatusBarUtils;
import util.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 会议群聊功能
 *
 */
public class ChatRoomActivity extends BaseSealMeetingActivity implements OnRefreshListener, OnLoadMoreListener {
    private BaseTitleBar mTitleBar;
    private RecyclerView mList;
    private ChatRoomMessageListAdapter mAdapter;
    private List<Message> mMessageList;
    private ChatRoomExtension mExtension;
    private ChatRoomViewModel mChatRoomViewModel;
    private SmartRefreshLayout mRefreshLayout;
    @Nullable
    private Message mLastMessage;
    private String mMeetingId;
    private LinearLayoutManager mLinearLayoutManager;
    private Observer<Boolean> meetingEndObserve;
    private Observer<Boolean> meetingResumeObserve;

    /**
     * As soon as the user starts dragging the list, the extension switches to NoInput, which hides
     * the keyboard and then collapses the emoji board.
     */
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING && mExtension != null) {
                mExtension.updateInputMode(InputMode.NoInput);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }
    };

    /**
     * 启动ChatRoomActivity
     *
     * @param context     Context
     * @param lastMessage 最后一条要显示的消息，可为null
     */
    public static void start(Context context, @Nullable Message lastMessage) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("lastMessage", lastMessage);
        intent.putExtras(bundle);
        intent.setClass(context, ChatRoomActivity.class);
        context.startActivity(intent);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        StatusBarUtils.setStatusBarColor2(this, getResources().getColor(R.color.color_11232E));
        StatusBarUtils.setStatusBarDarkMode(this, false, false);
    }

    @Override
    public boolean allowAttachTopView() {
        return false;
    }

    @Override
    public boolean autoStatusBarHeight() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake for as long as this window is showing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.meeting_activity_chat_room);
        // initView must run first because initData uses mList and mTitleBar. initData must run
        // before initViewModel because the history observers use mAdapter and mMessageList, and
        // getLocalHistoryMessage receives mLastMessage.
        initView();
        initData();

        initLivedateEventBus();

        initViewModel();
    }

    private void initData() {
        mTitleBar.setTitleName(ResourceUtils.getStringRes(R.string.meeting_chat_room_title));
        mTitleBar.setBackBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackToMeeting();
            }
        });
        // The adapter is built on this same list. The history observers insert into it directly
        // and then notify the adapter of the inserted range.
        if (mMessageList == null) {
            mMessageList = new ArrayList<>();

        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLastMessage = bundle.getParcelable("lastMessage");
        }
        mAdapter = new ChatRoomMessageListAdapter(mMessageList);
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps a short list pinned to the bottom, next to the input bar,
        // with the newest message last.
        mLinearLayoutManager.setStackFromEnd(true);
        mList.setLayoutManager(mLinearLayoutManager);
        if (mList != null) {
            mList.setAdapter(mAdapter);
            mList.addOnScrollListener(mScrollListener);
            // With no item animator, rows that are inserted or rebound through
            // notifyDataSetChanged appear at once without animation.
            if (mList.getItemAnimator() != null) {
                mList.setItemAnimator(null);
            }
        }

    }

    private void initView() {
        mList = findViewById(R.id.meeting_message_list);
        mExtension = findViewById(R.id.chat_room_extension);

        mTitleBar = findViewById(R.id.title_bar);
        AppCompatImageView refreshIcon = new AppCompatImageView(this);
        refreshIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.common_business_refresh, null));
        // 下拉刷新
        mRefreshLayout = findViewById(R.id.rc_refresh);
        mRefreshLayout.setNestedScrollingEnabled(false);
        mRefreshLayout.setRefreshHeader(new RefreshHeaderWrapper(refreshIcon));//添加代理的头布局
        // Only pull-down refresh is enabled, so onLoadMore is never triggered and is left empty.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * If there is no meeting id or no self info, the activity finishes before the extension is
     * bound or any history is requested. The bus observers registered earlier are still removed in
     * onDestroy.
     */
    private void initViewModel() {
        mMeetingId = MeetingController.getInstance().getMeetingId();
        if (TextUtils.isEmpty(mMeetingId)) {
            ToastUtils.show("Meeting id is null!");
            this.finish();
            return;
        }
        MeetingRoomUserInfo userInfo = MeetingController.getInstance().getSelfMeetingInfo();
        if (userInfo == null) {
            this.finish();
            return;
        }
        String senderId = userInfo.getUserId();
        String senderName = userInfo.getName();
        mExtension.bindToConversation(this, Conversation.ConversationType.CHATROOM, mMeetingId, senderId, senderName);
        // 设置NightMode
        mExtension.setNightMode();

        // The view model is scoped to this activity, so onRefresh and the observers all talk to
        // the same instance.
        mChatRoomViewModel = new ViewModelProvider(this).get(ChatRoomViewModel.class);
        mChatRoomViewModel.initSafeRender();
        mChatRoomViewModel.getLocalHistoryMessage(mMeetingId, mLastMessage);
        initSendAndReceiveObserver();
        initHistoryMessageObserver();
    }

    private void initHistoryMessageObserver() {
        mChatRoomViewModel.getHistoryMessageLiveData().observe(this, new Observer<List<Message>>() {
            @Override
            public void onChanged(List<Message> messages) {
                // Incoming history is older than anything already shown, so it goes in at index 0.
                // For example, with 3 rows shown and 5 messages arriving, the new ones take
                // positions 0 to 4 and the old rows shift to 5 to 7.
                messages = mChatRoomViewModel.getSafeRenderList(messages);
                // The refresh is finished before the empty check, so the pull-down indicator stops
                // even when nothing came back.
                mRefreshLayout.finishRefresh();
                if (messages != null && messages.size() > 0) {
                    mMessageList.addAll(0, messages);
                    mAdapter.notifyItemRangeInserted(0, messages.size());
                    // For local history, the pending last message is appended only when that
                    // history was non-empty. It is then cleared so it is added only once.
                    if (mLastMessage != null) {
                        mAdapter.addData(mLastMessage);
                        mLastMessage = null;
                    }
                }
            }
        });
        mChatRoomViewModel.getRemoteHistoryMessageLiveData().observe(this, new Observer<List<Message>>() {
            @Override
            public void onChanged(List<Message> messages) {
                messages = mChatRoomViewModel.getSafeRenderList(messages);
                mRefreshLayout.finishRefresh();
                if (messages != null && messages.size() > 0) {
                    mMessageList.addAll(0, messages);
                    mAdapter.notifyItemRangeInserted(0, messages.size());
                }
                // Unlike the local path, remote history appends the pending last message even when
                // the result is empty.
                if (mLastMessage != null) {
                    mAdapter.addData(mLastMessage);
                    mLastMessage = null;
                }
            }
        });


    }

    /**
     * observeForever is not tied to the lifecycle, so both observers are kept in fields and
     * removed in onDestroy. MEETING_END only finishes this activity, while MEETING_RESUME finishes
     * it and removes its task.
     */
    private void initLivedateEventBus() {
        meetingEndObserve = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEnd) {
                if (isEnd) {
                    ChatRoomActivity.this.finish();
                }
            }
        };
        meetingResumeObserve = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEnd) {
                if (isEnd) {
                    ChatRoomActivity.this.finishAndRemoveTask();
                }
            }
        };
        LiveDataBus.get().with("MEETING_END", Boolean.class).observeForever(meetingEndObserve);
        LiveDataBus.get().with("MEETING_RESUME", Boolean.class).observeForever(meetingResumeObserve);

    }


    /**
     * These observers are bound to the lifecycle and stop with the activity. A message is shown
     * only when getSafeRenderMessage returns non-null for it.
     */
    private void initSendAndReceiveObserver() {
        LiveDataBus.get().with("chat_room_send_message", Message.class).observe(this, new Observer<Message>() {
            @Override
            public void onChanged(Message message) {
                Message renderMessage = mChatRoomViewModel.getSafeRenderMessage(message);
                if (renderMessage != null) {
                    mAdapter.addData(message);
                    mAdapter.notifyDataSetChanged();
                    locateMessageLast();
                }
            }
        });
        LiveDataBus.get().with("chat_room_received_message", Message.class).observe(this, new Observer<Message>() {
            @Override
            public void onChanged(Message message) {
                // Received messages are dropped unless they are chat room messages whose target id
                // equals this meeting's id.
                if (message.getConversationType() == Conversation.ConversationType.CHATROOM && TextUtils.equals(mMeetingId, message.getTargetId())) {
                    Message renderMessage = mChatRoomViewModel.getSafeRenderMessage(message);
                    if (renderMessage != null) {
                        mAdapter.addData(message);
                        mAdapter.notifyDataSetChanged();
                        locateMessageLast();
                    }
                }
            }

        });

    }

    /**
     * Leaving the chat does not finish this activity. It hides the keyboard and brings up
     * BeemMeetingActivity instead.
     */
    private void goBackToMeeting() {
        mExtension.setSoftInputKeyBoard(false);
        Intent intent = new Intent(this, BeemMeetingActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key never finishes the activity directly.
        goBackToMeeting();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The first adapter item is the oldest message shown, and it is the pivot for loading
        // earlier history. The pivot is null when the list is empty.
        Message historyPivot = mAdapter.getItemCount() > 0 ? mAdapter.getItem(0) : null;
        mChatRoomViewModel.onRefresh(mMeetingId, historyPivot);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onStop() {
        super.onStop();
        mExtension.setSoftInputKeyBoard(false);
    }

    private void locateMessageLast() {
        // The scroll is skipped when the adapter holds no items.
        if (mAdapter.getItemCount() > 0) {
            mList.smoothScrollToPosition(mAdapter.getItemCount());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the forever observers registered in initLivedateEventBus, so the bus no longer
        // refers to this destroyed activity.
        LiveDataBus.get().with("MEETING_END", Boolean.class).removeObserver(meetingEndObserve);
        LiveDataBus.get().with("MEETING_RESUME", Boolean.class).removeObserver(meetingResumeObserve);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
