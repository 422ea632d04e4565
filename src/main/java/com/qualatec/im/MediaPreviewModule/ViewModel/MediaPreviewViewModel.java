/*
 * Backs a media preview pager with a list of image and video messages around a starting message,
 * and keeps that list in step with IM events. getMediaHistoryMessage creates a
 * MediaHistoryFetcher, observes its LiveData forever, and the shared observer copies each result
 * into mediaMessageList before reposting it on mediaHistoryMessagesIssuer. The constructor
 * registers recall, receive and send-event listeners on IM singletons, and onCleared removes them.
 * Recalled UIDs collect in mReCallMessageUid until judgeMessageIsRecall consumes them. Other
 * methods decide whether recall is offered, perform a recall, save media to the gallery and build
 * share URIs.
 */
package com.qualatec.im.MediaPreviewModule.ViewModel;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.MediaPreviewModule.adapter.MediaPreviewFragmentAdapter;
import com.qualatec.im.MediaPreviewModule.bean.MediaPreviewShareBean;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.task.UserRepository2;
import com.qualatec.protocol.im.BaseIM;
import com.qualatec.protocol.im.interf.MessageEventListener;
import com.qualatec.protocol.im.interf.OnReceiveMessageListener;
import com.qualatec.protocol.model.event.SendMediaEvent;

import io.rong.imlib.MessageTag;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.location.message.RealTimeLocationStartMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessagePushConfig;
import io.rong.imlib.model.UnknownMessage;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.publicservice.message.PublicServiceMultiRichContentMessage;
import io.rong.imlib.publicservice.message.PublicServiceRichContentMessage;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongIMClient;
import io.rong.message.FileMessage;
import io.rong.message.HandshakeMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.NotificationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.SightMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.hook.SafeInvoker;

import config.RecallConfig;

import app.chat.util2.FileSuffixUtils;
import app.chat.util2.FileSaver;
import app.chat.util2.ShareImageHelper;

import app.util5.TaskExecutor;
import util.ToastUtils;
import app.util5.MediaUtils;

public class MediaPreviewViewModel extends AndroidViewModel {
    /**
     * Set through setParams and compared with each send event's channel id, so setParams must run
     * before a qualifying send event arrives, or equals is called on null.
     */
    private String mChannelId;
    private MutableLiveData<Message> recallMessageIssuer;
    private MutableLiveData<List<Message>> disappearMessageIssuer;
    private MutableLiveData<MediaPreviewShareBean> shareMessageIssuer;
    private MutableLiveData<ArrayList<Message>> mediaHistoryMessagesIssuer;
    private UserRepository2 userTask;
    /**
     * Message object names passed to both history queries, so only these media types are fetched;
     * filled once in the constructor.
     */
    private final ArrayList<String> mObjectNames = new ArrayList<>();
    /**
     * The one list the pager works on: created in the constructor, refilled in place by observer
     * and set to null in onCleared, so references handed out by initCurrentMessage and posted to
     * LiveData stay the same object.
     */
    private ArrayList<Message> mediaMessageList;
    /**
     * UIDs reported by the recall listener that judgeMessageIsRecall has not yet matched; a UID is
     * removed on its first match.
     */
    private ArrayList<String> mReCallMessageUid;
    /**
     * Filled by callers through getRecallMessageMap and drained by deleteRecallMessageFromList; an
     * entry stays until its message is found in mediaMessageList.
     */
    private ConcurrentHashMap<Integer, Message> mRecallMessageMap;
    /**
     * Invoked only after IMCenter reports a successful recall, before the message is refreshed.
     */
    public interface RecallCallback {
        void onComplete();
    }

    /**
     * Runs up to two chained history queries and gathers their results in one list, which it posts
     * as a single value. The same list instance is posted every time, so the observer copies it
     * rather than keeping it.
     */
    public static class MediaHistoryFetcher {
        private final MutableLiveData<ArrayList<Message>> historyLiveData = new MutableLiveData<>();
        private final ArrayList<Message> messages = new ArrayList<>();

