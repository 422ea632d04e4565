/*
 * Loads chat room history page by page, local store first and server second, and offers filters
 * that drop messages whose ids were already handed out. onRefresh picks the source:
 * getLocalHistoryMessage reads up to 20 text messages before a timestamp from the local store, and
 * once that store runs dry or fails, mLoadLocalMessageFinish is set and later calls go to
 * getRemoteMessage. Local pages arrive on mHistoryMessageLiveData and server pages on
 * mRemoteHistoryMessageLiveData, each reversed from the fetched order before posting. The safe
 * render methods share one set of message ids, which initSafeRender resets.
 */
package cn.rongcloud.sealmeeting.ui.activity.chat;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import cn.rongcloud.sealmeeting.report.OnCharRoomHistoryMessageWrapper;
import cn.rongcloud.sealmeeting.report.OnHistoryMessageWrapper;
import cn.rongcloud.sealmeeting.report.params.ReportConst;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;

import com.qualatec.baselib.common.log.Logger;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChatRoomViewModel extends AndroidViewModel {

    //分页拉取历史消息条数
    public static final int DEFAULT_COUNT = 20;

    /**
     * Receives each non-empty local page; an empty local result posts nothing here and triggers a
     * server fetch instead.
     */
    private MutableLiveData<List<Message>> mHistoryMessageLiveData = new MutableLiveData<>();
    /**
     * Receives server pages of text messages, or null when the server returned nothing or failed;
     * a page can be an empty list when every fetched message was filtered out.
     */
    private MutableLiveData<List<Message>> mRemoteHistoryMessageLiveData = new MutableLiveData<>();

    // 处于刷新逻辑中，历史消息本地加载完毕，不再加载
    private boolean mLoadLocalMessageFinish = false;

    // 安全渲染消息列表缓存索引
    private Set<Integer> mRenderMessages = new HashSet<>();

    public ChatRoomViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 拉取本地历史消息
     *
     * @param targetId     会议室 id
     * @param currentFirst 上一页第一条消息
     */
    public void getLocalHistoryMessage(String targetId, Message currentFirst) {
        // Without an anchor message, the page ends at the current time.
        long timeStamp = System.currentTimeMillis();
        if (currentFirst != null) {
            timeStamp = currentFirst.getSentTime();
        }
        ArrayList<String> objectName = new ArrayList<>();
        // Restricts the local query to text messages, matching the filter applied to server
        // results.
        objectName.add("RC:TxtMsg");
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.CHATROOM, targetId,
                objectName, timeStamp, DEFAULT_COUNT, RongCommonDefine.GetMessageDirection.FRONT, new OnHistoryMessageWrapper(new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        // An empty local page means local history is exhausted: the same timestamp
                        // is retried against the server and later refreshes skip the local store.
                        if (messages == null || messages.isEmpty()) {
                            // 远端消息加载
                            long timeStamp = System.currentTimeMillis();
                            if (currentFirst != null) {
                                timeStamp = currentFirst.getSentTime();
                            }
                            getRemoteMessage(targetId, timeStamp);
                            mLoadLocalMessageFinish = true;
                        } else {
                            // 1 本地仍有拉取消息需要展示
                            // 2 需要修正消息的顺序
                            Collections.reverse(messages);
                            // A short page means local history ran out, e.g. 7 of 20 sets the
                            // flag; a full page of 20 leaves it clear so the next refresh reads
                            // locally again.
                            if (messages.size() < DEFAULT_COUNT) {
                                mHistoryMessageLiveData.postValue(messages);
                                mLoadLocalMessageFinish = true;
                            } else {
                                mHistoryMessageLiveData.postValue(messages);
                                mLoadLocalMessageFinish = false;
                            }
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorInfo) {
                        Logger.get().d("ChatRoom", errorInfo.toString());
                        // A local failure also switches later refreshes to the server, but this
                        // call itself posts nothing.
                        mLoadLocalMessageFinish = true;
                        SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11055, "code=" + errorInfo.getValue() + " msg=" + errorInfo.getMessage());
                    }
                }).timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init());
    }

    /**
     * 拉取远端历史消息
     */
    public void getRemoteMessage(String targetId, long timeStamp) {
        // Asks the server for up to 20 messages from timeStamp in descending time order.
        RongIMClient.getInstance().getChatroomHistoryMessages(targetId, timeStamp,
                DEFAULT_COUNT, RongIMClient.TimestampOrder.RC_TIMESTAMP_DESC, new OnCharRoomHistoryMessageWrapper(new IRongCallback.IChatRoomHistoryMessageCallback() {
                    @Override
                    public void onSuccess(List<Message> messages, long l) {
                        if (messages == null || messages.isEmpty()) {
                            mRemoteHistoryMessageLiveData.postValue(null);
                        } else {
                            List<Message> tempList = new ArrayList<>();
                            for (Message message : messages) {
                                // Non-text messages are dropped after the fetch, so a posted page
                                // can hold fewer than 20 items.
                                if (TextUtils.equals(message.getObjectName(), "RC:TxtMsg")) {
                                    tempList.add(message);
                                }
                            }
                            // Reversed from the server's descending order before posting, the same
                            // treatment local pages get.
                            Collections.reverse(tempList);
                            mRemoteHistoryMessageLiveData.postValue(tempList);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorInfo) {
                        Logger.get().d("ChatRoomViewModel", errorInfo.toString());
                        mRemoteHistoryMessageLiveData.postValue(null);
                        SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11056, "code=" + errorInfo.getValue() + " msg=" + errorInfo.getMessage());
                    }
                }).timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init());
    }

    public MutableLiveData<List<Message>> getHistoryMessageLiveData() {
        return mHistoryMessageLiveData;
    }

    public MutableLiveData<List<Message>> getRemoteHistoryMessageLiveData() {
        return mRemoteHistoryMessageLiveData;
    }

    //==========================Chat Room Safe Render Messages Logic===============================

    /**
     * 获得安全渲染消息列表
     */
    public List<Message> getSafeRenderList(List<Message> models) {
        // A null input yields an immutable empty list rather than null.
        if (models != null) {
            List<Message> list = new ArrayList<>();
            for (Message msg : models) {
                // Checking also records the id, so a message repeated within the same input list
                // is kept only once.
                if (isMessageRendered(msg)) {
                    continue;
                }
                list.add(msg);
            }
            return list;
        }
        return Collections.emptyList();
    }

    /**
     * 获得安全渲染消息,用于新消息渲染
     */
    public Message getSafeRenderMessage(Message message) {
        // Returns null both for null input and for an id already handed out, so callers must treat
        // null as nothing to render.
        if (message == null || isMessageRendered(message)) {
            return null;
        }
        return message;
    }

    /**
     * 判断消息是否已渲染
     */
    private boolean isMessageRendered(Message message) {
        // Records the message id as rendered; true when it was already recorded.
        return message != null && !mRenderMessages.add(message.getMessageId());
    }

    /**
     * 初始化安全渲染消息缓存
     */
    public void initSafeRender() {
        // Call before rebuilding the list from scratch; otherwise messages shown earlier would be
        // filtered out as already rendered.
        mRenderMessages.clear();
    }

    @Override
    public void onCleared() {
        mRenderMessages.clear();
        super.onCleared();
    }

    /**
     * 历史消息展示前的准备，需要根据本地和远端数据库之间的消息情况展示历史消息
     *
     * @param targetId            会议室 id
     * @param currentFirstDisplay 当前展示的第一条消息
     */
    public void onRefresh(String targetId, Message currentFirstDisplay) {
        // With a displayed first message, the next page ends at that message's sent time.
        if (currentFirstDisplay != null) {
            // 本地有历史消息加载
            if (!mLoadLocalMessageFinish) {
                getLocalHistoryMessage(targetId, currentFirstDisplay);
            } else {
                // 本地消息加载完毕，远端加载
                getRemoteMessage(targetId, currentFirstDisplay.getSentTime());
            }
        } else {
            // 进入不存在消息会议室，拉取空离线消息
            if (!mLoadLocalMessageFinish) {
                getLocalHistoryMessage(targetId, null);
            } else {
                // With nothing displayed and local history exhausted, the server is queried with
                // timestamp 0.
                getRemoteMessage(targetId, 0);
            }
        }
    }
}
