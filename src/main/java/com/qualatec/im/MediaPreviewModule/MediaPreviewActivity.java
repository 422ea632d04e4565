/*
 * Full-screen pager for the media messages of one conversation, opened through startPreview or
 * start; on back it returns the shown message id to the caller. onCreate reads the intent into
 * message and currentMessage, builds the views and the pager adapter and wires the view-model
 * observers. It then fills the pager first with the launch message alone and later with loaded
 * history. Page changes update currentMessage, currentPosition and the drive button, while taps
 * and a five-second ValueAnimator timer toggle the top bar and the system bars. Recall, disappear
 * and delete events remove pages through the view model and the adapter, and the page finishes
 * when none remain; snap messages add screenshot blocking and a DestructManager countdown keyed by
 * message UId.
 */
package com.qualatec.im.MediaPreviewModule;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.qualatec.baselib.common.connect.NetworkConnectStatusManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.MediaPreviewModule.Fragment.VideoPreviewFragment;
import com.qualatec.im.MediaPreviewModule.ViewModel.MediaPreviewViewModel;
import com.qualatec.im.MediaPreviewModule.adapter.MediaPreviewFragmentAdapter;
import com.qualatec.im.MediaPreviewModule.bean.MediaPreviewShareBean;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.viewmodel.PinnedMessageViewModel;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.destruct.DestructManager;
import com.qualatec.im.group.viewmodel.GroupManagementViewModel;
import com.qualatec.im.widget.SnapProgressView;
import com.qualatec.im.widget.SwipeDismissHelper;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.manager.ImManager;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.task.SaveToDriveManager;
import com.qualatec.kit.widget.CircularProgressView;
import com.qualatec.multiplatform.modules.org.bean.OrganizationStatus;
import com.qualatec.multiplatform.support.future.FutureResult;
import com.qualatec.protocol.forward.model.ForwardMessageResultBean;
import com.qualatec.protocol.forward.model.ForwardParams;
import com.qualatec.protocol.im.message.destruct.BeemSnapGifMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapImageMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapSightMessage;
import com.qualatec.protocol.org.OrganizationCacheRepository;
import com.qualatec.protocol.router.BeemRouterUtils;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.ultra.drive.bean.SaveToDriveBean;
import com.qualatec.widget.model.MaterialDialogItem;
import com.qualatec.widget.utils.DarkModeDrawableHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.broadcast2.Broadcast;
import cache.MediaPreviewCache;
import dialogs.DialogBuilder;
import app.forward.ForwardManager;
import app.hook.SafeInvoker;
import imservice.ImManagerProvider;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.MediaMessageContent;
import app.chat.util2.MessageUtils;
import pin.PinActionCallback;
import app.chat.popup.DriveGuidePopup;
import app.chat.popup.MediaDeleter;
import app.chat.popup.MediaMorePopup;
import preview.MediaPreviewPage;
import media.preview.MediaPreviewUtils;
import app.model.OfficialAccountItemReq;
import router.ConversationRouter;
import message.ui.ShareDownloadDialog;
import app.util5.DateUtils2;
import app.util5.DensityUtils;
import app.util5.InputMethodLeakFixer;
import util.ResourceUtils;
import app.util5.SoundPlayer;
import util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Implements View.OnClickListener so the close, more, forward and delete-file buttons share
 * onClick, which dispatches by view id.
 */
