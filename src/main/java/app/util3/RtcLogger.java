/*
 * Builds tagged event-log entries for RTC operations and hands them to stat.EventReporter.write,
 * with the constant 2 as the second argument. Each entry's tag is put together as prefix ("L-" or
 * "A-") + an RtcLogTag string + a suffix ("-S", "-T", "-R", "-O" or "-E"). Its level is chosen in
 * one of three ways: by the caller, from the suffix (1 for "-E", 3 otherwise), or by
 * classifyErrorLevel, which gives 2 to the HTTP timeout and HTTP error codes. Error helpers first
 * run buildErrorPair to append an RTCErrorCode's value and reason to the format and arguments. The
 * class holds only constants, so its static methods need no call order.
 */
package app.util3;

import android.text.TextUtils;
import android.util.Pair;

import app.rtc.conn.StreamInfo;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;

import java.util.Arrays;
import java.util.List;

/**
 * 日志输出工具类
 * L-____-S/T/E/R:listener 相关
 * RTC内部 A-____-S/T/E/R/O
 */
public class RtcLogger {
    /**
     * Prefix used by the listener-side helpers (logLocal*, listener*); it is the first part of
     * every tag they build.
     */
    private static final String LTAG = "L-";

    /**
     * Prefix used by the RTC-internal helpers (logRtc*, logError*); for example JOINROOM with "-R"
     * becomes "A-joinRoom-R".
     */
    private static final String ATAG = "A-";

    /**
     * Suffix for send entries; like every suffix except "-E", it makes logEvent pick level 3.
     */
    private static final String SSEND = "-S";

    /**
     * Suffix for result entries, used by logRtcResult and the listenerResult family, logged at
     * level 3.
     */
    private static final String SRESULT = "-R";

    /**
     * Suffix used only by logRtcOther in this class.
     */
    private static final String SOTHER = "-O";

    /**
     * Tag "L-<tag>-S" at level 3, sent through logToSdk, so a null args array becomes one ""
     * argument and any exception from the reporter is caught there.
     */
    public static void logLocalSend(RtcLogTag tag, String format, Object... args) {
        logEvent(LTAG, tag, SSEND, format, args);
    }

    /**
     * Same tag and level as logLocalSend, but it goes through logFormatted, so an exception thrown
     * by the reporter reaches the caller.
     */
    public static void logLocalSendFormatted(RtcLogTag tag, String format, Object... args) {
        logEventFormatted(LTAG, tag, SSEND, format, args);
    }

    /**
     * Same tag and level again, but written straight to EventReporter.write: a null args array is
     * passed through unchanged and exceptions are not caught.
     */
    public static void logLocalSendAlt(RtcLogTag tag, String format, Object... args) {
        logEventAlt(LTAG, tag, SSEND, format, args);
    }

    /**
     * Writes the fixed format "code" with the single argument 0 under "L-<tag>-T" at level 3; for
     * example SWITCHCAMERA gives "L-switchCamera-T".
     */
    public static void logLocalTraceCode(RtcLogTag tag) {
        logEvent(LTAG, tag, STRACE, "code", 0);
    }

    /**
     * Trace entries ("-T") never select SLEVEL, so these are always level 3.
     */
    public static void logLocalTrace(RtcLogTag tag, String format, Object... args) {
        logEvent(LTAG, tag, STRACE, format, args);
    }

    public static void logLocalTraceFormatted(RtcLogTag tag, String format, Object... args) {
        logEventFormatted(LTAG, tag, STRACE, format, args);
    }

    public static void logLocalTraceAlt(RtcLogTag tag, String format, Object... args) {
        logEventAlt(LTAG, tag, STRACE, format, args);
    }

    /**
     * Joins each non-null entry's toString() with " , " separators. A null or empty list, or one
     * holding only nulls, yields "".
     */
    public static String mediaResourceListToString(List<MediaResourceInfo> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (MediaResourceInfo info : list) {
            if (info != null) {
                sb.append(info.toString()).append(" , ");
            }
        }
        // Only the last character of the builder is cut. For entries "a" and "b" the builder holds
        // "a , b , " and the result is "a , b ,".
        return sb.length() > 0 ? sb.toString().substring(0, sb.length() - 1) : "";
    }

    // level of error logs ("-E")
    private static final int SLEVEL = 1;

    // level of all other logs
    private static final int NLEVEL = 3;

    /**
     * The error suffix. In logEvent, logEventFormatted and logEventAlt it is the only suffix that
     * selects SLEVEL, and every error and listener-error helper below passes it.
     */
    private static final String SSUFFIX = "-E";

    /**
     * Uses the caller's level and skips the suffix rule. This is how "-E" entries can be logged at
     * 2, the network-error level, instead of 1.
     */
    public static void logWithLevel(String leading, RtcLogTag tag, String suffix
            , int leval, String format, Object... args) {
        final int level = leval;
        logToSdk(level, leading + tag.tag + suffix, format, args);
    }

    /**
     * Trace suffix; it maps to NLEVEL like the other non-error suffixes.
     */
    private static final String STRACE = "-T";

    /**
     * The level comes only from the suffix. For example ("A-", LEAVEROOM, "-R") gives the tag
     * "A-leaveRoom-R" at level 3, while the same call with "-E" gives "A-leaveRoom-E" at level 1.
     */
    public static void logEvent(String leading, RtcLogTag tag, String suffix
            , String format, Object... args) {
        final int level = SSUFFIX.equals(suffix) ? SLEVEL : NLEVEL;
        logToSdk(level, leading + tag.tag + suffix, format, args);
    }

