/*
 * Serializes quality reports onto one background thread. enqueueR1, enqueueR2 and enqueueR4 wrap
 * their arguments in work objects and offer them to a blocking queue. workLoop takes one work at a
 * time, hands it to PolarisReporter, and parks until that report's response or error callback
 * unparks it. setPlugin must come before init, which creates a fresh queue and the worker thread
 * and starts the reporter. When the loop ends, the saved R3R4 copy is sent once more with force
 * set. unInit drains the queue, interrupts and joins the worker, then resets RtcStatManager and
 * the reporter.
 */
package app.polaris;

import app.net.HttpClient2;
import app.util3.CpuUsageMonitor;
import app.util3.RtcLogger;
import app.util3.RtcLogger.RtcLogTag;
import cn.rongcloud.rtc.api.report.StatusReport;
import cn.rongcloud.rtc.plugin.quic.AbstractQuic;
import cn.rongcloud.rtc.stat.bean.PolarisWork;
import cn.rongcloud.rtc.stat.bean.PolarisWorkR1;
import cn.rongcloud.rtc.stat.bean.PolarisWorkR2;
import cn.rongcloud.rtc.stat.bean.PolarisWorkR3R4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

public final class PolarisManager {

    /**
     * Handed to PolarisReporter by init; when still null at init, fallbackToTcp is logged and null
     * is passed on.
     */
    public AbstractQuic mPlugin = null;
    /**
     * Unbounded queue from the default constructor, shared between enqueue callers and the worker
     * thread.
     */
    public LinkedBlockingQueue<PolarisWork> mLinkedBlockingQueue;
    /**
     * Read once per work in workLoop and passed as shouldDisablePolaris to reportR1 and reportR2;
     * fallbackToTcp and unInit set it to false.
     */
    public AtomicBoolean mShouldDisableReport;
    public Thread mThread;
    public ReportCallback mReportCallback;
    /**
     * Written by the worker for each taken work and cleared by complete() only while it still
     * points at the work that finished.
     */
    public PolarisWork mPolarisWork = null;
    /**
     * Saved by workLoop for the forced R4 report made after the loop exits.
     */
    public PolarisWorkR3R4 mLastR4Work = null;

    /**
     * Holder idiom: the singleton is built when this class is first loaded, and JVM class
     * initialization makes that single construction thread-safe.
     */
    public static class InstanceHolder {
        public static PolarisManager sManager = new PolarisManager();

        public static PolarisManager getInstance() {
            return sManager;
        }
    }

    public PolarisManager() {
    }

