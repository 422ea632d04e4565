/*
 * Serves as the base for the preview of one media message inside MediaPreviewActivity: it inflates
 * a shared frame holding a content container and a recall layout, hands the container to a
 * subclass through initContent, and postpones the host's enter transition until the first
 * pre-draw. A caption is built from the message extra as rendered markdown, with mentions applied
 * in group chats, and shown in an expandable text view whose links open on tap and copy on long
 * press. Caption visibility follows the activity's top bar and the recall state, and each resume
 * rechecks messages listed in the download error cache.
 */
package com.qualatec.im.MediaPreviewModule;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qualatec.baselib.widgets.ExpandableTextView;
import com.qualatec.im.MediaPreviewModule.Fragment.GIFPreviewFragment;
import com.qualatec.im.MediaPreviewModule.Fragment.ImagePreviewFragment;
import com.qualatec.im.MediaPreviewModule.Fragment.VideoPreviewFragment;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.viewmodel.MentionHelper;
import com.qualatec.im.util.DeepLinkUtils;
import com.qualatec.im.util.MediaDownloadHelper;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.StickerMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.kit.widget.ClickableLinkMovement;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.markdown.MarkdownRenderer;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;

import kotlin.Unit;

import app.download2.DownloadErrorCache;

import app.chat.util2.MessageUtils;

import app.util5.DensityUtils;
import app.util5.AppContext;

import app.hook.SafeInvoker;

import navigation.ChatNavigator;

public abstract class MediaPreviewFragment extends Fragment {

    /**
     * Computed once when the class loads; largePaddingPx is the caption's bottom padding for video
     * previews and smallPaddingPx the base for image and GIF previews.
     */
    public static final int largePaddingPx = DensityUtils.dpToPx(70.0F);
    public static final int smallPaddingPx = DensityUtils.dpToPx(16.0F);

    public int instanceId;
    /**
     * Set in onCreate by casting the host, so the fragment must live in a MediaPreviewActivity or
     * onCreate throws ClassCastException.
     */
    public MediaPreviewActivity activity;
    public Message message;
    public Uri mediaUri;
    /**
     * Both layouts are bound in onCreateView; findPreviewView and switchContentMode read them
     * without null checks, so they must run after the view exists.
     */
    public FrameLayout containerLayout;
    public LinearLayout recallLayout;
    /**
     * Bound by initComment only when the caption is non-empty; otherwise the caption fields stay
     * null and each caption helper returns early.
     */
    @Nullable
    public ViewGroup commentLayout;
    @Nullable
    public ExpandableTextView commentText;
    @Nullable
    public CharSequence commentContent;
    /**
     * When true, autoPreview does nothing, even for messages in the download error cache.
     */
    public boolean suppressed = false;

    /**
     * Called when the recall layout is tapped.
     */
    public abstract void onRecall();

    /**
     * Called from autoPreview when a message recorded in the download error cache still has no
     * usable media.
     */
    public abstract void onPreviewUnavailable();

    /**
     * Receives the fl_container frame during onCreateView, before the enter-transition listener is
     * attached.
     */
    public abstract void initContent(ViewGroup v, Bundle savedInstanceState);

