/*
 * Supplies one fixed IConfig: certificate pins for a single domain pattern, placeholder push
 * credentials, policy and terms page addresses, and constant feature switches. Every method
 * returns a constant or a newly built list, so nothing is shared between calls, and callers may
 * change the lists they receive without affecting later calls.
 */
package com.qualatec.baselib.common.config.anxin;

import android.util.Base64;

import com.qualatec.baselib.common.SSLPinningConst;
import com.qualatec.baselib.common.config.IConfig;

import java.util.ArrayList;
import java.util.List;

public class AnXinConfig implements IConfig {
    // 小米推送，请配置成您的 appid 和 appkey
    public static final String MI_APP_ID = "YOUR_MI_APP_ID";
    /**
     * getMiPushAppId, getMiPushAppKey and their OPPO counterparts return these constants
     * unchanged, so whatever is set here is what callers get.
     */
    public static final String MI_APPKEY = "YOUR_MI_APP_KEY";

    // OPPO 推送，请配置成您的 appkey 和 appSecret
    public static final String OPPO_APP_KEY = "YOUR_OPPO_APP_KEY";
    public static final String OPPO_APP_SECRET = "YOUR_OPPO_APP_SECRET";

    // 自定义隐私政策地址
    public static final String ANXIN_PRIVACY_POLICY = "https://cdn.ronghub.com/agreement_zh.html";

    // 自定义服务条款地址
    public static final String ANXIN_TERMS_OF_SERVICE = "https://cdn.ronghub.com/agreement_zh.html";

    /**
     * Three pins, each written as the prefix "sha256/" followed by Base64, in a new list on every
     * call.
     */
    @Override
    public List<String> getSSLPinningSHA256() {
        List<String> pinningList = new ArrayList<>();
        pinningList.add("sha256/KUzx8TtcIE07LlRgT3cvvip1Kz1BZciWgoDQ4+jpLK8=");
        pinningList.add("sha256/vRU+17BDT2iGsXvOi76E7TQMcTLXAqj0+jGPdW7L1vM=");
        pinningList.add("sha256/I6wax7AL21Sejsnn10Aj3krBMY8KLuzllaqlStYexGI=");
        return pinningList;
    }

    @Override
    public List<String> getSSLPinningSHA256Der() {
        // Holds three entries, the same count and order as getSSLPinningSHA256: the DER hashes,
        // in Base64 as the pin map of BaseLibConfig keeps them.
        List<String> pinningList = new ArrayList<>();
        // NO_WRAP leaves out line breaks, so each encoded hash is a single-line string with no
        // trailing newline.
        pinningList.add(Base64.encodeToString(SSLPinningConst.ANXIN_SHA256_1_Der, Base64.NO_WRAP));
        pinningList.add(Base64.encodeToString(SSLPinningConst.ANXIN_SHA256_2_Der, Base64.NO_WRAP));
        pinningList.add(Base64.encodeToString(SSLPinningConst.ANXIN_SHA256_3_Der, Base64.NO_WRAP));
        return pinningList;
    }

    /**
     * The only domain pattern this config returns for its pin lists.
     */
    @Override
    public String getSSLPinningDomain() {
        return "*.rongcloud.net";
    }

    @Override
    public String getMiPushAppId() {
        return MI_APP_ID;
    }

    @Override
    public String getMiPushAppKey() {
        return MI_APPKEY;
    }

    @Override
    public String getOppoAppKey() {
        return OPPO_APP_KEY;
    }

    @Override
    public String getOppoSecret() {
        return OPPO_APP_SECRET;
    }

    @Override
    public String getPrivacyPolicy() {
        return ANXIN_PRIVACY_POLICY;
    }

    @Override
    public String getTermsOfService() {
        return ANXIN_TERMS_OF_SERVICE;
    }

    /**
     * Both sticker values are empty strings, and isOpenSticker and isOpenStickerAutoClip below are
     * both false.
     */
    @Override
    public String getStickerClipKey() {
        return "";
    }

    @Override
    public String getStickerRequestUrl() {
        return "";
    }

    /**
     * Each switch is a compile-time constant, so changing one here changes it for every caller of
     * this config.
     */
    @Override
    public boolean isMonitorLicense() {
        return true;
    }

    @Override
    public boolean isOpenAnalysis() {
        return false;
    }

    @Override
    public boolean isOpenAttribution() {
        return false;
    }

    /**
     * Push is on for four vendors through the methods that follow, while isOpenFCM further down
     * stays false.
     */
    @Override
    public boolean isOpenHWPush() {
        return true;
    }

    @Override
    public boolean isOpenMiPush() {
        return true;
    }

    @Override
    public boolean isOpenOppoPush() {
        return true;
    }

    @Override
    public boolean isOpenVivoPush() {
        return true;
    }

    @Override
    public boolean isOpenStickerAutoClip() {
        return false;
    }

    @Override
    public boolean isOpenSticker() {
        return false;
    }

    @Override
    public boolean isOpenFCM() {
        return false;
    }

    @Override
    public boolean isOpenFaceBook() {
        return false;
    }

    @Override
    public boolean isSupportChinese() {
        return true;
    }

    @Override
    public boolean isOpenGoogleTranslate() {
        return false;
    }

    @Override
    public boolean isWorkbenchEnable() {
        return false;
    }

    @Override
    public boolean isInviteFriendsEnable() {
        return false;
    }

    @Override
    public boolean isOpenFirebaseAnalytics() {
        return false;
    }

    @Override
    public boolean isOpenWelcomeAnimation() {
        return false;
    }

    @Override
    public boolean isOpenEncryption() {
        return false;
    }

    @Override
    public boolean isOpenAR() {
        return false;
    }

    @Override
    public boolean isOss() {
        return true;
    }

    @Override
    public boolean isOpenShimo() {
        return true;
    }

    @Override
    public boolean isOpenAMap() {
        return true;
    }

    @Override
    public boolean isOpenTenor() {
        return false;
    }

    @Override
    public boolean isOpenPasswordLogin() {
        return true;
    }
}
