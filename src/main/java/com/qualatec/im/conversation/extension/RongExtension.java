/*
 * A LinearLayout that builds a conversation screen's input area from an input container, an
 * attached-info container, an announcement container and one board container. The board container
 * shows the plugin, emoji or gallery board, one at a time. The constructors inflate the layout and
 * register this view with the recorder, audio focus and call-state singletons, and release undoes
 * those registrations. bindFragment creates the input panel, the boards and the fragment-scoped
 * view models, then observes LiveData for input mode, block status, group membership and panel
 * visibility. Recorder callbacks and several flags decide whether a finished recording is sent,
 * deleted, or kept for preview and a later send or cancel. Activity and permission results are
 * routed to boards or plugins by request-code range.
 */
package com.qualatec.im.conversation.extension;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import audiofocus.AudioFocusManager;

import call.CallStateListener;
import call.CallStateManager;

import cardplugin.CardPlugin;

import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.common.business.encrypted.model.RCEncryptedSession;
import com.qualatec.common.business.widget.keyboard.KeyboardHeightProvider;
import com.qualatec.contact.kit.widget.dialog.UnblockTipDialog;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.extension.component.gallery.GalleryBoard;
import com.qualatec.im.conversation.extension.component.voice.viewmodel.VoiceBoardViewModel;
import com.qualatec.im.conversation.messgelist.viewmodel.MessageViewModel;
import com.qualatec.im.conversation.ui.fragment.ConversationFragment;
import com.qualatec.im.db.dbentity.GroupAnnouncementEntity;
import com.qualatec.im.feature.reference.ReferenceManager;
import com.qualatec.im.widget.AnnouncementView;
import com.qualatec.im.widget.VoiceView;

import dialog.AlertDialogBuilder;

import duration.DurationUtils;

import emoticon.EmoticonBoard;
import emoticon.EmoticonPanel;

import encrypt.EncryptedSessionManager;

import errorcode.ErrorCode;

import bus.LiveDataBus;

import extensionkit.ConversationModule;
import extensionkit.ExtensionBoard;
import extensionkit.ExtensionHost;
import extensionkit.ExtensionInputPanel;
import extensionkit.ExtensionManager;
import extensionkit.ExtensionModule;
import extensionkit.ExtensionPlugin;

import input.InputMode;

import inputpanel.InputPanel;

import io.rong.imlib.ChannelClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.typingmessage.TypingMessageManager;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import kit.EmojiInputMode;
import kit.EventTracker;

import mediaplugin.MediaPickerPlugin;
import mediaplugin.MediaPlugin;

import pickerplugin.PickerPlugin;

import plugin.PanelPlugin;
import plugin.PermissionResultPlugin;
import plugin.PluginBoard;
import plugin.ShortcutPlugin;

import record.AudioRecordListener;

import shareplugin.SharePlugin;

import util.DisplayUtils;
import util.FileHelper;
import util.PermissionUtils;
import app.util5.TaskExecutor;
import util.TimeFormatUtils;
import util.ToastUtils;

import voice.AudioRecorder;
import voice.PlayListener;
import voice.VoicePlayer;

/**
 * Hosts the extension area and serves as the ExtensionHost that plugins and modules call back
 * into. Because it also implements the recorder, call-state and audio-focus listener interfaces,
 * recording and voice-preview state live on this view. Most public methods dereference inputPanel,
 * viewModel or emoticonBoard, so they need bindFragment to have run first.
 */
public class RongExtension extends LinearLayout implements View.OnClickListener, ExtensionHost, AudioRecordListener, CallStateListener, AudioManager.OnAudioFocusChangeListener {
    private static final String TAG = RongExtension.class.getSimpleName();

    /**
     * While true, updateInputMode drops incoming mode changes entirely. Only setFragmentOnPause
     * changes it.
     */
    private boolean isFragmentPaused = false;

    /**
     * Together with lastInputMode, applyKeyboardStatus uses this to spot the NoInput to TextInput
     * transition.
     */
    private InputMode currentInputMode = InputMode.NoInput;

    private InputMode lastInputMode = InputMode.NoInput;
    /**
     * True while the plugin board fills the board container. The more button toggles it, and
     * restorePendingBoards, toggleEmojiBoard and exitEditMode clear it. It also affects board
     * height and what setmBoardContainerHeight reports.
     */
    private boolean isNewBoardShowing = false;
    /**
     * Tracks the emoji board separately from emoticonBoard.isShowing(). restoreEmojiBoard acts
     * only when both agree.
     */
    private boolean isEmojiBoardShowing = false;
    /**
     * Set by onRecordProgress when the 180 s limit is reached and cleared only in onPrepared, so
     * it stays true after the send or cancel of a timed-out recording until the next recording
     * starts.
     */
    private boolean isRecordTimeout = false;
    /**
     * Set when the input panel reports a user stop. With input state 12, it makes onRecordStop
     * keep the file for preview instead of sending it.
     */
    private boolean isUserStopped = false;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String channelId;
    private Fragment fragment;
    private LinearLayout announcementContainer;
    private RelativeLayout attachedInfoContainer;
    private RelativeLayout inputContainer;
    /**
     * Plugin, emoji and gallery boards all attach here, so callers clear it with removeAllViews
     * before adding a board.
     */
    private BoardFlideRelativeLayout boardContainer;
    private TextView unblockView;
    private TextView secretNoCreateView;
    private TextView quitGroupView;
    private InputPanel inputPanel;
    private EmoticonBoard emoticonBoard;
    private PluginBoard pluginBoard;
    private GalleryBoard galleryBoard;
    private RongExtensionViewModel viewModel;
    private String targetDisplayName;
    private VoiceBoardViewModel voiceBoardViewModel;
    private GroupAnnouncementEntity announcementEntity;
    private MessageViewModel messageViewModel;
    /**
     * Written only by the IN_GROUP_STATUS observer, and only for group conversations.
     * restoreInputState reads it for groups.
     */
    private boolean isInGroup;
    /**
     * Written only by the BLOCK_STATUS observer, which ignores group conversations, so for groups
     * this stays at its default false.
     */
    private boolean isBlocked;
    /**
     * True when refreshEncryptedState or refreshEncryptedStateWithUnblock found an encrypt state
     * other than 2 or 3. refreshInputVisibility then keeps the input container hidden.
     */
    private boolean isEncryptedInvalid = false;
    /**
     * Read once in bindFragment to pick the initial layout and on every showInputBar call. It is
     * set only through setIsRobotConversation.
     */
    private boolean isRobotConversation;
    /**
     * While true, showInputBar returns early, so the input container is not re-shown either.
     * hideAnnouncement sets it and showAnnouncementIfHidden clears it.
     */
    private boolean isAnnouncementHidden = false;
    /**
     * Receives every touch the input panel reports. It may be null, and then touches are ignored.
     */
    private InputPanelTouchListener inputPanelTouchListener;
    /**
     * The shared AudioRecorder singleton. This view adds itself as a listener in initViews and
     * removes itself in release.
     */
    private AudioRecorder recorder;
    protected Context appContext;

    /**
     * 语音消息播放的 uri
     */
    private Uri voiceUri;
    /**
     * Length in milliseconds of the recording kept for preview. The held-voice send in onSend uses
     * it only when it is at least 1000.
     */
    private long recordDuration;
    /**
     * Volatile because the typing Timer thread reads it to decide whether to keep sending or
     * cancel itself.
     */
    private volatile boolean isRecording;
    /**
     * True from a timeout or a user stop until a held recording is sent or cancelled. Together
     * with isRecording, it makes runIfNotRecording show the tips dialog.
     */
    private volatile boolean hasPendingVoice;
    /**
     * The timer currently sending typing status. startTypingTimer replaces it and onPause cancels
     * it.
     */
    private Timer typingTimer;

