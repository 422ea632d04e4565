package com.qualatec.im.qrcode;

/**
 * 二维码展示类型
 */
public enum QrCodeDisplayType {
    /**
     * 组织二维码
     */
    ORG,
    /**
     * 群聊二维码
     */
    GROUP,
    /**
     * 私聊二维码
     */
    PRIVATE
}
