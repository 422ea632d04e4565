/*
 * Wraps a camera operation listener used when the host mutes or unmutes a camera. Everything
 * except the reporting step comes from BaseCameraListenerWrapper. That step sends exception code
 * 12043 when the inherited timeoutChecker reports a timeout.
 */
package cn.rongcloud.sealmeeting.report;

import cn.rongcloud.sealmeeting.report.base.BaseCameraListenerWrapper;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;
import cn.rongcloud.sealmeetinglib.client.RtcClient;

/**
 * 主持人禁言或解禁摄像头
 * CameraOperationListener 装饰类
 * 对回调监控超时，超过超时时间即将上报12043，
 * 且错误描述为 超时时间 + 超时时长。
 *
 * CameraOperationListener原方法功能不变
 * 使用该类需先调用init方法，该方法将开启对应Callback的计时。
 */
public class HostMuteCameraListenerWrapper extends BaseCameraListenerWrapper {


    public HostMuteCameraListenerWrapper(RtcClient.CameraOperationListener stub) {
        super(stub);
    }

    @Override
    public void reportTimeout() {
        if (timeoutChecker.checkTimeout()) {
            SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_12043, "timeout: duration=" + timeoutChecker.getTimeoutDuration());
        }
    }

}
