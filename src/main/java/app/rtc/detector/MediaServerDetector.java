/*
 * Picks media servers by asking a detector manager host for candidate detector addresses, pinging
 * them through a ServerDetectorRunner, and caching the outcome as JSON in preferences. detect runs
 * on the runner: it resolves the manager host, skips work when a fresh cache for that host exists
 * or a run is in flight, and gives up after too many 1004 failures until the counter is cleared.
 * requestServers posts to the manager, stores the cache lifetime and NTP servers from the reply,
 * then passes the address map to pingDetectorAddresses. That method saves the cache and applies
 * the first result's probe address to the engine. The detecting flag and the error count are
 * atomics read and written from these nested callbacks.
 */
package app.rtc.detector;

import android.text.TextUtils;

import app.net.HttpClient2;
import app.net.HttpRequest;
import app.util3.NavConfig;
import app.util3.RtcLog;
import app.util3.RtcLogger;
import app.util3.RtcPreferences;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.engine.RtcEngineImpl;
import cn.rongcloud.rtc.jni.stun.StunDetector;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stat.EventReporter;

public class MediaServerDetector implements Detector {
    /**
     * Runs both detect's background work and the pings; the constructor sets it to a
     * PingDetectorHandler.
     */
    public ServerDetectorRunner detectorRunner = null;
    /**
     * Holds true while one requestServers chain is in progress. shouldDetect refuses to start
     * another run while it is set, but a forced detect skips shouldDetect entirely.
     */
    public AtomicBoolean detecting = new AtomicBoolean(false);
    /**
     * Counts only failures with code 1004. Once it reaches maxErrorCount, detect only logs until a
     * success or reset() sets it back to zero.
     */
    public AtomicInteger errorCount = new AtomicInteger(0);
    public int maxErrorCount = 5;

    public MediaServerDetector() {
        if (detectorRunner==null){
            detectorRunner = new PingDetectorHandler();
        }

        // Loads the manager host from navigation config up front; if it is still empty, detect
        // fetches it again through ensureHost.
        StunConfig.refreshHost();
    }

    @Override
    public void detect(final DetectionCallback<DetectorResultList> callback, final boolean force) {
        detectorRunner.execute(new Runnable() {
            @Override
            public void run() {
                // The host is fetched again only when the cached one is empty. If it is still
                // empty, the run returns without calling the callback, so the caller gets neither
                // success nor failure.
                StunConfig.ensureHost();
                final String manager = StunConfig.getCachedHost();
                if (TextUtils.isEmpty(manager)) {
                    RtcLog.logInfo("MediaServerDetector","shouldDetector params null");
                    return;
                }

                // force skips the cache and in-flight checks but not the error limit; for example,
                // after five 1004 failures even a forced detect only logs.
                if (force || shouldDetect(manager)) {
                    if(!isErrorLimitReached()) {
                        // The flag is set before the request starts, and both callbacks below
                        // clear it whether the run succeeds or fails.
                        setDetecting(true);
                        requestServers(manager, new DetectionCallback<DetectorResultList>() {
                            @Override
                            public void onSuccess(DetectorResultList result) {
                                // A success clears the error count, so the limit trips only on
                                // five 1004 failures with no success between them.
                                resetErrors();
                                setDetecting(false);
                                if (callback != null) {
                                    callback.onSuccess(result);
                                }
                            }

                            @Override
                            public void onFailed(final int code, String msg) {
                                setDetecting(false);
                                // only code 1004 counts towards the error limit
                                if (code == 1004) {
                                    incrementErrors();
                                }

                                if (callback != null) {
                                    callback.onFailed(code, msg);
                                }
                            }
                        });
                    }else {
                        RtcLog.logInfo("MediaServerDetector","detector error times max");
                    }
                } else {
                    RtcLog.logInfo("MediaServerDetector","detectorManager cache, no needDetector");
                }
            }
        });
    }

    @Override
    public DetectorResultList getCachedResult() {
        // Parses the stored JSON on each call. It returns null when nothing valid is stored, and
        // loadCache has already erased any invalid entry.
        DetectorResultList cache = loadCache();
        if (cache ==null){
            RtcLog.logInfo("MediaServerDetector","getDetectorServer cache null");
            return null;
        }
        return cache;
    }

