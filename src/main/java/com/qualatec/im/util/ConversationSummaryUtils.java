/*
 * Builds the one-line spannable previews for a conversation's last message or a quoted message: a
 * small icon drawn by an ImageSpan, then a label, caption or name. getMessageSummary picks the
 * text and EmojiType from the message content's class, and the contact-card builders put together
 * their text with an optional sender prefix. Both then go through buildEmojiSummaryAt or
 * buildEmojiSummary into buildEmojiSummaryFull. That method prepends one space, puts the icon from
 * getEmojiIconRes over the character at a given offset, and in plain style tints the icon and
 * colours the text. When the system font scale is enlarged, every icon span here is centred
 * instead of using the default alignment.
 */
package com.qualatec.im.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.model.User;
import com.qualatec.imkit.task.FileThumbnailCache;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.im.message.BeemShareGifMessage;
import com.qualatec.protocol.im.message.MeetingInviteMessage;
import com.qualatec.protocol.im.message.StickerMessage;
import com.qualatec.protocol.im.message.contact.ContactMessage;
import com.qualatec.protocol.im.message.contact.NewContactMessage;
import com.qualatec.protocol.im.message.contact.OfficialCardMessage;
import com.qualatec.protocol.im.message.docs.BeemDocsFileMessage;
import com.qualatec.protocol.im.message.poll.BeemPollMessage;
import com.qualatec.protocol.model.ExtraModel;

import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;
import io.rong.message.VoiceMessage;

import app.chat.util2.MessageUtils;
import app.chat.util2.TimeFormatUtils;

import app.util5.FontScaleUtil;

import app.markdown.MarkdownRenderer;

import clientholder.ServiceRegistry;

import navigation.ChatNavigator;

import stack.ActivityStack;

/**
 * Only static methods and no fields, so calls can come in any order. Each call reads resources,
 * cached user info and the font scale afresh, with nothing kept between calls.
 */
public class ConversationSummaryUtils {

    /**
     * Returns a builder whose text has every newline turned into a space, with all of the source's
     * spans attached at their old offsets and flags. A null input gives an empty builder.
     */
    public static SpannableStringBuilder cloneSpannable(Spannable spannable) {
        if (spannable == null) {
            return new SpannableStringBuilder("");
        }
        // replaceAll treats its first argument as a regex, and only a lone line feed matches, so
        // "\r\n" becomes "\r ". A one-character swap keeps the length, so span offsets stay valid:
        // a span on 3..7 of "ab\ncdefg" still covers the same letters.
        String content = spannable.toString().replaceAll("\n", " ");
        SpannableStringBuilder newSpannable = new SpannableStringBuilder(content);

        // copy old Spans
        Object[] oldSpans = spannable.getSpans(0, spannable.length(), Object.class);
        for (Object oldSpan : oldSpans) {
            newSpannable.setSpan(oldSpan,
                spannable.getSpanStart(oldSpan),
                spannable.getSpanEnd(oldSpan),
                spannable.getSpanFlags(oldSpan));
        }
        return newSpannable;
    }

