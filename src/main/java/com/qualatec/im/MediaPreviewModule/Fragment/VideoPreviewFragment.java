/*
 * Shows one video message inside the media preview pager and plays it through a player object
 * bound to an ExoPlayer PlayerView. onCreate reads the message argument, turns it into a video
 * content object, formats the duration from message metadata and subscribes to view-model events.
 * onStart creates the player and picks a source: a local file, a download run by the view model,
 * or an HTTP proxy cache that either replays a size-checked cached file or streams through the
 * proxy. onResume prepares that source once and starts playback at once, or leaves the start to
 * the end of the shared-element enter transition. The Glide thumbnail listener triggers onPreDraw,
 * which resumes the activity's postponed enter transition, and the player callbacks toggle the
 * thumbnail, play button, loading indicator, duration row and the global sound mute.
 */
package com.qualatec.im.MediaPreviewModule.Fragment;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.util.UriUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.MediaPreviewModule.MediaPreviewActivity;
import com.qualatec.im.MediaPreviewModule.MediaPreviewFragment;
import com.qualatec.im.MediaPreviewModule.ViewModel.VideoPreviewFragmentViewModel;
import com.qualatec.im.MediaPreviewModule.adapter.MediaPreviewFragmentAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.utils.VideoProxyCache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.VideoMediaSources;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.InteractiveHeader;
import io.rong.imlib.model.InteractiveHeaderVideo;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReplyButtonMessage;
import io.rong.message.SightMessage;
import io.rong.message.TemplateMessage;

import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.util.Formatter;
import java.util.Locale;

import preview.MediaPreviewPage;

import com.bumptech.glide.load.engine.GlideException;

import app.chat.util2.MessageMediaUtils;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.source.MediaSource;

import app.util5.DensityUtils;
import app.util5.SoundPlayer;
import app.util5.TextUtil;
import app.util5.MediaUtils;

import app.media2.MediaPlayerCore;
import app.media2.PlaybackListener;
import app.media2.PlayerStateActions;

import app.player.PlayerType;
import app.player.VoipPlayerManager;

import app.voip.VoipStateManager;

import app.analytics.AnalyticsTracker;

import com.bumptech.glide.load.DataSource;

/**
 * 视频消息预览fragment
 */
public class VideoPreviewFragment extends MediaPreviewFragment implements View.OnClickListener, MediaPreviewPage, ViewTreeObserver.OnPreDrawListener {
    /*视频相关属性*/
    public MediaMessageContent messageContent;
    public VideoPreviewFragmentViewModel viewModel;
    public ImageView thumbImage;
    public PlayerView playerView;
    public FrameLayout playButtonContainer;
    public ViewGroup positionLayout;
    public TextView durationView;
    public TimeBar progressBar;
    /**
     * Kept in a field so onDestroy can remove exactly this observer from the download LiveData.
     */
    public Observer<Message> downloadFinishObserver;
    /**
     * Created lazily by initPlayer from onStart and set to null in onDestroy, so most callers
     * check it for null first.
     */
    public MediaPlayerCore player;
    /**
     * Starts true and is cleared on the first onPause; nothing in this class sets it back, so
     * after that neither onResume nor the transition-end path starts playback by itself and only
     * the play button does.
     */
    public boolean resumePlayable = true;
    public MediaPreviewFragmentAdapter.MediaPreviewListener callback;
    public Transition.TransitionListener sharedElementTransitionListener;
    /**
     * Cutout height taken from MediaPreviewActivity and used as left and right padding of the
     * position row in landscape; 0 means no padding is applied or cleared.
     */
    public int horizontalPadding = 0;
    /**
     * Set when onStart creates a player and cleared once onResume hands it a source; if no source
     * exists yet it stays true and the loading indicator is shown instead.
     */
    public boolean needsPrepare = true;
    /**
     * True between onPause and onResume; it keeps buffer progress from revealing the position row
     * and makes onResume dismiss a loading indicator left from before.
     */
    public boolean paused = false;
    public String durationText = "00:00";
    /**
     * Whether the video was playing when scrubbing began, so scrub stop resumes only in that case.
     */
    public boolean resumingPlayback = false;
    /**
     * Set by the onPrepared handler and cleared on every play() call; while true, onStarted keeps
     * the play button visible.
     */
    public boolean playCompleted = false;
    /**
     * Null until a source is resolved; onResume prepares the player only when it is set.
     */
    public MediaSource mediaSource;

