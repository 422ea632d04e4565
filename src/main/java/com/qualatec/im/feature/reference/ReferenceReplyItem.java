/*
 * Renders a reply whose quoted content is an interactive button message, a list message, a
 * template message or a reply message, using a media layout that has an optional thumbnail and a
 * comment line. The provider keeps per-bind state in public fields rather than on the holder.
 * bindReference clears most of these fields, lets fillSummary derive the summary, splice text,
 * media flag, emoji type and URIs from the quoted content, and then has bindSenderName,
 * bindSummaryText and bindMediaImage read them in that order. Each bind overwrites the values left
 * by the previous one. The sender name arrives asynchronously and is written back into the shared
 * senderName field.
 */
package com.qualatec.im.feature.reference;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualatec.im.conversation.R;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.multiplatform.support.future.FutureResult;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;

import app.broadcast2.ContactInfo;

import app.model.OfficialAccountItemReq;

import imservice.ImManagerProvider;

import io.rong.imlib.model.InteractiveHeaderDocument;
import io.rong.imlib.model.InteractiveHeaderImage;
import io.rong.imlib.model.InteractiveHeaderVideo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ReferenceMessage;
import io.rong.message.ReplyButtonMessage;
import io.rong.message.ReplyListMessage;
import io.rong.message.ReplyMessage;
import io.rong.message.TemplateMessage;

