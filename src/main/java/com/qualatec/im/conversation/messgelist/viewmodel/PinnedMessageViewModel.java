/*
 * Keeps the pinned-message state of one conversation for a screen and carries out pin and unpin
 * actions. Loading reads stored pin records by conversation key on a worker thread, resolves each
 * uid to an IM message, sorts the messages by send time, caches a copy under the instance lock and
 * posts the list to observers. Pinning sets "pinned" to "1" in the message's expansion, then
 * refreshes the message and tells the group pin API. Unpinning asks the API first, only then sets
 * "pinned" to "0" on each message, and waits for all updates before one aggregate callback. Recall
 * and delete events are relayed onto the "delete_or_recall_event" bus channel, and the listeners
 * added in the constructor are removed in onCleared.
 */
package com.qualatec.im.conversation.messgelist.viewmodel;

import android.app.Application;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.db.dbentity.PinnedMessageEntity;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.protocol.im.BaseIM;
import com.qualatec.protocol.im.interf.MessageEventListener;
import com.qualatec.protocol.model.event.DeleteEvent;
import com.qualatec.protocol.model.event.RecallEvent;

import app.analytics.AnalyticsTracker;
import pin.PinActionCallback;
import bus.LiveDataBus;
import app.util5.TaskExecutor;
import app.group.api.GroupPinApi;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pinnedmessage2.PinnedMessageService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements MessageEventListener so delete and recall events from BaseIM reach this instance
 * while it is registered, from construction until onCleared.
 */
public class PinnedMessageViewModel extends AndroidViewModel implements MessageEventListener {
    private static final String TAG = "PinMessageViewModel";

    /**
     * Written only with postValue from the worker thread in getAllExistsPinnedMessage, so
     * observers get the list on the main thread; it holds the list object returned by getMessages,
     * not the cached copy.
     */
    private MutableLiveData<List<Message>> mAllPinnedMessagesLiveData = new MediatorLiveData<>();
    /**
     * Cache behind getAllPinnedMessage(); every read and write holds the instance lock because a
     * worker thread replaces its contents.
     */
    private List<Message> mPinnedMessages = new ArrayList<>();
    /**
     * Kept in a field so onCleared removes the exact instance that the constructor added.
     */
    private RongIMClient.OnRecallMessageListener mRecallMessageListener = PinnedMessageViewModel::notifyMessageRecalled;

    private PinnedMessageService mPinnedMessageTask = new PinnedMessageService();

    /**
     * Retrofit service for the group pin endpoints, created once here; pinning calls it
     * asynchronously and unpinning calls it synchronously on a worker thread.
     */
    private final GroupPinApi mGroupPinMessageService;

    public PinnedMessageViewModel(@NonNull Application application) {
        super(application);
        // Each registration here is undone in onCleared, so the two must be kept in step.
        BaseIM.getInstance().addMessageEventListener(this);
        IMCenter.getInstance().addOnRecallMessageListener(mRecallMessageListener);
        mGroupPinMessageService = HttpClientManager.getInstance().getClient().createService(GroupPinApi.class);
    }

    public LiveData<List<Message>> getAllPinnedMessagesLiveData() {
        return mAllPinnedMessagesLiveData;
    }

