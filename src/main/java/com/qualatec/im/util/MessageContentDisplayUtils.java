/*
 * Turns chat message content into what the conversation list and message views show: a preview
 * image source and a styled one-line summary. The preview can be a local Uri, a path or URL
 * string, a drawable resource id or a generated default avatar. getMessagePreviewImage and
 * buildConversationSummary act as dispatchers: each tests the content's runtime type in a fixed
 * order and hands off to a type-specific helper below. Media lookups share a fallback chain that
 * prefers a local file of nonzero length, then local paths recorded in the JSON extra, then the
 * remote media URL. Contact helpers prefer a display name from the user-info manager in
 * ServiceRegistry, and all methods are static and stateless.
 */
package com.qualatec.im.util;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.viewmodel.MentionHelper;
import com.qualatec.im.db.model.User;
import com.qualatec.im.conversation.plugin.location.GMapLocationActivity;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.StickerMessage;
import com.qualatec.protocol.im.message.contact.ContactMessage;
import com.qualatec.protocol.im.message.contact.NewContactMessage;
import com.qualatec.protocol.im.message.docs.BeemDocsFileMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.utils.AvatarUtils;

import app.chat.util2.MessageUtils;
import app.chat.util2.TimeFormatUtils;
import app.util5.MediaUtils;
import util.ResourceUtils;

import cache.CacheDirs;

import clientholder.ServiceRegistry;

import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReferenceMessage;
import io.rong.message.ReplyButtonMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.SightMessage;
import io.rong.message.TemplateMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * 各类消息正文（卡片、附件、位置等）的展示用数据与说明文案。
 */
public class MessageContentDisplayUtils {

    /**
     * Returns the card's image URL when it is non-empty; otherwise generates a default avatar from
     * the card's id and a name. Example: empty imgUrl, id "u1", card name "Ann" and a known user
     * whose display name is "Ann Lee" give createDefaultAvatar("u1", "Ann Lee").
     */
    public static Object getContactCardImage(MessageContent messageContent) {
        ContactMessage contactCardMessage = (ContactMessage) messageContent;
        if (TextUtils.isEmpty(contactCardMessage.getImgUrl())) {
            String uid = contactCardMessage.getId();
            String name = contactCardMessage.getName();
            // The user-info manager may not be registered; in that case, or when the user is
            // unknown, the name stored on the card is kept.
            if (ServiceRegistry.INSTANCE.getUserInfoManager() != null) {
                User u = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(contactCardMessage.getId(), null);
                if (u != null) {
                    name = CommonUserInfoUtils.userDisplayName(u);
                }
            }
            return AvatarUtils.createDefaultAvatar(uid, name);
        }
        return contactCardMessage.getImgUrl();
    }

    /**
     * Returns a String and never null: the local image path from the content's extra wins, then a
     * PDF bitmap path, and "" when neither is set.
     */
    public static Object getLocalPreviewPath(MessageContent messageContent) {
        String localPreviewPath = "";
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(messageContent.getExtra());
        if (!TextUtils.isEmpty(extraModel.getLocalImageUrl())) {
            localPreviewPath = extraModel.getLocalImageUrl();
        } else if (!TextUtils.isEmpty(extraModel.getPdfBitmapPath())) {
            localPreviewPath = extraModel.getPdfBitmapPath();
        }
        return localPreviewPath;
    }

    /**
     * Walks a fallback chain and returns the first hit. The steps are the content's own local
     * file, then a local path copied from a referenced origin message, then a cached image path,
     * then the remote URL as a String. The result is a Uri, a String or null, so callers must
     * handle each type.
     */
    public static Object getMediaDisplayUri(Context context, Message message, MediaMessageContent mediaMessageContent) {
        Uri localPathUri = mediaMessageContent.getLocalPath();
        // A file length of zero counts as missing, so an empty or deleted local file falls through
        // to the next source.
        if (MediaUtils.getFileLength(context, localPathUri) > 0) {
            return localPathUri;
        }

        // This step reads the extra of the outer Message, while the next step reads the extra of
        // the media content itself; the two JSON blobs are separate.
        ExtraModel extra = MessageExtraUtils.deserializeExtraModel(message.getExtra());
        if (!TextUtils.isEmpty(extra.getMediaReferenceOriginMsgLocalPath())) {
            Uri referenceLocalUri = Uri.parse(extra.getMediaReferenceOriginMsgLocalPath());
            if (MediaUtils.getFileLength(context, referenceLocalUri) > 0) {
                return referenceLocalUri;
            }
        }

        ExtraModel mediaExtra = MessageExtraUtils.deserializeExtraModel(mediaMessageContent.getExtra());
        // The recorded path is used only while CacheDirs still finds it, so a cleared cache falls
        // through to the remote URL.
        if (!TextUtils.isEmpty(mediaExtra.getLocalImageUrl()) && CacheDirs.exists(mediaExtra.getLocalImageUrl())) {
            return mediaExtra.getLocalImageUrl();
        }

        // Null when the content has no remote URL either.
        return mediaMessageContent.getMediaUrl() != null ? mediaMessageContent.getMediaUrl().toString() : null;
    }

