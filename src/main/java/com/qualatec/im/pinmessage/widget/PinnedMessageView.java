/*
 * Renders one pinned chat message as a compact bar with a title, a one-line summary, an optional
 * thumbnail, a position counter and an action button. setupMessage is the entry point: it works
 * out the scroll direction from the old and new positions, sends image-like types to
 * showImageSummary and every other known type to showTextSummary, then updates the line indicator,
 * the counter and the button. Both summary paths end in showText, which styles and linkifies the
 * text and, when the position changed, plays a short fade-and-slide. The single shared animatorSet
 * is cancelled and cleared on each new message and lazily rebuilt by whichever animation runs
 * next.
 */
package com.qualatec.im.pinmessage.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.util.Linkify;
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
import androidx.core.text.util.LinkifyCompat;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.common.business.im.message.BeemShareFileMessage;
import com.qualatec.common.business.im.message.BeemShareTextMessage;
import com.qualatec.common.business.im.message.MessageType;
import com.qualatec.common.business.im.message.StickerMessage;
import com.qualatec.common.business.model.ExtraModel;
import com.qualatec.im.conversation.R;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.AutoLinkUtils;
import com.bumptech.glide.b;
import com.bumptech.glide.i_2;
import com.google.gson.Gson;

import util.DisplayUtils;
import util.EmojiData;
import util.ResourceUtils;
import util.MediaPathResolver;

import io.rong.common.FileUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;
import io.rong.push.RongPushClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import storage.FileUtils2;

import media.MediaFileCache;

import transform.ThumbnailTransformation;

public class PinnedMessageView extends FrameLayout {
    public static final String TAG = PinnedMessageView.class.getSimpleName();
    public TextView contentView;
    public TextView titleView;
    public TextView counterView;
    public ImageFilterView thumbView;
    public AppCompatImageView actionButton;

    /**
     * Shared by the text and thumbnail animations; setupMessage cancels it and sets it to null, so
     * each user re-creates it when null before use.
     */
    public AnimatorSet animatorSet = new AnimatorSet();
    public PinnedLineView lineView;
    /**
     * Last message accepted by setupMessage; it is compared by UId to skip redundant refreshes.
     */
    public UiMessage pinnedMessage;
    public boolean isGroupAdmin;
    /**
     * True while the previous message shown was an image-like type, which means the thumbnail is
     * in view and the text is shifted; it decides whether animateThumbIn or animateThumbOut runs.
     */
    public boolean isImage = false;
    public boolean isScrollDown;
    public boolean isScrollUp;
    /**
     * Both start at -1, so the first real position is always greater than selectedPosition and
     * counts as a downward scroll.
     */
    public int selectedPosition = -1;
    public int totalCount = -1;

    public PinnedMessageView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Registered by showText after each linkified text is set, because the rendered line count is
     * only known once layout has run.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Layout layout = contentView.getLayout();
            if (layout == null) {
                return;
            }

