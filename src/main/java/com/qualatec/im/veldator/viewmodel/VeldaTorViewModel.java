/*
 * Backs a page that lists starred messages. loadStarredMessagesLimit reads saved rows from the
 * repository page by page on a worker thread, resolves each stored UID through RongIMClient, wraps
 * the results as UiMessage objects and posts them through mStarredUiMessageLocalLiveData. It also
 * keeps lookup indexes by message id and by group id. The constructor registers several listeners:
 * file downloads, preview downloads, group info, IM refreshes and HQ audio playback. These
 * listeners and the click handlers change UiMessage state and then ask the page to redraw through
 * PageEvent values on pageActionLiveData; onCleared removes the listeners again.
 */
package com.qualatec.im.veldator.viewmodel;

import app.menu.ProviderManager;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.Logger2;
import app.util.MessageEntry;
import app.util.UriUtils;

import app.util5.AppContext;
import app.util5.MediaFileResolver;
import app.util5.SoundPlayer;
import app.util5.TaskExecutor;

import app.chat.util2.FileSuffixUtils;

import app.zallato.MessageMenu;

import app.download.DownloadMediaManager;

import app.audio3.ProximityPlayer;

import app.media2.PlaybackListener;
import app.media2.PlayerStateActions;

import app.encryption.EncryptionManager;

import app.imagedownload.MediaPreviewDownloadManager;

import app.message.callback.MessageListener;

import voiceplayer.AudioPlayerManager;

import app.voip.VoipStateManager;

import app.veldator.VeldaTorRepository;


import clientholder.ServiceRegistry;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.event.uievent.PageEvent;
import com.qualatec.im.conversation.event.uievent.RefreshMessageEvent;
import com.qualatec.im.conversation.event.uievent.ShowLongClickDialogEvent;
import com.qualatec.im.conversation.messgelist.service.UiMessageUtil;
import com.qualatec.im.conversation.messgelist.viewmodel.MessageItemBean;
import com.qualatec.im.db.dbentity.VeldaTorEntity;
import com.qualatec.im.db.interf.GroupInfoListener;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.util.ImageLengthUtils;
import com.qualatec.im.util.MediaDownloadHelper;
import com.qualatec.im.util.MediaDownloadTracker;
import com.qualatec.imkit.manager.ImUserInfoManager;
import com.qualatec.imkit.model.State;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.task.DriveAuthRepository;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.BaseIM;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.interf.MessageEventListener;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.model.event.DeleteEvent;
import com.qualatec.protocol.model.event.DownloadEvent;
import com.qualatec.protocol.model.event.ExpansionUpdateEvent;
import com.qualatec.protocol.model.event.InsertEvent;
import com.qualatec.protocol.model.event.RecallEvent;
import com.qualatec.protocol.model.event.RefreshEvent;
import com.qualatec.protocol.model.event.SendEvent;
import com.qualatec.protocol.model.event.SendMediaEvent;