    /**
     * Same chain as getMediaDisplayUri without the referenced-origin step, because no Message is
     * passed in.
     */
    public static Object getGifDisplayUri(Context context, MediaMessageContent mediaMessageContent) {
        Uri localPathUri = mediaMessageContent.getLocalPath();
        if (MediaUtils.getFileLength(context, localPathUri) > 0) {
            return localPathUri;
        }

        ExtraModel mediaExtra = MessageExtraUtils.deserializeExtraModel(mediaMessageContent.getExtra());
        if (!TextUtils.isEmpty(mediaExtra.getLocalImageUrl()) && CacheDirs.exists(mediaExtra.getLocalImageUrl())) {
            return mediaExtra.getLocalImageUrl();
        }

        return mediaMessageContent.getMediaUrl() != null ? mediaMessageContent.getMediaUrl().toString() : null;
    }

    /**
     * Anything that is not an ImageMessage is cast to SightMessage, so only those two types may be
     * passed. It tries the thumbnail, then the full local file, then the remote URL as a String,
     * and returns null when all three are missing.
     */
    public static Object getThumbnailDisplayUri(Context context, MediaMessageContent messageContent) {
        Uri observedPath;
        if (messageContent instanceof ImageMessage) {
            ImageMessage contentObv = (ImageMessage) messageContent;
            observedPath = contentObv.getThumUri();
        } else {
            SightMessage contentObv = (SightMessage) messageContent;
            observedPath = contentObv.getThumbUri();
        }
        if (MediaUtils.getFileLength(context, observedPath) > 0) {
            return observedPath;
        }

        Uri localPath = messageContent.getLocalPath();
        if (MediaUtils.getFileLength(context, localPath) > 0) {
            return localPath;
        }

        Uri mediaUrl = messageContent.getMediaUrl();
        if (mediaUrl != null) {
            return String.valueOf(mediaUrl);
        } else {
            return null;
        }
    }

    /**
     * The cast runs before any type check, so the argument must be a MediaMessageContent. Images
     * and videos resolve to a thumbnail, GIFs to the animated source, and file messages to a local
     * preview path.
     */
    public static Object getMediaPreview(Context context, MessageContent messageContent) {
        MediaMessageContent mediaMessageContent = (MediaMessageContent) messageContent;
        if (mediaMessageContent instanceof ImageMessage) {
            return getThumbnailDisplayUri(context, mediaMessageContent);
        } else if (mediaMessageContent instanceof GIFMessage) {
            return getGifDisplayUri(context, mediaMessageContent);
        } else if (mediaMessageContent instanceof SightMessage) {
            return getThumbnailDisplayUri(context, mediaMessageContent);
        } else if (mediaMessageContent instanceof FileMessage
                || mediaMessageContent instanceof com.qualatec.protocol.im.message.BeemShareFileMessage) {
            return getLocalPreviewPath(mediaMessageContent);
        }
        // Reached only when the content matched none of the media types above.
        if (messageContent instanceof ReplyButtonMessage) {
            return getReplyButtonThumbnail((ReplyButtonMessage) messageContent);
        } else if (messageContent instanceof TemplateMessage) {
            return getTemplateThumbnail((TemplateMessage) messageContent);
        }
        return null;
    }