            int lineCount = layout.getLineCount();
            if (lineCount > contentView.getMaxLines()) {
                int cutOff = layout.getLineEnd(1);
                // Cut off and append ellipsis
                CharSequence text = new SpannableStringBuilder(contentView.getText().subSequence(0, cutOff - 3)).append("...");
                contentView.setText(text, TextView.BufferType.SPANNABLE);
            }
        }
    };

    /**
     * Reads the start margin from the view's layout params; the cast throws ClassCastException if
     * the params are not MarginLayoutParams.
     */
    public final int getViewMarginStart(View v) {
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) v.getLayoutParams();
        return params.getMarginStart();
    }

    /**
     * Called by setupMessage before it updates isImage, so isImage still describes the previous
     * message here; the slide-in therefore runs only when the bar was not already showing a
     * thumbnail.
     */
    public final void showImageSummary(MessageType messageType, UiMessage uiMessage) {
        Message message = uiMessage.getMessage();
        // Placeholder labels use the muted colour; only IMAGE switches to the primary text colour,
        // even when it falls back to the generic image label.
        int textColor = R.color.color_8C959E_night_7A7A7A;
        String summary = "";
        switch (messageType) {
            case IMAGE:
                // The image message's extra JSON may carry a caption in its comment info; a null
                // extra or a missing caption leaves the summary empty so the generic label below
                // is used.
                ExtraModel extraModel = new Gson().fromJson(((ImageMessage)message.getContent()).getExtra(), ExtraModel.class);
                if (extraModel != null && !TextUtils.isEmpty(extraModel.getCommentInfo())) {
                    summary = extraModel.getCommentInfo();
                }
                if (TextUtils.isEmpty(summary)) {
                    summary = getContext().getString(R.string.beem_conversation_pinned_image);
                }
                textColor = R.color.color_1E242A_night_F6F6F6;
                break;
            case IMAGE_TEXT:
                summary = getContext().getString(R.string.beem_conversation_pinned_image);
                break;
            case GIF:
                summary = getContext().getString(R.string.beem_conversation_pinned_gif);
                break;
            case SIGHT:
                summary = getContext().getString(R.string.beem_conversation_pinned_video);
                break;
            default:
                break;
        }
        // Text goes first and its animation may create animatorSet, which animateThumbIn then
        // reuses.
        showText(summary, textColor, messageType);
        if (!isImage) {
            animateThumbIn();
            thumbView.setVisibility(VISIBLE);
        }
        loadThumbnail(message);
    }

    /**
     * Runs before setupMessage clears isImage, so a true value means the previous message showed a
     * thumbnail that must slide out.
     */
    public final void showTextSummary(MessageType messageType, UiMessage uiMessage) {
        Message message = uiMessage.getMessage();
        if (isImage) {
            animateThumbOut();
        }
        CharSequence summary = null;
        int textColor = R.color.color_1E242A_night_F6F6F6;
        switch (messageType) {
            case TEXT:
            case REFERENCE:
                // Text and reference messages keep their prepared spannable; voice and the other
                // placeholder types use a fixed label in the muted colour.
                summary = uiMessage.getSpannableStringBuilder();
                break;
            case VOICE:
            case HQ_VOICE:
                summary = getContext().getString(R.string.beem_conversation_pinned_voice_message);
                textColor = R.color.color_8C959E_night_7A7A7A;
                break;
            case FILE:
                summary = ((MediaMessageContent) message.getContent()).getName();
                textColor = R.color.color_8C959E_night_7A7A7A;
                break;
            case LBS:
                summary = getContext().getString(R.string.beem_conversation_pinned_location);
                textColor = R.color.color_8C959E_night_7A7A7A;
                break;
            case POLL:
                summary = getContext().getString(R.string.beem_conversation_pinned_poll);
                textColor = R.color.color_8C959E_night_7A7A7A;
                break;
            case MEETING_INVIT:
                summary = getContext().getString(R.string.beem_conversation_pinned_meeting_invitation);
                textColor = R.color.color_8C959E_night_7A7A7A;
                break;
            case WHATSAPP_FILE_MSG:
                summary = ((BeemShareFileMessage)message.getContent()).getOriginalName();
                textColor = R.color.color_8C959E_night_7A7A7A;
                break;
            case WHATSAPP_TXT_MSG:
                summary = ((BeemShareTextMessage)message.getContent()).getContent();
                break;
            case CONTACT:
                summary = getContext().getString(R.string.beem_conversation_pinned_contact);
                textColor = R.color.color_8C959E_night_7A7A7A;
                break;
            case CALENDAR:
                summary = getContext().getString(R.string.beem_conversation_pinned_schedule);
                textColor = R.color.color_8C959E_night_7A7A7A;
                break;
            case COMBINE:
                summary = getContext().getString(R.string.beem_conversation_pinned_combined);
                textColor = R.color.color_8C959E_night_7A7A7A;
                break;
            case DRIVE:
                // The docs string takes a format argument that is filled with the fixed word
                // "Beem".
                summary = String.format(getContext().getString(R.string.beem_conversation_pinned_docs), "Beem");
                textColor = R.color.color_8C959E_night_7A7A7A;
                break;
            case STICKER:
                summary = getContext().getString(R.string.beem_conversation_pinned_sticker);
                textColor = R.color.color_8C959E_night_7A7A7A;
            default:
                break;
        }
        showText(summary, textColor, messageType);
    }

    /**
     * Reverses animateThumbIn: the thumbnail fades and shrinks to half size over 80 ms while the
     * title, content and counter slide back from their shifted offset to 0.
     */
    public final void animateThumbOut() {
        List<Animator> animators = new ArrayList<>();
        animators.add(ObjectAnimator.ofFloat(thumbView, View.ALPHA, 1f, 0f));
        animators.add(ObjectAnimator.ofFloat(thumbView, View.SCALE_X, 1f, 0.5f));
        animators.add(ObjectAnimator.ofFloat(thumbView, View.SCALE_Y, 1f, 0.5f));
        // Offset is 36dp plus the title's start margin; with a 12dp margin it is 48dp converted to
        // pixels.
        int translationXOffset = DisplayUtils.dp2px(36f) + getViewMarginStart((View) titleView);
        // shift the content view's end margin by the thumbnail width
        MarginLayoutParams params = ((MarginLayoutParams) contentView.getLayoutParams());
        // Subtracting the same amount animateThumbIn added keeps the content end margin balanced,
        // which holds because the isImage checks make the two calls alternate.
        params.setMarginEnd(params.getMarginEnd() - translationXOffset);
        if (ResourceUtils.isRtl()) {
            // In right-to-left layouts the start side is on the right, so the slide direction is
            // mirrored.
            translationXOffset = -translationXOffset;
        }
        animators.add(ObjectAnimator.ofFloat(titleView, View.TRANSLATION_X, translationXOffset, 0f));
        animators.add(ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X, translationXOffset, 0f));
        animators.add(ObjectAnimator.ofFloat(counterView, View.TRANSLATION_X, translationXOffset, 0f));
        contentView.setLayoutParams(params);
        if (null == animatorSet) {
            animatorSet = new AnimatorSet();
        }
        animatorSet.setDuration(80);
        animatorSet.playTogether(animators);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the slide-out the thumbnail is hidden and its alpha reset, so a later
                // animateThumbIn starts from a clean state.
                animatorSet.removeAllListeners();
                thumbView.setVisibility(GONE);
                thumbView.setAlpha(1f);
                titleView.setTranslationX(0f);
                contentView.setTranslationX(0f);
                counterView.setTranslationX(0f);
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
     * Every constructor calls this to inflate the bar's layout into this view and look up its
     * child views; all other methods rely on these fields being set.
     */
    public final void initViews() {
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
     * With at most one pinned message (including the initial -1) the button shows the close icon
     * and is visible only to group admins; with two or more it shows the list icon and is always
     * visible.
     */
    public final void updateActionButton() {
        if (totalCount <= 1) {
            actionButton.setImageResource(R.drawable.beem_conversation_icon_pinned_close);
            if (isGroupAdmin) {
                if (actionButton.getVisibility() != VISIBLE) {
                    actionButton.setVisibility(VISIBLE);
                }
            } else {
                if (actionButton.getVisibility() != GONE) {
                    actionButton.setVisibility(GONE);
                }
            }
        } else {
            actionButton.setImageResource(R.drawable.beem_conversation_icon_pinned_list);
            if (actionButton.getVisibility() != VISIBLE) {
                actionButton.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Applies colour, ellipsis, linkification and emoji parsing to the summary, then animates the
     * content and counter if setupMessage detected a position change.
     */
    public final void showText(CharSequence summary, @ColorRes int colorId, MessageType type) {
        contentView.setTextColor(getResources().getColor(colorId));
        // 获取用户发送消息的，去掉开头和结尾的空格无效换行符后的原始字符串
        String sourceText = String.valueOf(summary).trim();

        // 如果是File消息，不需要解析超链接，并且消息字符串可能过长，需要中间省略
        if (type != MessageType.FILE && type != MessageType.WHATSAPP_FILE_MSG) {
            // 下面处理Emoji表情
            contentView.setEllipsize(TextUtils.TruncateAt.END);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(sourceText);
            // Web addresses, email addresses and phone numbers are turned into link spans before
            // emoji parsing, so both kinds of span end up in the same text.
            LinkifyCompat.addLinks(builder, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
            CharSequence contentCharSequence = EmojiData.parse(builder, false).getText();
            contentView.setText(contentCharSequence, TextView.BufferType.SPANNABLE);

            // 在GlobalLayout完成后手动截断实际显示的内容
            ViewTreeObserver vto = contentView.getViewTreeObserver();
            // Removing before adding stops repeated calls from stacking duplicate listeners on the
            // same observer.
            vto.removeOnGlobalLayoutListener(globalLayoutListener);
            vto.addOnGlobalLayoutListener(globalLayoutListener);
        } else {
            // 对于File消息，不需要解析超链接，中间省略
            CharSequence fileNameCharSequence = EmojiData.parse(sourceText, false).getText();
            // File names are shown without link detection and are shortened in the middle, which
            // keeps the extension visible.
            contentView.setText(fileNameCharSequence, TextView.BufferType.NORMAL);
            contentView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        }
        AutoLinkUtils.b(contentView);

        // When the position did not change (or the call is not from setupMessage), the new text
        // appears without animation.
        if (!isScrollDown && !isScrollUp) {
            return;
        }
        if (null == animatorSet) {
            animatorSet = new AnimatorSet();
        }
        List<Animator> animators = new ArrayList<>();
        // Alpha is set to 0 before the animators start so the old frame does not flash at full
        // opacity.
        contentView.setAlpha(0F);
        counterView.setAlpha(0F);
        animators.add(ObjectAnimator.ofFloat(contentView, View.ALPHA, 0F, 1F));
        animators.add(ObjectAnimator.ofFloat(counterView, View.ALPHA, 0F, 1F));
        // Content and counter enter from 3dp away over 160 ms; on a downward move they start 3dp
        // above their place and slide down, on an upward move 3dp below and slide up.
        int yOffset = DisplayUtils.dp2px(3f);
        if (isScrollDown) {
            yOffset = -yOffset;
        }
        animators.add(ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, yOffset, 0f));
        animators.add(ObjectAnimator.ofFloat(counterView, View.TRANSLATION_Y, yOffset, 0f));
        animatorSet.setDuration(160);
        animatorSet.playTogether(animators);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Listeners are cleared because animatorSet may be reused by the next animation;
                // the translation is also reset to exactly 0.
                animatorSet.removeAllListeners();
                contentView.setTranslationY(0f);
                counterView.setTranslationY(0f);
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
     * 设置pin的消息
     * @param current
     * @param position
     * @param totalCount 置顶消息数量
     */
    public void setupMessage(UiMessage current, int position, int totalCount, boolean isGroupAdmin) {
        if (null == current || null == current.getMessage()) {
            Logger.get().e(TAG, "message is null");
            return;
        }
        Message message = current.getMessage();
        //如果完全是同一条消息，并且pinLine的显示位置相同,就不做刷新
        boolean isSameMessage = null != pinnedMessage && TextUtils.equals(message.getUId(), pinnedMessage.getMessage().getUId());
        if (isSameMessage && this.selectedPosition == position && this.totalCount == totalCount) {
            Logger.get().d(TAG, "setupMessage message is the same as last message");
            return;
        }
        isScrollDown = false;
        isScrollUp = false;
        // Equal positions leave both flags false, so a changed message at the same index updates
        // without the slide animation; moving from 2 to 1 sets isScrollUp.
        if (position < this.selectedPosition) {
            isScrollUp = true;
        } else if (position > this.selectedPosition) {
            isScrollDown = true;
        }
        pinnedMessage = current;
        MessageType messageType = MessageType.typeOf(message.getObjectName());
        // An unknown object name leaves the bar unchanged, but pinnedMessage and the scroll flags
        // have already been updated.
        if (null == messageType) {
            Logger.get().e(TAG, "setupMessage can not get message type of " + message.getObjectName());
            return;
        }
        // Any running text or thumbnail animation is stopped before a new summary starts; later
        // animations re-create the set.
        if (null != animatorSet) {
            animatorSet.cancel();
            animatorSet = null;
        }
        switch (messageType) {
            case TEXT:
            case VOICE:
            case REFERENCE:
            case HQ_VOICE:
            case FILE:
            case LBS:
            case POLL:
            case MEETING_INVIT:
            case WHATSAPP_FILE_MSG:
            case WHATSAPP_TXT_MSG:
            case CONTACT:
            case CALENDAR:
            case COMBINE:
            case DRIVE:
            case STICKER:
                showTextSummary(messageType, current);
                // isImage is updated only after the summary call, because the summary methods read
                // it as the previous message's state.
                isImage = false;
                break;
            case IMAGE:
            case IMAGE_TEXT:
            case GIF:
            case SIGHT: {
                showImageSummary(messageType, current);
                isImage = true;
                break;
            }
            default:
                break;
        }

        selectedPosition = position;
        this.totalCount = totalCount;
        // The isGroupAdmin argument goes only to lineView; the field that updateActionButton reads
        // changes only through setIsGroupAdmin.
        lineView.updatePosition(position, totalCount, isGroupAdmin);
        // With more than five pinned messages the line view loses its 4dp top and bottom margins,
        // presumably to give it more height for its segments.
        if (totalCount > 5) {
            MarginLayoutParams params = (MarginLayoutParams) lineView.getLayoutParams();
            params.bottomMargin = 0;
            params.topMargin = 0;
        } else {
            MarginLayoutParams params = (MarginLayoutParams) lineView.getLayoutParams();
            params.bottomMargin = DisplayUtils.dp2px(4f);
            params.topMargin = DisplayUtils.dp2px(4f);
        }
        // Shown one-based, so position 0 reads "#1"; the counter is hidden when at most one
        // message is pinned.
        counterView.setText(String.format("#%d", position + 1));
        counterView.setVisibility(totalCount <= 1 ? GONE : VISIBLE);
        updateActionButton();
    }

    /**
     * Chooses a thumbnail source in priority order: an existing local media file, then an existing
     * thumbnail file, then a non-empty remote or cached string, and hides the thumbnail when none
     * applies. Content that is not MediaMessageContent leaves thumbView untouched.
     */
    public final void loadThumbnail(Message message) {

        if (!(message.getContent() instanceof MediaMessageContent)) {
            return;
        }
        MediaMessageContent content = (MediaMessageContent) message.getContent();
        if (null == content) {
            return;
        }
        Gson gson = new Gson();
        //缩略图的地址可以从多个地方获得
        Uri localThumbUri = null, thumbUri = null, mediaUri = null;
        String portraitUri = "";
        if (content instanceof ImageMessage) {
            // In encrypted conversations the local media path is read from the message's extra
            // JSON rather than from the content's local path.
            if (Conversation.ConversationType.ENCRYPTED == message.getConversationType()) {
                ExtraModel extraModel = gson.fromJson(message.getExtra(), ExtraModel.class);
                if (extraModel != null && !TextUtils.isEmpty(extraModel.getLocalMediaFilePath())) {
                    mediaUri = Uri.parse(extraModel.getLocalMediaFilePath());
                }
            } else {
                mediaUri = content.getLocalPath();
            }
            localThumbUri = ((ImageMessage) content).getThumUri();
            //本地缩略图存在时使用本地缩略图，否则使用链接
            if (null != localThumbUri && FileUtils.isFileExistsWithUri(getContext(), localThumbUri)) {
                thumbUri = localThumbUri;
            } else {
                // Without a local thumbnail the media URL string becomes the fallback source,
                // loaded in the last branch below with ThumbnailTransformation.
                portraitUri = content.getMediaUrl().toString();
            }
        } else if (content instanceof GIFMessage || content instanceof StickerMessage) {
            mediaUri = content.getLocalPath();
            // GIF and sticker content only needs a fallback when the local file is missing; a
            // missing extra is replaced by an empty model so the getter calls below do not hit
            // null.
            if (null == mediaUri || !FileUtils.isFileExistsWithUri(getContext(), mediaUri)) {
                ExtraModel gifExtraModel = gson.fromJson(content.getExtra(), ExtraModel.class);
                if (gifExtraModel == null) {
                    gifExtraModel = new ExtraModel();
                }
                if (!TextUtils.isEmpty(gifExtraModel.getLocalImageUrl()) && FileUtils2.exists(gifExtraModel.getLocalImageUrl())) {
                    portraitUri = gifExtraModel.getLocalImageUrl();
                } else {
                    portraitUri = content.getMediaUrl().toString();
                }
            }
        } else if (content instanceof SightMessage) {
            // Encrypted video differs by direction: sent messages take the path stored in the
            // extra JSON, received ones resolve the downloaded file from the media URL and
            // URL-decode it as UTF-8.
            if (RongPushClient.ConversationType.ENCRYPTED.getValue() == message.getConversationType().getValue()) {
                if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                    ExtraModel extraModel = gson.fromJson(message.getExtra(), ExtraModel.class);
                    if (extraModel != null && !TextUtils.isEmpty(extraModel.getLocalMediaFilePath())) {
                        mediaUri = Uri.parse(extraModel.getLocalMediaFilePath());
                    }
                } else {
                    //加密会话中收到的消息，从下载的URL里面查找本地路径
                    try {
                        mediaUri = Uri.parse(URLDecoder.decode(MediaPathResolver.getInstance().resolve(content.getMediaUrl()), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                //如果 localpath 存在，则选取localpath，否则从下载缓存中查找
                mediaUri = content.getLocalPath();
                if (null == mediaUri) {
                    // For non-encrypted video without a local path, the media cache is asked for a
                    // downloaded copy by URL and name.
                    mediaUri = MediaFileCache.getInstance().getLocalUri(content.getMediaUrl(), content.getName());
                }
            }
            thumbUri = ((SightMessage) content).getThumbUri();
        }

        // Each file candidate is checked for existence, so a stale local path falls through to the
        // next source instead of showing an empty image.
        if (null != mediaUri && FileUtils.isFileExistsWithUri(getContext(), mediaUri)) {
            thumbView.setVisibility(VISIBLE);
            i_2 request = (i_2) b.v(thumbView).t(mediaUri).h();
            request.z0(thumbView);
        } else if (null != thumbUri && FileUtils.isFileExistsWithUri(getContext(), thumbUri)){
            thumbView.setVisibility(VISIBLE);
            i_2 request = (i_2) b.v(thumbView).t(thumbUri).h();
            request.z0(thumbView);
        } else if (!TextUtils.isEmpty(portraitUri)){
            thumbView.setVisibility(VISIBLE);
            // Only the string-based source gets ThumbnailTransformation applied before the request
            // is bound to thumbView.
            i_2 request = (i_2) b.v(thumbView).x(portraitUri).h();
            ((i_2) request.k0(new ThumbnailTransformation(true))).z0(thumbView);
        } else {
            thumbView.setVisibility(GONE);
        }
    }

    /**
     * Fades and scales the thumbnail in from half size over 80 ms while the title, content and
     * counter slide toward the end side to make room for it.
     */
    public final void animateThumbIn() {
        List<Animator> animators = new ArrayList<>();
        animators.add(ObjectAnimator.ofFloat(thumbView, View.ALPHA, 0f, 1f));
        animators.add(ObjectAnimator.ofFloat(thumbView, View.SCALE_X, 0.5f, 1f));
        animators.add(ObjectAnimator.ofFloat(thumbView, View.SCALE_Y, 0.5f, 1f));
        int translationXOffset = DisplayUtils.dp2px(36f) + getViewMarginStart((View) titleView);
        // shift the content view's end margin by the thumbnail width
        MarginLayoutParams params = ((MarginLayoutParams) contentView.getLayoutParams());
        // Widens the content's end margin by the same offset that animateThumbOut later subtracts.
        params.setMarginEnd(params.getMarginEnd() + translationXOffset);
        if (ResourceUtils.isRtl()) {
            translationXOffset = -translationXOffset;
        }
        animators.add(ObjectAnimator.ofFloat(titleView, View.TRANSLATION_X, 0f, translationXOffset));
        animators.add(ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X, 0f, translationXOffset));
        animators.add(ObjectAnimator.ofFloat(counterView, View.TRANSLATION_X, 0f, translationXOffset));
        contentView.setLayoutParams(params);
        if (null == animatorSet) {
            animatorSet = new AnimatorSet();
        }
        animatorSet.setDuration(80);
        animatorSet.playTogether(animators);
        // Copied into a final local so the listener can read the direction-adjusted value.
        final int finalTranslationXOffset = translationXOffset;
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                thumbView.setAlpha(1f);
                thumbView.setScaleX(1f);
                thumbView.setScaleY(1f);
                // The end state is pinned explicitly so the text stays shifted beside the
                // thumbnail after the animation, until animateThumbOut resets it to 0.
                titleView.setTranslationX(finalTranslationXOffset);
                contentView.setTranslationX(finalTranslationXOffset);
                counterView.setTranslationX(finalTranslationXOffset);
            }
        });
        animatorSet.start();
    }

    /**
     * Refreshes the button only when the admin state actually changes; it matters only while one
     * or fewer messages are pinned.
     */
    public void setIsGroupAdmin(boolean isAdmin) {
        if (isAdmin != isGroupAdmin) {
            isGroupAdmin = isAdmin;
            updateActionButton();
        }
    }

    public PinnedMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public PinnedMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    public UiMessage getPinnedMessage() {
        return pinnedMessage;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returns -1 until setupMessage has accepted a message.
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * The listener receives both close and list taps; updateActionButton only changes the icon, so
     * callers must check getTotalCount to tell which action was meant.
     */
    public void setActionOnClickListener(OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }

}
