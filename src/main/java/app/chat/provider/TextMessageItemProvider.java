/*
 * Renders text chat messages in the conversation list. bindClusterContent chooses one of three
 * content paths: a Lottie animation when the whole text is a registered animation key, an enlarged
 * EmojiTextView for full-emoji text, or the AutoLinkTextView with optional search highlight,
 * read-more truncation and a link-preview card. It then sets the bubble, the paddings and the
 * placement of the send time to fit the chosen path. Link preview data is taken from fields cached
 * on UiMessage or, failing that, parsed from the message extra JSON and cached there. The preview
 * container's tag holds the UId of the message it last showed, so rebinding the same message keeps
 * its card. buildSummary produces a markdown-rendered plain summary capped at 100 characters.
 */
package app.chat.provider;

import android.content.Context;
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
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.provider.BaseMessageItemProvider;
import com.qualatec.im.conversation.messgelist.viewmodel.MessageListConfig;
import com.qualatec.im.util.DeepLinkUtils;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.AutoLinkTextView;
import com.qualatec.protocol.im.MessageContentConvert;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareTextMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonSyntaxException;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.AnalyticsTracker;
import app.chat.util2.MessageUtils;
import app.chat.util2.StickerUtils;
import app.emoji.EmojiAnimationRegistry;
import app.span.RoundedBackgroundSpan;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.markdown.MarkdownRenderer;
import app.message.event.TouchEvent;
import app.util5.DensityUtils;
import app.util5.AppInfo;
import util.ResourceUtils;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.DataSource;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class TextMessageItemProvider extends BaseMessageItemProvider<TextMessage> {

    {
        // These bubble settings apply to every item this provider binds.
        bubbleConfig.showContentBubble = true;
    }

    @Override
    public boolean useTranslateContainer() {
        return true;
    }

    public TextMessageItemProvider() {
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, UiMessage uiMessage, final int position, final BaseAdapter<UiMessage> adapter) {
        // Runs the base binding first, then hides the shared time and read-more views, because
        // this row shows its time through rc_content_time_single/multi and its expansion through
        // rc_content_read_more.
        super.bindViewHolder(viewHolder, uiMessage, position, adapter);

        viewHolder.setVisibleOrGone(R.id.rc_content_time, false);
        viewHolder.setVisibleOrGone(R.id.rc_content_common_read_more, false);
    }

    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        // attachToRoot is false so the list adds the inflated view itself; the holder wraps the
        // same context and view.
        View   view       = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_text_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public boolean canBindHighlight(ViewHolder holder, UiMessage uiMessage, int position, BaseAdapter<UiMessage> dataAdapter, Message message, MessageListConfig messageConfig, boolean isMessageBlocked) {
        MessageContent content = uiMessage.getMessage().getContent();
        // Unlike checkContentSupport, this check does not exclude verification-code messages from official
        // accounts.
        return content instanceof TextMessage && !content.isDestruct();
    }

    @Override
    public boolean checkContentSupport(MessageContent content) {
        // A null extra model counts as not a verification code, so only official-account text
        // whose extra flags isVerCode is refused, along with any self-destructing text.
        ExtraModel extraModel = MessageExtraUtils.fromJson(content.getExtra());
        boolean isOfficialMsg = conversationType == Conversation.ConversationType.OFFICIAL_ACCOUNT;
        boolean isVerMsg = extraModel != null && extraModel.isVerCode() && isOfficialMsg;
        return content instanceof TextMessage && !content.isDestruct() && !isVerMsg;
    }

    /**
     * Binds one text row. ViewHolders are reused across messages, so visibility is first reset:
     * animation hidden, full-emoji hidden, autolink shown. Then come the time text and colors, the
     * link-card reset, the share header and the search highlight. Last comes either the animation
     * path, which returns early, or the text path; the text path must call updateTimeLayout last
     * because that call measures the text the view currently holds.
     */
    @Override
    public void bindClusterContent(ViewHolder viewHolder, final View convertView, final TextMessage textMessage, final UiMessage uiMessage, final int position, final BaseAdapter<UiMessage> adapter) {

        final AutoLinkTextView autoLinkTextView = viewHolder.getView(R.id.rc_text_autolink);

        TextView link_content_title = viewHolder.getView(R.id.link_content_title);
        ViewGroup ll_link_content_description = viewHolder.getView(R.id.ll_link_content_description);
        TextView link_content_description = viewHolder.getView(R.id.link_content_description);
        final ImageView link_content_logo = viewHolder.getView(R.id.link_content_logo);

        TextView rc_content_time_single = viewHolder.getView(R.id.rc_content_time_single);
        TextView rc_content_time_multi = viewHolder.getView(R.id.rc_content_time_multi);

        LottieAnimationView rc_text_emoji_animation = viewHolder.getView(R.id.rc_text_emoji_animation);
        rc_text_emoji_animation.setVisibility(View.GONE);

        viewHolder.setVisibleOrGone(R.id.rc_text_full_emoji, false);
        autoLinkTextView.setVisibility(View.VISIBLE);

        // Direction drives the time colors here and later the bubble drawables, link-card
        // background and time anchoring.
        boolean isSentMessage = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);

        viewHolder.setTextColorRes(R.id.rc_content_time_single, isSentMessage ? R.color.kit_rc_msg_send_time : R.color.kit_rc_content_time);
        viewHolder.setTextColorRes(R.id.rc_content_time_multi, isSentMessage ? R.color.kit_rc_msg_send_time : R.color.kit_rc_content_time);

        // Both time views get the same text; updateTimeLayout later leaves only one of them
        // visible.
        rc_content_time_single.setText(uiMessage.getTime());
        rc_content_time_multi.setText(uiMessage.getTime());

        // Compares the UId stored by bindLinkPreview with the message now being bound; a missing
        // or non-String tag becomes "". For example, a holder that last showed message A and now
        // gets message B clears the title, description and logo, so A's card cannot appear under
        // B, while a rebind of A keeps its card as it is.
        String preUid = (ll_link_content_description.getTag() instanceof String) ? (String) ll_link_content_description.getTag() : "";
        boolean isReuse = TextUtils.equals(preUid, uiMessage.getMessage().getUId());
        if (!isReuse) {
            link_content_title.setText("");
            link_content_description.setText("");
            link_content_logo.setImageURI(null);
            link_content_title.setVisibility(View.GONE);
            ll_link_content_description.setVisibility(View.GONE);
            link_content_description.setVisibility(View.GONE);
            link_content_logo.setVisibility(View.GONE);
        }

        // The extra is parsed once here and feeds the forward flag, the full-emoji flag and the
        // markdown version below.
        ExtraModel extraModel = MessageExtraUtils.fromJson(textMessage.getExtra());
        if (textMessage instanceof BeemShareTextMessage) {
            //普通消息转发
            boolean isForward = extraModel != null && extraModel.isForward();
            BeemShareTextMessage beemShareTextMessage = ((BeemShareTextMessage) textMessage);
            // The original-sender header shows only for a non-forwarded share with a sender;
            // otherwise it is hidden so a reused holder does not keep an old header.
            if (!TextUtils.isEmpty(beemShareTextMessage.getOriginalSender()) && !isForward) {
                viewHolder.setVisibleOrGone(R.id.tv_share_message_title, true);
                viewHolder.setText3(R.id.tv_share_message_title, viewHolder.getContext().getString(R.string.share_message_title, beemShareTextMessage.getOriginalSender()));
            } else {
                viewHolder.setVisibleOrGone(R.id.tv_share_message_title, false);
            }
            if (!TextUtils.isEmpty(beemShareTextMessage.getOriginalTime()) && !isForward) {
                // For a non-forwarded share that has an original time, both time views show the
                // original time combined with the local time instead of the local time alone.
                viewHolder.setText3(R.id.rc_content_time_single, viewHolder.getContext().getString(R.string.share_message_time, beemShareTextMessage.getOriginalTime(), uiMessage.getTime()));
                viewHolder.setText3(R.id.rc_content_time_multi, viewHolder.getContext().getString(R.string.share_message_time, beemShareTextMessage.getOriginalTime(), uiMessage.getTime()));
            }
        } else {
            viewHolder.setVisibleOrGone(R.id.tv_share_message_title, false);
        }

        // forceRefresh is cleared on every bind and set again only while a search filter is
        // active.
        uiMessage.setForceRefresh(false);
        SpannableStringBuilder highlight = null;
        if (!TextUtils.isEmpty(uiMessage.getFilter())) {//is high light text
            final String              filter = uiMessage.getFilter();
            uiMessage.setForceRefresh(true);
            Logger.get().d("high light " + " uiMessage.setForceRefresh(true); " + uiMessage.isForceRefresh());
            // Matching is case-insensitive by upper-casing both sides, and only the first
            // occurrence is marked. For example, text "Hello World" with filter "world" gives
            // start 6, and the span covers offsets 6 to 11.
            int start = uiMessage.getSpannableStringBuilder().toString().toUpperCase().indexOf(filter.toUpperCase());
            if (start != -1) {
                SpannableStringBuilder span = new SpannableStringBuilder();
                span.append(uiMessage.getSpannableStringBuilder());
                span.setSpan(new RoundedBackgroundSpan(viewHolder.getContext().getResources().getColor(R.color.message_content_height_light_color), ResourceUtils.getDimenPixelOffset(R.dimen.beem_conversation_search_background_radius)), start, start + filter.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                highlight = span;
            }
        }

        final boolean isFullEmoji =  extraModel != null && extraModel.isFullEmoji();
        // A missing extra gives version 0, which makes updateTimeLayout measure the raw text width
        // instead of the markdown line width.
        final int version = extraModel != null ? extraModel.getMdVer() : 0;
        final boolean hasEmojiAnimation = hasEmojiAnimation(textMessage);
        // The animation path skips highlight, link preview and read-more. It passes isFullEmoji
        // true so the bubble is removed, the animation view stays visible and the time sits on its
        // own line.
        if (hasEmojiAnimation) {
            bindEmojiAnimation(viewHolder, autoLinkTextView, (TextMessage) uiMessage.getMessage().getContent(), rc_text_emoji_animation);
            updateContentLayout(true, isSentMessage, viewHolder, uiMessage, true, rc_text_emoji_animation);
            viewHolder.setVisibleOrGone(R.id.rc_content_read_more, false);
            updateTimeLayout(viewHolder, uiMessage, autoLinkTextView, rc_content_time_single, rc_content_time_multi, true, version);
            return;
        } else {
            Logger.get().d("high light " + " uiMessage.isForceRefresh() " + uiMessage.isForceRefresh());
            final EmojiTextView rc_text_full_emoji = viewHolder.getView(R.id.rc_text_full_emoji);
            // Full-emoji messages are drawn by the EmojiTextView; all others go through the
            // AutoLinkTextView.
            TextView textView = isFullEmoji ? rc_text_full_emoji : autoLinkTextView;
            // 设置内容文本并监听事件
            setTextWithReadMore(viewHolder, textView, uiMessage, adapter, isFullEmoji, isSentMessage);
            // The highlight offsets were computed on the full text, so they are applied only when
            // the view holds that full text; a truncated read-more preview compares unequal and
            // stays unhighlighted.
            if (highlight != null && TextUtils.equals(textView.getText(), highlight)) {
                textView.setText(highlight);
            }
            // 调用基类提供的方法设置新背景
            setupLinkify(viewHolder, viewHolder.getRootView(), uiMessage, autoLinkTextView);
            updateContentLayout(isFullEmoji, isSentMessage, viewHolder, uiMessage, false, rc_text_emoji_animation);
            // Requires the adapter to be a MessageListAdapter. A long press on the link card is
            // reported as a TouchEvent carrying the last touch coordinates and the display mode,
            // the same way item events are passed to the adapter's listener.
            ll_link_content_description.setOnLongClickListener(v -> ((MessageListAdapter) adapter).getItemProviderEventListener()
                    .onViewEventHandled(v, new TouchEvent(uiMessage, viewHolder, position, new float[]{touchX, touchY}, getDisplayMode(adapter), v)));
            bindLinkContent(uiMessage, autoLinkTextView, link_content_title, ll_link_content_description, link_content_description, link_content_logo);
            updateTimeLayout(viewHolder, uiMessage, autoLinkTextView, rc_content_time_single, rc_content_time_multi, isFullEmoji, version);
        }
    }

    /**
     * Exactly one time view is shown, and the status icons are bound onto that visible view.
     */
    public final void switchTimeView(boolean isSingleLine, ViewHolder viewHolder, UiMessage uiMessage, TextView rc_content_time_single, TextView rc_content_time_multi) {
        if (isSingleLine) {
            rc_content_time_single.setVisibility(View.VISIBLE);
            rc_content_time_multi.setVisibility(View.GONE);
            bindTimeIcons(viewHolder, uiMessage, rc_content_time_single);
        } else {
            rc_content_time_single.setVisibility(View.GONE);
            rc_content_time_multi.setVisibility(View.VISIBLE);
            bindTimeIcons(viewHolder, uiMessage, rc_content_time_multi);
        }
    }

    /**
     * Shows the full text when the message was already expanded or is not long; otherwise shows a
     * truncated preview with a read-more control. The multi-line time view's top margin is 2dp for
     * full text and 10dp for the preview. The read-more view appears only if truncation actually
     * changed the text.
     */
    public final void setTextWithReadMore(final ViewHolder viewHolder, final TextView textView, final UiMessage uiMessage, final BaseAdapter<UiMessage> adapter, final boolean isFullEmoji, final boolean isSend) {
        final SpannableStringBuilder content = uiMessage.getSpannableStringBuilder();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.<TextView>getView(R.id.rc_content_time_multi).getLayoutParams();
        if (uiMessage.isExpand() || !MessageUtils.isLongText(content)) {
            layoutParams.setMargins(0, DensityUtils.dpToPx(2), 0, 0);
            viewHolder.setVisibleOrGone(R.id.rc_content_read_more, false);
            textView.setText(content);
            return;
        }

        layoutParams.setMargins(0, DensityUtils.dpToPx(10), 0, 0);
        CharSequence limitedText = MessageUtils.truncateForPreview(content);
        textView.setText(limitedText);
        viewHolder.setVisibleOrGone(R.id.rc_content_read_more, !TextUtils.equals(limitedText, content));
        viewHolder.setOnClickListener(R.id.rc_content_read_more, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The row's top is captured before the text grows so the later layout pass can
                // compute how far it moved.
                int top = viewHolder.itemView.getTop();
                viewHolder.setVisibleOrGone(R.id.rc_content_read_more, false);
                textView.setText(content);
                // Expansion is stored on the UiMessage, so later rebinds take the full-text branch
                // and the row does not collapse again.
                uiMessage.setExpand(true);
                viewHolder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first so the scroll correction runs only on
                        // the next layout pass.
                        viewHolder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // keep the item where it was before the text grew
                        int newTop = viewHolder.itemView.getTop();
                        // For example, top 300 and newTop 250 give 50, and scrollBy(0, -50) moves
                        // the row back to 300. For a row partly above the list, top -100 and
                        // newTop -400 give |100 - 400| = 300.
                        int scrollDistance = top > 0 ? top - newTop : Math.abs(Math.abs(top) - Math.abs(newTop));
                        adapter.getRecyclerView().scrollBy(0, -scrollDistance);
                    }
                });
                AnalyticsTracker.getInstance().getTracker().track("ReadMore");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public Spannable buildSummary(Context context, TextMessage data, Conversation.ConversationType conversationType, String targetId, String groupName) {
        // A null message gives an empty summary. Otherwise the content, mentions and extra are
        // converted to text and rendered from markdown using the extra's mdVer (0 when the extra
        // is missing). The result is then cut to its first 100 characters, so a 250-character text
        // keeps characters 0 to 99.
        if (data == null) return new SpannableString("");
        String text = MessageContentConvert.convertMessageContent(data.getContent(), data.getMentionedInfo(), data.getExtra());

        ExtraModel extraModel = MessageExtraUtils.fromJson(data.getExtra());
        int version = extraModel == null ? 0 : extraModel.getMdVer();
        text = MarkdownRenderer.INSTANCE.renderToString(text,version);
        if (!TextUtils.isEmpty(text) && text.length() > 100) {
            text = text.substring(0, 100);
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(text);
        return spannable;
    }

    @Override
    public boolean interceptLongClick(ViewHolder holder, TextMessage message, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        // Returns false so this provider never claims the long click itself.
        return false;
    }

    public final boolean hasEmojiAnimation(TextMessage textMessage) {
        // The whole message content must equal a registry key exactly; any extra character around
        // it gives no match and false.
        String emoji = EmojiAnimationRegistry.INSTANCE.getAnimations().get(textMessage.getContent());
        if (emoji != null) {
            return true;
        }
        return false;
    }


    /**
     * Hides the text and plays the registered Lottie asset. It removes the bubble background and
     * gives the status layout a 32dp bottom margin so the status sits below the animation. A click
     * replays the animation only while it is visible.
     */
    public final void bindEmojiAnimation(ViewHolder viewHolder, AutoLinkTextView textView, TextMessage textMessage, LottieAnimationView rc_text_emoji_animation) {
        String emoji = EmojiAnimationRegistry.INSTANCE.getAnimations().get(textMessage.getContent());
        if (emoji == null) {
            return;
        }
        textView.setVisibility(View.GONE);
        rc_text_emoji_animation.setVisibility(View.VISIBLE);
        rc_text_emoji_animation.setAnimation(emoji);
        rc_text_emoji_animation.playAnimation();
        viewHolder.getView(R.id.rc_content).setBackground(null);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.getView(R.id.rc_status_layout).getLayoutParams();
        layoutParams.setMargins(0, 0, 0, DensityUtils.dpToPx(32));

        rc_text_emoji_animation.setOnClickListener((view) -> {
            if (rc_text_emoji_animation.getVisibility() == View.VISIBLE) {
                rc_text_emoji_animation.playAnimation();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The long press is handed to the ancestor four parents above the text view, and it is
        // always reported as consumed, even when that ancestor is not a View.
        rc_text_emoji_animation.setOnLongClickListener((view) -> {
            // 获取 RecyclerView 的父容器（可能是 item 本身，也可能是其他 ViewGroup）
            ViewParent parent = textView.getParent().getParent().getParent().getParent();
            if (parent instanceof View) {
                View parentView = (View) parent;
                parentView.performLongClick();  // 执行长按
            }
            return true;

        });
    }

    /**
     * Sets the row's look for the chosen content path. Full-emoji rows lose the bubble and get a
     * 32dp status margin; without an animation they show the truncated text at the size
     * StickerUtils computes. Other rows get the direction's bubble drawables and zero margins,
     * which undoes what an emoji row left on a reused holder.
     */
    public final void updateContentLayout(boolean isFullEmoji, boolean isSentMessage, ViewHolder viewHolder, UiMessage uiMessage, boolean hasEmojiAnimation, LottieAnimationView rc_text_emoji_animation) {
        viewHolder.setVisibleOrGone(R.id.rc_text_autolink, !isFullEmoji);
        viewHolder.setVisibleOrGone(R.id.rc_text_full_emoji, isFullEmoji);
        // The animation view is hidden here and made visible again only in the
        // full-emoji-with-animation branch, so every other path leaves it hidden.
        rc_text_emoji_animation.setVisibility(View.GONE);
        View rc_status_layout = viewHolder.getView(R.id.rc_status_layout);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rc_status_layout.getLayoutParams();
        if (isFullEmoji) {
            TextView rc_text_full_emoji = viewHolder.getView(R.id.rc_text_full_emoji);
            viewHolder.getView(R.id.rc_content).setBackground(null);
            layoutParams.setMargins(0, 0, 0, DensityUtils.dpToPx(32));

            if (hasEmojiAnimation) {
                rc_text_emoji_animation.setVisibility(View.VISIBLE);
                rc_text_full_emoji.setVisibility(View.GONE);

            } else {
                rc_text_emoji_animation.setVisibility(View.GONE);
                rc_text_full_emoji.setVisibility(View.VISIBLE);
                float biggerTextSize = StickerUtils.getTextSize(uiMessage.getSpannableStringBuilder());
                CharSequence charSequence1 = MessageUtils.truncateForPreview(uiMessage.getSpannableStringBuilder());
                rc_text_full_emoji.setTextSize(biggerTextSize);
                rc_text_full_emoji.setText(charSequence1);
            }
        } else {
            bindBubble(viewHolder, isSentMessage, uiMessage, R.drawable.kit_ic_bubble_right, R.drawable.kit_ic_bubble_left, R.drawable.kit_img_right_bubble, R.drawable.kit_img_left_bubble);
            layoutParams.setMargins(0, 0, 0, 0);
        }
        // Reassigning the params makes the margin changes above take effect on the status layout.
        rc_status_layout.setLayoutParams(layoutParams);
    }

    /**
     * Own messages in any sent status other than sending, sent, read or received get no preview.
     * Otherwise the cached UiMessage fields are used when a link title is cached. If not, the
     * extra JSON is parsed, its values are cached on the UiMessage so the next bind takes the
     * cached branch, and the card is bound. Without a title in the extra nothing is shown.
     */
    public final void bindLinkContent(UiMessage uiMessage, AutoLinkTextView textView, TextView link_content_title, ViewGroup ll_link_content_description, TextView link_content_description, ImageView link_content_logo) {
        //下列状态不加载
        if (TextUtils.equals(uiMessage.getMessage().getSenderUserId(), RongIMClient.getInstance().getCurrentUserId()) && uiMessage.getMessage().getSentStatus() != Message.SentStatus.SENDING && uiMessage.getMessage().getSentStatus() != Message.SentStatus.SENT && uiMessage.getMessage().getSentStatus() != Message.SentStatus.READ && uiMessage.getMessage().getSentStatus() != Message.SentStatus.RECEIVED) {
            return;
        }
        // use the cached preview, otherwise read it from the message extra
        if (!TextUtils.isEmpty(uiMessage.getLinkTitle())) {
            bindLinkPreview(uiMessage.getLinkUrl(), uiMessage.getLinkTitle(), uiMessage.getLinkLogo(), uiMessage.getLinkDes(), uiMessage, textView, ll_link_content_description, link_content_title, link_content_logo, link_content_description);
        } else {
            String extra = uiMessage.getMessage().getContent().getExtra();
            try {
                ExtraModel extraModel = MessageExtraUtils.fromJson(extra);
                if (extraModel != null && !TextUtils.isEmpty(extraModel.getLinkTitle())) {
                    uiMessage.setLinkTitle(extraModel.getLinkTitle());
                } else {
                    return;
                }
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
                bindLinkPreview(url, extraModel.getLinkTitle(), extraModel.getLinkLogo(), extraModel.getLinkDescription(), uiMessage, textView, ll_link_content_description, link_content_title, link_content_logo, link_content_description);
            } catch (Exception e) {
                if (e instanceof JsonSyntaxException) {
                    UmbrellaLog.e(1, LogTag.COMMON_E, "ver|className|methodName|dec", AppInfo.getAppVersionName(), TextMessageItemProvider.class.getSimpleName(), "loadHyperlinkContent", "Gson analysis exception: msgUid = " + uiMessage.getMessage().getUId() + ", targetId = " + uiMessage.getMessage().getTargetId() + ", conversationType = " + uiMessage.getMessage().getConversationType().getName() + " , extra = " + extra);
                }
            }
        }
    }

    /**
     * A click on the card opens linkUrl through copyLinkText. A title makes the card visible with
     * a direction-specific background and margins: sent rows get 2dp start and 6dp end, received
     * rows the mirror. A logo is loaded by Glide with center-crop and 8dp rounded top corners; a
     * description also makes the card visible. The card ends up visible only when a title or a
     * description is present.
     */
    public final void bindLinkPreview(String linkUrl
            , String linkTitle
            , String linkLogo
            , String linkDescription
            , UiMessage uiMessage
            , AutoLinkTextView textView
            , ViewGroup ll_link_content_description
            , TextView link_content_title
            , ImageView link_content_logo
            , TextView link_content_description) {

        ll_link_content_description.setOnClickListener(v -> copyLinkText(linkUrl, textView, v));
        boolean isSentMessage = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        if (!TextUtils.isEmpty(linkTitle)) {
            link_content_title.setText(linkTitle);
            link_content_title.setVisibility(View.VISIBLE);
            ll_link_content_description.setVisibility(View.VISIBLE);
            // New params are built as a copy of the current ones so the constraints are kept while
            // only the margins change.
            ConstraintLayout.LayoutParams newParams = new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) ll_link_content_description.getLayoutParams());
            if (isSentMessage) {
                ll_link_content_description.setBackgroundResource(R.drawable.kit_link_message_sender_bg);
                newParams.setMarginStart(DensityUtils.dpToPx(2));
                newParams.setMarginEnd(DensityUtils.dpToPx(6));
            } else {
                ll_link_content_description.setBackgroundResource(R.drawable.kit_link_message_receiver_bg);
                newParams.setMarginStart(DensityUtils.dpToPx(6));
                newParams.setMarginEnd(DensityUtils.dpToPx(2));
            }
            ll_link_content_description.setLayoutParams(newParams);
        }

        if (!TextUtils.isEmpty(linkLogo)) {
            Logger.get().d("TextMessageItemProvider", "link url=" + uiMessage.getLinkUrl() + " start load logo=" + linkLogo);
            int radiu = DensityUtils.dpToPx(8);
            Glide.with(textView)
                    .load(linkLogo)
                    .transform(new CenterCrop(), new GranularRoundedCorners(radiu, radiu, 0, 0))
                    .listener(new RequestListener<Drawable>() {
                        // Returning false from both callbacks lets Glide go on with its normal
                        // handling of the target; the callbacks only log.
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Logger.get().d("TextMessageItemProvider", "link url=" + uiMessage.getLinkUrl() + " load " + linkLogo + " onResourceReady");
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Logger.get().d("TextMessageItemProvider", "link url=" + uiMessage.getLinkUrl() + " load " + linkLogo + " LoadFailed");
                            // On a failed load the logo view shows the placeholder as its
                            // background.
                            link_content_logo.setBackgroundResource(R.mipmap.kit_link_preview_placeholder);
                            return false;
                        }
                    }).into(link_content_logo);
            link_content_logo.setBackgroundResource(0);
            link_content_logo.setVisibility(View.VISIBLE);
        } else {
            link_content_logo.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(linkDescription)) {
            link_content_description.setText(linkDescription);
            link_content_description.setVisibility(View.VISIBLE);
            ll_link_content_description.setVisibility(View.VISIBLE);
        }
        // This tag is what the reuse check in bindClusterContent compares against.
        ll_link_content_description.setTag(uiMessage.getMessage().getUId());
    }

    /**
     * An empty URL only records the click; otherwise the URL goes to DeepLinkUtils.handleTextLink
     * with the text view's context, and the click is recorded after it.
     */
    @SensorsDataInstrumented
    public static void copyLinkText(String linkUrl, AutoLinkTextView textView, View clickView) {
        if (TextUtils.isEmpty(linkUrl)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
            return;
        }
        DeepLinkUtils.handleTextLink(textView.getContext(), linkUrl);
        SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
    }

    /**
     * Decides where the time sits. Full-emoji rows always use the multi-line time as a padded pill
     * with its own background, anchored to the parent start for received and the parent end for
     * sent messages. Text rows get 10dp container padding, a plain end-anchored time, and the
     * single-line time only when the text and time fit side by side.
     */
    public final void updateTimeLayout(ViewHolder viewHolder, UiMessage uiMessage, AutoLinkTextView textView, TextView rc_content_time_single, TextView rc_content_time_multi, boolean isFullEmoji, int version) {
        final TextView rc_content_time_multi1 = viewHolder.getView(R.id.rc_content_time_multi);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rc_content_time_multi1.getLayoutParams();
        if (isFullEmoji) {
            switchTimeView(false, viewHolder, uiMessage, rc_content_time_single, rc_content_time_multi);

            boolean send = uiMessage.getMessage().getMessageDirection().getValue() == Message.MessageDirection.SEND.getValue();
            int dpToPx = DensityUtils.dpToPx(3);
            int rightMsg = DensityUtils.dpToPx(8);
            viewHolder.setPadding2(R.id.rc_content_time_multi, rightMsg, dpToPx, rightMsg, dpToPx);
            viewHolder.setBackgroundResource2(R.id.rc_content_time_multi, R.drawable.beem_conversation_emoji_msg_time_bc);

            params.setMargins(0, DensityUtils.dpToPx(2), 0, 0);

            if (!send) {
                // 0 is ConstraintLayout's parent id, so the time pins to the parent's start; UNSET
                // on the other side drops the opposite constraint left by an earlier bind.
                params.startToStart = 0;
                params.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            } else {
                params.startToStart = ConstraintLayout.LayoutParams.UNSET;
                params.endToEnd = 0;
            }

            rc_content_time_multi1.setLayoutParams(params);
            viewHolder.setPadding2(R.id.rc_text_container_layout, DensityUtils.dpToPx(6), 0, DensityUtils.dpToPx(6), 0);

        } else {
            viewHolder.setPadding2(R.id.rc_text_container_layout, DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(10), 0);
            params.startToStart = ConstraintLayout.LayoutParams.UNSET;
            params.endToEnd = 0;
            rc_content_time_multi1.setLayoutParams(params);
            viewHolder.setPadding2(R.id.rc_content_time_multi, 0, 0, 0, 0);
            viewHolder.setBackgroundResource2(R.id.rc_content_time_multi, R.color.transparent);

            // Version 0 measures the raw string with the view's paint; any other version uses the
            // markdown renderer's line measurement on the styled text.
            int textWidth = version == 0 ? (int) textView.getPaint().measureText(textView.getText().toString()) : MarkdownRenderer.INSTANCE.measureLineWidth(textView.getText(), textView.getPaint());
            int timeWidth = (int) rc_content_time_single.getPaint().measureText(rc_content_time_single.getText().toString());
            int maxWidth = (int) viewHolder.getContext().getResources().getDimension(R.dimen.rc_textmessage_single_time_max_width);
            // Trimming means a trailing newline alone does not force the multi-line time.
            boolean isNextLine = textView.getText().toString().trim().contains("\n");

            // For example, a 120px text and a 60px time with a 200px maximum give 180, which fits,
            // so the time goes on the same line and read-more is hidden; 150px and 60px give 210,
            // which moves the time below.
            if (textWidth + timeWidth <= maxWidth && !isNextLine) {
                viewHolder.setVisibleOrGone(R.id.rc_content_read_more, false);
                switchTimeView(true, viewHolder, uiMessage, rc_content_time_single, rc_content_time_multi);
            } else {
                switchTimeView(false, viewHolder, uiMessage, rc_content_time_single, rc_content_time_multi);
            }
        }

    }

    @Override
    public boolean canShowMenu(ViewHolder holder, TextMessage content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        // This row has no click action of its own: the click goes on as a TargetMessageEvent.
        return false;
    }
}
