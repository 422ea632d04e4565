/*
 * Holds one snapshot of a configuration sent as JSON, with one nested holder type for each
 * section, filled field by field by Gson. Gson matches JSON keys to field names, except where
 * @SerializedName names a different key, such as "ver" for versionCode and "dh" for
 * encryptionConfigInfo. Callers read a section through its getter and then read the nested
 * getters, so every level can be null when the JSON leaves that part out. Only firstWelcome,
 * recallMinute and VersionEntity.ignoreVersion start with non-default values. VersionEntity holds
 * the only branching logic, which turns a raw int status into an UpgradeStatus and back.
 */
package com.qualatec.baselib.model;

import com.qualatec.protocol.config.ConfigUser;
import com.qualatec.protocol.model.EncryptionConfigInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * A plain mutable bean with no validation: every setter stores its argument as given, null
 * included, and every getter returns the stored reference without copying. The nested sections
 * come in two kinds. Static nested classes can be created on their own. ConfigEntity, DriveEntity,
 * MenuEntity, FeatureEntity, PermissionEntity, OrgConfigEntity, GroupConfigEntity and
 * AppsFlyerEntity are inner classes, so building one needs an enclosing VersionConfigInfo.
 */
public class VersionConfigInfo {

    /**
     * FIRST and FIRST_NOT are the two values listed in the comment on firstWelcome; nothing in
     * this class keeps firstWelcome within them.
     */
    public static final int FIRST = 0;

    public static final int FIRST_NOT = 1;

    private AppsFlyerEntity appsflyer;

    private AREntity ar;

    private CloudLogEntity cloudLog;

    private ConfigEntity config;

    private CutoutEntity cutout;

    private DriveEntity drive;

    /**
     * Read from the JSON key "dh", not from the field name. Renaming the Java field leaves parsing
     * unchanged, but editing the annotation changes which key is read.
     */
    @SerializedName("dh")
    private EncryptionConfigInfo encryptionConfigInfo;

    /**
     * expire, updateTime and versionCode are primitives, so a missing key leaves them at 0 rather
     * than null, and a caller cannot tell an absent value from a real zero.
     */
    private int expire;

    private ExternalsEntity externals;

    private FeatureEntity feature;

    private GaoDeMapEntity gdMap;

    /**
     * These two top-level strings are separate from the fields of the same names inside
     * ExternalsEntity. This class never copies one into the other, so a caller must read the one
     * it means.
     */
    private String googleMapKey;

    private String googleTranslateKey;

    private LocalEntity local;

    private MenuEntity menu;

    private PermissionEntity permission;

    private PortalEntity portal;

    private ProcessEntity process;

    private String qrCodeLoginPrefix;

    /**
     * The annotation repeats the field name, so it changes nothing now; it only fixes the JSON key
     * if the field is renamed.
     */
    @SerializedName("rtcSysConfig")
    private RtcSysConfigEntity rtcSysConfig;

    private SensorsDataEntity sensors;

    private SentryEntity sentry;

    private ShimoEntity shimo;

    private StickerEntity sticker;

    private StorageEntity storage;

    private TenorEntity tenor;

    private long updateTime;

    /**
     * user has a getter but no setter in this class, so it is filled only by field-level access
     * such as Gson's reflection.
     */
    private ConfigUser user;

    /**
     * A long read from the JSON key "ver". VersionEntity keeps its own version code as a String
     * under "vcode", so comparing the two needs parsing first.
     */
    @SerializedName("ver")
    private long versionCode;

    private VersionEntity version;

    private String videoPreDownLoad;

    private WebMeetingEntity webMeeting;

    private WorkbenchEntity workbench;

    // 0:首次版本信息 1:非首次版本信息
    private int firstWelcome = FIRST;

    /**
     * Starts at -1 rather than 0, so a value that was never supplied differs from an explicit
     * zero. The initializer runs only when the object is built through its no-argument
     * constructor, which Gson uses when one exists.
     */
    private long recallMinute = -1L;

    public AppsFlyerEntity getAppsflyer() {
        return appsflyer;
    }

    public AREntity getAr() {
        return ar;
    }