    /**
     * Summary for a contact card. In a group, when isUnreadMessage is false, the text is an
     * optional "sender: " prefix, then a space, the card label, a space and the card's user name,
     * with the icon on that first space. Otherwise it is the label directly followed by the name,
     * with the icon at offset 0.
     */
    public static SpannableString buildContactCardSummary(
        Context context,
        ContactMessage message,
        Conversation.ConversationType conversationType,
        boolean isUnreadMessage,
        boolean hasUnreadMessage) {
        StringBuilder lastContentBuilder = new StringBuilder();
        String cardString = context.getResources().getString(R.string.rc_conversation_summary_content_card);
        // Zero puts the icon over the space that buildEmojiSummaryFull prepends, so the icon comes
        // before all of the text.
        int iconSpanPosInBuilder = 0;

        if (message != null) {
            String userID = message.getId();
            String userName = message.getName();
            String senderID = message.getSendUserId();
            String senderName = message.getSendUserName();

            ServiceRegistry serviceRegistry = ServiceRegistry.INSTANCE;
            // A display name from the user info store replaces the name carried in the message.
            // When the lookup finds nothing, the message's own name is kept.
            User userInfo = serviceRegistry.getUserInfoManager().getUserInfo(userID, null);
            if (userInfo != null) {
                userName = userInfo.getDisplayName();
            }

            User senderInfo = serviceRegistry.getUserInfoManager().getUserInfo(senderID, null);
            if (senderInfo != null) {
                senderName = senderInfo.getDisplayName();
            }

            // getMessageSummary calls this with isUnreadMessage true, so from there this group
            // layout is never taken.
            if (conversationType == Conversation.ConversationType.GROUP && !isUnreadMessage) {
                // 群聊下，拼接发送者的昵称
                if (hasUnreadMessage) {
                    lastContentBuilder.append(senderName);
                    lastContentBuilder.append(": ");
                }
                // The +1 allows for the space buildEmojiSummaryFull adds in front. With prefix
                // "Ann: " (5 chars) the start is 6, and in " Ann:  [label] Bob" index 6 is the
                // space appended next, which the icon then covers. With no prefix the start is 1.
                iconSpanPosInBuilder = lastContentBuilder.length() + 1;

                lastContentBuilder.append(" ");
                lastContentBuilder.append(cardString);
                lastContentBuilder.append(" ");
                lastContentBuilder.append(userName);
            } else {
                // 单聊不拼接发送者的昵称
                lastContentBuilder.append(cardString);
                lastContentBuilder.append(userName);
            }
        } else {
            // With no message only the label is shown, and the icon stays at offset 0.
            lastContentBuilder.append(cardString);
        }
        // The unread flag only matters in plain style, and buildEmojiSummaryAt never asks for it,
        // so this icon is left untinted.
        return buildEmojiSummaryAt(context, EmojiType.EMOJI_CONTACT_CARD,
            lastContentBuilder.toString(), iconSpanPosInBuilder, isUnreadMessage);
    }

    /**
     * Same layout as buildContactCardSummary. The difference is that the sender name is blanked
     * when the current user sent the card or its extra marks it forwarded, and the prefix appears
     * only for a non-empty name.
     */
    public static SpannableString buildNewContactCardSummary(
        Context context,
        NewContactMessage message,
        Conversation.ConversationType conversationType,
        boolean isUnreadMessage,
        boolean hasUnreadMessage) {
        StringBuilder lastContentBuilder = new StringBuilder();
        String cardString = context.getResources().getString(R.string.rc_conversation_summary_content_card);
        int iconSpanPosInBuilder = 0;

        if (message != null) {
            String userID = message.getId();
            String userName = message.getName();
            String senderID = message.getSendUserId();
            String senderName = message.getSendUserName();

            ServiceRegistry serviceRegistry = ServiceRegistry.INSTANCE;
            User userInfo = serviceRegistry.getUserInfoManager().getUserInfo(userID, null);
            if (userInfo != null) {
                userName = userInfo.getDisplayName();
            }

            User senderInfo = serviceRegistry.getUserInfoManager().getUserInfo(senderID, null);
            if (senderInfo != null) {
                senderName = senderInfo.getDisplayName();
            }

            ExtraModel extModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
            String currentUserID = UserCacheInfoManager.getInstance().getCurrentUserId();
            // The own-message check compares the cached current user id with the card's send-user
            // id. A forwarded card drops the prefix whatever its direction.
            if (TextUtils.equals(currentUserID, message.getSendUserId()) || extModel.isForward()) {
                senderName = "";
            }

            if (conversationType == Conversation.ConversationType.GROUP && !isUnreadMessage) {
                // 群聊下，拼接发送者的昵称
                if (hasUnreadMessage && !TextUtils.isEmpty(senderName)) {
                    lastContentBuilder.append(senderName);
                    lastContentBuilder.append(": ");
                }
                // With the name blanked there is no prefix, so this is 1 and the icon covers the
                // space before the label.
                iconSpanPosInBuilder = lastContentBuilder.length() + 1;

                lastContentBuilder.append(" ");
                lastContentBuilder.append(cardString);
                lastContentBuilder.append(" ");
                lastContentBuilder.append(userName);
            } else {
                // 单聊不拼接发送者的昵称
                lastContentBuilder.append(cardString);
                lastContentBuilder.append(userName);
            }
        } else {
            lastContentBuilder.append(cardString);
        }
        return buildEmojiSummaryAt(context, EmojiType.EMOJI_CONTACT_CARD,
            lastContentBuilder.toString(), iconSpanPosInBuilder, isUnreadMessage);
    }

