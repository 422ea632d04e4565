/*
 * Maps each supported content kind to the type identifier string that the IM library and the
 * message tags use, e.g. MEETING_INVIT to "BW:MtInvit". typeOf does the reverse lookup from an
 * identifier string to its constant.
 */
package com.qualatec.protocol.im.message;

public enum MessageType {
    TEXT("RC:TxtMsg"), VOICE("RC:VcMsg"), HQ_VOICE("RC:HQVCMsg"), IMAGE("RC:ImgMsg"), GIF("RC:GIFMsg"),
    IMAGE_TEXT("RC:ImgTextMsg"), FILE("RC:FileMsg"), LBS("RC:LBSMsg"), SIGHT("RC:SightMsg"), REFERENCE("RC:ReferenceMsg"), COMBINE("RC:CombineMsg"),
    STICKER("UMB:StickerMsg"), POLL("UMB:PollMsg"), MEETING_INVIT("BW:MtInvit"), WHATSAPP_FILE_MSG("UMB:WhatsAppFileMsg"), WHATSAPP_IMG_MSG(
            "UMB:WhatsAppImgMsg"), WHATSAPP_SIGHT_MSG("UMB:WhatsAppSightMsg"), WHATSAPP_TXT_MSG("UMB:WhatsAppTxtMsg"), CONTACT("RC:CardMsg"), NEW_CONTACT(
            "BW:CardMsg"), CALENDAR("BW:CldEvt"), DRIVE("BW:DocMsg"), CALL_MISS("Call:CallMissMsg"), GRP_PIN_NTF("BW:GrpPinNtf"),
    STATUS_SYNC_CMD("BW:STATUS_CHANGE_NOTIFY"),OFFICIAL_ACCOUNT_CARD("BW:OfficialCardMsg"),
    TEMPLATE_MSG("BW:Template"),REPLY_BUTTON_MSG("BW:ReplyBtn"),REPLY_LIST_MSG("BW:ReplyList"),//模版消息
    REPLY_MSG("BW:ReplyClk"),//触发事件消息
    SNAP_IMAGE("BW:SnapImage"), SNAP_SIGHT("BW:SnapSight"), SNAP_GIF("BW:SnapGIF"),
    REACTION("BC:ThumUpNoti"), CANCEL_REACTION("BC:ThumUpNotiCancel"),
    SNAP_EXPIRED_MESSAGE("BW:SnapExpired");

    private String value;

    MessageType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all constants in declaration order and compares strings exactly, case included.
     * "BW:MtInvit" returns MEETING_INVIT. A null input or an identifier with no constant, such as
     * "BW:KickOutMessageNtf", returns null, so callers must check the result.
     */
    public static MessageType typeOf(String value) {
        MessageType[] arr = MessageType.values();
        for (MessageType type : arr) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
