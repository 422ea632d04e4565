/*
 * Wraps a camera operation listener so each success or failure goes first to the wrapped listener
 * and then to the subclass's reportTimeout hook. Callers chain timeout(limit) and init() to set
 * the limit and start time on the shared TimeoutChecker. If the wrapped listener is null,
 * callbacks are dropped and nothing is reported.
 */
package cn.rongcloud.sealmeeting.report.base;

import cn.rongcloud.sealmeeting.report.timeout.TimeoutChecker;
import cn.rongcloud.sealmeetinglib.client.RtcClient;

public abstract class BaseCameraListenerWrapper implements RtcClient.CameraOperationListener {
    protected RtcClient.CameraOperationListener stub;
    protected TimeoutChecker timeoutChecker = new TimeoutChecker();

    public BaseCameraListenerWrapper(RtcClient.CameraOperationListener stub) {
        this.stub = stub;
    }

    public BaseCameraListenerWrapper init(){
        timeoutChecker.startTrack();
        return this;
    }

    @Override
    public void operationCameraFail() {
        if(stub != null) {
            stub.operationCameraFail();
            reportTimeout();
        }
    }

    @Override
    public void operationCameraSuccess() {
        if(stub != null) {
            stub.operationCameraSuccess();
            reportTimeout();
        }
    }

    public abstract void reportTimeout();

    public BaseCameraListenerWrapper timeout(Long timeout) {
        timeoutChecker.init(timeout);
        return this;
    }
}