    /**
     * Variant that takes the sender id and name from the card's attached user info. A forwarded
     * card loses its sender prefix only when direction is SEND, so a received forward keeps it.
     */
    public static SpannableString buildNewContactCardSummaryForDirection(
        Context context,
        NewContactMessage message,
        Conversation.ConversationType conversationType,
        boolean isUnreadMessage,
        boolean hasUnreadMessage,
        Message.MessageDirection direction) {
        StringBuilder lastContentBuilder = new StringBuilder();
        String cardString = context.getResources().getString(R.string.rc_conversation_summary_content_card);
        int iconSpanPosInBuilder = 0;

        if (message != null) {
            String userID = message.getId();
            String userName = message.getName();
            String senderID = message.getUserInfo().getUserId();
            String senderName = message.getUserInfo().getName();

            ServiceRegistry serviceRegistry = ServiceRegistry.INSTANCE;
            User userInfo = serviceRegistry.getUserInfoManager().getUserInfo(userID, null);
            if (userInfo != null) {
                userName = userInfo.getDisplayName();
            }

            User senderInfo = serviceRegistry.getUserInfoManager().getUserInfo(senderID, null);
            if (senderInfo != null) {
                senderName = senderInfo.getDisplayName();
            }

            ExtraModel extModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
            String currentUserID = UserCacheInfoManager.getInstance().getCurrentUserId();
            // The own-message check still reads getSendUserId, not the id taken from getUserInfo
            // above.
            if (TextUtils.equals(currentUserID, message.getSendUserId())
                || (extModel.isForward() && direction == Message.MessageDirection.SEND)) {
                senderName = "";
            }

            if (conversationType == Conversation.ConversationType.GROUP && !isUnreadMessage) {
                // 群聊下，拼接发送者的昵称
                if (hasUnreadMessage && !TextUtils.isEmpty(senderName)) {
                    lastContentBuilder.append(senderName);
                    lastContentBuilder.append(": ");
                }
                iconSpanPosInBuilder = lastContentBuilder.length() + 1;

                lastContentBuilder.append(" ");
                lastContentBuilder.append(cardString);
                lastContentBuilder.append(" ");
                lastContentBuilder.append(userName);
            } else {
                // 单聊不拼接发送者的昵称
                lastContentBuilder.append(cardString);
                lastContentBuilder.append(userName);
            }
        } else {
            lastContentBuilder.append(cardString);
        }
        return buildEmojiSummaryAt(context, EmojiType.EMOJI_CONTACT_CARD,
            lastContentBuilder.toString(), iconSpanPosInBuilder, isUnreadMessage);
    }

