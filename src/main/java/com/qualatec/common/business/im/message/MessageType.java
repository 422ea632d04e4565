/*
 * Maps each message kind to the type-name string its content is registered under, so a received
 * type name can be turned back into an enum constant.
 */
package com.qualatec.common.business.im.message;

public enum MessageType {

    /**
     * 文本消息
     */
    TEXT("RC:TxtMsg"),

    /**
     * 语音消息
     */
    VOICE("RC:VcMsg"),

    /**
     * 高清语音消息
     */
    HQ_VOICE("RC:HQVCMsg"),

    /**
     * 图片消息
     */
    IMAGE("RC:ImgMsg"),

    /**
     * Gif消息
     */
    GIF("RC:GIFMsg"),

    /**
     * 图文消息
     */
    IMAGE_TEXT("RC:ImgTextMsg"),

    /**
     * 文件消息
     */
    FILE("RC:FileMsg"),

    /**
     * 位置消息
     */
    LBS("RC:LBSMsg"),

    /**
     * 视频(小视频)消息
     */
    SIGHT("RC:SightMsg"),

    /**
     * 引用消息
     */
    REFERENCE("RC:ReferenceMsg"),

    /**
     * 聊天记录消息
     */
    COMBINE("RC:CombineMsg"),

    /**
     * Sticker消息
     */
    STICKER("UMB:StickerMsg"),

    /**
     * 投票消息
     */
    POLL("UMB:PollMsg"),

    /**
     * 会议邀请消息
     */
    MEETING_INVIT("BW:MtInvit"),

    WHATSAPP_FILE_MSG("UMB:WhatsAppFileMsg"),

    WHATSAPP_IMG_MSG("UMB:WhatsAppImgMsg"),

    WHATSAPP_SIGHT_MSG("UMB:WhatsAppSightMsg"),

    WHATSAPP_TXT_MSG("UMB:WhatsAppTxtMsg"),

    /**
     * 名片消息
     */
    CONTACT("RC:CardMsg"),

    /**
     * 日历消息
     */
    CALENDAR("BW:CldEvt"),

    /**
     * 云盘消息
     */
    DRIVE("BW:DocMsg"),

    /**
     * 通话未接
     */
    CALL_MISS("Call:CallMissMsg"),

    /**
     * 群消息置顶通知
     */
    GRP_PIN_NTF("BW:GrpPinNtf");

    private String value;

    MessageType(String value) {
        this.value = value;
    }

    /**
     * Scans the constants in declaration order and returns the first whose value equals the
     * argument, or null if none does. A null argument also gives null. For example, "BW:MtInvit"
     * gives MEETING_INVIT, while "ST:PokeMsg" gives null because no constant carries it.
     */
    public static MessageType typeOf(String value) {
        for (MessageType type : MessageType.values()) {
            if (type.value().equals(value)) {
                return type;
            }
        }

        return null;
    }

    public String value() {
        return this.value;
    }
}
