/*
 * Shows one pinned chat message as a banner with a title, a text line, an optional thumbnail, a
 * "#n" counter, a position indicator line and an action button. `setupMessage` is the entry point:
 * it drops repeated input, works out whether the selection moved forward or backward, maps the
 * message type to a text, media or interactive branch, then updates the counter, indicator and
 * button. Each branch calls `showContent`, which sets the text and slides it in when the position
 * changed. Media branches also call `loadThumbnail` and then open (`showThumbnail`) or close
 * (`hideThumbnail`) the thumbnail slot, based on `headerMedia` from the previous message. All
 * animations share the single `animatorSet` field, which `setupMessage` cancels and clears before
 * each branch so the branch methods build a new one.
 */
package com.qualatec.im.conversation.pinnedmessage.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.emoji2.widget.EmojiTextView;

import cache.CacheDirs;

import app.util.UriUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;
import com.qualatec.im.pinmessage.widget.PinnedLineView;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.im.message.BeemShareTextMessage;
import com.qualatec.protocol.im.message.MessageType;
import com.qualatec.protocol.im.message.StickerMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.OfficialAccountInteractive;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReplyButtonMessage;
import io.rong.message.ReplyListMessage;
import io.rong.message.ReplyMessage;
import io.rong.message.SightMessage;
import io.rong.message.TemplateMessage;
import io.rong.push.RongPushClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import app.imagedownload.VideoMessageDownloadManager;

import app.chat.util2.MessageUtils;

import app.util5.DensityUtils;
import app.util5.MediaFileResolver;
import util.ResourceUtils;

import image.glide.transform.BlurWithCenterCropTransformation;

public class PinnedMessageView extends FrameLayout {
    private static final String TAG = PinnedMessageView.class.getSimpleName();

    /**
     * Shared by `showContent`, `showThumbnail` and `hideThumbnail`. Each of them recreates it when
     * null, so in one `setupMessage` call the content slide and the thumbnail shift can be added
     * to the same set.
     */
    private AnimatorSet animatorSet = new AnimatorSet();

    private ImageFilterView thumbView;
    private EmojiTextView contentView;
    private TextView titleView;
    private TextView counterView;
    private AppCompatImageView actionButton;
    private PinnedLineView lineView;

    /**
     * True when the message on screen left the thumbnail slot open, with texts shifted and the
     * content end margin enlarged. The show methods read the old value to choose between opening
     * the slot, closing it or only swapping the image, and only then is the flag updated.
     */
    private boolean headerMedia = false;

    /**
     * 当前pinned消息的位置
     */
    private int selectedPosition = -1;
    /**
     * pinned消息的总个数
     */
    private int totalCount = -1;

    private UiMessage pinnedMessage;

    public PinnedMessageView(Context context) {
        super(context);
        initViews();
    }

    public PinnedMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PinnedMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Read by `updateActionButton`: with at most one pinned message, only admins see the close
     * button.
     */
    private boolean isGroupAdmin;
    /**
     * Set by `setupMessage` from comparing the new and old positions, and read by `showContent` to
     * pick the slide direction; both false means no content animation.
     */
    private boolean movingForward;
    private boolean movingBackward;

