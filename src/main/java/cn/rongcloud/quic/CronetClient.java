/*
 * Sends HTTP requests over one shared Cronet engine with HTTP/2, Brotli and QUIC enabled. init
 * stores the context, and createEngine builds two single-thread executors, the engine and the map
 * of in-flight work. The public request methods all funnel into requestInternal, which gzips the
 * body if asked, wraps it in a ByteBufferUploadProvider, registers a CronetWork under a random
 * UUID and starts the request. A response, a failure or the work's timeout removes the UUID entry
 * and reports to the caller's callback. release fails every pending work, cancels its request, and
 * shuts down the engine and executors.
 */
package cn.rongcloud.quic;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import cn.rongcloud.net.CronetEngine;
import cn.rongcloud.net.ExperimentalCronetEngine;
import cn.rongcloud.net.UploadDataProvider;
import cn.rongcloud.net.UrlRequest;
import cn.rongcloud.quic.utils.QUICPluginUtils;
import cn.rongcloud.quic.utils.work.CronetWork;
import cn.rongcloud.quic.utils.work.ICronetWorkTimeoutListener;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.media.http.HttpClient;
import cn.rongcloud.rtc.media.http.Request;
import cn.rongcloud.rtc.media.http.RequestDataType;
import cn.rongcloud.rtc.utils.FinLog;
import cn.rongcloud.rtc.utils.GZIPUtils;
import cn.rongcloud.rtc.utils.ReportUtil;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class CronetClient {

    /**
     * These are report labels only. Request logs, failures and timeouts always report HTTP3;
     * responses choose by their isHttp3 flag.
     */
    private static final String PROTOCOL_TYPE_HTTP2 = "HTTP2";
    private static final String PROTOCOL_TYPE_HTTP3 = "HTTP3";

    private Context mContext;
    private CronetEngine mCronetEngine;

    /**
     * Single-thread executor on which request callbacks run; its queue is kept so release can
     * count and drop pending tasks.
     */
    private ThreadPoolExecutor mThreadPoolExecutor;
    private LinkedBlockingQueue<Runnable> mTaskLinkedBlockingQueue;
    private final String THREAD_NAME_CRONET_TASK = "CronetTaskThread";

    /**
     * Single-thread executor on which the engine calls the upload provider's getLength, read and
     * rewind.
     */
    private ThreadPoolExecutor mUpdateDataThreadPoolExecutor;
    private LinkedBlockingQueue<Runnable> mUploadDataLinkedBlockingQueue;
    private final String THREAD_NAME_CRONET_UPLOAD_DATA = "CronetUploadDataThread";

    private final String HEADER_FILED_CONTENT_ENCODING = "Content-Encoding";
    private final String CONTENT_ENCODING_GZIP = "gzip";


    /**
     * Builds the engine that createEngine uses, with HTTP/2, Brotli and QUIC enabled.
     */
    private CronetEngine createCronetEngine(Context context) {
        CronetEngine.Builder myBuilder = new CronetEngine.Builder(context);
        myBuilder.enableHttp2(true).enableBrotli(true)
                .enableQuic(true);
        return myBuilder.build();
    }

    /**
     * Builds an engine with HTTP/2 off and QUIC on, whose experimental options name a temporary
     * file in the public Downloads folder as the SSL key log file.
     */
    private CronetEngine createExperimentalCronetEngine(Context context){
        File requestFile = null;
        try {
            requestFile = File.createTempFile("ssl_key_log_file", "",
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
            FinLog.e("httpRequest","file : "+requestFile.getPath());
        }catch (Exception e){
            e.printStackTrace();
        }

        ExperimentalCronetEngine.Builder myBuilder =
                new ExperimentalCronetEngine.Builder(context);
        myBuilder.enableHttp2(false);
        myBuilder.enableQuic(true);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ssl_key_log_file", requestFile.getPath());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String preference = jsonObject.toString();
        myBuilder.setExperimentalOptions(preference);
        return myBuilder.build();
    }

    /**
     * Builds the request for one call: normalised URL, method, upload body read on the upload
     * executor, default JSON headers, the gzip header and caller headers, with callbacks delivered
     * on executor.
     */
    private UrlRequest createUrlRequest(CronetEngine cronetEngine
            , Request cronetRequest
            , UrlRequest.Callback requestCallback
            , UploadDataProvider uploadDataProvider
            , Executor executor) {
        String url = cronetRequest.url();
        if (!url.toLowerCase().startsWith("https") && !url.toLowerCase().startsWith("http")) {
            url = "https://" + url;
        }
        UrlRequest.Builder builder =
                cronetEngine.newUrlRequestBuilder(url, requestCallback, executor);
        builder.setPriority(4);
        builder.setHttpMethod(cronetRequest.method());
        builder.setUploadDataProvider(uploadDataProvider, mUpdateDataThreadPoolExecutor);

        //创建时各个请求默认的header
        builder.addHeader("Accept", "application/json;charset=UTF-8");
        builder.addHeader("Content-Type", "application/json;charset=UTF-8");
        // 设置压缩格式，如果压缩了数据一定要设置，防止对端无法解压缩
        if (cronetRequest.isGzipEnable()){
            // Must match the body: requestInternal gzips the body under the same isGzipEnable
            // flag.
            builder.addHeader(HEADER_FILED_CONTENT_ENCODING, CONTENT_ENCODING_GZIP);
        }
        // Caller headers are optional, and entries with a null key or value are skipped.
        if (cronetRequest.getHeaders() != null
                && cronetRequest.getHeaders().getHeaders() != null) {
            Set<Map.Entry<String, String>> entrySet = cronetRequest.getHeaders().getHeaders().entrySet();
            for(Map.Entry<String, String> entry : entrySet) {
                if (null != entry.getKey() && null != entry.getValue()) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder.build();
    }

    /**
     * In-flight work keyed by UUID, created in createEngine and set to null by release. Whichever
     * of response, failure or timeout removes an entry first performs its cleanup.
     */
    private ConcurrentHashMap<String, CronetWork> mConcurrentHashMap;

    /**
     * Removes and releases the work for key, and does nothing when it was already removed, e.g. by
     * the timeout listener.
     */
    private void releaseWork(String key) {
        CronetWork cronetWork = mConcurrentHashMap.remove(key);
        if (null == cronetWork) {
            return;
        }
        cronetWork.release();
    }

    /**
     * Validates the request, builds the body buffer, registers the work and starts the request. A
     * null request, an empty URL or a missing engine ends at callback.onFailure without starting
     * anything.
     */
    private void requestInternal(boolean requestLogReport, Request requestInfo, HttpClient.ResultCallback callback) {
        if (null == requestInfo) {
            if (null != callback) {
                callback.onFailure(RTCErrorCode.RongRTCCodeParameterError.getValue());
            }
            return;
        }
        final String header = requestInfo.getRequestHeaders();
        String url = requestInfo.url();
        boolean gzipEnable = requestInfo.isGzipEnable();
        if (requestLogReport) {
            ReportUtil.libTask(ReportUtil.TAG.HTTP_REQUEST, "url|header|protocolType|isGzipEnable", url, header, PROTOCOL_TYPE_HTTP3, gzipEnable);
        }
        if (TextUtils.isEmpty(url)) {
            if (null != callback) {
                callback.onFailure(RTCErrorCode.RongRTCCodeParameterError.getValue());
            }
            ReportUtil.libError(ReportUtil.TAG.HTTP_REQUEST, "header|desc", header, "url is empty");
            return;
        }
        // This check also guards mConcurrentHashMap, which exists only after createEngine has run.
        if (null == mCronetEngine) {
            if (null != callback) {
                callback.onFailure(RTCErrorCode.UnknownError.getValue());
            }
            ReportUtil.libError(ReportUtil.TAG.HTTP_REQUEST, "url|header|desc", url, header, "CronetEngine is empty");
            return;
        }

        //压缩
        byte[] bodyBytes = new byte[1];
        // The body starts as a single zero byte and stays that way when a string body is empty or
        // a byte body is null, so a missing body still uploads one byte.
        if (requestInfo.getDataType() == RequestDataType.DATA_TYPE_STRING) {
            if (!TextUtils.isEmpty(requestInfo.body())) {
                bodyBytes = requestInfo.body().getBytes();
            }
        } else {
            if (requestInfo.getByteBody() != null){
                bodyBytes = requestInfo.getByteBody();
            }
        }
        //如果压缩，走压缩流程
        if (gzipEnable){
            // If compression returns null, the body falls back to the one zero byte rather than
            // the uncompressed bytes.
            bodyBytes = GZIPUtils.compress(bodyBytes);
            if (null == bodyBytes){
                bodyBytes = new byte[1];
            }

        }
        // Direct buffer sized exactly to the body; flip sets position 0 and limit to the length
        // for the provider to read.
        ByteBuffer uploadBuffer = ByteBuffer.allocateDirect(bodyBytes.length);
        uploadBuffer.put(bodyBytes);
        uploadBuffer.flip();
        // The UUID is given to the CronetWork and keys it in the map; onTimeout looks the work up
        // by the id it receives.
        final String uuid = UUID.randomUUID().toString();
        CronetWork cronetWork = new CronetWork(uuid, header, callback);

        final long connectTimeOut = HttpClient.getDefault().CONNECT_TIME_OUT;
        // A request timeout of 0 means the client default; e.g. getTimeout() 0 gives
        // CONNECT_TIME_OUT, while 5000 gives 5000.
        long delay = (requestInfo.getTimeout() == 0) ? connectTimeOut : requestInfo.getTimeout();
        // Called through CronetWork when the timer started on an upload read expires. Removing the
        // entry first means a later response or failure finds nothing to release.
        ICronetWorkTimeoutListener workTimeoutListener = new ICronetWorkTimeoutListener() {
            @Override
            public void onTimeout(String workId) {
                FinLog.e("httpRequest","work timeouts->id :"+workId);
                final CronetWork cronetWork = mConcurrentHashMap.remove(workId);
                int rtcErrorCode = RTCErrorCode.RongRTCCodeHttpTimeoutError.getValue();
                try {
                    // Null means a response or failure already removed the work.
                    if (null == cronetWork) {
                        ReportUtil.libError(ReportUtil.TAG.HTTP_REQUEST, "header|workId|desc", header, workId, "work not found");
                    } else {
                        QUICPluginUtils.getUrlRequestState(cronetWork.getUrlRequest(), cronetWork.getRequestIdentifier());
                        ReportUtil.libError(ReportUtil.TAG.HTTP_REQUEST, "code|delay|header|protocolType", rtcErrorCode, delay, header, PROTOCOL_TYPE_HTTP3);
                        if (null != cronetWork.getCallBack()) {
                            cronetWork.getCallBack().onFailure(rtcErrorCode);
                        }
                        cronetWork.release();
                    }
                }catch (Exception e){
                    // If the state lookup or reporting throws, the caller is still failed with the
                    // timeout code and the work is released.
                    e.printStackTrace();
                    ReportUtil.libError(ReportUtil.TAG.HTTP_REQUEST, "code|delay|header|protocolType|exception", rtcErrorCode, delay, header, PROTOCOL_TYPE_HTTP3,e.getMessage());
                    if (null != cronetWork) {
                        if (null != cronetWork.getCallBack()) {
                            cronetWork.getCallBack().onFailure(rtcErrorCode);
                        }
                        cronetWork.release();
                    }
                }
            }
        };

        // One-element array so the anonymous callback can read a start time that is set only just
        // before start().
        final long[] startTime = new long[1];
        CronetReceiveCallBack cronetReceiveCallBack = new CronetReceiveCallBack(requestInfo.getRequestHeaders(),new ICronetResultCallback() {
            @Override
            public void onResponse(byte[] result, boolean isHttp3) {
                releaseWork(uuid);
                String unZip = null;
                // The response is first tried as gzip. A null or empty result is treated as
                // uncompressed, and the raw bytes are decoded with the platform charset.
                String s = GZIPUtils.uncompress(result);
                if (s == null || TextUtils.isEmpty(s)){
                    //解压失败使用起初的bytes初始化
                    unZip = new String(result);
                }else {
                    unZip = s;
                }
                // rtt is the time in milliseconds from just before start() to this callback.
                if (requestLogReport) {
                    ReportUtil.libRes(ReportUtil.TAG.HTTP_REQUEST, "header|protocolType|rtt", header, isHttp3 ? PROTOCOL_TYPE_HTTP3 : PROTOCOL_TYPE_HTTP2,
                            (System.currentTimeMillis() - startTime[0]));
                }
                if (null != callback) {
                    callback.onResponse(unZip);
                }
            }

            @Override
            public void onFailure(int code) {
                releaseWork(uuid);
                ReportUtil.libError(ReportUtil.TAG.HTTP_REQUEST, "code|header|protocolType|rtt", code, header, PROTOCOL_TYPE_HTTP3, (System.currentTimeMillis() - startTime[0]));
                if (null != callback) {
                    callback.onFailure(code);
                }
            }
        });

        UploadDataProvider uploadDataProvider = new ByteBufferUploadProvider(uploadBuffer, cronetWork, delay, workTimeoutListener);
        // 发起异步请求
        UrlRequest cronetRequest = createUrlRequest(mCronetEngine, requestInfo, cronetReceiveCallBack, uploadDataProvider, mThreadPoolExecutor);
        // Stored so the timeout path can query the request state and release can cancel it.
        cronetWork.setUrlRequest(cronetRequest);

        startTime[0] = System.currentTimeMillis();
        FinLog.w("httpRequest","putWork->header : "+header +" , delay : "+delay);
        // Registered before start() so that any callback or timeout can find and remove it.
        mConcurrentHashMap.put(uuid, cronetWork);

        cronetRequest.start();
    }

    /**
     * Lazily created singleton: the JVM initialises Holder, and so the instance, on the first
     * call.
     */
    public static CronetClient getInstance() {
        return Holder.instance;
    }

    private CronetClient() {
    }

    /**
     * Must be called before createEngine, which refuses to run without a context.
     */
    public void init(Context context) {
        mContext = context;
        FinLog.d("httpRequest", "init");
    }

    /**
     * Builds both executors, the engine and the work map. A second call while an engine exists is
     * reported and ignored; after release it can run again because release nulls the engine.
     */
    public void createEngine() {
        if (null == mContext) {
            ReportUtil.libError(ReportUtil.TAG.HTTP_REQUEST, "desc", "context is empty");
            return;
        }
        if (null != mCronetEngine) {
            ReportUtil.libError(ReportUtil.TAG.HTTP_REQUEST, "desc", "CronetEngine is not null");
            return;
        }
        //创建线程池
        // 创建单一线程的Executor，任务按提交顺序依次执行
        ThreadFactory factory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, THREAD_NAME_CRONET_TASK);
            }
        };
        mTaskLinkedBlockingQueue = new LinkedBlockingQueue<>();
        // One core and one maximum thread with an unbounded queue, so tasks run one at a time in
        // submission order.
        mThreadPoolExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, mTaskLinkedBlockingQueue, factory);
        ThreadFactory uploadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, THREAD_NAME_CRONET_UPLOAD_DATA);
            }
        };
        mUploadDataLinkedBlockingQueue = new LinkedBlockingQueue<>();
        mUpdateDataThreadPoolExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, mUploadDataLinkedBlockingQueue, uploadFactory);

        mCronetEngine = createCronetEngine(mContext);

        mConcurrentHashMap = new ConcurrentHashMap<String, CronetWork>();

        ReportUtil.libStatus(ReportUtil.TAG.HTTP_REQUEST, "desc", "createEngine");
    }

    public void request(Request request, HttpClient.ResultCallback callback) {
        requestInternal(true, request, callback);
    }

    public void requestNotLogReport(Request request, HttpClient.ResultCallback callback) {
        requestInternal(false, request, callback);
    }

    public void request(boolean requestLogReport, Request request, HttpClient.ResultCallback callback) {
        requestInternal(requestLogReport, request, callback);
    }


    /**
     * Returns false on an empty file name, a missing engine or an exception from the engine. The
     * result report is sent in the exception case too.
     */
    public boolean startNetLogToFile(String fileName, boolean logAll) {
        ReportUtil.libTask(ReportUtil.TAG.QUIC_NET_LOG, "desc|fileName|logAll", "startNetLogToFile", fileName, logAll);

        if (TextUtils.isEmpty(fileName)) {
            ReportUtil.libError(ReportUtil.TAG.QUIC_NET_LOG, "desc", "startNetLogToFile fileName is empty");
            return false;
        }
        if (null == mCronetEngine) {
            ReportUtil.libError(ReportUtil.TAG.QUIC_NET_LOG, "desc", "startNetLogToFile mCronetEngine is empty");
            return false;
        }
        boolean res = true;
        try {
            mCronetEngine.startNetLogToFile(fileName, logAll);
        } catch (Exception e) {
            e.printStackTrace();
            res = false;
            ReportUtil.libError(ReportUtil.TAG.QUIC_NET_LOG, "desc", "startNetLogToFileException:"+e.getMessage() );
        }
        ReportUtil.libRes(ReportUtil.TAG.QUIC_NET_LOG, "desc", "startNetLogToFile");
        return res;
    }

    /**
     * Returns false when there is no engine or the engine throws. release calls it before shutting
     * the engine down.
     */
    public boolean stopNetLog() {
        ReportUtil.libTask(ReportUtil.TAG.QUIC_NET_LOG, "desc","stopNetLog");

        if (null == mCronetEngine) {
            ReportUtil.libError(ReportUtil.TAG.HTTP_REQUEST, "desc", "stopNetLogException mCronetEngine is empty");
            return false;
        }
        boolean res = true;
        try {
            mCronetEngine.stopNetLog();
        } catch (Exception e) {
            e.printStackTrace();
            res = false;
            ReportUtil.libError(ReportUtil.TAG.HTTP_REQUEST, "desc", "stopNetLogException mCronetEngine is empty");
        }
        ReportUtil.libRes(ReportUtil.TAG.QUIC_NET_LOG, "desc", "stopNetLog");
        return res;
    }

    /**
     * Tears down in order: drops queued tasks, fails and cancels each in-flight work, stops net
     * logging, shuts down the engine, then stops both executors. The counts taken along the way
     * are reported at the end.
     */
    public void release() {
        int receiveDataQueueSize = 0;
        int uploadDataQueueSize = 0;
        int workSize = 0;
        if (mTaskLinkedBlockingQueue != null) {
            receiveDataQueueSize = mTaskLinkedBlockingQueue.size();
            // Clearing discards callbacks and upload reads that have not yet run, before the
            // executors are stopped.
            mTaskLinkedBlockingQueue.clear();
            mTaskLinkedBlockingQueue = null;
        }
        if (mUploadDataLinkedBlockingQueue != null) {
            uploadDataQueueSize = mUploadDataLinkedBlockingQueue.size();
            mUploadDataLinkedBlockingQueue.clear();
            mUploadDataLinkedBlockingQueue = null;
        }
        if (null != mConcurrentHashMap) {
            workSize = mConcurrentHashMap.size();
            if (workSize > 0) {
                Set<Map.Entry<String, CronetWork>> entries = mConcurrentHashMap.entrySet();
                for (Map.Entry<String, CronetWork> entry : entries) {
                    CronetWork cronetWork = entry.getValue();
                    if (null == cronetWork) {
                        break;
                    }
                    // Each pending caller gets UnknownError before its work is released and its
                    // request cancelled.
                    if (cronetWork.getCallBack() != null) {
                        cronetWork.getCallBack().onFailure(RTCErrorCode.UnknownError.getValue());
                    }
                    cronetWork.release();
                    UrlRequest urlRequest = cronetWork.getUrlRequest();
                    if (urlRequest != null) {
                        urlRequest.cancel();
                    }
                }
            }
            // After this, new requests fail at the null engine check before they reach the null
            // map.
            mConcurrentHashMap.clear();
            mConcurrentHashMap = null;
        }
        stopNetLog();
        if (null != mCronetEngine) {
            try {
                mCronetEngine.shutdown();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mCronetEngine = null;

        }
        if (null != mThreadPoolExecutor) {
            // shutdownNow also interrupts a running task; the queued tasks were already cleared
            // above.
            mThreadPoolExecutor.shutdownNow();
            mThreadPoolExecutor = null;
        }
        if (null != mUpdateDataThreadPoolExecutor) {
            mUpdateDataThreadPoolExecutor.shutdownNow();
            mUpdateDataThreadPoolExecutor = null;
        }
        ReportUtil.libStatus(ReportUtil.TAG.HTTP_REQUEST, "receiveDataQueueSize|uploadDataQueueSize|workSize|desc",
                receiveDataQueueSize, uploadDataQueueSize, workSize, "CronetClient release");
    }

    public static class Holder {
        private static CronetClient instance = new CronetClient();

        private Holder() {
        }
    }
}
