/*
 * Queues voice messages and plays them one at a time on a background worker through the imkit
 * player, while keeping a floating player view in the top area in step with playback. playMessages
 * fills pendingQueue and starts the worker. The worker takes each message, downloads HQ voice
 * files first when needed, starts playback, and then blocks on awaitLatch until a player callback
 * (completion, error, stop or pause) or playMessages releases it. Pausing or stopping moves the
 * current message and the rest of the queue into pausedMessages, and resuming or pressing the play
 * button puts them back. The same instance also removes recalled messages, clears playback after
 * logout, and keeps the chosen playback speed in a key-value store.
 */
package voiceplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.common.R;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.widget.AudioPlayerView;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.manager.ImkitUiHelper;
import com.qualatec.imkit.manager.ImkitView;
import com.qualatec.imkit.model.State;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.resend.ResendManager;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.consts.CommonExtras;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.router.BeemRouterUtils;
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback;
import com.qualatec.protocol.utils.AudioPlayer;
import com.qualatec.protocol.utils.AvatarUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongIMClient;
import app.voiceplayer.VoiceListenedStatusManager;
import io.rong.message.HQVoiceMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stack.ActivityStack;
import app.util5.AppContext;
import app.util5.AppInfo;
import app.util5.KeyValueStore;
import util.ResourceUtils;
import app.util5.SoundPlayer;
import app.util5.TaskExecutor;
import app.chat.util2.MessageMediaUtils;
import app.db.dao.GroupDao;
import app.db.dao.OrgInfoDao2;
import app.db.converter.WorkDatabaseManager;
import app.loginstatus.LoginCallbacks;
import app.media2.MediaPlayerCore;
import toparea.AudioTopAreaItem;
import app.upload2.UploadCallback;
import app.util.UriUtils;
import com.qualatec.widget.statusbar.TopAreaManager;

public class AudioPlayerManager {
    /**
     * Passes the given context to the current view's attachContext and does nothing when no view
     * exists. hidePlayerView calls it with null just before it drops the view.
     */
    public void detachPlayerView(Context context) {
        if (playerView == null) {
            return;
        }
        playerView.attachContext(context);
    }

    /**
     * Every registered listener is called in the order it was added. Most calls come from the
     * player callbacks passed to startPlayback in startLoopPlay, and the download calls come from
     * downloadHqVoice.
     */
    public interface PlaybackListener {
        /**
         * The second argument is the message that was started before this one. It is null for the
         * first play and after a completed message, because completion sets playingMessage to
         * null.
         */
        void onPlayStart(UiMessage mTempUiMessage, @Nullable UiMessage uiMessage, Uri uri);

        /**
         * Fired from the stop callback before the position is saved and the queue is moved into
         * pausedMessages.
         */
        void onPlayStop(UiMessage mTempUiMessage, Uri uri);

        /**
         * Fired after the message's playing state and seek bar have been reset, and before the
         * separator or end tone plays or the history search runs.
         */
        void onPlayComplete(UiMessage mTempUiMessage, Uri uri);

        /**
         * Fired by the playing-state callback with the player's value, and by the pause callback
         * with false.
         */
        void onPlayingChanged(UiMessage mTempUiMessage, boolean isPlaying);

        /**
         * Receives the value the player's progress callback reported, unchanged. That same value
         * is also stored on the message with setProgress.
         */
        void onPlayProgress(UiMessage mTempUiMessage, int curOffset);


        /**
         * Fired once for each listener, just after the message state is set to PROGRESS.
         */
        void onDownloadStart(UiMessage uiMessage);

        void onDownloadProgress(UiMessage uiMessage, int currentProgress);

        /**
         * The error code comes straight from the download callback. Like success and cancellation,
         * it ends the blocking wait in downloadHqVoice.
         */
        void onDownloadError(UiMessage uiMessage, RongIMClient.ErrorCode errorCode);

        void onDownloadSuccess(UiMessage mTempUiMessage);

        void onDownloadCanceled(UiMessage mTempUiMessage);
    }

    /**
     * Holder idiom: the JVM builds the instance when the holder class is first initialised, which
     * is on the first getInstance call. At that point the constructor registers the recall and
     * login listeners.
     */
    public static class SingletonHolder {
        public static AudioPlayerManager instance = new AudioPlayerManager();
    }

    public static AudioPlayerManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Changed only while holding this object's monitor, in addListener and removeListener.
     */
    public final List<PlaybackListener> listeners = new ArrayList<>();

    /**
     * The conversation bound to the player through setTargetId and setChannelId.
     * removeRecalledMessages and hideForConversation compare their arguments with these two
     * values.
     */
    public String targetId;
    public String channelId;

    /**
     * Messages waiting to play, consumed by the worker's blocking take. The queue is bounded at
     * 1024, so add and addAll throw IllegalStateException once it is full.
     */
    public final LinkedBlockingQueue<UiMessage> pendingQueue = new LinkedBlockingQueue<>(1024);
    /**
     * startLoopPlay sets this flag and nothing in this class clears it, so this class starts the
     * worker at most once.
     */
    public volatile boolean loopRunning = false;

    /**
     * Holds the current message followed by the rest of the queue, saved by saveStagingData on
     * pause or stop. It is put back into pendingQueue when playing resumes or the play button is
     * pressed.
     */
    public final List<UiMessage> pausedMessages = new ArrayList<>();
    /**
     * Resume offsets keyed by message id. The worker prefers a value from this map over the
     * message's own progress when it starts playback.
     */
    public Map<Integer, Integer> progressMap = new HashMap<>();

    /**
     * Set by the pause callback. When playback next reports playing, or the play button is
     * pressed, this flag causes the staged messages to be re-queued.
     */
    public volatile boolean pausedByUser = false;
    /**
     * True between showPlayerView creating the view and hidePlayerView or resumeView clearing it.
     * Callbacks touch the view only while this is true.
     */
    public volatile boolean viewShown = false;
    /**
     * Set when playback stops while the view is shown. Like pausedByUser, it makes the next
     * playing event restore pausedMessages into the queue.
     */
    public volatile boolean pendingResume = false;
    public volatile boolean fromStart = false;
    /**
     * When true and the queue is empty after a message completes, the conversation history is
     * searched for more voice messages. When false, the end tone plays instead.
     */
    public boolean continuousPlay = true;
    /**
     * When true and the conversation screen is the top activity, the next showPlayerView call
     * shows nothing and clears this flag.
     */
    public boolean suppressView = false;
    public boolean playCompleted = false;
    /**
     * A new latch is created for each message the worker plays. Player callbacks, end tones and
     * playMessages count it down, and the worker sets it back to null after each wait.
     */
    public CountDownLatch awaitLatch;