    /**
     * Summary for an official-account card, with its title in square brackets as the label. This
     * builder never adds a sender prefix. The group layout is chosen when hasUnreadMessage is
     * false, and that same flag is passed on as the unread flag.
     */
    public static SpannableString buildOfficialCardSummary(
        Context context,
        OfficialCardMessage message,
        Conversation.ConversationType conversationType,
        boolean hasUnreadMessage) {
        StringBuilder lastContentBuilder = new StringBuilder();
        String cardTitle = context.getResources().getString(R.string.beem_official_account_card_title);
        String cardString = "[" + cardTitle + "]";
        int iconSpanPosInBuilder = 0;

        if (message != null) {
            String userID = message.getId();
            String userName = message.getName();
            String senderID = message.getSendUserId();
            String senderName = message.getSendUserName();

            ServiceRegistry serviceRegistry = ServiceRegistry.INSTANCE;
            User userInfo = serviceRegistry.getUserInfoManager().getUserInfo(userID, null);
            if (userInfo != null) {
                userName = userInfo.getDisplayName();
            }

            User senderInfo = serviceRegistry.getUserInfoManager().getUserInfo(senderID, null);
            if (senderInfo != null) {
                senderName = senderInfo.getDisplayName();
            }

            if (conversationType == Conversation.ConversationType.GROUP && !hasUnreadMessage) {
                // The builder is still empty here, so the start is always 1.
                iconSpanPosInBuilder = lastContentBuilder.length() + 1;

                lastContentBuilder.append(" ");
                lastContentBuilder.append(cardString);
                lastContentBuilder.append(" ");
                lastContentBuilder.append(userName);
            } else {
                // Outside the group case the bracketed label runs straight into the name, and the
                // icon goes at offset 0.
                lastContentBuilder.append(cardString);
                lastContentBuilder.append(userName);
            }
        } else {
            lastContentBuilder.append(cardString);
        }
        return buildEmojiSummaryAt(context, EmojiType.EMOJI_CONTACT_CARD,
            lastContentBuilder.toString(), iconSpanPosInBuilder, hasUnreadMessage);
    }

    /**
     * Standalone icon-plus-text summary that always tints the icon and does not go through
     * buildEmojiSummaryFull. A null type returns the suffix alone, without the leading space.
     */
    public static SpannableString buildIconSpannable(Context context, EmojiType emojiType, String suffix, boolean isUnreadMessage) {
        if (emojiType == null) {
            return new SpannableString(suffix);
        }
        SpannableString conversationString = new SpannableString(" " + suffix);
        Drawable drawable = context.getResources().getDrawable(ConversationSummaryUtils.getEmojiIconRes(emojiType));
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        // True picks the sender-side reference colour and false the receive-side colour. Both
        // tints go through the compat wrapper, while the span below is built from the original
        // drawable.
        if (isUnreadMessage) {
            DrawableCompat.setTint(wrappedDrawable, context.getResources().getColor(R.color.reference_msg_span_sender_color_8C959E_night_BD9BD6));
        } else {
            DrawableCompat.setTint(wrappedDrawable, context.getResources().getColor(R.color.reference_msg_span_receive_color_8C959E_night_7A7A7A));
        }

        ImageSpan span;
        // ALIGN_CENTER keeps a large-font icon level with the text. Otherwise ImageSpan's default
        // bottom alignment is used.
        boolean isFontScaleEnlarged = FontScaleUtil.INSTANCE.isFontScaleEnlarged();
        if (isFontScaleEnlarged) {
            span = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
        } else {
            span = new ImageSpan(drawable);
        }
        // The span replaces only the inserted space at index 0, so the suffix text stays readable
        // after it.
        conversationString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return conversationString;
    }