    /**
     * Same tag and level rule as logEvent, but it routes through logFormatted, which does not
     * catch exceptions from the reporter.
     */
    public static void logEventFormatted(String leading, RtcLogTag tag, String suffix
            , String format, Object... args) {
        final int e_flag = SSUFFIX.equals(suffix) ? SLEVEL : NLEVEL;
        logFormatted(e_flag, leading + tag.tag + suffix, format, args);
    }

    public static void logEventAlt(String leading, RtcLogTag tag, String suffix,
                                   String format, Object... args) {
        final int e_flag = SSUFFIX.equals(suffix) ? SLEVEL : NLEVEL;
        // This uses the same level rule as logEvent, but sends through EventReporter.write
        // instead of logToSdk.
        stat.EventReporter.write(e_flag, 2, leading + tag.tag + suffix, format, args);
    }

    /**
     * Same join rule as mediaResourceListToString, applied to StreamInfo entries; null entries are
     * skipped, and a list of only nulls gives "".
     */
    public static String callInfoListToString(List<? extends StreamInfo> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (StreamInfo info : list) {
            if (info != null) {
                sb.append(info.toString()).append(" , ");
            }
        }
        // The final space is dropped and the last " ," stays, exactly as in
        // mediaResourceListToString.
        return sb.length() > 0 ? sb.toString().substring(0, sb.length() - 1) : "";
    }

    /**
     * Appends every entry's toString() with " , " after each. Because the list is non-empty here,
     * the builder is never empty, so no length check guards the substring.
     */
    public static String resourceListToString(List<? extends RCRTCStream> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (RCRTCStream info : list) {
            sb.append(info.toString()).append(" , ");
        }
        // Cuts one character, so a single stream "s" becomes "s ,".
        return sb.toString().substring(0, sb.length() - 1);
    }

    /**
     * The common sink for logEvent and logWithLevel. It writes the given level and tag unchanged,
     * and any exception from the reporter is printed and swallowed, so the logging call itself
     * does not throw.
     */
    public static void logToSdk(int level, String watagCode, String format, Object... args) {
        try {
            final int level1 = level;
            // A null args array is replaced by a single "" argument, so the event log always
            // receives at least one argument.
            if (args == null) {
                stat.EventReporter.write(level1, 2, watagCode, format, "");
            } else {
                stat.EventReporter.write(level1, 2, watagCode, format, args);
            }
        } catch (Exception e) {
            // The exception is only printed, so a failed write leaves no other trace and the
            // caller carries on.
            e.printStackTrace();
        }
    }

    public static void logFormatted(int level, String tagCode, String format, Object... args) {
        // A null args array is replaced by a single "" argument. Unlike logToSdk, nothing here
        // catches exceptions.
        if (args == null) {
            stat.EventReporter.write(level, 2, tagCode, format, "");
        } else {
            stat.EventReporter.write(level, 2, tagCode, format, args);
        }
    }