    public RongExtension(Context context) {
        super(context);
        initViews(context);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RongExtension);
        a.recycle();
        initViews(context);
    }

    /**
     * Acts only when uri is the one VoicePlayer is currently on. If that uri is not playing, it
     * resumes first and then seeks to msec. For any other uri, or a null one, it does nothing.
     */
    private static void seekVoice(Uri uri, VoiceView voiceView, int msec) {
        Uri url = VoicePlayer.getInstance().getPlayingUri();
        if (uri != null && uri.equals(url)) {
            if (!VoicePlayer.getInstance().isPlayingUri(uri)) {
                VoicePlayer.getInstance().resume();
            }
            VoicePlayer.getInstance().seekTo(msec);
        }
    }

    /**
     * Called by both constructors. It inflates rc_extension_board with this view as parent, looks
     * up the containers and status text views, and registers this view with the recorder, audio
     * focus and call-state managers. release removes those registrations.
     */
    public final void initViews(Context context) {
        appContext = context;

        LayoutInflater.from(context).inflate(R.layout.rc_extension_board, this, true);
        announcementContainer = findViewById(R.id.rc_ext_attached_announcement_container);
        attachedInfoContainer = findViewById(R.id.rc_ext_attached_info_container);
        inputContainer = findViewById(R.id.rc_ext_input_container);
        boardContainer = findViewById(R.id.rc_ext_board_container);
        unblockView = findViewById(R.id.tv_unblock);
        secretNoCreateView = findViewById(R.id.tv_secret_no_create);
        quitGroupView = findViewById(R.id.tv_quit_group);

        recorder = AudioRecorder.getInstance();
        recorder.addRecordListener(this);
        AudioFocusManager.getInstance().registerAudioFocusChangeListener(this);
        CallStateManager.addListener(this);
    }

    /**
     * The checks short-circuit, so getActivity is called only after getContext returned non-null.
     * The fragment counts as active only when attached, added, and its activity is neither
     * finishing nor destroyed.
     */
    public final boolean isFragmentActive() {
        return fragment != null
                && fragment.getContext() != null
                && !fragment.getActivity().isFinishing()
                && !fragment.getActivity().isDestroyed()
                && fragment.isAdded();
    }

    /**
     * Binds the whole extension to a fragment and one conversation. View models come from the
     * fragment's ViewModelProvider, so repeated calls with the same fragment get the same
     * instances. Each call builds new panels and adds more observers.
     */
    public void bindFragment(Fragment fragment, Conversation.ConversationType conversationType, String targetId, String channelId, String targetDisplayName, String targetUserType, boolean isReplace) {
        this.fragment = fragment;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.channelId = channelId;
        messageViewModel = new ViewModelProvider(fragment).get(MessageViewModel.class);
        voiceBoardViewModel = new ViewModelProvider(fragment).get(VoiceBoardViewModel.class);
        // When isReplace is true and a view model already exists, the existing one keeps its
        // attached conversation. In every other case the conversation is set on it again.
        if (!isReplace || viewModel == null) {
            viewModel = new ViewModelProvider(this.fragment).get(RongExtensionViewModel.class);
            viewModel.setAttachedConversation(conversationType, targetId, channelId, targetDisplayName, targetUserType);
        }

        // Every observer is tied to the fragment's lifecycle, so callbacks stop once the fragment
        // is destroyed.
        viewModel.getAttachedInfoState().observe(this.fragment, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                attachedInfoContainer.setVisibility(isShow ? VISIBLE : GONE);
            }
        });

        // inputPanel, pluginBoard, galleryBoard and emoticonBoard all share boardContainer or
        // inputContainer, so later code must remove the current child before showing another.
        inputPanel = new InputPanel(fragment, inputContainer, conversationType, targetId, channelId);
        pluginBoard = new PluginBoard(fragment, boardContainer, conversationType, targetId, channelId);

        // Measures only the GalleryBoard constructor and logs the elapsed milliseconds.
        long startTime = System.currentTimeMillis();
        galleryBoard = new GalleryBoard(fragment, this, boardContainer, conversationType, targetId, channelId);
        long costTime = System.currentTimeMillis() - startTime;
        Logger.get().d("ConversationActivityCost", "Fragment GalleryBoard init duration: " + costTime);

        // Forwards through the field rather than a captured listener, so a later
        // setOnInputPanelTouchListener call still takes effect.
        inputPanel.setOnTouchListener(new InputPanel.OnPanelTouchListener() {
            @Override
            public void onTouch(View v, MotionEvent ev) {
                if (inputPanelTouchListener != null) {
                    inputPanelTouchListener.onTouch(v, ev);
                }
            }
        });
        emoticonBoard = new EmoticonBoard(fragment, boardContainer, conversationType, targetId, channelId);
        // Connects emoji selection to the input panel's text field.
        emoticonBoard.bindInputPanel(inputPanel);

        // Every mode change the view model publishes goes through updateInputMode, which applies
        // it on the view's handler.
        viewModel.getInputModeLiveData().observe(this.fragment, new Observer<InputMode>() {
            @Override
            public void onChanged(InputMode inputMode) {
                Logger.get().d("GroupMemberMention", "getInputModeLiveData");
                updateInputMode(inputMode);
            }
        });

        // Each non-internal extension module is attached to this host. release later calls
        // onDetachedFromExtension on the same module list.
        for (ExtensionModule extensionModule : ExtensionManager.getInstance().getExtensionModules(false)) {
            extensionModule.onAttachedToExtension(fragment, this);
        }

        // System conversations get no input panel.
        if (conversationType.equals(Conversation.ConversationType.SYSTEM)) {
            inputPanel.setPanelVisible(false);
        }

        // Group conversations ignore block updates, so isBlocked keeps its default there. For
        // other types, each update refreshes the unblock bar or the encrypted state.
        LiveDataBus.get().with("BLOCK_STATUS", Boolean.class).observe(this.fragment, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isBlock) {
                if (RongExtension.this.conversationType == Conversation.ConversationType.GROUP) {
                    return;
                }

                isBlocked = isBlock;
                refreshBlockState();
            }
        });

        // Only group conversations record membership. restoreInputState uses it to decide whether
        // to re-show the input.
        LiveDataBus.get().with("IN_GROUP_STATUS", Boolean.class).observe(this.fragment, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean inGroup) {
                if (RongExtension.this.conversationType != Conversation.ConversationType.GROUP) {
                    return;
                }

                isInGroup = inGroup;
            }
        });

        // Shows or hides only the input panel itself, not the surrounding containers.
        LiveDataBus.get().with("hide_show_input_panel", Boolean.class).observe(this.fragment, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isUnHide) {
                if (isUnHide) {
                    inputPanel.setPanelVisible(true);
                } else {
                    inputPanel.setPanelVisible(false);
                }
            }
        });

        // The preview play button has four cases. With nothing playing it starts voiceUri. With
        // another uri playing it stops that one and starts voiceUri. With voiceUri playing it
        // pauses, and with voiceUri paused it resumes. Tracking fires only when playback starts.
        inputPanel.binding.ivVoicePauseResume.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voiceUri == null) {
                    Logger.get().e(TAG, "Occur error .The voice uri is null when play record voice");
                    return;
                }
                Uri uri = VoicePlayer.getInstance().getPlayingUri();
                if (uri == null) {
                    playVoice(appContext, voiceUri);
                    EventTracker.getInstance().track("messageVoicePlayRecordingClick", RongExtension.this.channelId);
                } else if (!uri.equals(voiceUri)) {
                    VoicePlayer.getInstance().stopPlay();
                    playVoice(appContext, voiceUri);
                    EventTracker.getInstance().track("messageVoicePlayRecordingClick", RongExtension.this.channelId);
                } else if (VoicePlayer.getInstance().isPlaying()) {
                    VoicePlayer.getInstance().pause();
                } else {
                    VoicePlayer.getInstance().resume();
                }
            }
        });

        // Passing null clears the announcement container and resets its bottom margin to 0.
        setAnnouncementAttachedInfo(null);
        // Picks the initial layout. Encrypted conversations depend on session state, robot
        // conversations hide everything, and the rest show the input with the board closed and no
        // keyboard.
        if (this.conversationType == Conversation.ConversationType.ENCRYPTED) {

            refreshEncryptedState();

        } else if (isRobotConversation) {
            hideAllPanels();
        } else {
            hideBoardAndShowInput();
        }

        // Tapping the text box closes any open plugin or emoji board and shows the keyboard.
        inputPanel.setInputBoxClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.get().d("GroupMemberMention", "mEditText setOnClickListener");
                restorePendingBoards();
                showInputPanel();
            }
        });

        // Gaining focus resets the board flags and buttons but does not itself show the keyboard.
        inputPanel.setInputBoxFocusListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Logger.get().d("GroupMemberMention", "onFocusChange");
                    restorePendingBoards();
                }
            }
        });

        // Toggles the plugin board. The emoji flag is cleared first because both boards share
        // boardContainer, and the keyboard is hidden in both directions.
        inputPanel.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmojiBoardShowing) {
                    inputPanel.updateEmojiButton(true, true);
                    isEmojiBoardShowing = false;
                }
                if (isNewBoardShowing) {
                    boardContainer.removeAllViews();
                    boardContainer.setVisibility(GONE);
                    setSoftInputKeyBoard(false);
                    inputPanel.updateMoreButton(true, false);
                    isNewBoardShowing = false;
                } else {
                    boardContainer.removeAllViews();
                    boardContainer.setVisibility(View.VISIBLE);
                    boardContainer.addView(pluginBoard.getView());
                    inputPanel.updateMoreButton(true, true);
                    setSoftInputKeyBoard(false);
                    isNewBoardShowing = true;
                }
            }
        });

        // The emoji button always uses edit-text mode, so the emoji board inserts into the text
        // field.
        inputPanel.setEmojiListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEmojiBoard(EmojiInputMode.EMOJI_INPUT_MODE_EDIT_TEXT, null);
            }
        });

        // Connects the press-to-record gestures to the recorder. Recorder callbacks such as
        // onRecordStop then decide the outcome.
        inputPanel.setRecordActionListener(new InputPanel.RecordActionListener() {
            @Override
            public void onStart() {
                logInfo("start record by inputPanel");
                // Recording needs a full AUDIOFOCUS_GAIN. Any other result resets the button and
                // shows a failure toast.
                if (AudioFocusManager.getInstance().requestAudioFocus() != AudioManager.AUDIOFOCUS_GAIN) {
                    inputPanel.resetRecordButton();
                    ToastUtils.showToast(RongExtension.this.getContext().getString(R.string.beem_conversation_record_failed_tips));
                    return;
                }
                // No recording during an active call.
                if (CallStateManager.isInCall()) {
                    inputPanel.resetRecordButton();
                    ToastUtils.showToast(getContext().getString(R.string.baselib_rtc_is_process));
                    return;
                }
                // The recorder reports progress through onPrepared, onStart and later
                // onRecordStop.
                recorder.start();
            }

            @Override
            public void onStop() {
                // isUserStopped is set even when no recording is live. Any onRecordStop that
                // follows then takes the held-for-preview path if the panel is in input state 12.
                logInfo("onStop record by inputPanel isRecording " + isRecording);
                isUserStopped = true;
                if (isRecording) {
                    recorder.stop();
                }
            }

            // With neither a timeout nor a user stop, the live recording is cancelled, and
            // onRecordStop with isCanceled deletes the file. Otherwise a held preview exists, so
            // its playback stops, the pending flags clear and its file is deleted in the
            // background.
            @Override
            public void onCancel() {
                if (!isRecordTimeout && !isUserStopped) {
                    recorder.cancel();
                } else if (voiceUri != null) {
                    if (VoicePlayer.getInstance().isPlayingUri(voiceUri)) {
                        VoicePlayer.getInstance().stopPlay();
                    }
                    hasPendingVoice = false;
                    isUserStopped = false;
                    deleteVoiceFileNow(voiceUri.getPath());
                }
                logInfo("Audio recorder onCancel by inputpanel");
            }

            // A live recording is stopped, and onRecordStop decides whether to send. A held
            // recording is sent only when at least 1000 ms long. For example, 999 ms clears the
            // pending state but sends nothing.
            @Override
            public void onSend() {
                logInfo("Audio onSend by inputpanel");
                if (!isRecordTimeout && !isUserStopped) {
                    if (isRecording) {
                        recorder.stop();
                    }
                } else if (voiceUri != null) {
                    if (VoicePlayer.getInstance().isPlayingUri(voiceUri)) {
                        VoicePlayer.getInstance().stopPlay();
                    }
                    hasPendingVoice = false;
                    isUserStopped = false;

                    if (recordDuration >= 1000) {
                        voiceBoardViewModel.sendVoiceMessage(targetId, channelId, conversationType, voiceUri.getPath(), (int) DurationUtils.toMessageDuration(recordDuration));
                    }
                }
            }
        });

        // Lets the panel ask this host to show the keyboard through the shared delayed-show path.
        inputPanel.setKeyboardRequestListener(new InputPanel.KeyboardRequestListener() {
            @Override
            public void onRequestKeyboard() {
                setSoftInputKeyBoard(true);
            }
        });

    }

    /**
     * Runs the action straight away when nothing is being recorded or held. Otherwise the user
     * must confirm through the tips dialog first.
     */
    @Override
    public void runIfNotRecording(@NonNull Runnable runnable) {
        if (!isRecordingOrPending()) {
            task(runnable);
        } else {
            showRecordTipsDialog(runnable);
        }
    }

    /**
     * A null runnable is ignored.
     */
    public final void task(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * When the fragment is missing, detached, or its activity is finishing or destroyed, the
     * action runs without asking. Cancel drops the action. Confirm resets the input panel to text
     * mode and then runs it.
     */
    public void showRecordTipsDialog(Runnable runnable) {
        if (fragment == null) {
            Logger.get().d("mFragment is null");
            task(runnable);
            return;
        }
        final FragmentActivity parentActivity = fragment.getActivity();
        if (parentActivity == null || parentActivity.isFinishing() || parentActivity.isDestroyed() || !fragment.isAdded()) {
            Logger.get().d("showRecordTipsDialog but activity state is not correct");
            task(runnable);
            return;
        }
        new AlertDialogBuilder(parentActivity)
                .setTitle("")
                .setMessage(parentActivity.getString(R.string.conversation_record_tips))
                .setMessageGravity(Gravity.CENTER)
                .setCancelText(parentActivity.getString(R.string.common_cancel))
                .setConfirmText(parentActivity.getString(R.string.general_dialog_confirm_knows))
                .setCancelListener(v -> {
                    // cancel
                })
                .setConfirmListener(v -> {
                    // 知道了
                    runAndHideInput(runnable);
                })
                .show();
    }

    /**
     * True while recording or while a recording is held for preview.
     */
    public boolean isRecordingOrPending() {
        return isRecording || hasPendingVoice;
    }

    /**
     * Resets the input panel to text mode before running the action, when the panel exists.
     */
    private void runAndHideInput(Runnable runnable) {
        if (inputPanel != null) {
            inputPanel.resetToTextMode();
        }
        task(runnable);
    }

    /**
     * Encrypted conversations keep the input container hidden while isEncryptedInvalid is set.
     * Everything else goes through showInputBar, whose own checks may still keep it hidden.
     */
    public void refreshInputVisibility() {
        if (getConversationType() == Conversation.ConversationType.ENCRYPTED) {
            if (isEncryptedInvalid) {
                inputContainer.setVisibility(GONE);
            } else {
                showInputBar();
            }
        } else {
            showInputBar();
        }
    }

    /**
     * An encrypt state of 3 or 2 hides the secret-text view and marks the session usable. Any
     * other state shows a secret text and hides the keyboard. That text depends on the session:
     * status 5 on a valid session, some other status on a valid session, or a missing or invalid
     * session.
     */
    public final void refreshEncryptedState() {
        int encryptState = EncryptedSessionManager.getInstance().getEncryptState(targetId);
        if (encryptState == 3 || encryptState == 2) {
            hideReference();
            isEncryptedInvalid = false;
        } else {
            RCEncryptedSession session = EncryptedSessionManager.getInstance().getSession(targetId);
            if (session != null && !session.isInvalid()) {
                if (session.getEncStatus() == 5) {
                    showSecretText(getContext().getString(R.string.secret_chat_terminated));
                } else {
                    showSecretText(getContext().getString(R.string.secret_wait_text));
                }
            } else {
                showSecretText(getContext().getString(R.string.secret_invalid_text));
            }
            isEncryptedInvalid = true;
            setSoftInputKeyBoard(false);
        }
    }

    /**
     * Same as refreshEncryptedState, but the usable path also calls showUnblockBar, so the block
     * label or input bar is refreshed too. refreshBlockState calls this for encrypted
     * conversations.
     */
    public final void refreshEncryptedStateWithUnblock() {
        int encryptState = EncryptedSessionManager.getInstance().getEncryptState(targetId);
        if (encryptState == 3 || encryptState == 2) {
            hideReference();
            showUnblockBar();
            isEncryptedInvalid = false;
        } else {
            RCEncryptedSession session = EncryptedSessionManager.getInstance().getSession(targetId);
            if (session != null && !session.isInvalid()) {
                if (session.getEncStatus() == 5) {
                    showSecretText(getContext().getString(R.string.secret_chat_terminated));
                } else {
                    showSecretText(getContext().getString(R.string.secret_wait_text));
                }
            } else {
                showSecretText(getContext().getString(R.string.secret_invalid_text));
            }
            isEncryptedInvalid = true;
            setSoftInputKeyBoard(false);
        }
    }

    /**
     * Hides all four containers, including any announcement.
     */
    public void hideAllPanels() {
        inputContainer.setVisibility(View.GONE);
        boardContainer.setVisibility(View.GONE);
        attachedInfoContainer.setVisibility(View.GONE);
        announcementContainer.setVisibility(View.GONE);
    }

    /**
     * Stops any voice playback before recording begins, and clears the timeout from the previous
     * recording.
     */
    @Override
    public void onPrepared() {
        if (VoicePlayer.getInstance().isPlaying()) {
            VoicePlayer.getInstance().stopPlay();
        }
        isRecordTimeout = false;
        logInfo("Audio recorder onPrepared");
    }

    /**
     * Handles the checks in order: cancelled, too short, timed out while in input state 12,
     * user-stopped while in input state 12, and finally send. The order matters because a
     * cancelled or short recording must be deleted before either hold path can keep it. For
     * example, 2500 ms with no flags is sent as DurationUtils.toMessageDuration(2500).
     */
    @Override
    public void onRecordStop(Uri uri, long duration, boolean isCanceled) {
        isRecording = false;
        logInfo("Audio recorder onStop " + uri + " duration " + duration + " isCanceled " + isCanceled);
        if (isCanceled) {
            logInfo("Voice has stopped, but was canceled,don't send voice message");
            if (uri != null) {
                deleteVoiceFileNow(uri.getPath());
            }
            inputPanel.onRecordCanceled(duration);
            return;
        }
        // Below 1000 ms the file is deleted and the user stop is forgotten, so the next recording
        // starts clean.
        if (duration < 1000) {
            isUserStopped = false;
            if (uri != null) {
                deleteVoiceFileNow(uri.getPath());
            }
            inputPanel.onRecordTooShort();
            return;
        }
        // The timeout hold keeps the uri and duration but does not touch hasPendingVoice, which
        // was set together with isRecordTimeout in onRecordProgress.
        if (isRecordTimeout && inputPanel.getInputState() == 12) {
            logInfo("Record is timeout and current mode is lock, don't send voice message");
            voiceUri = uri;
            recordDuration = duration;
            return;
        }
        // The user-stop hold marks the voice pending and shows its length, so the preview controls
        // and send or cancel handle it later.
        if (isUserStopped && inputPanel.getInputState() == 12) {
            logInfo("Record was stopped by user, don't send voice message");
            voiceUri = uri;
            recordDuration = duration;
            hasPendingVoice = true;
            inputPanel.showRecordedDuration(recordDuration);
            return;
        }
        // Reached for a normal release, or for a timeout or user stop when the panel is not in
        // input state 12.
        voiceBoardViewModel.sendVoiceMessage(targetId, channelId, conversationType, uri.getPath(), (int) DurationUtils.toMessageDuration(duration));
    }

    /**
     * Shows a countdown from 170 s. For example, 172,400 ms gives sec = 172 and shows 8. At
     * 180,000 ms the timeout flag and pending flag are set and the panel switches to timeout mode.
     * Later progress calls repeat this.
     */
    @Override
    public void onRecordProgress(long duration) {
        long sec = TimeUnit.MILLISECONDS.toSeconds(duration);
        if (sec >= 170) {
            inputPanel.showCountdown((int) (180 - sec));
        }
        inputPanel.updateRecordDuration(duration);
        if (duration >= MAX_RECORD_MILLIS) {
            isRecordTimeout = true;
            hasPendingVoice = true;
            inputPanel.onRecordTimeout(duration);
        }
    }

    @Override
    public void onRecordRelease() {
        // Only the recording flag is cleared. Any held preview stays in place.
        isRecording = false;
        logInfo("Audio recorder onRelease");
    }

    @Override
    public void onPause() {
        // The running typing timer is cancelled while paused; onResume starts a fresh one.
        if (typingTimer != null) {
            typingTimer.cancel();
        }
        logInfo("Audio recorder onPause");
        // isRecording is left true while paused, and onResume starts a new typing timer.
        inputPanel.setRecordPaused(true);
    }

    @Override
    public void onResume() {
        // Marks recording live again before the timer starts, so its first tick sends typing
        // status.
        isRecording = true;
        startTypingTimer();
        inputPanel.setRecordPaused(false);
        logInfo("Audio recorder onResume");
    }

    @Override
    public void onStart() {
        // The flag must be set before startTypingTimer, because the first tick at 0 ms cancels the
        // timer if isRecording is still false.
        isRecording = true;
        startTypingTimer();
        logInfo("Audio recorder onStart");
    }

    @Override
    public void onError() {
        // Clears the live flag so the typing timer stops on its next tick.
        isRecording = false;
        inputPanel.onRecordError();
        logInfo("Audio recorder onError");
    }

    /**
     * Sends the voice typing status every 500 ms while recording is in progress.
     */
    public final void startTypingTimer() {
        // Does nothing unless typing display is enabled. Any earlier timer is cancelled so that
        // only one sends at a time.
        if (TypingMessageManager.getInstance().isShowMessageTyping()) {
            if (typingTimer != null) {
                typingTimer.cancel();
            }
            // The local timer is captured so the task cancels its own timer, not whichever one
            // typingTimer points to later. The task runs on the Timer's background thread.
            Timer timer = new Timer();
            typingTimer = timer;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (isRecording) {
                        ChannelClient.getInstance().sendTypingStatus(conversationType, targetId, channelId, "RC:HQVCMsg");
                    } else {
                        timer.cancel();
                    }
                }
            }, 0L, 500L);
        }
    }

    /**
     * 180 s, or 180,000 ms. onRecordProgress compares the elapsed duration against this.
     */
    private static final long MAX_RECORD_MILLIS = TimeUnit.SECONDS.toMillis(180);

    /**
     * On a transient or permanent focus loss, a live recording is interrupted through the input
     * panel and focus is abandoned. Other focus changes are only logged.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        logInfo("onAudioFocusChange state " + focusChange);
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            if (isRecording) {
                inputPanel.interruptRecord();
            }
            AudioFocusManager.getInstance().abandonAudioFocus();
        }
    }

    private void logInfo(String msg) {
        Logger.get().i(TAG, msg);
    }

    @Override
    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    @Override
    public String getTargetId() {
        return targetId;
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    public String getTargetDisplayName() {
        return targetDisplayName;
    }

    public void setTargetDisplayName(String targetDisplayName) {
        this.targetDisplayName = targetDisplayName;
    }

    /**
     * 隐藏软键盘，其他不处理
     */
    public void hideSoftInput() {
        Logger.get().d(TAG, "hideSoftView");
        setSoftInputKeyBoard(false);
    }

    public void showSoftInput() {
        setSoftInputKeyBoard(true);
    }

    /**
     * 还原 Input/Board 状态栏
     */
    public void restoreInputState() {
        // Groups re-show the input only for members. Other types re-show it only when not blocked.
        // In both cases the board closes and the keyboard is hidden first.
        if (conversationType == Conversation.ConversationType.GROUP) {
            if (isInGroup) {
                hideBoardAndShowInput();
            }
        } else {
            //判断自己被拉黑的情况，如果自己被对方拉入黑名单，则不允许点击输入框
            if (!isBlocked) {
                hideBoardAndShowInput();
            }
        }

        // In input state 10 the announcement is re-shown if it has content, the reference bar is
        // restored, and the text field gets focus. Any open board's flags are also reset. In other
        // states the attached info is cleared.
        if (inputPanel.getInputState() == 10) {
            if (announcementContainer.getChildCount() > 0) {
                announcementContainer.setVisibility(View.VISIBLE);
            }
            showReferenceAttached();
            focusInputAndShowKeyboard();
            if (isEmojiBoardShowing) {
                isEmojiBoardShowing = false;
                inputPanel.updateEmojiButton(true, true);
            }
            if (isNewBoardShowing) {
                isNewBoardShowing = false;
                inputPanel.updateMoreButton(true, false);
            }
        } else {
            attachedInfoContainer.removeAllViews();
            attachedInfoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the stored reference message through ReferenceManager if there is one. Otherwise it
     * empties and hides the attached-info container.
     */
    public void showReferenceAttached() {
        if (ReferenceManager.getInstance().getReferenceMessage() != null) {
            ReferenceManager.getInstance().showReference(appContext, ReferenceManager.getInstance().getReferenceMessage());
        } else {
            attachedInfoContainer.removeAllViews();
            attachedInfoContainer.setVisibility(GONE);
        }
    }

    /**
     * Showing a reference focuses the text field and opens the keyboard, and Send is enabled only
     * when text is already typed. Hiding it resets the action buttons only when the field is
     * empty.
     */
    @Override
    public void setReferenceShowing(boolean isShow) {
        inputPanel.setReferenceShowing(isShow);
        if (isShow) {
            inputPanel.getEditText().requestFocus();
            showInputPanel();
            inputPanel.onReferenceShown();
            if (TextUtils.isEmpty(inputPanel.getEditText().getText().toString())) {
                inputPanel.setSendEnabled(false);
            } else {
                inputPanel.setSendEnabled(true);
            }
            if (isEmojiBoardShowing) {
                isEmojiBoardShowing = false;
            }
        } else {
            if (TextUtils.isEmpty(inputPanel.getEditText().getText().toString())) {
                inputPanel.resetActionButtons();
            }
        }
    }

    /**
     * A status-0 announcement with new text rebuilds the view, but only when the attached-info
     * container is empty or gone. Otherwise only the entity is stored. Other statuses store the
     * entity without drawing it. A null entity or empty text clears the container and sets its
     * bottom margin to 0 instead of 8 dp.
     */
    public void setAnnouncementAttachedInfo(GroupAnnouncementEntity infoView) {
        if (infoView != null && !TextUtils.isEmpty(infoView.getAnnouncement())) {
            if (infoView.getStatus() == 0) {
                //use new announcement
                if (announcementEntity == null || !TextUtils.equals(infoView.getAnnouncement(), announcementEntity.getAnnouncement())) {
                    announcementEntity = infoView;
                    if (attachedInfoContainer.getChildCount() == 0 || attachedInfoContainer.getVisibility() == GONE) {
                        AnnouncementView announcementView = new AnnouncementView(fragment, infoView);
                        announcementContainer.removeAllViews();

                        MarginLayoutParams layoutParams = (MarginLayoutParams) announcementContainer.getLayoutParams();
                        layoutParams.setMargins(DisplayUtils.dp2px(12.0F), 0, DisplayUtils.dp2px(12.0F), DisplayUtils.dp2px(8.0F));
                        announcementContainer.setLayoutParams(layoutParams);
                        announcementContainer.addView(announcementView.getRootView(), new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.rc_notice_item_height)));
                        // The rebuilt announcement respects an earlier hideAnnouncement.
                        if (!isAnnouncementHidden) {
                            announcementContainer.setVisibility(VISIBLE);
                        } else {
                            announcementContainer.setVisibility(GONE);
                        }
                    }
                }
            } else {
                announcementEntity = infoView;
            }
        } else {
            announcementContainer.removeAllViews();
            MarginLayoutParams layoutParams = (MarginLayoutParams) announcementContainer.getLayoutParams();
            layoutParams.setMargins(DisplayUtils.dp2px(12.0F), 0, DisplayUtils.dp2px(12.0F), 0);
            announcementContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * A non-null view replaces the attached info and clears the announcement. A null view restores
     * the stored announcement. The container is made visible only when the conversation is not
     * blocked.
     */
    @Override
    public void setAttachedInfo(View infoView) {
        attachedInfoContainer.removeAllViews();
        if (infoView != null) {
            attachedInfoContainer.addView(infoView);
            setAnnouncementAttachedInfo(null);
        } else {
            if (announcementEntity != null) {
                // The field is nulled before the clone is passed back in. Otherwise the
                // unchanged-text check in setAnnouncementAttachedInfo would skip rebuilding the
                // view.
                final GroupAnnouncementEntity announcementEntity = this.announcementEntity.cloneEntity();
                this.announcementEntity = null;
                setAnnouncementAttachedInfo(announcementEntity);
            }
        }
        if (!isBlocked) {
            attachedInfoContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The hidden flag is set even when the container was already gone, so showInputBar and a
     * rebuilt announcement both stay hidden.
     */
    public void hideAnnouncement() {
        if (announcementContainer.getVisibility() == View.VISIBLE) {
            announcementContainer.setVisibility(View.GONE);
        }
        isAnnouncementHidden = true;
    }

    /**
     * Re-shows only an announcement hidden through hideAnnouncement, then clears the flag in every
     * case.
     */
    public void showAnnouncementIfHidden() {
        if (announcementContainer.getVisibility() == View.GONE && isAnnouncementHidden) {
            announcementContainer.setVisibility(View.VISIBLE);
        }
        isAnnouncementHidden = false;
    }

    /**
     * A null type gives null, ATTACH and INPUT give their containers, and any other type gives the
     * board container.
     */
    @Override
    public RelativeLayout getContainer(ExtensionHost.ContainerType board) {
        if (board == null) {
            return null;
        } else if (ExtensionHost.ContainerType.ATTACH == board) {
            return attachedInfoContainer;
        } else if (ExtensionHost.ContainerType.INPUT == board) {
            return inputContainer;
        }
        return boardContainer;
    }

    /**
     * Always focuses the text field, but opens the keyboard only when the field already holds
     * text.
     */
    public final void focusInputAndShowKeyboard() {
        inputPanel.getEditText().requestFocus();
        if (!TextUtils.isEmpty(inputPanel.getEditText().getText().toString())) {
            setSoftInputKeyBoard(true);
        }
    }

    /**
     * Does nothing before bindFragment has created the panel.
     */
    public void clearInputText() {
        if (inputPanel == null) {
            return;
        }
        inputPanel.getEditText().setText("");
    }

    /**
     * 退出编辑模式
     */
    public final void exitEditMode() {
        // Hides the input, attached-info and board containers and clears the boards. It also
        // returns the emoji board to edit-text mode, ends the message list's edit mode and hides
        // the keyboard. The panel is reset to text mode unless it is in input state 10.
        inputContainer.setVisibility(GONE);
        attachedInfoContainer.removeAllViews();
        attachedInfoContainer.setVisibility(GONE);
        boardContainer.removeAllViews();
        boardContainer.setVisibility(GONE);
        emoticonBoard.setEmojiInputMode(EmojiInputMode.EMOJI_INPUT_MODE_EDIT_TEXT);
        messageViewModel.quitEditMode();
        setSoftInputKeyBoard(false);
        if (isEmojiBoardShowing) {
            isEmojiBoardShowing = false;
            inputPanel.updateEmojiButton(true, true);
        }

        if (isNewBoardShowing) {
            isNewBoardShowing = false;
            inputPanel.updateMoreButton(true, false);
        }
        if (inputPanel.getInputState() != 10) {
            inputPanel.resetToTextMode();
        }
    }

    /**
     * Opening the emoji board swaps it into the board container and hides the keyboard. Closing in
     * edit-text mode re-shows the input and keyboard. Closing in quick-emoji mode only resets the
     * button and leaves the flag set. Quick-emoji mode also hides the input, attached-info and
     * announcement containers and routes picks to the listener.
     */
    public void toggleEmojiBoard(EmojiInputMode mode, EmoticonPanel.QuickEmojiListener listener) {
        if (isNewBoardShowing) {
            inputPanel.updateMoreButton(true, false);
            isNewBoardShowing = false;
        }
        emoticonBoard.setEmojiInputMode(mode);
        if (isEmojiBoardShowing) {
            if (mode == EmojiInputMode.EMOJI_INPUT_MODE_EDIT_TEXT) {
                inputContainer.setVisibility(VISIBLE);
                setSoftInputKeyBoard(true);
                isEmojiBoardShowing = false;
            }
            inputPanel.updateEmojiButton(true, true);
        } else {
            boardContainer.removeAllViews();
            boardContainer.addView(emoticonBoard.getView());
            boardContainer.setVisibility(View.VISIBLE);
            if (mode == EmojiInputMode.EMOJI_INPUT_MODE_EDIT_TEXT) {
                emoticonBoard.refresh();
            } else {
                emoticonBoard.refresh();
            }
            inputPanel.updateEmojiButton(true, false);
            setSoftInputKeyBoard(false);
            isEmojiBoardShowing = true;
        }

        if (mode == EmojiInputMode.EMOJI_INPUT_MODE_QUICK_EMOJI) {
            inputContainer.setVisibility(GONE);
            attachedInfoContainer.setVisibility(GONE);
            announcementContainer.setVisibility(GONE);
            emoticonBoard.setQuickEmojiListener(listener);
        }
    }

    /**
     * Mode changes are dropped when there is no fragment or it is paused. The window is set to
     * SOFT_INPUT_ADJUST_NOTHING so the board container, not the window, absorbs the keyboard
     * height. The visible change is posted to the view's handler. When the view has no handler,
     * the modes are still recorded but nothing changes on screen.
     */
    public void updateInputMode(final InputMode inputMode) {
        Logger.get().d(TAG, "updateInputMode: " + inputMode.name());
        if (fragment == null || isFragmentPaused) {
            return;
        }
        if (fragment.getActivity() != null) {
            fragment.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        if (emoticonBoard != null) {
            emoticonBoard.setFullPage(false);
        }

        lastInputMode = currentInputMode;
        currentInputMode = inputMode;
        final Handler handler = getHandler();
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {

                    // NoInput closes boards, resets buttons and collapses the extension. TextInput
                    // shows the input with the keyboard. HideInput hides every container. Any
                    // other mode changes nothing.
                    if (inputMode.equals(InputMode.NoInput)) {
                        hideBoardAndShowInput();
                        restorePendingBoards();
                        inputPanel.resetActionButtons();
                        collapseExtension();
                    } else if (inputMode.equals(InputMode.TextInput)) {
                        showInputPanel();
                    } else if (inputMode.equals(InputMode.HideInput)) {
                        hideAllPanels();
                    }
                }
            });
        }
    }

    /**
     * The msg argument is not read. Applies the keyboard status to the board container's
     * visibility and height.
     */
    public final void applyKeyboardStatus(KeyboardHeightProvider.SoftKeyBoardShowStatus softKeyBoardShowStatus, String msg) {
        // A SHOW on the NoInput to TextInput transition is treated as HIDE when the
        // ConversationFragment reports a soft input height of 0, so the board does not open as an
        // empty gap.
        if (currentInputMode == InputMode.TextInput && lastInputMode == InputMode.NoInput && softKeyBoardShowStatus == KeyboardHeightProvider.SoftKeyBoardShowStatus.SHOW) {
            if (fragment != null && fragment instanceof ConversationFragment) {
                ConversationFragment conversationFragment = (ConversationFragment) fragment;
                if (conversationFragment != null && conversationFragment.getSoftInputHeight() == 0) {
                    softKeyBoardShowStatus = KeyboardHeightProvider.SoftKeyBoardShowStatus.HIDE;
                }
            }
        }

        if (softKeyBoardShowStatus == KeyboardHeightProvider.SoftKeyBoardShowStatus.SHOW) {
            Logger.get().d(TAG, "setBoardContainerVisibiliTy VISIBLE 1");
            setBoardContainerLayoutParam(boardHeight);
            boardContainer.setVisibility(View.VISIBLE);
        } else if (softKeyBoardShowStatus == KeyboardHeightProvider.SoftKeyBoardShowStatus.HIDE) {
            Logger.get().d(TAG, "setBoardContainerVisibiliTy GONE 1");
            boardContainer.setVisibility(GONE);
        } else if (currentInputMode != InputMode.NoInput && !isBlocked) {
            Logger.get().d(TAG, "setBoardContainerVisibiliTy VISIBLE 2");
            if (isNewBoardShowing && pluginBoard.getPlugins().size() > 4) {
                boardHeight = (int) getContext().getResources().getDimension(R.dimen.rc_extension_board_new_height);
            }
            setBoardContainerLayoutParam(boardHeight);
            boardContainer.setVisibility(View.VISIBLE);
        } else {
            Logger.get().d(TAG, "setBoardContainerVisibiliTy GONE 2");
            boardContainer.setVisibility(GONE);
        }
        boardContainer.postInvalidate();
    }

    /**
     * The last height applied to the board container. setmBoardContainerHeight sets it from the
     * reported keyboard height, or 0 when the keyboard closes.
     */
    private int boardHeight;

    /**
     * Only positive heights replace the layout params. A height of 0 or less keeps the previous
     * params and just logs.
     */
    private void setBoardContainerLayoutParam(int height) {
        Logger.get().d(TAG, "setBoardContainerLayoutParam height=" + height);
        if (height > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
            boardContainer.setLayoutParams(params);
            boardContainer.postInvalidate();
        }
        Logger.get().d(TAG, "setBoardContainerLayoutParam mBoardContainer.getTop=" + boardContainer.getTop());
        Logger.get().d(TAG, "setBoardContainerLayoutParam mBoardContainer.getBottom=" + boardContainer.getBottom());
    }

    /**
     * Safe to call before the containers are looked up.
     */
    public void setBoardContainerVisible(boolean isVisible) {
        if (boardContainer == null) {
            return;
        }
        boardContainer.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Re-shows the input bar and then reapplies the block or encrypted state, which may hide it
     * again.
     */
    @Override
    public void collapseExtension() {
        Logger.get().d(TAG, "collapseExtension mBoardContainer.setVisibility(GONE)");
        showInputBar();
        refreshBlockState();
    }

    /**
     * Closes the plugin board and the emoji board if either is open.
     */
    public void restorePendingBoards() {
        // Only flags and buttons are reset here. The board views and container visibility are left
        // as they are.
        if (isNewBoardShowing) {
            isNewBoardShowing = false;
            inputPanel.updateMoreButton(true, false);
        }
        if (isEmojiBoardShowing) {
            isEmojiBoardShowing = false;
            inputPanel.updateEmojiButton(true, true);
        }
    }

    /**
     * 重置键盘为原始状态
     */
    public void resetToDefaultView() {
        // Builds the panel if it is missing, otherwise empties its text. The panel's view is then
        // re-added as the only child of the input container and handed to the view model.
        if (inputPanel == null) {
            inputPanel = new InputPanel(fragment, inputContainer, conversationType, targetId, channelId);
        } else {
            inputPanel.getEditText().setText("");
        }
        inputContainer.removeAllViews();
        inputContainer.addView(inputPanel.getView());
        viewModel.setEditTextWidget(inputPanel.getEditText());
        // A blocked conversation keeps the input bar hidden. In every case the attached info and
        // board are cleared and hidden.
        if (!isBlocked) {
            showInputBar();
        }
        attachedInfoContainer.removeAllViews();
        attachedInfoContainer.setVisibility(GONE);
        boardContainer.removeAllViews();
        Logger.get().d(TAG, "resetToDefaultView mBoardContainer.setVisibility(GONE)");
        boardContainer.setVisibility(GONE);
    }

    /**
     * 重置表情包面板状态为原始状态
     */
    public void resetEmoticonBoard() {
        if (emoticonBoard == null) {
            return;
        }
        emoticonBoard.reset();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ranges are checked from the top: 800 and above go to plugins, 400–499 to the gallery,
        // 300–399 to the input panel, and 600–699 to the emoji board. For example, 450 reaches the
        // gallery, while 550 or 750 is dropped.
        if (requestCode >= 800) {
            dispatchPluginResult(requestCode, resultCode, data);
        } else if (requestCode >= 400 && requestCode < 500) {
            galleryBoard.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode >= 300 && requestCode < 400) {
            inputPanel.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode >= 600 && requestCode < 700) {
            emoticonBoard.onActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 2700 and above go to plugins, 2300–2399 to the gallery, and 2200–2299 to the input
        // panel. Anything else is ignored, and the method always returns false.
        if (requestCode >= 2700) {
            onPluginPermissionResult(requestCode, permissions, grantResults);
        } else if (requestCode >= 2300 && requestCode < 2400) {
            galleryBoard.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (requestCode >= 2200 && requestCode < 2300) {
            inputPanel.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        return false;
    }

    public boolean onPluginPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        ExtensionPlugin plugin = null;
        // Each 100-wide band from 2700 to 3099 picks a plugin by its localized title, for example
        // 2950 gives the contact plugin. Codes of 3100 or more match nothing. Only plugins that
        // implement PermissionResultPlugin are notified, and the method always returns false.
        if (requestCode >= 2700 && requestCode < 2800) {
            plugin = pluginBoard.getPluginByTitle(fragment.getString(R.string.rc_location_title));
        } else if (requestCode >= 2800 && requestCode < 2900) {
            plugin = pluginBoard.getPluginByTitle(fragment.getString(R.string.kit_plugin_video_clip));
        } else if (requestCode >= 2900 && requestCode < 3000) {
            plugin = pluginBoard.getPluginByTitle(fragment.getString(R.string.kit_plugin_contact));
        } else if (requestCode >= 3000 && requestCode < 3100) {
            plugin = pluginBoard.getPluginByTitle(fragment.getString(R.string.rc_ext_plugin_file));
        }

        if (plugin != null && plugin instanceof PermissionResultPlugin) {
            ((PermissionResultPlugin) plugin).onRequestPermissionResult(fragment, RongExtension.this, requestCode, permissions, grantResults);
        }
        return false;
    }

    public void dispatchPluginResult(int requestCode, int resultCode, Intent data) {
        ExtensionPlugin plugin = null;
        // Each 100-wide band from 800 to 1299 maps to one plugin, found by its localized title on
        // the plugin board. For example, 1150 gives the file plugin. Codes of 1300 or more, or a
        // title with no matching plugin, are dropped.
        if (requestCode >= 800 && requestCode < 900) {
            plugin = pluginBoard.getPluginByTitle(fragment.getString(R.string.rc_location_title));
        } else if (requestCode >= 900 && requestCode < 1000) {
            plugin = pluginBoard.getPluginByTitle(fragment.getString(R.string.kit_plugin_video_clip));
        } else if (requestCode >= 1000 && requestCode < 1100) {
            plugin = pluginBoard.getPluginByTitle(fragment.getString(R.string.kit_plugin_contact));
        } else if (requestCode >= 1100 && requestCode < 1200) {
            plugin = pluginBoard.getPluginByTitle(fragment.getString(R.string.rc_ext_plugin_file));
        } else if (requestCode >= 1200 && requestCode < 1300) {
            plugin = pluginBoard.getPluginByTitle(fragment.getString(R.string.beem_plugins_vote));
        }

        if (plugin != null) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPluginClicked(ExtensionPlugin plugin) {
        // For these plugin types, typed text keeps the keyboard open and leaves the input mode
        // unchanged. Otherwise the mode returns to NoInput, which closes the boards. Other plugin
        // types change nothing here.
        if (plugin instanceof PanelPlugin || plugin instanceof PickerPlugin || plugin instanceof SharePlugin
                || plugin instanceof ShortcutPlugin || plugin instanceof MediaPlugin
                || plugin instanceof MediaPickerPlugin || plugin instanceof CardPlugin) {
            if (!TextUtils.isEmpty(inputPanel.getEditText().getText().toString())) {
                inputPanel.getEditText().requestFocus();
                setSoftInputKeyBoard(true);
                return;
            }
            viewModel.setInputMode(InputMode.NoInput);
        }
    }

    /**
     * Reports the board's own showing state, which can differ from isEmojiBoardShowing.
     */
    public boolean isEmoticonBoardShowing() {
        return emoticonBoard.isShowing();
    }

    public void restoreEmojiBoard() {
        // Acts only when the flag and the board agree. It then returns the board to edit-text mode
        // and rebuilds the default input view.
        if (isEmojiBoardShowing && emoticonBoard.isShowing()) {
            isEmojiBoardShowing = false;
            emoticonBoard.setEmojiInputMode(EmojiInputMode.EMOJI_INPUT_MODE_EDIT_TEXT);
            resetToDefaultView();
        }
    }

    /**
     * Encrypted conversations re-check session state as well as blocking. Other types only update
     * the unblock bar.
     */
    public void refreshBlockState() {
        if (conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
            refreshEncryptedStateWithUnblock();
        } else {
            showUnblockBar();
        }
    }

    public final void showUnblockBar() {
        // Blocked: the bar shows a label that depends on whether the conversation is encrypted,
        // and taps go to onClick. Text, edit mode and the emoji board are also reset.
        if (isBlocked) {
            unblockView.setVisibility(VISIBLE);
            unblockView.setText(conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue() ? getContext().getString(R.string.secret_chat_block) : getContext().getString(R.string.kit_unblock));

            unblockView.setOnClickListener(this);
            clearInputText();
            exitEditMode();
            resetEmoticonBoard();
        } else {
            // Unblocked: the bar hides, the input bar and panel come back, and emoji input is
            // re-enabled.
            unblockView.setVisibility(GONE);
            showInputBar();
            inputPanel.setPanelVisible(true);
            if (emoticonBoard != null) {
                //解除拉黑设置后，开启表情面板标识
                emoticonBoard.setEmojiEnabled(true);
            }
        }
    }

    public void setQuitGroupVisible(boolean isQuit) {
        // Leaving the group shows the notice and clears the text, edit mode and any reference.
        // Rejoining restores the input bar, the panel and emoji input.
        if (isQuit) {
            quitGroupView.setVisibility(View.VISIBLE);
            clearInputText();
            exitEditMode();
            setReferenceShowing(false);
            ReferenceManager.getInstance().clearReference();
        } else {
            quitGroupView.setVisibility(View.GONE);
            showInputBar();
            inputPanel.setPanelVisible(true);
            if (emoticonBoard != null) {
                emoticonBoard.setEmojiEnabled(true);
            }
        }
    }

    /**
     * Does nothing for robot conversations, while the emoji board is showing, or while the
     * announcement is hidden. In the last case the input container is not re-shown either.
     */
    public void showInputBar() {
        //机器人会话
        if (!isRobotConversation) {
            //表情面板开启，不显示键盘输入
            if (!isEmoticonBoardShowing()) {
                if (isAnnouncementHidden) {
                    return;
                }
                inputContainer.setVisibility(View.VISIBLE);
                announcementContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the input area with the secret-chat text and hides the input, board and
     * attached-info containers.
     */
    public void showSecretText(String text) {
        secretNoCreateView.setVisibility(View.VISIBLE);
        secretNoCreateView.setText(text);
        inputContainer.setVisibility(View.GONE);
        Logger.get().d(TAG, "showSecretText mBoardContainer.setVisibility(View.GONE)");
        boardContainer.setVisibility(View.GONE);
        attachedInfoContainer.setVisibility(View.GONE);
    }

    /**
     * Hides only the secret-text view.
     */
    public void hideReference() {
        secretNoCreateView.setVisibility(View.GONE);
    }

    /**
     * Closes the board without removing its child, shows the input and hides the keyboard.
     */
    private void hideBoardAndShowInput() {
        boardContainer.setVisibility(GONE);
        inputContainer.setVisibility(VISIBLE);
        setSoftInputKeyBoard(false);
    }

    /**
     * Removes the board's child and shows the input with the keyboard.
     */
    private void showInputPanel() {
        boardContainer.removeAllViews();
        inputContainer.setVisibility(View.VISIBLE);
        setSoftInputKeyBoard(true);
    }

    /**
     * Does nothing without a fragment and activity. Showing focuses the text field, calls
     * showSoftInput 50 ms later, and posts soft_input_show on LiveDataBus after 200 ms. Hiding
     * posts hideSoftInputFromWindow to the view's queue and clears focus at once.
     */
    public void setSoftInputKeyBoard(boolean isShow) {
        Logger.get().d(TAG, "setSoftInputKeyBoard  isShow ? " + isShow + " mCurrentInputMode=" + currentInputMode);
        Logger.get().d("GroupMemberMention", "setSoftInputKeyBoard  Thread:" + Thread.currentThread().getName() + " : " + Thread.currentThread().getId());
        if (fragment != null && fragment.getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getApplication().getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (isShow) {
                    inputPanel.getEditText().requestFocus();
                    inputPanel.getEditText().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imm.showSoftInput(inputPanel.getEditText(), 0);
                            if (inputPanel != null) {
                                inputPanel.setKeyboardShowing(true);
                            }
                        }
                    }, 50L);
                    LiveDataBus.get().withKey("soft_input_show").postDelay(Boolean.TRUE, 200L);
                } else {
                    inputPanel.getEditText().post(new Runnable() {
                        @Override
                        public void run() {
                            imm.hideSoftInputFromWindow(inputPanel.getEditText().getWindowToken(), 0);
                        }
                    });
                    inputPanel.getEditText().clearFocus();
                }
            }
        }
    }

    /**
     * Checked by updateInputMode. While true, mode changes are dropped instead of queued.
     */
    public void setFragmentOnPause(boolean isPaused) {
        this.isFragmentPaused = isPaused;
    }

    public void pauseInputPanel() {
        inputPanel.onPause();
    }

    /**
     * Clears the recording flag and releases the panel, gallery and emoji board. It notifies
     * conversation modules and extension modules, then undoes the listener registrations from
     * initViews. Voice playback owned by this view is released by its hashCode owner id.
     */
    public void release(int reason) {
        isRecording = false;
        if (inputPanel != null)
            inputPanel.release();
        if (galleryBoard != null)
            galleryBoard.release();
        for (ConversationModule module : ExtensionManager.getInstance().getConversationModules()) {
            module.onDestroy(conversationType, targetId);
        }

        for (ExtensionModule module : ExtensionManager.getInstance().getExtensionModules(false)) {
            module.onDetachedFromExtension(reason);
        }
        if (emoticonBoard != null) {
            emoticonBoard.release();
        }

        if (recorder != null) {
            recorder.removeRecordListener(this);
        }
        AudioFocusManager.getInstance().unregisterAudioFocusChangeListener(this);
        CallStateManager.removeListener(this);
        VoicePlayer.getInstance().release(hashCode());
    }

    public int getUnblockViewVisibility() {
        return unblockView.getVisibility();
    }

    /**
     * Binds the seek bar to this uri, shows the held recording's length, and starts playback with
     * this view's hashCode as owner. release uses the same id.
     */
    private void playVoice(Context context, final Uri voiceUri) {
        if (context == null) {
            return;
        }
        if (voiceUri == null) {
            return;
        }
        inputPanel.binding.ivVoiceWave.setOnSeekChangeListener((view, msec) -> seekVoice(voiceUri, view, msec));
        inputPanel.showRecordedDuration(recordDuration);
        VoicePlayer.getInstance().startPlay(context, voiceUri, hashCode(), new PlayListener() {
            @Override
            public void onPlayStateChanged(boolean isPlaying) {
                inputPanel.binding.ivVoicePauseResume.setImageResource(isPlaying ? R.drawable.voice_pause : R.drawable.voice_play);
            }

            @Override
            public void onComplete(Uri uri) {
                // Waits 150 ms after completion before the play button, progress and duration
                // return to their idle state.
                postDelayed(this::resetVoiceView, 150);
            }

            @Override
            public void onProgress(int playedTime) {
                inputPanel.binding.timerVoice.setText(TimeFormatUtils.formatDuration(playedTime));
                inputPanel.updatePlayProgress(playedTime);
            }

            @Override
            public void onStop(Uri uri) {
                inputPanel.binding.ivVoicePauseResume.setImageResource(R.drawable.voice_play);
                inputPanel.updatePlayProgress(0);
            }

            @Override
            public void onStart(Uri uri) {

            }

            private void resetVoiceView() {
                inputPanel.binding.ivVoicePauseResume.setImageResource(R.drawable.voice_play);
                inputPanel.updatePlayProgress(0);
                inputPanel.showRecordedDuration(recordDuration);
            }
        });
    }

    /**
     * Deletes on the task executor so file I/O stays off the calling thread.
     */
    private void deleteVoiceFileNow(String path) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                FileHelper.deleteFile(path);
            }
        });
    }


    /**
     * Receives the measured keyboard height and needs a bound fragment. boardHeight starts at the
     * rc_extension_board_height dimension and is replaced by any positive height. A full-page
     * emoji board stops before layout, with boardHeight already updated. A height of 0 or less
     * sets boardHeight to 0 and reports SHOW if a board is open, otherwise HIDE.
     */
    public void setmBoardContainerHeight(int height) {
        Logger.get().d(TAG, "setmBoardContainerHeight start height=" + height);
        fragment.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        if (boardContainer != null) {
            boardHeight = (int) getContext().getResources().getDimension(R.dimen.rc_extension_board_height);
            if (height > 0) {
                Logger.get().d(TAG, "setmBoardContainerHeight height=" + height);
                boardHeight = height;
                if (emoticonBoard != null) {
                    if (emoticonBoard.isFullPage()) {
                        Logger.get().d(TAG, "setmBoardContainerHeight height=" + height + " mEmoticonBoard.isFullPage");
                        return;
                    }
                }
                setBoardContainerLayoutParam(boardHeight);
                applyKeyboardStatus(KeyboardHeightProvider.SoftKeyBoardShowStatus.SHOW, "setmBoardContainerHeight height=" + height);
            } else {
                boardHeight = 0;
                Logger.get().d(TAG, "setmBoardContainerHeight hide inputBoard mCurrentInputMode=" + currentInputMode);
                if (isNewBoardShowing || isEmojiBoardShowing) {
                    applyKeyboardStatus(KeyboardHeightProvider.SoftKeyBoardShowStatus.SHOW, "setmBoardContainerHeight height=" + height);
                } else {
                    applyKeyboardStatus(KeyboardHeightProvider.SoftKeyBoardShowStatus.HIDE, "setmBoardContainerHeight height=" + height);
                }
                // A height of 0 or less leaves the earlier layout params in place, because
                // setBoardContainerLayoutParam ignores it.
                setBoardContainerLayoutParam(height);
            }
        }
    }

    @Override
    public ExtensionInputPanel getInputPanel() {
        return inputPanel;
    }

    public ExtensionBoard getEmoticonBoard() {
        return emoticonBoard;
    }

    @Override
    public ExtensionBoard getPluginBoard() {
        return pluginBoard;
    }

    @Override
    public void startVoip() {
        if (inputPanel.getInputState() != 10) {
            inputPanel.interruptRecord();
        }
    }

    @Override
    public void endVoip() {

    }

    public void resetInputPanel() {
        // Does the same as startVoip and can be called directly.
        if (inputPanel.getInputState() != 10) {
            inputPanel.interruptRecord();
        }
    }

    @Override
    public EditText getInputEditText() {
        return inputPanel.getEditText();
    }

    @Override
    public void startActivityForPluginResult(Intent intent, int requestCode, ExtensionPlugin plugin) {
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 应用于 androidx 环境下的 fragment
     */
    @Override
    public void requestPermissions(String[] permissions, int requestCode, ExtensionPlugin plugin) {
        // The request is silently dropped when the fragment is not active.
        if (isFragmentActive()) {
            PermissionUtils.requestPermissions(fragment, permissions, requestCode);
        }
    }

    /**
     * Only affects the initial layout if called before bindFragment. showInputBar reads it on
     * every call.
     */
    public void setIsRobotConversation(boolean isRobotConv) {
        this.isRobotConversation = isRobotConv;
    }

    public void setOnInputPanelTouchListener(InputPanelTouchListener inputPanelTouchListener) {
        this.inputPanelTouchListener = inputPanelTouchListener;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_unblock) {
            if (conversationType.getValue() != Conversation.ConversationType.ENCRYPTED.getValue()) {
                final UnblockTipDialog dialog = new UnblockTipDialog(getTargetDisplayName(), targetId, "conversation_details");
                dialog.setOnSelectListener(new UnblockTipDialog.OnSelectListener() {

                    @Override
                    public void onConfirm() {
                        unblockTargetNow();
                    }
                });
                dialog.show(fragment.getParentFragmentManager(), "unblock tip");
            }
        }
    }

    /**
     * On success, posting false to BLOCK_STATUS makes the observer in bindFragment clear isBlocked
     * and refresh the bars, and the mode returns to NoInput. On failure, USER_VISIBLE shows its
     * own message and every other code shows the network-unavailable toast.
     */
    private void unblockTargetNow() {
        viewModel.unBlockList(new String[]{targetId}, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                //unblock success
                LiveDataBus.get().withKey("BLOCK_STATUS").post(Boolean.FALSE);
                updateInputMode(InputMode.NoInput);
                showInputBar();
            }

            @Override
            public void onFail(int code) {
                if (code == ErrorCode.USER_VISIBLE.getCode()) {
                    ToastUtils.show(ErrorCode.USER_VISIBLE.getMessage());
                } else {
                    ToastUtils.show(R.string.baselib_common_network_unavailable);
                }
            }
        });
    }

    /**
     * Implemented by the screen that wants raw touch events from the input panel, set through
     * setOnInputPanelTouchListener.
     */
    public interface InputPanelTouchListener {
        void onTouch(View view, MotionEvent event);
    }
}
