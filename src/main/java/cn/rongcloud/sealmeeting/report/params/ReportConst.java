/*
 * Holds reporting constants; the private constructor keeps the class from being instantiated.
 */
package cn.rongcloud.sealmeeting.report.params;

/**
 *  数据埋点常量信息
 */
public class ReportConst {

    private ReportConst() {
    }

    /**
     * 默认埋点事件超时时间 单位：ms。
     */
    public static final Long DEFAULT_TASK_TIMEOUT = 3000L;



}