    /**
     * The message most recently started. It is handed to onPlayStart as the previous message, then
     * replaced, and it is cleared on completion.
     */
    public UiMessage playingMessage;
    /**
     * The message the worker took most recently and found a voice uri for. Titles, avatars, recall
     * checks, staging and openConversation all read it.
     */
    public UiMessage currentMessage;
    /**
     * One of the strings "1x", "1.5x" or "2x". buildPlaybackParams maps any other string to normal
     * speed.
     */
    public String playbackSpeed;
    public AudioPlayerView playerView;

    public final KeyValueStore userConfigCache;

    public final void logErrorMessage(String method, String message) {
        UmbrellaLog.e(1, "L-Audio-Player-B", "ver|event|content", AppInfo.getAppVersionName(), method, message);
    }

    public final void logInfoMessage(String method, String message) {
        UmbrellaLog.i(1, "L-Audio-Player-B", "ver|event|content", AppInfo.getAppVersionName(), method, message);
    }

    /**
     * The constructor runs once, through SingletonHolder, so each listener below is registered
     * exactly one time.
     */
    public AudioPlayerManager() {
        IMCenter.getInstance().addOnRecallMessageListener(new RongIMClient.OnRecallMessageListener() {
            @Override
            public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
                // Only recalls of VoiceMessage or HQVoiceMessage content affect the player. All
                // other recalls fall through to the return.
                if (recallNotificationMessage.getOriginalMessageContent() instanceof HQVoiceMessage ||
                        recallNotificationMessage.getOriginalMessageContent() instanceof VoiceMessage) {
                    // When the recalled message is the one playing, the player is released and the
                    // top-area view is removed if it is showing.
                    if (currentMessage != null && currentMessage.getMessage().getMessageId() == message.getMessageId()) {
                        clearPlaybackState();
                        if (viewShown && playerView != null) {
                            TopAreaManager.getInstance().clearTopAreaAudio();
                        }
                        Logger.get().d("AudioPlayerBusiness", "onMessageRecalled current playing");
                    } else {
                        synchronized (AudioPlayerManager.class) {
                            // drop the recalled message and everything queued after it
                            Iterator<UiMessage> iterator = pendingQueue.iterator();
                            // After the first match, hasFinded stays true, so every later element
                            // is also removed. For example, with queue [A, B, C], recalling B
                            // removes B and C and keeps A. This runs under the same class-level
                            // lock as playMessages and removeRecalledMessages.
                            boolean hasFinded = false;
                            while (iterator.hasNext()) {
                                UiMessage next = iterator.next();
                                if (next.getMessage().getMessageId() == message.getMessageId() || hasFinded) {
                                    hasFinded = true;
                                    iterator.remove();
                                    Logger.get().d("AudioPlayerBusiness", "onMessageRecalled remove message:" + next.getId());
                                }
                            }
                        }
                    }
                }
                return false;
            }
        });
        // Three of these callbacks hand off to LoginCallbacks. postLogout also releases the player
        // and removes the view, so nothing keeps playing for the user who logged out.
        LoginServiceProvider.getInstance().registerLoginStatusCallback(new LoginStatusCallback() {
            @Override
            public boolean isCanLogout(boolean isDirectCancel) {
                return LoginCallbacks.isCanLogout(this, isDirectCancel);
            }

            @Override
            public void preLogout(LoginStatusCallback.LogoutCallback logoutCallback) {
                LoginCallbacks.preLogout(this, logoutCallback);
            }

            @Override
            public void onLogin(boolean isFirstLogin) {

            }

            @Override
            public void postLogout() {
                LoginCallbacks.postLogout(this);
                clearPlaybackState();
                if (viewShown && playerView != null) {
                    TopAreaManager.getInstance().clearTopAreaAudio();
                }
                Logger.get().d("AudioPlayerBusiness", "postLogout");
            }

            @Override
            public boolean clearLocalData() {
                return LoginCallbacks.clearLocalData(this);
            }
        });
        userConfigCache = KeyValueStore.getInstance("user_config_cache");
        // The speed is read from the same key that setPlaybackSpeed writes, with "1x" as the
        // default when nothing has been stored.
        playbackSpeed = userConfigCache.getStringOrDefault("speed_for_voice_play", "1x");
    }

    /**
     * A listener already in the list, by equals, is not added again and only a warning is logged.
     */
    public void addListener(@NonNull PlaybackListener listener) {
        synchronized (this) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            } else {
                Logger.get().w("AudioPlayerBusiness", "don't repeat add listener");
            }
        }
    }

    /**
     * Passes through to the imkit player's stop. The play button calls it after a user pause and
     * before it re-queues the staged messages.
     */
    public void stopPlaying() {
        com.qualatec.imkit.manager.AudioPlayerManager.getInstance().stop();
    }

    /**
     * Returns when the list is null, and also when the target id and the channel id both differ
     * from the stored ones. If either one matches, the method goes on. Only messages with
     * HQVoiceMessage content are handled.
     */
    public void removeRecalledMessages(List<UiMessage> recalledMessages, String targetId, String channelId) {
        if (recalledMessages == null || !TextUtils.equals(targetId, this.targetId) && !TextUtils.equals(channelId, this.channelId)) {
            return;
        }

        List<UiMessage> noneHqVoiceMessageList = filterHqVoice(recalledMessages);

        synchronized (AudioPlayerManager.class) {
            // A match with the current message releases the player. Any other message has only its
            // own entries removed from the queue, with no tail dropped. For example, [A, B, C]
            // with B recalled becomes [A, C].
            for (UiMessage uiMessage : noneHqVoiceMessageList) {
                if (currentMessage != null
                        && uiMessage.getMessage().getMessageId() == currentMessage.getMessage().getMessageId()) {
                    clearPlaybackState();
                } else {
                    Iterator<UiMessage> iterator = pendingQueue.iterator();
                    while (iterator.hasNext()) {
                        UiMessage element = iterator.next();
                        if (element.getMessage().getMessageId() == uiMessage.getMessage().getMessageId()) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Blocks the calling thread, which is the playback worker when reached through
     * ensureDownloaded, for up to 3 minutes. The wait ends on success, error or cancellation;
     * progress reports do not end it.
     */
    public final void downloadHqVoice(final UiMessage uiMessage) {
        // The state is set inside the loop, so when no listener is registered the message state is
        // not changed to PROGRESS here.
        for (PlaybackListener listener : listeners) {
            uiMessage.setState(State.PROGRESS);
            listener.onDownloadStart(uiMessage);
        }
        Logger.get().d("AudioPlayerBusiness", "downloadHQVoiceMsg");
        // One count, taken away by the cancel, error or success callback. Progress callbacks leave
        // it untouched.
        final CountDownLatch latch = new CountDownLatch(1);
        RongIMClient.getInstance().downloadMediaMessage(uiMessage.getMessage(), new IRongCallback.IDownloadMediaMessageCallback() {

            @Override
            public void onCanceled(Message message) {
                logErrorMessage("downloadHQVoiceMsg", "downloadHQVoiceMsg onCanceled of message["
                        + (message == null ? "NULL" : message.getUId()) + "]");
                uiMessage.setState(State.CANCEL);
                for (PlaybackListener listener : listeners) {
                    listener.onDownloadCanceled(uiMessage);
                }
                latch.countDown();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Logger.get().d("AudioPlayerBusiness", "downloadHQVoiceMsg onError");
                logErrorMessage("downloadHQVoiceMsg", "downloadHQVoiceMsg onError code:"
                        + errorCode + " of message[" + (message == null ? "NULL" : message.getUId()) + "]");
                uiMessage.setState(State.ERROR);
                for (PlaybackListener listener : listeners) {
                    listener.onDownloadError(uiMessage, errorCode);
                }
                latch.countDown();
            }

            @Override
            public void onProgress(Message message, int progress) {
                Logger.get().d("AudioPlayerBusiness", "downloadHQVoiceMsg onProgress");
                uiMessage.setState(State.PROGRESS);
                uiMessage.setProgress(progress);
                for (PlaybackListener listener : listeners) {
                    listener.onDownloadProgress(uiMessage, progress);
                }
            }

            @Override
            public void onSuccess(Message message) {
                Logger.get().d("AudioPlayerBusiness", "downloadHQVoiceMsg onSuccess");
                uiMessage.setState(State.SUCCESS);
                for (PlaybackListener listener : listeners) {
                    listener.onDownloadSuccess(uiMessage);
                }
                latch.countDown();
            }
        });
        try {
            // The boolean result is not checked. A timeout and a finished download both just
            // return, and the worker then looks up the voice uri and skips the message if none is
            // found.
            latch.await(3, TimeUnit.MINUTES);
            Logger.get().d("AudioPlayerBusiness", "downloadHQVoiceMsg await end");
        } catch (InterruptedException e) {
            // Setting the interrupt flag again makes the worker's next pendingQueue.take throw
            // InterruptedException. The worker's outer catch then logs it and restarts the inner
            // loop.
            Thread.currentThread().interrupt();
            e.printStackTrace();
            Logger.get().d("AudioPlayerBusiness", "downloadHQVoiceMsg await timeout");
        }
    }

    /**
     * Returns a new list holding only the messages whose content is HQVoiceMessage, in input
     * order. The input list is not changed, and an empty input gives an empty list.
     */
    public final List<UiMessage> filterHqVoice(List<UiMessage> recalledMessages) {
        List<UiMessage> noneHqVoiceMessageList = new ArrayList<>();
        for (UiMessage uiMessage : recalledMessages) {
            if (uiMessage.getMessage().getContent() instanceof HQVoiceMessage) {
                noneHqVoiceMessageList.add(uiMessage);
            }
        }
        return noneHqVoiceMessageList;
    }

    /**
     * Returns 0 when the map is null, empty or has no entry for the id, so callers never get null.
     */
    public int getProgress(int messageId) {
        if (progressMap == null || progressMap.size() == 0) return 0;
        Integer progress = progressMap.get(messageId);
        return progress != null ? progress : 0;
    }

    public long getCurrentPosition() {
        return com.qualatec.imkit.manager.AudioPlayerManager.getInstance().getPosition();
    }

    /**
     * The pause and stop callbacks store this value in progressMap as the resume value for the
     * message.
     */
    public long getDuration() {
        return com.qualatec.imkit.manager.AudioPlayerManager.getInstance().getDuration();
    }

    /**
     * Uses the group name from the local database when it is non-empty, otherwise the extra
     * model's name, otherwise an empty string. It also returns an empty string when no group DAO
     * is available.
     */
    public final String resolveGroupName(String targetId, ExtraModel extraModel) {
        GroupDao groupMessageDao = WorkDatabaseManager.getInstance().getGroupMessageDao();
        if (groupMessageDao == null) {
            return "";
        }
        String nonNullGroupName;
        GroupEntity groupEntity = groupMessageDao.getGroupById(targetId);
        if (groupEntity != null && !TextUtils.isEmpty(groupEntity.getName())) {
            nonNullGroupName = groupEntity.getName();
        } else {
            if (extraModel != null) {
                nonNullGroupName = extraModel.getName();
            } else {
                nonNullGroupName = "";
            }
        }
        return nonNullGroupName;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * Uses the active organisation stored for the channel unless its code equals the default
     * organisation code. Its short name is preferred and the full name is used when the short name
     * is empty. In every other case, the extra model's organisation name is used if non-empty,
     * else an empty string.
     */
    public final String resolveOrgName(String channelId, ExtraModel extraModel) {
        OrgInfoDao2 orgInfoDao = WorkDatabaseManager.getInstance().getOrgInfoDao();
        String orgName;
        if (orgInfoDao != null && !TextUtils.isEmpty(channelId)) {
            OrgInfoEntity orgInfoEntity = orgInfoDao.getActiveOrg(channelId);
            if (orgInfoEntity != null && !TextUtils.equals(CommonExtras.DefaultOrgCode, orgInfoEntity.getOrgCode())) {
                orgName = TextUtils.isEmpty(orgInfoEntity.getShortName()) ? orgInfoEntity.getOrgName() : orgInfoEntity.getShortName();
            } else {
                if (extraModel != null && !TextUtils.isEmpty(extraModel.getOrgName())) {
                    orgName = extraModel.getOrgName();
                } else {
                    orgName = "";
                }
            }
        } else {
            if (extraModel != null && !TextUtils.isEmpty(extraModel.getOrgName())) {
                orgName = extraModel.getOrgName();
            } else {
                orgName = "";
            }
        }
        return orgName;
    }

    public Uri getAudioUri() {
        return com.qualatec.imkit.manager.AudioPlayerManager.getInstance().getAudioUri();
    }

    public String getSpeed() {
        return playbackSpeed;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * Both title builders read currentMessage without a null check. refreshTitle, the only caller
     * here, returns early when currentMessage or the view is missing.
     */
    public final String buildTitle() {
        String playerTitleContent;
        // right-to-left layouts put the organisation first
        if (ResourceUtils.isRtlLayout()) {
            playerTitleContent = buildReversedTitle();
        } else {
            playerTitleContent = buildPlainTitle();
        }
        return playerTitleContent;
    }

    /**
     * Uses the portrait uri only when it is non-empty and has a scheme. Otherwise it builds an
     * avatar uri from the user's id and name through AvatarUtils. A null user gives an empty
     * string.
     */
    public final String resolveUserAvatar(UserInfo userInfo) {
        String avatarUrl;
        if (userInfo != null) {
            Uri uri = userInfo.getPortraitUri();
            if (uri != null && !TextUtils.isEmpty(uri.toString()) && !TextUtils.isEmpty(uri.getScheme())) {
                avatarUrl = uri.toString();
            } else {
                avatarUrl = AvatarUtils.getOrCreateAvatarUri(AppContext.getInstance().getApplication().getApplicationContext(), userInfo.getUserId(), userInfo.getName());
            }
        } else {
            avatarUrl = "";
        }
        return avatarUrl;
    }

    /**
     * A non-empty local contact name stored for the user wins over the name in UserInfo. A null
     * user gives an empty string.
     */
    public final String resolveDisplayName(UserInfo userInfo) {
        if (userInfo == null) {
            return "";
        }
        ContactUserInfoEntity userEntity = WorkDatabaseManager.getInstance().getUserDao().findContactByUserId(userInfo.getUserId());
        if (userEntity == null || TextUtils.isEmpty(userEntity.getLocalName())) {
            return userInfo.getName();
        }
        return userEntity.getLocalName();
    }

    /**
     * Acts only when both ids match the stored conversation. It removes the top-area view and
     * drops the player view but does not stop playback.
     */
    public void hideForConversation(String targetId, String channelId) {
        if (!TextUtils.equals(targetId, this.targetId) || !TextUtils.equals(channelId, this.channelId)) {
            return;
        }
        Logger.get().d("AudioPlayerBusiness", "hideAudioPlayerView");
        TopAreaManager.getInstance().clearTopAreaAudio();
        hidePlayerView();
    }

    /**
     * Linear scan comparing the given id with getId of each staged message. saveStagingData calls
     * it to avoid staging the same message twice.
     */
    public final boolean containsMessage(int messageId) {
        for (UiMessage uiMessage : pausedMessages) {
            if (messageId == uiMessage.getId()) {
                return true;
            }
        }
        return false;
    }

    public boolean isPlayingUri(Uri path) {
        return com.qualatec.imkit.manager.AudioPlayerManager.getInstance().isCurrentUri(path);
    }

    /**
     * Only HQ voice messages can need a download. Other content returns at once and is played from
     * whatever uri MessageMediaUtils finds.
     */
    public final void ensureDownloaded(UiMessage uiMessage) {
        if (!(uiMessage.getMessage().getContent() instanceof HQVoiceMessage)) {
            return;
        }
        MediaMessageContent hqVoiceMessage = (HQVoiceMessage) uiMessage.getMessage().getContent();
        // A download is needed when the local path is null or empty, or when UriUtils reports that
        // it does not exist.
        boolean shouldDownload = hqVoiceMessage.getLocalPath() == null ||
                TextUtils.isEmpty(hqVoiceMessage.getLocalPath().toString()) ||
                !UriUtils.exists(AppContext.getInstance().getApplication(), hqVoiceMessage.getLocalPath());
        if (hqVoiceMessage.getLocalPath() != null && !TextUtils.isEmpty(hqVoiceMessage.getLocalPath().toString())) {
            String filePath = hqVoiceMessage.getLocalPath().toString();
            // skip the 7-character scheme prefix of the local uri
            File file = new File(filePath.substring(7));
            // A file that exists but has 0 bytes is treated like a missing one and downloaded
            // again.
            if (file.exists() && file.length() == 0L) {
                shouldDownload = true;
            }
        }
        if (!shouldDownload) {
            return;
        }
        // Blocks the worker for up to three minutes while the download runs.
        downloadHqVoice(uiMessage);
    }

    public boolean isPlaying() {
        return com.qualatec.imkit.manager.AudioPlayerManager.getInstance().isPlaying();
    }

    public boolean isUriCached(Uri voiceFileUri) {
        return com.qualatec.imkit.manager.AudioPlayerManager.getInstance().isUriCached(voiceFileUri);
    }

    /**
     * Does nothing without a current message. Otherwise it brings the main activity forward and
     * opens the current message's conversation, passing that message's sent time.
     */
    public final void openConversation() {
        if (currentMessage == null) {
            return;
        }
        ActivityStack.getInstance().navigateTo(BeemRouterUtils.getClassByPath("/main_app/main_activity"), BeemRouterUtils.getFilterNormalActivity());
        IMCenter.getInstance().startConversation(AppContext.getInstance().getApplication(),
                currentMessage.getMessage().getConversationType(),
                currentMessage.getMessage().getTargetId(),
                currentMessage.getMessage().getChannelId(),
                "",
                currentMessage.getMessage().getSentTime(),
                true,
                null);
    }

    /**
     * Starts the worker that plays pendingQueue one message at a time. The outer loop catches
     * InterruptedException and re-enters the inner loop, so the worker keeps running after an
     * interruption.
     */
    public final void startLoopPlay() {
        if (loopRunning) return;
        loopRunning = true;
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        while (true) {
                            // Blocks while the queue is empty. This is how the worker sits idle
                            // after a pause or stop empties the queue into pausedMessages.
                            UiMessage uiMessage = pendingQueue.take();
                            if (uiMessage == null || uiMessage.getMessage() == null) {
                                logErrorMessage("loopPlay", "UiMessage or message is null");
                                continue;
                            }
                            // May block for up to three minutes while an HQ voice file downloads.
                            ensureDownloaded(uiMessage);
                            Uri voicePath = MessageMediaUtils.getVoiceUri(uiMessage.getMessage());
                            // A message without a voice uri is skipped before currentMessage
                            // changes, so the title and recall checks still refer to the previous
                            // message.
                            if (voicePath == null) {
                                logErrorMessage("loopPlay", "voicePath null " + uiMessage.getMessage().getUId());
                                continue;
                            }
                            currentMessage = uiMessage;
                            if (playerView != null) {
                                // The title is posted to the main thread because refreshTitle
                                // writes to the view, and this code runs on the worker.
                                TaskExecutor.getInstance().runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        refreshTitle();
                                    }
                                });
                            }
                            // The starting offset is the message's own progress unless progressMap
                            // has an entry for its id, in which case the map wins. For example,
                            // progress 0 with a stored 12000 starts at 12000.
                            int elapsedPercent = uiMessage.getProgress();
                            if (progressMap.containsKey(uiMessage.getId())) {
                                elapsedPercent = progressMap.get(uiMessage.getId());
                            }
                            // The latch is created before startPlayback, so a callback that fires
                            // at once can already count it down.
                            awaitLatch = new CountDownLatch(1);
                            com.qualatec.imkit.manager.AudioPlayerManager.getInstance().startPlayback(AppContext.getInstance().getApplication(), voicePath, elapsedPercent, hashCode(), new ImkitView() {
                                @Override
                                public void setEnabled(boolean isPlaying) {
                                    Logger.get().d("AudioPlayerBusiness", "startPlay  onPlayingChanged isPlaying = " + isPlaying);
                                    if (!isPlaying) {
                                        SoundPlayer.getInstance().setMuted(false);
                                    } else {
                                        playCompleted = false;
                                    }
                                    for (PlaybackListener listener : listeners) {
                                        listener.onPlayingChanged(uiMessage, isPlaying);
                                    }
                                    if (isPlaying && viewShown && playerView != null) {
                                        playerView.updatePlayIcon(true);
                                    }
                                    if ((pausedByUser || pendingResume) && isPlaying) {
                                        if (!pausedMessages.isEmpty()) {
                                            pendingQueue.clear();
                                            pendingQueue.addAll(pausedMessages);
                                            pausedMessages.clear();
                                        }
                                        pausedByUser = false;
                                        pendingResume = false;
                                    }
                                }

                                @Override
                                public void showNotice(String text, int durationMs) {
                                    logErrorMessage("loopPlay", "onError error->" + text + ",code->" + durationMs);
                                    uiMessage.setPlaying(false);
                                    if (awaitLatch != null) {
                                        awaitLatch.countDown();
                                    }
                                }

                                @Override
                                public void showProgress(int percent) {
                                    uiMessage.setPlaying(true);
                                    uiMessage.setProgress(percent);
                                    updateSeekProgress(percent);
                                    for (PlaybackListener listener : listeners) {
                                        listener.onPlayProgress(uiMessage, percent);
                                    }
                                }

                                @Override
                                public void showImage(Uri voiceFileUri) {
                                    logInfoMessage("loopPlay", "onComplete->" + uiMessage.getMessage().getUId());
                                    SoundPlayer.getInstance().setMuted(false);
                                    uiMessage.setPlaying(false);
                                    uiMessage.setSlideSeekBar(false);
                                    updateSeekProgress(0);
                                    playCompleted = true;
                                    playingMessage = null;
                                    Message message = uiMessage.getMessage();
                                    // Only HQ voice messages lose their stored offset, so their
                                    // next play starts from the beginning.
                                    if (message != null && message.getContent() != null && message.getContent() instanceof HQVoiceMessage) {
                                        uiMessage.setProgress(0);
                                        progressMap.remove(uiMessage.getId());
                                    }
                                    for (PlaybackListener listener : listeners) {
                                        listener.onPlayComplete(uiMessage, voiceFileUri);
                                    }
                                    if (pendingQueue.size() > 0) {
                                        // The latch goes to the tone so the worker waits until the
                                        // separator has finished playing.
                                        playEndTip("voice_note_separator.mp3", com.qualatec.imkit.manager.AudioPlayerManager.getInstance().getStreamType(), awaitLatch);
                                    } else if (!continuousPlay) {
                                        playEndTip("voice_note_end.mp3", com.qualatec.imkit.manager.AudioPlayerManager.getInstance().getStreamType(), awaitLatch);
                                    } else {
                                        // queue is empty: look for following voice messages in the conversation
                                        searchHistory(currentMessage.getMessage(), new IRongCoreCallback.ResultCallback<List<Message>>() {
                                            @Override
                                            public void onSuccess(List<Message> messages) {
                                                if (messages != null && messages.size() > 0) {
                                                    Logger.get().d("AudioPlayerBusiness", "searchMessage  onSuccess messages.size() = " + messages.size());
                                                    // Walks the result from last to first, stopping at
                                                    // the first entry that is not an HQ voice message,
                                                    // and skips the current message by id. For example,
                                                    // [V1, T, V2, V3] queues V3 and then V2, and stops
                                                    // at T.
                                                    for (int index = messages.size() - 1; index >= 0; index--) {
                                                        Message item = messages.get(index);
                                                        Logger.get().d("AudioPlayerBusiness", "searchMessage  messages id = " + item.getMessageId());
                                                        if (!(item.getContent() instanceof HQVoiceMessage)) {
                                                            break;
                                                        }
                                                        if (currentMessage.getMessage().getMessageId() != item.getMessageId()) {
                                                            // This new UiMessage shadows the outer uiMessage and
                                                            // wraps the history entry for the queue.
                                                            UiMessage uiMessage = new UiMessage(item);
                                                            pendingQueue.add(uiMessage);
                                                        }
                                                    }
                                                    // With nothing found, the end tone releases the
                                                    // latch. Otherwise the latch is released directly,
                                                    // so the worker takes the next message with no tone
                                                    // in between.
                                                    if (pendingQueue.isEmpty()) {
                                                        playEndTip("voice_note_end.mp3", com.qualatec.imkit.manager.AudioPlayerManager.getInstance().getStreamType(), awaitLatch);
                                                    } else {
                                                        Logger.get().d("AudioPlayerBusiness", "load more audio message,current size:" + pendingQueue.size());
                                                        if (awaitLatch != null) {
                                                            awaitLatch.countDown();
                                                        }
                                                    }
                                                } else {
                                                    Logger.get().d("AudioPlayerBusiness", "searchMessage  onSuccess messages is null");
                                                    playEndTip("voice_note_end.mp3", com.qualatec.imkit.manager.AudioPlayerManager.getInstance().getStreamType(), awaitLatch);
                                                }
                                            }

                                            @Override
                                            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                                                // A failed search ends the run the same way as an
                                                // empty result, with the end tone.
                                                logErrorMessage("loopPlay", "searchMessage occur error->" + errorCode.getMessage() + ",code->" + errorCode.getValue());
                                                playEndTip("voice_note_end.mp3", com.qualatec.imkit.manager.AudioPlayerManager.getInstance().getStreamType(), awaitLatch);
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void hide() {
                                    ImkitUiHelper.notifyStop(this);
                                }

                                @Override
                                public void showMedia(Uri voiceFileUri, MediaPlayerCore mediaPlayerCore) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        PlaybackParams playbackParams = buildPlaybackParams(playbackSpeed);
                                        mediaPlayerCore.setPlaybackParams(playbackParams);
                                        Logger.get().d("AudioPlayerBusiness", "onPrepared. setSpeed:" + playbackSpeed);
                                    }
                                }

                                @Override
                                public void playAudio(Uri uri) {
                                    Logger.get().d("AudioPlayerBusiness", "startPlay  onStop");
                                    try {
                                        uiMessage.setPlaying(false);
                                        for (PlaybackListener listener : listeners) {
                                            listener.onPlayStop(uiMessage, uri);
                                        }
                                        progressMap.put(uiMessage.getId(), (int) getDuration());
                                        // After staging the queue is empty, so the worker blocks
                                        // on take once the latch is released.
                                        saveStagingData();
                                        if (viewShown && playerView != null) {
                                            pendingResume = true;
                                            playerView.updatePlayIcon(false);
                                        }
                                    } finally {
                                        if (awaitLatch != null) {
                                            awaitLatch.countDown();
                                        }
                                    }
                                }

                                @Override
                                public void openFile(Uri uri) {
                                    Logger.get().d("AudioPlayerBusiness", "startPlay  onStart");
                                    uiMessage.setPlaying(true);
                                    playCompleted = false;
                                    Message message = uiMessage.getMessage();
                                    VoiceListenedStatusManager.INSTANCE.markVoicePlayed(message);
                                    for (PlaybackListener listener : listeners) {
                                        // Listeners get the previously started message before
                                        // playingMessage is replaced two lines below.
                                        listener.onPlayStart(uiMessage, playingMessage, uri);
                                    }
                                    playingMessage = uiMessage;
                                    sendReadReceipt(message);
                                    if (viewShown && playerView != null) {
                                        playerView.loadAvatar(resolveUserAvatar(uiMessage.getMessage().getContent().getUserInfo()));
                                    }
                                }

                                @Override
                                public void onPause() {
                                    try {
                                        logInfoMessage("loopPlay", "onPause msg = " + uiMessage.getMessage().getUId());
                                        SoundPlayer.getInstance().setMuted(false);
                                        progressMap.put(uiMessage.getId(), (int) getDuration());
                                        synchronized (AudioPlayerManager.class) {
                                            pausedByUser = true;
                                            saveStagingData();
                                        }
                                        if (viewShown && playerView != null) {
                                            playerView.updatePlayIcon(false);
                                        }
                                        uiMessage.setPlaying(false);
                                        for (PlaybackListener listener : listeners) {
                                            listener.onPlayingChanged(uiMessage, false);
                                        }
                                    } finally {
                                        if (awaitLatch != null) {
                                            awaitLatch.countDown();
                                        }
                                    }
                                }
                            });
                            // block until the message finishes, pauses, stops or fails
                            try {
                                // Waits up to four minutes. After a timeout the worker goes on to
                                // the next message anyway, and only the logged result shows what
                                // happened.
                                boolean awaited = awaitLatch.await(4, TimeUnit.MINUTES);
                                logInfoMessage("loopPlay", "CountDownLatch await end.awaited ->" + awaited);
                            } catch (Exception e) {
                                logErrorMessage("loopPlay", "CountDownLatch await occur exception->" + e.getMessage());
                                if (e instanceof InterruptedException) {
                                    Thread.currentThread().interrupt();
                                }
                                e.printStackTrace();
                            } finally {
                                // Set back to null after every wait. Callbacks and playMessages
                                // check for null before counting down.
                                awaitLatch = null;
                            }
                        }
                    } catch (InterruptedException e) {
                        logErrorMessage("loopPlay", "Audio player thread occur InterruptedException ->" + e.getMessage());
                    }
                }
            }
        });
    }

    public final String buildPlainTitle() {
        String playerTitleContent;
        Conversation.ConversationType conversationType = currentMessage.getMessage().getConversationType();
        MessageContent content = currentMessage.getMessage().getContent();
        UserInfo userInfo = currentMessage.getUserInfo();
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(content.getExtra());
        StringBuilder playerTitle = new StringBuilder();
        if (conversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()
                || conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
            // Messages the user sent show the localised "you" string instead of a looked-up name.
            if (currentMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
                playerTitle.append(ResourceUtils.getAppResources().getString(R.string.beem_common_audio_player_you));
            } else {
                playerTitle.append(resolveDisplayName(userInfo));
            }
        } else if (conversationType.getValue() == Conversation.ConversationType.GROUP.getValue()) {
            if (currentMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
                playerTitle.append(ResourceUtils.getAppResources().getString(R.string.beem_common_audio_player_you));
            } else {
                playerTitle.append(resolveDisplayName(userInfo));
            }
            // The group part is added only when the extra model carries a name. The text shown
            // still comes from resolveGroupName, which prefers the local database name.
            if (!TextUtils.isEmpty(extraModel.getName())) {
                playerTitle.append("·");
                String groupName = resolveGroupName(currentMessage.getMessage().getTargetId(), extraModel);
                playerTitle.append(groupName);
            }
        }
        String channelIdStr = currentMessage.getMessage().getChannelId();
        String orgName = resolveOrgName(channelIdStr, extraModel);
        if (!TextUtils.isEmpty(orgName)) {
            playerTitle.append("@");
            playerTitle.append(orgName);
        }

        playerTitleContent = playerTitle.toString();
        return playerTitleContent;
    }

    /**
     * Passes through to the imkit player's pause. The play button calls it while audio is playing.
     */
    public void pausePlayback() {
        com.qualatec.imkit.manager.AudioPlayerManager.getInstance().pause();
    }

    /**
     * Replaces whatever is playing or queued with the given list. The list must be non-null, since
     * its size is logged first. The method rewinds the player, removes the view, refills the
     * queue, clears staged messages and releases any waiting latch, so the worker takes the new
     * head next.
     */
    public void playMessages(List<UiMessage> messages, boolean continuous) {
        Logger.get().d("AudioPlayerBusiness", "playAudioMessages size:" + messages.size());
        fromStart = false;
        continuousPlay = continuous;
        suppressView = false;
        com.qualatec.imkit.manager.AudioPlayerManager.getInstance().seekTo(0);
        TopAreaManager.getInstance().clearTopAreaAudio();
        hidePlayerView();
        // Held so that recall handling and staging on the same class lock do not interleave with
        // refilling the queue.
        synchronized (AudioPlayerManager.class) {
            pendingQueue.clear();
            pendingQueue.addAll(messages);
            pausedMessages.clear();
        }
        if (awaitLatch != null) {
            logInfoMessage("playAudioMessages", "CountDownLatch may be awaiting, countDown");
            try {
                awaitLatch.countDown();
            } catch (Exception e) {
                logErrorMessage("playAudioMessages", "CountDownLatch countDown occur exception->" + e.getMessage());
            }
        }
        // A no-op when the worker already runs, which leaves the already-running worker to consume
        // the refilled queue.
        startLoopPlay();
    }

    /**
     * Sets the view's icon to not playing and plays the named asset on the given stream. Both
     * completion and error count the latch down. A null latch is allowed, and an extra countDown
     * on a latch of 1 has no effect.
     */
    public final void playEndTip(String assertName, int streamType, final CountDownLatch latch) {
        if (playerView != null) {
            playerView.updatePlayIcon(false);
        }
        AudioPlayer.getInstance().playAsset(assertName, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (latch != null) {
                    latch.countDown();
                }
            }
        }, new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                logErrorMessage("playEndTip", "onError what:" + what + ",extra:" + extra);
                if (latch != null) {
                    latch.countDown();
                }
                return false;
            }
        }, streamType);
    }

    /**
     * Uses the same lock as addListener. Removing a listener that was never added does nothing.
     */
    public void removeListener(@NonNull PlaybackListener listener) {
        synchronized (this) {
            listeners.remove(listener);
        }
    }

    /**
     * Only acts when the view is shown. It marks the view as hidden, so showPlayerView builds a
     * fresh view for the new context, and forces the view to show.
     */
    public void resumeView(Context context) {
        if (viewShown) {
            viewShown = false;
            suppressView = false;
            TopAreaManager.getInstance().clearTopAreaAudio();
            showPlayerView(context, true);
        }
    }

    /**
     * Resets and drops the view and clears the view flags. Removing the view from the top area is
     * left to the callers, which call clearTopAreaAudio first.
     */
    public final void hidePlayerView() {
        AudioPlayerView localAudioPlayerView = playerView;
        if (localAudioPlayerView == null) {
            return;
        }
        localAudioPlayerView.setTitle("");
        localAudioPlayerView.setTitleVisible(false);
        localAudioPlayerView.setProgress(0);
        localAudioPlayerView.setProgressVisible(false);
        detachPlayerView(null);
        playerView = null;
        viewShown = false;
        suppressView = false;
    }

    /**
     * Mirror of buildPlainTitle for right-to-left layouts. It builds "Org@Group·Sender", with the
     * organisation first, and private chats give "Org@Sender".
     */
    public final String buildReversedTitle() {
        String playerTitleContent;
        Conversation.ConversationType conversationType = currentMessage.getMessage().getConversationType();
        MessageContent content = currentMessage.getMessage().getContent();
        UserInfo userInfo = currentMessage.getUserInfo();
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(content.getExtra());
        StringBuilder playerTitle = new StringBuilder();
        String channelIdStr = currentMessage.getMessage().getChannelId();
        String orgName = resolveOrgName(channelIdStr, extraModel);
        if (!TextUtils.isEmpty(orgName)) {
            playerTitle.append(orgName);
            playerTitle.append("@");
        }
        if (conversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()
                || conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
            if (currentMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
                playerTitle.append(ResourceUtils.getAppResources().getString(R.string.beem_common_audio_player_you));
            } else {
                playerTitle.append(resolveDisplayName(userInfo));
            }
        } else if (conversationType.getValue() == Conversation.ConversationType.GROUP.getValue()) {
            if (!TextUtils.isEmpty(extraModel.getName())) {
                String groupName = resolveGroupName(currentMessage.getMessage().getTargetId(), extraModel);
                playerTitle.append(groupName);
                playerTitle.append("·");
            }
            if (currentMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
                playerTitle.append(ResourceUtils.getAppResources().getString(R.string.beem_common_audio_player_you));
            } else {
                playerTitle.append(resolveDisplayName(userInfo));
            }
        }

        playerTitleContent = playerTitle.toString();
        return playerTitleContent;
    }

    /**
     * Requests history around the current message's sent time with counts 0 and 20. The caller's
     * callback receives the list.
     */
    public final void searchHistory(Message message, IRongCoreCallback.ResultCallback<List<Message>> resultCallback) {
        int count = 20;
        io.rong.imlib.ChannelClient.getInstance().getHistoryMessages(message.getConversationType(), message.getTargetId(), message.getChannelId(),
                message.getSentTime(), 0, count, resultCallback);
    }

    /**
     * Returns for messages the user sent and for messages already marked read. Private and
     * encrypted chats pass 2 as the send type, and every other conversation type passes 3.
     */
    public final void sendReadReceipt(final Message message) {
        if (message.getMessageDirection().equals(Message.MessageDirection.SEND) || message.getReceivedStatus().isRead()) {
            return;
        }
        int sendType;
        if (message.getConversationType().equals(Conversation.ConversationType.PRIVATE)
                || message.getConversationType().equals(Conversation.ConversationType.ENCRYPTED)) {
            sendType = 2;
        } else {
            sendType = 3;
        }
        List<Message> messages = new ArrayList<>();
        messages.add(message);
        ResendManager.getInstance().resend(message, sendType, messages, new UploadCallback() {
            @Override
            public void onUploadError(String id, String msg, int progress, IRongCoreEnum.CoreErrorCode coreErrorCode) {
                Logger.get().d("AudioPlayerBusiness", "sendReadReceiptForPlayingMessage onSendError");
            }

            @Override
            public void onUploadSuccess(String id, String resultMsg, int total) {
                Logger.get().d("AudioPlayerBusiness", "sendReadReceiptForPlayingMessage onSendSuccess");
                final Message.ReceivedStatus receivedStatus = message.getReceivedStatus();
                receivedStatus.setRead();
                RongCoreClient.getInstance().setMessageReceivedStatus(message.getMessageId(), receivedStatus, null);
            }
        });
    }

    /**
     * Creates the map again if it was set to null before storing the value. An existing entry for
     * the id is overwritten.
     */
    public void putProgress(int messageId, int progress) {
        if (progressMap == null) {
            progressMap = new HashMap<>();
        }
        progressMap.put(messageId, progress);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Converts the value into a rounded percentage of the media duration. For example, 15000 of
     * 60000 gives 25. With a zero duration the double division gives NaN or infinity instead of
     * throwing.
     */
    public final void updateSeekProgress(long positionMs) {
        if (playerView == null) {
            return;
        }
        double progressRatio = (double) positionMs / com.qualatec.imkit.manager.AudioPlayerManager.getInstance().getMediaDuration();
        int progressPercent = (int) (Math.round(progressRatio * 100.0));
        playerView.setProgress(progressPercent);
    }

    /**
     * Stores the speed and applies it at once only while playing. Otherwise the showMedia callback
     * applies it when the next message is prepared.
     */
    public void setPlaybackSpeed(String speed) {
        playbackSpeed = speed;
        userConfigCache.putString("speed_for_voice_play", speed);
        PlaybackParams params = buildPlaybackParams(speed);
        if (isPlaying()) {
            com.qualatec.imkit.manager.AudioPlayerManager.getInstance().setPlaybackParams(params);
        }
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * Does nothing without a current message or view. The worker posts it to the main thread each
     * time a new message starts.
     */
    public final void refreshTitle() {
        if (currentMessage == null || playerView == null) {
            return;
        }
        String title = buildTitle();
        playerView.setTitle(title);
    }

    /**
     * When the view is already shown, only the context is attached. Otherwise it shows nothing
     * once when suppressed on the conversation screen. It builds a new view only if something is
     * queued, audio is playing or forceShow is true.
     */
    public void showPlayerView(Context context, boolean forceShow) {
        if (viewShown) {
            if (playerView != null) {
                playerView.attachContext(context);
            }
            return;
        }
        String activityName = ActivityStack.getInstance().getTopActivityName();
        if (!TextUtils.isEmpty(activityName) && TextUtils.equals("com.qualatec.im.conversation.ui.ConversationActivity", activityName)
                && suppressView) {
            suppressView = false;
            return;
        }
        if (pendingQueue.size() > 0 || isPlaying() || forceShow) {
            viewShown = true;
            Logger.get().d("AudioPlayerBusiness", "showAudioPlayerView");
            Context playerContext = context != null ? context : AppContext.getInstance().getApplication();
            playerView = new AudioPlayerView(playerContext);
            if (currentMessage != null) {
                // The avatar comes from the content's user info, falling back to the UiMessage's
                // user info when that is null.
                UserInfo userInfo = currentMessage.getMessage().getContent().getUserInfo();
                if (userInfo == null) {
                    userInfo = currentMessage.getUserInfo();
                }
                String avatarUrl = resolveUserAvatar(userInfo);
                playerView.loadAvatar(avatarUrl);
            }
            refreshTitle();
            boolean playing = isPlaying();
            playerView.updatePlayIcon(playing);
            int bgRes = R.color.color_FF7565D0_night_27333A;
            TopAreaManager.getInstance().setTopAreaAudio(new AudioTopAreaItem(playerView.getView(), bgRes));
            playerView.setBackgroundRes(bgRes);
            playerView.setAudioPlayerBtnListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (isPlaying()) {
                        pausePlayback();
                        playerView.updatePlayIcon(false);
                    } else {
                        // After a user pause the button stops the player and re-queues the paused
                        // messages. With an empty queue it re-queues the current message so the
                        // worker plays it again.
                        if (pausedByUser) {
                            stopPlaying();
                            synchronized (AudioPlayerManager.class) {
                                pendingQueue.addAll(pausedMessages);
                                pausedMessages.clear();
                            }
                        } else if (pendingQueue.size() == 0 && currentMessage != null) {
                            pendingQueue.add(currentMessage);
                        }
                        // The icon is switched to playing right away. Later playing-state, stop or
                        // pause callbacks set it to match the player.
                        playerView.updatePlayIcon(true);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            playerView.setCloseListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Close releases the player, removes the top-area view and drops the view. The
                    // queue and staged messages are left as they are.
                    clearPlaybackState();
                    TopAreaManager.getInstance().clearTopAreaAudio();
                    hidePlayerView();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            playerView.setRootClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    openConversation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * "1.5x" maps to 1.5 and "2x" maps to 2.0, and any other string, "1x" included, maps to 1.0. A
     * null speed makes the string switch throw NullPointerException.
     */
    public final PlaybackParams buildPlaybackParams(String speed) {
        Logger.get().d("AudioPlayerBusiness", "speedToPlaybackParams. speed:" + speed);
        float speedValue = 1.0f;
        switch (speed) {
            case "1.5x":
                speedValue = 1.5f;
                break;
            case "2x":
                speedValue = 2.0f;
                break;
        }
        PlaybackParams playbackParams = new PlaybackParams();
        playbackParams.setSpeed(speedValue);
        return playbackParams;
    }

    /**
     * Requires a non-null currentMessage. It stages the current message first, then drains the
     * queue in order, skipping ids already staged, and leaves the queue empty. For example,
     * current A with queue [B, C] gives staged [A, B, C], and a second call adds nothing.
     */
    public final synchronized void saveStagingData() {
        Logger.get().d("AudioPlayerBusiness", "stagingData size:" + pendingQueue.size());
        if (!containsMessage(currentMessage.getMessage().getMessageId())) {
            pausedMessages.add(currentMessage);
        }
        while (!pendingQueue.isEmpty()) {
            UiMessage uiMessage = pendingQueue.poll();
            if (uiMessage != null && !containsMessage(uiMessage.getMessage().getMessageId())) {
                pausedMessages.add(uiMessage);
            }
        }
        Logger.get().d("AudioPlayerBusiness", "mPauseAudioMessages size:" + pausedMessages.size());
    }

    /**
     * Releases only the imkit player. The queue, staged messages, progress map and flags are left
     * unchanged.
     */
    public void clearPlaybackState() {
        com.qualatec.imkit.manager.AudioPlayerManager.getInstance().release();
    }

}