    /**
     * Each constant carries the string placed between prefix and suffix. Several constant names
     * differ from their strings (PINGRTCSEND logs "pingSend", SETPLAYBACK logs
     * "setMixingPlayback"), so the logged text comes from the constructor argument, not from
     * name().
     */
    public enum RtcLogTag {
        JOINROOM("joinRoom"),
        JOINRTCROOMANDGETDATA("joinRTCRoomAndGetData"),
        VIEWERJOINROOM("viewerJoinRoom"),
        CHATROOMKVSYNC("ChatRoomKVSync"),
        HATROOMKVUPDATE("ChatRoomKVUpdate"),
        CHATROOMKVREMOVE("ChatRoomKVRemove"),
        VIEWERQUITROOM("viewerQuitRoom"),
        REJOINROOM("rejoinRoom"),
            USERREJOINROOM("userRejoinRoom"),
        RELEASEROOM("releaseRoom"),
        LEAVEROOM("leaveRoom"),
        LEAVELIVE("leaveLive"),
        CREATEOFFER("createOffer"),
        SETLOCALSDP("setLocalSDP"),
        CREATEANSWER("createAnswer"),
        SETREMOTESDP("setRemoteSDP"),
        PUBLISHAVSTREAM("publishAVStream"),
        PUBLISHLIVEAVSTREAM("publishLiveAVStream"),
        UNPUBLISHLIVEAVSTREAM("unpublishLiveAVStream"),
        SDPEXCHANGE("SDPExchange"),
        RTCPUTINNERDATA("RTCPutInnerData"),
        RTCPUTOUTERDATA("RTCPutOuterData"),
        ENGINESUBSCRIBESTREAMS("engineSubscribeStreams"),
        SUBSCRIBEAVSTREAM("subscribeAVStream"),
        SUBSCRIBELIVEURL("subscribeLiveUrl"),
        SENDMSGBYDC("sendMessageByDC"),
        ONDCVIDEORES("onDCVideoRes"),
        ONDCAUDIONTF("onDCAudioNtf"),
        GETRTCTOKEN("getRtcToken"),
        ENGINESUBSCRIBELIVESTREAM("engineSubscribeLiveStream"),
        SUBSCRIBELIVESTREAM("subscribeLiveStream"),
        UNSUBSCRIBEAVSTREAM("unsubscribeAVStream"),
        UNSUBSCRIBELIVESTREAM("unsubscribeLiveStream"),
        UNPUBLISHAVSTREAM("unpublishAVStream"),
        SETMICROPHONEDISABLE("setMicrophoneDisable"),
        STARTCAPTURE("startCapture"),
        STOPCAPTURE("stopCapture"),
        SWITCHCAMERA("switchCamera"),
        USESPEAKER("useSpeaker"),
        CREATEHDVIDEODECODER("createHDVideoDecoder"),
        FIRSTDECODEDFRAME("firstDecodedFrame"),
        DECODER("decoder"),
        CREATEHDVIDEOENCODER("createHDVideoEncoder"),
        GET_RTCCONFIG("getRTCConfig"),
        RTCCONFIG("RTCConfig"),
        RTCAUDIOCONFIG("RTCAudioConfig"),
        RTCVIDEOCONFIG("RTCVideoConfig"),
        RTCINIT("RTCInit"),
        RTCUNINIT("RTCUnInit"),
        CHANGEAUDIOSCENARIO("changeAudioScenario"),
        SETAUDIOQUALITY("setAudioQuality"),
        ONREMOTEUSERPUBLISHRESOURCE("onRemoteUserPublishResource"),
        ONREMOTEUSERUNPUBLISHRESOURCE("onRemoteUserUnpublishResource"),
        ONPUBLISHLIVERESOURCE("onPublishLiveStreams"),
        ONPUBLISHCDNSTREAM("onPublishCDNStream"),
        ONUNPUBLISHCDNSTREAM("onUnpublishCDNStream"),
        ONUNPUBLISHLIVERESOURCE("onUnpublishLiveStreams"),
        ONREMOTEUSERMODIFYRESOURCE("onRemoteUserModifyResource"),
        ONREMOTEUSERJOINED("onRemoteUserJoined"),
        ONREMOTEUSERLEFT("onRemoteUserLeft"),
        ONREMOTEUSEROFFLINE("onRemoteUserOffline"),
        ONADDTRACK("onAddTrack"),
        ONREMOVETRACK("onRemoveTrack"),
        ONFIRSTFRAME("onFirstFrame"),
        ONFIRSTAUDIOFRAMERECEIVED("onFirstAudioFrameReceived"),
        ONRECORDCAPTUREEVENT("onRecordCaptureEvent"),
        AUDIORECORDMONITOR("audioRecordMonitor"),
        AUDIORECORDSTATUS("audioRecordStatus"),
        CAMERASTATUS("cameraStatus"),
        RECORDCALLBACKMANGERLOCKER("RecordCallBackMangerLocker"),
        PINGRTCSTART("startRTCPing"),
        PINGRTCSEND("pingSend"),
        PINGRTCRESPONSE("pingRec"),
        PINGFAILED4TIMESLEAVEROOM("pingFailed4TimesLeaveRoom"),
        IMLOGOUT("IMLogout"),
        KICKEDBYOTHERCLIENT("kickedByOtherClient"),
        RESETICE("resetICE"),
        ONICECONNECTIONCHANGE("onICEConnectionChange"),
        PeerConnectionState("peerConnectionState"),
        ONREMOVEREMOTESTREAM("onRemoveRemoteStream"),
        SETMIXCONFIG("setMixConfig"),
        SETAUDIOQUALITYMIXCONFIG("setAudioQualityMixConfig"),
        SETMIXINPUTFILTERBYSTREAMS("setMixInputFilterByStreams"),
        SETMIXINPUTFILTERBYROOMIDS("setMixInputFilterByRoomIds"),
        MCUCONFIGREQUEST("mCUConfigRequest"),
        ADDPUBLISHSTREAMURL("addPublishStreamUrl"),
        REMOVEPUBLISHSTREAMURL("removePublishStreamUrl"),
        MONITORRECEIVESTAT("monitorReceiveStat"),
             MONITORLOSSSTAT("monitorLossStat"),
        MODIFYRESOURCE("modifyResource"),
        DIFFDATA("diffData"),
        RTCNAVIDATA("RTCNaviData"),
        ONNAVUPDATE("onNavUpdate"),
        MUTEALLREMOTEAUDIO("muteAllRemoteAudio"),
        KICKEDFROMSERVER("kickedFromServer"),
        SETROOMATTRIBUTEVALUE("setRoomAttributeValue"),
        DELETEROOMATTRIBUTE("deleteRoomAttribute"),
        PUT_INNER_DATA("putInnerData"),
        GETROOMATTRIBUTE("getRoomAttribute"),
        SETATTRIBUTEVALUE("setAttributeValue"),
        DELETEATTRIBUTE("deleteAttribute"),
        GETATTRIBUTE("getAttribute"),
        SETMEDIASERVERURL("setMediaServerUrl"),
        INITVIDEOVIEW("initVideoView"),
        BINDVIDEOVIEW("bindVideoView"),
        DESTROYVIDEOVIEW("destroyVideoView"),
        SETREMOTERENDERVIEW("setRemoteRenderView"),
        SETLOCALRENDERVIEW("setLocalRenderView"),
        CREATEVIDEOVIEW("createVideoView"),
        HTTP_REQUEST("httpRequest"),
        DOH_PRE_LOAD_DOMAIN("DohPreloadDomain"),
        DOH_HTTPS_IP_CONNECTION("DohHttpsIpConnection"),
        DOH_HTTPS_IP_CONNECTION_TLS_SNI("DohHttpsIpConnectionTlsSni"),
        DOH_HTTPS_IP_CONNECTION_VERIFY("DohTttpsIpConnectionVerify"),
        DOH_HTTPS_IP_CONNECTION_NEED_REDIRECT("DohHttpsIpConnectionNeedReDirect"),
        DOH_QUIC_DOWN_HTTPS_IP_CONNECTION("DohQuicDownHttpsIpConnection"),
        GETRTCUSERDATA("getRTCUserData"),
        REMOTEUSERTOTALCONTENTTAG("remoteUserTotalContent"),
        SENDEVENTMESSAGE("sendEventMessage"),
        SENDEVENTMESSAGEDELAYED("sendEventMessageDelayed"),
        UNHANDLEDMESSAGE("unhandledMessage"),
        TRANSITIONTOSTATE("transitionToState"),
        STATEMACHINE("stateMachine"),
        IMLOGIN("IMLogin"),
        PUBSUBQUEUEOFFER("PubSubQueueOffer"),
             PUBSUBQUEUECANCEL("PubSubQueueCancel"),
        PUBSUBQUEUEPOLL("PubSubQueuePoll"),
        RESUBSCRIBESTREAMS("resubscribeStreams"),
        SWITCHSTREAMTINYORNORMAL("switchStreamTinyOrNormal"),
        CREATEFILEVIDEOOUTSTREAM("createFileVideoOutStream"),
        SETUSERRESOURCESIGNAL("setUserResourceSignal"),
        USERSETDATA("userSetData"),
        EXCHANGEVIDEOSIZE("exchangeVideoSize"),
        RESOLUTIONCHANGED("resolutionChanged"),
        ENABLE_EAR_MONITOR("enableEarMonitor"),
        RECLAIM_EAR_MONITOR("reclaimEarMonitor"),
             OPENSLES_DEVICE_ERR("OpenSLESDeviceError"),
        JOINOTHERROOM("joinOtherRoom"),
             LEAVEOTHERROOM("leaveOtherRoom"),
        REQUESTJOINOTHERROOM("requestJoinOtherRoom"),
        RESPONSEJOINOTHERROOM("responseJoinOtherRoom"),
        FINISHOTHERROOM("finishOtherRoom"),
        CANCELREQUESTJOINOTHERROOM("cancelRequestJoinOtherRoom"),
        INVITETIMEOUT("inviteTimeout"),
        INVITE("invite"),
        ANSWER_INVITE("answerInvite"),
        CANCEL_INVITE("cancelInvite"),
        PINGFAILED4TIMESLEAVEOTHERROOM("pingFailed4TimesLeaveOtherRoom"),
        END_INVITE("endInvite"),
        INVALID_PROTOCOL("InvalidProtocol"),
        SIGNAL_NOTIFY_MSG("RtcNotifyMsg"),
        PULL_KV("PullKV"),
        PULL_ROOM_STATUS("pullRoomStatus"),
        SAVE_PULL_ROOM_STATUS("savePullRoomStatusVersion"),
        UNSUB_CDN_STREAM("unSubCDNStream"),
        GET_CDN_URI("getCDNUri"),
        PLAYER_STATE("playerState"),
        PLAYER_MUTE("playerMute"),
        MCU_CONFIG("mcuConfig"),
        BROADCAST_CDN_SERVER("broadcastCDNServer"),
        ENABLE_INNER_CDN("enableInnerCDN"),
        CHANGE_CDN_VIDEO_SIZE("changeCDNVideoSize"),
        PLAYER_RECONNECT("playerReconnect"),
        EXECUTE_TASK("executeTask"),
        SETWATERMARK("setWatermark"),
        INITWATERMARKENV("initWatermarkEnv"),
        REINITWATERMARKENV("reInitWatermarkEnv"),
        DESTROYWATERMARKENV("destroyWatermarkEnv"),
        HARDWARE_ENCODE("hardwareEncode"),
        HARDWARE_DECODE("hardwareDecode"),
        SOFT_ENCODE("softEncode"),
        SOFT_DECODE("softDecode"),
        ENCODER_SELECTED("encoderSelected"),
        DECODER_SELECTED("decoderSelected"),
        STARTMIX("startMix"),
        VIDEOVIEW_STATUS("VideoViewStatus"),
        SETMIXINGVOLUME("setMixingVolume"),
        SETPLAYBACKVOLUME("setPlaybackVolume"),
        SETPLAYBACK("setMixingPlayback"),
        SEEKTO("setMixingSeekTo"),
        STOPMIX("stopMix"),
        RESUMEMIX("resumeMix"),
        PAUSEMIX("pauseMix"),
        MIXLOOPCOUNT("setMixLoopCount"),
        MIXINGSTATECHANGED("mixingStateChanged"),
        MIXWRITE("mixWrite"),
        SETAUDIODUALMONOMODE("setAudioDualMonoMode"),
        INITSWICTHAUDIOCHANNEL("initSwitchAudioChannel"),
        DESTROYSWICTHAUDIOCHANNEL("destroySwitchAudioChannel"),
        FACE_BEAUTY_LOAD("face_bueaty_load"),
        FACE_BEAUTY_INIT("face_beauty_init"),
        FACE_BEAUTY_UNINIT("face_beauty_unInit"),
        FACE_BEAUTY_SUPPORT("face_beauty_support"),
        FACE_BEAUTY_SET_BEAUTY_OPTION("face_beauty_setBeautyOptions"),
        FACE_BEAUTY_SET_FILTER_INTENSITY("face_beauty_setFilterIntensity"),
        FACE_BEAUTY_SET_BEAUTY_FILTER("face_beauty_setBeautyFilter"),
        FU_FACE_BEAUTY_LOAD("fu_face_beauty_load"),
        FU_FACE_BEAUTY_INIT("fu_face_beauty_init"),
        FU_FACE_BEAUTY_ENABLE("fu_face_beauty_enable"),
        FU_FACE_BEAUTY_DISPLAY("fu_face_display"),
        FU_FACE_FRONT_CAMERA("fu_face_front_camera"),
        FU_FACE_BEAUTY_REGISTER("fu_face_beauty_register"),
        FU_FACE_BEAUTY_START("fu_face_beauty_start"),
        FU_FACE_BEAUTY_PROCESS("fu_face_beauty_process"),
        FU_FACE_BEAUTY_STOP("fu_face_beauty_stop"),
        FU_FACE_BEAUTY_UNINIT("fu_face_beauty_unInit"),
        FU_FACE_BEAUTY_SUPPORT("fu_face_beauty_support"),
        FU_FACE_BEAUTY_SET_BEAUTY_OPTION("fu_face_beauty_setBeautyOptions"),
        FU_FACE_BEAUTY_SET_FILTER_INTENSITY("fu_face_beauty_setFilterIntensity"),
        FU_FACE_BEAUTY_SET_BEAUTY_FILTER("fu_face_beauty_setBeautyFilter"),
        VOICE_BEAUTIFIER_LOAD("voice_beautifier_load"),
        VOICE_BEAUTIFIER_INIT("voice_beautifier_init"),
             VOICE_BEAUTIFIER_INIT_INTERNAL("voice_beautifier_init_internal"),
        VOICE_BEAUTIFIER_START("voice_beautifier_start"),
        VOICE_BEAUTIFIER_START_INTERNAL("voice_beautifier_start_internal"),
        VOICE_BEAUTIFIER_STOP("voice_beautifier_stop"),
        VOICE_BEAUTIFIER_UNINIT("voice_beautifier_uninit"),
        VOICE_BEAUTIFIER_ENBALE("voice_beautifier_enable"),
        VOICE_BEAUTIFIER_PROCESS("voice_beautifier_process"),
        VOICE_BEAUTIFIER_PRESET("voice_beautifier_preset"),
        VOICE_BEAUTIFIER_REPORT("voice_beautifier_report"),