    /**
     * Returns true when a new run is needed: no run is in flight, and the cache is missing,
     * expired or built for a different manager host. The in-flight check comes first, so an
     * expired cache cannot start a second run next to one in progress.
     */
    public final boolean shouldDetect(String manager) {
        if (isDetecting()) {
            RtcLog.logInfo("MediaServerDetector","shouldDetector isDetecting");
            return false;
        }

        DetectorResultList cache = loadCache();
        if (cache==null) {
            RtcLog.logInfo("MediaServerDetector","shouldDetector cache null");
            return true;
        }

        if (isCacheExpired(cache.getPingTime())) {
            RtcLog.logInfo("MediaServerDetector","shouldDetector cache expired");
            return true;
        }

        // A cache built against another manager host counts as stale, for example after navigation
        // config starts returning a different host; TextUtils.equals also handles a null on either
        // side.
        if (!TextUtils.equals(manager,cache.getManagerName())) {
            RtcLog.logInfo("MediaServerDetector","shouldDetector new detectorServer ");
            return true;
        }
        return false;
    }


    public final boolean isCacheExpired(long pingTime) {
        // The lifetime in milliseconds comes from the last server reply. A stored 0 falls back to
        // 2 hours, which is 7,200,000 ms. The comparison is >=, so a result pinged exactly
        // 7,200,000 ms ago is already expired.
        long timeout = RtcPreferences.getInstance().getLong("detector_cache_time_out");
        if (timeout == 0) {
            timeout = 2 * 60 * 60 * 1000;
        }
        return System.currentTimeMillis() - pingTime >= timeout;
    }

    /**
     * Rebuilds a DetectorResultList from the preference string that saveCache writes, using the
     * same keys. A parse error, or a result missing the manager name, the entries or the ping
     * time, clears the stored string and returns null. A bad cache is therefore parsed at most
     * once.
     */
    public final DetectorResultList loadCache() {
        DetectorResultList resultList = null;
        String jsonStr = RtcPreferences.getInstance().getStringWithDefault("detector_media_server_data", "");
        if (TextUtils.isEmpty(jsonStr)) {
            RtcLog.logInfo("MediaServerDetector","getDetectorServer last detector null");
            return resultList;
        }

        resultList = new DetectorResultList();
        try {
            JSONObject resultObject = new JSONObject(jsonStr);
            resultList.setManagerName(resultObject.optString("detectorManager"));
            resultList.setPingTime(resultObject.optLong("pingTime"));

            // getJSONArray throws when resultList is absent, which lands in the catch and erases
            // the cache. The per-entry fields use opt* and default to an empty string or 0.
            JSONArray resultArray = resultObject.getJSONArray("resultList");
            List<ServerPingResult> pingResults = new ArrayList<>();
            for (int i = 0; i < resultArray.length(); i++) {
                JSONObject ips = resultArray.getJSONObject(i);
                ServerPingResult pingResult = new ServerPingResult(ips.optString("detectorServer"), ips.optString("mediaServer"), ips.optInt("costTime"), ips.optString("probeAddr"));
                pingResults.add(pingResult);
            }
            // Going through the setter also rebuilds the normalized key set that hasResultFor
            // reads.
            resultList.setResultList(pingResults);

            // Any one of these three conditions makes the cache unusable; erasing it means the
            // next read takes the empty-string early return.
            if (TextUtils.isEmpty(resultList.getManagerName()) || resultList.getResultList().isEmpty() || resultList.getPingTime() == 0) {
                RtcLog.logInfo("MediaServerDetector","getDetectorResultListCache error,cache:" + jsonStr);
                RtcPreferences.getInstance().putString("detector_media_server_data", "");
                resultList = null;
            }
        } catch (JSONException e) {
            resultList = null;
            // Clearing the corrupt string makes later reads return null at once instead of failing
            // the parse again.
            RtcPreferences.getInstance().putString("detector_media_server_data", "");
            RtcLog.logInfo("MediaServerDetector","getDetectorResultListCache error,e:" + e);
        }

        return resultList;
    }

