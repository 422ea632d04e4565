/*
 * Renders quote (reply) rows in a chat list: the reply text, the quoted sender's name and colour,
 * an optional link-preview card, the time label and the bubble width. bindClusterContent is the
 * main path. It sets the reply text, with an optional search highlight and read-more truncation,
 * and measures that text to decide whether the time fits on the same line. It then binds the
 * quoted sender, the click listeners and the link preview. updateReferenceLayout, reached through
 * bindReferenceText or bindReferenceTextWithMedia, measures the quoted summary and passes a width
 * to updateContentWidth, which combines it with the measurements stored by bindClusterContent.
 * Quoted-sender names arrive asynchronously and are written into the view holder when they come.
 */
package com.qualatec.im.feature.reference;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelStoreOwner;

import app.analytics.AnalyticsTracker;

import app.broadcast2.Broadcast;

import app.chat.util2.MessageUtils;
import app.chat.util2.StickerUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.provider.BaseMessageItemProvider;
import com.qualatec.im.conversation.messgelist.viewmodel.MessageListConfig;
import com.qualatec.im.util.AvatarColorUtils;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.im.util.DeepLinkUtils;
import com.qualatec.im.util.MessageContentDisplayUtils;
import com.qualatec.im.util.MessageItemUtils;
import com.qualatec.im.util.ReferNameCache;
import com.qualatec.im.util.TranslationUtils;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.AutoLinkTextView;
import com.qualatec.kit.widget.CornerTransform;
import com.qualatec.multiplatform.support.future.FutureResult;
import com.qualatec.protocol.im.MessageContentConvert;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import imservice.ImManagerProvider;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.message.ReferenceMessage;

import app.markdown.MarkdownRenderer;

import app.model.OfficialAccountItemReq;

import app.span.RoundedBackgroundSpan;

import image.glide.transform.BlurWithCenterCropTransformation;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

import app.util5.DensityUtils;
import util.ResourceUtils;

/**
 * Provider for ReferenceMessage content only; checkContentSupport and canBindHighlight both accept
 * just that type.
 */
