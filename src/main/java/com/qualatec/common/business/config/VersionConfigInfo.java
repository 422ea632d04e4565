/*
 * Holds one configuration payload that Gson fills from JSON, with one nested holder per section:
 * upgrade info, server lists, menu and feature flags, permission lists and keys for outside
 * services. Data comes in through Gson or the setters and leaves through the getters; the holders
 * keep no state between them and impose no call order. The only logic is VersionEntity's mapping
 * between its raw status integer and UpgradeStatus. The toString methods build one-line dumps of
 * the fields, and each section is printed through its own toString.
 */
package com.qualatec.common.business.config;

import com.qualatec.common.business.model.EncryptionConfigInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Version config information
 */

public class VersionConfigInfo {

    /**
     * The two values meant for firstWelcome. The field starts at FIRST, but setFirstWelcome stores
     * any int without checking it against these constants.
     */
    public static final int FIRST = 0;
    public static final int FIRST_NOT = 1;

    /**
     * Every section reference stays null until deserialization or a setter fills it, so callers
     * must null-check a section before they read its fields.
     */
    private AppsFlyerEntity appsflyer;
    private AREntity ar;
    private ConfigEntity config;
    private CutoutEntity cutout;
    private DriveEntity drive;
    /**
     * Gson reads this section from the JSON key "dh" rather than from the field name.
     */
    @SerializedName("dh")
    private EncryptionConfigInfo encryptionConfigInfo;
    private int expire;
    private FeatureEntity feature;
    private String googleMapKey;
    private String googleTranslateKey;

    private MenuEntity menu;
    private PermissionEntity permission;
    private String qrCodeLoginPrefix;
    private SensorsDataEntity sensors;
    private SentryEntity sentry;
    private ShimoEntity shimo;
    private StickerEntity sticker;
    private String tenorKey;
    private long updateTime;
    private VersionEntity version;
    /**
     * The top-level version number comes from the key "ver" as a long. VersionEntity.versionCode
     * is a separate String read from "vcode", and no method here compares the two.
     */
    @SerializedName("ver")
    private long versionCode;
    private String videoPreDownLoad;
    /**
     * The initializer runs in the implicit constructor, so a new instance reports FIRST until
     * something else is stored.
     */
    private int firstWelcome = FIRST;
    /**
     * Starts at -1 rather than 0 through the field initializer. No method in this class reads the
     * value, so what -1 means is left to callers.
     */
    private long recallMinute = - 1;

    public AppsFlyerEntity getAppsflyer() {
        return appsflyer;
    }

    public AREntity getAr() {
        return ar;
    }

    public ConfigEntity getConfig() {
        return config;
    }

    public CutoutEntity getCutout() {
        return cutout;
    }

    public DriveEntity getDrive() {
        return drive;
    }

    public EncryptionConfigInfo getEncryptionConfigInfo() {
        return encryptionConfigInfo;
    }

    public int getExpire() {
        return expire;
    }

    public FeatureEntity getFeature() {
        return feature;
    }

    public int getFirstWelcome() {
        return firstWelcome;
    }

    public String getGoogleMapKey() {
        return googleMapKey;
    }

    public String getGoogleTranslateKey() {
        return googleTranslateKey;
    }

    public MenuEntity getMenu() {
        return menu;
    }

    public PermissionEntity getPermission() {
        return permission;
    }

    public String getQrCodeLoginPrefix() {
        return qrCodeLoginPrefix;
    }

    public long getRecallMinute() {
        return recallMinute;
    }

    public SensorsDataEntity getSensors() {
        return sensors;
    }

    public SentryEntity getSentry() {
        return sentry;
    }

    public ShimoEntity getShimo() {
        return shimo;
    }

    public StickerEntity getSticker() {
        return sticker;
    }

