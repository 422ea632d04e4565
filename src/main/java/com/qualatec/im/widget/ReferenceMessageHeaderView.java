/*
 * Renders the quoted-message header shown above a reply bubble: a colored divider at the start,
 * the quoted sender's name, a summary of the quoted content, and an optional thumbnail or sticker
 * at the end, all built in code inside a ConstraintLayout. bindMessage drives each bind in a fixed
 * order: name, then content text, then thumbnail visibility, then thumbnail sizing and width, then
 * contact lookups. Each later step reads what the earlier ones left behind, such as the name and
 * content text, textLineCount and the thumbnail visibility. Because the view is recycled, every
 * asynchronous result (name lookups, official-account and channel fetches, contact info, deferred
 * long text) is checked against the currently bound message or stored tag before it is applied.
 * The computed referHeaderWidth is exposed for callers, which pass a width back through
 * setHeaderLayoutWidth.
 */
package com.qualatec.im.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.viewmodel.MentionHelper;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.im.util.MessageItemUtils;
import com.qualatec.im.util.AvatarColorUtils;
import com.qualatec.im.util.ReferNameCache;
import com.qualatec.im.util.MessageContentDisplayUtils;
import com.qualatec.imkit.manager.UserInfoLoader;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.CornerTransform;
import com.qualatec.multiplatform.support.future.FutureResult;
import com.qualatec.protocol.im.MessageContentConvert;
import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.im.message.StickerMessage;
import com.qualatec.protocol.im.message.contact.ContactMessage;
import com.qualatec.protocol.im.message.contact.NewContactMessage;
import com.qualatec.protocol.im.message.poll.BeemPollMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.JsonSyntaxException;

import app.broadcast2.Broadcast;
import app.broadcast2.ContactInfo;
import app.manager.ManagerHolder;
import app.model.OfficialAccountItemReq;
import imservice.ImManagerProvider;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.InteractiveHeader;
import io.rong.imlib.model.InteractiveHeaderDocument;
import io.rong.imlib.model.InteractiveHeaderImage;
import io.rong.imlib.model.InteractiveHeaderVideo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.ReplyButtonMessage;
import io.rong.message.ReplyListMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.SightMessage;
import io.rong.message.TemplateMessage;
import io.rong.message.TextMessage;

import java.util.List;

import app.util5.DensityUtils;
import app.util5.ContextResUtils;
import util.ResourceUtils;

public class ReferenceMessageHeaderView extends DynamicRoundConstraintLayout {
    /**
     * Upper bound on the header's measured text area; the thumbnail width is subtracted from it in
     * updateHeaderWidth, so with a 48dp thumbnail the text gets at most 198dp.
     */
    public static final int MAX_HEADER_WIDTH = DensityUtils.dpToPx(246);
    /**
     * Thumbnail width used for stickers, non-text quotes, and text quotes estimated at under three
     * lines; also the sticker container's fixed width and the image view's minimum width.
     */
    public static final int SMALL_THUMB_WIDTH = DensityUtils.dpToPx(48);
    /**
     * Wider thumbnail used only for text quotes whose estimated line count is three or more.
     */
    public static final int LARGE_THUMB_WIDTH = DensityUtils.dpToPx(72);

    public TextView nameView;
    public TextView contentView;
    public ImageView referImageView;
    public DynamicRoundFrameLayout stickerLayout;
    public View dividerView;
    public boolean isSendDirection;
    /**
     * Rough line estimate set in setReferContent: the content's measured pixel width divided by
     * the 198dp text area. It is read by setReferMsgImageParams to pick the thumbnail width.
     */
    public int textLineCount;
    /**
     * Result of updateHeaderWidth in pixels; it is only computed here, and the view's layout width
     * is applied separately through setHeaderLayoutWidth.
     */
    public int referHeaderWidth;
    /**
     * Name resolver for the quoted sender; its callbacks are cleared before every new request and
     * again when the view is detached.
     */
    public ReferNameCache nameLoader = new ReferNameCache();
    /**
     * Long text waiting for its delayed post in setTextContent; it is non-null only until that
     * post runs or a new bind resets it. Width measurements prefer it, because contentView still
     * holds the previous text meanwhile.
     */
    private CharSequence pendingContent;
    /**
     * The message most recently bound, compared by identity in async callbacks so a recycled view
     * ignores results that belong to an earlier message.
     */
    private Message boundMessage;

