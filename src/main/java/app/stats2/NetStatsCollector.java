/*
 * Collects traffic and call statistics in memory: HTTP sizes per host, API calls per service,
 * named events and session samples, plus connection and background timestamps. The record methods
 * queue their work on one single-thread executor, which looks up or creates the counter for a key
 * and updates it. As a result, these updates to the maps and to sessionStats run one at a time, in
 * the order they were submitted. Sent, received and excluded message records skip the executor and
 * go straight to a RecordMsgUidLogManager.
 */
package app.stats2;

import android.os.SystemClock;
import android.text.TextUtils;

import io.rong.imlib.model.Message;
import io.rong.imlib.IRongCoreListener;
import io.rong.rtlog.upload.RecordMsgUidLogManager;

import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import app.stats.Statistics;
import app.verify.Logger2;

/**
 * 流量监控数据
 */
public class NetStatsCollector {

    /**
     * Keyed by service name, where a null service becomes "", with one ApiCallStats per key.
     */
    public Map<String, ApiCallStats> apiStats = new HashMap<>();
    /**
     * Keyed by the URL host that recordHttpRequest parses.
     */
    public Map<String, HostStats> hostStats = new HashMap<>();
    public Map<String, Object> miscStats = new HashMap<>();
    public Map<String, Object> objectCache = new HashMap<>();
    /**
     * Keyed by event method name, where null becomes "".
     */
    public Map<String, EventStats> eventStats = new HashMap<>();

    public Timer statsTimer = new Timer();

