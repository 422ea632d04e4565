/*
 * Shows one voice message as a page of the media preview pager and plays it through a player from
 * VoipPlayerManager, displayed in an ExoPlayer PlayerView. onCreate reads the message from the
 * arguments, formats its stored duration and starts observing the view model. onStart creates the
 * player if needed and resolves a media source: from a local path, from the path in the message's
 * JSON extra field, or after a download that the view model reports back to onDownloadFinished.
 * onResume prepares the source on the first resume after the player is created and may start
 * playing. onPause pauses and turns off later auto-play, and onDestroy releases the player and
 * detaches every listener. Loading indicators are shown and dismissed through the pager callback,
 * keyed by playbackCode.
 */
package com.qualatec.im.MediaPreviewModule.Fragment;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.MediaPreviewModule.MediaPreviewActivity;
import com.qualatec.im.MediaPreviewModule.MediaPreviewFragment;
import com.qualatec.im.MediaPreviewModule.ViewModel.VideoPreviewFragmentViewModel;
import com.qualatec.im.MediaPreviewModule.adapter.MediaPreviewFragmentAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;
import io.rong.message.MediaMessageContent;

import java.util.Formatter;
import java.util.Locale;

import preview.MediaPreviewPage;

import app.chat.util2.MessageMediaUtils;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.source.MediaSource;

import app.player.VoipPlayerManager;
import app.player.PlayerType;

import app.util5.DensityUtils;
import app.util5.SoundPlayer;

import app.media2.MediaPlayerCore;
import app.media2.PlaybackListener;
import app.media2.PlayerStateActions;

import app.voip.VoipStateManager;

import app.common.VideoMediaSources;

import app.analytics.AnalyticsTracker;

/**
 * Handles clicks on the thumbnail and play button, answers the preview page callbacks from the
 * hosting activity, and as a pre-draw listener resumes the postponed shared element enter
 * transition.
 */