        NETSTARTMIX("netstartMix"),
        NETSTOPMIX("netstopMix"),
        NETPAUSEMIX("netpauseMix"),
        NETRESUMEMIX("netresumeMix"),
        NETSEEKTO("netsetMixingSeekTo"),
        NETSETMIXINGVOLUME("netsetMixingVolume"),
        NETSETPLAYBACKVOLUME("netsetPlaybackVolume"),
        NETMIXINGSTATECHANGED("netmixingStateChanged"),

        NETPLAYERPLAY("netplayerplay"),
        NETPLAYERSTOP("netplayerstop"),
        NETPLAYERPAUSE("netplayerpause"),
        NETPLAYERRESUME("netplayerresume"),
        NETPLAYERSETVOLUME("netplayersetvolume"),
        NETPLAYERSEEK("netplayerseek"),
        NETPLAYREPORTPROGRESS("netplayreportprogress"),

        FFMPEGAUDIOMIXINIT("ffmpegAudioMixInit"),
        FFMPEGAUDIOMIXDATAINVALID("ffmpegAudioMixDataInvalid"),
        FFMPEGAUDIOMIXUNINIT("ffmpegAudioMixUninit"),

        SOUND_EFFECT_INIT("sound_effect_int"),
        SOUND_EFFECT_PROCESS("sound_effect_process"),
        SOUND_EFFECT_PITCH("sound_effect_pitch"),
        SOUND_EFFECT_TEMPO("sound_effect_tempo"),
        SOUND_EFFECT_RATE("sound_effect_rate"),
        SOUND_EFFECT_RELEASE("sound_effect_release"),
        AUDIO_ROUTE("audioRoute"),
            AUDIO_DEVICE_STATUS("audioRouteDeviceStatus"),
        AUDIO_ROUTE_TYPE("audioRouteType"),
             AUDIO_ROUTE_RESET("audioRouteReset"),
        AUDIO_ROUTE_STATE("audioRouteState"),
        AUDIO_ROUTE_HEADSET_CHANGE("audioRouteHeadsetChange"),
        AUDIO_ROUTE_BT_CHANGE("audioRouteBTChange"),
        AUDIO_ROUTE_BT_DEVICE("audioRouteDevice"),