public class ReferenceMessageItemProvider extends
        BaseMessageItemProvider<ReferenceMessage> {


    public ReferenceMessageItemProvider() {
        super();
        // A sent quote shows its read state (sent, received, read ticks).
        bubbleConfig.showReadState = true;
    }
    /**
     * These three fields hold the result of the last bindClusterContent call and are shared by all rows.
     * updateContentWidth reads them, so for a given item it must run after bindClusterContent.
     */
    public boolean singleLine = false;
    /**
     * Extra width added to contentWidth in single-line mode: the time width plus two 20dp pads. At
     * density 2 with a 60px time, that is 60 + 40 + 40 = 140px.
     */
    public int singleLineWidth = 0;
    /**
     * Pixel width of the reply text. Full-emoji text is measured with the emoji view's paint,
     * markdown (mdVer > 0) with MarkdownRenderer.measureLineWidth, and anything else with the
     * content view's paint.
     */
    public int contentWidth = 0;
    /**
     * One cache per provider instance. clearCallbacks runs before every requestReferName in
     * bindReferenceSender and again in bindLifecycleOwner.
     */
    public ReferNameCache referenceHelper = new ReferNameCache();

    /**
     * Walks four parents up from the text view and long-clicks that ancestor when it is a View, so
     * the text view must sit at least four levels deep in the row. Always returns true, so the
     * long press counts as consumed even when no View ancestor is found.
     */
    public static boolean performParentLongClick(AutoLinkTextView tv,
                                                 View view) {
        ViewParent parent = tv.getParent().getParent().getParent()
                .getParent();
        if (parent instanceof View) {
            ((View) parent).performLongClick();
        }
        return true;
    }

    /**
     * Broadcast-flagged messages open their broadcast; any other message passes the quoted message
     * id from getReferenceMessageId2 to jumpToReferMessage. The click is recorded for analytics in
     * both cases.
     */
    @SensorsDataInstrumented
    public final void onReferenceClick(@NonNull UiMessage uiMessage,
                                       BaseAdapter adapter, ReferenceMessage referenceMessage, View itemView) {
        if (uiMessage.showBroadcastMessageFlag()) {
            jumpToBroadcastMessage(uiMessage);
        } else {
            jumpToReferMessage(adapter, MessageContentDisplayUtils.getReferenceMessageId2(referenceMessage), uiMessage);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(itemView);
    }

    /**
     * Hides the read-more button, shows the full text and marks the message expanded, so later
     * calls to setExpandableText skip truncation for it. It also fires a "ReadMore" tracking
     * event.
     */
    @SensorsDataInstrumented
    public static void onReadMoreClick(ViewHolder viewHolder,
                                       AutoLinkTextView tv, CharSequence displayText,
                                       UiMessage uiMessage, View itemView) {
        viewHolder.setVisibleOrGone(R.id.rc_content_common_read_more, false);
        tv.setText(displayText);
        uiMessage.setExpand(true);
        AnalyticsTracker.getInstance().getTracker().track("ReadMore");
        SensorsDataAutoTrackHelper.trackViewOnClick(itemView);
    }

    /**
     * Exactly one of the normal content view and the full-emoji view is visible. In emoji mode the
     * font size comes from StickerUtils based on the text, and the text still goes through the
     * preview truncation.
     */
    public final void setFullEmojiText(boolean isFullEmoji, ViewHolder viewHolder, String text) {
        viewHolder.setVisibleOrGone(R.id.rc_msg_tv_reference_send_content, !isFullEmoji);
        int id = R.id.rc_text_full_emoji;
        viewHolder.setVisibleOrGone(id, isFullEmoji);
        if (isFullEmoji) {
            TextView fullEmojiText = viewHolder.getView(id);
            float textSize = StickerUtils.getTextSize(text);
            CharSequence sequence = MessageUtils.truncateForPreview(new SpannableStringBuilder(text));
            fullEmojiText.setTextSize(textSize);
            fullEmojiText.setText(sequence);
        }
    }

    /**
     * The base time view is hidden because this row shows its own time in rfc_content_time, which
     * bindClusterContent fills.
     */
    @Override
    public void bindViewHolder(ViewHolder viewHolder, UiMessage uiMessage,
                         int position, BaseAdapter<UiMessage> adapter) {
        super.bindViewHolder(viewHolder, uiMessage, position, adapter);
        viewHolder.setVisibleOrGone(R.id.rc_content_time, false);
    }

    @Override
    public boolean canBindHighlight(ViewHolder holder, UiMessage uiMessage,
                                  int position, BaseAdapter<UiMessage> adapter, Message message,
                                  MessageListConfig config, boolean autoInsertBottom) {
        return uiMessage.getMessage().getContent() instanceof ReferenceMessage;
    }

    /**
     * Inflates with attachToRoot false, so the adapter, not this call, adds the view to the
     * parent.
     */
    @Override
    public ViewHolder createViewHolder2(ViewGroup group, int viewType) {
        View referenceView = LayoutInflater.from(group.getContext()).inflate(
                R.layout.rc_item_reference_message, group, false);
        return new ViewHolder(group.getContext(), referenceView);
    }

    /**
     * Fills the card and wires its click to DeepLinkUtils with linkUrl. The container becomes
     * visible only when the title or the description is non-empty. The logo is shown only when
     * both a title and a logo exist.
     */
    public final void bindLinkCard(String linkUrl, String linkTitle, String linkLogo, String linkDes, UiMessage linkMessage, AutoLinkTextView textView, ConstraintLayout linkContainer, TextView linkTitleTv, ImageView linkLogoIv, TextView linkDesTv) {
        linkContainer.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (linkMessage != null && linkMessage.getMessage() != null) {
                    linkMessage.getMessage().getChannelId();
                }
                DeepLinkUtils.handleTextLink(textView.getContext(), linkUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Direction chooses the sender or receiver card background. That background is set only in
        // the non-empty-title branch.
        boolean isSend = linkMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        if (!TextUtils.isEmpty(linkTitle)) {
            linkTitleTv.setText(linkTitle);
            linkTitleTv.setVisibility(View.VISIBLE);
            linkContainer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(linkLogo)) {
                Logger.get().d("TextMessageItemProvider", "link url=" + linkMessage.getLinkUrl() + " start load logo=" + linkLogo);
                // 8dp converted to pixels, for example 24px at density 3.
                int radius = DensityUtils.dpToPx(8.0F);

                // Only the top-left and top-right corners are rounded; the bottom two stay square.
                GranularRoundedCorners transformation = new GranularRoundedCorners(radius, radius, 0, 0);
                Glide.with(textView).load(linkLogo)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .transform(new CenterCrop(), transformation)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                Logger.get().d("TextMessageItemProvider", "link url=" + linkMessage.getLinkUrl() + " load " + linkLogo + " onResourceReady");
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                Logger.get().d("TextMessageItemProvider", "link url=" + linkMessage.getLinkUrl() + " load " + linkLogo + " LoadFailed");
                                // A failed load shows the placeholder as background. Returning
                                // false lets Glide go on with its normal failure handling for the
                                // target.
                                linkLogoIv.setBackgroundResource(R.mipmap.kit_link_preview_placeholder);
                                return false;
                            }
                        }).into(linkLogoIv);
                // Runs right after the request starts and before the asynchronous result arrives.
                // It removes a placeholder background left by an earlier failure on this recycled
                // ImageView; onLoadFailed can set it again.
                linkLogoIv.setBackgroundResource(0);
                linkLogoIv.setVisibility(View.VISIBLE);
            } else {
                linkLogoIv.setVisibility(View.GONE);
            }

            if (isSend) {
                linkContainer.setBackgroundResource(R.drawable.kit_link_message_sender_bg);
            } else {
                linkContainer.setBackgroundResource(R.drawable.kit_link_message_receiver_bg);
            }
        }


        // The description makes the container visible by itself, whether or not a title was set
        // above.
        if (!TextUtils.isEmpty(linkDes)) {
            linkDesTv.setText(linkDes);
            linkDesTv.setVisibility(View.VISIBLE);
            linkContainer.setVisibility(View.VISIBLE);
        } else {
            linkDesTv.setVisibility(View.GONE);
        }

    }


    /**
     * Prefers link fields already cached on the UiMessage. If none are cached, it parses them from
     * the content's extra JSON and stores them back on the UiMessage, so the next bind of the same
     * message takes the cached branch.
     */
    public final void bindLinkPreview(UiMessage linkMessage, AutoLinkTextView textView, TextView linkTitleTv, ConstraintLayout linkContainer, TextView linkDesTv, ImageView linkLogoIv) {
        // When the sender id equals RongIMClient.getInstance().getCurrentUserId(), a link card appears only once the message is
        // SENT, READ or RECEIVED. Before that the link container stays hidden.
        // Hidden first. bindLinkCard shows it again only when a title or a description is
        // non-empty.
        linkContainer.setVisibility(View.GONE);
        if (TextUtils.equals(linkMessage.getMessage().getSenderUserId(), RongIMClient.getInstance().getCurrentUserId())) {
            if (linkMessage.getMessage().getSentStatus() != Message.SentStatus.SENT &&
                    linkMessage.getMessage().getSentStatus() != Message.SentStatus.READ &&
                    linkMessage.getMessage().getSentStatus() != Message.SentStatus.RECEIVED) {
                return;
            }
        }
        // A cached title means every link field is read from the UiMessage. An empty cached
        // description or logo then hides those parts.
        if (!TextUtils.isEmpty(linkMessage.getLinkTitle())) {
            bindLinkCard(linkMessage.getLinkUrl(), linkMessage.getLinkTitle(), linkMessage.getLinkLogo(), linkMessage.getLinkDes(), linkMessage, textView, linkContainer, linkTitleTv, linkLogoIv, linkDesTv);

        } else {
            // When the extra is missing, unparsable or has no title, nothing more is done and the
            // card stays hidden from the step above.
            ExtraModel linkModel = MessageExtraUtils.fromJson(linkMessage.getMessage().getContent().getExtra());
            if (linkModel != null && !TextUtils.isEmpty(linkModel.getLinkTitle())) {
                linkMessage.setLinkTitle(linkModel.getLinkTitle());
                String url = linkModel.getLinkUrl();
                if (!TextUtils.isEmpty(url)) {
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "https://" + url;
                    }
                    linkMessage.setLinkUrl(url);
                }
                if (!TextUtils.isEmpty(linkModel.getLinkDescription())) {
                    linkMessage.setLinkDes(linkModel.getLinkDescription());
                }
                if (!TextUtils.isEmpty(linkModel.getLinkLogo())) {
                    linkMessage.setLinkLogo(linkModel.getLinkLogo());
                }
                // Description and logo go in raw from the model even when empty. The url is the
                // normalised one, or the model's empty value when it had none.
                bindLinkCard(url, linkModel.getLinkTitle(), linkModel.getLinkLogo(), linkModel.getLinkDescription(), linkMessage, textView, linkContainer, linkTitleTv, linkLogoIv, linkDesTv);
            }

        }

    }

    /**
     * Returning false means portrait clicks are not intercepted here.
     */
    @Override
    public boolean interceptPortraitClick(Context context, Conversation.ConversationType conversationType,
                             @Nullable UserInfo userInfo) {
        return false;
    }

    /**
     * Returning false means portrait long-clicks are not intercepted here.
     */
    @Override
    public boolean interceptPortraitLongClick(Context context, Conversation.ConversationType conversationType,
                           @Nullable UserInfo userInfo) {
        return false;
    }

    /**
     * Always false: this provider never allows the menu for these rows.
     */
    @Override
    public boolean canShowMenu(ViewHolder viewHolder, ReferenceMessage referenceContent,
                               UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        return false;
    }

    /**
     * Always false: long clicks are not intercepted here.
     */
    @Override
    public boolean interceptLongClick(ViewHolder viewHolder,
                                   ReferenceMessage referenceContent, UiMessage uiMessage,
                                   int position, BaseAdapter<UiMessage> adapter) {
        return false;
    }

    /**
     * Long-clicks the first argument and returns its result; the second view, the one actually
     * pressed, is ignored. setItemClickListeners passes the row's item view first.
     */
    public static boolean performViewLongClick(View bubbleView, View itemView) {
        return bubbleView.performLongClick();
    }

    /**
     * Binds the reply half of the row and sets the shared width fields. It sets padding by
     * direction and layout direction, then the text, with highlight or truncation. It measures the
     * text and time to choose a single- or two-line time layout. Only when a quoted part exists
     * does it bind the quoted sender, the click listeners and the link preview.
     */
    public void bindClusterContent(ViewHolder viewHolder, View itemView,
                            ReferenceMessage referenceContent, UiMessage uiMessage, int position,
                            BaseAdapter<UiMessage> adapter) {
        AutoLinkTextView contentView = viewHolder
                .getView(R.id.rc_msg_tv_reference_send_content);
        // Clears the pending-text tag. A delayed setText scheduled by setTextDelayed for a
        // previous message on this recycled view then sees a different tag and is skipped.
        contentView.setTag(R.id.rc_msg_tv_reference_send_content, null);
        TextView tvEmojiView = viewHolder.getView(R.id.rc_text_full_emoji);
        LinearLayout rootContentView = viewHolder.getView(R.id.rc_reference_root_view);
        LinearLayout todoContentView = viewHolder.getView(R.id.fl_reference_content);
        ConstraintLayout linkContainer = viewHolder.getView(R.id.link_container_reference);
        TextView linkTitleTv = viewHolder.getView(R.id.link_title_reference);
        TextView linkDesTv = viewHolder.getView(R.id.link_description_reference);
        ImageView linkLogoIv = viewHolder.getView(R.id.link_logo_reference);

        TextView timeView = viewHolder.getView(R.id.rfc_content_time);
        timeView.setText(uiMessage.getTime());

        boolean isSendMsg = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);

        // 4dp padding on the logical end for sent messages and on the logical start for received
        // ones. The physical left and right are swapped when the layout is RTL.
        if (isSendMsg) {
            if (ResourceUtils.isRtlLayout()) {
                rootContentView.setPadding(DensityUtils.dpToPx(4.0F), 0, 0, 0);
            } else {
                rootContentView.setPadding(0, 0, DensityUtils.dpToPx(4.0F), 0);
            }
        } else {
            if (ResourceUtils.isRtlLayout()) {
                rootContentView.setPadding(0, 0, DensityUtils.dpToPx(4.0F), 0);
            } else {
                rootContentView.setPadding(DensityUtils.dpToPx(4.0F), 0, 0, 0);
            }
        }

        // A long press on the reply text is forwarded to the ancestor four levels up through
        // performParentLongClick.
        contentView
                .setOnLongClickListener(v -> performParentLongClick(contentView, v));

        // 显示消息内容
        if (referenceContent.getEditSendText() != null) {
            // The text is set only when getEditSendText is non-null. Otherwise the view keeps
            // whatever it showed before, and the measurements below use that text.
            final SpannableStringBuilder spannableStringBuilder = uiMessage.getSpannableStringBuilder();
            contentView.setText(spannableStringBuilder);
            if (!TextUtils.isEmpty(uiMessage.getFilter())) {
                String key = uiMessage.getFilter();
                // The force-refresh flag is set whenever a search filter exists and cleared when
                // there is none.
                uiMessage.setForceRefresh(true);
                // The match index is found in the message's span builder, where the span
                // goes. setSpan throws if the range runs past that builder's
                // length; the catch then shows that builder without the highlight.
                int startIndex = spannableStringBuilder.toString().toUpperCase().indexOf(key.toUpperCase());
                // Matching ignores case because both sides are upper-cased: in "Hello World" the
                // filter "world" gives index 6 and a span over 6 to 11. When the index is -1
                // nothing in this block runs. The view then keeps the unhighlighted builder set
                // above, and read-more is not applied.
                try {
                    if (startIndex != -1) {
                        // The span goes onto a fresh builder that holds a copy of the message's
                        // text and spans, not onto the builder cached on the UiMessage.
                        SpannableStringBuilder mSpannable = new SpannableStringBuilder();
                        mSpannable.append(uiMessage.getSpannableStringBuilder());
                        Context context = viewHolder.getContext();
                        int highlightHeightColor = context.getResources().getColor(R.color.message_content_height_light_color);
                        int radius = ResourceUtils.getDimenPixelOffset(R.dimen.beem_conversation_search_background_radius);

                        RoundedBackgroundSpan highlightSpan = new RoundedBackgroundSpan(highlightHeightColor, radius);

                        mSpannable.setSpan(highlightSpan, startIndex, startIndex + key.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        setExpandableText(viewHolder, contentView, mSpannable, uiMessage);
                    }
                } catch (Exception ignore) {
                    setExpandableText(viewHolder, contentView, spannableStringBuilder, uiMessage);
                }
            } else {
                uiMessage.setForceRefresh(false);
                setExpandableText(viewHolder, contentView, spannableStringBuilder, uiMessage);
            }
            setupLinkify(viewHolder, viewHolder.getRootView(), uiMessage, contentView);

        }

        // message is null when getEditSendText is null; it still reaches setFullEmojiText.
        final String message = referenceContent.getEditSendText();
        boolean isFullEmojiText = false;
        ExtraModel extraModel = MessageExtraUtils.fromJson(referenceContent.getExtra());

        // Full-emoji mode is taken only from the extra JSON flag, not from inspecting the text.
        if (extraModel != null && extraModel.isFullEmoji()) {
            isFullEmojiText = true;
        }

        setFullEmojiText(isFullEmojiText, viewHolder, message);

        // In emoji mode the content view's current text is measured with the emoji view's paint,
        // since that view sets the visible size.
        if (isFullEmojiText) {
            contentWidth = (int) tvEmojiView.getPaint().measureText(contentView.getText().toString());
        } else if (extraModel != null && extraModel.getMdVer() > 0) {
            contentWidth = MarkdownRenderer.INSTANCE.measureLineWidth(contentView.getText(), contentView.getPaint());
        } else {
            contentWidth = (int) contentView.getPaint().measureText(contentView.getText().toString());
        }

        // The time text was set at the start of this method, so this is the width of the current
        // message's time.
        int timeWidth = (int) timeView.getPaint().measureText(timeView.getText().toString());
        int maxWidth = viewHolder.getContext().getResources().getDimensionPixelSize(R.dimen.rc_textmessage_reference_max_width);

        // Any newline left after trimming forces the two-line layout; leading and trailing
        // newlines are ignored.
        String fullEmoji = tvEmojiView.getText().toString().trim();
        boolean isContainer = isFullEmojiText ? fullEmoji.contains("\n") : contentView.getText().toString().trim().contains("\n");


        // Example at density 2 (20dp = 40px): text 300px, time 80px, max 500px gives 420 ≤ 500.
        // With no newline this is single-line, and singleLineWidth becomes 80 + 40 + 40 = 160.
        if ((contentWidth + timeWidth + DensityUtils.dpToPx(20.0F)) <= maxWidth && !isContainer) {
            singleLine = true;

            final int timeContentWidth = timeWidth + DensityUtils.dpToPx(20.0F);

            singleLineWidth = timeContentWidth + DensityUtils.dpToPx(20.0F);
            updateTimeLayout(timeView, true);
        } else {
            this.singleLine = false;
            updateTimeLayout(timeView, false);
        }
        bindTimeIcons(viewHolder, uiMessage, timeView);
        // Without a quoted part, the sender name, the click listeners and the link preview are all
        // skipped.
        if (referenceContent.getReferenceContent() == null) {
            return;
        }
        // 显示被引用的消息

        this.bindReferenceSender(referenceContent, viewHolder, uiMessage, isSendMsg);
        this.setItemClickListeners(todoContentView, itemView, adapter, referenceContent, uiMessage);
        bindLinkPreview(uiMessage, contentView, linkTitleTv, linkContainer, linkDesTv, linkLogoIv);
    }

    /**
     * Same as bindReferenceTextWithMedia except that the narrower media widths are not used
     * (hasMedia false).
     */
    public void bindReferenceText(ViewHolder viewHolder,
                                  @IdRes int contentViewId, boolean isSender,
                                  ConversationSummaryUtils.EmojiType emojiType, @NonNull String content,
                                  UiMessage uiMessage, BaseAdapter<UiMessage> adapter) {
        updateReferenceLayout(viewHolder, contentViewId, isSender, false,
                emojiType, content, uiMessage, adapter);
    }

    /**
     * Uses the media variants of the max and increment widths (hasMedia true).
     */
    public void bindReferenceTextWithMedia(ViewHolder viewHolder,
                                           @IdRes int contentViewId, boolean isSender,
                                           ConversationSummaryUtils.EmojiType emojiType, @NonNull String content,
                                           UiMessage uiMessage, BaseAdapter<UiMessage> adapter) {
        updateReferenceLayout(viewHolder, contentViewId, isSender, true,
                emojiType, content, uiMessage, adapter);
    }

    /**
     * Sets the quoted summary (markdown rendered to a plain string, then built into a summary for
     * the emoji type) and colours it by direction. Then it computes the bubble width. Example:
     * name 120px, summary 90px, 18dp = 36px gives textWidth max(120, 126) = 126. Below maxWidth
     * the target is 126 + increment; at or above it, the target is maxWidth + increment.
     */
    public final void updateReferenceLayout(ViewHolder viewHolder, @IdRes int contentViewId,
                                            boolean isSender, boolean hasMedia,
                                            ConversationSummaryUtils.EmojiType emojiType, @NonNull String content,
                                            UiMessage uiMessage, BaseAdapter<UiMessage> adapter) {

        TextView referUserNameView = viewHolder.getView(R.id.rc_msg_tv_reference_name);
        TextView contentView = viewHolder.getView(contentViewId);

        // With empty content the view's text is left as it was, so the width below is measured
        // from that older text.
        if (!TextUtils.isEmpty(content)) {
            ExtraModel info = MessageExtraUtils.fromJson(uiMessage.getMessage().getContent().getExtra());
            // A missing or unparsable extra means markdown version 0.
            String s = MarkdownRenderer.INSTANCE.renderToString(content, info == null ? 0 : info.getMdVer());
            CharSequence sequence = ConversationSummaryUtils.buildSummary(viewHolder.getContext(), emojiType, s, isSender);
            contentView.setText(sequence);
        }
        if (isSender) {
            viewHolder.setTextColor2(contentViewId, ResourceUtils.getColorOrDefault(viewHolder.getContext(), R.color.kit_reference_name_send));
        } else {
            viewHolder.setTextColor2(contentViewId, ResourceUtils.getColorOrDefault(viewHolder.getContext(), R.color.kit_reference_name_receivd));
        }


        final int maxWidth;
        if (hasMedia) {
            maxWidth = viewHolder.getContext().getResources().getDimensionPixelSize(R.dimen.rc_reference_media_reduce_image_max_text_width);
        } else {
            maxWidth = viewHolder.getContext().getResources().getDimensionPixelSize(R.dimen.rc_reference_media_no_image_max_text_width);
        }
        int referUserNameWidth = (int) referUserNameView.getPaint().measureText(referUserNameView.getText().toString());
        int contentWidth = (int) contentView.getPaint().measureText(contentView.getText().toString());

        final int textWidth = Math.max(referUserNameWidth, contentWidth + DensityUtils.dpToPx(18.0F));

        final int incrementTextWidth;
        if (hasMedia) {
            incrementTextWidth = viewHolder.getContext().getResources().getDimensionPixelSize(R.dimen.rc_reference_media_reduce_image_increment_text_width);
        } else {
            incrementTextWidth = viewHolder.getContext().getResources().getDimensionPixelSize(R.dimen.rc_reference_media_no_image_increment_text_width);
        }

        int targetWidth;
        if (textWidth >= maxWidth) {
            targetWidth = maxWidth + incrementTextWidth;
        } else {
            targetWidth = textWidth + incrementTextWidth;
        }

        // When a translation is shown, the bubble is at least 140dp wide.
        if (shouldShowTranslate(adapter, TranslationUtils.getTranslateText(uiMessage))) {
            targetWidth = Math.max(targetWidth, DensityUtils.dpToPx(140.0F));
        }

        updateContentWidth(viewHolder, targetWidth);
    }

    /**
     * The width is capped at 246dp. A visible link card forces the full 246dp whatever the target.
     * Example at density 2 (cap 492px): target 300 gives 300 with no link and 492 with one.
     */
    public void updateContentWidth(ViewHolder viewHolder, int targetWidth) {
        final int maxWidth = DensityUtils.dpToPx(246.0F);

        boolean hasLink = viewHolder.getView(R.id.link_container_reference).getVisibility() == View.VISIBLE;
        // The bubble is never narrower than the main text width from bindClusterContent. In single-line
        // mode it is never narrower than that width plus singleLineWidth.
        targetWidth = Math.max(singleLine ? (singleLineWidth + contentWidth) : contentWidth, targetWidth);

        LinearLayout contentLayout = viewHolder.getRootView().findViewById(R.id.fl_reference_content);
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        params.width = hasLink ? maxWidth : Math.min(targetWidth, maxWidth);
        contentLayout.setLayoutParams(params);
    }


    /**
     * 设置消息时间的布局位置
     */
    public final void updateTimeLayout(TextView timeView, boolean isSingleLine) {
        // The cast requires the time view's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)timeView.getLayoutParams();
        // Single-line mode puts the time after the text container, bottom-aligned with it and
        // pushed to the end by bias 1.0, with a 12dp start margin. Two-line mode puts it below the
        // text with a 4dp top margin.
        if (isSingleLine) {
            layoutParams.startToEnd = R.id.rfc_text_container;
            layoutParams.endToEnd = R.id.rfc_content_time_container;
            layoutParams.bottomToBottom = R.id.rfc_text_container;
            layoutParams.horizontalBias = 1.0f;
            // The constraints from the other mode are unset explicitly, because a recycled holder
            // may still carry them.
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topMargin = 0;
            layoutParams.setMarginStart(DensityUtils.dpToPx(12.0F));
        } else {
            layoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.endToEnd = R.id.rfc_content_time_container;
            layoutParams.topToBottom = R.id.rfc_text_container;
            layoutParams.bottomToBottom = R.id.rfc_content_time_container;
            layoutParams.topMargin = DensityUtils.dpToPx(4.0F);
            layoutParams.setMarginStart(0);
        }
        // Setting the params back is what triggers a new layout after they are changed in place.
        timeView.setLayoutParams(layoutParams);
    }

    @Override
    public boolean checkContentSupport(MessageContent messageContent) {
        return messageContent instanceof ReferenceMessage;
    }

    /**
     * Always true: these rows use the translate container.
     */
    @Override
    public boolean useTranslateContainer() {
        return true;
    }

    /**
     * 绑定被引用的消息用户信息
     */
    public final void bindReferenceSender(@NonNull ReferenceMessage referenceContent, ViewHolder viewHolder, UiMessage uiMessage, boolean isSendMsg) {
        // With no quoted sender id, none of the name, colour or background is set, so they keep
        // the values from the previous bind of this holder.
        if (referenceContent.getReferMsgSenderId() != null) {
            String referMsgSenderId = referenceContent.getReferMsgSenderId();

            int textViewId = R.id.rc_msg_tv_reference_name;

            // A synchronous name is shown first. The asynchronous callbacks below may replace it
            // later.
            String userName = MessageItemUtils.getReferMsgName(uiMessage.getMessage(), referMsgSenderId);

            viewHolder.setText3(textViewId, userName);

            //异步请求名字
            referenceHelper.clearCallbacks();
            // Results reach setReferenceName, which ignores empty names.
            referenceHelper.requestReferName(uiMessage.getMessage(), referUserName -> ReferenceMessageItemProvider.setReferenceName(viewHolder, referUserName));

            // For official accounts the broadcast's name is fetched as well. Either callback may
            // write the name view, and whichever runs last decides what is shown.
            if (uiMessage.getMessage().getConversationType() == Conversation.ConversationType.OFFICIAL_ACCOUNT) {
                ImManagerProvider.INSTANCE.getTopicManager().fetchBroadcast(new OfficialAccountItemReq(uiMessage.getMessage().getChannelId(), referenceContent.getReferMsgSenderId())).addChangeListener(it -> ReferenceMessageItemProvider.bindOfficialAccountName(viewHolder, it));
            }

            // The colour is picked from the sender id and used for both the name text and the
            // divider.
            int senderColor = Color.parseColor(AvatarColorUtils.pickAvatarColor(referMsgSenderId));

            viewHolder.setTextColor2(textViewId, senderColor);

            viewHolder.setBackgroundColor2(R.id.item_view_reference_divider, senderColor);

            viewHolder.setBackgroundResource2(R.id.layout_origin_message, isSendMsg ? R.drawable.kit_reference_sender_back_shape : R.drawable.kit_reference_receiver_back_shape);
        }
    }

    /**
     * Loads into the view with a center crop and 8dp rounding on one side: LEFT under RTL, RIGHT
     * otherwise. forReferenceMsg adds a blur step between the two.
     */
    public void loadImage(ImageView imageView, Object imageUri, boolean forReferenceMsg, @DrawableRes int placeholderResourceId) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(imageView).load(imageUri);

        if (forReferenceMsg) {
            requestBuilder.transform(new CenterCrop(),
                    new BlurWithCenterCropTransformation(true),
                    new CornerTransform(DensityUtils.dpToPx(8.0F), 0,
                            ResourceUtils.isRtlLayout() ? CornerTransform.CornerSide.LEFT : CornerTransform.CornerSide.RIGHT));
        } else {
            requestBuilder.transform(new CenterCrop(),
                    new CornerTransform(DensityUtils.dpToPx(8.0F), 0,
                            ResourceUtils.isRtlLayout() ? CornerTransform.CornerSide.LEFT : CornerTransform.CornerSide.RIGHT));
        }

        // A placeholder id of 0 or less means no placeholder is set.
        if (placeholderResourceId > 0) {
            requestBuilder.placeholder(placeholderResourceId);
        }
        requestBuilder.into(imageView);
    }

    /**
     * Null or empty names are ignored, so the name already shown stays.
     */
    public static void setReferenceName(ViewHolder holder, String result) {
        if (!TextUtils.isEmpty(result)) {
            holder.setText3(R.id.rc_msg_tv_reference_name, result);
        }
    }

    /**
     * The future's value is cast to Broadcast. A null value leaves the name unchanged.
     */
    public static void bindOfficialAccountName(ViewHolder holder, FutureResult it) {
        Broadcast broadcast = (Broadcast) it.getValue();
        if (broadcast != null) {
            holder.setText3(R.id.rc_msg_tv_reference_name, broadcast.getName());
        }
    }

    /**
     * Text longer than 500 characters, on a view attached to a handler, is set 50ms later; 500 or
     * fewer is set at once. The tag holds the pending text, and the runnable applies it only if
     * the tag is still that same object. A later call to this method, or the reset in
     * bindClusterContent, therefore stops it. Null text returns without changing anything.
     */
    public void setTextDelayed(View rootView, TextView textView, CharSequence text) {
        if (text == null) {
            return;
        }

        int textSize = text.length();
        //超过500个字的长文本延迟设置
        if (rootView.getHandler() != null && textSize > 500) {
            textView.setTag(R.id.rc_msg_tv_reference_send_content, text);
            rootView.getHandler().postDelayed(() -> {
                if (textView.getTag(R.id.rc_msg_tv_reference_send_content) == text) {
                    applyText(textView, text);
                }
            }, 50);
        } else {
            textView.setTag(R.id.rc_msg_tv_reference_send_content, null);
            textView.setText(text);
        }
    }

    public static void applyText(TextView textView, CharSequence text) {
        textView.setText(text);
    }

    /**
     * Text is truncated only when the message is not expanded and MessageUtils counts it as long.
     * Read-more appears only if truncation actually changed the text, and tapping it shows the
     * full text through onReadMoreClick.
     */
    public final void setExpandableText(ViewHolder viewHolder, AutoLinkTextView tv, CharSequence text, UiMessage uiMessage) {
        if (!uiMessage.isExpand() && MessageUtils.isLongText(text)) {
            CharSequence textPreview = MessageUtils.truncateForPreview(text);
            tv.setText(textPreview);
            viewHolder.setVisibleOrGone(R.id.rc_content_common_read_more, !TextUtils.equals(textPreview, text));
            viewHolder.setOnClickListener(R.id.rc_content_common_read_more, it -> onReadMoreClick(viewHolder, tv, text, uiMessage, it));
        } else {
            viewHolder.setVisibleOrGone(R.id.rc_content_common_read_more, false);
            setTextDelayed(viewHolder.getRootView(), tv, text);
        }
    }

    /**
     * 设置itemView和引用内容的点击事件
     */
    public final void setItemClickListeners(View todoContentView, View itemView,
                                            BaseAdapter<UiMessage> adapter, ReferenceMessage referenceContent, UiMessage uiMessage) {

        // A tap on the quoted block goes to onReferenceClick. A long press is forwarded to the
        // row's item view.
        todoContentView.setOnClickListener(v -> ReferenceMessageItemProvider.this.onReferenceClick(uiMessage, adapter, referenceContent, v));

        todoContentView.setOnLongClickListener(v -> performViewLongClick(itemView, v));
    }

    /**
     * 获取消息展示内容
     *
     * @return 根据content返回对应的会话内容描述
     */
    @Override
    public Spannable buildSummary(Context context, ReferenceMessage content, Conversation.ConversationType conversationType, String model, String channelId) {
        if (content != null && !TextUtils.isEmpty(content.getEditSendText())) {
            String text = content.getEditSendText();
            text = MessageContentConvert.convertMessageContent(text, content.getMentionedInfo(), content.getExtra());


            ExtraModel extraModel = MessageExtraUtils.fromJson(content.getExtra());
            text = MarkdownRenderer.INSTANCE.renderToString(text, extraModel == null ? 0 : extraModel.getMdVer());
            return new SpannableString(text);
        }
        return null;
    }

    @Override
    public void bindLifecycleOwner(ViewModelStoreOwner viewModelStoreOwner) {
        // Pending name callbacks are cleared before the base class binds the new owner.
        referenceHelper.clearCallbacks();
        super.bindLifecycleOwner(viewModelStoreOwner);
    }

    /**
     * Only writes debug logs; it returns early when the extra is empty and changes no state.
     */
    public void logDownloadStatus(ReferenceMessage referenceMessage) {
        String extra = referenceMessage.getExtra();
        if (TextUtils.isEmpty(extra)) {
            return;
        }

        Logger.get().d("ReferenceMessage", " judgeOriginalMessageIsDownloaded extra = " + extra);

        ExtraModel extraModel = MessageExtraUtils.fromJson(extra);
        if (extraModel != null) {
            String referenceMessageId = extraModel.getReferenceMessageId();
            Logger.get().d("ReferenceMessage", " judgeOriginalMessageIsDownloaded referenceMessageId = " + referenceMessageId);

        }
    }

}