    /**
     * Maps a message to its preview by checking the content's class in a fixed order. Each known
     * type returns an icon summary at offset 0, contact cards go to the card builders, and
     * anything else goes to ChatNavigator.buildSummary.
     */
    public static Spannable getMessageSummary(Context context, @NonNull Message message) {
        String text;
        EmojiType emojiType;

        MessageContent messageContent = message.getContent();
        if (messageContent instanceof ImageMessage) {
            ExtraModel extra = MessageExtraUtils.fromJson(messageContent.getExtra());
            String comment = MessageUtils.getMediaCommentText(messageContent, extra);
            emojiType = EmojiType.EMOJI_PHOTO;
            // A caption written on the media wins. Only an empty caption falls back to the
            // localized default label.
            text = TextUtils.isEmpty(comment)
                ? context.getString(R.string.rc_conversation_summary_content_image) : comment;
            // Without an extra the markdown version is 0. The rendered string, not the raw
            // caption, becomes the text after the icon.
            int ver = extra != null ? extra.getMdVer() : 0;
            String rendered = MarkdownRenderer.INSTANCE.renderToString(text, ver);
            return buildEmojiSummary(context, emojiType, rendered);
        } else if (messageContent instanceof GIFMessage || messageContent instanceof BeemShareGifMessage) {
            ExtraModel extra = MessageExtraUtils.fromJson(messageContent.getExtra());
            String comment = MessageUtils.getMediaCommentText(messageContent, extra);
            emojiType = EmojiType.EMOJI_GIF;
            text = TextUtils.isEmpty(comment)
                ? context.getString(R.string.rc_conversation_summary_content_GIF) : comment;
            int ver = extra != null ? extra.getMdVer() : 0;
            String rendered = MarkdownRenderer.INSTANCE.renderToString(text, ver);
            return buildEmojiSummary(context, emojiType, rendered);
        } else if (messageContent instanceof SightMessage) {
            ExtraModel extra = MessageExtraUtils.fromJson(messageContent.getExtra());
            String comment = MessageUtils.getMediaCommentText(messageContent, extra);
            emojiType = EmojiType.EMOJI_VIDEO;
            text = TextUtils.isEmpty(comment)
                ? context.getString(R.string.rc_conversation_summary_content_sight) : comment;
            int ver = extra != null ? extra.getMdVer() : 0;
            String rendered = MarkdownRenderer.INSTANCE.renderToString(text, ver);
            return buildEmojiSummary(context, emojiType, rendered);
        } else if (messageContent instanceof StickerMessage) {
            emojiType = EmojiType.EMOJI_STICKER;
            text = context.getString(R.string.rc_conversation_summary_content_sticker);
            return buildEmojiSummary(context, emojiType, text);
        } else if (messageContent instanceof HQVoiceMessage || messageContent instanceof VoiceMessage) {
            // Both voice types report the duration in seconds. Multiplying by 1000L gives
            // milliseconds in long arithmetic, so 65 becomes 65000 before formatElapsed.
            int duration = messageContent instanceof HQVoiceMessage
                ? ((HQVoiceMessage) messageContent).getDuration()
                : ((VoiceMessage) messageContent).getDuration();
            emojiType = EmojiType.EMOJI_VOICE;
            String durationText = String.format("%s", TimeFormatUtils.formatElapsed(duration * 1000L));
            String voiceLabel = context.getString(R.string.rc_message_content_voice);
            text = voiceLabel + " " + durationText;
            return buildEmojiSummary(context, emojiType, text);
        } else if (messageContent instanceof BeemPollMessage) {
            String question = ((BeemPollMessage) messageContent).getQuestion();
            emojiType = EmojiType.EMOJI_POLL;
            String pollLabel = context.getString(R.string.rc_conversation_summary_content_poll);
            text = pollLabel + " " + question;
            return buildEmojiSummary(context, emojiType, text);
        } else if (messageContent instanceof LocationMessage) {
            LocationMessage locMsg = (LocationMessage) messageContent;
            // An empty or null place name becomes "", so the label is never followed by the word
            // "null". Label and place are joined without a separator.
            String poi = TextUtils.isEmpty(locMsg.getPoi()) ? "" : locMsg.getPoi();
            emojiType = EmojiType.EMOJI_LOCATION;
            String label = context.getString(R.string.rc_conversation_summary_content_location);
            text = label + poi;
            return buildEmojiSummary(context, emojiType, text);
        } else if (messageContent instanceof MeetingInviteMessage) {
            emojiType = EmojiType.EMOJI_MEETING_INVITE;
            String subject = ((MeetingInviteMessage) messageContent).getSubject();
            // A missing subject leaves the invitation label alone.
            if (TextUtils.isEmpty(subject)) {
                subject = "";
            }
            String invite = context.getString(R.string.meeting_invitation);
            text = invite + subject;
            return buildEmojiSummary(context, emojiType, text);
        } else if (messageContent instanceof FileMessage || messageContent instanceof BeemShareFileMessage) {
            // Both file types are cast to MediaMessageContent, so this branch needs each of them
            // to extend it.
            MediaMessageContent fileMsg = (MediaMessageContent) messageContent;
            String filename = !TextUtils.isEmpty(fileMsg.getName()) ? fileMsg.getName() : "";
            String fileString = context.getString(R.string.rc_conversation_summary_content_file);
            emojiType = EmojiType.EMOJI_FILE;
            // The localized file label is a format string, and the file name (or "") fills its
            // placeholder.
            text = String.format(fileString, filename);
            return buildEmojiSummary(context, emojiType, text);
        } else if (messageContent instanceof BeemDocsFileMessage) {
            BeemDocsFileMessage docsMsg = (BeemDocsFileMessage) messageContent;
            // The URL is shown by default. It is replaced by the file name only when
            // FileThumbnailCache reports that this message's document can be accessed, judged from
            // its UId and direction.
            String filename = docsMsg.getUrl();
            boolean isPermissionValid = FileThumbnailCache.INSTANCE.canAccess(message.getUId(), message.getMessageDirection());
            if (isPermissionValid) {
                filename = docsMsg.getName();
            }
            String fileString = context.getString(R.string.rc_conversation_summary_content_docs);
            emojiType = EmojiType.EMOJI_FILE;
            // The docs label takes two format arguments: the chosen name or URL, then the fixed
            // word "Beem".
            text = String.format(fileString, filename, "Beem");
            return buildEmojiSummary(context, emojiType, text);
        } else if (messageContent instanceof ContactMessage) {
            // Passing true for both flags sends the card builders down their non-group layout, so
            // no sender prefix appears and the icon sits at offset 0.
            return buildContactCardSummary(context, (ContactMessage) messageContent,
                message.getConversationType(), true, true);
        } else if (messageContent instanceof NewContactMessage) {
            return buildNewContactCardSummary(context, (NewContactMessage) messageContent,
                message.getConversationType(), true, true);
        } else {
            return ChatNavigator.getInstance().buildSummary(context, message.getContent(), message);
        }
    }