        public MutableLiveData<ArrayList<Message>> getLiveData() {
            return historyLiveData;
        }

        public void fetchHistory(Conversation.ConversationType conversationType, String mTargetId, String
                channelId, ArrayList<String> objectNames, long sentTime, Message message, boolean singleFront) {
            // With singleFront the earlier-side query asks for only 1 message; otherwise it asks
            // for 50, the same count as the later-side query.
            io.rong.imlib.ChannelClient.getInstance().getHistoryMessages(conversationType, mTargetId, channelId, objectNames, sentTime, singleFront ? 1 : 50, RongCommonDefine.GetMessageDirection.FRONT, new IRongCoreCallback.ResultCallback<List<Message>>() {
                @Override
                public void onSuccess(List<Message> newMessages) {
                    // Duplicates are skipped by Message.equals, so repeated results from
                    // overlapping queries are not added twice.
                    if (newMessages != null && newMessages.size() > 0) {
                        for (Message m : newMessages) {
                            if (!messages.contains(m))
                                messages.add(m);
                        }
                        // The reversal covers the whole accumulated list, which at this point
                        // holds only earlier-side results, so the newly fetched batch ends up in
                        // the opposite order to the one the query returned.
                        Collections.reverse(messages);
                    }
                    // The anchor message is appended after the earlier messages, so it sits
                    // between the two batches; if the earlier query returned nothing, it is the
                    // first entry.
                    if (!messages.contains(message)) {
                        messages.add(message);
                    }
                    // In singleFront mode the later-side query is skipped, and the result is at
                    // most one earlier message plus the anchor.
                    if (singleFront) {
                        historyLiveData.postValue(messages);
                    } else {
                        // Starts from the same sentTime as the anchor, so results are appended
                        // after it in the order the query returns them.
                        io.rong.imlib.ChannelClient.getInstance().getHistoryMessages(conversationType, mTargetId, channelId, objectNames, sentTime, 50, RongCommonDefine.GetMessageDirection.BEHIND, new IRongCoreCallback.ResultCallback<List<Message>>() {
                            @Override
                            public void onSuccess(List<Message> newMessages) {
                                if (newMessages != null && newMessages.size() > 0) {
                                    for (Message m : newMessages) {
                                        if (!messages.contains(m))
                                            messages.add(m);
                                    }
                                }
                                historyLiveData.postValue(messages);
                            }

                            @Override
                            public void onError(IRongCoreEnum.CoreErrorCode e) {
                                // A failure here still posts what the earlier query and the anchor
                                // produced, so the pager never waits without a result once the
                                // first query has succeeded.
                                historyLiveData.postValue(messages);
                            }
                        });
                    }
                }

                // If the FRONT request fails, nothing is posted, so the observer never runs and
                // mediaMessageList keeps its current contents.
                @Override
                public void onError(IRongCoreEnum.CoreErrorCode e) {
                }
            });
        }
    }

    /**
     * Holds the most recent fetcher only; each getMediaHistoryMessage call replaces it, and
     * onCleared detaches observer from the one held here.
     */
    private MediaHistoryFetcher getMediaMessageHistoryIssuer;
    private MessageEventListener mMessageEventListener;

    /**
     * Creates the listener lazily and keeps one instance, so the same object can be removed and
     * re-added without being registered twice.
     */
    private final MessageEventListener getMessageEventListener() {
        if (mMessageEventListener == null) {
            mMessageEventListener = new MessageEventListener() {
                @Override
                public void onSendMediaMessage(SendMediaEvent event) {
                    Message currentMessage = event.getMessage();
                    int messageId = currentMessage.getMessageId();
                    // Events for unsaved messages (id 0) are ignored, and only event code 1 is
                    // handled; other codes return early.
                    if (messageId != 0 && mediaMessageList != null) {
                        if (event.getEvent() != 1) {
                            return;
                        }
                        String channelId = event.getMessage().getChannelId();
                        if (!mChannelId.equals(channelId)) {
                            return;
                        }
                        // Every entry with the same local id gets the server UId and SENT status
                        // in place; without the UId, the UId-based matching in
                        // judgeMessageIsRecall and onDisappearedMessage could not find it.
                        for (Message m : mediaMessageList) {
                            if (m.getMessageId() == messageId) {
                                m.setUId(event.getMessage().getUId());
                                m.setSentStatus(Message.SentStatus.SENT);
                            }
                        }
                    }
                }
            };
        }
        return mMessageEventListener;
    }