        UNLOADALLEFFECTS("unloadAllEffects"),
        UNLOADEFFECT("unloadEffect"),
        EFFECTFINISHED("effectFinished"),
        PRELOADEFFECT("preloadEffect"),
        PLAYEFFECT("playEffect"),
        PAUSEEFFECT("pauseEffect"),
        PAUSEALLEFFECTS("pauseAllEffects"),
        RESUMEEFFECT("resumeEffect"),
        RESUMEALLEFFECTS("resumeAllEffects"),
        STOPEFFECT("stopEffect"),
        STOPALLEFFECTS("stopAllEffects"),
        SETEFFECTSVOLUME("setEffectsVolume"),
             SETEFFECTVOLUMEBYID("setEffectVolumeById"),
        AUDIO_REC_STATE("audioRecState"),
        SET_STREAM_MUTE("setStreamMute"),
        SETCAMERAPREVIEWMIRROR("setCameraPreviewMirror"),
        SETVIDEOVIEW("setVideoView"),
        SETTRACK("setTrack"),
        UNBINDINGSINK("unbindingSink"),
        CREATEEGLFAILED("CreateEglFailed"),
        GLAPIERROR("glapierror"),
        SETVIDEOCONFIG("setVideoConfig"),
        SETCAMERADISPLAYORIENTATION("setCameraDisplayOrientation"),
        GET_CAMERA_CAPTURE_STATUS("getCameraCaptureStatus"),
        SETFRAMEORIENTATION("setFrameOrientation"),
        ENABLETINYSTREAM("enableTinyStream"),
        SETTINYVIDEOCONFIG("setTinyVideoConfig"),
        SETCAMERAEXPOSUREPOSITIONINPREVIEW("setCameraExposurePositionInPreview"),
        SETCAMERAFOCUSPOSITIONINPREVIEW("setCameraFocusPositionInPreview"),
        ADJUSTRECORDINGVOLUME("adjustRecordingVolume"),
        SETCAMERAPARAMS("setCameraParams"),
        CAMERARUNNABLE("cameraRunnable"),

