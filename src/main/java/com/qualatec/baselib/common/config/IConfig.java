package com.qualatec.baselib.common.config;

import java.util.List;

/**
 * The build's fixed settings: certificate pins and their host pattern, push credentials, policy
 * pages and feature switches. SwitchManager hands out the one in use.
 */
public interface IConfig {
    List<String> getSSLPinningSHA256();

    List<String> getSSLPinningSHA256Der();

    String getSSLPinningDomain();

    String getMiPushAppId();

    String getMiPushAppKey();

    String getOppoAppKey();

    String getOppoSecret();

    String getPrivacyPolicy();

    String getTermsOfService();

    String getStickerClipKey();

    String getStickerRequestUrl();

    boolean isMonitorLicense();

    boolean isOpenAnalysis();

    boolean isOpenAttribution();

    boolean isOpenHWPush();

    boolean isOpenMiPush();

    boolean isOpenOppoPush();

    boolean isOpenVivoPush();

    boolean isOpenStickerAutoClip();

    boolean isOpenSticker();

    boolean isOpenFCM();

    boolean isOpenFaceBook();

    boolean isSupportChinese();

    boolean isOpenGoogleTranslate();

    boolean isWorkbenchEnable();

    boolean isInviteFriendsEnable();

    boolean isOpenFirebaseAnalytics();

    boolean isOpenWelcomeAnimation();

    boolean isOpenEncryption();

    boolean isOpenAR();

    boolean isOss();

    boolean isOpenShimo();

    boolean isOpenAMap();

    boolean isOpenTenor();

    boolean isOpenPasswordLogin();
}
