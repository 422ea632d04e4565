package com.qualatec.im.conversation.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.OperationResult;

import bus.LiveDataBus;

import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationStatus;

/**
 * Backs the settings of one conversation (a private chat or a robot chat): its pin and
 * do-not-disturb switches and the clearing of its history. The conversation is fixed at creation
 * through Factory; the channel id passed to each call is the org code the change is made in.
 */
public class ConversationSettingViewModel extends AndroidViewModel {

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String channelId;

    private final MutableLiveData<OperationResult> operationResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> topStatus = new MutableLiveData<>();
    private final MutableLiveData<Conversation.ConversationNotificationStatus> notificationStatus = new MutableLiveData<>();

    /**
     * Applies status changes of this conversation only: key "2" carries the pin state, key "1" the
     * notification state; an entry without a key leaves that value unchanged.
     */
    private final RongIMClient.ConversationStatusListener conversationStatusListener = new RongIMClient.ConversationStatusListener() {
        @Override
        public void onStatusChanged(ConversationStatus[] statuses) {
            if (statuses == null) {
                return;
            }
            for (ConversationStatus status : statuses) {
                if (status.getConversationType() != conversationType || !TextUtils.equals(status.getTargetId(), targetId)) {
                    continue;
                }
                if (status.getStatus() != null && !TextUtils.isEmpty(status.getStatus().get("2"))) {
                    topStatus.postValue(status.isTop());
                }
                if (status.getStatus() != null && !TextUtils.isEmpty(status.getStatus().get("1"))) {
                    notificationStatus.postValue(status.getNotifyStatus());
                }
            }
        }
    };

    public ConversationSettingViewModel(@NonNull Application application, Conversation.ConversationType conversationType,
                                        String targetId, String channelId) {
        super(application);
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.channelId = channelId;
        IMCenter.getInstance().addConversationStatusListener(conversationStatusListener);
        // The first pin and notification state come from the stored conversation; on error (or
        // when the conversation has no message yet) both stay unset until a status change arrives.
        ChannelClient.getInstance().getConversation(conversationType, targetId, channelId,
                new IRongCoreCallback.ResultCallback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation conversation) {
                        if (conversation != null) {
                            topStatus.postValue(conversation.isTop());
                            notificationStatus.postValue(conversation.getNotificationStatus());
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                    }
                });
    }

    /** Reports a SET_TOP result: 0 on success, otherwise the error's value. */
    public void setConversationTop(String orgCode, boolean top, boolean needCreate) {
        IMCenter.getInstance().setConversationToTop(conversationType, targetId, orgCode, top, needCreate,
                new IRongCoreCallback.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean done) {
                        operationResult.postValue(new OperationResult(OperationResult.Action.SET_TOP, 0));
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        operationResult.postValue(new OperationResult(OperationResult.Action.SET_TOP, errorCode.getValue()));
                    }
                });
    }

    /** Reports a SET_NOTIFICATION_STATUS result: 0 on success, otherwise the error's value. */
    public void setNotificationStatus(String orgCode, Conversation.ConversationNotificationStatus status) {
        IMCenter.getInstance().setConversationNotificationStatus(conversationType, targetId, orgCode, status,
                new IRongCoreCallback.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus stored) {
                        operationResult.postValue(new OperationResult(OperationResult.Action.SET_NOTIFICATION_STATUS, 0));
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        operationResult.postValue(new OperationResult(OperationResult.Action.SET_NOTIFICATION_STATUS, errorCode.getValue()));
                    }
                });
    }

    /**
     * Clears the history up to recordTime (0: all of it), on the server too when clearRemote is
     * set. On success the unread count is cleared and "clear_chat_history" carries the target id.
     * Reports a CLEAR_CONVERSATION_MESSAGES result: 0 on success, otherwise the error's value.
     */
    public void clearMessages(String orgCode, long recordTime, boolean clearRemote) {
        IMCenter.getInstance().cleanHistoryMessages(conversationType, targetId, orgCode, recordTime, clearRemote,
                new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        IMCenter.getInstance().clearMessagesUnreadStatus(conversationType, targetId, orgCode, null);
                        operationResult.postValue(new OperationResult(OperationResult.Action.CLEAR_CONVERSATION_MESSAGES, 0));
                        LiveDataBus.get().with("clear_chat_history").post(targetId);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        operationResult.postValue(new OperationResult(OperationResult.Action.CLEAR_CONVERSATION_MESSAGES, errorCode.getValue()));
                    }
                });
    }

    public MutableLiveData<OperationResult> getOperationResult() {
        return operationResult;
    }

    public MutableLiveData<Boolean> getTopStatus() {
        return topStatus;
    }

    public MutableLiveData<Conversation.ConversationNotificationStatus> getNotificationStatus() {
        return notificationStatus;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        IMCenter.getInstance().removeConversationStatusListener(conversationStatusListener);
    }

    /** Makes the view model for one conversation: (application, type, target id, channel id). */
    public static class Factory implements ViewModelProvider.Factory {

        private final Application application;
        private final Conversation.ConversationType conversationType;
        private final String targetId;
        private final String channelId;

        public Factory(Application application, Conversation.ConversationType conversationType, String targetId,
                       String channelId) {
            this.application = application;
            this.conversationType = conversationType;
            this.targetId = targetId;
            this.channelId = channelId;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new ConversationSettingViewModel(application, conversationType, targetId, channelId);
        }
    }
}