        START_SCREEN_CAPTURE("startScreenCapture"),
        STOP_SCREEN_CAPTURE("stopScreenCapture"),
        SCREEN_CAPTURE_CONFIG("screenCaptureConfig"),
        START_SCREEN_CAPTURE_ACTIVITY("startScreenCaptureActivity"),
        STOP_SCREEN_CAPTURE_ACTIVITY("stopScreenCaptureActivity"),
        RELEASERTCENGINE("ReleaseRTCEngine"),
        RELEASEPEERCONNECTION("releasePeerConnection"),
        SWITCH_TO_AUDIENCE("switchToAudience"),
        SWITCH_TO_BROADCASTER("switchToBroadcaster"),
        SWITCH_ROLE("onSwitchRole"),
        RESETAUDIOINPUT("resetAudioInput"),
        CHANGEAUDIOINPUT("changeAudioInput"),
        AUDIOINPUTSTATUS("audioinputStatus"),
        MCU_CLIENT_ACTION("mcuClientAction"),
        QUERY_JOINED_ROOM("QueryJoinedRoom"),
        START_AUDIO_CAPTURE("startAudioCapture"),
        STOP_AUDIO_CAPTURE("stopAudioCapture"),
        EARPHONE_ENABLE("earphone_enable"),
        EARPHONE_MUSIC_MODE("earphone_music_mode"),
        EARPHONE_AUDIO_SOURCE("earphone_audio_source"),
        AUDIO_TRACK("audioTrack"),
        STARTPROBEFORENGINE("startProbeForEngine"),
            GETPROBERTCTOKEN("getProbeRTCToken"),
        STARTPROBEFORIMPL("startProbeForImpl"),
            STARTPROBEMEDIASERVER("startProbeForMediaServer"),
             STOPPROBEMEDIASERVER("stopProbeForMediaServer"),
        STOPPROBEFORIMPL("stopProbeForImpl"),
        STOPPROBEFORENGINE("stopProbeForEngine"),
        DETECTOR_MEDIA_SERVER("detectorMediaServer"),
        GET_DETECTOR_MEDIA_SERVER("getDetectorMediaServer"),
        GET_LOCAL_IP_AND_PORT("getLocalIpAndPort"),
        START_STATE_MACHINE("start_state_machine"),
        TIMERHEARTBEAT("TimerHeartBeat"),
        PRECONNECT("preconnect"),
        SYNC_ROOM_RESOURCES("syncRoomResources"),
        SEIENABLE("seiEnable"),
        SENDSEI("sendSEI"),
        PUBLISHSEISTREAM("publishSeiStream"),
        UNPUBLISHSEISTREAM("unPublishSeiStream"),
        SUBSCRIBESEISTREAM("subscribeSeiStream"),
        UNSUBSCRIBESEISTREAM("unSubscribeSeiStream"),
        SUB_UNSUB_STREAMS("subscribeAndUnsubscribeStreams"),
        POLARIS_QUALITY_REPORT("polarisQualityReport"),
             QUIC_NET_LOG("quicNetLog"),
        CHECK_PERMISSION("checkPermission"),
               WEBRTC_LOG("webrtcLog"),
        BUILD_MEDIA_List("buildMediaServerList"),
        UPDATE_MEDIA_INDEX("updateMediaServerIndex"),
        SET_SWITCH_MEDIA("setSwitchMediaServer"),
        REFRESH_STREAM_STATUS("refreshStreamStatus"),
        RETRY_TASK("retryTask"),
        HANDLE_RTC_MSG("handleRTCMsg"),
        SET_STREAM_EVENT_LISTENER("setStreamEventListener"),
        VIDEO_ENCODE_SINK("videoEncodeSink"),
        VIDEO_TRACK("videoTrack"),
        START_CALL_AND_JOIN_ROOM("startCallAndJoinRoom"),
        HANGUP_CALL_AND_LEAVE_ROOM("hangupCallAndLeaveRoom"),
        CALL_AND_JOIN_ROOM("callAndJoinRoom"),
        JOIN_MEETING_AND_ROOM("joinMeetingAndRoom"),
        LEAVE_MEETING_AND_ROOM("leaveMeetingAndRoom"),
        QUICK_MEETING_AND_ROOM("quickMeetingAndRoom"),
        END_MEETING_AND_ROOM("endMeetingAndRoom"),
        SEND_SIGNALING("sendSignaling"),
        GET_MEETING_AND_ROOM_STATE("getMeetingAndRoomState"),
        PULL_JOIN_MEETING_DATA("pullJoinMeetingData"),
        ON_MEETING_NOTIFY("onMeetingNotify"),
        ON_GET_MEETING_LIFE("onGetMeetingLife"),
        ON_END_MEETING("onEndMeeting"),
        SET_MEID("setMeid"),
        UPDATE_STREAM_ID("updateStreamId"),
        PUBLISH_AND_SUBSCRIBE_STREAMS("publishAndSubscribeStreams"),
        PRE_PUB_AND_SUB("prePubAndSub"),
        UPDATE_RTP_SENDER_STATUS("updateRtpSenderActiveStatus"),
        SET_STREAM_TYPE("setStreamType"),
        ACCEPT_CALL_AND_JOIN_ROOM("acceptCallAndJoinRoom"),
        REFRESH_USER_ID("refreshUserId"),
        REGISTER_ROOM_LISTENER("registerRoomListener"),
        PROBE_TIME_SYNC_START("netProbeServiceTimeSyncStart"),
        PROBE_TIME_SYNC_STOP("netProbeServiceTimeSyncStop"),
        SET_QOS_ARGS("setQosArgs"),
        PROBE_START("netProbeStart"),
        PROBE_STOP("netProbeStop"),
        PAUSE_VIDEO("pauseVideo"),
        GET_H264_ENCODERS_FROM_NAVI("getH264EncodersFromNavi"),
        ENABLE_VIRTUAL_BG("enableObdeFen"),
        SET_VIRTUAL_BG_IMAGEPATH("setObdeFenImagePath"),
            ENABLE_VIRTUAL_BG_BLUR("enableObdeFenBlur"),
        SET_VIRTUAL_BG_RESOURCEPATH("setObdeFenResourcePath"),
        VIRTUAL_BG_LOAD("obdeFenLoad");
        /**
         * Read directly as tag.tag by the outer class's methods, which is allowed because the enum
         * is nested; it is set once in the constructor.
         */
        private String tag;

