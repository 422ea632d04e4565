/*
 * Picks a short icon string to put in front of a push notification's text, based on the kind of
 * content a message carries. getPushContentPrefixIcon maps the content's class to a type tag
 * through an ordered instanceof chain, then looks that tag up in a static table of icon strings
 * filled once when the class loads. isSnapMessage is tested before the chain, so the three snap
 * content classes get their own icon before any other check runs. Content that matches no branch,
 * or a null message or null content, yields an empty string rather than null.
 */
package com.qualatec.protocol.im;

import android.text.TextUtils;

import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.im.message.BeemShareImageMessage;
import com.qualatec.protocol.im.message.BeemShareSightMessage;
import com.qualatec.protocol.im.message.MeetingInviteMessage;
import com.qualatec.protocol.im.message.StickerMessage;
import com.qualatec.protocol.im.message.contact.ContactMessage;
import com.qualatec.protocol.im.message.contact.NewContactMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapGifMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapImageMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapSightMessage;
import com.qualatec.protocol.im.message.poll.BeemPollMessage;

import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.VoiceMessage;

import java.util.HashMap;
import java.util.Map;

public final class PushContentUtil {

    /**
     * Keyed by the type-tag constants below. It is written only in the static initializer and only
     * read afterwards.
     */
    private static final Map<String, String> sMessageImageMap = new HashMap<>();
    private static final String MAG_TYPE_VOICE = "RC:VcMsg";
    private static final String MSG_TYPE_HQ_VCOICE = "RC:HQVCMsg";
    private static final String MSG_TYPE_IMAGE = "RC:ImgMsg";
    private static final String MSG_TYPE_GIF = "RC:GIFMsg";
    private static final String MSG_TYPE_LBS = "RC:LBSMsg";
    private static final String MSG_TYPE_SIGHT = "RC:SightMsg";
    private static final String MSG_TYPE_CARD = "RC:CardMsg";
    private static final String MSG_TYPE_FILE = "RC:FileMsg";
    private static final String MSG_TYPE_NEW_CARD = "BW:CardMsg";
    private static final String MSG_TYPE_BW_MT_INVIT = "BW:MtInvit";//会议
    private static final String MSG_TYPE_UMB_STICKER = "UMB:StickerMsg";
    private static final String MSG_TYPE_UMB_POLL = "UMB:PollMsg";
    private static final String MSG_TYPE_UMB_WHATS_APP_IMG = "UMB:WhatsAppImgMsg";
    private static final String MSG_TYPE_UMB_WHATS_APP_SIGHT = "UMB:WhatsAppSightMsg";
    private static final String MSG_TYPE_UMB_WHATS_APP_FILE = "UMB:WhatsAppFileMsg";
    private static final String MSG_TYPE_SNAP = "Snap_message";

    static {
        // Several tags share one icon string: both voice tags, both card tags, and each
        // shared-media tag with its plain image, sight or file counterpart.
        sMessageImageMap.put(MSG_TYPE_IMAGE, "\uD83D\uDCF7");
        sMessageImageMap.put(MSG_TYPE_GIF, "\uD83D\uDC7E");
        sMessageImageMap.put(MSG_TYPE_LBS, "\uD83D\uDCCD");
        sMessageImageMap.put(MAG_TYPE_VOICE, "\uD83C\uDF99");
        sMessageImageMap.put(MSG_TYPE_HQ_VCOICE, "\uD83C\uDF99");
        sMessageImageMap.put(MSG_TYPE_SIGHT, "\uD83D\uDCF9");
        sMessageImageMap.put(MSG_TYPE_CARD, "\uD83D\uDC64");
        sMessageImageMap.put(MSG_TYPE_NEW_CARD, "\uD83D\uDC64");
        sMessageImageMap.put(MSG_TYPE_FILE, "\uD83D\uDCC1");
        sMessageImageMap.put(MSG_TYPE_UMB_STICKER, "\uD83D\uDC9F");
        sMessageImageMap.put(MSG_TYPE_BW_MT_INVIT, "\uD83D\uDDD3");
        sMessageImageMap.put(MSG_TYPE_UMB_POLL, "\uD83D\uDCCA");
        sMessageImageMap.put(MSG_TYPE_UMB_WHATS_APP_IMG, "\uD83D\uDCF7");
        sMessageImageMap.put(MSG_TYPE_UMB_WHATS_APP_SIGHT, "\uD83D\uDCF9");
        sMessageImageMap.put(MSG_TYPE_UMB_WHATS_APP_FILE, "\uD83D\uDCC1");
        sMessageImageMap.put(MSG_TYPE_SNAP, "\uD83D\uDD25");
    }

    //在消息提醒文本前添加图标
    public static String getPushContentPrefixIcon(Message message) {
        // A null message or content falls through to the final return of "", so callers can always
        // concatenate the result.
        if (message != null && message.getContent() != null) {
            MessageContent content = message.getContent();
            // An empty string marks "no matching type". Each branch below sets exactly one tag,
            // and the first matching branch wins.
            String key = "";
            // Tested ahead of the instanceof chain, so snap content gets the snap icon even if its
            // class would also satisfy a later branch.
            if (isSnapMessage(message)) {
                key = MSG_TYPE_SNAP;
            } else if (content instanceof ImageMessage) {
                key = MSG_TYPE_IMAGE;
            } else if (content instanceof GIFMessage) {
                key = MSG_TYPE_GIF;
            } else if (content instanceof LocationMessage) {
                key = MSG_TYPE_LBS;
            } else if (content instanceof VoiceMessage) {
                key = MAG_TYPE_VOICE;
            } else if (content instanceof HQVoiceMessage) {
                key = MSG_TYPE_HQ_VCOICE;
            } else if (content instanceof SightMessage) {
                key = MSG_TYPE_SIGHT;
            } else if (content instanceof ContactMessage ||
                    content instanceof NewContactMessage) {
                // Both contact content classes map to the same card tag.
                key = MSG_TYPE_CARD;
            } else if (content instanceof FileMessage) {
                key = MSG_TYPE_FILE;
            } else if (content instanceof StickerMessage) {
                key = MSG_TYPE_UMB_STICKER;
            } else if (content instanceof MeetingInviteMessage) {
                key = MSG_TYPE_BW_MT_INVIT;
            } else if (content instanceof BeemPollMessage) {
                key = MSG_TYPE_UMB_POLL;
            } else if (content instanceof BeemShareImageMessage) {
                key = MSG_TYPE_UMB_WHATS_APP_IMG;
            } else if (content instanceof BeemShareSightMessage) {
                key = MSG_TYPE_UMB_WHATS_APP_SIGHT;
            } else if (content instanceof BeemShareFileMessage) {
                key = MSG_TYPE_UMB_WHATS_APP_FILE;
            }
            // Reached when no branch matched, for example plain text content, so such messages get
            // no prefix.
            if (TextUtils.isEmpty(key)) {
                return "";
            }
            if (sMessageImageMap.containsKey(key)) {
                return sMessageImageMap.get(key);
            }
        }
        return "";
    }

    /**
     * Requires a non-null message; getPushContentPrefixIcon calls it only after its own null
     * checks. Null content returns false, because instanceof is false for null.
     */
    public static boolean isSnapMessage(Message message) {
        MessageContent content = message.getContent();
        return content instanceof BeemSnapGifMessage
                || content instanceof BeemSnapSightMessage
                || content instanceof BeemSnapImageMessage;
    }
}