    public ReferenceMessageHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public ReferenceMessageHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReferenceMessageHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Children are created once here and reused for every bind; the binding methods only
        // change their text, visibility, colors and sizes.
        initViews();
    }

    private void initViews() {
        // The children are added in this order, so the divider is drawn first and the content view
        // last.
        createDividerView();
        createImageViews();
        createNameView();
        createContentView();
    }

    private void setLink(String link) {
        if (!TextUtils.isEmpty(link)) {
            // Error drawable used when the link logo fails to load; it is picked by bubble
            // direction, so isSendDirection must already be set for this bind.
            int errorPlaceId = isSendDirection ? R.mipmap.beem_link_non_img_send : R.mipmap.beem_link_non_img_receive;

            // Rounds the thumbnail by 8dp on the side it sits on: LEFT in right-to-left layouts,
            // RIGHT otherwise, because the image container is pinned to the end edge.
            CornerTransform cornerTransform =
                    new CornerTransform(
                            DensityUtils.dpToPx(8), 0, ResourceUtils.isRtlLayout() ? CornerTransform.CornerSide.LEFT : CornerTransform.CornerSide.RIGHT);

            Glide.with(referImageView)
                    .asBitmap()
                    .load(link)
                    .transform(
                            new CenterCrop(),
                            cornerTransform)
                    .error(errorPlaceId)
                    .into(referImageView);

            // An empty link hides the image view; otherwise the view is shown at once, while Glide
            // fills it asynchronously.
            referImageView.setVisibility(VISIBLE);
        } else {
            referImageView.setVisibility(GONE);
        }
    }

    private void setReferContent(Message message) {
        // Drops any long text still waiting from a previous bind; the delayed runnable in
        // setTextContent checks this field and does nothing once it no longer matches.
        pendingContent = null;
        MessageContent refMsgContent = message.getContent().getReferenceContent();
        // The max line count must be set before the text, because it depends on the quoted type: 3
        // for text, reference or rich content, 2 for files, 1 for everything else.
        setReferContentMaxLine(refMsgContent);
        contentView.setTextColor(ResourceUtils.getColorOrDefault(
                getContext(),
                isSendDirection
                        ? R.color.kit_reference_name_send
                        : R.color.kit_reference_name_receivd
        ));
        // Plain text and nested references get their own text with mentions, interactive cards get
        // a label plus spliced text, and every other type falls back to the shared conversation
        // summary.
        if (refMsgContent instanceof TextMessage ||
                refMsgContent instanceof ReferenceMessage
        ) {
            setTextMessageReferContent(refMsgContent);
        } else if (
                refMsgContent instanceof ReplyButtonMessage ||
                        refMsgContent instanceof ReplyListMessage ||
                        refMsgContent instanceof TemplateMessage) {
            setInteractiveReferContent(message, isSendDirection);
        } else {
            contentView.setText(MessageContentDisplayUtils.buildConversationSummary(
                    getContext(),
                    refMsgContent,
                    isSendDirection
            ));
        }
        // The cast truncates the float width before the integer division. Example where 1dp is
        // 1px: text measuring 620px divided by 198 gives 3, so a large thumbnail is chosen. 380px
        // gives 1, so the thumbnail stays small. The width measured is that of unbroken
        // single-line text, ignoring max lines.
        this.textLineCount = (int) contentView.getPaint().measureText((pendingContent != null ? pendingContent : contentView.getText()).toString()) / (MAX_HEADER_WIDTH - SMALL_THUMB_WIDTH);
    }

    private void setReferContentMaxLine(MessageContent refMsgContent) {
        if (refMsgContent instanceof TextMessage ||
                refMsgContent instanceof ReferenceMessage ||
                refMsgContent instanceof RichContentMessage) {
            contentView.setMaxLines(3);
        } else if (refMsgContent instanceof FileMessage ||
                refMsgContent instanceof BeemShareFileMessage) {
            contentView.setMaxLines(2);
        } else {
            contentView.setMaxLines(1);
        }
    }

    private void setReferMsgImage(Message message) {
        MessageContent refMsgContent = message.getContent().getReferenceContent();
        // Voice and poll quotes never show a thumbnail, so both the image view and the sticker
        // container are hidden.
        if (refMsgContent instanceof HQVoiceMessage ||
                refMsgContent instanceof BeemPollMessage
        ) {
            referImageView.setVisibility(GONE);
            stickerLayout.setVisibility(GONE);
        } else if (
                refMsgContent instanceof TextMessage ||
                        refMsgContent instanceof ReferenceMessage
        ) {
            stickerLayout.setVisibility(GONE);
            // Text quotes show an image only when their extra data has a link title;
            // setTextReferLinkLogo decides this and hides the image view otherwise.
            setTextReferLinkLogo(refMsgContent);
        } else if (refMsgContent instanceof StickerMessage) {
            setReferStickerImage(refMsgContent);
        } else {
            stickerLayout.setVisibility(GONE);
            // For the remaining types the preview image is loaded with the type's icon as
            // placeholder; -1 marks a type with no icon.
            Object imageResource = MessageContentDisplayUtils.getMessagePreviewImage(getContext(), refMsgContent);
            int iconResource = MessageContentDisplayUtils.getSummaryIconRes(refMsgContent);
            // With neither a preview nor an icon there is nothing to show, so the image view is
            // hidden and no Glide request is made.
            if (imageResource == null && iconResource == -1) {
                referImageView.setVisibility(GONE);
                return;
            }
            referImageView.setVisibility(VISIBLE);

            CornerTransform cornerTransform =
                    new CornerTransform(
                            DensityUtils.dpToPx(8), 0, ResourceUtils.isRtlLayout() ? CornerTransform.CornerSide.LEFT : CornerTransform.CornerSide.RIGHT);

            Glide.with(referImageView)
                    .load(imageResource)
                    .transform(
                            new CenterCrop(),
                            cornerTransform)
                    .placeholder(iconResource)
                    .into(referImageView);
        }
    }

    private void setReferMsgImageParams(Message message) {
        // This reads the visibility left by setReferMsgImage, so it must run after it. When
        // neither view is visible, the width is computed with a zero-width thumbnail.
        if (referImageView.getVisibility() == VISIBLE || stickerLayout.getVisibility() == VISIBLE) {
            if (stickerLayout.getVisibility() == VISIBLE) {
                // Stickers always use the small 48dp width and keep their fixed-size container, so
                // the image view's params are not touched.
                updateHeaderWidth(SMALL_THUMB_WIDTH, message);
                return;
            }

            ViewGroup.LayoutParams params = referImageView.getLayoutParams();
            // The cast holds because createImageViews adds referImageView to a FrameLayout
            // container.
            FrameLayout.LayoutParams imageLayoutParams = (FrameLayout.LayoutParams) params;
            MessageContent messageContent = message.getContent();
            MessageContent refMsgContent = messageContent.getReferenceContent();

            int imageWidth;
            // Non-text quotes always get the small thumbnail. Text quotes switch to the 72dp one
            // when textLineCount is 3 or more, so a link logo beside three or more lines of text
            // is shown larger.
            if (isNonTextContent(refMsgContent)) {
                imageWidth = SMALL_THUMB_WIDTH;
            } else {
                if (this.textLineCount < 3) {
                    imageWidth = SMALL_THUMB_WIDTH;
                } else {
                    imageWidth = LARGE_THUMB_WIDTH;
                }
            }
            imageLayoutParams.width = imageWidth;
            referImageView.setLayoutParams(imageLayoutParams);
            updateHeaderWidth(imageWidth, message);
        } else {
            updateHeaderWidth(0, message);
        }
    }

    private void setReferStickerImage(MessageContent refMsgContent) {
        // Only one of the image view and the sticker container is shown at a time, so the image
        // view is hidden before the sticker is tried.
        referImageView.setVisibility(GONE);

        String stickerUri = MessageContentDisplayUtils.getStickerUriString(getContext(), refMsgContent);

        // With no sticker URI both thumbnail views end up hidden, and setReferMsgImageParams then
        // sizes the header with no thumbnail.
        if (TextUtils.isEmpty(stickerUri)) {
            stickerLayout.setVisibility(GONE);
            return;
        }
        stickerLayout.setVisibility(VISIBLE);
        int smallMargin = DensityUtils.dpToPx(8);
        // The two radius layouts are mirror images, switched on RTL, so the rounded corners follow
        // the container to whichever edge is the end.
        if (ResourceUtils.isRtlLayout()) {
            stickerLayout.setCornerRadii(smallMargin, 0, smallMargin, 0);
        } else {
            stickerLayout.setCornerRadii(0, smallMargin, 0, smallMargin);
        }
        stickerLayout.setStickerUri(stickerUri);
    }

    private void setReferViewLayoutParams(int width) {
        // Requires the view to already have layout params, which it has once a parent has added
        // it.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = width;
        setLayoutParams(layoutParams);
    }

    private void setReferenceName(Message message) {
        // Set before any request so the official-account callback below compares against this bind
        // and not the previous one.
        boundMessage = message;
        MessageContent messageContent = message.getContent();
        String referenceUserId = messageContent.getReferMsgSenderId();
        // With no quoted sender id this returns before the name, colors and background are set.
        if (TextUtils.isEmpty(referenceUserId)) {
            Logger.get().d("ReferenceMessageHeaderView", " setReferenceName messageContent.getUserId() ----- referenceUserId = null");
            return;
        }
        // A name is shown at once from MessageItemUtils, and then possibly replaced by the
        // loader's result through setNameText, which ignores empty strings.
        nameView.setText(MessageItemUtils.getReferMsgName(message, referenceUserId));

        nameLoader.clearCallbacks();
        nameLoader.requestReferName(message, this::setNameText);

        // For official-account conversations the broadcast name is fetched as well. Whichever of
        // the two async results arrives last is the one displayed.
        if (message.getConversationType() == Conversation.ConversationType.OFFICIAL_ACCOUNT) {
            ImManagerProvider.INSTANCE.getTopicManager()
                    .fetchBroadcast(new OfficialAccountItemReq(message.getChannelId(), messageContent.getReferMsgSenderId()))
                    .addCallback(it -> {
                        // Identity check against boundMessage: if this view has since been rebound
                        // to another message, the broadcast result is dropped.
                        if (message == boundMessage) onOfficialAccountLoaded(it);
                        return kotlin.Unit.INSTANCE;
                    });
        }

        // The same sender id always maps to the same color for the name text and the divider.
        // Color.parseColor throws if the returned string is not a color it can parse.
        int themeColor = Color.parseColor(AvatarColorUtils.pickAvatarColor(messageContent.getReferMsgSenderId()));

        nameView.setTextColor(themeColor);
        dividerView.setBackgroundColor(themeColor);

        // The background shape also depends on isSendDirection, which bindMessage sets before
        // calling this.
        setBackgroundResource(isSendDirection ? R.drawable.kit_reference_sender_back_shape : R.drawable.kit_reference_receiver_back_shape);
    }

    private void setTextContent(CharSequence content) {
        // A null content leaves the previous text in place.
        if (content == null) {
            return;
        }
        int length = content.length();
        // Text over 500 characters is applied 50ms later through the view's handler instead of
        // straight away. Without a handler (the view is not attached) it is set at once whatever
        // its length.
        if (getHandler() != null && length > 500) {
            pendingContent = content;
            getHandler().postDelayed(() -> {
                // Identity check: a newer setTextContent call or the reset in setReferContent
                // replaces pendingContent, and then this post does nothing, so stale long text
                // never overwrites the current quote.
                if (pendingContent == content) {
                    pendingContent = null;
                    setContentText(content);
                }
            }, 50);
        } else {
            contentView.setText(content);
        }
    }

    private void setTextMessageReferContent(MessageContent refMsgContent) {
        String content = "";
        if (refMsgContent instanceof TextMessage) {
            content = ((TextMessage) refMsgContent).getContent();
        } else if (refMsgContent instanceof ReferenceMessage) {
            // For a nested reference the edited send text is shown, not its own quoted content.
            content = ((ReferenceMessage) refMsgContent).getEditSendText();
        }
        boolean isFullEmoji = false;
        ExtraModel extraModel = MessageContentConvert.getExtraModel(refMsgContent);
        // A quote made only of emoji is flagged in its extra data; it gets a 6dp start margin
        // instead of 12dp and skips mention processing.
        if (extraModel != null && extraModel.isFullEmoji()) {
            isFullEmoji = true;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();

        params.setMarginStart(isFullEmoji ? DensityUtils.dpToPx(6) : DensityUtils.dpToPx(12));
        contentView.setLayoutParams(params);
        // Normalized to an empty string so the SpannableStringBuilder below always receives a
        // value.
        if (null == content) {
            content = "";
        }
        SpannableStringBuilder contentBuilder;
        if (isFullEmoji) {
            contentBuilder = new SpannableStringBuilder(content);
        } else {
            contentBuilder = new SpannableStringBuilder(content);
            // Mention spans are applied onto contentBuilder, built from the same content string
            // that is passed alongside it.
            MentionHelper.getInstance().applyMentions(getContext(), refMsgContent, content, contentBuilder);
        }
        setTextContent(contentBuilder);
    }

    private void setTextReferLinkLogo(MessageContent messageContent) {
        boolean isRichContent = false;
        // Extra data is parsed only when present; malformed JSON is logged and treated as no link,
        // so the image view ends up hidden.
        if (!TextUtils.isEmpty(messageContent.getExtra())) {
            try {
                ExtraModel extraModel = MessageContentConvert.getExtraModel(messageContent);
                // A link title marks link-preview text; the logo is then handed to setLink, which
                // still hides the image if the logo itself is empty.
                if (extraModel != null && !TextUtils.isEmpty(extraModel.getLinkTitle())) {
                    isRichContent = true;
                    setLink(extraModel.getLinkLogo());
                }
            } catch (JsonSyntaxException e) {
                Logger.get().d("ReferenceMessageHeaderView", "setTextMessageReferContent: " + e.getMessage());
            }
        }
        if (!isRichContent) {
            referImageView.setVisibility(GONE);
        }
    }

    public final void refreshContactAvatar(ContactMessage contactMessage, UserInfo userInfo) {
        // Shows the contact's image only when one can be resolved; a null result leaves the image
        // view as it was.
        Object url = MessageContentDisplayUtils.resolveContactImage(contactMessage, userInfo);
        if (referImageView != null && url != null) {
            Logger.get().d("ReferenceMessageHeaderView", "refreshContactUserAvatar uid : " + userInfo.getUserId() + " , name: " + userInfo.getName());
            // The view is made visible before the context checks, so an early return below still
            // leaves it visible but without a new image.
            referImageView.setVisibility(VISIBLE);
            Context mContext = referImageView.getContext();
            if (mContext == null) {
                return;
            }
            if ((mContext instanceof Activity)) {
                Activity activity = (Activity) mContext;
                if (activity.isDestroyed() || activity.isFinishing()) {
                    // 在Activity 销毁后，不能调下面的 Glide ，不然直接就Crash 退出了
                    return;
                }
            }
            Glide.with(referImageView)
                    .load(url)
                    .transform(
                            new CenterCrop(),
                            new CornerTransform(DensityUtils.dpToPx(8), 0, ResourceUtils.isRtlLayout() ? CornerTransform.CornerSide.LEFT : CornerTransform.CornerSide.RIGHT))
                    .placeholder(R.drawable.ic_detault_header_place_holder)
                    .into(referImageView);
        }
    }

    public final void refreshNewContactAvatar(NewContactMessage contactMessage, UserInfo userInfo) {
        // Same flow as refreshContactAvatar, but for the newer contact message type and its own
        // image resolver.
        Object url = MessageContentDisplayUtils.resolveNewContactImage(contactMessage, userInfo);
        if (referImageView != null && url != null) {
            Logger.get().d("ReferenceMessageHeaderView", "refreshContactUserAvatar uid : " + userInfo.getUserId() + " , name: " + userInfo.getName());
            referImageView.setVisibility(VISIBLE);
            Context mContext = referImageView.getContext();
            if (mContext == null) {
                return;
            }
            if ((mContext instanceof Activity)) {
                Activity activity = (Activity) mContext;
                if (activity.isDestroyed() || activity.isFinishing()) {
                    // 在Activity 销毁后，不能调下面的 Glide ，不然直接就Crash 退出了
                    return;
                }
            }
            Glide.with(referImageView)
                    .load(url)
                    .transform(
                            new CenterCrop(),
                            new CornerTransform(DensityUtils.dpToPx(8), 0, ResourceUtils.isRtlLayout() ? CornerTransform.CornerSide.LEFT : CornerTransform.CornerSide.RIGHT))
                    .placeholder(R.drawable.ic_detault_header_place_holder)
                    .into(referImageView);
        }
    }

    public void applyBubbleMargins(boolean isSend, LinearLayout.LayoutParams layoutParams) {
        // Sent bubbles get 4dp on the left and 6dp on the right, with 3dp on top. Received bubbles
        // get the reverse, and RTL swaps each pair. The bottom margin is always 0.
        int fourDp = DensityUtils.dpToPx(4);
        int sixPx = DensityUtils.dpToPx(6);
        int threeDp = DensityUtils.dpToPx(3);

        if (isSend) {
            if (ResourceUtils.isRtlLayout()) {
                layoutParams.setMargins(sixPx, threeDp, fourDp, 0);
            } else {
                layoutParams.setMargins(fourDp, threeDp, sixPx, 0);
            }
        } else {
            if (ResourceUtils.isRtlLayout()) {
                layoutParams.setMargins(fourDp, threeDp, sixPx, 0);
            } else {
                layoutParams.setMargins(sixPx, threeDp, fourDp, 0);
            }
        }
        // The margins take effect only through this call; changing layoutParams alone would not
        // trigger a new layout.
        setLayoutParams(layoutParams);
    }

    public final void saveContactMessageTag(ViewHolder holder, ContactMessage contactMessage) {
        // The referenced contact is stored on the item view under the header view's id as the key;
        // getReferMessageContent reads it back to match async contact results against the row's
        // current content.
        holder.itemView.setTag(holder.getView(R.id.refer_msg_header_view).getId(), contactMessage);
    }

    public final void saveNewContactMessageTag(ViewHolder holder, NewContactMessage contactMessage) {
        holder.itemView.setTag(holder.getView(R.id.refer_msg_header_view).getId(), contactMessage);
    }

    public void setHeaderLayoutWidth(Message message, int layoutWidth) {
        // The tag holds the last Message object whose width was applied. Only that exact object is
        // skipped, so a different instance of the same message is applied again.
        Object layoutWidthTimestamp = contentView.getTag(R.id.id_for_refer_header_view_width);
        if (layoutWidthTimestamp == message) {
            Logger.get().d("ReferenceMessageHeaderView", " prevent data frequent refresh, msgId = " + message.getMessageId() + ", layoutWidth = " + layoutWidth + " , mReferHeaderWidth = " + referHeaderWidth);
            return;
        }
        contentView.setTag(R.id.id_for_refer_header_view_width, message);
        Logger.get().d("ReferenceMessageHeaderView", " ###### setReferHeaderViewLayoutWidth setLayoutParams msgId = " + message.getMessageId() + ", layoutWidth = " + layoutWidth + " , mReferHeaderWidth = " + referHeaderWidth);
        // The tag is updated before the width is applied, so repeated calls for the same bound
        // message during one pass change layout params only once.
        setReferViewLayoutParams(layoutWidth);
    }

    public int getReferHeaderWidth() {
        return referHeaderWidth;
    }

    public void updateHeaderWidth(int thumWidth, Message message) {
        // Example where 1dp is 1px, with a 48px thumbnail: a 100px name and a 300px text line give
        // 300 ≥ 198, so the result is 198 + 48 + 24 = 270. A non-text quote measuring 60px becomes
        // 80px, is compared with an 80px name, and gives 80 + 72 = 152.
        int maxWidth = MAX_HEADER_WIDTH - thumWidth;
        int nameWidth = (int) nameView.getPaint().measureText(nameView.getText().toString());
        int contentWidth = (int) contentView.getPaint().measureText((pendingContent != null ? pendingContent : contentView.getText()).toString());
        // Non-text summaries get 20dp added to their measured width.
        if (isNonTextContent(message.getContent().getReferenceContent())) {
            contentWidth += DensityUtils.dpToPx(20f);
        }
        int largeWidth = Math.max(nameWidth, contentWidth);
        // This tests the outer message's content, not the quoted one: image, video or GIF replies
        // take 4dp off the total width.
        int imageMargin = isImageLikeContent(message.getContent()) ? DensityUtils.dpToPx(4) : 0;
        int paddingMargin = DensityUtils.dpToPx(24);
        int width = thumWidth + paddingMargin - imageMargin;
        // Text wider than the available space is capped at maxWidth; either way the thumbnail plus
        // 24dp of padding is added on top.
        this.referHeaderWidth = largeWidth >= maxWidth ? maxWidth + width : width + largeWidth;
        Logger.get().d("ReferenceMessageHeaderView", "+++ setReferHeaderWidth msgId = " + message.getMessageId() + " , mReferHeaderWidth = " + referHeaderWidth);
    }

    public void bindMessage(ViewHolder holder, Message message) {
        // Direction is set first because the name, content and thumbnail steps all read
        // isSendDirection for colors, backgrounds and error images.
        this.isSendDirection = isSendMessage(message);
        setReferenceName(message);
        setReferContent(message);
        // Content is set before the thumbnail so textLineCount is ready, and the thumbnail
        // visibility is settled before the width step reads it.
        setReferMsgImage(message);
        setReferMsgImageParams(message);

        // Contact quotes are resolved last; their avatar may later replace whatever image this
        // bind chose.
        bindContactRefer(holder, message);
    }

    public final void applyContentMargins(boolean isSend, LinearLayout.LayoutParams layoutParams, MessageContent messageContent) {
        // Image-like messages get a uniform 2dp margin on the left, top and right with none at the
        // bottom, whatever the direction. Everything else gets the direction-dependent bubble
        // margins.
        if (isImageLikeContent(messageContent)) {
            int marginPx = DensityUtils.dpToPx(2);
            layoutParams.setMargins(marginPx, marginPx, marginPx, 0);
        } else {
            applyBubbleMargins(isSend, layoutParams);
        }
    }

    public void applyMargins(MessageContent messageContent, boolean isSend, LinearLayout.LayoutParams layoutParams, boolean showAvatarGone) {
        // When the avatar is hidden, margins depend only on the message type; otherwise they also
        // depend on direction.
        if (showAvatarGone) {
            applyMarginsByType(messageContent, layoutParams);
        } else {
            applyContentMargins(isSend, layoutParams, messageContent);
        }
    }

    public final void setInteractiveReferContent(Message message, boolean isSendDirection) {
        InteractiveHeader header = null;
        // Each of the three interactive types provides spliced text joined with single spaces and
        // an optional header whose type picks a label and icon.
        String sourceContent = "";
        if (message.getContent().getReferenceContent() instanceof ReplyButtonMessage) {
            ReplyButtonMessage referMsg = (ReplyButtonMessage) message.getContent().getReferenceContent();
            sourceContent = referMsg.getInteractive().getSpliceContent(" ");
            header = referMsg.getInteractive().getHeader();
        } else if (message.getContent().getReferenceContent() instanceof TemplateMessage) {
            TemplateMessage referMsg = (TemplateMessage) message.getContent().getReferenceContent();
            sourceContent = referMsg.getTemplate().getSpliceContent(" ");
            header = referMsg.getTemplate().getHeader();
        } else if (message.getContent().getReferenceContent() instanceof ReplyListMessage) {
            ReplyListMessage referMsg = (ReplyListMessage) message.getContent().getReferenceContent();
            sourceContent = referMsg.getInteractive().getSpliceContent(" ");
            header = referMsg.getInteractive().getHeader();
        } else {
            // Only reached when the quoted content is none of the three types. The header then
            // stays null, so no label or emoji type is added below.
            sourceContent = "";
        }
        String extraContent = "";
        ConversationSummaryUtils.EmojiType emojiType = null;
        if (header instanceof InteractiveHeaderImage) {
            extraContent = ResourceUtils.getStringRes(R.string.rc_conversation_summary_content_image);
            emojiType = ConversationSummaryUtils.EmojiType.EMOJI_PHOTO;
        } else if (header instanceof InteractiveHeaderVideo) {
            extraContent = ResourceUtils.getStringRes(R.string.rc_conversation_summary_content_sight);
            emojiType = ConversationSummaryUtils.EmojiType.EMOJI_VIDEO;
        } else if (header instanceof InteractiveHeaderDocument) {
            extraContent = ResourceUtils.getStringRes(R.string.rc_reference_file);
            emojiType = ConversationSummaryUtils.EmojiType.EMOJI_FILE;
        }
        // The label is always followed by a space. Example: an image header with text "Pick one"
        // becomes the image label, a space, then "Pick one". With no header the result begins with
        // a lone space.
        sourceContent = extraContent + " " + sourceContent;
        CharSequence contentBuilder = ConversationSummaryUtils.buildSummary(getContext(), emojiType, sourceContent, isSendDirection);
        setTextContent(contentBuilder);

        String targetId = message.getTargetId();
        String channelId = message.getChannelId();
        // Records this bind so the channel-detail callback can tell whether the view still shows
        // this message.
        boundMessage = message;
        // The channel fetch runs only when both the channel id and the target id are non-empty.
        // Its result replaces the sender name in onChannelUserLoaded.
        if (!TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(targetId)) {
            ImManagerProvider.INSTANCE.getTopicManager()
                    .fetchBroadcastDetail(new OfficialAccountItemReq(channelId, targetId))
                    .addCallback(it -> {
                        if (message == boundMessage) onChannelUserLoaded(it);
                        return kotlin.Unit.INSTANCE;
                    });
        }
    }

    public final void applyMarginsByType(MessageContent messageContent, LinearLayout.LayoutParams layoutParams) {
        // GIFs get a flat 2dp margin on the left, top and right, with no bottom margin, in both
        // directions.
        if (messageContent instanceof GIFMessage) {
            int marginPx = DensityUtils.dpToPx(2);
            layoutParams.setMargins(marginPx, marginPx, marginPx, 0);
        } else if (isImageLikeContent(messageContent)) {
            int six = DensityUtils.dpToPx(2);
            int four = DensityUtils.dpToPx(3);
            // Other image-like content gets 2dp on every side except the bottom, and the left side
            // widens to 3dp in left-to-right layouts.
            if (ResourceUtils.isRtlLayout()) {
                layoutParams.setMargins(six, six, six, 0);
            } else {
                layoutParams.setMargins(four, six, six, 0);
            }
        } else {
            int six = DensityUtils.dpToPx(5);
            int eight = DensityUtils.dpToPx(7);
            int four = DensityUtils.dpToPx(3);

            // Non-image content gets 7dp on the start side, 5dp on the end and 3dp on top,
            // mirrored for right-to-left layouts.
            if (ResourceUtils.isRtlLayout()) {
                layoutParams.setMargins(six, four, eight, 0);
            } else {
                layoutParams.setMargins(eight, four, six, 0);
            }
        }
        setLayoutParams(layoutParams);
    }

    public final void bindContactRefer(ViewHolder holder, Message message) {
        MessageContent referenceContent = message.getContent().getReferenceContent();
        if (referenceContent instanceof ContactMessage) {
            ContactMessage contactMessage = (ContactMessage) referenceContent;
            // The tag is stored before the lookup starts, because the lookup callback reads it
            // back to check that the row still shows this contact.
            saveContactMessageTag(holder, contactMessage);
            requestContactInfo(contactMessage, holder);
        } else if (referenceContent instanceof NewContactMessage) {
            NewContactMessage contactMessage = (NewContactMessage) referenceContent;
            saveNewContactMessageTag(holder, contactMessage);
            requestNewContactInfo(contactMessage, holder);
        }
    }

    public final boolean isSendMessage(Message message) {
        // Direction is compared with equals, so this is true only for messages marked SEND;
        // received and other directions count as received.
        return message.getMessageDirection().equals(Message.MessageDirection.SEND);
    }

    public final void createContentView() {
        // EmojiTextView renders emoji with the emoji2 library, so the quoted text shows the same
        // emoji glyphs as the message list.
        contentView = new EmojiTextView(getContext(), null, R.style.BaseLib_Beem_TextViewStyle);
        contentView.setId(R.id.tv_refer_content);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setGravity(Gravity.START);
        // This default color is overwritten by setReferContent on every bind with the
        // direction-specific name color.
        contentView.setTextColor(ContextResUtils.getColor(getContext(), R.color.rc_reference_title_color));
        contentView.setTextSize(12);

        // MATCH_CONSTRAINT width with start at the parent and end aligned to the name view's end,
        // so the content spans exactly the name's column and stays clear of the thumbnail.
        ConstraintLayout.LayoutParams contentLayoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        contentLayoutParams.setMarginStart(DensityUtils.dpToPx(12));
        contentLayoutParams.topMargin = DensityUtils.dpToPx(2);
        contentLayoutParams.bottomMargin = DensityUtils.dpToPx(8);
        // Pinned under the name and to the parent bottom, so the header's height follows name plus
        // content, while the 8dp bottom margin sets the gap below the text.
        contentLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        contentLayoutParams.endToEnd = R.id.tv_refer_name;
        contentLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        contentLayoutParams.topToBottom = R.id.tv_refer_name;

        addView(contentView, contentLayoutParams);
    }

    /**
     * 创建名字控件
     */
    public final void createNameView() {
        // Same emoji-capable text view as the content, but bold, 14sp and single-line with an end
        // ellipsis.
        nameView = new EmojiTextView(getContext(), null, R.style.BaseLib_Beem_TextViewStyle);
        nameView.setId(R.id.tv_refer_name);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setGravity(Gravity.TOP | Gravity.START);
        nameView.setSingleLine();
        nameView.setTextColor(ContextResUtils.getColor(getContext(), R.color.kit_reference_name));
        nameView.setTextSize(14);
        nameView.setTypeface(nameView.getTypeface(), Typeface.BOLD);

        ConstraintLayout.LayoutParams nameLayoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        nameLayoutParams.setMarginStart(DensityUtils.dpToPx(12));
        nameLayoutParams.setMarginEnd(DensityUtils.dpToPx(12));
        nameLayoutParams.topMargin = DensityUtils.dpToPx(7);
        // constrainedWidth keeps the name within its constraints; the name runs from the parent
        // start to the start of the image container.
        nameLayoutParams.constrainedWidth = true;
        nameLayoutParams.endToStart = R.id.layout_refer_image;
        nameLayoutParams.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
        nameLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        nameLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        // Used in place of the 12dp end margin when the image container is GONE.
        nameLayoutParams.goneEndMargin = DensityUtils.dpToPx(12);

        addView(nameView, nameLayoutParams);
    }

    /**
     * 创建左侧分割线
     */
    public final void createDividerView() {
        // A 3dp strip whose height matches the parent; setReferenceName colors it with the
        // sender's color.
        dividerView = new View(getContext());
        dividerView.setId(R.id.view_refer_divider);

        ConstraintLayout.LayoutParams dividerViewLayoutParams = new ConstraintLayout.LayoutParams(
                DensityUtils.dpToPx(3), ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        dividerViewLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        dividerViewLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        dividerViewLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

        addView(dividerView, dividerViewLayoutParams);
    }

    /**
     * 创建右侧图片容器
     */
    public final void createImageViews() {
        // Holds both the image view and the sticker container; which one is visible is decided per
        // bind by setReferMsgImage.
        FrameLayout imageContainer = new FrameLayout(getContext());
        imageContainer.setId(R.id.layout_refer_image);

        referImageView = new ImageView(getContext());
        referImageView.setId(R.id.iv_refer_img);
        // The minimum width keeps the image view at least 48dp wide under WRAP_CONTENT, until
        // setReferMsgImageParams sets an exact width.
        referImageView.setMinimumWidth(SMALL_THUMB_WIDTH);
        referImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageContainer.addView(
                referImageView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT)
        );

        stickerLayout = new DynamicRoundFrameLayout(getContext());
        stickerLayout.setId(R.id.layout_refer_sticker_img);
        // Starts hidden; only setReferStickerImage makes it visible.
        stickerLayout.setVisibility(GONE);
        imageContainer.addView(
                stickerLayout,
                new FrameLayout.LayoutParams(SMALL_THUMB_WIDTH, FrameLayout.LayoutParams.MATCH_PARENT)
        );

        // Height 0 with top and bottom tied to the parent lets the thumbnail stretch to the full
        // header height while its width wraps its children.
        ConstraintLayout.LayoutParams imageLayoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                0);
        imageLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        imageLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        imageLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

        addView(imageContainer, imageLayoutParams);
    }

    public final MessageContent getReferMessageContent(ViewHolder holder) {
        // Returns whatever bindContactRefer last stored on this item view, or null if nothing has
        // been stored; the cast fails if the tag holds something other than message content.
        return (MessageContent) holder.itemView.getTag(holder.getView(R.id.refer_msg_header_view).getId());
    }

    public final boolean isImageLikeContent(MessageContent messageContent) {
        // Only image, video and GIF contents count. It is used both for the outer message
        // (margins, width) and is never called on the quoted content here.
        return messageContent instanceof ImageMessage
                || messageContent instanceof SightMessage
                || messageContent instanceof GIFMessage;
    }

    public final boolean isNonTextContent(MessageContent content) {
        // A null content counts as non-text, since instanceof is false for null.
        return !(content instanceof TextMessage) && !(content instanceof ReferenceMessage);
    }

    public final void onContactInfoLoaded(ViewHolder holder, List<? extends UserInfo> result) {
        // Only the first user in the result is used; an empty or null result is ignored.
        if (result == null || result.isEmpty()) return;
        UserInfo info = result.get(0);
        if (info == null) {
            return;
        }
        // The stored tag is the row's current quoted contact, so a result is applied only if its
        // user id still matches. A late result for a recycled row is dropped.
        MessageContent messageContent = getReferMessageContent(holder);
        if (messageContent instanceof ContactMessage) {
            ContactMessage msg = (ContactMessage) messageContent;
            if (msg != null && TextUtils.equals(msg.getId(), info.getUserId())) {
                Logger.get().d("ReferenceMessageHeaderView", "getContactInfoByProvider uid : " + info.getUserId() + " , name: " + info.getName());
                refreshContactAvatar(msg, info);
            }
        } else if (messageContent instanceof NewContactMessage) {
            NewContactMessage msg = (NewContactMessage) messageContent;
            if (msg != null && TextUtils.equals(msg.getId(), info.getUserId())) {
                Logger.get().d("ReferenceMessageHeaderView", "getContactInfoByProvider uid : " + info.getUserId() + " , name: " + info.getName());
                refreshNewContactAvatar(msg, info);
            }
        }
    }

    public final void onNewContactInfoLoaded(ViewHolder holder, List<? extends UserInfo> result) {
        // Same matching logic as onContactInfoLoaded; it handles both contact types whichever
        // lookup started it.
        if (result == null || result.isEmpty()) return;
        UserInfo info = result.get(0);
        if (info == null) {
            return;
        }
        MessageContent messageContent = getReferMessageContent(holder);
        if (messageContent instanceof ContactMessage) {
            ContactMessage msg = (ContactMessage) messageContent;
            if (msg != null && TextUtils.equals(msg.getId(), info.getUserId())) {
                Logger.get().d("ReferenceMessageHeaderView", "getContactInfoByProvider uid : " + info.getUserId() + " , name: " + info.getName());
                refreshContactAvatar(msg, info);
            }
        } else if (messageContent instanceof NewContactMessage) {
            NewContactMessage msg = (NewContactMessage) messageContent;
            if (msg != null && TextUtils.equals(msg.getId(), info.getUserId())) {
                Logger.get().d("ReferenceMessageHeaderView", "getContactInfoByProvider uid : " + info.getUserId() + " , name: " + info.getName());
                refreshNewContactAvatar(msg, info);
            }
        }
    }

    public final void requestContactInfo(ContactMessage message, ViewHolder holder) {
        // Without a user-info manager no lookup is made, and the thumbnail keeps whatever
        // setReferMsgImage chose.
        UserInfoLoader userInfoManager = ManagerHolder.getInstance().getManager();
        if (userInfoManager != null) {
            // Passes the id, name and image already known from the contact message along with the
            // query; the callback receives a list of users.
            userInfoManager.queryUserInfo(
                    message.getId(),
                    message.getName(),
                    message.getImgUrl(),
                    it -> onContactInfoLoaded(holder, it));
        }
    }

    public final void requestNewContactInfo(NewContactMessage message, ViewHolder holder) {
        UserInfoLoader userInfoManager = ManagerHolder.getInstance().getManager();
        if (userInfoManager != null) {
            userInfoManager.queryUserInfo(
                    message.getId(),
                    message.getName(),
                    message.getImgUrl(),
                    it -> onNewContactInfoLoaded(holder, it));
        }
    }

    public final void setNameText(@Nullable String it) {
        // Empty results are ignored, so the fallback name set in setReferenceName stays.
        if (!TextUtils.isEmpty(it))
            nameView.setText(it);
    }

    public final void onOfficialAccountLoaded(FutureResult broadcastFutureResult) {
        // The value is cast to Broadcast; a null value leaves the current name unchanged.
        Broadcast broadcast = (Broadcast) broadcastFutureResult.getValue();
        if (broadcast != null) {
            nameView.setText(broadcast.getName());
        }
    }

    public final void onChannelUserLoaded(FutureResult it) {
        // A missing value leaves the name unchanged. Otherwise the contact's name replaces the
        // sender name as plain text, with no spans kept.
        if (it.getValue() == null) return;
        ContactInfo contactInfo = (ContactInfo) it.getValue();
        SpannableStringBuilder builder = new SpannableStringBuilder(contactInfo.getName());
        nameView.setText(builder.toString());
    }

    public final void setContentText(CharSequence content) {
        // Runs from the delayed post in setTextContent, after that post has confirmed the text is
        // still current.
        contentView.setText(content);
    }

    @Override
    public void onDetachedFromWindow() {
        // Clears the loader's callbacks before the view leaves the window, so setNameText is not
        // reached through them after detach.
        nameLoader.clearCallbacks();
        super.onDetachedFromWindow();
    }
}