    @SensorsDataInstrumented
    private void onRecallClick(View view) {
        onRecall();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Empty link text returns at once with nothing copied, and every path returns true. For a tel
     * link only the scheme-specific part is copied with the phone-number toast, e.g. "tel:5551234"
     * copies "5551234"; any other link is copied whole with the link toast.
     */
    public static boolean copyLinkToClipboard(TextView textView, String linkText) {
        if (TextUtils.isEmpty(linkText)) {
            return true;
        }
        Uri uri = Uri.parse(linkText);
        boolean isTel = "tel".equalsIgnoreCase(uri.getScheme());
        String label = isTel ? uri.getSchemeSpecificPart() : linkText;
        ClipboardManager manager = (ClipboardManager) SafeInvoker.safeGetSystemService(AppContext.getInstance().getApplication(), Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Link Text", label);
        manager.setPrimaryClip(clipData);
        SafeInvoker.safeShowToast(Toast.makeText(AppContext.getInstance().getApplication(), isTel ? R.string.beem_phone_num_copied : R.string.beem_link_copied, Toast.LENGTH_SHORT));
        return true;
    }

    public CharSequence buildCommentText() {
        // Only media messages other than stickers carry a caption, read from mediaCommentInfo in
        // the parsed extra; any other content or an empty caption gives "". The renderer gets the
        // extra's markdown version, and in group conversations mentions are applied onto the same
        // builder that is returned.
        MessageContent messageContent = message.getContent();
        if (!(messageContent instanceof MediaMessageContent) || messageContent instanceof StickerMessage) {
            return "";
        }
        ExtraModel msgExtra = MessageExtraUtils.deserializeExtraModel(messageContent.getExtra());
        String mediaCommentInfo = msgExtra.getMediaCommentInfo();
        if (TextUtils.isEmpty(mediaCommentInfo)) {
            return "";
        }
        SpannableStringBuilder comment = MarkdownRenderer.INSTANCE.renderMarkdown(mediaCommentInfo, msgExtra.getMdVer());
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            MentionHelper.getInstance().applyMentionsToMessage(getContext(), messageContent, null, mediaCommentInfo, comment);
        }
        return comment;
    }

    public Uri getMediaUri() {
        return mediaUri;
    }

    @Nullable
    public View findPreviewView(boolean fromThumb) {
        if (recallLayout.isShown()) {
            return recallLayout;
        } else if (this instanceof ImagePreviewFragment || this instanceof GIFPreviewFragment) {
            return containerLayout.findViewById(R.id.preview_image);
        } else if (this instanceof VideoPreviewFragment) {
            if (fromThumb) {
                return ((VideoPreviewFragment) this).getThumbImageView();
            }
            return containerLayout;
        }
        return null;
    }

    public void initComment(View rootView) {
        // An empty caption leaves commentLayout and commentText null. The layout starts INVISIBLE
        // so setCommentVisibility decides when it appears, and line limit and padding are applied
        // for the current orientation before it can show.
        commentContent = buildCommentText();
        if (TextUtils.isEmpty(commentContent)) {
            return;
        }
        commentLayout = rootView.findViewById(R.id.layoutComment);
        commentLayout.setVisibility(View.INVISIBLE);
        commentText = rootView.findViewById(R.id.tvComment);
        commentText.setOnClickListener(this::onCommentClick);
        commentText.setOriginalText(commentContent);
        updateCommentMaxLines();

        // Registers linkifyComment as the widget's set-text callback, the path by which links and
        // the movement method reach the caption.
        commentText.setSetTextCallback(this::linkifyComment);

        updateCommentPadding();
    }

    public boolean isCommentVisible() {
        // True only when the caption is expanded and its layout is actually on screen; a collapsed
        // or absent caption counts as not visible.
        return commentText != null && commentText.getExpanded() && commentLayout != null && commentLayout.isShown();
    }

    public boolean isMediaReady(Message msg) {
        // Casts the content to MediaMessageContent, so msg must hold media. Images need the local
        // file, GIFs need a finished download, and any other media type counts as ready.
        MediaMessageContent mediaMessageContent = (MediaMessageContent) msg.getContent();
        boolean flag = true;
        if (mediaMessageContent instanceof ImageMessage) {
            flag = MediaDownloadHelper.isLocalFileExists(getContext(), msg);
        } else if (mediaMessageContent instanceof GIFMessage) {
            flag = MediaDownloadHelper.isMediaDownloaded(getContext(), (GIFMessage) mediaMessageContent, msg);
        }
        return flag;
    }

    @SensorsDataInstrumented
    public final void onCommentClick(View v) {
        // Expanding cancels the host's hide animator so the overlay stays while reading;
        // collapsing restarts the auto-hide with a 5000 delay.
        commentText.toggle();
        if (commentText.getExpanded()) {
            activity.cancelHideAnimator();
        } else {
            activity.startAutoHide(5000);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Reapplies links and the movement method to the caption and returns null in place of a Unit
     * value.
     */
    public final Unit linkifyComment() {
        setupLinkify(commentText);
        return null;
    }

    public final boolean onLinkClick(TextView widget, TextView textView, String linkText) {
        // The navigator's conversation click listener gets the first chance; if it reports the
        // link handled nothing else runs, otherwise DeepLinkUtils opens it with the context of
        // widget, which setupLinkify fills with the caption view. The tap is always reported as
        // consumed.
        if (ChatNavigator.getInstance().getConversationClickListener() != null
                && ChatNavigator.getInstance().getConversationClickListener().onMessageLinkClick(this.requireContext(), linkText, message)) {
            return true;
        }
        DeepLinkUtils.handleTextLink(widget.getContext(), linkText);
        return true;
    }

    public void autoPreview() {
        // Acts only on messages recorded in the download error cache and only when not suppressed;
        // ready media drops the record, otherwise the subclass is told through
        // onPreviewUnavailable.
        if (!DownloadErrorCache.INSTANCE.contains(message)) {
            return;
        }
        if (suppressed) {
            return;
        }
        if (isMediaReady(message)) {
            DownloadErrorCache.INSTANCE.remove(message);
        } else {
            onPreviewUnavailable();
        }
    }

    public final void updateCommentPadding() {
        if (commentLayout == null || commentText == null) {
            return;
        }

        // Video always uses largePaddingPx; image and GIF use smallPaddingPx plus the status bar
        // height in portrait and smallPaddingPx alone in landscape. The layout's top padding is
        // kept and its side padding zeroed.
        int paddingBtm;
        if (this instanceof VideoPreviewFragment) {
            paddingBtm = largePaddingPx;
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            paddingBtm = smallPaddingPx + DensityUtils.getStatusBarHeight(requireContext());
        } else {
            paddingBtm = smallPaddingPx;
        }
        commentLayout.setPadding(0, commentLayout.getPaddingTop(), 0, paddingBtm);

        // Caption text gets 12dp side padding in portrait and 80dp in landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            commentText.setPadding(DensityUtils.dpToPx(12.0F), 0, DensityUtils.dpToPx(12.0F), 0);
        } else {
            commentText.setPadding(DensityUtils.dpToPx(80.0F), 0, DensityUtils.dpToPx(80.0F), 0);
        }
    }

    public final void updateCommentMaxLines() {
        // A collapsed caption shows at most 5 lines in portrait and 2 in landscape.
        if (commentText != null) {
            int lines;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                lines = 5;
            } else {
                lines = 2;
            }
            commentText.setLimitedMaxLines(lines);
        }
    }

    public void setupLinkify(TextView tv) {
        // Marks web URLs and phone numbers as links, then installs ClickableLinkMovement so a tap
        // goes to onLinkClick and a long press to copyLinkToClipboard.
        Linkify.addLinks(tv, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
        ClickableLinkMovement movement = ClickableLinkMovement.getInstance();
        movement.setOnLinkLongClickListener((textView, linkText) -> copyLinkToClipboard(textView, linkText));
        movement.setOnLinkClickListener((widget, linkText) ->
                onLinkClick(tv, widget, linkText));
        tv.setMovementMethod(movement);
    }

    public void setCommentVisibility(boolean visible) {
        if (commentLayout == null) {
            return;
        }
        int visibility;
        // The caption shows only when asked for, non-empty and not on a snap message; otherwise it
        // is INVISIBLE, which keeps its space in the layout.
        if (visible && !TextUtils.isEmpty(commentContent) && !MessageUtils.isSnapMessage(message)) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.INVISIBLE;
        }
        commentLayout.setVisibility(visibility);
    }

    public void switchContentMode(boolean recallMode) {
        // Recall mode swaps the container out for the recall layout; leaving it restores both,
        // touching each view only when its state differs. The caption follows, shown only outside
        // recall mode while the top bar is visible.
        if (recallMode) {
            containerLayout.setVisibility(View.GONE);
            recallLayout.setVisibility(View.VISIBLE);
        } else {
            if (containerLayout.getVisibility() != View.VISIBLE) {
                containerLayout.setVisibility(View.VISIBLE);
            }
            if (recallLayout.getVisibility() == View.VISIBLE) {
                recallLayout.setVisibility(View.GONE);
            }
        }
        setCommentVisibility(!recallMode && activity.isTopBarVisible());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MediaPreviewActivity) requireActivity();
        instanceId = hashCode();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_preview_base_layout, container, false);
        containerLayout = view.findViewById(R.id.fl_container);
        recallLayout = view.findViewById(R.id.media_recall_layout);
        recallLayout.setOnClickListener(this::onRecallClick);
        // initContent runs before the pre-draw listener is attached, so subclass content is in
        // place before the postponed transition can start.
        initContent(containerLayout, savedInstanceState);
        deferStartTransition(view);
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // autoPreview runs before the caption is synced to the top bar on each resume.
        autoPreview();
        setCommentVisibility(activity.isTopBarVisible());
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the orientation-dependent line limit and padding when the configuration
        // changes without recreating the fragment.
        updateCommentMaxLines();
        updateCommentPadding();
    }

    public void deferStartTransition(View rootView) {
        rootView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // While the host is missing or closing, the listener stays attached and
                        // the frame draws; on the first pre-draw with a live activity it removes
                        // itself, so the postponed enter transition starts once.
                        FragmentActivity activity = getActivity();
                        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                            return true;
                        }
                        rootView.getViewTreeObserver().removeOnPreDrawListener(this);
                        activity.supportStartPostponedEnterTransition();
                        return true;
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // These lifecycle overrides only forward to the analytics fragment tracker after the
        // framework call.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