    /**
     * Stores the message under "sight_message", the key onCreate reads back; the callback is held
     * only in the field, not in the arguments bundle.
     */
    public static VideoPreviewFragment newInstance(Message message, MediaPreviewFragmentAdapter.MediaPreviewListener callback) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("sight_message", message);
        VideoPreviewFragment fragment = new VideoPreviewFragment();
        fragment.setArguments(bundle);
        fragment.setCallback(callback);
        return fragment;
    }

    /**
     * Needs progressBar, playerView, playButtonContainer and thumbImage already looked up, since
     * each is used without a null check.
     */
    private void setupListeners() {
        progressBar.addListener(new TimeBar.OnScrubListener() {
            // scrubbing started
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                // Scrubbing with no player yet is ignored.
                if (player == null) {
                    return;
                }
                // Records the state before pausing so onScrubStop can restore it; pausing keeps
                // playback from running while the thumb is dragged.
                resumingPlayback = player.isPlaying();
                player.pause();
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                // A video that was paused when scrubbing began stays paused after the seek;
                // resuming clears playCompleted because playback starts again. The analytics event
                // below is sent on every stop, canceled or not.
                if (player != null && resumingPlayback) {
                    player.play();
                    playCompleted = false;
                }
                AnalyticsTracker.getInstance().getTracker().track("VideoSlippage");
            }
        });
        playerView.setOnClickListener(this::onPlayerClicked);
        // Artwork is turned off because the separate thumbImage view shows the poster frame.
        playerView.setUseArtwork(false);
        playButtonContainer.setOnClickListener(this);
        thumbImage.setOnClickListener(this);
        thumbImage.setOnLongClickListener(this::onThumbLongClick);
    }

    /**
     * Taps on the video go to the listener's onSingleTap; the helper call records the click for
     * analytics.
     */
    @SensorsDataInstrumented
    private void onPlayerClicked(View view) {
        if (callback != null) {
            callback.onSingleTap();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initContent(ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false and then added by hand to the given container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.video_preview_layout, container, false);
        container.addView(view);

        playerView = view.findViewById(R.id.exo_player_view);
        // A timeout of 0 with auto-show and hide-on-touch off means the controller never changes
        // visibility on its own; it only follows the showController and hideController calls
        // below.
        playerView.setControllerShowTimeoutMs(0);
        playerView.setControllerAutoShow(false);
        playerView.setControllerHideOnTouch(false);
        playButtonContainer = view.findViewById(R.id.fl_play_botton);
        thumbImage = view.findViewById(R.id.iv_thumb);
        positionLayout = view.findViewById(R.id.ll_position);
        // The time row stays hidden until buffer progress arrives or the bars are shown.
        positionLayout.setVisibility(View.INVISIBLE);
        durationView = positionLayout.findViewById(R.id.exo_duration);
        // 初始化video播放总时长UI
        durationView.setText(durationText);
        progressBar = playerView.findViewById(R.id.exo_progress);
        if (getActivity() != null) {
            // Casts the host to MediaPreviewActivity, so any other host activity would throw here.
            horizontalPadding = ((MediaPreviewActivity) getActivity()).getCutOutHeight();
        }
        // Animates visibility changes of the root's children, such as the play button and
        // thumbnail.
        LayoutTransition layoutTransition = new LayoutTransition();
        ((FrameLayout) view).setLayoutTransition(layoutTransition);
        // The thumbnail is shown first; its Glide listener registers onPreDraw, which starts the
        // postponed enter transition.
        thumbImage.setVisibility(View.VISIBLE);
        loadThumbnail();
        // show or hide the player controller along with the top bar
        if (activity.isTopBarVisible()) {
            playerView.showController();
        } else {
            playerView.hideController();
        }
        initComment(view);
    }

    @Override
    public void deferStartTransition(View view) {
    }

    /**
     * Chooses a source by where the video lives; with no source found mediaSource stays null and
     * onResume shows the loading indicator. Example: a sent message with no remote URL but a local
     * path plays that path; a received one with no URL plays nothing.
     */
    public void loadMedia(MediaMessageContent messageContent) {
        Uri mediaUrl = messageContent.getMediaUrl(); //original media url
        if (mediaUrl == null) {
            // A received message without a remote URL has no local copy to fall back on.
            if (Message.MessageDirection.RECEIVE.equals(message.getMessageDirection())) {
                return;
            }
            Uri localPath = messageContent.getLocalPath(); //获取本地路径
            // load it from local
            if (localPath != null) {
                mediaUri = localPath;
                mediaSource = VideoMediaSources.createMediaSource(localPath);
                return;
            }
            // Last fallback for sent messages: a local file path stored in the message's extra
            // JSON.
            ExtraModel extraModel =
                    MessageExtraUtils.fromJson(message.getExtra());
            if (extraModel != null && !TextUtils.isEmpty(extraModel.getLocalMediaFilePath())) {
                mediaUri = Uri.parse(extraModel.getLocalMediaFilePath());
                mediaSource = VideoMediaSources.createMediaSource(mediaUri);
            }
            return;
        }
        // load it over the internet with caches
        if (message.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue() ||
            message.getConversationType().getValue() == Conversation.ConversationType.E2EE.getValue()) {
            mediaUri = MessageMediaUtils.getMediaUri(message);
            if (mediaUri != null) {
                mediaSource = VideoMediaSources.createMediaSource(mediaUri);
                return;
            }
            viewModel.downLoadVideoMessage(message);
        } else {
            loadCachedMedia(mediaUrl);
        }
    }

    /**
     * Order of preference: an existing local file, then a proxy-cached file whose size matches the
     * message, then streaming through the proxy URL.
     */
    public final void loadCachedMedia(Uri mediaUrl) {
        if (messageContent.getLocalPath() != null 
           && UriUtils.exists(getContext(), messageContent.getLocalPath())) {
            mediaUri = messageContent.getLocalPath();
            Logger.get().d("Frg_hapivideocache", "sightMessage.getLocalPath mediaLocalPath = " + mediaUri);
            mediaSource = VideoMediaSources.createMediaSource(mediaUri);
            return;
        }
        HttpProxyCacheServer proxy = VideoProxyCache.getInstance().getProxy(requireActivity().getApplicationContext());
        // The cache lookup is keyed by the remote URL together with the content's name.
        if (proxy.isCached(mediaUrl.toString(), messageContent.getName())) {
            String proxyUrl = proxy.getProxyUrl(mediaUrl.toString(), messageContent.getName());
            mediaUri = TextUtil.decodedPathUri(Uri.parse(proxyUrl));
            //检测本地文件和HAPI中文件大小是否一致
            long size = MediaUtils.getFileLength(getContext(), mediaUri);
            long length = 0;
            if (messageContent instanceof SightMessage) {
                length = ((SightMessage) messageContent).getSize();
            } else if (messageContent instanceof ReplyButtonMessage) {
                InteractiveHeader header = ((ReplyButtonMessage) messageContent).getInteractive().getHeader();
                if (header instanceof InteractiveHeaderVideo) {
                    length = ((InteractiveHeaderVideo) header).getVideo().getSize();
                }
            } else if (messageContent instanceof TemplateMessage) {
                InteractiveHeader header = ((TemplateMessage) messageContent).getTemplate().getHeader();
                if (header instanceof InteractiveHeaderVideo) {
                    length = ((InteractiveHeaderVideo) header).getVideo().getSize();
                }
            }
            if (size == length) {
                //实现直接使用CacheVideo
                mediaSource = VideoMediaSources.createMediaSource(mediaUri);
                logCache("cacheVideo: isCached playVideoUri=" + mediaUri);
                return;
            } else {
                String playVideoPath = mediaUri.getPath();
                MediaUtils.deleteFile(playVideoPath);
                logCache("cacheVideo: delete file path=" + playVideoPath);
                mediaUri = null;
            }
        }
        // mediaUri is not set on this streaming path; onPlayUriChanged can set it later from the
        // view model's play-complete LiveData.
        String url = mediaUrl.toString();
        String proxyUrl = proxy.getProxyUrl(url, messageContent.getName());
        // 实现使用CacheVideo
        mediaSource = VideoMediaSources.createMediaSourceFromUrl(proxyUrl + "&fileName=" + messageContent.getName());
        logCache("cacheVideo: mediaUrl=" + url);
    }

    /**
     * Uses the duration stored in the message, not the player's, multiplied by 1000 before
     * formatting as milliseconds. Example: a stored 75 becomes 75000 ms and formats as "01:15";
     * null content gives "00:00", and unknown types give 0, also "00:00".
     */
    public final String formatDuration() {
        if (messageContent != null) {
            StringBuilder formatBuilder = new StringBuilder();
            Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
            long timeMs = 0;
            if (messageContent instanceof SightMessage) {
                timeMs = ((SightMessage) messageContent).getDuration();
            } else if (messageContent instanceof ReplyButtonMessage) {
                InteractiveHeader header = ((ReplyButtonMessage) messageContent).getInteractive().getHeader();
                if (header instanceof InteractiveHeaderVideo) {
                    timeMs = ((InteractiveHeaderVideo) header).getVideo().getDuration();
                }
            } else if (messageContent instanceof TemplateMessage) {
                InteractiveHeader header = ((TemplateMessage) messageContent).getTemplate().getHeader();
                if (header instanceof InteractiveHeaderVideo) {
                    timeMs = ((InteractiveHeaderVideo) header).getVideo().getDuration();
                }
            }
            return Util.getStringForTime(formatBuilder, formatter, timeMs * 1000L);
        }
        return "00:00";
    }

    public ImageView getThumbImageView() {
        return thumbImage;
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    /**
     * Observed with the fragment itself as lifecycle owner, so the observers live until onDestroy
     * rather than with the view.
     */
    public final void observeViewModel() {
        downloadFinishObserver = this::onDownloadFinished;
        viewModel.getDownloadMessageFinishIssuer().observe(this, downloadFinishObserver);
        // play complete event came
        viewModel.getPlayCompleteUriLiveData().observe(this, this::onPlayUriChanged);
    }

    /**
     * Returns early when a player already exists, so repeated onStart calls keep one player and
     * its listener.
     */
    public final void initPlayer() {
        if (player != null) {
            return;
        }
        player = VoipPlayerManager.getInstance().createPlayer(PlayerType.EXO);
        player.setListener(new PlaybackListener() {
            @Override
            public void onBufferProgress(long bufferedDuration) {
                // play ready event came
                Logger.get().d("Frg_hapivideocache", "onPlayStateReady " + bufferedDuration);
                // The position row is revealed only when the page is not paused, some media is
                // buffered and the top bar is visible.
                if (!paused && bufferedDuration > 0 && activity.isTopBarVisible()) {
                    positionLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoopingChanged(boolean isPlaying) {
                Logger.get().d("Frg_hapivideocache", "onIsPlayingChanged=" + isPlaying);
                // Playing-state changes drive the thumbnail, play button and sound mute through
                // onPlayingChanged.
                VideoPreviewFragment.this.onPlayingChanged(isPlaying);
            }

            @Override
            public void onPrepared() {
                //play end event came
                Logger.get().d("Frg_hapivideocache", "onPlayStateEnd");
                // Marks playback complete, shows the play button without the loading indicator,
                // reports drag-dismiss and completion to the listener, forces the bars visible and
                // hands the message, remote URL and current mediaUri to the view model.
                playCompleted = true;
                setPlayButtonVisible(false, true);
                if (callback != null) {
                    callback.onDragDismiss(true);
                    callback.onVideoComplete();
                }
                if (activity != null) {
                    activity.toggleBars(true);
                }
                viewModel.getFileFromVideoCache(
                    message, messageContent.getMediaUrl(), mediaUri);
            }

            @Override
            public void onStopped() {
                // These three callbacks forward stop, pause and seek to PlayerStateActions,
                // passing this listener.
                PlayerStateActions.notifyCompleted(this);
            }

            @Override
            public void onPause() {
                PlayerStateActions.notifyPaused(this);
            }

            @Override
            public void onStarted() {
                //buffer end event came
                Logger.get().d("Frg_hapivideocache", "endBuffering");
                // Hides the loading indicator and shows the play button only when playback
                // completed or buffering has ended. Example: playCompleted false while isBuffering
                // is true leaves the button gone.
                setPlayButtonVisible(false, playCompleted || !player.isBuffering());
            }

            @Override
            public boolean onError(String what, int errorCode, int extra) {
                //play error event came
                Logger.get().d("Frg_hapivideocache", "onPlayError code=" + errorCode);
                logCache("onPlayerError  " + what);
                // After an error the preset duration text is re-posted when the player reports no
                // usable duration.
                updateDurationView();
                return false;
            }

            @Override
            public void onCompletion() {
                //buffer start event came
                Logger.get().d("Frg_hapivideocache", "buffering");
                // Shows the loading indicator only while the fragment is visible, hides the play
                // button and mutes the sound player.
                setPlayButtonVisible(isVisible(), false);
                SoundPlayer.getInstance().setMuted(true);
            }

            @Override
            public void onSeekComplete(long position) {
                PlayerStateActions.notifySeek(this, position);
            }
        });
    }


    /**
     * Returns false with no activity; otherwise true when the activity cannot auto-hide its bars
     * or its enter transition has finished, meaning there is no transition end to wait for.
     */
    public final boolean shouldSkipTransition() {
        MediaPreviewActivity activity = (MediaPreviewActivity) getActivity();
        if (activity == null) {
            return false;
        }
        return !activity.canAutoHideBars || activity.isEnterTransitionDone();
    }

    /**
     * Returning true consumes the long press, so no click follows it; the callback is used without
     * a null check.
     */
    public final boolean onThumbLongClick(View view) {
        callback.onDefaultAction();
        return true;
    }

    public final void onDownloadFinished(Message message) {
        // Reads the URI from the fragment's own message, not from the argument, then prepares and
        // starts the player at once.
        mediaUri = MessageMediaUtils.getMediaUri(this.message);
        mediaSource = VideoMediaSources.createMediaSource(mediaUri);
        if (mediaSource != null) {
            player.setSource(mediaSource);
            player.prepare();
            player.play();
            playCompleted = false;
            if (callback != null) {
                callback.dismissLoading(instanceId);
            }
        } else {
            Logger.get().e("Frg_hapivideocache", "downloadMessage videoSource is null!");
        }
    }

    public final void onPlayUriChanged(Uri uri) {
        mediaUri = uri;
    }

    /**
     * Called 200 ms after the shared-element transition ends; does nothing once resumePlayable was
     * cleared by onPause.
     */
    public final void resumePlayerIfPaused() {
        //start playing when transition ends
        if (player != null && !player.isPlaying() && resumePlayable) {
            startPlayback(true);
        }
    }


    /**
     * Posted by updateDurationView so the text is set on the view's message queue.
     */
    public final void refreshDurationText() {
        durationView.setText(durationText);
    }

    @Override
    public void onRecall() {
        if (callback != null) {
            callback.onSingleTap();
        }
    }

    /**
     * load thumb image
     */
    public final void loadThumbnail() {
        // Only the SightMessage branch checks thumbImage for null. Content of any other type loads
        // nothing, so the pre-draw listener is never added from here.
        if (messageContent instanceof SightMessage) {
            if (thumbImage == null || ((SightMessage) messageContent).getThumbUri() == null) {
                return;
            }
            Glide.with(requireActivity()).asBitmap()
                .load(((SightMessage) messageContent).getThumbUri())
                .listener(glideListener)
                .into(thumbImage);
        } else if (messageContent instanceof ReplyButtonMessage) {
            if (((ReplyButtonMessage) messageContent).getReplyButtonHeaderThumbnailUri() == null) {
                return;
            }
            Glide.with(requireActivity()).asBitmap()
                .load(((ReplyButtonMessage) messageContent).getReplyButtonHeaderThumbnailUri())
                .listener(glideListener)
                .into(thumbImage);
        } else if (messageContent instanceof TemplateMessage) {
            if (((TemplateMessage) messageContent).getReplyButtonHeaderThumbnailUri() == null) {
                return;
            }
            Glide.with(requireActivity()).asBitmap()
                .load(((TemplateMessage) messageContent).getReplyButtonHeaderThumbnailUri())
                .listener(glideListener)
                .into(thumbImage);
        }
    }

    /**
     * Delays the start by 200 ms after the transition so playback does not begin during the final
     * animation frame.
     */
    public void onSharedTransitionEnd() {
        Logger.get().d("Frg_hapivideocache", "onSharedElementTransitionEnd");
        if (player == null) {
            return;
        }
        //start playing after transition
        playerView.postDelayed(() -> resumePlayerIfPaused(), 200);
    }

    /**
     * Playing hides the thumbnail and play button; the global sound player is muted while the
     * video plays and unmuted when it stops.
     */
    public final void onPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            setThumbVisible(false);
            setPlayButtonVisible(false, false);
        }
        SoundPlayer.getInstance().setMuted(isPlaying);
    }

    public final void updateDurationView() {
        if (durationView == null) {
            return;
        }
        // The preset text from message metadata is only used while the player has no duration of
        // its own.
        if (player == null || player.getDuration() <= 0) {
            // preset the duration value
            Logger.get().d("Frg_hapivideocache", "durationView.setText " + durationText);
            durationView.post(this::refreshDurationText);
        }
    }

    @Override
    public boolean onPreDraw() {
        FragmentActivity activity = getActivity();
        // If the activity is gone the listener stays registered and drawing still proceeds.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return true;
        }
        activity.supportStartPostponedEnterTransition();
        //remove the PreDrawListener
        thumbImage.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // 重新设置position ll的位置
        // 用于设置全面屏左右适配情况
        if (getContext() != null && !DensityUtils.isTablet(getContext())) {
            // Phones in landscape only: leaves room for the display cutout. Zero means there is nothing to pad.
            if (horizontalPadding != 0
                    && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                positionLayout.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            }
        } else {
            // This branch also runs on tablets, not only when the context is missing.
            Logger.get().e("Frg_hapivideocache", "VideoPreviewFragment ***** onViewCreated getContext() is null !!!");
        }
        setupListeners();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (horizontalPadding != 0) {
                positionLayout.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (horizontalPadding != 0) {
                positionLayout.setPadding(0, 0, 0, 0);
            }
        }
    }

    public void setCallback(MediaPreviewFragmentAdapter.MediaPreviewListener callback) {
        this.callback = callback;
    }

    /**
     * INVISIBLE rather than GONE keeps the thumbnail's layout space.
     */
    public final void setThumbVisible(boolean isVisible) {
        if (isVisible) {
            thumbImage.setVisibility(View.VISIBLE);
        } else {
            thumbImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The two flags are independent: isRefresh shows or removes the play button, isVisible shows
     * or hides the listener's loading indicator for this page. Example: (false, true) shows the
     * button and hides the loading indicator.
     */
    public final void setPlayButtonVisible(boolean isVisible, boolean isRefresh) {
        playButtonContainer.setVisibility(isRefresh ? View.VISIBLE : View.GONE);
        if (isVisible) {
            if (callback != null) {
                callback.showLoading(instanceId);
            }
        } else {
            if (callback != null) {
                callback.dismissLoading(instanceId);
            }
        }
    }

    public void startPlayback(boolean start) {
        // The player is bound to the view even when start is false, so startPlayback(false) only
        // attaches the display.
        if (player != null && playerView != null) {
            if (playerView.getPlayer() == null) {
                player.setDisplay(playerView);
            }
        }
        if (!start || player == null) {
            return;
        }
        logCache("startPlay---");
        setPlayButtonVisible(false, false); //hide the play button first
        player.play();
        playCompleted = false;
    }

    /**
     * Registers a one-shot listener on the window's shared-element enter transition; when it ends,
     * playback starts through onSharedTransitionEnd and the listener removes itself.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Nothing to wait for when the transition is already done or bars cannot auto-hide;
        // onResume then starts playback directly.
        if (shouldSkipTransition()) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Transition enterTransition = activity.getWindow().getSharedElementEnterTransition();
        if (enterTransition == null) {
            return;
        }
        sharedElementTransitionListener = new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {

            }

            @Override
            public void onTransitionEnd(Transition transition) {
                onSharedTransitionEnd();
                transition.removeListener(sharedElementTransitionListener);
            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        };
        enterTransition.addListener(sharedElementTransitionListener);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The thumbnail tap behaves like a tap on the video, while the play button starts
        // playback.
        if (v.getId() == R.id.iv_thumb) {
            if (callback != null) {
                callback.onSingleTap();
            }
        } else if (v.getId() == R.id.fl_play_botton) {
            startPlayback(true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the view model must exist before observeViewModel, and messageContent
        // must be built before formatDuration reads it.
        viewModel = new ViewModelProvider(this).get(VideoPreviewFragmentViewModel.class);
        // Assumes the arguments set by newInstance; a missing bundle throws here.
        message = getArguments().getParcelable("sight_message");
        prepareMessageContent();
        durationText = formatDuration();
        observeViewModel();
    }

    /**
     * A FileMessage is rebuilt as a SightMessage from its media URI, with a thumbnail from a
     * non-empty local image file or else the remote thumbnail URL, and its file size copied over.
     * suppressed then makes onStart play mediaUri directly instead of calling loadMedia.
     */
    public final void prepareMessageContent() {
        if (message.getContent() instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) message.getContent();
            ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(fileMessage.getExtra());
            mediaUri = MessageMediaUtils.getMediaUri(message);
            Uri thumbUri;
            if (!TextUtils.isEmpty(extraModel.getLocalImageUrl()) && MediaUtils.getFileLength(requireActivity(), Uri.fromFile(new File(extraModel.getLocalImageUrl()))) > 0) {
                thumbUri = Uri.fromFile(new File(extraModel.getLocalImageUrl()));
            } else {
                String videoThumbnailUrl = extraModel.getVideoThumbnailUrl();
                // An empty thumbnail URL becomes Uri.parse("") rather than null, so
                // loadThumbnail's null check does not skip it.
                thumbUri = TextUtils.isEmpty(videoThumbnailUrl) ? Uri.parse("") : Uri.parse(videoThumbnailUrl);
            }
            SightMessage sightMessage = SightMessage.obtain(requireActivity(), mediaUri, 0);
            if (sightMessage != null) {
                sightMessage.setThumbUri(thumbUri);
                sightMessage.setSize(fileMessage.getSize());
            }
            messageContent = sightMessage;
            suppressed = true;
        } else {
            messageContent = (MediaMessageContent) message.getContent();
            suppressed = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // needsPrepare is set only together with a new player, so a player kept across stop and
        // start is not prepared again.
        if (player == null) {
            needsPrepare = true;
            initPlayer();
        }
        // The source is resolved again on every start.
        if (suppressed) {
            mediaSource = VideoMediaSources.createMediaSource(mediaUri);
        } else {
            loadMedia(messageContent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a loading indicator that was left showing when the page was paused.
        if (paused && callback != null) {
            callback.dismissLoading(instanceId);
        }
        paused = false;
        if (mediaSource != null && needsPrepare) {
            needsPrepare = false;
            logCache("player.prepare --");
            player.setSource(mediaSource);
            player.prepare();
        } else if (needsPrepare) {
            setPlayButtonVisible(true, false);
        }
        if (activity != null) {
            // Keeps the screen on while this page is in the foreground; onPause clears the flag.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // If already playing, the page-listener, drag-view and thumbnail setup below is skipped.
        if (player != null && player.isPlaying()) {
            logCache("resume player.isPlaying");
            return;
        }
        setThumbVisible(true);
        logCache("loadVideoThumb---");
        loadThumbnail();
        activity.setCurrentFragment(this);
        activity.registerPageListener(instanceId, this);
        if (callback != null) {
            callback.setDragView(getView());
            callback.setPagingEnabled(true);
        }
        // Starts at once only when allowed and no transition end is pending; otherwise
        // startPlayback(false) just binds the display and playback waits for
        // onSharedTransitionEnd.
        boolean immediate = resumePlayable && shouldSkipTransition();
        startPlayback(immediate);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (player != null) {
            // Rewinds to the start only when the activity now shows a different message, so a page
            // paused by leaving the app keeps its position.
            if (activity != null && activity.getCurrentMessageId() != message.getMessageId()) {
                player.seekTo(0);
            }
            player.pause();
        }
        // From here on playback restarts only through the play button or a finished download.
        resumePlayable = false;

        if (callback != null) {
            callback.dismissLoading(instanceId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is paused and released before the display is detached, then dropped so later
        // calls see null.
        if (player != null) {
            player.pause();
            player.release();
            player.setDisplay(null);
            player = null;
        }
        if (activity != null) {
            activity.removePageListener(instanceId);
        }
        viewModel.getDownloadMessageFinishIssuer().removeObserver(downloadFinishObserver);
        // The analytics event is sent only while a VoIP session of call type is active.
        if (VoipStateManager.isVoipActive() &&
                VoipStateManager.getVoipType().equals(VoipStateManager.VoipType.CALL)) {
            AnalyticsTracker.getInstance().getTracker().track("VideoStop");
        }
    }

    @Override
    public void onBarsHidden() {
        // hide all media tool bar
        if (positionLayout != null) {
            positionLayout.setVisibility(View.INVISIBLE);
        }
        // Hides the play button when playback is buffering and the button is showing.
        if (player.isPlaying() && player.isBuffering() && playButtonContainer.getVisibility() == View.VISIBLE) {
            setPlayButtonVisible(false, false);
        }
        setCommentVisibility(false);
    }

    @Override
    public void onBarsShown() {
        // show all media tool bar
        if (positionLayout != null) {
            positionLayout.setVisibility(View.VISIBLE);
            updateDurationView();
        }
        // With the bars shown during buffering, the play button returns and the loading indicator
        // is hidden.
        if (player.isBuffering() && player.isPlaying()) {
            setPlayButtonVisible(false, true);
        }
        setCommentVisibility(true);
    }

    @Override
    public void onPreviewUnavailable() {

    }

    private void logCache(String s) {
        // The instance id is appended so log lines from different pages can be told apart.
        String temp = s + ",code=" + instanceId;
        Logger.get().i("Frg_hapivideocache", temp);
    }

    /**
     * Success and failure both register the pre-draw listener, so the postponed enter transition
     * starts even without a thumbnail; returning false lets Glide still set the result on the
     * view.
     */
    public final RequestListener<Bitmap> glideListener = new RequestListener<Bitmap>() {
        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            thumbImage.getViewTreeObserver().addOnPreDrawListener(VideoPreviewFragment.this);
            return false;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            thumbImage.getViewTreeObserver().addOnPreDrawListener(VideoPreviewFragment.this);
            return false;
        }
    };

}
