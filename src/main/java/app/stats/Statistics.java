/*
 * Collects usage statistics and push-arrival records and hands them to a server-bound sender.
 * After init validates its arguments and builds an EventStore and an EventSender, reportStart and
 * recordEvent encode query strings, queue them in the store and ask the sender to flush. That work
 * runs on one background thread, so events are handled in submission order, and a self-reposting
 * handler task adds a flush every fifteen minutes. Push-arrival records live in a static list
 * mirrored to SharedPreferences. saveArrived adds and reports each record, and when the connection
 * listener sees a CONNECTED status that differs from connectionState, the saved list is reported
 * again in chunks of fifty.
 */
package app.stats;

import android.app.Application;
import android.content.Context;

import com.google.gson.reflect.TypeToken;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.IRongCoreListener;
import app.push.ArrivedReporter;
import app.push.PushArrivedBean;
import app.security.ThreadPools;
import app.util.GsonUtils;
import app.verify.Logger2;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class Statistics {
    private static final String TAG = "";
    private String serverUrl;
    private String appKey;
    private String deviceId;
    private Context context;

    private boolean enabled;
    private IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionState;

    /**
     * Event queue; isInitialized tests only whether this is non-null, so it is assigned only after
     * init's checks pass.
     */
    private EventStore encoder;
    private EventSender dispatcher;
    /**
     * One worker thread and an unbounded queue: submitted tasks run one at a time in submission
     * order, and submissions are never rejected for lack of space.
     */
    private ExecutorService executor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), ThreadPools.newThreadFactory(TAG));

    /**
     * Reposts itself to the ThreadPools handler each time it runs, so the single posting in init
     * keeps the flush cycle going.
     */
    private Runnable periodicTask;

    /**
     * Static cache of arrival records, newest first, shared by all callers and touched through the
     * synchronized static methods; null until loadArrivedList runs.
     */
    private static List<PushArrivedBean> arrivedList;
    private ArrivedReporter arrivedReporter;

    /**
     * Holder idiom: the JVM creates the single instance when getInstance first touches this class,
     * and class initialization guarantees that happens once, even across threads.
     */
    private static class InstanceHolder {
        private static final Statistics instance = new Statistics();

        private InstanceHolder() {
        }
    }

    public static Statistics getInstance() {
        return Statistics.InstanceHolder.instance;
    }

    // 首次调用时从SharedPreferences读取已到达列表并缓存
    public static synchronized List<PushArrivedBean> loadArrivedList(Context context) {
        // Later calls return the cached list without reading storage, so their context argument is
        // not used.
        if (arrivedList != null) {
            return arrivedList;
        }
        try {
            String arrivedListStr = context.getSharedPreferences("push_arrived", Context.MODE_PRIVATE).getString("arrived", null);
            // No stored value yet, so the list starts empty.
            if (arrivedListStr == null) {
                arrivedList = new ArrayList<>();
            } else {
                arrivedList = GsonUtils.fromJsonType(arrivedListStr, new TypeToken<List<PushArrivedBean>>() {
                }.getType());
            }
        } catch (Exception e) {
            Logger2.error(TAG, "getArrivedList error", e);
            // Any read or parse failure falls back to an empty list, so callers always get a
            // non-null list.
            arrivedList = new ArrayList<>();
        }
        return arrivedList;
    }

    /**
     * Requires loadArrivedList to have run, because arrivedList is only created there; removes
     * every listed record and writes the remaining list back as JSON.
     */
    public static synchronized void removeAllArrived(Context context, List<PushArrivedBean> arrivedBeanList) {
        arrivedList.removeAll(arrivedBeanList);
        try {
            String arrivedListStr = GsonUtils.toJson(arrivedList);
            // apply() updates the in-memory SharedPreferences at once and writes to disk in the
            // background.
            context.getSharedPreferences("push_arrived", Context.MODE_PRIVATE).edit().putString("arrived", arrivedListStr).apply();
        } catch (Exception e) {
            Logger2.error(TAG, "saveArrivedList error", e);
        }
    }

    /**
     * Same persistence path as removeAllArrived for one record; List.remove drops only the first
     * element equal to it.
     */
    public static synchronized void removeArrived(Context context, PushArrivedBean arrivedBean) {
        arrivedList.remove(arrivedBean);
        try {
            String arrivedListStr = GsonUtils.toJson(arrivedList);
            context.getSharedPreferences("push_arrived", Context.MODE_PRIVATE).edit().putString("arrived", arrivedListStr).apply();
        } catch (Exception e) {
            Logger2.error(TAG, "saveArrivedList error", e);
        }
    }

    // 新记录插入表头，最多保留100条
    public static synchronized void addArrived(Context context, PushArrivedBean arrivedBean) {
        // Inserting at index 0 keeps the list newest first, so the truncation below discards the
        // oldest records.
        arrivedList.add(0, arrivedBean);
        // Example: a 100-entry list grows to 101 after the insert, and the entry at index 100, the
        // oldest, is dropped.
        if (arrivedList.size() > 100) {
            // Copying the subList gives an independent list rather than a view backed by the
            // longer one.
            arrivedList = new ArrayList<>(arrivedList.subList(0, 100));
        }
        try {
            String arrivedListStr = GsonUtils.toJson(arrivedList);
            context.getSharedPreferences("push_arrived", Context.MODE_PRIVATE).edit().putString("arrived", arrivedListStr).apply();
        } catch (Exception e) {
            Logger2.error(TAG, "saveArrivedList error", e);
        }
    }

    /**
     * 初始化实例
     *
     * @param context   上下文，不应为{@code null}。
     * @param serverURL 监控服务器URL
     * @param appKey    APP key
     * @param deviceID  设备ID
     */
    public Statistics init(Context context, String serverURL, String appKey, String deviceID) {
        if (context == null) {
            throw new IllegalArgumentException("valid context is required");
        }

        if (!RequestEncoder.isValidUrl(serverURL)) {
            throw new IllegalArgumentException("valid serverURL is required");
        }

        if (appKey == null || appKey.length() == 0) {
            throw new IllegalArgumentException("valid appKey is required");
        }

        // A null deviceID is accepted and only an empty one is rejected; StringBuilder appends a
        // null id as the text null in each query.
        if (deviceID != null && deviceID.length() == 0) {
            throw new IllegalArgumentException("valid deviceID is required");
        }

        // Checked after argument validation, so bad arguments are reported first even on a
        // repeated call.
        if (isInitialized()) {
            throw new IllegalStateException("Statistics cannot be reinitialized.");
        }

        serverUrl = serverURL;
        this.appKey = appKey;
        deviceId = deviceID;

        // Holding the application context keeps a shorter-lived context such as an Activity from
        // being retained by this long-lived singleton.
        this.context = context instanceof Application ? context :
                context.getApplicationContext();

        encoder = new EventStore(context);

        // The sender is given the store it drains, so events added to encoder are what
        // dispatcher.flush() works on.
        dispatcher = new EventSender(serverUrl, encoder, deviceId);

        RongCoreClient.addConnectionStatusListener(new IRongCoreListener.ConnectionStatusListener() {
            @Override
            public void onChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status) {
                // Acts only on CONNECTED statuses that differ from connectionState; any other
                // status is ignored.
                if (connectionState != status && status.equals(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
                    if (arrivedReporter == null) {
                        arrivedReporter = new ArrivedReporter();
                    }

                    // Works on a copy, so changes to the shared static list during reporting do
                    // not affect the sublists taken below.
                    List<PushArrivedBean> arrivedList = new ArrayList<>(loadArrivedList(context));
                    int totalSize = arrivedList.size();
                    if (totalSize > 0) {
                        // Chunking example: 120 records give [0,50) and [50,100) in the first
                        // branch, then the remaining 20 go as [100,120) in the else branch, for
                        // three reports in total.
                        int CHUNK_SIZE = 50;
                        int startIndex = 0;
                        int remainingCount = totalSize;

                        while (remainingCount > 0) {
                            List<PushArrivedBean> chunk;
                            if (remainingCount > CHUNK_SIZE) {
                                // Process chunk of CHUNK_SIZE messages
                                chunk = arrivedList.subList(startIndex, startIndex + CHUNK_SIZE);
                                remainingCount -= chunk.size();
                                startIndex += chunk.size();
                                arrivedReporter.reportArrivedList(context, chunk);
                            } else {
                                // Process remaining messages
                                chunk = arrivedList.subList(startIndex, arrivedList.size());
                                arrivedReporter.reportArrivedList(context, chunk);
                                // Ends the loop after the last chunk, which may be shorter than
                                // fifty.
                                remainingCount = 0;
                            }
                        }
                    }
                }
            }
        });

        periodicTask = new Runnable() {
            @Override
            public void run() {
                // The flush is handed to the worker thread, so it is ordered with reportStart and
                // recordEvent tasks rather than running on the handler's thread.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        dispatcher.flush();
                    }
                });

                // Posting again from inside run keeps the 900 000 ms, or 15 minute, cycle going
                // indefinitely.
                ThreadPools
                        .getInstance()
                        .getHandler()
                        .postDelayed(periodicTask, 900 * 1000);
            }
        };

        // First posting: the first periodic flush comes 15 minutes after init.
        ThreadPools
                .getInstance()
                .getHandler()
                .postDelayed(periodicTask, 900 * 1000);

        return this;
    }

    /**
     * @return 如果SDK实例已初始化，则为{@code true}
     */
    public boolean isInitialized() {
        return encoder != null;
    }

    /**
     * @return {@code true} 如果已启用SDK
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 当用户启动应用程序时调用此方法，SDK将此启动事件存储在队列中并尝试发送到服务器
     */
    public void reportStart() {
        // Relies on init having run, because encoder, dispatcher and context are only set there.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // EventStore decides whether a start event is due; if it is not, nothing is queued
                // or sent.
                if (encoder.shouldRecordStart()) {
                    String startQuery = RequestEncoder.buildStartQuery(context, deviceId, appKey);
                    encoder.add(startQuery);
                    Logger2.debug(TAG, "onStart= " + startQuery);
                    dispatcher.flush();
                }
            }
        });
    }

    /**
     * 记录指定事件，此事件存储在队列中，并尝试发送到服务器
     *
     * @param key  事件KEY，不应为{@code null}且不应为空字符串。
     * @param data 事件数据，不应为{@code null}，否则将引发异常
     */
    public void recordEvent(final String key, final Map<String, String> data) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // argument validation
                if (!isInitialized()) {
                    // These checks run on the worker thread, so their exceptions are raised there
                    // and never reach the caller of recordEvent.
                    throw new IllegalStateException("Statistics.sharedInstance().init must be called before recordEvent");
                }
                if (key == null || key.length() == 0) {
                    throw new IllegalArgumentException("Valid Statistics event key is required");
                }
                // Empty maps are rejected, but a map whose values are all null or empty passes and
                // encodes to an empty JSON object.
                if (data == null || data.isEmpty()) {
                    throw new IllegalArgumentException("Valid Statistics event data is required");
                }

                String eventQuery = null;
                // If encoding fails, the event is dropped: nothing is queued and no flush is
                // requested.
                try {
                    eventQuery = RequestEncoder.buildEventQuery(deviceId, appKey, key, data);
                } catch (UnsupportedEncodingException | JSONException e) {
                    Logger2.debug(TAG, "recordEvent= " + eventQuery);
                    Logger2.debug(TAG, e.toString());
                    return;
                }
                Logger2.debug(TAG, "recordEvent= " + eventQuery);
                encoder.add(eventQuery);

                //尝试发送
                dispatcher.flush();
            }
        });
    }

    /**
     * 设置是否启用SDK
     *
     * @param enabled 是否启用SDK
     */
    public Statistics setEnabled(boolean enabled) {
        // Only stores the flag that isEnabled returns; returns this so calls can be chained.
        this.enabled = enabled;
        return this;
    }

    /**
     * Records one push arrival: with a non-null context it is cached and persisted via addArrived,
     * and in every case it is passed to the reporter, even when context is null.
     */
    public void saveArrived(Context context, PushArrivedBean arrivedBean) {
        if (arrivedReporter == null) {
            arrivedReporter = new ArrivedReporter();
        }

        if (context != null) {
            // Makes sure arrivedList exists before addArrived, which depends on it.
            loadArrivedList(context);

            addArrived(context, arrivedBean);
        }

        arrivedReporter.reportArrived(context, arrivedBean);
    }

    private static class RequestEncoder {

        //简单Url检查
        static boolean isValidUrl(String url) {
            // Null or empty input is rejected before parsing; otherwise a string passes if
            // java.net.URL accepts its form, and no connection is made.
            if (url == null || url.length() <= 0) {
                return false;
            }
            try {
                new URL(url);
                return true;
            } catch (MalformedURLException e) {
                Logger2.debug(TAG, e.toString());
                return false;
            }
        }

        //编码事件
        static String buildEventQuery(String deviceId, String appKey, String key, Map<String, String> data)
                throws UnsupportedEncodingException, JSONException {
            // Resulting shape: deviceId=..&appKey=..&timestamp=..&<key>=<encoded JSON>; the key
            // itself is appended without URL encoding.
            return buildBaseQuery(deviceId, appKey)
                    .append("&" + key + "=")
                    .append(encodeParams(data))
                    .toString();
        }

        //编码启动
        static String buildStartQuery(Context context, String deviceId, String appKey) {
            // The device info from DeviceMetrics is appended exactly as returned, after the base
            // fields.
            return buildBaseQuery(deviceId, appKey)
                    .append("&deviceInfo=")
                    .append(DeviceMetrics.getDeviceInfo(context))
                    .toString();
        }

        //时间戳
        private static int currentTimestamp() {
            // Whole seconds since the epoch, truncated; for example, 5 999 ms gives 5.
            return (int) (System.currentTimeMillis() / 1000);
        }

        //基础数据
        private static StringBuilder buildBaseQuery(String deviceId, String appKey) {
            // Returns the builder rather than a string so callers can append their own fields;
            // deviceId and appKey are appended without encoding.
            return new StringBuilder()
                    .append("deviceId=")
                    .append(deviceId)
                    .append("&appKey=")
                    .append(appKey)
                    .append("&timestamp=")
                    .append(RequestEncoder.currentTimestamp());
        }

        //编码参数
        static String encodeParams(Map<String, String> params) throws JSONException, UnsupportedEncodingException {
            JSONObject paramsObj = new JSONObject();
            Set<Map.Entry<String, String>> es = params.entrySet();
            for (Map.Entry<String, String> entry : es) {
                // Entries with null or empty values are skipped; for example, {a=1, b=} becomes
                // {"a":"1"}, which URL-encodes to %7B%22a%22%3A%221%22%7D.
                if (entry.getValue() != null && entry.getValue().length() != 0) {
                    paramsObj.put(entry.getKey(), entry.getValue());
                }
            }
            // UTF-8 is a charset every Java platform must support, so the declared
            // UnsupportedEncodingException does not arise here.
            return URLEncoder.encode(paramsObj.toString(), "UTF-8");
        }
    }

    /**
     * Private, so the holder's instance is the only one ever created.
     */
    private Statistics() {
    }
}