    /**
     * The order of type checks decides the result. Text messages yield the link-preview logo or
     * null; locations yield a static map URL or a default icon resource id. Media, contact cards
     * and new contact cards go to their helpers, and any other type yields null.
     */
    public static Object getMessagePreviewImage(Context context, MessageContent messageContent) {
        if (messageContent instanceof TextMessage) {
            ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(messageContent.getExtra());
            if (!TextUtils.isEmpty(extraModel.getLinkLogo())) {
                return extraModel.getLinkLogo();
            } else {
                return null;
            }
        }
        if (messageContent instanceof LocationMessage) {
            LocationMessage locationMessage = (LocationMessage) messageContent;
            String url = GMapLocationActivity.buildStaticMapUrl(locationMessage.getLat(), locationMessage.getLng());
            // When the map URL builder returns an empty string, an int resource id is returned
            // instead of a String.
            return TextUtils.isEmpty(url) ? R.mipmap.rc_ic_location_item_default : url;
        } else if (messageContent instanceof MediaMessageContent) {
            return getMediaPreview(context, messageContent);
        } else if (messageContent instanceof ContactMessage) {
            return getContactCardImage(messageContent);
        } else if (messageContent instanceof NewContactMessage) {
            return getNewContactImage(messageContent);
        } else {
            return null;
        }
    }

    /**
     * Works like getContactCardImage, except that an empty id returns a rectangular placeholder
     * drawable id instead of a generated avatar, since the avatar needs an id.
     */
    public static Object getNewContactImage(MessageContent messageContent) {
        NewContactMessage newContactCardMessage = (NewContactMessage) messageContent;
        if (TextUtils.isEmpty(newContactCardMessage.getImgUrl())) {
            String uid = newContactCardMessage.getId();
            if (TextUtils.isEmpty(uid)) {
                return R.drawable.new_contact_default_image_rect;
            }

            String name = newContactCardMessage.getName();
            if (ServiceRegistry.INSTANCE.getUserInfoManager() != null) {
                User u = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(newContactCardMessage.getId(), null);
                if (u != null) {
                    name = CommonUserInfoUtils.userDisplayName(u);
                }
            }
            return AvatarUtils.createDefaultAvatar(uid, name);
        }
        return newContactCardMessage.getImgUrl();
    }

    @Nullable
    public static Object resolveContactImage(ContactMessage contactCardMessage, UserInfo userInfo) {
        if (userInfo.getPortraitUri() == null || TextUtils.isEmpty(userInfo.getPortraitUri().toString())
                || !userInfo.getPortraitUri().toString().startsWith("http")) {
            return AvatarUtils.createDefaultAvatar(userInfo.getUserId(), userInfo.getName());
        }
        if (userInfo.getPortraitUri() != null && !TextUtils.isEmpty(contactCardMessage.getImgUrl())) {
            if (!contactCardMessage.getImgUrl().equals(userInfo.getPortraitUri().toString())) {
                contactCardMessage.setImgUrl(userInfo.getPortraitUri().toString());
                return userInfo.getPortraitUri();
            }
        }
        return null;
    }

    /**
     * Same rules as resolveContactImage, applied to a NewContactMessage; it also overwrites the
     * card's image URL in place when the portrait differs.
     */
    @Nullable
    public static Object resolveNewContactImage(NewContactMessage newContactCardMessage, UserInfo userInfo) {
        if (userInfo.getPortraitUri() == null || TextUtils.isEmpty(userInfo.getPortraitUri().toString())
                || !userInfo.getPortraitUri().toString().startsWith("http")) {
            return AvatarUtils.createDefaultAvatar(userInfo.getUserId(), userInfo.getName());
        }
        if (userInfo.getPortraitUri() != null && !TextUtils.isEmpty(newContactCardMessage.getImgUrl())) {
            if (!newContactCardMessage.getImgUrl().equals(userInfo.getPortraitUri().toString())) {
                newContactCardMessage.setImgUrl(userInfo.getPortraitUri().toString());
                return userInfo.getPortraitUri();
            }
        }
        return null;
    }

    /**
     * The summary text is the user's display name when the user-info manager knows the id, else
     * the name stored on the card.
     */
    public static Spannable buildContactCardSummary(Context context, MessageContent messageContent, boolean useEmoji) {
        ContactMessage contactCardMessage = (ContactMessage) messageContent;
        String content = contactCardMessage.getName();
        if (ServiceRegistry.INSTANCE.getUserInfoManager() != null) {
            User userInfo = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(contactCardMessage.getId(), null);
            if (userInfo != null) {
                content = CommonUserInfoUtils.userDisplayName(userInfo);
            }
        }
        return ConversationSummaryUtils.buildSummary(context, ConversationSummaryUtils.EmojiType.EMOJI_CONTACT_CARD, content, useEmoji);
    }