    /**
     * Default summary: icon at offset 0, no tint and no text colour, since plain style is off.
     */
    public static SpannableString buildEmojiSummary(Context context, EmojiType emojiType, String suffix) {
        return buildEmojiSummaryAt(context, emojiType, suffix, 0, true);
    }

    /**
     * Returns the drawable resource for a type. Several voice states share or vary the voice icon,
     * and -1 is left as the result for any constant that has no case. buildEmojiSummaryFull passes
     * the result straight to getDrawable, so every new EmojiType needs a case here.
     */
    public static int getEmojiIconRes(EmojiType emojiType) {
        int res = -1;
        switch (emojiType) {
            case EMOJI_PHOTO:
                res = R.drawable.cm_summary_emoji_photo;
                break;
            case EMOJI_VIDEO:
                res = R.drawable.cm_summary_emoji_video;
                break;
            case EMOJI_VOICE:
                res = R.drawable.cm_summary_emoji_voice;
                break;
            // The sender-not-listened state reuses the plain voice icon, while the receiver and
            // all-listened states have their own.
            case EMOJI_VOICE_SENDER_NOT_LISTENED:
                res = R.drawable.cm_summary_emoji_voice;
                break;
            case EMOJI_VOICE_RECEIVER_NOT_LISTENED:
                res = R.drawable.cm_summary_emoji_voice_receiver;
                break;
            case EMOJI_VOICE_ALL_LISTENED:
                res = R.drawable.cm_summary_emoji_voice_listened;
                break;
            case EMOJI_GIF:
                res = R.drawable.cm_summary_emoji_gif;
                break;
            case EMOJI_STICKER:
                res = R.drawable.cm_summary_emoji_sticker;
                break;
            case EMOJI_FILE:
                res = R.drawable.cm_summary_emoji_file;
                break;
            case EMOJI_CONTACT_CARD:
                res = R.drawable.cm_summary_emoji_contact_card;
                break;
            case EMOJI_POLL:
                res = R.drawable.cm_summary_emoji_poll;
                break;
            case EMOJI_LOCATION:
                res = R.drawable.cm_summary_emoji_location;
                break;
            case EMOJI_MEETING_INVITE:
                res = R.drawable.cm_summary_emoji_meet_invite;
                break;
            case EMOJI_CALL_MISS_VOICE:
                res = R.drawable.ic_incoming_miss_call;
                break;
            case EMOJI_CALL_MISS_VIDEO:
                res = R.drawable.ic_incoming_miss_video;
                break;
            case EMOJI_SNAP:
                res = R.drawable.beem_conversation_snap_fire;
                break;
        }
        return res;
    }

