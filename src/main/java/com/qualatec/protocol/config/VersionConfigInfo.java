/*
 * Holds the client's remote version and feature configuration as a tree of plain objects that Gson
 * fills from JSON. @SerializedName maps short JSON keys such as "ver", "dh", "vcode", "durl" and
 * "enable" onto longer field names. The root keeps one reference per section, and each nested
 * class models one section with its own accessors. Only VersionEntity converts anything: it stores
 * its upgrade status as a raw int and turns it into and out of the UpgradeStatus enum. A section
 * missing from the JSON stays null, so callers null-check each section before reading inside it.
 */
package com.qualatec.protocol.config;

import com.qualatec.protocol.model.EncryptionConfigInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class VersionConfigInfo {

    /**
     * The JSON key is "ver", not the field name. This long is separate from VersionEntity's
     * versionCode, which is a String read from "vcode".
     */
    @SerializedName("ver")
    private long versionCode;
    /**
     * Stored as received; nothing in this class interprets it or checks its range.
     */
    private int expire;
    /**
     * A raw long copied from the JSON; no code here compares it or converts it to a date.
     */
    private long updateTime;
    /**
     * Holds the server address lists; see ConfigEntity.
     */
    private ConfigEntity config;
    private VersionEntity version;
    private FeatureEntity feature;
    private MenuEntity menu;
    private PermissionEntity permission;
    private ExternalsEntity externals;
    private SentryEntity sentry;
    private DriveEntity drive;
    /**
     * A top-level copy of this key. ExternalsEntity carries its own googleTranslateKey and
     * googleMapKey, and no code here keeps the two pairs in step, so a reader must choose which
     * one to use.
     */
    private String googleTranslateKey;
    private String googleMapKey;
    /**
     * Because Gson runs the no-arg constructor, this 0 remains when the JSON has no firstWelcome
     * key.
     */
    private int firstWelcome = 0;
    private String qrCodeLoginPrefix;
    private String videoPreDownLoad;
    /**
     * Read from the JSON key "dh". The EncryptionConfigInfo type comes from the model package, and
     * Gson parses it like any nested section.
     */
    @SerializedName("dh")
    private EncryptionConfigInfo encryptionConfigInfo;
    private ShimoEntity shimo;
    private TenorEntity tenor;
    /**
     * Starts at -1, so a payload without recallMinute can be told apart from an explicit 0. For
     * example, {} leaves -1, while {"recallMinute":0} yields 0.
     */
    private long recallMinute = -1;
    //RTC系统配置
    @SerializedName("rtcSysConfig")
    private RtcSysConfigEntity rtcSysConfig;
    private StickerEntity sticker;
    private CutoutEntity cutout;
    private AppsFlyerEntity appsflyer;
    private SensorsDataEntity sensors;
    private AREntity ar;
    private StorageEntity storage;
    private LocalEntity local;
    private ConfigUser user;
    private CloudLogEntity cloudLog;
    private WorkbenchEntity workbench;
    private WebMeetingEntity webMeeting;
    private PortalEntity portal;
    private ProcessEntity process;


    /**
     * Builds a one-line debug string by concatenation. Each nested section prints through its own
     * toString, and a null section prints as "null". Sections whose classes do not override
     * toString, such as ExternalsEntity or TenorEntity, print in Object's default
     * class-name-and-hash form.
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
                ", externals=" + externals +
                ", sentry=" + sentry +
                ", drive=" + drive +
                ", googleTranslateKey='" + googleTranslateKey + '\'' +
                ", googleMapKey='" + googleMapKey + '\'' +
                ", firstWelcome=" + firstWelcome +
                ", qrCodeLoginPrefix='" + qrCodeLoginPrefix + '\'' +
                ", videoPreDownLoad='" + videoPreDownLoad + '\'' +
                ", encryptionConfigInfo=" + encryptionConfigInfo +
                ", shimo=" + shimo +
                ", tenor=" + tenor +
                ", recallMinute=" + recallMinute +
                ", sticker=" + sticker +
                ", cutout=" + cutout +
                ", appsflyer=" + appsflyer +
                ", sensors=" + sensors +
                ", ar=" + ar +
                ", process=" + process +
                ", storage=" + storage +
                ", local=" + local +
                ", user=" + user +
                ", portal=" + portal +
                '}';
    }

    /**
     * Returns the stored reference; AppsFlyerEntity is an inner class, so any instance built
     * outside Gson belongs to some enclosing VersionConfigInfo.
     */
    public AppsFlyerEntity getAppsflyer() {
        return appsflyer;
    }


    public AREntity getAr() {
        return ar;
    }

    public CloudLogEntity getCloudLog() {
        return cloudLog;
    }

    /**
     * Returns the live section object, not a copy, so a caller that edits its lists edits this
     * configuration too.
     */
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

    public ExternalsEntity getExternals() {
        return externals;
    }

    public FeatureEntity getFeature() {
        return feature;
    }

    /**
     * 0 unless the JSON or setFirstWelcome supplied another value.
     */
    public int getFirstWelcome() {
        return firstWelcome;
    }

    public String getGoogleMapKey() {
        return googleMapKey;
    }

    public String getGoogleTranslateKey() {
        return googleTranslateKey;
    }

    public LocalEntity getLocal() {
        return local;
    }

    public MenuEntity getMenu() {
        return menu;
    }

    public PermissionEntity getPermission() {
        return permission;
    }

    public PortalEntity getPortal() {
        return portal;
    }

    public ProcessEntity getProcess() {
        return process;
    }

    public String getQrCodeLoginPrefix() {
        return qrCodeLoginPrefix;
    }

    /**
     * -1 means neither the parsed JSON nor setRecallMinute supplied a value.
     */
    public long getRecallMinute() {
        return recallMinute;
    }


    public RtcSysConfigEntity getRtcSysConfig() {
        return rtcSysConfig;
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

    public StorageEntity getStorage() {
        return storage;
    }

    public TenorEntity getTenor() {
        return tenor;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public ConfigUser getUser() {
        return user;
    }

    public VersionEntity getVersion() {
        return version;
    }

    /**
     * The top-level number from "ver"; getVersion().getVersionCode() is a different, String-typed
     * value from "vcode".
     */
    public long getVersionCode() {
        return versionCode;
    }

    public String getVideoPreDownLoad() {
        return videoPreDownLoad;
    }

    public WebMeetingEntity getWebMeeting() {
        return webMeeting;
    }

    public WorkbenchEntity getWorkbench() {
        return workbench;
    }


    /**
     * Like every setter in this class, this one stores the reference as given with no null check,
     * so passing null removes the section.
     */
    public void setAppsflyer(AppsFlyerEntity appsflyer) {
        this.appsflyer = appsflyer;
    }

    public void setAr(AREntity ar) {
        this.ar = ar;
    }

    public void setCloudLog(CloudLogEntity cloudLog) {
        this.cloudLog = cloudLog;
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

    public void setExternals(ExternalsEntity externals) {
        this.externals = externals;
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

    public void setLocal(LocalEntity local) {
        this.local = local;
    }

    public void setMenu(MenuEntity menu) {
        this.menu = menu;
    }

    public void setPermission(PermissionEntity permission) {
        this.permission = permission;
    }

    public void setPortal(PortalEntity portal) {
        this.portal = portal;
    }

    public void setProcess(ProcessEntity process) {
        this.process = process;
    }

    public void setQrCodeLoginPrefix(String qrCodeLoginPrefix) {
        this.qrCodeLoginPrefix = qrCodeLoginPrefix;
    }

    /**
     * Takes any long; passing -1 puts back the value a missing key would have left.
     */
    public void setRecallMinute(long recallMinute) {
        this.recallMinute = recallMinute;
    }

    public void setRtcSysConfig(RtcSysConfigEntity rtcSysConfig) {
        this.rtcSysConfig = rtcSysConfig;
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

    public void setStorage(StorageEntity storage) {
        this.storage = storage;
    }

    public void setTenor(TenorEntity tenor) {
        this.tenor = tenor;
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
     * The parameter name differs, but the field it fills is still webMeeting, which is the JSON
     * key Gson uses.
     */
    public void setWebMeeting(WebMeetingEntity webMeetingEntity) {
        this.webMeeting = webMeetingEntity;
    }

    public void setWorkbench(WorkbenchEntity workbenchEntity) {
        this.workbench = workbenchEntity;
    }

    /**
     * Server address lists and a few connection settings. Each list is kept exactly as parsed, in
     * JSON order, with no deduplication or emptiness check.
     */
    public static class ConfigEntity {

        private String appKey;
        /**
         * Kept as a raw int; this class attaches no unit to it and does no bounds check.
         */
        private int imRemindTimeout;
        private boolean useDynamicDomain;
        /**
         * Each server list is null when its key is absent, and empty when the JSON has [].
         */
        private List<String> statUrls;
        private List<String> navServer;
        private List<String> imFileServer;
        private List<String> appFileServer;
        private List<String> appServer;
        private List<String> appBackupServer;
        private List<String> qrBackupServer;
        private List<String> qrServer;

        /**
         * Prints the lists through List.toString, in an order different from the declaration
         * order; appKey is quoted, the lists are not.
         */
        @Override
        public String toString() {
            return "ConfigEntity{" +
                    "statUrls=" + statUrls +
                    ", navServer=" + navServer +
                    ", appKey='" + appKey + '\'' +
                    ", imFileServer=" + imFileServer +
                    ", appFileServer=" + appFileServer +
                    ", imRemindTimeout=" + imRemindTimeout +
                    ", useDynamicDomain=" + useDynamicDomain +
                    ", appServer=" + appServer +
                    ", appBackupServer=" + appBackupServer +
                    ", qrServer=" + qrServer +
                    ", qrBackupServer=" + qrBackupServer +
                    '}';
        }

        /**
         * Returns the list itself, so additions or removals by the caller show up in later reads.
         */
        public List<String> getAppBackupServer() {
            return appBackupServer;
        }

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

        public List<String> getQrBackupServer() {
            return qrBackupServer;
        }

        public List<String> getQrServer() {
            return qrServer;
        }

        public List<String> getStatUrls() {
            return statUrls;
        }

        public boolean isUseDynamicDomain() {
            return useDynamicDomain;
        }

        /**
         * Stores the caller's list without copying, so later changes the caller makes to that list
         * show through this object.
         */
        public void setAppBackupServer(List<String> appBackupServer) {
            this.appBackupServer = appBackupServer;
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

        public void setQrBackupServer(List<String> qrBackupServer) {
            this.qrBackupServer = qrBackupServer;
        }

        public void setQrServer(List<String> qrServer) {
            this.qrServer = qrServer;
        }

        public void setStatUrls(List<String> statUrls) {
            this.statUrls = statUrls;
        }

        public void setUseDynamicDomain(boolean useDynamicDomain) {
            this.useDynamicDomain = useDynamicDomain;
        }
    }

    /**
     * status : 0:无新版本;1:有新版本;2:有新版本,强制更新;3:有新版本,静默更新;
     */

    public static class VersionEntity {

        /**
         * Each constant carries the int code used in the JSON status field: 0 NO_UPGRADE, 1
         * REMIND_UPGRADE, 2 FORCE_UPGRADE, 3 SILENT_UPGRADE.
         */
        public enum UpgradeStatus {
            //0:无新版本,1:有新版本,2:有新版本,强制更新,3:有新版本,静默更新
            NO_UPGRADE(0), REMIND_UPGRADE(1), FORCE_UPGRADE(2), SILENT_UPGRADE(3);
            int status;

            /**
             * Binds the wire code to the constant; the four values are fixed in the constant list
             * above.
             */
            UpgradeStatus(int status) {
                this.status = status;
            }

            /**
             * Returns the int code for this constant, e.g. FORCE_UPGRADE gives 2.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }


        /**
         * Free text as received; nothing here formats or trims it.
         */
        private String note;
        private String bcode;
        /**
         * A String from the JSON key "vcode", so any comparison against the app's numeric version
         * has to parse it first.
         */
        @SerializedName("vcode")
        private String versionCode;
        @SerializedName("vname")
        private String versionName;
        /**
         * Filled from the JSON key "durl"; this list and storeUrl are kept apart and neither one
         * falls back to the other.
         */
        @SerializedName("durl")
        private ArrayList<String> downLoadUrl;
        private ArrayList<String> storeUrl;
        /**
         * The raw wire code. Code should go through getStatus() rather than this int, because
         * values outside 0–2 are folded into one enum constant there.
         */
        private int status;
        private boolean tipLook;
        /**
         * Starts as an empty map. Because the explicit no-arg constructor below lets Gson run this
         * initializer, getIgnoreVersion() returns an empty map rather than null when the JSON
         * omits the key.
         */
        private HashMap<String, Boolean> ignoreVersion = new HashMap<>();

        /**
         * Maps the raw int with a switch whose default catches everything but 0, 1 and 2. For
         * example, 0 gives NO_UPGRADE and 2 gives FORCE_UPGRADE, while 3, 7 or -1 all give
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
         * The inverse of getStatus(). NO_UPGRADE, REMIND_UPGRADE and FORCE_UPGRADE store 0, 1 and
         * 2; any other argument, including null, takes the final branch and stores 3.
         */
        public void setStatus(UpgradeStatus statusEne) {
            if (statusEne == UpgradeStatus.NO_UPGRADE) {
                this.status = 0;
            } else if (statusEne == UpgradeStatus.REMIND_UPGRADE) {
                this.status = 1;
            } else if (statusEne == UpgradeStatus.FORCE_UPGRADE) {
                this.status = 2;
            } else {
                this.status = 3;
            }

        }

        /**
         * Gson uses this no-arg constructor, which is what makes the ignoreVersion initializer
         * take effect during parsing.
         */
        public VersionEntity() {
        }

        @Override
        public String toString() {
            // Prints status as the raw int, not the enum name, and prints ignoreVersion through
            // HashMap.toString, so its entry order is not fixed.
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

        public String getBcode() {
            return bcode;
        }

        public ArrayList<String> getDownLoadUrl() {
            return downLoadUrl;
        }

        /**
         * Returns the live map, so entries a caller puts in are kept on this object until it is
         * replaced.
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

        /**
         * Replaces the map wholesale; passing null undoes the empty-map default.
         */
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
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * VersionConfigInfo. Both flags are false unless the JSON sets them.
     */
    public class FeatureEntity {
        /**
         * call : true
         * phone : true
         */
        private boolean call;
        private boolean phone;

        @Override
        public String toString() {
            return "FeatureEntity{" +
                    "call=" + call +
                    ", phone=" + phone +
                    '}';
        }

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
    }

    /**
     * Two boolean switches read from the JSON keys "im" and "files"; both default to false when a
     * key is absent.
     */
    public static class MenuEntity {
        /**
         * im : true
         * files : true
         */

        private boolean im;
        private boolean files;

        @Override
        public String toString() {
            return "MenuEntity{" +
                    "im=" + im +
                    ", files=" + files +
                    '}';
        }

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
    }

    /**
     * Groups two sections of the same shape; grp and org use distinct classes even though their
     * fields match.
     */
    public class PermissionEntity {
        /**
         * Null when the JSON has no "grp" object.
         */
        private GroupConfigEntity grp;
        private OrgConfigEntity org;

        public PermissionEntity() {

        }

        @Override
        public String toString() {
            return "PermissionEntity{" +
                    "grp=" + grp +
                    ", org=" + org +
                    '}';
        }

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
    }

    /**
     * Same shape as GroupConfigEntity; changing one class does not change the other.
     */
    public static class OrgConfigEntity {

        /**
         * The JSON key is the literal "30", so the field name number has no bearing on parsing.
         */
        @SerializedName("30")
        private ArrayList<String> number;

        public OrgConfigEntity() {

        }

        @Override
        public String toString() {
            return "OrgConfigEntity{" +
                    "number=" + number +
                    '}';
        }

        public ArrayList<String> getNumber() {
            return number;
        }

        public void setNumber(ArrayList<String> number) {
            this.number = number;
        }
    }

    public static class GroupConfigEntity {

        /**
         * Also read from the JSON key "30", the same key used in OrgConfigEntity, but within the
         * "grp" object.
         */
        @SerializedName("30")
        private ArrayList<String> number;

        public GroupConfigEntity() {

        }

        @Override
        public String toString() {
            return "GroupConfigEntity{" +
                    "number=" + number +
                    '}';
        }

        public ArrayList<String> getNumber() {
            return number;
        }

        public void setNumber(ArrayList<String> number) {
            this.number = number;
        }
    }

    /**
     * A second place for the translate and map keys, with its own switch; these values are
     * independent of the root object's fields of the same names.
     */
    public static class ExternalsEntity {
        public static final String TAG = "ExternalsEntity";
        private String googleTranslateKey;
        private String googleMapKey;
        /**
         * The JSON key is "enable", while the accessors use the name enableExternals.
         */
        @SerializedName("enable")
        private boolean enableExternals;

        public String getGoogleMapKey() {
            return googleMapKey;
        }

        public String getGoogleTranslateKey() {
            return googleTranslateKey;
        }

        public boolean isEnableExternals() {
            return enableExternals;
        }

        public void setEnableExternals(boolean enableExternals) {
            this.enableExternals = enableExternals;
        }

        public void setGoogleMapKey(String googleMapKey) {
            this.googleMapKey = googleMapKey;
        }

        public void setGoogleTranslateKey(String googleTranslateKey) {
            this.googleTranslateKey = googleTranslateKey;
        }
    }

    /**
     * Both annotations name the same keys as the fields, which keeps those JSON keys fixed even if
     * the fields are renamed.
     */
    public static class SentryEntity {
        @SerializedName("environment")
        private String environment;
        @SerializedName("androidDsn")
        private String androidDsn;

        @Override
        public String toString() {
            return "SentryEntity{" +
                    "environment='" + environment + '\'' +
                    ", androidDsn='" + androidDsn + '\'' +
                    '}';
        }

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
    }

    /**
     * Strings and String arrays for drive access; the arrays are held as parsed, and no lookup or
     * URL building happens here.
     */
    public static class DriveEntity {
        private String index;
        /**
         * An array rather than a List, so toString has to use Arrays.toString to print its
         * contents.
         */
        private String[] indexMark;
        private String[] openDocMark;
        private String uploadFileUrl;
        private String uploadFileInfoUrl;
        private String appId;
        private String previewUrl;

        /**
         * Arrays.toString prints the elements of indexMark and openDocMark, for example [a, b],
         * where plain concatenation would print only the array's type and hash.
         */
        @Override
        public String toString() {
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

        /**
         * Returns the array itself, so writing to an element changes the stored configuration.
         */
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
     * Four values taken as given; level is a raw int with no range check, and excludeTag is one
     * String that is not split.
     */
    public static class TenorEntity {
        public static final String TAG = "TenorEntity";

        private boolean enable;
        private String key;
        private int level;
        private String excludeTag;

        public String getExcludeTag() {
            return excludeTag;
        }

        public String getKey() {
            return key;
        }

        public int getLevel() {
            return level;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setExcludeTag(String excludeTag) {
            this.excludeTag = excludeTag;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }

    /**
     * Same three fields as CutoutEntity, but a separate type read from the "sticker" section.
     */
    public static class StickerEntity {
        public static final String TAG = "StickerEntity";

        private boolean enable;
        private String key;
        private String url;

        public String getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Read from the "cutout" section; when that section is missing, the root getter returns null
     * rather than a disabled instance.
     */
    public static class CutoutEntity {
        public static final String TAG = "CutoutEntity";

        private boolean enable;
        private String key;
        private String url;

        public String getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Another non-static inner class, like FeatureEntity, so instances are tied to an enclosing
     * VersionConfigInfo.
     */
    public class AppsFlyerEntity {
        private String key;
        private String oneLinkId;
        private String inviteLink;
        /**
         * Kept as a List in JSON order; nothing here picks one template or fills in its text.
         */
        private List<String> inviteTemplates;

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
     * An on/off flag plus one URL; the URL is kept even when enable is false.
     */
    public static class SensorsDataEntity {
        public static final String TAG = "SensorsDataEntity";


        private boolean enable;
        private String url;

        public String getUrl() {
            return url;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class AREntity {
        public static final String TAG = "AREntity";

        /**
         * The JSON key is "enable", mapped to enableAr; it is false when the key is absent.
         */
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
     * Mixes a primitive and a boxed field, so the two react differently to missing keys.
     */
    public static class ProcessEntity {
        private boolean ignoreName;
        /**
         * A boxed Integer, so it is null when the JSON omits it, where an int would be 0.
         */
        private Integer smsAlertInterval;

        /**
         * May return null; auto-unboxing the result into an int would throw NullPointerException
         * in that case.
         */
        public Integer getSmsAlertInterval() {
            return smsAlertInterval;
        }

        public boolean isIgnoreName() {
            return ignoreName;
        }

        public void setIgnoreName(boolean ignoreName) {
            this.ignoreName = ignoreName;
        }

        public void setSmsAlertInterval(Integer smsAlertInterval) {
            this.smsAlertInterval = smsAlertInterval;
        }
    }

    /**
     * Two strings taken as given; type is not matched against any fixed set of values here.
     */
    public static class StorageEntity {
        private String type;
        private String signUrl;

        public String getSignUrl() {
            return signUrl;
        }

        public String getType() {
            return type;
        }

        public void setSignUrl(String signUrl) {
            this.signUrl = signUrl;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class LocalEntity {
        /**
         * Null when the key is absent; a present but empty JSON array gives a zero-length array.
         */
        private String[] language;

        /**
         * Returns the stored array itself, not a copy.
         */
        public String[] getLanguage() {
            return language;
        }

        public void setLanguage(String[] language) {
            this.language = language;
        }
    }

    /**
     * A single flag that is false by default.
     */
    public static class CloudLogEntity {
        private boolean enable;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }

    /**
     * Pairs an on/off flag with a nested HongxinBean, which is null when the JSON has no "hongxin"
     * object.
     */
    public static class WorkbenchEntity {
        public static final String TAG = "WorkbenchEntity";
        //是否开启办公台
        private boolean enable;
        //鸿信
        private HongxinBean hongxin;

        /**
         * A static nested holder for four strings kept exactly as parsed. Per the notes above,
         * dataAuthorizationKey and sm2PublicKey hold keys.
         */
        public static class HongxinBean {
            /**
             * serverHost : 鸿信服务器
             * appId : 鸿信appId
             * dataAuthorizationKey : 鸿信秘钥 用来跳转鸿信使用
             * sm2PublicKey : 密钥
             */

            private String serverHost;
            private String appId;
            private String dataAuthorizationKey;
            private String sm2PublicKey;

            public String getAppId() {
                return appId;
            }

            public String getDataAuthorizationKey() {
                return dataAuthorizationKey;
            }

            public String getServerHost() {
                return serverHost;
            }

            public String getSm2PublicKey() {
                return sm2PublicKey;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public void setDataAuthorizationKey(String dataAuthorizationKey) {
                this.dataAuthorizationKey = dataAuthorizationKey;
            }

            public void setServerHost(String serverHost) {
                this.serverHost = serverHost;
            }

            public void setSm2PublicKey(String sm2PublicKey) {
                this.sm2PublicKey = sm2PublicKey;
            }
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public HongxinBean getHongxin() {
            return hongxin;
        }

        public void setHongxin(HongxinBean hongxin) {
            this.hongxin = hongxin;
        }
    }

    /**
     * A single flag that defaults to false when the section has no "enable" key.
     */
    public static class WebMeetingEntity {
        private boolean enable;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }

    /**
     * Holds one URL string, with no validation.
     */
    public static class PortalEntity {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * A flag plus two URL strings; both URLs are kept whatever the flag says.
     */
    public static class ShimoEntity {
        public static final String TAG = "ShimoEntity";

        private boolean enable;

        private String shimoUrl;
        private String shimoOauthUrl;

        public String getShimoOauthUrl() {
            return shimoOauthUrl;
        }

        public String getShimoUrl() {
            return shimoUrl;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setShimoOauthUrl(String shimoOauthUrl) {
            this.shimoOauthUrl = shimoOauthUrl;
        }

        public void setShimoUrl(String shimoUrl) {
            this.shimoUrl = shimoUrl;
        }
    }

}
