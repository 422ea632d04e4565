/*
 * Builds the shared outer layout of one row in a starred-message list, while each subclass
 * supplies the message-specific content nested inside it. createViewHolder inflates the row and
 * places the subclass's content holder inside rc_content. bindViewHolder then fills the row in a
 * fixed order: time header, sender, bubble and clicks, star icon, reference header, subclass
 * content, highlight, forward button, forward mark and the detail link. Three pieces of
 * per-provider state drive this: a lazily created view model, the hasComment flag that is
 * recomputed on every bind, and the styleConfig flags that pick the bubble branch. Subclasses
 * implement the content type check, the content holder, content binding and content click
 * handling.
 */
package com.qualatec.im.veldator.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util.Logger2;

import cluster.MessageCluster;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.widgets.MessageConstraintLayout;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.model.User;
import com.qualatec.im.veldator.viewmodel.VeldaTorViewModel;
import com.qualatec.im.util.DeepLinkUtils;
import com.qualatec.im.util.MediaDownloadHelper;
import com.qualatec.im.widget.ReferenceMessageHeaderView;
import com.qualatec.imkit.manager.ChatWallpaperManager;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.AutoLinkListener;
import com.qualatec.kit.widget.LinkMovementHandler;
import com.qualatec.kit.widget.AutoLinkTextView;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.im.message.BeemShareGifMessage;
import com.qualatec.protocol.im.message.BeemShareImageMessage;
import com.qualatec.protocol.im.message.BeemShareSightMessage;
import com.qualatec.protocol.im.message.BeemShareTextMessage;
import com.qualatec.protocol.im.message.StickerMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.zallato.MessageMenu;

import app.chat.provider.SnapSummaryDispatcher;
import app.chat.provider.StickerContentListener;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReferenceMessage;
import io.rong.message.SightMessage;

import service.AppServiceHolder;

import app.util5.AppInfo;
import app.util5.ClickThrottle;
import app.util5.DateUtils2;
import app.util5.DensityUtils;
import util.ResourceUtils;
import app.util5.TaskExecutor;

import app.docmessage.ProviderConfig;

import app.markdown.MarkdownRenderer;

import clientholder.ServiceRegistry;

import message.ProviderHooks;

import navigation.ChatNavigator;

import bus.LiveDataBus;

/**
 * 所有星标消息 ItemProvider 的基类，负责外层布局的绑定，
 * 内容部分由子类实现。
 */


