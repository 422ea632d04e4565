/*
 * Sends HTTP requests through a Cronet-style engine with HTTP/2, Brotli and QUIC enabled, and
 * tracks them until they finish. Calls must come in order: init stores the Context, initialize
 * builds the two single-thread executors and the map of active requests, and the first send
 * creates the engine. send wraps the body in a BufferUploadProvider with a timeout listener and
 * registers a CronetCallback with a ResponseListener. The success and timeout paths each remove
 * the request's RequestTask from activeRequests and act only if they found it there. release fails
 * every pending task, shuts down the engine and both executors, and nulls the shared state.
 */
package app.cronet;

import android.content.Context;
import android.text.TextUtils;

import cn.rongcloud.rtc.base.RTCErrorCode;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.beem.net.CronetEngine;
import net.beem.net.UploadDataProvider;
import net.beem.net.UrlRequest;

import app.net.DataType;
import app.net.HttpClient2;
import app.net.HttpRequest;
import app.util3.GzipUtil;
import app.util3.NavConfig;
import app.util3.RtcLog;
import app.util3.RtcLogger;
import app.monitor.RequestMonitor;
import app.task.RequestTask;
import app.task.TimeoutListener;

public final class CronetClient2 {
    /**
     * The instance is created when InstanceHolder is first loaded, which is on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static CronetClient2 instance = new CronetClient2();

        public static CronetClient2 getInstance() {
            return instance;
        }
    }

    /**
     * Keyed by the random request id from send. An entry lives from just before the request starts
     * until success, timeout, error or release removes it.
     */
    public ConcurrentHashMap<String, RequestTask> activeRequests;//正在请求队列
    /**
     * Null until the first send builds it, and null again after release. startNetLog and
     * stopNetLog return false while it is null.
     */
    public CronetEngine engine;//cronet engine
    /**
     * One thread with an unbounded queue, so request callbacks run one after another on
     * CronetTaskThread.
     */
    public ThreadPoolExecutor taskExecutor;//cronet task thread pool
    public ThreadPoolExecutor uploadExecutor;//cronet upload data thread pool
    public Context context;//上下文
    public LinkedBlockingQueue<Runnable> taskQueue;
    public LinkedBlockingQueue<Runnable> uploadQueue;
    public final String taskThreadName = "CronetTaskThread";
    public final String uploadThreadName = "CronetUploadDataThread";
    public final String contentEncodingHeader = "Content-Encoding";
    public final String gzipEncoding = "gzip";

    public CronetClient2() {
    }

    /**
     * Get Cronet http client single instance
     *
     * @return CronetClient
     */
    public static CronetClient2 getInstance() {
        return CronetClient2.InstanceHolder.getInstance();
    }

    /**
     * Initialize the thread pools
     *
     */
    public void initialize() {
        // Depends on init having stored a Context; without one it only logs and builds nothing.
        if (context == null) {
            RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.HTTP_REQUEST, "desc", "context is empty");
            return;
        }