    public static PolarisManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void init() {
        RtcLogger.logLocalTrace(RtcLogTag.POLARIS_QUALITY_REPORT, "desc", "polarisInit");

        // Created before fallbackToTcp can run, because fallbackToTcp writes to this flag.
        this.mShouldDisableReport = new AtomicBoolean(false);
        if (mPlugin == null) {
            fallbackToTcp("plugin not found");
        }
        PolarisReporter.getInstance().setPlugin(mPlugin);
        // A new queue replaces any queue that enqueue calls created before init, so work offered
        // to that earlier queue is not taken by this worker.
        mLinkedBlockingQueue = new LinkedBlockingQueue();
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                workLoop();
            }
        });
        mThread.start();
        // Started after the worker so that reports taken from the queue find a client once start
        // has built one.
        PolarisReporter.getInstance().start();
    }

    /**
     * Runs on mThread. take() blocks and never yields null, so the loop ends only when an
     * exception is thrown, normally the interrupt sent by unInit.
     */
    public final void workLoop() {
        try {
            while ((mPolarisWork = mLinkedBlockingQueue.take()) != null) {
                // The flag is sampled before dispatch, so a change made while a report is in
                // flight applies only from the next work.
                boolean shouldDisablePolaris = mShouldDisableReport.get();
                final PolarisWork currentWork = mPolarisWork;
                // A new callback is made per work. complete() may run on the thread that delivers
                // the HTTP result, or synchronously on this thread when PolarisReporter refuses
                // the report. In that case the unpark comes before park, and the permit
                // LockSupport keeps makes the following park return at once.
                mReportCallback = new ReportCallback() {
                    @Override
                    public void complete() {
                        currentWork.release();
                        if (mPolarisWork == currentWork) {
                            mPolarisWork = null;
                        }
                        LockSupport.unpark(mThread);
                    }
                };
                if (mPolarisWork instanceof PolarisWorkR1) {
                    reportR1((PolarisWorkR1) mPolarisWork, shouldDisablePolaris, mReportCallback);
                } else if (mPolarisWork instanceof PolarisWorkR2) {
                    reportR2((PolarisWorkR2) mPolarisWork, shouldDisablePolaris, mReportCallback);
                } else if (mPolarisWork instanceof PolarisWorkR3R4) {
                    // The copy is taken before reporting because complete() releases the original.
                    // It becomes null when no receive form has its freeze flag (freezeReport) at 0, which discards any
                    // earlier saved copy.
                    mLastR4Work = copyR4Work((PolarisWorkR3R4) mPolarisWork);
                    // R3R4 works always pass false for shouldDisablePolaris and force, so they
                    // reach PolarisReporter whatever the flag holds.
                    reportR4((PolarisWorkR3R4) mPolarisWork, false, mReportCallback, false);
                }
                // wait until the callback of the current work unparks this thread
                LockSupport.park();
            }
        } catch (InterruptedException e) {
            // unInit's interrupt ends up here: take() throws directly, or park returns and the
            // next take() throws because the interrupt status is still set.
            e.printStackTrace();
            RtcLogger.logLocalSend(RtcLogTag.POLARIS_QUALITY_REPORT, "desc", "PolarisManagerThreadException:" + e);
            LockSupport.unpark(mThread);
            // Restores the interrupt status that the throwing take() cleared.
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            e.printStackTrace();
            RtcLogger.logListenerEvent(RtcLogTag.POLARIS_QUALITY_REPORT, "desc", "PolarisManagerThreadException:" + e);
            LockSupport.unpark(mThread);
        }
        // Runs after either catch and still on the worker thread, so unInit's join returns only
        // after this final reportR4 call has been made.
        PolarisWorkR3R4 polarisWorkR3R4 = mLastR4Work;
        if (polarisWorkR3R4 != null) {
            // The callback is null because nothing parks after this point; force=true is passed
            // through to PolarisReporter.reportR4.
            reportR4(polarisWorkR3R4, false, null, true);
        }
    }

    /**
     * Returns a new work built from the given one's getters only if at least one receive form has
     * its freeze flag (freezeReport) at 0. An empty receive collection yields null.
     */
    public PolarisWorkR3R4 copyR4Work(PolarisWorkR3R4 polarisWorkR3R4) {
        boolean hasZeroStatus = false;
        for (ReportForm form : polarisWorkR3R4.getReceiveForms()) {
            if (form.freezeReport == 0) {
                hasZeroStatus = true;
            }
        }
        // the copy is force-reported once the work loop ends
        if (hasZeroStatus) {
            // The new work is built from the getter results; copy() is not called on the forms
            // here.
            return new PolarisWorkR3R4(
            polarisWorkR3R4.getReport(), polarisWorkR3R4.getPublishForms(), polarisWorkR3R4.getReceiveForms(),
                    polarisWorkR3R4.getReceiveTimeMs(), polarisWorkR3R4.isPublish(),
                    polarisWorkR3R4.getMonitoring(), polarisWorkR3R4.getIceState(), polarisWorkR3R4.getXorMode(),
                    polarisWorkR3R4.getStartAudioDeviceCount(), polarisWorkR3R4.getIceDecoupleMode());
        }
        return null;
    }

    /**
     * The work is stamped with the current wall-clock time, which the worker later forwards as
     * receiveTimeMs.
     */
    public void enqueueR1(String roomId, int realRoomType, int userRole, long joinTime, long roomCreateTime,
                          String joinRoomSuccessSessionId) {
        PolarisWorkR1
                polarisWorkR1 = new PolarisWorkR1(roomId, realRoomType, userRole, joinTime, roomCreateTime,
                joinRoomSuccessSessionId,
                System.currentTimeMillis());
        // Enqueueing before init creates the queue here, and logs that it was missing.
        if (mLinkedBlockingQueue == null) {
            mLinkedBlockingQueue = new LinkedBlockingQueue();
            RtcLogger.logListenerEvent(RtcLogTag.POLARIS_QUALITY_REPORT, "desc", "reportR1.mLinkedBlockingQueue is empty");
        }
        // offer on this unbounded queue returns false only when Integer.MAX_VALUE elements are
        // already waiting.
        if (!mLinkedBlockingQueue.offer(polarisWorkR1)) {
            RtcLogger.logListenerEvent(RtcLogTag.POLARIS_QUALITY_REPORT, "desc",
                    "R1 task failed to join the queue");
        }
    }

    public void enqueueR2(boolean isSubscribe, boolean isBegin, List<String> trackIds, String sessionId) {
        // The ids are copied into a new list, so later changes to the caller's list do not reach
        // the queued work; a null trackIds throws at size().
        ArrayList<String> tempTrackIds = new ArrayList<>(trackIds.size());
        tempTrackIds.addAll(trackIds);
        PolarisWorkR2
                polarisWorkR2 = new PolarisWorkR2(isSubscribe, isBegin, tempTrackIds, sessionId,
                System.currentTimeMillis());
        if (mLinkedBlockingQueue == null) {
            mLinkedBlockingQueue = new LinkedBlockingQueue();
            RtcLogger.logListenerEvent(RtcLogTag.POLARIS_QUALITY_REPORT, "desc", "reportR2.mLinkedBlockingQueue is empty");
        }
        if (!mLinkedBlockingQueue.offer(polarisWorkR2)) {
            RtcLogger.logListenerEvent(RtcLogTag.POLARIS_QUALITY_REPORT, "desc",
                    "R2 task failed to join the queue");
        }
    }

    /**
     * Called from the stats side; monitoring must be non-null because copy() is called on it.
     */
    public void enqueueR4(StatusReport statsData, Collection<ReportForm> publishForm, Collection<ReportForm> receiveForm,
                          CpuUsageMonitor monitoring, int iceState, int xorMode, int startAudioDeviceCount,
                          int iceDecoupleMode) {
        if (mLinkedBlockingQueue == null) {
            mLinkedBlockingQueue = new LinkedBlockingQueue();
            RtcLogger.logListenerEvent(RtcLogTag.POLARIS_QUALITY_REPORT, "desc", "reportR4.mLinkedBlockingQueue is empty");

        }
        // The queued work holds the results of copy() and new lists rather than the caller's
        // collections.
        CpuUsageMonitor temMonitoring = monitoring.copy();
        Collection<ReportForm> publishTemForm = new ArrayList<>();
        // A null form collection becomes an empty list, so the work never carries null forms.
        if (publishForm != null) {
            for (ReportForm form : publishForm) {
                publishTemForm.add(form.copy());
            }
        }
        Collection<ReportForm> receiveTemForm = new ArrayList<>();
        if (receiveForm != null) {
            for (ReportForm form : receiveForm) {
                receiveTemForm.add(form.copy());
            }
        }
        long receiveTime = System.currentTimeMillis();
        // isPublish is always true for work queued here.
        PolarisWorkR3R4
                polarisWorkR3R4 = new PolarisWorkR3R4(statsData, publishTemForm, receiveTemForm, receiveTime, true,
                temMonitoring, iceState, xorMode, startAudioDeviceCount, iceDecoupleMode);
        boolean success = mLinkedBlockingQueue.offer(polarisWorkR3R4);
        if (!success) {
            RtcLogger.logListenerEvent(RtcLogTag.POLARIS_QUALITY_REPORT, "desc",
                    "R3R4 task failed to join the queue");
        }
    }

    /**
     * Takes effect at the next init, which hands mPlugin to PolarisReporter.
     */
    public void setPlugin(AbstractQuic plugin) {
        mPlugin = plugin;
    }

    /**
     * When shouldDisablePolaris is false, forwards the work's fields to PolarisReporter. Both the
     * success and error paths call callback.complete(), which releases the work and lets workLoop
     * take the next one. The error path first calls fallbackToTcp and handleErrorCode.
     */
    public final void reportR1(PolarisWorkR1 polarisWorkR1, boolean shouldDisablePolaris, ReportCallback callback) {
        if (!shouldDisablePolaris) {
            PolarisReporter.getInstance().reportR1(polarisWorkR1.getRoomId(), polarisWorkR1.getRealRoomType(),
                    polarisWorkR1.getUserRole(), polarisWorkR1.getJoinTime(), polarisWorkR1.getCreateTime(),
                    polarisWorkR1.getJoinRoomSuccessSessionId(), polarisWorkR1.getReceiveTimeMs(),
                    new HttpClient2.HttpResponseCallback() {

                        @Override
                        public void onResponse(String response) {
                            RtcLogger.logLocalSend(RtcLogTag.POLARIS_QUALITY_REPORT, "desc", "report R1 success");
                            if (callback != null) {
                                callback.complete();
                            }
                        }

                        @Override
                        public void onError(int errorCode) {
                            fallbackToTcp("QUIC failed to report R1." + "errorCode: " + errorCode);
                            handleErrorCode(errorCode);
                            if (callback != null) {
                                callback.complete();
                            }
                        }
                    });
        }
    }

    /**
     * Same flow as reportR1 for publish/subscribe begin and end events; a success is not logged
     * here.
     */
    public final void reportR2(PolarisWorkR2 polarisWorkR2, boolean shouldDisablePolaris, ReportCallback callback) {
        if (!shouldDisablePolaris) {
            PolarisReporter.getInstance().reportR2(polarisWorkR2.isSubscribe(), polarisWorkR2.isBegin(),
            polarisWorkR2.getTrackIds(), polarisWorkR2.getTrackUserId(), polarisWorkR2.getReceiveTimeMs(),
                    new HttpClient2.HttpResponseCallback() {

                        @Override
                        public void onResponse(String response) {
                            if (callback != null) {
                                callback.complete();
                            }
                        }

                        @Override
                        public void onError(int errorCode) {
                            fallbackToTcp("QUIC failed to report R2." + "errorCode: " + errorCode);
                            handleErrorCode(errorCode);
                            if (callback != null) {
                                callback.complete();
                            }
                        }
                    });
        }
    }

    /**
     * force is passed straight through: workLoop passes false with a callback, and the post-loop
     * call passes true with a null callback.
     */
    public final void reportR4(PolarisWorkR3R4 polarisWorkR3R4, boolean shouldDisablePolaris, ReportCallback callback,
                          boolean force) {
        if (!shouldDisablePolaris) {
            PolarisReporter.getInstance().reportR4(polarisWorkR3R4.getReport(), polarisWorkR3R4.getPublishForms(),
                    polarisWorkR3R4.getReceiveForms(), polarisWorkR3R4.getReceiveTimeMs(),
                    polarisWorkR3R4.getMonitoring(), polarisWorkR3R4.getIceState(), polarisWorkR3R4.getXorMode(),
                    polarisWorkR3R4.getStartAudioDeviceCount(), polarisWorkR3R4.getIceDecoupleMode(), force,
                    new HttpClient2.HttpResponseCallback() {

                        @Override
                        public void onResponse(String response) {
                            if (callback != null) {
                                callback.complete();
                            }
                        }

                        @Override
                        public void onError(int errorCode) {
                            fallbackToTcp("QUIC failed to report R4." + "errorCode: " + errorCode);
                            handleErrorCode(errorCode);
                            if (callback != null) {
                                callback.complete();
                            }
                        }
                    });
        }
    }

    public final void handleErrorCode(int errorCode) {
    }

    /**
     * Sets the shared flag to false and logs TCP as the current protocol, with the reason. Called
     * from init when no plugin is set and from the onError path of each report method.
     */
    public final void fallbackToTcp(String reason) {
        mShouldDisableReport.set(false);
        RtcLogger.logListenerEvent(RtcLogTag.POLARIS_QUALITY_REPORT, "currentReportProtocol|reason|status",
                "TCP", reason, false);
    }

    /**
     * Must not run on the worker thread itself, because it joins that thread.
     */
    public void unInit() {
        String recordInfo = "";
        if (mLinkedBlockingQueue != null) {
            if (!mLinkedBlockingQueue.isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("[ ");
                // Iteration over a LinkedBlockingQueue is weakly consistent, so work offered
                // concurrently may or may not be listed.
                for (PolarisWork polarisWork : mLinkedBlockingQueue) {
                    if (polarisWork == null) {
                        continue;
                    }
                    stringBuilder.append(polarisWork.getName());
                    stringBuilder.append(", ");
                    // Queued works never reach complete(), so each is released here.
                    polarisWork.release();
                }
                stringBuilder.append(" ]");
                // For two queued works named A and B, recordInfo becomes "[ A, B,  ]".
                recordInfo = stringBuilder.toString();
            }
            mLinkedBlockingQueue.clear();
        }
        if (mThread != null) {
            try {
                // interrupt wakes the worker from take() or park, and join waits for it to finish,
                // including the forced R4 call.
                mThread.interrupt();
                mThread.join();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mThread = null;
        }
        if (mShouldDisableReport != null) {
            mShouldDisableReport.set(false);
        }
        // Runs after join, so the worker's final reportR4 call has been made before reset clears
        // the reporter's client.
        RtcStatManager.instance.release();
        PolarisReporter.getInstance().reset();
        RtcLogger.logListenerEvent(RtcLogTag.POLARIS_QUALITY_REPORT, "punchList|desc",
                recordInfo, "polarisUnInit");
    }
}