    public String getTenorKey() {
        return tenorKey;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public VersionEntity getVersion() {
        return version;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public String getVideoPreDownLoad() {
        return videoPreDownLoad;
    }

    public void setAppsflyer(AppsFlyerEntity appsflyer) {
        this.appsflyer = appsflyer;
    }

    public void setAr(AREntity ar) {
        this.ar = ar;
    }

    public void setConfig(ConfigEntity config) {
        this.config = config;
    }

    public void setCutout(CutoutEntity cutout) {
        this.cutout = cutout;
    }

    public void setDrive(DriveEntity drive) {
        this.drive = drive;
    }

    public void setEncryptionConfigInfo(EncryptionConfigInfo encryptionConfigInfo) {
        this.encryptionConfigInfo = encryptionConfigInfo;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setFeature(FeatureEntity feature) {
        this.feature = feature;
    }

    public void setFirstWelcome(int firstWelcome) {
        this.firstWelcome = firstWelcome;
    }

    public void setGoogleMapKey(String googleMapKey) {
        this.googleMapKey = googleMapKey;
    }

    public void setGoogleTranslateKey(String googleTranslateKey) {
        this.googleTranslateKey = googleTranslateKey;
    }

    public void setMenu(MenuEntity menu) {
        this.menu = menu;
    }

    public void setPermission(PermissionEntity permission) {
        this.permission = permission;
    }

    public void setQrCodeLoginPrefix(String qrCodeLoginPrefix) {
        this.qrCodeLoginPrefix = qrCodeLoginPrefix;
    }

    public void setRecallMinute(long recallMinute) {
        this.recallMinute = recallMinute;
    }

    public void setSensors(SensorsDataEntity sensors) {
        this.sensors = sensors;
    }

    public void setSentry(SentryEntity sentry) {
        this.sentry = sentry;
    }

    public void setShimo(ShimoEntity shimo) {
        this.shimo = shimo;
    }

    public void setSticker(StickerEntity sticker) {
        this.sticker = sticker;
    }

    public void setTenorKey(String tenorKey) {
        this.tenorKey = tenorKey;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(VersionEntity version) {
        this.version = version;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }

    public void setVideoPreDownLoad(String videoPreDownLoad) {
        this.videoPreDownLoad = videoPreDownLoad;
    }

    /**
     * The dump lists fields in its own order, not declaration order. Sentry, feature, menu,
     * permission, drive and config override toString and show their fields. AREntity,
     * StickerEntity, CutoutEntity, AppsFlyerEntity and SensorsDataEntity have no override, so they
     * print as class name plus hash code, or as "null" when unset. The shimo section is not part
     * of the string.
     */
    @Override
    public String toString() {
        return "VersionConfigInfo{" +
                "versionCode=" + versionCode +
                ", expire=" + expire +
                ", updateTime=" + updateTime +
                ", config=" + config +
                ", version=" + version +
                ", feature=" + feature +
                ", menu=" + menu +
                ", permission=" + permission +
                ", sentry=" + sentry +
                ", drive=" + drive +
                ", googleTranslateKey='" + googleTranslateKey + '\'' +
                ", googleMapKey='" + googleMapKey + '\'' +
                ", firstWelcome=" + firstWelcome +
                ", qrCodeLoginPrefix='" + qrCodeLoginPrefix + '\'' +
                ", videoPreDownLoad='" + videoPreDownLoad + '\'' +
                ", encryptionConfigInfo=" + encryptionConfigInfo +
                ", tenorKey='" + tenorKey + '\'' +
                ", recallMinute=" + recallMinute +
                ", sticker=" + sticker +
                ", cutout=" + cutout +
                ", appsflyer=" + appsflyer +
                ", sensors=" + sensors +
                ", ar=" + ar +
                '}';
    }

    /**
     * Holds the upgrade section. Status is kept as the raw integer from JSON and is converted to
     * UpgradeStatus only when read or written through the accessors.
     */
    public static class VersionEntity {

        private String bcode;
        /**
         * The JSON key "durl" fills the download URL list. The getter returns the stored ArrayList
         * itself, not a copy.
         */
        @SerializedName("durl")
        private ArrayList<String> downLoadUrl;
        /**
         * Starts as an empty map, so getIgnoreVersion is non-null on a freshly built instance
         * unless setIgnoreVersion(null) is called. Keys are strings and values are Boolean flags.
         */
        private HashMap<String, Boolean> ignoreVersion = new HashMap<>();
        private String note;
        private ArrayList<String> storeUrl;
        private int status; // 0: No update, 1: Remind update, 2: Force update, otherwise: Silent update
        private boolean tipLook;
        /**
         * The version code is a String here, read from "vcode", and the version name comes from
         * "vname".
         */
        @SerializedName("vcode")
        private String versionCode;
        @SerializedName("vname")
        private String versionName;

        /**
         * Maps the raw integer by literal cases and ignores the enum's own status field. Every
         * value other than 0, 1 or 2 counts as silent: a stored 3, 7 or -1 all return
         * SILENT_UPGRADE.
         */
        public UpgradeStatus getStatus() {
            switch (status) {
                case 0:
                    return UpgradeStatus.NO_UPGRADE;
                case 1:
                    return UpgradeStatus.REMIND_UPGRADE;
                case 2:
                    return UpgradeStatus.FORCE_UPGRADE;
                default:
                    return UpgradeStatus.SILENT_UPGRADE;
            }
        }

        /**
         * The reverse mapping compares by identity. A null argument matches no branch and so
         * stores 3, the same as SILENT_UPGRADE. Reading a raw 7 gives SILENT_UPGRADE, and writing
         * that back stores 3, so non-standard codes become 3 after a round trip.
         */
        public void setStatus(UpgradeStatus status) {
            if (status == UpgradeStatus.NO_UPGRADE) {
                this.status = 0;
            } else if (status == UpgradeStatus.REMIND_UPGRADE) {
                this.status = 1;
            } else if (status == UpgradeStatus.FORCE_UPGRADE) {
                this.status = 2;
            } else {
                this.status = 3;
            }
        }

        public String getBcode() {
            return bcode;
        }

        public ArrayList<String> getDownLoadUrl() {
            return downLoadUrl;
        }

        /**
         * Returns the live map, so a put by the caller changes this entity's ignore list directly.
         */
        public HashMap<String, Boolean> getIgnoreVersion() {
            return ignoreVersion;
        }

        public String getNote() {
            return note;
        }

        public ArrayList<String> getStoreUrl() {
            return storeUrl;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public boolean isTipLook() {
            return tipLook;
        }

        public void setBcode(String bcode) {
            this.bcode = bcode;
        }

        public void setDownLoadUrl(ArrayList<String> downLoadUrl) {
            this.downLoadUrl = downLoadUrl;
        }

        public void setIgnoreVersion(HashMap<String, Boolean> ignoreVersion) {
            this.ignoreVersion = ignoreVersion;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setStoreUrl(ArrayList<String> storeUrl) {
            this.storeUrl = storeUrl;
        }

        public void setTipLook(boolean tipLook) {
            this.tipLook = tipLook;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        /**
         * Prints the raw status integer, not the enum name, so a stored 7 shows as "status=7"
         * while getStatus reports SILENT_UPGRADE.
         */
        @Override
        public String toString() {
            return "VersionEntity{" +
                    "note='" + note + '\'' +
                    ", bcode='" + bcode + '\'' +
                    ", versionCode='" + versionCode + '\'' +
                    ", versionName='" + versionName + '\'' +
                    ", downLoadUrl=" + downLoadUrl +
                    ", storeUrl=" + storeUrl +
                    ", status=" + status +
                    ", tipLook=" + tipLook +
                    ", ignoreVersion=" + ignoreVersion +
                    '}';
        }

        /**
         * Each constant carries a number equal to the literal that VersionEntity uses for it. The
         * mapping methods above use their own literals, so changing these numbers does not change
         * how the raw status is read or written.
         */
        public enum UpgradeStatus {
            NO_UPGRADE(0), // 0: No update, 1: Remind update, 2: Force update, 3: Silent update
            REMIND_UPGRADE(1),
            FORCE_UPGRADE(2),
            SILENT_UPGRADE(3);


            UpgradeStatus(int status) {
                this.status = status;
            }

            /**
             * This public, mutable field sits on a singleton enum constant. A write through
             * setStatus or direct assignment is seen everywhere that constant is used, for as long
             * as the JVM runs.
             */
            public int status;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

    }

    /**
     * Holds two URL strings. It has no toString override, and its parent's toString leaves this
     * section out.
     */
    public static class ShimoEntity {
        private String shimoOauthUrl;
        private String shimoUrl;

        public String getShimoOauthUrl() {
            return shimoOauthUrl;
        }

        public String getShimoUrl() {
            return shimoUrl;
        }

        public void setShimoOauthUrl(String shimoOauthUrl) {
            this.shimoOauthUrl = shimoOauthUrl;
        }

        public void setShimoUrl(String shimoUrl) {
            this.shimoUrl = shimoUrl;
        }
    }

    /**
     * The JSON key "enable" fills enableAr. When the key is absent the primitive keeps its default
     * of false.
     */
    public static class AREntity {
        @SerializedName("enable")
        private boolean enableAr;

        public boolean isEnableAr() {
            return enableAr;
        }

        public void setEnableAr(boolean enableAr) {
            this.enableAr = enableAr;
        }
    }

    /**
     * The annotations repeat the field names, so the JSON keys stay fixed even if the fields are
     * renamed.
     */
    public static class SentryEntity {

        @SerializedName("androidDsn")
        private String androidDsn;
        @SerializedName("environment")
        private String environment;

        public String getAndroidDsn() {
            return androidDsn;
        }

        public String getEnvironment() {
            return environment;
        }

        public void setAndroidDsn(String androidDsn) {
            this.androidDsn = androidDsn;
        }

        public void setEnvironment(String environment) {
            this.environment = environment;
        }

        @Override
        public String toString() {
            return "SentryEntity{" +
                    "environment='" + environment + '\'' +
                    ", androidDsn='" + androidDsn + '\'' +
                    '}';
        }
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * VersionConfigInfo. Code outside must create it as outer.new OrgConfigEntity(). Its only
     * field is read from the JSON key "30".
     */
    public class OrgConfigEntity {
        @SerializedName("30")
        private ArrayList<String> number;

        public ArrayList<String> getNumber() {
            return number;
        }

        public void setNumber(ArrayList<String> number) {
            this.number = number;
        }

        @Override
        public String toString() {
            return "OrgConfigEntity{" +
                    "number=" + number +
                    '}';
        }
    }

    /**
     * Holds string settings plus two string arrays. The array getters and setters pass the same
     * array object in and out, so changes a caller makes to a returned array show up in this
     * entity.
     */
    public class DriveEntity {
        private String appId;
        private String index;
        private String[] indexMark;
        private String[] openDocMark;
        private String previewUrl;
        private String uploadFileInfoUrl;
        private String uploadFileUrl;

        @Override
        public String toString() {
            // Arrays.toString is used for the two arrays because an array's own toString gives
            // only its type and identity hash, not its elements.
            return "DriveEntity{" +
                    "index='" + index + '\'' +
                    ", indexMark=" + Arrays.toString(indexMark) +
                    ", openDocMark=" + Arrays.toString(openDocMark) +
                    ", uploadFileUrl='" + uploadFileUrl + '\'' +
                    ", uploadFileInfoUrl='" + uploadFileInfoUrl + '\'' +
                    ", appId='" + appId + '\'' +
                    ", previewUrl='" + previewUrl + '\'' +
                    '}';
        }

        public String getAppId() {
            return appId;
        }

        public String getIndex() {
            return index;
        }

        public String[] getIndexMark() {
            return indexMark;
        }

        public String[] getOpenDocMark() {
            return openDocMark;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }

        public String getUploadFileInfoUrl() {
            return uploadFileInfoUrl;
        }

        public String getUploadFileUrl() {
            return uploadFileUrl;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIndexMark(String[] indexMark) {
            this.indexMark = indexMark;
        }

        public void setOpenDocMark(String[] openDocMark) {
            this.openDocMark = openDocMark;
        }

        public void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }

        public void setUploadFileInfoUrl(String uploadFileInfoUrl) {
            this.uploadFileInfoUrl = uploadFileInfoUrl;
        }

        public void setUploadFileUrl(String uploadFileUrl) {
            this.uploadFileUrl = uploadFileUrl;
        }
    }

    /**
     * Has the same layout as OrgConfigEntity, a list read from the JSON key "30", but it is a
     * separate type. The two cannot be swapped in PermissionEntity's setters.
     */
    public class GroupConfigEntity {
        @SerializedName("30")
        private ArrayList<String> number;

        public ArrayList<String> getNumber() {
            return number;
        }

        public void setNumber(ArrayList<String> number) {
            this.number = number;
        }

        @Override
        public String toString() {
            return "GroupConfigEntity{" +
                    "number=" + number +
                    '}';
        }
    }

    /**
     * Groups the group and organisation lists. Both stay null unless the JSON has "grp" and "org"
     * objects or the setters are used.
     */
    public class PermissionEntity {
        private GroupConfigEntity grp;
        private OrgConfigEntity org;

        public GroupConfigEntity getGrp() {
            return grp;
        }

        public OrgConfigEntity getOrg() {
            return org;
        }

        public void setGrp(GroupConfigEntity grp) {
            this.grp = grp;
        }

        public void setOrg(OrgConfigEntity org) {
            this.org = org;
        }

        @Override
        public String toString() {
            return "PermissionEntity{" +
                    "grp=" + grp +
                    ", org=" + org +
                    '}';
        }
    }

    /**
     * Two boolean switches. Either one is false when its key is missing from the JSON.
     */
    public class MenuEntity {
        private boolean files;
        private boolean im;

        public boolean isFiles() {
            return files;
        }

        public boolean isIm() {
            return im;
        }

        public void setFiles(boolean files) {
            this.files = files;
        }

        public void setIm(boolean im) {
            this.im = im;
        }

        @Override
        public String toString() {
            return "MenuEntity{" +
                    "im=" + im +
                    ", files=" + files +
                    '}';
        }
    }

    /**
     * Two boolean switches that default to false like MenuEntity's. The dump prints call before
     * phone.
     */
    public class FeatureEntity {
        private boolean call;
        private boolean phone;

        public boolean isCall() {
            return call;
        }

        public boolean isPhone() {
            return phone;
        }

        public void setCall(boolean call) {
            this.call = call;
        }

        public void setPhone(boolean phone) {
            this.phone = phone;
        }

        @Override
        public String toString() {
            return "FeatureEntity{" +
                    "call=" + call +
                    ", phone=" + phone +
                    '}';
        }
    }

    /**
     * Holds server address lists, an app key and an integer timeout. The list getters return the
     * stored List objects, so callers share and can change them. The toString output leaves out
     * imRemindTimeout.
     */
    public class ConfigEntity {
        private List<String> appFileServer;
        private String appKey;
        private List<String> appServer;
        private List<String> imFileServer;
        private int imRemindTimeout;
        private List<String> navServer;
        private List<String> statUrls;

        public List<String> getAppFileServer() {
            return appFileServer;
        }

        public String getAppKey() {
            return appKey;
        }

        public List<String> getAppServer() {
            return appServer;
        }

        public List<String> getImFileServer() {
            return imFileServer;
        }

        public int getImRemindTimeout() {
            return imRemindTimeout;
        }

        public List<String> getNavServer() {
            return navServer;
        }

        public List<String> getStatUrls() {
            return statUrls;
        }

        public void setAppFileServer(List<String> appFileServer) {
            this.appFileServer = appFileServer;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public void setAppServer(List<String> appServer) {
            this.appServer = appServer;
        }

        public void setImFileServer(List<String> imFileServer) {
            this.imFileServer = imFileServer;
        }

        public void setImRemindTimeout(int imRemindTimeout) {
            this.imRemindTimeout = imRemindTimeout;
        }

        public void setNavServer(List<String> navServer) {
            this.navServer = navServer;
        }

        public void setStatUrls(List<String> statUrls) {
            this.statUrls = statUrls;
        }

        @Override
        public String toString() {
            return "ConfigEntity{" +
                    "statUrls=" + statUrls +
                    ", appServer=" + appServer +
                    ", navServer=" + navServer +
                    ", appKey='" + appKey + '\'' +
                    ", imFileServer=" + imFileServer +
                    ", appFileServer=" + appFileServer +
                    '}';
        }
    }

    /**
     * Holds a key string and a URL string. With no toString override, the parent dump shows only
     * its class name and hash.
     */
    public class CutoutEntity {

        private String key;
        private String url;

        public String getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Holds a single URL string and nothing else.
     */
    public class SensorsDataEntity {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Holds an invite link, a list of invite templates, a key and a link id. getInviteTemplates
     * returns the stored list itself, not a copy.
     */
    public class AppsFlyerEntity {
        private String inviteLink;
        private List<String> inviteTemplates;
        private String key;
        private String oneLinkId;

        public String getInviteLink() {
            return inviteLink;
        }

        public List<String> getInviteTemplates() {
            return inviteTemplates;
        }

        public String getKey() {
            return key;
        }

        public String getOneLinkId() {
            return oneLinkId;
        }

        public void setInviteLink(String inviteLink) {
            this.inviteLink = inviteLink;
        }

        public void setInviteTemplates(List<String> inviteTemplates) {
            this.inviteTemplates = inviteTemplates;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setOneLinkId(String oneLinkId) {
            this.oneLinkId = oneLinkId;
        }
    }

    /**
     * Has the same two-string layout as CutoutEntity, a key and a URL, but the parent reads it
     * through a separate field, sticker.
     */
    public class StickerEntity {

        private String key;
        private String url;

        public String getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
