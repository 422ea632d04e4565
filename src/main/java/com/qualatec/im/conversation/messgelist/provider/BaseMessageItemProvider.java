/*
 * Renders one chat message per RecyclerView item, with a subclass drawing only the message body
 * while this base class draws everything around it. createViewHolder inflates a shared outer item
 * layout and nests the subclass's content view inside its rc_content container. bindViewHolder
 * then runs a fixed chain of binders: date header, portrait and title, time text and bubble,
 * status icons, reactions, send status and read receipts, and the quoted-message header. After
 * that it hands the body to bindClusterContent and finishes with highlight, forward icon and
 * forward mark. Per-provider fields (bubbleConfig flags, hasComment, last touch point) are shared
 * by every item this provider binds. Click handling first offers each event to the ChatNavigator
 * listener, then to the adapter's item provider event listener.
 */
package com.qualatec.im.conversation.messgelist.provider;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Logger2;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.sentry.SentryUtils;
import com.qualatec.baselib.widgets.MessageConstraintLayout;
import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.viewmodel.MessageListConfig;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.type.UserAccountStatusType;
import com.qualatec.im.util.AvatarColorUtils;
import com.qualatec.im.util.DeepLinkUtils;
import com.qualatec.im.util.MessageContentDisplayUtils;
import com.qualatec.im.util.MessageItemUtils;
import com.qualatec.im.util.ProgressBucketUtils;
import com.qualatec.im.util.ReactionUtils;
import com.qualatec.im.util.RunnableDispatch;
import com.qualatec.im.util.TranslationUtils;
import com.qualatec.im.widget.ReferenceMessageHeaderView;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.State;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.resend.ResendManager;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.AutoLinkTextView;
import com.qualatec.kit.widget.ClickableLinkMovement;
import com.qualatec.kit.widget.ProgressCircle;
import com.qualatec.kit.widget.adapter.UserReplyedEmojiAdapter;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.im.message.BeemShareGifMessage;
import com.qualatec.protocol.im.message.BeemShareImageMessage;
import com.qualatec.protocol.im.message.BeemShareSightMessage;
import com.qualatec.protocol.im.message.BeemShareTextMessage;
import com.qualatec.protocol.im.message.StickerMessage;
import com.qualatec.protocol.im.message.poll.BeemPollMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.model.ReceiptInfo;
import com.qualatec.protocol.router.BeemRouterUtils;
import com.qualatec.protocol.utils.AvatarUtils;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.message.event.ClickEvent;
import app.message.event.ConversationEvent;
import app.message.event.ConversationUserEvent;
import app.message.event.HolderEvent;
import app.message.event.JumpToDetailEvent;
import app.message.event.SelectionEvent;
import app.message.event.TargetConversationEvent;
import app.message.event.TargetMessageEvent;
import app.message.event.TouchEvent;
import app.message.event.MessageClickEvent;

import app.zallato.MessageMenu;

import app.chat.provider.HQVoiceMessageProvider;
import app.chat.provider.ItemProviderConfig;
import app.chat.provider.SnapSummaryDispatcher;
import app.chat.provider.StickerContentListener;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.Message.MessageDirection;
import io.rong.imlib.model.Message.SentStatus;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongIMClient;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.HistoryDividerMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReferenceMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.sentry.SentryLevel;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import service.AppServiceHolder;
import listener.ConversationClickListener;

import navigation.ChatNavigator;

import stack.ActivityStack;
import logging.LogTags;

import bus.LiveDataBus;

import app.util5.ClickThrottle;
import app.util5.DateUtils2;
import app.util5.DensityUtils;
import app.util5.AppInfo;
import app.util5.FontScaleUtil;
import app.util5.KeyValueStore;
import util.ResourceUtils;
import app.util5.TaskExecutor;
import util.ToastUtils;

import app.markdown.MarkdownRenderer;

import app.robot.RobotInfoCache;

import app.hook.SafeInvoker;

import app.util5.AppContext;

import cluster.MessageCluster;

import app.evmeza.EvmeZaItemProvider;

import clientholder.ServiceRegistry;

import message.ProviderHooks;

import message.ui.BadgeInfo;

/**
 * T is the content type a subclass renders. bindViewHolder casts the message content to T without
 * a check before calling bindClusterContent, so checkContentSupport must accept only contents that
 * really are T.
 */
public abstract class BaseMessageItemProvider<T extends MessageContent> implements StickerContentListener<T> {

    /**
     * Flags that steer binding. showContentBubble, showMediaBubble and stickerStyle choose the
     * branch in bindBubble; showPortrait, showSenderName, showWarning, showProgress, showReadState
     * and showForwardIcon gate their matching views. Subclasses change them, and the starting
     * values are whatever ItemProviderConfig's constructor sets.
     */
    public ItemProviderConfig bubbleConfig = new ItemProviderConfig();
    /**
     * Overwritten by every canHandle call and by setConversationType, so it holds the type of the
     * last message checked rather than a fixed conversation.
     */
    public Conversation.ConversationType conversationType;
    /**
     * Set to true by onLinkClick once it handles a non-empty link.
     */
    public boolean linkClicked = false;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, written by recordTouchPosition.
     * onMessageLongClick sends them as the touch point of its TouchEvent.
     */
    public float touchX;
    public float touchY;
    /**
     * Recomputed at the start of each bindViewHolder by checkHasComment. bindBubble and
     * bindTimeIcons read it during that same bind, so it always describes the item currently being
     * bound.
     */
    public boolean hasComment;

    @Override
    public boolean isSupported(MessageContent content) {
        // Unlike canHandle, this only checks the content: it neither treats clusters specially nor
        // records the conversation type.
        return checkContentSupport(content);
    }

    @Override
    public boolean canHandle(UiMessage uiMessage) {
        // Clusters are handled only by EvmeZaItemProvider. For all other messages this also
        // records the conversation type.
        if (uiMessage instanceof MessageCluster) {
            return this instanceof EvmeZaItemProvider;
        }
        // This is written before the content check, so the field changes even when this provider
        // turns the message down.
        this.conversationType = uiMessage.getMessage().getConversationType();
        return this.checkContentSupport(uiMessage.getMessage().getContent());
    }