    /**
     * Passes false only as the unread flag, not as plain style, so the result is the same untinted
     * icon summary that buildEmojiSummary gives.
     */
    public static SpannableString buildPlainEmojiSummary(Context context, EmojiType emojiType, String suffix) {
        return buildEmojiSummaryAt(context, emojiType, suffix, 0, false);
    }

    /**
     * The plain-style summary a quoted message shows in a reference header: the flag picks the icon
     * tint (reference colour) or the summary colour for icon and text.
     */
    public static SpannableString buildSummary(Context context, EmojiType emojiType, String suffix, boolean isUnreadMessage) {
        // A quoted text (a template's text header) has no icon: its words alone.
        if (emojiType == null) {
            // Whitespace at both ends is removed, so a suffix of "  hi " shows as "hi".
            return new SpannableString(suffix.trim());
        }
        // Plain style at offset 0: the flag picks between the reference tint and the summary
        // colour for icon and text.
        return buildEmojiSummaryFull(context, emojiType, suffix, 0, isUnreadMessage, true);
    }

    /**
     * Non-plain entry used by the card builders. The start offset counts the leading space that
     * buildEmojiSummaryFull adds.
     */
    public static SpannableString buildEmojiSummaryAt(
        Context context, EmojiType emojiType, String suffix, int start, boolean isUnreadMessage) {
        return buildEmojiSummaryFull(context, emojiType, suffix, start, isUnreadMessage, false);
    }