    /**
     * One named worker thread runs the queued tasks in order, so the HashMap updates queued by
     * this class never run at the same time.
     */
    public Executor executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "RC_STATS_DATA");
        }
    });

    /**
     * Created lazily on the executor thread by the first recordSession call.
     */
    public SessionStats sessionStats;
    public RecordMsgUidLogManager uidLogManager = new RecordMsgUidLogManager();
    public long lastConnectedTime;
    /**
     * Starts at construction time. It is set again on a return to the foreground and set to 0
     * while in the background.
     */
    public long lastBackgroundTime = SystemClock.elapsedRealtime();

    /**
     * The instance is built when getInstance first touches this holder, and class initialization
     * runs only once.
     */
    public static class SingletonHolder {
        public static NetStatsCollector instance = new NetStatsCollector();
    }

    public NetStatsCollector() {
    }

    public static NetStatsCollector getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Builds a key from simple names. A null class gives "", a null method gives the class name,
     * and a method without parameters gives "Class.method". For each parameter it then appends the
     * class name, "." and the parameter's simple name, so Foo.bar(int, String) gives
     * "Foo.barFoo.intFoo.String".
     */
    public String buildMethodKey(Class c, Method m) {
        if (c == null) {
            return "";
        }
        String cname = c.getSimpleName();
        StringBuilder sb = new StringBuilder();

        if (m == null) {
            sb.append(cname);
            return sb.toString();
        }

        String mname = m.getName();
        Class[] args = m.getParameterTypes();

        if (args == null || args.length <= 0) {
            sb.append(cname);
            sb.append(".");
            sb.append(mname);
            return sb.toString();
        }

        sb.append(cname);
        sb.append(".");
        sb.append(mname);
        for (Class arg : args) {
            sb.append(cname);
            sb.append(".");
            sb.append(arg.getSimpleName());
        }
        return sb.toString();
    }

    public final String nullToEmpty(String s) {
        if (s == null) {
            return "";
        }
        return s;
    }

    /**
     * Only the CONNECTED status value stores the current elapsedRealtime; every other status sets
     * lastConnectedTime to 0.
     */
    public void setTotal(int state) {
        if (state == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED.getValue()) {
            lastConnectedTime = SystemClock.elapsedRealtime();
        } else {
            lastConnectedTime = 0;
        }
    }

    public void recordHttpRequest(boolean success, final String url, final int bytesize, final int sampleLimit) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // This check runs on the executor thread, so an empty or null URL is dropped
                // without any trace.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                String urlStr = url;
                if (!url.toLowerCase().startsWith("http")) {
                    urlStr = "https://" + url;
                }
                try {
                    URL urlObj = new URL(urlStr);
                    String host = urlObj.getHost();
                    if (host == null) {
                        return;
                    }
                    String cleanedHost = nullToEmpty(host);

                    HostStats hs = hostStats.get(cleanedHost);
                    if (hs == null) {
                        hs = new HostStats();
                    }
                    // A failed request still counts as a call but adds no sample.
                    hs.recordRequest(success, cleanedHost, bytesize, sampleLimit);
                    hostStats.put(cleanedHost, hs);

                } catch (MalformedURLException e) {
                    // An unparseable URL is logged and not counted.
                    Logger2.log(Statistics.TAG, e.toString());
                }

            }
        });
    }

    public void recordApiCall(boolean success, final String service, final String method, final int bytesize, final int sampleLimit) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String typeKey = nullToEmpty(service);
                ApiCallStats ac = apiStats.get(typeKey);
                if (ac == null) {
                    ac = new ApiCallStats();
                }
                ac.recordCall(success, service, method, bytesize, sampleLimit);

                apiStats.put(typeKey, ac);
            }
        });
    }

    public void recordMessageExcluded(final String method, final int sampleRate, final int sampleLimit) {
        // Handed on directly, without going through the executor.
        uidLogManager.recordMessageExcluded(method, sampleRate, sampleLimit);
    }

    public void recordEvent(boolean success, final String method, final int value) {
        // Checked on the calling thread, before anything is queued.
        if (!shouldRecord(value)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String typeKey = nullToEmpty(method);
                EventStats es = eventStats.get(typeKey);
                if (es == null) {
                    es = new EventStats();
                }
                es.recordEvent(success, typeKey, value);

                eventStats.put(typeKey, es);
            }
        });
    }

    public void recordReceiveMessage(Message message) {
        uidLogManager.recordReceiveMessage(message);
    }

    public void recordSendMessage(Message message) {
        uidLogManager.recordSendMessage(message);
    }

    public void recordSession(boolean success, final int value) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // First use creates the single session counter, and later calls reuse it.
                if (sessionStats == null) {
                    sessionStats = new SessionStats();
                }
                sessionStats.recordSample(success, value);
            }
        });
    }

    // 采样已关闭，事件始终不记录
    public final boolean shouldRecord(int limit) {
        return false;
    }

    // ======================================================
    // MODELS
    public abstract class StatsCounter {
        /**
         * callCount counts every record, successful or failed, while sampleCount, min, max and
         * total change only on success.
         */
        public int callCount = 0;
        public int sampleCount = 0;
        /**
         * These start values never show after a success: the first successful sample sets both min
         * and max, because the update tests sampleCount == 1 before comparing.
         */
        public int minValue = Integer.MIN_VALUE;
        public int maxValue = Integer.MAX_VALUE;
        public int totalValue = 0;

        public int getCallCount() {
            return callCount;
        }

        public int getMin() {
            return minValue;
        }

        public int getMax() {
            return maxValue;
        }

        public int getSampleCount() {
            return sampleCount;
        }

        public int getTotal() {
            return totalValue;
        }

        public void setCallCount(int a) {
            callCount = a;
        }

        public void setMin(int c) {
            minValue = c;
        }

        public void setMax(int d) {
            maxValue = d;
        }

        public void setSampleCount(int b) {
            sampleCount = b;
        }

        public void setTotal(int e) {
            totalValue = e;
        }
    }

    /**
     * Same fields and update rules as StatsCounter; HostStats and ApiCallStats extend it and
     * record a value scaled from byte size.
     */
    public abstract class StatsAggregate {
        public int callCount = 0;
        public int sampleCount = 0;
        public int minValue = Integer.MIN_VALUE;
        public int maxValue = Integer.MAX_VALUE;
        public int totalValue = 0;

        public int getCallCount() {
            return callCount;
        }

        public int getMin() {
            return minValue;
        }

        public int getMax() {
            return maxValue;
        }

        public int getSampleCount() {
            return sampleCount;
        }

        public int getTotal() {
            return totalValue;
        }

        public void setCallCount(int a) {
            callCount = a;
        }

        public void setMin(int c) {
            minValue = c;
        }

        public void setMax(int d) {
            maxValue = d;
        }

        public void setSampleCount(int b) {
            sampleCount = b;
        }

        public void setTotal(int e) {
            totalValue = e;
        }
    }

    public class HostStats extends StatsAggregate {

        public String host;

        public void recordRequest(boolean success, String host, int bytesize, int sampleLimit) {
            setCallCount(getCallCount() + 1);
            this.host = host;
            if (!success) return;

            if (sampleLimit <= 0) {
                sampleLimit = 1;
            }
            // Scales the byte size by sampleLimit / 1000.0, so bytesize 2000 with sampleLimit 500
            // gives 2000 / 0.5 = 4000. A sampleLimit of 0 or less is treated as 1, so 2000 becomes
            // 2,000,000. The cast clamps anything beyond int range to Integer.MAX_VALUE.
            int value = (int) (bytesize / (sampleLimit / 1000.0));
            setSampleCount(getSampleCount() + 1);
            // For example, values 5 then 3 leave min 3, max 5 and total 8 after two samples.
            if (getSampleCount() == 1 || getMin() > value) {
                setMin(value);
            }
            if (getSampleCount() == 1 || getMax() < value) {
                setMax(value);
            }
            setTotal(getTotal() + value);
        }

    }

    /**
     * Stores event values as given, without the byte-size scaling.
     */
    public class EventStats extends StatsCounter {
        public String eventName;

        public void recordEvent(boolean success, String eventName, int value) {
            setCallCount(getCallCount() + 1);
            this.eventName = eventName;
            if (!success) return;

            setSampleCount(getSampleCount() + 1);

            if (getSampleCount() == 1 || getMin() > value) {
                setMin(value);
            }
            if (getSampleCount() == 1 || getMax() < value) {
                setMax(value);
            }
            setTotal(getTotal() + value);
        }
    }

    public class ApiCallStats extends StatsAggregate {
        public String serviceName;
        public String methodName;

        public void recordCall(boolean success, String service, String method, int bytesize, int sampleLimit) {
            setCallCount(getCallCount() + 1);
            // The service and method are overwritten on each call, so an entry shows only the
            // latest method seen for its service.
            this.serviceName = service;
            this.methodName = method;
            if (!success) return;
            if (sampleLimit <= 0) {
                sampleLimit = 1;
            }
            // Same scaling as HostStats: bytesize 1000 with sampleLimit 250 gives 4000.
            int value = (int) (bytesize / (sampleLimit / 1000.0));
            setSampleCount(getSampleCount() + 1);

            if (getSampleCount() == 1 || getMin() > value) {
                setMin(value);
            }
            if (getSampleCount() == 1 || getMax() < value) {
                setMax(value);
            }
            setTotal(getTotal() + value);
        }
    }

    public class SessionStats extends StatsCounter {

        /**
         * One unkeyed counter; values are stored as given.
         */
        public void recordSample(boolean success, int value) {
            setCallCount(getCallCount() + 1);
            if (!success) return;

            setSampleCount(getSampleCount() + 1);

            if (getSampleCount() == 1 || getMin() > value) {
                setMin(value);
            }
            if (getSampleCount() == 1 || getMax() < value) {
                setMax(value);
            }
            setTotal(getTotal() + value);
        }
    }

    /**
     * 前台 -> 后台 设置 0
     * 后台 -> 前台 设置为当前时间
     */
    public void setBackgroundMode(boolean isBackground) {
        // The log manager is told of the mode change before the timestamp is updated.
        uidLogManager.setIsBackgroundMode(isBackground);

        if (!isBackground) {
            lastBackgroundTime = SystemClock.elapsedRealtime();
        } else {
            lastBackgroundTime = 0;
        }
    }
}