        RtcLogTag(String tag) {
            this.tag = tag;
        }

        /**
         * Public accessor for the same string the outer class reads directly.
         */
        public String getTag() {
            return tag;
        }
    }

    /**
     * Appends the code's value and reason through buildErrorPair, then logs at the caller's level
     * under "A-<tag>-E". For example mess "roomId" with args {"r1"} becomes format
     * "roomId|code|desc" with {"r1", value, reason}.
     */
    public static void logErrorWithCode(RtcLogTag tag
            , int level, RTCErrorCode code, String mess, Object... args) {
        Pair<String, Object[]> pair = buildErrorPair(code, mess, args);
        logError(tag, level, pair.first, pair.second);
    }

    /**
     * The level is classified from the code's decimal text: 2 if it matches the HTTP timeout or
     * HTTP error value, otherwise 1. The entry uses format "code|desc" with arguments code and
     * mess.
     */
    public static void logErrorCodeMessage(RtcLogTag tag, int code, String mess) {
        logWithLevel(ATAG, tag, SSUFFIX, classifyErrorLevel("" + code), "code|desc", code, mess);
    }

    /**
     * Logs "A-<tag>-E" at the caller's level without adding code fields.
     */
    public static void logError(RtcLogTag tag, int level, String mess, Object... args) {
        logWithLevel(ATAG, tag, SSUFFIX, level, mess, args);
    }

    /**
     * Delegates to logErrorCodeMessage with the code's value and reason, so the level is
     * classified from the code's value.
     */
    public static void logErrorResult(RtcLogTag tag, RTCErrorCode code) {
        logErrorCodeMessage(tag, code.getValue(), code.getReason());
    }

    /**
     * Like logErrorWithCode, but the level is classified from the code's value instead of being
     * passed in.
     */
    public static void logErrorResultFormatted(RtcLogTag tag, RTCErrorCode code
            , String mess, Object... args) {
        Pair<String, Object[]> pair = buildErrorPair(code, mess, args);
        int level = classifyErrorLevel(code.getValue() + "");
        logWithLevel(ATAG, tag, SSUFFIX, level, pair.first, pair.second);
    }

    /**
     * The args array is handed to classifyErrorLevel as the varargs array itself, so each argument
     * is checked; if any one matches an HTTP error code value the entry is logged at 2, otherwise
     * at 1.
     */
    public static void logErrorClassified(RtcLogTag tag, String mess, Object... args) {
        logWithLevel(ATAG, tag, SSUFFIX, classifyErrorLevel(args), mess, args);
    }

    /**
     * The only caller of the "-O" suffix; it is logged at level 3.
     */
    public static void logRtcOther(RtcLogTag tag, String format, Object... args) {
        logEvent(ATAG, tag, SOTHER, format, args);
    }

    /**
     * Writes format "roomId|code" with the room id and the constant 0 as the code, under
     * "A-<tag>-R".
     */
    public static void logRtcRoomResult(RtcLogTag tag, String roomId) {
        logRtcResult(tag, "roomId|code", roomId, 0);
    }

    /**
     * Result entries under "A-<tag>-R" at level 3, through logToSdk.
     */
    public static void logRtcResult(RtcLogTag tag, String format, Object... args) {
        logEvent(ATAG, tag, SRESULT, format, args);
    }

    /**
     * Send entries under "A-<tag>-S" at level 3, through logToSdk.
     */
    public static void logRtcSend(RtcLogTag tag, String format, Object... args) {
        logEvent(ATAG, tag, SSEND, format, args);
    }

    /**
     * Same tag and level as logRtcSend, but through EventReporter.write directly, with no null
     * substitution and no exception handling.
     */
    public static void logRtcSendAlt(RtcLogTag tag, String format, Object... args) {
        logEventAlt(ATAG, tag, SSEND, format, args);
    }

    /**
     * Trace entries under "A-<tag>-T" at level 3.
     */
    public static void logRtcTrace(RtcLogTag tag, String format, Object... args) {
        logEvent(ATAG, tag, STRACE, format, args);
    }

    /**
     * Same as logRtcTrace, but routed through logFormatted, so exceptions from the reporter
     * propagate.
     */
    public static void logRtcTraceFormatted(RtcLogTag tag, String format, Object... args) {
        logEventFormatted(ATAG, tag, STRACE, format, args);
    }