    /**
     * Shared builder. The text is " " + suffix and the icon covers the single character at start.
     * For suffix "Photo" and start 0 that gives " Photo", length 6, icon on 0..1. The start must
     * leave start + 1 within that length, or setSpan throws IndexOutOfBoundsException, and the
     * type must be non-null, since getEmojiIconRes switches on it.
     */
    public static SpannableString buildEmojiSummaryFull(
        Context context, EmojiType emojiType, String suffix, int start, boolean isUnreadMessage, boolean isPlainStyle) {
        SpannableString conversationString = new SpannableString(" " + suffix);
        Drawable drawable = context.getResources().getDrawable(getEmojiIconRes(emojiType));
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ForegroundColorSpan textSpan = null;
        if (isPlainStyle) {
            // The top activity is used when the given context is not an activity, so colours
            // resolve against an activity's theme. If the stack has no top activity, the given
            // context is kept.
            Context ctx = context;
            // prefer the top activity so colors follow its theme
            if (!(ctx instanceof Activity)) {
                ActivityStack activityStack = ActivityStack.getInstance();
                ctx = activityStack.getTopActivity();
                if (ctx == null) {
                    ctx = context;
                }
            }
            // mutate() gives this drawable its own state, so the tint does not change other
            // drawables loaded from the same resource.
            Drawable wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
            // Read: the icon and all text after it get the summary colour. Unread: only the icon
            // is tinted, with the reference colour, and the text keeps its default colour.
            if (!isUnreadMessage) {
                DrawableCompat.setTint(wrappedDrawable, ctx.getResources().getColor(R.color.summary_span_drawable_color));
                textSpan = new ForegroundColorSpan(
                    ContextCompat.getColor(ctx, R.color.summary_span_drawable_color));
            } else {
                DrawableCompat.setTint(wrappedDrawable, ctx.getResources().getColor(R.color.reference_span_drawable_color));
            }
        }

        boolean isFontScaleEnlarged = FontScaleUtil.INSTANCE.isFontScaleEnlarged();
        ImageSpan imageSpan;
        if (isFontScaleEnlarged) {
            imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
        } else {
            imageSpan = new ImageSpan(drawable);
        }

        conversationString.setSpan(imageSpan, start, start + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (textSpan != null) {
            // The colour runs from just after the icon to the end. In the " Photo" example that is
            // 1..6, and any characters before start keep the default colour.
            conversationString.setSpan(textSpan, start + 1, conversationString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return conversationString;
    }

    /**
     * The caller's flag becomes the plain-style switch while the unread flag is fixed at false.
     * True gives a summary-colour icon and text, and false gives the untinted default summary.
     */
    public static SpannableString buildColoredEmojiSummary(
        Context context, EmojiType emojiType, String suffix, boolean isUnreadMessage) {
        return buildEmojiSummaryFull(context, emojiType, suffix, 0, false, isUnreadMessage);
    }

    /**
     * Icon kinds for summaries. Each carries a distinct code from 0x01 to 0x10 in declaration
     * order, and getEmojiIconRes maps every one of them to a drawable.
     */
    public enum EmojiType {
        EMOJI_PHOTO(0x01),
        EMOJI_VIDEO(0x02),
        EMOJI_VOICE(0x03),
        EMOJI_GIF(0x04),
        EMOJI_STICKER(0x05),
        EMOJI_FILE(0x06),
        EMOJI_CONTACT_CARD(0x07),
        EMOJI_POLL(0x08),
        EMOJI_LOCATION(0x09),
        EMOJI_MEETING_INVITE(0x0A),
        EMOJI_CALL_MISS_VOICE(0x0B),
        EMOJI_CALL_MISS_VIDEO(0x0C),
        EMOJI_VOICE_SENDER_NOT_LISTENED(0x0D),
        EMOJI_VOICE_RECEIVER_NOT_LISTENED(0x0E),
        EMOJI_VOICE_ALL_LISTENED(0x0F),
        EMOJI_SNAP(0x10);

        EmojiType(int value) {
            this.value = value;
        }

        final int value;

        /**
         * Returns a new array on each call, so callers may change it. It lists all sixteen
         * constants in declaration order, and a new constant has to be added here by hand.
         */
        public static EmojiType[] allTypes() {
            return new EmojiType[]{
                EMOJI_PHOTO, EMOJI_VIDEO, EMOJI_VOICE,
                EMOJI_GIF, EMOJI_STICKER, EMOJI_FILE,
                EMOJI_CONTACT_CARD,
                EMOJI_POLL,
                EMOJI_LOCATION,
                EMOJI_MEETING_INVITE,
                EMOJI_CALL_MISS_VOICE,
                EMOJI_CALL_MISS_VIDEO,
                EMOJI_VOICE_SENDER_NOT_LISTENED,
                EMOJI_VOICE_RECEIVER_NOT_LISTENED,
                EMOJI_VOICE_ALL_LISTENED,
                EMOJI_SNAP
            };
        }
    }
}
