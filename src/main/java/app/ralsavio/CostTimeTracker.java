/*
 * Collects per-message stage timestamps into CostTimeBean records held in a concurrent map keyed
 * by uid, then logs a record when its trace finishes. startTrace creates the record, each mark
 * method stamps one stage on an existing record, finishTrace stamps the last stage and logs, and
 * removeTrace or clearAll drop records. Every method is gated by isEnabled, which returns false,
 * so the constructor leaves traceMap null and each call returns at its first check.
 */
package app.ralsavio;

import com.qualatec.baselib.common.log.Logger;

import java.util.concurrent.ConcurrentHashMap;

public class CostTimeTracker {

    /**
     * Holder idiom: the JVM creates the single instance when TrackerHolder is first used, which
     * happens through getInstance.
     */
    public static class TrackerHolder {
        public final static CostTimeTracker instance = new CostTimeTracker();

        public static CostTimeTracker getInstance() {
            return instance;
        }

    }

    public final String tag = CostTimeTracker.class.getSimpleName();

    public ConcurrentHashMap<String, CostTimeBean> traceMap = null;

    /**
     * The map is created only when tracing is enabled; each method's guard checks for this null
     * map first.
     */
    public CostTimeTracker() {
        if (!isEnabled()) return;
        traceMap = new ConcurrentHashMap<>();
    }

    public static CostTimeTracker getInstance() {
        return TrackerHolder.getInstance();
    }

    public void startTrace(String uid, boolean isFromPush, long preMsgCount) {
        if (traceMap == null || !isEnabled() || uid == null) return;
        CostTimeBean bean = new CostTimeBean();
        bean.setUid(uid);
        bean.setEnqueueTime(System.currentTimeMillis());
        bean.setFromPush(isFromPush);
        bean.setPreMsgCount(preMsgCount);
        // A second startTrace for the same uid replaces the earlier record along with its stamps.
        traceMap.put(uid, bean);
    }

    public final boolean isEnabled() {
        return false;
    }

    public void markTakeFromLoop(String uid) {
        if (traceMap == null || !isEnabled() || uid == null) return;
        CostTimeBean bean = traceMap.get(uid);
        // Stamps for a uid without a started trace are ignored, so marks called before startTrace
        // or after removeTrace have no effect.
        if (bean == null) return;
        bean.setTakeFromLoopTime(System.currentTimeMillis());
    }

    public void markPreToNotify(String uid) {
        if (traceMap == null || !isEnabled() || uid == null) return;
        CostTimeBean bean = traceMap.get(uid);
        if (bean == null) return;
        bean.setPreToNotifyTime(System.currentTimeMillis());
    }

    public void markRunOnNotification(String uid) {
        if (traceMap == null || !isEnabled() || uid == null) return;
        CostTimeBean bean = traceMap.get(uid);
        if (bean == null) return;
        bean.setRunOnNotificationSingleTime(System.currentTimeMillis());
    }

    public void markShowNotification(String uid, int androidVersion) {
        if (traceMap == null || !isEnabled() || uid == null) return;
        CostTimeBean bean = traceMap.get(uid);
        if (bean == null) return;
        bean.setShowNotificationTime(System.currentTimeMillis());
        bean.setAndroidVersion(androidVersion);
    }

    public void markImage(String uid, boolean isImage) {
        if (traceMap == null || !isEnabled() || uid == null) return;
        CostTimeBean bean = traceMap.get(uid);
        if (bean == null) return;
        bean.setImage(isImage);
    }

    public void markCreateNotificationData(String uid) {
        if (traceMap == null || !isEnabled() || uid == null) return;
        CostTimeBean bean = traceMap.get(uid);
        if (bean == null) return;
        bean.setCreateNotificationDataTime(System.currentTimeMillis());
    }

    public void markGetAvatar(String uid) {
        if (traceMap == null || !isEnabled() || uid == null) return;
        CostTimeBean bean = traceMap.get(uid);
        if (bean == null) return;
        bean.setGetAvatarTime(System.currentTimeMillis());
    }

    public void markGetThumb(String uid) {
        if (traceMap == null || !isEnabled() || uid == null) return;
        CostTimeBean bean = traceMap.get(uid);
        if (bean == null) return;
        bean.setGetThumbTime(System.currentTimeMillis());
    }

    public void finishTrace(String uid) {
        if (traceMap == null || !isEnabled() || uid == null) return;
        CostTimeBean bean = traceMap.get(uid);
        if (bean == null) return;
        bean.setRealPublishTime(System.currentTimeMillis());
        // The record stays in the map after logging; only removeTrace or clearAll take it out.
        logCostTime(uid);
    }

    public void logCostTime(String uid) {
        if (traceMap == null || !isEnabled() || uid == null) return;
        CostTimeBean bean = traceMap.get(uid);
        if (bean == null) return;
        Logger.get().d(tag, bean.toString());
    }

    /**
     * Unlike the other methods, this needs no record lookup, and removing an absent uid does
     * nothing.
     */
    public void removeTrace(String uid) {
        if (traceMap == null || !isEnabled() || uid == null) return;
        traceMap.remove(uid);
    }

    public void clearAll() {
        if (traceMap == null || !isEnabled()) return;
        traceMap.clear();
    }

}
