/*
 * Helpers for chat message display that read and rewrite the JSON extra of message content,
 * classify messages by type and send state, and shorten long text for previews. Link preview
 * fields and media comments live in the ExtraModel parsed from the extra string, so the link
 * preview and comment methods all go through MessageExtraUtils. The setters write the whole model
 * back, so the model's other fields survive. truncateForPreview relies on copySpans to carry
 * styling into the shortened copy. No state is kept between calls.
 */
package app.chat.util2;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.util.Linkify;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.util.LinkifyCompat;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.linkpreview.LinkPreview;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.multiplatform.modules.org.bean.OrganizationStatus;
import com.qualatec.protocol.im.MessageContentConvert;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.StickerMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapGifMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapImageMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapSightMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.org.OrganizationCacheRepository;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MediaMessageContent;
import io.rong.message.RecallNotificationMessage;

import java.util.Map;


public class MessageUtils {
    /**
     * Copies each span getSpans returns for [start, end) except NoCopySpan markers, clipping it to
     * that range and shifting it so start maps to 0: a span over 5–20 copied from 10–30 lands at
     * 0–10 in dest, with its flags unchanged.
     */
    public static void copySpans(Spanned src, int start, int end, Spannable dest) {
        Object[] spans = src.getSpans(start, end, Object.class);

        for (Object span : spans) {
            if (span instanceof NoCopySpan) {
                continue;
            }
            int spanStart = src.getSpanStart(span);
            int spanEnd = src.getSpanEnd(span);
            int flags = src.getSpanFlags(span);

            if (spanStart < start)
                spanStart = start;
            if (spanEnd > end)
                spanEnd = end;

            dest.setSpan(span, spanStart - start, spanEnd - start, flags);
        }
    }

    @Nullable
    public static LinkPreview getLinkPreview(MessageContent messageContent) {
        if (messageContent == null) {
            return null;
        }
        String messageExtra = messageContent.getExtra();
        if (TextUtils.isEmpty(messageExtra)) {
            return null;
        }
        ExtraModel extraModel = MessageExtraUtils.fromJson(messageExtra);

        if (extraModel == null) {
            return null;
        }
        if (TextUtils.isEmpty(extraModel.getLinkTitle()) && TextUtils.isEmpty(extraModel.getLinkDescription())) {
            return null;
        }

        return new LinkPreview(extraModel.getLinkUrl(),
                extraModel.getLinkTitle(), extraModel.getLinkDescription(),0L,
                extraModel.getLinkLogo(), 0L);
    }

    public static boolean isDisappearingMessage2(Message message) {
        MessageContent messageContent = message.getContent();
        // Reads the disappearing flag from the model deserialized out of the content extra.
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(messageContent.getExtra());
        return extraModel.isDisappearingMessage();
    }

    public static boolean isMessageProtected(UiMessage message){
        OrganizationCacheRepository organizationCacheRepository = OrganizationCacheRepository.INSTANCE;
        // Looks up the organization by the message's channel id in the cached map; a missing entry
        // or a null messageProtect counts as unprotected, and only the value 1 turns protection
        // on.
        Map<String , OrganizationStatus> organization = organizationCacheRepository.getOrganizations();
        OrganizationStatus organizationStatus = organization.get(message.getMessage().getChannelId());
        Integer messageProtect = organizationStatus != null ? organizationStatus.getMessageProtect() : null;
        if(messageProtect != null && messageProtect == 1){
            return true;
        }
        return false;
    }

    public static boolean isSendFailedOrPending(UiMessage message) {
        // Received messages never count; outgoing ones count while sending and after being
        // canceled or failing, and any other sent status gives false.
        if (message.getMessage().getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
            return false;
        } else {
            return message.getMessage().getSentStatus() == Message.SentStatus.SENDING
                    || message.getMessage().getSentStatus() == Message.SentStatus.CANCELED
                    || message.getMessage().getSentStatus() == Message.SentStatus.FAILED;
        }
    }