    /**
     * Returns whether this provider renders the content. Because bindViewHolder casts the content
     * to T on the strength of this answer, a true result for another class would fail at bind
     * time.
     */
    public abstract boolean checkContentSupport(MessageContent content);

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // The shared outer layout holds the time header, portrait, title, status, reactions and
        // translation views. Every provider gets the same layout and adds its own view into
        // rc_content.
        View root = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.rc_message_item, parent, false);
        LinearLayout contentHolder = root.findViewById(R.id.rc_content);
        // The subclass builds its content holder with rc_content as the parent, but it does not
        // attach it. Attaching happens just below.
        ViewHolder contentViewHolder = this.createViewHolder2(contentHolder, viewType);
        // A null content holder still produces a full outer item, just with nothing added inside
        // rc_content.
        if (contentViewHolder != null) {
            // When the subclass opts in, its view goes in front of the cl_translate block, so the
            // translation renders under the body instead of above it.
            if (this.useTranslateContainer()) {
                this.addToTranslateContainer(contentHolder, contentViewHolder.itemView);
            } else {
                contentHolder.addView(contentViewHolder.itemView);
            }
        }

        // The inflate call passes attachToRoot false, so the root should have no parent here. This
        // log only records the case where it does.
        if (root.getParent() != null) {
            UmbrellaLog.d(1, LogTag.COMMON_E, "ver|className|methodName|dec", new Object[]{AppInfo.getAppVersionName(), BaseMessageItemProvider.class.getSimpleName(), "onCreateViewHolder", this.getClass().getSimpleName() + " rootView parent not null"});
        }

        // The wrapper keeps the inner holder. onMessageClick and onMessageLongClick cast back to
        // MessageViewHolder to hand that inner holder to canShowMenu and interceptLongClick.
        return new MessageViewHolder(root.getContext(), root, contentViewHolder);
    }

    /**
     * Default false: the content view is simply appended after whatever rc_content already holds.
     */
    public boolean useTranslateContainer() {
        return false;
    }

    /**
     * Inserts the view at the current index of cl_translate, which pushes the translation one slot
     * later. For example, if cl_translate sits at index 2, the content view takes index 2 and
     * cl_translate moves to 3.
     */
    public final void addToTranslateContainer(ViewGroup contentHolder, View contentView) {
        View translateComponent = contentHolder.findViewById(R.id.cl_translate);
        if (translateComponent != null) {
            contentHolder.addView(contentView, contentHolder.indexOfChild(translateComponent));
        } else {
            // Without a cl_translate child the content view is appended at the end.
            contentHolder.addView(contentView);
        }

    }

    /**
     * Builds the subclass's own content holder for the given parent. It may return null, in which
     * case createViewHolder leaves rc_content empty.
     */
    public abstract ViewHolder createViewHolder2(ViewGroup parent, int viewType);

    @Override
    public void bindViewHolder(ViewHolder baseHolder, UiMessage uiMessage, int position,
        BaseAdapter<UiMessage> adapter) {
        // This has to run first, because bindContent (through bindBubble) and bindTimeIcons read
        // hasComment later in this bind.
        hasComment = checkHasComment(uiMessage);
        List<UiMessage> uiMessages = adapter.getData();
        ViewModelStoreOwner owner = adapter.getViewModelStoreOwner();
        boolean isCluster = uiMessage instanceof MessageCluster;
        // Binding needs a message and a ViewModelStoreOwner from the adapter. If either is
        // missing, nothing is rebound and the recycled views keep their previous state.
        if (uiMessage != null && uiMessage.getMessage() != null && owner !=null) {
            Message message = uiMessage.getMessage();
            // The adapter is assumed to be a MessageListAdapter. The display mode, the view model
            // config and the event listener all come from it.
            MessageListAdapter rcAdapter = (MessageListAdapter) adapter;
            MessageListConfig config = rcAdapter.getMessageViewModel();
            // The receipt request view starts hidden on every bind. Only bindGroupReadReceipt and
            // bindBroadcastReceipt make it visible again.
            baseHolder.setVisibleOrGone(R.id.rc_read_receipt_request, false);
            // For the RC:VSTMsg object name the quick reference icon is made invisible rather than
            // gone, so it keeps its space in the layout.
            if (TextUtils.equals(uiMessage.getMessage().getObjectName(), "RC:VSTMsg")) {
                baseHolder.setVisibleOrInvisible(R.id.iv_quick_reference, false);
            }

            MessageConstraintLayout base_rc_cl_content = baseHolder.getView(R.id.base_rc_cl_content);
            if (base_rc_cl_content != null) {
                // The outer layout is told whether the item is in multi-select mode, and it gets
                // that answer from isSelectable, the same check used for the mask below.
                base_rc_cl_content.setMulteSelectMode(isSelectable(uiMessage));
            } else {
                UmbrellaLog.e(1, LogTags.MESSAGE_ITEM, "base_rc_cl_content|currentHolder:", new Object[]{" is null!", baseHolder.getClass().getName()});
            }

            int colorId;
            // During selection in NORMAL display mode, the mask shows the selected state and a tap
            // anywhere on the item toggles it.
            if (this.isSelectable(uiMessage) && rcAdapter.getDisplayMode() == MessageListAdapter.DisplayMode.NORMAL) {
                colorId = uiMessage.isSelected() ? R.color.beem_conversation_message_item_select_mask_color : R.color.color_transparent;
                baseHolder.setBackgroundColor2(R.id.status_select_mask, ContextCompat.getColor(baseHolder.getContext(), colorId));
                baseHolder.setOnClickListener(R.id.base_rc_cl_content, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The event carries the toggled value and the holder's current layout
                        // position, not the bind-time position, so the right row is updated even
                        // after the list shifts.
                        boolean select = !uiMessage.isSelected();
                        ((MessageListAdapter)adapter).getItemProviderEventListener().onViewEvent(v, new SelectionEvent(select, uiMessage, baseHolder.getLayoutPosition()));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                // Outside selection, the mask is tinted only for an already selected item in
                // NORMAL mode. Removing the click listener lets taps reach the child views again.
                int highlightModeColorId = uiMessage.isSelected() && rcAdapter.getDisplayMode() == MessageListAdapter.DisplayMode.NORMAL ? R.color.beem_conversation_message_item_select_mask_color : R.color.color_transparent;
                baseHolder.setBackgroundColor2(R.id.status_select_mask, ContextCompat.getColor(baseHolder.getContext(),
                    highlightModeColorId));
                baseHolder.setOnClickListener(R.id.base_rc_cl_content, null);
            }

            // Direction is compared by numeric value. Anything other than SEND counts as received
            // in every binder that follows.
            boolean isSend = uiMessage.getMessage().getMessageDirection().getValue()
                == MessageDirection.SEND.getValue();

            // Order matters. bindContent sets the time text before bindTimeIcons adds icons to it,
            // and bindStatus runs setProgressAnimation before bindReadReceipt reads the
            // lav_progress visibility.
            this.bindTime(baseHolder, position, uiMessages, message);
            this.bindAvatarAndTitle(baseHolder, uiMessage, adapter, isSend, config);
            this.bindContent(baseHolder, isSend, uiMessage, position, adapter);
            this.bindTimeIcons(baseHolder, uiMessage, (TextView)baseHolder.getView(R.id.rc_content_time));
            this.bindExpansion(baseHolder, uiMessage, isSend, adapter);
            this.bindStatus(baseHolder, uiMessage, position, adapter, message, config, isSend);
            this.bindTranslate(adapter, uiMessage, baseHolder, message, isSend);
            // The force-refresh flag is cleared once the item has been fully rebound.
            uiMessage.setForceRefresh(false);
            MessageContent messageContent = uiMessage.getMessage().getContent();
            if (baseHolder instanceof MessageViewHolder) {
                // The body view passed to the subclass is the rc_content container inside the
                // outer item, not the subclass's own root view.
                View contentView = ((MessageViewHolder) baseHolder).itemView.findViewById(R.id.rc_content);
                this.bindClusterContent(baseHolder, contentView, (T) messageContent, uiMessage, position, adapter);
            } else {
                Logger2.debug("BaseMessageItemProvider", "holder is not MessageViewHolder");
            }
            // Highlight runs after bindContent, so its light bubble drawables replace the normal
            // ones that bindBubble set moments earlier.
            if(canBindHighlight(baseHolder, uiMessage, position, adapter, message, config, isSend)) {
                bindHighlight(baseHolder, uiMessage, position, adapter, message, config, isSend);
            }
            bindForwardIcon(baseHolder, isSend, uiMessage, adapter);
            // RC:VSTMsg items never get a forward mark, which matches the quick reference icon
            // being hidden for them above.
            if(!message.getObjectName().equals("RC:VSTMsg")) {
                bindForwardMark(baseHolder, uiMessage, isSend, message);
            }
            // This runs last because it reads the rc_forward_layout visibility that
            // bindForwardIcon has just set.
            adjustQuickReferenceMargin(baseHolder, uiMessage);
        } else {
            Logger2.debug("BaseMessageItemProvider", "uiMessage is null");
        }
    }

    /**
     * Shows the kit_tv_forward label when the content's extra JSON marks the message as forwarded.
     * Its colour, bottom padding and text size depend on direction, bubble style and font scale.
     */
    public final void bindForwardMark(ViewHolder baseHolder, UiMessage uiMessage, boolean isSend, Message message) {
        MessageContent mContent = uiMessage.getMessage().getContent();

        // If parsing or any view call throws, the exception is only logged and the label keeps
        // whatever visibility it had from an earlier bind.
        try {
            ExtraModel preModel = MessageExtraUtils.fromJson(mContent.getExtra());

            // "已转发" mark
            int filterType = R.id.kit_tv_forward;
            TextView itemView = (TextView) baseHolder.getView(filterType);
            // Stickers (UMB:StickerMsg) never show the label, even when they are forwarded.
            if (preModel != null && preModel.isForward() && !message.getObjectName().equals("UMB:StickerMsg")) {
                itemView.setVisibility(View.VISIBLE);
                int color;
                if (isSend) {
                    color = baseHolder.getContext().getResources().getColor(R.color.kit_forward_mark_send_text_color);
                } else {
                    color = baseHolder.getContext().getResources().getColor(R.color.kit_forward_mark_receive_text_color);
                }
                itemView.setTextColor(color);
                itemView.setSelected(isSend);

                // Media bubbles get an extra 8dp of bottom padding. The other three paddings are
                // kept as they are.
                if (bubbleConfig.showMediaBubble) {
                    itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), DensityUtils.dpToPx(8));
                }

                // Under a large font scale the label is set to 10sp instead of 12sp, which holds
                // back its growth.
                if (FontScaleUtil.INSTANCE.isLargeFontScale()) {
                    itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                } else {
                    itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
            } else {
                itemView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.get().d("BaseMessageItemProvider", "json error:" + e.getMessage());
        }
    }

    /**
     * Returns true only for a non-sticker MediaMessageContent whose extra parses and reports
     * hasComment. Clusters, stickers, non-media contents and extras that do not parse all give
     * false.
     */
    public final boolean checkHasComment(UiMessage uiMessage) {
        if (uiMessage instanceof MessageCluster) {
            return false;
        }

        MessageContent messageContent = uiMessage.getMessage().getContent();
        if (messageContent instanceof StickerMessage) {
            return false;
        }

        if (!(messageContent instanceof MediaMessageContent)) {
            return false;
        }

        ExtraModel preModel = MessageExtraUtils.fromJson(((MediaMessageContent) messageContent).getExtra());
        if (preModel != null) {
            return preModel.hasComment();
        }

        return false;
    }

    /**
     * Binds the subclass body. contentView is the outer rc_content container, and content has
     * already been cast to T from the message.
     */
    public abstract void bindClusterContent(ViewHolder holder, View contentView, T content,
                                               UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter);

    private void bindTime(ViewHolder viewHolder, int position, List<UiMessage> data, Message message) {
        // The date text is set on every bind. The steps below only decide whether it is visible.
        String dateString = DateUtils2.formatRelativeDate(message.getSentTime(), viewHolder.getContext());
        viewHolder.setText3(R.id.rc_time, dateString);
        // The first item shows the header unless it is a history divider. Every later item shows
        // it when isSameDate reports a different date from the item above.
        if (position == 0) {
            // 首帧和历史消息切割显示，不显示时间。
            viewHolder.setVisibleOrGone(R.id.rc_time, !(message.getContent() instanceof HistoryDividerMessage));
        } else {
            // A previous item with no Message also counts as a date change, so the header appears.
            UiMessage preMessage = data.get(position - 1);
            viewHolder.setVisibleOrGone(R.id.rc_time,
                    preMessage.getMessage() == null || !DateUtils2.isSameDate(preMessage.getMessage().getSentTime(), message.getSentTime()));
        }
    }

    public final void bindAvatarAndTitle(ViewHolder holder, UiMessage uiMessage, BaseAdapter<UiMessage> adapter, boolean isSend, MessageListConfig config) {
        // The portrait is bound before the title, and both read the current bubbleConfig.
        this.bindLeftPortrait(holder, uiMessage, isSend, adapter);
        this.bindTitle(holder, uiMessage,isSend,config);
    }

    /**
     * The title shows only for received messages when showNickname (and the provider's showSenderName) is set.
     * Group titles take a colour picked from the sender id.
     */
    public final void bindTitle(ViewHolder holder, UiMessage uiMessage, boolean isSend, MessageListConfig config) {
        // Either flag being off hides the title for every message this provider binds, whatever
        // the direction.
        if (!config.showNickname || !bubbleConfig.showSenderName) {
            holder.setVisibleOrGone(R.id.rc_title, false);
        } else if (!isSend) {
            holder.setVisibleOrGone(R.id.rc_title, true);
            Message message = uiMessage.getMessage();
            if (message.getConversationType()== Conversation.ConversationType.GROUP) {
                // 给群聊的 title 着色
                holder.setTextColor2(R.id.rc_title, Color.parseColor(AvatarColorUtils.pickAvatarColor(message.getSenderUserId())));
            } else {
                holder.setTextColorRes(R.id.rc_title,R.color.rc_secondary_color);
            }
            // This profile comes from the user info manager by sender id, separately from the
            // UserInfo carried on the UiMessage.
            User userInfo = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(message.getSenderUserId(), null);
            // With true, getOriginalField returns the trimmed original sender of a share or
            // sticker message, or null when the message is marked forwarded.
            String displayName = getOriginalField(uiMessage, true);
            String fileUriByWhatsAppName = null;

            // The avatar URI is looked up only when there is an original sender name and the
            // UiMessage carries user info. A non-empty result clears the title text further down.
            if (!TextUtils.isEmpty(displayName) && uiMessage.getUserInfo() != null) {
                fileUriByWhatsAppName = AvatarUtils.getOrCreateAvatarUri(holder.getContext(),
                        uiMessage.getUserInfo().getUserId(), displayName);
            }
            // The manager profile's display name wins, and the UiMessage user name is the
            // fallback. If neither exists, the title text is left as it was.
            if (TextUtils.isEmpty(fileUriByWhatsAppName)) {
                if (userInfo != null) {
                    holder.setText3(R.id.rc_title, CommonUserInfoUtils.userDisplayName(userInfo));
                } else if (uiMessage.getUserInfo() != null) {
                    holder.setText3(R.id.rc_title, uiMessage.getUserInfo().getName());
                }
            } else {
                holder.setText3(R.id.rc_title, "");
            }
        } else {
            holder.setVisibleOrGone(R.id.rc_title, false);
        }
    }

    public final void bindLeftPortrait(ViewHolder holder, UiMessage uiMessage, boolean isSend, BaseAdapter adapter) {
        if (bubbleConfig.showPortrait) {
            // The left portrait shows only for received messages in conversations other than
            // private, official account, encrypted and E2EE, and never for robot object names. A
            // received group message is the usual case.
            if (!isSend && uiMessage.getMessage().getConversationType() != Conversation.ConversationType.PRIVATE && uiMessage.getMessage().getConversationType() != Conversation.ConversationType.OFFICIAL_ACCOUNT && uiMessage.getMessage().getConversationType() != Conversation.ConversationType.ENCRYPTED && uiMessage.getMessage().getConversationType() != Conversation.ConversationType.E2EE && !RobotInfoCache.getInstance().isRobotMsgObjName(uiMessage.getMessage().getObjectName())) {
                holder.setVisibleOrGone(R.id.rc_left_portrait, true);
                ImageView imageView = (ImageView) holder.getView(R.id.rc_left_portrait);
                // Passing false for isWARobot means the forwarded-voice placeholder branch in
                // loadAvatar is never taken from here.
                String fileUri = loadAvatar(holder, uiMessage, imageView, false);
                // When the avatar came from fileUriByWhatsAppName, the portrait is disabled, so
                // taps on it are not turned into clicks.
                holder.getView(R.id.rc_left_portrait).setEnabled(TextUtils.isEmpty(fileUri));
                holder.setOnClickListener(R.id.rc_left_portrait, (v) -> {
                    this.onPortraitClick(holder, uiMessage, adapter, v);
                });
                holder.setOnLongClickListener2(R.id.rc_left_portrait, (v) -> {
                    return this.onPortraitLongClick(holder, uiMessage, adapter, v);
                });
            } else {
                holder.setVisibleOrGone(R.id.rc_left_portrait, false);
            }
        } else {
            holder.setVisibleOrGone(R.id.rc_left_portrait, false);
        }

    }

    @SensorsDataInstrumented
    public final void onPortraitClick(ViewHolder holder, UiMessage uiMessage, BaseAdapter adapter, View v) {
        // Nothing is dispatched without a listener, because handlePortraitClick reads the listener
        // again and calls it directly. Tracking still runs either way.
        ConversationClickListener listener = ChatNavigator.getInstance().getConversationClickListener();
        if (listener != null) {
            RunnableDispatch.dispatchRunnable(
                    () -> handlePortraitClick(holder, uiMessage, v, adapter)
            );
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void handlePortraitClick(ViewHolder holder, UiMessage uiMessage, View v, BaseAdapter adapter) {
        ConversationClickListener listener = ChatNavigator.getInstance().getConversationClickListener();
        // A true return from the listener means it consumed the click, and no
        // ConversationUserEvent is posted.
        if (listener.onPortraitClick(holder.getContext(),
                uiMessage.getMessage().getConversationType(),
                uiMessage.getUserInfo(),
                uiMessage.getMessage().getTargetId(),
                uiMessage.getMessage().getChannelId(),
                uiMessage.getMessage())) {
            return;
        }
        // Subclasses can block the adapter event through interceptPortraitClick, which returns
        // false by default.
        if (!interceptPortraitClick(v.getContext(), uiMessage.getMessage().getConversationType(), uiMessage.getUserInfo())) {
            ((MessageListAdapter)adapter).getItemProviderEventListener().onViewEvent(v, new ConversationUserEvent(v.getContext(), uiMessage.getMessage().getConversationType(), uiMessage.getUserInfo()));
        }
    }

    public final boolean onPortraitLongClick(ViewHolder holder, UiMessage uiMessage, BaseAdapter adapter, View v) {
        ConversationClickListener listener = ChatNavigator.getInstance().getConversationClickListener();
        // Returning false tells the view the long click was not consumed. This happens both when
        // there is no listener and when the listener reports it handled the event.
        if (listener == null) {
            return false;
        } else if (listener.onUserPortraitLongClick(holder.getContext(),
                uiMessage.getMessage().getConversationType(),
                uiMessage.getUserInfo(),
                uiMessage.getMessage().getTargetId())) {
            return false;
        }
        // Otherwise the result is whether the adapter listener handled the
        // TargetConversationEvent, unless interceptPortraitLongClick blocks it first.
        return !interceptPortraitLongClick(v.getContext(), uiMessage.getMessage().getConversationType(), uiMessage.getUserInfo()) &&
                ((MessageListAdapter)adapter).getItemProviderEventListener().onViewEventHandled(v, new TargetConversationEvent(v.getContext(), uiMessage.getMessage().getTargetId(), uiMessage.getMessage().getConversationType(), uiMessage.getUserInfo()));
    }

    /**
     * Hook for subclasses. Returning true stops handlePortraitClick from posting
     * ConversationUserEvent.
     */
    public boolean interceptPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    /**
     * Hook for subclasses. Returning true makes onPortraitLongClick return false without posting
     * TargetConversationEvent.
     */
    public boolean interceptPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    /**
     * Picks an image source for the portrait and returns fileUriByWhatsAppName. That value is
     * non-null only when there is an original sender name, the UiMessage has user info, and
     * AvatarUtils returns a URI.
     */
    public String loadAvatar(ViewHolder holder, UiMessage uiMessage, ImageView imageView,
        boolean isWARobot) {
        String displayName = getOriginalField(uiMessage, true);
        String fileUriByWhatsAppName = null;
        if (!TextUtils.isEmpty(displayName) && uiMessage.getUserInfo() != null) {
            Logger.get().d("BaseMessageItemProvider", "whatsAppMessageSenderName = " + displayName);
            fileUriByWhatsAppName = AvatarUtils.getOrCreateAvatarUri(holder.getContext(),
                uiMessage.getUserInfo().getUserId(), displayName);
        }
        // The forwarded-voice drawable applies only when all three hold: the extra marks the
        // message forwarded, the content is HQVoiceMessage, and the caller passed true.
        if (uiMessage.getMessageContentExtraModel().isForward() && uiMessage.getMessage().getContent() instanceof HQVoiceMessage && isWARobot) {
            Glide.with(holder.getContext()).load(R.drawable.message_voice_forwarded_portrait).into(imageView);
        } else {
            UserInfo userInfo = uiMessage.getUserInfo();
            if (userInfo != null) {
                // This branch is taken when the portrait is null, empty or not an http URL
                // according to AvatarUtils. An http portrait goes to the image loader at the end
                // instead.
                if (userInfo.getPortraitUri() == null || !AvatarUtils.isHttpUrl(userInfo.getPortraitUri().toString()) || TextUtils.isEmpty(userInfo.getPortraitUri().toString())) {
                    String name = uiMessage.getUserInfo().getName();
                    // Name for a generated avatar: the original sender if there is one, otherwise
                    // the cached current-user name for the user's own messages, otherwise the
                    // UserInfo name.
                    if (TextUtils.isEmpty(displayName)) {
                        if (TextUtils.equals(userInfo.getUserId(),
                                UserCacheInfoManager.getInstance().getCurrentUserId())) {
                            displayName = UserCacheInfoManager.getInstance()
                                .getUserCacheInfo()
                                .getName();
                        } else {
                            displayName = name;
                        }
                    }
                    if (userInfo.getPortraitUri() == null || TextUtils.isEmpty(userInfo.getPortraitUri().toString()) || !userInfo.getPortraitUri().toString().startsWith(ContentResolver.SCHEME_ANDROID_RESOURCE + "://")) {
                        Bitmap defaultAvatar = AvatarUtils.createDefaultAvatar(uiMessage.getUserInfo().getUserId(), displayName);
                        AppServiceHolder.getInstance().getImageLoader().loadBitmap(holder.getContext(), defaultAvatar, imageView);
                    } else {
                        Glide.with(holder.getContext()).load(userInfo.getPortraitUri()).into(imageView);
                    }
                } else {
                    // When fileUriByWhatsAppName is non-empty it replaces the http portrait URL.
                    AppServiceHolder.getInstance().getImageLoader().loadPortrait(holder.getContext(), TextUtils.isEmpty(fileUriByWhatsAppName) ? uiMessage.getUserInfo().getPortraitUri().toString() : fileUriByWhatsAppName, imageView);
                }
            } else {
                Message item = uiMessage.getMessage();
                if (item != null) {
                    // Without UserInfo on the UiMessage, the sender is looked up by id. If the
                    // lookup returns null, the ImageView keeps whatever image it had.
                    User userInfo2 = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(item.getSenderUserId(), null);
                    if (userInfo2 != null) {
                        // For accounts in cancellation status and for everyone else, an
                        // android.resource portrait URL is loaded directly with Glide.
                        if (userInfo2.getUserStatus() == UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue() && userInfo2.getPortraitUrl() != null && !TextUtils.isEmpty(userInfo2.getPortraitUrl()) && userInfo2.getPortraitUrl().startsWith(ContentResolver.SCHEME_ANDROID_RESOURCE + "://")){
                            Glide.with(holder.getContext()).load(userInfo2.getPortraitUrl()).into(imageView);
                        } else {
                            if (userInfo2.getPortraitUrl() != null && !TextUtils.isEmpty(userInfo2.getPortraitUrl()) && userInfo2.getPortraitUrl().startsWith(ContentResolver.SCHEME_ANDROID_RESOURCE + "://")) {
                                Glide.with(holder.getContext()).load(userInfo2.getPortraitUrl()).into(imageView);
                            } else {
                                // Here a non-empty fileUriByWhatsAppName wins over the stored
                                // portrait URL.
                                Glide.with(holder.getContext()).load(TextUtils.isEmpty(fileUriByWhatsAppName) ? userInfo2.getPortraitUrl() : fileUriByWhatsAppName).into(imageView);
                            }
                        }
                    }

                }
            }
        }
        return fileUriByWhatsAppName;
    }

    @SensorsDataInstrumented
    public final void onMessageClick(ViewHolder holder, UiMessage uiMessage, int position,
        BaseAdapter adapter, View v) {
        // A click that ClickThrottle reports as within 600 ms of the previous one is only tracked
        // and does nothing else.
        if (ClickThrottle.isFastClickWithin(600L)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            boolean intercepted = false;
            if (ChatNavigator.getInstance().getConversationClickListener() != null) {
                ConversationClickListener listener = ChatNavigator.getInstance().getConversationClickListener();
                // A true return from the listener means it handled the click, and no
                // TargetMessageEvent is posted.
                intercepted = listener.onMessageClick(holder.getContext(), v, uiMessage.getMessage());
            }

            if (!intercepted) {
                ViewHolder contentViewHolder = ((MessageViewHolder)holder).getContentHolder();
                // A TargetMessageEvent is posted only when canShowMenu returns false. When it
                // returns true, this method posts nothing.
                if (!this.canShowMenu(contentViewHolder, (T) uiMessage.getMessage().getContent(), uiMessage, position, adapter)) {
                    ((MessageListAdapter)adapter).getItemProviderEventListener().onViewEvent(v, new TargetMessageEvent(uiMessage.getMessage().getTargetId(), uiMessage));
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public final boolean onMessageLongClick(ViewHolder holder, UiMessage uiMessage, int position, BaseAdapter adapter, View v) {
        // Long clicks are turned off in INFO mode.
        if (this.getDisplayMode(holder.getBindingAdapter()) == MessageListAdapter.DisplayMode.INFO) {
            return false;
        } else {
            if (ChatNavigator.getInstance().getConversationClickListener() != null) {
                ConversationClickListener listener = ChatNavigator.getInstance().getConversationClickListener();
                // When the listener consumes the long click, this returns false and no TouchEvent
                // is sent.
                if (listener.onMessageLongClick(holder.getContext(), v, uiMessage.getMessage())) {
                    return false;
                }
            }

            ViewHolder contentViewHolder = ((MessageViewHolder)holder).getContentHolder();
            // interceptLongClick returns false by default. When a subclass returns true, the long
            // click is reported as unhandled.
            if (this.interceptLongClick(contentViewHolder, (T) uiMessage.getMessage().getContent(), uiMessage, position, adapter)) {
                return false;
            } else {
                // The touch point is the last ACTION_DOWN position stored by recordTouchPosition,
                // in raw screen coordinates.
                float[] touchPoint = new float[]{this.touchX, this.touchY};
                return ((MessageListAdapter)adapter).getItemProviderEventListener().onViewEventHandled(v, new TouchEvent(uiMessage, holder, position, touchPoint, this.getDisplayMode(adapter), v));
            }
        }
    }

    /**
     * Hook for subclasses. True suppresses the TouchEvent that onMessageLongClick would otherwise
     * send.
     */
    public boolean interceptLongClick(ViewHolder viewHolder, T content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        return false;
    }

    /**
     * Decides the click path in onMessageClick: true means no TargetMessageEvent is posted there.
     */
    public abstract boolean canShowMenu(ViewHolder viewHolder, T content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter);

    /**
     * Lays out rc_content and picks its background. The first branch that applies wins: content
     * bubble, media bubble, sticker style, and otherwise no background. The four resource ids let
     * bindHighlight reuse this method with light variants.
     */
    public void bindBubble(ViewHolder holder, boolean isSend, UiMessage uiMessage, int rightResId, int leftResId, int shadowRightResId, int shadowLeftResId) {
        View contentView = holder.getView(R.id.rc_content);
        // Fresh params replace whatever rc_content had, so margins and rules from an earlier bind
        // or from XML do not carry over.
        android.widget.RelativeLayout.LayoutParams rlp = new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (this.isCenterAligned()) {
            rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (isSend) {
            rlp.addRule(RelativeLayout.ALIGN_PARENT_END);
        } else {
            rlp.addRule(RelativeLayout.ALIGN_PARENT_START);
        }

        boolean isRobotMsg = RobotInfoCache.getInstance().isRobotMsgObjName(uiMessage.getMessage().getObjectName());
        // Sent, private, encrypted, E2EE and robot items hide the left portrait and get small side
        // margins: 8dp on the start side for robots, 4dp for others, and 4dp on the end side.
        // Received group items keep zero margins, and their portrait stays as bindLeftPortrait set
        // it.
        if (isSend || uiMessage.getMessage().getConversationType() == Conversation.ConversationType.PRIVATE ||
            uiMessage.getMessage().getConversationType() == Conversation.ConversationType.ENCRYPTED
            || uiMessage.getMessage().getConversationType() == Conversation.ConversationType.E2EE
            || isRobotMsg) {
            holder.setVisibleOrGone(R.id.rc_left_portrait, false);
            rlp.setMarginStart(isRobotMsg ? DensityUtils.dpToPx(8) : DensityUtils.dpToPx(4));
            rlp.setMarginEnd(DensityUtils.dpToPx(4));
        }

        contentView.setLayoutParams(rlp);

        int resId;
        if (this.bubbleConfig.showContentBubble) {
            // A non-zero value from getExtraOffset replaces the bubble only for sent messages.
            // Received messages always use leftResId.
            int bgResId = this.getExtraOffset(uiMessage);
            if (isSend) {
                resId = bgResId != 0 ? bgResId : rightResId;
            } else {
                resId = leftResId;

            }

            holder.setBackgroundResource2(R.id.rc_content, resId);
            // Padding is zeroed because content bubbles draw their own spacing, and recycled views
            // may still carry media padding.
            holder.setPadding2(R.id.rc_content, 0, 0, 0, 0);
        } else if (this.bubbleConfig.showMediaBubble) {
            // Media bubbles use the plain bubble drawables when useDefaultBubble is set, and the
            // shadow variants otherwise.
            if (this.bubbleConfig.useDefaultBubble) {
                if (isSend) {
                    resId = rightResId;
                } else {
                    resId = leftResId;
                }

                holder.setBackgroundResource2(R.id.rc_content, resId);
            } else {
                if (isSend) {
                    resId = shadowRightResId;
                } else {
                    resId = shadowLeftResId;
                }

                holder.setBackgroundResource2(R.id.rc_content, resId);

            }

            // With a comment, the time badge container is hidden and the time loses its dark
            // background. Image and Sight items use direction-specific time colours; other media
            // use the default time colour.
            if (hasComment) {
                holder.setVisibleOrGone(R.id.rc_content_time_bc, false);

                holder.setBackgroundResource2(R.id.rc_content_time, 0);

                if (uiMessage.getMessage().getContent() instanceof ImageMessage || uiMessage.getMessage().getContent() instanceof SightMessage) {
                    holder.setTextColorRes(R.id.rc_content_time, isSend ? R.color.kit_rc_msg_send_time : R.color.kit_rc_content_time);
                } else {
                    holder.setTextColor2(R.id.rc_content_time, holder.getContext().getResources().getColor(R.color.kit_rc_content_time));
                }
            } else if (isSpecialBubble()) {
                adjustTimeBackground(holder);
            }else {
                // The default media time is white text on a rounded dark shape, with the badge
                // container hidden.
                holder.setBackgroundResource2(R.id.rc_content_time, R.drawable.kit_shape_80000000_radius_10);
                holder.setTextColor2(R.id.rc_content_time, Color.WHITE);
                holder.setVisibleOrGone(R.id.rc_content_time_bc, false);
            }

            // The padding is 1dp on three sides and 5dp on the screen side the bubble aligns to. A
            // sent item gets it on the right in left-to-right layouts and on the left in
            // right-to-left layouts; received items are mirrored.
            int v3safeSpace = DensityUtils.dpToPx(1);
            int v3safeAlignSpace = DensityUtils.dpToPx(5);
            if (isSend) {
                if (ResourceUtils.isRtlLayout()) {
                    holder.setPadding2(R.id.rc_content, v3safeAlignSpace, v3safeSpace, v3safeSpace, v3safeSpace);
                } else {
                    holder.setPadding2(R.id.rc_content, v3safeSpace, v3safeSpace, v3safeAlignSpace, v3safeSpace);
                }
            } else if (ResourceUtils.isRtlLayout()) {
                holder.setPadding2(R.id.rc_content, v3safeSpace, v3safeSpace, v3safeAlignSpace, v3safeSpace);
            } else {
                holder.setPadding2(R.id.rc_content, v3safeAlignSpace, v3safeSpace, v3safeSpace, v3safeSpace);
            }
        } else if (this.bubbleConfig.stickerStyle) {
            holder.setTextColor2(R.id.rc_content_time, ContextCompat.getColor(holder.getContext(),
                R.color.base_lib_message_sticker_content_time_color));
            if (uiMessage.getMessage().getContent().getReferenceContent() == null) {
                holder.getView(R.id.rc_content).setBackground(null);
                holder.setPadding2(R.id.rc_content, 0, 0, 0, 0);
                holder.setBackgroundResource2(R.id.rc_content_time, R.drawable.kit_shape_sticker_time_bc);
            } else {
                if (isSend) {
                    resId = rightResId;
                } else {
                    resId = leftResId;
                }

                holder.setBackgroundResource2(R.id.rc_content, resId);
                holder.setPadding2(R.id.rc_content, 0, 0, 0, 0);
                holder.setBackgroundColor2(R.id.rc_content_time, ContextCompat.getColor(holder.getContext(), R.color.color_transparent));
            }
        } else {
            // Providers with no bubble flags get a bare rc_content with no background and no
            // padding.
            holder.getView(R.id.rc_content).setBackground(null);
            holder.setPadding2(R.id.rc_content, 0, 0, 0, 0);
        }

    }

    /**
     * bindBubble uses a non-zero return as the background resource of a sent content bubble. The
     * default 0 keeps rightResId.
     */
    public int getExtraOffset(UiMessage uiMessage) {
        return 0;
    }

    /**
     * True centres rc_content in bindBubble and puts the forward layout under the content in
     * bindForwardIcon.
     */
    public boolean isCenterAligned() {
        return false;
    }

    public void bindContent(ViewHolder holder, boolean isSend, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        // With false, getOriginalField returns the trimmed original time of a share or sticker
        // message. When it is present, the time text is formatted from it and the item's own time.
        String displayName = getOriginalField(uiMessage, false);
        if (!TextUtils.isEmpty(displayName)) {
            holder.setText3(R.id.rc_content_time, holder.getContext().getString(R.string.share_message_time, displayName, uiMessage.getTime()));
            if (uiMessage.getMessage().getContent() instanceof StickerMessage) {
                TextView timeView = holder.getView(R.id.rc_content_time);
                // Stickers showing that combined text are capped at 130dp wide.
                timeView.setMaxWidth(DensityUtils.dpToPx(130));
            }
        } else {
            holder.setText3(R.id.rc_content_time, uiMessage.getTime());
        }
        adjustTimeTextSize(holder, uiMessage);
        // The normal bubble drawables are used here. bindHighlight may bind the light ones over
        // them later in the same bind.
        this.bindBubble(holder, isSend, uiMessage, R.drawable.kit_ic_bubble_right, R.drawable.kit_ic_bubble_left, R.drawable.kit_img_right_bubble, R.drawable.kit_img_left_bubble);
        this.bindTranslateResult(holder, uiMessage, adapter, isSend);
        // A tap on rc_content runs the throttled message click. Long clicks on either the outer
        // layout or rc_content share one listener.
        holder.setOnClickListener(R.id.rc_content, (v) -> {
            this.onMessageClick(holder, uiMessage, position, adapter, v);
        });
        View.OnLongClickListener longClickListener = (v) -> {
            return this.onMessageLongClick(holder, uiMessage, position, adapter, v);
        };
        holder.setOnLongClickListener2(R.id.base_rc_cl_content, longClickListener);
        holder.setOnLongClickListener2(R.id.rc_content, longClickListener);
        // The touch listener only records the ACTION_DOWN point and returns false, so normal click
        // handling still runs.
        View.OnTouchListener touchListener = (v, event) -> {
            return this.recordTouchPosition(v, event);
        };
        // The touch listener can only be installed when the outer view is a
        // MessageConstraintLayout. Otherwise touchX and touchY keep values from earlier touches.
        if (holder.getView(R.id.base_rc_cl_content) instanceof MessageConstraintLayout) {
            MessageConstraintLayout parentLayout = holder.getView(R.id.base_rc_cl_content);
            parentLayout.setCustomOnTouchListener(touchListener);
        }

    }

    /**
     * Drives the translation block under the body. While loading it shows a spinner; afterwards it
     * shows either the translated text or the failure state, or hides the block.
     */
    public final void bindTranslateResult(ViewHolder holder, UiMessage uiMessage, BaseAdapter<UiMessage> adapter, boolean isSend) {
        TextView tvTransition = holder.getView(R.id.transition_text);
        TextView tvTranslateTip = holder.getView(R.id.tv_translate_tip);
        ConstraintLayout translateLayout = holder.getView(R.id.cl_translate);
        FrameLayout loadingLayout = holder.getView(R.id.translate_loading);
        // Each bind during loading builds a new indeterminate ProgressBar. removeAllViews first
        // keeps it to a single spinner.
        if (uiMessage.isTranslateLoading()) {
            ProgressBar progressBar = new ProgressBar(holder.getContext());
            progressBar.setIndeterminate(true);
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(ResourceUtils.getColor(holder.getContext(),
                    R.color.beem_conversation_color_FF8C959E_night_66FFFFFF)));
            loadingLayout.removeAllViews();
            loadingLayout.addView(progressBar);
            loadingLayout.setVisibility(View.VISIBLE);
            holder.setVisibleOrGone(R.id.iv_translate_error, false);
            holder.setVisibleOrGone(R.id.transition_text, false);
            holder.setVisibleOrGone(R.id.tv_translate_tip, false);
            holder.setVisibleOrGone(R.id.iv_translate_more, false);
            holder.setVisibleOrGone(R.id.cl_translate, true);
            // The spinner's start margin is 8dp for sent items and 20dp for received ones.
            ViewGroup.MarginLayoutParams loadingParams = (ConstraintLayout.LayoutParams) loadingLayout.getLayoutParams();
            if (isSend) {
                loadingParams.setMarginStart(DensityUtils.dpToPx(8));
            } else {
                loadingParams.setMarginStart(DensityUtils.dpToPx(20));
            }
            loadingLayout.setLayoutParams(loadingParams);
        } else {
            loadingLayout.removeAllViews();
            loadingLayout.setVisibility(View.GONE);
            // The layout params are assumed to be ConstraintLayout params. Null params are
            // replaced with WRAP_CONTENT ones before margins are set.
            ViewGroup.MarginLayoutParams tipParams = (ConstraintLayout.LayoutParams) tvTranslateTip.getLayoutParams();
            if (tipParams == null) {
                tipParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Received items from HQVoiceMessageProvider get an 18dp start margin on the tip.
            // Everything else gets 8dp.
            if (!isSend && this instanceof HQVoiceMessageProvider) {
                tipParams.setMarginStart(DensityUtils.dpToPx(18));
            } else {
                tipParams.setMarginStart(DensityUtils.dpToPx(8));
            }
            tvTranslateTip.setLayoutParams(tipParams);
            View translateContainer = holder.getView(R.id.ll_translate);
            ViewGroup.MarginLayoutParams containerParams = (ConstraintLayout.LayoutParams) translateContainer.getLayoutParams();
            if (containerParams == null) {
                containerParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // The translation container's start margin is 10dp for sent items and 8dp for received
            // ones.
            if (isSend) {
                containerParams.setMarginStart(DensityUtils.dpToPx(10));
            } else {
                containerParams.setMarginStart(DensityUtils.dpToPx(8));
            }
            translateContainer.setLayoutParams(containerParams);
            String translatedText = TranslationUtils.getTranslateText(uiMessage);
            // The translation shows only when the adapter is a MessageListAdapter in NORMAL mode
            // and the translated text is not empty.
            if (shouldShowTranslate(adapter, translatedText)) {
                // move the translation block to the end of its parent
                ViewGroup parent = (LinearLayout) translateLayout.getParent();
                parent.removeView(translateLayout);
                parent.addView(translateLayout);
                tvTransition.setVisibility(View.VISIBLE);
                translateLayout.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams translateParams = (LinearLayout.LayoutParams) translateLayout.getLayoutParams();
                // Bottom gravity anchors the block to the bottom of the LinearLayout parent.
                translateParams.gravity = Gravity.BOTTOM;
                translateLayout.setLayoutParams(translateParams);
                tvTransition.setText(translatedText);
                holder.setVisibleOrGone(R.id.tv_translate_tip, true);
                holder.setVisibleOrGone(R.id.iv_translate_more, true);
                // A failed translation is recognised when the text equals the
                // baselib_can_not_translate string. The error icon replaces the tip and the more
                // button, and the text gets 8dp top and bottom margins.
                if (tvTransition.getContext().getString(R.string.baselib_can_not_translate).equals(translatedText)) {
                    holder.setVisibleOrGone(R.id.iv_translate_error, true);
                    holder.setVisibleOrGone(R.id.tv_translate_tip, false);
                    holder.setVisibleOrGone(R.id.iv_translate_more, false);
                    ViewGroup.MarginLayoutParams textParams = (LinearLayout.LayoutParams) tvTransition.getLayoutParams();
                    textParams.setMargins(0, DensityUtils.dpToPx(8), 0, DensityUtils.dpToPx(8));
                    tvTransition.setLayoutParams(textParams);
                    if (uiMessage.getMessage() != null && uiMessage.getMessage().getContent() != null) {
                        // The report carries the ReferenceMessage edit text or the TextMessage
                        // content. Other content types report an empty string.
                        String textContent = uiMessage.getMessage().getContent() instanceof TextMessage
                                ? ((TextMessage) uiMessage.getMessage().getContent()).getContent() : "";
                        SentryUtils.sendSentryEvent("message txt Translate failed  \n messageContent="
                                + (uiMessage.getMessage().getContent() instanceof ReferenceMessage
                                ? ((ReferenceMessage) uiMessage.getMessage().getContent()).getEditSendText() : textContent)
                                + "\n translateString=" + translatedText, "message txt Translate failed", SentryLevel.INFO,
                                new Throwable("message txt Translate failed"), null);
                    }
                } else {
                    holder.setVisibleOrGone(R.id.iv_translate_error, false);
                    ViewGroup.MarginLayoutParams textParams = (LinearLayout.LayoutParams) tvTransition.getLayoutParams();
                    // Margins are reset to 0 on success, because a recycled view may still have
                    // the 8dp failure margins.
                    textParams.setMargins(0, 0, 0, 0);
                    tvTransition.setLayoutParams(textParams);
                }
            } else {
                holder.setVisibleOrGone(R.id.transition_text, false);
                holder.setVisibleOrGone(R.id.cl_translate, false);
            }
            // The more-button listener is rebound after both the show and hide paths, but not
            // while loading.
            holder.setOnClickListener(R.id.iv_translate_more, v -> onTranslateMoreClick(tvTransition, adapter, uiMessage, v));
        }
    }

    @SensorsDataInstrumented
    public static void onTranslateMoreClick(TextView tvTransition, BaseAdapter adapter, UiMessage uiMessage, View v) {
        // A PrimaryClick is posted only when the text view has content that is not the failure
        // string. The click is tracked either way.
        if (!TextUtils.isEmpty(tvTransition.getText()) && !TextUtils.equals(tvTransition.getText().toString(),
                tvTransition.getContext().getString(R.string.baselib_can_not_translate))) {
            ((MessageListAdapter) adapter).getItemProviderEventListener().onViewEvent(v, new MessageClickEvent.PrimaryClick(uiMessage, v));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        // Sets the same field that canHandle overwrites on each check.
        this.conversationType = conversationType;
    }

    @Override
    public Spannable buildPreview(Context context, MessageContent content, Conversation.ConversationType type, String conversationTitle, String senderName) {
        // The preview summary is built entirely by SnapSummaryDispatcher, with this provider
        // passed in.
        return SnapSummaryDispatcher.buildSummary(this, context, content, type, conversationTitle, senderName);
    }

    /**
     * Draws the pinned, starred and broadcast icons as one compound drawable on the time text. It
     * is skipped for a null message and in INFO mode.
     */
    public void bindTimeIcons(ViewHolder holder, UiMessage uiMessage, TextView timeView) {
        if (uiMessage == null) {
            return;
        }
        if (this.getDisplayMode(holder.getBindingAdapter()) == MessageListAdapter.DisplayMode.INFO) {
            return;
        }

        // Despite its name, this flag ends up true only for GIF, Image and Sight items without a
        // comment, whose time sits over the media. For those, white icons are used; for example,
        // an ImageMessage without a comment gets the white pinned icon.
        boolean isStickerWithoutReference = false;
        if (uiMessage.getMessage() != null && uiMessage.getMessage().getContent() != null) {
            MessageContent messageContent = uiMessage.getMessage().getContent();
            if (messageContent instanceof GIFMessage
                    || messageContent instanceof ImageMessage
                    || messageContent instanceof SightMessage
                    || messageContent instanceof StickerMessage) {
                isStickerWithoutReference = !hasComment;
                // Stickers repositioned their time layout through adjustTimeLayout and always use
                // the normal icons.
                if (messageContent instanceof StickerMessage) {
                    this.adjustTimeLayout(holder, uiMessage.getMessage().getMessageDirection().getValue()
                        == MessageDirection.SEND.getValue(), messageContent.getReferenceContent() != null);
                    isStickerWithoutReference = false;
                }
            }
        }

        int pinnedIconRes = 0;
        int starredIconRes = 0;
        int broadcastIconRes = 0;
        boolean hasAnyIcon = false;

        // The pinned icon is left out in PINNED display mode.
        if (uiMessage.isPinnedMessage() && this.getDisplayMode(holder.getBindingAdapter()) != MessageListAdapter.DisplayMode.PINNED) {
            pinnedIconRes = isStickerWithoutReference ? R.mipmap.icon_message_pinned_white : R.mipmap.icon_message_pinned;
            hasAnyIcon = true;
        }

        if (uiMessage.isVeldaTor()) {
            starredIconRes = isStickerWithoutReference ? R.mipmap.icon_message_star_white : R.mipmap.icon_message_starred;
            hasAnyIcon = true;
        }

        if (uiMessage.showBroadcastMessageFlag()) {
            broadcastIconRes = isStickerWithoutReference ? R.mipmap.icon_message_broadcast_white : R.mipmap.icon_message_broadcast;
            hasAnyIcon = true;
        }

        if (hasAnyIcon) {
            // The three icons are merged into one drawable, and an id of 0 leaves that slot empty.
            // The drawable goes on the left in left-to-right layouts and on the right in
            // right-to-left layouts, which is the start side in both.
            BitmapDrawable drawable = MessageItemUtils.createTripleIconDrawable(holder, starredIconRes, pinnedIconRes, broadcastIconRes);
            if (ResourceUtils.isRtlLayout()) {
                timeView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                timeView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            // The padding of 4 is in pixels, because setCompoundDrawablePadding takes raw px.
            timeView.setCompoundDrawablePadding(4);
            timeView.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            // Drawables are cleared when no icon applies, so a recycled time view does not keep
            // old icons.
            timeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Sizes the time badge container from the measured width of the time text. It is used by
     * special bubbles in bindBubble and returns at once when the layout has no rc_content_time_bc.
     */
    public final void adjustTimeBackground(ViewHolder holder) {
        View timeContainer = holder.getView(R.id.rc_content_time_bc);
        if(timeContainer == null) return;
        TextView timeView = holder.getView(R.id.rc_content_time);
        holder.setTextColor2(R.id.rc_content_time, Color.WHITE);
        ViewGroup.LayoutParams containerParams = timeContainer.getLayoutParams();
        int extraWidth = DensityUtils.dpToPx(56);
        final int extraHeight = DensityUtils.dpToPx(46);

        // The size is set only after the next global layout, when getMeasuredWidth is valid. The
        // listener removes itself first, so each call resizes just once.
        timeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                timeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Width is the measured time text plus 56dp and height is a fixed 46dp. For
                // example, a time text 120px wide gives 120px plus the px value of 56dp.
                containerParams.width = timeView.getMeasuredWidth() + extraWidth;
                containerParams.height = extraHeight;
                timeContainer.setLayoutParams(containerParams);
                timeContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * True makes bindBubble size the media time badge through adjustTimeBackground, instead of
     * using the fixed dark background.
     */
    public boolean isSpecialBubble() {
        return false;
    }

    /**
     * Re-anchors a sticker's time text. It zeroes the time layout's start and end margins and all
     * margins of the time view, then sets its horizontal constraints against the parent (id 0,
     * ConstraintLayout's parent id).
     */
    public final void adjustTimeLayout(ViewHolder holder, boolean isSend, boolean withQuote) {
        View timeLayoutView = holder.getView(R.id.rc_content_time_layout);
            ViewGroup.LayoutParams layoutParams = timeLayoutView.getLayoutParams();

            // The time layout's params are assumed to be RelativeLayout params, and the time
            // view's ConstraintLayout params, so both casts depend on the outer layout.
            RelativeLayout.LayoutParams timeLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
            timeLayoutParams.setMarginEnd(0);
            timeLayoutParams.setMarginStart(0);
        timeLayoutView.setLayoutParams(timeLayoutParams);

        TextView timeView = holder.getView(R.id.rc_content_time);
        ViewGroup.LayoutParams timeParams = timeView.getLayoutParams();

        ConstraintLayout.LayoutParams timeViewParams = (ConstraintLayout.LayoutParams) timeParams;
        timeViewParams.setMargins(0, 0, 0, 0);
        // Sent stickers pin the time to the parent end. Received stickers pin it to the start, or
        // to the end when they quote a message.
        if (!isSend) {
            timeViewParams.startToStart = withQuote ? ConstraintLayout.LayoutParams.UNSET : 0;
            timeViewParams.endToEnd = withQuote ? 0 : ConstraintLayout.LayoutParams.UNSET;
            } else {
            timeViewParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            timeViewParams.endToEnd = 0;
            }

            timeView.setLayoutParams(timeViewParams);
    }

    public final void adjustTimeTextSize(ViewHolder holder, UiMessage uiMessage) {
        TextView timeView = (TextView) holder.getView(R.id.rc_content_time);
        // Poll messages use 10dip, which ignores the user font scale. All other messages use 10sp,
        // which grows with it.
        if (uiMessage.getMessage().getContent() instanceof BeemPollMessage) {
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        } else {
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }
    }

    /**
     * Shows quick reactions from the message expansion map in a horizontal list under the bubble.
     * It is skipped in INFO mode.
     */
    public void bindExpansion(ViewHolder holder, UiMessage uiMessage, boolean isSend, BaseAdapter adapter) {
        if (this.getDisplayMode(holder.getBindingAdapter()) == MessageListAdapter.DisplayMode.INFO) {
            return;
        }

        RecyclerView rvExpansion = (RecyclerView)holder.getView(R.id.rc_message_expansion_result);
        View placeHolder = holder.getView(R.id.rc_message_expansion_placeholder);
        // The list's tag holds the id of the message whose reactions it last showed. A missing tag
        // or a different id resets the list, so a recycled view never shows another message's
        // reactions.
        Object tagId = rvExpansion.getTag();
        if (tagId == null || tagId instanceof Integer && (Integer)tagId !=  uiMessage.getMessage().getMessageId()) {
            rvExpansion.setVisibility(View.GONE);
            placeHolder.setVisibility(View.GONE);
            rvExpansion.setAdapter(null);
        }

        // A missing message, an empty expansion map, or no quick reactions each hide both views,
        // drop the adapter and stop here.
        Message message = uiMessage.getMessage();
        if(message == null) {
            rvExpansion.setVisibility(View.GONE);
            placeHolder.setVisibility(View.GONE);
            rvExpansion.setAdapter(null);
            return;
        }
        Map<String, String> expansion = message.getExpansion();
        if(expansion == null || expansion.isEmpty()) {
            rvExpansion.setVisibility(View.GONE);
            placeHolder.setVisibility(View.GONE);
            rvExpansion.setAdapter(null);
            return;
        }

        // Reactions are derived from the expansion map together with the message's channel id.
        List<BadgeInfo> quickReactions = ReactionUtils.getQuickReactions(expansion, message.getChannelId());
        if(quickReactions.isEmpty()) {
            rvExpansion.setVisibility(View.GONE);
            placeHolder.setVisibility(View.GONE);
            rvExpansion.setAdapter(null);
            return;
        }

        // The tag is set before the adapter is attached, so the next bind of the same message
        // skips the reset above.
        rvExpansion.setTag(uiMessage.getMessage().getMessageId());
        // A new adapter and layout manager are created on every bind that has reactions.
        UserReplyedEmojiAdapter expansionAdapter = new UserReplyedEmojiAdapter(rvExpansion.getContext(), quickReactions);
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(holder.getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvExpansion.setLayoutManager(layoutManager);
        rvExpansion.setAdapter(expansionAdapter);

        // Only a list that was GONE gets the placeholder. An already visible list is relaid in
        // place.
        if(rvExpansion.getVisibility() == View.GONE) {
            // keep the space reserved until the reactions are laid out
            rvExpansion.setVisibility(View.INVISIBLE);
            placeHolder.setVisibility(View.VISIBLE);
        }

        // Positioning waits for a post, so the widths of both the list and rc_content have been
        // measured.
        rvExpansion.post(
            () -> {
                layoutExpansionView(rvExpansion, holder, isSend);
            }
        );

        // The touch listener consumes every event on the list. Only ACTION_UP posts a HolderEvent,
        // so the list never scrolls or clicks on its own.
        rvExpansion.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((MessageListAdapter) adapter).getItemProviderEventListener().onViewEvent(view, new HolderEvent(uiMessage, holder));
                }
                return true;
            }
        });
    }

    /**
     * Places the reaction list 2dp into the bottom of rc_content, aligned to the bubble side that
     * fits. For example, with rc_content 200px wide and reactions 120px wide, a sent item aligns
     * the list's start to the bubble's start; with reactions 260px wide it aligns the ends.
     */
    public static void layoutExpansionView(RecyclerView rvExpansion, ViewHolder holder, boolean isSend) {
        // Making the list visible here ends the INVISIBLE state used to reserve its space during
        // the first bind.
        rvExpansion.setVisibility(View.VISIBLE);

        int expansionWidth = rvExpansion.getMeasuredWidth();
        View rlContent = holder.getView(R.id.rc_content);
        int contentWidth = rlContent.getMeasuredWidth();

        // New params replace the old ones, so earlier alignment rules do not build up across
        // binds.
        RelativeLayout.LayoutParams expansionParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        expansionParams.addRule(RelativeLayout.BELOW, R.id.rc_content); // expansion在"content"的下方
        expansionParams.setMargins(0, DensityUtils.dpToPx(-2), 0, 0);
        // Received items use the mirror image: end-aligned when narrower, start-aligned when
        // wider.
        if(expansionWidth < contentWidth) {
            expansionParams.addRule(isSend ? RelativeLayout.ALIGN_START : RelativeLayout.ALIGN_END,
                    R.id.rc_content);
        } else {
            expansionParams.addRule(isSend ? RelativeLayout.ALIGN_END : RelativeLayout.ALIGN_START,
                    R.id.rc_content);
        }
        rvExpansion.setLayoutParams(expansionParams);
    }

    /**
     * Binds the quoted-message header above the body. Its tag records the UiMessage last bound,
     * and rebinding the same instance returns at once, keeping the previous layout and click
     * listener.
     */
    public final void bindTranslate(BaseAdapter<UiMessage> adapter, UiMessage uiMessage, ViewHolder holder, Message message, boolean isSend) {
        ReferenceMessageHeaderView referenceHeaderView = holder.getView(R.id.refer_msg_header_view);
        if (referenceHeaderView.getTag(R.id.id_for_refer_header_view_data) == uiMessage) {
            return;
        }
        // The tag is set before the visibility check, so every bound message marks the header.
        // restoreHighlight uses this tag to tell whether the holder still shows the same message.
        referenceHeaderView.setTag(R.id.id_for_refer_header_view_data, uiMessage);

        MessageContent content = message.getContent();
        MessageContent referenceContent = content.getReferenceContent();

        // ReferenceMessage contents and contents without reference content hide the header.
        if (message.getContent() instanceof ReferenceMessage || referenceContent == null) {
            referenceHeaderView.setVisibility(View.GONE);
            return;
        }

        referenceHeaderView.setVisibility(View.VISIBLE);

        // 绑定消息数据到引用头部视图
        referenceHeaderView.bindMessage(holder, message);

        // 设置布局参数
        if (uiMessage instanceof MessageCluster) {
            // Clusters take bubble margins, and other items take margins that depend on the
            // content type.
            referenceHeaderView.applyBubbleMargins(isSend,
                    (LinearLayout.LayoutParams) referenceHeaderView.getLayoutParams());
        } else {
            referenceHeaderView.applyMargins(message.getContent(), isSend,
                    (LinearLayout.LayoutParams) referenceHeaderView.getLayoutParams(), false);
        }

        // 设置点击事件
        referenceHeaderView.setOnClickListener(v -> {
            onReferenceClick(uiMessage, adapter, message, v);
        });
    }

    @SensorsDataInstrumented
    public final void onReferenceClick(UiMessage uiMessage, BaseAdapter adapter, Message message, View v) {
        // Broadcast-flagged items follow a two-step lookup to the broadcast list. Others jump by
        // the reference id taken from the content.
        if (uiMessage.showBroadcastMessageFlag()) {
            jumpToBroadcastMessage(uiMessage);
        } else {
            jumpToReferMessage(adapter, MessageContentDisplayUtils.getReferenceMessageId2(message.getContent()), uiMessage);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shows the failure warning or the sending animation for outgoing messages, then hands off to
     * bindReadReceipt.
     */
    public void bindStatus(ViewHolder holder, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter, Message message, MessageListConfig config, boolean isSend) {
        // The warning shows only for sent, undelivered messages that are FAILED or CANCELED, are
        // not resending, and whose provider sets showWarning.
        if (!this.bubbleConfig.showWarning || !isSend || this.isSentOrReceived(uiMessage)) {
            this.setWarningVisible(holder, uiMessage, false);
        } else if (this.isResending(uiMessage)) {
            this.setWarningVisible(holder, uiMessage, false);
        } else if (this.isSendFailed(uiMessage.getMessage().getSentStatus())) {
            // The animation is stopped before the warning is shown, so the two never appear
            // together.
            this.setProgressAnimation(holder, false);
            this.setWarningVisible(holder, uiMessage, true);
            UmbrellaLog.w(1, LogTags.MESSAGE_SEND, "type|reason|id", new Object[]{"showWarning", "message canceled", uiMessage.getMessage().getMessageId()});
        } else {
            this.setWarningVisible(holder, uiMessage, false);
        }

        // The animation shows for sent, undelivered items in PROGRESS state, or in ERROR state
        // while resending. For example, a FAILED item in ERROR state that is resending shows the
        // animation without the warning; the same item not resending shows the warning without the
        // animation.
        if (!this.bubbleConfig.showProgress || !isSend || this.isSentOrReceived(uiMessage)) {
            this.setProgressAnimation(holder, false);
        } else if (uiMessage.getState() != State.PROGRESS && (uiMessage.getState() != State.ERROR || !this.isResending(uiMessage))) {
            this.setProgressAnimation(holder, false);
        } else {
            this.setWarningVisible(holder, uiMessage, false);
            this.setProgressAnimation(holder, true);
        }

        // Receipts are bound last because they read the lav_progress visibility that was just set.
        this.bindReadReceipt(holder, uiMessage, position, adapter, message, config, isSend);
    }

    public void bindReadReceipt(ViewHolder holder, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter, Message message, MessageListConfig config, boolean isSend) {
        // Receipt icons only appear in INFO or NORMAL mode. In other modes the layout is hidden
        // and the method returns before any events or listeners are set.
        if (!this.isListAdapterInDisplayModes((BaseAdapter) holder.getBindingAdapter(),MessageListAdapter.DisplayMode.INFO,MessageListAdapter.DisplayMode.NORMAL)) {
            holder.setVisibleOrGone(R.id.rc_read_receipt_layout, false);
            return;
        } else {
            // Because of how the condition is grouped, sent private, encrypted and
            // official-account messages qualify, and so does any E2EE message regardless of
            // direction.
            if (isSend && (message.getConversationType() == ConversationType.PRIVATE || message.getConversationType().getValue() == ConversationType.ENCRYPTED.getValue()|| message.getConversationType()==ConversationType.OFFICIAL_ACCOUNT) || message.getConversationType().equals(Conversation.ConversationType.E2EE)) {
            View lavView  = holder.getView(R.id.lav_progress);
            // Messages whose target is the sender, meaning a chat with oneself, never show a
            // receipt.
            boolean p2pSelf = message.getTargetId().equals(message.getSenderUserId());
            // The privacy setting defaults to 1 when nothing is stored, and only 1 lets receipts
            // show.
            int readReceiptFlag = KeyValueStore.getInstance("privacy_config_cache").getIntOrDefault("read_receipt_status", 1);
            if ((lavView == null || lavView.getVisibility() != View.VISIBLE) && readReceiptFlag == 1 && !p2pSelf ) {
                // Status values from SENT through READ show the layout, and the icon is chosen for
                // SENT, RECEIVED and READ.
                if (this.bubbleConfig.showReadState && message.getSentStatus().getValue() >= SentStatus.SENT.getValue() && message.getSentStatus().getValue() <= SentStatus.READ.getValue()) {
                    holder.setVisibleOrGone(R.id.rc_read_receipt_layout, true);
                    if (message.getSentStatus() == SentStatus.SENT) {
                        holder.setImageResourceCenterInside(R.id.rc_read_receipt, R.mipmap.kit_ic_unread);
                    } else if (message.getSentStatus() == SentStatus.RECEIVED) {
                        holder.setImageResourceCenterInside(R.id.rc_read_receipt, R.mipmap.kit_ic_deliver_unread);
                    } else if (message.getSentStatus() == SentStatus.READ) {
                        holder.setImageResourceCenterInside(R.id.rc_read_receipt, R.mipmap.kit_ic_read);
                    }
                } else {
                    holder.setVisibleOrGone(R.id.rc_read_receipt_layout, false);
                }
            } else {
                holder.setVisibleOrGone(R.id.rc_read_receipt_layout, false);
            }
            } else {
            holder.setVisibleOrGone(R.id.rc_read_receipt_layout, false);
            }

        }

        // Every bind of a received message posts a ConversationEvent.
        if (!isSend) {
            this.postConversationEvent(adapter, uiMessage, message, false);
        }

        // Group and broadcast receipts need a non-empty UId on the message. Other conversation
        // types are not handled here.
        if (isSend && !TextUtils.isEmpty(message.getUId())) {
            if (Conversation.ConversationType.GROUP == message.getConversationType()) {
                //群聊
                bindGroupReadReceipt(holder, uiMessage, message);
            } else if (Conversation.ConversationType.BROADCAST_LIST == message.getConversationType()) {
                //广播
                bindBroadcastReceipt(holder, uiMessage, message);
            }
        }

        // The click listener is set for every mode that reaches here, even when the layout is
        // hidden.
        holder.setOnClickListener(R.id.rc_read_receipt_layout, view -> {
            onReadReceiptClick(holder, uiMessage, view);
        });
    }

    /**
     * Hook for subclasses. Returning false skips bindHighlight for the item.
     */
    public boolean canBindHighlight(ViewHolder holder, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter, Message message, MessageListConfig config, boolean isSend) {
        return true;
    }

    @SensorsDataInstrumented
    public static void onReadReceiptClick(ViewHolder holder, UiMessage uiMessage, View v) {
        // isInfoMode is also true for a throttled fast click, so the listener is skipped in that
        // case too.
        if(isInfoMode(holder)) {SensorsDataAutoTrackHelper.trackViewOnClick(v); return;}
        ConversationClickListener listener = ChatNavigator.getInstance().getConversationClickListener();
        if (listener != null) {
            listener.onReadReceiptClick(v.getContext(), uiMessage.getMessage());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static boolean isInfoMode(ViewHolder holder) {
        // Returns true for a fast click according to ClickThrottle, or when the holder's adapter
        // is a MessageListAdapter in INFO mode.
        return ClickThrottle.isFastClick() || holder.getBindingAdapter() instanceof MessageListAdapter
                && ((MessageListAdapter) holder.getBindingAdapter()).getDisplayMode() == MessageListAdapter.DisplayMode.INFO;
    }

    /**
     * Shows broadcast delivery and read progress for a sent broadcast-list message. The total is
     * the receiver count from the content extra; the counts come from ReceiptInfo in the message
     * extra.
     */
    public final void bindBroadcastReceipt(ViewHolder holder, UiMessage uiMessage, Message message) {
        if (message.getConversationType() != ConversationType.BROADCAST_LIST) {
            return;
        }
        View lavView = holder.getView(R.id.lav_progress);
        // All three receipt views are hidden while the sending animation is visible. The branches
        // below still set the visibility of the progress and default views.
        holder.setVisibleOrGone(R.id.rc_read_receipt_request, lavView.getVisibility() != View.VISIBLE);
        holder.setVisibleOrGone(R.id.rc_read_receipt_default, lavView.getVisibility() != View.VISIBLE);
        holder.setVisibleOrGone(R.id.rc_read_receipt_progress, lavView.getVisibility() != View.VISIBLE);
        ProgressCircle progressCircle = holder.getView(R.id.rc_read_receipt_progress);
        ImageView iconView = holder.getView(R.id.rc_read_receipt_default);
        holder.setOnClickListener(R.id.rc_read_receipt_request,view -> {
            onBroadcastReceiptClick(holder, uiMessage, view);
        });

        int broadcastUsers = 0;
        ExtraModel preModel = MessageExtraUtils.deserializeExtraModel(message.getContent().getExtra());
        if (preModel.getReceiverListOfBroadcast() != null) {
            broadcastUsers = preModel.getReceiverListOfBroadcast().size();
        }

        String strExtra = message.getExtra();
        ExtraModel extra = MessageExtraUtils.deserializeExtraModel(strExtra);
        ReceiptInfo receiptInfo = extra.getReceiptInfo();
        // Missing receipt info or zero receivers shows the unread icon. The zero check also keeps
        // the divisions below from running with a zero total.
        if (receiptInfo == null || broadcastUsers == 0) {
            holder.setVisibleOrGone(R.id.rc_read_receipt_progress, false);
            holder.setVisibleOrGone(R.id.rc_read_receipt_default, true);
            iconView.setImageResource(R.mipmap.kit_ic_unread);
            Logger.get().e("broadReceipt", " receiptInfo in message extra is null!");
        } else {
            Logger.get().d("broadReceipt", " deliverCount: " + receiptInfo.getDeliverCount() + ", readNum = " + receiptInfo.getReadCount() + " , totalCount = " + broadcastUsers);
            if (receiptInfo.getReadCount() == 0) {
                if (receiptInfo.getDeliverCount() > 0) {
                    holder.setVisibleOrGone(R.id.rc_read_receipt_progress, true);
                    holder.setVisibleOrGone(R.id.rc_read_receipt_default, false);
                    int delivered = receiptInfo.getDeliverCount();
                    // With nothing read, only the delivered share is shown. For example, 4
                    // delivered out of 10 receivers passes 0.4 to toProgressStep, with read at 0.
                    double totalPercent = ((double) delivered * 1.0) / broadcastUsers;
                    progressCircle.setProgress(0, ProgressBucketUtils.toProgressStep(totalPercent));
                } else {
                    holder.setVisibleOrGone(R.id.rc_read_receipt_progress, false);
                    holder.setVisibleOrGone(R.id.rc_read_receipt_default, true);
                    iconView.setImageResource(R.mipmap.kit_ic_unread);
                }
            } else {
                // Once the read count reaches the receiver count, the full read icon replaces the
                // circle.
                if (receiptInfo.getReadCount() >= broadcastUsers) {
                    holder.setVisibleOrGone(R.id.rc_read_receipt_progress, false);
                    holder.setVisibleOrGone(R.id.rc_read_receipt_default, true);
                    iconView.setImageResource(R.mipmap.kit_ic_read);
                } else {
                    holder.setVisibleOrGone(R.id.rc_read_receipt_progress, true);
                    holder.setVisibleOrGone(R.id.rc_read_receipt_default, false);

                    // 计算进度百分比
                    double delivered = receiptInfo.getDeliverCount();
                    double read = receiptInfo.getReadCount();
                    // Both shares use the receiver count as the total. For example, 3 read and 6
                    // delivered out of 10 give 0.3 and 0.6.
                    double readPercent = (read * 1.0 / broadcastUsers);
                    double deliverPercent = (delivered * 1.0 / broadcastUsers);

                    Logger.get().d("groupRead", " message item percent = " + readPercent);
                    Logger.get().d("groupRead", " message deliver = " + deliverPercent + " , totalCount = " + broadcastUsers);

                    progressCircle.setProgress(ProgressBucketUtils.toProgressStep(readPercent), ProgressBucketUtils.toProgressStep(deliverPercent));
                }
            }
        }
    }

    @SensorsDataInstrumented
    public static void onBroadcastReceiptClick(ViewHolder holder, UiMessage uiMessage, View v) {
        // Fast clicks and INFO mode are ignored through isInfoMode, the same as for other receipt
        // taps.
        if(isInfoMode(holder)) {SensorsDataAutoTrackHelper.trackViewOnClick(v); return;}
        ConversationClickListener listener = ChatNavigator.getInstance().getConversationClickListener();
        if (listener != null) {
            listener.onReadReceiptClick(v.getContext(), uiMessage.getMessage());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * False for a null adapter or one that is not a MessageListAdapter, otherwise whether its
     * current mode is among the modes given.
     */
    public boolean isListAdapterInDisplayModes(BaseAdapter adapter, MessageListAdapter.DisplayMode... modes) {
        if (!(adapter instanceof MessageListAdapter)) {
            return false;
        }
        MessageListAdapter rcAdapter = (MessageListAdapter) adapter;
        List<MessageListAdapter.DisplayMode> displayModes = Arrays.asList(modes);

        return displayModes.contains(rcAdapter.getDisplayMode());
    }

    /**
     * Shows group delivery and read progress for a sent group message. Delivered and member counts
     * come from the message extra; read and total counts come from the V2 group receipt info.
     */
    public final void bindGroupReadReceipt(ViewHolder holder, UiMessage uiMessage, Message message) {
        View lavView = holder.getView(R.id.lav_progress);
        // The request, default and progress views are hidden while the sending animation is
        // visible. The branches below still set the progress and default views.
        if(lavView != null && lavView.getVisibility() == View.VISIBLE) {
            holder.setVisibleOrGone(R.id.rc_read_receipt_request, false);
            holder.setVisibleOrGone(R.id.rc_read_receipt_default, false);
            holder.setVisibleOrGone(R.id.rc_read_receipt_progress, false);
        } else {
            holder.setVisibleOrGone(R.id.rc_read_receipt_request, true);
            holder.setVisibleOrGone(R.id.rc_read_receipt_default, true);
            holder.setVisibleOrGone(R.id.rc_read_receipt_progress, false);
        }

        ProgressCircle progressCircle = holder.getView(R.id.rc_read_receipt_progress);
        ImageView iconView = holder.getView(R.id.rc_read_receipt_default);

        int groupDeliverCount = 0;
        int groupMemberCount = 0;

        if (message.getConversationType() == ConversationType.GROUP) {
            ExtraModel model = MessageExtraUtils.fromJson(message.getExtra());
            if (model != null) {
                groupMemberCount = model.getGroupMemberCount();
                groupDeliverCount = model.getGroupDeliverCount();
            }
        }

        // Read progress needs V2 receipt info. Without it, only the delivered share from the extra
        // can be shown.
        if (message.getGroupReadReceiptInfoV2() != null) {
            int readNum = message.getGroupReadReceiptInfoV2().getReadCount();
            int totalCount = message.getGroupReadReceiptInfoV2().getTotalCount();

            Logger.get().d("groupRead", " message item readNum = " + readNum + " , memberCount = " + totalCount);

            if (readNum == 0) {
                if (groupDeliverCount > 0) {
                    holder.setVisibleOrGone(R.id.rc_read_receipt_progress, true);
                    holder.setVisibleOrGone(R.id.rc_read_receipt_default, false);
                    Logger.get().d("groupRead", " message item groupDeliverCount = " + groupDeliverCount);
                    // With nothing read, the delivered share uses the extra's member count minus
                    // one. For example, 3 delivered in a group of 5 gives 3 over 4, which is 0.75.
                    progressCircle.setProgress(0, ProgressBucketUtils.toProgressStep((groupDeliverCount * 1.0) / (groupMemberCount - 1)));
                } else {
                    holder.setVisibleOrGone(R.id.rc_read_receipt_progress, false);
                    holder.setVisibleOrGone(R.id.rc_read_receipt_default, true);
                    iconView.setImageResource(R.mipmap.kit_ic_unread);
                }
            } else {
                // The item counts as fully read once readNum reaches totalCount minus one. For
                // example, a total of 5 needs 4 reads.
                if (readNum >= totalCount - 1) {
                    holder.setVisibleOrGone(R.id.rc_read_receipt_progress, false);
                    holder.setVisibleOrGone(R.id.rc_read_receipt_default, true);
                    iconView.setImageResource(R.mipmap.kit_ic_read);
                } else {
                    holder.setVisibleOrGone(R.id.rc_read_receipt_progress, true);
                    holder.setVisibleOrGone(R.id.rc_read_receipt_default, false);

                    // 计算进度百分比
                    double percentOfRead = (double) (readNum) * 1.0 / (double) (totalCount - 1);
                    Logger.get().d("groupRead", " message item percent = " + percentOfRead);
                    Logger.get().d("groupRead", " message deliver = " + groupDeliverCount + " , totalCount = " + groupMemberCount + " , memberCount = " + totalCount);
                    progressCircle.setProgress(ProgressBucketUtils.toProgressStep(percentOfRead), ProgressBucketUtils.toProgressStep(groupDeliverCount * 1.0 / (double) (totalCount - 1)));
                }
            }
        } else {
            if (groupDeliverCount > 0) {
                holder.setVisibleOrGone(R.id.rc_read_receipt_progress, true);
                holder.setVisibleOrGone(R.id.rc_read_receipt_default, false);
                Logger.get().d("groupRead", " message item groupDeliverCount = " + groupDeliverCount);
                progressCircle.setProgress(0, ProgressBucketUtils.toProgressStep((groupDeliverCount * 1.0) / (groupMemberCount - 1)));

            } else {
                holder.setVisibleOrGone(R.id.rc_read_receipt_progress, false);
                holder.setVisibleOrGone(R.id.rc_read_receipt_default, true);
                iconView.setImageResource(R.mipmap.kit_ic_unread);
            }
        }

        holder.setOnClickListener(R.id.rc_read_receipt_request, view -> {
            onGroupReceiptClick(holder, uiMessage, view);
        });
    }

    @SensorsDataInstrumented
    public static void onGroupReceiptClick(ViewHolder holder, UiMessage uiMessage, View v) {
        // Fast clicks and INFO mode are ignored through isInfoMode, the same as for other receipt
        // taps.
        if(isInfoMode(holder)) {SensorsDataAutoTrackHelper.trackViewOnClick(v); return;}
        ConversationClickListener listener = ChatNavigator.getInstance().getConversationClickListener();
        if (listener != null) {
            listener.onReadReceiptClick(v.getContext(), uiMessage.getMessage());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Posts only when isSend is false. prevMessage is the UiMessage being bound.
     */
    public void postConversationEvent(BaseAdapter adapter, UiMessage prevMessage, Message message, boolean isSend) {
        if (!isSend) {
            ((MessageListAdapter)adapter).getItemProviderEventListener().onEvent(new ConversationEvent(message.getConversationType(), prevMessage));
        }
    }

    /**
     * SENT, READ and RECEIVED count as delivered. Every other status counts as still pending or
     * failed for the warning, progress and forward-icon checks.
     */
    public boolean isSentOrReceived(UiMessage uiMessage) {
        SentStatus sentStatus = uiMessage.getMessage().getSentStatus();
        return SentStatus.SENT.equals(sentStatus) || SentStatus.READ.equals(sentStatus) || SentStatus.RECEIVED.equals(sentStatus);
    }

    public void setWarningVisible(ViewHolder holder, UiMessage uiMessage, boolean visible) {
        View warning = holder.getView(R.id.rc_warning);
        // Layouts without rc_warning make this a no-op.
        if(warning == null) return;
        warning.setVisibility(visible?View.VISIBLE:View.GONE);

        if(visible) {
            // The click listener exists only while the warning shows, so a hidden warning does not
            // keep a reference to an old message.
            warning.setOnClickListener((v) -> onUnsendWarningClick(uiMessage, v));

        } else {
            warning.setOnClickListener(null);
        }
    }

    public final boolean isSendFailed(SentStatus sentStatus) {
        // CANCELED counts as failed here, so it shows the same warning as FAILED.
        return sentStatus == SentStatus.FAILED || sentStatus == SentStatus.CANCELED;
    }

    public boolean isResending(UiMessage uiMessage) {
        // Resend state is looked up by message id in ResendManager, not read from the UiMessage.
        return ResendManager.getInstance().isResending(uiMessage.getMessage().getMessageId());
    }

    public void setProgressAnimation(ViewHolder holder, boolean show) {
        LottieAnimationView progressView = holder.getView(R.id.lav_progress);
        // Layouts without lav_progress make this a no-op.
        if(progressView == null) return;
        if(show) {
            // A view that is already animating is left alone, so repeated binds do not restart the
            // loop.
            if(progressView.isAnimating()) return;
            progressView.setVisibility(View.VISIBLE);
            progressView.setRepeatCount(LottieDrawable.INFINITE);
            // Playback is posted, so it starts after the view has become visible and been laid
            // out.
            progressView.post(progressView::playAnimation);
        } else {
            // An already hidden view is left alone. Otherwise the loop is paused before the view
            // is hidden.
            if(progressView.getVisibility() == View.GONE) return;
            progressView.pauseAnimation();
            progressView.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    public static void onUnsendWarningClick(UiMessage uiMessage, View v) {
       // The tapped UiMessage is posted on the un_send_message_warning_click LiveDataBus channel
       // for whoever observes it.
       LiveDataBus.get().with("un_send_message_warning_click").post(uiMessage);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Places the forward button beside or under the bubble and decides whether it shows. The
     * params are reused across binds, so each branch removes the rules it does not want.
     */
    public final void bindForwardIcon(ViewHolder holder, boolean isSend, UiMessage uiMessage, BaseAdapter<UiMessage> adapter) {
        ImageView forwardIcon = holder.getView(R.id.rc_forward_icon);
        View forwardLayout = holder.getView(R.id.rc_forward_layout);

        // 发送的消息放在气泡开始侧，接收的消息放在气泡结束侧
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) forwardLayout.getLayoutParams();
        if (this.isCenterAligned()) {
            // A centred card (90% of the screen wide) leaves no room beside it: under its end.
            params.addRule(RelativeLayout.BELOW, R.id.rc_content);
            params.addRule(RelativeLayout.ALIGN_END, R.id.rc_content);
            params.removeRule(RelativeLayout.START_OF);
            params.removeRule(RelativeLayout.END_OF);
        } else if (isSend) {
            params.addRule(RelativeLayout.START_OF, R.id.rc_content);
            params.removeRule(RelativeLayout.END_OF);
        } else {
            params.addRule(RelativeLayout.END_OF, R.id.rc_content);
            params.removeRule(RelativeLayout.START_OF);
        }
        forwardLayout.setLayoutParams(params);

        // The button shows only when bubbleConfig allows it, the item is not in selection, the
        // message is delivered, and the conversation is neither encrypted nor E2EE.
        if (this.bubbleConfig.showForwardIcon && !this.isSelectable(uiMessage) && isSentOrReceived(uiMessage) && !isEncryptedConversation(uiMessage)) {
            forwardLayout.setVisibility(View.VISIBLE);
        } else {
            forwardLayout.setVisibility(View.GONE);
        }
        forwardIcon.setImageResource(R.drawable.beem_conversation_btn_forward_selector);
        // The click listener is set even while the button is hidden.
        forwardIcon.setOnClickListener((v) -> this.onForwardClick(uiMessage, adapter, holder, v));
    }

    @SensorsDataInstrumented
    public final void onForwardClick(UiMessage uiMessage, BaseAdapter adapter, ViewHolder holder, View v) {
        // A click that ClickThrottle reports as within 600 ms of the previous one is only tracked.
        if (ClickThrottle.isFastClickWithin(600L)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            // The message is posted on the forward_message LiveDataBus channel and also sent to
            // the adapter as a ClickEvent carrying the current display mode.
            LiveDataBus.get().with("forward_message").post(uiMessage);
            MessageListAdapter rcAdapter = (MessageListAdapter) adapter;
            rcAdapter.getItemProviderEventListener().onViewEvent(v, new ClickEvent(uiMessage, v,
                    this.getDisplayMode(holder.getBindingAdapter())));

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Lines the quick reference icon up vertically with the forward icon. Edited messages are
     * skipped.
     */
    public final void adjustQuickReferenceMargin(ViewHolder holder, UiMessage uiMessage) {
        if (uiMessage.isEdit()) {
            return;
        }
        LinearLayout forwardLayout = holder.getView(R.id.rc_forward_layout);
        ImageView forwardIcon = holder.getView(R.id.rc_forward_icon);
        ImageView quickReference = holder.getView(R.id.iv_quick_reference);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) quickReference.getLayoutParams();
        // When the forward layout is hidden, a leftover top margin is cleared. setLayoutParams is
        // called only if the margin was non-zero.
        if (forwardLayout.getVisibility() != View.VISIBLE) {
            if (params.topMargin != 0) {
                params.topMargin = 0;
                quickReference.setLayoutParams(params);
            }
            return;
        }
        // align the quick reference icon vertically with the forward icon once laid out
        forwardIcon.post(() -> alignWithForwardIcon(forwardIcon, quickReference, params));
    }

    /**
     * Adds the vertical gap between the two icons' screen positions to the reference icon's top
     * margin. For example, a forward icon at y=500 and a reference icon at y=480 add 20px; at
     * y=470 and y=480 the margin drops by 10px.
     */
    public static void alignWithForwardIcon(ImageView forwardIcon, ImageView quickReference, LinearLayout.LayoutParams params) {
        int[] forwardLocation = new int[2];
        forwardIcon.getLocationOnScreen(forwardLocation);
        int[] referenceLocation = new int[2];
        quickReference.getLocationOnScreen(referenceLocation);
        int forwardY = forwardLocation[1];
        int referenceY = referenceLocation[1];
        if (forwardY >= referenceY) {
            params.topMargin += forwardY - referenceY;
            quickReference.setLayoutParams(params);
        } else {
            params.topMargin -= referenceY - forwardY;
            quickReference.setLayoutParams(params);
        }
    }

    public boolean shouldShowTranslate(BaseAdapter<UiMessage> adapter, String verificationText) {
        // True only in NORMAL mode of a MessageListAdapter and with a non-empty translated text.
        return isListAdapterInDisplayModes(adapter, MessageListAdapter.DisplayMode.NORMAL) && !TextUtils.isEmpty(verificationText);
    }

    public void bindTextContent(ViewHolder holder, AutoLinkTextView tv, UiMessage message, String content, ExtraModel model) {
        if(TextUtils.isEmpty(content)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            // A spannable already stored on the UiMessage is used as it is. Only when it is empty
            // is the raw content rendered as markdown, with the extra's markdown version or 0 when
            // there is no extra.
            SpannableStringBuilder builder = message.getSpannableStringBuilder();

            if (TextUtils.isEmpty(builder)) {
                CharSequence charSequence = MarkdownRenderer.INSTANCE.renderMarkdown(content, model != null? model.getMdVer() : 0);
                tv.setText(charSequence);
            } else {
                tv.setText(builder);
            }
            // Long clicks on the text are passed to its grandparent view, so the message menu
            // still opens from inside the text.
            tv.setOnLongClickListener(
                v -> performParentLongClick(v)
            );
            setupLinkify(holder, holder.getRootView(), message, tv);
        }
    }

    public static boolean performParentLongClick(View v) {
        // Returns false when the grandparent is not a View, for example at the top of the view
        // tree.
        if (v.getParent().getParent() instanceof View) {
            return ((View) v.getParent().getParent()).performLongClick();
        }
        return false;
    }

    public void setupLinkify(ViewHolder holder, View view, UiMessage message, AutoLinkTextView tv) {
        // Web URLs and phone numbers are linkified after the text is set, so the spans cover the
        // final text.
        Linkify.addLinks(tv, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);

        ClickableLinkMovement movement = ClickableLinkMovement.getInstance();
        // A tap on a link goes to onLinkClick, which copies it. A long press on a link goes to
        // handleLinkClick, which opens it.
        movement.setOnLinkClickListener(
                (viewClicked, link) -> onLinkClick(holder, viewClicked, link)
        );
        movement.setOnLinkLongClickListener(
                (viewClicked, link) -> handleLinkClick(view, message, tv, viewClicked, link)
        );
        tv.setMovementMethod(movement);
    }

    public static boolean handleLinkClick(
            View view,
            UiMessage message,
            AutoLinkTextView tv,
            TextView viewClicked,
            String link
    ) {
        // The listener can take the link first. A true return skips DeepLinkUtils.
        if(ChatNavigator.getInstance().getConversationClickListener() != null) {
            ConversationClickListener listener = ChatNavigator.getInstance().getConversationClickListener();
            boolean interceptLink = listener.onMessageLinkClick(view.getContext(),
                    link,
                    message.getMessage());
            if (interceptLink) {
                return true;
            }
        }

        DeepLinkUtils.handleTextLink(tv.getContext(), link);
        // Always true, so the link long press is treated as consumed.
        return true;
    }

    public final boolean onLinkClick(ViewHolder holder, TextView textView, String url) {
        // An empty link means the tap fell outside any link span. Outside INFO mode it is turned
        // into a long click on the outer layout, which reaches onMessageLongClick.
        if (TextUtils.isEmpty(url)) {
            if (getDisplayMode(holder.getBindingAdapter()) != MessageListAdapter.DisplayMode.INFO) {
                holder.getView(R.id.base_rc_cl_content).performLongClick();
            }
            return true;
        }

        Uri uri = Uri.parse(url);
        boolean isTel = "tel".equalsIgnoreCase(uri.getScheme());
        linkClicked = true;

        // For tel links only the number is copied; for example, tel:+123 copies +123. Other links
        // are copied whole.
        String direct = isTel ? uri.getSchemeSpecificPart() : url;
        ClipboardManager cm = (ClipboardManager) SafeInvoker.safeGetSystemService(AppContext.getInstance().getApplication(),
                Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Link Text", direct);
        cm.setPrimaryClip(mClipData);
        Toast toast = Toast.makeText(AppContext.getInstance().getApplication(),
                isTel ? R.string.beem_phone_num_copied : R.string.beem_link_copied,
                Toast.LENGTH_SHORT);
        // The toast tells the user whether a phone number or a link was copied.
        SafeInvoker.safeShowToast(toast);
        return true;
    }

    @Override
    public void onViewAttached(ViewHolder holder) {
        // Attach and detach are forwarded to ProviderHooks, with this provider passed in.
        ProviderHooks.onViewAttached(this, holder);
    }

    @Override
    public void onViewDetached(ViewHolder holder) {
        ProviderHooks.onViewDetached(this, holder);
    }

    public boolean isSelectable(@NonNull UiMessage uiMessage) {
        // An item counts as selectable while MessageMenu reports it as being edited. That drives
        // the selection mask, multi-select mode and hiding the forward button.
        return MessageMenu.getInstance().isEditing(uiMessage);
    }

    public MessageListAdapter.DisplayMode getDisplayMode(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        // Returns null for any other adapter, so comparisons with a specific mode come out false.
        return !(adapter instanceof MessageListAdapter) ? null : ((MessageListAdapter)adapter).getDisplayMode();
    }

    /**
     * Estimates the width the translation block needs, or 0 when it is hidden.
     */
    public int getTranslateWidth(ViewHolder holder) {
        ConstraintLayout translateLayout = holder.getView(R.id.cl_translate);
        if (translateLayout.getVisibility() != View.VISIBLE) {
            return 0;
        }
        TextView tvTransition = holder.getView(R.id.transition_text);
        TextView tvTranslateTip = holder.getView(R.id.tv_translate_tip);
        int translateWidth = 0;
        // A visible tip counts its start margin, its text width and 56dp. For example, a 16px
        // margin and a 100px tip give 116px plus 56dp.
        if (tvTranslateTip.getVisibility() == View.VISIBLE) {
            int intStartMargin = 0;
            if (tvTranslateTip.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                intStartMargin = ((ViewGroup.MarginLayoutParams)tvTranslateTip.getLayoutParams()).getMarginStart();
            }
            translateWidth = intStartMargin + (int)tvTranslateTip.getPaint().measureText(tvTranslateTip.getText().toString());
            translateWidth += DensityUtils.dpToPx(56F);
        } else if (tvTransition.getVisibility() == View.VISIBLE) {
            // Without the tip, the translated text width plus 24dp is used.
            translateWidth = (int)tvTransition.getPaint().measureText(tvTransition.getText().toString());
            translateWidth += DensityUtils.dpToPx(24F);
        }

        return translateWidth;
    }

    public void bindHighlight(ViewHolder holder, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter, Message message, MessageListConfig config, boolean isSend) {
        // The full-emoji flag is read now, so the delayed restore still knows whether to put a
        // bubble back.
        boolean isFullEmoji = uiMessage.getMessageContentExtraModel().isFullEmoji();
        if(uiMessage.isHighLight()) {
            // The light bubble variants go through the same bindBubble, so alignment, padding and
            // time styling match the normal state.
            bindBubble(holder, isSend, uiMessage, R.drawable.kit_ic_bubble_right_light, R.drawable.kit_ic_bubble_left_light, R.drawable.kit_img_right_bubble_light, R.drawable.kit_img_left_bubble_light);
            // The highlight lasts 1000 ms before the main executor runs the restore.
            TaskExecutor.getMainExecutor().postDelayed(() -> restoreHighlight(uiMessage, isFullEmoji, holder, isSend), 1000);
        }
    }

    public final void restoreHighlight(UiMessage uiMessage, boolean isFullEmoji, ViewHolder holder, boolean isSend) {
        // The highlight flag is cleared even when the holder has moved on, so the next bind draws
        // the normal bubble.
        uiMessage.setHighLight(false);
        // The header tag is set on every bind in bindTranslate. A different tag means the holder
        // now shows another message, and its bubble is left alone.
        if (holder.getView(R.id.refer_msg_header_view).getTag(R.id.id_for_refer_header_view_data) != uiMessage) {
            return;
        }
        // Full-emoji items go back to having no background. Others get the normal bubble drawables
        // again.
        if(!isFullEmoji) {
            bindBubble(holder, isSend, uiMessage, R.drawable.kit_ic_bubble_right, R.drawable.kit_ic_bubble_left, R.drawable.kit_img_right_bubble, R.drawable.kit_img_left_bubble);
        } else {
            holder.getView(R.id.rc_content).setBackground(null);
        }
    }

    public final boolean recordTouchPosition(View view, MotionEvent event) {
        // Only ACTION_DOWN is recorded. Returning false lets the event continue to click and
        // long-click handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchX = event.getRawX();
            this.touchY = event.getRawY();
        }
        return false;
    }

    public boolean isEncryptedConversation(UiMessage uiMessage) {
        return uiMessage.getMessage().getConversationType() == ConversationType.ENCRYPTED ||
            uiMessage.getMessage().getConversationType() == ConversationType.E2EE;
    }

    public final void locateOriginalMessage(UiMessage uiMessage, String originId, BaseAdapter adapter) {
        // If the original message cannot be opened in another conversation, the fallback is
        // onJumpToDetail.
        jumpToOriginalMessage(uiMessage, originId, () -> onJumpToDetail(originId, adapter, uiMessage));
    }

    public static void onJumpToDetail(String originId, BaseAdapter adapter, UiMessage uiMessage) {
        // With a non-empty id the adapter is told to jump through JumpToDetailEvent; otherwise the
        // user sees an unable-to-locate toast.
        if (!TextUtils.isEmpty(originId)) {
            ((MessageListAdapter)adapter).getItemProviderEventListener().onEventEnd(new JumpToDetailEvent(uiMessage, originId, true));
        } else {
            ToastUtils.showToast(ResourceUtils.getStringRes(R.string.kit_unable_to_locate_message));
        }

    }

    public void jumpToReferMessage(BaseAdapter<UiMessage> adapter, String referenceMessageUid, UiMessage uiMessage) {
        // Needs both a non-empty reference id and a UiMessage. The lookup is posted to the main
        // executor rather than run inline.
        if (!TextUtils.isEmpty(referenceMessageUid) && uiMessage != null) {
            TaskExecutor.getMainExecutor().post(() -> locateOriginalMessage(uiMessage, referenceMessageUid, adapter));
            return;
        }
        Logger.get().d("ReferenceMessage", " jumpOriginalMessage referenceMessageUid = null");
        ToastUtils.showToast(ResourceUtils.getStringRes(R.string.kit_unable_to_locate_message));
    }

    public void jumpToBroadcastMessage(UiMessage uiMessage) {
        // The reference id comes from the UiMessage's content extra model, not from the content
        // itself.
        String referenceMessageId = uiMessage.getMessageContentExtraModel().getReferenceMessageId();
        if (TextUtils.isEmpty(referenceMessageId)) {
            Logger.get().d("ReferenceMessage", " jumpToBroadcastMessage referenceMessageUid = null");
            ToastUtils.showToast(ResourceUtils.getStringRes(R.string.kit_unable_to_locate_message));
            return;
        }
        // Two lookups by UID: the quoted message first, then the broadcast message id stored in
        // its content extra. If the quoted message is not found or an error occurs, nothing is
        // shown.
        RongCoreClient.getInstance().getMessageByUid(referenceMessageId, new IRongCoreCallback.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message referenceMessage) {
                if (referenceMessage == null) {
                    return;
                }
                String broadcastMessageUid = MessageExtraUtils.deserializeExtraModel(referenceMessage.getContent().getExtra())
                        .getBroadcastMessageUid();
                if (!TextUtils.isEmpty(broadcastMessageUid)) {
                    // open the broadcast list conversation that holds the original message
                    RongCoreClient.getInstance().getMessageByUid(broadcastMessageUid, new IRongCoreCallback.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message broadcastMessage) {
                            if (broadcastMessage == null) {
                                ToastUtils.showToast(ResourceUtils.getStringRes(R.string.kit_unable_to_locate_message));
                                return;
                            }
                            // The broadcast list conversation opens at the original message's sent
                            // time.
                            IMCenter.getInstance().startConversation(AppContext.getInstance().getApplication(),
                                    Conversation.ConversationType.BROADCAST_LIST, broadcastMessage.getTargetId(),
                                    broadcastMessage.getChannelId(), "", broadcastMessage.getSentTime(), true, (Bundle) null);
                        }

                        @Override
                        public void onError(IRongCoreEnum.CoreErrorCode errorCode) {}
                    });
                } else {
                    Logger.get().d("ReferenceMessage", " jumpToBroadcastMessage broadcastMessageUid = null");
                    ToastUtils.showToast(ResourceUtils.getStringRes(R.string.kit_unable_to_locate_message));
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {}
        });
    }

    public final void jumpToOriginalMessage(UiMessage uiMessage, String originId, final Runnable runnable) {
        RongIMClient.getInstance().getMessageByUid(originId, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                // A quote in a private chat that points to a message in a different group
                // conversation opens that group, after starting the main activity. Every other
                // case falls back to the runnable.
                if (message != null && !TextUtils.equals(message.getTargetId(), uiMessage.getMessage().getTargetId()) && message.getConversationType() == ConversationType.GROUP && uiMessage.getMessage().getConversationType() == ConversationType.PRIVATE) {
                    ActivityStack.getInstance().startActivity(BeemRouterUtils.getClassByPath("/main_app/main_activity"), BeemRouterUtils.getFilterNormalActivity());
                    IMCenter.getInstance().startConversation(AppContext.getInstance().getApplication(), message.getConversationType(), message.getTargetId(), message.getChannelId(), "", message.getSentTime(), true, (Bundle) null);
                } else {
                    runnable.run();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // A failed lookup also falls back to the runnable, so the adapter still gets a
                // chance to locate the message.
                runnable.run();
            }
        });
    }

    public boolean isConnected() {
        return IMCenter.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    /**
     * Returns the display name of userId, which need not be the sender, whenever the message has a
     * sender id. It returns an empty string when the sender id is null or the user is unknown.
     */
    public String getUserDisplayName(UiMessage uiMessage, String userId) {
        if (uiMessage.getMessage().getSenderUserId() != null) {
            if (uiMessage.getMessage().getConversationType().equals(Conversation.ConversationType.GROUP)) {
                User groupUser = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(userId, null);
                if (groupUser != null) {
                    return CommonUserInfoUtils.userDisplayName(groupUser);
                }
            }
            User user = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(userId, null);
            if (user != null) {
                return CommonUserInfoUtils.userDisplayName(user);
            }
        }
        return "";
    }

    public static class MessageViewHolder extends ViewHolder {
        /**
         * The subclass content holder nested inside this outer item. It may be null when
         * createViewHolder2 returned null.
         */
        public ViewHolder contentHolder;

        public MessageViewHolder(Context context, View itemView, ViewHolder holder) {
            super(context, itemView);
            this.contentHolder = holder;
        }

        public ViewHolder getContentHolder() {
            return this.contentHolder;
        }
    }

    @Override
    public void bindLifecycleOwner(ViewModelStoreOwner owner){}

    /**
     * For share messages and stickers, returns the trimmed original sender when caseSensitive is
     * true, or the trimmed original time when it is false. For example, an original sender of "
     * name  " gives "name".
     */
    public final String getOriginalField(UiMessage uiMessage, boolean caseSensitive) {
        if (uiMessage == null || uiMessage.getMessage() == null || uiMessage.getMessage().getContent() == null) {
            return null;
        }
        MessageContent content = uiMessage.getMessage().getContent();
        String temp = null;
        String senderName = null;
        String originTime = null;

        if (content instanceof BeemShareTextMessage) {
            BeemShareTextMessage beemTextMessage = (BeemShareTextMessage) content;
            senderName = beemTextMessage.getOriginalSender();
            originTime = beemTextMessage.getOriginalTime();
            temp = content.getExtra();
        } else if (content instanceof BeemShareSightMessage) {
            BeemShareSightMessage beemSightMessage = (BeemShareSightMessage) content;
            senderName = beemSightMessage.getOriginalSender();
            originTime = beemSightMessage.getOriginalTime();
            temp = content.getExtra();
        } else if (content instanceof BeemShareImageMessage) {
            BeemShareImageMessage beemImageMessage = (BeemShareImageMessage) content;
            senderName = beemImageMessage.getOriginalSender();
            originTime = beemImageMessage.getOriginalTime();
            temp = content.getExtra();
        } else if (content instanceof BeemShareFileMessage) {
            BeemShareFileMessage beemFileMessage = (BeemShareFileMessage) content;
            senderName = beemFileMessage.getOriginalSender();
            originTime = beemFileMessage.getOriginalTime();
            temp = content.getExtra();
        } else if (content instanceof BeemShareGifMessage) {
            BeemShareGifMessage beemGifMessage = (BeemShareGifMessage) content;
            senderName = beemGifMessage.getOriginalSender();
            originTime = beemGifMessage.getOriginalTime();
            temp = content.getExtra();
        } else if (content instanceof StickerMessage) {
            StickerMessage stickerMessage = (StickerMessage) content;
            senderName = stickerMessage.getOriginalSender();
            originTime = stickerMessage.getOriginalTime();
            temp = content.getExtra();
        }

        // A forward flag in the extra suppresses both fields, so forwarded share messages show
        // neither an original sender nor an original time.
        if (!TextUtils.isEmpty(temp)) {
            ExtraModel preModel = MessageExtraUtils.fromJson(temp);
            if (preModel != null && preModel.isForward()) {
                // forwarded messages show no original sender or time
                return null;
            }
        }
        if (caseSensitive) {
            // Null or empty values are returned as they are, and other content types give null
            // because neither field was set.
            return !TextUtils.isEmpty(senderName) ? senderName.trim() : senderName;
        } else {
            return !TextUtils.isEmpty(originTime) ? originTime.trim() : originTime;
        }

    }
}