    /**
     * Records each recalled message's UId and posts the message on the recall LiveData; the pager
     * learns about recalls through these two paths.
     */
    private final RongIMClient.OnRecallMessageListener onRecallMessageListener =
            new RongIMClient.OnRecallMessageListener() {
                @Override
                public boolean onMessageRecalled(Message message,
                                                 RecallNotificationMessage recallNotificationMessage) {
                    if (mReCallMessageUid == null) {
                        mReCallMessageUid = new ArrayList<>();
                    }
                    String mediaUId = message.getUId();
                    mReCallMessageUid.add(mediaUId);
                    getRecallMessageIssuer().postValue(message);
                    return false;
                }
            };

    /**
     * Clears and refills mediaMessageList instead of replacing it, so any caller holding the list
     * sees the new contents; a null list, as after onCleared, is recreated first.
     */
    private final Observer<ArrayList<Message>> observer = messages -> {
        if (mediaMessageList == null) {
            mediaMessageList = new ArrayList<>();
        }
        mediaMessageList.clear();
        mediaMessageList.addAll(messages);
        getMediaHistoryMessagesIssuer().postValue(mediaMessageList);
    };

    /**
     * Only disappearing messages matter here; ordinary received messages are ignored.
     */
    private final OnReceiveMessageListener onReceiveMessageListener = new OnReceiveMessageListener() {
        @Override
        public void onReceived(Message message, int i, boolean b, boolean b1) {
        }

        @Override
        public void onDisappearedMessage(List<Message> disappearedMessages) {
            if (disappearedMessages == null || disappearedMessages.isEmpty()) {
                return;
            }
            // UIDs go into a HashSet so each preview entry is checked in constant time; the posted
            // list may be empty when no preview entry matches, and it relies on mediaMessageList
            // being non-null.
            List<Message> deleteMediaMsg = new LinkedList<>();
            HashSet<String> set = new HashSet<>();
            for (Message message : disappearedMessages) {
                set.add(message.getUId());
            }
            for (Message message : mediaMessageList) {
                if (set.contains(message.getUId())) {
                    deleteMediaMsg.add(message);
                }
            }
            getDisappearMessageIssuer().postValue(deleteMediaMsg);
        }
    };

    /**
     * Lazily created so observers and posters share one instance.
     */
    public MutableLiveData<List<Message>> getDisappearMessageIssuer() {
        if (disappearMessageIssuer == null) {
            disappearMessageIssuer = new MutableLiveData<>();
        }
        return disappearMessageIssuer;
    }

    /**
     * Null becomes an empty string so the channel comparison in the send-event listener has a
     * non-null receiver.
     */
    public void setParams(String channelId) {
        mChannelId = channelId == null ? "" : channelId;
    }

    public MutableLiveData<MediaPreviewShareBean> getShareMessageIssuer() {
        if (shareMessageIssuer == null) {
            shareMessageIssuer = new MutableLiveData<>();
        }
        return shareMessageIssuer;
    }

    /**
     * Maps the repository's wrapper to its data, giving null when the wrapper itself is null.
     */
    public LiveData<ProfileInfo> getUserInfo(String userId, String groupId) {
        return Transformations.map(userTask.getUserProfileLive(userId, groupId), resource -> resource == null ? null : resource.data);
    }


