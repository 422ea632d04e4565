/*
 * Measures delay to candidate addresses grouped by cluster and reports the clusters ordered by
 * delay. runDetection calls buildDetectors to make one DetectorList per cluster, then detectAll to
 * run rounds of detect on the thread pool until no list asks for more. It then calls printResults
 * to log and buildResult to sort and package the result for the callback. Each detect times one
 * address through measurePing, and a failure moves that cluster on to its next address.
 */
package app.rtc.detector;

import android.text.TextUtils;

import app.util3.RtcLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PingDetectorHandler implements ServerDetectorRunner {

    public final static String TAG = "PingDetectorHandler";
    public PingDetector2 detector;
    private static final int PING_COUNT = 5;
    public DetectorThreadPool executor = new DetectorThreadPool();

    /**
     * Always installs a PingDetector; the public field may be reassigned afterwards.
     */
    public PingDetectorHandler() {
        if (detector == null) {
            detector = new PingDetector();
        }
    }

    /**
     * Blocks the calling thread during detectAll; the callback receives null when no cluster ends
     * up with a selected server.
     */
    @Override
    public void runDetection(HashMap<String, MediaServerDetector.ClusterInfo> servers, Detector.DetectionCallback<DetectorResultList> callback) {
        ConcurrentHashMap<String, DetectorList> detectorMap = buildDetectors(servers);
        detectAll(detectorMap);
        printResults(detectorMap);
        callback.onSuccess(buildResult(detectorMap));
    }


    /**
     * Each map key is a comma-separated address list and each value names its cluster; entries
     * that share a clusterId feed one DetectorList. For the key " a.com, ,b.com" the blank piece
     * is skipped, and the trimmed a.com and b.com are appended in that order, both tagged with the
     * entry's probeAddr.
     */
    public final ConcurrentHashMap<String,DetectorList> buildDetectors( HashMap<String, MediaServerDetector.ClusterInfo> servers){
        ConcurrentHashMap<String, DetectorList> detectorMap = new ConcurrentHashMap<>();
        if (!servers.isEmpty()) {
            for (Map.Entry<String, MediaServerDetector.ClusterInfo> next : servers.entrySet()) {
                DetectorList detectorList = detectorMap.get(next.getValue().clusterId);
                if (detectorList == null) {
                    detectorList = new DetectorList(next.getValue().clusterId);
                    detectorMap.put(next.getValue().clusterId, detectorList);
                }
                try {
                    String[] split = next.getKey().split(",");
                    for (int i = 0; i < split.length; i++) {
                        String address = split[i];
                        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(address.trim())) {
                            PingResult e = new PingResult(address.trim());
                            e.setSource(next.getValue().probeAddr);
                            detectorList.getPingResultList().add(e);
                        }
                    }
                } catch (Exception exception) {}
            }
        }
        return detectorMap;
    }

    /**
     * Tests only the address at the list's current index. A failed measurement advances the index
     * so the next round tries the next address, while a success stores the cost and leaves the
     * index where it is. An empty list or an index past the end returns unchanged.
     */
    public final void detect(DetectorList detectorList) {
        int index = detectorList.getIndex();
        List<PingResult> pingResultList = detectorList.getPingResultList();
        if (pingResultList == null || pingResultList.size() == 0){
            return;
        }
        if (index > pingResultList.size() - 1) {
            return;
        }
        PingResult pingResult = detectorList.getPingResultList().get(index);
        String address = pingResult.getAddress();
        float r = measurePing(address);
        if (r == -1) {
            detectorList.setIndex(++index);
        } else {
            pingResult.setCostTime(r);
        }
    }

    /**
     * Loops in rounds until no DetectorList reports isSelectedTimeout; each round submits one
     * detect task per such list and waits on a latch sized to that count.
     */
    public final void detectAll(ConcurrentHashMap<String,DetectorList> detectorMap){
        if (detectorMap.isEmpty()){
            return;
        }
        while (true) {
            int count = 0;
            for (Map.Entry<String,DetectorList> entry : detectorMap.entrySet()){
                if (entry.getValue().isSelectedTimeout()){
                    count++;
                }
            }
            if (count == 0){
                break;
            }
            CountDownLatch latch = new CountDownLatch(count);
            for (Map.Entry<String,DetectorList> entry : detectorMap.entrySet()){
                if (entry.getValue().isSelectedTimeout()){
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            detect(entry.getValue());
                            latch.countDown();
                        }
                    });
                }
            }
            try {
                // The wait is capped at PING_COUNT * 1000 = 5000 ms, after which the next round
                // starts even if some tasks have not counted down yet.
                latch.await(PING_COUNT * 1000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and no further rounds are run.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    @Override
    public void execute(Runnable runnable) {
        executor.submit(runnable);
    }

    public final void printResults(ConcurrentHashMap<String,DetectorList> detectorMap){
        StringBuilder sb = new StringBuilder("结果：\n");
        for (Map.Entry<String, DetectorList> entry : detectorMap.entrySet()){
            sb.append(entry.getKey()).append(":  ");
            sb.append(entry.getValue().getPingResultList().size()+"   ");
            for (PingResult pingResult : entry.getValue().getPingResultList()) {
                sb.append(pingResult.getCostTime()).append("  ");
            }
            sb.append("\n");
        }
        RtcLog.logInfo(TAG, "print detector url:" + this.detector.getClass().getSimpleName() +" "+sb);
    }

    /**
     * Returns the sum, not the mean, of PING_COUNT = 5 readings: 10, 12, 11, 9 and 13 give 55. A
     * single -1 reading stops the loop and returns -1, which detect treats as a failure.
     */
    public final float measurePing(String addr) {
        float delay = 0.0F;
        for (int i = 0; i < PING_COUNT; i++) {
            float tm = this.detector.measureDelay(addr);
            if (tm == -1) {
                return -1.0F;
            }
            delay += tm;
        }
        return delay;
    }

    /**
     * Sorts cluster ids by ascending getSelectedPing so the fastest comes first, then keeps only
     * clusters with a non-empty selected server, rounding the ping to an int. Returns null for a
     * null or empty map or when no cluster qualifies; otherwise the list is stamped with the
     * current wall-clock time.
     */
    public final DetectorResultList buildResult(ConcurrentHashMap<String, DetectorList> detectorMap) {
        if (detectorMap == null || detectorMap.isEmpty()){
            return null;
        }
        List<ServerPingResult> list = new ArrayList<>();
        List<String> clusterIds = new ArrayList<>(detectorMap.keySet());
        Collections.sort(clusterIds, new Comparator<String>(){
            @Override
            public int compare(String o1, String o2) {
                float tm = detectorMap.get(o1).getSelectedPing() - detectorMap.get(o2).getSelectedPing();
                // Maps the float difference to -1, 0 or 1 instead of casting it, so a gap like 0.4
                // is not truncated to 0.
                return tm == 0 ? 0 : tm > 0 ? 1 : -1;
            }
        });
        for (String clusterId : clusterIds) {
            DetectorList ds = detectorMap.get(clusterId);
            if (!TextUtils.isEmpty(ds.getSelectedDetectorServer())){
                list.add(new ServerPingResult(ds.getSelectedDetectorServer(), ds.getMediaServer(), Math.round(ds.getSelectedPing()), ds.getSelectedMediaServer()));
            }
        }
        if (list.isEmpty()) {
            return null;
        }
        DetectorResultList res = new DetectorResultList();
        res.setResultList(list);
        res.setPingTime(System.currentTimeMillis());
        return res;
    }
}