import navigation.ChatNavigator;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.VoiceMessage;
import io.rong.push.RongPushClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public class VeldaTorViewModel extends AndroidViewModel {

    private static final String TAG = "VeldaTorViewModel";
    /**
     * Serves both as the row count of each repository page query and as the number of UiMessage
     * objects one load tries to collect before it stops fetching more pages.
     */
    public static final int PAGE_SIZE = 10;

    // 数据列表
    private final List<UiMessage> mUiMessages = new CopyOnWriteArrayList<>();
    /**
     * Holds the messages whose download was started from this page by downloadFileMsg or
     * onImageClick, keyed by message UID. findTargetUiMessage checks this map first, and the
     * download callbacks fall back to a scan of mUiMessages. An entry is removed only when
     * DownloadMediaManager reports success.
     */
    private final ArrayMap<String, UiMessage> mDownLoadFileUiMessages = new ArrayMap<>();

    // 按群分组，用于监听群信息变化，动态刷新群名称
    private final HashMap<String, List<UiMessage>> mGroupUpdatedUiMessages = new HashMap<>();

    /**
     * Written by every load run and reset to false by a group name update. isLoadMore() exposes it
     * next to each posted list, so the reader can tell an appended page from a full replacement.
     */
    private boolean isLoadMore = false;
    /**
     * Counts the repository rows used so far, not the UiMessages kept. For example, a page of 10
     * rows with 2 skipped notifications advances it by 10 but adds only 8 messages. It is reset to
     * 0 on a fresh load and raised by one in incrementOffset.
     */
    private final AtomicInteger mCurrentOffset = new AtomicInteger(0);
    /**
     * Maps message id to the UiMessage held in mUiMessages. It is cleared on a fresh load and
     * refilled from the whole list after every load. loadImageMessageLength writes its result to
     * the entry it finds here.
     */
    private final ConcurrentHashMap<Integer, UiMessage> mUiMessageMaps = new ConcurrentHashMap<>();

    // 加载图片消息时，实际获取图片大小操作
    private final ConcurrentHashMap<Integer, UiMessage> mLoadImageMsgLengthMap = new ConcurrentHashMap<>();

    // 引用回复类型消息，判断原始消息的媒体消息是否为后补偿下载后，把媒体文件本地地址回调原始消息
    private final ConcurrentHashMap<String, ArrayMap<Integer, UiMessage>> mCheckReferenceOriginMsgDownloaded = new ConcurrentHashMap<>();

    /**
     * The one channel for page actions such as redraws and long-click dialogs. LiveData keeps only
     * the latest value, so several events posted from a worker thread before the main thread runs
     * reach observers as a single delivery.
     */
    private final MediatorLiveData<PageEvent> pageActionLiveData = new MediatorLiveData<>();

    // Drive 登陆授权
    private final DriveAuthRepository  driveAuthTask;

    /**
     * Receives either the UiMessages collected by one load run (only the new page when loading
     * more) or the whole mUiMessages list after a group name change.
     */
    private final MutableLiveData<List<UiMessage>> mStarredUiMessageLocalLiveData;

    /**
     * Set to true by the first tap on a voice message and not reset anywhere in this class.
     */
    private boolean isClickAudioMsg = false;

    /**
     * This repository type only handles removal in removeVeldaTor. Counts and page queries go
     * through the singleton of the other imported VeldaTorRepository class, which has the same
     * simple name in a different package.
     */
    private final app.veldator.repo.VeldaTorRepository veldaTorTask;
    /**
     * Kept in a field so that onCleared can unregister the same instance it registered.
     */
    GroupInfoObserver veldaTorUserDataObserver;
    /**
     * Set at the end of onCleared. The paging loop in loadStarredMessagesLimit checks it before
     * fetching another page.
     */
    private boolean isCleared;

    /**
     * Each listener registered here is removed in onCleared. downloadMediaMessageCallback is a
     * field initializer, so it is already assigned when the constructor body passes it to
     * DownloadMediaManager.
     */
    public VeldaTorViewModel(@NonNull Application application) {
        super(application);

        veldaTorTask = new app.veldator.repo.VeldaTorRepository();
        driveAuthTask = new DriveAuthRepository(application);
        mStarredUiMessageLocalLiveData = new MutableLiveData<>();
        DownloadMediaManager.getInstance().addCallback(downloadMediaMessageCallback);

        veldaTorUserDataObserver = new GroupInfoObserver();
        ServiceRegistry.INSTANCE.getUserInfoManager().addGroupInfoListener(veldaTorUserDataObserver);
        MediaPreviewDownloadManager.getInstance().addListener(getMediaPreviewMessageDownloadListener());

        observerAudioPlay();
        addMessageEventListener();
    }

    /**
     * Stored so that onCleared can hand the same listener object back to BaseIM for removal.
     */
    private MessageEventListener mMessageEventListener;

    /**
     * Only refreshes are followed; the other events keep MessageEventListener's empty defaults.
     */
    private void addMessageEventListener() {
        // Only messages already loaded on this page react. The fresh Message object replaces the
        // one inside the cached UiMessage before the redraw is requested, and events for other
        // messages are dropped.
        mMessageEventListener = new MessageEventListener() {
            @Override
            public void onRefreshEvent(RefreshEvent refreshEvent) {
                Message message = refreshEvent.getMessage();
                if (message == null) {
                    return;
                }
                UiMessage uiMessage = findUIMessage(message.getUId());
                if (uiMessage != null) {
                    uiMessage.setMessage(message);
                    refreshSingleMessage(uiMessage);

                }
            }
        };
        BaseIM.getInstance().addMessageEventListener(mMessageEventListener);
    }

    /**
     * Puts a new group name onto every cached UiMessage of that group and republishes the list.
     * Updates with a null id or an empty name are ignored.
     */
    public class GroupInfoObserver implements GroupInfoListener {
        @Override
        public void groupInfoUpdate(Group group) {
            if (group == null || group.getId() == null || TextUtils.isEmpty(group.getName())) {
                return;
            }

            Logger.get().d(TAG, "group =" + group.getName() + "groupId=" + group.getId());

            // mGroupUpdatedUiMessages is filled only by loadStarredMessagesLimit, so groups with
            // no starred message on this page stop here.
            List<UiMessage> uiMessages = mGroupUpdatedUiMessages.get(group.getId());
            if (uiMessages == null) {
                Logger.get().d(TAG, "Starred message page not contains this group messages");
                return;
            }

            for (UiMessage u : uiMessages) {
                u.setGroupName(group.getName());
            }

            // 这里应该 post mUiMessages, 而不是 uiMessages
            isLoadMore = false;
            mStarredUiMessageLocalLiveData.postValue(mUiMessages);
        }
    }

    /**
     * Runs after an encrypted media file has downloaded. EncryptionManager resolves a readable URI
     * for a cache file whose path comes from the media URL. That URI string is stored as the local
     * media file path in the message extra, both on the in-memory Message and in the IM database.
     * getImageMediaLength later reads the path back from there.
     */
    private void deEncryptedFileMessage(Message message) {
        MediaMessageContent mediaMessageContent = (MediaMessageContent) message.getContent();
        //输出的本地path
        String cacheMediaPath = MediaFileResolver.getInstance().getMediaCachePath(mediaMessageContent.getMediaUrl());
        File file = new File(cacheMediaPath);
        Logger.get().d("1213", "文件输出解密路径 ---- " + file.getAbsolutePath());
        Uri resultUri = EncryptionManager.getInstance().resolveMediaUri(message, file);

        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
        extraModel.setLocalMediaFilePath(resultUri.toString());
        String extra = MessageExtraUtils.serializeExtraModel(extraModel);

        //存储本地存储
        message.setExtra(extra);
        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), extra, null);
    }

    /**
     * Looks only at downloads started from this page. Every caller that needs a wider search falls
     * back to findUIMessage, which scans the whole loaded list.
     */
    private UiMessage findTargetUiMessage(Message message) {
        UiMessage uiMessage = mDownLoadFileUiMessages.get(message.getUId());
        Logger2.verbose(TAG, "文件开始下载   ----- uiMessage findTargetUiMessage " + uiMessage);
        return uiMessage;
    }

    //加载图片消息时，实际获取图片大小操作
    private long getImageMediaLength(UiMessage uiMessage) {
        MediaMessageContent mediaMessageContent = (MediaMessageContent) uiMessage.getMessage().getContent();
        Uri localPath = null;

        // Encrypted conversations keep the usable file location in the extra written by
        // deEncryptedFileMessage, because the content's own local path does not point to the
        // decrypted file. Other conversations use the content's local path directly.
        if (uiMessage.getMessage().getConversationType().getValue() == RongPushClient.ConversationType.ENCRYPTED.getValue()) {
            ExtraModel extraModel = MessageExtraUtils.fromJson(uiMessage.getMessage().getExtra());
            if (extraModel != null && !TextUtils.isEmpty(extraModel.getLocalMediaFilePath())) {
                localPath = Uri.parse(extraModel.getLocalMediaFilePath());
            }

        } else {
            localPath = mediaMessageContent.getLocalPath();
        }
        // Stays 0 when there is no existing local file or no file info can be read for it.
        long length = 0;
        if (localPath != null && UriUtils.exists(getApplication(), localPath)) {
            MessageEntry entry = UriUtils.getFileInfo(getApplication(), localPath);
            if (entry != null) {
                length = entry.getTimestamp();
            }
        }

        // When the local file gives no positive value, the length comes from ImageLengthUtils
        // keyed by the remote media URL.
        if (length <= 0) {
            length = ImageLengthUtils.getMediaLength(mediaMessageContent.getMediaUrl().toString());
        }

        return length;
    }

    /**
     * Created on first use and reused afterwards, so the constructor and onCleared work with the
     * same listener instance.
     */
    private MessageListener mPreviewMessageDownloadListener;

    /**
     * Every callback here first tries the pending download map and then the loaded list. If
     * neither holds the message, the event changes nothing on the page.
     */
    private MessageListener getMediaPreviewMessageDownloadListener() {
        if (mPreviewMessageDownloadListener == null) {
            mPreviewMessageDownloadListener = new MessageListener() {
                @Override
                public void onPause(Message message) {
                    // The pending entry in MediaDownloadTracker is keyed by the message id as a
                    // string, and it is cleared whether or not the message is on this page.
                    MediaDownloadTracker.getInstance().removePending(String.valueOf(message.getMessageId()));

                    UiMessage uiMessage = findTargetUiMessage(message);
                    if (uiMessage == null) {
                        uiMessage = findUIMessage(message.getUId());
                    }

                    if (uiMessage != null) {
                        // A pause that arrives after progress has reached 100 is shown as a
                        // finished download, not a paused one.
                        if (uiMessage.getProgress() == 100) {
                            uiMessage.setState(State.SUCCESS);
                            refreshSingleMessage(uiMessage);
                            return;
                        }

                        uiMessage.setState(State.PAUSE);
                        // Copies the extra carried by the callback onto the page's own Message, so
                        // both copies hold the same stored state.
                        uiMessage.getMessage().setExtra(message.getExtra());

                        Logger.get().d(TAG, "图片下载PROGRESS暂停成功 onSuccess ---state = " + uiMessage.getState() + ", getMessageId =  " + uiMessage.getMessage().getMessageId() + "  , progress" + uiMessage.getProgress());

                        // Sets the redraw flag and sends the event directly. Unlike
                        // refreshSingleMessage, this does not require the message id to be found
                        // in mUiMessages.
                        uiMessage.setForceRefresh(true);

                        executePageEvent(new RefreshMessageEvent());
                    }
                }

                @Override
                public void onStart(Message message) {
                    UiMessage uiMessage = findTargetUiMessage(message);

                    if (uiMessage == null) {
                        uiMessage = findUIMessage(message.getUId());
                    }

                    if (uiMessage != null) {
                        uiMessage.setState(State.START);
                        refreshSingleMessage(uiMessage);
                        // The extra of the callback's Message, not the UiMessage's copy, receives
                        // auto-download state 5. It is then saved through setMessageExtra. The
                        // other callbacks follow the same pattern with codes 1, 2 and 3.
                        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
                        extraModel.setAutoDownloadState(5);
                        String newExtra = MessageExtraUtils.serializeExtraModel(extraModel);
                        message.setExtra(newExtra);
                        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), newExtra, null);
                    }
                }

                @Override
                public void onError(Message message, IRongCoreEnum.CoreErrorCode errorCode) {
                    // The failure is reported to MediaDownloadTracker with the error code and its
                    // message joined by a space, whether or not the message is on this page.
                    MediaDownloadTracker.getInstance().onDownloadFailed(message, errorCode.code + " " + errorCode.getMessage());
                    UiMessage uiMessage = findTargetUiMessage(message);
                    if (uiMessage == null) {
                        uiMessage = findUIMessage(message.getUId());
                    }
                    if (uiMessage != null) {
                        uiMessage.setState(State.ERROR);
                        refreshSingleMessage(uiMessage);
                        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
                        extraModel.setAutoDownloadState(1);

                        String newExtra = MessageExtraUtils.serializeExtraModel(extraModel);
                        message.setExtra(newExtra);
                        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), newExtra, null);
                    }
                }

                @Override
                public void onSuccess(Message message) {
                    // Completion is reported to the tracker first, for every message, even one not
                    // shown on this page.
                    MediaDownloadTracker.getInstance().reportDownloadComplete(message, null);

                    // For encrypted media, audio files get no page update here. For other files,
                    // the callback's extra is copied because it carries the decrypted file
                    // location. Non-encrypted messages copy the content's local path instead.
                    if (message.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
                        if (message.getContent() instanceof MediaMessageContent) {
                            String[] audioSuffixes = AppContext.getInstance().getApplication().getResources().getStringArray(R.array.rc_audio_file_suffix);
                            if (!FileSuffixUtils.hasSuffix(((MediaMessageContent) message.getContent()).getName(), audioSuffixes)) {
                                UiMessage uiMessage = findTargetUiMessage(message);
                                if (uiMessage == null) {
                                    uiMessage = findUIMessage(message.getUId());
                                }
                                if (uiMessage != null) {
                                    Logger.get().d("MediaPreviewMessageDownloadManager--", "refreshSingleMessage ");
                                    uiMessage.setProgress(100);
                                    uiMessage.setState(State.SUCCESS);
                                    uiMessage.getMessage().setExtra(message.getExtra());
                                    refreshSingleMessage(uiMessage);
                                }
                            }
                        }
                    } else {
                        UiMessage uiMessage = findTargetUiMessage(message);
                        if (uiMessage == null) {
                            uiMessage = findUIMessage(message.getUId());
                        }
                        if (uiMessage != null) {
                            Logger.get().d("MediaPreviewMessageDownloadManager--", "refreshSingleMessage ");

                            if (uiMessage.getMessage().getContent() instanceof MediaMessageContent) {
                                ((MediaMessageContent) uiMessage.getMessage().getContent()).setLocalPath(((MediaMessageContent) message.getContent()).getLocalPath());
                            }
                            uiMessage.setProgress(100);
                            uiMessage.setState(State.SUCCESS);
                            refreshSingleMessage(uiMessage);
                        }
                    }
                    // Runs for every successful download, including encrypted audio, so replies
                    // that quote this message get its local path.
                    updateReferenceMsgAfterOriginDownloaded(message);
                }

                @Override
                public void onProgress(Message message, int progress) {
                    UiMessage uiMessage = findTargetUiMessage(message);
                    if (uiMessage == null) {
                        uiMessage = findUIMessage(message.getUId());
                    }
                    if (uiMessage != null) {
                        uiMessage.setState(State.PROGRESS);
                        uiMessage.setProgress(progress);
                        refreshSingleMessage(uiMessage);

                        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
                        extraModel.setAutoDownloadState(2);
                        extraModel.setAutoDownloadProgress(progress);
                        String newExtra = MessageExtraUtils.serializeExtraModel(extraModel);
                        message.setExtra(newExtra);
                        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), newExtra, null);
                    }
                }

                @Override
                public void onCancel(Message message) {
                    // Like onPause, this clears the tracker's pending entry before it looks for
                    // the UiMessage.
                    MediaDownloadTracker.getInstance().removePending(String.valueOf(message.getMessageId()));

                    UiMessage uiMessage = findTargetUiMessage(message);
                    if (uiMessage == null) {
                        uiMessage = findUIMessage(message.getUId());
                    }

                    if (uiMessage != null) {
                        uiMessage.setState(State.CANCEL);
                        refreshSingleMessage(uiMessage);
                        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
                        extraModel.setAutoDownloadState(3);
                        String newExtra = MessageExtraUtils.serializeExtraModel(extraModel);
                        message.setExtra(newExtra);
                        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), newExtra, null);
                    }
                }
            };
        }
        return mPreviewMessageDownloadListener;
    }

    private int firstVisibleItemPosition;
    private int lastVisibleItemPosition;

    /**
     * A last position of -1 becomes 19. For example, setVisiblePosition(0, -1) stores first 0 and
     * last 19.
     */
    public void setVisiblePosition(int first, int last) {
        if (last == -1) {
            last += 20;
        }

        this.firstVisibleItemPosition = first;
        this.lastVisibleItemPosition = last;
    }

    /**
     * At most one playback listener is kept. observerAudioPlay unregisters the previous one before
     * it creates a new one, so repeated calls from playHQVoiceMessage do not stack listeners.
     */
    private AudioPlayerManager.PlaybackListener mAudioPlayListListener;

    private void observerAudioPlay() {
        if (mAudioPlayListListener != null) {
            AudioPlayerManager.getInstance().removeListener(mAudioPlayListListener);
        }

        // Nearly every callback goes through replaceAndRefreshMessage, which copies the player's
        // playing flag, progress and seek-bar state onto the UiMessage held in mUiMessages.
        // onDownloadStart only flags the object it was given.
        mAudioPlayListListener = new AudioPlayerManager.PlaybackListener() {
            @Override
            public void onDownloadProgress(UiMessage uiMessage, int bufferProgress) {
                replaceAndRefreshMessage(uiMessage);
            }

            @Override
            public void onDownloadSuccess(UiMessage uiMessage) {
                replaceAndRefreshMessage(uiMessage);
            }

            @Override
            public void onDownloadStart(UiMessage uiMessage) {
                refreshSingleMessage(uiMessage);
            }

            @Override
            public void onDownloadCanceled(UiMessage uiMessage) {
                replaceAndRefreshMessage(uiMessage);
            }

            @Override
            public void onDownloadError(UiMessage uiMessage, RongIMClient.ErrorCode errorCode) {
                replaceAndRefreshMessage(uiMessage);

            }

            @Override
            public void onPlayProgress(UiMessage uiMessage, int currentPosition) {
                replaceAndRefreshMessage(uiMessage);
            }

            @Override
            public void onPlayStart(UiMessage uiMessage, @Nullable UiMessage preMessage, Uri uri) {
                replaceAndRefreshMessage(uiMessage);
                Logger.get().d(TAG, "onStart-----");
            }

            @Override
            public void onPlayComplete(UiMessage uiMessage, Uri uri) {
                replaceAndRefreshMessage(uiMessage);
                Logger.get().d(TAG, "onComplete-----");
            }

            @Override
            public void onPlayStop(UiMessage uiMessage, Uri uri) {
                replaceAndRefreshMessage(uiMessage);
                Logger.get().d(TAG, "onStop-----");
            }

            @Override
            public void onPlayingChanged(UiMessage uiMessage, boolean isPlaying) {
                Logger.get().d(TAG, "onPlayingChanged isPlaying=" + isPlaying);
                // The playing flag goes out on this LiveDataBus key. audioFileClick posts on the
                // same key when ProximityPlayer's looping state changes.
                bus.LiveDataBus.get().with("event_play_audio_message_screen_on", Boolean.class).post(isPlaying);
                replaceAndRefreshMessage(uiMessage);
            }
        };

        AudioPlayerManager.getInstance().addListener(mAudioPlayListListener);
    }

    /**
     * Re-registers the playback listener, then hands the player a list that holds just this one
     * message, with false as the second argument.
     */
    private void playHQVoiceMessage(UiMessage uiMessage) {
        observerAudioPlay();

        List<UiMessage> list = new ArrayList<>();
        list.add(uiMessage);
        AudioPlayerManager.getInstance().playMessages(list, false);

    }

    /**
     * Receives results for file downloads that downloadFileMsg starts through
     * DownloadMediaManager. Only messages still in mDownLoadFileUiMessages get a page update.
     */
    private IRongCallback.IDownloadMediaMessageCallback downloadMediaMessageCallback = new IRongCallback.IDownloadMediaMessageCallback() {
        @Override
        public void onSuccess(Message message) {
            MediaDownloadTracker.getInstance().reportDownloadComplete(message, null);

            Logger2.verbose(TAG, "文件开始下载  uiMessage  ----- onSuccess ");
            // Both encrypted and E2EE media are decrypted before the page is refreshed, so the
            // extra already holds the readable path. Audio files skip this step.
            if ((message.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()
                    || message.getConversationType().getValue() == Conversation.ConversationType.E2EE.getValue())
                    && message.getContent() instanceof MediaMessageContent) {
                // 媒体类加密
                String[] audioSuffixes = AppContext.getInstance().getApplication().getResources().getStringArray(R.array.rc_audio_file_suffix);
                if (!FileSuffixUtils.hasSuffix(((MediaMessageContent) message.getContent()).getName(), audioSuffixes)) {
                    deEncryptedFileMessage(message);
                }
            }

            if (findTargetUiMessage(message) != null) {
                // Success sets progress to 100 and state code 6. It then drops the pending entry;
                // this is the only place where an entry leaves mDownLoadFileUiMessages.
                refreshSingleFileMessageForceRefresh(message, 100, 6);
                removeTargetUiMessage(message);
            }

        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            Logger2.verbose(TAG, "文件开始下载  uiMessage  ----- onError ");

            UiMessage uiMessage = findTargetUiMessage(message);

            // Reports completion with the error code and message joined without a separator. The
            // entry stays in the pending map, so a later retry can still find it.
            MediaDownloadTracker.getInstance().reportDownloadComplete(message, errorCode.code + errorCode.getMessage());

            if (uiMessage != null) {
                refreshSingleFileMessageForceRefresh(message, 0, 1);
            }
        }

        @Override
        public void onCanceled(Message message) {
            Logger2.verbose(TAG, "文件开始下载 uiMessage  ----- onCanceled ");

            // Cancellation resets progress to 0 with state code 3, and the entry stays pending.
            if (findTargetUiMessage(message) != null) {
                refreshSingleFileMessageForceRefresh(message, 0, 3);
            }
        }

        // Progress ticks only change messages started from this page. The raw percentage and state
        // code 2 are set on the object found in the pending map.
        @Override
        public void onProgress(Message message, int i) {
            UiMessage uiMessage = findTargetUiMessage(message);

            if (uiMessage != null) {
                Logger2.verbose(TAG, "文件开始下载   ----- " + "onProgress " + uiMessage + "-----" + firstVisibleItemPosition + "-----" + lastVisibleItemPosition + "-----");
                refreshSingleFileMessageProgressForceRefresh(uiMessage, i, 2);
            }
        }
    };

    /**
     * Looks the UiMessage up again by UID, sets the raw state code and progress, marks it for
     * redraw and asks the page to refresh. If the message is not pending, nothing happens.
     */
    private void refreshSingleFileMessageForceRefresh(Message message, int progress, int state) {
        UiMessage uiMessage = findTargetUiMessage(message);
        if (uiMessage != null) {
            Logger2.verbose(TAG, "文件开始下载   ----- " + "refreshSingleFileMessageForceRefresh  uiMessage " + uiMessage + " -- uiMessage " + " ");
            uiMessage.setState(state);
            uiMessage.setProgress(progress);
            uiMessage.setForceRefresh(true);

            executePageEvent(new RefreshMessageEvent());
        }
    }

    /**
     * Same as refreshSingleFileMessageForceRefresh, but works on a UiMessage the caller has
     * already found and skips null.
     */
    private void refreshSingleFileMessageProgressForceRefresh(UiMessage uiMessage, int progress, int state) {
        if (uiMessage != null) {
            Logger2.verbose(TAG, "文件开始下载   ----- " + "refreshSingleFileMessageProgressForceRefresh  uiMessage " + uiMessage + " -- uiMessage " + " ");
            uiMessage.setState(state);
            uiMessage.setProgress(progress);
            uiMessage.setForceRefresh(true);

                executePageEvent(new RefreshMessageEvent());
        }
    }

    /**
     * Requests a redraw only when a message with the same id is in mUiMessages. The redraw flag is
     * set on the passed object, and the event carries no message.
     */
    private void refreshSingleMessage(UiMessage uiMessage) {
        int index = findPositionByMessageId(uiMessage.getMessage().getMessageId());
        if (index == -1) {
            return;
        }
        uiMessage.setForceRefresh(true);
        executePageEvent(new RefreshMessageEvent());
    }

    /**
     * Returns the removed entry, or null if this UID had no pending download.
     */
    private UiMessage removeTargetUiMessage(Message message) {
        UiMessage uiMessage = mDownLoadFileUiMessages.remove(message.getUId());
        Logger2.verbose(TAG, "文件开始下载   ----- " + "uiMessage removeTargetUiMessage " + uiMessage);
        return uiMessage;

    }


    /**
     * Returns true only when the original message already has a local media path and the reply has
     * a Message. It then writes that path into the reply's extra, saves it and refreshes the
     * reply. A false result leaves the reply waiting for the original's download.
     */
    private boolean setMediaMessageDownloadedValue(Message originMsg, UiMessage uiMessage) {
        String localPath = MediaDownloadHelper.getLocalPath(originMsg);
        if (!TextUtils.isEmpty(localPath) && uiMessage != null && uiMessage.getMessage() != null) {
            ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(uiMessage.getMessage().getExtra());
            extraModel.setMediaReferenceOriginMsgLocalPath(localPath);
            String extra = MessageExtraUtils.serializeExtraModel(extraModel);

            uiMessage.getMessage().setExtra(extra);
            RongIMClient.getInstance().setMessageExtra(uiMessage.getMessage().getMessageId(), extra, null);
            // Callers include IM callbacks and the download listener, so the position lookup and
            // redraw are moved to the main thread when needed.
            if (TaskExecutor.getInstance().isMainThread()) {
                refreshSingleMessage(uiMessage);
            } else {
                TaskExecutor.getInstance().postToMainThread(() -> refreshSingleMessage(uiMessage));
            }

            return true;
        }
        return false;
    }

    //引用回复类型消息， 后补偿下载后，通过原始消息的UId getReferenceOriginMessage引回的消息，更新Extra
    private void updateReferenceMsgAfterOriginDownloaded(Message originMsg) {
        String uId = originMsg.getUId();
        // Every reply waiting on this UID is tried. The iterator removes only those that got the
        // path, and the outer entry stays even when its inner map becomes empty.
        if (mCheckReferenceOriginMsgDownloaded.get(uId) != null) {
            ArrayMap<Integer, UiMessage> uiMessageArrayMap = mCheckReferenceOriginMsgDownloaded.get(uId);
            if (uiMessageArrayMap != null) {
                Iterator<Map.Entry<Integer, UiMessage>> iterator = uiMessageArrayMap.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<Integer, UiMessage> next = iterator.next();
                    if (setMediaMessageDownloadedValue(originMsg, next.getValue())) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    //引用回复类型消息，获取下载后的原始消息的媒体文件保存路径
    public void getReferenceOriginMessage(String uId, UiMessage uiMessage) {
        // Tries the loaded page first and asks RongIMClient by UID only when the original message
        // is not cached. Any outcome other than a missing local path removes the reply from the
        // waiting map: success, error or a null result.
        UiMessage originUiMessage = findUIMessage(uId);
        if (originUiMessage != null) {
            if (setMediaMessageDownloadedValue(originUiMessage.getMessage(), uiMessage)) {
                removeCheckOriginMsgDownloadedData(uId, uiMessage.getMessage().getMessageId());
            }
        } else {
            //缓存中不存在，调用IMClient获取
            RongIMClient.getInstance().getMessageByUid(uId, new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    removeCheckOriginMsgDownloadedData(uId, uiMessage.getMessage().getMessageId());
                }

                @Override
                public void onSuccess(Message IMMessage) {
                    if (IMMessage == null) {
                        removeCheckOriginMsgDownloadedData(uId, uiMessage.getMessage().getMessageId());
                        return;
                    }
                    if (setMediaMessageDownloadedValue(IMMessage, uiMessage)) {
                        removeCheckOriginMsgDownloadedData(uId, uiMessage.getMessage().getMessageId());
                    }
                }
            });
        }
    }

    /**
     * Adds the reply under the original message's UID, keyed by the reply's message id, so adding
     * the same reply twice replaces the first entry. An empty UID or a null UiMessage is ignored.
     * The inner map is written back every time so that a newly created one gets stored.
     */
    public void addCheckOriginMsgDownloadedData(String uId, UiMessage uiMessage) {
        if (!TextUtils.isEmpty(uId) && uiMessage != null) {
            ArrayMap<Integer, UiMessage> arrayMap = mCheckReferenceOriginMsgDownloaded.get(uId);
            if (arrayMap == null) {
                arrayMap = new ArrayMap<>();
            }
            arrayMap.put(uiMessage.getMessage().getMessageId(), uiMessage);
            mCheckReferenceOriginMsgDownloaded.put(uId, arrayMap);
        }
    }


    /**
     * Ignores an empty UID or a message id of zero or less. It removes the UID key once its last
     * reply is gone.
     */
    public void removeCheckOriginMsgDownloadedData(String uId, int messageId) {
        if (!TextUtils.isEmpty(uId) && messageId > 0) {
            ArrayMap<Integer, UiMessage> uiMessageArrayMap = mCheckReferenceOriginMsgDownloaded.get(uId);
            if (uiMessageArrayMap != null) {
                uiMessageArrayMap.remove(messageId);
                if (uiMessageArrayMap.size() == 0) {
                    mCheckReferenceOriginMsgDownloaded.remove(uId);
                }
            }
        }
    }

    /**
     * True only when this exact reply, by message id, is waiting for the original message with
     * this UID.
     */
    public boolean hasContainCheckOriginMsgDownloaded(String uId, int messageId) {
        if (!TextUtils.isEmpty(uId)) {
            if (mCheckReferenceOriginMsgDownloaded.containsKey(uId)) {
                ArrayMap<Integer, UiMessage> arrayMap = mCheckReferenceOriginMsgDownloaded.get(uId);
                return arrayMap != null && arrayMap.containsKey(messageId);
            }
        }
        return false;
    }

    //加载图片消息时，实际获取图片大小操作
    public void loadImageMessageLength(UiMessage uiMessage) {
        // The id is recorded before the background task starts, so a second call for the same
        // message returns at once instead of queuing another lookup.
        if (mLoadImageMsgLengthMap.containsKey(uiMessage.getMessage().getMessageId())) {
            return;
        }
        mLoadImageMsgLengthMap.put(uiMessage.getMessage().getMessageId(), uiMessage);
        TaskExecutor.getInstance().execute(() -> {
            int messageId = uiMessage.getMessage().getMessageId();
            if (!mLoadImageMsgLengthMap.containsKey(messageId)) {
                return;
            }

            boolean isMediaMessage = MediaDownloadHelper.isMediaMessage(uiMessage.getMessage());
            if (!isMediaMessage) {
                return;
            }
            // Only messages still indexed in mUiMessageMaps are updated. A task that finishes
            // after a fresh load has cleared the index does nothing.
            UiMessage messageFromMap = mUiMessageMaps.get(messageId);
            if (messageFromMap == null) {
                return;
            }
            // The length is taken from the UiMessage that was passed in, but it is stored in the
            // extra of the copy held in the index. It is saved to the database before the redraw
            // is posted to the main thread.
            long imageLengthOfMessage = getImageMediaLength(uiMessage);
            ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(messageFromMap.getMessage().getExtra());
            extraModel.setImageMsgLength(imageLengthOfMessage);
            String extra = MessageExtraUtils.serializeExtraModel(extraModel);
            messageFromMap.getMessage().setExtra(extra);
            RongIMClient.getInstance().setMessageExtra(messageId, extra, null);
            Logger.get().d("ImageMessageItemProvide", "Star图片大小获取成功  ----- " + "imageMsgLength = " + imageLengthOfMessage + " , msgId = " + messageId);
            TaskExecutor.getInstance().postToMainThread(() -> {
                Logger.get().d("ImageMessageItemProvide", "Star图片大小获取成功 刷新UI  ----- " + messageId);
                refreshSingleMessage(messageFromMap);
            });

        });
    }

    /**
     * Plays or pauses audio that was sent as a file, through ProximityPlayer. The message's own
     * playing flag decides which one happens. Nothing happens when the content or a local URI is
     * missing. Playback resumes from the saved seek-bar position.
     */
    public void audioFileClick(Context context, final UiMessage message) {
        if (message == null || message.getMessage() == null || message.getMessage().getContent() == null) {
            return;
        }

        Uri localPath = MediaDownloadHelper.getLocalUri(message.getMessage());
        if (localPath == null) {
            return;
        }

        if (!message.isPlaying()) {
            long seekBarPosition = message.getSeekBarPosition();
            String audioUrl = localPath.toString();
            ProximityPlayer.shared().play(context, audioUrl, message.getMessage().getUId(), seekBarPosition);
            ProximityPlayer.shared().setListener(new PlaybackListener() {
                @Override
                public void onPrepared() {
                    // Once the player is prepared, the saved position is reset to 0 and the item
                    // is redrawn.
                    ProximityPlayer.shared().cancelProgress();
                    message.setSeekBarPosition(0);
                    refreshSingleMessage(message);
                }

                @Override
                public void onBufferProgress(long duration) {
                    message.setAudioFileDuration(duration);
                }

                @Override
                public void onLoopingChanged(boolean b) {
                    message.setPlaying(b);
                    refreshSingleMessage(message);
                    bus.LiveDataBus.get().with("event_play_audio_message_screen_on", Boolean.class).post(b);
                }

                @Override
                public void onSeekComplete(long offset) {
                    message.setSeekBarPosition(offset);
                    refreshSingleMessage(message);
                }

                @Override
                public boolean onError(String error,int what,int extra) {
                    Logger.get().d(TAG, error);
                    return false;
                }

                @Override
                public void onPause() {
                    PlayerStateActions.notifyPaused(this);
                }

                @Override
                public void onStarted() {
                    PlayerStateActions.notifyStarted(this);
                }

                @Override
                public void onStopped() {
                    PlayerStateActions.notifyCompleted(this);
                }

                @Override
                public void onCompletion() {
                    PlayerStateActions.notifyPrepared(this);
                }
            });

            message.setPlaying(true);
        } else {
            ProximityPlayer.shared().pausePlayback();
            message.setPlaying(false);
        }
    }

    /**
     * HQ voice messages play through the voiceplayer AudioPlayerManager. When the same URI is
     * playing and cached, the tap pauses it and stores the current position as progress. When
     * another message is playing, its state is cleared first. If that player's URI matches this
     * message's local path, the tap only stops. Otherwise, SoundPlayer is muted and the message
     * plays.
     */
    public void onAudioClick(UiMessage uiMessage) {
        MessageContent content = uiMessage.getMessage().getContent();
        Message message = uiMessage.getMessage();
        if (content instanceof HQVoiceMessage) {
            Uri uri = null;
            // Encrypted HQ voice is played from the cache file derived from the media URL, not
            // from the content's local path.
            if (message.getConversationType() != Conversation.ConversationType.ENCRYPTED) {
                uri = ((HQVoiceMessage) content).getLocalPath();
            } else {
                String cacheMediaPath = MediaFileResolver.getInstance().
                        getMediaCachePath(((MediaMessageContent) content).
                                getMediaUrl());

                File mediaFile = new File(cacheMediaPath);
                uri = Uri.fromFile(mediaFile);
            }

            isClickAudioMsg = true;
            // When the same URI is playing but not cached, this branch does not return, and the
            // code below starts playback again.
            if (AudioPlayerManager.getInstance().isPlayingUri(uri)) {
                if (AudioPlayerManager.getInstance().isUriCached(uri)) {
                    uiMessage.setPlaying(false);
                    long currentPosition = AudioPlayerManager.getInstance().getCurrentPosition();
                    uiMessage.setProgress((int) currentPosition);
                    SoundPlayer.getInstance().setMuted(false);
                    AudioPlayerManager.getInstance().pausePlayback();
                    refreshSingleMessage(uiMessage);
                    return;
                }
            } else {
                if (AudioPlayerManager.getInstance().isPlaying()) {
                    AudioPlayerManager.getInstance().clearPlaybackState();

                    SoundPlayer.getInstance().setMuted(false);

                    Uri audioUri = AudioPlayerManager.getInstance().getAudioUri();
                    if (audioUri.equals(((HQVoiceMessage) content).getLocalPath())) {
                        return;
                    }
                }
            }

            uiMessage.setPlaying(true);

            SoundPlayer.getInstance().setMuted(true);
            playHQVoiceMessage(uiMessage);
        } else if (content instanceof VoiceMessage) {
            // Plain voice messages are tracked by the imkit player. A tap on the current URI
            // toggles pause and resume. A tap on another message stops the current one and returns
            // only if the stopped URI is this one.
            Uri uri = ((VoiceMessage) content).getUri();

            isClickAudioMsg = true;
            if (voicePlayer().isCurrentUri(uri)) {
                if (voicePlayer().isPlaying()) {
                    uiMessage.setPlaying(false);
                    voicePlayer().pause();
                } else {
                    uiMessage.setPlaying(true);
                    voicePlayer().resume();
                }
                refreshSingleMessage(uiMessage);
                return;
            } else {
                if (voicePlayer().isPlaying()) {
                    Uri audioUri = voicePlayer().getAudioUri();
                    voicePlayer().stop();
                    if (audioUri.equals(uri)) {
                        return;
                    }
                }
                // During an active VoIP call, playback starts only while the audio mode is back to
                // normal (no call holds the audio).
                if (!VoipStateManager.isVoipActive() || isAudioModeNormal()) {
                    // Playback itself still goes through playHQVoiceMessage and the voiceplayer
                    // manager, even for plain voice content.
                    playHQVoiceMessage(uiMessage);
                }
            }
        }
    }

    /** Plays the plain (non-HQ) voice messages. */
    private static com.qualatec.imkit.manager.AudioPlayerManager voicePlayer() {
        return com.qualatec.imkit.manager.AudioPlayerManager.getInstance();
    }

    /**
     * A missing AudioManager counts as normal mode, so it does not block playback.
     */
    private boolean isAudioModeNormal() {
        AudioManager audioManager = (AudioManager) getApplication().getSystemService(Context.AUDIO_SERVICE);
        return audioManager == null || audioManager.getMode() == AudioManager.MODE_NORMAL;
    }

    /**
     * Delegates to the removal repository and returns its LiveData for the caller to observe.
     */
    public LiveData<Resource<String>> removeVeldaTor(@NonNull Message message) {
        return veldaTorTask.removeVeldaTor(message);
    }

    /**
     * The player works on its own UiMessage object, so this method finds the page's entry by
     * message id and copies four fields onto it before the redraw. Messages not on the page are
     * ignored.
     */
    public void replaceAndRefreshMessage(UiMessage uiMessage) {
        int index = findPositionByMessageId(uiMessage.getMessage().getMessageId());
        if (index == -1) {
            return;
        }
        UiMessage targetMessage = mUiMessages.get(index);
        targetMessage.setForceRefresh(true);
        targetMessage.setPlaying(uiMessage.isPlaying());
        targetMessage.setProgress(uiMessage.getProgress());
        targetMessage.setSlideSeekBar(uiMessage.isSlideSeekBar());
        executePageEvent(new RefreshMessageEvent());
    }

    /**
     * Starts a download when the local path is null, empty or no longer exists. It also starts one
     * when the file exists but is empty. Otherwise the tap does nothing here.
     */
    public void onFileClick(UiMessage uiMessage, MediaMessageContent uiMessageContent) {
        boolean downloadPress = false;
        if (uiMessageContent.getLocalPath() == null || TextUtils.isEmpty(uiMessageContent.getLocalPath().toString()) || !UriUtils.exists(getApplication(), uiMessageContent.getLocalPath())) {
            downloadPress = true;
        }

        // 本地文件存在但为空时重新下载
        if (uiMessageContent.getLocalPath() != null && !TextUtils.isEmpty(uiMessageContent.getLocalPath().toString())) {
            File file = new File(uiMessageContent.getLocalPath().toString().substring(7));
            if (file.exists() && file.length() == 0) {
                downloadPress = true;
            }
        }
        if (downloadPress) {
            downloadFileMsg(uiMessage);
        }
    }

    public void downloadFileMsg(UiMessage uiMessage) {
        // The message must be in the pending map before the download starts, because the callbacks
        // look it up there by UID.
        mDownLoadFileUiMessages.put(uiMessage.getMessage().getUId(), uiMessage);
        Logger2.verbose(TAG, "文件开始下载   ----- " + "uiMessage MessageViewModel " + uiMessage + "  --MessageViewModel- " + " " + this);

        // The state is set without a redraw event; the page changes on the first callback.
        uiMessage.setState(State.PROGRESS);

        DownloadMediaManager.getInstance().downloadMedia(uiMessage.getMessage());
    }

    /**
     * Images go through MediaPreviewDownloadManager, so their results arrive at the preview
     * listener and not at downloadMediaMessageCallback. Here the page is refreshed before the
     * download starts.
     */
    public void onImageClick(UiMessage uiMessage) {
        mDownLoadFileUiMessages.put(uiMessage.getMessage().getUId(), uiMessage);
        Logger2.verbose(TAG, "图片开始下载   ----- " + "uiMessage MessageViewModel " + uiMessage + "  --MessageViewModel- " + " " + this);
        uiMessage.setState(State.PROGRESS);
        executePageEvent(new RefreshMessageEvent());
        MediaPreviewDownloadManager.getInstance().downloadMessage(uiMessage.getMessage(), null);
    }

    public MediatorLiveData<PageEvent> getPageActionLiveData() {
        return pageActionLiveData;
    }

    /**
     * On the main thread, setValue delivers the event at once. From other threads, postValue is
     * used, so only the last event posted before dispatch reaches observers.
     */
    public void executePageEvent(PageEvent event) {
        if (TaskExecutor.getInstance().isMainThread()) {
            Logger.get().d("ConversationFragment", "executePageEvent mainThread :" + event.getClass().getSimpleName());
            pageActionLiveData.setValue(event);
        } else {
            Logger.get().d("ConversationFragment", "executePageEvent workThread :" + event.getClass().getSimpleName());
            pageActionLiveData.postValue(event);
        }
    }

    /**
     * The result arrives through the preview listener's onPause callback.
     */
    public void pauseDownloadMediaMessage(UiMessage uiMessage) {
        MediaPreviewDownloadManager.getInstance().pauseDownload(uiMessage.getMessage());
    }

    /**
     * 根据消息ID找到对应的消息位置
     * @param messageId 消息ID
     * @return 消息索引，索引为-1为未找到
     */
    public int findPositionByMessageId(int messageId) {
        // A linear scan that returns the first index with this message id, or -1 when the list
        // does not hold it.
        for (int i = 0; i < mUiMessages.size(); i++) {
            if (mUiMessages.get(i).getMessage().getMessageId() == messageId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first loaded message whose UID matches. TextUtils.equals treats two nulls as
     * equal. Any exception during the scan is printed, and null is returned.
     */
    public UiMessage findUIMessage(String uId) {
        try {
            for (UiMessage uiMessage : mUiMessages) {
                if (uiMessage.getMessage() == null) {
                    continue;
                }
                if (TextUtils.equals(uId, uiMessage.getMessage().getUId())) {
                    return uiMessage;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the cached count from the singleton repository, not from mUiMessages.
     */
    public int getStarredMessagesSize() {
        return VeldaTorRepository.getInstance().getCachedMessageCount();
    }

    @WorkerThread
    public List<Message> getMessages(@NonNull List<String> uIds) {
        // One latch count per UID, so the method blocks until every lookup has called back; an
        // empty list returns at once. After an interrupt, it returns whatever arrived and restores
        // the interrupt flag.
        CountDownLatch latch = new CountDownLatch(uIds.size());
        List<Message> messages = new ArrayList<>();
        for (String uid : uIds) {
            RongIMClient.getInstance().getMessageByUid(uid, new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                    if (message != null) {
                        messages.add(message);
                    }
                    latch.countDown();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    latch.countDown();
                }
            });
        }

        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt(); // 重新中断线程
            e.printStackTrace();
        }

        // Callbacks may finish in any order, so the results are sorted by sent time, newest first.
        Collections.sort(messages, (o1, o2) -> {
            if (o2.getSentTime() > o1.getSentTime()) {
                return 1;
            } else if (o2.getSentTime() < o1.getSentTime()) {
                return -1;
            } else {
                return 0;
            }
        });

        return messages;
    }

    /**
     * Blocks through getMessages. It skips null results and messages whose object name is
     * "RC:RcNtf". Group messages get the stored group name, or a title from ImUserInfoManager when
     * the name is empty.
     */
    public List<UiMessage> getUiMessageByUid(List<String> uIds) {
        List<Message> messages = getMessages(uIds);
        List<UiMessage> uiMessages = new ArrayList<>();

        for (Message message : messages) {
            if (message == null || TextUtils.equals("RC:RcNtf", message.getObjectName())) {
                continue;
            }
            UiMessage uiMessage = UiMessageUtil.wrapWithModule(message, "Starred_Message");
            Conversation.ConversationType conversationType = message.getConversationType();
            if (conversationType == Conversation.ConversationType.GROUP) {
                Group group = ServiceRegistry.INSTANCE.getUserInfoManager().getGroupInfo(message.getTargetId(), null);
                if (group != null && !TextUtils.isEmpty(group.getName())) {
                    uiMessage.setGroupName(group.getName());
                } else {
                    // 如果群名称为空，则使用默认群名称
                    String groupName = ImUserInfoManager.getInstance().getMessageTitle(message.getContent(), conversationType);
                    if (!TextUtils.isEmpty(groupName)) {
                        uiMessage.setGroupName(groupName);
                    }
                }
            }
            uiMessages.add(uiMessage);
        }

        return uiMessages;
    }

    public void setDriveAuthPermission(boolean isStarred, String from, int conversationType, String targetId, int size, String objectType, String status, String extra) {
        driveAuthTask.setDriveAuthPermission(isStarred, from, conversationType, targetId, size, objectType, status, extra);
    }

    public void loadStarredMessagesLimit(String userId, String from, int conversationType, boolean isLoadMore) {
        // Everything runs on a TaskExecutor thread, including the cache rebuild and the post. The
        // flag and offset are set inside that task, not by the caller.
        TaskExecutor.getInstance().execute(() -> {
            this.isLoadMore = isLoadMore;
            if (!isLoadMore) {
                mCurrentOffset.set(0);
            }

            List<UiMessage> uiMessages = new ArrayList<>();
            // All three filters (user id, from, and a type other than -1) must be present for the
            // filtered count and query. Otherwise the whole table is counted and paged.
            int totalCount = !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(from) && conversationType != -1
                    ? VeldaTorRepository.getInstance().countStarredMessages(userId, from, conversationType)
                    : VeldaTorRepository.getInstance().getVeldaTorCount();

            // Keeps fetching pages until at least PAGE_SIZE messages are collected, the offset
            // reaches the total or the view model is cleared. For example, with a total of 25, a
            // first page that keeps 7 of its 10 rows triggers a second page. That leaves the
            // offset at 20 with 17 messages.
            do {
                List<VeldaTorEntity> starredMessages = null;
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(from) && conversationType != -1) {
                    starredMessages = VeldaTorRepository.getInstance().queryStarredMessages(userId, from, conversationType, mCurrentOffset.get(), PAGE_SIZE);
                } else {
                    starredMessages = VeldaTorRepository.getInstance().getStarredMessagesPage(mCurrentOffset.get(), PAGE_SIZE);
                }
                // 更新偏移量
                mCurrentOffset.addAndGet(starredMessages.size());

                ArrayList<String> messageUids = new ArrayList<>();
                for (VeldaTorEntity veldaTorEntity : starredMessages) {
                    messageUids.add(veldaTorEntity.getMessageUid());
                }

                List<UiMessage> uiMessageByUidList = getUiMessageByUid(messageUids);
                uiMessages.addAll(uiMessageByUidList);
                Logger.get().d(TAG, "getStarredMessages uiMessageByUid size  " + uiMessages.size());
            } while (!isCleared && uiMessages.size() < PAGE_SIZE && mCurrentOffset.get() < totalCount);

            // 如果不是上拉加载，需清空
            if (!isLoadMore) {
                // On a fresh load the list and both indexes are emptied just before the new
                // messages are added, so readers never see an empty list in between.
                mUiMessages.clear();
                mGroupUpdatedUiMessages.clear();
                mUiMessageMaps.clear();
            }

            mUiMessages.addAll(uiMessages);
            // Rebuilds the id index and the group index from the whole list, not only the new
            // page. Only group messages with a target id go into the group index.
            for (UiMessage u : mUiMessages) {
                mUiMessageMaps.put(u.getMessage().getMessageId(), u);
                if (u.getMessage() == null || TextUtils.isEmpty(u.getMessage().getTargetId()) || u.getMessage().getConversationType() != Conversation.ConversationType.GROUP) {
                    continue;
                }

                String groupId = u.getMessage().getTargetId();
                List<UiMessage> groupUiMessages;
                if (mGroupUpdatedUiMessages.containsKey(groupId)) {
                    groupUiMessages = mGroupUpdatedUiMessages.get(groupId);
                } else {
                    groupUiMessages = new ArrayList<>();
                }

                groupUiMessages.add(u);
                mGroupUpdatedUiMessages.put(groupId, groupUiMessages);
            }

            // Only this run's messages are posted; isLoadMore tells the reader whether to append
            // them or replace the list.
            mStarredUiMessageLocalLiveData.postValue(uiMessages);

        });
    }

    /**
     * Moves the start of the next page query one row further.
     */
    public void incrementOffset() {
        mCurrentOffset.incrementAndGet();
    }

    public LiveData<List<UiMessage>> getStarredUiMessageLocalLiveData() {
        return mStarredUiMessageLocalLiveData;
    }

    /**
     * Blocks the calling thread until RongIMClient answers. It returns null when the message is
     * missing or the lookup fails. Unlike the list version, it does not set a group name.
     */
    public UiMessage getUiMessageByUid(String uid) {
        CountDownLatch latch = new CountDownLatch(1);
        UiMessage[] uiMessage = new UiMessage[1];
        RongIMClient.getInstance().getMessageByUid(uid, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                if (message != null) {
                    uiMessage[0] = UiMessageUtil.wrapWithModule(message, "Starred_Message");
                }
                latch.countDown();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                latch.countDown();
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt(); // 重新中断线程
            e.printStackTrace();
        }

        return uiMessage[0];
    }

    public boolean onItemLongClick(UiMessage uiMessage) {
        return onItemLongClick(uiMessage, null);
    }

    /**
     * Builds the menu entries for this message and asks the page to show them. It always returns
     * true.
     */
    public boolean onItemLongClick(UiMessage uiMessage, ViewHolder holder) {
        List<ProviderManager> items = MessageMenu.getInstance().getItemsFor(uiMessage);

        MessageItemBean itemBean = new MessageItemBean(items, uiMessage);

        ShowLongClickDialogEvent event = new ShowLongClickDialogEvent(itemBean, holder);
        executePageEvent(event);

        return true;
    }

    /**
     * Last in line for a content tap: the provider has already offered it to the navigator's
     * ConversationClickListener and to its own onContentClick. The app registers no further
     * per-conversation-type handler, so nothing more happens here.
     */
    public void onItemClick(UiMessage uiMessage) {
        Logger.get().d(TAG, "onItemClick not handled, type=" + uiMessage.getMessage().getConversationType());
    }

    /**
     * The portrait's user is the click's target; the navigator's listener opens the profile.
     */
    public void onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        // Returns silently when there is no user or no click listener is registered.
        if (userInfo == null || ChatNavigator.getInstance().getConversationClickListener() == null) {
            return;
        }
        ChatNavigator.getInstance().getConversationClickListener()
                .onUserPortraitClick(context, conversationType, userInfo, userInfo.getUserId());
    }

    public boolean isClickAudioMsg() {
        return isClickAudioMsg;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    /**
     * Removes every listener the constructor registered and releases the imkit voice player, keyed
     * by this object's hash code. isCleared is set last, so a running load finishes its current
     * page, then stops fetching and still posts what it has.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        voicePlayer().release(hashCode());
        DownloadMediaManager.getInstance().removeCallback(downloadMediaMessageCallback);

        ServiceRegistry.INSTANCE.getUserInfoManager().removeGroupInfoListener(veldaTorUserDataObserver);
        if (mPreviewMessageDownloadListener != null) {
            MediaPreviewDownloadManager.getInstance().removeListener(mPreviewMessageDownloadListener);
        }

        BaseIM.getInstance().removeMessageEventListener(mMessageEventListener);
        AudioPlayerManager.getInstance().removeListener(mAudioPlayListListener);
        isCleared = true;
    }

}