    /**
     * Docs files are checked before the cast, because all other content is treated as
     * MediaMessageContent. A null or empty name is formatted as "". The docs string takes two
     * arguments, the name and a fixed label, while the plain file string takes only the name.
     */
    public static String getFileSummaryText(MessageContent messageContent) {
        if (messageContent instanceof BeemDocsFileMessage) {
            BeemDocsFileMessage docsFileMessage = (BeemDocsFileMessage) messageContent;
            String safeName = !TextUtils.isEmpty(docsFileMessage.getName()) ? docsFileMessage.getName() : "";
            return String.format(ResourceUtils.getString(R.string.rc_conversation_summary_content_docs), safeName, "Acme");
        }
        MediaMessageContent fileMessage = (MediaMessageContent) messageContent;
        String safeName = !TextUtils.isEmpty(fileMessage.getName()) ? fileMessage.getName() : "";
        return String.format(ResourceUtils.getString(R.string.rc_conversation_summary_content_file), safeName);
    }

    /**
     * Location summaries use a fixed string with no coordinates or address.
     */
    public static Spannable buildLocationSummary(Context context, boolean useEmoji) {
        String summary = ResourceUtils.getString(R.string.rc_conversation_summary_content_location);
        return ConversationSummaryUtils.buildSummary(context, ConversationSummaryUtils.EmojiType.EMOJI_LOCATION, summary, useEmoji);
    }

    /**
     * The media caption is read from the content's JSON extra and preferred over the generic label
     * for images, GIFs and videos. Stickers always use the sticker label, and any other type gets
     * the image label.
     */
    public static String getMediaSummaryText(MessageContent messageContent) {
        String comment = MessageUtils.getMediaCommentText(messageContent,
                MessageExtraUtils.fromJson(messageContent.getExtra()));
        if (messageContent instanceof ImageMessage) {
            return TextUtils.isEmpty(comment) ? ResourceUtils.getString(R.string.rc_conversation_summary_content_image) : comment;
        }
        if (messageContent instanceof GIFMessage || messageContent instanceof com.qualatec.protocol.im.message.BeemShareGifMessage) {
            return TextUtils.isEmpty(comment) ? ResourceUtils.getString(R.string.rc_conversation_summary_content_GIF) : comment;
        }
        if (messageContent instanceof SightMessage) {
            return TextUtils.isEmpty(comment) ? ResourceUtils.getString(R.string.rc_conversation_summary_content_sight) : comment;
        }
        if (messageContent instanceof com.qualatec.protocol.im.message.StickerMessage) {
            return ResourceUtils.getString(R.string.rc_conversation_summary_content_sticker);
        }
        return ResourceUtils.getString(R.string.rc_conversation_summary_content_image);
    }

    /**
     * Uses the same type order as getMediaSummaryText, so text and emoji stay paired; unknown
     * types default to the photo emoji.
     */
    public static ConversationSummaryUtils.EmojiType getMediaEmojiType(MessageContent messageContent) {
        if (messageContent instanceof ImageMessage) {
            return ConversationSummaryUtils.EmojiType.EMOJI_PHOTO;
        }
        if (messageContent instanceof GIFMessage || messageContent instanceof com.qualatec.protocol.im.message.BeemShareGifMessage) {
            return ConversationSummaryUtils.EmojiType.EMOJI_GIF;
        }
        if (messageContent instanceof SightMessage) {
            return ConversationSummaryUtils.EmojiType.EMOJI_VIDEO;
        }
        if (messageContent instanceof com.qualatec.protocol.im.message.StickerMessage) {
            return ConversationSummaryUtils.EmojiType.EMOJI_STICKER;
        }
        return ConversationSummaryUtils.EmojiType.EMOJI_PHOTO;
    }

