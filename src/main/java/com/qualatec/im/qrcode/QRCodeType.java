package com.qualatec.im.qrcode;

/**
 * 二维码类型
 */
public enum QRCodeType {
    /**
     * 群信息
     */
    GROUP_INFO,
    /**
     * 用户信息
     */
    USER_INFO,
    /**
     * 其它
     */
    OTHER,
    /**
     * 组织信息
     */
    ORG_INFO,
    /**
     * 登录信息
     */
    LOGIN_INFO,
    /**
     * 小组二维码
     */
    TEAM_JOIN,

    /**
     * 公众号二维码
     */
    OFFICIAL_ACCOUNT,

    /**
     * 个人资料
     */
    PERSONAL_PROFILE,
    /**
     * 云文档
     */
    DRIVE_DOC
}