    public MutableLiveData<ArrayList<Message>> getMediaHistoryMessagesIssuer() {
        if (mediaHistoryMessagesIssuer == null) {
            mediaHistoryMessagesIssuer = new MutableLiveData<>();
        }
        return mediaHistoryMessagesIssuer;
    }
    /**
     * Registers the listeners on long-lived singletons; they refer back to this ViewModel, which
     * is why onCleared must remove each one.
     */
    public MediaPreviewViewModel(@NonNull Application application) {
        super(application);
        mObjectNames.add("RC:ImgMsg");
        mObjectNames.add("RC:SightMsg");
        mObjectNames.add("RC:GIFMsg");
        mObjectNames.add("UMB:WhatsAppGIFMsg");
        mObjectNames.add("UMB:WhatsAppImgMsg");
        mObjectNames.add("UMB:WhatsAppSightMsg");
        if (mediaMessageList == null) {
            mediaMessageList = new ArrayList<>();
        }
        mReCallMessageUid = new ArrayList<>();
        IMCenter.getInstance().addOnRecallMessageListener(onRecallMessageListener);
        IMCenter.getInstance().addOnReceiveMessageListener(onReceiveMessageListener);
        userTask = new UserRepository2(application);
        if (mMessageEventListener != null) {
            BaseIM.getInstance().removeMessageEventListener(mMessageEventListener);
        }
        BaseIM.getInstance().addMessageEventListener(getMessageEventListener());
    }

    /**
     * Detaches observer from the current fetcher and unregisters all three listeners, so later IM
     * callbacks and history results no longer reach this instance; the lists and map are dropped.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        if (getMediaMessageHistoryIssuer != null) {
            getMediaMessageHistoryIssuer.getLiveData().removeObserver(observer);
            getMediaMessageHistoryIssuer = null;
        }
        mediaMessageList = null;
        mReCallMessageUid = null;
        mRecallMessageMap = null;
        IMCenter.getInstance().removeOnRecallMessageListener(onRecallMessageListener);
        IMCenter.getInstance().removeOnReceiveMessageListener(onReceiveMessageListener);
        if (mMessageEventListener != null) {
            BaseIM.getInstance().removeMessageEventListener(mMessageEventListener);
        }
    }

    /**
     * Returns true when at most one entry remains once recalled entries are subtracted, and false
     * if either list is null. Each recalled UId found here is consumed, so it will not count
     * again. Example: 3 entries, 2 with pending recall UIDs, gives 3 - 2 = 1, so true.
     */
    public boolean isLessOneMediaMessage() {
        if (mediaMessageList != null && mReCallMessageUid != null) {
            int recallCount = 0;
            for (int i = 0; i < mediaMessageList.size(); i++) {
                Message mediaMessage = mediaMessageList.get(i);
                String uId = mediaMessage.getUId();
                boolean recall = judgeMessageIsRecall(uId);
                if (recall) {
                    recallCount++;
                }
            }
            int value = Math.abs(mediaMessageList.size() - recallCount);
            Logger.get().d("NewPreView", " isLessOneMediaMessage value = " + value);
            return value <= 1;
        }
        return false;
    }

    /**
     * Classifies by file name alone: a name FileSuffixUtils treats as video gives video, and
     * everything else is treated as image. The content must be a MediaMessageContent.
     */
    private String getFileMessageMediaType(Context context, Message message) {
        String mediaType;
        MediaMessageContent fileMessageContent = (MediaMessageContent) message.getContent();
        String fileName = fileMessageContent.getName();
        boolean isVideo = FileSuffixUtils.isVideoFile(context, fileName);
        if (isVideo) {
            mediaType = "video";
        } else {
            mediaType = "image";
        }
        return mediaType;
    }