    public CloudLogEntity getCloudLog() {
        return cloudLog;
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

    public ExternalsEntity getExternals() {
        return externals;
    }

    public FeatureEntity getFeature() {
        return feature;
    }

    /**
     * Returns FIRST (0) until a setter or the JSON replaces it; the result is not checked against
     * FIRST and FIRST_NOT.
     */
    public int getFirstWelcome() {
        return firstWelcome;
    }

    public GaoDeMapEntity getGdMap() {
        return gdMap;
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
     * A result of -1 means nothing replaced the initial value, so callers should test for it
     * before using the number.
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

    /**
     * Accepts any int; values other than FIRST and FIRST_NOT pass through unchanged.
     */
    public void setFirstWelcome(int firstWelcome) {
        this.firstWelcome = firstWelcome;
    }

    public void setGdMap(GaoDeMapEntity gdMap) {
        this.gdMap = gdMap;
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
     * Passing -1 restores the same state that a freshly built object starts in.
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

    public void setWebMeeting(WebMeetingEntity webMeeting) {
        this.webMeeting = webMeeting;
    }

    public void setWorkbench(WorkbenchEntity workbench) {
        this.workbench = workbench;
    }

    /**
     * Builds a one-line summary of most fields for logging. cloudLog, webMeeting, workbench and
     * rtcSysConfig are not part of it. Sections whose classes define no toString of their own,
     * such as ShimoEntity, TenorEntity or ExternalsEntity, print only as the class name and a hash
     * code, as Object.toString gives.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and nested objects and numbers are not, so a
        // null String prints as googleMapKey='null' while a null section prints as sentry=null.
        return "VersionConfigInfo{" +
                "versionCode=" +
                versionCode +
                ", expire=" +
                expire +
                ", updateTime=" +
                updateTime +
                ", config=" +
                config +
                ", version=" +
                version +
                ", feature=" +
                feature +
                ", menu=" +
                menu +
                ", permission=" +
                permission +
                ", externals=" +
                externals +
                ", sentry=" +
                sentry +
                ", drive=" +
                drive +
                ", googleTranslateKey='" +
                googleTranslateKey +
                '\'' +
                ", googleMapKey='" +
                googleMapKey +
                '\'' +
                ", firstWelcome=" +
                firstWelcome +
                ", qrCodeLoginPrefix='" +
                qrCodeLoginPrefix +
                '\'' +
                ", videoPreDownLoad='" +
                videoPreDownLoad +
                '\'' +
                ", encryptionConfigInfo=" +
                encryptionConfigInfo +
                ", shimo=" +
                shimo +
                ", tenor=" +
                tenor +
                ", recallMinute=" +
                recallMinute +
                ", sticker=" +
                sticker +
                ", cutout=" +
                cutout +
                ", appsflyer=" +
                appsflyer +
                ", sensors=" +
                sensors +
                ", ar=" +
                ar +
                ", gdMap=" +
                gdMap +
                ", process=" +
                process +
                ", storage=" +
                storage +
                ", local=" +
                local +
                ", user=" +
                user +
                ", portal=" +
                portal +
                '}';
    }

    /**
     * Holds the meeting part of rtcSysConfig. The int is 0 whenever the JSON leaves out its key.
     */
    public static class MeetingSysConfigEntity {

        @SerializedName("recordRetryContinuesTimeout")
        private int recordRetryContinuesTimeout;

        public int getRecordRetryContinuesTimeout() {
            return recordRetryContinuesTimeout;
        }

        public void setRecordRetryContinuesTimeout(int recordRetryContinuesTimeout) {
            this.recordRetryContinuesTimeout = recordRetryContinuesTimeout;
        }
    }

    /**
     * Holds the call part of rtcSysConfig. Each flag is a primitive boolean, so an absent key
     * reads as false, never null.
     */
    public static class CallSysConfigEntity {

        @SerializedName("acceptCallkitRetry")
        private boolean acceptCallkitRetry;

        @SerializedName("acceptDirectConnect")
        private boolean acceptDirectConnect;

        @SerializedName("startCheckServer")
        private boolean startCheckServer;

        public boolean isAcceptCallkitRetry() {
            return acceptCallkitRetry;
        }

        public boolean isAcceptDirectConnect() {
            return acceptDirectConnect;
        }

        public boolean isStartCheckServer() {
            return startCheckServer;
        }

        public void setAcceptCallkitRetry(boolean acceptCallkitRetry) {
            this.acceptCallkitRetry = acceptCallkitRetry;
        }

        public void setAcceptDirectConnect(boolean acceptDirectConnect) {
            this.acceptDirectConnect = acceptDirectConnect;
        }

        public void setStartCheckServer(boolean startCheckServer) {
            this.startCheckServer = startCheckServer;
        }
    }

    /**
     * Groups the call and meeting settings under the JSON object "rtcSysConfig". Either child is
     * null when its key is missing, so check getCall() or getMeeting() for null before calling the
     * flag or timeout getters.
     */
    public static class RtcSysConfigEntity {

        @SerializedName("call")
        private CallSysConfigEntity call;

        @SerializedName("meeting")
        private MeetingSysConfigEntity meeting;

        public CallSysConfigEntity getCall() {
            return call;
        }

        public MeetingSysConfigEntity getMeeting() {
            return meeting;
        }

        public void setCall(CallSysConfigEntity call) {
            this.call = call;
        }

        public void setMeeting(MeetingSysConfigEntity meeting) {
            this.meeting = meeting;
        }
    }

    /**
     * A single URL string, stored as received and not checked.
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
     * enable reads false when the key is missing inside the section. When the whole section is
     * missing, getCloudLog() returns null instead, so callers have both cases to handle.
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
     * Same single-flag shape as CloudLogEntity. An absent section gives null from getWebMeeting()
     * rather than a false flag.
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
     * Holds an enable flag and a nested HongxinBean of four strings. hongxin is null whenever its
     * JSON object is missing, whatever the value of enable.
     */
    public static class WorkbenchEntity {

        /**
         * Evaluates once, when the class loads, to the simple name "WorkbenchEntity"; the other
         * TAG constants follow the same pattern with their own class names.
         */
        public static final String TAG = WorkbenchEntity.class.getSimpleName();

        private boolean enable;

        private HongxinBean hongxin;

        public HongxinBean getHongxin() {
            return hongxin;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setHongxin(HongxinBean hongxin) {
            this.hongxin = hongxin;
        }

        /**
         * Four strings stored exactly as received. Nothing here parses, trims or validates them,
         * including the two key fields.
         */
        public static class HongxinBean {
            private String appId;

            private String dataAuthorizationKey;

            private String serverHost;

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
    }

    public static class ProcessEntity {

        /**
         * A primitive boolean, so a missing key reads as false.
         */
        private boolean ignoreName;

        /**
         * A boxed Integer, so a missing key stays null and differs from 0. Unboxing it into an int
         * without a null check throws NullPointerException.
         */
        private Integer smsAlertInterval;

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
     * getLanguage returns the same array that was stored, not a copy, so writing into it changes
     * this object. It is null when the key is absent.
     */
    public static class LocalEntity {
        private String[] language;

        public String[] getLanguage() {
            return language;
        }

        public void setLanguage(String[] language) {
            this.language = language;
        }
    }

    /**
     * Two strings kept as given. This class checks type against no fixed set of values.
     */
    public static class StorageEntity {
        private String signUrl;

        private String type;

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

    /**
     * mapKey is kept even when enable is false. This class does not tie the two together, so the
     * caller decides how to treat a key without the flag.
     */
    public static class GaoDeMapEntity {

        public static final String TAG = GaoDeMapEntity.class.getSimpleName();

        private boolean enable;

        private String mapKey;

        public String getMapKey() {
            return mapKey;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setMapKey(String mapKey) {
            this.mapKey = mapKey;
        }
    }

    /**
     * level is a primitive int that is 0 when absent. excludeTag is a single string, and this
     * class does not split it.
     */
    public static class TenorEntity {

        public static final String TAG = TenorEntity.class.getSimpleName();

        private boolean enable;

        private String excludeTag;

        private String key;

        private int level;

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
     * The JSON key "enable" is read into enableExternals, so the Java name differs from the JSON
     * name. The two key strings here are held apart from the top-level fields of the same names.
     */
    public static class ExternalsEntity {

        public static final String TAG = ExternalsEntity.class.getSimpleName();

        @SerializedName("enable")
        private boolean enableExternals;

        private String googleMapKey;

        private String googleTranslateKey;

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
     * An enable flag and two URL strings. Neither URL is checked or combined here.
     */
    public static class ShimoEntity {

        public static final String TAG = ShimoEntity.class.getSimpleName();
        private boolean enable;
        private String shimoOauthUrl;
        private String shimoUrl;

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

    /**
     * The JSON key "enable" maps to enableAr. Without the annotation, Gson would look for a key
     * named enableAr and the flag would stay false.
     */
    public static class AREntity {

        public static final String TAG = AREntity.class.getSimpleName();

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
     * Two strings whose annotations match the field names, so they only fix the JSON keys against
     * a later rename.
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

        /**
         * Prints environment before androidDsn, which is the reverse of declaration order. A
         * missing value shows as 'null' in quotes.
         */
        @Override
        public String toString() {
            return "SentryEntity{" +
                    "environment='" + environment + '\'' +
                    ", androidDsn='" + androidDsn + '\'' +
                    '}';
        }
    }

    /**
     * An inner class, so building one directly needs an enclosing instance, as in outer.new
     * OrgConfigEntity(). Its list comes from the JSON key "30", not from "number".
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
                    "number=" +
                    number +
                    '}';
        }
    }

    /**
     * An inner class like OrgConfigEntity. It stores endpoint strings and two string arrays
     * exactly as received, with no joining or checking in this class.
     */
    public class DriveEntity {

        // 索引接口地址
        private String index;
        // 索引接口类型
        private String[] indexMark;
        private String[] openDocMark;
        // 上传文件地址
        private String uploadFileUrl;
        // 上传文件信息更新
        private String uploadFileInfoUrl;
        private String appId;
        // 预览地址拼接
        private String previewUrl;

        /**
         * Uses Arrays.toString for the two arrays so their contents print, so {"a","b"} shows as
         * [a, b]. A plain + on an array would print only its type and hash, and a null array
         * prints null.
         */
        @Override
        public String toString() {
            return "DriveEntity{" +
                    "index='" +
                    index +
                    '\'' +
                    ", indexMark=" +
                    Arrays.toString(indexMark) +
                    ", openDocMark=" +
                    Arrays.toString(openDocMark) +
                    ", uploadFileUrl='" +
                    uploadFileUrl +
                    '\'' +
                    ", uploadFileInfoUrl='" +
                    uploadFileInfoUrl +
                    '\'' +
                    ", appId='" +
                    appId +
                    '\'' +
                    ", previewUrl='" +
                    previewUrl +
                    '\'' +
                    '}';
        }

        public String getAppId() {
            return appId;
        }

        public String getIndex() {
            return index;
        }

        /**
         * Returns the stored array itself, as getOpenDocMark does, so a caller that modifies it
         * changes this object.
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
     * Same shape as OrgConfigEntity, a list read from the JSON key "30". The two are separate
     * types, so PermissionEntity can hold one of each.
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
                    "number=" +
                    number +
                    '}';
        }
    }

    /**
     * grp and org map to JSON keys of the same names. Either can be null, and a non-null child can
     * still hold a null list, so getGrp().getNumber() needs two checks.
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

        /**
         * Delegates to the children's own toString, so the output nests, for example
         * PermissionEntity{grp=GroupConfigEntity{number=[a]}, org=null}.
         */
        @Override
        public String toString() {
            return "PermissionEntity{" +
                    "grp=" +
                    grp +
                    ", org=" +
                    org +
                    '}';
        }
    }

    /**
     * Two primitive flags, both false when their keys are missing.
     */
    public class MenuEntity {

        /**
         * 信息
         */
        private boolean im;
        /**
         * 云文档
         */
        private boolean files;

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
                    "im=" +
                    im +
                    ", files=" +
                    files +
                    '}';
        }
    }

    /**
     * Two primitive flags that read false when absent. toString prints call before phone, the
     * reverse of declaration order.
     */
    public class FeatureEntity {

        /**
         * 手机号登录
         */
        private boolean phone;
        /**
         * 语音 视频通话
         */
        private boolean call;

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
                    "call=" +
                    call +
                    ", phone=" +
                    phone +
                    '}';
        }
    }

    /**
     * Describes one upgrade offer. status is kept as the raw int from the JSON and is exposed only
     * as an UpgradeStatus through getStatus and setStatus. The two URL lists stay null when absent
     * and are returned without copying.
     */
    public static class VersionEntity {

        private String bcode;

        @SerializedName("durl")
        private ArrayList<String> downLoadUrl;

        private String note;

        /**
         * The raw int from the JSON. It is 0 when the key is missing, and getStatus reports that
         * as NO_UPGRADE.
         */
        private int status;
        private ArrayList<String> storeUrl;

        private boolean tipLook;

        /**
         * A String under the key "vcode". Comparing it as text gives the wrong order for numbers,
         * since "10" sorts before "9", so parse it before comparing.
         */
        @SerializedName("vcode")
        private String versionCode;

        @SerializedName("vname")
        private String versionName;

        /**
         * Starts as an empty map, so getIgnoreVersion is non-null on a freshly built object. A
         * JSON null or setIgnoreVersion(null) replaces it with null.
         */
        private HashMap<String, Boolean> ignoreVersion = new HashMap<>();

        public String getBcode() {
            return bcode;
        }

        public ArrayList<String> getDownLoadUrl() {
            return downLoadUrl;
        }

        /**
         * Returns the live map, so a caller's put or remove changes this entity directly.
         */
        public HashMap<String, Boolean> getIgnoreVersion() {
            return ignoreVersion;
        }

        public String getNote() {
            return note;
        }

        /**
         * Maps 0, 1 and 2 to their constants and sends 3 and every other value to SILENT_UPGRADE;
         * for example, status 7 and status -1 both return SILENT_UPGRADE. The numbers are written
         * into the switch, and the switch never reads UpgradeStatus.status.
         */
        public UpgradeStatus getStatus() {
            switch (status) {
                case 0:
                    return UpgradeStatus.NO_UPGRADE;
                case 1:
                    return UpgradeStatus.REMIND_UPGRADE;
                case 2:
                    return UpgradeStatus.FORCE_UPGRADE;
                case 3:
                default:
                    return UpgradeStatus.SILENT_UPGRADE;
            }
        }

        /**
         * The inverse of getStatus, using fixed numbers. A null argument matches no branch and
         * stores 3, so setStatus(null) followed by getStatus() returns SILENT_UPGRADE.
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
         * Prints status as the raw int, for example status=2, not the enum name that getStatus
         * would return.
         */
        @Override
        public String toString() {
            return "VersionEntity{" +
                    "note='" +
                    note +
                    '\'' +
                    ", bcode='" +
                    bcode +
                    '\'' +
                    ", versionCode='" +
                    versionCode +
                    '\'' +
                    ", versionName='" +
                    versionName +
                    '\'' +
                    ", downLoadUrl=" +
                    downLoadUrl +
                    ", storeUrl=" +
                    storeUrl +
                    ", status=" +
                    status +
                    ", tipLook=" +
                    tipLook +
                    ", ignoreVersion=" +
                    ignoreVersion +
                    '}';
        }

        /**
         * Each constant carries the int that VersionEntity uses for it, but VersionEntity converts
         * with hard-coded numbers and never reads this field.
         */
        public enum UpgradeStatus {
            NO_UPGRADE(0),
            REMIND_UPGRADE(1),
            FORCE_UPGRADE(2),
            SILENT_UPGRADE(3);
            /**
             * A public, mutable field on a shared enum constant. Assigning it, directly or through
             * setStatus, changes the value for every user of that constant, while VersionEntity's
             * getStatus and setStatus keep using 0 to 3.
             */
            public int status;

            UpgradeStatus(int status) {
                this.status = status;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }

    /**
     * Server address lists and client settings, kept as received. Each list is null when absent,
     * may be empty, and is returned without copying. Nothing here chooses between a server list
     * and its backup list.
     */
    public class ConfigEntity {

        private List<String> appBackupServer;

        private List<String> appFileServer;

        private String appKey;

        private List<String> appServer;

        private List<String> imFileServer;

        /**
         * A primitive int that is 0 when absent.
         */
        private int imRemindTimeout;

        private List<String> navServer;

        private List<String> qrBackupServer;

        private List<String> qrServer;

        private List<String> statUrls;

        /**
         * Reads false when absent; this class only stores the flag and does not act on it.
         */
        private boolean useDynamicDomain;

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

        /**
         * Lists statUrls first and wraps only appKey in single quotes. Each list prints through
         * List.toString, for example [a, b], or as null.
         */
        @Override
        public String toString() {
            return "ConfigEntity{" +
                    "statUrls=" +
                    statUrls +
                    ", navServer=" +
                    navServer +
                    ", appKey='" +
                    appKey +
                    '\'' +
                    ", imFileServer=" +
                    imFileServer +
                    ", appFileServer=" +
                    appFileServer +
                    ", imRemindTimeout=" +
                    imRemindTimeout +
                    ", useDynamicDomain=" +
                    useDynamicDomain +
                    ", appServer=" +
                    appServer +
                    ", appBackupServer=" +
                    appBackupServer +
                    ", qrServer=" +
                    qrServer +
                    ", qrBackupServer=" +
                    qrBackupServer +
                    '}';
        }
    }

    /**
     * The same enable, key and url shape as StickerEntity, but a separate type, so each section is
     * read and set on its own.
     */
    public static class CutoutEntity {

        public static final String TAG = CutoutEntity.class.getSimpleName();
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
     * enable and url are independent, so url is kept even when enable is false.
     */
    public static class SensorsDataEntity {

        public static final String TAG = SensorsDataEntity.class.getSimpleName();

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

    /**
     * An inner class like DriveEntity, holding an invite link, a template list and two strings
     * named key and oneLinkId. inviteTemplates is returned without copying and is null when
     * absent.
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
     * TAG evaluates to "StickerEntity". The three fields keep the JSON defaults when absent: false
     * for enable and null for key and url.
     */
    public static class StickerEntity {

        public static final String TAG = StickerEntity.class.getSimpleName();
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
}