public abstract class StarBaseMessageItemProvider<T extends MessageContent> implements
StickerContentListener<T> {
    /**
     * Cached view model that every row bound by this provider shares. getViewModel creates it on
     * first use from the adapter's ViewModelStoreOwner, and bindLifecycleOwner clears it so the
     * next call builds it again.
     */
    public VeldaTorViewModel viewModel;
    /**
     * Rewritten at the start of every bindViewHolder and read by bindStarIcon and
     * applyBubbleBackground, so it only describes the message currently being bound. The delayed
     * highlight reset in bindHighlight sets it for its own message before painting.
     */
    public boolean hasComment;
    // 消息样式配置
    public ProviderConfig styleConfig = new ProviderConfig();

    /**
     * Outer row holder that keeps the subclass's content holder beside the row view. The content
     * click handlers cast the bound holder to this type to pass the inner holder back to
     * onContentClick and onContentLongClickIntercept, so holders must come from createViewHolder.
     */
    public static class MessageViewHolder extends ViewHolder {
        public ViewHolder contentHolder;

        public MessageViewHolder(Context context, View itemView, ViewHolder holder) {
            super(context, itemView);
            // Null when createContentViewHolder returned null; in that case nothing was added to
            // rc_content.
            this.contentHolder = holder;
        }

        public ViewHolder getContentHolder() {
            return contentHolder;
        }
    }

    /**
     * Subclass type check that backs both isSupported and canHandle, so it decides which message
     * contents this provider renders.
     */
    public abstract boolean isSupportedContent(MessageContent messageContent);

    /*
    子类创建内容部分的 ViewHolder
     */
    public abstract ViewHolder createContentViewHolder(ViewGroup parent, int viewType);

    /**
     * Called by bindViewHolder after the outer parts are bound, and only for a MessageViewHolder;
     * itemView here is the rc_content container, not the row root.
     */
    public abstract void bindContent(ViewHolder holder, View itemView, T bean, UiMessage message, int position, BaseAdapter<UiMessage> adapter);

    /**
     * Reached only when no global conversation click listener consumed the tap; returning false
     * hands the click on to viewModel.onItemClick.
     */
    public abstract boolean onContentClick(ViewHolder holder, T bean, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter);


    @SensorsDataInstrumented
    public static void onForwardClick(UiMessage uiMessage, View v) {
        // A click that comes within 600 ms of the previous one is dropped, but it is still
        // reported to the click tracker before returning.
        if (ClickThrottle.isFastClickWithin(600L)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Forwarding is not done here: the message is posted on the "forward_message_star" bus
        // channel for whatever observer listens there.
        LiveDataBus.getInstance().get("forward_message_star").post(uiMessage);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Returning true makes the content long-click handler return false before the view model's
     * long-click handling runs.
     */
    public boolean onContentLongClickIntercept(ViewHolder holder, T bean, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        return false;
    }

    /*
      子类可重写，返回 true 时拦截头像点击
     */
    public boolean onPortraitClickIntercept(Context context, Conversation.ConversationType type, UserInfo userInfo) {
        return false;
    }

    /**
     * Called by the portrait long-click handler only after the global listener declined; that
     * handler ignores the returned value.
     */
    public boolean onPortraitLongClickIntercept(Context context, Conversation.ConversationType type, UserInfo userInfo) {
        return false;
    }

    public void bindTextContent(ViewHolder holder, AutoLinkTextView textView, UiMessage message, String text, ExtraModel extraModel) {
        // Empty or null text hides the view entirely, so no listeners or movement method are
        // installed in that case.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            // A prebuilt spannable cached on the UiMessage wins; only when it is empty is the raw
            // text rendered as markdown, using the extra's markdown version, or 0 when there is no
            // extra.
            SpannableStringBuilder spannableStringBuilder = message.getSpannableStringBuilder();
            if (TextUtils.isEmpty(spannableStringBuilder)) {
                textView.setText(MarkdownRenderer.INSTANCE.renderMarkdown(text, extraModel != null ? extraModel.getMdVer() : 0));
            } else {
                textView.setText(spannableStringBuilder);
            }
            // The text view would otherwise consume the long press, so it is replayed on the
            // grandparent and opens the same menu as a long press on the bubble.
            textView.setOnLongClickListener((v) -> performParentLongClick(v));
            setLinkClickHandler(holder.getRootView(), message, textView);
        }
    }

    /**
     * Climbs exactly two levels, from the text view to its container and then to the row content.
     * It returns false when that ancestor is not a View, for example when the tree root is
     * reached.
     */
    public static boolean performParentLongClick(View view) {
        if (!(view.getParent().getParent() instanceof View)) {
            return false;
        }
        View rootView = (View) view.getParent().getParent();
        return rootView.performLongClick();
    }

    private void setLinkClickHandler(View view, UiMessage message, AutoLinkTextView textView) {
        // Every link tap reports true so the text view treats it as handled. The global
        // conversation click listener gets the first chance, and DeepLinkUtils opens the link only
        // when that listener is absent or returns false.
        textView.setMovementMethod(new LinkMovementHandler(new AutoLinkListener() {
            @Override
            public boolean onLinkClick(String url) {
                if (ChatNavigator.getInstance().getConversationClickListener() != null && ChatNavigator.getInstance().getConversationClickListener().onMessageLinkClick(view.getContext(), url, message.getMessage())) {
                } else {
                    Message uiMessage = message != null ? message.getMessage() : null;
                    String channelId = uiMessage != null ? uiMessage.getChannelId() : "";
                    DeepLinkUtils.handleTextLink(view.getContext(), url);
                }
                return true;
            }
        }));
    }

    public void bindStarIcon(ViewHolder holder, UiMessage message, TextView textView) {
        // Default star; it is swapped below for the white variant when the icon is drawn over bare
        // media.
        int icon_message_starred = R.mipmap.icon_message_starred;
        if (message != null && message.getMessage() != null && message.getMessage().getContent() != null) {
            MessageContent content = message.getMessage().getContent();
            // Image, GIF, sight and sticker messages without a caption comment show their time
            // over the media itself, so the white star stays visible there. With a comment the
            // time sits on the bubble and keeps the default star.
            if ((content instanceof GIFMessage
                    || content instanceof ImageMessage
                    || content instanceof SightMessage
                    || content instanceof StickerMessage)
                    && !hasComment) {
                icon_message_starred = R.mipmap.icon_message_star_white;
            }

            // Only image, GIF and sight rows have the separate time backdrop view. With a comment
            // it is hidden, because the time then sits below the caption. Otherwise it is sized to
            // the time text after layout.
            if (content instanceof GIFMessage
                    || content instanceof ImageMessage
                    || content instanceof SightMessage) {
                if (hasComment) {
                    holder.setVisibleOrGone(R.id.rc_content_time_bc, false);
                } else {
                    adjustTimeBackground(holder);
                }
            }
        }

        Drawable foregroundDrawable = ResourcesCompat.getDrawable(holder.getContext().getResources(),
        icon_message_starred, holder.getContext().getTheme());
        // In RTL layouts the star goes at the end (right) of the time text; in LTR it goes at the
        // start (left).
        if (ResourceUtils.isRtlLayout()) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, foregroundDrawable, null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(foregroundDrawable, null, null, null);
        }
        // The padding of 4 is in raw pixels, not dp.
        textView.setCompoundDrawablePadding(4);
        textView.setGravity(Gravity.CENTER_VERTICAL);
    }


    /**
     * Clears the time text's own background and colours it white, then uses the separate
     * rc_content_time_bc view as a backdrop. The backdrop's width needs the time text's measured
     * width, which exists only after layout.
     */
    private void adjustTimeBackground(ViewHolder holder) {
        final View timeBgView = holder.getView(R.id.rc_content_time_bc);
        int id = R.id.rc_content_time;
        final TextView timeView = (TextView) holder.getView(id);
        holder.setTextColor2(id, Color.WHITE);
        holder.setBackground2(id, null);
        final ViewGroup.LayoutParams layoutParams = timeBgView.getLayoutParams();
        final int padding = DensityUtils.dpToPx(56);
        final int height = DensityUtils.dpToPx(46);
        // One-shot listener that removes itself on the first layout pass. Example at density 2: a
        // time text measured at 80 px gets a backdrop 80 + 112 = 192 px wide and 92 px high.
        timeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                timeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                layoutParams.width = timeView.getMeasuredWidth() + padding;
                layoutParams.height = height;
                timeBgView.setLayoutParams(layoutParams);
                timeBgView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 获取对外分享消息的原始发送者或原始时间
     */
    private String getOriginalInfo(UiMessage message, boolean isSenderName) {
        String originalInfo = null;
        // Any missing link from the UiMessage to its content gives null, which callers treat as
        // "no original info".
        if (message == null || message.getMessage() == null || message.getMessage().getContent() == null) {
            return null;
        }
        String orgTime = null;
        String orgSender = null;
        String extraStr = null;

        MessageContent content = message.getMessage().getContent();
        // Only the share message types and stickers carry an original sender and time. Any other
        // content leaves every local as null, so the method returns null.
        if (content instanceof BeemShareTextMessage) {
            orgSender = ((BeemShareTextMessage) content).getOriginalSender();
            orgTime = ((BeemShareTextMessage) content).getOriginalTime();
            extraStr = content.getExtra();
        } else if (content instanceof BeemShareSightMessage) {
            orgSender = ((BeemShareSightMessage) content).getOriginalSender();
            orgTime = ((BeemShareSightMessage) content).getOriginalTime();
            extraStr = content.getExtra();
        } else if (content instanceof BeemShareImageMessage) {
            orgSender = ((BeemShareImageMessage) content).getOriginalSender();
            orgTime = ((BeemShareImageMessage) content).getOriginalTime();
            extraStr = content.getExtra();
        } else if (content instanceof BeemShareFileMessage) {
            orgSender = ((BeemShareFileMessage) content).getOriginalSender();
            orgTime = ((BeemShareFileMessage) content).getOriginalTime();
            extraStr = content.getExtra();
        } else if (content instanceof BeemShareGifMessage) {
            orgSender = ((BeemShareGifMessage) content).getOriginalSender();
            orgTime = ((BeemShareGifMessage) content).getOriginalTime();
            extraStr = content.getExtra();
        } else if (content instanceof StickerMessage) {
            orgSender = ((StickerMessage) content).getOriginalSender();
            orgTime = ((StickerMessage) content).getOriginalTime();
            extraStr = content.getExtra();
        }

        // A forward flag in the JSON extra suppresses the original info. A forwarded message shows
        // the forward mark rather than the original sender or time.
        if (!TextUtils.isEmpty(extraStr)) {
            ExtraModel extraModel = MessageExtraUtils.fromJson(extraStr);
            if (extraModel != null && extraModel.isForward()) {
                // 这里要根据扩展字段判断消息是否为转发消息，不展示转发消息的原始info
                return originalInfo;
            }
        }

        // The flag selects which of the two values is returned. Non-empty values are trimmed, and
        // empty ones pass through unchanged.
        if (isSenderName) {
            if (!TextUtils.isEmpty(orgSender))
                orgSender = orgSender.trim();
            originalInfo = orgSender;
        } else {
            if (!TextUtils.isEmpty(orgTime))
                orgTime = orgTime.trim();
            originalInfo = orgTime;
        }

        return originalInfo;
    }




    @Override
    public ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; the RecyclerView attaches the row itself later.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_starred_message_item, parent, false);
        LinearLayout contentGroup = root.findViewById(R.id.rc_content);
        // The subclass builds its content inside rc_content, and that content view is added to the
        // group only when a holder was returned.
        ViewHolder holder = createContentViewHolder(contentGroup, viewType);
        if (holder != null) {
            contentGroup.addView(holder.itemView);
        }
        // Only a diagnostic log: a freshly inflated, unattached root should have no parent here.
        if (root.getParent() != null) {
            UmbrellaLog.d(1, LogTag.COMMON_E, "ver|className|methodName|dec", AppInfo.getAppVersionName(),
            StarBaseMessageItemProvider.class.getSimpleName(), "onCreateViewHolder",
            getClass().getSimpleName() + " rootView parent not null");
        }
        return new MessageViewHolder(root.getContext(), root, holder);
    }

    // 文件大小（MB）超过自动下载上限时返回 true
    public boolean shouldAutoDownload(long size) {
        // Pure delegation; the size unit is whatever MediaDownloadHelper expects.
        return MediaDownloadHelper.isOverAutoDownloadSize(size);
    }

    public boolean isSentSuccess(UiMessage uiMessage) {
        // SENT, READ and RECEIVED count as delivered. Every other status, including a null one,
        // gives false, which hides the forward button.
        Message.SentStatus sentStatus = uiMessage.getMessage().getSentStatus();
        return Message.SentStatus.SENT.equals(sentStatus) ||
        Message.SentStatus.READ.equals(sentStatus) ||
        Message.SentStatus.RECEIVED.equals(sentStatus);
    }

    @Override
    public void onViewAttached(ViewHolder holder) {
        // Attach and detach handling is delegated wholesale to ProviderHooks with this provider as
        // context.
        ProviderHooks.onViewAttached(this, holder);
    }

    @Override
    public void onViewDetached(ViewHolder holder) {
        ProviderHooks.onViewDetached(this, holder);
    }


    @Override
    public boolean isSupported(MessageContent messageContent) {
        return isSupportedContent(messageContent);
    }

    @Override
    public Spannable buildPreview(Context context, MessageContent messageContent, Conversation.ConversationType convType, String targetId, String channelId) {
        // Preview text for the conversation list comes from SnapSummaryDispatcher rather than from
        // this class.
        return SnapSummaryDispatcher.buildSummary(this, context, messageContent, convType, targetId, channelId);
    }

    @Override
    public boolean canHandle(UiMessage data) {
        // Same test as isSupported, applied to the content inside the UiMessage.
        return isSupportedContent(data.getMessage().getContent());
    }

    @Override
    public void bindLifecycleOwner(ViewModelStoreOwner owner) {
        // The passed owner is not used; the call only drops the cached view model so the next
        // getViewModel builds it from the adapter's owner.
        if (viewModel != null) {
            viewModel = null;
        }
    }

    @Override
    public void bindViewHolder(ViewHolder holder, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        // Computed before the null guard so a value left over from the previous row never
        // survives. The helpers called below read it for this row.
        hasComment = hasMediaComment(message);
        // The tag lets the delayed highlight reset confirm that the recycled holder still shows
        // this message.
        holder.itemView.setTag(R.id.rc_cl_content, message);
        ViewModelStoreOwner owner = adapter.getViewModelStoreOwner();
        // Without a message or a ViewModelStoreOwner the row is left with whatever its previous
        // bind set, since no view model can be created.
        if (message == null || message.getMessage() == null || owner == null) {
            Logger2.debug("StarBaseMessageItemProvider", "uiMessage is null");
            return;
        }
        io.rong.imlib.model.Message msg = message.getMessage();


        MessageConstraintLayout constraintLayout = (MessageConstraintLayout) holder.getView(R.id.rc_cl_content);
        // In multi-select mode a touch listener takes over the bubble. Each ACTION_UP toggles both
        // the view's and the message's selected state, and every event is consumed so normal
        // clicks do not fire.
        constraintLayout.setMulteSelectMode(isMessageSelected(message));
        if (isMessageSelected(message)) {
            holder.setOnTouchListener2(R.id.rc_cl_content, new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (v.getId() == R.id.rc_cl_content) {
                            boolean newSelectedState = !v.isSelected();
                            v.setSelected(newSelectedState);
                            message.setSelected(newSelectedState);
                        }
                    }
                    return true;
                }
            });
        }

        // Direction picks send or receive colours and bubble resources in the steps below.
        final boolean isSend = message.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        /**
         * 消息时间显示
         */
        bindTime(holder, msg);
        // 是否显示左侧头像处理单聊群聊名称
        bindSenderInfo(holder, message, getViewModel(adapter));
        /**
         * 绑定消息内容与点击事件
         */
        bindContentAndClicks(holder, isSend, message, position, adapter, getViewModel(adapter));

        // Runs after bindContentAndClicks because both touch rc_content_time. For image, GIF and
        // sight rows without a comment, adjustTimeBackground clears the time chip set by
        // applyBubbleBackground and replaces it with the backdrop view.
        bindStarIcon(holder, message, (TextView) holder.getView(R.id.rc_content_time));
        // 引用消息头部
        bindReferenceHeader(holder, msg, isSend);

        // The force-refresh flag is cleared once the outer parts are bound.
        message.setForceRefresh(false);
        if (holder instanceof MessageViewHolder) {
            // The content is cast to T without a check, relying on isSupportedContent having
            // matched it when the provider was chosen.
            bindContent(holder, holder.itemView.findViewById(R.id.rc_content),
            ((T) message.getMessage().getContent()), message, position, adapter);
        } else {
            Logger2.debug("StarBaseMessageItemProvider", "holder is not MessageViewHolder");
        }

        /**
         * 是否高亮显示
         */

        // 默认 为true
        if (shouldBindHighlight(holder, message, position, adapter, msg, getViewModel(adapter), isSend)) {
            // bindHighlight does nothing unless the message is flagged for highlight; subclasses
            // can veto it through shouldBindHighlight.
            bindHighlight(holder, message, position, adapter, msg, getViewModel(adapter), isSend);
        }


        // Forward button visibility depends on conversation type, delivery status and
        // styleConfig.showForward.
        bindForwardLayout(holder, message);

        // vst 不显示
        if (!msg.getObjectName().equals("RC:VSTMsg")) {
            // The forward mark shows for content whose extra JSON says it was forwarded, except
            // sticker messages; its colour and selected state follow the direction.
            final ExtraModel extraModel = MessageExtraUtils.fromJson(message.getMessage().getContent().getExtra());
            TextView forwardMarkTextView = (TextView) holder.getView(R.id.kit_tv_forward);
            if (extraModel != null && extraModel.isForward() && !msg.getObjectName().equals("UMB:StickerMsg")) {
                forwardMarkTextView.setVisibility(View.VISIBLE);
                forwardMarkTextView.setTextColor(holder.getContext().getResources().getColor(isSend ? R.color.kit_forward_mark_send_text_color : R.color.kit_forward_mark_receive_text_color));
                forwardMarkTextView.setSelected(isSend);
                // In bubble style the mark gets 8 dp of bottom padding while keeping its other
                // paddings.
                if (styleConfig.bubbleStyle) {
                    forwardMarkTextView.setPadding(forwardMarkTextView.getPaddingLeft(),
                    forwardMarkTextView.getPaddingTop(),
                    forwardMarkTextView.getPaddingRight(),
                    DensityUtils.dpToPx(8));
                }
            } else {
                forwardMarkTextView.setVisibility(View.GONE);
            }
        }

        // The detail link opens the full conversation positioned at this message's sent time.
        holder.setOnClickListener(R.id.rc_see_detail, new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                String portrait = "";
                String title = "";
                // For a sent message the header comes from the conversation target's profile. For
                // a received one it comes from the sender info on the message, when that is
                // present.
                if (isSend) { // 发送
                    // Looked up by targetId, which for a sent message is the conversation partner,
                    // not the sender.
                    User userInfo = UserInfoProvider.getInstance().getUserInfo(message.getMessage().getTargetId(), null);
                    if (userInfo != null) {
                        portrait = userInfo.getPortraitUrl();
                        title = userInfo.getDisplayName();
                    }
                } else if (message.getUserInfo() != null) {   // 接收
                    Uri portraitUri = message.getUserInfo().getPortraitUri();
                    // A missing portrait URI becomes an empty string, and title stays empty when
                    // no sender info is attached.
                    portrait = portraitUri != null ? portraitUri.toString() : "";
                    title = message.getUserInfo().getName();
                }

                android.os.Bundle extras = new android.os.Bundle();
                extras.putInt("from", 1001);
                // The header title and the sent time are passed along with the conversation ids so
                // the opened screen can locate this message.
                IMCenter.getInstance().startConversation(holder.getContext(), msg.getConversationType(), msg.getTargetId(),
                        msg.getChannelId(), title, msg.getSentTime(), true, extras);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Hook for subclasses; the default allows highlighting for every row.
     */
    public boolean shouldBindHighlight(ViewHolder holder, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter, Message message, VeldaTorViewModel viewModel, boolean isSend) {
        return true;
    }

    public final void bindForwardLayout(ViewHolder holder, UiMessage uiMessage) {
        View forwardLayout = (LinearLayout) holder.getView(R.id.rc_forward_layout);
        // E2EE conversations never show the forward button, and they return before any layout or
        // listener is set.
        if (uiMessage.getMessage().getConversationType().equals(Conversation.ConversationType.E2EE)) {
            forwardLayout.setVisibility(View.GONE);
            return;
        }

        forwardLayout.setVisibility(View.VISIBLE);
        // Assumes a RelativeLayout parent. The button is anchored after the bubble, and START_OF
        // is removed so a rule left by an earlier bind cannot conflict.
        ViewGroup.LayoutParams layoutParams = forwardLayout.getLayoutParams();
        ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.END_OF, R.id.rc_content);
        ((RelativeLayout.LayoutParams) layoutParams).removeRule(RelativeLayout.START_OF);
        forwardLayout.setLayoutParams(layoutParams);

        // Final visibility: the button shows only when forwarding is enabled in styleConfig, the
        // message was delivered and the conversation is not ENCRYPTED.
        forwardLayout.setVisibility(styleConfig.showForward && isSentSuccess(uiMessage) && !isEncryptedConversation(uiMessage) ? View.VISIBLE : View.GONE);
        ImageView forwardImg = (ImageView) holder.getView(R.id.rc_forward_icon);
        forwardImg.setImageResource(R.drawable.beem_conversation_btn_forward_selector);

        // The listener is rebound on every bind so it always forwards the currently bound message.
        forwardLayout.setOnClickListener((view) -> onForwardClick(uiMessage, view));
    }

    public boolean isEncryptedConversation(UiMessage message) {
        // Compares with ENCRYPTED, a different type from the E2EE check in bindForwardLayout.
        return message.getMessage().getConversationType() == Conversation.ConversationType.ENCRYPTED;
    }

    /**
     * The light bubble stays for 1000 ms. The flag is then cleared so a later rebind does not
     * flash again, and the normal bubble is restored on the captured holder if it still shows
     * this message.
     */
    public void bindHighlight(ViewHolder holder, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter, Message message, VeldaTorViewModel viewModel, boolean isSend) {
        // The light drawables are used for the first second. Bubble style with the left style off
        // takes the two light image-bubble resources, so direction makes no difference there.
        if (uiMessage.isHighLight()) {
            applyBubbleBackground(holder,
            isSend, uiMessage, R.drawable.starred_message_kit_ic_bubble_left_light,
            R.drawable.kit_ic_bubble_left_light,
            R.drawable.kit_img_left_bubble_light,
            R.drawable.kit_img_left_bubble_light);
            TaskExecutor.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    uiMessage.setHighLight(false);
                    // A recycled holder now showing another message is left alone; the flag on
                    // this message is still cleared.
                    if (holder.itemView.getTag(R.id.rc_cl_content) != uiMessage) {
                        return;
                    }
                    // hasComment is a shared field that other binds may have rewritten during the
                    // 1000 ms, so it is recomputed for this message before repainting.
                    hasComment = hasMediaComment(uiMessage);
                    applyBubbleBackground(holder,
                    isSend, uiMessage, R.drawable.starred_message_kit_ic_bubble_left,
                    R.drawable.kit_ic_bubble_left,
                    R.drawable.starred_message_kit_img_left_bubble,
                    R.drawable.kit_img_left_bubble);
                }
            }, 1000);
        }
    }

    /**
     * Formats the sent time relative to now and styles the rc_time header for the current
     * wallpaper.
     */
    public final void bindTime(ViewHolder holder, Message message) {
        String formattedTime = DateUtils2.formatRelativeDate(message.getSentTime(), holder.getContext());
        int id = R.id.rc_time;


        holder.setText3(id, formattedTime);
        String savedWallpaper = ChatWallpaperManager.getInstance().getSavedWallpaper(holder.getContext());
        // With a saved chat wallpaper the time gets a dark translucent chip with 4 dp corners and
        // white text so it stays readable over the image. Without one it gets no background and
        // the secondary text colour.
        if (!TextUtils.isEmpty(savedWallpaper)) {
            GradientDrawable timeBgDrawable = new GradientDrawable();
            timeBgDrawable.setCornerRadius(DensityUtils.dpToPx(4));
            timeBgDrawable.setColor(holder.getContext().getResources().getColor(R.color.color_33000000));
            holder.setBackground2(id, timeBgDrawable);
            holder.setTextColor2(id, holder.getContext().getResources().getColor(R.color.app_color_white));
        } else {
            holder.setBackground2(id, null);
            holder.setTextColor2(id, holder.getContext().getResources().getColor(R.color.rc_secondary_color));
        }
    }

    public final void bindSenderInfo(ViewHolder holder, UiMessage message, VeldaTorViewModel veldaTorViewModel) {
        // When avatars are off, the portrait, title and group name are all hidden and no listeners
        // are set.
        if (styleConfig.showAvatar) {
            int id = R.id.rc_left_portrait;
            ImageView imageView = (ImageView) holder.getView(id);
            bindAvatar(holder, message, imageView);
            holder.setOnClickListener(id, new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Portrait taps reach the view model only when a global listener exists and
                    // declines, and the subclass intercept also declines. When no global listener
                    // is registered the tap is only tracked.
                    if (ChatNavigator.getInstance().getConversationClickListener() != null &&
                    !ChatNavigator.getInstance().getConversationClickListener().onPortraitClick(holder.getContext(),
                    message.getMessage().getConversationType(),
                    message.getUserInfo(),
                    message.getMessage().getTargetId(),
                    message.getMessage().getChannelId(), message.getMessage()) &&
                    !onPortraitClickIntercept(v.getContext(), message.getMessage().getConversationType(), message.getUserInfo())) {
                        veldaTorViewModel.onUserPortraitClick(v.getContext(), message.getMessage().getConversationType(), message.getUserInfo());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Always returns false, so the long press is never reported as consumed; the subclass
            // intercept runs only after the global listener declined.
            holder.setOnLongClickListener2(id, new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (ChatNavigator.getInstance().getConversationClickListener() != null &&
                    !ChatNavigator.getInstance().getConversationClickListener().onUserPortraitLongClick(holder.getContext(),
                    message.getMessage().getConversationType(),
                    message.getUserInfo(), message.getMessage().getTargetId())) {
                        onPortraitLongClickIntercept(v.getContext(), message.getMessage().getConversationType(), message.getUserInfo());
                    }
                    return false;
                }

            });
            // The sender name comes from the UiMessage's user info; the title is hidden when that
            // is null.
            if (message.getUserInfo() != null) {
                int id1 = R.id.rc_title;
                holder.setVisibleOrGone(id1, true);
                holder.setText3(id1, message.getUserInfo().getName());
            } else {
                holder.setVisibleOrGone(R.id.rc_title, false);
            }
            if (!TextUtils.isEmpty(message.getGroupName())) {
                int id2 = R.id.rc_group_name;
                holder.setVisibleOrGone(id2, true);
                // The group name is shown after a bullet separator, for example "Alice • Team"
                // when the title is "Alice".
                holder.setText3(id2, " • " + message.getGroupName());
            } else {
                holder.setVisibleOrGone(R.id.rc_group_name, false);
            }
        } else {
            holder.setVisibleOrGone(R.id.rc_left_portrait, false);
            holder.setVisibleOrGone(R.id.rc_title, false);
            holder.setVisibleOrGone(R.id.rc_group_name, false);
        }
    }



    public void bindAvatar(ViewHolder holder, UiMessage uiMessage, ImageView imageView) {
        String avatarUrl = null;
        // A non-empty result means a shared message with an original sender name, which takes
        // priority over the live user profile for the avatar.
        String whatsAppMessageSenderName = getOriginalInfo(uiMessage, true);

        if (!TextUtils.isEmpty(whatsAppMessageSenderName)) {
            // 如果 有原始发送者昵称
            Logger.get().d("StarBaseMessageItemProvider",
            "whatsAppMessageSenderName = " + whatsAppMessageSenderName);
            // The generated avatar URI is keyed by the user info's id when present, otherwise by
            // the message's sender id, together with the original name.
            avatarUrl = AvatarUtils.getOrCreateAvatarUri(holder.getContext(), uiMessage.getUserInfo() != null ? uiMessage.getUserInfo().getUserId() : uiMessage.getMessage().getSenderUserId(), whatsAppMessageSenderName);
        }
        UserInfo userInfo = uiMessage.getUserInfo();
        if (userInfo != null) {
            // A null, non-HTTP or empty portrait URI counts as no usable image, so a default
            // avatar bitmap is generated instead.
            if (userInfo.getPortraitUri() == null || !AvatarUtils.isHttpUrl(userInfo.getPortraitUri().toString()) || TextUtils.isEmpty(userInfo.getPortraitUri().toString())) {
                //  不是一个 有效的  url
                String displayName = uiMessage.getUserInfo().getName();
                // The name on the default avatar is chosen in order: the original sender name,
                // then the cached own name when the sender is the current user, then the profile
                // display name.
                if (TextUtils.isEmpty(whatsAppMessageSenderName)) {
                    whatsAppMessageSenderName = TextUtils.equals(userInfo.getUserId(),
                    UserCacheInfoManager.getInstance().getCurrentUserId()) ?
                    UserCacheInfoManager.getInstance().getUserCacheInfo().getName() : displayName;
                }
                Bitmap bitmap = AvatarUtils.createDefaultAvatar(uiMessage.getUserInfo().getUserId(), whatsAppMessageSenderName);
                AppServiceHolder.getInstance().getImageLoader().loadBitmap(holder.getContext(), bitmap, imageView);
            } else {
                // A generated avatar URI from the original sender wins over the profile portrait.
                String imageUrl = TextUtils.isEmpty(avatarUrl) ? uiMessage.getUserInfo().getPortraitUri().toString() : avatarUrl;
                AppServiceHolder.getInstance().getImageLoader().loadPortrait(holder.getContext(), imageUrl, imageView);
            }
        } else {
            Message message = uiMessage.getMessage();
            if (message != null) {
                // Without attached user info the sender is looked up in the user manager and
                // loaded with Glide; when the lookup fails the image view keeps whatever it showed
                // before.
                User userInfo2 = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(message.getSenderUserId(), null);
                if (userInfo2 != null) {
                    String displayName2 = TextUtils.isEmpty(avatarUrl) ? userInfo2.getPortraitUrl() : avatarUrl;
                    Glide.with(holder.getContext()).load(displayName2).into(imageView);
                }
            }
        }
    }


    public String getSenderDisplayName(UiMessage uiMessage, String senderId) {
        // Returns an empty string when the message has no sender id or when the lookup of senderId
        // finds no user. The senderId argument, not the message's sender, is what gets looked up.
        if (uiMessage.getMessage().getSenderUserId() != null) {
            User friend;

            if (uiMessage.getMessage().getConversationType().equals(Conversation.ConversationType.GROUP)) {
                friend = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(senderId, null);
                if (friend != null) {
                    return CommonUserInfoUtils.userDisplayName(friend);
                }
            }
            friend = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(senderId, null);
            if (friend != null) {
                return CommonUserInfoUtils.userDisplayName(friend);
            }
        }
        return "";
    }

    public boolean isMessageSelected(@NonNull UiMessage uiMessage) {
        // Selection here means the message menu is in its editing (multi-select) state for this
        // message.
        return MessageMenu.getInstance().isEditing(uiMessage);
    }

    public VeldaTorViewModel getViewModel(BaseAdapter<UiMessage> baseAdapter) {
        // Created once per provider from the first adapter's owner and reused until
        // bindLifecycleOwner clears it.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(baseAdapter.getViewModelStoreOwner()).get(VeldaTorViewModel.class);
        }
        return viewModel;
    }

    public void bindContentAndClicks(ViewHolder holder, boolean isSend, UiMessage message, int position, BaseAdapter<UiMessage> adapter,
                                        VeldaTorViewModel viewModel) {
        // 此处判断是否是对外分享的消息,若是,显示原始时间
        String originalInfo = getOriginalInfo(message, false);
        if (!TextUtils.isEmpty(originalInfo)) {
            int id = R.id.rc_content_time;
            // The share_message_time string combines the original time and this message's time.
            // Sticker rows cap the text at 130 dp so the chip stays narrow.
            holder.setText3(id, holder.getContext().getString(R.string.share_message_time, originalInfo, message.getTime()));
            if (message.getMessage().getContent() instanceof StickerMessage) {
                TextView contentTime = (TextView) holder.getView(id);
                contentTime.setMaxWidth(DensityUtils.dpToPx(130f));
            }
        } else {
            // Messages with no original time show just this message's time.
            holder.setText3(R.id.rc_content_time, message.getTime());
        }
        /**
         * 背景处理
         */

        applyBubbleBackground(holder,
        isSend,
        message, R.drawable.starred_message_kit_ic_bubble_left, R.drawable.kit_ic_bubble_left,
        R.drawable.starred_message_kit_img_left_bubble,
        R.drawable.kit_img_left_bubble);

        /**
         * 点击事件
         */
        int id = R.id.rc_content;
        // Taps within 600 ms are dropped. Otherwise the global listener goes first, then the
        // subclass's onContentClick, and the view model handles the click only when both decline.
        holder.setOnClickListener(id, new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClickWithin(600L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (ChatNavigator.getInstance().getConversationClickListener() == null ||
                !ChatNavigator.getInstance().getConversationClickListener().onMessageClick(holder.getContext(), v, message.getMessage())) {
                    // Casts the holder to MessageViewHolder to hand the subclass its own content
                    // holder rather than the outer row.
                    if (!onContentClick(((StarBaseMessageItemProvider.MessageViewHolder) holder).getContentHolder(),
                    (T) message.getMessage().getContent(), message, position, adapter)) {
                        viewModel.onItemClick(message);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        /**
         * 长按事件
         */
        holder.setOnLongClickListener2(id, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // When the global listener or the subclass intercept handles the long press, false
                // is returned; otherwise the view model's result decides whether it is consumed.
                if ((ChatNavigator.getInstance().getConversationClickListener() != null &&
                ChatNavigator.getInstance().getConversationClickListener().onMessageLongClick(holder.getContext(), v, message.getMessage()))) {
                    return false;
                }
                if (onContentLongClickIntercept(((StarBaseMessageItemProvider.MessageViewHolder) holder).getContentHolder(),
                (T) message.getMessage().getContent(), message, position, adapter)) {
                    return false;
                }
                return viewModel.onItemLongClick(message, holder);
            }
        });
    }


    /**
     * Shows the quoted-message header above the content when this message carries reference
     * content.
     */
    public final void bindReferenceHeader(ViewHolder holder, Message message, boolean isSend) {
        ReferenceMessageHeaderView view = (ReferenceMessageHeaderView) holder.getView(R.id.refer_msg_header_view);
        MessageContent referenceContent = message.getContent().getReferenceContent();
        // Hidden when the message is itself a ReferenceMessage or carries no reference content, so
        // the header appears only for other content types that quote something.
        if (message.getContent() instanceof ReferenceMessage || referenceContent == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.bindMessage(holder, message);
        // Margins are applied through the existing LinearLayout params, which assumes the header
        // sits in a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        view.applyMargins(message.getContent(), isSend, layoutParams, true);
    }


    private boolean hasMediaComment(UiMessage message) {
        // Clusters, stickers and non-media contents never count as having a comment.
        if (message == null || message.getMessage() == null || message instanceof MessageCluster) {
            return false;
        }

        MessageContent messageContent = message.getMessage().getContent();
        if (messageContent instanceof StickerMessage) {
            return false;
        }
        if (!(messageContent instanceof MediaMessageContent)) {
            return false;
        }
        // True only when the media extra parses to a model whose hasComment is set; unparseable or
        // empty extras give false.
        ExtraModel extraModel = MessageExtraUtils.fromJson(((MediaMessageContent) messageContent).getExtra());
        return extraModel != null && extraModel.hasComment();
    }

    /**
     * Branches are checked in priority order: simpleBubble, bubbleStyle, stickerBubble, then no
     * bubble. The first two resource ids serve simple bubbles and the left style, the last two
     * serve the styled bubble.
     */
    private void applyBubbleBackground(ViewHolder holder, boolean isSend, UiMessage uiMessage, int simple_send, int simple_receve, int style_send, int style_receive) {
        int id;
        if (styleConfig.simpleBubble) {
            id = R.id.rc_content;
            // Simple bubbles choose only by direction and remove all padding from rc_content.
            holder.setBackgroundResource2(id, isSend ? simple_send : simple_receve);
            holder.setPadding2(id, 0, 0, 0, 0);
        } else if (styleConfig.bubbleStyle) {
            if (styleConfig.bubbleLeftStyle) {
                holder.setBackgroundResource2(R.id.rc_content, isSend ? simple_send : simple_receve);
            } else if (isSend) {
                holder.setBackgroundResource2(R.id.rc_content, style_send);
            } else {
                holder.setBackgroundResource2(R.id.rc_content, style_receive);
            }



            // The bubble tail side gets 5 dp and the other sides 1 dp, mirrored in RTL. At density
            // 3 that is 15 px against 3 px.
            int minDimen = DensityUtils.dpToPx(1);
            int leftPadding = DensityUtils.dpToPx(5);
            if (ResourceUtils.isRtlLayout()) {
                holder.setPadding2(R.id.rc_content, minDimen, minDimen, leftPadding, minDimen);
            } else {
                holder.setPadding2(R.id.rc_content, leftPadding, minDimen, minDimen, minDimen);
            }

            // 没有备注的情况下设置背景为半透明
            // 有备注的情况下设置背景为透明
            if (!hasComment) {
                // Without a comment the time floats over the media, so it gets a dark rounded chip
                // with white text.
                holder.setBackgroundResource2(R.id.rc_content_time, R.drawable.kit_shape_80000000_radius_10);
                holder.setTextColor2(R.id.rc_content_time, Color.WHITE);
            } else {
                // With a comment the time sits on the bubble: no chip, and a colour taken from the
                // resources.
                holder.setBackgroundResource2(R.id.rc_content_time, 0);
                MessageContent content = uiMessage.getMessage().getContent();
                // Image and sight rows take a direction-dependent time colour; every other content
                // uses the receive-side time colour.
                if (content instanceof ImageMessage || content instanceof SightMessage) {
                    holder.setTextColorRes(R.id.rc_content_time, isSend ?
                    R.color.kit_rc_msg_send_time : R.color.kit_rc_content_time);
                } else {
                    //   text or others
                    holder.setTextColor2(R.id.rc_content_time, holder.getContext().getResources().getColor(R.color.kit_rc_content_time));
                }
            }
        } else if (styleConfig.stickerBubble) {
            holder.setTextColor2(R.id.rc_content_time, ContextCompat.getColor(holder.getContext(), R.color.base_lib_message_sticker_content_time_color));
            // A sticker with no quote drops the bubble entirely and puts the time on a dark chip.
            if (uiMessage.getMessage().getContent().getReferenceContent() == null) {
                holder.getView(R.id.rc_content).setBackground(null);
                holder.setPadding2(R.id.rc_content, 0, 0, 0, 0);
                holder.setBackgroundResource2(R.id.rc_content_time, R.drawable.kit_shape_80000000_radius_10);
                holder.setTextColor2(R.id.rc_content_time, Color.WHITE);
            } else {
                // A sticker that quotes another message gets a bubble behind the quote header, and
                // its time sits on a transparent background.
                holder.setBackgroundResource2(R.id.rc_content, style_send);
                holder.setPadding2(R.id.rc_content, 0, 0, 0, 0);
                holder.setBackgroundColor2(R.id.rc_content_time,
                ContextCompat.getColor(holder.getContext(), R.color.color_transparent));
                holder.setTextColor2(R.id.rc_content_time,
                ContextCompat.getColor(holder.getContext(), R.color.base_lib_message_sticker_content_time_color));
            }
        } else {
            // With no style flag set, the content has no background and no padding.
            holder.getView(R.id.rc_content).setBackground(null);
            holder.setPadding2(R.id.rc_content, 0, 0, 0, 0);
        }
    }


}