    /**
     * 根据入参判断日志等级: http 超时或 http 错误为 2, 否则为 1
     */
    public static int classifyErrorLevel(Object... args) {
        // Starts at the error level 1; only a matching argument raises it.
        int level = SLEVEL;
        for (Object arg : args) {
            // Null arguments are skipped rather than turned into strings.
            if (arg != null) {
                // Compares each argument's toString() with the codes' values rendered as decimal
                // text, so an Integer and a String with the same digits both match. The first
                // match sets 2 and stops the loop.
                if (arg.toString().equals(RTCErrorCode.RongRTCCodeHttpTimeoutError.getValue()
                        + "") || arg.toString()
                        .equals(RTCErrorCode.RongRTCCodeHttpError.getValue() + "")) {
                    level = 2;
                    break;
                }
            }
        }
        return level;
    }

    /**
     * format the result content: appends "code|desc" to the format and
     * the error code's value and reason to the arguments
     */
    public static Pair<String, Object[]> buildErrorPair(RTCErrorCode code, String messg, Object... args) {
        // The default format when messg is null or empty; the arguments then end with the code's
        // value and reason.
        String format = "code|desc";
        if (!TextUtils.isEmpty(messg)) {
            // Adds a '|' separator only when messg lacks one. For example "roomId" and "roomId|"
            // both become "roomId|code|desc".
            format = messg + (messg.endsWith("|") ? "code|desc" : "|code|desc");
        }
        Object[] params = null;
        if (args != null) {
            // The copy is two slots longer; the null padding is overwritten below. For example
            // {"r1"} becomes {"r1", null, null} and then {"r1", value, reason}.
            params = Arrays.copyOf(args, args.length + 2);
        } else {
            // A null args array still yields exactly the two code fields.
            params = new Object[2];
        }
        // Value and reason always fill the last two slots, matching the "code|desc" at the end of
        // the format.
        params[params.length - 2] = code.getValue();
        params[params.length - 1] = code.getReason();
        return Pair.create(format, params);
    }

    /**
     * Listener error entry "L-<tag>-E" at the caller's level, through logToSdk.
     */
    public static void listenerCodeLogError(RtcLogTag listener, int level, String mess
            , Object... args) {
        logWithLevel(LTAG, listener, SSUFFIX, level, mess, args);
    }

    /**
     * Adds the code's value and reason, then logs through logListenerEvent, which always uses
     * level 1 because the suffix is "-E".
     */
    public static void listenerCodeLog(RtcLogTag listener, RTCErrorCode code, String mess,
                                       Object... args) {
        Pair<String, Object[]> pair = buildErrorPair(code, mess, args);
        logListenerEvent(listener, pair.first, pair.second);
    }

    /**
     * Goes through logEvent with "-E", so the level is always SLEVEL (1) whatever the arguments.
     */
    public static void logListenerEvent(RtcLogTag listener, String mess, Object... args) {
        logEvent(LTAG, listener, SSUFFIX, mess, args);
    }

    public static void listenerEventClassified(RtcLogTag listener, boolean classify, String mess,
                                               Object... args) {
        // Without classify, logListenerEvent uses "-E", so the level is always SLEVEL (1). With
        // classify, the args decide between 1 and 2.
        if (!classify) {
            logListenerEvent(listener, mess, args);
            return;
        }
        // The args array itself is passed as the varargs array, so every argument is examined for
        // an HTTP error code value.
        logWithLevel(LTAG, listener, SSUFFIX, classifyErrorLevel(args), mess, args);
    }

    /**
     * Listener error entry at level 1 through logFormatted, so exceptions from the reporter reach
     * the caller.
     */
    public static void listenerEventFormatted(RtcLogTag listener, String mess, Object... args) {
        logEventFormatted(LTAG, listener, SSUFFIX, mess, args);
    }

    /**
     * Adds the code fields and fixes the level at 2 without looking at the code, unlike
     * logErrorResultFormatted, which classifies it.
     */
    public static void listenerCodeLogNetwork(RtcLogTag listener, RTCErrorCode code, String mess,
                                              Object... args) {
        Pair<String, Object[]> pair = buildErrorPair(code, mess, args);
        listenerCodeLogError(listener, 2, pair.first, pair.second);
    }

    /**
     * Fixed level 2 under "L-<tag>-E" with no code fields added.
     */
    public static void listenerNetworkError(RtcLogTag listener, String mess, Object... args) {
        logWithLevel(LTAG, listener, SSUFFIX, 2, mess, args);
    }

    /**
     * Writes format "code" with the single argument 0 under "L-<tag>-R" at level 3.
     */
    public static void listenerResultCode(RtcLogTag listener) {
        logEvent(LTAG, listener, SRESULT, "code", 0);
    }

    /**
     * Writes format "roomId|code" with the room id and the constant 0, under "L-<tag>-R".
     */
    public static void listenerRoomResult(RtcLogTag listener, String roomId) {
        listenerResult(listener, "roomId|code", roomId, 0);
    }

    /**
     * Listener result entries at level 3 through logToSdk.
     */
    public static void listenerResult(RtcLogTag listener, String mess, Object... args) {
        logEvent(LTAG, listener, SRESULT, mess, args);
    }

    /**
     * Same tag and level as listenerResult, but through logFormatted, which does not catch
     * exceptions from the reporter.
     */
    public static void listenerResultFormatted(RtcLogTag listener, String mess, Object... args) {
        logEventFormatted(LTAG, listener, SRESULT, mess, args);
    }

}