    /**
     * An empty result list is not stored, so any earlier cache stays in place. A JSONException
     * while building is ignored, and the object built up to that point is still logged and stored.
     */
    public final void saveCache(DetectorResultList resultList) {
        if (resultList.getResultList().isEmpty()) {
            return;
        }
        JSONObject cache = new JSONObject();
        try {
            cache.put("detectorManager", resultList.getManagerName());
            cache.put("pingTime", resultList.getPingTime());
            JSONArray psArray = new JSONArray();
            for (ServerPingResult result : resultList.getResultList()) {
                JSONObject object = new JSONObject();
                object.put("detectorServer", result.getDetectorServer());
                object.put("mediaServer", result.getMediaServer());
                object.put("costTime", result.getCostTime());
                object.put("probeAddr",result.getProbeAddr());
                psArray.put(object);
            }
            cache.put("resultList", psArray);
        } catch (JSONException ignore) {
        }
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.DETECTOR_MEDIA_SERVER, "pingCode|result", 0, cache.toString());
        RtcPreferences.getInstance().putString("detector_media_server_data", cache.toString());
    }

    /**
     * Asks the manager host for detector addresses. The Client-Ip header carries the local address
     * reported by the first STUN server, or an empty string when none is configured. The request
     * id is the current time in milliseconds. Failures are reported through callback.onFailed
     * here, and the success path continues in pingDetectorAddresses.
     */
    public final void requestServers(final String baseUrl, final DetectionCallback<DetectorResultList> callback) {
        String[] stunServer = StunConfig.getStunServer();
        String clientIp = "";
        if (stunServer!=null){
            StunDetector stunDetector = new StunDetector();
            // stunServer holds the host and the port as text, so the port is parsed back to an int
            // for the STUN query.
            clientIp = stunDetector.getLocalIpAndPort(stunServer[0], Integer.valueOf(stunServer[1]));
        }
        String requestId = String.valueOf(System.currentTimeMillis());
        final String finalClientIp = clientIp;

        final HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder()
                .url(baseUrl + "/rtc/detector/servers")
                .header("Request-Id", requestId)
                .header("Client-Ip", clientIp)
                .header("clientVersion", RCRTCEngine.getVersion())
                .header("UserId", RtcEngineImpl.getInstance().getUserId())
                .method("POST");
        // The POST body is an empty JSON object; every input travels in the URL and the headers.
        JSONObject opts = new JSONObject() ;
        builder.body(opts.toString());
        HttpRequest request = builder.build();

        RtcLogger.logLocalTrace(RtcLogger.RtcLogTag.GET_DETECTOR_MEDIA_SERVER,"clientIp|requestId",finalClientIp,requestId);
        HttpClient2.getInstance().execute(request, new HttpClient2.HttpResponseCallback() {
            @Override
            public void onError(int statusCode) {
                // The HTTP status is mapped to an RTCErrorCode only to get the logged reason;
                // onFailed receives the raw status.
                final RTCErrorCode error = RTCErrorCode.valueOf(statusCode);
                RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.GET_DETECTOR_MEDIA_SERVER,"detectorServer|code|msg",baseUrl,error.getValue(),error.getReason());
                if (callback != null) {
                    callback.onFailed(statusCode, error.getReason());
                }
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject res = null;

                    res = new JSONObject(response);
                    // getInt throws when resultCode is missing, which takes the json-error branch
                    // and reports code -1.
                    int code = res.getInt("resultCode");
                    String msg = res.optString("message");
                    // 10000 is the success code; any other value fails with the server's code and
                    // message.
                    if (code == 10000) {
                        RtcLogger.listenerResult(RtcLogger.RtcLogTag.GET_DETECTOR_MEDIA_SERVER,"code|result",0,res.toString());
                        int clientDetectMinute = res.optInt("clientDetectMinute");
                        // Converts minutes to milliseconds, for example 30 becomes 1,800,000. A
                        // missing field stores 0, which isCacheExpired reads as the 2-hour
                        // default.
                        RtcPreferences.getInstance().putLong("detector_cache_time_out", clientDetectMinute * 60000L);
                        HashMap<String, ClusterInfo> mediaServerMap = new HashMap<>();
                        JSONArray detectorArray = null;
                        try {
                            // A missing detectorAddrs array is caught here, so the run fails with
                            // code 10000 and a message instead of taking the json-error path.
                            detectorArray =  res.getJSONArray("detectorAddrs");
                        } catch (JSONException e) {
                            detectorArray = null;
                        }

                        if (detectorArray != null) {
                            StringBuilder ntpServersBuilder = new StringBuilder();
                            try {
                                // An entry is pinged only when it has both detectorIp and
                                // clusterId, and when an address repeats the later cluster wins.
                                // NTP servers are collected whether or not that check passes. A
                                // malformed entry ends the loop through the ignored catch, and the
                                // addresses gathered before it are still pinged.
                                for (int i = 0; i < detectorArray.length(); i++) {
                                    JSONObject item = detectorArray.getJSONObject(i);
                                    String address = item.optString("detectorIp");
                                    String clusterId = item.optString("clusterId");
                                    String probeAddr = item.optString("probeAddr");
                                    if(!TextUtils.isEmpty(address) && !TextUtils.isEmpty(clusterId)) {
                                        mediaServerMap.put(address,new ClusterInfo(clusterId,probeAddr));
                                    }
                                    String ntpServer = item.optString("ntpServer");
                                    if (!TextUtils.isEmpty(ntpServer)) {
                                        ntpServersBuilder.append(ntpServer).append(",");
                                    }
                                }
                            } catch (JSONException ignore) {
                            }
                            // Pinging is started before the NTP list is sent, and an empty map is
                            // still passed on to the runner.
                            pingDetectorAddresses(response,baseUrl, mediaServerMap, callback);
                            if (ntpServersBuilder.length() >= 1) {
                                // Drops the trailing comma, so "a,b," becomes "a,b"; the length
                                // check skips this when no NTP server was found.
                                String ntpServers = ntpServersBuilder.subSequence(0, ntpServersBuilder.length() - 1).toString();
                                RtcEngineImpl.getInstance().sendMessage(5093,ntpServers);
                            }
                        } else {
                            // requestServers array null
                            RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.GET_DETECTOR_MEDIA_SERVER,"detectorServer|msg",baseUrl,msg);
                            if (callback != null) {
                                callback.onFailed(code, "detectorArray null,msg:" + msg);
                            }
                        }
                    } else {
                        // requestServers failed
                        RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.GET_DETECTOR_MEDIA_SERVER,"detectorServer|msg",baseUrl,msg);
                        if (callback != null) {
                            callback.onFailed(code, "resultCode not success,msg:" + msg);
                        }
                    }
                } catch (JSONException e) {
                    // json error
                    RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.GET_DETECTOR_MEDIA_SERVER,"detectorServer|code|msg",baseUrl,RTCErrorCode.JsonParseError.getValue(),response);
                    if (callback != null) {
                        callback.onFailed(-1, "json error");
                    }
                }
            }
        });
    }

    /**
     * Runs the pings through detectorRunner and post-processes a non-null result. It tags the
     * result with the manager URL and caches it. When the result has entries, it also reports them
     * and gives the engine the first entry's probe address. The callback receives the result even
     * when it is null or empty.
     */
    public final void pingDetectorAddresses(final String response, final String baseUrl, HashMap<String, ClusterInfo> ipMap, final DetectionCallback<DetectorResultList> callback) {
        detectorRunner.runDetection(ipMap, new DetectionCallback<DetectorResultList>() {
            @Override
            public void onSuccess(DetectorResultList result) {
                if (result != null) {
                    // The manager name must be set before saveCache, because loadCache rejects a
                    // cache with an empty manager name and shouldDetect compares hosts against it.
                    result.setManagerName(baseUrl);
                    saveCache(result);
                    if (!result.getResultList().isEmpty()){

                        EventReporter.write(-2, 2, "RTC-mediaPingDetect-S", "ver|detectorResponse|optimalMediaInfo", RCRTCEngine.getVersion(),
                                response, new Gson().toJson(result));
                        RtcEngineImpl.getInstance().setProbeAddress(result.getResultList().get(0).getProbeAddr());
                        String param = NavConfig.getInstance().getEngineParam();
                        if (!TextUtils.isEmpty(param)){
                            // Engine parameters from navigation config are applied again only
                            // after a non-empty result, and only when some are configured.
                            RtcEngineImpl.getInstance().setEngineParam(param);
                        }
                    }

                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(final int code, String msg) {
                RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.DETECTOR_MEDIA_SERVER,"pingCode|msg",code,msg);
                if (callback != null) {
                    callback.onFailed(code, msg);
                }
            }
        });
    }

    public final boolean isDetecting() {
        return detecting.get();
    }

    public final void setDetecting(boolean detecting) {
        this.detecting.set(detecting);
    }
    /**
     * With maxErrorCount at 5, the fifth 1004 failure makes this true.
     */
    public final boolean isErrorLimitReached() {
        return errorCount.get() >= maxErrorCount;
    }

    public final void incrementErrors() {
        errorCount.incrementAndGet();
    }

    public final void resetErrors() {
        errorCount.set(0);
    }
    @Override
    public void reset() {
        resetErrors();
    }


    /**
     * Per-address data from the manager reply, held as values in the map handed to the runner,
     * where each key is the detectorIp.
     */
    public static class ClusterInfo{
        public String clusterId;
        public String probeAddr;

        public ClusterInfo(String clusterId, String probeAddr) {
            this.clusterId = clusterId;
            this.probeAddr = probeAddr;
        }
    }
}