public class ReferenceReplyItem extends ReferenceMessageItemProvider {
    /**
     * Cleared on every bind by resetState; it is filled only by setSenderName when the broadcast
     * detail fetch returns a value.
     */
    public String senderName = "";
    /**
     * Set only for button messages with a document header; when present, bindMediaImage uses it in
     * place of the thumbnail.
     */
    public Uri localUri = null;
    /**
     * Header thumbnail of a button or template message; bindMediaImage uses it when localUri is
     * null.
     */
    public Uri thumbnailUri = null;
    /**
     * Media label such as the image, video or file string; bindSummaryText joins it with
     * spliceText using a single space.
     */
    public String summaryText = "";
    public String spliceText = "";
    /**
     * Controls whether riv_reference_img is shown, and whether the comment is bound with media
     * styling or as plain text.
     */
    public boolean hasMedia = false;
    /**
     * Passed to bindReferenceTextWithMedia. resetState does not touch it, so it changes only when
     * fillSummary reaches a branch that assigns it.
     */
    public ConversationSummaryUtils.EmojiType emojiType = null;

    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        ViewHolder holder = super.createViewHolder2(
                parent, viewType
        );
        LinearLayout layoutContent = holder.getRootView().findViewById(
                R.id.fl_reference_content
        );
        // The media reply layout supplies tv_image_comment and riv_reference_img, which the bind
        // methods below look up.
        LayoutInflater.from(layoutContent.getContext()).inflate(
                R.layout.kit_item_reference_reply_media, layoutContent, true
        );
        return holder;
    }

    @Override
    public boolean checkContentSupport(MessageContent content) {
        if (!super.checkContentSupport(content)) {
            return false;
        }
        // Keep this list in step with the check in bindClusterContent. A type accepted here but missing
        // there would get only the base binding.
        return content.getReferenceContent() instanceof ReplyButtonMessage
                || content.getReferenceContent() instanceof ReplyListMessage
                || content.getReferenceContent() instanceof TemplateMessage
                || content.getReferenceContent() instanceof ReplyMessage;
    }

    @Override
    public void bindClusterContent(
            ViewHolder holder, View group, ReferenceMessage content,
            UiMessage message, int position, BaseAdapter<UiMessage> adapter
    ) {
        super.bindClusterContent(holder, group, content, message, position, adapter);
        // Same four types as checkContentSupport.
        if (content.getReferenceContent() instanceof ReplyButtonMessage
                || content.getReferenceContent() instanceof ReplyListMessage
                || content.getReferenceContent() instanceof TemplateMessage
                || content.getReferenceContent() instanceof ReplyMessage) {
            bindReference(adapter, holder, content, message);
        }
    }

    /**
     * The order matters. resetState must run before fillSummary so that the last bind's values do
     * not carry over, and fillSummary must run before the three binders because they only read the
     * fields. A null quote returns before the reset, so the views keep their previous content.
     */
    private void bindReference(
            BaseAdapter<UiMessage> adapter, ViewHolder holder,
            ReferenceMessage content, UiMessage message
    ) {
        if (content == null || content.getReferenceContent() == null) {
            return;
        }
        resetState();
        fillSummary(holder, content);
        bindSenderName(holder, message);
        bindSummaryText(adapter, holder, message);
        bindMediaImage(holder, content, message);
    }

    public final void resetState() {
        senderName = "";
        localUri = null;
        thumbnailUri = null;
        summaryText = "";
        spliceText = "";
        hasMedia = false;
    }

    public final void fillSummary(
            ViewHolder holder, MessageContent content
    ) {
        // When the interactive part or its header is null, the early return leaves the reset
        // values in place: an empty summary, empty splice text and no media.
        if (content.getReferenceContent() instanceof ReplyButtonMessage) {
            ReplyButtonMessage buttonDefaultMessage = (ReplyButtonMessage) content
                    .getReferenceContent();
            if (buttonDefaultMessage == null
                    || buttonDefaultMessage.getInteractive() == null
                    || buttonDefaultMessage.getInteractive().getHeader() == null) {
                return;
            }
            if (buttonDefaultMessage.getInteractive().getHeader() instanceof
                    InteractiveHeaderImage) {
                summaryText = holder.getContext().getString(
                        R.string.rc_conversation_summary_content_image
                );
                hasMedia = true;
                emojiType = ConversationSummaryUtils.EmojiType.EMOJI_PHOTO;
            } else if (buttonDefaultMessage.getInteractive().getHeader() instanceof
                    InteractiveHeaderVideo) {
                summaryText = holder.getContext().getString(
                        R.string.rc_conversation_summary_content_sight
                );
                hasMedia = true;
                emojiType = ConversationSummaryUtils.EmojiType.EMOJI_VIDEO;
            } else if (buttonDefaultMessage.getInteractive().getHeader() instanceof
                    InteractiveHeaderDocument) {
                // Only this document case sets localUri; image and video headers rely on
                // thumbnailUri alone.
                localUri = buttonDefaultMessage.getLocalPath();
                summaryText = holder.getContext().getString(
                        R.string.rc_reference_file
                );
                hasMedia = true;
                emojiType = ConversationSummaryUtils.EmojiType.EMOJI_FILE;
            } else {
                summaryText = "";
                hasMedia = false;
                emojiType = null;
            }
            // The thumbnail URI is taken from the header thumbnail whatever the header kind is.
            thumbnailUri = buttonDefaultMessage.getReplyButtonHeaderThumbnailUri();
            // The splice text comes from getSpliceContent with a single-space separator.
            spliceText = buttonDefaultMessage.getInteractive().getSpliceContent(" ");
        } else if (content.getReferenceContent() instanceof ReplyListMessage) {
            ReplyListMessage replyListMessage = (ReplyListMessage) content
                    .getReferenceContent();
            if (replyListMessage == null
                    || replyListMessage.getInteractive() == null) {
                return;
            }
            summaryText = "";
            hasMedia = false;
            spliceText = replyListMessage.getInteractive().getSpliceContent(" ");
            emojiType = null;
        } else if (content.getReferenceContent() instanceof TemplateMessage) {
            TemplateMessage templateMessage = (TemplateMessage) content
                    .getReferenceContent();
            if (templateMessage == null
                    || templateMessage.getTemplate() == null
                    || templateMessage.getTemplate().getHeader() == null) {
                return;
            }
            if (templateMessage.getTemplate().getHeader() instanceof
                    InteractiveHeaderImage) {
                summaryText = holder.getContext().getString(
                        R.string.rc_conversation_summary_content_image
                );
                hasMedia = true;
                emojiType = ConversationSummaryUtils.EmojiType.EMOJI_PHOTO;
            } else if (templateMessage.getTemplate().getHeader() instanceof
                    InteractiveHeaderVideo) {
                summaryText = holder.getContext().getString(
                        R.string.rc_conversation_summary_content_sight
                );
                hasMedia = true;
                emojiType = ConversationSummaryUtils.EmojiType.EMOJI_VIDEO;
            } else if (templateMessage.getTemplate().getHeader() instanceof
                    InteractiveHeaderDocument) {
                summaryText = holder.getContext().getString(
                        R.string.rc_reference_file
                );
                hasMedia = true;
                emojiType = ConversationSummaryUtils.EmojiType.EMOJI_FILE;
            } else {
                summaryText = "";
                hasMedia = false;
                emojiType = null;
            }
            thumbnailUri = templateMessage.getReplyButtonHeaderThumbnailUri();
            spliceText = templateMessage.getTemplate().getSpliceContent(" ");
        }
    }

    /**
     * The message is stored as a tag on the name view, and the async callback writes the name only
     * if that tag is still the same object. A recycled holder that now shows another message
     * therefore ignores a late result. When channelId or targetId is empty, no fetch is made and
     * the name view keeps its current text.
     */
    public final void bindSenderName(
            ViewHolder holder, UiMessage message
    ) {
        final View nameView = holder.getView(R.id.rc_msg_tv_reference_name);
        nameView.setTag(R.id.rc_msg_tv_reference_name, message);
        if (senderName.isEmpty()) {
            String targetId = message.getMessage().getTargetId();
            String channelId = message.getMessage().getChannelId();
            if (!TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(targetId)) {
                ImManagerProvider.INSTANCE
                        .getTopicManager()
                        .fetchBroadcastDetail(new OfficialAccountItemReq(channelId, targetId))
                        .addChangeListener(future -> {
                            // The comparison is by reference, so a different UiMessage instance
                            // for the same message is also ignored.
                            if (nameView.getTag(R.id.rc_msg_tv_reference_name) == message) {
                                setSenderName(holder, future);
                            }
                        });
            }
        } else {
            holder.setText3(R.id.rc_msg_tv_reference_name, senderName);
        }
    }

    /**
     * A null future value leaves both senderName and the view unchanged. A non-null value is cast
     * to ContactInfo, and its name is stored as a plain String and shown.
     */
    public final void setSenderName(
            ViewHolder holder, FutureResult future
    ) {
        if (future.getValue() != null) {
            senderName = new SpannableStringBuilder(((ContactInfo) future.getValue()).getName())
                    .toString();
            holder.setText3(R.id.rc_msg_tv_reference_name, senderName);
        }
    }

    /**
     * The comment is summaryText, a space and spliceText; for example an image header gives the
     * image label followed by a space and the spliced text. For a quoted ReplyMessage, fillSummary
     * assigns nothing, so the string is just the joining space. The same string is set directly
     * and then handed to the media or plain-text binder.
     */
    public final void bindSummaryText(
            BaseAdapter<UiMessage> adapter, ViewHolder holder,
            UiMessage message
    ) {
        final TextView commentView = holder.getView(R.id.tv_image_comment);
        String fullSummary = summaryText + " " + spliceText;
        commentView.setText(fullSummary);
        boolean isMsgSelf = message.getMessage().getMessageDirection().equals(
                Message.MessageDirection.SEND
        );
        holder.setVisibleOrGone(R.id.riv_reference_img, hasMedia);
        if (hasMedia) {
            bindReferenceTextWithMedia(
                    holder, R.id.tv_image_comment, isMsgSelf, emojiType, fullSummary,
                    message, adapter
            );
        } else {
            // The plain-text path passes a null emoji type whatever emojiType currently holds.
            bindReferenceText(
                    holder, R.id.tv_image_comment, isMsgSelf, null, fullSummary,
                    message, adapter
            );
        }
    }

    /**
     * When hasMedia is set, the image source is chosen in this order: localUri; otherwise, if a
     * thumbnail exists, the origin local path stored in the outer message's extra JSON, falling
     * back to thumbnailUri; otherwise null. Falling back to the thumbnail also logs the download
     * status of the quoted message.
     */
    public final void bindMediaImage(
            ViewHolder holder, ReferenceMessage referenceMessage,
            UiMessage message
    ) {
        if (hasMedia) {
            ImageView imageView = holder.getView(R.id.riv_reference_img);
            // Declared as Object because the source may be a Uri or a String path.
            Object path = localUri;
            if (path == null) {
                if (thumbnailUri != null) {
                    boolean isNeedDownload = false;
                    if (TextUtils.isEmpty(message.getMessage().getExtra())) {
                        path = thumbnailUri;
                        isNeedDownload = true;
                    } else {
                        ExtraModel model = MessageExtraUtils.fromJson(
                                message.getMessage().getExtra()
                        );
                        // A null model or an empty origin local path counts like an empty extra,
                        // and the thumbnail is used.
                        if (model == null
                                || TextUtils.isEmpty(
                                model.getMediaReferenceOriginMsgLocalPath()
                        )) {
                            path = thumbnailUri;
                            isNeedDownload = true;
                        } else {
                            path = model.getMediaReferenceOriginMsgLocalPath();
                        }
                    }
                    if (isNeedDownload) {
                        logDownloadStatus(referenceMessage);
                    }
                } else {
                    path = null;
                }
            }
            loadImage(imageView, path, false, -1);
        }
    }
}
