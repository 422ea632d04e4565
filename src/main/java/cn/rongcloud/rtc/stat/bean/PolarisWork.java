package cn.rongcloud.rtc.stat.bean;

/**
 * One item of quality-report work queued for the Polaris reporter (R1 join, R2 subscribe, R3R4
 * stats). release() drops what the item holds once it is reported or thrown away.
 */
public abstract class PolarisWork {

    /** Name under which this work is reported ("R1", "R2", "R3R4"). */
    public abstract String getName();

    public void release() {
    }
}
