/*
 * Renders a chat row that quotes an earlier message: the reply text, a header naming the quoted
 * sender, an optional link-preview card and a full-emoji variant, and then the width of the quoted
 * block. bindContent runs these in a fixed order. First it binds the reply text with an optional
 * filter highlight and read-more truncation. Only when quoted content exists does it go on to bind
 * the header, forward long presses, bind the link card, switch the emoji view and measure the text
 * into the provider's width fields. The sight subclass then calls bindReferenceNameView, which
 * passes a reference width to setContentWidth, and setContentWidth combines it with those fields
 * and with the link card's visibility. Link taps go first to the navigator's conversation listener
 * and otherwise to DeepLinkUtils, while checkOriginalMessageDownloaded records each
 * quoted-original request in the view model before loading it on TaskExecutor.
 */
package com.qualatec.im.veldator.provider.reference;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelStoreOwner;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;
import com.qualatec.im.veldator.provider.StarBaseMessageItemProvider;
import com.qualatec.im.veldator.viewmodel.VeldaTorViewModel;
import com.qualatec.im.util.AvatarColorUtils;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.im.util.DeepLinkUtils;
import com.qualatec.im.util.MessageItemUtils;
import com.qualatec.im.util.ReferNameCache;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.LinkMovementHandler;
import com.qualatec.kit.widget.AutoLinkTextView;
import com.qualatec.kit.widget.CornerTransform;
import com.qualatec.protocol.im.MessageContentConvert;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;

import app.analytics.AnalyticsTracker;

import app.util5.DensityUtils;
import util.ResourceUtils;
import app.util5.TaskExecutor;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;

import image.glide.transform.BlurWithCenterCropTransformation;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.message.ReferenceMessage;

import app.markdown.MarkdownRenderer;

import navigation.ChatNavigator;

import app.chat.util2.MessageUtils;
import app.chat.util2.StickerUtils;

/**
 * Binds a reference (quote) message in the starred list. fitsOneLine, oneLineWidth and
 * contentWidth belong to the provider instance, not to a row. bindContent writes them and
 * setContentWidth reads them, so they only hold values from the row bound last.
 */
public class ReferenceMessageItemProvider extends StarBaseMessageItemProvider<ReferenceMessage> {
    public final int itemType = 246;
    /**
     * Set by bindContent: true when the measured text plus the time width plus 12dp fits within
     * the reference max width and the trimmed text has no line break.
     */
    public boolean fitsOneLine = false;
    /**
     * Width reserved beside the text in the one-line layout: time width + 12dp + 20dp. It is
     * written only when fitsOneLine becomes true, so otherwise it keeps its earlier value,
     * although setContentWidth reads it only while fitsOneLine is true.
     */
    public int oneLineWidth = 0;
    /**
     * Pixel width of the reply text from the last measurement. For full-emoji messages it is
     * measured with the emoji view's paint.
     */
    public int contentWidth = 0;
    /**
     * Resolves the quoted sender's display name through a callback. Its pending callbacks are
     * cleared before each new request and again whenever a new lifecycle owner is bound.
     */
    public ReferNameCache textHelper = new ReferNameCache();

    public ReferenceMessageItemProvider() {
        // Turns on the read-state indicator in the inherited style config for every row this
        // provider binds.
        styleConfig.showReadState = true;
    }

    @Override
    public boolean isSupportedContent(MessageContent messageContent) {
        // Accepts any ReferenceMessage whatever it quotes; subclasses narrow this by also checking
        // the type of the quoted content.
        return messageContent instanceof ReferenceMessage;
    }