        // Once send has created an engine, a repeated initialize logs and leaves the existing
        // pools and map in place.
        if (engine != null) {
            RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.HTTP_REQUEST, "desc", "CronetEngine is not null");
            return;
        }

        final ThreadFactory taskFactory = new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable r) {
                return new Thread(r, taskThreadName);
            }
        };

        final ThreadFactory uploadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable r) {
                return new Thread(r, uploadThreadName);
            }
        };


        taskQueue = new LinkedBlockingQueue<>();
        // Core and maximum size are both 1 with an unbounded queue, so tasks are never rejected
        // for capacity and run in submission order.
        taskExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, taskQueue, taskFactory);

        uploadQueue = new LinkedBlockingQueue<>();
        uploadExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, uploadQueue, uploadFactory);

        activeRequests = new ConcurrentHashMap<>();

        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.HTTP_REQUEST, "desc", "createEngine");
    }

    public final CronetEngine createEngine(Context context) {
        CronetEngine.Builder engineBuilder = new CronetEngine.Builder(context);
        engineBuilder.enableHttp2(true)
                .enableBrotli(true)
                .enableQuic(true);
        // A null host list only skips the hints; HTTP/2, Brotli and QUIC stay enabled either way.
        List<String> quicHosts = getQuicHosts();
        if (quicHosts != null) {
            for (String host : quicHosts) {
                //添加quic
                engineBuilder.addQuicHint(host, 443, 443);
                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append("host: ").append(host);
            }
        }
        return engineBuilder.build();
    }

    public final List<String> getQuicHosts() {
        return NavConfig.getInstance().getHttp3Urls();
    }

    /**
     * 初始化
     *
     * @param context context
     */
    public void init(Context context) {
        // Only stores the Context; initialize and the lazy engine creation in send read it later.
        this.context = context;
        RtcLog.logDebug("quic", "init -- version=6.2.9");
    }

    /**
     * 释放资源
     */
    public void release() {
        // The queue sizes and the active count are captured before clearing, so the closing log
        // shows how much work was dropped.
        int receiveDataQueueSize = 0;
        if (taskQueue != null) {
            receiveDataQueueSize = taskQueue.size();
            taskQueue.clear();
            taskQueue = null;
        }
        int uploadDataQueueSize = 0;
        if (uploadQueue != null) {
            uploadDataQueueSize = uploadQueue.size();
            uploadQueue.clear();
            uploadQueue = null;
        }
        int workSize = 0;
        if (activeRequests != null) {
            workSize = activeRequests.size();
            if (workSize > 0) {
                for (Map.Entry<String, RequestTask> task : activeRequests.entrySet()) {
                    RequestTask work = task.getValue();
                    if (work == null) {
                        break;
                    }
                    if (work.getListener() != null) {
                        // Each pending caller gets UnknownError before its task is released and
                        // its network request cancelled.
                        work.getListener().onError(RTCErrorCode.UnknownError.getValue());
                    }
                    work.release();
                    if (work.getRequest() != null) {
                        work.getRequest().cancel();
                    }
                }
            }
            activeRequests.clear();
            // After release, send cannot register requests until initialize runs again, because
            // this map is now null.
            activeRequests = null;
        }

        // Must run before the engine is shut down and nulled, because stopNetLog returns false
        // without an engine.
        stopNetLog();

        if (engine != null) {
            try {
                engine.shutdown();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The engine reference is cleared even if shutdown throws.
            engine = null;
        }
        if (taskExecutor != null) {
            // shutdownNow interrupts running work and returns any queued tasks; the shared queues
            // were already cleared above.
            taskExecutor.shutdownNow();
            taskExecutor = null;
        }

        if (uploadExecutor != null) {
            uploadExecutor.shutdownNow();
            uploadExecutor = null;
        }

        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.HTTP_REQUEST,
                "receiveDataQueueSize|uploadDataQueueSize|workSize|desc",
                receiveDataQueueSize,
                uploadDataQueueSize,
                workSize,
                "CronetClient release");
    }

    /**
     * Release http request
     *
     * @param requestId request id
     */
    public final void releaseRequest(final String requestId) {
        //移除同时释放资源
        final RequestTask task = activeRequests.remove(requestId);
        // An unknown or already-removed id returns without effect, so this may follow the timeout
        // or success path without releasing twice.
        if (task == null) {
            return;
        }
        task.release();
    }

    /**
     * Asynchronous request
     *
     * @param request request
     * @param responseCallback  response callback
     */
    public void request(final HttpRequest request, final HttpClient2.HttpResponseCallback responseCallback) {
        // Always logs; requestLogged lets the caller choose.
        boolean enableLog = true;
        send(enableLog, request, responseCallback);
    }

    /**
     * @param enableLog
     * @param request
     * @param responseCallback
     */
    public void requestLogged(boolean enableLog, final HttpRequest request, final HttpClient2.HttpResponseCallback responseCallback) {
        send(enableLog, request, responseCallback);
    }

    /**
     * HTTP request sending method
     *
     * @param enableLog 是否打印日志
     * @param request 请求对象
     */
    public final void send(boolean enableLog, final HttpRequest request, final HttpClient2.HttpResponseCallback listener) {
        //request paramter is empty
        if (request == null) {
            // A null request fails at once with a parameter error, and nothing is tracked.
            if (listener != null) {
                listener.onError(RTCErrorCode.RongRTCCodeParameterError.getValue());
            }
            return;
        }

        String headerUuid = request.getHeader();
        String url = request.getUrl();
        boolean isGzip = request.isGzip();
        if (enableLog) {
            RtcLogger.logLocalTrace(
                    RtcLogger.RtcLogTag.HTTP_REQUEST,
                    "url|header|protocolType|isGzipEnable",
                    url,
                    headerUuid,
                    "HTTP3",
                    isGzip);
        }
        //url is empty
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onError(RTCErrorCode.RongRTCCodeParameterError.getValue());
            }
            RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.HTTP_REQUEST,
                    "header|desc",
                    headerUuid,
                    "url is empty");
            return;
        }

        //Create engine
        if (engine == null) {
            // The engine is built on first use from the Context stored by init.
            engine = createEngine(context);
        }

        // The default body is a one-byte array, used when the string body is empty or the byte
        // body is null, so the upload buffer never has zero length.
        byte[] body = new byte[1];
        if (request. getDataType() == DataType.DATA_TYPE_STRING) {
            if (!TextUtils.isEmpty(request.getStringBody())) {
                // String bodies are encoded with the platform default charset.
                body = request.getStringBody().getBytes();
            }
        } else {
            if (request.getBytesBody() != null) {
                body = request.getBytesBody();
            }
        }

        if (isGzip) {
            // A null result from compression falls back to the one-byte array. newRequest still
            // adds the gzip Content-Encoding header, because it checks request.isGzip and not this
            // result.
            byte[] gzipData = GzipUtil.compressBytes(body);
            if (gzipData == null) {
                gzipData = new byte[1];
            }
            body = gzipData;
        }

        ByteBuffer postBuffer = ByteBuffer.allocateDirect(body.length);
        postBuffer.put(body);
        // flip leaves position 0 and limit equal to body.length, which BufferUploadProvider reads
        // from and reports as the length. For example, a 300-byte body gives limit 300.
        postBuffer.flip();

        String requestId = UUID.randomUUID().toString();
        // The task is keyed by a fresh UUID rather than headerUuid, so two requests with the same
        // header never share an entry.
        RequestTask work = new RequestTask(requestId, headerUuid, listener);

        long delayMillis = HttpClient2.getInstance().timeout;
        // A request timeout of 0 means the shared HttpClient2 timeout is used. For example, 0 with
        // a shared value of 10000 gives 10000 ms, while 5000 gives 5000 ms.
        if (request.getTimeout() != 0) {
            delayMillis = request.getTimeout();
        }
        final long timeoutMillis = delayMillis;
        UploadDataProvider uploadProvider = new BufferUploadProvider( postBuffer, work, timeoutMillis, new TimeoutListener() {
            @Override
            public void onTimeout(String workId) {
                RtcLog.logVerbose("httpRequest", "work timeouts->id :" + workId);
                // Removing first means a later onResponse finds nothing and drops its data. If the
                // task is already gone, the request has already finished or failed, and only a log
                // is written.
                RequestTask task = activeRequests.remove(workId);
                int code = RTCErrorCode.RongRTCCodeHttpTimeoutError.getValue();
                try {
                    if (task == null) {
                        RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.HTTP_REQUEST,
                                "url|header|workId|desc",
                                url,
                                headerUuid,
                                workId,
                                "work not found");
                        return;
                    }
                    RequestMonitor.recordEnd(task.getRequest(), task.getUrl());
                    RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.HTTP_REQUEST,
                            "url|code|delay|header|protocolType",
                            url,
                            code,
                            timeoutMillis,
                            headerUuid,
                            "HTTP3");
                    //Network request timeout
                    if (task.getListener() != null) {
                        task.getListener().onError(code);
                    }
                    task.release();
                } catch (Exception e) {
                    e.printStackTrace();
                    RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.HTTP_REQUEST,
                            "url|code|delay|header|protocolType|exception",
                            url,
                            code,
                            timeoutMillis,
                            headerUuid,
                            "HTTP3",
                            e.getMessage());
                    // If anything above throws, the caller is still told about the timeout and the
                    // task is released.
                    if (task != null) {
                        //Network request timeout
                        if (task.getListener() != null) {
                            task.getListener().onError(code);
                        }
                        task.release();
                    }
                }
            }
        });

        // A one-element array lets the anonymous listener read a start time that is only set after
        // the callback is built.
        final long[] startTime = new long[1];
        CronetCallback brokerCallback = new CronetCallback(request.getHeader(), new ResponseListener() {
            @Override
            public void onResponse(byte[] buffData, boolean isHttp3) {
                // Removes and releases the task. A timeout firing after this point finds nothing
                // to act on, and a response arriving after the timeout is dropped.
                RequestTask current = activeRequests.remove(requestId);
                if (current == null) {
                    return;
                }
                current.release();
                // The body is tried through gzip decompression first. A null or empty result falls
                // back to decoding the raw bytes with the platform default charset.
                String decompressString = GzipUtil.decompressToString(buffData);
                if (decompressString == null || TextUtils.isEmpty(decompressString)) {
                    decompressString = new String(buffData);
                }
                if (enableLog) {
                    RtcLogger.logLocalTraceEnd(RtcLogger.RtcLogTag.HTTP_REQUEST,
                            "header|protocolType|rtt",
                            headerUuid,
                            isHttp3 ? "HTTP3" : "HTTP2",
                            System.currentTimeMillis() - startTime[0]);
                }

                if (listener != null) {
                    listener.onResponse(decompressString);
                }
            }

            @Override
            public void onError(int rtcCode, int quicCode, String quicDetailCode) {
                // Removes and releases the task if it is still present. Only rtcCode reaches the
                // caller; the detail code and message go to the log.
                releaseRequest(requestId);
                RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.HTTP_REQUEST,
                        "url|rtcCode|quicCode|header|protocolType|rtt|desc",
                        url,
                        rtcCode,
                        quicCode,
                        headerUuid,
                        "HTTP3",
                        System.currentTimeMillis() - startTime[0],
                        quicDetailCode);


                if (listener != null) {
                    listener.onError(rtcCode);
                }
            }
        });

        // Callbacks run on taskExecutor, while newRequest attaches the upload provider to
        // uploadExecutor.
        UrlRequest mRequest = newRequest(engine, request, brokerCallback, uploadProvider, taskExecutor);
        work.setRequest(mRequest);
        // Each request keeps its own start time, so the rtt logged in its callbacks is its own.
        startTime[0] = System.currentTimeMillis();
        RtcLog.logWarn("httpRequest", "putWork->header : " + headerUuid + " , delay : " + delayMillis);
        // The task is registered before start so that every callback and the timeout can find it
        // by requestId.
        activeRequests.put(requestId, work);
        mRequest.start();
    }

    public final UrlRequest newRequest(CronetEngine engine, final HttpRequest request, UrlRequest.Callback callback, UploadDataProvider provider, Executor executor) {
        String urlString = request.getUrl();
        if (!urlString.toLowerCase().startsWith("https") && !urlString.toLowerCase().startsWith("http")) {
            urlString = "https://" + urlString;
        }
        UrlRequest.Builder builder = engine.newUrlRequestBuilder(urlString, callback, executor);
        builder.setPriority(4);
        builder.setHttpMethod(request.getMethod());
        // The provider is read on the client's uploadExecutor, not on the executor passed in.
        builder.setUploadDataProvider(provider, uploadExecutor);
        builder.addHeader("Accept", "application/json;charset=UTF-8");
        // Every request declares a JSON body, whatever DataType send used to build it.
        builder.addHeader("Content-Type", "application/json;charset=UTF-8");
        if (request.isGzip()) {
            builder.addHeader("Content-Encoding", "gzip");
        }

        // Without extra headers, the request is built with only the fixed ones.
        if (request.getExtraHeaders() == null || request.getExtraHeaders().getHeaders() == null) {
            return builder.build();
        }

        Map<String, String> headers = request.getExtraHeaders().getHeaders();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // Entries with a null key or value are skipped rather than passed to addHeader.
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }

            builder.addHeader(entry.getKey(), entry.getValue());
        }

        return builder.build();
    }

    /**
     * Start writing the Cronet net log to a file
     *
     * @return true if startNetLog enabled without any problem, or false
     */
    public boolean startNetLog(String file, boolean logAll) {
        RtcLogger.logLocalTrace(RtcLogger.RtcLogTag.QUIC_NET_LOG, "desc|fileName|logAll", "startNetLogToFile", file, logAll);
        // Needs both a file name and an engine. Since the engine appears only on the first send,
        // this returns false before any request.
        if (TextUtils.isEmpty(file)) {
            RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.QUIC_NET_LOG, "desc", "startNetLogToFile fileName is empty");
            return false;
        }

        if (this.engine == null) {
            RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.QUIC_NET_LOG, "desc", "startNetLogToFile mCronetEngine is empty");
            return false;
        }

        boolean startNetLog = true;
        try {
            this.engine.startNetLogToFile(file, logAll);
        } catch (Exception e) {
            e.printStackTrace();
            RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.QUIC_NET_LOG, "desc", "startNetLogToFileException:" + e.getMessage());
            // An exception from the engine is logged and reported as false instead of being thrown
            // on.
            startNetLog = false;
        }
        RtcLogger.logLocalTraceEnd(RtcLogger.RtcLogTag.QUIC_NET_LOG, "desc", "startNetLogToFile");
        return startNetLog;
    }

    public boolean stopNetLog() {
        RtcLogger.logLocalTrace(RtcLogger.RtcLogTag.QUIC_NET_LOG, "desc", "stopNetLog");
        // Without an engine there is no log to stop, so this reports false; release calls it
        // before nulling the engine.
        if (this.engine == null) {
            RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.QUIC_NET_LOG, "desc", "stopNetLogException mCronetEngine is empty");
            return false;
        }

        boolean stopNetLog = true;
        try {
            this.engine.stopNetLog();
        } catch (Exception e) {
            e.printStackTrace();
            RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.QUIC_NET_LOG, "desc", "stopNetLogException mCronetEngine is empty");
            stopNetLog = false;
        }
        RtcLogger.logLocalTraceEnd(RtcLogger.RtcLogTag.QUIC_NET_LOG, "desc", "stopNetLog");
        return stopNetLog;
    }

}