public class MediaPreviewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the paged message list; getTargetMessage(position) maps a pager position to its
     * message and may return null, so every caller here checks the result.
     */
    public MediaPreviewViewModel mediaViewModel;
    public RelativeLayout rootLayout;
    public View previewBackground;
    public ConstraintLayout topBar;
    public TextView senderNameView;
    public ImageView closeButton;
    public LottieAnimationView loadingAnimation;
    public CircularProgressView loadingProgress;
    public ViewPager2 mediaPager;
    public View moreButton;
    public View forwardButton;

    public SnapProgressView snapProgress;
    public LottieAnimationView snapMessageAnimation;
    public ViewGroup snapProgressContainer;
    public TextView senderTimeView;
    public MediaPreviewFragmentAdapter pagerAdapter;

    public Conversation.ConversationType conversationType;
    public String channelId;
    /**
     * False only while a shared-element enter transition is running; without one the enter is
     * done from the start.
     */
    private boolean enterTransitionDone = true;
    public String targetId;
    /**
     * Dismiss the current page when dragging down
     */
    public SwipeDismissHelper swipeDismissHelper;
    /**
     * Read from the "fromSource" extra, default 1. Its value selects behaviour throughout: 3 sorts
     * history newest first and posts delete refreshes, 4 marks the destruct flow, 9 shows only the
     * delete-file action.
     */
    public int fromSource;
    /**
     * True while a loading indicator is up for the current fragment; recall and disappear handling
     * clear it together with the indicator views.
     */
    public boolean loadingShown;
    /**
     * Used only as a timer whose end callback hides the bars; replaced on each startAutoHide and
     * set to null by cancelHideAnimator.
     */
    public ValueAnimator hideAnimator;
    public MediaMorePopup moreActionsPopup;
    public int cutOutHeight;
    /**
     * Message of the selected page. It starts as the launch message and is replaced in
     * onPageSelected, whereas message stays the launch message and drives the snap and drive-guide
     * logic.
     */
    public Message currentMessage;
    // Whether only a single picture is previewed
    public boolean singlePic = false;
    /**
     * Pager index of currentMessage, kept in step by onPageSelected, onMediaHistoryLoaded and
     * onMessageDeleteSuccess.
     */
    public int currentPosition;

    /**
     * Set to -1 when the selected position has no message.
     */
    public int currentMessageId;
    public boolean hasGroupPermission;
    public boolean isGroupOwner;
    public TextView snapTitleView;
    public ViewGroup openedTipContainer;
    public TextView snapOpenedTipView;
    public Message message;
    /**
     * Set when a snap video's destruct countdown reaches zero. Together with pendingFinish it
     * finishes the page only after both the countdown and playback have ended, whichever comes
     * last.
     */
    public boolean sightDestroyed;
    /**
     * Set when video playback completes; paired with sightDestroyed.
     */
    public boolean pendingFinish;
    /**
     * Cleared on any pager scroll state change or single tap; onPageSelected restarts the hide
     * timer only while it is false.
     */
    public boolean canAutoHideBars = true;
    /**
     * Set in onBackPressed before super, so the shared-element mapping asks the fragment for its
     * closing view.
     */
    public boolean closing = false;
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public boolean sharing = false;
    public LottieAnimationView driveAnimation;
    public ImageView driveButton;
    /**
     * Latches once the progress ring starts; later showSnapCountdown calls return at once, so the
     * fire animation cannot replace a running countdown.
     */
    public boolean snapCountdownStarted = false;
    /**
     * Returned to the caller as the "delete_message_file" extra; only the delete-file dialog
     * changes it.
     */
    public boolean deleteFileChosen = false;
    public ImageView deleteFileButton;
    public View driveLayout;
    /**
     * Set after a recall or delete; onDestroy posts a refresh for source 2 while it is true.
     */
    public boolean messageDeleted = false;
    public PinnedMessageViewModel pinnedViewModel;
    public Observer<ForwardMessageResultBean> forwardResultObserver;
    public ShareDownloadDialog shareDialog;
    /**
     * Pages registered by key; each one is told when the bars are shown or hidden. Cleared in
     * onDestroy.
     */
    public final ArrayMap<Integer, MediaPreviewPage> pageListeners = new ArrayMap<>();
    /**
     * Registered in onCreate and removed in onDestroy; it reloads the current page when the
     * network comes back.
     */
    public final NetworkConnectStatusManager.NetworkChangeListener networkChangeListener = connected -> onNetworkChanged(connected);
    public DriveGuidePopup driveBubbleGuide;
    /**
     * Set by the fragments through setCurrentFragment; many methods return early while it is null.
     */
    public MediaPreviewFragment currentFragment;

    @Override
    public int statusBarColor() {
        return R.color.transparent;
    }

    @Override
    public boolean isNightMode(Context context) {
        return true;
    }

    @Override
    public boolean autoStatusBarHeight() {
        return false;
    }

    @Override
    public boolean immersionStatusBar() {
        return false;
    }

    @Override
    public void setCutOutHeight(int cutOutHeight) {
        this.cutOutHeight = cutOutHeight;
    }

    public int getCutOutHeight() {
        return cutOutHeight;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_preview);
        // On API 28 and above, content may extend into the display cutout along the short edges so
        // media can fill the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        // Present only when started with a scene transition, as startPreview does; the top bar
        // then slides in when the 200 ms transition ends.
        Transition transition = getWindow().getSharedElementEnterTransition();
        if (transition != null) {
            enterTransitionDone = false;
            transition.setDuration(200L);
            transition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {
                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    enterTransitionDone = true;
                    animateTopBar(true, true);
                    // Removed after the first end, so the top bar is not animated again if the
                    // same transition instance runs again.
                    transition.removeListener(this);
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
            });
        }
        // Read before initData, because configureActionButtons and the history load depend on it.
        fromSource = getIntent().getIntExtra("fromSource", 1);

        // Order matters: initData sets message and the view model, initView builds the adapter
        // that initMessageList fills, and the observers in initViewModel and initListener need the
        // view model.
        initData();
        initView();
        initViewModel();
        initMessageList();
        initListener();
        // Jumps without animation to currentPosition as set by the initial list load.
        mediaPager.setCurrentItem(currentPosition, false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        NetworkConnectStatusManager.getInstance().addNetworkChangeListener(networkChangeListener);
        initSharedElementCallback();
        preventScreenshots();
        initOpenedTip();
    }

    /**
     * Only a reconnect matters; losing the network leaves the page as it is.
     */
    private void onNetworkChanged(boolean connected) {
        if (connected) {
            reloadCurrentPreview();
        }
    }

    /**
     * Called on each page change. Pages queued in the recall map are removed 64 ms later, outside
     * the page-change callback, and the activity finishes if no pages remain.
     */
    public final void scheduleRecallCheck() {
        if (mediaPager != null && mediaViewModel != null && !mediaViewModel.getRecallMessageMap().isEmpty()) {
            mediaPager.postDelayed(() -> deleteRecallMessages(), 64);
        }

    }

    /**
     * FLAG_SECURE blocks screenshots and screen recording of this window when the launch message
     * is a snap message.
     */
    public final void preventScreenshots() {
        if (message == null){
            return;
        }
        if (MessageUtils.isSnapMessage(message)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * For snap images and GIFs, looks up the profile of the conversation target and fills the "not
     * opened" tip with their display name; other content leaves the tip text unset. Needs message
     * and mediaViewModel from initData.
     */
    public final void initOpenedTip() {
        //view
        openedTipContainer = findViewById(R.id.tv_snap_message_opened_tip_container);
        //data
        MessageContent content = message.getContent();
        if (content instanceof BeemSnapImageMessage) {
            mediaViewModel.getUserInfo(currentMessage.getTargetId(), currentMessage.getChannelId()).observe(this, this::updateSnapHint);
        } else if (content instanceof BeemSnapGifMessage) {
            mediaViewModel.getUserInfo(currentMessage.getTargetId(), currentMessage.getChannelId()).observe(this, this::updateSnapHint);
        }
    }

    /**
     * Postpones the enter transition until startPostponedEnterTransition is called. The callback
     * remaps shared elements on both enter and return.
     */
    public final void initSharedElementCallback() {
        supportPostponeEnterTransition();
        setEnterSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                // The name must match the transition name startPreview sets, which is the message
                // id as a string. Using currentMessage lets the return transition target the page
                // the user ended on.
                String key = "" + currentMessage.getMessageId();

                sharedElements.clear();
                names.clear();
                names.add(key);
                if (currentFragment != null) {
                    View previewView = currentFragment.findPreviewView(closing);
                    // Falls back to the whole pager when the fragment has no preview view; with no
                    // fragment the map stays empty and no shared element animates.
                    sharedElements.put(key, previewView == null ? mediaPager : previewView);
                }
            }
        });
    }

    /**
     * Reads the launch message and seeds currentMessage, the conversation ids and the view model.
     * The "message" extra is required, since it is dereferenced here without a check.
     */
    private void initData() {
        message = getIntent().getParcelableExtra("message");
        singlePic = getIntent().getBooleanExtra("single_pic", false);
        // A destruct-flow message not yet stored (id 0 or less) may lack a UId. It gets the
        // current time in milliseconds as one, because DestructManager callbacks and recall
        // matching are keyed by UId.
        if (isFromDestructSource() && isUnsentMessage()) {
            String uid = String.valueOf(System.currentTimeMillis());
            if (TextUtils.isEmpty(message.getUId())){
                message.setUId(uid);
            }
        }
        currentMessage = message;

        conversationType = currentMessage.getConversationType();
        channelId = currentMessage.getChannelId();
        targetId = message.getTargetId();
        mediaViewModel = new ViewModelProvider(this).get(MediaPreviewViewModel.class);
        mediaViewModel.setParams(currentMessage.getChannelId());
    }

    /**
     * True for a null message or a non-positive id.
     */
    public boolean isUnsentMessage() {
        return !(message != null && message.getMessageId() > 0);
    }

    /**
     * Group chats also track whether the current user is owner or is in the management list, which
     * gates unpin-and-delete. pinnedViewModel exists only for groups, and unpinAndDeleteMessage
     * checks for it.
     */
    private void initViewModel() {
        if (conversationType == Conversation.ConversationType.GROUP) {
            GroupManagementViewModel groupManagementViewModel = new ViewModelProvider(this).get(GroupManagementViewModel.class);
            groupManagementViewModel.getGroupOwner().observe(this, this::onGroupOwnerChanged);
            groupManagementViewModel.getGroupManagements().observe(this, resource -> {
                onGroupMembersChanged(resource);
            });
            groupManagementViewModel.groupMemberInfo(targetId, channelId);

            pinnedViewModel = new ViewModelProvider(this).get(PinnedMessageViewModel.class);
        }
        mediaViewModel.getRecallMessageIssuer().observe(this, this::onRecallMessage);
        mediaViewModel.getDisappearMessageIssuer().observe(this, this::onDisappearMessages);
        mediaViewModel.getShareMessageIssuer().observe(this, this::onShareResult);
    }

    private void initListener() {
        closeButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        mediaPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Any drag or settle counts as user activity; see canAutoHideBars.
                canAutoHideBars = false;
            }

            @Override
            public void onPageSelected(int position) {
                Logger.get().d("MediaPreviewActivity", "onPageSelected=" + position);
                // Ignores negative positions and re-selection of the page already recorded as
                // current.
                if (position < 0 || currentPosition == position) {
                    return;
                }
                Message target = mediaViewModel.getTargetMessage(position);
                if (target == null) {
                    // A position with no message leaves currentMessage and currentPosition
                    // unchanged.
                    currentMessageId = -1;
                    return;
                }
                currentMessageId = target.getMessageId();
                currentMessage = target;
                currentPosition = position;
                // Order: recall cleanup, then the drive button for the new page, then media info
                // shown (false means shown for setMessageInfoVisible).
                scheduleRecallCheck();
                setupDriveButton(target);
                setMessageInfoVisible(false);
                if (!canAutoHideBars) {
                    startAutoHide(5000);
                }

            }

        });
        // History loads arrive through the same handler as the initial single-message list.
        mediaViewModel.getMediaHistoryMessagesIssuer().observe(this, this::onMediaHistoryLoaded);
        // Another component can ask for a system share of a message through this bus key; the
        // message is shared from its media local path.
        bus.LiveDataBus.get().with("SHARE_TO_OTHER_MediaPreview", Message.class)
                .observe(this, this::shareMessageToOther);
        registerDestructListener();
    }

    /**
     * Null messages and non-media content are ignored.
     */
    public final void shareMessageToOther(Message message) {
        if (message != null && message.getContent() instanceof MediaMessageContent) {
            MediaMessageContent mediaMessageContent = (MediaMessageContent) message.getContent();
            mediaViewModel.shareMessage(message, mediaMessageContent.getLocalPath());
        }
    }

    public int getCurrentMessageId() {
        return currentMessageId;
    }

    /**
     * With show and fromAnim, the bar slides down from 34 dp above over 300 ms and turns visible
     * and opaque as it starts. With show and no fromAnim, it fades in over 200 ms and turns
     * visible only when the fade ends. Hiding fades out over 200 ms, sets the bar gone at the end,
     * and does nothing if the bar is not visible.
     */
    public final void animateTopBar(boolean show, boolean fromAnim) {
        if (show) {
            if (fromAnim) {
                TranslateAnimation animation = new TranslateAnimation(0, 0, -DensityUtils.dp2px(this, 34), 0);
                animation.setDuration(300);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        topBar.setVisibility(View.VISIBLE);
                        topBar.setAlpha(1f);

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                topBar.startAnimation(animation);
            } else {
                Animation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(200);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        topBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                topBar.startAnimation(animation);
            }
        } else {
            if (topBar.getVisibility() == View.VISIBLE) {
                Animation animation = new AlphaAnimation(1.0f, 0.0f);
                animation.setDuration(200);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        topBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                topBar.startAnimation(animation);
            }
        }
    }

    public boolean isFullscreenEnabled() {
        return isFullscreenSource();
    }

    public final void initMessageList() {
        // Encrypted chats keep the pager's default offscreen limit; others keep one neighbour page
        // on each side alive.
        if (conversationType.getValue() != Conversation.ConversationType.ENCRYPTED.getValue()) {
            mediaPager.setOffscreenPageLimit(1);
        }
        // Turns off the pager's own state saving, so its pages are not restored from saved state.
        mediaPager.setSaveEnabled(false);
        // Without a "local_media" list, the pager starts with the launch message alone and history
        // is fetched 500 ms later. Snap messages never load history, so they stay a single page.
        if (getIntent().getParcelableArrayListExtra("local_media") == null) {
            onMediaHistoryLoaded(mediaViewModel.initCurrentMessage(message));
            if (!MessageUtils.isSnapMessage(message)) {
                mediaPager.postDelayed(this::loadMediaHistory, 500);
            }
        } else {
            mediaViewModel.setMessageList(getIntent().getParcelableArrayListExtra("local_media"));
        }
    }

    /**
     * The result arrives through getMediaHistoryMessagesIssuer in onMediaHistoryLoaded.
     */
    public final void loadMediaHistory() {
        mediaViewModel.getMediaHistoryMessage(conversationType, message.getTargetId(), message.getChannelId(), message, fromSource, singlePic);
    }

    /**
     * A null or empty list closes the page.
     */
    public final void onMediaHistoryLoaded(ArrayList<Message> messages) {
        if (messages == null || messages.isEmpty()) {
            exitPage();
            return;
        }
        // Source 3 shows the newest first: sentTime is compared in descending order.
        if (fromSource == 3) {
            Collections.sort(messages, (o1, o2) -> {
                return Long.compare(o2.getSentTime(), o1.getSentTime());
            });
        }
        int itemCount = pagerAdapter.getItemCount();
        // A list the same size as the adapter's is treated as unchanged, so repeated deliveries do
        // not rebuild the pager.
        if (itemCount == messages.size()) {
            return;
        }
        ArrayList<Message> list = new ArrayList<>(messages);
        int contentPosition = 0;
        pagerAdapter.setMessages(list);

        // Finds the current message in the new list by id. If it is absent, contentPosition stays
        // 0 and the pager position does not move.
        int messageId = currentMessage.getMessageId();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMessageId() == messageId) {
                contentPosition = i;
                mediaPager.setCurrentItem(contentPosition, false);
                currentPosition = i;
                break;
            }
        }
        // On the first fill the adapter is attached now. Later fills treat the single existing
        // item as the current message and notify the insertions around it.
        if (itemCount == 0) {
            pagerAdapter.notifyDataSetChanged();
            mediaPager.setAdapter(pagerAdapter);
        } else {
            if (messages.size() == 1) {
                return;
            }
            // Example: with 5 messages and the current one at 2, items 0..1 are notified as
            // inserted (count 2) and so are 3..4 (count 5-2-1 = 2). At 0, 4 items are inserted
            // from 1; at 4, 4 items are inserted from 0.
            if (contentPosition == 0) {
                pagerAdapter.notifyItemRangeInserted(contentPosition + 1, messages.size() - 1);
            } else if (contentPosition == messages.size() - 1) {
                pagerAdapter.notifyItemRangeInserted(0, contentPosition);
            } else {
                pagerAdapter.notifyItemRangeInserted(0, contentPosition);
                pagerAdapter.notifyItemRangeInserted(contentPosition + 1, messages.size() - contentPosition - 1);
            }
        }
    }

    /**
     * Observes forever because the forward screen covers this activity; onDestroy removes the
     * observer.
     */
    public final void registerForwardResult() {
        bus.LiveDataBus.get().with("forward_result", ForwardMessageResultBean.class).observeForever(getForwardObserver());
    }

    /**
     * Created once, so repeated registrations pass the same observer, which LiveData does not add
     * twice.
     */
    public final Observer<ForwardMessageResultBean> getForwardObserver() {
        if (forwardResultObserver == null) {
            forwardResultObserver = this::onForwardResult;
        }
        return forwardResultObserver;
    }

    /**
     * When the result names a target conversation type or id, the page closes without a toast.
     * Otherwise success shows a toast and closes, and failure only shows a toast.
     */
    public final void onForwardResult(ForwardMessageResultBean bean) {
        Logger.get().e("MediaPreviewActivity", "isForwardSuccess=" + bean.isForwardSuccess());
        if (bean.getForwardConversationType() != null || bean.getForwardMessageTargetId() != null) {
            finishIfNotFinishing();
        } else {
            if (bean.isForwardSuccess()) {
                ToastUtils.show(getString(R.string.forward_successfully));
                finishIfNotFinishing();
            } else {
                ToastUtils.show(getString(R.string.failed_to_forward));
            }
        }
    }

    /**
     * Finishes and removes the task; skipped when already finishing.
     */
    public final void finishIfNotFinishing() {
        if (!isFinishing()) {
            finishAndRemoveTask();
        }
    }

    /**
     * Source 6 simply closes. Otherwise a recall of the shown page switches it to the hidden-info
     * state and queues it for removal on the next page change. A recall of another page is queued
     * and removed at once when judgeRecallMessageLastIndex agrees for currentPosition.
     */
    public final void onRecallMessage(Message recall) {
        if (fromSource == 6) {
            exitPage();
            return;
        } else {
            messageDeleted = true;
            notifyDeleteRefresh(recall);
            // Swiping is turned off when isLessOneMediaMessage reports true.
            if (mediaViewModel.isLessOneMediaMessage()) {
                mediaPager.setUserInputEnabled(false);
            }
            int currentMediaPosition = mediaPager.getCurrentItem();
            Message currentMessage = mediaViewModel.getTargetMessage(currentMediaPosition);
            if (currentMessage == null) {
                return;
            }
            String messageUid = recall.getUId();

            Logger.get().d("MediaPreviewActivity", " getRecallMessageIssuer().observe currentMessage.getMessageId =  " + currentMessage.getMessageId() + " , messageUid = " + currentMessage.getUId());
            Logger.get().d("MediaPreviewActivity", " getRecallMessageIssuer().observe recall.getMessageId =  " + recall.getMessageId() + " , messageUid = " + messageUid);

            // Compared by UId, while the recall map is keyed by message id.
            if (TextUtils.equals(currentMessage.getUId(), messageUid)) {
                if (loadingShown) {
                    loadingShown = false;
                    hideLoadingIndicators();
                }
                setMessageInfoVisible(true);
                mediaViewModel.getRecallMessageMap().put(currentMessage.getMessageId(), currentMessage);
            } else {
                mediaViewModel.getRecallMessageMap().put(recall.getMessageId(), recall);
                if (pagerAdapter != null && mediaViewModel.judgeRecallMessageLastIndex(recall.getMessageId(), currentPosition)) {
                    mediaViewModel.deleteRecallMessageFromList(pagerAdapter);
                    if (pagerAdapter.getItemCount() == 0) {
                        finish();
                    }
                }
            }
        }

    }

    /**
     * Removes the queued recalled pages from the adapter and finishes when the pager is empty.
     */
    public final void deleteRecallMessages() {
        if (mediaViewModel != null && pagerAdapter != null) {
            mediaViewModel.deleteRecallMessageFromList(pagerAdapter);
            if (pagerAdapter.getItemCount() == 0) {
                finish();
            }
        }
    }

    /**
     * The shown page is kept and switched to the hidden-info state. Every other listed message is
     * removed from the adapter and the view model at once, and the page finishes if the pager
     * empties.
     */
    public final void onDisappearMessages(List<Message> disappearMessages) {
        if (disappearMessages == null || disappearMessages.isEmpty()) {
            return;
        }
        int currentMediaPosition = mediaPager.getCurrentItem();
        Message currentMessage = mediaViewModel.getTargetMessage(currentMediaPosition);
        for (Message disappearMessage : disappearMessages) {
            if (disappearMessage != null && currentMessage != null && disappearMessage.getMessageId() == currentMessage.getMessageId()) {
                if (loadingShown) {
                    loadingShown = false;
                    hideLoadingIndicators();
                }
                setMessageInfoVisible(true);
                mediaViewModel.getRecallMessageMap().put(currentMessage.getMessageId(), currentMessage);
            } else {
                if (disappearMessage != null) {
                    pagerAdapter.removeMessage(disappearMessage);
                    mediaViewModel.removeMessage(disappearMessage);
                    if (pagerAdapter.getItemCount() == 0) {
                        finish();
                    }
                }
            }
        }
    }

    public final void reloadCurrentPreview() {
        if (currentFragment == null) {
            return;
        }
        currentFragment.autoPreview();
    }

    /**
     * Opens a system chooser for the prepared share uri and also passes the local path in a custom
     * extra. The lifecycle callbacks registered first watch for activities started while the
     * chooser is up; onResume and onDestroy unregister them.
     */
    public final void onShareResult(MediaPreviewShareBean bean) {
        sharing = true;
        getApplication().registerActivityLifecycleCallbacks(getLifecycleCallbacks());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, bean.getShareUri());
        intent.putExtra("BEEM_SHARE_LOCAL_PATH", bean.getSharePath());
        intent.setType("*/*");
        try {
            // An exception from starting the chooser shows the no-app toast.
            SafeInvoker.safeStartActivity(this, Intent.createChooser(intent, ""));
        } catch (Exception e) {
            ToastUtils.show(ResourceUtils.getStringRes(R.string.beem_share_no_app));
        }
    }

    /**
     * Created lazily once, so register and unregister use the same instance.
     */
    public final Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                    // Closes this preview when ForwardManager reports a share in progress and the
                    // started activity is the class routed at this path. The conversation refresh
                    // runs for every started activity.
                    Class conversationActivityClass = BeemRouterUtils.getClass("/restructure/conversation/conversation_activity");
                    if (ForwardManager.sharing && activity.getClass().equals(conversationActivityClass)) {
                        exitPage();
                    }
                    ConversationRouter.refresh();
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {

                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {

                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {

                }
            };
        }
        return lifecycleCallbacks;
    }

    public void setCurrentFragment(MediaPreviewFragment fragment) {
        this.currentFragment = fragment;
    }

    private void initView() {
        rootLayout = findViewById(R.id.relativeLayout);
        previewBackground = findViewById(R.id.preview_bg);
        loadingAnimation = findViewById(R.id.lav_loading);
        topBar = findViewById(R.id.layout_preview_top);
        senderNameView = findViewById(R.id.tv_sender_name);
        snapTitleView = findViewById(R.id.tv_snap_message_title);
        snapOpenedTipView = findViewById(R.id.tv_snap_message_opened_tip);
        senderTimeView = findViewById(R.id.tv_sender_time);
        closeButton = findViewById(R.id.iv_page_close);
        loadingProgress = findViewById(R.id.circle_progress);
        mediaPager = findViewById(R.id.view_pager);
        moreButton = findViewById(R.id.iv_page_more);
        snapProgress = findViewById(R.id.iv_snap_message_progress);
        snapMessageAnimation = findViewById(R.id.iv_snap_message);
        snapProgressContainer = findViewById(R.id.snap_message_progress_container);
        forwardButton = findViewById(R.id.iv_page_forward);
        driveLayout = findViewById(R.id.drive_layout);
        driveButton = findViewById(R.id.vi_drive_btn);
        driveAnimation = findViewById(R.id.drive_lottie_view);
        deleteFileButton = findViewById(R.id.btnDeleteMessageFile);
        initAdapter();
        // False shows the sender and the actions for currentMessage.
        setMessageInfoVisible(false);
        initSwipeDismiss();
        configureActionButtons();
        // Sources other than 0, 1 and 3 slide the top bar in at once, without waiting for a
        // transition.
        if (isFullscreenSource()) {
            animateTopBar(true, true);
        }
    }

    /**
     * Configure action button visibility.
     */
    public final void configureActionButtons() {
        // Source 9 keeps only the delete-file button, which then goes through onClick; more and
        // forward are hidden, and the E2EE and source 5 rules are skipped.
        if (fromSource == 9) {
            deleteFileButton.setImageDrawable(DarkModeDrawableHelper.INSTANCE.getDarkModeDrawable(this, R.drawable.common_business_ic_title_edit_delete));
            deleteFileButton.setOnClickListener(this);
            moreButton.setVisibility(View.GONE);
            forwardButton.setVisibility(View.GONE);
            return;
        }
        // E2EE hides forward; source 5 hides both more and forward.
        if (conversationType == Conversation.ConversationType.E2EE) {
            forwardButton.setVisibility(View.GONE);
        }
        if (fromSource == 5) {
            moreButton.setVisibility(View.GONE);
            forwardButton.setVisibility(View.GONE);
        }
    }

    /**
     * Handle visibility of media information and local actions.
     *
     * @param visible True when media info should be hidden; otherwise false.
     */
    public final void setMessageInfoVisible(boolean visible) {
        // With no current message there is nothing to show.
        if (currentMessage == null) {
            return;
        }
        // Hidden-info state: sender details, snap progress and actions are hidden, and the
        // fragment switches its content mode.
        if (visible) {
            senderNameView.setVisibility(View.GONE);
            senderTimeView.setVisibility(View.GONE);
            snapProgressContainer.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
            forwardButton.setVisibility(View.GONE);
            if (currentFragment != null) {
                currentFragment.switchContentMode(true);
            }
            return;
        }
        moreButton.setVisibility(View.VISIBLE);
        forwardButton.setVisibility(View.VISIBLE);
        // Content that MessageUtils reports as hidden keeps its current mode.
        if (currentFragment != null && !MessageUtils.isContentHidden(currentMessage)) {
            currentFragment.switchContentMode(false);
        }
        if (senderNameView.getVisibility() != View.VISIBLE) {
            senderNameView.setVisibility(View.VISIBLE);
            senderTimeView.setVisibility(View.VISIBLE);
        }
        // Snap messages replace the sender name, time, actions and drive button with the countdown
        // area. The progress ring starts only when DestructManager already runs the countdown for
        // this UId and the content is not a snap video; otherwise the fire animation plays.
        if (MessageUtils.isSnapMessage(currentMessage)) {
            senderNameView.setVisibility(View.GONE);
            senderTimeView.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
            forwardButton.setVisibility(View.GONE);
            driveLayout.setVisibility(View.GONE);
            snapProgressContainer.setVisibility(View.VISIBLE);
            boolean countdownActive = DestructManager.getInstance().isDestructing(message.getUId());
            boolean shouldStartCountdown = !countdownActive
                    || message.getContent() instanceof BeemSnapSightMessage;
            showSnapCountdown(!shouldStartCountdown);
            snapTitleView.setText(getDestructHint(currentMessage));
        } else {
            snapProgressContainer.setVisibility(View.GONE);
            // Non-snap messages show a formatted send time and the sender's profile name. For
            // official accounts the broadcast name is fetched too, and whichever result arrives
            // later sets the text.
            String time = DateUtils2.formatSmartDateTime(currentMessage.getSentTime(), true, this);
            senderTimeView.setText(time);
            mediaViewModel.getUserInfo(currentMessage.getSenderUserId(), currentMessage.getChannelId()).observe(this, this::updateSenderName);
            if (currentMessage.getConversationType() == Conversation.ConversationType.OFFICIAL_ACCOUNT) {
                ImManagerProvider.INSTANCE.getTopicManager().fetchBroadcast(new OfficialAccountItemReq(currentMessage.getChannelId(), currentMessage.getSenderUserId()))
                        .addChangeListener(this::updateOrgName);
            }
        }
    }

    /**
     * Receives the official-account fetch result; a null value leaves the name unchanged.
     */
    public final void updateOrgName(FutureResult org) {
        Broadcast value = (Broadcast) org.getValue();
        if (value != null) {
            senderNameView.setText(value.getName());
        }
    }

    public final void updateSenderName(ProfileInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // The id from RongIMClient.getInstance().getCurrentUserId() always shows the "you" string, even when a local name is set.
        // Other users show the local name when it is non-empty, else the user name.
        if (!TextUtils.isEmpty(userInfo.getLocalName()) && !TextUtils.equals(userInfo.getUserId(), RongIMClient.getInstance().getCurrentUserId())) {
            senderNameView.setText(userInfo.getLocalName());
        } else {
            if (TextUtils.equals(userInfo.getUserId(), RongIMClient.getInstance().getCurrentUserId())) {
                senderNameView.setText(R.string.baselib_you);
            } else {
                senderNameView.setText(userInfo.getUserName());
            }
        }
    }

    /**
     * Update or retrieve information about a snap message.
     */
    public final void updateSnapHint(ProfileInfo userInfo) {
        // A null profile leaves any earlier tip text in place.
        if (userInfo == null) {
            return;
        }
        String tip = getString(R.string.self_destruct_somebody_has_not_opend, userInfo.getDisplayName());
        snapOpenedTipView.setText(tip);

    }

    /**
     * Only a visible top bar gets a timer. The ValueAnimator runs from 0 to 1 over interval ms and
     * hides the bars when it ends, unless the more-actions popup is showing. A hidden bar just
     * cancels any pending timer.
     */
    public void startAutoHide(int interval) {
        if (topBar.getVisibility() == View.VISIBLE) {
            // Drops the previous timer first, so only one hide is pending.
            cancelHideAnimator();
            hideAnimator = ValueAnimator.ofFloat(0, 1).setDuration(interval);
            //A linear animation interpolator, constant rate.
            hideAnimator.setInterpolator(new LinearInterpolator());
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (moreActionsPopup != null && moreActionsPopup.getPopup() != null && moreActionsPopup.getPopup().isShowing()) {
                        return;
                    } else {
                        toggleBars(false);
                    }
                }
            });
            hideAnimator.start();
        } else {
            cancelHideAnimator();
        }
    }

    /**
     * With the recalled layout on the current page, the bars flip according to whether the top bar
     * is visible, and show is ignored; otherwise show decides. Showing also restores the system
     * bars, the unopened-snap tip and the drive guide; hiding removes them and the drive bubble.
     */
    public void toggleBars(boolean show) {
        if (currentFragment == null) {
            return;
        }
        if (currentFragment.recallLayout.getVisibility() == View.VISIBLE) {
            if (topBar.getVisibility() == View.VISIBLE) {
                hideSystemBars();
                animateTopBar(false, false);
                dismissDriveBubble();
            } else {
                animateTopBar(true, false);
                showSystemBars();
                showDriveButtonFor(message);
            }
            notifyPageListeners(false);
        } else {
            if (show) {
                animateTopBar(true, false);
                // The unopened tip appears only for a snap message whose countdown has not
                // started, and not for snap videos.
                if (MessageUtils.isSnapMessage(message) && !DestructManager.getInstance().isDestructing(message.getUId())
                        && !(message.getContent() instanceof BeemSnapSightMessage)) {
                    openedTipContainer.setVisibility(View.VISIBLE);
                    snapOpenedTipView.setVisibility(View.VISIBLE);
                }
                showSystemBars();
                notifyPageListeners(true);
                showDriveButtonFor(message);
            } else {
                hideSystemBars();
                animateTopBar(false, false);
                openedTipContainer.setVisibility(View.GONE);
                snapOpenedTipView.setVisibility(View.GONE);
                notifyPageListeners(false);
                dismissDriveBubble();
            }

        }
    }

    public final void dismissDriveBubble() {
        if (driveBubbleGuide != null) {
            driveBubbleGuide.dismiss();
        }
    }

    /**
     * Goes through onBackPressed so the result extras and the return transition are set, then
     * cancels the hide timer.
     */
    public final void exitPage() {
        onBackPressed();
        cancelHideAnimator();
    }

    /**
     * Pausing stops progress, so the end callback that hides the bars does not fire; the reference
     * is then dropped.
     */
    public void cancelHideAnimator() {
        if (hideAnimator != null) {
            hideAnimator.pause();
            hideAnimator = null;
        }
    }

    public final void initAdapter() {
        pagerAdapter = new MediaPreviewFragmentAdapter(this, new MediaPreviewFragmentAdapter.MediaPreviewListener() {
            @Override
            public void onDragDismiss(boolean show) {
                // A drag hides the bars and closes both popups whatever show is.
                toggleBars(false);
                dismissMoreActions();
                dismissDriveBubble();
            }

            @Override
            public void onSingleTap() {
                // A tap while the more popup is flagged as showing only clears that flag.
                // Otherwise it toggles the bars and restarts the five-second hide timer.
                canAutoHideBars = false;
                if (moreActionsPopup != null && moreActionsPopup.getShowing()) {
                    moreActionsPopup.setShowing(false);
                } else {
                    toggleSystemUI();
                    startAutoHide(5000);
                }
            }

            @Override
            public void onDefaultAction() {
                MediaPreviewUtils.apply(this);
            }

            @Override
            public void setDragView(View dismissView) {
                // Lets a page change the view that swipe-to-dismiss moves, with rootLayout as the
                // container.
                swipeDismissHelper.setDragViews(rootLayout, dismissView);
            }

            @Override
            public void dismissLoading(int fragmentCode) {
                Logger.get().d("Player_Activity", "dismissLoadingDialog ,code=" + fragmentCode + ",currentCode=" + (currentFragment != null ? currentFragment.hashCode() : "0"));
                // Fragments identify themselves by hashCode. Loading events from any fragment
                // other than the current one are ignored, so off-screen pages do not control the
                // shared indicator.
                if (currentFragment != null && currentFragment.hashCode() == fragmentCode) {
                    loadingShown = false;
                    hideLoadingIndicators();
                }
            }

            @Override
            public void showLoadingWithProgress(int fragmentCode, int p) {
                Logger.get().d("Player_Activity", "showLoadingDialogWithProgress,code=" + fragmentCode + ",currentCode=" + (currentFragment != null ? currentFragment.hashCode() : "0"));
                if (currentMessage != null && currentFragment != null && currentFragment.hashCode() == fragmentCode) {
                    String messageUid = currentMessage.getUId();
                    // No loading indicator is shown for a recalled current message.
                    boolean recall = mediaViewModel.judgeMessageIsRecall(messageUid);
                    if (!recall) {
                        loadingShown = true;
                        showLoadingProgress(p);
                    }
                }
            }

            @Override
            public void showLoading(int fragmentCode) {
                Logger.get().d("Player_Activity", "showLoadingDialog,code=" + fragmentCode + ",currentCode=" + (currentFragment != null ? currentFragment.hashCode() : "0"));
                // Unlike the progress variant, this checks only that the current message is not
                // recalled, not which fragment asked. A value of -1 selects the indeterminate
                // animation.
                if (currentMessage != null) {
                    String messageUid = currentMessage.getUId();
                    boolean recall = mediaViewModel.judgeMessageIsRecall(messageUid);
                    if (!recall) {
                        loadingShown = true;
                        showLoadingProgress(-1);
                    }
                }
            }

            @Override
            public void onVideoComplete() {
                // Playback completion and the zero tick of the destruct countdown may come in
                // either order; whichever comes second finishes the page.
                pendingFinish = true;
                if (sightDestroyed) {
                    finish();
                }
            }

            @Override
            public void setPagingEnabled(boolean enable) {
                // Lets a page turn user swiping off and on.
                mediaPager.setUserInputEnabled(enable);
            }
        });
    }

    /**
     * Opens the preview on message; sharedView, when given, is the shared element of the enter
     * transition, named after the message id as the media lists look it up on return.
     */
    public static void startPreview(Context context, View sharedView, Message message, int fromSource) {
        Intent intent = new Intent(context, MediaPreviewActivity.class);
        intent.putExtra("message", message);
        intent.putExtra("fromSource", fromSource);
        // The scene transition needs an Activity context; otherwise the intent starts without
        // options.
        if (sharedView != null && context instanceof Activity) {
            String name = "" + message.getMessageId();
            sharedView.setTransitionName(name);
            Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, sharedView, name).toBundle();
            context.startActivity(intent, options);
            return;
        }
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the preview on message, paging only through messages (the "local_media" list); no
     * history is loaded.
     */
    public static void start(Context context, ArrayList<Message> messages, Message message, int fromSource) {
        Intent intent = new Intent(context, MediaPreviewActivity.class);
        intent.putExtra("message", message);
        intent.putExtra("fromSource", fromSource);
        intent.putParcelableArrayListExtra("local_media", messages);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public boolean isEnterTransitionDone() {
        return enterTransitionDone;
    }

    /**
     * Hides both the indeterminate animation and the circular progress.
     */
    public void hideLoadingIndicators() {
        hideProgressViews();
        hideCircularProgress();

    }

    /**
     * Pauses the Lottie loop before hiding it, so it does not keep animating while invisible.
     */
    public final void hideProgressViews() {
        if (loadingAnimation != null && loadingAnimation.getVisibility() == View.VISIBLE) {
            if (loadingAnimation.isAnimating()) {
                loadingAnimation.pauseAnimation();
            }
            loadingAnimation.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Values below 1 (for example -1 from showLoading, or 0) switch to the looping Lottie and hide
     * the ring. Values of 1 and above show the ring at that value: 45 sets the ring to 45 and
     * hides the Lottie. At most one of the two is shown.
     */
    public void showLoadingProgress(int progress) {
        if (loadingAnimation != null && progress < 1) {
            hideCircularProgress();
            if (loadingAnimation.getVisibility() != View.VISIBLE) {
                loadingAnimation.setVisibility(View.VISIBLE);
                // The repeat count is set only when the animation first becomes visible; the loop
                // runs until hideProgressViews pauses it.
                loadingAnimation.setRepeatCount(LottieDrawable.INFINITE);
            }
            if (!loadingAnimation.isAnimating()) {
                loadingAnimation.playAnimation();
            }
        } else {
            hideProgressViews();
            if (loadingProgress.getVisibility() != View.VISIBLE) {
                loadingProgress.setVisibility(View.VISIBLE);
            }
            loadingProgress.setProgress(progress);
        }
    }

    public final void hideCircularProgress() {
        if (loadingProgress != null && loadingProgress.getVisibility() == View.VISIBLE) {
            // Reset to 0 so the ring starts empty the next time it is shown.
            loadingProgress.setProgress(0);
            loadingProgress.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public synchronized boolean isFastClick() {
        // Reports no fast click for every call, so taps are not dropped as repeats.
        return false;
    }

    public void registerPageListener(int key, MediaPreviewPage page) {
        // A key already present is replaced.
        pageListeners.put(key, page);
    }

    public final void notifyPageListeners(boolean show) {
        for (MediaPreviewPage page : pageListeners.values()) {
            if (show) {
                page.onBarsShown();
            } else {
                page.onBarsHidden();
            }
        }
    }

    public void removePageListener(int key) {
        pageListeners.remove(Integer.valueOf(key));
    }

    public boolean isTopBarVisible() {
        return topBar != null && topBar.getVisibility() == View.VISIBLE;
    }

    public final void initSwipeDismiss() {
        // Drag-down dismiss moves mediaPager inside rootLayout and fades the background with the
        // drag progress.
        swipeDismissHelper = new SwipeDismissHelper(this);
        swipeDismissHelper.setDragEnabled(true);
        swipeDismissHelper.setDragViews(rootLayout, mediaPager);
        swipeDismissHelper.setCallback(new SwipeDismissHelper.SwipeDismissCallback() {
            @Override
            public boolean isDragBlocked() {
                // Dragging is refused while the pager scrolls, an image is zoomed or the current
                // page shows comments; currentFragment must be set by then.
                return mediaPager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE || pagerAdapter.isImageZoomed() ||
                        currentFragment.isCommentVisible();
            }


            @Override
            public void onDragEnd(boolean close) {
                if (close) {
                    // Closing goes through onBackPressed so the caller gets the result extras.
                    onBackPressed();
                }
            }

            @Override
            public void onDragProgress(float progress) {
                // The progress value is used directly as the background alpha.
                previewBackground.setAlpha(progress);
            }

            @Override
            public void onDragCancel() {
                previewBackground.setAlpha(1.0f);
            }

            @Override
            public void onDragStart() {
            }

        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The swipe helper sees every touch first; when it consumes one, the views below never get
        // it.
        if(swipeDismissHelper != null && swipeDismissHelper.handleTouchEvent(event)){
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    public final void onGroupOwnerChanged(ContactGroupMemberInfo ownerInfo) {
        // Owner status grants permission; a non-owner result keeps any permission already granted
        // by the management list.
        isGroupOwner = ownerInfo != null && ownerInfo.getUserId().equals(ImManager.getInstance().getCurrentUserId2());
        hasGroupPermission = isGroupOwner || hasGroupPermission;
    }

    public final void onGroupMembersChanged(Resource resource) {
        // A resource with null data keeps the current value. Being anywhere in the management list
        // counts as admin, and permission becomes owner or admin.
        if (resource.data == null) {
            return;
        }
        List<ContactGroupMemberInfo> resultList = (List<ContactGroupMemberInfo>) resource.data;
        boolean isAdmin = false;
        for (ContactGroupMemberInfo configContactGroupMemberInfo : resultList) {
            if (configContactGroupMemberInfo.getUserId().equals(ImManager.getInstance().getCurrentUserId2())) {
                isAdmin = true;
                break;
            }
        }
        hasGroupPermission = isGroupOwner || isAdmin;
    }


    public final Unit onMoreActionSelected(Integer id) {
        // Maps popup item ids to share, download and delete; other ids do nothing. Returns null as
        // the Kotlin Unit the popup expects.
        if (id.intValue() == R.id.tv_share) {
            shareCurrentMessage();
            return null;
        }
        if (id.intValue() == R.id.tv_download) {
            downloadMessage();
            return null;
        }
        if (id.intValue() == R.id.tv_delete) {
            deleteCurrentMessage();
        }
        return null;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_page_close) {
            exitPage();
        } else if (id == R.id.iv_page_more) {
            // The popup is built once, with the settings of that moment: destructSource for source
            // 4, and saving allowed unless the chat is E2EE or the organization's messageProtect
            // is 1.
            if (moreActionsPopup == null) {
                OrganizationStatus status = OrganizationCacheRepository.INSTANCE.getOrganizations().get(channelId);
                Integer messageProtect;
                if (status != null) {
                    messageProtect = status.getMessageProtect();
                } else {
                    messageProtect = null;
                }
                boolean destructSource = fromSource == 4;
                boolean allowSave = conversationType != Conversation.ConversationType.E2EE
                        && (messageProtect == null || messageProtect.intValue() != 1);
                moreActionsPopup = new MediaMorePopup(this, rootLayout, moreButton, destructSource, allowSave, this::onMoreActionSelected);
            }
            moreActionsPopup.show();
            // Restarts the five-second auto-hide when the popup closes.
            moreActionsPopup.getPopup().setOnDismissListener(() -> autoHideBars());
        } else if (id == R.id.iv_page_forward) {
            forwardCurrentMessage();
        } else if (id == R.id.btnDeleteMessageFile) {
            confirmDeleteFile();
        }
        // Reports the click to analytics after handling it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void forwardCurrentMessage() {
        // Uses the pager's current item rather than currentMessage.
        Message target = mediaViewModel.getTargetMessage(mediaPager.getCurrentItem());
        if (target != null) {
            forwardMessage(target);
        }
    }

    /**
     * Shares the current message, offering a download first when it has no local file.
     */
    public final void shareCurrentMessage() {
        if (null == currentFragment) {
            return;
        }
        Message message = mediaViewModel.getTargetMessage(mediaPager.getCurrentItem());

        if (null == message) {
            return;
        }

        // Without a local media uri the download dialog opens instead; its dismissal may fill in
        // the uri through onShareDialogDismissed.
        if(null == currentFragment.getMediaUri()){
            shareDialog = new ShareDownloadDialog(this, null,message);
            shareDialog.show();
            shareDialog.setOnDismissListener(dialog -> {
                onShareDialogDismissed(dialog);
            });
            return;
        }
        mediaViewModel.shareMessage(message, currentFragment.getMediaUri());
    }

    public final void onShareDialogDismissed(DialogInterface dialog) {
        // When the dialog ended in state 3 and the message now has a local path, that path becomes
        // the fragment's media uri, so later shares and downloads use it.
        Message message = shareDialog.getMessage();
        if(message != null && message.getContent() instanceof MediaMessageContent){
            MediaMessageContent content = (MediaMessageContent) message.getContent();
            if(currentFragment != null){
                if(content.getLocalPath() != null && shareDialog.getState() == 3){
                    currentFragment.mediaUri = content.getLocalPath();
                    hideLoadingIndicators();
                }
            }
        }
    }

    public final void downloadMessage() {
        if (currentFragment == null) {
            return;
        }
        Message target = mediaViewModel.getTargetMessage(mediaPager.getCurrentItem());

        if (target == null) {
            return;
        }

        // Saves the current page's media to public storage through the view model, using the
        // fragment's uri.
        mediaViewModel.saveToPublic(this, target, currentFragment.getMediaUri());
    }

    public final void deleteCurrentMessage() {
        Message target = mediaViewModel.getTargetMessage(mediaPager.getCurrentItem());
        if (target == null) {
            return;
        }
        showDeleteDialog(target);
    }

    /**
     * Displays the delete options for the given message.
     */
    public final void showDeleteDialog(Message message) {
        UiMessage uiMessage = new UiMessage(message);
        String deleteTipTitle = getString(R.string.beem_conversation_ask_delete_message_tips);
        // Pinned messages get a different title.
        if (uiMessage.isPinnedMessage()) {
            deleteTipTitle = getString(R.string.beem_conversation_delete_message_tips);
        }
        List<MaterialDialogItem> menuItems = new ArrayList<>();
        // At most one of unpin-and-delete and delete-for-everyone is offered. The first needs
        // group permission, a pinned message and filterDeleteMessage false; the second needs
        // filterDeleteMessage true.
        if (hasGroupPermission && uiMessage.isPinnedMessage() && !mediaViewModel.filterDeleteMessage(message)) {
            menuItems.add(new MaterialDialogItem(getString(R.string.kit_delete_message_and_unpin)).setOnItemClick((dialog, index, item) -> onUnpinDeleteClick(uiMessage, dialog, index, item)));
        } else if (mediaViewModel.filterDeleteMessage(message)) {
            menuItems.add(new MaterialDialogItem(getString(R.string.kit_delete_message_for_everyone)).setOnItemClick((dialog, index, item) -> onDeleteForEveryoneClick(message, dialog, index, item)));
        }
        menuItems.add(new MaterialDialogItem(getString(R.string.kit_delete_message_for_me)).setOnItemClick((dialog, index, item) -> onDeleteForMeClick(message, dialog, index, item)));
        menuItems.add(new MaterialDialogItem(getString(R.string.baselib_cancel)).setOnItemClick((dialog, which, text) -> dismissDialog(dialog, which, text)));
        // Example: delete-for-me plus cancel makes 2 items and orientation 0; with a third option
        // it is 1.
        int gravity = menuItems.size() < 3 ? 0 : 1;
        DialogBuilder.Companion.create(0)
                .setTitle(deleteTipTitle, 16f, R.color.common_widget_color_1A1A1A_night_FFFFFF)
                .setOrientation(gravity)
                .setItems(menuItems)
                .build()
                .show(getSupportFragmentManager(), "delete message type");
    }

    public final Unit onUnpinDeleteClick(UiMessage uiMessage, DialogFragment dialog, Boolean index, Object item) {
        unpinAndDeleteMessage(uiMessage);
        dialog.dismissAllowingStateLoss();
        return null;
    }

    public final Unit onDeleteForEveryoneClick(Message message, DialogFragment dialog, Boolean index, Object it) {
        // Deletes for everyone, then recalls; the page is removed only once the recall is
        // confirmed.
        MediaDeleter.obtain().deleteForAll(message);
        recallMessage(message);
        dialog.dismiss();
        return null;
    }

    public final Unit onDeleteForMeClick(Message message, DialogFragment dialog, Boolean index, Object it) {
        // Local delete; the page is removed in the success callback of deleteMessage2.
        MediaDeleter.obtain().deleteForMe(message);
        deleteMessage2(message);
        dialog.dismiss();
        return null;
    }

    public static Unit dismissDialog(DialogFragment dialog, Boolean which, Object text) {
        dialog.dismiss();
        return null;
    }

    public final void recallMessage(Message message) {
        // The view model runs the recall and calls back on success.
        mediaViewModel.onMessageRecallClick(this, message, () -> onRecallConfirmed(message));
    }

    public final void onRecallConfirmed(Message message) {
        notifyDeleteRefresh(message);
        onMessageDeleteSuccess();
    }


    public final void unpinAndDeleteMessage(UiMessage uiMessage) {
        // Without permission only a toast is shown. Without pinnedViewModel (non-group chats) the
        // message is deleted locally at once; otherwise it is unpinned first and deleted only on
        // success, and unpin failures show a toast and leave the message.
        if (!hasGroupPermission) {
            ToastUtils.show(getString(R.string.beem_conversation_unpin_no_permissions_tips));
            return;
        }
        if (pinnedViewModel == null) {
            MediaDeleter.obtain().deleteForMe(uiMessage.getMessage());
            deleteMessage2(uiMessage.getMessage());
            return;
        }
        List<Message> pinnedMessages = new ArrayList<>();
        pinnedMessages.add(uiMessage.getMessage());
        pinnedViewModel.unpinMessages(targetId, pinnedMessages, new PinActionCallback() {
            @Override
            public void onSuccess() {
                MediaDeleter.obtain().deleteForMe(uiMessage.getMessage());
                deleteMessage2(uiMessage.getMessage());
            }

            @Override
            public void onUnpinFailed(@NonNull List<String> failedUIds) {
                // A failure callback with an empty list shows nothing.
                if(!failedUIds.isEmpty()){
                    ToastUtils.show(getString(R.string.beem_conversation_failed_to_unpin));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorInfo) {
                ToastUtils.show(getString(R.string.beem_conversation_failed_to_unpin));
            }

        });
    }

    public final void deleteMessage2(Message message) {
        IMCenter.getInstance().deleteMessage(message, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // Only a TRUE result refreshes the caller and removes the page.
                if (Boolean.TRUE.equals(aBoolean)) {
                    notifyDeleteRefresh(message);
                    onMessageDeleteSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorInfo) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Returns to the caller the shown message id and conversation ids, the original
        // "message_position" when one was passed in, and the delete-file choice.
        if (currentFragment != null) {
            Intent intent = new Intent();
            Message message = currentFragment.message;
            intent.putExtra("messageId", message.getMessageId());
            int position = getIntent().getIntExtra("message_position", -1);
            if (position != -1){
                intent.putExtra("message_position", position);
            }
            intent.putExtra("delete_message_file", deleteFileChosen);
            intent.putExtra("channelId", message.getChannelId());
            intent.putExtra("targetId", message.getTargetId());
            // The conversation type name is lower-cased.
            intent.putExtra("ConversationType",message.getConversationType().getName().toLowerCase());
            setResult(Activity.RESULT_OK, intent);
            // For video, the thumbnail is shown and the player's content frame hidden before the
            // page closes.
            if(currentFragment instanceof VideoPreviewFragment){
              ((VideoPreviewFragment) currentFragment).getThumbImageView().setVisibility(View.VISIBLE);
                ((VideoPreviewFragment) currentFragment).getPlayerView().findViewById(R.id.exo_content_frame).setVisibility(View.INVISIBLE);
            }

        }
        // Set before super, so onMapSharedElements asks for the closing view during the return
        // transition.
        closing = true;
        super.onBackPressed();
    }

    @Override
    public void supportFinishAfterTransition() {
        Intent intent = new Intent();
        // Sets only the message id as the result; currentFragment must be set.
        intent.putExtra("messageId", currentFragment.message.getMessageId());
        setResult(Activity.RESULT_OK, intent);
        super.supportFinishAfterTransition();
    }

    @Override
    public void onPause() {
        super.onPause();
        sharing = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this page ends the share watch by unregistering the lifecycle callbacks.
        sharing = false;
        if (getApplication() != null && lifecycleCallbacks != null) {
            getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkConnectStatusManager.getInstance().removeNetworkChangeListener(networkChangeListener);
        MediaPreviewCache.INSTANCE.clear();
        // Source 2 gets one refresh signal with a null value when anything was deleted; source 3
        // instead gets one post per message from notifyDeleteRefresh.
        if (fromSource == 2 && messageDeleted) {
            bus.LiveDataBus.get().with("MEDIA_PREVIEW_DELETE_NOTIFY_REFRESH").postValue(null);
        }
        messageDeleted = false;
        if (getApplication() != null && lifecycleCallbacks != null) {
            getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        SoundPlayer.getInstance().setEnabled(false);
        InputMethodLeakFixer.clearInputViews(this);
        pageListeners.clear();
        if (forwardResultObserver != null) {
            bus.LiveDataBus.get().with("forward_result", ForwardMessageResultBean.class).removeObserver(forwardResultObserver);
        }
        SaveToDriveManager.INSTANCE.clearFragmentManager();
        // Removes the destruct callback registered under the launch message's UId and this tag.
        DestructManager.getInstance().removeCallback(message.getUId(), "MediaPreviewActivity");
    }

    public final void onMessageDeleteSuccess() {
        // Removes the page at currentPosition from the view model and the adapter and moves to the
        // previous page. Deleting at 3 selects 2; deleting at 0 stays at 0, which then shows what
        // was index 1. An empty pager or a missing message exits.
        messageDeleted = true;
        Logger.get().d("MediaPreviewActivity", "----------self deleteMessageSuccess ");
        Message target = mediaViewModel.getTargetMessage(currentPosition);
        if (target == null) {
            Logger.get().d("MediaPreviewActivity", "** getTargetMessage(mCurPosition) == null ");
            exitPage();
            return;
        }
        int messageId = target.getMessageId();
        mediaViewModel.deleteMessageByPosition(currentPosition);
        pagerAdapter.removeItemById(messageId);
        int position = currentPosition - 1;
        if (position < 0) {
            position = 0;
        }
        if (pagerAdapter.getItemCount() < 1) {
            exitPage();
            return;
        }
        mediaPager.setCurrentItem(position);
        currentPosition = position;
    }

    public final void notifyDeleteRefresh(Message message) {
        // Only source 3 is told, with one post per removed message.
        if (fromSource == 3 && message != null) {
            bus.LiveDataBus.get().with("MEDIA_PREVIEW_DELETE_NOTIFY_REFRESH").postValue(message);
        }
    }

    /**
     * Forward the current message to another conversation.
     */
    public final void forwardMessage(Message message) {
        // Source 4 and messages with neither a channel id nor a target id are forwarded as held.
        // Others are first read again by id through getMessage, and the stored copy is forwarded.
        // Every path opens the same forward screen with forward type 2 and registers for the
        // result.
        if (fromSource == 4) {
            //  Forwarding in the destructive message scenario
            registerForwardResult();
            ArrayList<Message> messagesList = new ArrayList<>();
            messagesList.add(message);
            Bundle bundle = new Bundle();
            bundle.putParcelable("params",
                    new ForwardParams.Builder()
                            .setMessages(messagesList)
                            .setForwardType(2)
                            .setCanSwitchChoiceType(true)
                            .setConfirmBtnContent(ResourceUtils.getStringRes(R.string.kit_forward))
                            .build());
            RouterUtils.routerActivity("/beem_conversation/forward/forward_new", bundle);
        } else if (!TextUtils.isEmpty(message.getChannelId()) || !TextUtils.isEmpty(message.getTargetId())) {
            getMessage(message);
        } else {
            registerForwardResult();
            ArrayList<Message> messagesList = new ArrayList<>();
            messagesList.add(message);
            Bundle bundle = new Bundle();
            bundle.putParcelable("params",
                    new ForwardParams.Builder()
                            .setMessages(messagesList)
                            .setForwardType(2)
                            .setCanSwitchChoiceType(true)
                            .setConfirmBtnContent(ResourceUtils.getStringRes(R.string.kit_forward))
                            .build());
            RouterUtils.routerActivity("/beem_conversation/forward/forward_new", bundle);
        }

    }

    private void getMessage(Message message) {
        RongIMClient.getInstance().getMessage(message.getMessageId(), new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message recall) {
                registerForwardResult();
                ArrayList<Message> messagesList = new ArrayList<>();
                messagesList.add(recall);
                Bundle bundle = new Bundle();
                bundle.putParcelable("params",
                        new ForwardParams.Builder()
                                .setMessages(messagesList)
                                .setForwardType(2)
                                .setCanSwitchChoiceType(true)
                                .setConfirmBtnContent(ResourceUtils.getStringRes(R.string.kit_forward))
                                .build());
                RouterUtils.routerActivity("/beem_conversation/forward/forward_new", bundle);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorInfo) {
                // Errors are only logged; the forward screen does not open.
                Logger.get().e("MediaPreviewActivity", "forwardMessage,getMessage error " + errorInfo);
            }
        });
    }

    public MediaPreviewFragment getCurrentFragmentInstance() {
        return currentFragment;
    }

    public boolean isFromDestructSource() {
        return fromSource == 4;
    }

    public void showSnapCountdown(boolean start) {
        // Once latched, later calls are ignored. With start true, the progress ring shows and
        // starts its fire animation; with false, the fire Lottie from R.raw.self_destruct_fire
        // plays instead.
        if (snapCountdownStarted) {
            return;
        }
        if (start) {
            snapCountdownStarted = true;
            snapProgress.setVisibility(View.VISIBLE);
            snapMessageAnimation.setVisibility(View.GONE);
            snapProgress.startFireAnimation();
        } else {
            snapMessageAnimation.setVisibility(View.VISIBLE);
            snapProgress.setVisibility(View.GONE);
            snapMessageAnimation.setAnimation(R.raw.self_destruct_fire);
            snapMessageAnimation.playAnimation();
        }

    }

    public final void registerDestructListener() {
        // Only snap messages get a countdown listener. It is registered under the launch message's
        // UId with this activity's tag and removed in onDestroy.
        if (!MessageUtils.isSnapMessage(message)) {
            return;
        }
        //Update the countdown interface
        int fireTime = MessageUtils.getSnapCountdown(message);
        DestructManager.getInstance().addCallback(message.getUId(), new RongIMClient.DestructCountDownTimerListener() {

            @Override
            public void onStart(String uid) {
                snapProgress.setProgressVisibility(View.VISIBLE);
            }

            @Override
            public void onTick(long countdownTime, String uid) {
                // Any tick hides the unopened tip.
                openedTipContainer.setVisibility(View.GONE);
                snapOpenedTipView.setVisibility(View.GONE);
                if (message.getContent() instanceof BeemSnapGifMessage || message.getContent() instanceof BeemSnapImageMessage) {
                    showSnapCountdown(true);
                    // Progress is the remaining share in percent: countdownTime 5000 with fireTime
                    // 10 gives 5000/1000/10*100 = 50.
                    float countdownTime2 = countdownTime / 1000f;
                    float percent = countdownTime2 / fireTime;
                    percent = percent * 100f;
                    snapProgress.setSnapProgress(percent);
                }
                // At zero, with a positive configured countdown, images and GIFs close at once. A
                // snap video only sets sightDestroyed, and closes only if playback has already
                // completed.
                if (countdownTime == 0) {
                    if (MessageUtils.getSnapCountdown(message) > 0) {
                        if (message.getContent() instanceof BeemSnapGifMessage || message.getContent() instanceof BeemSnapImageMessage) {
                            finish();
                        } else if (message.getContent() instanceof BeemSnapSightMessage) {
                            sightDestroyed = true;
                            if (pendingFinish) {
                                finish();
                            }
                        }
                    }

                }
            }

            @Override
            public void onStop(String uid) {
                // A stopped countdown closes image and GIF snaps; videos stay open.
                if (message.getContent() instanceof BeemSnapGifMessage || message.getContent() instanceof BeemSnapImageMessage) {
                    finish();
                }
            }
        }, "MediaPreviewActivity");
    }

    @SensorsDataInstrumented
    public final void onDriveSaveClick(boolean saved, String currentUserId, String channelId, String messageUID, String url, String name, View v) {
        // saved comes from isPendingSave when the button was set up. True starts a save with the
        // saving animation; false opens this message's stored url in the web activity.
        if (saved) {
            playSavingToDriveAnimation();
            SaveToDriveBean saveToDriveBean = new SaveToDriveBean(currentUserId, channelId, messageUID, url, name);
            SaveToDriveManager.INSTANCE.saveToDrive(getSupportFragmentManager(), saveToDriveBean,
                    (integer, path) -> {
                        return onDriveSaveResult(integer, path);
                    },
                    b -> {
                        return onDriveSaveConfirmed(b);
                    });
        } else {
            String targetUrl = SaveToDriveManager.INSTANCE.getSavedUrl(messageUID);
            Bundle bundle = new Bundle();
            bundle.putString("targetUrl", targetUrl);
            RouterUtils.routerActivity(this, "/cal_shimo/cal_shimo_web_activity/", bundle);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final Unit onDriveSaveResult(Integer status, String url) {
        // Status 1 plays the saved animation, after which DriveSaveEndListener rebuilds the
        // button. Status 0 leaves the saving animation running, and any other value restores the
        // plain button.
        if (status == 1) {
            playSavedToDriveAnimation(new DriveSaveEndListener(this));
        } else if (status != 0) {
            showDriveButton();
        }
        return null;
    }

    public final Unit onDriveSaveConfirmed(Boolean b) {
        if (b) {
            // A true answer clicks the drive button again, which reruns its current listener.
            driveButton.performClick();
        }
        return null;
    }

    public final void setupDriveButton(Message message) {
        SaveToDriveManager manager = SaveToDriveManager.INSTANCE;
        // Skipped when the manager lacks drive ability, the message is unsupported or the source
        // is 9; the layout then keeps its earlier visibility. The listener captures saved, the
        // ids, the url and the name at this moment, so it is rebuilt on each page change and after
        // a save.
        if (!manager.hasDriveAbility()){
            return;
        }
        if (!isDriveSupported(message)) {
            return;
        }
        if(fromSource == 9){
            return;
        }
        driveLayout.setVisibility(View.VISIBLE);
        String uid = message.getUId();
        boolean saved = manager.isPendingSave(message.getUId());
        if (saved) {
            driveButton.setImageResource(R.mipmap.ic_media_preview_save_drive);
        } else {
            driveButton.setImageResource(R.mipmap.ic_media_preview_open_drive);
        }
        String currentUserId = RongCoreClient.getInstance().getCurrentUserId();
        String channelId = message.getChannelId();
        MessageContent messageContent = message.getContent();
        String url = "";
        String name = "";
        // Non-media content keeps an empty url and name; a null media url also gives an empty url.
        if (messageContent instanceof MediaMessageContent) {
            MediaMessageContent mediaMessageContent = (MediaMessageContent) messageContent;
            if (mediaMessageContent.getMediaUrl() != null) {
                url = mediaMessageContent.getMediaUrl().toString();
            }
            name = mediaMessageContent.getName();
        }
        final String mediaUrl = url;
        final String mediaName = name;
        driveButton.setOnClickListener(v -> {
            onDriveSaveClick(saved, currentUserId, channelId, uid, mediaUrl, mediaName, v);
        });
    }

    public final void showDriveButtonFor(Message message) {
        // The guide bubble appears only while the drive layout is visible and the manager's flag
        // for this state is not set; enablePreviewGuide(saved) is called before the popup opens.
        if (!isDriveSupported(message)) {
            return;
        }
        if (driveLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        String uid = message.getUId();
        SaveToDriveManager manager = SaveToDriveManager.INSTANCE;
        boolean saved = manager.isPendingSave(uid);
        boolean showBubble = saved ? manager.getPreviewSaveShow() : manager.getPreviewOpenShow();
        if (showBubble) {
            return;
        }
        manager.enablePreviewGuide(saved);
        // The popup waits for the next global layout so the anchor button has been laid out; the
        // listener removes itself on its first call.
        driveButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                driveButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                driveBubbleGuide = new DriveGuidePopup(MediaPreviewActivity.this, rootLayout, driveButton, saved, -10f);
                driveBubbleGuide.show();
            }
        });
    }

    public final boolean isDriveSupported(Message message) {
        // E2EE and GIF messages are excluded. A received message always qualifies, while a sent
        // one qualifies only when its status is not FAILED, SENDING or CANCELED: a sent SENT
        // message qualifies, a sent SENDING one does not.
        if (message.getConversationType().equals(Conversation.ConversationType.E2EE)) {
            return false;
        }
        Message.SentStatus sentStatus = message.getSentStatus();
        boolean sendComplete = sentStatus != Message.SentStatus.FAILED &&
                sentStatus != Message.SentStatus.SENDING &&
                sentStatus != Message.SentStatus.CANCELED;
        boolean singleSender = message.getMessageDirection().equals(Message.MessageDirection.SEND);
        boolean gifMessage = message.getContent() instanceof GIFMessage;
        return (!singleSender || sendComplete) && !gifMessage;
    }

    public final void playSavingToDriveAnimation() {
        // Cancels a running animation first, then loops the saving animation in place of the
        // button until the saved animation or showDriveButton replaces it.
        if (driveAnimation.isAnimating()) {
            driveAnimation.cancelAnimation();
        }
        driveButton.setVisibility(View.GONE);
        driveAnimation.setVisibility(View.VISIBLE);
        driveAnimation.setAnimation(R.raw.preview_saving_to_drive);
        driveAnimation.setRepeatCount(LottieDrawable.INFINITE);
        driveAnimation.playAnimation();
    }

    public final void playSavedToDriveAnimation(Animator.AnimatorListener animationListener) {
        // Plays once, and the listener's end callback restores the button. Each call adds a
        // listener rather than replacing one.
        driveButton.setVisibility(View.GONE);
        driveAnimation.setVisibility(View.VISIBLE);
        driveAnimation.setAnimation(R.raw.preview_saved_to_drive);
        driveAnimation.setRepeatCount(0);
        driveAnimation.addAnimatorListener(animationListener);
        driveAnimation.playAnimation();
    }

    public final void showDriveButton() {
        if (driveAnimation.isAnimating()) {
            driveAnimation.cancelAnimation();
        }
        driveAnimation.setVisibility(View.GONE);
        driveButton.setVisibility(View.VISIBLE);
    }

    public final void confirmDeleteFile() {
        // Confirming sets deleteFileChosen and exits, so the caller receives the choice in the
        // result; cancelling clears it.
        final Message message = mediaViewModel.getTargetMessage(mediaPager.getCurrentItem());
        if (message == null) {
            return;
        }
        DialogFragment dialog = DialogBuilder.Companion.create(0)
                .setTitle(getString(R.string.media_preview_delete_message_file_title), 24f, R.color.common_widget_color_1A1A1A_night_FFFFFF)
                .setContent(getString(R.string.media_preview_delete_message_file_tips), 14f, R.color.color_666666_night_99ffffff)
                .setOrientation(RecyclerView.HORIZONTAL)
                .setItems(Arrays.asList(
                        new MaterialDialogItem(getString(R.string.kit_delete)).setOnItemClick((dialog1, which, text) -> onConfirmDeleteFile(dialog1, which, text)),
                        new MaterialDialogItem(getString(R.string.baselib_cancel)).setOnItemClick((dialog1, which, text) -> onCancelDeleteFile(dialog1, which, text))))
                .build();
        dialog.onCancel(new DialogInterface() {
            @Override
            public void cancel() {
                deleteFileChosen = false;
            }

            @Override
            public void dismiss() {

            }
        });
        dialog.show(getSupportFragmentManager(), "delete Message files");
    }

    public final Unit onConfirmDeleteFile(DialogFragment dialog, Boolean which, Object text) {
        dialog.dismiss();
        deleteFileChosen = true;
        exitPage();
        return null;
    }

    public final Unit onCancelDeleteFile(DialogFragment dialog, Boolean which, Object text) {
        dialog.dismiss();
        deleteFileChosen = false;
        return null;
    }

    public final void hideSystemBars() {
        // API 30 and above hide the status bar through the insets controller; older versions
        // switch to FLAG_FULLSCREEN. Errors are logged, not thrown.
        try {
            getWindow().setStatusBarColor(0);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (getWindow() != null
                        && getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController().hide(WindowInsets.Type.statusBars());
                }
            } else {
                if (getWindow() != null) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        } catch (Exception e) {
            Logger.get().e("MediaPreviewActivity", "hideSystemBars", e);
        }
    }

    public final void showSystemBars() {
        // Mirrors hideSystemBars: the insets controller shows the status bar on API 30 and above,
        // and older versions swap FLAG_FULLSCREEN for FLAG_FORCE_NOT_FULLSCREEN.
        try {
            getWindow().setStatusBarColor(0);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (getWindow() != null
                        && getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController().show(WindowInsets.Type.statusBars());
                }
            } else {
                if (getWindow() != null) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                }
            }
        } catch (Exception e) {
            Logger.get().e("MediaPreviewActivity", "showSystemBars", e);
        }
    }

    public final boolean isFullscreenSource() {
        // False for sources 0, 1 and 3; sources 4 and 9, for example, give true.
        return !(fromSource == 3 ||
                fromSource == 0 ||
                fromSource == 1);
    }

    public final void dismissMoreActions() {
        if (moreActionsPopup != null) {
            moreActionsPopup.dismiss();
        }
    }

    public final String getDestructHint(Message message) {
        // Non-snap content gets an empty title.
        if (message.getContent() instanceof BeemSnapImageMessage || message.getContent() instanceof BeemSnapGifMessage) {
            return getString(R.string.self_destruct_disappearing_photo);
        } else if (message.getContent() instanceof BeemSnapSightMessage) {
            return getString(R.string.self_destruct_disappearing_video);
        } else {
            return "";
        }
    }

    public final void toggleSystemUI() {
        // A visible top bar is hidden and a hidden one is shown.
        toggleBars(topBar.getVisibility() != View.VISIBLE);
    }

    public final void autoHideBars() {
        startAutoHide(5000);
    }

}
