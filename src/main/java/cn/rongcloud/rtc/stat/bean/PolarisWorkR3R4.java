/*
 * Bundles the statistics inputs for one "R3R4" work item: a status report, the publish and receive
 * form collections, a receive time in milliseconds, a publish flag, a CPU usage monitor and four
 * int settings. Every value is set once in the constructor and then only read through getters; no
 * setters exist. After release(), which calls the parent's release first, the report, both form
 * collections and the monitor read back as null, while the receive time, the publish flag and the
 * four int fields keep their values. The int fields have package access, so same-package code can
 * read them directly as well as through the getters.
 */
package cn.rongcloud.rtc.stat.bean;

import cn.rongcloud.rtc.api.report.StatusReport;

import java.util.Collection;

import app.polaris.ReportForm;

import app.util3.CpuUsageMonitor;

public class PolarisWorkR3R4 extends PolarisWork {

    private Collection<ReportForm> publishForms;
    private Collection<ReportForm> receiveForms;
    private StatusReport mReport;
    private long receiveTimeMs;
    private boolean mIsPublish;
    private CpuUsageMonitor mMonitoring;
    int iceState;       //IceState
    int xorMode;
    int startAudioDeviceCount;
    int iceDecoupleMode;


    public PolarisWorkR3R4(StatusReport report, Collection<ReportForm> publishForms,
                    Collection<ReportForm> receiveForms, long receiveTimeMs, boolean isPublish, CpuUsageMonitor monitoring,
                    int iceState,
                    int xorMode,
                    int startAudioDeviceCount,
                    int iceDecoupleMode
    ) {
        mReport = report;
        this.publishForms = publishForms;
        this.receiveForms = receiveForms;
        this.receiveTimeMs = receiveTimeMs;
        mIsPublish = isPublish;
        mMonitoring = monitoring;

        this.iceState = iceState;
        this.xorMode = xorMode;
        this.startAudioDeviceCount = startAudioDeviceCount;
        this.iceDecoupleMode = iceDecoupleMode;
    }

    public CpuUsageMonitor getMonitoring() {
        return mMonitoring;
    }

    @Override
    public void release() {
        // The parent's cleanup runs before this class drops its own references, so the subclass
        // fields are still set while super.release() runs.
        super.release();
        mReport = null;
        publishForms = null;
        receiveForms = null;
        mMonitoring = null;
    }

    public int getIceDecoupleMode() {
        return iceDecoupleMode;
    }

    public int getIceState() {
        return iceState;
    }

    @Override
    public String getName() {
        // This fixed label is returned whatever the field values are, so every instance of this
        // class reports the same name.
        return "R3R4";
    }

    public Collection<ReportForm> getPublishForms() {
        return publishForms;
    }

    public Collection<ReportForm> getReceiveForms() {
        return receiveForms;
    }

    public long getReceiveTimeMs() {
        return receiveTimeMs;
    }

    public StatusReport getReport() {
        return mReport;
    }

    public int getStartAudioDeviceCount() {
        return startAudioDeviceCount;
    }

    public int getXorMode() {
        return xorMode;
    }

    public boolean isPublish() {
        return mIsPublish;
    }
}