    /**
     * Type checks run in a fixed order and the first match wins. Null is returned for types not
     * listed here, so callers must handle a missing summary.
     */
    public static Spannable buildConversationSummary(Context context, @NonNull MessageContent messageContent, boolean useEmoji) {
        if (messageContent instanceof ImageMessage
                || messageContent instanceof GIFMessage
                || messageContent instanceof com.qualatec.protocol.im.message.BeemShareGifMessage
                || messageContent instanceof SightMessage
                || messageContent instanceof com.qualatec.protocol.im.message.StickerMessage) {
            return ConversationSummaryUtils.buildSummary(context, getMediaEmojiType(messageContent), getMediaSummaryText(messageContent), useEmoji);
        }
        if (messageContent instanceof HQVoiceMessage
                || messageContent instanceof VoiceMessage) {
            return buildVoiceSummary(context, messageContent, useEmoji);
        }

        if (messageContent instanceof com.qualatec.protocol.im.message.poll.BeemPollMessage) {
            // Example: a poll label and the question "Lunch?" give the label, one space, then
            // "Lunch?".
            String content = ResourceUtils.getString(R.string.rc_conversation_summary_content_poll) + " "
                    + ((com.qualatec.protocol.im.message.poll.BeemPollMessage) messageContent).getQuestion();
            return ConversationSummaryUtils.buildSummary(context, ConversationSummaryUtils.EmojiType.EMOJI_POLL, content, useEmoji);
        }

        if (messageContent instanceof LocationMessage) {
            return buildLocationSummary(context, useEmoji);
        }

        if (messageContent instanceof com.qualatec.protocol.im.message.MeetingInviteMessage) {
            String subject = ((com.qualatec.protocol.im.message.MeetingInviteMessage) messageContent).getSubject();
            // The subject is appended directly to the label with no separator; a null or empty
            // subject leaves the label alone.
            String content = ResourceUtils.getString(R.string.meeting_invitation)
                    + (!TextUtils.isEmpty(subject) ? subject : "");
            return ConversationSummaryUtils.buildSummary(context, ConversationSummaryUtils.EmojiType.EMOJI_MEETING_INVITE, content, useEmoji);
        }

        if (messageContent instanceof FileMessage
                || messageContent instanceof com.qualatec.protocol.im.message.BeemShareFileMessage
                || messageContent instanceof BeemDocsFileMessage) {
            return ConversationSummaryUtils.buildSummary(context, ConversationSummaryUtils.EmojiType.EMOJI_FILE,
                    getFileSummaryText(messageContent), useEmoji);
        } else if (messageContent instanceof ContactMessage) {
            return buildContactCardSummary(context, messageContent, useEmoji);
        } else if (messageContent instanceof NewContactMessage) {
            return buildNewContactSummary(context, messageContent, useEmoji);
        } else if (messageContent instanceof ReferenceMessage) {
            // Reference messages show their edited send text with mentions styled by
            // MentionHelper. useEmoji is not applied on this branch.
            ReferenceMessage referenceMessage = (ReferenceMessage) messageContent;
            SpannableStringBuilder spannable = new SpannableStringBuilder(referenceMessage.getEditSendText());
            MentionHelper.getInstance().applyMentions(context, referenceMessage,
                    referenceMessage.getEditSendText(), spannable);
            return spannable;
        } else if (messageContent instanceof RichContentMessage) {
            // The link label and the title are joined by a space, and the whole string is colored
            // with one span from index 0 to its length.
            String content = context.getString(R.string.rc_reference_link) + " " +
                    ((RichContentMessage) messageContent).getTitle();
            SpannableStringBuilder spannable = new SpannableStringBuilder(content);
            spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.rc_reference_text_link_color)), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        } else {
            return null;
        }
    }

    /**
     * Gives a placeholder icon for location and contact summaries and -1 for every other type, so
     * callers must check for -1 before using the value as a resource.
     */
    @DrawableRes
    public static int getSummaryIconRes(MessageContent messageContent) {
        if (messageContent instanceof LocationMessage) {
            return R.mipmap.rc_ic_location_item_default;
        } else if (messageContent instanceof ContactMessage) {
            return R.drawable.ic_detault_header_place_holder;
        } else if (messageContent instanceof NewContactMessage) {
            return R.drawable.ic_detault_header_place_holder;
        } else {
            return -1;
        }
    }

    /**
     * Same name resolution as buildContactCardSummary, applied to a NewContactMessage, with the
     * same contact-card emoji.
     */
    public static Spannable buildNewContactSummary(Context context, MessageContent messageContent, boolean useEmoji) {
        NewContactMessage newContactCardMessage = (NewContactMessage) messageContent;
        String content = newContactCardMessage.getName();
        if (ServiceRegistry.INSTANCE.getUserInfoManager() != null) {
            User userInfo = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(newContactCardMessage.getId(), null);
            if (userInfo != null) {
                content = CommonUserInfoUtils.userDisplayName(userInfo);
            }
        }
        return ConversationSummaryUtils.buildSummary(context, ConversationSummaryUtils.EmojiType.EMOJI_CONTACT_CARD, content, useEmoji);
    }

    /**
     * The cast means only sticker content is accepted. It returns the local path when that file
     * has data, else the remote URL. Unlike the other media helpers, it gives "" and not null when
     * neither exists.
     */
    public static String getStickerUriString(Context context, MessageContent messageContent) {
        MediaMessageContent mediaMessageContent = (StickerMessage) messageContent;
        Uri localPathUri = mediaMessageContent.getLocalPath();
        if (MediaUtils.getFileLength(context, localPathUri) > 0) {
            return localPathUri.toString();
        }

        return mediaMessageContent.getMediaUrl() != null ? mediaMessageContent.getMediaUrl().toString() : "";
    }

    public static Spannable buildVoiceSummary(Context context, MessageContent messageContent, boolean useEmoji) {
        int duration;
        // Anything that is not an HQVoiceMessage is cast to VoiceMessage, so only these two types
        // are accepted.
        if (messageContent instanceof HQVoiceMessage) {
            duration = ((HQVoiceMessage) messageContent).getDuration();
        } else {
            duration = ((VoiceMessage) messageContent).getDuration();
        }
        // Duration is taken as seconds and scaled to milliseconds with a long literal, so the
        // product is computed in long arithmetic. Example: 75 seconds becomes 75000 ms before
        // formatting.
        String content = context.getString(R.string.rc_message_content_voice) + " " + String.format("%s", TimeFormatUtils.formatElapsed(duration * 1000L));
        return ConversationSummaryUtils.buildSummary(context, ConversationSummaryUtils.EmojiType.EMOJI_VOICE, content, useEmoji);
    }

    /**
     * Returns the referenced message id from the content's extra, or "" when none is recorded; the
     * debug log is written only when an id exists.
     */
    public static String getReferenceMessageId2(MessageContent messageContent) {
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(messageContent.getExtra());
        String referenceMessageId = extraModel.getReferenceMessageId();
        if (TextUtils.isEmpty(referenceMessageId)) {
            return "";
        }
        Logger.get().d("ReferenceMessage", " jumpOriginalMessage referenceMessageId = " + referenceMessageId);
        return referenceMessageId;
    }

    /**
     * A null message gives null, so callers can pass an unchecked cast result.
     */
    public static Object getReplyButtonThumbnail(@Nullable ReplyButtonMessage replyButtonMessage) {
        if (replyButtonMessage == null) return null;
        return replyButtonMessage.getReplyButtonHeaderThumbnailUri();
    }

    /**
     * Template messages expose the same header-thumbnail getter as reply-button messages, so both
     * resolve their preview the same way.
     */
    public static Object getTemplateThumbnail(@Nullable TemplateMessage templateMessage) {
        if (templateMessage == null) return null;
        return templateMessage.getReplyButtonHeaderThumbnailUri();
    }

    /**
     * Mirrors the first two steps of getMediaDisplayUri. It is true only when that method would
     * return a local Uri; a cached path in the content's extra and the remote URL are not counted.
     */
    public static boolean hasLocalMedia(Context context, Message message, MediaMessageContent content) {
        Uri localPathUri = content.getLocalPath();
        if (MediaUtils.getFileLength(context, localPathUri) > 0) {
            return true;
        }
        ExtraModel extra = MessageExtraUtils.deserializeExtraModel(message.getExtra());
        if (!TextUtils.isEmpty(extra.getMediaReferenceOriginMsgLocalPath())) {
            Uri referenceLocalUri = Uri.parse(extra.getMediaReferenceOriginMsgLocalPath());
            if (MediaUtils.getFileLength(context, referenceLocalUri) > 0) {
                return true;
            }
        }
        return false;
    }
}