public class VoicePreviewFragment extends MediaPreviewFragment implements View.OnClickListener, MediaPreviewPage,
        ViewTreeObserver.OnPreDrawListener {
    /**
     * Bundle key under which newInstance stores the message and from which onCreate reads it back.
     */
    private static final String ARG_MESSAGE = "voice_message";
    private static final String TAG = "Frg_hapivoicecache";

    /**
     * Gates automatic playback in resumePlayback and onResume. onPause clears it, so after the
     * page has been paused, playback starts again only through a play-button click.
     */
    public boolean autoPlayEnabled = true;
    public MediaMessageContent mediaContent;
    /**
     * Stays null until a source is resolved; onResume only prepares when this is set and otherwise
     * shows loading.
     */
    public MediaSource mediaSource;
    public LinearLayout positionLayout;
    public FrameLayout playButtonLayout;
    public View thumbView;
    public TimeBar progressBar;
    /**
     * Held in a field so the same listener instance can be removed from the enter transition on
     * end, on cancel or in onDestroy.
     */
    public Transition.TransitionListener sharedElementListener;

    public PlayerView playerView;
    /**
     * Cutout height read from the activity, applied as left and right padding of the position row
     * in landscape. Zero leaves the padding alone in both orientations.
     */
    public int horizontalPadding = 0;
    public MediaPlayerCore player;
    public MediaPreviewFragmentAdapter.MediaPreviewListener previewCallback;
    /**
     * This instance's hashCode, used as the key for loading show and dismiss calls and for
     * registering and removing the page listener.
     */
    public int playbackCode;
    /**
     * True while a newly created player has not yet been prepared; onResume clears it right after
     * setSource and prepare.
     */
    public boolean needsPrepare = true;
    /**
     * Set in onPause and cleared in onResume; while set, buffer progress does not reveal the
     * position row.
     */
    public boolean paused = false;
    /**
     * Overwritten in onCreate with the message's formatted duration; "00:00" is the fallback.
     */
    public String durationText = "00:00";
    /**
     * Remembers whether playback was running when scrubbing began, so onScrubStop resumes only in
     * that case.
     */
    public boolean playing = false;
    public Observer<Message> downloadObserver;
    public VideoPreviewFragmentViewModel viewModel;
    public TextView durationView;
    public MediaPreviewActivity previewActivity;

    /**
     * Chooses where the audio comes from. With a remote URL, encrypted and E2EE conversations use
     * the message's media URI if known, or else request a download; every other type plays the
     * local path. With no remote URL, a received message is left without a source, and a sent one
     * uses the content's local path or else the path stored in the extra field. When nothing is
     * found, mediaSource keeps its previous value.
     */
    public void resolveMediaSource(MediaMessageContent mediaMediaMessageContent) {
        if (mediaMediaMessageContent.getMediaUrl() != null) {
            // Compares the integer values of the conversation types; both ENCRYPTED and E2EE take
            // this branch.
            if (((message.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue())
                || (message.getConversationType().getValue() == Conversation.ConversationType.E2EE.getValue()))) {
                mediaUri = MessageMediaUtils.getMediaUri(message);
                if (mediaUri != null) {
                    mediaSource = VideoMediaSources.createMediaSource(mediaUri);
                } else {
                    // No source is set here; onDownloadFinished builds it once the view model
                    // publishes the finished download.
                    viewModel.downLoadVideoMessage(message);
                }
            } else {
                loadLocalMedia();
            }
        } else {
            // A received message with no remote URL has nothing local to play, so the method
            // returns without touching mediaSource.
            if (Message.MessageDirection.RECEIVE.equals(message.getMessageDirection())) {
                return;
            }

            Uri uri = mediaMediaMessageContent.getLocalPath();
            if (uri != null) {
                mediaUri = uri;
                mediaSource = VideoMediaSources.createMediaSource(mediaUri);
            } else {
                // parse video path from extra field
                ExtraModel extraModel = MessageExtraUtils.fromJson(message.getExtra());
                // A null model or an empty path leaves mediaSource unchanged.
                if (extraModel != null && !TextUtils.isEmpty(extraModel.getLocalMediaFilePath())) {
                    mediaUri = Uri.parse(extraModel.getLocalMediaFilePath());
                    mediaSource = VideoMediaSources.createMediaSource(mediaUri);
                }
            }
        }
    }

    /**
     * mediaContent must already be set, as onCreate does. A null local path is passed straight to
     * createMediaSource.
     */
    public final void loadLocalMedia() {
        // 语音就播放本地路径
        mediaUri = mediaContent.getLocalPath();
        Logger.get().d(TAG, "voiceMessage.getLocalPath mediaLocalPath = " + mediaUri);
        mediaSource = VideoMediaSources.createMediaSource(mediaUri);
    }

    /**
     * The message is parceled into the arguments, so a recreated fragment can read it again. The
     * callback lives only on the instance, so a fragment the system recreates has none until
     * setPreviewCallback is called again.
     */
    public static VoicePreviewFragment newInstance(Message msg, MediaPreviewFragmentAdapter.MediaPreviewListener previewCallback) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_MESSAGE, msg);

        VoicePreviewFragment previewFragment = new VoicePreviewFragment();
        previewFragment.setArguments(args);
        previewFragment.setPreviewCallback(previewCallback);
        return previewFragment;
    }

    /**
     * Inflates the layout into root. The controller is configured never to time out, never to
     * auto-show and not to hide on touch, so only explicit showController calls decide when it
     * appears. The LayoutTransition animates later visibility changes of the children.
     * previewActivity must already be assigned, because it is read at the end.
     */
    @Override
    public void initContent(ViewGroup root, Bundle savedState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.voice_preview_layout, root, false);
        root.addView(view);
        playerView = view.findViewById(R.id.exo_player_view);
        playerView.setControllerShowTimeoutMs(0);
        playerView.setControllerAutoShow(false);
        playerView.setControllerHideOnTouch(false);

        playButtonLayout = view.findViewById(R.id.fl_play_botton);
        thumbView = view.findViewById(R.id.iv_thumb);
        positionLayout = view.findViewById(R.id.ll_position);
        // Stays invisible until onBarsShown runs, or until buffer progress arrives while the top
        // bar is visible.
        positionLayout.setVisibility(View.INVISIBLE);
        durationView = positionLayout.findViewById(R.id.exo_duration);
        durationView.setText(durationText);
        progressBar = playerView.findViewById(R.id.exo_progress);

        if (getActivity() != null) {
            // The cast assumes the host is a MediaPreviewActivity.
            horizontalPadding = ((MediaPreviewActivity)getActivity()).getCutOutHeight();
        }

        LayoutTransition layoutTransition = new LayoutTransition();
        ((FrameLayout) view).setLayoutTransition(layoutTransition);

        if (previewActivity.isTopBarVisible()) {
            playerView.showController();
        }
    }

    /**
     * Runs when the shared element enter transition ends. Playback is deferred 200 ms through the
     * player view's message queue and is skipped when no player exists yet.
     */
    public void onSharedElementTransitionEnd() {
        Logger.get().d(TAG, "onSharedElementTransitionEnd");
        if (player == null) {
            return;
        }
        playerView.postDelayed(VoicePreviewFragment.this::resumePlayback, 200);
    }

    /**
     * Starts only if the player is idle and auto-play is still enabled, so an onPause inside the
     * 200 ms delay cancels the deferred start.
     */
    private void resumePlayback() {
        if (!player.isPlaying() && (autoPlayEnabled)) {
            startPlayback(true);
        }
    }

    public void setPreviewCallback(MediaPreviewFragmentAdapter.MediaPreviewListener callback) {
        previewCallback = callback;
    }

    @Override
    public void onRecall() {
        if (previewCallback != null) {
            previewCallback.onSingleTap();
        }
    }

    /**
     * Binds the player to the view if the view has no player yet. Only when autoPlay is true does
     * it hide the play button, dismiss loading and call play; with false it does nothing but bind.
     */
    public void startPlayback(boolean autoPlay) {
        if (player != null && playerView != null && playerView.getPlayer() == null) {
            player.setDisplay(playerView);
        }

        if (autoPlay && player != null) {
            logPlayerState("startPlay---");
            setControlsVisible(false, false);
            player.play();
        }
    }

    @Override
    public void deferStartTransition(View target) {

    }

    @Override
    public void onPreviewUnavailable() {

    }

    /**
     * Reveals the position row and refreshes its duration text. If playback is running but
     * buffering, the play button container is shown and loading is dismissed.
     */
    @Override
    public void onBarsShown() {
        if (positionLayout != null) {
            positionLayout.setVisibility(View.VISIBLE);
            updateDurationView();
        }

        if (player.isBuffering() && player.isPlaying()) {
            setControlsVisible(false, true);
        }
    }

    @Override
    public void onBarsHidden() {
        if (positionLayout != null) {
            positionLayout.setVisibility(View.INVISIBLE);
        }

        // During buffered playback, the play button is hidden only when it is currently shown.
        if (player.isPlaying() && player.isBuffering() && playButtonLayout.getVisibility() == View.VISIBLE) {
            setControlsVisible(false, false);
        }
    }

    /**
     * When playback starts, the play button and loading are hidden. The shared SoundPlayer is
     * muted while playing and unmuted when playback stops.
     */
    private void onPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            setControlsVisible(false, false);
        }
        SoundPlayer.getInstance().setMuted(isPlaying);
    }

    /**
     * True when the activity has turned off auto-hiding of its bars or has fullscreen enabled;
     * false when the fragment is detached. It makes onAttach skip the transition listener and is
     * part of the auto-play condition in onResume.
     */
    private boolean isFragmentHidden() {
        MediaPreviewActivity activity = (MediaPreviewActivity) getActivity();
        if (activity == null) {
            return false;
        }
        return !activity.canAutoHideBars || activity.isFullscreenEnabled();
    }

    /**
     * isVisible chooses between showing and dismissing loading through the callback; showProgress
     * switches the play button container between VISIBLE and GONE. For example, (true, false) from
     * onResume without a source shows loading and removes the play button.
     */
    private void setControlsVisible(boolean isVisible, boolean showProgress) {
        playButtonLayout.setVisibility(showProgress ? View.VISIBLE : View.GONE);

        if (isVisible) {
            if (previewCallback != null) {
                previewCallback.showLoading(playbackCode);
            }
        } else {
            if (previewCallback != null) {
                previewCallback.dismissLoading(playbackCode);
            }
        }
    }

    private void logPlayerState(String pb) {
        Logger.get().i(TAG, pb + ",code=" + playbackCode);
    }

    /**
     * When the page is not in the hidden state and the window has a shared element enter
     * transition, registers a listener that starts delayed auto-play at the end. The listener
     * removes itself on end or cancel, and a cancel starts no playback.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (isFragmentHidden()) {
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

        enterTransition.addListener(sharedElementListener = new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                onSharedElementTransitionEnd();
                // Removing itself keeps a later run of the same transition from triggering
                // playback again.
                transition.removeListener(sharedElementListener);
            }

            @Override
            public void onTransitionCancel(Transition transition) {
                transition.removeListener(sharedElementListener);
            }

            @Override
            public void onTransitionPause(Transition transition) {
            }

            @Override
            public void onTransitionResume(Transition transition) {
            }
        });
    }

    /**
     * A thumbnail tap is forwarded as a single tap, and the iv_play id starts playback. Any other
     * id only has its click tracked.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_thumb) {
            if (previewCallback != null) {
                previewCallback.onSingleTap();
            }
        } else if (id == R.id.iv_play) {
            startPlayback(true);
        }
        // Click analytics run for every id, including ones the branches above ignore.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * In landscape the position row gets the cutout height as padding on both sides; in portrait
     * the padding is reset to zero. Both branches are skipped when horizontalPadding is zero.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (horizontalPadding != 0) {
                positionLayout.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (horizontalPadding != 0) {
                positionLayout.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * The order matters. The message must be read before its content is cast and its duration
     * formatted, and the view model must exist before observeViewModel. The cast assumes the
     * message carries media content.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        previewActivity = (MediaPreviewActivity) requireActivity();
        viewModel = new ViewModelProvider(this).get(VideoPreviewFragmentViewModel.class);

        message = getArguments().getParcelable(ARG_MESSAGE);
        // Used as this page's identity wherever the pager callback or the activity keys per-page
        // state.
        playbackCode = hashCode();
        mediaContent = (MediaMessageContent)message.getContent();

        durationText = formatDuration();

        observeViewModel();
    }

    /**
     * Only HQVoiceMessage carries a duration; any other content formats 0. The value is multiplied
     * by 1000 to get milliseconds, so 75 becomes 75000 ms and is formatted as "01:15". A null
     * content returns "00:00".
     */
    private String formatDuration() {
        if (mediaContent == null) {
            return "00:00";
        }
        StringBuilder formatBuilder = new StringBuilder();
        Formatter stringFormatter = new Formatter(formatBuilder, Locale.getDefault());

        long duration = 0;
        if (mediaContent instanceof HQVoiceMessage) {
            duration = ((HQVoiceMessage)mediaContent).getDuration();
        }

        return Util.getStringForTime(formatBuilder, stringFormatter,  duration * 1000);
    }

    /**
     * Scrubbing pauses playback and records whether it was running. Stopping the scrub resumes
     * playback in that case and always records a slippage event, even when the scrub is canceled.
     * Tapping the player view is a single tap, the play container and thumbnail go to onClick, and
     * a long press on the thumbnail triggers the default action.
     */
    private void bindPlayerListeners() {
        progressBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubMove(@NonNull TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubStart(@NonNull TimeBar timeBar, long position) {
                if (player == null) {
                    return;
                }

                // This must be read before pause, since afterwards isPlaying would report false.
                playing = player.isPlaying();
                player.pause();
            }

            @Override
            public void onScrubStop(@NonNull TimeBar timeBar, long position, boolean canceled) {
                if (player != null && playing) {
                    player.play();
                }

                // Count video progress slippage
                AnalyticsTracker.getInstance().getTracker().track("VideoSlippage");
            }
        });

        playerView.setOnClickListener(this::onPlayButtonClick);
        playerView.setUseArtwork(false);
        playButtonLayout.setOnClickListener(this);
        thumbView.setOnClickListener(this);
        thumbView.setOnLongClickListener(this::onThumbLongClick);
    }

    @SensorsDataInstrumented
    private void onPlayButtonClick(View v) {
        if (previewCallback != null) {
            previewCallback.onSingleTap();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returning true consumes the long press, so no click follows it.
     */
    private boolean onThumbLongClick(View v) {
        previewCallback.onDefaultAction();
        return true;
    }

    /**
     * Both observers are bound to the fragment's lifecycle. The download observer is also kept in
     * a field so onDestroy can remove it explicitly. A play-complete URI only replaces mediaUri
     * and does not rebuild the source.
     */
    private void observeViewModel() {
        downloadObserver = this::onDownloadFinished;
        viewModel.getDownloadMessageFinishIssuer().observe(this, downloadObserver);
        viewModel.getPlayCompleteUriLiveData().observe(this, this::setMediaUri);
    }

    /**
     * Ignores the emitted message and takes the URI from the fragment's own message. It then
     * builds the source, prepares and plays at once, and dismisses loading. needsPrepare is not
     * changed here.
     */
    private void onDownloadFinished(Message msg) {
        mediaUri = MessageMediaUtils.getMediaUri(message);
        mediaSource = VideoMediaSources.createMediaSource(mediaUri);
        if (mediaSource != null) {
            player.setSource(mediaSource);
            player.prepare();
            player.play();
            if (previewCallback != null) {
                previewCallback.dismissLoading(playbackCode);
            }
        } else {
            Logger.get().e(TAG, "downloadMessage videoSource is null!");
        }
    }

    private void setMediaUri(Uri uri) {
        mediaUri = uri;
    }

    /**
     * Does nothing when a player already exists, so the listener below is attached once per player
     * instance.
     */
    private void initPlayer() {
        if (null != player) {
            return;
        }

        player = VoipPlayerManager.getInstance().createPlayer(PlayerType.EXO);
        player.setListener(new PlaybackListener() {

            // The play button is shown only if the player is no longer buffering when this fires;
            // loading is always dismissed.
            @Override
            public void onStarted() {
                Logger.get().d(TAG, "endBuffering");
                setControlsVisible(false, !player.isBuffering());
            }

            @Override
            public void onStopped() {
                PlayerStateActions.notifyCompleted(this);
            }

            @Override
            public void onPause() {
                PlayerStateActions.notifyPaused(this);
            }

            @Override
            public void onSeekComplete(long complete) {
                PlayerStateActions.notifySeek(this, complete);
            }

            @Override
            public boolean onError(String errorCode, int arg1, int arg2) {
                Logger.get().d(TAG, "onPlayError code=" + arg1);
                VoicePreviewFragment.this.logPlayerState("onPlayerError  " + errorCode);
                updateDurationView();
                return false;
            }

            // Shows the activity bars, tells the callback to enable drag dismissal and signals
            // completion, then asks the view model to look up the cached file for the message's
            // remote URL and the current mediaUri.
            @Override
            public void onPrepared() {
                Logger.get().d(TAG, "onPlayStateEnd");
                if (previewActivity != null) {
                    previewActivity.toggleBars(true);
                }

                if (previewCallback != null) {
                    previewCallback.onDragDismiss(true);
                    previewCallback.onVideoComplete();
                }

                viewModel.getFileFromVideoCache(message, mediaContent.getMediaUrl(), mediaUri);
            }

            // Loading follows the fragment's current visibility, the play button is removed and
            // the shared SoundPlayer is muted.
            @Override
            public void onCompletion() {
                Logger.get().d(TAG, "buffering");
                setControlsVisible(isVisible(), false);
                SoundPlayer.getInstance().setMuted(true);
            }

            // The position row appears only when the page is not paused, progress is positive and
            // the top bar is visible.
            @Override
            public void onBufferProgress(long progress) {
                Logger.get().d(TAG, "onPlayStateReady");
                if (!paused && progress > 0 && (previewActivity.isTopBarVisible())) {
                    positionLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoopingChanged(boolean isPlaying) {
                Logger.get().d(TAG, "onIsPlayingChanged=" + isPlaying);
                onPlayingChanged(isPlaying);
            }
        });
    }

    /**
     * A player is created only when none exists, which also forces a fresh prepare in the next
     * onResume. The source is then resolved again on every start: rebuilt from the current
     * mediaUri when suppressed is set, or else resolved from the message content.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (player == null) {
            needsPrepare = true;
            initPlayer();
        }

        if (suppressed) {
            mediaSource = VideoMediaSources.createMediaSource(mediaUri);
        } else {
            resolveMediaSource(mediaContent);
        }
    }

    /**
     * Applies the cutout padding when the view is created in landscape; in portrait, or with no
     * context, it only logs. Listener binding needs the views that initContent looked up.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getContext() != null && !DensityUtils.isPortrait(getContext())) {
            if (horizontalPadding != 0) {
                positionLayout.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            }
        } else {
            Logger.get().e(TAG, "VideoPreviewFragment ***** onViewCreated getContext() is null !!!");
        }

        bindPlayerListeners();
    }

    /**
     * Dismisses loading left over from a pause, then prepares on the first resume after a player
     * was created. If the player is already playing, it returns before setting keep-screen-on,
     * showing the controller and registering the page. Otherwise it auto-plays only when
     * autoPlayEnabled and isFragmentHidden are both true, and in every other case just binds the
     * view.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (paused && previewCallback != null) {
            previewCallback.dismissLoading(playbackCode);
        }

        paused = false;

        // Prepare player again when come back from pause.
        if (mediaSource != null && needsPrepare) {
            needsPrepare = false;
            logPlayerState("player.prepare --");
            player.setSource(mediaSource);
            player.prepare();
        } else if (needsPrepare) {
            // With no source yet, such as while a download is pending, loading is shown and the
            // play button removed. needsPrepare stays true, so a later resume with a source
            // prepares it.
            setControlsVisible(true, false);
        }

        if (player != null && player.isPlaying()) {
            logPlayerState("resume player.isPlaying");
            return;
        }

        previewActivity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        playerView.showController();
        previewActivity.setCurrentFragment(this);
        previewActivity.registerPageListener(playbackCode, this);

        if (previewCallback != null) {
            previewCallback.setDragView(playerView);
            previewCallback.setPagingEnabled(true);
        }

        startPlayback(autoPlayEnabled && isFragmentHidden());
    }

    /**
     * Clears keep-screen-on and pauses the player. It rewinds to the start only when the
     * activity's current message differs from this one, so coming back to the same page continues
     * from the same position. Auto-play stays off from here on.
     */
    @Override
    public void onPause() {
        super.onPause();

        paused = true;
        if (previewActivity != null) {
            previewActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        if (null != player) {
            // Reset to 0
            if (previewActivity != null && (previewActivity.getCurrentMessageId() != message.getMessageId())) {
                player.seekTo(0);
            }
            player.pause();
        }
        autoPlayEnabled = false;

        if (previewCallback != null) {
            previewCallback.dismissLoading(playbackCode);
        }
    }

    /**
     * The player is paused, released, detached from its display and nulled, so later null checks
     * skip it. The page listener, transition listener and download observer are then removed. A
     * stop event is tracked when a VoIP call is active.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (player != null) {
            player.pause();
            player.release();
            player.setDisplay(null);
            player = null;
        }

        if (previewActivity != null) {
            previewActivity.removePageListener(playbackCode);
            Transition enterTransition = previewActivity.getWindow().getSharedElementEnterTransition();
            if (enterTransition != null && sharedElementListener != null) {
                enterTransition.removeListener(sharedElementListener);
            }
        }
        sharedElementListener = null;
        viewModel.getDownloadMessageFinishIssuer().removeObserver(downloadObserver);

        if (VoipStateManager.isVoipActive() && VoipStateManager.getVoipType().equals(VoipStateManager.VoipType.CALL)) {
            // Count video stop
            AnalyticsTracker.getInstance().getTracker().track("VideoStop");
        }
    }

    /**
     * Writes the static message duration only when the player does not report a positive duration
     * of its own. The write is posted to the view, so it runs later on the UI thread.
     */
    private void updateDurationView() {
        if (durationView == null) {
            return;
        }

        if (player != null && (player.getDuration() > 0)) {
            return;
        }

        Logger.get().d(TAG, "durationView.setText " + durationText);

        durationView.post(this::showDuration);
    }

    private void showDuration() {
        durationView.setText(durationText);
    }

    /**
     * Resumes the postponed enter transition before the first draw, then removes itself from the
     * thumbnail's tree observer so this happens once. When the activity is gone or finishing, it
     * stays registered and does nothing. Returning true in every case lets the frame draw.
     */
    @Override
    public boolean onPreDraw() {
        // start shared element transition.
        FragmentActivity activity = getActivity();
        if (activity == null ||
                activity.isDestroyed() ||
                activity.isFinishing()) {
            return true;
        }

        activity.supportStartPostponedEnterTransition();
        thumbView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