    public static boolean isLongText(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return false;
        }
        // Strictly more than 1000 characters, the same limit truncateForPreview cuts at; exactly
        // 1000 is not long.
        return charSequence.length() > 1000;
    }

    public static String getPinnedFlag(Message message) {
        if (message == null) {
            return null;
        }
        // Returns the raw value stored under "pinned" in the expansion map, or null when the
        // message, the map or the key is missing.
        Map<String, String> expansion = message.getExpansion();
        if (expansion == null) {
            return null;
        }
        return expansion.get("pinned");
    }

    @NonNull
    public static String getMediaCommentText(final MessageContent messageContent, ExtraModel extraModel) {
        return getMediaCommentText(messageContent, extraModel, false);
    }

    @NonNull
    public static String getMediaCommentText(final MessageContent messageContent, ExtraModel extraModel, boolean forForward) {
        String desc = "";
        if (messageContent == null) {
            return "";
        }
        if (!(messageContent instanceof MediaMessageContent)) {
            return "";
        }
        if (messageContent instanceof StickerMessage) {
            return "";
        }
        MediaMessageContent mediaMessageContent = (MediaMessageContent) messageContent;
        if (extraModel == null) {
            extraModel = MessageExtraUtils.deserializeExtraModel(mediaMessageContent.getExtra());
        }
        String comment = extraModel.getMediaCommentInfo();
        if (!TextUtils.isEmpty(comment)) {
            return MessageContentConvert.convertMessageContent(comment, mediaMessageContent.getMentionedInfo(), mediaMessageContent.getExtra(), forForward);
        }
        return !TextUtils.isEmpty(extraModel.getCommentInfo()) ? extraModel.getCommentInfo() : desc;
    }

    /**
     * 阅后即焚相关
     */
    public static int getSnapCountdown(Message message) {
        MessageContent content = message.getContent();
        if (content instanceof BeemSnapImageMessage) {
            return ((BeemSnapImageMessage) content).getCountdown();
        } else if (content instanceof BeemSnapSightMessage) {
            return ((BeemSnapSightMessage) content).getCountdown();
        } else if (content instanceof BeemSnapGifMessage) {
            return ((BeemSnapGifMessage) content).getCountdown();
        }
        return 0;
    }

    public static boolean isSnapMessage(Message message) {
        MessageContent content = message.getContent();
        return content instanceof BeemSnapGifMessage ||
                content instanceof BeemSnapSightMessage ||
                content instanceof BeemSnapImageMessage;
    }

    /**
     * 按分隔符拆分后取第二段，没有则原样返回
     */
    public static String extractAfterDelimiter(String key) {
        String value = key;
        if (!TextUtils.isEmpty(key)) {
            // String.split treats the delimiter as a regular expression, and parts[1] is the text
            // between the first and second delimiter, so A, delimiter, B, delimiter, C yields B; a
            // key without the delimiter, or an empty key, comes back unchanged.
            String[] parts = key.split(Consts.EncryptTargetDelimiter);

            if (parts.length > 1) {
                String apiPart = parts[1];
                value = apiPart;
            }
        }
        return value;
    }

    public static void clearLinkPreview(@NonNull MessageContent messageContent) {
        // Parses the extra, nulls the four link fields and writes the model back onto the same
        // content object, so other data in the extra is kept.
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(messageContent.getExtra());
        extraModel.setLinkDescription(null);
        extraModel.setLinkTitle(null);
        extraModel.setLinkLogo(null);
        extraModel.setLinkUrl(null);
        messageContent.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
    }

    public static void setLinkPreview(@NonNull MessageContent messageContent, String url, String title, String description, String thumb) {
        // Same round trip as clearLinkPreview but stores the given values; null arguments leave
        // the matching fields null.
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(messageContent.getExtra());
        extraModel.setLinkDescription(description);
        extraModel.setLinkTitle(title);
        extraModel.setLinkLogo(thumb);
        extraModel.setLinkUrl(url);

        messageContent.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
    }

    public static boolean hasComment(Message message) {
        if (message == null) {
            return false;
        }
        MessageContent messageContent = message.getContent();
        // Only media content other than stickers can have a comment. Only the plain comment field
        // is checked, not the media comment field that getMediaCommentText prefers, and a null
        // parse result means no comment.
        if (messageContent instanceof MediaMessageContent) {
            if (messageContent instanceof StickerMessage) {
                return false;
            }
            MediaMessageContent mediaMessageContent = (MediaMessageContent) messageContent;
            ExtraModel extraModel = MessageExtraUtils.fromJson(mediaMessageContent.getExtra());
            String desc = "";
            if (extraModel != null && !TextUtils.isEmpty(extraModel.getCommentInfo())) {
                desc = extraModel.getCommentInfo();
            }
            return !TextUtils.isEmpty(desc);
        }
        return false;
    }

    @NonNull
    public static CharSequence truncateForPreview(@NonNull CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return charSequence;
        }
        // 超过1000字符时截断，截断点落在span内部时延到span末尾
        final int limit = 1000;
        int index = limit;
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            // Linkify adds URL, email and phone spans to the caller's Spannable itself, so the
            // input changes even when nothing is cut, and those link spans take part in the
            // boundary check below.
            LinkifyCompat.addLinks(spanText, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
            Object[] spans = spanText.getSpans(0, spanText.length(), Object.class);
            if (spans != null && spans.length > 0) {
                // Walks spans from last to first and stops at the first one whose interior holds
                // the cut point; e.g. a link over 990–1030 moves the cut from 1000 to 1030 so the
                // link stays whole.
                for (int i = spans.length - 1; i >= 0; i--) {
                    Object span = spans[i];
                    int spanStart = spanText.getSpanStart(span);
                    int spanEnd = spanText.getSpanEnd(span);
                    if (index > spanStart && index < spanEnd) {
                        index = spanEnd;
                        break;
                    }
                }
            }

            // Cuts only while the cut point is before the last character, so spanned text of 1001
            // characters comes back whole; the kept part gets "…" and the spans inside [0, index)
            // copied over.
            if (index < spanText.length() - 1) {
                String substring = spanText.toString().substring(0, index);
                substring = new StringBuilder(substring).append("…").toString();
                Spannable truncated = new SpannableStringBuilder(substring);
                copySpans(spanText, 0, index, truncated);
                return truncated;
            }
        } else {
            // Non-Spannable text longer than 1000 is returned as a plain String, so any spans it
            // had are dropped.
            if (index < charSequence.length()) {
                // Plain text keeps limit characters before the ellipsis.
                String substring = charSequence.subSequence(0, limit).toString();
                charSequence = new StringBuilder(substring).append("…").toString();
            }
        }
        return charSequence;
    }

    /**
     * True when the message no longer shows its own content: it has none, or it was recalled and
     * carries the recall notice instead.
     */
    public static boolean isContentHidden(Message message) {
        MessageContent content = message.getContent();
        return content == null || content instanceof RecallNotificationMessage;
    }

}