    /**
     * Runs on the TaskExecutor because getMessages blocks until every lookup has answered. Null
     * records are skipped; a conversation with no records caches and posts an empty list.
     */
    public void getAllExistsPinnedMessage(String id, String openId, int messageAppType) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<PinnedMessageEntity> pinnedMessages = mPinnedMessageTask.getPinnedMessages(
                        PinnedMessageEntity.conversationKey(id, openId, messageAppType));
                List<String> uids = new ArrayList<>();
                for (PinnedMessageEntity it : pinnedMessages) {
                    if (it == null) {
                        continue;
                    }
                    uids.add(it.getMessageUid());
                }
                List<Message> messages = getMessages(uids);
                // Fills the cache under the same lock that getAllPinnedMessage uses, so a reader
                // sees either the old or the new list, never a half-filled one.
                synchronized (PinnedMessageViewModel.this) {
                    mPinnedMessages.clear();
                    mPinnedMessages.addAll(messages);
                }
                mAllPinnedMessagesLiveData.postValue(messages);
            }
        });
    }

    /**
     * Returns the stored pin records as observable data, separate from the resolved Message list
     * that getAllExistsPinnedMessage loads.
     */
    public LiveData<List<PinnedMessageEntity>> getAllPinnedMessage(String id, String openId, int messageAppType) {
        return mPinnedMessageTask.getPinnedMessagesLive(
                PinnedMessageEntity.conversationKey(id, openId, messageAppType));
    }

    /**
     * Returns a snapshot: later reloads do not change it, and callers cannot modify it.
     */
    public List<Message> getAllPinnedMessage() {
        synchronized (this) {
            return Collections.unmodifiableList(new ArrayList<>(mPinnedMessages));
        }
    }

    @Override
    public void onCleared() {
        BaseIM.getInstance().removeMessageEventListener(this);
        IMCenter.getInstance().removeOnRecallMessageListener(mRecallMessageListener);
        super.onCleared();
    }

    @Override
    public void onRecallEvent(RecallEvent recallEvent) {
        // Recall and delete events share one bus channel, so a subscriber to it receives
        // RecallEvent, DeleteEvent or the string posted by notifyMessageRecalled.
        LiveDataBus.getInstance().with("delete_or_recall_event").post(recallEvent);
    }

    @Override
    public void onDeleteMessage(DeleteEvent deleteEvent) {
        LiveDataBus.getInstance().with("delete_or_recall_event").post(deleteEvent);
    }

    /**
     * Both overloads do nothing when no callback was given, so callers may pass null.
     */
    private void callbackOnError(RongIMClient.OperationCallback callback, RongIMClient.ErrorCode errorInfo) {
        if (callback != null) {
            callback.onError(errorInfo);
        }
    }

    private void callbackOnError(PinActionCallback callback, RongIMClient.ErrorCode errorInfo) {
        if (callback != null) {
            callback.onError(errorInfo);
        }
    }

    /**
     * Reloads the message by uid and hands it to IMCenter.refreshMessage so views pick up the
     * changed expansion; a failed lookup is ignored and the view keeps its old state.
     */
    private void onUpdateExpansionSuccess(String uId) {
        RongIMClient.getInstance().getMessageByUid(uId, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                IMCenter.getInstance().refreshMessage(message);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorInfo) {

            }
        });
    }

    /**
     * The outcome is only logged; a server failure does not undo the "pinned" expansion already
     * written, and the caller is never told.
     */
    private void pinMessageToServer(Message message, boolean isNotify) {
        mGroupPinMessageService
                .pinMessage(message.getTargetId(), message.getUId(), isNotify, message.getObjectName())
                .enqueue(new Callback<Result<String>>() {
                    @Override
                    public void onFailure(Call<Result<String>> call, Throwable throwable) {
                        Logger.get().e(TAG, "pinMessageToServer onFailure " + throwable.getMessage());
                    }

                    @Override
                    public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                        if (response == null || response.body() == null) {
                            Logger.get().e(TAG, "pinMessageToServer response == null || response.body() == null");
                            return;
                        }
                        String result = response.body().result;
                        Logger.get().e(TAG, "pinMessageToServer onResponse result " + result);
                    }
                });
    }

    /**
     * Posts a plain string marker rather than the recalled message, and returns false to the
     * listener caller.
     */
    private static boolean notifyMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
        LiveDataBus.getInstance().with("delete_or_recall_event").post("onMessageRecalled");
        return false;
    }

    /**
     * The server call and the success analytics happen only after the expansion update succeeds;
     * on error nothing is sent to the server and a failure is reported with the error's msg.
     */
    public void pinMessage(Message message, boolean isNotify) {
        if (message == null) {
            Logger.get().e(TAG, "pin message is null");
            return;
        }
        Map<String, String> expansion = message.getExpansion();
        // Initial capacity of the new map used when the message has no expansion yet.
        int size = 4;
        if (expansion == null) {
            expansion = new HashMap<>(size);
        }
        expansion.put("pinned", "1");
        IMCenter.getInstance().updateMessageExpansion(expansion, message.getUId(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                onUpdateExpansionSuccess(message.getUId());
                pinMessageToServer(message, isNotify);
                logPinnedMessageComplete(message.getTargetId(), "pin", isNotify, true, "");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorInfo) {
                Logger.get().d("pinMessage updateMessageExpansion onError");
                logPinnedMessageComplete(message.getTargetId(), "pin", isNotify, false, errorInfo.msg);
            }
        });
    }

    /**
     * The "obj_name" key carries the action, "pin" or "unpin"; fail_reason is empty on success.
     */
    private void logPinnedMessageComplete(String conversationId, String actioType, boolean isNotify, boolean isSuccess, String failReason) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("group_id", conversationId);
        map.put("obj_name", actioType);
        map.put("is_notify", isNotify);
        map.put("is_success", isSuccess);
        map.put("fail_reason", failReason);
        AnalyticsTracker.getInstance().getReporter().report("pinMessageComplete", map);
    }

    /**
     * The caller's callback runs once the refresh has been requested, not after the refreshed
     * message arrives.
     */
    private void unpinMessage(Message message, RongIMClient.OperationCallback callback, boolean isNotify) {
        Map<String, String> expansion = message.getExpansion();
        int size = 4;
        if (expansion == null) {
            expansion = new HashMap<>(size);
        }
        expansion.put("pinned", "0");

        IMCenter.getInstance().updateMessageExpansion(expansion, message.getUId(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                onUpdateExpansionSuccess(message.getUId());
                if (callback != null) {
                    callback.onSuccess();
                }
                // Only unpins that were not triggered as a notification are reported
                if (!isNotify) {
                    logPinnedMessageComplete(message.getTargetId(), "unpin", false, true, "");
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorInfo) {
                Logger.get().d("unpinMessage updateMessageExpansion onError");
                callbackOnError(callback, errorInfo);
                if (!isNotify) {
                    logPinnedMessageComplete(message.getTargetId(), "unpin", false, false, errorInfo.msg);
                }
            }
        });
    }

    /**
     * Defaults isNotify to false, so every unpin made through this overload is reported to
     * analytics.
     */
    public void unpinMessages(String groupId, List<Message> unpinMessages, PinActionCallback callback) {
        unpinMessages(groupId, unpinMessages, callback, false);
    }

    /**
     * Null or empty input returns at once without calling the callback at all.
     */
    public void unpinMessages(String groupId, List<Message> unpinMessages, PinActionCallback callback,
            boolean isNotify) {
        if (unpinMessages == null || unpinMessages.isEmpty()) {
            return;
        }
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<String> messageUids = new ArrayList<>();
                for (Message unpinMessage : unpinMessages) {
                    if (unpinMessage == null) {
                        continue;
                    }
                    messageUids.add(unpinMessage.getUId());
                }
                // Builds {"grpId": groupId, "msgId": [uids]}, e.g. {"grpId":"g","msgId":["A","B"]}
                // for two messages; a JSONException is swallowed, leaving whatever keys were
                // already put.
                JSONObject object = new JSONObject();
                try {
                    object.put("grpId", groupId);
                    JSONArray jsonArray = new JSONArray();
                    for (String uid : messageUids) {
                        jsonArray.put(uid);
                    }
                    object.put("msgId", jsonArray);
                } catch (JSONException ignored) {
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());

                Call<Result<String>> call = mGroupPinMessageService.unpinMessage(requestBody);
                Response<Result<String>> response = null;
                try {
                    // Blocking call, allowed because this runs on the executor thread; an
                    // IOException leaves response null and falls through to the connection error
                    // below.
                    response = call.execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (response == null || response.body() == null) {
                    callbackOnError(callback, RongIMClient.ErrorCode.RC_CONN_SERVER_UNAVAILABLE);
                    Logger.get().e(TAG, "pinMessageToServer response == null || response.body() == null");
                    return;
                }
                Result<String> data = response.body();
                Logger.get().e(TAG, "unpinMessageFromServer onResponse result " + data);
                int code = data.code;
                // Only codes 0 and 10002 go on to the local unpin; any other code ends with
                // UNKNOWN and no expansion is changed.
                if (code != 0 && code != 10002) { // 失败
                    callbackOnError(callback, RongIMClient.ErrorCode.UNKNOWN);
                    return;
                }
                // Wait until the expansion of every message has been updated
                CountDownLatch latch = new CountDownLatch(unpinMessages.size());
                // Uids of messages whose local expansion update failed.
                List<String> failIds = new ArrayList<>();
                for (Message message : unpinMessages) {
                    // Null entries still count down, otherwise a latch sized from the whole list
                    // would never reach zero.
                    if (message == null) {
                        latch.countDown();
                        continue;
                    }
                    // A wrapper callback is passed, so the caller gets one aggregate result below
                    // instead of one call per message.
                    unpinMessage(message, new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            latch.countDown();
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorInfo) {
                            failIds.add(message.getUId());
                            latch.countDown();
                        }
                    }, isNotify);
                }

                try {
                    // If interrupted, the interrupt flag is restored and the result is reported
                    // from whatever has finished so far.
                    latch.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    e.printStackTrace();
                }
                // With three messages of which one fails, onUnpinFailed receives that single uid
                // and onSuccess is not called.
                if (failIds.size() > 0) {
                    if (callback != null) {
                        callback.onUnpinFailed(failIds);
                    }
                } else {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            }
        });

    }

    @WorkerThread
    private List<Message> getMessages(@NonNull List<String> uids) {
        if (uids == null || uids.isEmpty()) {
            return Collections.emptyList();
        }
        // One count per uid; both callback paths count down so await returns once every lookup has
        // answered.
        CountDownLatch countDownLatch = new CountDownLatch(uids.size());
        List<Message> messages = new ArrayList<>();
        for (String uid : uids) {
            RongIMClient.getInstance().getMessageByUid(uid, new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                    if (message != null && !(message.getContent() instanceof RecallNotificationMessage)) {
                        messages.add(message);
                    }
                    countDownLatch.countDown();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorInfo) {
                    countDownLatch.countDown();
                }
            });
        }
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }
        // Sorts ascending by send time: times 300, 100, 200 come out as 100, 200, 300;
        // Collections.sort is stable, so equal times keep the order in which lookups answered.
        Collections.sort(messages, new Comparator<Message>() {
            @Override
            public int compare(Message o1, Message o2) {
                if (o2.getSentTime() > o1.getSentTime()) {
                    return -1;
                } else if (o2.getSentTime() < o1.getSentTime()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        return messages;
    }
}
