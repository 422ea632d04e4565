package app.rtc;

import cn.rongcloud.rtc.base.OperationResult;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.core.SessionDescription;
import cn.rongcloud.rtc.engine.RtcEngineImpl;
import cn.rongcloud.rtc.plugin.quic.AbstractQuic;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;
import cn.rongcloud.rtc.proxy.message.messagebeans.ExchangeResult;

import app.callback.DataCallback;
import app.callback.OperationCallback;

import app.cache.MediaServerCache;

import app.net.HttpClient2;
import app.net.HttpClient2.HttpResponseCallback;
import app.net.HttpRequest;
import app.net.HttpRequest.HttpRequestBuilder;

import app.rtc.camera.MicOutputStream;
import app.conn.SimulcastCapable;
import app.conn.SimulcastStream;
import app.rtc.conn.StreamInfo;

import app.rtc.detector.Detector;
import app.rtc.detector.DetectorResultList;
import app.rtc.detector.ServerPingResult;
import app.rtc.detector.MediaServerDetector;

import app.polaris.RtcStatManager;
import stat.EventReporter;
import app.quic.QuicLoader;
import app.room.RoomImpl;
import app.util.Logger2;
import app.util3.CpuInfo;
import app.util3.NavConfig;
import app.util3.RtcLog;
import app.util3.RtcLogger;
import app.util3.RtcLogger.RtcLogTag;
import app.util3.RtcPreferences;
import app.util3.StatisticsUtils.RtpStat;
import app.util3.RtcUtils;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.IRongCoreListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The static paths and static URLs are shared by every instance, while the token, chosen server,
 * server list and retry counter belong to one instance and are read and written from HTTP
 * callbacks.
 */
public class MediaSignalWrapper {

    public final String subscribeBroadcastPath = "/broadcast/subscribe ";
    public final String exitBroadcastPath = "/broadcast/exit ";
    public final String gzipOption = "openGzip";
    public final String trueValue = "true";

    public static String echoStartPath = "/rtc/media/echo/start";
    public static String echoStopPath = "/rtc/media/echo/stop";
    public static String resolutionChangePath = "/server/resolution/change";
    public static String exitPath = "/exit";

    /**
     * buildXorSignedRequest compares path strings against these three exchange paths to decide on
     * gzip. Because the fields are static and not final, reassigning one changes both the URL that
     * is sent and that gzip check.
     */
    public static String exchangePath = "/exchange";
    public static String callExchangePath = "/rtc/media/client/call/exchange";

    public static String bigRoomExchangePath = "/rtc/media/client/bigroom/exchange";

    /**
     * appendCustomServers uses this only when it contains "http" somewhere in the text, and a
     * non-empty mediaServerUrl overrides it.
     */
    public static String configuredServerUrl = "";

    /**
     * This static URL is written by setMediaServerUrl. When it starts with "http",
     * getMediaServerAddress returns it before any list or cached server. When it is non-empty at
     * all, detectMediaServer skips detection.
     */
    public static String mediaServerUrl = "";

    /**
     * The exchange handlers sign requests with this field rather than with their tokenValue
     * argument, which lets a token refreshed mid-exchange reach the resend. leaveRoom sets it to
     * null.
     */
    public String rtcToken;
    /**
     * This is the cached current server. getMediaServerAddress fills it from list entry 0,
     * changeMediaServer replaces it after a successful exchange, and resetMediaServerList sets it
     * to null so the next lookup rebuilds the list.
     */
    public String mediaServer;
    /**
     * Zero means unset. getTimeoutSeconds turns 0 into 30.
     */
    public int requestTimeout;
    /**
     * This is the ordered candidate list. Index 0 is tried first, and every retry path walks
     * upward by index. The copy-on-write list lets logging and index reads run while another
     * thread rebuilds or reorders it.
     */
    public CopyOnWriteArrayList<MediaServerInfo> mediaServerList = new CopyOnWriteArrayList<>();

    /**
     * This map records each server's position from the last full build. It is rebuilt only on the
     * non-custom path of buildMediaServerList and is read by updateServerIndex.
     */
    public ConcurrentHashMap<String, Integer> serverIndexMap = new ConcurrentHashMap<>();
    public SignalListener udpKeyListener;

    /**
     * The regular exchange handler sets this from wise_billing_url, with an https scheme prefix.
     * reportWisseInfo sends nothing while it is empty.
     */
    public String wisseReportUrl;
    public long lastSyncTime = 0;

    public final int sessionLifetimeMs = 7200000;

    /**
     * This counter allows one token refresh per failure chain. It goes 0 to 1 before the resend,
     * and back to 0 on success, on a second token failure or when the token fetch fails. It is one
     * field for both exchange handlers and all concurrent exchanges.
     */
    public int retryCount = 0;

    /**
     * Supplies the current user id for headers and, synchronously, fresh RTC tokens when an
     * exchange reports an expired token.
     */
    public CallManager userProvider;

    public Detector mediaDetector = new MediaServerDetector();

    public long lastProbeTime = 0;

    /**
     * Only updateServerIndex writes this, and it logs each change. No request path here reads it.
     */
    public int currentServerIndex = 0;

    /**
     * When empty, the meid header falls back to the engine's getMeid value.
     */
    public String meId = "";

    /**
     * Sent as xor_mode in both exchange payloads. updateXorMode applies a server-sent mode to the
     * room and engine but does not write this field, so later requests keep sending this value.
     */
    public int xorMode = 2;

    /**
     * Only stores the two collaborators. No server list or network work happens until a request or
     * getMediaServerAddress needs it.
     */
    public MediaSignalWrapper(CallManager userProvider, SignalListener listener) {
        this.udpKeyListener = listener;
        this.userProvider = userProvider;
    }

    public Detector getMediaDetector() {
        return mediaDetector;
    }

    /**
     * Any non-zero value, including a negative one, is returned unchanged. Only 0 falls back to 30
     * seconds.
     */
    public int getTimeoutSeconds() {
        return requestTimeout != 0 ? requestTimeout : 30;
    }

    public String getRtcToken() {
        return rtcToken;
    }

    /**
     * The log records only whether the token is empty, so the token text never reaches the log.
     */
    public void setRtcToken(String rtcToken) {
        RtcLogger.logLocalSendAlt(RtcLogTag.GETRTCTOKEN, "desc", "MediaSignalWrapper.setRtcToken is null : " + TextUtils.isEmpty(rtcToken));
        this.rtcToken = rtcToken;
    }

    /**
     * 把服务端返回的资源信息同步到默认音频流
     */
    public final void setRtcTokenValue(List<MediaResourceInfo> publishList) {
        // For each returned resource whose tag equals the default audio stream's tag and whose
        // media type is AUDIO, the stream takes that resource's URI. When several match, the last
        // one wins, and nothing happens when there is no default audio stream or the list is null.
        MicOutputStream defaultAudioStream = (MicOutputStream) RtcEngineImpl.getInstance().getDefaultAudioStream();
        if (defaultAudioStream != null && publishList != null) {
            for (MediaResourceInfo info : publishList) {
                if (info.getTag().equals(defaultAudioStream.getTag()) && cn.rongcloud.rtc.base.RCRTCMediaType.AUDIO == info.getMediaType()) {
                    defaultAudioStream.setUri(info.getUri());
                }
            }
        }
    }

    /**
     * Every call writes a debug log line, and header builders call this once per request.
     */
    public final String getUserId() {
        String userId = userProvider.getCurrentUserId4();
        RtcLog.logDebug("MediaSignalWrapper", "userId = " + userId);
        return userId;
    }

    public final String getAppKey() {
        return RtcEngineImpl.getInstance().getAppKey();
    }

    public void setMeId(String meId){
        this.meId = meId;
    }