    public UiMessage getPinnedMessage() {
        return pinnedMessage;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Returns true for a null context or an Activity that is finishing or destroyed; any other
     * context counts as alive. `loadThumbnail` checks it before each `Glide.with` call so no image
     * load starts for an Activity that is going away.
     */
    private boolean isContextDestroyed(ImageFilterView imageView){
        Context context = imageView.getContext();
        if(context == null){
            return true;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the interactive payload from reply-button, reply-list or template content; template
     * content supplies it through `getTemplate`. When none is found it returns early, so the
     * previous text, thumbnail and `headerMedia` stay as they were.
     */
    private void showInteractiveMessage(Message message, MessageType type) {
        OfficialAccountInteractive rong = null;
        MessageContent content = message.getContent();
        if (content instanceof ReplyButtonMessage) {
            rong = ((ReplyButtonMessage) content).getInteractive();
        } else if (content instanceof ReplyListMessage) {
            rong = ((ReplyListMessage) content).getInteractive();
        } else if (content instanceof TemplateMessage) {
            rong = ((TemplateMessage) content).getTemplate();
        }

        if (rong == null) {
            return;
        }
        // `headerMedia` is assigned only after the call, because `showInteractiveMedia` and
        // `showInteractiveText` must see the previous message's value to decide whether to open or
        // close the slot.
        if (rong.isHeaderImageType() || rong.isHeaderVideoType()) {
            showInteractiveMedia(rong, type, message);
            headerMedia = true;
        } else {
            showInteractiveText(rong, type);
            headerMedia = false;
        }
    }

    private void showInteractiveMedia(OfficialAccountInteractive rong, MessageType type, Message message) {
        // Joins the payload's content with spaces. When the result is empty, a grey "image" or
        // "video" label stands in; otherwise the real text is shown in the primary colour.
        String contentStr = rong.getSpliceContent(" ");
        int color;
        if (TextUtils.isEmpty(contentStr)) {
            color = R.color.color_8C959E_night_7A7A7A;
            if (rong.isHeaderImageType()) {
                contentStr = getContext().getString(R.string.beem_conversation_pinned_image);
            } else if (rong.isHeaderVideoType()) {
                contentStr = getContext().getString(R.string.beem_conversation_pinned_video);
            }
        } else {
            color = R.color.color_1E242A_night_F6F6F6;
        }

        showContent(contentStr, color, type);
        loadThumbnail(message);

        // Only open the thumbnail slot when coming from a text message. Media after media keeps
        // the existing shift and just swaps the image. loadThumbnail has already shown the image,
        // or hidden it when there is none.
        if (!headerMedia) {
            showThumbnail();
        }
    }

    /**
     * Closes the thumbnail slot only if the previous message had opened it, then shows the joined
     * content in the primary colour.
     */
    private void showInteractiveText(OfficialAccountInteractive rong, MessageType type) {
        if (headerMedia) {
            hideThumbnail();
        }

        showContent(rong.getSpliceContent(" "), R.color.color_1E242A_night_F6F6F6, type);
    }

    /**
     * Only IMAGE can show user text, taken from the media comment and drawn in the primary colour.
     * Other media kinds get a fixed grey label, and any other type gets an empty string.
     */
    private void showMediaMessage(MessageType type, UiMessage message) {
        Message msg = message.getMessage();

        int color = R.color.color_8C959E_night_7A7A7A;
        String content;
        switch (type) {
            case IMAGE:
                MessageContent messageContent = msg.getContent();
                // The comment lookup receives both the content and the model parsed from the
                // content's own extra JSON.
                ExtraModel extraModel = MessageExtraUtils.fromJson(messageContent.getExtra());
                String comment = MessageUtils.getMediaCommentText(messageContent, extraModel);
                if (TextUtils.isEmpty(comment)) {
                    content = getContext().getString(R.string.beem_conversation_pinned_image);
                } else {
                    content = comment;
                }
                color = R.color.color_1E242A_night_F6F6F6;
                break;
            case IMAGE_TEXT:
                content = getContext().getString(R.string.beem_conversation_pinned_image);
                break;
            case GIF:
                content = getContext().getString(R.string.beem_conversation_pinned_gif);
                break;
            case SIGHT:
                content = getContext().getString(R.string.beem_conversation_pinned_video);
                break;
            default:
                content = "";
                break;
        }

        // Text is set before the thumbnail loads, so the image call never delays the label.
        showContent(content, color, type);
        loadThumbnail(msg);

        // Same rule as the interactive media path: media after media keeps the existing shift and
        // only the image changes.
        if (!headerMedia) {
            showThumbnail();
        }
    }

    /**
     * Closes the thumbnail slot first if the previous message opened it, then maps the type to a
     * text and colour. Message-written text (TEXT, REFERENCE, shared text, reply summary) uses the
     * primary colour; placeholders and file names use grey.
     */
    private void showTextMessage(MessageType type, UiMessage message) {
        Message msg = message.getMessage();

        if (headerMedia) {
            hideThumbnail();
        }

        CharSequence content;
        int color = R.color.color_1E242A_night_F6F6F6;
        switch (type) {
            case TEXT:
            case REFERENCE:
                // `showContent` turns this into a trimmed plain string before display, so only the
                // characters of the prepared spannable are shown.
                content = message.getSpannableStringBuilder();
                break;
            case VOICE:
                content = getContext().getString(R.string.beem_conversation_pinned_voice_message);
                color = R.color.color_8C959E_night_7A7A7A;
                break;
            case HQ_VOICE:
                content = getContext().getString(R.string.beem_conversation_pinned_voice_message);
                color = R.color.color_8C959E_night_7A7A7A;
                break;
            case FILE:
                // FILE content is cast to media content to read its name; `showContent` gives file
                // names a middle ellipsis so both the start and the end of the name stay visible.
                content = ((MediaMessageContent) msg.getContent()).getName();
                color = R.color.color_8C959E_night_7A7A7A;
                break;
            case LBS:
                content = getContext().getString(R.string.beem_conversation_pinned_location);
                color = R.color.color_8C959E_night_7A7A7A;
                break;
            case POLL:
                content = getContext().getString(R.string.beem_conversation_pinned_poll);
                color = R.color.color_8C959E_night_7A7A7A;
                break;
            case MEETING_INVIT:
                content = getContext().getString(R.string.beem_conversation_pinned_meeting_invitation);
                color = R.color.color_8C959E_night_7A7A7A;
                break;
            case WHATSAPP_FILE_MSG:
                // Shared files show their original name and get the same middle ellipsis as FILE.
                content = ((BeemShareFileMessage) msg.getContent()).getOriginalName();
                color = R.color.color_8C959E_night_7A7A7A;
                break;
            case WHATSAPP_TXT_MSG:
                content = ((BeemShareTextMessage) msg.getContent()).getContent();
                break;
            case CONTACT:
                content = getContext().getString(R.string.beem_conversation_pinned_contact);
                color = R.color.color_8C959E_night_7A7A7A;
                break;
            case NEW_CONTACT:
                content = getContext().getString(R.string.beem_conversation_pinned_contact);
                color = R.color.color_8C959E_night_7A7A7A;
                break;
            case CALENDAR:
                content = getContext().getString(R.string.beem_conversation_pinned_schedule);
                color = R.color.color_8C959E_night_7A7A7A;
                break;
            case COMBINE:
                content = getContext().getString(R.string.beem_conversation_pinned_combined);
                color = R.color.color_8C959E_night_7A7A7A;
                break;
            case DRIVE:
                // The docs label is a format string filled with a fixed service name.
                content = String.format(getContext().getString(R.string.beem_conversation_pinned_docs), "Nimbus");
                color = R.color.color_8C959E_night_7A7A7A;
                break;
            case STICKER:
                content = getContext().getString(R.string.beem_conversation_pinned_sticker);
                color = R.color.color_8C959E_night_7A7A7A;
                break;
            case OFFICIAL_ACCOUNT_CARD:
                content = getContext().getString(R.string.app_official_account);
                color = R.color.color_8C959E_night_7A7A7A;
                break;
            case REPLY_MSG:
                // A reply shows the summary provided by the reply content and keeps the primary
                // colour.
                content = ((ReplyMessage) msg.getContent()).getSummary();
                break;
            default:
                content = null;
                break;
        }

        showContent(content, color, type);
    }

    /**
     * Reverses `showThumbnail`: fades and shrinks the thumbnail, takes the same shift back off the
     * content's end margin, and moves title, content and counter from the shift back to 0 over 80
     * ms. Example at density 3 with a 12 dp title start margin: the shift is 108 + 36 = 144 px, so
     * the end margin drops by 144 and the texts slide from 144 to 0, or from -144 to 0 in RTL.
     */
    private void hideThumbnail() {

        List<Animator> animatorList = new ArrayList<>();
        animatorList.add(ObjectAnimator.ofFloat(thumbView, View.ALPHA, 1, 0));
        animatorList.add(ObjectAnimator.ofFloat(thumbView, View.SCALE_X, 1f, 0.5f));
        animatorList.add(ObjectAnimator.ofFloat(thumbView, View.SCALE_Y, 1f, 0.5f));

        int thumbWidth = DensityUtils.dp2px(36f);
        int margin2 = getMarginStart2(titleView);
        int contentViewMargin = thumbWidth + margin2;
        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // The subtraction must match the amount `showThumbnail` added; otherwise the end margin
        // drifts with each open/close pair.
        layoutParams2.setMarginEnd(layoutParams2.getMarginEnd() - contentViewMargin);
        int contentViewTranslation;
        if (ResourceUtils.isRtlLayout()) {
            contentViewTranslation = -contentViewMargin;
        } else {
            contentViewTranslation = contentViewMargin;
        }

        animatorList.add(ObjectAnimator.ofFloat(titleView, View.TRANSLATION_X, contentViewTranslation, 0));
        animatorList.add(ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X, contentViewTranslation, 0));
        animatorList.add(ObjectAnimator.ofFloat(counterView, View.TRANSLATION_X, contentViewTranslation, 0));

        // The new margin applies at once, while the translation carries the visible movement.
        contentView.setLayoutParams(layoutParams2);

        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
        }
        animatorSet.setDuration(80);

        animatorSet.playTogether(animatorList);
        animatorSet.start();
        // When the animation ends, the thumbnail is hidden and its alpha restored so the next open
        // can fade from 0. The listener removes itself, so it does not run again if the set is
        // reused.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animatorSet.removeAllListeners();
                thumbView.setVisibility(GONE);
                thumbView.setAlpha(1f);
                titleView.setTranslationX(0);
                contentView.setTranslationX(0);
                counterView.setTranslationX(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Every constructor calls this, so all child views are bound before any public method can run.
     */
    private void initViews() {
        inflate(getContext(), R.layout.layout_pin_view, this);
        setBackgroundColor(getResources().getColor(R.color.base_lib_conversation_pin_message_background_color));

        thumbView = findViewById(R.id.pinned_thumb);
        contentView = findViewById(R.id.pinned_content);
        titleView = findViewById(R.id.pinned_title);
        counterView = findViewById(R.id.pinned_counter);
        lineView = findViewById(R.id.pinned_view);
        actionButton = findViewById(R.id.btn_pinned_action);
    }

    /**
     * With at most one pinned message the button shows a close icon, and only for group admins.
     * With several messages it shows a list icon to everyone. Visibility is set only when it
     * actually changes.
     */
    private void updateActionButton() {
        if (totalCount <= 1) {
            actionButton.setImageResource(R.drawable.beem_conversation_icon_pinned_close);
            if (isGroupAdmin) {
                if (actionButton.getVisibility() != View.VISIBLE) {
                    actionButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (actionButton.getVisibility() != GONE) {
                    actionButton.setVisibility(GONE);
                }
            }
        } else {
            actionButton.setImageResource(R.drawable.beem_conversation_icon_pinned_list);
            if (actionButton.getVisibility() != View.VISIBLE) {
                actionButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Applies the colour and trimmed text. File types get plain text with a middle ellipsis; all
     * other types get an end ellipsis plus the layout listener that cuts the text after the second
     * line. When the position changed, content and counter then fade in over 160 ms while sliding
     * 3 dp: from -3 dp when moving forward and from +3 dp when moving backward.
     */
    private void showContent(CharSequence content, @ColorRes int color, MessageType messageType) {
        contentView.setTextColor(getResources().getColor(color));

        String contentStr = String.valueOf(content).trim();
        if (messageType == MessageType.FILE || messageType == MessageType.WHATSAPP_FILE_MSG) {
            contentView.setText(contentStr, TextView.BufferType.NORMAL);
            contentView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        } else {
            contentView.setEllipsize(TextUtils.TruncateAt.END);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(contentStr);
            contentView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
            // Removing before adding keeps at most one registration of the listener; the listener
            // unregisters itself only after it has truncated the text.
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
        }

        if (!movingForward && !movingBackward) {
            return;
        }

        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
        }
        List<Animator> animatorList = new ArrayList<>();
        // Alpha is zeroed before the set starts so the new text never appears at full opacity
        // before it fades in.
        contentView.setAlpha(0f);
        counterView.setAlpha(0f);
        animatorList.add(ObjectAnimator.ofFloat(contentView, View.ALPHA, 0, 1));
        animatorList.add(ObjectAnimator.ofFloat(counterView, View.ALPHA, 0, 1));

        int translationY = DensityUtils.dp2px(3f);
        if (movingForward) {
            translationY = -translationY;
        }
        animatorList.add(ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, translationY, 0));
        animatorList.add(ObjectAnimator.ofFloat(counterView, View.TRANSLATION_Y, translationY, 0));

        animatorSet.setDuration(160);
        animatorSet.playTogether(animatorList);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animatorSet.removeAllListeners();
                contentView.setTranslationY(0);
                counterView.setTranslationY(0);
                contentView.setAlpha(1f);
                counterView.setAlpha(1f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    // 超出最大行数时截断到第二行末尾并追加省略号
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Runs on every global layout until a truncation happens. A null layout means the text
            // has not been measured yet, so it waits for the next pass.
            Layout layout = contentView.getLayout();
            if (layout == null) {
                return;
            }
            // The cut point is the end offset of line index 1, the second line. Example: text that
            // wraps to 4 lines with a limit of 2 is cut at that offset, trimmed and given "...".
            // The listener is then removed so the new `setText` does not trigger another cut.
            if (layout.getLineCount() > contentView.getMaxLines()) {
                int lineStart = layout.getLineEnd(1);
                String ellipsizeStr = contentView.getText().subSequence(0, lineStart).toString().trim() + "...";
                contentView.setText(ellipsizeStr);
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        }
    };

    /**
     * Ignores a null message, and ignores a call with the same message id, position and total as
     * the current one. Otherwise it records the slide direction, stores the message, resolves its
     * type, cancels running animations and runs the matching display branch. Only after that does
     * it store the new position and total and refresh the indicator, counter and action button.
     */
    public void setupMessage(UiMessage message,int selectedPositionL, int totalL, boolean animated) {
        if (message == null||message.getMessage() == null) {
            Logger.get().e(TAG, "message is null");
            return;
        }
        Message msg = message.getMessage();
        // Only a full match is skipped. For example, the same message with a new total still
        // refreshes the counter and button.
        if (pinnedMessage != null
                && TextUtils.equals(msg.getUId(),pinnedMessage.getMessage().getUId())
                && selectedPosition == selectedPositionL
                && totalCount == totalL) {
            Logger.get().d(TAG, "setupMessage message is the same as last message");
            return;
        }

        movingBackward = false;
        movingForward = false;
        // Equal positions with a different message or total set neither flag, so the text changes
        // without a slide.
        if (selectedPositionL < selectedPosition) {
            movingBackward = true;
        } else if (selectedPositionL > selectedPosition) {
            movingForward = true;
        }

        this.pinnedMessage = message;

        // When the type cannot be resolved, the method stops with the new message stored but the
        // old position, total and visuals left in place.
        MessageType type = MessageType.typeOf(msg.getObjectName());
        if (type == null) {
            Logger.get().e(TAG, "setupMessage " +  "can not get message type of " + msg.getObjectName());
            return;
        }
        // Stops any running slide or thumbnail shift. Clearing the field makes the branch methods
        // start from a new set.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        switch (type) {
            case TEXT:
            case VOICE:
            case HQ_VOICE:
            case FILE:
            case LBS:
            case POLL:
            case MEETING_INVIT:
            case WHATSAPP_FILE_MSG:
            case WHATSAPP_TXT_MSG:
            case CONTACT:
            case NEW_CONTACT:
            case CALENDAR:
            case REFERENCE:
            case COMBINE:
            case DRIVE:
            case STICKER:
            case OFFICIAL_ACCOUNT_CARD:
            case REPLY_MSG:
                showTextMessage(type, message);
                // Assigned after the call, because `showTextMessage` and `showMediaMessage` read
                // the previous value to decide whether to hide or show the slot.
                headerMedia = false;
                break;
            case IMAGE:
            case IMAGE_TEXT:
            case GIF:
            case SIGHT:
                showMediaMessage(type, message);
                headerMedia = true;
                break;
            case TEMPLATE_MSG:
            case REPLY_BUTTON_MSG:
            case REPLY_LIST_MSG:
                // The interactive branch sets `headerMedia` itself, depending on whether the
                // payload has a header image or video.
                showInteractiveMessage(message.getMessage(), type);
                break;
            // Any other type leaves the displayed content as it was, but position, counter and
            // button are still updated below.
            default:
                break;
        }

        selectedPosition = selectedPositionL;
        totalCount = totalL;
        // The indicator line receives the new position and total, and animates only when the
        // caller asks for it.
        lineView.updateSelection(selectedPositionL, totalL, animated);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) lineView.getLayoutParams();
        // More than five pinned messages removes the indicator's top and bottom margins; five or
        // fewer gives it 4 dp on each side.
        if (totalCount > 5) {
            layoutParams.bottomMargin = 0;
            layoutParams.topMargin = 0;
        } else {
            layoutParams.bottomMargin = DensityUtils.dp2px(4f);
            layoutParams.topMargin = DensityUtils.dp2px(4f);
        }
        // The counter is 1-based: selected position 2 shows "#3". It is hidden when there is at
        // most one pinned message.
        counterView.setText(String.format("#%d", selectedPosition + 1));

        if (totalCount <= 1) {
            counterView.setVisibility(GONE);
        } else {
            counterView.setVisibility(VISIBLE);
        }
        updateActionButton();
    }

    /**
     * Resolves up to three sources and uses the first that works: a local full file, then an
     * existing thumbnail URI, then a remote or cached original URL drawn blurred. If none applies,
     * the thumbnail is hidden. Content that is not media content returns before any source is
     * resolved, so visibility is not changed here.
     */
    private void loadThumbnail(Message message) {
        MessageContent content = message.getContent();
        if (!(message.getContent() instanceof MediaMessageContent)) {
            return;
        }
        MediaMessageContent mediaMessageContent = (MediaMessageContent) content;
        if (mediaMessageContent == null) {
            return;
        }

        Uri localUri = null;
        Uri thumbUri = null;
        String mediaUrl = "";
        if (mediaMessageContent instanceof ImageMessage) {
            // In encrypted conversations the image's local file path is taken from the message
            // extra; otherwise the content's local path is used.
            if (message.getConversationType() == Conversation.ConversationType.ENCRYPTED) {
                ExtraModel extraModel = MessageExtraUtils.fromJson(message.getExtra());
                if (extraModel != null && !TextUtils.isEmpty(extraModel.getLocalMediaFilePath())) {
                    localUri = Uri.parse(extraModel.getLocalMediaFilePath());
                }
            }else {
                localUri = mediaMessageContent.getLocalPath();
            }
            Uri remoteThumbUri = ((ImageMessage) mediaMessageContent).getThumUri();
            // The thumbnail URI is used only when it exists locally; otherwise the original media
            // URL becomes the blurred fallback.
            if (remoteThumbUri == null || !UriUtils.exists(getContext(), remoteThumbUri)) {
                // 缩略图在本地不存在，改用原图地址
                mediaUrl = mediaMessageContent.getMediaUrl().toString();
            } else {
                thumbUri = remoteThumbUri;
            }
        } else if (mediaMessageContent instanceof GIFMessage || mediaMessageContent instanceof StickerMessage) {
            // GIF and sticker content has no thumbnail URI. When the local file is missing, a
            // cached local image path from the content extra is preferred if the cache reports it
            // exists; otherwise the remote URL is used.
            localUri = mediaMessageContent.getLocalPath();
            if (localUri == null || !UriUtils.exists(getContext(), localUri)) {
                // 没有本地路径，优先加载本地原图地址
                ExtraModel extraModel = MessageExtraUtils.fromJson(mediaMessageContent.getExtra());
                if (extraModel != null && !TextUtils.isEmpty(extraModel.getLocalImageUrl()) && CacheDirs.exists(extraModel.getLocalImageUrl())) {
                    mediaUrl = extraModel.getLocalImageUrl();
                } else {
                    mediaUrl = mediaMessageContent.getMediaUrl().toString();
                }
            }
        } else if (mediaMessageContent instanceof SightMessage) {
            // The check compares the numeric values of two different conversation-type enums. Sent
            // encrypted videos read their local file from the message extra; received ones resolve
            // and URL-decode the media cache path.
            if (message.getConversationType().getValue() == RongPushClient.ConversationType.ENCRYPTED.getValue()) {
                if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                    ExtraModel extraModel = MessageExtraUtils.fromJson(message.getExtra());
                    if (extraModel != null && !TextUtils.isEmpty(extraModel.getLocalMediaFilePath())) {
                        localUri = Uri.parse(extraModel.getLocalMediaFilePath());
                    }
                } else {
                    try {
                        String mediaUri = MediaFileResolver.getInstance().getMediaCachePath(mediaMessageContent.getMediaUrl());
                        localUri = Uri.parse(URLDecoder.decode(mediaUri, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }else {
                // For non-encrypted videos, when the content has no local path, the download
                // manager's cached file for the URL and name is used instead.
                localUri = mediaMessageContent.getLocalPath();
                if (localUri == null) {
                    localUri = VideoMessageDownloadManager.getInstance().getCachedUri(mediaMessageContent.getMediaUrl(), mediaMessageContent.getName());
                }
            }
            // The video's thumbnail URI is stored in every case and used only when no local video
            // file exists.
            thumbUri = ((SightMessage) mediaMessageContent).getThumbUri();
        } else if (mediaMessageContent instanceof TemplateMessage) {
            // Template and reply-button content supply only a header thumbnail URI, with no local
            // file or remote URL.
            thumbUri = ((TemplateMessage) mediaMessageContent).getReplyButtonHeaderThumbnailUri();
        } else if (mediaMessageContent instanceof ReplyButtonMessage) {
            thumbUri = ((ReplyButtonMessage) mediaMessageContent).getReplyButtonHeaderThumbnailUri();
        }

        // The thumbnail is made visible before the context check, so it stays visible even when
        // the load is skipped.
        if (localUri != null && UriUtils.exists(getContext(), localUri)) {
            thumbView.setVisibility(VISIBLE);
            if (isContextDestroyed(thumbView)) {
                return;
            }
            RequestBuilder<?> request = Glide.with(thumbView).load(localUri).centerCrop();
            request.into(thumbView);
        } else if (thumbUri != null && UriUtils.exists(getContext(), thumbUri)) {
            thumbView.setVisibility(VISIBLE);
            if (isContextDestroyed(thumbView)) {
                return;
            }
            RequestBuilder<?> request = Glide.with(thumbView).load(thumbUri).centerCrop();
            request.into(thumbView);
        } else if (!TextUtils.isEmpty(mediaUrl)) {
            thumbView.setVisibility(VISIBLE);
            if (isContextDestroyed(thumbView)) {
                return;
            }
            RequestBuilder<?> request = Glide.with(thumbView).load(mediaUrl).centerCrop();
            // Only the remote or original-URL fallback is blurred; local files and thumbnails load
            // with a plain center crop.
            request.transform(new BlurWithCenterCropTransformation(true)).into(thumbView);
        } else {
            thumbView.setVisibility(GONE);
        }

    }

    /**
     * The same listener serves both button modes; whether it should close or open the list follows
     * from `totalCount` and the icon set by `updateActionButton`.
     */
    public void setActionOnClickListener(OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }

    /**
     * Refreshes the button only when the flag actually changes, so repeated calls with the same
     * value do nothing.
     */
    public void setIsGroupAdmin(boolean isGroupAdmin) {
        if (isGroupAdmin != this.isGroupAdmin) {
            this.isGroupAdmin = isGroupAdmin;
            updateActionButton();
        }
    }

    /**
     * Reads the layout-relative start margin, so the thumbnail shift uses the same value in LTR
     * and RTL.
     */
    private int getMarginStart2(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int marginStart = layoutParams.getMarginStart();
        return marginStart;
    }

    /**
     * Opens the thumbnail slot: the thumbnail fades and grows from half size, the content end
     * margin grows by the shift, and title, content and counter move by the shift over 80 ms, to
     * the left in RTL. The end handler pins the final alpha, scale and translation so the shifted
     * layout stays in place after the animation.
     */
    private void showThumbnail() {

        List<Animator> animatorList = new ArrayList<>();


        animatorList.add(ObjectAnimator.ofFloat(thumbView, View.ALPHA, 0, 1));
        animatorList.add(ObjectAnimator.ofFloat(thumbView, View.SCALE_X, 0.5f, 1f));
        animatorList.add(ObjectAnimator.ofFloat(thumbView, View.SCALE_Y, 0.5f, 1f));

        // Uses the same 36 dp plus title start margin as `hideThumbnail`, so one open and one
        // close cancel out exactly.
        int defaultWidth = DensityUtils.dp2px(36f);
        int thumbWidth = defaultWidth;
        int margin2 = getMarginStart2(titleView);
        int textViewMargin = thumbWidth + margin2;

        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams2.setMarginEnd(layoutParams2.getMarginEnd() + textViewMargin);
        int contentViewTranslation;
        if (ResourceUtils.isRtlLayout()) {
            contentViewTranslation = -textViewMargin;
        } else {
            contentViewTranslation = textViewMargin;
        }

        animatorList.add(ObjectAnimator.ofFloat(titleView, View.TRANSLATION_X, 0, contentViewTranslation));
        animatorList.add(ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X, 0, contentViewTranslation));
        animatorList.add(ObjectAnimator.ofFloat(counterView, View.TRANSLATION_X, 0, contentViewTranslation));

        contentView.setLayoutParams(layoutParams2);

        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
        }
        animatorSet.setDuration(80);

        animatorSet.playTogether(animatorList);
        // The listener is added before `start`, so it also handles an animation that ends at once.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                thumbView.setAlpha(1f);
                thumbView.setScaleX(1f);
                thumbView.setScaleY(1f);
                counterView.setTranslationX(contentViewTranslation);
                contentView.setTranslationX(contentViewTranslation);
                titleView.setTranslationX(contentViewTranslation);
            }
        });
        animatorSet.start();
    }
}