    @Override
    public ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, so the adapter attaches the returned view.
        // Subclasses inflate their media layout into this view's fl_reference_content.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_reference_message, parent, false);
        ViewHolder holder = new ViewHolder(parent.getContext(), view);
        return holder;
    }

    @Override
    public boolean onPortraitClickIntercept(Context context, Conversation.ConversationType conversationType, UserInfo info) {
        // Returns false, so portrait taps are not marked as intercepted by this provider.
        return false;
    }

    @Override
    public boolean onPortraitLongClickIntercept(Context context, Conversation.ConversationType conversationType, UserInfo info) {
        return false;
    }

    public void bindContent(ViewHolder holder, View parent, ReferenceMessage message, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        AutoLinkTextView tv_reference_send_content = holder.getView(R.id.rc_msg_tv_reference_send_content);
        // Clearing the tag makes any deferred setText still queued by setLongTextSafely for an
        // earlier binding of this recycled view see a different tag and skip its update.
        tv_reference_send_content.setTag(R.id.rc_msg_tv_reference_send_content, null);
        TextView tv_full_emoji = holder.getView(R.id.rc_text_full_emoji);
        LinearLayout rc_reference_root_view = holder.getView(R.id.rc_reference_root_view);
        LinearLayout fl_reference_content = holder.getView(R.id.fl_reference_content);
        ConstraintLayout link_container_reference = holder.getView(R.id.link_container_reference);
        TextView link_title_reference = holder.getView(R.id.link_title_reference);
        TextView link_description_reference = holder.getView(R.id.link_description_reference);
        ImageView link_logo_reference = holder.getView(R.id.link_logo_reference);
        TextView rc_content_time = holder.getView(R.id.rc_content_time);

        boolean isSender = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        // The 3dp padding goes on the start side of the root: right in RTL layouts, left
        // otherwise.
        if (ResourceUtils.isRtlLayout()) {
            rc_reference_root_view.setPadding(0, 0, DensityUtils.dp2px(3), 0);
        } else {
            rc_reference_root_view.setPadding(DensityUtils.dp2px(3), 0, 0, 0);
        }
        // Long presses on the reply text are forwarded to an ancestor view, so the text view does
        // not handle the press itself.
        tv_reference_send_content.setOnLongClickListener(v -> onContentLongClick(tv_reference_send_content, v));
        // The text shown comes from the UI message's prepared spannable. getEditSendText only
        // decides whether the text is bound at all.
        if (message.getEditSendText() != null) {
            CharSequence spanned = uiMessage.getSpannableStringBuilder();
            tv_reference_send_content.setText(spanned);
            if (!TextUtils.isEmpty(uiMessage.getFilter())) {
                String filter = uiMessage.getFilter();
                // Force refresh stays on while a filter is set and is turned off as soon as the
                // filter is empty.
                uiMessage.setForceRefresh(true);
                // Precondition: the prepared spannable must be a SpannableStringBuilder; any other
                // CharSequence type makes this cast throw. The highlight span is added to that
                // same object.
                SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) spanned;
                // Case-insensitive, and only the first match is found. The offsets come from the
                // spanned text they are applied to. For filter "ab" in "xAbc",
                // start is 1 and the span covers 1..3. An out-of-range span throws, and the catch
                // then leaves the text without a highlight.
                int start = spanned.toString().toUpperCase().indexOf(filter.toUpperCase());
                if (start != -1) {
                    try {
                        int colorHight = holder.getContext().getResources().getColor(R.color.kit_reference_message_content_hight_light_color);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colorHight);
                        spannableStringBuilder.setSpan(foregroundColorSpan, start, start + filter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                    }

                }
            } else {
                uiMessage.setForceRefresh(false);
            }
            // bindText may show a truncated preview instead of the full text. The movement method
            // set afterwards routes taps on links inside the text to onLinkTextClick.
            bindText(holder, tv_reference_send_content, spanned, uiMessage);
            setLinkClickHandler(holder.getRootView(), uiMessage, tv_reference_send_content);
        }


        // With no quoted content the method stops here, before header, link card and measurement,
        // so the width fields are not updated for this row.
        if (message.getReferenceContent() == null) {
            return;
        }
        bindReferenceHeader(message, holder, uiMessage, isSender);
        bindLongClick(fl_reference_content, parent);
        // This may make the link container visible, and setContentWidth later reads that
        // visibility to pick a fixed width.
        bindLinkPreview(uiMessage, tv_reference_send_content, link_title_reference, link_container_reference, link_description_reference, link_logo_reference);
        String content = message.getEditSendText();
        ExtraModel extraModel = MessageExtraUtils.fromJson(message.getExtra());
        // A missing or unparseable extra gives a null model, and the message is then treated as
        // ordinary text.
        boolean isFullEmojiMsg = extraModel != null && extraModel.isFullEmoji();

        // Shows exactly one of the two text views: the emoji view for full-emoji messages, the
        // normal reply view otherwise.
        bindFullEmojiText(isFullEmojiMsg, holder, content);

        // ---------- measure ----------
        if (isFullEmojiMsg) {
            // Uses the emoji view's paint, whose larger text size sets the width, on the reply
            // view's text.
            contentWidth = (int) tv_full_emoji.getPaint().measureText(tv_reference_send_content.getText().toString());
        } else {
            if (extraModel != null && extraModel.getMdVer() > 0) {
                // Markdown messages (mdVer above 0) are measured by the renderer's line-width
                // routine instead of as one plain string.
                contentWidth = MarkdownRenderer.INSTANCE.measureLineWidth(tv_reference_send_content.getText(), tv_reference_send_content.getPaint());
            } else {
                contentWidth = (int) tv_reference_send_content.getPaint().measureText(tv_reference_send_content.getText().toString());
            }
        }

        // The time label's current text is measured, so its width depends on what that view
        // already shows.
        int timeWidth = (int) rc_content_time.getPaint().measureText(rc_content_time.getText().toString());

        int maxWidth = (int) holder.getContext().getResources().getDimension(R.dimen.rc_textmessage_reference_max_width);


        String text;
        if (isFullEmojiMsg) {
            text = tv_full_emoji.getText().toString().trim();
        } else {
            text = tv_reference_send_content.getText().toString().trim();
        }
        // The text is trimmed first, so a trailing newline alone does not count as multi-line.
        boolean isMultiLine = text.contains("\n");


        // Example at density 3: contentWidth 150, timeWidth 40 and 12dp = 36 give 226. With a
        // maxWidth of 600 and no newline, fitsOneLine becomes true and oneLineWidth = 40 + 36 + 60
        // = 136.
        int totalOneLineWidth = contentWidth + timeWidth + DensityUtils.dp2px(12);
        if (totalOneLineWidth <= maxWidth && !isMultiLine) {
            fitsOneLine = true;
            int extra = DensityUtils.dp2px(20);
            oneLineWidth = timeWidth + DensityUtils.dp2px(12) + extra;
        } else {
            fitsOneLine = false;
        }
    }


    /**
     * Variant for quotes that show a thumbnail; it selects the narrower "reduce image" width
     * dimensions.
     */
    public void bindReferenceNameWithImage(ViewHolder holder, @IdRes int resId, boolean isSender, ConversationSummaryUtils.EmojiType emojiType, String content) {
        bindReferenceNameView(holder, resId, isSender, true, emojiType, content);
    }

    /**
     * Variant for quotes without a thumbnail; it selects the "no image" width dimensions.
     */
    public void bindReferenceName(ViewHolder holder, @IdRes int resId, boolean isSender, ConversationSummaryUtils.EmojiType emojiType, String content) {
        bindReferenceNameView(holder, resId, isSender, false, emojiType, content);
    }

    /**
     * Walks three parents up from the text view and long-clicks that view if it is one. It returns
     * true in every case, so the press is consumed here.
     */
    private static boolean onContentLongClick(AutoLinkTextView tvReferenceContent, View v) {
        final ViewParent parentView = tvReferenceContent.getParent().getParent().getParent();
        if (parentView instanceof View) {
            ((View) parentView).performLongClick();
        }
        return true;
    }

    @Override
    public boolean onContentClick(ViewHolder holder, ReferenceMessage referenceMessage, UiMessage uiMessage, int i, BaseAdapter<UiMessage> adapter) {
        // Returns false, so content taps are not consumed by this provider.
        return false;
    }

    /**
     * The pressed view is ignored; the result is whatever the root view's performLongClick
     * returns.
     */
    public static boolean performParentLongClick(View rootView, View longClickView) {
        return rootView.performLongClick();
    }

    @Override
    public boolean onContentLongClickIntercept(ViewHolder holder, ReferenceMessage referenceMessage, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        return false;
    }

    /**
     * Center-crops the image and rounds 8dp corners on the right side, or on the left in RTL
     * layouts. hasDuration adds a blur step between the two.
     */
    public void loadImage(ImageView imageView, Object imageSource, boolean hasDuration, @DrawableRes int defaultRes) {
        RequestBuilder<Drawable> builder = Glide.with(imageView).load(imageSource);

        if (hasDuration) {
            builder.transform(
                    new CenterCrop(),
                    new BlurWithCenterCropTransformation(true),
                    new CornerTransform(DensityUtils.dp2px(8), 0, ResourceUtils.isRtlLayout() ? CornerTransform.CornerSide.LEFT : CornerTransform.CornerSide.RIGHT)
            );
        } else {
            builder.transform(
                    new CenterCrop(),
                    new CornerTransform(DensityUtils.dp2px(8), 0, ResourceUtils.isRtlLayout() ? CornerTransform.CornerSide.LEFT : CornerTransform.CornerSide.RIGHT)
            );
        }

        // Only a positive resource id sets a placeholder, so callers pass -1 to load without one.
        if (defaultRes > 0) {
            builder.placeholder(defaultRes);
        }

        builder.into(imageView);
    }

    /**
     * Marks the message as expanded, so later bindText calls skip truncation for it. The event is
     * tracked after the full text is shown.
     */
    public static void onReadMoreClick(ViewHolder holder, AutoLinkTextView view, CharSequence fullText, UiMessage uiMessage, View v) {
        holder.setVisibleOrGone(R.id.rc_content_common_read_more, false);
        view.setText(fullText);
        uiMessage.setExpand(true);
        AnalyticsTracker.getInstance().getTracker().track("ReadMore");
    }

    public final void bindReferenceNameView(ViewHolder holder, @IdRes int textViewResId, boolean isSender, boolean hasImage, ConversationSummaryUtils.EmojiType emojiType, String content) {
        TextView rc_msg_tv_reference_name = holder.getView(R.id.rc_msg_tv_reference_name);
        TextView contentView = holder.getView(textViewResId);

        // The content view's text is replaced only when content is non-empty, and either way its
        // current text is what gets measured below.
        if (!TextUtils.isEmpty(content)) {
            CharSequence spancontent = ConversationSummaryUtils.buildSummary(holder.getContext(), emojiType, content, isSender);
            contentView.setText(spancontent);
        }

        // Both branches pass the same context; only the colour resource differs between sent and
        // received quotes.
        holder.setTextColor2(textViewResId, ResourceUtils.getColorOrDefault(isSender ? holder.getContext() : holder.getContext(),
                isSender ? R.color.kit_reference_name_send : R.color.kit_reference_name_receivd));

        int CONTENT_MAX_TEXT_WIDTH = hasImage ? holder.getContext().getResources().getDimensionPixelSize(R.dimen.rc_reference_media_reduce_image_max_text_width)
                : holder.getContext().getResources().getDimensionPixelSize(R.dimen.rc_reference_media_no_image_max_text_width);

        // The 18dp margin is added to the content width only, not to the name. Example at density
        // 3: name 120px and content 200 + 54 = 254 give 254.
        int measureTextWidth = Math.max((int) rc_msg_tv_reference_name.getPaint().measureText(rc_msg_tv_reference_name.getText().toString()), (int) contentView.getPaint().measureText(contentView.getText().toString()) + DensityUtils.dp2px(18));

        int INCREMENT_TEXT_WIDTH = hasImage ? holder.getContext().getResources().getDimensionPixelSize(R.dimen.rc_reference_media_reduce_image_increment_text_width)
                : holder.getContext().getResources().getDimensionPixelSize(R.dimen.rc_reference_media_no_image_increment_text_width);
        // Caps the measured width at the dimension limit. With a limit of 300, a measure of 254
        // yields increment + 254, while 320 yields increment + 300.
        if (measureTextWidth >= CONTENT_MAX_TEXT_WIDTH) {
            setContentWidth(holder, INCREMENT_TEXT_WIDTH + CONTENT_MAX_TEXT_WIDTH);
        } else {
            setContentWidth(holder, INCREMENT_TEXT_WIDTH + measureTextWidth);
        }
    }

    private void bindText(ViewHolder holder, AutoLinkTextView view, CharSequence text, UiMessage uiMessage) {
        // Truncation applies only to long text that the user has not already expanded. The
        // read-more button is shown only when the preview really differs from the full text.
        if (!uiMessage.isExpand() && MessageUtils.isLongText(text)) {
            CharSequence preview = MessageUtils.truncateForPreview(text);
            view.setText(preview);
            holder.setVisibleOrGone(R.id.rc_content_common_read_more, !TextUtils.equals(preview, text));
            // The click listener holds the full text, so read-more can restore it without binding
            // again.
            holder.setOnClickListener(R.id.rc_content_common_read_more, v ->
                    onReadMoreClick(holder, view, text, uiMessage, v));
        } else {
            holder.setVisibleOrGone(R.id.rc_content_common_read_more, false);
            // Expanded or short text goes through setLongTextSafely, which may defer very long
            // text.
            setLongTextSafely(holder.getRootView(), view, text);
        }
    }

    private void setLinkClickHandler(View itemView, UiMessage uiMessage, AutoLinkTextView tvReferenceSendContent) {
        // The row's root view is the one passed on to the conversation click listener when a link
        // is tapped.
        MovementMethod movementMethod = new LinkMovementHandler(linkText -> onLinkTextClick(itemView, uiMessage, linkText));
        tvReferenceSendContent.setMovementMethod(movementMethod);
    }

    public static void setTextDeferred(final TextView textView, final CharSequence content) {
        textView.setText(content);
    }

    /**
     * Text longer than 500 characters is deferred 50ms through the root view's handler; shorter
     * text, or a view with no handler yet, is set at once. The deferred run applies its text only
     * if the tag still holds the same object. For example, with an 800-character text followed by
     * a rebind to other text, the pending run finds a different tag and does nothing. Null content
     * returns without touching the view.
     */
    public void setLongTextSafely(View rootView, TextView textView, final CharSequence content) {
        int LONG_TEXT_THRESHOLD = 500;

        if (content == null) {
            return;
        }

        int length = content.length();
        if (rootView.getHandler() != null && length > LONG_TEXT_THRESHOLD) {
            textView.setTag(R.id.rc_msg_tv_reference_send_content, content);
            rootView.getHandler().postDelayed(() -> {
                if (textView.getTag(R.id.rc_msg_tv_reference_send_content) == content) {
                    setTextDeferred(textView, content);
                }
            }, 50);
        } else {
            textView.setTag(R.id.rc_msg_tv_reference_send_content, null);
            textView.setText(content);
        }
    }

    public static void onLinkClick(UiMessage uiMessage, AutoLinkTextView textView, String linkUrl, View v) {
        String channelId;

        if (uiMessage != null && uiMessage.getMessage() != null) {
            channelId = uiMessage.getMessage().getChannelId();
        }
        // Opens the link card's URL through DeepLinkUtils, using the text view's context.
        DeepLinkUtils.handleTextLink(textView.getContext(), linkUrl);
    }

    public static boolean onLinkTextClick(View view, UiMessage uiMessage, String input) {
        // Gives the navigator's conversation listener the first chance to open the link; if it
        // returns true, nothing else runs.
        boolean canOpen = ChatNavigator.getInstance().getConversationClickListener() != null && ChatNavigator.getInstance().getConversationClickListener().onMessageLinkClick(view.getContext(), input, uiMessage.getMessage());
        if (canOpen) {
            return true;
        }

        String channelId;

        if (uiMessage != null && uiMessage.getMessage() != null) {
            channelId = uiMessage.getMessage().getChannelId();
        }

        DeepLinkUtils.handleTextLink(view.getContext(), input);
        // Returns true on both paths, so the link tap is always reported as handled.
        return true;
    }

    @Override
    public Spannable buildSummary(Context context, ReferenceMessage content, Conversation.ConversationType conversationType, String targetId, String channelId) {
        // Returns null for null content or empty edit text. Otherwise mentions and extra are
        // folded into the text and rendered as markdown, at version 0 when the extra has no model.
        if(content==null){
            return null;
        }
        String text = content.getEditSendText();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        ExtraModel extraModel = MessageExtraUtils.fromJson(content.getExtra());
        text = MessageContentConvert.convertMessageContent(content.getEditSendText(), content.getMentionedInfo(), content.getExtra());
        return MarkdownRenderer.INSTANCE.renderMarkdown(text, extraModel == null ? 0 : extraModel.getMdVer());
    }
    /**
     * Returns early on an empty or unparseable extra, a missing view model owner, an empty
     * reference id, or a quoted id and message id pair already recorded. The pair is recorded
     * before the background load starts, so binding the same row again does not queue a second
     * load.
     */
    public void checkOriginalMessageDownloaded(BaseAdapter<UiMessage> adapter, ReferenceMessage referenceMessage, UiMessage uiMessage) {
        String extra = referenceMessage.getExtra();
        if (TextUtils.isEmpty(extra)) return;

        Logger.get().d("ReferenceMessage", " judgeOriginalMessageIsDownloaded extra = " + extra);

        ExtraModel extraModel = MessageExtraUtils.fromJson(extra);
        if (extraModel == null) {
            return;
        }
        String referenceMessageId = extraModel.getReferenceMessageId();
        Logger.get().d("ReferenceMessage", " judgeOriginalMessageIsDownloaded referenceMessageId = " + referenceMessageId);
        if (adapter.getViewModelStoreOwner() == null) return;
        VeldaTorViewModel veldaTorViewModel = getViewModel(adapter);

        if (TextUtils.isEmpty(referenceMessageId) ||
                veldaTorViewModel.hasContainCheckOriginMsgDownloaded(referenceMessageId, uiMessage.getMessage().getMessageId())) {
            return;
        }

        veldaTorViewModel.addCheckOriginMsgDownloadedData(referenceMessageId, uiMessage);
        TaskExecutor.getInstance().execute(() -> {
            loadOriginMessage(referenceMessageId, veldaTorViewModel, uiMessage);
        });
    }

    /**
     * Checks the id again because this public static method can be called without the checks done
     * by checkOriginalMessageDownloaded.
     */
    public static void loadOriginMessage(String referenceMessageId, VeldaTorViewModel veldaTorViewModel, UiMessage uiMessage) {
        if (!TextUtils.isEmpty(referenceMessageId)) {
            veldaTorViewModel.getReferenceOriginMessage(referenceMessageId, uiMessage);
        }
    }

    /**
     * Empty names are ignored, so the fallback name set by bindReferenceHeader stays in place.
     */
    private static void setReferenceName(ViewHolder holder, String title) {
        if (!TextUtils.isEmpty(title)) {
            holder.setText3(R.id.rc_msg_tv_reference_name, title);
        }
    }

    /**
     * Runs when the sender id differs from RongIMClient.getInstance().getCurrentUserId(), or the status is SENT, READ or RECEIVED.
     * Otherwise the link container stays hidden.
     */
    private void bindLinkPreview(UiMessage uiMessage,
                                 AutoLinkTextView tvContent,
                                 TextView tvTitle,
                                 ConstraintLayout linkContainer,
                                 TextView tvDescription,
                                 ImageView logo) {
        // Hidden first, so a recycled row does not keep a card from an earlier message when no
        // preview is bound below.
        linkContainer.setVisibility(View.GONE);
        if (!TextUtils.equals(uiMessage.getMessage().getSenderUserId(), RongIMClient.getInstance().getCurrentUserId())
                || uiMessage.getMessage().getSentStatus() == Message.SentStatus.SENT
                || uiMessage.getMessage().getSentStatus() == Message.SentStatus.READ
                || uiMessage.getMessage().getSentStatus() == Message.SentStatus.RECEIVED) {
            // Link Preview取得
            // A title already on the UI message is reused without parsing the extra.
            if (!TextUtils.isEmpty(uiMessage.getLinkTitle())) {
                // Title取得済みの場合
                bindLinkCard(
                        uiMessage.getLinkUrl(),
                        uiMessage.getLinkTitle(),
                        uiMessage.getLinkLogo(),
                        uiMessage.getLinkDes(),
                        uiMessage, tvContent, linkContainer, tvTitle, logo, tvDescription);
            } else {
                // Title未取得だがExtraDataからTitle取得できる場合
                ExtraModel extraModel = MessageExtraUtils.fromJson(uiMessage.getMessage().getContent().getExtra());
                if (extraModel != null && !TextUtils.isEmpty(extraModel.getLinkTitle())) {
                    uiMessage.setLinkTitle(extraModel.getLinkTitle());

                    String url = extraModel.getLinkUrl();
                    if (!TextUtils.isEmpty(url)) {
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            url = "https://" + url;
                        }
                        uiMessage.setLinkUrl(url);
                    }
                    if (!TextUtils.isEmpty(extraModel.getLinkDescription())) {
                        uiMessage.setLinkDes(extraModel.getLinkDescription());
                    }
                    if (!TextUtils.isEmpty(extraModel.getLinkLogo())) {
                        uiMessage.setLinkLogo(extraModel.getLinkLogo());
                    }
                    // The card gets the prefixed URL, but the title, logo and description come
                    // straight from the extra model.
                    bindLinkCard(
                            url,
                            extraModel.getLinkTitle(),
                            extraModel.getLinkLogo(),
                            extraModel.getLinkDescription(),
                            uiMessage, tvContent, linkContainer, tvTitle, logo,tvDescription);
                }
            }
        }
    }

    private void bindLinkCard(String
                                      url,
                              String
                                      title,
                              String
                                      logoUrl,
                              String
                                      description,
                              UiMessage
                                      uiMessage,
                              AutoLinkTextView
                                      tvContent,
                              ConstraintLayout
                                      linkContainer,
                              TextView
                                      tvTitle,
                              ImageView
                                      logo,
                              TextView
                                      tvDescription) {
        // The container's click listener is set even when both title and description are empty.
        linkContainer.setOnClickListener(v -> onLinkClick(uiMessage, tvContent, url, v));
        boolean isSender = uiMessage.
                getMessage().
                getMessageDirection().
                equals(Message.
                        MessageDirection.
                        SEND);
        // With an empty title, the title text, logo and background are left as they were, and the
        // container becomes visible only if there is a description.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
            linkContainer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(logoUrl)) {
                Logger.get().d("TextMessageItemProvider", "link url=" + uiMessage.getLinkUrl() + " start load logo=" + logoUrl);

                int cornerRadius = DensityUtils.dp2px(8);


                Glide.with(tvContent)
                        .load(logoUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .transform(
                                new CenterCrop(),
                                new GranularRoundedCorners(cornerRadius, cornerRadius, 0, 0)
                        )
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                Logger.get().d("TextMessageItemProvider", "link url=" + uiMessage.getLinkUrl() + " load " + logoUrl + " onResourceReady");
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                Logger.get().d("TextMessageItemProvider", "link url=" + uiMessage.getLinkUrl() + " load " + logoUrl + " LoadFailed");
                                logo.setBackgroundResource(R.mipmap.kit_link_preview_placeholder);
                                return false;
                            }
                        }).into(logo);
                // Clears any placeholder background left from an earlier failed load; onLoadFailed
                // sets it again if this load fails.
                logo.setBackgroundResource(0);

                logo.setVisibility(View.VISIBLE);
            } else {
                logo.setVisibility(View.GONE);
            }
            if (isSender) {
                linkContainer.setBackgroundResource(R.drawable.kit_link_message_sender_bg);
            } else {
                linkContainer.setBackgroundResource(R.drawable.kit_link_message_receiver_bg);
            }
        }
        // The description is handled separately from the title and can make the container visible
        // without one.
        if (!TextUtils.isEmpty(description)) {
            tvDescription.setText(description);
            tvDescription.setVisibility(View.VISIBLE);
            linkContainer.setVisibility(View.VISIBLE);
        } else {
            tvDescription.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the normal and emoji text views. The emoji text size comes from
     * StickerUtils for this content, and the content is cut to its preview length.
     */
    private void bindFullEmojiText(boolean isFullEmojiMsg, ViewHolder holder, String content) {
        holder.setVisibleOrGone(R.id.rc_msg_tv_reference_send_content, !isFullEmojiMsg);
        holder.setVisibleOrGone(R.id.rc_text_full_emoji, isFullEmojiMsg);

        if (isFullEmojiMsg) {
            TextView tvFullEmoji = holder.getView(R.id.rc_text_full_emoji);
            float textSize = StickerUtils.getTextSize(content);

            CharSequence result;
            result = MessageUtils.truncateForPreview(new SpannableStringBuilder(content));
            tvFullEmoji.setTextSize(textSize);
            tvFullEmoji.setText(result);
        }
    }

    private void bindReferenceHeader(
            ReferenceMessage message,
            ViewHolder holder,
            UiMessage uiMessage,
            boolean isSender) {
        // Without a quoted sender id the name, colours and background are left unchanged.
        if (message.getReferMsgSenderId() == null) {
            return;
        }

        String referMsgSenderId = message.getReferMsgSenderId();


        // Shows a name derived from the message at once; the callback below can replace it when it
        // supplies a non-empty name.
        holder.setText3(
                R.id.rc_msg_tv_reference_name,
                MessageItemUtils.getReferMsgName(uiMessage.getMessage(), referMsgSenderId)
        );

        textHelper.
                clearCallbacks();
        textHelper.
                requestReferName(uiMessage.getMessage(), userName -> setReferenceName(holder, userName));

        // The colour is picked from the sender id, so a given sender gets the same name and
        // divider colour on every row.
        int color = Color.parseColor(AvatarColorUtils.pickAvatarColor(referMsgSenderId));

        holder.setTextColor2(R.id.rc_msg_tv_reference_name, color);

        holder.setBackgroundColor2(R.id.item_view_reference_divider, color);

        holder.setBackgroundResource2(R.id.layout_origin_message,
                isSender ? R.drawable.kit_reference_sender_back_shape : R.drawable.kit_reference_receiver_back_shape);
    }

    @Override
    public void bindLifecycleOwner(ViewModelStoreOwner viewModelStoreOwner) {

        // Pending name callbacks are cleared before the new owner is handed to the base class.
        textHelper.clearCallbacks();

        super.bindLifecycleOwner(viewModelStoreOwner);
    }

    public final void bindLongClick(View fl_reference_content, View
            itemView) {
        // Long presses on the quoted block are forwarded to the row's item view.
        fl_reference_content.setOnLongClickListener(v -> {
            return performParentLongClick(itemView, v);
        });
    }

    /**
     * Example: with fitsOneLine true, oneLineWidth 136 and contentWidth 150 the target is 286. A
     * referenceSize of 330 raises it to 330, and a max of 400 leaves 330. When the link card is
     * visible the width is the full max of 400 whatever the measurements.
     */
    public void setContentWidth(ViewHolder holder, int referenceSize) {
        int contentMaxWidth = (int) holder.getContext().getResources().getDimension(R.dimen.rc_reference_content_max_width);
        boolean isLink = holder.getView(R.id.link_container_reference).getVisibility() == View.VISIBLE;

        int targetWidth;
        if (fitsOneLine) {
            targetWidth = oneLineWidth + contentWidth;
        } else {
            targetWidth = contentWidth;
        }

        int finalWidth = Math.max(targetWidth, referenceSize);

        View rootView = holder.getRootView();
        LinearLayout fl = rootView.findViewById(R.id.fl_reference_content);

        ViewGroup.LayoutParams lp = fl.getLayoutParams();

        if (!isLink) {
            lp.width = Math.min(finalWidth, contentMaxWidth);
        } else {
            lp.width = contentMaxWidth;
        }

        fl.setLayoutParams(lp);
    }
}