    /**
     * Only the CONNECTED status acts, and every other status is ignored. The detector is reset
     * before detecting again. With a null callback, the outcome reaches this class only later,
     * when appendDetectedServers reads the detector's cached result during a list build.
     */
    public void onIMConnectChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status) {
        Logger2.debug("MediaSignalWrapper", "onIMConnectChanged status " + status);
        if (status == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            resetDetector();
            detectMediaServer(null, true);
        }
    }

    /**
     * Runs after every successful exchange. The server is normalized and its index restored first.
     * A non-empty clusterId that the current server text already contains ends the method early,
     * skipping the log. For example, mediaServer "srvA-1" with clusterId "srvA" changes nothing.
     * Otherwise the clusterId becomes the server, is moved to the list head and is unsubscribed.
     * With no clusterId, the responding server simply becomes current.
     */
    public final void changeMediaServer(String server, JSONObject jsonObject) {
        String clusterId = MediaServerInfo.normalizeServer(jsonObject.optString("clusterId"));
        updateServerIndex(server);
        if (!TextUtils.isEmpty(clusterId)) {
            if(!TextUtils.isEmpty(mediaServer) && mediaServer.contains(clusterId)){
                return;
            }

            mediaServer = clusterId;
            rebuildMediaList();
            SignalManager.getInstance().unsubscribe(mediaServer, null);
        }else {
            mediaServer = server;
        }
        RtcLog.logDebug("MediaSignalWrapper", "Change media server to clusterId: " + mediaServer);
    }

    /**
     * Exceptions from the reorder are printed and swallowed, so a failed reorder leaves the list
     * as it was and the caller carries on.
     */
    public final void rebuildMediaList() {
        try {
            // 把当前 media server 移到列表首位
            moveServerToFront(mediaServerList, mediaServer);
            RtcLogger.logLocalSend(RtcLogTag.BUILD_MEDIA_List, "rebuildList", mediaServerList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ConcurrentHashMap rejects null keys, so the server must be non-null. A known server gets
     * back its index from the last build. An unknown one gets 1 when the list has at least two
     * entries, otherwise 0. For example, with list [A,B,C], server A gives 0 and an unlisted
     * server gives 1.
     */
    public final void updateServerIndex(String mediaServer) {
        int oldIndex = currentServerIndex;
        if (serverIndexMap.containsKey(mediaServer)) {
            // 使用切换索引前的索引
            currentServerIndex = serverIndexMap.get(mediaServer);
        } else {
            // 切换服务器， 使用第一个备份服务器(默认为主server， 所以从1开始)
            if (mediaServerList.size() > 1) {
                currentServerIndex = 1;
            } else {
                // 只有一台server，则无需切换
                currentServerIndex = 0;
            }
        }
        int newIndex = currentServerIndex;
        if (oldIndex != newIndex) {
            RtcLogger.logLocalSend(RtcLogTag.UPDATE_MEDIA_INDEX, "newIndex", newIndex);
        }
    }

    /**
     * Every retry chain in this class starts at list position 0, except requestResolutionChange,
     * which starts at -1.
     */
    public final int getInitialRetryIndex() {
        return 0;
    }

    /**
     * True when position currentIndex + 1 exists. With three servers, index 1 gives true and index
     * 2 gives false. Index -1 gives true whenever the list is non-empty.
     */
    public final boolean hasNextServer(int currentIndex) {
        return mediaServerList.size() > currentIndex + 1;
    }

    /**
     * An empty list or an index at or past the end yields "", so a caller then builds a URL that
     * starts directly with the path.
     */
    public final String getServerAddress(int index) {
        if (!mediaServerList.isEmpty() && index < mediaServerList.size()) {
            return mediaServerList.get(index).server;
        }
        return "";
    }

    /**
     * Only transport errors (onError) advance to the next server. A response that carries a
     * failing resultCode goes straight to the callback. The first try uses the mediaServer
     * argument, which may not be list entry 0, and later tries read entries by index. With three
     * servers from index 0, errors at 0, 1 and 2 end with onError carrying the last code.
     */
    public final void sendRequestWithRetry(String token, String roomId, int roomType,
                                      String clientSessionId, String path, String mediaServer,
                                      JSONObject json, boolean isChangeStream, int currentIndex,
                                      HttpResponseCallback callback) {
        HttpRequest request = buildRequestWithBody(token, roomId, roomType, clientSessionId,
                path, mediaServer, json, isChangeStream);
        HttpClient2.getInstance().enqueue(request, new HttpResponseCallback() {
            @Override
            public void onResponse(String result) {
                if (callback != null) {
                    callback.onResponse(result);
                }
            }

            @Override
            public void onError(int errorCode) {
                // 请求失败时依次尝试下一台 media server
                if (hasNextServer(currentIndex)) {
                    sendRequestWithRetry(token, roomId, roomType, clientSessionId, path,
                            getServerAddress(currentIndex + 1), json, isChangeStream,
                            currentIndex + 1, callback);
                } else {
                    if (callback != null) {
                        callback.onError(errorCode);
                    }
                }
            }
        });
    }

    /**
     * The string "-1" stands for the current media server address. An empty server fails with a
     * parameter error, and a missing QUIC plugin fails with UnknownError. The GET to /state/server
     * goes through QUIC rather than HttpClient2, and any response body counts as success, since
     * the result is only logged.
     */
    public void preconnect(String server, OperationCallback callback) {

        if (!TextUtils.isEmpty(server) && TextUtils.equals(server, "-1")) {
            server = getMediaServerAddress();
        }
        RtcLogger.logLocalTraceFormatted(RtcLogTag.PRECONNECT, "mediaServer|protocolType", server, "HTTP3");

        if (TextUtils.isEmpty(server)) {
            if (callback != null) {
                callback.onFailed(RTCErrorCode.RongRTCCodeParameterError);
            }
            RtcLogger.logListenerEvent(RtcLogTag.PRECONNECT, "desc", "mediaServer is empty");
            return;
        }
        AbstractQuic abstractQuic = QuicLoader.getQuic();
        if (abstractQuic == null) {
            RtcLogger.logListenerEvent(RtcLogTag.PRECONNECT, "desc", "there is no QUIC plugin");
            if (callback != null) {
                callback.onFailed(RTCErrorCode.UnknownError);
            }
            return;
        }

        HttpRequest request = new HttpRequestBuilder()
                .url(server + "/state/server")
                .body("{}")
                .header("Request-Id", String.valueOf(System.currentTimeMillis()))
                .method("GET")
                .build();

        abstractQuic.request(request, new HttpResponseCallback() {
            @Override
            public void onError(int errorCode) {
                RtcLogger.logListenerEvent(RtcLogTag.PRECONNECT, "code|protocolType", errorCode, "HTTP3");

                if (callback != null) {
                    callback.onFailed(RTCErrorCode.valueOf(errorCode));
                }
            }

            @Override
            public void onResponse(String result) {
                RtcLogger.listenerResult(RtcLogTag.PRECONNECT, "result|protocolType", result, "HTTP3");
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void prepareSdpExchange(SessionDescription sessionDescription, String rtcRoomId,
                                       RCRTCRoomType sessionMode, List<? extends StreamInfo> shouldSub,
                                       String clientSessionId, String tokenValue, String requestId,
                                       String mediaServer,
                                       DataCallback<ExchangeResult> callback) {

        List<RtpStat> rtpStatList = new ArrayList<>();
    }

    /**
     * Both branches send to the given mediaServer with the given index. isBigRoom picks the
     * endpoint, and the big-room and regular handlers pass true and false in their own retries, so
     * a retry stays on the same endpoint kind.
     */
    public final void sendSdpOfferRouted(String rtcRoomId, SessionDescription sessionDescription,
                                    String mediaServer, boolean isRetry, String clientSessionId,
                                    String tokenValue, String requestId, int index,
                                    List<? extends StreamInfo> streamInfoList, List<? extends StreamInfo> shouldSub,
                                    int roomType, int mediaType, String autoMixJSON, String role,
                                    boolean isBigRoom, List<RtpStat> rtpStatList, DataCallback<ExchangeResult> callback) {
        // Only isBigRoom selects the handler. The server, index, statistics list and callback pass
        // through unchanged, so both handlers append to the same rtpStatList.
        if (isBigRoom) {
            sendSdpOfferDetailedCall(rtcRoomId, sessionDescription, mediaServer,
                    isRetry, clientSessionId, tokenValue, requestId, index, streamInfoList,
                    shouldSub, roomType, mediaType, autoMixJSON, role,
                rtpStatList, callback);
        } else {
            sendSdpOfferDetailed(rtcRoomId, sessionDescription, mediaServer,
                    isRetry, clientSessionId, tokenValue, requestId, index, streamInfoList,
                    shouldSub, roomType, mediaType, autoMixJSON, role,
                    rtpStatList, callback);
        }
    }

    /**
     * 失败后换下一台 media server 重发 sdp，没有可用服务器时回调失败
     */
    public void sendSdpOfferSimple(String rtcRoomId, SessionDescription sessionDescription,
                                   String clientSessionId, String tokenValue, String requestId,
                                   int serverIndex, RTCErrorCode errorCode,
                                   List<? extends StreamInfo> streamInfoList, List<? extends StreamInfo> shouldSub,
                                   int roomType, int mediaType, String autoMixJSON,
                                   String role, boolean isBigRoom, List<RtpStat> rtpStatList,
                                   DataCallback<ExchangeResult> callback) {
        // Retries read servers from the list by position, so the next target is entry serverIndex
        // + 1 whatever address the failed try used. With list [A,B] and serverIndex 0 the resend
        // goes to B with isRetry true. From index 1 there is no next server, so the callback fails
        // with the given code and every RtpStat gathered so far.
        if (hasNextServer(serverIndex)) {
            int nextIndex = serverIndex + 1;
            String server = getServerAddress(nextIndex);
            RtcLog.logDebug("MediaSignalWrapper", "sendSDPOffer retry with mOrderedMediaServer: " + server);
            sendSdpOfferRouted(rtcRoomId, sessionDescription, server, true, clientSessionId, tokenValue,
                    requestId, nextIndex, streamInfoList, shouldSub, roomType,
                    mediaType, autoMixJSON, role, isBigRoom, rtpStatList, callback);
        } else if (callback != null) {
            callback.onFailed(new ExchangeResult(rtpStatList), errorCode);
        }
    }

    /**
     * Handles the big-room exchange. The checks run in order: an empty room id fails as not in
     * room, then an empty rtcToken fails as token null, both before any JSON is built. The payload
     * holds the SDP, the extend object serialized to a string, xor_mode and switchstream false,
     * and it goes to bigRoomExchangePath.
     */
    public final void sendSdpOfferDetailedCall(String rtcRoomId, SessionDescription sessionDescription,
                                          String mediaServer, boolean isRetry, String clientSessionId,
                                          String tokenValue, String requestId, int serverIndex,
                                          List<? extends StreamInfo> streamInfoList,
                                          List<? extends StreamInfo> shouldSub, int roomType, int mediaType,
                                          String autoMixJSON, String role, List<RtpStat> rtpStatList,
                                          DataCallback<ExchangeResult> callback) {
        if (TextUtils.isEmpty(rtcRoomId)) {
            if (callback != null) {
                callback.onFailed(new ExchangeResult(rtpStatList), RTCErrorCode.RongRTCCodeNotInRoom);
            }
            return;
        }
        if (TextUtils.isEmpty(rtcToken)) {
            RTCErrorCode errorCode = RTCErrorCode.RongRTCCodeRTCTokenIsNull;
            RtcLogger.logListenerEvent(RtcLogTag.SDPEXCHANGE, "roomId|code|desc|roomType", rtcRoomId,
                    errorCode.getValue(), errorCode.getReason(), roomType);
            if (callback != null) {
                callback.onFailed(new ExchangeResult(rtpStatList), errorCode);
            }
            return;
        }
        JSONObject payload = new JSONObject();
        try {
            JSONObject sdpJson = new JSONObject();
            JSONObject extend = buildExtendJson(streamInfoList, role);
            RtcLogger.logLocalTraceAlt(RtcLogTag.SDPEXCHANGE, "roomId|mediaUrl|isRetry|subList|sdp|roomType",
                    rtcRoomId, mediaServer, isRetry, "", sessionDescription.toJsonString(), roomType);
            // The SDP type is sent lower-cased, so OFFER is sent as "offer". The semantics field
            // is fixed to plan-b in this handler only.
            sdpJson.put("type", sessionDescription.type.name().toLowerCase());
            sdpJson.put("sdp", sessionDescription.description);
            sdpJson.put("semantics", "plan-b");
            payload.put("sdp", sdpJson);
            // extend is stored as JSON text inside a string field rather than as a nested object.
            payload.put("extend", extend.toString());
            payload.put("xor_mode", xorMode);
            payload.put("switchstream", false);
            RtcLog.logDebug("MediaSignalWrapper", "sendSDPOffer extend: " + extend);
        } catch (JSONException e) {
            e.printStackTrace();
            RtcLogger.logListenerEvent(RtcLogTag.SDPEXCHANGE, "roomId|code|desc", rtcRoomId,
                    RTCErrorCode.RongRTCCodeParameterError.getValue(), e.getMessage());
            if (callback != null) {
                callback.onFailed(new ExchangeResult(rtpStatList), RTCErrorCode.RongRTCCodeParameterError);
            }
            return;
        }
        // The start time is taken before enqueueing, so each RtpStat duration includes queueing as
        // well as network time.
        long startTime = System.currentTimeMillis();
        // Signed with the rtcToken field, which the token-refresh branch below overwrites before
        // resending.
        HttpRequest httpRequest = buildSignedRequest(rtcToken, rtcRoomId, roomType, clientSessionId, requestId,
                bigRoomExchangePath, mediaServer, payload);
        HttpClient2.getInstance().enqueue(httpRequest, new HttpResponseCallback() {
            @Override
            public void onResponse(String result) {
                // Each response adds one RtpStat, so across retries the list holds one entry per
                // attempt, each with its own server and code.
                RtpStat rtpStat = new RtpStat();
                rtpStat.duration = System.currentTimeMillis() - startTime;
                rtpStat.rsid = requestId;
                rtpStat.msa = mediaServer;
                rtpStatList.add(rtpStat);
                try {
                    JSONObject json = new JSONObject(result);
                    int resultCode = json.getInt("resultCode");
                    // The statistic records 0 for the success code 10000 and the raw resultCode
                    // otherwise.
                    rtpStat.code = resultCode == 10000 ? 0 : resultCode;
                    if (resultCode == 10000) {
                        // The server switch happens before the SDP is parsed. If the SDP fields
                        // are missing, the JSONException below retries the next server with
                        // mediaServer already changed.
                        changeMediaServer(mediaServer, json);
                        int xorModeValue = json.optInt("xor_mode", 2);
                        String obfuscationKey = json.optString("udpObfuscationKey", "");
                        updateXorMode(xorModeValue, obfuscationKey);
                        JSONObject sdpResult = json.getJSONObject("sdp");
                        String sdp = sdpResult.getString("sdp");
                        String type = sdpResult.getString("type");
                        // Only the exact type "offer" gives OFFER. "answer", empty or any other
                        // text gives ANSWER.
                        SessionDescription.Type sdpType = !TextUtils.isEmpty(type) && !type.equals("answer")
                                && type.equals("offer") ? SessionDescription.Type.OFFER : SessionDescription.Type.ANSWER;
                        SessionDescription answer = new SessionDescription(sdpType, sdp);
                        // Here publishList is optional and a missing array becomes empty, while
                        // the regular handler's getJSONArray makes a missing list a parse error
                        // that moves to the next server.
                        JSONArray publishArray = json.optJSONArray("publishList");
                        if (publishArray == null) {
                            publishArray = new JSONArray();
                        }
                        RtcLog.logInfo("MediaSignalWrapper", "sendSDPOffer success res = \n" + publishArray.toString());
                        // updateXorMode has already applied the key or "" to the engine. This call
                        // additionally notifies the listener, and only when the key field is
                        // present.
                        applyUdpObfuscationKey(json);
                        List<MediaResourceInfo> publishList = parsePublishList(publishArray);
                        setRtcTokenValue(publishList);
                        RtcLogger.listenerResultFormatted(RtcLogTag.SDPEXCHANGE,
                                "roomId|liveInfo|clusterId|code|pubList|sdp|roomType", rtcRoomId, "",
                                getMediaServerAddress(), 0, publishArray.toString(), answer.toJsonString(), roomType);
                        retryCount = 0;
                        if (callback != null) {
                            callback.onSuccess(new ExchangeResult(answer, publishList, null, null, null, null, rtpStatList));
                        }
                    } else {
                        rtpStat.code = resultCode;
                        RTCErrorCode errorCode = RTCErrorCode.valueOf(resultCode);
                        // Codes other than token expired and token not in room fail the exchange
                        // at once, with no retry on another server.
                        if (errorCode != RTCErrorCode.RongRTCCodeTokenExpired && errorCode != RTCErrorCode.RongRTCCodeTokenNotInRoom) {
                            RtcLogger.listenerEventFormatted(RtcLogTag.SDPEXCHANGE, "roomId|code|desc|roomType", rtcRoomId,
                                    errorCode.getValue(), result, roomType);
                            if (callback != null) {
                                callback.onFailed(new ExchangeResult(rtpStatList), errorCode);
                            }
                        } else {
                            RtcLogger.listenerEventFormatted(RtcLogTag.SDPEXCHANGE, "roomId|code|desc|roomType", rtcRoomId,
                                    errorCode.getValue(), result, roomType);
                            if (retryCount > 0) {
                                retryCount = 0;
                                if (callback != null) {
                                    callback.onFailed(new ExchangeResult(rtpStatList), errorCode);
                                }
                            } else {
                                // token 失效时重新获取一次 token 后重发
                                retryCount++;
                                // The token fetch returns its result directly on the HTTP callback
                                // thread. Trace: the first expired-token response moves retryCount
                                // from 0 to 1 and resends to the same server and index. A second
                                // expired-token response finds retryCount above 0, resets it and
                                // fails. A failed fetch also resets the counter and reports the
                                // fetch's own error.
                                OperationResult<String> tokenResult =
                                        userProvider.getRtcToken(rtcRoomId, roomType, mediaType);
                                if (tokenResult.isFailed()) {
                                    retryCount = 0;
                                    if (callback != null) {
                                        rtpStat.code = tokenResult.getErrorCode().getValue();
                                        callback.onFailed(new ExchangeResult(rtpStatList), tokenResult.getErrorCode());
                                    }
                                    return;
                                }
                                rtcToken = tokenResult.getValue();
                                sendSdpOfferRouted(rtcRoomId, sessionDescription, mediaServer, isRetry, clientSessionId,
                                        tokenValue, requestId, serverIndex, streamInfoList, shouldSub, roomType,
                                        mediaType, autoMixJSON, role, true, rtpStatList, callback);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON, or a missing required field, counts like a transport error
                    // and moves to the next server with the JSON parse error code.
                    RTCErrorCode errorCode = RTCErrorCode.JsonParseError;
                    RtcLogger.listenerEventFormatted(RtcLogTag.SDPEXCHANGE, "roomId|code|desc", rtcRoomId,
                            errorCode.getValue(), "Exception: " + e.getMessage() + " , result: " + result);
                    sendSdpOfferSimple(rtcRoomId, sessionDescription, clientSessionId, tokenValue, requestId,
                            serverIndex, errorCode, streamInfoList, shouldSub, roomType, mediaType, autoMixJSON,
                            role, true, rtpStatList, callback);
                } catch (Exception e) {
                    // Any other exception fails at once without trying another server. The
                    // statistic gets UnknownError only when a callback exists.
                    RTCErrorCode errorCode = RTCErrorCode.UnknownError;
                    RtcLogger.listenerEventFormatted(RtcLogTag.SDPEXCHANGE, "roomId|code|desc", rtcRoomId,
                            errorCode.getValue(), "Exception: " + e.getMessage() + " , result: " + result);
                    if (callback != null) {
                        rtpStat.code = errorCode.getValue();
                        callback.onFailed(new ExchangeResult(rtpStatList), errorCode);
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                // A transport failure records the raw HTTP client code in the statistic and then
                // tries the next list entry through sendSdpOfferSimple.
                RtpStat rtpStat = new RtpStat();
                rtpStat.duration = System.currentTimeMillis() - startTime;
                rtpStat.rsid = requestId;
                rtpStat.msa = mediaServer;
                rtpStat.code = errorCode;
                rtpStatList.add(rtpStat);
                RtcLogger.listenerCodeLogError(RtcLogTag.SDPEXCHANGE, 2, "roomId|code|desc", rtcRoomId, errorCode,
                        "sendSDPOffer onFailure");
                sendSdpOfferSimple(rtcRoomId, sessionDescription, clientSessionId, tokenValue, requestId,
                        serverIndex, RTCErrorCode.valueOf(errorCode), streamInfoList, shouldSub, roomType, mediaType,
                        autoMixJSON, role, true, rtpStatList, callback);
            }
        });
    }

    /**
     * Handles the regular exchange. Unlike the big-room handler, it sends a pre-subscription list,
     * capabilityVersion 1 and, for LIVE_AUDIO or CROSS_LIVE rooms, pushOtherRooms. Any exception
     * while building the payload, not only a JSONException, fails with a parameter error. The
     * request goes to callExchangePath.
     */
    public final void sendSdpOfferDetailed(String rtcRoomId, SessionDescription sessionDescription,
                                      String mediaServer, boolean isRetry, String clientSessionId,
                                      String tokenValue, String requestId, int serverIndex,
                                      List<? extends StreamInfo> streamInfoList,
                                      List<? extends StreamInfo> shouldSub, int roomType, int mediaType,
                                      String autoMixJSON, String role, List<RtpStat> rtpStatList,
                                      DataCallback<ExchangeResult> callback) {
        if (TextUtils.isEmpty(rtcRoomId)) {
            if (callback != null) {
                callback.onFailed(new ExchangeResult(rtpStatList), RTCErrorCode.RongRTCCodeNotInRoom);
            }
            return;
        }
        if (TextUtils.isEmpty(rtcToken)) {
            RTCErrorCode errorCode = RTCErrorCode.RongRTCCodeRTCTokenIsNull;
            RtcLogger.logListenerEvent(RtcLogTag.SDPEXCHANGE, "roomId|code|desc", rtcRoomId,
                    errorCode.getValue(), errorCode.getReason());
            if (callback != null) {
                callback.onFailed(new ExchangeResult(rtpStatList), errorCode);
            }
            return;
        }
        JSONObject payload = new JSONObject();
        HashMap<String, StreamInfo> subscribeMap = new HashMap<>();
        try {
            if (shouldSub != null && !shouldSub.isEmpty()) {
                for (StreamInfo streamInfo : shouldSub) {
                    subscribeMap.put(streamInfo.getStreamId() + "_" + streamInfo.getMediaType().getValue(), streamInfo);
                }
            }
            JSONObject sdpJson = new JSONObject();
            JSONObject extend = buildExtendJson(streamInfoList, role);
            // parseSubscribeList iterates shouldSub directly, so a null shouldSub throws inside
            // this try and ends as a parameter error before anything is sent.
            JSONArray subscribeList = parseSubscribeList(shouldSub);
            RtcLogger.logLocalTraceAlt(RtcLogTag.SDPEXCHANGE, "roomId|mediaUrl|isRetry|subList|xorMode|meId|sdp",
                    rtcRoomId, mediaServer, isRetry, subscribeList.toString(), xorMode, meId,
                    sessionDescription.toJsonString());
            sdpJson.put("type", sessionDescription.type.name().toLowerCase());
            sdpJson.put("sdp", sessionDescription.description);
            payload.put("sdp", sdpJson);
            payload.put("preSubList", subscribeList);
            payload.put("capabilityVersion", 1);
            payload.put("xor_mode", xorMode);
            // autoMixJSON must be JSON array text. Text that does not parse as an array throws
            // here and fails the exchange with a parameter error.
            if ((roomType == RCRTCRoomType.LIVE_AUDIO.getRoomType() || roomType == RCRTCRoomType.CROSS_LIVE.getRoomType())
                    && !TextUtils.isEmpty(autoMixJSON)) {
                payload.put("pushOtherRooms", new JSONArray(autoMixJSON));
                RtcLog.logDebug("MediaSignalWrapper", "sendSDPOffer autoMixJSON: " + autoMixJSON);
                RtcLogger.logLocalSend(RtcLogTag.SDPEXCHANGE, "pushOtherRooms", autoMixJSON);
            }
            RtcLog.logDebug("MediaSignalWrapper", "sendSDPOffer extend: " + extend);
        } catch (Exception e) {
            e.printStackTrace();
            RtcLogger.logListenerEvent(RtcLogTag.SDPEXCHANGE, "roomId|code|desc", rtcRoomId,
                    RTCErrorCode.RongRTCCodeParameterError.getValue(), e.getMessage());
            if (callback != null) {
                callback.onFailed(new ExchangeResult(rtpStatList), RTCErrorCode.RongRTCCodeParameterError);
            }
            return;
        }
        long startTime = System.currentTimeMillis();
        // Like the big-room handler, this signs with the rtcToken field and builds a request that
        // can be gzipped, since callExchangePath is one of the gzip paths.
        HttpRequest httpRequest = buildSignedRequest(rtcToken, rtcRoomId, roomType, clientSessionId, requestId,
                callExchangePath, mediaServer, payload);
        HttpClient2.getInstance().enqueue(httpRequest, new HttpResponseCallback() {
            @Override
            public void onResponse(String result) {
                RtpStat rtpStat = new RtpStat();
                rtpStat.duration = System.currentTimeMillis() - startTime;
                rtpStat.rsid = requestId;
                rtpStat.msa = mediaServer;
                rtpStatList.add(rtpStat);
                try {
                    JSONObject json = new JSONObject(result);
                    int resultCode = json.getInt("resultCode");
                    // Same accounting as the big-room handler: 0 for the success code 10000,
                    // otherwise the raw resultCode, and one RtpStat per attempt.
                    rtpStat.code = resultCode == 10000 ? 0 : resultCode;
                    if (resultCode == 10000) {
                        // The current server switches before the required fields are read, so a
                        // missing sdp or publishList retries the next server after mediaServer has
                        // already changed.
                        changeMediaServer(mediaServer, json);
                        int xorModeValue = json.optInt("xor_mode", 2);
                        String obfuscationKey = json.optString("udpObfuscationKey", "");
                        updateXorMode(xorModeValue, obfuscationKey);
                        JSONObject sdpResult = json.getJSONObject("sdp");
                        String sdp = sdpResult.getString("sdp");
                        String type = sdpResult.getString("type");
                        SessionDescription.Type sdpType = !TextUtils.isEmpty(type) && !type.equals("answer")
                                && type.equals("offer") ? SessionDescription.Type.OFFER : SessionDescription.Type.ANSWER;
                        SessionDescription answer = new SessionDescription(sdpType, sdp);
                        // getJSONArray makes publishList required. Without it a JSONException
                        // moves to the next server.
                        JSONArray publishArray = json.getJSONArray("publishList");
                        RtcLog.logInfo("MediaSignalWrapper", "sendSDPOffer success res = \n" + publishArray.toString());
                        String liveInfo;
                        JSONObject urls;
                        // An urls field that is present but not an object gives a null urls and an
                        // empty liveInfo, the same as when the field is absent.
                        if (json.has("urls")) {
                            urls = json.optJSONObject("urls");
                            liveInfo = urls != null ? urls.toString() : "";
                        } else {
                            liveInfo = "";
                            urls = null;
                        }
                        applyUdpObfuscationKey(json);
                        List<MediaResourceInfo> publishList = parsePublishList(publishArray);
                        setRtcTokenValue(publishList);
                        List<MediaResourceInfo> seiPublishList;
                        // Missing optional lists default differently: seiPublishList and
                        // seiMcuPublishList become empty lists, while mcuPublishList stays null.
                        // Consumers of ExchangeResult therefore see null only for the MCU list.
                        if (json.has("seiPublishList")) {
                            JSONArray seiArray = json.getJSONArray("seiPublishList");
                            new StringBuilder().append("- sendSDPOffer: seiArray:").append(seiArray);
                            seiPublishList = parsePublishList(seiArray);
                        } else {
                            seiPublishList = new ArrayList<>();
                        }
                        List<MediaResourceInfo> mcuPublishList;
                        if (json.has("mcuPublishList")) {
                            // publishArray is reassigned here, so when an MCU list is present the
                            // success log's pubList field shows the MCU array.
                            publishArray = json.getJSONArray("mcuPublishList");
                            mcuPublishList = parsePublishList(publishArray);
                        } else {
                            mcuPublishList = null;
                        }
                        List<MediaResourceInfo> seiMcuPublishList;
                        if (json.has("seiMcuPublishList")) {
                            JSONArray mcuSeiArray = json.getJSONArray("seiMcuPublishList");
                            new StringBuilder().append("- sendSDPOffer: mcuSeiArray:").append(mcuSeiArray);
                            seiMcuPublishList = parsePublishList(mcuSeiArray);
                        } else {
                            seiMcuPublishList = new ArrayList<>();
                        }
                        // The billing host is kept with an https scheme prefix. When the field is
                        // absent or empty, the previous wisseReportUrl is kept rather than
                        // cleared.
                        String billingUrl = json.optString("wise_billing_url");
                        if (!TextUtils.isEmpty(billingUrl)) {
                            wisseReportUrl = "https://" + billingUrl;
                        }
                        RtcLogger.listenerResultFormatted(RtcLogTag.SDPEXCHANGE,
                                "roomId|liveInfo|clusterId|code|pubList|sdp", rtcRoomId, liveInfo,
                                getMediaServerAddress(), 0, publishArray.toString(), answer.toJsonString());
                        // Success resets the shared refresh counter, so the next token expiry in
                        // any exchange may refresh once again.
                        retryCount = 0;
                        if (callback != null) {
                            callback.onSuccess(new ExchangeResult(answer, publishList, urls, mcuPublishList, seiPublishList,
                                    seiMcuPublishList, rtpStatList));
                        }
                    } else {
                        rtpStat.code = resultCode;
                        RTCErrorCode errorCode = RTCErrorCode.valueOf(resultCode);
                        // Non-token failures fail at once and token failures refresh once, exactly
                        // as in the big-room handler, but the resend passes false so it stays on
                        // the regular endpoint.
                        if (errorCode != RTCErrorCode.RongRTCCodeTokenExpired && errorCode != RTCErrorCode.RongRTCCodeTokenNotInRoom) {
                            RtcLogger.listenerEventFormatted(RtcLogTag.SDPEXCHANGE, "roomId|code|desc", rtcRoomId,
                                    errorCode.getValue(), result);
                            if (callback != null) {
                                callback.onFailed(new ExchangeResult(rtpStatList), errorCode);
                            }
                        } else {
                            RtcLogger.listenerEventFormatted(RtcLogTag.SDPEXCHANGE, "roomId|code|desc", rtcRoomId,
                                    errorCode.getValue(), result);
                            if (retryCount > 0) {
                                retryCount = 0;
                                if (callback != null) {
                                    callback.onFailed(new ExchangeResult(rtpStatList), errorCode);
                                }
                            } else {
                                // token 失效时重新获取一次 token 后重发
                                retryCount++;
                                OperationResult<String> tokenResult =
                                        userProvider.getRtcToken(rtcRoomId, roomType, mediaType);
                                if (tokenResult.isFailed()) {
                                    retryCount = 0;
                                    if (callback != null) {
                                        rtpStat.code = tokenResult.getErrorCode().getValue();
                                        callback.onFailed(new ExchangeResult(rtpStatList), tokenResult.getErrorCode());
                                    }
                                    return;
                                }
                                rtcToken = tokenResult.getValue();
                                sendSdpOfferRouted(rtcRoomId, sessionDescription, mediaServer, isRetry, clientSessionId,
                                        tokenValue, requestId, serverIndex, streamInfoList, shouldSub, roomType,
                                        mediaType, autoMixJSON, role, false, rtpStatList, callback);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure moves to the next server with the JSON parse error code and
                    // isBigRoom false.
                    RTCErrorCode errorCode = RTCErrorCode.JsonParseError;
                    RtcLogger.listenerEventFormatted(RtcLogTag.SDPEXCHANGE, "roomId|code|desc", rtcRoomId,
                            errorCode.getValue(), "Exception: " + e.getMessage() + " , result: " + result);
                    sendSdpOfferSimple(rtcRoomId, sessionDescription, clientSessionId, tokenValue, requestId,
                            serverIndex, errorCode, streamInfoList, shouldSub, roomType, mediaType, autoMixJSON,
                            role, false, rtpStatList, callback);
                } catch (Exception e) {
                    RTCErrorCode errorCode = RTCErrorCode.UnknownError;
                    RtcLogger.listenerEventFormatted(RtcLogTag.SDPEXCHANGE, "roomId|code|desc", rtcRoomId,
                            errorCode.getValue(), "Exception: " + e.getMessage() + " , result: " + result);
                    if (callback != null) {
                        rtpStat.code = errorCode.getValue();
                        callback.onFailed(new ExchangeResult(rtpStatList), errorCode);
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                // A transport failure records the raw code and falls through to the next list
                // entry. When none is left, the callback fails with the mapped code.
                RtpStat rtpStat = new RtpStat();
                rtpStat.duration = System.currentTimeMillis() - startTime;
                rtpStat.rsid = requestId;
                rtpStat.msa = mediaServer;
                rtpStat.code = errorCode;
                rtpStatList.add(rtpStat);
                RtcLogger.listenerCodeLogError(RtcLogTag.SDPEXCHANGE, 2, "roomId|code|desc", rtcRoomId, errorCode,
                        "sendSDPOffer onFailure");
                sendSdpOfferSimple(rtcRoomId, sessionDescription, clientSessionId, tokenValue, requestId,
                        serverIndex, RTCErrorCode.valueOf(errorCode), streamInfoList, shouldSub, roomType, mediaType,
                        autoMixJSON, role, false, rtpStatList, callback);
            }
        });
    }

    public void startProbeMediaServer(SessionDescription sessionDescription, String token,
                                      String clientSessionId, DataCallback<SessionDescription> callback) {
        // The log shows "***" for any non-empty token and never the token itself.
        RtcLogger.logLocalTraceFormatted(RtcLogTag.STARTPROBEMEDIASERVER, "token|sdp",
                TextUtils.isEmpty(token) ? "" : "***", sessionDescription.toJsonString());

        JSONObject startProbeReq = new JSONObject();
        try {
            JSONObject sdpString = new JSONObject();
            sdpString.put("type", sessionDescription.type.name().toLowerCase());
            sdpString.put("sdp", sessionDescription.description);
            startProbeReq.put("sdp", sdpString);
        } catch (JSONException e) {
            e.printStackTrace();
            RtcLogger.logListenerEvent(RtcLogTag.STARTPROBEMEDIASERVER, "code|desc", RTCErrorCode.RongRTCCodeParameterError.getValue(),
                    e.getMessage());
            if (callback != null) {
                callback.onFailed(RTCErrorCode.RongRTCCodeParameterError);
            }
            return;
        }

        // The user id fills the roomId parameter, so the RoomId header carries the user id, and
        // roomType is 0. The request goes only to the current address, with no server retry.
        HttpRequest httpRequest = buildPlainRequest(token, getUserId(), 0, clientSessionId,
                echoStartPath, getMediaServerAddress(),
                startProbeReq);
        HttpClient2.getInstance().enqueue(httpRequest, new HttpResponseCallback() {
            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject json = new JSONObject(result);
                        // optInt yields 0 when resultCode is missing, so such a response takes the
                        // failure branch with RTCErrorCode.valueOf(0).
                        int code = json.optInt("resultCode");
                        if (code == 10000) {
                            RtcLogger.listenerResult(RtcLogTag.STARTPROBEMEDIASERVER, "response", result);
                            JSONObject sdpResult = json.getJSONObject("sdp");
                            String sdp = sdpResult.getString("sdp");
                            String type = sdpResult.getString("type");
                            // The default is ANSWER, so empty text, "answer" and any unknown type
                            // all give ANSWER, and only "offer" gives OFFER.
                            SessionDescription.Type sdpType = SessionDescription.Type.ANSWER;
                            if (TextUtils.isEmpty(type) || type.equals("answer")) {
                                sdpType = SessionDescription.Type.ANSWER;
                            } else if (type.equals("offer")) {
                                sdpType = SessionDescription.Type.OFFER;
                            }
                            SessionDescription sessionDescription = new SessionDescription(sdpType, sdp);
                            if (callback != null) {
                                callback.onSuccess(sessionDescription);
                            }
                            return;
                        } else {
                            RtcLogger.logListenerEvent(RtcLogTag.STARTPROBEMEDIASERVER, "code|desc", code,
                                    "Response resultCode: " + result);
                            if (callback != null) {
                                callback.onFailed(RTCErrorCode.valueOf(code));
                            }
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        RtcLogger.logListenerEvent(RtcLogTag.STARTPROBEMEDIASERVER, "code|desc", RTCErrorCode.JsonParseError,
                                "Parse Response Failed: " + result);
                        if (callback != null) {
                            callback.onFailed(RTCErrorCode.JsonParseError);
                        }
                    }
                } else {
                    RtcLogger.logListenerEvent(RtcLogTag.STARTPROBEMEDIASERVER, "code|desc", RTCErrorCode.UnknownError,
                            "Response is Empty: " + result);
                    if (callback != null) {
                        callback.onFailed(RTCErrorCode.UnknownError);
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                RtcLogger.logListenerEvent(RtcLogTag.STARTPROBEMEDIASERVER, "code|desc", errorCode, "HttpRequest Failed");

                if (callback != null) {
                    callback.onFailed(RTCErrorCode.valueOf(errorCode));
                }
            }
        });

    }

    public void stopProbeMediaServer(String token, String clientSessionId, OperationCallback callback) {
        RtcLogger.logLocalTraceFormatted(RtcLogTag.STOPPROBEMEDIASERVER, "token",
                TextUtils.isEmpty(token) ? "" : "***");

        // An empty JSON object is the body. There is no server fallback, so a transport error
        // fails straight through.
        HttpRequest httpRequest = buildPlainRequest(token, getUserId(), 0, clientSessionId,
                echoStopPath, getMediaServerAddress(), new JSONObject());
        HttpClient2.getInstance().enqueue(httpRequest, new HttpResponseCallback() {
            @Override
            public void onResponse(String result) {
                RtcLogger.listenerResult(RtcLogTag.STOPPROBEMEDIASERVER, "response", result);
                try {
                    // After a parse failure the try block does not return, which makes control
                    // reach the JsonParseError callback below. Both the success and failure
                    // branches return before it.
                    JSONObject json = new JSONObject(result);
                    int resultCode = json.optInt("resultCode");
                    if (resultCode == 10000) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        return;
                    } else {
                        if (callback != null) {
                            callback.onFailed(RTCErrorCode.valueOf(resultCode));
                        }
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onFailed(RTCErrorCode.JsonParseError);
                }
            }

            @Override
            public void onError(int errorCode) {
                RtcLogger.logListenerEvent(RtcLogTag.STOPPROBEMEDIASERVER, "code|desc", errorCode, "HttpRequest Failed");

                if (callback != null) {
                    callback.onFailed(RTCErrorCode.valueOf(errorCode));
                }
            }
        });
    }

    public void publishSdpOffer(String rtcRoomId, SessionDescription sessionDescription, String clientSessionId,
                                String tokenValue, String requestId, List<? extends StreamInfo> streamInfoList,
                                List<? extends StreamInfo> shouldSub, RCRTCRoomType roomKind,
                                String autoMixJSON, String role, boolean isBigRoom,
                                DataCallback<ExchangeResult> callback) {
        // Each publish starts a fresh statistics list, which every retry and token resend in this
        // chain appends to and which each ExchangeResult carries.
        List<RtpStat> rtpStatList = new ArrayList<>();
        // The chain starts at the current address with index 0. roomKind supplies both the room
        // type for headers and the media type, which is used only when refreshing the token.
        sendSdpOfferRouted(rtcRoomId, sessionDescription, getMediaServerAddress(), false,
                clientSessionId, tokenValue, requestId, getInitialRetryIndex(), streamInfoList,
                shouldSub, roomKind.getRoomType(), roomKind.getMediaType(), autoMixJSON, role,
                isBigRoom, rtpStatList, callback);
    }

    /**
     * MCU 云端混流配置
     */
    public void requestMcuConfig(String url, String rtcRoomId, String clientSessionId, String json, DataCallback<String> callback) {
        // Targets the caller's url, not the server list, with the body string sent as given. On
        // success the callback receives the whole response text.
        RtcLogger.logLocalTraceFormatted(RtcLogTag.MCUCONFIGREQUEST, "serverUrl|roomId|sessionId|configJson", url, rtcRoomId, clientSessionId, json);

        // Unlike the shared header builder, this request has no Request-Id, meid, clientType or
        // RoomType headers.
        HttpRequest httpRequest = new HttpRequestBuilder()
                .url(url + "/server/mcu/config")
                .method("POST")
                .header("RoomId", rtcRoomId)
                .header("UserId", getUserId())
                .header("AppKey", getAppKey())
                .header("SessionId", clientSessionId)
                .header("Token", getRtcToken())
                .body(json)
                .build();
        HttpClient2.getInstance().enqueue(httpRequest, new HttpResponseCallback() {
            @Override
            public void onResponse(String result) {
                RtcLogger.listenerResult(RtcLogTag.MCU_CONFIG, "roomId|response", rtcRoomId, result);
                try {
                    JSONObject json = new JSONObject(result);
                    int resultCode = json.getInt("resultCode");
                    // Only resultCode 10000 succeeds. A missing resultCode makes getInt throw,
                    // which reports JsonParseError.
                    if (resultCode == 10000) {
                        RtcLogger.listenerResult(RtcLogTag.MCUCONFIGREQUEST, "code", 0);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                        return;
                    }

                    RTCErrorCode errorCode = RTCErrorCode.valueOf(resultCode);
                    RtcLogger.logListenerEvent(RtcLogTag.MCUCONFIGREQUEST, "serverUrl|code|msg", url, resultCode, result);
                    if (callback != null) {
                        callback.onFailed(errorCode);
                    }
                } catch (JSONException e) {
                    RtcLogger.logListenerEvent(RtcLogTag.MCUCONFIGREQUEST, "serverUrl|code|msg", url, RTCErrorCode.JsonParseError.getValue(), result);
                    if (callback != null) {
                        callback.onFailed(RTCErrorCode.JsonParseError);
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                RTCErrorCode rtcErrorCode = RTCErrorCode.valueOf(errorCode);
                RtcLogger.logListenerEvent(RtcLogTag.MCUCONFIGREQUEST, "serverUrl|code|msg", url, rtcErrorCode.getValue(), rtcErrorCode.getReason());
                if (callback != null) {
                    callback.onFailed(rtcErrorCode);
                }
            }
        });
    }

    public void sendClientAction(String rtcRoomId, String clientSessionId, String configJson, OperationCallback callback) {
        RtcLogger.logLocalTraceFormatted(RtcLogTag.MCU_CLIENT_ACTION, "roomId|configJson", rtcRoomId, configJson);
        // Sent to the current media server with no fallback. The Request-Id is the current
        // millisecond time, so two actions in the same millisecond share an id.
        HttpRequest httpRequest = new HttpRequestBuilder()
                .url(getMediaServerAddress() + "/rtc/media/clientaction")
                .method("POST")
                .header("RoomId", rtcRoomId)
                .header("UserId", getUserId())
                .header("AppKey", getAppKey())
                .header("SessionId", clientSessionId)
                .header("Token", getRtcToken())
                .header("Request-Id", String.valueOf(System.currentTimeMillis()))
                .header("meid", TextUtils.isEmpty(meId)?RtcEngineImpl.getInstance().getMeid():meId)
                .body(configJson)
                .build();
        HttpClient2.getInstance().enqueue(httpRequest, new HttpResponseCallback() {
            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A response without resultCode keeps -1 and fails with
                        // RTCErrorCode.valueOf(-1). An empty response fails as a parameter error.
                        int code = -1;
                        if (jsonObject.has("resultCode")) {
                            code = jsonObject.optInt("resultCode");
                        }
                        if (code == 10000) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        } else {
                            RTCErrorCode errorCode = RTCErrorCode.valueOf(code);
                            RtcLogger.logListenerEvent(RtcLogTag.MCU_CLIENT_ACTION, "code|desc", errorCode, result);
                            if (callback != null) {
                                callback.onFailed(errorCode);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        RtcLogger.logListenerEvent(RtcLogTag.MCU_CLIENT_ACTION, "code|desc", RTCErrorCode.JsonParseError, e.getMessage());
                        if (callback != null) {
                            callback.onFailed(RTCErrorCode.JsonParseError);
                        }
                    }
                } else {
                    RtcLogger.logListenerEvent(RtcLogTag.MCU_CLIENT_ACTION, "code|desc", RTCErrorCode.RongRTCCodeParameterError, "data is empty");
                    if (callback != null) {
                        callback.onFailed(RTCErrorCode.RongRTCCodeParameterError);
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                RtcLogger.logListenerEvent(RtcLogTag.MCU_CLIENT_ACTION, "code|desc", errorCode, "HttpRequest Failed");
                if (callback != null) {
                    callback.onFailed(RTCErrorCode.valueOf(errorCode));
                }
            }
        });
    }

    /**
     * 离开直播
     */
    public void leaveLive(String liveUrl, int roomType, String sessionId,
                          String clientSessionId, OperationCallback operationCallback) {
        // The address is resolved once and reused for both the request and the failure logs.
        String mediaServerAddress = getMediaServerAddress();

        RtcLogger.logLocalTraceFormatted(RtcLogTag.LEAVELIVE, "liveUrl|mediaUrl|userId", liveUrl, mediaServerAddress, getUserId());

        JSONObject start = new JSONObject();
        try {
            // liveUrl is added only when non-empty. Otherwise the body is the empty object "{}".
            if (!TextUtils.isEmpty(liveUrl)) {
                start.put("liveUrl", liveUrl);
            }
        } catch (JSONException e) {
            RtcLogger.logListenerEvent(RtcLogTag.LEAVELIVE, "liveUrl|code|desc", liveUrl, RTCErrorCode.RongRTCCodeParameterError.getValue(),
                    e.getMessage());
            e.printStackTrace();
            if (operationCallback != null) {
                operationCallback.onFailed(RTCErrorCode.RongRTCCodeParameterError);
            }
        }

        // As with the echo probes, getUserId fills the roomId parameter, so the RoomId header
        // carries the user id.
        HttpRequestBuilder httpRequestBuilder = newRequestBuilder(getRtcToken(), getUserId(), roomType,
                clientSessionId, exitBroadcastPath, mediaServerAddress,true);
        // Session-Id is sent only when a session id is given, in addition to the Client-Session-Id
        // header the builder always sets.
        if(!TextUtils.isEmpty(sessionId)) {
            httpRequestBuilder.header("Session-Id", sessionId);
        }
        HttpRequest httpRequest = httpRequestBuilder.body(start.toString())
                .build();

        HttpClient2.getInstance().enqueue(httpRequest, new HttpResponseCallback() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    int resultCode = json.getInt("resultCode");
                    if (resultCode == 10000) {
                        RtcLogger.listenerResult(RtcLogTag.LEAVELIVE, "code", 0);
                        if (operationCallback != null) {
                            operationCallback.onSuccess();
                        }
                        return;
                    }
                    RtcLogger.logListenerEvent(RtcLogTag.LEAVELIVE, "code|mediaUrl|liveUrl|desc", resultCode, mediaServerAddress,
                            liveUrl, result);
                    if (operationCallback != null) {
                        operationCallback.onFailed(RTCErrorCode.valueOf(resultCode));
                    }
                } catch (JSONException e) {
                    RtcLogger.logListenerEvent(RtcLogTag.LEAVELIVE, "liveUrl|code|desc", liveUrl, RTCErrorCode.JsonParseError.getValue(),
                            "JSONException: " + e.getMessage() + " , result: " + result);
                    if (operationCallback != null) {
                        operationCallback.onFailed(RTCErrorCode.JsonParseError);
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                RtcLogger.logListenerEvent(RtcLogTag.LEAVELIVE, "code|mediaUrl|liveUrl|desc", errorCode, mediaServerAddress,
                        liveUrl, "HttpRequest Failed");
                if (operationCallback != null) {
                    operationCallback.onFailed(RTCErrorCode.valueOf(errorCode));
                }
            }
        });
    }

    public void changeLiveUrl(String liveUrl, String rtcRoomId, String mediaServer, int roomType, int liveRole,
                              int mediaType, String clientSessionId, DataCallback<Object[]> callback) {

    }

    /**
     * 离开房间信令
     */
    public void leaveRoomByType(String rtcRoomId, RCRTCRoomType rtcRoomType, String clientSessionId, OperationCallback operationCallback) {
         // The address is resolved before leaveRoom clears the server list, so the request still
         // targets the server in use before the reset.
         leaveRoom(rtcRoomId, rtcRoomType.getRoomType(), clientSessionId, getMediaServerAddress(), operationCallback);
    }

    public final void leaveRoom(String rtcRoomId, int roomType, String clientSessionId, String mediaServer,
                          OperationCallback operationCallback) {
        // The reset runs before the room id check, so even a call that fails as not in room drops
        // the current server and list.
        resetMediaServerList();
        if (TextUtils.isEmpty(rtcRoomId)) {
            if (operationCallback != null) {
                operationCallback.onFailed(RTCErrorCode.RongRTCCodeNotInRoom);
            }
            return;
        }
        RtcLogger.logLocalTraceFormatted(RtcLogTag.LEAVEROOM, "roomId|mediaUrl ", rtcRoomId, mediaServer);
        // The token is kept in a local before the field is cleared, so the exit request still
        // carries it. Later exchanges see a null token and fail until setRtcToken is called again.
        String tokenValue = getRtcToken();
        setRtcToken(null);
        JSONObject start = new JSONObject();
        // The list was just cleared, so hasNextServer finds no entry on a transport error and the
        // error goes straight to onFailed unless the list is rebuilt meanwhile.
        sendRequestWithRetry(tokenValue, rtcRoomId, roomType, clientSessionId, exitPath, mediaServer, start, false, getInitialRetryIndex(),
                new HttpResponseCallback() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    int resultCode = json.getInt("resultCode");
                    if (resultCode == 10000) {
                        RtcLogger.listenerResult(RtcLogTag.LEAVEROOM, rtcRoomId);
                        if (operationCallback != null) {
                            operationCallback.onSuccess();
                        }
                        return;
                    }

                    RtcLogger.logListenerEvent(RtcLogTag.LEAVEROOM, "roomId|code|desc", rtcRoomId, resultCode,
                            "Server Result: " + result);

                    if (operationCallback != null) {
                        operationCallback.onFailed(RTCErrorCode.valueOf(resultCode));
                    }
                } catch (JSONException e) {
                    RtcLogger.logListenerEvent(RtcLogTag.LEAVEROOM, "roomId|code|desc", rtcRoomId,
                            RTCErrorCode.JsonParseError.getValue(), "JSONException:" + e.getMessage());

                    if (operationCallback != null) {
                        operationCallback.onFailed(RTCErrorCode.JsonParseError);
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                RtcLogger.logListenerEvent(RtcLogTag.LEAVEROOM, "roomId|code|desc", rtcRoomId, errorCode, "Http Request Failed");

                if (operationCallback != null) {
                    operationCallback.onFailed(RTCErrorCode.valueOf(errorCode));
                }
            }
        });
    }

    public void reportWisseInfo(String rtcRoomId, int roomType, String sessionId, long startTime, long endTime) {
        // Reporting is silent. A missing URL, a JSON failure or a missing token each return
        // without a callback, and the request's outcome is not reported to any caller.
        if (TextUtils.isEmpty(this.wisseReportUrl)) {
            return;
        }
        JSONObject start = new JSONObject();
        try {
            start.put("startUTC", startTime);
            start.put("endUTC", endTime);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The token is checked after the body is built but before the request, so nothing is sent
        // while leaveRoom has cleared the token.
        if (TextUtils.isEmpty(getRtcToken())) return;
        HttpRequest httpRequest = new HttpRequestBuilder()
                .url(this.wisseReportUrl)
                .method("POST")
                .header("Token", getRtcToken())
                .header("User-Id", getUserId())
                .header("Request-Id", String.valueOf(System.currentTimeMillis()))
                .header("App-Key", getAppKey())
                .header("Room-Id", rtcRoomId)
                .header("App-Id", "")
                .header("Session-Id", sessionId)
                .header("RoomType", String.valueOf(roomType))
                .body(start.toString())
                .build();
        HttpClient2.getInstance().enqueue(httpRequest, new HttpResponseCallback() {
            @Override
            public void onResponse(String result) {
                new StringBuilder().append("reportWisseInfo onResponse result is ").append(result);
            }

            @Override
            public void onError(int errorCode) {
                new StringBuilder().append("reportWisseInfo onFailure errorCode is ").append(errorCode);
            }
        });
    }

    public final void appendNavigationServer(List<MediaServerInfo> serverList) {
        NavConfig navConfig = NavConfig.getInstance();
        // Adds at most one entry, the navigation config's media server, and adds nothing when that
        // server is empty.
        String mediaServer = navConfig.getMediaServer();
        RtcLog.logDebug("MediaSignalWrapper", "parseNavMSInfo mediaServer:" + mediaServer);
        if (!TextUtils.isEmpty(mediaServer)) {
            serverList.add(MediaServerInfo.createNormalized(3, mediaServer));
        }
        logServerOrder("nav parseVoIPInfo end ", serverList);
    }

    public final void appendFallbackServers(List<MediaServerInfo> serverList) {
        // Sets the shared HTTP client's timeout from the navigation config, which affects every
        // later request on that client, not only the list build.
        HttpClient2.getInstance().timeout = NavConfig.getInstance().getTimeout();
        appendNavigationServer(serverList);
    }

    public void appendDetectedServers(List<MediaServerInfo> serverList) {
        // Reorders the list only when the detector holds a cached result.
        // requestResolutionChangeList reads the first result without a size check, so that result
        // needs at least one entry.
        DetectorResultList resultList = mediaDetector.getCachedResult();
        if (resultList != null) {
            requestResolutionChangeList(serverList, resultList);
            logServerOrder("after setMediaDetectorServer ", serverList);
        }
    }

    public final void appendCustomServers(List<MediaServerInfo> serverList) {
        MediaServerInfo mediaServerInfo = null;
        // At most one custom entry is added. If both URLs are set, the mediaServerUrl entry
        // replaces the configured one, because it is assigned second.
        if (configuredServerUrl.contains("http")) {
            mediaServerInfo = MediaServerInfo.createNormalized(6, configuredServerUrl);
            RtcLog.logDebug("MediaSignalWrapper", "Change mediaServer as configured: " + mediaServerInfo.server);
        }
        // Any non-empty mediaServerUrl counts here, even one without an "http" prefix, which
        // getMediaServerAddress would not return directly.
        if (!TextUtils.isEmpty(mediaServerUrl)) {
            mediaServerInfo = MediaServerInfo.createNormalized(7, mediaServerUrl);
            RtcLog.logDebug("MediaSignalWrapper", "Change mediaServer as set: " + mediaServerInfo.server);
        }
        if (mediaServerInfo != null) {
            serverList.add(mediaServerInfo);
        }
    }

    public String getMediaServerAddress() {
        // Precedence: an http-prefixed mediaServerUrl, then the cached mediaServer, then list
        // entry 0 after a lazy build. A non-http mediaServerUrl still takes effect, as the
        // normalized list entry.
        if (!TextUtils.isEmpty(mediaServerUrl) && mediaServerUrl.startsWith("http")) {
            return mediaServerUrl;
        }
        // Once cached, mediaServer is returned on every call until changeMediaServer replaces it
        // or resetMediaServerList clears it, so list reorders alone do not change it.
        if (!TextUtils.isEmpty(mediaServer)) {
            return mediaServer;
        }
        // The list is built only when empty. A non-empty list is never rebuilt here, even when it
        // is stale.
        if(mediaServerList.isEmpty()){
            buildMediaServerList();
        }
        // With no server from any source this returns mediaServer, which is null after a reset or
        // at startup. Callers that concatenate it then produce the text "null" in the URL.
        if(mediaServerList.isEmpty()){
            return  mediaServer;
        }
        // The head entry is cached, so later requests skip the list until the next reset.
        mediaServer = getServerAddress(0);
        RtcLog.logDebug("MediaSignalWrapper", "Valid media server address :" + mediaServer);
        return mediaServer;
    }

    public void detectMediaServer(DataCallback<ServerPingResult> callback, boolean isRetry) {
        // With mediaServerUrl set this returns without calling the callback, so the caller
        // receives neither success nor failure.
        if (!TextUtils.isEmpty(mediaServerUrl)) {
            RtcLog.logInfo("MediaSignalWrapper", "Has set MEDIA_SERVER_URL, no need detect.");
            return;
        }
        mediaDetector.detect(new Detector.DetectionCallback<DetectorResultList>() {
            @Override
            public void onSuccess(DetectorResultList result) {
                RtcLog.logInfo("MediaSignalWrapper", "detectorServer onSuccess: " + result);
                if (result == null || result.getResultList() == null || result.getResultList().size() == 0) {
                    RtcLogger.logListenerEvent(RtcLogTag.PRECONNECT, "DetectorResultList is empty");
                    return;
                }
                try {
                    int size = result.getResultList().size();
                    String[] urlArr = new String[size];
                    for (int i = 0; i < size; i++) {
                        urlArr[i] = result.getResultList().get(i).getMediaServer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The callback receives only the first ping result. An empty or null result list
                // ends with a log and no callback.
                ServerPingResult detectorResult = result.getResultList().get(0);
                if (detectorResult == null) {
                    RtcLogger.logListenerEvent(RtcLogTag.PRECONNECT, "ServerPingResult is empty");
                    return;
                }

                if (callback != null) {
                    callback.onSuccess(detectorResult);
                }

            }

            @Override
            public void onFailed(int errorCode, String msg) {
                RtcLog.logInfo("MediaSignalWrapper", "detectorServer onFailed: " + errorCode + ",msg:" + msg);
                // On failure the cached probe data, or an empty event record, is sent first, then
                // the callback gets the mapped error.
                probeNetworkCache();
                if (callback != null) {
                    callback.onFailed(RTCErrorCode.valueOf(errorCode));
                }
            }
        }, isRetry);
    }

    public final void moveServerToFront(List<MediaServerInfo> serverList, String targetServer) {
        if (TextUtils.isEmpty(targetServer) || serverList == null) {
            return;
        }
        // Only the first exact match is removed. The head entry is then recreated with create
        // rather than createNormalized, so its form may differ from the entry it replaced.
        int index = -1;
        for (int i = 0; i < serverList.size(); i++) {
            if (targetServer.equals(serverList.get(i).server)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            serverList.remove(index);
        }
        // The target is inserted even when it was not listed, so the list grows by one. For
        // example, [A,B,C] with B gives [B,A,C], and with D gives [D,A,B,C]. serverIndexMap is not
        // updated, so it keeps the pre-move positions.
        serverList.add(0, MediaServerInfo.create(2, targetServer));
    }

    /**
     * 探测结果排在前面，原列表中未被探测到的服务器排在其后
     */
    public final void requestResolutionChangeList(List<MediaServerInfo> serverList, @NonNull DetectorResultList probeResult) {
        // Trace: list [S0,S1,S2] and probe results [P0,P1], where S1 was probed and S0 and S2 were
        // not, gives [P0,S0,P1,S2]. The best probe leads, an unprobed former head comes second,
        // the other probes follow, then unprobed entries keep their order.
        List<ServerPingResult> results = probeResult.getResultList();
        List<MediaServerInfo> reordered = new CopyOnWriteArrayList<>();
        reordered.add(MediaServerInfo.createNormalized(1, results.get(0).getMediaServer()));
        // The old head keeps second place only when the probe did not cover it. When it was
        // probed, it appears only as its probe entry.
        if (serverList.size() > 0 && !probeResult.hasResultFor(serverList.get(0).server)) {
            reordered.add(serverList.get(0));
        }
        if (results.size() > 1) {
            for (int i = 1; i < results.size(); i++) {
                reordered.add(MediaServerInfo.createNormalized(1, results.get(i).getMediaServer()));
            }
        }
        if (serverList.size() > 1) {
            for (int i = 1; i < serverList.size(); i++) {
                if (!probeResult.hasResultFor(serverList.get(i).server)) {
                    reordered.add(serverList.get(i));
                }
            }
        }
        // The list is refilled in place rather than replaced, so other holders of the same list
        // object see the new order.
        serverList.clear();
        serverList.addAll(reordered);
    }

    public void resetMediaServerList() {
        // serverIndexMap is left as it is. Its entries stay until the next full build clears it.
        mediaServer = null;
        mediaServerList.clear();
    }

    public final void resetDetector() {
        mediaDetector.reset();
    }

    public final void probeNetworkCache() {
        // Stored probe data under this preference key goes to the engine as a message. When the
        // key is absent, an event record with the user id, SDK version and current time is written
        // instead.
        String cached = RtcPreferences.getInstance().getStringWithDefault("detector_cache_ntp", "");
        if (!TextUtils.isEmpty(cached)) {
            RtcEngineImpl.getInstance().sendMessage(5093, cached);
        } else {
            EventReporter.write(-2, 2, "RTC-netProbeRtc-S",
                    "uid|ver|time|info", RongCoreClient.getInstance().getCurrentUserId(),
                    RCRTCEngine.getVersion(),
                    System.currentTimeMillis(), "");
        }
    }

    public void setMediaServerUrl(String url) {
        // The field is static, so the URL applies to every instance. It also takes effect right
        // away for http-prefixed values, since getMediaServerAddress checks it before the cached
        // server.
        MediaSignalWrapper.mediaServerUrl = url;
        RtcLog.logInfo("MediaSignalWrapper", "setMediaServerUrl as:: " + url);
    }

    public final void logServerOrder(String prefix, List<MediaServerInfo> orderedServer) {
        if (orderedServer == null) {
            RtcLog.logDebug("MediaSignalWrapper", "printOrderedServer orderedServer is null!");
            return;
        }
        StringBuilder sb = new StringBuilder();
        // A copy is iterated so that the log is built from a fixed snapshot even if the list
        // changes meanwhile.
        CopyOnWriteArrayList<MediaServerInfo> local = new CopyOnWriteArrayList<>(orderedServer);
        for (MediaServerInfo server : local) {
            sb.append(server.server).append(", ");
        }
        // A non-empty result ends in ", ", which is cut off. An empty list gets the no-server
        // message.
        if (sb.length() >= 2) {
            RtcLog.logDebug("MediaSignalWrapper", prefix + "printOrderedServer: " + sb.substring(0, sb.length() - 2));
        } else {
            RtcLog.logDebug("MediaSignalWrapper", prefix + "printOrderedServer: No server available");
        }
    }

    public void setXorModeValue(int newValue) {
        // Values below 1 become 2. For example, 0 and -5 both store 2, while 3 stays 3.
        if (newValue < 1) {
            newValue = 2;
        }
        xorMode = newValue;
    }

    public final void updateXorMode(int mode, String obfuscationKey) {
        // The engine's room is cast to RoomImpl, so it must be that type whenever it is non-null.
        // With no room, only the engine and statistics are updated.
        RoomImpl room = (RoomImpl) RtcEngineImpl.getInstance().getRoom();
        if (room != null) {
            room.setMode(mode);
        }
        // This runs on every successful exchange, with "" as the key when the response has none,
        // so the engine always receives the latest mode.
        RtcEngineImpl.getInstance().setUdpObfuscation(obfuscationKey, mode);
        RtcStatManager.instance.recordXORMode(mode);
    }

    public final void applyUdpObfuscationKey(JSONObject payload) {
        try {
            // The listener is called only when the key field exists. A JSONException while reading
            // it is ignored and the listener is not called.
            if (udpKeyListener != null && payload != null && payload.has("udpObfuscationKey")) {
                String obfuscationKey = payload.getString("udpObfuscationKey");
                udpKeyListener.onSignal(obfuscationKey);
            }
        } catch (JSONException ignored) {
        }
    }

    public final List<MediaResourceInfo> parsePublishList(JSONArray publishArray) {
        List<MediaResourceInfo> publishList;
        // A null array gives null rather than an empty list, and callers pass that null on to
        // setRtcTokenValue and ExchangeResult.
        if (publishArray != null) {
            publishList = new ArrayList<>();
            for (int i = 0; i < publishArray.length(); i++) {
                try {
                    JSONObject item = (JSONObject) publishArray.get(i);
                    // Each entry is parsed with the current user id. An entry that throws a
                    // JSONException is skipped, so the result can be shorter than the array.
                    publishList.add(new MediaResourceInfo(item, getUserId()));
                } catch (JSONException e) {
                    RtcLog.logInfoLegacy("MediaSignalWrapper", "e.getMessage() = " + e.getMessage());
                }
            }
            RtcLog.logInfoLegacy("MediaSignalWrapper", "parsePublishList size: " + publishList.size());
        } else {
            publishList = null;
        }
        return publishList;
    }

    public final JSONArray parseSubscribeList(List<? extends StreamInfo> streamInfoList) {
        JSONArray subscribeArray = new JSONArray();
        // The list is iterated directly, so a null list throws here. Each entry that fails while
        // building its JSON is dropped, and the log compares the totals.
        for (StreamInfo streamInfo : streamInfoList) {
            try {
                JSONObject item = new JSONObject();
                item.put("userId", streamInfo.getUserId());
                item.put("msid", streamInfo.getStreamId());
                item.put("ssrc", streamInfo.getSsrc());
                item.put("mediaType", streamInfo.getMediaType().getValue());
                item.put("serverId", streamInfo.getServerId());
                item.put("userTimestamp", streamInfo.getUserTimestamp());
                // putOpt omits meid when the label is null. simulcast is added only for streams
                // that implement SimulcastCapable.
                item.putOpt("meid", streamInfo.getLabel());
                if (streamInfo instanceof SimulcastCapable) {
                    item.put("simulcast", ((SimulcastCapable) streamInfo).getSimulcast().getValue());
                }
                subscribeArray.put(item);
            } catch (JSONException ignored) {
            }
        }
        RtcLog.logDebug("MediaSignalWrapper", "subscribe stream total:" + streamInfoList.size() + " / subscribed:" + subscribeArray.length());
        new StringBuilder().append("parseSubscribeList () SubscribeList : ").append(subscribeArray.toString());
        return subscribeArray;
    }

    public final JSONObject buildExtendJson(List<? extends StreamInfo> streamInfoList, String role) {
        JSONObject jsonObject = new JSONObject();
        JSONArray resolutionList = new JSONArray();
        JSONArray clientActions = new JSONArray();
        try {
            // An empty or null list returns {}, without audioScenario or role.
            if (RtcUtils.isEmptyCollection(streamInfoList)) {
                return jsonObject;
            }

            // The scenario starts at DEFAULT and takes the value of the last MicOutputStream in
            // the list.
            int audioScenario = RCRTCParamsType.AudioScenario.DEFAULT.getValue();
            for (StreamInfo streamInfo : streamInfoList) {
                if (streamInfo instanceof MicOutputStream) {
                    audioScenario = ((MicOutputStream) streamInfo).getAudioEFCTMode().getValue();
                }
                // Only SimulcastStream entries give resolution and camera data. The resolution
                // text is width, "X", height, for example 1280X720.
                if (!(streamInfo instanceof SimulcastStream)) {
                    continue;
                }
                SimulcastStream micCameraStream = (SimulcastStream) streamInfo;
                JSONObject simulcastJson = new JSONObject();
                simulcastJson.put("trackId", micCameraStream.getStreamId());
                simulcastJson.put("simulcast", micCameraStream.getSimulcast().getValue());
                simulcastJson.put("resolution", micCameraStream.getWidth() + "X" + micCameraStream.getHeight());
                resolutionList.put(simulcastJson);
                // Streams with an empty tag, or a tag ending in "_tiny", are left out of
                // clientActions but still listed in resolutionInfo.
                if (!TextUtils.isEmpty(micCameraStream.getTag()) && !micCameraStream.getTag().endsWith("_tiny")) {
                    JSONObject actionJson = new JSONObject();
                    actionJson.put("streamId", micCameraStream.getStreamId());
                    actionJson.put("camera", micCameraStream.getCameraState() == RCRTCResourceState.NORMAL ? "on" : "off");
                    clientActions.put(actionJson);
                }
            }
            // The three keys are put only after the loop, so an exception inside the loop returns
            // an object without any of them and without role.
            jsonObject.put("resolutionInfo", resolutionList);
            jsonObject.put("audioScenario", audioScenario);
            jsonObject.put("clientActions", clientActions);
            if (!TextUtils.isEmpty(role)) {
                jsonObject.put("role", role);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void requestMcuPullUrl(String url, String rtcRoomId, String clientSessionId,
                                  String configJson, DataCallback<String> callback) {
        RtcLogger.logLocalTraceFormatted(RtcLogTag.MCU_CONFIG, "roomId|configJson", rtcRoomId, configJson);

        // Uses the same MCU config endpoint and headers as requestMcuConfig but reads a pull URL
        // from the response. The callback is called without a null check, so it must be non-null.
        HttpRequest httpRequest = new HttpRequestBuilder()
                .url(url + "/server/mcu/config")
                .method("POST")
                .header("RoomId", rtcRoomId)
                .header("UserId", getUserId())
                .header("AppKey", getAppKey())
                .header("SessionId", clientSessionId)
                .header("Token", getRtcToken())
                .body(configJson)
                .build();
        HttpClient2.getInstance().enqueue(httpRequest, new HttpResponseCallback() {
            @Override
            public void onResponse(String result) {
                RTCErrorCode rtcErrorCode;
                RtcLogger.listenerResult(RtcLogTag.MCU_CONFIG, "roomId|response", rtcRoomId, result);

                // An empty response fails as a parameter error. A missing resultCode stays -1 and
                // fails with RTCErrorCode.valueOf(-1), with the server's reason logged when
                // present.
                if (TextUtils.isEmpty(result)) {
                    RtcLogger.logListenerEvent(RtcLogTag.MCU_CONFIG, "code|desc", RTCErrorCode.RongRTCCodeParameterError,
                            "data is empty");
                    callback.onFailed(RTCErrorCode.RongRTCCodeParameterError);
                    return;
                }

                try {
                    JSONObject jsonData = new JSONObject(result);
                    int resultCode = -1;
                    if (jsonData.has("resultCode")) {
                        resultCode = jsonData.optInt("resultCode");
                    }
                    if (resultCode != 10000) {
                        rtcErrorCode = RTCErrorCode.valueOf(resultCode);
                        String reason = null;
                        if (jsonData.has("reason")) {
                            reason = jsonData.optString("reason");
                        }
                        RtcLogger.logListenerEvent(RtcLogTag.MCU_CONFIG, "code|desc", rtcErrorCode, reason);
                        callback.onFailed(rtcErrorCode);
                        return;
                    }

                    // pull_url must itself be JSON text that contains "url". On success the
                    // callback receives that pull_url text, not the whole response.
                    if (jsonData.has("pull_url")) {
                        String rtmpPullUrl = jsonData.optString("pull_url");
                        JSONObject rtmpPullUrlObject = new JSONObject(rtmpPullUrl);
                        if (rtmpPullUrlObject.has("url")) {
                            callback.onSuccess(rtmpPullUrl);
                        } else {
                            RtcLogger.logListenerEvent(RtcLogTag.MCU_CONFIG, "code|desc", RTCErrorCode.RongRTCCodeParameterError,
                                    "rtmpUrl is empty");
                            callback.onFailed(RTCErrorCode.RongRTCCodeParameterError);
                        }
                    } else {
                        RtcLogger.logListenerEvent(RtcLogTag.MCU_CONFIG, "code|desc", RTCErrorCode.RongRTCCodeParameterError,
                                "pullUrl is empty");
                        callback.onFailed(RTCErrorCode.RongRTCCodeParameterError);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    RtcLogger.logListenerEvent(RtcLogTag.MCU_CONFIG, "code|desc", RTCErrorCode.JsonParseError, e.getMessage());
                    callback.onFailed(RTCErrorCode.JsonParseError);
                }
            }

            @Override
            public void onError(int errorCode) {
                RtcLogger.logListenerEvent(RtcLogTag.MCU_CONFIG, "code|desc", errorCode, "HttpRequest Failed");
                if (callback != null) {
                    callback.onFailed(RTCErrorCode.valueOf(errorCode));
                }
            }
        });
    }

    /**
     * Appends to the list without clearing it. getMediaServerAddress calls it only when the list
     * is empty. It returns whether any server is now listed.
     */
    public final boolean buildMediaServerList() {

        // A custom URL ends the build at once. That path skips detection, the cache, the fallback
        // and the serverIndexMap rebuild, so the map keeps its previous contents.
        appendCustomServers(mediaServerList);

        if (!mediaServerList.isEmpty()) {
            RtcLog.logDebug("MediaSignalWrapper", "buildMSList buildCustomMS finish");
            StringBuilder sb = new StringBuilder();
            sb.append("buildMSList: ").append("buildCustomMS:").append(mediaServerList);
            return true;
        }
        // The detector results are merged first, then cached servers are appended after them, so
        // cached entries never outrank detected ones.
        appendDetectedServers(mediaServerList);

        // The navigation fallback, including its client timeout change, runs only when neither
        // detection nor the cache produced a server.
        appendCachedServers(mediaServerList);
        if (mediaServerList.isEmpty()) {
            appendFallbackServers(mediaServerList);
        }
        // Duplicate servers are possible across sources, and put overwrites, so each server maps
        // to its last position. For example, [A,B,A] maps A to 2.
        serverIndexMap.clear();

        for (int i = 0; i < mediaServerList.size(); i++) {
            serverIndexMap.put(mediaServerList.get(i).server, i);
        }
        RtcLog.logDebug("MediaSignalWrapper", "buildMSList build finish");
        RtcLogger.logLocalSend(RtcLogTag.BUILD_MEDIA_List, "list", mediaServerList);
        return !mediaServerList.isEmpty();
    }

    public final void appendCachedServers(List<MediaServerInfo> serverList) {
        ArrayList<String> cachedServers = MediaServerCache.getInstance().getServers();
        // getServers must return a non-null list, and each entry is normalized as it is added.
        if (!cachedServers.isEmpty()) {
            for (String cachedServer : cachedServers) {
                serverList.add(MediaServerInfo.createNormalized(5, cachedServer));
            }
        }
    }

    public void requestResolutionChange(String rtcRoomId, final RCRTCRoomType rtcRoomType,
                                         String clientSessionId, List<? extends StreamInfo> subList,
                                         final OperationCallback callback) {
         // The resolution JSON is built here for the log and built again inside changeResolution
         // for the request.
         RtcLogger.logLocalTraceFormatted(RtcLogTag.RESOLUTIONCHANGED, "roomId|roomType|resolutionInfo", rtcRoomId,
                rtcRoomType, buildResolutionByStream(subList).toString());
         // Index -1 makes the first retry use list entry 0. With list [A,B] and the current server
         // A, a transport error retries A, then B, then fails.
         changeResolution(rtcRoomId, rtcRoomType.getRoomType(), clientSessionId, getMediaServerAddress(), subList, -1,new DataCallback<String>() {
        @Override
        public void onSuccess(String res) {
            try {
                JSONObject resultJson = new JSONObject(res);
                int resultCode = resultJson.getInt("resultCode");
                if (resultCode == 10000) {
                    RtcLog.logInfoLegacy("MediaSignalWrapper", "onResolutionChanged() success");
                    RtcLogger.listenerResult(RtcLogTag.RESOLUTIONCHANGED, "code", 0);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    RTCErrorCode errorCode = RTCErrorCode.valueOf(resultCode);
                    RtcLogger.logListenerEvent(RtcLogTag.RESOLUTIONCHANGED, "code|msg", errorCode.getValue(),
                            res);
                    if (callback != null) {
                        callback.onFailed(errorCode);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                RtcLogger.logListenerEvent(RtcLogTag.RESOLUTIONCHANGED, "code|msg", RTCErrorCode.RongRTCCodeParameterError.getReason(),
                        res);
                if (callback != null) {
                    callback.onFailed(RTCErrorCode.RongRTCCodeParameterError);
                }
            }
        }

        @Override
        public void onFailed(RTCErrorCode errorCode) {
            RtcLogger.logListenerEvent(RtcLogTag.RESOLUTIONCHANGED, "code|msg", errorCode.getValue(),
                    errorCode.getReason());
            if (callback != null) {
                callback.onFailed(errorCode);
            }
        }
    });
    }


    public final void changeResolution(String rtcRoomId, int roomType, String clientSessionId,
                                  String mediaServerRetry, final List<? extends StreamInfo> streamInfoList,
                                  int currentIndex, final DataCallback<String> dataCallback) {
        // The body is {"resolutionInfo": {streamId: [{simulcast, resolution}]}}. A JSONException
        // fails as a parameter error before anything is sent.
        JSONObject resolution = new JSONObject();
        try {
            JSONObject resolutionInfo = buildResolutionByStream(streamInfoList);
            resolution.put("resolutionInfo", resolutionInfo);
            RtcLog.logDebug("MediaSignalWrapper", "changeResolution:: " + resolution.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            if (dataCallback != null) {
                dataCallback.onFailed(RTCErrorCode.RongRTCCodeParameterError);
            }
            return;
        }

        HttpRequest httpRequest = buildPlainRequest(getRtcToken(), rtcRoomId,
                roomType, clientSessionId, resolutionChangePath, mediaServerRetry, resolution);

        // Any response body goes to the caller as it is, and requestResolutionChange checks
        // resultCode. Only transport errors advance to the next server.
        HttpClient2.getInstance().enqueue(httpRequest, new HttpResponseCallback() {
            @Override
            public void onResponse(String result) {
                if (dataCallback != null) {
                    dataCallback.onSuccess(result);
                }
            }

            @Override
            public void onError(int errorCode) {
                // The callback gets the last server's error once hasNextServer is false.
                if (hasNextServer(currentIndex)) {
                    changeResolution(rtcRoomId, roomType, clientSessionId,
                            getServerAddress(currentIndex + 1), streamInfoList,
                            currentIndex + 1, dataCallback);
                } else {
                    if (dataCallback != null) {
                        dataCallback.onFailed(RTCErrorCode.valueOf(errorCode));
                    }
                }
            }
        });
    }

    /**
     * No Request-Id is passed. Plain requests, leave requests and resolution changes use this
     * path.
     */
    public final HttpRequestBuilder newRequestBuilder(String token, String roomId, int roomType,
                                                 String clientSessionId, String path,
                                                 String mediaServer, boolean isChangeStream) {
        return newRequestBuilderWithHeaders(token, roomId, roomType, clientSessionId,
                path, mediaServer, isChangeStream, null);
    }

    public final HttpRequestBuilder newRequestBuilderWithHeaders(String token, String roomId, int roomType,
                                                            String clientSessionId, String path,
                                                            String mediaServer, boolean isChangeStream,
                                                            String requestId) {
        // The URL is the server text followed directly by the path, with no separator added. A
        // null server becomes the text "null" through Java string concatenation.
        HttpRequestBuilder builder = new HttpRequestBuilder().url(mediaServer + path)
                .method("POST")
                .header("clientVersion", RCRTCEngine.getVersion())
                .header("App-Key", getAppKey())
                .header("Token", token)
                .header("RoomId", roomId)
                .header("clientType", "Android|" + CpuInfo.getDeviceName() + "|" + Build.VERSION.RELEASE)
                .header("RoomType", String.valueOf(roomType))
                .header("UserId", getUserId())
                .header("Udp-Obfuscation", "XOR")
                .header("Client-Session-Id", clientSessionId)
                .header("Request-Id", requestId)
                .header("meid", TextUtils.isEmpty(meId)?RtcEngineImpl.getInstance().getMeid():meId);

        return builder;
    }

    /**
     * Returns {streamId: [{simulcast, resolution}]} and skips streams that are not
     * SimulcastStream. For example, a 640 by 360 stream S gives
     * {"S":[{"simulcast":…,"resolution":"640X360"}]}. A repeated stream id keeps only the later
     * entry.
     */
    public final JSONObject buildResolutionByStream(List<? extends StreamInfo> streamInfoList) {
        JSONObject jsonObject = new JSONObject();
        if (RtcUtils.isEmptyCollection(streamInfoList)) return jsonObject;
        try {
            for (StreamInfo streamInfo : streamInfoList) {
                if (!(streamInfo instanceof SimulcastStream)) {
                    continue;
                }
                SimulcastStream microphoneStream = (SimulcastStream) streamInfo;
                JSONObject jsonObject1 = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                jsonObject1.put("simulcast", microphoneStream.getSimulcast().getValue());
                jsonObject1.put("resolution", microphoneStream.getWidth() + "X" + microphoneStream.getHeight());
                jsonArray.put(jsonObject1);
                jsonObject.put(streamInfo.getStreamId(), jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Differs from buildPlainRequest by sending the Request-Id and by allowing gzip for the
     * exchange paths.
     */
    public final HttpRequest buildSignedRequest(String token, String roomId, int roomType,
                                           String clientSessionId, String requestId, String path,
                                           String mediaServer, JSONObject payload) {
        return buildXorSignedRequest(token, roomId, roomType, clientSessionId, requestId, path, mediaServer, payload, false);
    }

    /**
     * The body is set before the gzip flag, and the request is compressed only for the three
     * exchange paths and only while the navigation config enables gzip.
     */
    public final HttpRequest buildXorSignedRequest(String token, String roomId, int roomType,
                                              String clientSessionId, String requestId, String path,
                                              String mediaServer, JSONObject payload, boolean isChangeStream) {
        HttpRequestBuilder builder = newSignedRequestBuilder(token, roomId, roomType,
                clientSessionId, requestId, path, mediaServer, isChangeStream);
        builder.body(payload.toString());

        // 只有 sdp 交换请求在开启时才压缩
        if ((exchangePath.equals(path) || callExchangePath.equals(path) || bigRoomExchangePath.equals(path))
                && NavConfig.getInstance().isGzipEnabled()) {
            builder.gzip(true);
        }
        return builder.build();
    }

    public final HttpRequestBuilder newSignedRequestBuilder(String token, String roomId, int roomType,
                                                       String clientSessionId, String requestId,
                                                       String path, String mediaServer, boolean isChangeStream) {
        return newRequestBuilderWithHeaders(token, roomId, roomType, clientSessionId, path, mediaServer, isChangeStream, requestId);
    }

    /**
     * No Request-Id and no gzip. The echo probes and resolution changes use this path.
     */
    public final HttpRequest buildPlainRequest(String token, String roomId, int roomType,
                                          String clientSessionId, String path, String mediaServer,
                                          JSONObject payload) {
        return buildRequestWithBody(token, roomId, roomType, clientSessionId, path, mediaServer, payload, false);
    }

    /**
     * The payload is serialized once, when the request is built, so later changes to the
     * JSONObject do not reach that request.
     */
    public final HttpRequest buildRequestWithBody(String token, String roomId, int roomType,
                                             String clientSessionId, String path, String mediaServer,
                                             JSONObject payload, boolean isChangeStream) {
        return newRequestBuilder(token, roomId, roomType, clientSessionId, path, mediaServer, isChangeStream)
                .body(payload.toString())
                .build();
    }
}