    private void showSaveToast(boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.showText(getApplication().getString(R.string.baselib_save_gallery_success));
        } else {
            ToastUtils.showText(getApplication().getString(R.string.baselib_failed_to_save));
        }
    }

    /**
     * Returns with a toast when there is no URI, and silently when the URI maps to no path or to a
     * missing file. Sight content is saved as video, FileMessage content by its file name, and
     * anything else as image.
     */
    public void saveToPublic(Context context, Message message, Uri mUri) {
        if (mUri == null) {
            ToastUtils.showRes(R.string.app_download_message_before_share);
            return;
        }
        String filePath = MediaUtils.getPathFromUri(getApplication(), mUri);
        if (TextUtils.isEmpty(filePath)) {
            Logger.get().d("Player_Fragment", " @@@ saveToPublic targetUri = " + mUri);
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        String mediaType;
        if (message.getContent() instanceof FileMessage) {
            mediaType = getFileMessageMediaType(context, message);
        } else if (message.getContent() instanceof SightMessage) {
            mediaType = "video";
        } else {
            mediaType = "image";
        }

        // The gallery copy runs off the main thread, and the result toast is posted back to the
        // main thread because toasts need it.
        TaskExecutor.getInstance().runInBackground(() -> {
            boolean isSucc = FileSaver.saveToGallery(getApplication(), file, mediaType);
            TaskExecutor.getInstance().runOnMainThread(() -> showSaveToast(isSucc));
        }
        );
    }

    /**
     * Outside encrypted conversations, image and sight content without a local path first gets the
     * given URI, so the share helper can build a file; when it does, that file's URI replaces the
     * given one.
     */
    public void shareMessage(Message message, Uri mUri) {
        if (mUri == null) {
            ToastUtils.showRes(R.string.app_download_message_before_share);
            return;
        }
        if (message.getConversationType() != Conversation.ConversationType.ENCRYPTED) {
            if (message.getContent() instanceof ImageMessage || message.getContent() instanceof SightMessage) {
                MediaMessageContent mediaMessageContent = (MediaMessageContent) message.getContent();
                if (mediaMessageContent.getLocalPath() == null) {
                    mediaMessageContent.setLocalPath(mUri);
                    message.setContent(mediaMessageContent);
                }
            }
            File f = ShareImageHelper.prepareShareFile(message);
            if (f != null) {
                mUri = Uri.fromFile(f);
            }
        }
        // sharePath keeps the URI before any FileProvider conversion, while shareUri holds the
        // form that can be handed to other apps.
        MediaPreviewShareBean mediaPreviewShareBean = new MediaPreviewShareBean();
        mediaPreviewShareBean.setSharePath(mUri.toString());
        if (!mUri.toString().startsWith("content://")) {
            File file = new File(MediaUtils.getPathFromUri(getApplication(), mUri));
            mUri = FileProvider.getUriForFile(getApplication(), getApplication().getPackageName() + ".fileprovider", file);
        }
        mediaPreviewShareBean.setShareUri(mUri);
        getShareMessageIssuer().postValue(mediaPreviewShareBean);
    }

    public void getMediaHistoryMessage(Conversation.ConversationType conversationType, String mTargetId, String
            channelId, Message lastMessage, int mediaMessageType, boolean singleFront) {
        // Media types 4, 6 and 9 load no history, so the list keeps only what callers added.
        if (mediaMessageType == 4 || mediaMessageType == 6 || mediaMessageType == 9) {
            return;
        }
        // A fetch starts only when the anchor has a channel id or a target id; the anchor's
        // sentTime is the split point for both queries.
        if (!TextUtils.isEmpty(lastMessage.getChannelId()) || !TextUtils.isEmpty(lastMessage.getTargetId())) {
            getMediaMessageHistoryIssuer = new MediaHistoryFetcher();
            // observeForever has no lifecycle owner, so the observer stays attached until
            // onCleared removes it.
            getMediaMessageHistoryIssuer.getLiveData().observeForever(observer);
            getMediaMessageHistoryIssuer.fetchHistory(conversationType, mTargetId, channelId, mObjectNames, lastMessage.getSentTime(), lastMessage, singleFront);
        }
    }

    /**
     * Linear search by local message id; returns -1 when the id is absent or the list is null.
     */
    public int getMediaMessageIndex(int messageId) {
        if (mediaMessageList != null) {
            for (int i = 0; i < mediaMessageList.size(); i++) {
                if (messageId == mediaMessageList.get(i).getMessageId()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Removing from the ConcurrentHashMap during iteration is allowed because its iterators are
     * weakly consistent. Only entries whose message is found in mediaMessageList are removed from
     * the list, the adapter and the map; the rest wait for a later call. The adapter is notified
     * once, after all removals.
     */
    public void deleteRecallMessageFromList(MediaPreviewFragmentAdapter mediaPreviewFragmentAdapter) {
        boolean hasRemove = false;
        Logger.get().d("NewPreView", " --- deleteRecall BEFORE size = " + getRecallMessageMap().size());
        for (Map.Entry<Integer, Message> entry : getRecallMessageMap().entrySet()) {
            if (entry != null) {
                Message m = entry.getValue();
                if (m != null) {
                    int messageId = m.getMessageId();
                    Logger.get().d("NewPreView", " --- deleteRecall messageId = " + messageId + " , mediaListSize = " + (mediaMessageList == null ? 0 : mediaMessageList.size()));
                    if (mediaMessageList != null && mediaMessageList.size() > 0 && mediaMessageList.contains(m)) {
                        mediaMessageList.remove(m);
                        hasRemove = true;
                        Logger.get().d("NewPreView", " +++ deleteRecall mediaMessageList。size = " + mediaMessageList.size() + " , messageId = " + messageId + " , entry.getKey() = " + entry.getKey());
                        mediaPreviewFragmentAdapter.removeMessageById(messageId);
                        getRecallMessageMap().remove(entry.getKey());
                    }
                }
            }
        }
        Logger.get().d("NewPreView", " --- deleteRecall AFTER  size = " + getRecallMessageMap().size());
        if (hasRemove) {
            Logger.get().d("NewPreView", " +++ deleteRecall notifyDataSetChanged hasRemove = " + true);
            mediaPreviewFragmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * position must lie within the list, since remove(int) throws otherwise; an empty or null list
     * is left alone.
     */
    public void deleteMessageByPosition(int position) {
        if (mediaMessageList != null && mediaMessageList.size() > 0) {
            mediaMessageList.remove(position);
        }
    }

    /**
     * Decides whether recall is offered for a message: listed system-like content types, canceled
     * messages, encrypted conversations and the excluded object name are rejected first, then the
     * time, sender and conversation checks below.
     */
    public boolean filterDeleteMessage(Message message) {
        boolean flag = true;
        if (message.getContent() instanceof NotificationMessage
                || message.getContent() instanceof HandshakeMessage
                || message.getContent() instanceof PublicServiceRichContentMessage
                || message.getContent() instanceof RealTimeLocationStartMessage
                || message.getContent() instanceof UnknownMessage
                || message.getContent() instanceof PublicServiceMultiRichContentMessage
                || message.getSentStatus().equals(Message.SentStatus.CANCELED)) {
            return false;
        }

        if (message.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
            return false;
        }

        // The content class must carry a MessageTag annotation, since getAnnotation returns null
        // otherwise and value() would be called on null.
        String objectName = message.getContent().getClass().getAnnotation(MessageTag.class).value();
        if ("RC:VSTMsg".equals(objectName)) {
            return false;
        }

        long sendTime = message.getSentTime();
        // Local time minus the client's delta estimates the server clock, so it can be compared
        // with the server-side sentTime.
        long serverTime = RongIMClient.getInstance().getDeltaTime();
        long deltaTime = System.currentTimeMillis() - serverTime;
        // isFailed ends up true only when the status is neither SENDING nor FAILED.
        boolean isFailed = !message.getSentStatus().equals(Message.SentStatus.SENDING);
        isFailed = isFailed && !message.getSentStatus().equals(Message.SentStatus.FAILED);

        // RecallConfig gives the defaults, and a configured recall minute count overrides the
        // interval.
        boolean enableRecall = RecallConfig.enabled;
        int recallInterval = RecallConfig.interval;

        try {

            // -1 means no configured value; other values are minutes turned into seconds, e.g. 2
            // becomes 120.
            if (GlobalConfigCache.getInstance().getGlobalConfigCache() != null && GlobalConfigCache.getInstance().getGlobalConfigCache().getRecallMinute() != -1) {
                recallInterval = (int) (GlobalConfigCache.getInstance().getGlobalConfigCache().getRecallMinute() * 60);
            }
        } catch (Resources.NotFoundException notFoundException) {
            Logger.get().e("MediaPreview", "rc_message_recall_interval not configure in rc_config.xml");
            notFoundException.printStackTrace();
        }

        // Recall is offered only when every condition holds: a settled status, recall enabled,
        // within the interval, the sender matches RongIMClient.getInstance().getCurrentUserId(), and the conversation is
        // neither system nor chatroom.
        flag = flag && isFailed;
        flag = flag && enableRecall;
        // Interval is in seconds and times in milliseconds: with 120 seconds, a message sent 90000
        // ms ago passes and one sent 150000 ms ago fails.
        flag = flag && ((deltaTime - sendTime) <= recallInterval * 1000L);
        // The sender id must be non-null, since equals is called on it.
        flag = flag && message.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId());
        flag = flag && !message.getConversationType().equals(Conversation.ConversationType.SYSTEM);
        flag = flag && !message.getConversationType().equals(Conversation.ConversationType.CHATROOM);
        return flag;
    }

    /**
     * Removes the first entry equal to the message; nothing changes if none matches.
     */
    public void removeMessage(Message message) {
        mediaMessageList.remove(message);
    }

    public MutableLiveData<Message> getRecallMessageIssuer() {
        if (recallMessageIssuer == null) {
            recallMessageIssuer = new MutableLiveData<>();
        }
        return recallMessageIssuer;
    }

    /**
     * Lazily recreated, so after onCleared a call returns a new empty map.
     */
    public ConcurrentHashMap<Integer, Message> getRecallMessageMap() {
        if (mRecallMessageMap == null) {
            mRecallMessageMap = new ConcurrentHashMap<>();
        }
        return mRecallMessageMap;
    }

    /**
     * True when the message is the last entry, sits after position, and the entry at position has
     * no pending recall. Example: 5 entries, message at index 4 and position 3 gives true if entry
     * 3's UId is not pending. Checking entry 3 consumes its UId if pending.
     */
    public boolean judgeRecallMessageLastIndex(int messageId, int position) {
        int index = getMediaMessageIndex(messageId);
        if (index != -1 && mediaMessageList != null && (position < index && index == (mediaMessageList.size() - 1) && !judgeMessageIsRecall(mediaMessageList.get(position).getUId()))) {
            return true;
        }
        return false;
    }

    // A matched recalled uid is consumed, so each recall is reported only once.
    public boolean judgeMessageIsRecall(String mediaUId) {
        // Null or empty UIDs never match, so messages without a server UId are never treated as
        // recalled.
        if (TextUtils.isEmpty(mediaUId)) {
            return false;
        }
        if (mReCallMessageUid == null) {
            Logger.get().e("judgeMessageIsRecall, mReCallMessageUid is Null !!!");
            return false;
        }
        // Only the first matching UId is removed, so a UId recorded twice is reported by two
        // calls.
        int i = 0;
        int index = -1;
        for (; i < mReCallMessageUid.size(); i++) {
            String uid = mReCallMessageUid.get(i);
            if (TextUtils.equals(uid, mediaUId)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            mReCallMessageUid.remove(index);
        }
        return index >= 0;
    }

    /**
     * Appends without removing duplicates and posts the whole list; nothing happens if either list
     * is null.
     */
    public void setMessageList(ArrayList<Message> messageList) {
        if (messageList != null && mediaMessageList != null) {
            mediaMessageList.addAll(messageList);
            getMediaHistoryMessagesIssuer().postValue(mediaMessageList);
        }
    }

    /**
     * Returns null for an empty list or a position past the end; position must not be negative,
     * since get would throw.
     */
    public Message getTargetMessage(int position) {
        Message targetMessage = null;
        if (mediaMessageList != null && !mediaMessageList.isEmpty() && position < mediaMessageList.size()) {
            targetMessage = mediaMessageList.get(position);
        }
        return targetMessage;
    }

    /**
     * Removes the send-event listener before adding it again, so it is registered once even after
     * onCleared unregistered it. Adds the message only if no entry shares its local id, and
     * returns the shared list itself.
     */
    public ArrayList<Message> initCurrentMessage(Message message) {
        if (mMessageEventListener != null) {
            BaseIM.getInstance().removeMessageEventListener(mMessageEventListener);
        }
        BaseIM.getInstance().addMessageEventListener(getMessageEventListener());
        for (Message m : mediaMessageList) {
            if (m.getMessageId() == message.getMessageId()) {
                return mediaMessageList;
            }
        }
        mediaMessageList.add(message);
        return mediaMessageList;
    }

    /**
     * Shows a toast and returns without recalling while the network is unavailable. Otherwise it
     * checks the recall window, sets the recall text as push content, asks IMCenter to recall, and
     * on success calls back before refreshing the message.
     */
    public void onMessageRecallClick(Context context, Message message, RecallCallback callback) {
        if (context != null && message != null) {
            if (IMCenter.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
                SafeInvoker.safeShowToast(Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.rc_recall_failed_for_network_unavailable),
                        Toast.LENGTH_SHORT));
                return;
            }
            long sendTime = message.getSentTime();
            long serverTime = RongIMClient.getInstance().getDeltaTime();
            long deltaTime = System.currentTimeMillis() - serverTime;
            int recallInterval = -1;
            try {
                // If the resource is missing, the interval stays -1, the limit becomes -1000 ms,
                // and the overtime dialog is shown unless the configured override applies.
                recallInterval = context.getResources().getInteger(R.integer.rc_message_recall_interval);
                if (GlobalConfigCache.getInstance().getGlobalConfigCache() != null && GlobalConfigCache.getInstance().getGlobalConfigCache().getRecallMinute() != -1) {
                    recallInterval = (int) (GlobalConfigCache.getInstance().getGlobalConfigCache().getRecallMinute() * 60);
                }
            } catch (Resources.NotFoundException notFoundException) {
                Logger.get().e("MediaPreview", "rc_message_recall_interval not configure in rc_config.xml");
                notFoundException.printStackTrace();
            }
            // Example: an interval of 120 seconds allows recall up to 120000 ms after the
            // server-side send time.
            if (((deltaTime - sendTime) <= recallInterval * 1000L)) {
                String contentString;
                // The push text names the user when a cached name exists, and otherwise uses a
                // generic deleted-message text.
                String username = UserCacheInfoManager.getInstance().getUserCacheInfo().getName();
                if (!TextUtils.isEmpty(username)) {
                    contentString = context.getString(R.string.rc_recalled_a_message, username);
                } else {
                    contentString = context.getString(R.string.kit_the_message_was_deleted);
                }

                // Push content is set only when the message already has a push config; none is
                // created.
                MessagePushConfig config = message.getMessagePushConfig();
                if (config != null) {
                    config.setPushContent(contentString);
                }

                IMCenter.getInstance().recallMessage(message, contentString, new RongIMClient.ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        if (callback != null) {
                            callback.onComplete();
                        }
                        IMCenter.getInstance().refreshMessage(message);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // Any error code shows the same network-unavailable toast.
                        SafeInvoker.safeShowToast(Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.rc_recall_failed_for_network_unavailable),
                                Toast.LENGTH_SHORT));
                    }
                });
            } else {
                // The overtime dialog is not cancelable, so it closes only through its confirm
                // button.
                new AlertDialog.Builder(context).setMessage(R.string.rc_recall_overtime)
                        .setPositiveButton(R.string.rc_confirm, null).setCancelable(false).create().show();
                Logger.get().e("MediaPreview", "撤回消息失败");
            }
        }
    }

}
