/*
 * Keeps a shown media history list in step with deletions and recalls. The constructor registers a
 * recall listener with IMCenter and an event listener with BaseIM, and onCleared removes both.
 * initData sets the conversation type, target and channel that incoming events must match; until
 * it is called, every event is rejected. setMediaMessageDataList supplies the list to edit.
 * Matching deletes and recalls remove entries by message UID and post true to isDeleteFinished
 * when anything was removed.
 */
package com.qualatec.im.mediamodule.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.mediamodule.model.MediaMessageData;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.protocol.im.BaseIM;
import com.qualatec.protocol.im.interf.MessageEventListener;
import com.qualatec.protocol.model.event.DeleteEvent;
import com.qualatec.protocol.model.event.DownloadEvent;
import com.qualatec.protocol.model.event.ExpansionUpdateEvent;
import com.qualatec.protocol.model.event.InsertEvent;
import com.qualatec.protocol.model.event.RecallEvent;
import com.qualatec.protocol.model.event.RefreshEvent;
import com.qualatec.protocol.model.event.SendEvent;
import com.qualatec.protocol.model.event.SendMediaEvent;


import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

import java.util.ArrayList;
import java.util.List;

public class DeleteMessageListenerViewModel extends AndroidViewModel {
    private static final String TAG = "DeleteMessageListenerViewModel";
    private String mChannelId;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    /**
     * Holds the reference passed to setMediaMessageDataList, so removals here also change the
     * caller's list. It starts empty, so deletions find nothing until a list is set.
     */
    private List<MediaMessageData> mMediaMessageDataList = new ArrayList<>();
    /**
     * Posted true after a delete or recall removes at least one entry; this class never posts
     * false.
     */
    private MediatorLiveData<Boolean> isDeleteFinished = new MediatorLiveData<>();

    /**
     * Returns false in every case. Events from other conversations, or ones arriving while the
     * list is empty, are dropped before any lookup.
     */
    private final RongIMClient.OnRecallMessageListener mOnRecallMessageListener = new RongIMClient.OnRecallMessageListener() {
        @Override
        public synchronized boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
            if (isNotSupportConversation(message.getConversationType(), message.getTargetId(), message.getChannelId())) {
                return false;
            }
            if (isMessageListEmpty()) {
                return false;
            }
            Logger.get().d(TAG, "onMessageRecalled getMessageId = " + message.getMessageId());
            deleteMessageFromList(new String[]{message.getUId()});
            return false;
        }
    };

    /**
     * Only delete and recall events change the list; every other event is passed to
     * the interface default unchanged.
     */
    private final MessageEventListener mMessageEventListener = new MessageEventListener() {
        @Override
        public void onSendMediaMessage(SendMediaEvent message) {
            MessageEventListener.super.onSendMediaMessage(message);
        }

        @Override
        public void onSendMessage(SendEvent message) {
            MessageEventListener.super.onSendMessage(message);
        }

        @Override
        public void onInsertMessage(InsertEvent message) {
            MessageEventListener.super.onInsertMessage(message);
        }

        @Override
        public void onDownloadMessage(DownloadEvent message) {
            MessageEventListener.super.onDownloadMessage(message);
        }

        @Override
        public synchronized void onDeleteMessage(DeleteEvent message) {
            if (isNotSupportConversation(message.getConversationType(), message.getTargetId(), message.getChannelId())) {
                return;
            }
            Logger.get().d(TAG, "onDeleteMessage getTargetId = " + message.getTargetId());
            // One delete event can carry several UIDs; they are removed in a single pass that
            // posts at most once.
            deleteMessageFromList(message.getMessageUids());
        }

        @Override
        public synchronized void onRecallEvent(RecallEvent message) {
            if (isNotSupportConversation(message.getConversationType(), message.getTargetId(), message.getChannelId())) {
                return;
            }
            Logger.get().d(TAG, "onRecallEvent getMessageId = " + message.getMessageUid());
            // Handles recalls that arrive as BaseIM events, alongside the IMCenter recall
            // listener. A UID that was already removed finds no entry and posts nothing.
            deleteMessageFromList(new String[]{message.getMessageUid()});
        }

        @Override
        public void onRefreshEvent(RefreshEvent message) {
            MessageEventListener.super.onRefreshEvent(message);
        }

        @Override
        public void onMessageExpansionUpdate(ExpansionUpdateEvent message) {
            MessageEventListener.super.onMessageExpansionUpdate(message);
        }
    };

    public DeleteMessageListenerViewModel(@NonNull Application application) {
        super(application);
        // Listeners are registered here, before initData runs, so isNotSupportConversation must
        // reject events while the conversation fields are still null.
        IMCenter.getInstance().addOnRecallMessageListener(mOnRecallMessageListener);
        BaseIM.getInstance().addMessageEventListener(mMessageEventListener);
    }

    private boolean isNotSupportConversation(Conversation.ConversationType conversationType, String targetId, String channelId) {
        // An event matches only when its type, target and channel all equal the values given to
        // initData. TextUtils.equals treats two nulls as equal, so a null channel matches a stored
        // null channel.
        return !conversationType.equals(mConversationType) || !TextUtils.equals(mTargetId, targetId) || !TextUtils.equals(mChannelId, channelId);
    }

    private boolean isMessageListEmpty() {
        if (mMediaMessageDataList == null || mMediaMessageDataList.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Synchronized on the view model, so removals started by the two listeners never interleave on
     * the list. postValue can be called from any thread. Example: for UIDs [a, b] where only b is
     * listed, b's entry is removed and one true is posted; for [c] with no match, nothing is
     * posted.
     */
    private synchronized void deleteMessageFromList(String[] receivedMessageUids) {
        boolean isListChanged = false;
        for (String messageUid : receivedMessageUids) {
            MediaMessageData findMediaMessageData = findTargetMessageById(mMediaMessageDataList, messageUid);
            if (findMediaMessageData != null) {
                isListChanged = true;
                mMediaMessageDataList.remove(findMediaMessageData);
            }
        }
        if (isListChanged) {
            isDeleteFinished.postValue(true);
        }
    }

    /**
     * Linear search that returns the first type 2 entry whose message UID equals uId. A null or
     * empty list, or no match, gives null.
     */
    public MediaMessageData findTargetMessageById(List<MediaMessageData> messages, String uId) {
        if (messages == null || messages.isEmpty()) {
            return null;
        }
        // Only message entries (type 2) are matched, month headers are skipped
        for (MediaMessageData localItem : messages) {
            if (localItem.getType() == 2 && TextUtils.equals(localItem.getMessage().getUId(), uId)) {
                return localItem;
            }
        }
        return null;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Unregistering here stops any further callback from editing the list after the view model
        // is cleared.
        IMCenter.getInstance().removeOnRecallMessageListener(mOnRecallMessageListener);
        BaseIM.getInstance().removeMessageEventListener(mMessageEventListener);
    }


    /**
     * The parameter order is channelId before targetId, unlike the initData methods of the file
     * and link list view models.
     */
    public void initData(Conversation.ConversationType conversationType, String channelId, String targetId) {
        this.mConversationType = conversationType;
        this.mChannelId = channelId;
        this.mTargetId = targetId;
    }

    public MediatorLiveData<Boolean> getIsDeleteFinished() {
        return isDeleteFinished;
    }

    public void setMediaMessageDataList(List<MediaMessageData> mediaMessageDataList) {
        this.mMediaMessageDataList = mediaMessageDataList;
    }
}
